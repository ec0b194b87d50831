/*
 * Looks up and registers money-transfer senders, and onboards customers with Aadhaar OTP or
 * biometric eKYC followed by PAN KYC when the host SenderActivity has isPPI set. Typing a
 * ten-digit mobile number starts a lookup. Every server reply arrives in
 * apiHitInterface.onSuccess, which switches on the API id and then reveals the next form section,
 * opens a dialog, or builds a Bundle that the host receives through ButtonClicked.passData.
 * Biometric capture runs through two activity-result launchers; their callbacks store the PID XML
 * in pidData and then either click register again or, in the PPI biometric route, send the consent
 * acceptance. Steps share state through fields such as transactionType, pidData, selected_device,
 * where and the static digiKhataPPIReqModel, so the PPI lookup must run before any PPI request
 * that reads that model.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.ConsentLanguageAcceptModel;
import com.pelmelor.business.model.ConsentLanguageModel;
import com.pelmelor.business.model.DigiKhataCustomerDetailsModel;
import com.pelmelor.business.model.DigiKhataKycCompleteResponseModel;
import com.pelmelor.business.model.DigiKhataPPIReqModel;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.model.ResendOtp;
import com.pelmelor.business.model.SenderDetailModel;
import com.pelmelor.business.model.SenderDetailsAgent;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.modelmapper.ModelMapper;

public class SenderRegFragment extends Fragment implements View.OnClickListener {

    /**
     * Progress overlay of this instance's view, bound by init.
     */
    private View pb;
    private Button btn_register, btn_submit, btn_resendOtp, btn_go, btn_submit_aadhar_send_otp, btn_submit_aadhar_otp, btn_submit_pancard, btn_update_sender_name;
    /**
     * Each device radio button maps, in onClick, to one entry of Constants.deviceModelHashMapList.
     * rdbtn_mantra_iris gets no click listener in setClicks and has no case in onClick. rb_otp and
     * rb_bio choose between the OTP route and the biometric route in the PPI Aadhaar eKYC step.
     */
    private RadioButton rdbtn_neft, rdbtn_imps, rdbtn_mantra_iris, rdbtn_evolute_l1, rdbtn_morpho, rdbtn_morpho_l1, rdbtn_startek, rdbtn_startek_l1,
            rdbtn_secugen, rdbtn_precision, rdbtn_precision_l1, rdbtn_evolute, rdbtn_mantra, rdbtn_mantra_l, rdbtn_face, rdbtn_aratek_l1, rb_otp, rb_bio;
    private TextInputEditText edt_mob, edt_name, edt_aadhar, edt_aadhar_ppi, edt_aadhar_otp, edt_pinc, edt_otp_ppi, edt_aadhar_otp_ppi, edt_pancard_ppi;
    private TextInputLayout tmob, tname, tpin, t_aadhar_ppi, t_aadhar_otp_ppi, t_pancard_ppi, t_aadhar, t_aadhar_otp, totp_ppi;
    private TextView tv_selected_device_name, tv_ppi_title;
    /**
     * transactionType holds the server code chosen by setTransactionType. pidData holds the raw
     * PID XML from the last capture, and "-" means no capture is held; getPid launches a capture
     * only while it is "-". selected_device is the package of the capture app picked in onClick
     * and stays empty until a device is picked. responseXml is the PID options XML handed to that
     * app.
     */
    private String transactionType = "", pidData = "", selected_device = "", responseXml = "";
    private Context mContext = null;
    private Activity activity;
    private LinearLayout lnr_info, lnr_user_details, ll_update_sender_name, lnr_info_basic, lnr_pancard_info_ppi, lnr_aadhar_info_ppi, lnr_aadhaar_fingerprint;
    private CheckBox check_accept;
    private ButtonClicked buttonClicked;
    private SenderDetailsAgent detail;
    /**
     * Tells retryInternet which request to repeat. It is 0 after a lookup (checkSenderDetail or
     * checkCustomerDetailforPPI) and becomes 1 once the register handler starts a registration
     * POST.
     */
    private int where = 0;
    /**
     * Read from the fragment arguments in onCreateView. They select the Aadhaar-plus-biometric
     * registration layout, the extra fields in the registerSender body, the register-button
     * enabling in checkNewRegister and the transaction type codes.
     */
    private boolean isAirtel = false, isFino = false;
    /**
     * Stays true until the first register click, which draws a fresh uuid once. Later clicks keep
     * that value unless checkSenderDetail, checkCustomerDetailforPPI or a successful
     * getSenderDetails reply replaces it.
     */
    private boolean notmade = true;
    /**
     * Request id sent in the getSenderDetails and oldregisterSender bodies. The other requests
     * each build their own UUID locally.
     */
    String uuid = UUID.randomUUID().toString();
    /**
     * Kept from the update-name sheet because the updateExistingSenderName reply rebuilds the full
     * name from these two fields.
     */
    private String firstName, lastName;
    private RadioGroup rg_kyc_type;
    /**
     * Consent language spinner of this instance's view, bound by init.
     */
    private Spinner spnr_consent_language;
    private ImageView img_cross;
    /**
     * The Aadhaar formatter currently attached to edt_aadhar. Each layout step removes it before
     * adding a new one, so only one formatter edits the field at a time.
     */
    private TextWatcher aadharWatcher;

    /**
     * Request body for every PPI call. checkCustomerDetailforPPI builds it, and later steps update
     * it in place (name, pincode, OTP, Aadhaar, PAN, uuid). It is static, so every instance of
     * this fragment shares it, and it stays null until that lookup has run.
     */
    static DigiKhataPPIReqModel digiKhataPPIReqModel;

    /**
     * Single callback for every request this fragment sends. onSuccess branches on apiId, parses
     * the body with Gson into the model for that API and moves the UI forward; onFail shows the
     * server text in an error dialog.
     */
    final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int apiId) {
            // A null or empty body returns here, before the overlay-release call at the end of
            // this method.
            if (result == null || result.isEmpty()) {
                return;
            }
            // Either reference is enough to continue. onDetach clears both, so a reply that
            // arrives after detach skips every branch below.
            if (activity != null || mContext != null) {
                if (apiId == ApiCollection.Agent.getSenderDetails.getIntValue()) {
                    SenderDetailsAgent.SenderObj senderObj;
                    Gson gson = new Gson();
                    detail = gson.fromJson(result, SenderDetailsAgent.class);
                    // getResponseObject gives the sender status. Name and pincode are copied into
                    // the form only when AppHelper.checkvalue does not map them to "-", so blank
                    // server values leave the fields as typed.
                    senderObj = detail.getResponseObject();
                    // -1005: sender is not registered yet
                    if (senderObj.getResponseCode() == -1005) {
                        if (!AppHelper.checkvalue(senderObj.getSenderName()).equals("-")) {
                            edt_name.setText(senderObj.getSenderName());
                        }
                        if (!AppHelper.checkvalue(senderObj.getPincode()).equals("-")) {
                            edt_pinc.setText(senderObj.getPincode());
                        }
                        registerSender_ui();
                    } else if (senderObj.getResponseCode() == 0) {
                        // A registered sender gets a fresh uuid for the follow-up request. With
                        // additional limit available, the sender is posted again to
                        // oldregisterSender using the server name and pincode. Otherwise the name
                        // is stored and proceedToGo hands off with where 2.
                        uuid = UUID.randomUUID().toString();
                        if (senderObj.isAdditionalLimitAvailable()) {

                            Bundle bundle = new Bundle();
                            bundle.putInt("where", 1);
                            bundle.putBoolean("skip", true);
                            bundle.putString("additionalRegistrationData", "");
                            bundle.putString("senderMobileNumber", edt_mob.getText().toString());
                            bundle.putString("senderName", senderObj.getSenderName());
                            bundle.putString("transactionType", transactionType);
                            bundle.putBoolean("mobile_verified", Boolean.parseBoolean(senderObj.getSenderMobileNumber()));
                            bundle.putString("aadharNumber", (edt_aadhar.getText()).toString().replaceAll("-", ""));
                            bundle.putString("bioPid", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                            SharedPref.setData(activity, "sendername", senderObj.getSenderName());
                            SharedPref.setData(activity, "typetype", transactionType);
                            try {
                                JSONObject object = new JSONObject();
                                object.put("senderMobileNumber", edt_mob.getText().toString());
                                object.put("senderName", senderObj.getSenderName());
                                try {
                                    object.put("senderPinCode", senderObj.getPincode());
                                } catch (Exception e) {
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                    // If adding the server pincode throws, the request still goes
                                    // out with this fixed senderPinCode value.
                                    object.put("senderPinCode", "111111");
                                    AppHelper.showLogs(e.getMessage());
                                }
                                object.put("transactionType", transactionType);
                                object.put("uuid", uuid);

                                // The overlay blocks touches until a reply comes back. The release
                                // call at the end of onSuccess, or the one in onFail, frees the
                                // screen again.
                                AppHelper.donttouch(requireActivity(), pb);
                                ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.oldregisterSender.getIntValue(), ApiCollection.Agent.oldregisterSender.getStringValue(),
                                        activity, apiHitInterface, retryInternet);
                            } catch (JSONException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                AppHelper.showLogs(e.getMessage());
                            }
                        } else {
                            SharedPref.setData(activity, "sendername", senderObj.getSenderName());
                            // Reads the name back from preferences right after storing it, so the
                            // String overload of proceedToGo stores it again together with the
                            // mobile.
                            proceedToGo(SharedPref.getData(activity, "sendername"));
                        }
                    } else {
                        AppHelper.ShowInfo(activity, senderObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));
                    }
                } else if (apiId == ApiCollection.Agent.oldregisterSender.getIntValue()) {
                    // Reply to oldregisterSender. Success forwards the registration data with skip
                    // true. -1001 shows the message and reopens the registration form. Any other
                    // code only shows the message.
                    ResendOtp resendOtp;
                    resendOtp = new Gson().fromJson(result, ResendOtp.class);
                    ResendOtp.ResendObj resendObj = resendOtp.getResendObj();

                    // The bundle carries the Aadhaar number without dashes and the capture
                    // Base64-encoded with NO_WRAP. When no capture was taken, pidData is "-", and
                    // bioPid is the Base64 form of that one character.
                    if (resendObj.getResponseCode() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("where", 1);
                        bundle.putBoolean("skip", true);
                        bundle.putString("additionalRegistrationData", resendObj.getAdditionalRegistrationData());
                        bundle.putString("senderMobileNumber", (edt_mob.getText()).toString());
                        bundle.putString("transactionType", transactionType);
                        // mobile_verified is read from detail, so this branch depends on the
                        // getSenderDetails reply having been parsed earlier in the same fragment.
                        bundle.putBoolean("mobile_verified", detail.getResponseObject().isMobileVerified());
                        bundle.putString("aadharNumber", (edt_aadhar.getText()).toString().replaceAll("-", ""));
                        bundle.putString("bioPid", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                        SharedPref.setData(activity, "typetype", transactionType);
                        // The host reads where 1 and skip from this bundle to decide how to
                        // continue after registration.
                        buttonClicked.passData(bundle);

                    } else if (resendObj.getResponseCode() == -1001) {
                        AppHelper.ShowInfo(activity, resendObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));
                        // Reopens the new-sender form so the agent can correct the fields and
                        // submit again.
                        registerSender_ui();

                    } else
                        AppHelper.ShowInfo(activity, resendObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));

                } else if (apiId == ApiCollection.Agent.registerSender.getIntValue() || apiId == ApiCollection.Agent.sorCustomerCreationEKYCRequest.getIntValue()) {
                    // Replies to a new registration, from either the standard or the eKYC creation
                    // request. The handling matches the oldregisterSender branch except that skip
                    // is false in the bundle.
                    ResendOtp resendOtp;
                    resendOtp = new Gson().fromJson(result, ResendOtp.class);
                    ResendOtp.ResendObj resendObj = resendOtp.getResendObj();

                    if (resendObj.getResponseCode() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("where", 1);
                        bundle.putBoolean("skip", false);
                        bundle.putString("additionalRegistrationData", resendObj.getAdditionalRegistrationData());
                        bundle.putString("senderMobileNumber", (edt_mob.getText()).toString());
                        bundle.putString("transactionType", transactionType);
                        bundle.putBoolean("mobile_verified", detail.getResponseObject().isMobileVerified());
                        bundle.putString("aadharNumber", (edt_aadhar.getText()).toString().replaceAll("-", ""));
                        bundle.putString("bioPid", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                        SharedPref.setData(activity, "typetype", transactionType);
                        buttonClicked.passData(bundle);
                    } else if (resendObj.getResponseCode() == -1001) {
                        AppHelper.ShowInfo(activity, resendObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));
                        registerSender_ui();

                    } else
                        AppHelper.ShowInfo(activity, resendObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));

                } else if (apiId == ApiCollection.Agent.createNewCustomerforPayPoint.getIntValue()) {
                    // Reply to createNewCustomerforPayPoint, sent by the register handler in the
                    // PPI flow. Success copies the server name and pincode into the shared model
                    // and opens the OTP dialog, whose submit sends saveCustomerforPayPoint.
                    AppHelper.touch(requireActivity(), pb);
                    DigiKhataCustomerDetailsModel digiKhataCustomerDetailsModel = new Gson().fromJson(result, DigiKhataCustomerDetailsModel.class);

                    if (digiKhataCustomerDetailsModel.getResponseCode() == 0) {
                        DigiKhataCustomerDetailsModel.Customer customer = digiKhataCustomerDetailsModel.getResponseObject();
                        digiKhataPPIReqModel.setName(customer.getName());
                        digiKhataPPIReqModel.setPincode(customer.getPinCode());
                        OTPConfirmationDialog();
                    } else if (digiKhataCustomerDetailsModel.getResponseCode() == -1001) {
                        AppHelper.ShowInfo(activity, digiKhataCustomerDetailsModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));
                        registerSender_ui();
                    } else {
                        AppHelper.ShowInfo(activity, digiKhataCustomerDetailsModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));
                    }
                } else if (apiId == ApiCollection.Agent.getSenderDetailsViaMobileNumer.getIntValue()) {
                    // Reply to callGetSenderDetailsViaMobileNumer. Only code 0 opens the
                    // update-name sheet with the current name; any other code changes nothing on
                    // screen.
                    SenderDetailModel senderDetailModel;
                    senderDetailModel = new Gson().fromJson(result, SenderDetailModel.class);

                    SenderDetailModel.ResendObj senderObj = senderDetailModel.getResendObj();
                    if (senderObj.getResponseCode() == 0) {
                        updateSenderName_ui(senderObj.getSenderName());
                    }
                } else if (apiId == ApiCollection.Agent.updateExistingSenderName.getIntValue()) {
                    // Reply to callUpdateSenderName. On success the name is rebuilt from the saved
                    // fields, for example "A" and "B" give "A B", and is passed to proceedToGo,
                    // which stores it as sendername.
                    SenderDetailModel senderDetailModel;
                    senderDetailModel = new Gson().fromJson(result, SenderDetailModel.class);

                    SenderDetailModel.ResendObj senderObj = senderDetailModel.getResendObj();
                    if (senderObj.getResponseCode() == 0) {
                        String sender_name = firstName + " " + lastName;

                        // The title string is fixed in code here, while the other dialogs in this
                        // handler take their titles from string resources.
                        AppHelper.ShowInfo(activity, senderObj.getResponseDescription(), "Update Sender Name");
                        proceedToGo(sender_name);

                    } else if (senderObj != null && senderObj.getResponseDescription() != null) {
                        AppHelper.ShowError(requireActivity(), senderObj.getResponseDescription(), requireActivity().getResources().getString(R.string.failed));
                    } else {
                        AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.failed));
                    }

                } else if (apiId == 2705) {
                    // Callback from the "install required app" dialog: open the store page of the selected device's app

                    try {
                        // Each intent starts only when resolveActivity finds a handler. The web
                        // store address is used only if starting the market intent throws
                        // ActivityNotFoundException.
                        Intent intentInstall = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + selected_device));
                        if (intentInstall.resolveActivity(requireActivity().getPackageManager()) != null)
                            startActivity(intentInstall);
                    } catch (ActivityNotFoundException anfe) {
                        Intent intentInstall = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + selected_device));
                        if (intentInstall.resolveActivity(requireActivity().getPackageManager()) != null)
                            startActivity(intentInstall);
                    }
                    AppHelper.touch(requireActivity(), pb);

                } else if (apiId == ApiCollection.Agent.saveCustomerforPayPoint.getIntValue()) {
                    // Reply to the OTP dialog's submit. Success closes the dialog, updates the
                    // shared model and the host's customer, and hands off with where 2. -1061 and
                    // -1062 close the dialog and open the Aadhaar eKYC or PAN step instead.
                    Gson gson = new Gson();
                    AppHelper.touch(requireActivity(), pb);
                    DigiKhataCustomerDetailsModel digiKhataCustomerRespModel;
                    digiKhataCustomerRespModel = gson.fromJson(result, DigiKhataCustomerDetailsModel.class);
                    if (digiKhataCustomerRespModel != null) {
                        if (digiKhataCustomerRespModel.getResponseCode() == 0) {
                            // confirmationDialog was set by OTPConfirmationDialog, which opened
                            // the dialog whose submit led to this reply.
                            confirmationDialog.dismiss();
                            DigiKhataCustomerDetailsModel.Customer customer = digiKhataCustomerRespModel.getResponseObject();
                            digiKhataPPIReqModel.setName(customer.getName());
                            digiKhataPPIReqModel.setPincode(customer.getPinCode());
                            ((SenderActivity) requireActivity()).setCustomerDetails(customer);

                            Bundle bundle = new Bundle();
                            bundle.putInt("where", 2);
                            bundle.putString("transactionType", transactionType);
                            bundle.putString("senderMobileNumber", digiKhataPPIReqModel.getCustomerMobileNo());
                            bundle.putString("sendermob", digiKhataPPIReqModel.getCustomerMobileNo());
                            SharedPref.setData(activity, "typetype", transactionType);
                            SharedPref.setData(activity, "sendername", digiKhataPPIReqModel.getName());
                            // where 2 with sendermob tells the host the customer is ready; the
                            // stored sendername comes from the server copy just written into the
                            // model.
                            buttonClicked.passData(bundle);
                        } else if (digiKhataCustomerRespModel.getResponseCode() == -1061) {
                            // Aadhaar eKYC still pending
                            confirmationDialog.dismiss();
                            // Aadhaar KYC is still pending, so the OTP-or-biometric choice is
                            // shown before PAN.
                            aadharEKYC_ppi_ui();
                        } else if (digiKhataCustomerRespModel.getResponseCode() == -1062) {
                            // PAN card KYC still pending
                            confirmationDialog.dismiss();
                            panCardEKYC_ppi_ui();
                        } else {
                            AppHelper.ShowError(requireActivity(), digiKhataCustomerRespModel.getResponseDescription(), "Oops!");
                        }

                    } else {
                        AppHelper.ShowError(requireActivity(), "Something went wrong", "Error");
                    }
                } else if (apiId == ApiCollection.Agent.getCustomerDetailsForPayPoint.getIntValue()) {
                    // Reply to checkCustomerDetailforPPI. -1005 opens the registration form so
                    // createNewCustomerforPayPoint can be sent. 0 stores the customer and asks for
                    // the OTP. Other codes only show the message. customer is read before the code
                    // check, and only the 0 branch uses it.
                    AppHelper.touch(requireActivity(), pb);
                    DigiKhataCustomerDetailsModel digiKhataCustomerDetailsModel;
                    digiKhataCustomerDetailsModel = new Gson().fromJson(result, DigiKhataCustomerDetailsModel.class);

                    DigiKhataCustomerDetailsModel.Customer customer = digiKhataCustomerDetailsModel.getResponseObject();

                    if (digiKhataCustomerDetailsModel.getResponseCode() == -1005) {

                        registerSender_ui();
                    } else if (digiKhataCustomerDetailsModel.getResponseCode() == 0) {
                        digiKhataPPIReqModel.setName(customer.getName());
                        digiKhataPPIReqModel.setPincode(customer.getPinCode());
                        ((SenderActivity) requireActivity()).setCustomerDetails(customer);
                        OTPConfirmationDialog();
                    } else {
                        AppHelper.ShowInfo(activity, digiKhataCustomerDetailsModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));
                    }
                } else if (apiId == ApiCollection.Agent.proceedAadharEkyc.getIntValue()) {
                    // Reply to the send-OTP button. Success swaps the send button for the
                    // submit-OTP button and shows the OTP field. The Aadhaar number is blanked in
                    // the shared model, and the submit handler sets it again from edt_aadhar_ppi
                    // before validating.
                    Gson gson = new Gson();
                    AppHelper.touch(requireActivity(), pb);
                    DigiKhataCustomerDetailsModel digiKhataCustomerRespModel;
                    digiKhataCustomerRespModel = gson.fromJson(result, DigiKhataCustomerDetailsModel.class);

                    if (digiKhataCustomerRespModel.getResponseCode() == 0) {
                        AppHelper.ShowInfo(activity, digiKhataCustomerRespModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));
                        // Clears the Aadhaar number from the shared model after each use; every
                        // request that needs it sets it again just before sending.
                        digiKhataPPIReqModel.setAadharNumber("");
                        t_aadhar_otp_ppi.setVisibility(View.VISIBLE);
                        btn_submit_aadhar_send_otp.setVisibility(View.GONE);
                        btn_submit_aadhar_otp.setVisibility(View.VISIBLE);
                    } else {
                        AppHelper.ShowInfo(activity, digiKhataCustomerRespModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));

                    }

                } else if (apiId == ApiCollection.Agent.proceedAadharEkycValidation.getIntValue() || apiId == ApiCollection.Agent.proceedForBioAuthEKYC.getIntValue()) {
                    // Both OTP validation and biometric eKYC end here. Success moves on to the PAN
                    // step. On failure in the biometric route, the cached device is re-selected
                    // (with the default name given here when none is cached). Through onClick this
                    // resets pidData to "-", so the next register click captures again.
                    AppHelper.touch(requireActivity(), pb);
                    DigiKhataCustomerDetailsModel digiKhataCustomerDetailsModel;
                    digiKhataCustomerDetailsModel = new Gson().fromJson(result, DigiKhataCustomerDetailsModel.class);

                    if (digiKhataCustomerDetailsModel.getResponseCode() == 0) {
                        digiKhataPPIReqModel.setAadharNumber("");
                        panCardEKYC_ppi_ui();
                    } else {

                        // Only the biometric route restores the device and the button; the OTP
                        // route keeps its OTP field for another try.
                        if (rb_bio.isChecked()) {
                            String deviceName = SharedPref.getCacheData(requireActivity(), "deviceName");
                            if (deviceName.isEmpty()) {
                                setDeviceSelection("mantra");
                            } else {
                                setDeviceSelection(deviceName);
                            }
                            btn_register.setEnabled(true);
                            // The biometric label sends the next click into the capture branch of
                            // the register handler instead of the registration POST.
                            btn_register.setText(getResources().getString(R.string.bio_authentication));
                        }

                        AppHelper.ShowInfo(activity, digiKhataCustomerDetailsModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));

                    }

                } else if (apiId == ApiCollection.Agent.proceedforpancardkyc.getIntValue()) {
                    // Reply to PAN KYC on the OTP route. Success clears Aadhaar, PAN and encRefId
                    // from the shared model, gives it a new uuid, records the customer and hands
                    // off with where 2. Code 1064 hands off with the name and mobile already in
                    // the model, without refreshing the customer.
                    Gson gson = new Gson();
                    AppHelper.touch(requireActivity(), pb);
                    DigiKhataCustomerDetailsModel digiKhataCustomerDetailsModel;
                    digiKhataCustomerDetailsModel = gson.fromJson(result, DigiKhataCustomerDetailsModel.class);

                    if (digiKhataCustomerDetailsModel.getResponseCode() == 0) {
                        AppHelper.ShowInfo(activity, "KYC Completed Successfully", requireActivity().getResources().getString(R.string.digi_khata));
                        digiKhataPPIReqModel.setAadharNumber("");
                        digiKhataPPIReqModel.setPancard("");
                        // The new uuid is ready for any request the host makes with this shared
                        // model after the hand-off.
                        digiKhataPPIReqModel.setUuid(UUID.randomUUID().toString());
                        digiKhataPPIReqModel.setEncRefId("");
                        DigiKhataCustomerDetailsModel.Customer customer = digiKhataCustomerDetailsModel.getResponseObject();
                        digiKhataPPIReqModel.setName(customer.getName());
                        digiKhataPPIReqModel.setPincode(customer.getPinCode());
                        ((SenderActivity) requireActivity()).setCustomerDetails(customer);
                        Bundle bundle = new Bundle();
                        bundle.putInt("where", 2);
                        bundle.putString("transactionType", transactionType);
                        bundle.putString("senderMobileNumber", digiKhataPPIReqModel.getCustomerMobileNo());
                        bundle.putString("sendermob", digiKhataPPIReqModel.getCustomerMobileNo());
                        SharedPref.setData(activity, "typetype", transactionType);
                        SharedPref.setData(activity, "sendername", digiKhataPPIReqModel.getName());
                        buttonClicked.passData(bundle);
                    } else if (digiKhataCustomerDetailsModel.getResponseCode() == 1064) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("where", 2);
                        bundle.putString("transactionType", transactionType);
                        bundle.putString("senderMobileNumber", digiKhataPPIReqModel.getCustomerMobileNo());
                        bundle.putString("sendermob", digiKhataPPIReqModel.getCustomerMobileNo());
                        SharedPref.setData(activity, "typetype", transactionType);
                        SharedPref.setData(activity, "sendername", digiKhataPPIReqModel.getName());
                        buttonClicked.passData(bundle);
                    } else {
                        AppHelper.ShowInfo(activity, digiKhataCustomerDetailsModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));

                    }

                } else if (apiId == ApiCollection.Agent.proceedForWalletCreation.getIntValue()) {
                    // Reply to wallet creation on the biometric route. ModelMapper copies the
                    // completion object into a Customer by matching property names. The hand-off
                    // then uses that customer's mobile number and name instead of the request
                    // model's values.
                    Gson gson = new Gson();
                    AppHelper.touch(requireActivity(), pb);
                    DigiKhataKycCompleteResponseModel digiKhataKycCompleteResponseModel;
                    digiKhataKycCompleteResponseModel = gson.fromJson(result, DigiKhataKycCompleteResponseModel.class);

                    if (digiKhataKycCompleteResponseModel.getResponseCode() == 0) {
                        AppHelper.ShowInfo(activity, "KYC Completed Successfully", requireActivity().getResources().getString(R.string.digi_khata));
                        digiKhataPPIReqModel.setAadharNumber("");
                        digiKhataPPIReqModel.setPancard("");
                        digiKhataPPIReqModel.setEncRefId("");
                        ModelMapper mm = new ModelMapper();
                        // Mapping gives the host the same Customer type that the other success
                        // branches pass to setCustomerDetails.
                        DigiKhataCustomerDetailsModel.Customer customer = mm.map(digiKhataKycCompleteResponseModel.getResponseObject(), DigiKhataCustomerDetailsModel.Customer.class);
                        digiKhataPPIReqModel.setName(customer.getName());
                        digiKhataPPIReqModel.setPincode(customer.getPinCode());
                        ((SenderActivity) requireActivity()).setCustomerDetails(customer);
                        Bundle bundle = new Bundle();
                        bundle.putInt("where", 2);
                        bundle.putString("transactionType", transactionType);
                        // This branch alone takes the mobile from the reply. The 1064 branch below
                        // uses customerMobileNo from the request model.
                        bundle.putString("senderMobileNumber", customer.getMobileNumber());
                        bundle.putString("sendermob", customer.getMobileNumber());
                        SharedPref.setData(activity, "typetype", transactionType);
                        SharedPref.setData(activity, "sendername", customer.getName());
                        buttonClicked.passData(bundle);
                    } else if (digiKhataKycCompleteResponseModel.getResponseCode() == 1064) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("where", 2);
                        bundle.putString("transactionType", transactionType);
                        bundle.putString("senderMobileNumber", digiKhataPPIReqModel.getCustomerMobileNo());
                        bundle.putString("sendermob", digiKhataPPIReqModel.getCustomerMobileNo());
                        SharedPref.setData(activity, "typetype", transactionType);
                        SharedPref.setData(activity, "sendername", digiKhataPPIReqModel.getName());
                        buttonClicked.passData(bundle);
                    } else {
                        AppHelper.ShowInfo(activity, digiKhataKycCompleteResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.digi_khata));

                    }

                } else if (apiId == ApiCollection.Agent.fetchConsentLanguageList.getIntValue()) {
                    // Reply to callFetchConsentLanguageList. The adapter wraps the returned list,
                    // so the spinner's selected item is a ConsentLanguage;
                    // callAcceptConsentLanguageList casts it and reads its pkid.
                    Gson gson = new Gson();
                    AppHelper.touch(requireActivity(), pb);
                    ConsentLanguageModel consentLanguageModel = gson.fromJson(result, ConsentLanguageModel.class);

                    if (consentLanguageModel.getResponseCode() == 0) {
                        // A non-zero code leaves the spinner without an adapter, and a later
                        // consent acceptance then has no item to read.
                        List<ConsentLanguageModel.ConsentLanguage> consentlanguage = consentLanguageModel.getResponseObject().getConsentlanguage();
                        ConsentLanguageListAdapter consentLanguageListAdapter = new ConsentLanguageListAdapter(requireActivity(), consentlanguage, SenderRegFragment.this);
                        spnr_consent_language.setAdapter(consentLanguageListAdapter);
                        spnr_consent_language.setVisibility(View.VISIBLE);
                    }

                } else if (apiId == ApiCollection.Agent.acceptConsentLanguage.getIntValue()) {
                    // Reply to callAcceptConsentLanguageList, sent after a good fingerprint
                    // capture in the PPI biometric route. The declaration checkbox shows the
                    // server's consent text, then callProceedForBioAuthEKYC sends the captured
                    // PID.
                    Gson gson = new Gson();
                    AppHelper.touch(requireActivity(), pb);
                    ConsentLanguageAcceptModel consentLanguageModel = gson.fromJson(result, ConsentLanguageAcceptModel.class);

                    if (consentLanguageModel.getResponseCode() == 0) {
                        // The checkbox's own change listener sets fixed texts again whenever it is
                        // toggled, replacing this server text.
                        check_accept.setText(consentLanguageModel.getResponseObject().getConsentContent());
                        callProceedForBioAuthEKYC();
                    }

                }
            }
            // Releases the progress overlay for every reply that got past the empty-body check,
            // while the fragment still has an activity.
            if (getActivity() != null)
                AppHelper.touch(requireActivity(), pb);

        }

        // Runs only while the fragment is added, because requireActivity throws once it is not.
        // The server text is shown in an error dialog titled with the app name.
        @Override
        public void onFail(String result, int apiId) {
            if (isAdded()) {
                AppHelper.touch(requireActivity(), pb);
                if (activity != null && mContext != null) {
                    // The overlay is released before the dialog, so a failed request never leaves
                    // the screen blocked.
                    if (getActivity() != null) {
                        AppHelper.ShowError(activity, "" + result, requireActivity().getResources().getString(R.string.app_name));
                        AppHelper.touch(requireActivity(), pb);
                    }
                }
            }
        }
    };

    /**
     * Retry hook passed to every ApiHit call. When where is 0 it repeats the lookup, choosing PPI
     * or standard from the host's flag. When where is 1 it runs the register click again through
     * callButtonClick.
     */
    final RetryInternet retryInternet = () -> {
        if (where == 0) {
            if (isAdded()) {
                // The isAdded check keeps the cast on requireActivity from throwing once the
                // fragment has left its host.
                if (((SenderActivity) requireActivity()).isPPI)
                    checkCustomerDetailforPPI();
                else
                    checkSenderDetail();
            }
        } else if (where == 1) {
            callButtonClick();
        }
    };
    /**
     * Fingerprint and iris capture result. An OK result whose PID XML contains errCode="0" counts
     * as a good capture. Anything else shows the connect-device message and resets pidData to "-",
     * so getPid launches again on the next click.
     */
    final
    ActivityResultLauncher<Intent> getFingerPrint = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    try {
                        // A cancelled or empty result changes nothing, so any earlier capture
                        // state stays as it was.
                        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                            Intent data = result.getData();
                            Bundle bundle = data.getExtras();
                            // "-" is the marker that getPid and AppHelper.checkvalue treat as no
                            // capture. Both pidData and Constants.bioPid are reset before the extras
                            // are read, so an OK result without extras leaves no earlier capture
                            // behind.
                            pidData = "-";
                            Constants.bioPid = "-";
                            if (bundle != null) {
                                pidData = bundle.getString("PID_DATA");
                                // Constants.bioPid receives the Base64 form with NO_WRAP, so there
                                // are no line breaks. If the PID_DATA extra is missing,
                                // requireNonNull throws, and the catch below shows the
                                // capture error.
                                Constants.bioPid = new String(Base64.encode(Objects.requireNonNull(pidData).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                                Toast.makeText(getActivity(), "Data Fetched.", Toast.LENGTH_LONG).show();
                            }
                            // The error code is matched as text in the PID XML; a null pidData
                            // also falls into the failure branch.
                            if (pidData != null && pidData.contains("errCode=\"0\"")) {
                                AppHelper.showLogs("inside errCode= 0");

                                // The register label makes the next click skip the capture branch
                                // and run checkNewRegister and the registration POST, which now
                                // carries pidData. In the PPI biometric route, consent acceptance
                                // is sent first instead.
                                btn_register.setText(requireActivity().getResources().getString(R.string.register));
                                if (((SenderActivity) requireActivity()).isPPI && rb_bio.isChecked()) {
                                    callAcceptConsentLanguageList();
                                } else {
                                    btn_register.performClick();
                                }

                            } else {
                                AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.please_connect_device), requireActivity().getResources().getString(R.string.sender_register));
                                pidData = "-";
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in this callback, including a missing PID_DATA extra,
                        // resets pidData and shows the capture error; Constants.bioPid keeps the
                        // "-" set above.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppHelper.showLogs(e.getMessage());
                        pidData = "-";
                        AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.unable_to_capture), requireActivity().getResources().getString(R.string.sender_register));
                    }
                }
            });
    /**
     * Face capture result, read from the "response" extra. This callback has no PPI consent
     * branch: a good capture always clicks register.
     */
    final
    ActivityResultLauncher<Intent> getFaceCapture = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                        Intent data = result.getData();
                        Bundle bundle = data.getExtras();
                        pidData = "-";
                        Constants.bioPid = "-";
                        if (bundle != null) {
                            pidData = bundle.getString("response");
                            Constants.bioPid = new String(Base64.encode(Objects.requireNonNull(pidData).getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8);
                            Toast.makeText(getActivity(), "Data Fetched.", Toast.LENGTH_LONG).show();
                        }
                        if (pidData != null && pidData.contains("errCode=\"0\"")) {
                            AppHelper.showLogs("inside errCode= 0");

                            btn_register.setText(requireActivity().getResources().getString(R.string.register));
                            btn_register.performClick();

                        } else {
                            // Resetting pidData lets getPid start another face capture on the next
                            // click.
                            AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.unable_to_capture), requireActivity().getResources().getString(R.string.sender_register));
                            pidData = "-";
                        }
                    }
                }
            });

    /**
     * Shows the new-sender form. With isAirtel or isFino it also shows the Aadhaar and biometric
     * section, labels register for biometric capture, limits the Aadhaar field to 14 characters
     * (12 digits plus 2 dashes) and replaces the formatter. The mobile field is greyed and both
     * transfer-type radios are disabled, fixing the type chosen at lookup.
     */
    private void registerSender_ui() {
        lnr_info.setVisibility(View.VISIBLE);
        if (isAirtel) {
            lnr_aadhaar_fingerprint.setVisibility(View.VISIBLE);
            btn_register.setText(getResources().getString(R.string.bio_authentication));

            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(14);
            edt_aadhar.setFilters(fArray);
            t_aadhar.setHint(requireActivity().getResources().getString(R.string.aadhar_no));
            // Removing the previous watcher first keeps formatters from stacking when this form is
            // shown more than once.
            edt_aadhar.removeTextChangedListener(aadharWatcher);
            edt_aadhar.addTextChangedListener(aadharWatcher = new TextWatcher() {
                private static final char space = '-';

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // checkNewRegister runs first, so the button state follows every edit,
                    // including the edits the formatter makes below.
                    checkNewRegister();

                    // Formats the Aadhaar number as XXXX-XXXX-XXXX
                    for (int i = 0; i < s.length(); i++) {
                        // A dash left as the last character is dropped, so deleting the digit
                        // after a dash also removes the dash.
                        if (space == s.charAt(i) && (i + 1) == s.length()) {
                            s.delete(i, i + 1);
                        }
                    }
                    // Dashes go at index 4 and then 9. For "123412341234", a dash at 4 gives
                    // "1234-12341234", then one at 9 gives "1234-1234-1234". Each insert or delete
                    // re-enters this watcher through the Editable, and the nested pass finds the
                    // dashes already in place.
                    for (int i = 4; i < s.length(); i += 5) {
                        if (Character.isDigit(s.charAt(i))) {
                            s.insert(i, String.valueOf(space));
                        }
                    }
                    // At 14 characters the number is complete and gets masked; shorter text stays
                    // readable. The cursor then moves to the end, because inserts can leave it in
                    // the middle.
                    if (s.length() >= 14) {
                        edt_aadhar.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        edt_aadhar.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    edt_aadhar.setSelection(Objects.requireNonNull(edt_aadhar.getText()).length());

                    // Only clears an existing error once the dash-free number passes validation;
                    // this watcher never sets the error itself.
                    if (AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                        t_aadhar.setError(null);
                    }
                }
            });
        } else if (isFino) {
            // Same layout, length limit and formatter as the isAirtel branch.
            lnr_aadhaar_fingerprint.setVisibility(View.VISIBLE);

            btn_register.setText(getResources().getString(R.string.bio_authentication));

            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(14);
            edt_aadhar.setFilters(fArray);
            t_aadhar.setHint(requireActivity().getResources().getString(R.string.aadhar_no));
            edt_aadhar.removeTextChangedListener(aadharWatcher);
            edt_aadhar.addTextChangedListener(aadharWatcher = new TextWatcher() {
                private static final char space = '-';

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    checkNewRegister();

                    for (int i = 0; i < s.length(); i++) {
                        if (space == s.charAt(i) && (i + 1) == s.length()) {
                            s.delete(i, i + 1);
                        }
                    }
                    for (int i = 4; i < s.length(); i += 5) {
                        if (Character.isDigit(s.charAt(i))) {
                            s.insert(i, String.valueOf(space));
                        }
                    }
                    if (s.length() >= 14) {
                        edt_aadhar.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        edt_aadhar.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    }
                    edt_aadhar.setSelection(Objects.requireNonNull(edt_aadhar.getText()).length());

                    if (AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                        t_aadhar.setError(null);
                    }
                }
            });
        }
        // Runs for every partner, including the plain flow, so the looked-up mobile and transfer
        // type cannot be changed from this form.
        edt_mob.setTextColor(requireActivity().getColor(R.color.gray));
        rdbtn_neft.setEnabled(false);
        rdbtn_imps.setEnabled(false);
    }

    /**
     * Aadhaar eKYC step of the PPI flow, opened when saving the customer returns -1061. It hides
     * the basic form, shows the OTP-or-biometric choice and wires each choice's layout.
     * rb_otp.performClick then checks the OTP route, and its listener shows the Aadhaar OTP
     * section.
     */
    private void aadharEKYC_ppi_ui() {
        rg_kyc_type.setVisibility(View.VISIBLE);
        tv_ppi_title.setVisibility(View.VISIBLE);
        lnr_info.setVisibility(View.GONE);
        lnr_user_details.setVisibility(View.GONE);

        // Unchecking OTP resets the OTP section to its send-OTP state, shows the device and
        // consent section and requests the consent languages.
        rb_otp.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lnr_aadhar_info_ppi.setVisibility(View.VISIBLE);
                } else {
                    lnr_info.setVisibility(View.VISIBLE);
                    lnr_aadhaar_fingerprint.setVisibility(View.VISIBLE);
                    lnr_info_basic.setVisibility(View.GONE);
                    lnr_aadhar_info_ppi.setVisibility(View.GONE);
                    // The consent spinner becomes visible before its list arrives; the fetch reply
                    // attaches the adapter.
                    spnr_consent_language.setVisibility(View.VISIBLE);
                    edt_aadhar_ppi.setText("");
                    edt_aadhar_otp_ppi.setText("");
                    btn_submit_aadhar_send_otp.setVisibility(View.VISIBLE);
                    btn_submit_aadhar_otp.setVisibility(View.GONE);
                    callFetchConsentLanguageList();
                }
            }
        });

        // Checking biometric shows the Aadhaar and device section with the consent spinner, clears
        // the Aadhaar field, relabels register for capture and fetches the consent list.
        // Unchecking it returns to the OTP section in its starting state.
        rb_bio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    lnr_info.setVisibility(View.VISIBLE);
                    lnr_aadhaar_fingerprint.setVisibility(View.VISIBLE);
                    spnr_consent_language.setVisibility(View.VISIBLE);
                    lnr_info_basic.setVisibility(View.GONE);
                    lnr_aadhar_info_ppi.setVisibility(View.GONE);
                    // Clearing the field here runs the previous watcher once more before it is
                    // swapped out below.
                    edt_aadhar.setText("");
                    btn_register.setText(getResources().getString(R.string.bio_authentication));
                    callFetchConsentLanguageList();

                    InputFilter[] fArray = new InputFilter[1];
                    fArray[0] = new InputFilter.LengthFilter(14);
                    edt_aadhar.setFilters(fArray);
                    t_aadhar.setHint(requireActivity().getResources().getString(R.string.aadhar_no));
                    edt_aadhar.removeTextChangedListener(aadharWatcher);
                    // This formatter sets or clears the Aadhaar error and enables register before
                    // formatting. The button therefore turns on from the Aadhaar alone, without
                    // the name and pincode checks in checkNewRegister.
                    edt_aadhar.addTextChangedListener(aadharWatcher = new TextWatcher() {
                        private static final char space = '-';

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                            if (AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                                t_aadhar.setError(null);
                                // The button is only ever enabled here; an invalid number shows
                                // the error but leaves any earlier enabled state.
                                AppHelper.changebg(btn_register, requireActivity().getColor(R.color.colorPrimary));
                                btn_register.setEnabled(true);
                            } else
                                t_aadhar.setError(requireActivity().getResources().getText(R.string.validaadhar));

                            for (int i = 0; i < s.length(); i++) {
                                if (space == s.charAt(i) && (i + 1) == s.length()) {
                                    s.delete(i, i + 1);
                                }
                            }
                            for (int i = 4; i < s.length(); i += 5) {
                                if (Character.isDigit(s.charAt(i))) {
                                    s.insert(i, String.valueOf(space));
                                }
                            }
                            if (s.length() >= 14) {
                                edt_aadhar.setTransformationMethod(PasswordTransformationMethod.getInstance());
                            } else {
                                edt_aadhar.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                            }
                            edt_aadhar.setSelection(Objects.requireNonNull(edt_aadhar.getText()).length());

                            if (AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                                t_aadhar.setError(null);
                            }
                        }
                    });
                } else {
                    // Back on the OTP route, the send button is shown, the OTP field and submit
                    // button are hidden, and both Aadhaar fields are cleared.
                    lnr_aadhar_info_ppi.setVisibility(View.VISIBLE);
                    edt_aadhar.setText("");
                    edt_aadhar_ppi.setText("");
                    edt_aadhar_otp_ppi.setText("");
                    btn_submit_aadhar_send_otp.setVisibility(View.VISIBLE);
                    t_aadhar_otp_ppi.setVisibility(View.GONE);
                    btn_submit_aadhar_otp.setVisibility(View.GONE);
                    lnr_info.setVisibility(View.GONE);
                }
            }
        });

        // performClick checks rb_otp and fires its listener with isChecked true, so the OTP
        // section opens as the default route.
        rb_otp.performClick();

        // The OTP-route Aadhaar field gets the same 14-character limit and dash formatter as
        // edt_aadhar.
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(14);
        edt_aadhar_ppi.setFilters(fArray);
        t_aadhar_ppi.setHint(requireActivity().getResources().getString(R.string.aadhar_no));

        edt_aadhar_ppi.addTextChangedListener(new TextWatcher() {
            private static final char space = '-';

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkNewRegister();

                for (int i = 0; i < s.length(); i++) {
                    if (space == s.charAt(i) && (i + 1) == s.length()) {
                        s.delete(i, i + 1);
                    }
                }
                for (int i = 4; i < s.length(); i += 5) {
                    if (Character.isDigit(s.charAt(i))) {
                        s.insert(i, String.valueOf(space));
                    }
                }
                if (s.length() >= 14) {
                    edt_aadhar_ppi.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    edt_aadhar_ppi.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                edt_aadhar_ppi.setSelection(Objects.requireNonNull(edt_aadhar_ppi.getText()).length());

                if (AppHelper.validateAadharNumber(edt_aadhar_ppi.getText().toString().replaceAll("-", ""))) {
                    t_aadhar_ppi.setError(null);
                }
            }
        });

        // Same lock of mobile and transfer type as the registration form.
        edt_mob.setTextColor(requireActivity().getColor(R.color.gray));
        rdbtn_neft.setEnabled(false);
        rdbtn_imps.setEnabled(false);
    }

    /**
     * PAN step, opened after Aadhaar eKYC succeeds or when saving the customer returns -1062. It
     * hides every other section so only the PAN form is visible.
     */
    private void panCardEKYC_ppi_ui() {
        rg_kyc_type.setVisibility(View.GONE);
        tv_ppi_title.setVisibility(View.GONE);
        lnr_pancard_info_ppi.setVisibility(View.VISIBLE);
        lnr_info.setVisibility(View.GONE);
        lnr_aadhar_info_ppi.setVisibility(View.GONE);
        lnr_user_details.setVisibility(View.GONE);

        edt_mob.setTextColor(requireActivity().getColor(R.color.gray));
        rdbtn_neft.setEnabled(false);
        rdbtn_imps.setEnabled(false);
    }

    /**
     * Bottom sheet for correcting a registered sender's name, showing the current name. Back and
     * outside touches do not close it; only cancel, the cross or a valid update do. Names are
     * checked on each edit and again on update.
     */
    private void updateSenderName_ui(String senderName) {
        View view = View.inflate(getActivity(), R.layout.dialog_update_sender_name, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());
        bottomSheetDialog.setContentView(view);
        // requireNonNull throws if the layout lacks this view, instead of failing later on a null.
        Objects.requireNonNull((TextView) bottomSheetDialog.findViewById(R.id.txt_name_val)).setText(senderName);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        final TextInputLayout til_first_name = bottomSheetDialog.findViewById(R.id.til_first_name);
        final TextInputEditText edt_first_name = bottomSheetDialog.findViewById(R.id.edt_first_name);

        final TextInputLayout til_last_name = bottomSheetDialog.findViewById(R.id.til_last_name);
        final TextInputEditText edt_last_name = bottomSheetDialog.findViewById(R.id.edt_last_name);
        final ImageView img_cross = bottomSheetDialog.findViewById(R.id.img_cross);


        final Button btn_cancel = bottomSheetDialog.findViewById(R.id.btn_cancel);

        // The update button passes the sheet's own views to updateSenderNameClicked, which also
        // closes the sheet.
        Objects.requireNonNull(bottomSheetDialog.<View>findViewById(R.id.btn_update)).setOnClickListener(view12 -> updateSenderNameClicked(til_first_name, edt_first_name, til_last_name, edt_last_name, bottomSheetDialog));

        Objects.requireNonNull(edt_first_name).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppHelper.isAValidName(til_first_name, Objects.requireNonNull(edt_first_name.getText()).toString(), "Invalid First Name");
            }
        });

        Objects.requireNonNull(edt_last_name).addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                AppHelper.isAValidName(til_last_name, Objects.requireNonNull(edt_last_name.getText()).toString(), "Invalid Last Name");
            }
        });

        // Cancel and the cross both only close the sheet, so the sender stays as looked up.
        Objects.requireNonNull(btn_cancel).setOnClickListener(view1 -> {
            try {
                bottomSheetDialog.dismiss();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        });

        Objects.requireNonNull(img_cross).setOnClickListener(view12 -> {
            try {
                bottomSheetDialog.dismiss();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        });
        bottomSheetDialog.show();
    }

    /**
     * Both names must pass AppHelper.isAValidName. Because of &&, the last name is not checked,
     * and shows no error, while the first name fails. The names are saved to fields before the
     * request, because the reply handler rebuilds the full name from them.
     */
    void updateSenderNameClicked(TextInputLayout til_first_name, TextInputEditText edt_first_name, TextInputLayout til_last_name, TextInputEditText edt_last_name, BottomSheetDialog bottomSheetDialog) {
        if (AppHelper.isAValidName(til_first_name, Objects.requireNonNull(edt_first_name.getText()).toString(), "Invalid First Name") &&
                AppHelper.isAValidName(til_last_name, Objects.requireNonNull(edt_last_name.getText()).toString(), "Invalid Last Name")) {
            firstName = edt_first_name.getText().toString();
            lastName = edt_last_name.getText().toString();
            callUpdateSenderName(edt_first_name.getText().toString(), edt_last_name.getText().toString());
            bottomSheetDialog.dismiss();
        }
    }

    /**
     * Order matters: init binds the views, apply wires the listeners, and only then do the
     * arguments set isAirtel and isFino. The setTransactionType call inside init therefore sees
     * both false; the code is recomputed when callButtonClick or a transfer-type radio runs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.check_user, container, false);
        AppHelper.showLogs(SenderRegFragment.class.getCanonicalName() + "open");
        // Firebase is initialised here before any Crashlytics call in this fragment records an
        // exception.
        FirebaseApp.initializeApp(requireActivity());

        init(v);
        apply();
        final DatabaseHelper databaseHelper = new DatabaseHelper(getContext());
        // Only the first DMT notification is shown. A message containing slashes is read as a
        // list: "A/B" becomes two lines, each prefixed with the font_bank string, under a fixed
        // note.
        ArrayList<NotiModel> notiModelList = databaseHelper.getNotiByTtypeList("DMT");
        if (notiModelList.size() > 0) {
            if (notiModelList.get(0).getMessage().contains("/")) {
                String[] bank_code = notiModelList.get(0).getMessage().split("/");
                StringBuilder stringBuilder = new StringBuilder();
                for (String bankName : bank_code) {
                    stringBuilder.append(requireActivity().getString(R.string.font_bank)).append(" ").append(bankName).append("\n");
                }
                ((TextView) v.findViewById(R.id.txt_noti_msg)).setText("Please note that that below banks transactions are declining. We will communicate once the transactions start approving for this bank\n\n" + stringBuilder);
            } else {
                ((TextView) v.findViewById(R.id.txt_noti_msg)).setText(notiModelList.get(0).getMessage());
            }
            v.findViewById(R.id.txt_noti_msg).setVisibility(View.VISIBLE);
        } else {
            v.findViewById(R.id.txt_noti_msg).setVisibility(View.GONE);
        }
        // Without arguments both flags keep their false defaults and the plain registration layout
        // is used.
        if (getArguments() != null) {
            isAirtel = getArguments().getBoolean("isAirtel");
            isFino = getArguments().getBoolean("isFino");
        }
        setClicks(v);
        return v;
    }

    /**
     * Binds the device radios to onClick and hides face capture in the PPI flow. It must run after
     * init, which binds check_accept. The checkbox label switches between the accepted and the
     * default declaration text as it is toggled.
     */
    private void setClicks(View v) {
        rdbtn_face = v.findViewById(R.id.rdbtn_face);
        rdbtn_face.setOnClickListener(this);
        if (((SenderActivity) requireActivity()).isPPI) {
            v.findViewById(R.id.rdbtn_face).setVisibility(View.GONE);
        }

        rdbtn_mantra = v.findViewById(R.id.rdbtn_mantra);
        rdbtn_mantra.setOnClickListener(this);

        rdbtn_mantra_iris = v.findViewById(R.id.rdbtn_mantra_iris);

        rdbtn_morpho = v.findViewById(R.id.rdbtn_morpho);
        rdbtn_morpho.setOnClickListener(this);

        rdbtn_startek = v.findViewById(R.id.rdbtn_startek);
        rdbtn_startek.setOnClickListener(this);

        rdbtn_secugen = v.findViewById(R.id.rdbtn_secugen);
        rdbtn_secugen.setOnClickListener(this);

        rdbtn_precision = v.findViewById(R.id.rdbtn_precision);
        rdbtn_precision.setOnClickListener(this);

        rdbtn_evolute = v.findViewById(R.id.rdbtn_evolute);
        rdbtn_evolute.setOnClickListener(this);

        rdbtn_mantra_l = v.findViewById(R.id.rdbtn_mantra_l);
        rdbtn_mantra_l.setOnClickListener(this);

        rdbtn_morpho_l1 = v.findViewById(R.id.rdbtn_morpho_l1);
        rdbtn_morpho_l1.setOnClickListener(this);

        rdbtn_startek_l1 = v.findViewById(R.id.rdbtn_startek_l1);
        rdbtn_startek_l1.setOnClickListener(this);

        rdbtn_precision_l1 = v.findViewById(R.id.rdbtn_precision_l1);
        rdbtn_precision_l1.setOnClickListener(this);

        rdbtn_evolute_l1 = v.findViewById(R.id.rdbtn_evolute_l1);
        rdbtn_evolute_l1.setOnClickListener(this);
        // These two radios are forced visible in code whatever the layout declares.
        rdbtn_evolute_l1.setVisibility(View.VISIBLE);

        rdbtn_aratek_l1 = v.findViewById(R.id.rdbtn_aratek_l1);
        rdbtn_aratek_l1.setOnClickListener(this);
        rdbtn_aratek_l1.setVisibility(View.VISIBLE);

        check_accept.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                check_accept.setText(R.string.i_accept_the_conditions_mentioned_below);
            } else {
                check_accept.setText(getResources().getString(R.string.accept_sender_reg));
            }
        });
    }

    /**
     * Each device pick resets pidData to "-" so the next register click captures again. It then
     * caches the device name, which setDeviceSelection reads back, and loads the capture app
     * package and PID options from Constants.deviceModelHashMapList. The options come from the
     * Fino, PPI or default field of the entry, chosen by the host's flags; requireNonNull throws
     * if the map has no entry for the name.
     */
    @Override
    public void onClick(View view) {
        pidData = "-";
        switch (view.getId()) {


            case R.id.rdbtn_aratek_l1:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                // The cached name is the display string; setDeviceSelection later matches its
                // lowercased form.
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.aratek_l1));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.aratek_l1))).getEncresponsexml();
                }
                // The label mirrors the choice so the agent can see which device the next capture
                // will use.
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.aratek_l1));

                break;

            case R.id.rdbtn_evolute:
                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.identi5));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5))).getEncresponsexml();
                }
                // contains is case-sensitive. This case looks for the lowercase form and the L1
                // case for the capitalised form, and the pairing hint shows only when the package
                // name matches.
                if (selected_device.contains("evolute")) {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.sender_register));
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.identi5));
                break;
            case R.id.rdbtn_evolute_l1:
                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.identi5_l1));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.identi5_l1))).getEncresponsexml();
                }
                if (selected_device.contains("Evolute")) {
                    AppHelper.ShowInfo(requireActivity(), requireActivity().getResources().getString(R.string.pair_bluetooth), requireActivity().getResources().getString(R.string.sender_register));
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.identi5_l1));
                break;
            // Face always loads the default response XML; getPid swaps it for createPidOptions
            // when isFino is set.
            case R.id.rdbtn_face:

                btn_register.setText(getResources().getString(R.string.face_authentication));

                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.face));
                // The face package chosen here is the one getPid compares against to pick the face
                // capture action.
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.face))).getPackagename();
                responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.face))).getEncresponsexml();
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.face));
                break;
            case R.id.rdbtn_mantra:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantra));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.mantra));
                break;

            case R.id.rdbtn_mantra_l:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.mantra_110_l1));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.mantra_110_l1))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.mantra_110_l1));
                break;
            case R.id.rdbtn_morpho:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.morpho));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.morpho));
                break;
            case R.id.rdbtn_morpho_l1:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.morpho_mso_1300_e3_l1));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.morpho_mso_1300_e3_l1))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.morpho_mso_1300_e3_l1));
                break;
            case R.id.rdbtn_precision:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.precision));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.precision));
                break;
            case R.id.rdbtn_precision_l1:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.precision_l1));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.precision_l1))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.precision_l1));
                break;
            case R.id.rdbtn_secugen:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.secugen));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.secugen))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.secugen));
                break;
            case R.id.rdbtn_startek:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.startek));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.startek));
                break;
            case R.id.rdbtn_startek_l1:

                btn_register.setText(getResources().getString(R.string.bio_authentication));
                SharedPref.setCacheData(requireActivity(), "deviceName", getResources().getString(R.string.startek_l1));
                selected_device = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getPackagename();
                if (((SenderActivity) requireActivity()).isFino) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getFinoResXml();
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getPpiResXml();
                } else {
                    responseXml = Objects.requireNonNull(Constants.deviceModelHashMapList.get(getResources().getString(R.string.startek_l1))).getEncresponsexml();
                }
                tv_selected_device_name.setText("Selected device: " + getResources().getString(R.string.startek_l1));
                break;
            // A view without a case, such as rdbtn_mantra_iris passed from setDeviceSelection,
            // only gets the pidData reset above.
            default:
                break;
        }
    }


    /**
     * Styles the input boxes, defaults to IMPS and keeps register disabled until checkNewRegister
     * enables it, then attaches every listener. setChecked does not fire the IMPS click listener,
     * so no request is sent here.
     */
    private void apply() {
        tmob.setBoxStrokeColor(requireActivity().getColor(R.color.colorPrimary));
        tname.setBoxStrokeColor(requireActivity().getColor(R.color.colorPrimary));
        tpin.setBoxStrokeColor(requireActivity().getColor(R.color.colorPrimary));
        t_aadhar_otp.setBoxStrokeColor(requireActivity().getColor(R.color.colorPrimary));
        t_aadhar.setBoxStrokeColor(requireActivity().getColor(R.color.colorPrimary));
        tname.setHint(Html.fromHtml(getString(R.string.note_full_name_first_name_last_name)));
        tpin.setHint(Html.fromHtml(getString(R.string.note_pincode)));
        t_aadhar_otp.setHint(Html.fromHtml(getString(R.string.note_otp)));
        t_aadhar.setHint(Html.fromHtml(getString(R.string.note_aadhar)));

        rdbtn_imps.setChecked(true);
        btn_register.setEnabled(false);

        edt_mob.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Ten characters start the lookup at once and hide the submit button. Any other
                // length hides the registration and update-name sections, so a changed number has
                // to be looked up again.
                if (s.length() == 10) {
                    btn_submit.setVisibility(View.GONE);
                    callButtonClick();
                } else {
                    btn_submit.setVisibility(View.VISIBLE);
                    lnr_info.setVisibility(View.GONE);
                    ll_update_sender_name.setVisibility(View.GONE);
                }
            }
        });
        edt_pinc.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Pincode and name edits re-run checkNewRegister so the register button follows
                // both fields.
                checkNewRegister();

            }
        });
        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                checkNewRegister();

            }
        });

        // Choosing a transfer type recomputes the code and runs the register click. That starts a
        // lookup while the form is hidden, or a registration once it is shown.
        rdbtn_imps.setOnClickListener(view -> {
            setTransactionType(0);
            btn_register.performClick();
        });

        rdbtn_neft.setOnClickListener(view -> {
            setTransactionType(1);
            btn_register.performClick();
        });

        img_cross.setOnClickListener(v -> requireActivity().onBackPressed());

        // The register button works as a three-way state machine driven by lnr_info and its label.
        // With the form hidden, it validates the mobile and looks up the sender. With the form
        // shown and a biometric label, it checks the declaration and Aadhaar and starts a capture.
        // With the form shown and any other label, it sends the registration.
        btn_register.setOnClickListener(v -> {
            if (notmade) {
                // The uuid field is refreshed only on the first click, so retries of the same step
                // reuse it.
                uuid = UUID.randomUUID().toString();
                notmade = false;
            }
            // lnr_info is visible only after a lookup reply opened the registration or eKYC form.
            if (lnr_info.getVisibility() == View.VISIBLE) {
                if (btn_register.getText().toString().equals(getResources().getString(R.string.bio_authentication)) || btn_register.getText().toString().equals(getResources().getString(R.string.face_authentication))) {
                    if (!check_accept.isChecked()) {
                        AppHelper.ShowError(requireActivity(), "Kindly accept Declaration", getResources().getString(R.string.sender_register));
                    } else if (Objects.requireNonNull(edt_aadhar.getText()).toString().isEmpty()) {
                        AppHelper.ShowError(requireActivity(), "Aadhaar number cannot be empty", getResources().getString(R.string.sender_register));
                    } else if (!AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.validaadhar), getResources().getString(R.string.sender_register));
                    } else {
                        getPid();
                    }
                } else {
                    // checkNewRegister gates the request on pincode and name. In the PPI biometric
                    // route the declaration and Aadhaar are checked again and getPid is called; it
                    // does nothing while a capture is already held.
                    if (checkNewRegister()) {
                        if (((SenderActivity) requireActivity()).isPPI && rb_bio.isChecked()) {
                            if (!check_accept.isChecked()) {
                                AppHelper.ShowError(requireActivity(), "Kindly accept Declaration", getResources().getString(R.string.sender_register));
                            } else if (Objects.requireNonNull(edt_aadhar.getText()).toString().isEmpty()) {
                                AppHelper.ShowError(requireActivity(), "Aadhaar number cannot be empty", getResources().getString(R.string.sender_register));
                            } else if (!AppHelper.validateAadharNumber(edt_aadhar.getText().toString().replaceAll("-", ""))) {
                                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.validaadhar), getResources().getString(R.string.sender_register));
                            } else {
                                getPid();
                            }
                        } else {
                            ll_update_sender_name.setVisibility(View.GONE);
                            // Each registration gets its own request id, separate from the uuid
                            // field. where becomes 1 so a retry repeats this click.
                            String uUid = UUID.randomUUID().toString();
                            try {
                                JSONObject object = new JSONObject();
                                object.put("senderName", Objects.requireNonNull(edt_name.getText()).toString());
                                object.put("senderPinCode", Objects.requireNonNull(edt_pinc.getText()).toString());
                                object.put("transactionType", transactionType);
                                object.put("uuid", uUid);
                                where = 1;
                                AppHelper.donttouch(requireActivity(), pb);
                                // The mobile is stored before sending so the host can read it
                                // after the hand-off.
                                SharedPref.setData(activity, "sendermob", Objects.requireNonNull(edt_mob.getText()).toString());
                                object.put("senderMobileNumber", edt_mob.getText().toString());
                                // isAirtel and isFino add the dash-free Aadhaar and the Base64
                                // PID. isFino also sends bioType FACE when the face capture app is
                                // selected and FIR otherwise. The PPI flow sends the shared model
                                // to createNewCustomerforPayPoint instead of this JSON object.
                                if (isAirtel) {
                                    object.put("aadharNumber", Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""));
                                    object.put("bioPid", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                    ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.registerSender.getIntValue(), ApiCollection.Agent.registerSender.getStringValue(),
                                            requireActivity(), apiHitInterface, retryInternet);
                                } else if (isFino) {
                                    object.put("aadharNumber", Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""));
                                    object.put("bioPid", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
                                    if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                                        object.put("bioType", "FACE");

                                    } else {
                                        object.put("bioType", "FIR");

                                    }
                                    ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.registerSender.getIntValue(), ApiCollection.Agent.registerSender.getStringValue(),
                                            requireActivity(), apiHitInterface, retryInternet);
                                } else if (((SenderActivity) requireActivity()).isPPI) {
                                    // The form's name and pincode go into the shared model, which
                                    // is then serialised whole with Gson.
                                    digiKhataPPIReqModel.setUuid(UUID.randomUUID().toString());
                                    digiKhataPPIReqModel.setName(edt_name.getText().toString());
                                    digiKhataPPIReqModel.setPincode(edt_pinc.getText().toString());
                                    AppHelper.donttouch(requireActivity(), pb);
                                    ApiHit.launchApiPOST(new Gson().toJson(digiKhataPPIReqModel), ApiCollection.Agent.createNewCustomerforPayPoint.getIntValue(),
                                            ApiCollection.Agent.createNewCustomerforPayPoint.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                                } else {
                                    ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.registerSender.getIntValue(), ApiCollection.Agent.registerSender.getStringValue(),
                                            requireActivity(), apiHitInterface, retryInternet);
                                }
                            } catch (JSONException e) {
                                FirebaseCrashlytics.getInstance().recordException(e);
                                AppHelper.showLogs(e.getMessage());
                            }
                        }
                    }
                }
            } else {
                // Lookup path: a valid mobile and a checked transfer type are both required, then
                // the host's isPPI flag picks which lookup runs.
                if (AppHelper.validMob(Objects.requireNonNull(edt_mob.getText()).toString())) {
                    tmob.setError(null);
                    if (!rdbtn_imps.isChecked() && !rdbtn_neft.isChecked()) {
                        AppHelper.ShowInfo(activity, requireActivity().getResources().getString(R.string.select_tran_type), requireActivity().getResources().getString(R.string.sender_register));
                    } else {
                        if (((SenderActivity) requireActivity()).isPPI) {
                            checkCustomerDetailforPPI();
                        } else {
                            checkSenderDetail();
                        }
                    }
                } else {
                    // An invalid mobile also hides the form, so a stale registration cannot be
                    // submitted.
                    tmob.setError(requireActivity().getResources().getText(R.string.validmo));
                    lnr_info.setVisibility(View.GONE);
                }
            }
        });
        // Continues with the sender name stored in preferences by an earlier lookup or update.
        btn_go.setOnClickListener(v -> {
            proceedToGo(SharedPref.getData(activity, "sendername"));
        });

        // Acts only on the OTP route. The Aadhaar is sent without dashes under a new uuid, and the
        // reply shows the OTP field.
        btn_submit_aadhar_send_otp.setOnClickListener(v -> {


            if (rb_otp.isChecked()) {
                digiKhataPPIReqModel.setUuid(UUID.randomUUID().toString());
                // The Aadhaar comes from the OTP-route field edt_aadhar_ppi, not from edt_aadhar
                // used by the biometric route.
                digiKhataPPIReqModel.setAadharNumber(Objects.requireNonNull(edt_aadhar_ppi.getText()).toString().replaceAll("-", ""));
                AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST(new Gson().toJson(digiKhataPPIReqModel), ApiCollection.Agent.proceedAadharEkyc.getIntValue(),
                        ApiCollection.Agent.proceedAadharEkyc.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            }

        });

        // Fetches the current name first; the reply opens the update sheet.
        btn_update_sender_name.setOnClickListener(v -> callGetSenderDetailsViaMobileNumer());

        // Enter on key down runs the same path as the transfer-type radios and returns true to
        // consume it; key-up events return false.
        edt_pinc.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                callButtonClick();
                return true;
            }
            return false;
        });

        edt_mob.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return false;
            } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                callButtonClick();
                return true;
            }
            return false;
        });

        btn_submit_aadhar_otp.setOnClickListener(view -> {
            // Ignore repeated taps within one second
            if (SystemClock.elapsedRealtime() - ((SenderActivity) requireActivity()).mBtnClickTime < 1000)
                return;
            ((SenderActivity) requireActivity()).mBtnClickTime = SystemClock.elapsedRealtime();

            // The OTP must be exactly six characters. The Aadhaar is read again from
            // edt_aadhar_ppi because the send-OTP reply blanked it in the model.
            if (edt_aadhar_otp_ppi.getText() != null && !edt_aadhar_otp_ppi.getText().toString().isEmpty() && edt_aadhar_otp_ppi.getText().toString().length() == 6) {
                AppHelper.donttouch(requireActivity(), pb);
                // A new uuid per submit gives each attempt its own request id.
                digiKhataPPIReqModel.setUuid(UUID.randomUUID().toString());
                digiKhataPPIReqModel.setAadharNumber(Objects.requireNonNull(edt_aadhar_ppi.getText()).toString().replaceAll("-", ""));
                digiKhataPPIReqModel.setOtp(edt_aadhar_otp_ppi.getText().toString());
                ApiHit.launchApiPOST(new Gson().toJson(digiKhataPPIReqModel), ApiCollection.Agent.proceedAadharEkycValidation.getIntValue(),
                        ApiCollection.Agent.proceedAadharEkycValidation.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } else {
                Toast.makeText(requireActivity(), "Please enter valid OTP", Toast.LENGTH_SHORT).show();
            }


        });

        btn_submit_pancard.setOnClickListener(view -> {
            // Shares the activity's mBtnClickTime with the OTP submit button, so a tap on either
            // blocks both for one second.
            if (SystemClock.elapsedRealtime() - ((SenderActivity) requireActivity()).mBtnClickTime < 1000)
                return;
            ((SenderActivity) requireActivity()).mBtnClickTime = SystemClock.elapsedRealtime();

            // A PAN must have ten characters and pass AppHelper.isValidPan. The biometric route
            // sends it in its own wallet-creation body; the OTP route stores it in the shared
            // model and calls PAN KYC.
            if (edt_pancard_ppi.getText() != null && !edt_pancard_ppi.getText().toString().isEmpty() && edt_pancard_ppi.getText().toString().length() == 10 && AppHelper.isValidPan(edt_pancard_ppi.getText().toString())) {
                AppHelper.donttouch(requireActivity(), pb);

                // rb_bio still reflects the route chosen in the Aadhaar step, even though the PAN
                // step hides that choice.
                if (rb_bio.isChecked()) {
                    callProceedForWalletCreation();
                } else {
                    digiKhataPPIReqModel.setUuid(UUID.randomUUID().toString());
                    digiKhataPPIReqModel.setPancard(edt_pancard_ppi.getText().toString());
                    ApiHit.launchApiPOST(new Gson().toJson(digiKhataPPIReqModel), ApiCollection.Agent.proceedforpancardkyc.getIntValue(),
                            ApiCollection.Agent.proceedforpancardkyc.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
                }
            } else {
                Toast.makeText(requireActivity(), "Please enter valid PAN Card", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts a capture only while pidData is "-" and a device is chosen. The face capture app is
     * checked for installation first. Iris and fingerprint apps are launched directly, and any
     * failure, such as no app handling the action, opens the install dialog, which is posted to
     * the main executor.
     */
    private void getPid() {
        if (AppHelper.checkvalue(pidData).equals("-")) {
            // With no device picked the agent is asked to choose one, and no intent is built.
            if (selected_device.isEmpty()) {
                AppHelper.ShowError(requireActivity(), requireActivity().getResources().getString(R.string.select_machine), requireActivity().getResources().getString(R.string.sender_register));
            } else {
                // The face package gets the face capture action and the "request" extra; every
                // other package uses the PID_OPTIONS extra.
                if (selected_device.equalsIgnoreCase("in.gov.uidai.facerd")) {
                    if (!AppHelper.isPackageInstalled(selected_device, requireActivity())) {
                        AppHelper.showLogs("Required package not installed.");
                        ContextCompat.getMainExecutor(requireActivity()).execute(this::downloadRequiredApp);
                    } else {
                        try {
                            AppHelper.showLogs("selected_device package: " + selected_device);
                            AppHelper.showLogs("intent action : in.gov.uidai.rdservice.face.CAPTURE");
                            Intent intentFACE = new Intent("in.gov.uidai.rdservice.face.CAPTURE");
                            intentFACE.setPackage(selected_device);
                            // With isFino, face capture uses PID options built here with a fresh
                            // transaction id instead of the stored XML.
                            if (isFino)
                                responseXml = createPidOptions();
                            intentFACE.putExtra("request", responseXml);
                            AppHelper.showLogs("PID_OPTIONS: " + responseXml);
                            getFaceCapture.launch(intentFACE);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(e);
                            AppHelper.showLogs(e.getMessage());
                            ContextCompat.getMainExecutor(requireActivity()).execute(this::downloadRequiredApp);
                        }
                    }
                } else {

                    try {
                        AppHelper.showLogs("selected_device package: " + selected_device);
                        Intent intentSDK;
                        if ("com.mantra.mis100v2.rdservice".equals(selected_device)) {
                            intentSDK = new Intent("in.gov.uidai.rdservice.iris.CAPTURE");
                        } else {
                            intentSDK = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
                        }
                        intentSDK.setPackage(selected_device);
                        // responseXml was loaded by onClick for the selected device and the host's
                        // flow.
                        intentSDK.putExtra("PID_OPTIONS", responseXml);
                        AppHelper.showLogs("PID_OPTIONS: " + responseXml);
                        getFingerPrint.launch(intentSDK);

                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                        ContextCompat.getMainExecutor(requireActivity()).execute(this::downloadRequiredApp);
                    }
                }

            }
        }

    }

    /**
     * Builds the PidOptions XML for face capture: production environment, PID version 2.0, a fixed
     * wadh, empty count and type attributes, and custom txnId, purpose and language parameters.
     * Each call draws a new txnId.
     */
    private String createPidOptions() {

        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<PidOptions ver=\"1.0\" env=\"P\">\n" +
                "   <Opts fCount=\"\" fType=\"\" iCount=\"\" iType=\"\" pCount=\"\" pType=\"\" format=\"\" pidVer=\"2.0\" timeout=\"\" otp=\"\"  wadh=\"mtDVz0PM/HvMAWSkCkjcxW+KhNWk2nfbUhfZwLl2faw=\" posh=\"\" />\n" +
                "   <CustOpts>\n" +
                "      <Param name=\"txnId\" value=\"" + getRandomNumber() + "\"/>\n" +
                "      <Param name=\"purpose\" value=\"auth\"/>\n" +
                "      <Param name=\"language\" value=\"en\"/>\n" +
                "   </CustOpts>\n" +
                "</PidOptions>";
    }

    // Eight-digit transaction id
    private String getRandomNumber() {
        // nextInt(max) returns 0 to 89999999, so adding min gives 10000000 to 99999999, always
        // eight digits; for example 42 becomes 10000042. Seeding with nanoTime gives a new
        // sequence on each call.
        final int min = 10000000;
        final int max = 90000000;
        Random random = new Random(System.nanoTime());
        return Integer.toString(random.nextInt(max) + min);

    }

    /**
     * Asks the agent to install the capture app. The id 2705 comes back through
     * apiHitInterface.onSuccess, whose 2705 branch opens the store page for selected_device.
     */
    private void downloadRequiredApp() {

        AppHelper.downloadAlertDialog(requireActivity(),
                requireActivity().getResources().getString(R.string.install_req_app),
                requireActivity().getResources().getString(R.string.error),
                requireActivity().getResources().getString(R.string.install),
                requireActivity().getResources().getString(R.string.ok), 2705, apiHitInterface, false, R.drawable.appicon);

    }

    /**
     * Recomputes transactionType from whichever radio is checked, leaving it unchanged if neither
     * is, then runs the register click.
     */
    void callButtonClick() {
        if (rdbtn_imps.isChecked()) {
            setTransactionType(0);
        } else if (rdbtn_neft.isChecked()) {
            setTransactionType(1);
        }
        btn_register.performClick();
    }

    /**
     * Hands the host a where 2 bundle with the transfer type and the mobile. sender_name may be a
     * SenderObj, whose name is stored, or a String, which is stored together with the mobile; null
     * stores no name. Any other type throws on the String cast.
     */
    void proceedToGo(Object sender_name) {

        Bundle bundle = new Bundle();
        bundle.putInt("where", 2);
        bundle.putString("transactionType", transactionType);
        bundle.putString("senderMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
        bundle.putString("sendermob", edt_mob.getText().toString());
        SharedPref.setData(activity, "typetype", transactionType);
        // The SenderObj branch stores only the name; the String branch also stores sendermob.
        if (sender_name instanceof SenderDetailsAgent.SenderObj) {
            SenderDetailsAgent.SenderObj senderObj = (SenderDetailsAgent.SenderObj) sender_name;
            SharedPref.setData(activity, "sendername", senderObj.getSenderName());
        } else if (sender_name != null) {
            String name = (String) sender_name;
            SharedPref.setData(activity, "sendername", name);
            SharedPref.setData(activity, "sendermob", edt_mob.getText().toString());
        }
        buttonClicked.passData(bundle);
    }

    /**
     * Posts the split name with the mobile under its own uuid; the reply arrives in the
     * updateExistingSenderName branch.
     */
    void callUpdateSenderName(String firstName, String lastName) {
        String Uuid = UUID.randomUUID().toString();
        try {
            JSONObject object = new JSONObject();

            object.put("firstName", firstName);
            object.put("lastName", lastName);
            object.put("uuid", Uuid);
            // The overlay is shown before the body is finished; the reply releases it.
            AppHelper.donttouch(requireActivity(), pb);
            SharedPref.setData(activity, "sendermob", Objects.requireNonNull(edt_mob.getText()).toString());
            object.put("senderMobileNumber", edt_mob.getText().toString());

            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.updateExistingSenderName.getIntValue(), ApiCollection.Agent.updateExistingSenderName.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    void callGetSenderDetailsViaMobileNumer() {
        // This local uuid shadows the field, so the lookup id in the field is left unchanged.
        String uuid = UUID.randomUUID().toString();
        try {
            JSONObject object = new JSONObject();
            object.put("uuid", uuid);
            AppHelper.donttouch(requireActivity(), pb);
            SharedPref.setData(activity, "sendermob", Objects.requireNonNull(edt_mob.getText()).toString());
            object.put("senderMobileNumber", edt_mob.getText().toString());

            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.getSenderDetailsViaMobileNumer.getIntValue(), ApiCollection.Agent.getSenderDetailsViaMobileNumer.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Returns true once the pincode has exactly 6 characters and the name more than 2; for
     * example, a 5-digit pincode or a 2-letter name keeps register disabled and grey. For isAirtel
     * and isFino the Aadhaar also decides whether the button is enabled, but not the return value.
     */
    private boolean checkNewRegister() {
        // Both fields are checked together, so each error is set or cleared on every call, not
        // only the first one that fails.
        if (AppHelper.getEditTextSize(edt_pinc) != 6 || AppHelper.getEditTextSize(edt_name) <= 2) {
            if (AppHelper.getEditTextSize(edt_pinc) != 6) {
                tpin.setError(requireActivity().getResources().getText(R.string.validpincode));
            } else
                tpin.setError(null);
            if (AppHelper.getEditTextSize(edt_name) <= 2) {
                AppHelper.changebg(btn_register, requireActivity().getColor(R.color.gray));
                tname.setError(requireActivity().getText(R.string.validName));
            } else {
                tname.setError(null);
            }
            btn_register.setEnabled(false);
            AppHelper.changebg(btn_register, requireActivity().getColor(R.color.gray));
            return false;
        }
        tpin.setError(null);
        tname.setError(null);
        // Only these partners require a valid Aadhaar to enable the button; the plain flow enables
        // it on name and pincode alone.
        if (isAirtel || isFino) {
            if (AppHelper.validateAadharNumber(Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""))) {
                t_aadhar.setError(null);
                AppHelper.changebg(btn_register, requireActivity().getColor(R.color.colorPrimary));
                btn_register.setEnabled(true);
            } else
                t_aadhar.setError(requireActivity().getResources().getText(R.string.validaadhar));

        } else {
            AppHelper.changebg(btn_register, requireActivity().getColor(R.color.colorPrimary));
            btn_register.setEnabled(true);
        }
        return true;
    }

    /**
     * Binds views. It must run before apply, setClicks and any listener that touches them.
     */
    private void init(View view) {
        pb = view.findViewById(R.id.pb);
        lnr_user_details = view.findViewById(R.id.lnr_user_details);
        lnr_aadhar_info_ppi = view.findViewById(R.id.lnr_aadhar_info_ppi);
        tv_ppi_title = view.findViewById(R.id.tv_ppi_title);
        rg_kyc_type = view.findViewById(R.id.rg_kyc_type);
        rb_otp = view.findViewById(R.id.rb_otp);
        rb_bio = view.findViewById(R.id.rb_bio);
        lnr_info_basic = view.findViewById(R.id.lnr_info_basic);
        spnr_consent_language = view.findViewById(R.id.spnr_consent_language);
        lnr_pancard_info_ppi = view.findViewById(R.id.lnr_pancard_info_ppi);
        edt_mob = view.findViewById(R.id.edt_mob);
        edt_name = view.findViewById(R.id.edt_name);
        edt_pinc = view.findViewById(R.id.edt_pinc);
        t_aadhar_ppi = view.findViewById(R.id.t_aadhar_ppi);
        edt_aadhar_ppi = view.findViewById(R.id.edt_aadhar_ppi);
        t_aadhar_otp_ppi = view.findViewById(R.id.t_aadhar_otp_ppi);
        edt_aadhar_otp_ppi = view.findViewById(R.id.edt_aadhar_otp_ppi);
        edt_pancard_ppi = view.findViewById(R.id.edt_pancard_ppi);
        t_pancard_ppi = view.findViewById(R.id.t_pancard_ppi);
        edt_aadhar = view.findViewById(R.id.edt_aadhar);
        edt_aadhar_otp = view.findViewById(R.id.edt_aadhar_otp);
        rdbtn_imps = view.findViewById(R.id.rdbtn_imps);
        rdbtn_neft = view.findViewById(R.id.rdbtn_neft);
        tmob = view.findViewById(R.id.tmob);
        tname = view.findViewById(R.id.tname);
        tpin = view.findViewById(R.id.tpin);
        t_aadhar = view.findViewById(R.id.t_aadhar);
        t_aadhar_otp = view.findViewById(R.id.t_aadhar_otp);
        btn_submit_aadhar_otp = view.findViewById(R.id.btn_submit_aadhar_otp);
        btn_submit_pancard = view.findViewById(R.id.btn_submit_pancard);
        lnr_info = view.findViewById(R.id.lnr_info);
        lnr_aadhaar_fingerprint = view.findViewById(R.id.lnr_aadhaar_fingerprint);
        ll_update_sender_name = view.findViewById(R.id.ll_update_sender_name);
        btn_register = view.findViewById(R.id.btn_register);
        tv_selected_device_name = view.findViewById(R.id.tv_selected_device_name);
        btn_submit = view.findViewById(R.id.btn_submit);
        check_accept = view.findViewById(R.id.check_accept);
        btn_go = view.findViewById(R.id.btn_go);
        btn_submit_aadhar_send_otp = view.findViewById(R.id.btn_submit_aadhar_send_otp);
        btn_update_sender_name = view.findViewById(R.id.btn_update_sender_name);
        img_cross = view.findViewById(R.id.img_cross);

        // Runs before onCreateView reads isAirtel and isFino, so only the host's flags affect this
        // first code.
        setTransactionType(0);
    }

    /**
     * Maps 1 to NEFT and any other value to IMPS, then picks the variant by the first flag that is
     * set, in this order: isAirtel, the host's isYesBankDMT, the host's isPPI, isFino. For
     * example, NEFT with only isFino set gives NEFTK3; with isAirtel and isPPI both set, isAirtel
     * wins with NEFTK2.
     */
    private void setTransactionType(int transactionType) {
        switch (transactionType) {
            case 1:
                if (isAirtel) {
                    this.transactionType = "NEFTK2";
                } else if (((SenderActivity) requireActivity()).isYesBankDMT) {
                    this.transactionType = "KYCNEFT";
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    this.transactionType = "NEFTPPI2";
                } else if (isFino) {
                    this.transactionType = "NEFTK3";
                } else {
                    this.transactionType = "NEFT";
                }
                break;
            // default sits above case 0, so any other value falls through to the IMPS codes.
            default:
            case 0:
                if (isAirtel) {
                    this.transactionType = "IMPSK2";
                } else if (((SenderActivity) requireActivity()).isYesBankDMT) {
                    this.transactionType = "KYCIMPS";
                } else if (((SenderActivity) requireActivity()).isPPI) {
                    this.transactionType = "IMPSPPI2";
                } else if (isFino) {
                    this.transactionType = "IMPSK3";
                } else {
                    this.transactionType = "IMPS";
                }
                break;

        }
    }

    /**
     * Sets where to 0 for retries and draws a fresh uuid. The mobile is stored as sendermob before
     * the lookup so later steps can read it back.
     */
    private void checkSenderDetail() {
        uuid = UUID.randomUUID().toString();
        where = 0;
        tmob.setError(null);
        try {
            AppHelper.hideKeyborad(activity);
            JSONObject object = new JSONObject();
            object.put("senderMobileNumber", Objects.requireNonNull(edt_mob.getText()).toString());
            object.put("transactionType", transactionType);
            object.put("uuid", uuid);
            AppHelper.donttouch(requireActivity(), pb);
            SharedPref.setData(activity, "sendermob", edt_mob.getText().toString());
            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.getSenderDetails.getIntValue(), ApiCollection.Agent.getSenderDetails.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Rebuilds the shared static request model from scratch for the PPI flow. Every later PPI
     * request reads mobileNo, customerMobileNo, partnerCode and transactionType from it.
     */
    private void checkCustomerDetailforPPI() {
        uuid = UUID.randomUUID().toString();
        where = 0;
        tmob.setError(null);
        AppHelper.hideKeyborad(activity);

        // A new model here drops any Aadhaar, PAN or OTP left from an earlier customer.
        digiKhataPPIReqModel = new DigiKhataPPIReqModel();
        Gson gson = new Gson();
        // The agent account JSON in preferences supplies the agent mobile; with no stored number,
        // mobile stays empty.
        AccountModel mAccount = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        String mobile = "";
        if (mAccount.getAccResponseObj() != null && mAccount.getAccResponseObj().getMobileNumber() != null)
            mobile = mAccount.getAccResponseObj().getMobileNumber();

        // Only the last ten characters are kept, so a 12-character value made of a 2-digit prefix
        // and ten digits loses the prefix.
        digiKhataPPIReqModel.setMobileNo(mobile.substring(mobile.length() - 10));
        digiKhataPPIReqModel.setCustomerMobileNo(Objects.requireNonNull(edt_mob.getText()).toString());
        digiKhataPPIReqModel.setTransactionType(transactionType);
        digiKhataPPIReqModel.setUuid(UUID.randomUUID().toString());
        // partnerCode and requestType are fixed for this screen and are copied into the consent,
        // bio eKYC and wallet requests.
        digiKhataPPIReqModel.setPartnerCode("AGENTV2");
        digiKhataPPIReqModel.setRequestType("DMT");
        digiKhataPPIReqModel.setRechargeType("");
        digiKhataPPIReqModel.setOperationType("");
        AppHelper.donttouch(requireActivity(), pb);
        SharedPref.setData(activity, "sendermob", edt_mob.getText().toString());
        ApiHit.launchApiPOST(new Gson().toJson(digiKhataPPIReqModel), ApiCollection.Agent.getCustomerDetailsForPayPoint.getIntValue(),
                ApiCollection.Agent.getCustomerDetailsForPayPoint.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
    }

    /**
     * Implemented by the host activity, which receives every hand-off bundle. where is 1 for
     * registration replies and 2 for a sender or customer ready to proceed.
     */
    public interface ButtonClicked {
        void passData(Bundle bundle);
    }

    /**
     * Casts the host to ButtonClicked. activity is assigned after the cast, so a host that does
     * not implement it leaves both fields null, and the failure is only recorded. The androidx
     * Fragment's onAttach(Context) calls this overload when the host is an activity.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        try {
            // buttonClicked must be set before any success branch calls passData.
            buttonClicked = (ButtonClicked) activity;
            this.activity = activity;
        } catch (final ClassCastException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Clearing both references makes late replies skip their branches in onSuccess.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mContext = null;
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Kept as a field so the saveCustomerforPayPoint reply can close it.
     */
    Dialog confirmationDialog;

    /**
     * OTP dialog for confirming a PPI customer. Submit needs six characters and sends
     * saveCustomerforPayPoint with operationType 1 under a new uuid. Cancel finishes the whole
     * host activity. The window is widened to the parent width.
     */
    void OTPConfirmationDialog() {

        confirmationDialog = new Dialog(requireActivity());
        confirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside touches cannot leave the flow half-done; only submit
        // or cancel move on.
        confirmationDialog.setCancelable(false);
        confirmationDialog.setContentView(R.layout.dialog_otp_confirmation);
        ((TextView) confirmationDialog.findViewById(R.id.txt_title)).setText("Enter OTP");
        totp_ppi = confirmationDialog.findViewById(R.id.totp_ppi);
        edt_otp_ppi = confirmationDialog.findViewById(R.id.edt_otp_ppi);
        btn_resendOtp = confirmationDialog.findViewById(R.id.btn_resendOtp);
        btn_resendOtp.setVisibility(View.GONE);
        Button btn_submit = confirmationDialog.findViewById(R.id.btn_submit);
        Button btn_cancel = confirmationDialog.findViewById(R.id.btn_cancel);

        btn_resendOtp.setOnClickListener(view -> {
        });

        btn_submit.setOnClickListener(view -> {
            // A wrong length only sets the field error; the dialog stays open for another try.
            if (AppHelper.getEditTextSize(edt_otp_ppi) == 6) {
                totp_ppi.setError(null);
                btn_submit.setEnabled(true);
                AppHelper.changebg(btn_submit, requireActivity().getColor(R.color.colorPrimary));
                digiKhataPPIReqModel.setUuid(UUID.randomUUID().toString());
                digiKhataPPIReqModel.setOtp(Objects.requireNonNull(edt_otp_ppi.getText()).toString());
                digiKhataPPIReqModel.setOperationType("1");
                AppHelper.donttouch(requireActivity(), pb);
                ApiHit.launchApiPOST(new Gson().toJson(digiKhataPPIReqModel), ApiCollection.Agent.saveCustomerforPayPoint.getIntValue(),
                        ApiCollection.Agent.saveCustomerforPayPoint.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } else {
                totp_ppi.setError(requireActivity().getResources().getText(R.string.validotpcode));
            }

        });

        // The host is finished first, so cancelling ends the whole sender flow.
        btn_cancel.setOnClickListener(view -> {
            requireActivity().finish();
            confirmationDialog.dismiss();
        });

        // The current window attributes are copied first, then only width and height are changed.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(Objects.requireNonNull(confirmationDialog.getWindow()).getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        confirmationDialog.getWindow().setAttributes(layoutParams);
        confirmationDialog.show();
    }

    /**
     * Needs the shared model from checkCustomerDetailforPPI and sends its identifying fields under
     * a new uuid.
     */
    private void callFetchConsentLanguageList() {
        try {
            JSONObject object = new JSONObject();
            object.put("mobileNo", digiKhataPPIReqModel.getMobileNo());
            object.put("customerMobileNo", digiKhataPPIReqModel.getCustomerMobileNo());
            object.put("partnerCode", digiKhataPPIReqModel.getPartnerCode());
            object.put("uuid", UUID.randomUUID().toString());
            object.put("transactionType", digiKhataPPIReqModel.getTransactionType());
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.fetchConsentLanguageList.getIntValue(), ApiCollection.Agent.fetchConsentLanguageList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * The selected spinner item must be a ConsentLanguage from the adapter set by the fetch reply;
     * its pkid is sent as consentId.
     */
    private void callAcceptConsentLanguageList() {
        try {
            JSONObject object = new JSONObject();
            object.put("mobileNo", digiKhataPPIReqModel.getMobileNo());
            object.put("customerMobileNo", digiKhataPPIReqModel.getCustomerMobileNo());
            object.put("partnerCode", digiKhataPPIReqModel.getPartnerCode());
            object.put("uuid", UUID.randomUUID().toString());
            object.put("transactionType", digiKhataPPIReqModel.getTransactionType());
            // getSelectedItem returns null when the spinner has no adapter or no items.
            object.put("consentId", ((ConsentLanguageModel.ConsentLanguage) spnr_consent_language.getSelectedItem()).getPkid());
            AppHelper.donttouch(requireActivity(), pb);
            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.acceptConsentLanguage.getIntValue(), ApiCollection.Agent.acceptConsentLanguage.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the dash-free Aadhaar and the Base64 PID (NO_WRAP) as capturedata; the reply shares
     * its branch with OTP validation.
     */
    private void callProceedForBioAuthEKYC() {
        try {
            JSONObject object = new JSONObject();
            object.put("mobileNo", digiKhataPPIReqModel.getMobileNo());
            object.put("customerMobileNo", digiKhataPPIReqModel.getCustomerMobileNo());
            object.put("partnerCode", digiKhataPPIReqModel.getPartnerCode());
            object.put("uuid", UUID.randomUUID().toString());
            object.put("transactionType", digiKhataPPIReqModel.getTransactionType());
            object.put("requestType", digiKhataPPIReqModel.getRequestType());
            object.put("aadharNumber", Objects.requireNonNull(edt_aadhar.getText()).toString().replaceAll("-", ""));
            // pidData is the raw XML from the last good capture; the fingerprint callback set it
            // before consent was accepted.
            object.put("capturedata", new String(Base64.encode(pidData.getBytes(), Base64.NO_WRAP), StandardCharsets.UTF_8));
            AppHelper.donttouch(requireActivity(), pb);

            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.proceedForBioAuthEKYC.getIntValue(), ApiCollection.Agent.proceedForBioAuthEKYC.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Biometric-route PAN step: sends the PAN with the model's identifying fields, and the reply
     * carries the completed customer.
     */
    private void callProceedForWalletCreation() {
        try {
            JSONObject object = new JSONObject();
            object.put("mobileNo", digiKhataPPIReqModel.getMobileNo());
            object.put("customerMobileNo", digiKhataPPIReqModel.getCustomerMobileNo());
            object.put("partnerCode", digiKhataPPIReqModel.getPartnerCode());
            object.put("uuid", UUID.randomUUID().toString());
            object.put("transactionType", digiKhataPPIReqModel.getTransactionType());
            object.put("requestType", digiKhataPPIReqModel.getRequestType());
            // Read straight from the field, which the PAN button handler has already validated.
            object.put("panCardNumber", edt_pancard_ppi.getText().toString());
            AppHelper.donttouch(requireActivity(), pb);

            ApiHit.launchApiPOST(object.toString(), ApiCollection.Agent.proceedForWalletCreation.getIntValue(), ApiCollection.Agent.proceedForWalletCreation.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Restores a cached device choice. The name is lowercased with Locale.ROOT and matched against
     * fixed case labels. On a match the radio is checked (RadioButton.toggle only checks an
     * unchecked button), onClick loads the device and resets pidData, and the other radios are
     * deselected. A name without a case only updates the label.
     */
    private void setDeviceSelection(String deviceName) {
        if (deviceName == null || deviceName.isEmpty()) {
            return;
        }
        tv_selected_device_name.setText("Selected device: " + deviceName);

        AppHelper.showLogs("deviceName - " + deviceName.toLowerCase(Locale.ROOT));
        // The case labels must equal the lowercased names that onClick caches, or the device is
        // not restored.
        switch (deviceName.toLowerCase(Locale.ROOT)) {
            case "mantra":
                rdbtn_mantra.setSelected(true);
                // The explicit onClick call is needed because toggle does not fire the click
                // listener that loads the device.
                rdbtn_mantra.toggle();
                onClick(rdbtn_mantra);

                rdbtn_face.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;
            case "morpho":
                rdbtn_morpho.setSelected(true);
                rdbtn_morpho.toggle();
                onClick(rdbtn_morpho);

                rdbtn_face.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;
            case "startek":
                rdbtn_startek.setSelected(true);
                rdbtn_startek.toggle();
                onClick(rdbtn_startek);

                rdbtn_face.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;
            case "secugen":
                rdbtn_secugen.setSelected(true);
                rdbtn_secugen.toggle();
                onClick(rdbtn_secugen);

                rdbtn_face.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "precision":
                rdbtn_precision.setSelected(true);
                rdbtn_precision.toggle();
                onClick(rdbtn_precision);

                rdbtn_face.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "precision l1":
                rdbtn_precision_l1.setSelected(true);
                rdbtn_precision_l1.toggle();
                onClick(rdbtn_precision_l1);

                rdbtn_face.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "evolute":
                rdbtn_evolute.setSelected(true);
                rdbtn_evolute.toggle();
                onClick(rdbtn_evolute);

                rdbtn_face.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "morpho mso 1300 e3 l1":
                rdbtn_morpho_l1.setSelected(true);
                rdbtn_morpho_l1.toggle();
                onClick(rdbtn_morpho_l1);

                rdbtn_face.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "startek l1":
                rdbtn_startek_l1.setSelected(true);
                rdbtn_startek_l1.toggle();
                onClick(rdbtn_startek_l1);
                rdbtn_face.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "face":
                rdbtn_face.setSelected(true);
                rdbtn_face.toggle();
                onClick(rdbtn_face);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "mantra mfs 110-l1":
                rdbtn_mantra_l.setSelected(true);
                rdbtn_mantra_l.toggle();
                onClick(rdbtn_mantra_l);
                rdbtn_face.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_mantra_iris.setSelected(false);
                break;

            case "mantra iris":
                rdbtn_mantra_iris.setSelected(true);
                rdbtn_mantra_iris.toggle();
                onClick(rdbtn_mantra_iris);

                rdbtn_face.setSelected(false);
                rdbtn_startek_l1.setSelected(false);
                rdbtn_morpho_l1.setSelected(false);
                rdbtn_mantra_l.setSelected(false);
                rdbtn_evolute.setSelected(false);
                rdbtn_mantra.setSelected(false);
                rdbtn_morpho.setSelected(false);
                rdbtn_startek.setSelected(false);
                rdbtn_secugen.setSelected(false);
                rdbtn_precision.setSelected(false);
                rdbtn_precision_l1.setSelected(false);
                break;
            // Names without a case leave selected_device and responseXml as they were.
            default:
                break;
        }
    }

    /**
     * Spinner adapter for consent languages. Rows are inflated from consent_language_list_row and
     * show each item's language name, and getDropDownView reuses getView so the open list looks
     * like the closed spinner.
     */
    public static class ConsentLanguageListAdapter extends ArrayAdapter<ConsentLanguageModel.ConsentLanguage> {
        private final List<ConsentLanguageModel.ConsentLanguage> consentLanguageListObj;
        public Activity mContext;
        final SenderRegFragment senderRegFragment;
        String selectedPKId;

        public ConsentLanguageListAdapter(Activity mContext, List<ConsentLanguageModel.ConsentLanguage> consentLanguageList, SenderRegFragment senderRegFragment) {
            super(mContext, 0, consentLanguageList);
            this.consentLanguageListObj = consentLanguageList;
            this.mContext = mContext;
            this.senderRegFragment = senderRegFragment;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is reused when given, so a row view is inflated only when none can be
            // recycled.
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.consent_language_list_row, parent, false);
            }
            // The item comes from the list passed in, so position matches the spinner's own
            // indexing.
            ConsentLanguageModel.ConsentLanguage consentLanguage = consentLanguageListObj.get(position);
            LinearLayout llRoot = view.findViewById(R.id.ll_root);
            ((TextView) view.findViewById(R.id.tv_language)).setText(consentLanguage.getConsentLanguage());
            return view;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return getView(position, convertView, parent);
        }
    }
}
