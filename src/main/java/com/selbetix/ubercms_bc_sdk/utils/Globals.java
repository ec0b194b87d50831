/*
 * Holds one session's cross-screen state in static fields, so every screen and task in the process
 * reads and writes the same values. HttpRequest and Utils.parseResponse return null on failure and
 * put the reason in lastErrMsg, so a caller should read it right after the null result, before a
 * later call overwrites it. Every field except lastErrMsg and microAtmHistory starts as null or 0
 * and then holds whatever was last stored, so readers must expect null. The values last as long as
 * the process, not as long as any single Activity.
 */
package com.selbetix.ubercms_bc_sdk.utils;

import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniGasBillDetailsResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AddResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.BranchGroupData;
import com.selbetix.ubercms_bc_sdk.cmsdata.CorporateMasterModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.MuthootEmpDetailModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.QrInfo;
import com.selbetix.ubercms_bc_sdk.cmsdata.QrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaCenterResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaTokenResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustNewResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.data.BbpsFetchBillResModelM;
import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.data.CheckAvailabilityDecryptedResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponse;
import com.selbetix.ubercms_bc_sdk.data.CmsResponseModel;
import com.selbetix.ubercms_bc_sdk.data.CustDropWithDenominationsReq;
import com.selbetix.ubercms_bc_sdk.data.InitiatePaymentRequestModel;
import com.selbetix.ubercms_bc_sdk.data.MerchantLoginData;
import com.selbetix.ubercms_bc_sdk.data.ScanQrInitiatePaymentModel;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.data.TataCapitalAgentResponse;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateResponseModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * State shared by the SDK screens for one session. Background tasks report failures through
 * lastErrMsg, and each screen hands its request and response models to the next screen through
 * these fields. LoginScreen resets them when a new session starts.
 */
public class Globals {

    /** Last error of a background task; empty when the task succeeded. */
    public static String lastErrMsg = "";

    /** Super merchant id of the corporate the agent picked in LoginScreen (0 when none). */
    public static int selectedCorporate;
    /**
     * Null until stored; nothing here keeps it in step with selectedCorporate.
     */
    public static CorporateMasterModel selectedCorporateModel;
    public static String superMerchantName;
    public static MerchantLoginData merchantLoginData;

    public static String fingpayTransactionId;

    /**
     * These seven slots share the PaymentReqModel type, and each screen decides which one it
     * reads, so storing into the wrong slot still compiles but hands the next screen null or stale
     * data.
     */
    public static PaymentReqModel paymentReqModel;
    public static PaymentReqModel otpModel;
    public static PaymentReqModel bajajPaymentReqModel;
    public static PaymentReqModel mahindraPaymentReqModel;
    public static PaymentReqModel svatantraPaymentReqModel;
    public static PaymentReqModel muthootPaymentReqModel;
    public static PaymentReqModel heroPaymentReqModel;
    public static PaymentResponse paymentResponse;

    public static SamastaPaymentReqModel samastaPaymentReqModel;
    public static SamastaCenterResponse samastaCenterResponse;
    public static SamastaTokenResponse samastaTokenResponse;
    public static BranchGroupData selectedBranchGrp;

    public static CmsResponse cmsResponse;
    public static CmsResponseModel cmsResponseModel;

    public static QrResponse qrResponse;
    public static QrInfo qrInfo;

    /**
     * Six slots of ScanQrInitiatePaymentModel, as with the PaymentReqModel group: the type alone
     * does not tell them apart.
     */
    public static ScanQrInitiatePaymentModel scanQrInitiatePaymentModel;
    public static ScanQrInitiatePaymentModel scanQrInitiatePaymentModelBajajAvenue;
    public static ScanQrInitiatePaymentModel initiatePaymentModelLNTFinance;
    public static ScanQrInitiatePaymentModel paymentModelLNTMicroFinance;
    public static ScanQrInitiatePaymentModel paymentModelBajajAutoFinance;
    public static ScanQrInitiatePaymentModel paymentModelBajajCustomer;
    /**
     * Same type as the data of TataCapitalAgentResponse, which is stored in
     * initiatePaymentResponseModel below, so a reply payload can be kept here.
     */
    public static InitiatePaymentRequestModel requestModel;
    public static TataCapitalAgentResponse initiatePaymentResponseModel;
    public static CheckAvailabilityDecryptedResponse checkAvailabilityDecryptedResponse;
    public static BbpsFetchBillResModelM bajajAgentResponseDataModel;
    /**
     * These strings start null; test them with Utils.isValidString, which also rejects blank text
     * and the word null.
     */
    public static String agencyCodeValue;
    public static String allotmentValue;
    public static String codeForBajajAutoFinance;
    public static String codeValueofBajajCustomer;
    public static String corporateIdentifierOfBajajAutoFinance;
    public static String corporateIdentifierOfLAndTMicroFinance;

    public static SvatantraPaymentRequestFromDeviceDataModel svatantraPaymentRequestFromDeviceDataModel;
    public static SvatantraAgentPaymentResponse svatantraInitiateResnewModel;
    public static SvatantraCustNewResponseModel svatantraCustNewResponseModel;
    /**
     * Null until a demand fetch stores a list; Utils.isValidArrayList covers both the null and the
     * empty case.
     */
    public static ArrayList<SvatantraDemandFetchResponseModel> fetchList;

    public static TataCapitalPostPaymentResponse tataCapitalPostPaymentResponse;
    public static TataAgentPostResponse tataAgentPostResponse;
    public static TataCapDemandResponse tataAgentResponse;
    /**
     * Same type as TataCapitalResponse.getData, so that payload can be held here for a later
     * screen.
     */
    public static CustDropWithDenominationsReq custDropWithDenominationsReq;

    /**
     * Matches the type returned by ValidateResponse.getData.
     */
    public static UberCmsValidateResponseModel uberCmsValidateResponseModel;
    public static AddResponse addresponse;

    public static AdaniGasBillDetailsResponse adaniGasBillDetailsResponse;
    public static AdaniPaymentOtpResponse adaniPaymentOtpResponse;
    public static CashDepositResponse cashDepositResponse;

    public static String employeId;
    public static MuthootEmpDetailModel muthootEmpDetailModel;
    /**
     * Declared as a List, not an ArrayList, so Utils.isValidArrayList cannot take it; test for
     * null and isEmpty directly.
     */
    public static List<EurekaDemandFetchResponseData> eurekaDemandFetchResponseData;
    public static List<EurekaDemandFetchResponseData> eurekaDemandFetchResponseDataFirstInstance;
    /**
     * Looking up an absent key gives null, so each read needs a null check even when the map
     * itself exists.
     */
    public static HashMap<Integer, List<EurekaDemandFetchResponseData>> mapForPrev;
    /**
     * Elements are boxed Booleans that can be null, and unboxing a null one in a condition throws
     * NullPointerException.
     */
    public static ArrayList<Boolean> checkBoxList;
    /**
     * Integer elements, so the amounts here are whole units, unlike the double amounts of the
     * response models; unboxing a null element throws.
     */
    public static List<Integer> totalAmountList;

    /** Rows of the collection history; never null, HistoryNewScreen clears and refills it. */
    public static ArrayList<UberCmsBcHistoryResponseModel> microAtmHistory = new ArrayList<>();
}
