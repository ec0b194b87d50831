/*
 * Runs a micro-ATM screen inside a fragment. It checks the agent's onboarding state, loads wallet
 * balances, lets the user choose cash withdrawal, balance enquiry or history, and hands the chosen
 * operation to the imported SDK activities. Every server call goes through ApiHit with the one
 * apiHitInterface, which dispatches on apiCode, so each request is built in one place and its
 * reply is handled in another. A normal run is: done button, validateRequest, SDK activity started
 * with credentials from that reply, activity result, updateRequest, then a receipt bottom sheet or
 * a dialog. The selected mode, wallet id, transaction id and the SDK's returned figures are kept
 * in fields across these steps, so the steps depend on running in that order.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.fingpay.microatmsdk.MATMHistoryScreen;
import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.GetBalanceAgent;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.RecipientDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all screen state in instance fields. init assigns the view references, and the click
 * listeners, the response dispatcher and the activity-result callback all read them, so init has
 * to run before any of those.
 */
public class MicroAtm extends Fragment {


    private ImageView img_download, gmail, whatsapp, img_bprinter, img_printer;
    private BottomSheetBehavior<View> mBottomSheetBehavior1;
    private TextView txt_status, discription_txt2, txt_date_tym, txt_tran_mode, txt_avail_bal, txt_amt, ttid, txt_amtt, dd, txt_mob, txt_name;
    private RelativeLayout rel_status,rel_his, rel_bal_e, rel_cash;
    private LinearLayout lnr_service, lnr_amt,lnr_ui,lnr_reg;
    private RelativeLayout lnr_cash;
    private TextInputEditText edt_amt;
    Dialog dialog;
    TextView tamt;
    private TextInputEditText edt_name, edt_pinc, edt_remark;
    private Button btn_done;
    /**
     * Holds the operation code set by the tiles in apply: "CAW", "BAL", "HIS", or empty when
     * nothing has been picked. The done button will not send a service request while it is empty.
     * The dispatcher, the result callback and showInfo all branch on it.
     */
    private String sel_mode = "";
    private TextView avb;
    /**
     * rdgrp_wallets lives on the main layout. drdgrp_wallets stays null until asktoOnboard binds
     * it to the onboarding dialog, and setBalanceUI fills it only when it is non-null.
     */
    private Spinner drdgrp_wallets,rdgrp_wallets;
    /**
     * The wallet sent with validateRequest and Addonboardstatus. setBalanceUI sets it to the first
     * returned wallet by default, and the spinner listeners replace it when the user selects a
     * wallet.
     */
    private String walletid = "";
    /**
     * The transaction id from the validateRequest reply. It goes to the SDK as TXN_ID and is sent
     * back in every updateRequest body, which links the SDK outcome to the server request.
     */
    private String transid = "";
    private TextInputLayout t_pin,t_name;
    /**
     * str_msg, bankRrn, transAmount and balAmount are filled from the SDK result in the
     * activity-result callback. They are read later, when the updateRequest reply arrives, to
     * build the fallback dialogs and the balance line in showInfo.
     */
    private String str_msg = "";
    private String bankRrn = "";
    /**
     * A copy of the amount text taken when done is tapped. The CAW branch compares the field with
     * this copy again before it starts the SDK.
     */
    private String amount = "";
    double balAmount = 0, transAmount = 0;
    /**
     * Time of the last accepted done click, taken from SystemClock.elapsedRealtime. It drives a
     * one-second debounce that survives rotation-free reuse of the listener.
     */
    private long mLastClickTime = 0;
    /**
     * The wallet list from the last successful balance reply. setBalanceUI replaces it, and the
     * spinner listeners search it to turn a chosen label back into a wallet id.
     */
    private List<GetBalanceAgent.BalObj.Obj1> arrayList = new ArrayList<>();

    private LinearLayout ll_txn_type, ll_bankname, ll_shopname, ll_client_ref_no,ll_aadhaar_no;
    private View pb;

    /**
     * The single callback for every request this fragment sends, including the appLog calls.
     * onSuccess picks a handler by comparing apiCode with each ApiCollection entry's integer
     * value. A code that matches no branch only reaches the shared touch call at the end.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int apiCode) {
            // A null or empty reply, or a fragment no longer attached to an activity, is dropped
            // completely, and no touch call runs for it. Because of this check, the
            // requireActivity calls below do not run on a detached fragment.
            if (result != null && !result.isEmpty() && getActivity()!=null) {
                Gson g = new Gson();
                // Handles the onboarding status reply. Code 0 builds a uuid body and calls touch,
                // and nothing more. Codes 2301 or -100 open the onboarding dialog. Code -1000
                // shows the fixed service-not-available text. -2402 and every other nonzero code
                // show the server's own description.
                if(apiCode == ApiCollection.Agent.onboardStatus.getIntValue()){

                    RecipientDetail p = g.fromJson(result, RecipientDetail.class);
                    if (p.getResponseCode()==0) {

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("uuid", UUID.randomUUID().toString());
                            AppHelper.touch(requireActivity(),pb);

                        } catch (JSONException e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                        }
                    } else if (p.getResponseCode()==2301 || p.getResponseCode()==-100){
                        asktoOnboard();
                    }else if (p.getResponseCode()==-2402){
                        AppHelper.dialogBack(
                                p.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.alert),
                                requireActivity(),
                                R.drawable.info_icon);
                    }else if (p.getResponseCode()==-1000){
                        AppHelper.dialogBack(
                                requireActivity().getResources().getString(R.string.service_not_available),
                                requireActivity().getResources().getString(R.string.alert),
                                requireActivity(),
                                R.drawable.info_icon);
                    }else {
                        AppHelper.dialogBack(
                                p.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.alert),
                                requireActivity(),
                                R.drawable.info_icon);
                    }
                } else if(apiCode == ApiCollection.MicroAtm.getCustomer.getIntValue()){

                    RecipientDetail p = g.fromJson(result, RecipientDetail.class);

                    if (p.getResponseCode()==0) {
                        lnr_reg.setVisibility(View.GONE);
                    } else {
                        btn_done.setText(requireActivity().getResources().getString(R.string.register));
                        btn_done.setClickable(false);
                        lnr_reg.setVisibility(View.VISIBLE);
                    }


                } else if(apiCode == ApiCollection.MicroAtm.createCustomer.getIntValue()){

                    RecipientDetail p = g.fromJson(result, RecipientDetail.class);

                    if (p.getResponseCode()==0) {
                        lnr_reg.setVisibility(View.GONE);
                        lnr_service.setVisibility(View.VISIBLE);
                        ApiHit.launchApiPOST("",ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(),apiHitInterface,retryInternet);

                    } else {
                        AppHelper.ShowError(requireActivity(),p.getResponseDescription(),requireActivity().getResources().getString(R.string.microatm));
                    }


                } else if(apiCode == ApiCollection.Wb.getBalance.getIntValue()){

                    GetBalanceAgent getBalanceAgent = g.fromJson(result, GetBalanceAgent.class);
                    if (getBalanceAgent.getResponseCode() == 0) {
                        SharedPref.setData(requireActivity(),"getBalance_res",result);
                        setBalanceUI(result);
                    } else {
                        setBalanceUI(SharedPref.getData(requireActivity(), "getBalance_res"));
                    }

                }else if(apiCode == ApiCollection.MicroAtm.validateRequest.getIntValue()){
                    // The SDK is started only when both the outer code and the code inside
                    // responseObject are 0. An inner failure shows the inner description with the
                    // cancel icon. An outer failure shows a generic error.
                    RecipientDetail p = g.fromJson(result, RecipientDetail.class);
                    if (p.getResponseCode() == 0) {
                        RecipientDetail.ReciResObj res = p.getResponseObject();
                        if (res.getResponseCode()==0) {
                            // The location is read from the GPSTracker singleton after binding it
                            // to this activity. AppHelper rounds each coordinate to nine decimals,
                            // and the result is turned into a string and parsed back to double for
                            // the LATITUDE and LONGITUDE extras.
                            GPSTracker gpsTracker = GPSTracker.getInstance();
                            gpsTracker.setActivity(requireActivity());
                            gpsTracker.getLocation();
                            double lat = Double.parseDouble("" + AppHelper.roundNineDecimals(gpsTracker.getLatitude()));
                            double lng = Double.parseDouble("" + AppHelper.roundNineDecimals(gpsTracker.getLongitude()));
                            // The merchant user id, password and super merchant id come from this
                            // validateRequest reply and not from local storage. The customer
                            // mobile number comes from the fragment arguments under "mob".
                            // requireArguments throws if the fragment was created without an
                            // arguments bundle.
                            Intent intent = new Intent(requireActivity(), MicroAtmLoginScreen.class);
                            intent.putExtra("MERCHANT_USERID", res.getMerchantUserId());
                            intent.putExtra("MERCHANT_PASSWORD", res.getMerchantPassword());
                            intent.putExtra("REMARKS", Objects.requireNonNull(edt_remark.getText()).toString());
                            intent.putExtra("AMOUNT_EDITABLE", false);
                            intent.putExtra("MOBILE_NUMBER", requireArguments().getString("mob"));
                            intent.putExtra("AMOUNT_EDITABLE", false);
                            transid = res.getTransactionId();
                            intent.putExtra("TXN_ID", transid);
                            intent.putExtra("SUPER_MERCHANTID", res.getSuperMerchantId());
                            intent.putExtra("IMEI", AppHelper.getDeviceId(requireActivity()));
                            intent.putExtra("LATITUDE", lat);
                            intent.putExtra("LONGITUDE", lng);
                            intent.putExtra("AMOUNT", amount);

                            // The TYPE extra chooses the SDK operation: 2 for CAW and 4 for BAL.
                            // HIS opens the SDK history screen instead of the login screen. When
                            // sel_mode is empty, no case matches and nothing is started.
                            switch (sel_mode) {
                                case "CAW":
                                    // Checks that the amount did not change while validateRequest
                                    // was in flight. Example: the user taps done with 500, so
                                    // amount is "500", then edits the field to 550 before the
                                    // reply arrives. The texts differ, so an amount-mismatch error
                                    // is shown and the SDK is not started.
                                    if (Objects.requireNonNull(edt_amt.getText()).toString().equals(amount)) {
                                        intent.putExtra("TYPE", 2);
                                        try {
                                            JSONObject jsonObject = new JSONObject();
                                            // The SDK start parameters are sent to the appLog
                                            // endpoint. The merchant password is replaced by
                                            // asterisks, and the other values are written as plain
                                            // text.
                                            jsonObject.put("logString","SDK init: " + "TYPE: Cash withdrawl,"+"MERCHANT_USERID:" + res.getMerchantUserId() + " ,"+"MERCHANT_PASSWORD:" + "****" + " ,"+"REMARKS:" +  edt_remark.getText().toString() + " ,"+"MOBILE_NUMBER:" + requireArguments().getString("mob") + " ,"+"AMOUNT_EDITABLE" + false + " ,"+"TXN_ID:" + transid + " ," +"SUPER_MERCHANTID:" + res.getSuperMerchantId() + " ," +"IMEI:" + AppHelper.getDeviceId(requireActivity()) + " ,"+ "AMOUNT:" + amount + " ,"+   "MERCHANT_USERID:" + res.getMerchantUserId() + " ,");
                                            ApiHit.launchApiBeforeLoginPOST(jsonObject.toString(),ApiCollection.Account.appLog.getIntValue(), ApiCollection.Account.appLog.getStringValue(), requireActivity(),apiHitInterface,retryInternet);
                                        } catch (JSONException e){
                                            AppHelper.showLogs(e.getMessage());
                                        }
                                        intent.putExtra("requestCode", "CAW");
                                        someActivityResultLauncher.launch(intent);
                                    } else {
                                        AppHelper.ShowError(requireActivity(),requireActivity().getResources().getString(R.string.amt_not_match),requireActivity().getResources().getString(R.string.microatm));
                                    }
                                    break;

                                case "BAL":
                                    intent.putExtra("TYPE", 4);
                                    intent.putExtra("requestCode", "BAL");
                                    someActivityResultLauncher.launch(intent);
                                    break;

                                case "HIS":
                                    // History uses its own intent. It carries only the merchant
                                    // credentials, the super merchant id and the device id. The
                                    // amount, remarks and transaction id are not passed to it.
                                    Intent i = new Intent(requireActivity(), MATMHistoryScreen.class);
                                    i.putExtra("MERCHANT_USERID", res.getMerchantUserId());
                                    i.putExtra("MERCHANT_PASSWORD", res.getMerchantPassword());
                                    i.putExtra("SUPER_MERCHANTID", res.getSuperMerchantId());
                                    i.putExtra("IMEI", AppHelper.getDeviceId(requireActivity()));
                                    intent.putExtra("requestCode", "HIS");
                                    someActivityResultLauncher.launch(i);
                                    break;
                            }

                        } else {
                            AppHelper.dialogBack(
                                    res.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.microatm),
                                    requireActivity(), R.drawable.cancel);
                        }
                    } else {
                        AppHelper.ShowError(requireActivity(),requireActivity().getResources().getString(R.string.something_went_wrong),requireActivity().getResources().getString(R.string.error));
                    }

                } else if(apiCode == ApiCollection.MicroAtm.updateRequest.getIntValue()){

                    // Runs once the server has recorded the SDK outcome. In HIS mode nothing more
                    // is shown. For the other modes, an inner code 0 opens the receipt bottom
                    // sheet. Otherwise BAL and CAW show a dialog built from the figures the SDK
                    // returned, which are held in the shared fields.
                    RecipientDetail reciResponse = g.fromJson(result, RecipientDetail.class);
                    if (reciResponse.getResponseCode()==0){
                        RecipientDetail.ReciResObj p = reciResponse.getResponseObject();
                        if (!sel_mode.equalsIgnoreCase("HIS")){
                            if (p.getResponseCode()==0){
                                showInfo(p);

                            } else {
                                if (sel_mode.equals("BAL")) {
                                    AppHelper.dialogBack(
                                            requireActivity().getResources().getString(R.string.message) + ": " + str_msg + "\n" + requireActivity().getResources().getString(R.string.mode) + ": " + AppHelper.getType(sel_mode) + "\n" + requireActivity().getResources().getString(R.string.bank_reference_no) + ": " + bankRrn + "\n" + requireActivity().getResources().getString(R.string.balance) + ": " + requireActivity().getResources().getString(R.string.ruppee) + balAmount + "\n",
                                            requireActivity().getResources().getString(R.string.bal_enquiry),
                                            requireActivity(),
                                            R.drawable.info_icon);

                                } else if (sel_mode.equals("CAW")) {
                                    AppHelper.dialogBack(
                                            requireActivity().getResources().getString(R.string.message) + ": " + str_msg + "\n" + requireActivity().getResources().getString(R.string.mode) + ": " + AppHelper.getType(sel_mode) + "\n" + requireActivity().getResources().getString(R.string.bank_reference_no) + ": " + bankRrn + "\n" + requireActivity().getResources().getString(R.string.amt_transfered) + ": " + requireActivity().getResources().getString(R.string.ruppee) + transAmount + "\n" + requireActivity().getResources().getString(R.string.balance) + ": " + requireActivity().getResources().getString(R.string.ruppee) + balAmount + "\n",
                                            requireActivity().getResources().getString(R.string.cash_withdrawal),
                                            requireActivity(),
                                            R.drawable.info_icon);
                                }
                            }
                        }
                    }else {
                        AppHelper.ShowError(requireActivity(),requireActivity().getResources().getString(R.string.something_went_wrong),requireActivity().getResources().getString(R.string.error));
                    }
                    AppHelper.touch(requireActivity(), pb);

                }

                // touch runs after every reply that passes the first check, including appLog
                // replies and codes that match no branch. For updateRequest this means touch is
                // called twice, which repeats the same call.
                if (getActivity() != null) {
                    AppHelper.touch(requireActivity(), pb);
                }
            }
        }

        @Override
        public void onFail(String response, int apiCode) {
            if (getActivity() != null) {
                AppHelper.touch(requireActivity(), pb);
                if(apiCode == ApiCollection.Agent.onboardStatus.getIntValue()) {
                    AppHelper.dialogBack(response,requireActivity().getResources().getString(R.string.microatm), requireActivity(), R.drawable.cancel);

                }else {
                    AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.microatm));
                }
            }

        }
    };

    private final RetryInternet retryInternet = () -> {

    };

    /**
     * Registered as a field initializer. This meets the AndroidX rule that
     * registerForActivityResult must be called before the fragment is started. The same launcher
     * serves the login screen and the history screen.
     */
    final ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A null result, or RESULT_OK without data, stops here and is only
                    // logged. The busy overlay is left as it is, and no updateRequest is sent for
                    // that transaction.
                    if (result == null || (result.getResultCode() == Activity.RESULT_OK && result.getData() == null)) {
                        AppHelper.showLogs("MicroAtmResult canceled or data null");
                        return;
                    }
                    // Logs the result code, plus the SDK's RESPONSE_CODE extra when data is
                    // present. Reaching this point means data is either present, or absent with a
                    // result code other than RESULT_OK.
                    AppHelper.showLogs("result.getResultCode(): " + result.getResultCode()+"\nRESPONSE_CODE : "+(result.getData() != null ? result.getData().getStringExtra("RESPONSE_CODE") : null));
                    if (result.getResultCode() == Activity.RESULT_OK){
                        try {

                            // donttouch is applied while updateRequest is in flight. The
                            // updateRequest handler and onFail both call touch when the reply
                            // arrives.
                            AppHelper.donttouch(requireActivity(), pb);
                            //parse result.data here
                            boolean status = Objects.requireNonNull(result.getData()).getBooleanExtra("TRANS_STATUS", false);
                            AppHelper.showLogs("TRANS_STATUS : " + status);
                            str_msg = result.getData().getStringExtra("MESSAGE");
                            transAmount = result.getData().getDoubleExtra("TRANS_AMOUNT", 0);
                            balAmount = result.getData().getDoubleExtra("BALANCE_AMOUNT", 0);
                            bankRrn = result.getData().getStringExtra("RRN");
                            String serviceId = result.getData().getStringExtra("FP_TRANS_ID");
                            String CARD_NAME  = result.getData().getStringExtra("CARD_NAME");
                            String BANK_NAME  = result.getData().getStringExtra("BANK_NAME");
                            String CARD_TYPE  = result.getData().getStringExtra("CARD_TYPE");
                            String resCode  = result.getData().getStringExtra("RESPONSE_CODE");

                            // Reports the SDK outcome to updateRequest. transactionId is the
                            // transid kept from validateRequest, transactionMode is the current
                            // sel_mode, and the CARD_NAME extra is sent under the cardNumber key.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("bankName", BANK_NAME);
                            jsonObject.put("cardNumber", CARD_NAME);
                            jsonObject.put("cardType", CARD_TYPE);
                            jsonObject.put("transactionMode", sel_mode);
                            jsonObject.put("customerMobileNumber", requireArguments().getString("mob"));
                            jsonObject.put("responseMsgStr", str_msg);
                            jsonObject.put("rrnNumber", bankRrn);
                            jsonObject.put("serviceProviderID", serviceId);
                            jsonObject.put("status", status);
                            jsonObject.put("transactionId",transid);
                            jsonObject.put("statusCode",resCode);
                            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.MicroAtm.updateRequest.getIntValue(), ApiCollection.MicroAtm.updateRequest.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            // The exact updateRequest body is also sent to appLog as one string,
                            // so the two can be matched when investigating a transaction.
                            JSONObject reqLog = new JSONObject();
                            reqLog.put("logString","response from SDK : " + jsonObject.toString());
                            ApiHit.launchApiBeforeLoginPOST(reqLog.toString(),ApiCollection.Account.appLog.getIntValue(), ApiCollection.Account.appLog.getStringValue(), requireActivity(),apiHitInterface,retryInternet);
                        } catch (JSONException e){
                            // If building the body fails, touch releases the blocked view because
                            // no request was sent. Crashlytics records the exception.
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.touch(requireActivity(), pb);
                            AppHelper.showLogs(e.getMessage());
                        }
                    }else if (result.getResultCode() == Activity.RESULT_CANCELED){

                        // In HIS mode a cancelled result is still reported to updateRequest as a
                        // success. It uses the message "SUCCESS", "0" for the rrn and the provider
                        // id, and status true, so the history request is closed on the server.
                        if (sel_mode.equals("HIS")) {
                            try {
                                AppHelper.donttouch(requireActivity(), pb);
                                JSONObject jsonObject1 = new JSONObject();
                                jsonObject1.put("transactionMode", sel_mode);
                                jsonObject1.put("customerMobileNumber", requireArguments().getString("mob"));
                                jsonObject1.put("responseMsgStr", "SUCCESS");
                                jsonObject1.put("rrnNumber", "0");
                                jsonObject1.put("serviceProviderID", "0");
                                jsonObject1.put("status", true);
                                jsonObject1.put("transactionId",transid);
                                ApiHit.launchApiPOST(jsonObject1.toString(), ApiCollection.MicroAtm.updateRequest.getIntValue(), ApiCollection.MicroAtm.updateRequest.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                            } catch (JSONException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                AppHelper.touch(requireActivity(), pb);
                                AppHelper.showLogs(e.getMessage());
                            }
                        } else {
                            try {
                                // For CAW and BAL a cancellation shows a dialog with the SDK's
                                // STATUS_CODE and RESPONSE_CODE, and no updateRequest is sent. If
                                // data is null, requireNonNull throws, and the catch shows the
                                // same advice without the codes.
                                showMATMErrorInfo(requireActivity(), "Kindly wait for 10 mins or check the updated status of this transactions in History Tab.\n" + "\n statusCode:" + Objects.requireNonNull(result.getData()).getStringExtra("STATUS_CODE") + "\n errorCode:" + Objects.requireNonNull(result.getData()).getStringExtra("RESPONSE_CODE"), "Process was Cancelled !!");
                            } catch (Exception e) {
                                AppHelper.showLogs(e.getMessage());
                                showMATMErrorInfo(requireActivity(), "Kindly wait for 10 mins or check the updated status of this transactions in History Tab.\n statusCode:", "Process was Cancelled !!");
                            }
                        }
                    }

                }
            });


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.microatm_choose, container, false);
        AppHelper.showLogs(MicroAtm.class.getCanonicalName()+" open");

        // Firebase is initialised here, before any Crashlytics call below can run.
        FirebaseApp.initializeApp(requireActivity());
        init(view);
        apply();

        // When the "geoTag" preference is true, the location prompt is shown and the onboardStatus
        // request is not sent. AppHelper.alertDialog receives apiHitInterface, the number 2700 and
        // the app icon.
        if (SharedPref.getBoolean(requireActivity(),"geoTag")) {
            AppHelper.alertDialog(requireActivity(),"Please update your Shop's Location Tag: \n1. Go to your shop \n2.Click on GeoLocation in your PelmeLor Business app. \n3.Update your Shop's Location. \n\n\u0915\u0943\u092a\u092f\u093e \u0905\u092a\u0928\u0940 \u0926\u0941\u0915\u093e\u0928 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u091f\u0948\u0917 \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902: \n1.\u0905\u092a\u0928\u0940 \u0926\u0941\u0915\u093e\u0928 \u092a\u0930 \u091c\u093e\u0913 \n2.\u0905\u092a\u0928\u0947 PelmeLor Business \u0910\u092a \u092e\u0947\u0902 GeoLocation \u092a\u0930 \u0915\u094d\u0932\u093f\u0915 \u0915\u0930\u0947\u0902 \n3.\u0905\u092a\u0928\u0940 \u0926\u0941\u0915\u093e\u0928 \u0915\u093e \u0938\u094d\u0925\u093e\u0928 \u0905\u092a\u0921\u0947\u091f \u0915\u0930\u0947\u0902",requireActivity().getResources().getString(R.string.app_name),"Lets go",requireActivity().getResources().getString(R.string.cancel),2700,apiHitInterface,false,R.drawable.appicon);
        }else {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uuid", UUID.randomUUID().toString());
                // The view is blocked before onboardStatus is sent. touch in onSuccess or onFail
                // releases it.
                AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.onboardStatus.getIntValue(), ApiCollection.Agent.onboardStatus.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

            } catch (JSONException e) {
                AppHelper.showLogs(e.getMessage());
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        // Shows the message of the first stored notification of type "AePS" from the local
        // database above the form. With no stored notification, that text view is hidden.
        ArrayList<NotiModel> arrayList = new DatabaseHelper(requireActivity()).getNotiByTtypeList("AePS");
        if (arrayList.size() > 0) {
            TextView txt_noti_msg = view.findViewById(R.id.txt_noti_msg);
            txt_noti_msg.setText(arrayList.get(0).getMessage());
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        edt_amt.setFocusable(true);
        edt_amt.setClickable(true);

    }

    /**
     * Sets up the remark box, the done button, the three mode tiles and the field watchers. It
     * then shows the service area and requests balances. Only the done button starts network work
     * other than that initial balance request.
     */
    private void apply() {
        edt_remark.setSingleLine(false);
        edt_remark.setLines(4);
        edt_remark.setMaxLines(5);
        edt_remark.setGravity(Gravity.TOP | Gravity.LEFT);
        edt_remark.setHorizontalScrollBarEnabled(false);

        // The button starts disabled. It becomes clickable through checkvalidity after a mode tile
        // or amount edit, or through the name and pincode watchers in registration mode.
        btn_done.setClickable(false);

        btn_done.setOnClickListener(v -> {
            // Ignores a click within 1000 ms of the last accepted one. Example: an accepted click
            // at 5000 ms, then another at 5600 ms, gives 600, which is under 1000, so the second
            // click is ignored and mLastClickTime stays 5000.
            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            // The button is disabled and grayed before the request is built. None of the reply
            // handlers turn it back on. Another tap needs a mode tile, an amount edit or a
            // registration field change to enable it again.
            btn_done.setClickable(false);
            AppHelper.changebg(btn_done, requireActivity().getColor(R.color.gray));
            if (btn_done.getText().toString().equals(requireActivity().getResources().getString(R.string.register))) {
                // Registration needs at least 2 name characters and exactly 6 pincode characters.
                // If either check fails, the matching field shows its error and nothing is sent.
                if (Objects.requireNonNull(edt_name.getText()).length()<2) {
                    t_name.setError(requireActivity().getResources().getString(R.string.valid_name));
                } else if (Objects.requireNonNull(edt_pinc.getText()).length()!=6) {
                    t_pin.setError(requireActivity().getResources().getString(R.string.validpincode));
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("mobileNumber", requireArguments().getString("mob"));
                        jsonObject.put("name", edt_name.getText().toString());
                        jsonObject.put("pincode", edt_pinc.getText().toString());
                        AppHelper.donttouch(requireActivity(), pb);
                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.MicroAtm.createCustomer.getIntValue(), ApiCollection.MicroAtm.createCustomer.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                    } catch (JSONException e){
                        AppHelper.showLogs(e.getMessage());
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                }
            } else {
                // The service path requires a chosen mode. The amount text is copied into the
                // amount field here so the validateRequest reply can compare the field against it.
                if(sel_mode.isEmpty()){
                    AppHelper.ShowError(requireActivity(),requireActivity().getResources().getString(R.string.select_aservice),requireActivity().getResources().getString(R.string.microatm));

                } else {
                    try {
                        AppHelper.donttouch(requireActivity(), pb);
                        amount = Objects.requireNonNull(edt_amt.getText()).toString();

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("amountStr", amount);
                        jsonObject.put("customerMobileNumber",requireArguments().getString("mob"));
                        jsonObject.put("remark", Objects.requireNonNull(edt_remark.getText()).toString());
                        jsonObject.put("transactionMode",sel_mode);
                        // walletid is whatever setBalanceUI or a spinner selection last stored. It
                        // is empty if no balance reply has arrived yet.
                        jsonObject.put("walletID",walletid);

                        ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.MicroAtm.validateRequest.getIntValue(), ApiCollection.MicroAtm.validateRequest.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

                    } catch (JSONException e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                    }

                }
            }

        });

        // The CAW tile shows the amount area before clearing the field. The watcher's
        // checkvalidity then sees the area visible and the field empty, and keeps done disabled
        // until a valid amount is typed.
        rel_cash.setOnClickListener(v -> {
            sel_mode = "CAW";
            // The chosen tile gets the highlight colour and the other two go back to the card
            // drawable. This is the only visual sign of which mode is active.
            rel_cash.setBackgroundColor(requireActivity().getColor(R.color.green_alpha));
            rel_bal_e.setBackground(ResourcesCompat.getDrawable(this.requireContext().getTheme().getResources(), R.drawable.shadow_card, requireContext().getTheme()));
            rel_his.setBackground(ResourcesCompat.getDrawable(this.requireContext().getTheme().getResources(), R.drawable.shadow_card, requireContext().getTheme()));
            lnr_cash.setVisibility(View.VISIBLE);
            edt_amt.setText("");
            edt_amt.setFocusable(true);
            edt_amt.setClickable(true);


            checkvalidity();
        });
        // The BAL tile hides the amount area before setting the text to "0". checkvalidity then
        // takes its non-cash branch and enables done, and the request carries amountStr "0".
        rel_bal_e.setOnClickListener(v -> {
            sel_mode = "BAL";
            rel_bal_e.setBackgroundColor(requireActivity().getColor(R.color.green_alpha));
            rel_his.setBackground(ResourcesCompat.getDrawable(this.requireContext().getTheme().getResources(), R.drawable.shadow_card, requireContext().getTheme()));
            rel_cash.setBackground(ResourcesCompat.getDrawable(this.requireContext().getTheme().getResources(), R.drawable.shadow_card, requireContext().getTheme()));
            lnr_cash.setVisibility(View.GONE);
            edt_amt.setText("0");
            checkvalidity();
        });
        // The HIS tile follows the same order as BAL: hide the amount area, set "0", then enable.
        // The error dialog's check-status button triggers this tile programmatically.
        rel_his.setOnClickListener(v -> {
            sel_mode = "HIS";
            rel_his.setBackgroundColor(requireActivity().getColor(R.color.green_alpha));
            rel_cash.setBackground(ResourcesCompat.getDrawable(this.requireContext().getTheme().getResources(), R.drawable.shadow_card, requireContext().getTheme()));
            rel_bal_e.setBackground(ResourcesCompat.getDrawable(this.requireContext().getTheme().getResources(), R.drawable.shadow_card, requireContext().getTheme()));
            lnr_cash.setVisibility(View.GONE);
            edt_amt.setText("0");
            checkvalidity();
        });


        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the name error as the user types, whenever fewer than 2 characters are
                // present.
                if (s.length()<2){
                    t_name.setError(requireActivity().getResources().getString(R.string.valid_name));
                } else {
                    t_name.setError(null);
                }

                // The button is enabled only when the name has at least 2 characters and the
                // pincode is exactly 6. Both watchers repeat this check, so typing in either field
                // re-evaluates it.
                if (Objects.requireNonNull(edt_name.getText()).length()>=2 && Objects.requireNonNull(edt_pinc.getText()).length() == 6){
                    btn_done.setClickable(true);
                    AppHelper.changebg(btn_done, requireActivity().getColor(R.color.colorPrimary));

                } else {
                    btn_done.setClickable(false);
                    AppHelper.changebg(btn_done, requireActivity().getColor(R.color.gray));
                }


            }
        });


        edt_pinc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pincode error clears only at exactly 6 characters. For example, "560001"
                // clears it, while "56000" or "5600011" shows it.
                if (s.length()!=6){
                    t_pin.setError(requireActivity().getResources().getString(R.string.validpincode));
                } else {
                    t_pin.setError(null);
                }


                // Uses the same rule as the name watcher. Editing either registration field
                // rechecks both fields before enabling done.
                if (Objects.requireNonNull(edt_name.getText()).length()>=2 && Objects.requireNonNull(edt_pinc.getText()).length() == 6){
                    btn_done.setClickable(true);
                    AppHelper.changebg(btn_done, requireActivity().getColor(R.color.colorPrimary));

                } else {
                    btn_done.setClickable(false);
                    AppHelper.changebg(btn_done, requireActivity().getColor(R.color.gray));
                }

            }
        });


        // Every amount edit reruns checkvalidity. Programmatic setText calls from the mode tiles
        // also pass through this watcher.
        edt_amt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                edt_amt.setFocusable(true);
                edt_amt.setClickable(true);
                checkvalidity();
            }
        });

        lnr_service.setVisibility(View.VISIBLE);
        ApiHit.launchApiPOST("",ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(),apiHitInterface,retryInternet);
    }

    /**
     * Checks the amount only while the cash area is visible; for BAL and HIS it always enables
     * done. Accepted amounts are whole numbers from 100 to 10000 that are multiples of 50. 150
     * passes. 120 fails because 120 % 50 is 20. 99 fails the lower bound, and 10050 fails the
     * upper bound.
     */
    private void checkvalidity() {
        edt_amt.setCursorVisible(true);
        if (lnr_cash.getVisibility() == View.VISIBLE) {
            if (Objects.requireNonNull(edt_amt.getText()).toString().isEmpty()) {
                tamt.setText(requireActivity().getResources().getString(R.string.valid_amount));
                edt_amt.setFocusable(true);
                edt_amt.setCursorVisible(true);

                btn_done.setClickable(false);
                AppHelper.changebg(btn_done, requireActivity().getColor(R.color.gray));
            } else if (Integer.parseInt(edt_amt.getText().toString()) <= 99) {
                tamt.setText(requireActivity().getResources().getString(R.string.highthanhundred));
                edt_amt.setFocusable(true);

                btn_done.setClickable(false);
                AppHelper.changebg(btn_done, requireActivity().getColor(R.color.gray));

            } else {
                if (Integer.parseInt(edt_amt.getText().toString()) > 10000) {
                    tamt.setText(requireActivity().getResources().getString(R.string.lessthantenthousand));
                    edt_amt.setFocusable(true);

                    btn_done.setClickable(false);
                    AppHelper.changebg(btn_done, requireActivity().getColor(R.color.gray));

                } else {
                    if (Integer.parseInt(edt_amt.getText().toString()) % 50 != 0) {
                        tamt.setText(requireActivity().getResources().getString(R.string.multiple_of_fifty));
                        edt_amt.setFocusable(true);

                        btn_done.setClickable(false);
                        AppHelper.changebg(btn_done, requireActivity().getColor(R.color.gray));

                    } else {
                        tamt.setText("");
                        edt_amt.setFocusable(true);
                        btn_done.setClickable(true);
                        AppHelper.changebg(btn_done, requireActivity().getColor(R.color.colorPrimary));
                    }
                }
            }
        } else {
            btn_done.setClickable(true);
            edt_amt.setFocusable(true);
            AppHelper.changebg(btn_done, requireActivity().getColor(R.color.colorPrimary));
        }
    }


    /**
     * Binds every view field from the inflated layout. It must run before apply and before any
     * reply arrives, because the listeners and the dispatcher read these fields.
     */
    private void init(View view) {
        view.findViewById(R.id.img_cross).setOnClickListener(v -> requireActivity().onBackPressed());
        pb = view.findViewById(R.id.pb);
        rdgrp_wallets = view.findViewById(R.id.rdgrp_wallets);
        lnr_service = view.findViewById(R.id.lnr_service);
        lnr_amt = view.findViewById(R.id.lnr_amt);
        lnr_ui = view.findViewById(R.id.lnr_ui);
        lnr_reg = view.findViewById(R.id.lnr_reg);
        rel_his = view.findViewById(R.id.rel_his);
        rel_bal_e = view.findViewById(R.id.rel_bal_e);
        rel_cash = view.findViewById(R.id.rel_cash);
        btn_done = view.findViewById(R.id.btn_done);
        rel_status = view.findViewById(R.id.rel_status);
        lnr_cash = view.findViewById(R.id.lnr_cash);
        edt_name = view.findViewById(R.id.edt_name);
        edt_pinc = view.findViewById(R.id.edt_pinc);
        edt_remark = view.findViewById(R.id.edt_remark);
        edt_amt = view.findViewById(R.id.edt_amt);
        t_pin = view.findViewById(R.id.t_pin);
        t_name = view.findViewById(R.id.t_name);
        tamt = view.findViewById(R.id.tamt);
        txt_mob = view.findViewById(R.id.txt_mob);
        txt_name = view.findViewById(R.id.txt_name);
        txt_status = view.findViewById(R.id.txt_status);
        discription_txt2 = view.findViewById(R.id.discription_txt2);
        txt_date_tym = view.findViewById(R.id.txt_date_tym);
        txt_tran_mode = view.findViewById(R.id.txt_tran_mode);
        avb = view.findViewById(R.id.avb);
        txt_avail_bal = view.findViewById(R.id.txt_avail_bal);
        txt_amt = view.findViewById(R.id.txt_amt);
        ttid = view.findViewById(R.id.ttid);
        txt_amtt = view.findViewById(R.id.txt_amtt);
        dd = view.findViewById(R.id.dd);
        img_bprinter = view.findViewById(R.id.img_bprinter);
        img_printer = view.findViewById(R.id.img_printer);
        img_download = view.findViewById(R.id.img_download);
        gmail = view.findViewById(R.id.gmail);
        whatsapp = view.findViewById(R.id.whatsapp);
        ll_txn_type = view.findViewById(R.id.ll_txn_type);
        ll_bankname = view.findViewById(R.id.ll_bankname);
        ll_shopname = view.findViewById(R.id.ll_shopname);
        ll_client_ref_no = view.findViewById(R.id.ll_client_ref_no);
        ll_aadhaar_no = view.findViewById(R.id.ll_aadhaar_no);

        // The receipt bottom sheet starts hidden and cannot be dragged. In this fragment only
        // showInfo expands it, and only the second cross icon hides it again.
        RelativeLayout llBottomSheet = view.findViewById(R.id.rel_bottom_sheet);
        mBottomSheetBehavior1 = BottomSheetBehavior.from(llBottomSheet);
        mBottomSheetBehavior1.setHideable(true);
        mBottomSheetBehavior1.setDraggable(false);
        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN);

        view.findViewById(R.id.img_cross1).setOnClickListener(v -> mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_HIDDEN));
    }


    /**
     * Parses a balance response. On code 0 it rebuilds the wallet list and the spinner labels,
     * sets a default walletid and wires both spinners. A nonzero code leaves the list, the
     * spinners and walletid as they were.
     */
    private void setBalanceUI(String res) {
        Gson g = new Gson();
        GetBalanceAgent getBalanceAgent = g.fromJson(res, GetBalanceAgent.class);

        if (getBalanceAgent.getResponseCode() == 0) {

            arrayList = new ArrayList<>();

            if (getBalanceAgent.getResponseObject() != null && getBalanceAgent.getResponseObject().getBalances() != null && !getBalanceAgent.getResponseObject().getBalances().isEmpty()) {
                arrayList = getBalanceAgent.getResponseObject().getBalances();
            }

            if (arrayList != null && !arrayList.isEmpty()){
                // walletid defaults to the first wallet in the reply, even one that is later left
                // out of the spinner, until the user selects a wallet.
                walletid = arrayList.get(0).getWalletID();
            }

            final ArrayList<String> spinnerArrayList = new ArrayList<>();

            int pos = -1;

            // Wallets with a null id or the id "UtilityWallet" get no spinner label. pos records
            // the last wallet whose bank-transfer flag is Y. A network wallet with flag N is used
            // only while no wallet has been chosen yet. Example: [N with network Y, then Y] gives
            // pos 0, then 1.
            for (int i = 0; i < arrayList.size(); i++) {
                if (arrayList.get(i).getWalletID() != null) {
                    if (!"UtilityWallet".equalsIgnoreCase(arrayList.get(i).getWalletID())) {
                        if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("Y")) {
                            pos = i;
                        } else if (pos == -1) {
                            if (arrayList.get(i).getAllowBankTransfer().equalsIgnoreCase("N")){
                                if (arrayList.get(i).getNetworkWallet().equalsIgnoreCase("Y")){
                                    pos = i;
                                }
                            }
                        }
                        // Each label reads "name - " followed by the rupee string and the
                        // formatted balance. The selection listeners rebuild this text to find the
                        // wallet, so the two formats must stay the same.
                        spinnerArrayList.add(arrayList.get(i).getWalletName()+" - "+ requireActivity().getResources().getString(R.string.ruppee)+" " + AppHelper.getINRCurrencyFormat(arrayList.get(i).getBalance().doubleValue()));
                    }
                }
            }

            final ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.simple_dropdown_item_line, spinnerArrayList);
            rdgrp_wallets.setAdapter(spinnerArrayAdapter);
            rdgrp_wallets.setSelection(pos);

            rdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Rebuilds every wallet's label and compares it case-insensitively with the
                    // chosen spinner entry. If two wallets produce the same label, the last one in
                    // the list sets walletid.
                    for (GetBalanceAgent.BalObj.Obj1 obj1 : arrayList) {
                        if ((obj1.getWalletName()+" - "+  requireActivity().getResources().getString(R.string.ruppee)+" "  + AppHelper.getINRCurrencyFormat(obj1.getBalance())).equalsIgnoreCase(spinnerArrayList.get(position))) {
                            walletid = obj1.getWalletID();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }

            });

            // The onboarding dialog's spinner gets the same adapter, with the first entry
            // selected, and the same label-to-wallet lookup.
            if (drdgrp_wallets!=null) {
                drdgrp_wallets.setAdapter(spinnerArrayAdapter);
                drdgrp_wallets.setSelection(0);
                drdgrp_wallets.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                        for (GetBalanceAgent.BalObj.Obj1 obj1 : arrayList) {
                            if ((obj1.getWalletName()+" - "+  requireActivity().getResources().getString(R.string.ruppee)+" "  + AppHelper.getINRCurrencyFormat(obj1.getBalance())).equalsIgnoreCase(spinnerArrayList.get(position))) {
                                walletid = obj1.getWalletID();
                            }
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parentView) {
                    }

                });
            }

        }
    }

    /**
     * Shows a two-button dialog built on the given activity. OK only dismisses it. Check-status
     * clicks the history tile, which selects HIS mode; the user still has to tap done to open the
     * history screen. Any exception while building the dialog is only logged.
     */
    public void showMATMErrorInfo(Activity activity, String message, String title) {
        try {
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);

            builder.setPositiveButton(R.string.ok,
                    (dialog, which) -> dialog.dismiss());
            builder.setNegativeButton(R.string.check_status,
                    (dialog, which) -> {
                        rel_his.performClick();
                        dialog.dismiss();
                    });
            builder.show();
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Fills the receipt bottom sheet from the updateRequest reply object and expands it. A null
     * object or a detached fragment shows a generic error instead, and the sheet is still
     * expanded.
     */
    private void showInfo(RecipientDetail.ReciResObj p) {
        AppHelper.hideKeyborad(getActivity());

        mBottomSheetBehavior1.setState(BottomSheetBehavior.STATE_EXPANDED);

        if (p != null && getActivity()!=null){
            txt_mob.setText(p.getUserMobileNumber());
            rel_status.setBackgroundTintList(ColorStateList.valueOf(getActivity().getColor(AppHelper.getResCodeColor(p.getResponseCode(),p.getStatus()))));
            txt_name.setText(p.getUserName());
            txt_status.setText(p.getStatus());
            txt_status.setText(p.getStatus());
            discription_txt2.setText(p.getResponseDescription());

            lnr_amt.setVisibility(View.VISIBLE);
            // CAW shows the amount from the reply and the SDK balance as the available balance.
            // BAL and HIS relabel the amount row as balance and show balAmount from the SDK. CAW
            // leaves the optional detail rows as they already were.
            if (sel_mode.equals("CAW")) {
                avb.setVisibility(View.VISIBLE);
                txt_avail_bal.setVisibility(View.VISIBLE);

                txt_amt.setText(p.getAmount());
                txt_avail_bal.setText(requireActivity().getResources().getString(R.string.amtd_op,String.valueOf(balAmount)));

            } else if (sel_mode.equals("BAL")){
                txt_amt.setText(requireActivity().getResources().getString(R.string.amtd_op,String.valueOf(balAmount)));
                txt_amtt.setText(requireActivity().getResources().getString(R.string.balance));

                ll_bankname.setVisibility(View.GONE);
                ll_shopname.setVisibility(View.GONE);
                ll_client_ref_no.setVisibility(View.GONE);
                ll_aadhaar_no.setVisibility(View.GONE);

            } else {
                txt_amt.setText(requireActivity().getResources().getString(R.string.amtd_op,String.valueOf(balAmount)));
                txt_amtt.setText(requireActivity().getResources().getString(R.string.balance));

                ll_txn_type.setVisibility(View.VISIBLE);
                ll_bankname.setVisibility(View.VISIBLE);
                ll_shopname.setVisibility(View.VISIBLE);
                ll_client_ref_no.setVisibility(View.VISIBLE);
                ll_aadhaar_no.setVisibility(View.VISIBLE);
            }

            // The date-time and transaction-mode rows are reused here. Their labels become the
            // service-provider id and transaction id labels, and their values show those two ids
            // from the reply.
            dd.setText(requireActivity().getResources().getString(R.string.service_provider_id));
            ttid.setText(requireActivity().getResources().getString(R.string.transaction_id));
            txt_date_tym.setText(p.getServiceProviderId());
            txt_tran_mode.setText(p.getTrnsactionId());

        } else {
            AppHelper.ShowError(requireActivity(),requireActivity().getResources().getString(R.string.something_went_wrong),requireActivity().getResources().getString(R.string.error));
        }

        // Constants.view is a static field passed to the print and share helpers. Setting it to
        // lnr_ui makes them capture that layout. All four listeners are attached again on each
        // call.
        Constants.view = lnr_ui;
        img_bprinter.setOnClickListener(v -> startActivity(new Intent(requireActivity(), PrintPage.class).putExtra("service", "")));
        img_printer.setOnClickListener(v -> AppHelper.PrintImage(Constants.view, getActivity(), -1));
        whatsapp.setOnClickListener(v -> AppHelper.shareToWhatsapp(Constants.view, getActivity(), -1));
        gmail.setOnClickListener(v -> AppHelper.shareToMail(Constants.view, getActivity(), -1));
    }

    /**
     * Shows a non-cancelable onboarding dialog with its own wallet spinner. drdgrp_wallets is
     * bound before balances are requested, so setBalanceUI can fill it when the reply arrives.
     * Confirm sends Addonboardstatus with a fresh uuid and walletid. Cancel closes the dialog and
     * navigates back.
     */
    private void asktoOnboard(){
        dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.onboard_option);

        Button btn_on = dialog.findViewById(R.id.btn_on);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        drdgrp_wallets = dialog.findViewById(R.id.drdgrp_wallets);
        ApiHit.launchApiPOST("",ApiCollection.Wb.getBalance.getIntValue(), ApiCollection.Wb.getBalance.getStringValue(), requireActivity(),apiHitInterface,retryInternet);

        btn_on.setOnClickListener(v -> {

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uuid", UUID.randomUUID().toString());
                jsonObject.put("walletId", walletid);
                AppHelper.donttouch(getActivity(), pb);
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.Addonboardstatus.getIntValue(), ApiCollection.Agent.Addonboardstatus.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
            dialog.dismiss();

        });

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
            requireActivity().onBackPressed();
        });

        // Copies the dialog window's attributes and widens the window to the full screen width,
        // keeping its height to its content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialog.show();
    }

}
