/*
 * Runs the bank-account step of the onboarding stepper. The user picks a bank through
 * FetchBankList and types an account number and IFSC code. The server verifies the account, and a
 * confirmation dialog shows the returned holder name and details. Confirming posts those details
 * back, after which a geo-tagged passbook photo is captured through ShowLocationOnImage and
 * uploaded as multipart; onOutput handles that reply. Requests and replies share requestModel from
 * OnboardActivity, plus bankCode and passbookImagePath, and each request shows the activity's
 * progressDialog, which its reply handler dismisses.
 */
package com.pelmelor.business.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Compress;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.pelmelor.business.model.OnboardingBankAccountVerificationModel;
import com.fennetec.showlocationonimage.helper.ImageResultListener;
import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BlockingStep so StepperLayout can drive navigation, and GoInterface so
 * UploadUsingMultipart can report its reply back through onOutput.
 */
public class OnboardBankDetailsFragment extends Fragment implements BlockingStep, GoInterface {

    /**
     * Each section is shown or hidden by the verification state rather than by navigation:
     * ll_passbook_upload appears after verification succeeds or when onSelected finds an already
     * verified status.
     */
    LinearLayout ll_acc_verification, ll_verified_name, ll_passbook_upload;
    RadioButton rb_acc_verification, rb_passbook_image;
    AppCompatButton btn_passbook_upload, btn_submit_bank_details, btn_submit_shop_account_details, btn_five_next;
    private TextInputLayout til_bank_name, til_acc_number, til_ifsc_code;
    private TextInputEditText edt_bank_name, edt_acc_number, edt_ifsc_code;
    TextView tv_verified_name_value;
    ImageView iv_passbook_image;
    /**
     * Taken from OnboardActivity in init. The verification reply overwrites its bank fields, and
     * it is handed back with setRequestModelData after a successful passbook upload.
     */
    OnBoardRequestModel requestModel;
    /**
     * Refreshed from OnboardActivity's stored response each time the passbook button is pressed,
     * then passed to AppHelper.callForImage.
     */
    OnBoardResponseModel objResponse;

    private Spinner spnr_shop_state;

    private long mLastClickTime = 0;
    /**
     * Bank id returned by FetchBankList; it stays empty until a bank is picked, and
     * validateBankDetails refuses to verify while it is empty. It is sent as bankId in
     * verification and as bankCode in the update request.
     */
    private String bankCode = "";
    /**
     * Holder name from the latest successful verification reply, used to greet the user once the
     * update call succeeds.
     */
    private String accHolderName;
    private String str_ifscc = ""; //for getting ifsc , returning from FetchBankList.class
    private String str_ifsc_val = "";
    private int state = 0;
    View mView;
    private View pb;

    /**
     * Local path of the captured passbook photo, set by imageResultListener and reset to empty in
     * Edit mode. callUploadPassBookDocuments treats any value shorter than 10 characters as no
     * image.
     */
    private String passbookImagePath;
    File photoFile;
    /**
     * Positional argument array for UploadUsingMultipart; callUploadPassBookDocuments replaces it
     * with a new 8-slot array before each upload.
     */
    private String[] send_str;
    /**
     * A single instance is shared by setGeoImage, callForImage and activityResultLauncher, so a
     * camera result is handled by the same helper that started the capture.
     */
    final ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();
    /**
     * Request code passed to callForImage and compared again in onImageProcessed to recognise the
     * passbook capture.
     */
    private final int PASSBOOK_IMAGE = 916;

    /**
     * Callback for ApiInterface
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {

        // Dispatches on the method id to one of three reply parsers. Each reply carries an outer
        // response code and an inner object with its own code, and only when both are 0 does the
        // success path run.
        @Override
        public void onSuccess(String data, int method) {
            // The reply can arrive after the fragment has been detached, and requireActivity would
            // then throw, so the reply is dropped instead.
            if (!isAdded()) {
                return;
            }
            if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            // A null or empty body skips all parsing and falls to the final else, which shows the
            // raw data with the method id plus "Error" as the title.
            if (getActivity() != null && data != null && !data.isEmpty()) {
                // Reply to callOnBoardVerifyBankDetails.
                if (method == ApiCollection.Agent.mobileonboardAccountVerification.getIntValue()) {
                    OnboardingBankAccountVerificationModel model = null;
                    Gson gson = new Gson();
                    try {
                        // A parse failure leaves model null, which ends in the generic "Some error
                        // occurred." message.
                        model = gson.fromJson(data, OnboardingBankAccountVerificationModel.class);
                    } catch (Exception e) {
                        //
                    }

                    if (model != null && model.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.account_verification));
                    } else {
                        if (model != null && model.getResponseCode() == 0) {
                            OnboardingBankAccountVerificationModel.BankAccVerificationObj obj = model.getResponseObject();
                            // On success, the bank name, account number and IFSC are copied from
                            // the server reply into requestModel, replacing what was typed, so the
                            // dialog and the later update call use the values the server
                            // confirmed.
                            if (obj != null && obj.getResponseCode() == 0) {
                                requestModel.setAccountHolderName(obj.getAccountHolderName());
                                accHolderName = obj.getAccountHolderName();
                                requestModel.setBankName(obj.getBankName());
                                requestModel.setBankAccountNumber(obj.getBankAccountNumber());
                                requestModel.setIfsc(obj.getIfsc());
                                // Nothing is saved yet; the update request is sent only if the
                                // user presses confirm in this dialog.
                                accountConfirmationDialog();
                            } else {
                                if (obj != null) {
                                    AppHelper.ShowError(requireActivity(), obj.getResponseDescription(), requireActivity().getResources().getString(R.string.account_verification));
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.account_verification));
                                }
                            }
                        } else {
                            if (model != null) {
                                AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.account_verification));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.account_verification));
                            }

                        }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                } else if (method == ApiCollection.Agent.accountVerificationUpdateDetails.getIntValue()) {
                    // Reply to callAccountVerificationUpdateDetails, which is reached only from
                    // the dialog's confirm button.
                    OnBoardProcessModel resModel = null;
                    Gson gson = new Gson();
                    try {
                        resModel = gson.fromJson(data, OnBoardProcessModel.class);
                    } catch (Exception e) {
                    }

                    if (resModel != null && resModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), resModel.getResponseDescription(), requireActivity().getResources().getString(R.string.account_verification));
                    } else {
                        if (resModel != null && resModel.getResponseCode() == 0) {
                            // This local shadows the objResponse field, so the field is left as it
                            // was.
                            OnBoardResponseModel objResponse = resModel.onBoardResponseObj;
                            // The status becomes ACCOUNTVERIFIED only once the inner code is 0.
                            if (objResponse != null && objResponse.getResponseCode() == 0) {
                                OnboardActivity.setOnBoardStatus("ACCOUNTVERIFIED");
                                // Locks the verified inputs and swaps the submit button for the
                                // passbook upload section, which moves the user on to the photo
                                // step.
                                til_bank_name.setEnabled(false);
                                til_acc_number.setEnabled(false);
                                til_ifsc_code.setEnabled(false);
                                btn_submit_bank_details.setVisibility(View.GONE);
                                ll_passbook_upload.setVisibility(View.VISIBLE);
                                btn_passbook_upload.setVisibility(View.VISIBLE);
                                AppHelper.ShowInfo(requireActivity(), "Dear " + accHolderName + ",\nYour account verification details updated successfully.", requireActivity().getResources().getString(R.string.account_verification));
                            } else {
                                if (objResponse != null) {
                                    AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.account_verification));
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.account_verification));
                                }
                            }
                        } else {
                            if (resModel != null) {
                                AppHelper.ShowError(requireActivity(), resModel.getResponseDescription(), requireActivity().getResources().getString(R.string.send_otp));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_otp));
                            }
                        }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                } else if (method == ApiCollection.Agent.getMobileOnboardingImages.getIntValue()) {
                    // Reply to callImageRequest, which fetches an already uploaded passbook.
                    OnBoardProcessModel resModel = null;
                    Gson gson = new Gson();
                    try {
                        resModel = gson.fromJson(data, OnBoardProcessModel.class);
                    } catch (Exception e) {
                        //
                    }

                    if (resModel != null && resModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), resModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (resModel != null && resModel.getResponseCode() == 0) {
                            OnBoardResponseModel model = resModel.onBoardResponseObj;
                            if (model != null && model.getResponseCode() == 0) {
                                // The image arrives as a Base64 string in keyvalue and is decoded
                                // to raw bytes for Glide. A null keyvalue with a success code
                                // leaves the image view as it was, with no message.
                                if (model.getKeyvalue() != null) {
                                    AppHelper.showLogs("Set PASSBOOK Image");
                                    byte[] byteArrray = Base64.decode(model.getKeyvalue(), Base64.DEFAULT);
                                    Glide.with(requireActivity()).load(byteArrray).into(iv_passbook_image);
                                    iv_passbook_image.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (model != null) {
                                    AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                                }
                            }
                        } else {
                            if (resModel != null) {
                                AppHelper.ShowError(requireActivity(), resModel.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                            }
                        }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                }
            } else {
                AppHelper.ShowError(requireActivity(), data, method + "Error");
            }
        }

        /**
         * Failure
         *
         * @param data   : ResponseBody
         * @param method : Api Method
         */
        @Override
        public void onFail(String data, int method) {
            // Failure handling mirrors onSuccess: it does nothing when detached, otherwise it
            // closes the dialog and shows the body as the error text.
            if (isAdded()) {
                if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                }
                if (getActivity() != null) {
                    AppHelper.ShowError(requireActivity(), data, requireActivity().getResources().getString(R.string.failed));
                }
            }
        }
    };
    /**
     * No-op retry handler passed with every ApiHit call.
     */
    private final RetryInternet retryInternet = () -> {

    };

    /**
     * The activity's dialog may still be open from the previous step, so it is closed here. The
     * geo-stamp helper is configured before init, which can wire listeners that use it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboard_bank_details, container, false);
        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        AppHelper.setGeoImage(requireActivity(), showLocationOnImage, true);
        init(view);
        return view;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init(View view) {
        // Views must be bound before listeners are attached. requestModel is read last, but
        // listeners read it only when they fire, so that order is enough.
        initView(view);
        initMember();
        initListener();
        requestModel = ((OnboardActivity) requireActivity()).getRequestModelData();
    }

    private void initView(View view) {
        mView = view;
        pb = view.findViewById(R.id.pb);
        ll_acc_verification = view.findViewById(R.id.ll_acc_verification);
        ll_verified_name = view.findViewById(R.id.ll_verified_name);
        ll_passbook_upload = view.findViewById(R.id.ll_passbook_upload);

        til_bank_name = view.findViewById(R.id.til_bank_name);
        edt_bank_name = view.findViewById(R.id.edt_bank_name);
        til_acc_number = view.findViewById(R.id.til_acc_number);
        edt_acc_number = view.findViewById(R.id.edt_acc_number);
        til_ifsc_code = view.findViewById(R.id.til_ifsc);
        edt_ifsc_code = view.findViewById(R.id.edt_ifsc_code);
        tv_verified_name_value = view.findViewById(R.id.tv_verified_name_value);
        btn_passbook_upload = view.findViewById(R.id.btn_passbook_upload);
        iv_passbook_image = view.findViewById(R.id.iv_passbook_image);
        btn_submit_bank_details = view.findViewById(R.id.btn_submit_bank_details);
        btn_submit_shop_account_details = view.findViewById(R.id.btn_submit_shop_account_details);
        btn_five_next = view.findViewById(R.id.btn_five_next);
    }

    private void initListener() {
        // Not focusable, so a tap opens the bank list instead of the keyboard; the chosen name is
        // written back by veriResultLaunch.
        edt_bank_name.setFocusable(false);
        edt_bank_name.setOnClickListener(v -> {
            // The "Veri" type extra is passed to FetchBankList, whose result comes back through
            // veriResultLaunch.
            veriResultLaunch.launch(new Intent(requireActivity(), FetchBankList.class).putExtra("type", "Veri"));
            AppHelper.newActAnim(requireActivity());
        });

        btn_submit_bank_details.setOnClickListener(v -> {
            callOnBoardVerifyBankDetails();
        });

        btn_passbook_upload.setOnClickListener(v -> {
            // objResponse is refreshed from the activity's static store just before capture
            // starts, so callForImage gets the current onboarding response.
            objResponse = OnboardActivity.getOnBoardResponseData();
            AppHelper.callForImage(requireActivity(), showLocationOnImage, imageResultListener, PASSBOOK_IMAGE, activityResultLauncher, objResponse);
        });

        btn_submit_shop_account_details.setOnClickListener(v -> {
            callUploadPassBookDocuments();
        });

        btn_five_next.setOnClickListener(v -> {
            // Forwards to the activity's own continue button, so the activity rather than this
            // fragment performs the step change.
            requireActivity().findViewById(R.id.btn_submit_continue).performClick();
        });
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        callback.complete();
    }

    @Override
    public void onError(VerificationError error) {
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");
        if (!((OnboardActivity) requireActivity()).getShopBankDetailsAction().equalsIgnoreCase("Edit")) {
            callback.goToPrevStep();
        }
    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onSelected() {
        OnBoardResponseModel onBoardResponseData = OnboardActivity.getOnBoardResponseData();
        if (onBoardResponseData != null) {
            // Bank name, account number and IFSC are each prefilled and locked only when the
            // stored value is non-null, non-empty and not the literal text "null". For example, a
            // bank name of "null" leaves the field editable and blank.
            if (onBoardResponseData.getBankName() != null && !onBoardResponseData.getBankName().isEmpty() &&
                    !onBoardResponseData.getBankName().equalsIgnoreCase("null")) {
                edt_bank_name.setText(onBoardResponseData.getBankName());
                edt_bank_name.setEnabled(false);
            }

            if (onBoardResponseData.getBankaccountNumber() != null && !onBoardResponseData.getBankaccountNumber().isEmpty() &&
                    !onBoardResponseData.getBankaccountNumber().equalsIgnoreCase("null")) {
                edt_acc_number.setText(onBoardResponseData.getBankaccountNumber());
                edt_acc_number.setEnabled(false);
            }

            if (onBoardResponseData.getIfsc() != null && !onBoardResponseData.getIfsc().isEmpty() &&
                    !onBoardResponseData.getIfsc().equalsIgnoreCase("null")) {
                edt_ifsc_code.setText(onBoardResponseData.getIfsc());
                edt_ifsc_code.setEnabled(false);
            }

            tv_verified_name_value.setText(onBoardResponseData.getBankVerifiedName());

            // An uploaded passbook key is fetched from the server only outside Edit mode; the Edit
            // block below hides that section anyway.
            if (onBoardResponseData.getBankdocImg() != null && !onBoardResponseData.getBankdocImg().isEmpty()) {
                if (!((OnboardActivity) requireActivity()).getShopBankDetailsAction().equalsIgnoreCase("Edit")) {
                    callImageRequest(onBoardResponseData.getBankdocImg(), "PASSBOOK");
                }
            }


            // Any of these statuses means the account is already verified. The submit and capture
            // buttons are hidden, and the verified name, the passbook section and the next button
            // are shown.
            if (onBoardResponseData.getStatus() != null && (onBoardResponseData.getStatus().equalsIgnoreCase("ACCOUNTVERIFIED")
                    || onBoardResponseData.getStatus().equalsIgnoreCase("ACCOUNTDOCCAPTURED") || onBoardResponseData.getStatus().equalsIgnoreCase("INFOCAPTURED")
                    || onBoardResponseData.getStatus().equalsIgnoreCase("PAYMENTCAPTURED") || onBoardResponseData.getStatus().equalsIgnoreCase("AGENTCREATED"))) {

                btn_submit_bank_details.setVisibility(View.GONE);
                btn_passbook_upload.setVisibility(View.GONE);
                ll_verified_name.setVisibility(View.VISIBLE);
                btn_submit_shop_account_details.setVisibility(View.GONE);
                btn_five_next.setVisibility(View.VISIBLE);
                ll_passbook_upload.setVisibility(View.VISIBLE);

            }

            // Runs last so it overrides the status block above. It clears the bank name, unlocks
            // all three fields, drops any captured passbook path and brings back the submit
            // button, so the whole verification is repeated.
            if (((OnboardActivity) requireActivity()).getShopBankDetailsAction().equalsIgnoreCase("Edit")) {
                edt_bank_name.setText("");
                edt_bank_name.setEnabled(true);
                edt_acc_number.setEnabled(true);
                edt_ifsc_code.setEnabled(true);
                passbookImagePath = "";
                ll_passbook_upload.setVisibility(View.GONE);
                btn_submit_bank_details.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started. It reads the id, ifsc and name extras returned by FetchBankList.
     */
    final ActivityResultLauncher<Intent> veriResultLaunch = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            bankCode = data.getStringExtra("id");
                            try {
                                str_ifscc = data.getStringExtra("ifsc");
                            } catch (Exception e) {
                                AppHelper.showLogs(e.getMessage());
                            }
                            edt_bank_name.setText(data.getStringExtra("name"));
                            // A non-empty IFSC field is replaced only when it does not start with
                            // the returned code. For example, typed "ABCD0001234" with returned
                            // "ABCD" is kept, while returned "WXYZ" replaces the field with
                            // "WXYZ". An empty field is filled whenever a code is returned.
                            if (Objects.requireNonNull(edt_ifsc_code.getText()).length() > 0) {
                                if (str_ifscc != null && !str_ifscc.equalsIgnoreCase("")
                                        && !edt_ifsc_code.getText().toString().startsWith(str_ifscc)) {
                                    edt_ifsc_code.setText(data.getStringExtra("ifsc"));
                                }
                            } else {
                                if (str_ifscc != null && !str_ifscc.equalsIgnoreCase("")) {
                                    edt_ifsc_code.setText(data.getStringExtra("ifsc"));
                                }
                            }
                            // Moves the cursor to the end so the user can complete a prefilled
                            // code.
                            edt_ifsc_code.setSelection(edt_ifsc_code.getText().length());
                            edt_ifsc_code.setEnabled(true);

                        }
                    }
                }
            });

    /**
     * Same capture call as the passbook button, but with a caller-chosen request code and the
     * current objResponse without refreshing it.
     */
    private void chooseOption(int CaptureImage) {
        AppHelper.callForImage(requireActivity(), showLocationOnImage, imageResultListener, CaptureImage, activityResultLauncher, objResponse);
    }

    /**
     * Validates the inputs and then posts the bank details for verification; the reply lands in
     * onSuccess under mobileonboardAccountVerification. The dialog is closed before show so that
     * repeated taps do not stack it.
     */
    private void callOnBoardVerifyBankDetails() {
        try {
            if (validateBankDetails()) {
                if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                }
                ((OnboardActivity) requireActivity()).progressDialog.show();
                JSONObject jobj = new JSONObject();
                jobj.put("requestId", requestModel.getRequestId());
                jobj.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
                jobj.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
                jobj.put("bankId", bankCode);
                jobj.put("accountNumber", Objects.requireNonNull(edt_acc_number.getText()).toString());
                jobj.put("ifscCode", edt_ifsc_code.getText());
                jobj.put("onboardmobileNumber", requestModel.getMobileNumber());
                // A new UUID is generated for every request.
                jobj.put("uuid", UUID.randomUUID().toString());
                jobj.put("partnerCode", "AGENTV2");
                // The activity's action, such as "Edit", is sent so the server can tell a fresh
                // entry from an edit.
                jobj.put("action", ((OnboardActivity) requireActivity()).getShopBankDetailsAction());
                ApiHit.launchApiPOST(jobj.toString(), ApiCollection.Agent.mobileonboardAccountVerification.getIntValue(), ApiCollection.Agent.mobileonboardAccountVerification.getStringValue(), requireActivity(), this.apiHitInterface, this.retryInternet);
            }
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Posts the server-confirmed values held in requestModel, not the edit texts, along with the
     * holder name as impsName. The reply is handled in onSuccess under
     * accountVerificationUpdateDetails.
     */
    private void callAccountVerificationUpdateDetails() {
        try {
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();
            JSONObject jobj = new JSONObject();
            jobj.put("requestId", requestModel.getRequestId());
            jobj.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            jobj.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            jobj.put("bankName", requestModel.getBankName());
            jobj.put("accountNumber", requestModel.getBankAccountNumber());
            jobj.put("ifsc", requestModel.getIfsc());
            jobj.put("bankCode", bankCode);
            jobj.put("impsName", requestModel.getAccountHolderName());
            jobj.put("onboardmobileNumber", requestModel.getMobileNumber());
            jobj.put("uuid", UUID.randomUUID().toString());
            jobj.put("partnerCode", "AGENTV2");
            jobj.put("action", ((OnboardActivity) requireActivity()).getShopBankDetailsAction());
            ApiHit.launchApiPOST(jobj.toString(), ApiCollection.Agent.accountVerificationUpdateDetails.getIntValue(), ApiCollection.Agent.accountVerificationUpdateDetails.getStringValue(), requireActivity(), this.apiHitInterface, this.retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Creates a uniquely named JPEG in the app's external pictures directory; File.createTempFile
     * adds a random number between the timestamped prefix and the .jpg suffix. If
     * getExternalFilesDir returns null, createTempFile falls back to the system temp directory.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        @SuppressWarnings("unused")
        String mCurrPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Sends every camera or gallery result to the shared ShowLocationOnImage on the UI thread, so
     * the result is processed by the helper that started the capture.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> requireActivity().runOnUiThread(() ->  showLocationOnImage.handleActivityResult(requireActivity(), result.getResultCode(), result.getData())));


    /**
     * Builds an image-capture intent whose output goes to a new file exposed through FileProvider.
     * The authority string must match a provider declared in the app manifest, or getUriForFile
     * throws. A failure to create the file is rethrown as an unchecked exception.
     */
    private void callLaunchCamera() {
        send_str = new String[6];
        String paths = AppHelper.createTempFile();
        Compress compress = new Compress(requireActivity(), paths);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            photoFile = createImageFile();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        Uri photoURI = null;
        if (photoFile != null) {
            photoURI = FileProvider.getUriForFile(requireActivity(), requireActivity().getApplicationContext().getPackageName() + ".Utils.GenericFileProvider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        }
    }

    /**
     * Checks the bank first with a toast, then the account number and then the IFSC through
     * AppHelper.isAValidName. Because the checks short-circuit, only the first failing field
     * reports.
     */
    private boolean validateBankDetails() {
        if (bankCode == null || bankCode.isEmpty()) {
            Toast.makeText(requireActivity(), "Please select Bank", Toast.LENGTH_SHORT).show();
            return false;
        } else return AppHelper.isAValidName(til_acc_number, Objects.requireNonNull(edt_acc_number.getText()).toString(), "Please enter Bank Account Number") &&
                AppHelper.isAValidName(til_ifsc_code, Objects.requireNonNull(edt_ifsc_code.getText()).toString(), "Please enter IFSC Code");
    }


    private void callUploadPassBookDocuments() {

        // An empty path, such as after the Edit-mode reset, or the text "null" that String.format
        // gives for a null path, is shorter than 10 characters, so the user is asked to capture
        // the image first.
        if (passbookImagePath == null || passbookImagePath.length() < 10) {
            AppHelper.ShowInfo(requireActivity(), "Please upload passbook image", "Alert");
            return;
        }

        if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        }
        ((OnboardActivity) requireActivity()).progressDialog.show();

        // Recorded in requestModel, which is passed back to OnboardActivity only after the upload
        // succeeds.
        requestModel.setShopVerificationType("PassBook");
        requestModel.setPassBookImage(passbookImagePath);

        // Slot layout is 0 the method id as text (onOutput matches it as the status), 1 request
        // id, 2 document type, 3 a fresh UUID, 4 image path, 5 latitude, 6 longitude, 7 the action
        // in Edit mode, otherwise null.
        send_str = new String[8];
        send_str[0] = String.valueOf(ApiCollection.Agent.uploadAccountDocument.getIntValue());
        send_str[1] = requestModel.getRequestId();
        send_str[2] = "PassBook";
        send_str[3] = UUID.randomUUID().toString();
        send_str[4] = passbookImagePath;
        send_str[5] = String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude());
        send_str[6] = String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude());

        //Edit Mode
        if (((OnboardActivity) requireActivity()).getShopBankDetailsAction().equalsIgnoreCase("Edit")) {
            send_str[7] = ((OnboardActivity) requireActivity()).getShopBankDetailsAction();
        } else {
            send_str[7] = null;
        }

        AppHelper.showLogs(String.valueOf(ApiCollection.Agent.uploadAccountDocument.getIntValue()) + " Request Parameters " + new Gson().toJson(send_str));
        // This fragment is passed as the GoInterface, so the upload reply arrives in onOutput.
        new UploadUsingMultipart(send_str, requireActivity(), this);

    }

    /**
     * Asks the server for a stored onboarding image by key; the reply is handled in onSuccess
     * under getMobileOnboardingImages, which decodes it into iv_passbook_image.
     */
    private void callImageRequest(String keyName, String imageType) {
        try {
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();
            JSONObject jobj = new JSONObject();
            jobj.put("requestId", requestModel.getRequestId());
            jobj.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            jobj.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            jobj.put("onboardmobileNumber", requestModel.getMobileNumber());
            jobj.put("keyName", keyName);
            jobj.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(jobj.toString(), ApiCollection.Agent.getMobileOnboardingImages.getIntValue(), ApiCollection.Agent.getMobileOnboardingImages.getStringValue(), requireActivity(), this.apiHitInterface, this.retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    @Override
    public void onOutput(String response, int status) {
        // Dropped when detached, for the same reason as in onSuccess: requireActivity would throw.
        if (!isAdded()) {
            return;
        }
        AppHelper.touch(requireActivity(), pb);
        if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        }

        OnBoardResponseModel model = null;

        Gson gson = new Gson();
        if (getActivity() != null && response != null && !response.isEmpty()) {
            // The literal "Unable to upload" is checked before any parsing and shown as is.
            if (response.equalsIgnoreCase("Unable to upload")) {
                AppHelper.ShowError(requireActivity(), response, getResources().getString(R.string.app_name));
            } else if (status == ApiCollection.Agent.uploadAccountDocument.getIntValue()) {
                try {
                    model = gson.fromJson(response, OnBoardResponseModel.class);
                } catch (Exception e) {
                }
                // On success, the status is set to ACCOUNTDOCCAPTURED and requestModel is saved in
                // the activity before the continue click, so the next step sees the passbook
                // fields.
                if (model != null && model.getResponseCode() == 0) {
                    AppHelper.ShowInfo(requireActivity(), "Bank passbook uploaded successfully. ", requireActivity().getResources().getString(R.string.passbook_image));
                    OnboardActivity.setOnBoardStatus("ACCOUNTDOCCAPTURED");
                    btn_five_next.setVisibility(View.VISIBLE);
                    ((OnboardActivity) requireActivity()).setRequestModelData(requestModel);

                    getActivity().findViewById(R.id.btn_submit_continue).performClick();
                } else {
                    if (model != null) {
                        AppHelper.ShowError(requireActivity(), model.getResponseDescription(), requireActivity().getResources().getString(R.string.shop_image));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.shop_image));
                    }
                }
            }
        }
    }

    /**
     * Only the PASSBOOK_IMAGE request code is handled. A capture shows the preview and the upload
     * button, and hides next so the user must upload before moving on.
     */
    final ImageResultListener imageResultListener = new ImageResultListener() {
        @Override
        public void onImageProcessed(String path, int requestCode) {
            if (requestCode == PASSBOOK_IMAGE) {
                Glide.with(requireActivity()).load(AppHelper.getImageDrawable(path, requireActivity())).into(iv_passbook_image);
                iv_passbook_image.setVisibility(View.VISIBLE);
                btn_submit_shop_account_details.setVisibility(View.VISIBLE);
                btn_five_next.setVisibility(View.GONE);
                // String.format turns a null path into the text "null", which
                // callUploadPassBookDocuments then rejects by its length check.
                passbookImagePath = String.format("%s", path);
            }
        }

        @Override
        public void onError(String message, int requestCode) {
            // Shown for any request code, since capture here has a single purpose.
            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.shop_image));
        }
    };

    /**
     * Non-cancelable, so only confirm or cancel closes it. Confirm starts the update request
     * before closing. Cancel only closes, which leaves the fields editable so the user can verify
     * again.
     */
    void accountConfirmationDialog() {

        Dialog showDialog = new Dialog(requireActivity());
        // The title must be removed before setContentView, because window features cannot be
        // requested after content is set.
        showDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        showDialog.setCancelable(false);
        showDialog.setContentView(R.layout.dialog_onboard_bank_confirmation);
        TextView tv_txt_title = showDialog.findViewById(R.id.txt_title);
        TextView tv_txt_account_holder_val = showDialog.findViewById(R.id.txt_account_holder_val);
        TextView tv_txt_bank_name_val = showDialog.findViewById(R.id.txt_bank_name_val);
        TextView tv_txt_acc_no_val = showDialog.findViewById(R.id.txt_acc_no_val);
        TextView tv_txt_ifsc_val = showDialog.findViewById(R.id.txt_ifsc_val);
        Button btn_confirm = showDialog.findViewById(R.id.btn_confirm);
        Button btn_cancel = showDialog.findViewById(R.id.btn_cancel);

        tv_txt_account_holder_val.setText(requestModel.getAccountHolderName());
        tv_txt_bank_name_val.setText(requestModel.getBankName());
        tv_txt_acc_no_val.setText(requestModel.getBankAccountNumber());
        tv_txt_ifsc_val.setText(requestModel.getIfsc());

        btn_confirm.setOnClickListener(v -> {
            callAccountVerificationUpdateDetails();
            showDialog.dismiss();
        });

        btn_cancel.setOnClickListener(v -> {
            showDialog.dismiss();
        });

        // The window's current attributes are copied so that only the width changes, making the
        // dialog span the full screen width.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(Objects.requireNonNull(showDialog.getWindow()).getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        showDialog.getWindow().setAttributes(params);
        showDialog.show();
    }


    private void initMember() {
    }
}
