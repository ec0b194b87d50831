/*
 * Lets an agent resubmit the onboarding items a reviewer rejected. The rejection record arrives as
 * JSON under the "REJECTOBJ" argument, and only the sections whose flag is "yes" are shown. PAN
 * comes first, then bank account verification, then the passbook, address-proof and shop photos,
 * which are sent together. PAN and resubmission images go out through UploadUsingMultipart, and
 * their replies arrive in onOutput. The PAN verify and the two bank calls are JSON POSTs through
 * ApiHit, and their replies arrive in onSuccess or onFail. All steps share the parsed rejection
 * object, requestModel, bankCode, panNumber and the stored image paths.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.MobileOnboardRejectRequestListModel;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.pelmelor.business.model.OnboardingBankAccountVerificationModel;
import com.fennetec.showlocationonimage.helper.ImageResultListener;
import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both transports. ApiHitInterface (onSuccess/onFail) serves the JSON
 * POSTs sent by ApiHit. GoInterface (onOutput) serves the multipart uploads. The RetryInternet
 * callback does nothing here.
 */
public class OnbaordingResubmitDetailsFragment extends Fragment implements ApiHitInterface, RetryInternet, GoInterface {
    private TextInputLayout til_bank_name, til_acc_number, til_ifsc_code;
    private TextInputEditText edt_bank_name, edt_acc_number, edt_ifsc_code;
    /**
     * bankCode and str_ifscc are filled only from the bank picker's result. An empty bankCode
     * means no bank was picked, and validateBankDetails refuses to send the verification request
     * in that case.
     */
    private String bankCode = "", str_ifscc = "";
    /**
     * Progress view handed to AppHelper.donttouch before the PAN and resubmit requests and to
     * AppHelper.touch when their replies or failures arrive.
     */
    private View pb;
    /**
     * Created in initMember and shown around the two bank calls. Each callback dismisses it first,
     * whichever API replied.
     */
    private ProgressDialog progressDialog;
    /**
     * Reused for every multipart request. Slot 0 always carries the API's int code. The remaining
     * slots differ per call: seven in total for the PAN capture, eleven for the resubmission.
     */
    private String[] send_str;
    /**
     * rejectObjResp is the raw argument JSON. panNumber is taken from the first entry of the PAN
     * capture reply, shown in the confirmation dialog, and then sent in the verify request.
     */
    String rejectObjResp, panNumber = "";
    AppCompatButton btn_pancard_upload, btn_front_upload, btn_back_upload,
            btn_passbook_upload, btn_submit_bank_details, btn_shop_inside_upload,
            btn_shop_outside_upload, btn_resubmit;
    ImageView iv_front_image, iv_back_image, iv_passbook_image, ivPanImage, iv_shop_inside_image,
            iv_shop_outside_image, img_cross;
    TextView tv_pan_verification_select, tv_bank_account_verification, tv_upload_poa_details,
            tv_entity_type_error, tv_bank_verified_name_value,tv_pan_card_number_val,
            tv_verified_name_val, tv_upload_passbook_image, tv_upload_shop_details;
    /**
     * A fresh model on every view creation. The bank verification reply fills it, and both
     * accountConfirmationDialog and callAccountVerificationUpdateDetails read it afterwards.
     */
    OnBoardRequestModel requestModel;
    LinearLayout ll_pan_verification, ll_pan_verification_bottom,
            ll_acc_verification, ll_passbook_upload_bottom, ll_passbook_upload, ll_account_verification_bottom, ll_verified_name,
            ll_address_details, ll_poa_details_bottom, ll_shop_details, ll_shop_details_bottom, ll_pan_card_number;

    RelativeLayout ll_pan_details, rel_shop_inside_image_sample, rel_shop_outside_image_sample;
    /**
     * One instance is shared by AppHelper.setGeoImage, AppHelper.callForImage and
     * activityResultLauncher, so a capture and its result go through the same helper.
     */
    private final ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();
    /**
     * These request codes go from chooseOption into AppHelper.callForImage and come back as
     * requestCode in imageResultListener. That code decides which field and preview the captured
     * path updates.
     */
    private final int PAN_IMAGE = 913;
    private final int ADDRESS_FRONT_IMAGE = 914;
    private final int ADDRESS_BACK_IMAGE = 915;
    private final int PASSBOOK_IMAGE = 916;
    private final int SHOP_INSIDE_IMAGE = 917;
    private final int SHOP_OUTSIDE_IMAGE = 918;
    /**
     * Set when the PAN photo is processed and shown in panConfirmationDialog, which runs only
     * after the upload reply.
     */
    Drawable panDrawable;
    RadioGroup rg_entity_type, rg_add_type;
    /**
     * Local paths of the captured images. callMobileOnboardingReuploadRejectRequestInfo treats
     * null or fewer than 10 characters as "not uploaded".
     */
    String imgFront, imgBack, passbookImagePath, insideImagePath, outsideImagePath;
    /**
     * Parsed rejection record. Each getXxxReject flag counts as rejected only when it is non-null
     * and equals "yes" ignoring case, so "YES" counts and null does not.
     */
    MobileOnboardRejectRequestListModel.mobileOnboardRejectRequestListObj mobileOnboardRejectRequestListObject;
    /**
     * Singleton tracker. Latitude and longitude are read when each request is built, not cached
     * here.
     */
    public GPSTracker gpsTracker;
    /**
     * Root view inflated in onCreateView. Every findViewById in this fragment, including the
     * radio-button lookups, goes through it.
     */
    private View view1;

    public OnbaordingResubmitDetailsFragment() {

    }


    /**
     * Handles replies from the three JSON POSTs, picked by apicode. Success needs responseCode 0
     * twice: on the outer model and on its nested response object. A non-zero code at either level
     * shows that level's description, and an unparseable body shows a generic error. A null or
     * empty resp only dismisses the dialog.
     */
    @Override
    public void onSuccess(String resp, int apicode) {

        // Runs before any branch, so the spinner is gone even when the body is empty or the
        // apicode matches none below.
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }

        if (resp != null && !resp.isEmpty()) {
            if (apicode == ApiCollection.Agent.mobileonboardVerifyPancardDetails.getIntValue()) {
                // Only the PAN verify branch re-enables touch here, because callVerifyPanCard is
                // the only call among these three that used AppHelper.donttouch.
                AppHelper.touch(requireActivity(), pb);
                Gson gson = new Gson();
                OnBoardProcessModel model = null;
                // A parse failure is swallowed and leaves model null, which falls through to the
                // generic "Some error occurred." message.
                try {
                    model = gson.fromJson(resp, OnBoardProcessModel.class);
                } catch (Exception e) {

                }
                if (model != null && model.getResponseCode() != 0) {
                    AppHelper.ShowError(requireActivity(), model.getResponseDescription(), getResources().getString(R.string.error));

                } else if (model != null && model.getResponseCode() == 0) {

                    OnBoardResponseModel modelOj = model.onBoardResponseObj;
                    if (modelOj != null && modelOj.getResponseCode() == 0) {
                        boolean showInfo = false;
                        String responseDesc = modelOj.getResponseDescription();
                        // PAN is accepted, so its section and upload button are hidden and the PAN
                        // cannot be sent again from this screen.
                        ll_pan_verification.setVisibility(View.GONE);
                        btn_pancard_upload.setVisibility(View.GONE);

                        // Same order as initMember. If bank verification was also rejected, only
                        // that section opens now. The document sections are opened later, in the
                        // accountVerificationUpdateDetails branch, once the account is confirmed.
                        if (mobileOnboardRejectRequestListObject.getBankverificationReject() != null && mobileOnboardRejectRequestListObject.getBankverificationReject().equalsIgnoreCase("yes")) {
                            ll_acc_verification.setVisibility(View.VISIBLE);
                            showInfo = true;

                            // After one second the header is clicked programmatically. Its
                            // listener toggles the section's bottom panel, which expands it if it
                            // was collapsed.
                            new Handler().postDelayed(() -> tv_bank_account_verification.performClick(), 1000);
                        } else {
                            ll_acc_verification.setVisibility(View.GONE);
                            // The three document checks are independent, so any mix of passbook,
                            // address proof and shop photos can open together. Each one that opens
                            // also shows the shared resubmit button.
                            if (mobileOnboardRejectRequestListObject.getBankDocReject() != null && mobileOnboardRejectRequestListObject.getBankDocReject().equalsIgnoreCase("yes")) {
                                ll_passbook_upload.setVisibility(View.VISIBLE);
                                btn_resubmit.setVisibility(View.VISIBLE);
                                showInfo = true;
                                new Handler().postDelayed(() -> tv_upload_passbook_image.performClick(), 1000);
                            } else
                                ll_passbook_upload.setVisibility(View.GONE);

                            if (mobileOnboardRejectRequestListObject.getPoaReject() != null && mobileOnboardRejectRequestListObject.getPoaReject().equalsIgnoreCase("yes")) {
                                ll_address_details.setVisibility(View.VISIBLE);
                                btn_resubmit.setVisibility(View.VISIBLE);
                                showInfo = true;
                                new Handler().postDelayed(() -> tv_upload_poa_details.performClick(), 1000);
                            } else
                                ll_address_details.setVisibility(View.GONE);

                            if (mobileOnboardRejectRequestListObject.getShopDocReject() != null && mobileOnboardRejectRequestListObject.getShopDocReject().equalsIgnoreCase("yes")) {
                                ll_shop_details.setVisibility(View.VISIBLE);
                                btn_resubmit.setVisibility(View.VISIBLE);
                                showInfo = true;
                                new Handler().postDelayed(() -> tv_upload_shop_details.performClick(), 1000);
                            } else
                                ll_shop_details.setVisibility(View.GONE);
                        }

                        // showInfo stays false only when no later section was opened. The reply
                        // text then goes to AppHelper.dialogBack instead of a plain info dialog.
                        if (!showInfo) {
                            AppHelper.dialogBack(responseDesc, getResources().getString(R.string.verifi_status), requireActivity(), R.drawable.appicon);
                        } else {
                            AppHelper.ShowInfo(requireActivity(), modelOj.getResponseDescription(), getResources().getString(R.string.verifi_status));
                        }
                    } else {
                        if (modelOj != null) {
                            AppHelper.ShowError(requireActivity(), modelOj.getResponseDescription(), getResources().getString(R.string.verifi_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.verifi_status));
                        }
                    }

                } else {
                    if (model != null) {
                        AppHelper.ShowError(requireActivity(), model.getResponseDescription(), getResources().getString(R.string.verifi_status));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.verifi_status));
                    }
                }
                progressDialog.dismiss();


            } else if (apicode == ApiCollection.Agent.mobileonboardAccountVerification.getIntValue()) {
                Gson gson = new Gson();
                OnboardingBankAccountVerificationModel bankVerifyModel = null;
                try {
                    bankVerifyModel = gson.fromJson(resp, OnboardingBankAccountVerificationModel.class);
                } catch (Exception e) {

                }
                if (bankVerifyModel != null && bankVerifyModel.getResponseCode() != 0) {
                    AppHelper.ShowError(requireActivity(), bankVerifyModel.getResponseDescription(), getResources().getString(R.string.account_verification));
                } else if (bankVerifyModel != null && bankVerifyModel.getResponseCode() == 0) {
                    OnboardingBankAccountVerificationModel.BankAccVerificationObj bankAccVerificationObj = bankVerifyModel.getResponseObject();
                    if (bankAccVerificationObj != null && bankAccVerificationObj.getResponseCode() == 0) {
                        // Holder name, bank, account number and IFSC come from the reply, not the
                        // typed fields. The dialog and the later update call both show and send
                        // what the server returned.
                        requestModel.setAccountHolderName(bankAccVerificationObj.getAccountHolderName());
                        requestModel.setBankName(bankAccVerificationObj.getBankName());
                        requestModel.setBankAccountNumber(bankAccVerificationObj.getBankAccountNumber());
                        requestModel.setIfsc(bankAccVerificationObj.getIfsc());

                        accountConfirmationDialog();
                    } else {
                        if (bankAccVerificationObj != null) {
                            AppHelper.ShowError(requireActivity(), bankAccVerificationObj.getResponseDescription(), getResources().getString(R.string.account_verification));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.account_verification));
                        }
                    }
                } else {
                    if (bankVerifyModel != null) {
                        AppHelper.ShowError(requireActivity(), bankVerifyModel.getResponseDescription(), getResources().getString(R.string.account_verification));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.account_verification));
                    }
                }
                progressDialog.dismiss();
            } else if (apicode == ApiCollection.Agent.accountVerificationUpdateDetails.getIntValue()) {
                Gson gson = new Gson();
                OnBoardProcessModel model = null;
                try {
                    model = gson.fromJson(resp, OnBoardProcessModel.class);
                } catch (Exception e) {

                }
                if (model != null && model.getResponseCode() != 0) {
                    AppHelper.ShowError(requireActivity(), model.getResponseDescription(), getResources().getString(R.string.account_verification));
                } else if (model != null && model.getResponseCode() == 0) {
                    OnBoardResponseModel modelOj = model.onBoardResponseObj;
                    if (modelOj != null && modelOj.getResponseCode() == 0) {
                        boolean showInfo = false;
                        // Disabling the layouts keeps the verified details from being edited after
                        // they were accepted.
                        til_bank_name.setEnabled(false);
                        til_acc_number.setEnabled(false);
                        til_ifsc_code.setEnabled(false);
                        ll_acc_verification.setVisibility(View.GONE);
                        btn_submit_bank_details.setVisibility(View.GONE);

                        if (mobileOnboardRejectRequestListObject.getBankDocReject() != null && mobileOnboardRejectRequestListObject.getBankDocReject().equalsIgnoreCase("yes")) {
                            ll_passbook_upload.setVisibility(View.VISIBLE);
                            btn_resubmit.setVisibility(View.VISIBLE);
                            showInfo = true;
                            new Handler().postDelayed(() -> tv_upload_passbook_image.performClick(), 1000);
                        } else
                            ll_passbook_upload.setVisibility(View.GONE);

                        if (mobileOnboardRejectRequestListObject.getPoaReject() != null && mobileOnboardRejectRequestListObject.getPoaReject().equalsIgnoreCase("yes")) {
                            ll_address_details.setVisibility(View.VISIBLE);
                            btn_resubmit.setVisibility(View.VISIBLE);
                            showInfo = true;
                            new Handler().postDelayed(() -> tv_upload_poa_details.performClick(), 1000);
                        } else
                            ll_address_details.setVisibility(View.GONE);

                        if (mobileOnboardRejectRequestListObject.getShopDocReject() != null && mobileOnboardRejectRequestListObject.getShopDocReject().equalsIgnoreCase("yes")) {
                            ll_shop_details.setVisibility(View.VISIBLE);
                            btn_resubmit.setVisibility(View.VISIBLE);
                            showInfo = true;
                            new Handler().postDelayed(() -> tv_upload_shop_details.performClick(), 1000);
                        } else
                            ll_shop_details.setVisibility(View.GONE);


                        // Same rule as above: dialogBack when nothing else is left to resubmit,
                        // otherwise an info dialog while the newly opened sections stay on screen.
                        if (!showInfo) {
                            AppHelper.dialogBack(modelOj.getResponseDescription(), getResources().getString(R.string.account_verification), requireActivity(), R.drawable.appicon);
                        } else {
                            AppHelper.ShowInfo(requireActivity(), modelOj.getResponseDescription(), getResources().getString(R.string.account_verification));
                        }
                    } else {
                        if (modelOj != null) {
                            AppHelper.ShowError(requireActivity(), modelOj.getResponseDescription(), getResources().getString(R.string.account_verification));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.account_verification));
                        }
                    }
                } else {
                    if (model != null) {
                        AppHelper.ShowError(requireActivity(), model.getResponseDescription(), getResources().getString(R.string.account_verification));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.account_verification));
                    }
                }
                progressDialog.dismiss();

            }
        }
    }

    /**
     * Any transport failure, whatever the API, dismisses the spinner, re-enables touch and shows
     * resp as the error text under the app name.
     */
    @Override
    public void onFail(String resp, int apicode) {
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }

        AppHelper.touch(requireActivity(), pb);
        AppHelper.ShowError(requireActivity(), resp, getResources().getString(R.string.app_name));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "REJECTOBJ" string must be supplied. initMember parses it and immediately reads
        // flags from the result.
        if (getArguments() != null) {
            rejectObjResp = getArguments().getString("REJECTOBJ");

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The layout must be inflated before init, because every view reference is looked up from
        // view1.
        view1 = inflater.inflate(R.layout.activity_onboarding_resubmit_details, container, false);
        init();
        // Prepares the shared ShowLocationOnImage through AppHelper before any capture can be
        // started.
        AppHelper.setGeoImage(requireActivity(), showLocationOnImage, true);
        return view1;
    }

    /**
     * The order matters. initMember sets visibility on views that initView looked up, and it
     * parses the rejection record that the listeners read.
     */
    void init() {
        initView();
        initMember();
        initListner();
    }

    /**
     * Only caches view references, grouped by section. Nothing here changes visibility.
     */
    private void initView() {
        img_cross = view1.findViewById(R.id.img_cross);
        pb = view1.findViewById(R.id.pb);


        /* Pan Verification Views */

        ll_pan_verification = view1.findViewById(R.id.ll_pan_verification);
        tv_entity_type_error = view1.findViewById(R.id.tv_entity_type_error);
        tv_pan_verification_select = view1.findViewById(R.id.tv_pan_verification_select);
        ll_pan_verification_bottom = view1.findViewById(R.id.ll_pan_verification_bottom);
        rg_entity_type = view1.findViewById(R.id.rg_entity_type);
        ll_pan_card_number = view1.findViewById(R.id.ll_pan_card_number);
        tv_pan_card_number_val = view1.findViewById(R.id.tv_pan_card_number_val);
        ivPanImage = view1.findViewById(R.id.iv_pan_image);
        tv_verified_name_val = view1.findViewById(R.id.tv_verified_name_val);
        btn_pancard_upload = view1.findViewById(R.id.btn_reject_pancard_upload);
        ll_pan_details = view1.findViewById(R.id.ll_pan_details);

        /* Bank Verification Views */

        ll_acc_verification = view1.findViewById(R.id.ll_acc_verification);
        ll_account_verification_bottom = view1.findViewById(R.id.ll_account_verification_bottom);
        tv_bank_account_verification = view1.findViewById(R.id.tv_bank_account_verification);
        ll_verified_name = view1.findViewById(R.id.ll_bank_verified_name);
        til_bank_name = view1.findViewById(R.id.til_bank_name);
        edt_bank_name = view1.findViewById(R.id.edt_bank_name);
        til_acc_number = view1.findViewById(R.id.til_acc_number);
        edt_acc_number = view1.findViewById(R.id.edt_acc_number);
        til_ifsc_code = view1.findViewById(R.id.til_ifsc);
        edt_ifsc_code = view1.findViewById(R.id.edt_ifsc_code);
        tv_bank_verified_name_value = view1.findViewById(R.id.tv_bank_verified_name_value);
        tv_upload_passbook_image = view1.findViewById(R.id.tv_upload_passbook_image);
        ll_passbook_upload_bottom = view1.findViewById(R.id.ll_passbook_upload_bottom);
        ll_passbook_upload = view1.findViewById(R.id.ll_passbook_upload);
        btn_passbook_upload = view1.findViewById(R.id.btn_passbook_upload);
        iv_passbook_image = view1.findViewById(R.id.iv_passbook_image);
        btn_submit_bank_details = view1.findViewById(R.id.btn_submit_bank_details);


        /* Address Details Views */

        ll_address_details = view1.findViewById(R.id.ll_address_details);
        tv_upload_poa_details = view1.findViewById(R.id.tv_upload_poa_details);
        ll_poa_details_bottom = view1.findViewById(R.id.ll_poa_details_bottom);
        rg_add_type = view1.findViewById(R.id.rg_add_type);
        iv_front_image = view1.findViewById(R.id.iv_front_image);
        iv_back_image = view1.findViewById(R.id.iv_back_image);
        btn_front_upload = view1.findViewById(R.id.btn_front_upload);
        btn_back_upload = view1.findViewById(R.id.btn_back_upload);


        /* Shop Details Views */

        tv_upload_shop_details = view1.findViewById(R.id.tv_upload_shop_details);
        ll_shop_details = view1.findViewById(R.id.ll_shop_details);
        ll_shop_details_bottom = view1.findViewById(R.id.ll_shop_details_bottom);
        iv_shop_inside_image = view1.findViewById(R.id.iv_shop_inside_image);
        iv_shop_outside_image = view1.findViewById(R.id.iv_shop_outside_image);
        rel_shop_inside_image_sample = view1.findViewById(R.id.rel_shop_inside_image_sample);
        rel_shop_outside_image_sample = view1.findViewById(R.id.rel_shop_outside_image_sample);
        btn_shop_inside_upload = view1.findViewById(R.id.btn_shop_inside_upload);
        btn_shop_outside_upload = view1.findViewById(R.id.btn_shop_outside_upload);
        btn_resubmit = view1.findViewById(R.id.btn_resubmit);
    }

    /**
     * Builds the spinner, starts location tracking, parses the rejection record and opens the
     * first section that needs work.
     */
    private void initMember() {


        // The dialog cannot be cancelled by back press or outside touch, so it stays until a
        // callback dismisses it.
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));
        progressDialog.dismiss();

        // Location is requested here so coordinates are likely to be available by the time a
        // request reads them.
        gpsTracker = GPSTracker.getInstance();
        gpsTracker.setActivity(requireActivity());
        gpsTracker.getLocation();
        this.requestModel = new OnBoardRequestModel();

        Gson gson = new Gson();
        mobileOnboardRejectRequestListObject = gson.fromJson(rejectObjResp, MobileOnboardRejectRequestListModel.mobileOnboardRejectRequestListObj.class);


        // Opening order: a PAN rejection hides everything else; otherwise a bank verification
        // rejection does; otherwise each document flag decides on its own. Example: pan "no", bank
        // verification null, poa "YES", shop "yes" → account and passbook hidden, address and shop
        // shown, resubmit button shown, and both headers clicked after one second.
        if (mobileOnboardRejectRequestListObject.getPanReject() != null && mobileOnboardRejectRequestListObject.getPanReject().equalsIgnoreCase("yes")) {
            ll_pan_verification.setVisibility(View.VISIBLE);
            // The delayed click expands the section once the view is laid out, through the
            // header's toggle listener.
            new Handler().postDelayed(() -> tv_pan_verification_select.performClick(), 1000);
        } else {
            ll_pan_verification.setVisibility(View.GONE);
            if (mobileOnboardRejectRequestListObject.getBankverificationReject() != null && mobileOnboardRejectRequestListObject.getBankverificationReject().equalsIgnoreCase("yes")) {
                ll_acc_verification.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> tv_bank_account_verification.performClick(), 1000);
            } else {
                ll_acc_verification.setVisibility(View.GONE);
                if (mobileOnboardRejectRequestListObject.getBankDocReject() != null && mobileOnboardRejectRequestListObject.getBankDocReject().equalsIgnoreCase("yes")) {
                    ll_passbook_upload.setVisibility(View.VISIBLE);
                    btn_resubmit.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> tv_upload_passbook_image.performClick(), 1000);
                } else
                    ll_passbook_upload.setVisibility(View.GONE);

                if (mobileOnboardRejectRequestListObject.getPoaReject() != null && mobileOnboardRejectRequestListObject.getPoaReject().equalsIgnoreCase("yes")) {
                    ll_address_details.setVisibility(View.VISIBLE);
                    btn_resubmit.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> tv_upload_poa_details.performClick(), 1000);
                } else
                    ll_address_details.setVisibility(View.GONE);

                if (mobileOnboardRejectRequestListObject.getShopDocReject() != null && mobileOnboardRejectRequestListObject.getShopDocReject().equalsIgnoreCase("yes")) {
                    ll_shop_details.setVisibility(View.VISIBLE);
                    btn_resubmit.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(() -> tv_upload_shop_details.performClick(), 1000);
                } else
                    ll_shop_details.setVisibility(View.GONE);
            }
        }

        // The close icon behaves like the back button of the hosting activity.
        img_cross.setOnClickListener(v -> requireActivity().onBackPressed());
    }


    /**
     * Wires the headers, upload buttons, bank picker, bank submit and resubmit.
     */
    private void initListner() {
        // getEntityType returns null when nothing is checked, marking the last radio button with
        // an error. It returns "" when the label matches none of its keywords. Either case blocks
        // the capture and shows the toast.
        btn_pancard_upload.setOnClickListener(v -> {
            if (getEntityType() != null && !getEntityType().isEmpty()) {
                chooseOption(PAN_IMAGE);
                return;
            }
            Toast.makeText(requireActivity(), "Please select Entity Type", Toast.LENGTH_SHORT).show();
        });
        // Each section header toggles its bottom panel between VISIBLE and GONE. The delayed
        // performClick calls rely on this.
        tv_pan_verification_select.setOnClickListener(v -> {
            if (ll_pan_verification_bottom.getVisibility() == View.VISIBLE) {
                ll_pan_verification_bottom.setVisibility(View.GONE);
            } else {
                ll_pan_verification_bottom.setVisibility(View.VISIBLE);
            }
        });
        tv_bank_account_verification.setOnClickListener(v -> {
            if (ll_account_verification_bottom.getVisibility() == View.VISIBLE) {
                ll_account_verification_bottom.setVisibility(View.GONE);
            } else {
                ll_account_verification_bottom.setVisibility(View.VISIBLE);
            }
        });
        tv_upload_passbook_image.setOnClickListener(v -> {
            if (ll_passbook_upload_bottom.getVisibility() == View.VISIBLE) {
                ll_passbook_upload_bottom.setVisibility(View.GONE);
            } else {
                ll_passbook_upload_bottom.setVisibility(View.VISIBLE);
            }
        });
        tv_upload_poa_details.setOnClickListener(v -> {
            if (ll_poa_details_bottom.getVisibility() == View.VISIBLE) {
                ll_poa_details_bottom.setVisibility(View.GONE);
            } else {
                ll_poa_details_bottom.setVisibility(View.VISIBLE);
            }
        });
        tv_upload_shop_details.setOnClickListener(v -> {
            if (ll_shop_details_bottom.getVisibility() == View.VISIBLE) {
                ll_shop_details_bottom.setVisibility(View.GONE);
            } else {
                ll_shop_details_bottom.setVisibility(View.VISIBLE);
            }

        });

        // Both address-proof captures need an address type first. Each getAddressType call also
        // sets or clears the radio error.
        btn_front_upload.setOnClickListener(v -> {
            if (getAddressType() != null && !getAddressType().isEmpty()) {
                chooseOption(ADDRESS_FRONT_IMAGE);
                return;
            }
            Toast.makeText(requireActivity(), "Please Select Address Type", Toast.LENGTH_SHORT).show();
        });
        btn_back_upload.setOnClickListener(v -> {
            if (getAddressType() != null && !getAddressType().isEmpty()) {
                chooseOption(ADDRESS_BACK_IMAGE);
                return;
            }
            Toast.makeText(requireActivity(), "Please Select Address Type", Toast.LENGTH_SHORT).show();
        });

        // The bank name field takes no typing. Tapping it opens FetchBankList with type "Veri",
        // and veriResultLaunch fills the bank, its code and possibly the IFSC.
        edt_bank_name.setFocusable(false);
        edt_bank_name.setOnClickListener(v -> {
            veriResultLaunch.launch(new Intent(requireActivity(), FetchBankList.class).putExtra("type", "Veri"));
            AppHelper.newActAnim(requireActivity());
        });

        btn_submit_bank_details.setOnClickListener(v ->
                callOnBoardVerifyBankDetails());

        // Passbook and shop captures have no precondition apart from chooseOption's null checks.
        btn_passbook_upload.setOnClickListener(v -> chooseOption(PASSBOOK_IMAGE));
        btn_shop_inside_upload.setOnClickListener(v -> chooseOption(SHOP_INSIDE_IMAGE));
        btn_shop_outside_upload.setOnClickListener(v -> chooseOption(SHOP_OUTSIDE_IMAGE));

        // The resubmit button sends all stored document images in one multipart request.
        btn_resubmit.setOnClickListener(v -> callMobileOnboardingReuploadRejectRequestInfo());
    }

    /**
     * Routes a processed image by its request code. A PAN photo is uploaded at once. The other
     * photos are only previewed and their paths stored until resubmission. String.format("%s",
     * path) turns a null path into "null", four characters, which the resubmit length check treats
     * as missing.
     */
    final ImageResultListener imageResultListener = new ImageResultListener() {
        @Override
        public void onImageProcessed(String path, int requestCode) {

            if (requestCode == PAN_IMAGE) {
                panDrawable = AppHelper.getImageDrawable(path, requireActivity());
                callUploadPanCard(String.format("%s", path));
            } else if (requestCode == ADDRESS_FRONT_IMAGE) {
                iv_front_image.setBackground(AppHelper.getImageDrawable(path, requireActivity()));
                iv_front_image.setVisibility(View.VISIBLE);
                imgFront = String.format("%s", path);
            } else if (requestCode == ADDRESS_BACK_IMAGE) {
                iv_back_image.setBackground(AppHelper.getImageDrawable(path, requireActivity()));
                iv_back_image.setVisibility(View.VISIBLE);
                imgBack = String.format("%s", path);
            } else if (requestCode == PASSBOOK_IMAGE) {
                iv_passbook_image.setBackground(AppHelper.getImageDrawable(path, requireActivity()));
                iv_passbook_image.setVisibility(View.VISIBLE);
                passbookImagePath = String.format("%s", path);
            } else if (requestCode == SHOP_INSIDE_IMAGE) {
                iv_shop_inside_image.setBackground(AppHelper.getImageDrawable(path, requireActivity()));
                iv_shop_inside_image.setVisibility(View.VISIBLE);
                // The sample picture is hidden once a real shop photo takes its place.
                rel_shop_inside_image_sample.setVisibility(View.GONE);
                insideImagePath = String.format("%s", path);
            } else if (requestCode == SHOP_OUTSIDE_IMAGE) {
                iv_shop_outside_image.setBackground(AppHelper.getImageDrawable(path, requireActivity()));
                iv_shop_outside_image.setVisibility(View.VISIBLE);
                rel_shop_outside_image_sample.setVisibility(View.GONE);
                outsideImagePath = String.format("%s", path);
            } else {
                // Any other request code reaches this toast and nothing is stored.
                Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }

        // Failed captures show one fixed message, whatever the request code was.
        @Override
        public void onError(String msg, int requestCode) {
            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.verifi_status));

        }

    };

    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as registerForActivityResult requires. Each camera or gallery result is passed
     * unchanged to the shared ShowLocationOnImage.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            (result) -> showLocationOnImage.handleActivityResult(requireActivity(), result.getResultCode(), result.getData())
    );

    /**
     * Result of the bank picker. It is ignored unless RESULT_OK with data. The "id" extra becomes
     * bankCode, "ifsc" goes to str_ifscc, and "name" fills the bank field.
     */
    final ActivityResultLauncher<Intent> veriResultLaunch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                                bankCode = result.getData().getStringExtra("id");
                                try {
                                    str_ifscc = result.getData().getStringExtra("ifsc");
                                } catch (Exception e) {
                                    AppHelper.showLogs(e.getMessage());
                                }
                                edt_bank_name.setText(result.getData().getStringExtra("name"));

                                // A non-empty IFSC returned by the picker replaces the field's
                                // text unless the typed IFSC already starts with it. An empty or
                                // missing one leaves the typed IFSC in place.
                                if (Objects.requireNonNull(edt_ifsc_code.getText()).length() > 0) {
                                    if (str_ifscc != null && !str_ifscc.equalsIgnoreCase("")
                                            && !edt_ifsc_code.getText().toString().startsWith(str_ifscc)) {
                                        edt_ifsc_code.setText(result.getData().getStringExtra("ifsc"));
                                    }
                                } else {
                                    if (str_ifscc != null && !str_ifscc.equalsIgnoreCase("")) {
                                        edt_ifsc_code.setText(result.getData().getStringExtra("ifsc"));
                                    }
                                }
                                // The cursor is placed after the last character, whichever branch
                                // ran.
                                edt_ifsc_code.setSelection(edt_ifsc_code.getText().length());
                            }
                        }
                    }
            );


    /**
     * Shows the server message, the captured PAN image and the extracted PAN number. Confirm sends
     * the verify request, then closes. Cancel only closes, leaving the PAN section open so another
     * photo can be uploaded.
     */
    void panConfirmationDialog(String msg) {
        Dialog mDialog_msg = new Dialog(requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows no system title bar.
        mDialog_msg.requestWindowFeature(1);
        mDialog_msg.setCancelable(false);
        mDialog_msg.setContentView(R.layout.dialog_onboard_pan_confirmation);
        TextView mMsgTitle =  mDialog_msg.findViewById(R.id.txt_title);
        TextView mMsg = mDialog_msg.findViewById(R.id.txt_message);
        mMsg.setText(msg);
        ImageView mImg = mDialog_msg.findViewById(R.id.iv_pan_image);
        mImg.setBackground(panDrawable);
        TextView mtxt = mDialog_msg.findViewById(R.id.tv_pan_card_number_val);
        mtxt.setText(panNumber);


        Button mBtnVerifyPan =  mDialog_msg.findViewById(R.id.btn_confirm_pan);
        Button mBtnCancel =  mDialog_msg.findViewById(R.id.btn_cancel);
        mBtnVerifyPan.setOnClickListener(v -> {
            callVerifyPanCard();
            mDialog_msg.dismiss();
        });

        mBtnCancel.setOnClickListener(v -> mDialog_msg.dismiss());


        // The window attributes are copied and widened to full width, with height following the
        // content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(mDialog_msg.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog_msg.getWindow().setAttributes(lp);

        mDialog_msg.show();
    }

    /**
     * Maps the checked entity label to the API value by substring, tested in order "Sole",
     * "Partnership", "Private". Example: "Private Limited Company" → "PRIVATELIMITED". Unmatched
     * text gives "", nothing checked gives null. The error marker always sits on the group's last
     * child.
     */
    private String getEntityType() {
        String entityType = "";
        if (rg_entity_type.getCheckedRadioButtonId() == View.NO_ID) {
            // Assumes the group's last child is a RadioButton. The cast would fail otherwise.
            int childPos = rg_entity_type.getChildCount() - 1;
            RadioButton radioButton = (RadioButton) rg_entity_type.getChildAt(childPos);
            radioButton.setError("Select Entity Type");
        } else {
            int childPos = rg_entity_type.getChildCount() - 1;
            RadioButton radioButton = (RadioButton) rg_entity_type.getChildAt(childPos);
            radioButton.setError(null);
            // The checked id is resolved through view1, so the button must be inside this
            // fragment's layout.
            RadioButton button = view1.findViewById(rg_entity_type.getCheckedRadioButtonId());
            String selEntityType = button.getText().toString();
            if (selEntityType.contains("Sole")) {
                entityType = "INDIVIDUAL";
            } else if (selEntityType.contains("Partnership")) {
                entityType = "PARTNERSHIP";
            } else if (selEntityType.contains("Private")) {
                entityType = "PRIVATELIMITED";
            }

            return entityType;
        }
        return null;
    }

    /**
     * Returns the checked label text unchanged, or null with an error set on the last radio
     * button. It is called both for validation and for building the resubmit payload.
     */
    private String getAddressType() {
        if (rg_add_type.getCheckedRadioButtonId() == View.NO_ID) {
            int childPos = rg_add_type.getChildCount() - 1;
            RadioButton radioButton = (RadioButton) rg_add_type.getChildAt(childPos);
            radioButton.setError("Select Address Type");
        } else {
            int childPos = rg_add_type.getChildCount() - 1;
            RadioButton radioButton = (RadioButton) rg_add_type.getChildAt(childPos);
            radioButton.setError(null);
            RadioButton button = view1.findViewById(rg_add_type.getCheckedRadioButtonId());
            return button.getText().toString();
        }
        return null;
    }


    /**
     * Sends the rejected document images in one multipart request. Agents whose stored
     * "authorities" value is "ROLE_DISTY-null" or "ROLE_DISTY-GO" (ignoring case) get no request
     * and no message. Only categories flagged "yes" are checked for images, and each check stops
     * at the first missing one.
     */
    void callMobileOnboardingReuploadRejectRequestInfo() {

        if ((!SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-null"))
                && (!SharedPref.getData(requireActivity(), "authorities").equalsIgnoreCase("ROLE_DISTY-GO"))) {


            String addType = null;

            if (mobileOnboardRejectRequestListObject.getBankDocReject() != null && mobileOnboardRejectRequestListObject.getBankDocReject().equalsIgnoreCase("yes")) {
                // A path counts as uploaded only when it is non-null and at least 10 characters
                // long.
                if (passbookImagePath == null || passbookImagePath.length() < 10) {
                    AppHelper.ShowInfo(requireActivity(), "Please upload passbook image", "Alert");
                    return;
                }
            }

            // Address proof needs both sides. The front is checked first, so a missing front is
            // reported even if the back is missing too.
            if (mobileOnboardRejectRequestListObject.getPoaReject() != null && mobileOnboardRejectRequestListObject.getPoaReject().equalsIgnoreCase("yes")) {
                if (imgFront == null || imgFront.length() < 10) {
                    AppHelper.ShowInfo(requireActivity(), "Please upload POA front image", "Alert");
                    return;
                }
                if (imgBack == null || imgBack.length() < 10) {
                    AppHelper.ShowInfo(requireActivity(), "Please upload POA back image", "Alert");
                    return;
                }
            }

            if (mobileOnboardRejectRequestListObject.getShopDocReject() != null && mobileOnboardRejectRequestListObject.getShopDocReject().equalsIgnoreCase("yes")) {
                if (insideImagePath == null || insideImagePath.length() < 10) {
                    AppHelper.ShowInfo(requireActivity(), "Please upload shop inside image", "Alert");
                    return;
                }
                if (outsideImagePath == null || outsideImagePath.length() < 10) {
                    AppHelper.ShowInfo(requireActivity(), "Please upload shop outside image", "Alert");
                    return;
                }
            }

            // Spaces are removed from the address type, e.g. "Voter ID" → "VoterID". This runs
            // even when address proof was not rejected: with nothing checked, addType stays null
            // and the radio error is set.
            if (getAddressType() != null)
                addType = getAddressType().trim().replaceAll(" ", "");

            AppHelper.donttouch(requireActivity(), pb);

            // Slot layout: 0 API code, 1 request id, 2 passbook, 3 address type, 4 front, 5 back,
            // 6 shop inside, 7 shop outside, 8 fresh UUID, 9 latitude, 10 longitude. Images for
            // categories that were not rejected go as null.
            send_str = new String[11];

            send_str[0] = String.valueOf(ApiCollection.Agent.mobileOnboardingReuploadRejectRequestInfo.getIntValue());
            send_str[1] = mobileOnboardRejectRequestListObject.getMobilerequestId();
            send_str[2] = passbookImagePath;
            send_str[3] = addType;
            send_str[4] = imgFront;
            send_str[5] = imgBack;
            send_str[6] = insideImagePath;
            send_str[7] = outsideImagePath;
            send_str[8] = UUID.randomUUID().toString();
            send_str[9] = String.valueOf(gpsTracker.getLatitude());
            send_str[10] = String.valueOf(gpsTracker.getLongitude());


            AppHelper.showLogs(String.valueOf(ApiCollection.Agent.mobileOnboardingReuploadRejectRequestInfo.getIntValue()) + " Request Parameters " + new Gson().toJson(send_str));
            // The fragment is passed as the listener, and onOutput handles the reply under the
            // same API code.
            new UploadUsingMultipart(send_str, requireActivity(), this);
        }
    }

    /**
     * Starts the PAN upload as soon as the photo is processed. The entity type is read again here
     * because the radio selection can change while the capture screen is open.
     */
    private void callUploadPanCard(String imgPath) {

        try {
            String entityType = getEntityType();
            if (entityType == null || entityType.isEmpty()) {
                Toast.makeText(requireActivity(), "Please Select Entity Type", Toast.LENGTH_SHORT).show();
                return;
            }
            AppHelper.donttouch(requireActivity(), pb);

            // Seven slots: API code, request id, entity type, fresh UUID, image path, and the
            // fixed partner code and action used by every call in this fragment.
            send_str = new String[7];
            send_str[0] = String.valueOf(ApiCollection.Agent.mobileonboardCapturePancard.getIntValue());
            send_str[1] = mobileOnboardRejectRequestListObject.getMobilerequestId();
            send_str[2] = entityType;
            send_str[3] = UUID.randomUUID().toString();
            send_str[4] = imgPath;
            send_str[5] = "AGENTV2";
            send_str[6] = "Reject";

            AppHelper.showLogs(String.valueOf(ApiCollection.Agent.mobileonboardCapturePancard.getIntValue()) + " Request Parameters " + new Gson().toJson(send_str));
            new UploadUsingMultipart(send_str, requireActivity(), this);
        } catch (Exception e) {
            AppHelper.touch(requireActivity(), pb);
            progressDialog.dismiss();
        }
    }

    /**
     * Verifies the PAN number taken from the capture reply. Touch is blocked rather than showing
     * the spinner, and onSuccess restores it.
     */
    private void callVerifyPanCard() {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppHelper.donttouch(requireActivity(), pb);
            JSONObject json = new JSONObject();

            json.put("requestId", mobileOnboardRejectRequestListObject.getMobilerequestId());
            json.put("latitude", String.valueOf(gpsTracker.getLatitude()));
            json.put("longitude", String.valueOf(gpsTracker.getLongitude()));
            json.put("panNumber", panNumber);
            json.put("uuid", UUID.randomUUID().toString());
            json.put("partnerCode", "AGENTV2");
            json.put("action", "Reject");

            // The same apicode passed here is what onSuccess compares against to pick the PAN
            // branch.
            ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.mobileonboardVerifyPancardDetails.getIntValue(), ApiCollection.Agent.mobileonboardVerifyPancardDetails.getStringValue(), requireActivity(), this, this);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.toString());
        }
    }

    /**
     * Validates the bank inputs, shows the spinner, and sends the picked bank id with the typed
     * account number and IFSC for verification. The reply goes to onSuccess's account verification
     * branch.
     */
    private void callOnBoardVerifyBankDetails() {
        try {
            if (validateBankDetails()) {
                // Dismissing before show keeps a single spinner on screen, even when an earlier
                // request left it open.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                progressDialog.show();
                JSONObject requestObject = new JSONObject();
                requestObject.put("requestId", mobileOnboardRejectRequestListObject.getMobilerequestId());
                requestObject.put("latitude", String.valueOf(gpsTracker.getLatitude()));
                requestObject.put("longitude", String.valueOf(gpsTracker.getLongitude()));
                requestObject.put("bankId", bankCode);
                requestObject.put("accountNumber", Objects.requireNonNull(edt_acc_number.getText()).toString());
                requestObject.put("ifscCode", edt_ifsc_code.getText());
                requestObject.put("onboardmobileNumber", requestModel.getMobileNumber());
                requestObject.put("uuid", UUID.randomUUID().toString());
                requestObject.put("partnerCode", "AGENTV2");
                requestObject.put("action", "Reject");

                ApiHit.launchApiPOST(requestObject.toString(), ApiCollection.Agent.mobileonboardAccountVerification.getIntValue(), ApiCollection.Agent.mobileonboardAccountVerification.getStringValue(), requireActivity(), this, this);

            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Bank choice is checked first, then account number, then IFSC, each through
     * AppHelper.isAValidName with its layout for the error. The && short-circuits, so the IFSC is
     * checked only after the account number passes.
     */
    private boolean validateBankDetails() {
        if (bankCode == null || bankCode.isEmpty()) {
            Toast.makeText(requireActivity(), "Please select Bank Name", Toast.LENGTH_SHORT).show();
            return false;
        }

        return AppHelper.isAValidName(til_acc_number, Objects.requireNonNull(edt_acc_number.getText()).toString(), "Please enter Bank Account Number") && AppHelper.isAValidName(til_ifsc_code, Objects.requireNonNull(edt_ifsc_code.getText()).toString(), "Please enter IFSC Code");
    }

    /**
     * Shows the server-returned holder name, bank, account number and IFSC from requestModel.
     * Confirm sends the update request, cancel only closes, so the bank section stays open for
     * another attempt.
     */
    void accountConfirmationDialog() {
        Dialog mDialog_msg = new Dialog(requireActivity());
        mDialog_msg.requestWindowFeature(1);
        mDialog_msg.setCancelable(false);
        mDialog_msg.setContentView(R.layout.dialog_onboard_bank_confirmation);
        TextView mMsgTitle =   mDialog_msg.findViewById(R.id.txt_title);
        TextView accHolderTxt =  mDialog_msg.findViewById(R.id.txt_account_holder_val);
        accHolderTxt.setText(this.requestModel.getAccountHolderName());
        TextView bankNameTxt =   mDialog_msg.findViewById(R.id.txt_bank_name_val);
        bankNameTxt.setText(this.requestModel.getBankName());
        TextView accNoTxt =  mDialog_msg.findViewById(R.id.txt_acc_no_val);
        accNoTxt.setText(this.requestModel.getBankAccountNumber());
        TextView ifscTxt =  mDialog_msg.findViewById(R.id.txt_ifsc_val);
        ifscTxt.setText(this.requestModel.getIfsc());
        Button mBtnVerifyPan =   mDialog_msg.findViewById(R.id.btn_confirm);
        Button mBtnCancel =   mDialog_msg.findViewById(R.id.btn_cancel);

        mBtnVerifyPan.setOnClickListener(v -> {
            callAccountVerificationUpdateDetails();
            mDialog_msg.dismiss();
        });

        mBtnCancel.setOnClickListener(v -> mDialog_msg.dismiss());


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(mDialog_msg.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mDialog_msg.getWindow().setAttributes(lp);
        mDialog_msg.show();
    }

    /**
     * Saves the confirmed account details. The request uses requestModel's server-returned values,
     * the holder name as "impsName", and bankCode from the picker. onSuccess's update branch then
     * opens the document sections.
     */
    private void callAccountVerificationUpdateDetails() {
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
            JSONObject json = new JSONObject();

            json.put("requestId", mobileOnboardRejectRequestListObject.getMobilerequestId());
            json.put("latitude", String.valueOf(gpsTracker.getLatitude()));
            json.put("longitude", String.valueOf(gpsTracker.getLongitude()));
            json.put("bankName", requestModel.getBankName());
            json.put("accountNumber", requestModel.getBankAccountNumber());
            json.put("ifsc", requestModel.getIfsc());
            json.put("bankCode", bankCode);
            json.put("impsName", requestModel.getAccountHolderName());
            json.put("onboardmobileNumber", requestModel.getMobileNumber());
            json.put("uuid", UUID.randomUUID().toString());
            json.put("partnerCode", "AGENTV2");
            json.put("action", "Reject");

            ApiHit.launchApiPOST(json.toString(), ApiCollection.Agent.accountVerificationUpdateDetails.getIntValue(), ApiCollection.Agent.accountVerificationUpdateDetails.getStringValue(), requireActivity(), this, this);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }


    /**
     * Starts a capture only when the rejection record and its onboarding process are present.
     * Otherwise the tap does nothing. The request code passed on is what imageResultListener later
     * switches on.
     */
    private void chooseOption(int type) {
        if (mobileOnboardRejectRequestListObject != null && mobileOnboardRejectRequestListObject.getOnboardingProcess() != null) {
            OnBoardResponseModel responseModel = new OnBoardResponseModel();
            responseModel.setOnboardingProcess(mobileOnboardRejectRequestListObject.getOnboardingProcess());

            AppHelper.callForImage(requireActivity(), showLocationOnImage, imageResultListener,
                    type, activityResultLauncher, null);
        }
    }


    /**
     * Required by RetryInternet. Nothing is retried from this screen.
     */
    @Override
    public void retry() {
    }


    /**
     * Handles multipart replies. The literal "Unable to upload" is shown as an error without
     * parsing. Otherwise the PAN capture reply opens the confirmation dialog, and the resubmission
     * reply is reported under the resubmission title.
     */
    @Override
    public void onOutput(String msg, int fetchingAPI) {
        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }
        AppHelper.touch(requireActivity(), pb);
        Gson gson = new Gson();
        OnBoardResponseModel model = null;
        if (msg != null && !msg.isEmpty()) {
            if (msg.equalsIgnoreCase("Unable to upload")) {
                AppHelper.ShowError(requireActivity(), msg, getResources().getString(R.string.app_name));
            } else {
                if (fetchingAPI == ApiCollection.Agent.mobileonboardCapturePancard.getIntValue()) {
                    OnBoardResponseModel responseModel = null;
                    try {
                        responseModel = gson.fromJson(msg, OnBoardResponseModel.class);
                    } catch (Exception e) {

                    }
                    if (responseModel != null && responseModel.getResponseCode() == 0) {
                        // On success the first entry of the PAN list becomes panNumber, so the
                        // list must hold at least one item.
                        panNumber = responseModel.getPanlistlist().get(0);
                        panConfirmationDialog(responseModel.getResponseDescription());
                    } else {
                        // A failed capture hides the PAN details area before showing the error.
                        ll_pan_details.setVisibility(View.GONE);
                        if (responseModel != null) {
                            AppHelper.ShowError(requireActivity(), responseModel.getResponseDescription(), getResources().getString(R.string.verifi_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.verifi_status));
                        }
                    }
                } else if (fetchingAPI == ApiCollection.Agent.mobileonboardUploadPOA.getIntValue()) {
                    OnBoardResponseModel responseModel = null;
                    try {
                        responseModel = gson.fromJson(msg, OnBoardResponseModel.class);
                    } catch (Exception e) {

                    }
                    if (responseModel != null && responseModel.getResponseCode() == 0) {
                        AppHelper.ShowInfo(requireActivity(), responseModel.getResponseDescription(), getResources().getString(R.string.verifi_status));
                        // Copies the returned first and last name into the response data shared
                        // through OnboardActivity's static accessors, then writes it back.
                        OnBoardResponseModel getOnBoardResponseData = OnboardActivity.getOnBoardResponseData();
                        getOnBoardResponseData.setFisrtName(responseModel.getFisrtName());
                        getOnBoardResponseData.setLastname(responseModel.getLastname());
                        OnboardActivity.setOnBoardResponseData(getOnBoardResponseData);
                        // Continues by clicking btn_submit_continue, which is looked up inside
                        // this fragment's layout.
                        view1.findViewById(R.id.btn_submit_continue).performClick();
                    } else {
                        if (responseModel != null) {
                            AppHelper.ShowError(requireActivity(), responseModel.getResponseDescription(), getResources().getString(R.string.verifi_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.verifi_status));
                        }
                    }
                }

                // A separate if, not else-if. The API codes are compared by value, so one reply
                // still matches at most one branch as long as the codes differ.
                if (fetchingAPI == ApiCollection.Agent.mobileOnboardingReuploadRejectRequestInfo.getIntValue()) {

                    try {
                        model = gson.fromJson(msg, OnBoardResponseModel.class);
                    } catch (Exception e) {

                    }

                    if (model != null && model.getResponseCode() == 0) {

                        // A successful resubmission goes to AppHelper.dialogBack with the reply
                        // text, the same call used when no section is left to fill.
                        AppHelper.dialogBack(model.getResponseDescription(),getResources().getString(R.string.resubmission_status), requireActivity(), R.drawable.appicon);

                    } else {
                        if (model != null) {
                            AppHelper.ShowError(requireActivity(), model.getResponseDescription(), getResources().getString(R.string.resubmission_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.resubmission_status));
                        }
                    }
                }
            }
        }

    }

}
