/*
 * Runs the first onboarding step of a stepper. It registers a mobile number and email, checks each
 * with a six-character OTP, and captures the entity and onboarding type with a distributor number
 * when the type needs one. It then uploads and verifies a PAN card picture and finally uploads
 * address document pictures. Each action builds a JSON body or a positional string array and shows
 * the host OnboardActivity's progress dialog before sending. JSON replies return to
 * apiHitInterface, keyed by the flag sent with the request, and multipart uploads return to
 * onOutput. State is shared through OnboardActivity (the stored onboarding response and status,
 * the request model, the edit actions and the progress dialog), and setInitialData rebuilds the
 * screen from that response after enrollment succeeds.
 */
package com.pelmelor.business.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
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
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection.Agent;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.fennetec.showlocationonimage.helper.ImageResultListener;
import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.File;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BlockingStep so the stepper can host it, View.OnClickListener for the buttons routed
 * through onClick, and GoInterface so multipart uploads started here can report back through
 * onOutput.
 */
public class VerificationFragment extends Fragment implements BlockingStep, View.OnClickListener,
        GoInterface {

    /**
     * Elapsed-realtime time of the last accepted tap, shared by every debounced button in onClick
     * and by onSelected. A tap within 1000 ms of it is dropped: with the last tap at 5000, a tap
     * at 5600 is ignored and one at 6100 is accepted and stored, so a tap on one button also
     * blocks a different button for that second.
     */
    private long mLastClickTime = 0;

    /**
     * These view fields are bound in initView from the inflated layout; every method below assumes
     * initView has already run, since none of them checks for null views.
     */
    TextInputLayout til_mobile_no, til_distributor_mobile_no;
    TextInputEditText edt_mobile_no, edt_email, edt_mobile_otp, edt_email_otp,
            edt_dist_mobile_no, edt_doc_id_no;
    ImageView ivPanImage, iv_email_edit, iv_front_image, iv_back_image;
    TextView tv_mobile_otp_resend, tv_email_otp_resend, tv_mobile_verified, tv_email_verified;
    TextView tv_dist_mob_num, tv_image_type, tv_pan_card_number_val, tv_verified_name_val;
    RadioGroup rg_process_type, rg_onboarding_type, rg_entity_type, rg_add_type;
    RadioGroup rg_add_verification_type, rg_image_type;
    RadioButton rb_inperson, rb_remote, rb_agent, rb_distributor, rb_sub_distributor,
            rb_super_distributor, rb_bpcl_distributor, rb_sole_prop_individual,
            rb_partnership_llp, rb_pvt_ltd_company, rb_online, rb_manual, rb_aadhar,
            rb_voter_id, rb_driving_licence, rb_electricity_bill, rb_passport, rb_gst_certificate,
            rb_front_back_img, rb_single_img;
    LinearLayout ll_basic_info, ll_pan_verification, ll_address_verification;
    AppCompatButton btn_mobile_email_send_otp, btn_verify_mobile_otp, btn_verify_email_otp,
            btn_submit_basic_details, btn_pancard_confirm, btn_pancard_upload,
            btn_front_upload, btn_back_upload, btn_submit_address, btn_one_next;
    RelativeLayout ril_mobile_verify, ril_email_verify, ll_pan_details;
    LinearLayout ll_pan_card_number, ll_verified_name;
    View mView;
    /**
     * Progress view passed to AppHelper.touch after each reply, failure or upload result.
     */
    private View pb;
    /**
     * distributorMobileNumber is filled by callSubmitBasicDetails, with "0" for types that hide
     * the distributor field. onboardProcess holds INPROCESS or REMOTE, taken from the checked
     * process radio; it stays null until callOnBoardProcess first runs with a matching label.
     */
    private String distributorMobileNumber, onboardProcess;
    /**
     * Positional argument array handed to UploadUsingMultipart. It is rebuilt for every upload: 7
     * slots for the PAN picture and 9 for the address pictures.
     */
    private String[] send_str;
    /**
     * panNumber starts empty and is replaced by the first PAN value in a successful capture reply;
     * callVerifyPanCard sends it. imgFront and imgBack hold local paths of the picked address
     * pictures and stay null until imageResultListener receives a picture for that side.
     */
    String panNumber = "", imgFront, imgBack;
    /**
     * One-letter code (A, D, J, K or G) last set by getAgentType or setAgentType. A label or code
     * outside their cases leaves the previous value in place.
     */
    private String agentType = "";

    /**
     * Request model taken from OnboardActivity at the end of init. Its requestId is set by
     * setInitialData after enrollment and read by every later request, and the model is handed
     * back to the activity after a successful address upload.
     */
    OnBoardRequestModel requestModel;
    /**
     * Latest onboarding response, read from OnboardActivity by setInitialData, or a blank one
     * carrying only onboardProcess when none is stored. chooseOption passes it to the picture
     * flow.
     */
    OnBoardResponseModel objResponse;
    /**
     * Names which saved picture the pending fetch asked for: PAN, ADD_FRONT or ADD_BACK.
     * callImageRequest sets it before sending and the getMobileOnboardingImages reply reads it, so
     * only one fetch can be pending at a time.
     */
    private String imageType;
    /**
     * Request code for the PAN picture. imageResultListener compares the returned operation with
     * it, alongside ADDRESS_FRONT_IMAGE_REQUEST (912) and ADDRESS_BACK_IMAGE_REQUEST (913).
     */
    public static final int PAN_IMAGE = 911;
    /**
     * Configured by AppHelper.setGeoImage in onCreateView. chooseOption uses it to take a picture,
     * and activityResultLauncher hands it the returned activity result.
     */
    ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();

    /**
     * Factory used to create the step; the returned fragment carries no arguments and gets its
     * state from OnboardActivity once its view is created.
     */
    public static VerificationFragment newInstance(String param1, String param2) {
        return new VerificationFragment();
    }

    /**
     * Rebuilds the step from the onboarding response stored in OnboardActivity. It locks fields
     * already submitted, opens each section the status has reached, restores saved selections and
     * PAN details, reopens sections whose edit action is set, and starts the saved-picture fetch
     * chain. Its only caller in this class is the enrollment success branch, which stores the
     * response first.
     */
    private void setInitialData() {

        objResponse = OnboardActivity.getOnBoardResponseData();

        // With nothing stored, a blank response is created so the checks below can run; its
        // response code then decides whether the success branch is entered.
        if (objResponse == null) {
            objResponse = new OnBoardResponseModel();
            objResponse.setOnboardingProcess(onboardProcess);
        }
        // Response code 0 means the enrollment exists. The request id and process are copied into
        // requestModel so the OTP checks and every later request refer to the same enrollment.
        if (objResponse != null && objResponse.getResponseCode() == 0) {

            requestModel.setRequestId(objResponse.getRequestId());
            requestModel.setOnboardProcess(objResponse.getOnboardingProcess());

            // Restores the process radio from the saved process name; see setOnBoardProcess for
            // the two-letter match it uses.
            if (objResponse != null && objResponse.getOnboardingProcess() != null)
                setOnBoardProcess(objResponse.getOnboardingProcess());
            // Once enrolled, the process type, mobile number and email are fixed. Only the email
            // edit icon can reopen the email field later.
            for (int i = 0; i < rg_process_type.getChildCount(); i++) {
                rg_process_type.getChildAt(i).setEnabled(false);
            }
            edt_mobile_no.setEnabled(false);
            edt_email.setEnabled(false);

            // Any status in this list means the enrollment has moved past its start, so the
            // verified flags and later sections are restored. Any other status, or a null one,
            // falls to the outer else branch, which asks for the mobile OTP.
            if (objResponse.getStatus() != null &&
                    (objResponse.getStatus().equalsIgnoreCase("EMAILVERIFIED") ||
                            objResponse.getStatus().equalsIgnoreCase("MOBILEVERIFIED") ||
                            objResponse.getStatus().equalsIgnoreCase("BASICDETAILSCAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("TYPECAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("PANCARDVERIFIED") ||
                            objResponse.getStatus().equalsIgnoreCase("POACAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("SHOPDETAILSCAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("SHOPPHOTOCAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("ACCOUNTVERIFIED") ||
                            objResponse.getStatus().equalsIgnoreCase("ACCOUNTDOCCAPTURED") ||
                            objResponse.getStatus().equalsIgnoreCase("INFOCAPTURED") ||
                            objResponse.getStatus().equalsIgnoreCase("PAYMENTCAPTURED") ||
                            objResponse.getStatus().equalsIgnoreCase("AGENTCREATED"))) {

                // Mobile already verified: the OTP entry area and send button give way to the
                // verified label, and the number stays locked.
                if (objResponse.getMobileNumberVerified().equalsIgnoreCase("Y")) {
                    ril_mobile_verify.setVisibility(View.GONE);
                    tv_mobile_verified.setVisibility(View.VISIBLE);
                    edt_mobile_no.setEnabled(false);
                    btn_mobile_email_send_otp.setVisibility(View.GONE);
                }

                // The basic-details section opens only when both the mobile number and the email
                // are verified.
                if ((objResponse.getMobileNumberVerified().equalsIgnoreCase("Y") &&
                        objResponse.getEmailVerified().equalsIgnoreCase("Y")) ||
                        (objResponse.getStatus().equalsIgnoreCase("MOBILEVERIFIED") &&
                                objResponse.getStatus().equalsIgnoreCase("EMAILVERIFIED"))) {
                    ll_basic_info.setVisibility(View.VISIBLE);
                }

                // Every section after basic details depends on a verified email. Inside this
                // block, each status opens the sections it has reached.
                if (objResponse.getEmailVerified().equalsIgnoreCase("Y")) {
                    tv_email_verified.setVisibility(View.VISIBLE);

                    edt_email.setEnabled(false);
                    ril_email_verify.setVisibility(View.GONE);
                    btn_mobile_email_send_otp.setVisibility(View.GONE);

                    // TYPECAPTURE: basic details are stored and the PAN section is opened for
                    // upload.
                    if (objResponse.getStatus().equalsIgnoreCase("TYPECAPTURE")) {
                        ll_basic_info.setVisibility(View.VISIBLE);
                        ll_pan_verification.setVisibility(View.VISIBLE);
                    } else if (objResponse.getStatus().equalsIgnoreCase("PANCARDVERIFIED")) {
                        ll_basic_info.setVisibility(View.VISIBLE);
                        ll_pan_verification.setVisibility(View.VISIBLE);
                        ll_address_verification.setVisibility(View.VISIBLE);
                        ll_pan_details.setVisibility(View.VISIBLE);
                        ll_verified_name.setVisibility(View.VISIBLE);
                    } else if (objResponse.getStatus().equalsIgnoreCase("POACAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("BASICDETAILSCAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("SHOPDETAILSCAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("SHOPPHOTOCAPTURE") ||
                            objResponse.getStatus().equalsIgnoreCase("ACCOUNTVERIFIED") ||
                            objResponse.getStatus().equalsIgnoreCase("ACCOUNTDOCCAPTURED") ||
                            objResponse.getStatus().equalsIgnoreCase("INFOCAPTURED") ||
                            objResponse.getStatus().equalsIgnoreCase("PAYMENTCAPTURED") ||
                            objResponse.getStatus().equalsIgnoreCase("AGENTCREATED")) {
                        // Statuses from address capture onward show all three sections. PAN number
                        // and name come from the block below when a PAN number is stored.
                        ll_basic_info.setVisibility(View.VISIBLE);
                        ll_pan_verification.setVisibility(View.VISIBLE);
                        ll_address_verification.setVisibility(View.VISIBLE);
                    }

                    // A stored entity type means basic details were submitted, so they are
                    // restored read-only and the email edit icon is hidden.
                    if (objResponse.getEntityType() != null && !objResponse.getEntityType().isEmpty()) {

                        for (int i = 0; i < rg_process_type.getChildCount(); i++) {
                            rg_process_type.getChildAt(i).setEnabled(false);
                        }
                        edt_mobile_no.setEnabled(false);
                        edt_email.setEnabled(false);
                        iv_email_edit.setVisibility(View.GONE);

                        requestModel.setRequestId(objResponse.getRequestId());
                        requestModel.setEntityType(objResponse.getEntityType());
                        // setEntityType matches on the first four letters of the stored code, so
                        // the code must have at least four characters.
                        setEntityType(objResponse.getEntityType());
                        for (int i = 0; i < rg_entity_type.getChildCount(); i++) {
                            rg_entity_type.getChildAt(i).setEnabled(false);
                        }

                        if (objResponse.getDistributorMobileNumber() != null &&
                                !objResponse.getDistributorMobileNumber().isEmpty()) {
                            // Only the last ten characters are shown: a 12-character stored value
                            // keeps substring(2, 12), while a value of ten or fewer characters is
                            // shown as is.
                            if (objResponse.getDistributorMobileNumber().length() > 10) {
                                int length = objResponse.getDistributorMobileNumber().length();
                                edt_dist_mobile_no.setText(objResponse.getDistributorMobileNumber().substring(length - 10, length));
                            } else {
                                edt_dist_mobile_no.setText(objResponse.getDistributorMobileNumber());
                            }

                            // A restored distributor number is locked; an "edit" basic-details
                            // action further down reopens it.
                            edt_dist_mobile_no.setEnabled(false);
                        }
                        // A stored PAN number restores the number and the verified name and offers
                        // only the upload button, because confirming was already done.
                        if (objResponse.getPancardNumber() != null &&
                                !objResponse.getPancardNumber().isEmpty()) {

                            requestModel.setPanNumber(objResponse.getPancardNumber());
                            tv_pan_card_number_val.setText(objResponse.getPancardNumber());
                            ll_pan_card_number.setVisibility(View.VISIBLE);
                            // The name joins first and last name with a space. A null last name,
                            // or the literal text "null", shows the first name alone.
                            if (objResponse.getLastname() != null &&
                                    !objResponse.getLastname().equalsIgnoreCase("null")) {
                                tv_verified_name_val.setText(objResponse.getFisrtName() +
                                        " " + objResponse.getLastname());
                            } else {
                                tv_verified_name_val.setText(objResponse.getFisrtName());
                            }
                            btn_pancard_upload.setVisibility(View.VISIBLE);
                            btn_pancard_confirm.setVisibility(View.GONE);
                        }

                        // Basic details are already submitted, so their submit button is hidden
                        // unless the edit action below brings it back.
                        btn_submit_basic_details.setVisibility(View.GONE);
                    }
                    // The agent type may arrive as the text "null"; that value and an empty one
                    // are treated as unset, leaving the onboarding radios untouched.
                    if (objResponse.getAgentType() != null && !objResponse.getAgentType().isEmpty() &&
                            !objResponse.getAgentType().equalsIgnoreCase("null")) {
                        requestModel.setAgentType(objResponse.getAgentType());
                        setAgentType(objResponse.getAgentType());

                        for (int i = 0; i < rg_onboarding_type.getChildCount(); i++) {
                            rg_onboarding_type.getChildAt(i).setEnabled(false);
                        }
                    }

                    // An "edit" basic-details action from the host reopens the entity radios, the
                    // onboarding radios and the distributor number, overriding the locks set
                    // above. disableCapureBasicDetails clears the action after a successful
                    // resubmit, so the reopening happens once.
                    if (((OnboardActivity) requireActivity()).getBasicDetailsAction().equalsIgnoreCase("edit")) {
                        for (int i = 0; i < rg_entity_type.getChildCount(); i++) {
                            rg_entity_type.getChildAt(i).setEnabled(true);
                        }
                        for (int i = 0; i < rg_onboarding_type.getChildCount(); i++) {
                            rg_onboarding_type.getChildAt(i).setEnabled(true);
                        }
                        edt_dist_mobile_no.setEnabled(true);
                        btn_submit_basic_details.setVisibility(View.VISIBLE);
                    }

                    // A saved address verification mode and a saved address type restore their
                    // radios read-only. The choice between one and two pictures is hidden, because
                    // the pictures already exist.
                    if (objResponse.getPoaVerificationMode() != null &&
                            !objResponse.getPoaVerificationMode().isEmpty() &&
                            !objResponse.getPoaVerificationMode().equalsIgnoreCase("null")) {
                        setAddressVerificationType(objResponse.getPoaVerificationMode());

                        for (int i = 0; i < rg_add_verification_type.getChildCount(); i++) {
                            rg_add_verification_type.getChildAt(i).setEnabled(false);
                        }
                    }
                    if (objResponse.getPoaType() != null &&
                            !objResponse.getPoaType().isEmpty() &&
                            !objResponse.getPoaType().equalsIgnoreCase("null")) {
                        setAddressType(objResponse.getPoaType());

                        for (int i = 0; i < rg_add_type.getChildCount(); i++) {
                            rg_add_type.getChildAt(i).setEnabled(false);
                        }
                        tv_image_type.setVisibility(View.GONE);
                        rg_image_type.setVisibility(View.GONE);

                    }
                    // An "edit" address action unlocks both address radio groups and shows the
                    // upload and submit buttons again. The chosen pictures still have to be picked
                    // again before submitting.
                    if (((OnboardActivity) getActivity()).getPoaDetailsAction().equalsIgnoreCase("edit")) {

                        for (int i = 0; i < rg_add_verification_type.getChildCount(); i++) {
                            rg_add_verification_type.getChildAt(i).setEnabled(true);
                        }

                        for (int i = 0; i < rg_add_type.getChildCount(); i++) {
                            rg_add_type.getChildAt(i).setEnabled(true);
                        }

                        btn_front_upload.setVisibility(View.VISIBLE);
                        btn_back_upload.setVisibility(View.VISIBLE);
                        btn_submit_address.setVisibility(View.VISIBLE);
                    }

                } else {
                    // An unverified email keeps the email OTP area visible and the later sections
                    // hidden, whatever the mobile state.
                    ril_email_verify.setVisibility(View.VISIBLE);
                    ll_basic_info.setVisibility(View.GONE);
                }

            } else {
                // A status outside the list, or none, means enrollment has just been created. The
                // reply's description is shown and the mobile OTP area opens, with the send button
                // hidden so the next action is entering the OTP.
                AppHelper.ShowInfo(requireActivity(), objResponse
                        .getResponseDescription(), requireActivity().getResources().getString(R.string.send_otp));
                ril_mobile_verify.setVisibility(View.VISIBLE);
                btn_mobile_email_send_otp.setVisibility(View.GONE);
            }

            // Mobile verified but email not: the email edit icon and OTP area stay available so
            // the address can be corrected and a new OTP requested.
            if (tv_mobile_verified.getVisibility() == View.VISIBLE &&
                    tv_email_verified.getVisibility() != View.VISIBLE) {
                iv_email_edit.setVisibility(View.VISIBLE);
                ril_email_verify.setVisibility(View.VISIBLE);
            }

        } else {
            if (objResponse != null) {
                AppHelper.ShowError(requireActivity(), objResponse
                        .getResponseDescription(), requireActivity().getResources().getString(R.string.send_otp));
            } else {
                AppHelper.ShowError(requireActivity(), "Some error occurred.",
                        requireActivity().getResources().getString(R.string.send_otp));
            }

        }

        // Saved pictures are fetched only when a PAN key is stored and the status is past
        // TYPECAPTURE. This starts the PAN, front, back chain that the image reply handler
        // continues.
        if (objResponse != null && objResponse.getPanImg() != null && !objResponse.getPanImg().isEmpty()) {
            if (objResponse.getStatus() != null && !objResponse.getStatus().equalsIgnoreCase("TYPECAPTURE")) {
                callImageRequest(objResponse.getPanImg(), "PAN");
            }
        }
        if (((OnboardActivity) requireActivity()).progressDialog != null &&
                ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        }

    }


    /**
     * Single callback for every JSON request sent from this step. onSuccess picks a handler by
     * flag, and each handler parses an OnBoardProcessModel. Success needs both the outer response
     * code and the code of the nested onBoardResponseObj to be 0; any other combination shows an
     * error with a title for that step.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String resFromServer, int flag) {
            // A reply is handled only while the fragment is attached and the body is non-empty;
            // otherwise the raw body is shown as an error in the final else branch.
            if (getActivity() != null && !(resFromServer == null || resFromServer.isEmpty())) {
                // Enrollment reply, started by callOnBoardProcess.
                if (flag == Agent.mobileonboardEnrollment.getIntValue()) {

                    OnBoardProcessModel objResponse = null;
                    Gson gson = new Gson();
                    try {
                        // A parse failure is only logged; objResponse stays null and the generic
                        // error branch runs.
                        objResponse = gson.fromJson(resFromServer, OnBoardProcessModel.class);
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }

                    if (objResponse != null && objResponse.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(),
                                objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else if (objResponse != null && objResponse.getResponseCode() == 0) {

                        // The nested response must be stored before setInitialData runs, because
                        // setInitialData reads it back from OnboardActivity rather than taking it
                        // as a parameter.
                        OnboardActivity.setOnBoardResponseData(objResponse.onBoardResponseObj);

                        setInitialData();

                    } else if (objResponse != null) {
                        AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.send_otp));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_otp));
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();

                } else if (flag == Agent.mobileonboardVerifyMobileNumber.getIntValue()) {

                    // Mobile OTP reply. On success the stored response is marked mobile-verified
                    // locally, so a later setInitialData shows it without another fetch.
                    OnBoardProcessModel objResponse = null;
                    Gson gson = new Gson();
                    try {
                        objResponse = gson.fromJson(resFromServer, OnBoardProcessModel.class);
                    } catch (Exception e) {

                    }

                    if (objResponse != null && objResponse.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(),
                                objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else if (objResponse != null && objResponse.getResponseCode() == 0) {

                        OnBoardResponseModel onBoardResponseObj = objResponse.onBoardResponseObj;

                        // The stored response is changed in place and stored again. It must
                        // already exist, which holds once enrollment has succeeded.
                        OnBoardResponseModel responseModel = OnboardActivity.getOnBoardResponseData();

                        if (onBoardResponseObj != null &&
                                onBoardResponseObj.getResponseCode() == 0) {
                            responseModel.setMobileNumberVerified("Y");
                            OnboardActivity.setOnBoardResponseData(responseModel);

                            AppHelper.ShowInfo(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.send_otp));
                            ril_mobile_verify.setVisibility(View.GONE);
                            tv_mobile_verified.setVisibility(View.VISIBLE);
                            btn_mobile_email_send_otp.setVisibility(View.GONE);

                            for (int i = 0; i < rg_process_type.getChildCount(); i++) {
                                rg_process_type.getChildAt(i).setEnabled(false);
                            }
                            edt_mobile_no.setEnabled(false);

                            // With the mobile number done and the email pending, the email edit
                            // icon and OTP area are shown. The email field itself stays disabled
                            // until the icon is tapped.
                            if (tv_mobile_verified.getVisibility() == View.VISIBLE &&
                                    tv_email_verified.getVisibility() != View.VISIBLE) {
                                iv_email_edit.setVisibility(View.VISIBLE);
                                ril_email_verify.setVisibility(View.VISIBLE);
                            }
                            edt_email.setEnabled(false);

                            // If the email was verified earlier, both contacts are now done and
                            // basic details open at once.
                            if (responseModel.getEmailVerified() != null
                                    && responseModel.getEmailVerified().equalsIgnoreCase("Y")) {
                                tv_email_verified.setVisibility(View.VISIBLE);
                                ril_email_verify.setVisibility(View.GONE);
                                iv_email_edit.setVisibility(View.GONE);
                                btn_mobile_email_send_otp.setVisibility(View.GONE);
                                ll_basic_info.setVisibility(View.VISIBLE);

                            }

                        } else if (onBoardResponseObj != null) {
                            AppHelper.ShowError(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.error));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                    requireActivity().getResources().getString(R.string.error));
                        }

                    } else if (objResponse != null) {
                        AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                requireActivity().getResources().getString(R.string.error));
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();

                } else if (flag == Agent.mobileonboardVerifyEmailId.getIntValue()) {

                    // Email OTP reply. It mirrors the mobile handler: the email flag is recorded
                    // in the stored response, and basic details open when the mobile number is
                    // already verified.
                    OnBoardProcessModel objResponse = null;
                    Gson gson = new Gson();
                    try {
                        objResponse = gson.fromJson(resFromServer, OnBoardProcessModel.class);
                    } catch (Exception e) {

                    }

                    if (objResponse != null && objResponse.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(),
                                objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else if (objResponse != null && objResponse.getResponseCode() == 0) {

                        OnBoardResponseModel onBoardResponseObj = objResponse.onBoardResponseObj;

                        if (onBoardResponseObj != null && onBoardResponseObj.getResponseCode() == 0) {
                            AppHelper.ShowInfo(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.send_otp));
                            OnBoardResponseModel responseModel = OnboardActivity.getOnBoardResponseData();
                            responseModel.setEmailVerified("Y");
                            OnboardActivity.setOnBoardResponseData(responseModel);

                            tv_email_verified.setVisibility(View.VISIBLE);
                            iv_email_edit.setVisibility(View.GONE);
                            ril_email_verify.setVisibility(View.GONE);
                            btn_mobile_email_send_otp.setVisibility(View.GONE);
                            if (responseModel.getMobileNumberVerified() != null
                                    && responseModel.getMobileNumberVerified().equalsIgnoreCase("Y")) {
                                ll_basic_info.setVisibility(View.VISIBLE);
                            }
                        } else if (onBoardResponseObj != null) {
                            AppHelper.ShowError(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.error));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                    requireActivity().getResources().getString(R.string.error));
                        }

                    } else if (objResponse != null) {
                        AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                requireActivity().getResources().getString(R.string.error));
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();

                } else if (flag == Agent.mobileonboardCaptureBasicDetails.getIntValue()) {

                    // Basic details reply. On success the PAN section opens with its details
                    // hidden and the basic-details inputs are locked.
                    OnBoardProcessModel objResponse = null;
                    Gson gson = new Gson();
                    try {
                        objResponse = gson.fromJson(resFromServer, OnBoardProcessModel.class);
                    } catch (Exception e) {

                    }

                    if (objResponse != null && objResponse.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(),
                                objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else if (objResponse != null && objResponse.getResponseCode() == 0) {

                        OnBoardResponseModel onBoardResponseObj = objResponse.onBoardResponseObj;

                        if (onBoardResponseObj != null &&
                                onBoardResponseObj.getResponseCode() == 0) {
                            AppHelper.ShowInfo(requireActivity(),
                                    "Distributor\u2019s details updated successfully. ",
                                    requireActivity().getResources().getString(R.string.basic_details));

                            ll_pan_verification.setVisibility(View.VISIBLE);
                            ll_pan_details.setVisibility(View.GONE);
                            btn_submit_basic_details.setVisibility(View.GONE);
                            // Also clears the host's basic-details action, so a later
                            // setInitialData keeps the section read-only.
                            disableCapureBasicDetails();

                        } else if (onBoardResponseObj != null) {
                            AppHelper.ShowError(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.basic_details));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                    requireActivity().getResources().getString(R.string.basic_details));
                        }

                    } else if (objResponse != null) {
                        AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.basic_details));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                requireActivity().getResources().getString(R.string.basic_details));
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();

                } else if (flag == Agent.mobileonboardVerifyPancardDetails.getIntValue()) {

                    // PAN verification reply. On success the verified name is shown, both PAN
                    // buttons are hidden and the address section opens.
                    OnBoardProcessModel objResponse = null;
                    Gson gson = new Gson();
                    try {
                        objResponse = gson.fromJson(resFromServer, OnBoardProcessModel.class);
                    } catch (Exception e) {

                    }

                    if (objResponse != null && objResponse.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(),
                                objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else if (objResponse != null && objResponse.getResponseCode() == 0) {

                        OnBoardResponseModel onBoardResponseObj = objResponse.onBoardResponseObj;

                        // The status is recorded as PANCARDVERIFIED as soon as the outer code is
                        // 0, before the nested code is checked.
                        OnboardActivity.setOnBoardStatus("PANCARDVERIFIED");

                        if (onBoardResponseObj != null &&
                                onBoardResponseObj.getResponseCode() == 0) {
                            AppHelper.ShowInfo(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.verifi_status));

                            if (onBoardResponseObj.getLastname() != null &&
                                    !onBoardResponseObj.getLastname().equalsIgnoreCase("null")) {
                                tv_verified_name_val.setText(onBoardResponseObj.getFisrtName() +
                                        " " + onBoardResponseObj.getLastname());
                            } else {
                                tv_verified_name_val.setText(onBoardResponseObj.getFisrtName());
                            }

                            // The PAN is verified, so neither confirming nor uploading again is
                            // offered from here.
                            btn_pancard_confirm.setEnabled(false);
                            btn_pancard_confirm.setVisibility(View.GONE);
                            btn_pancard_upload.setVisibility(View.GONE);
                            ll_address_verification.setVisibility(View.VISIBLE);
                            ll_verified_name.setVisibility(View.VISIBLE);

                        } else {
                            // The name row is hidden on any nested failure so no earlier name
                            // stays on screen.
                            ll_verified_name.setVisibility(View.GONE);
                            if (onBoardResponseObj != null) {
                                AppHelper.ShowError(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                        requireActivity().getResources().getString(R.string.verifi_status));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                        requireActivity().getResources().getString(R.string.verifi_status));
                            }

                        }

                    } else if (objResponse != null) {
                        AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.verifi_status));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                requireActivity().getResources().getString(R.string.verifi_status));
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                } else if (flag == Agent.getMobileOnboardingImages.getIntValue()) {

                    // Saved-picture reply. keyvalue is Base64 image data; it is decoded and loaded
                    // into the view named by imageType, and each case except the last starts the
                    // next fetch.
                    OnBoardProcessModel objResponse = null;
                    Gson gson = new Gson();
                    try {
                        objResponse = gson.fromJson(resFromServer, OnBoardProcessModel.class);
                    } catch (Exception e) {

                    }

                    if (objResponse != null && objResponse.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(),
                                objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.error));
                    } else if (objResponse != null && objResponse.getResponseCode() == 0) {

                        OnBoardResponseModel onBoardResponseObj = objResponse.onBoardResponseObj;

                        if (onBoardResponseObj != null &&
                                onBoardResponseObj.getResponseCode() == 0) {

                            // Disabled here so the PAN confirm button cannot fire while saved
                            // pictures are being restored.
                            btn_pancard_confirm.setEnabled(false);
                            // With no keyvalue nothing is shown and no further fetch is started,
                            // so the chain ends here.
                            if (onBoardResponseObj.getKeyvalue() != null) {
                                switch (imageType) {
                                    case "PAN":
                                        AppHelper.showLogs("Set PAN Image");
                                        // Decoding and loading run on the UI thread; a malformed
                                        // Base64 string is caught and only logged.
                                        requireActivity().runOnUiThread(() -> {
                                            try {
                                                byte[] bytes1 = Base64.decode(onBoardResponseObj.getKeyvalue(), Base64.DEFAULT);
                                                Glide.with(requireActivity())
                                                        .load(bytes1)
                                                        .into(ivPanImage);
                                            } catch (Exception e) {
                                                AppHelper.showLogs(e.getMessage());
                                            }

                                        });
                                        ivPanImage.setVisibility(View.VISIBLE);
                                        btn_pancard_upload.setVisibility(View.GONE);
                                        btn_pancard_confirm.setVisibility(View.GONE);
                                        // At PANCARDVERIFIED the chain ends with the PAN picture;
                                        // for any other status the saved front address picture is
                                        // requested next.
                                        if (!OnboardActivity.getOnBoardResponseData().getStatus().equalsIgnoreCase("PANCARDVERIFIED")) {
                                            //Call image for Address Verification
                                            callImageRequest(OnboardActivity.getOnBoardResponseData().getPoafrontpanImg(), "ADD_FRONT");
                                        }
                                        break;
                                    case "ADD_FRONT":

                                        // getResources needs the fragment to be attached, so this
                                        // case does nothing while it is detached.
                                        if (isAdded()) {
                                            AppHelper.showLogs("Set ADD FRONT Image");
                                            // A border bitmap is set first and stays until Glide's
                                            // load of the decoded bytes replaces it.
                                            Bitmap icon = BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.border);
                                            iv_front_image.setImageBitmap(icon);
                                            byte[] bytes1 = Base64.decode(onBoardResponseObj.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity())
                                                    .load(bytes1)
                                                    .into(iv_front_image);
                                            iv_front_image.setVisibility(View.VISIBLE);
                                            // The upload and submit buttons for the front side
                                            // show only while the host's address action is "edit".
                                            if (((OnboardActivity) getActivity()).getPoaDetailsAction().equalsIgnoreCase("edit")) {
                                                btn_front_upload.setVisibility(View.VISIBLE);
                                                btn_submit_address.setVisibility(View.VISIBLE);
                                            } else {
                                                btn_front_upload.setVisibility(View.GONE);
                                                btn_submit_address.setVisibility(View.GONE);
                                            }

                                            // The front picture is done, so the back picture is
                                            // requested next using its own saved key.
                                            callImageRequest(OnboardActivity.getOnBoardResponseData().getPoabackpanImg(), "ADD_BACK");
                                        }
                                        break;
                                    case "ADD_BACK":
                                        AppHelper.showLogs("Set ADD BACK Image");
                                        Bitmap icon = BitmapFactory.decodeResource(getResources(),
                                                R.drawable.border);
                                        iv_back_image.setImageBitmap(icon);
                                        byte[] bytes1 = Base64.decode(onBoardResponseObj.getKeyvalue(), Base64.DEFAULT);
                                        Glide.with(requireActivity())
                                                .load(bytes1)
                                                .into(iv_back_image);
                                        iv_back_image.setVisibility(View.VISIBLE);
                                        if (((OnboardActivity) getActivity()).getPoaDetailsAction().equalsIgnoreCase("edit")) {
                                            btn_back_upload.setVisibility(View.VISIBLE);
                                            btn_submit_address.setVisibility(View.VISIBLE);
                                        } else {
                                            btn_back_upload.setVisibility(View.GONE);
                                            btn_submit_address.setVisibility(View.GONE);
                                        }
                                        // The back picture is the last link of the chain, so the
                                        // progress dialog is closed here.
                                        if (((OnboardActivity) requireActivity()).progressDialog != null &&
                                                ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                                            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                                        }
                                        // With neither basic details nor the address in edit mode,
                                        // the step is complete, so the Next button appears.
                                        if (!((OnboardActivity) getActivity()).getBasicDetailsAction().equalsIgnoreCase("edit") &&
                                                !((OnboardActivity) getActivity()).getPoaDetailsAction().equalsIgnoreCase("edit")) {
                                            btn_one_next.setVisibility(View.VISIBLE);
                                        }
                                        AppHelper.touch(requireActivity(), pb);
                                        break;
                                }
                            }

                        } else if (onBoardResponseObj != null) {
                            AppHelper.ShowError(requireActivity(), onBoardResponseObj.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.verifi_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                    requireActivity().getResources().getString(R.string.verifi_status));
                        }

                    } else if (objResponse != null) {
                        AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.verifi_status));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                requireActivity().getResources().getString(R.string.verifi_status));
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();

                }

            } else {
                // Reached when the fragment is detached or the body is empty. getActivity may then
                // be null, so any exception from showing the error is swallowed.
                try {
                    AppHelper.ShowError(getActivity(), resFromServer, flag + "Error");
                } catch (Exception ignored) {

                }
            }
            // Runs after every reply. requireActivity throws when the fragment is detached, and
            // the catch absorbs that.
            try {
                if (((OnboardActivity) requireActivity()).progressDialog != null &&
                        ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                }
                AppHelper.touch(requireActivity(), pb);
            } catch (Exception ignored) {

            }

        }

        @Override
        public void onFail(String msg, int flag) {
            // Shows the failure message and resets the progress state. An exception raised while
            // detached is recorded in Crashlytics instead of crashing.
            try {
                if (getActivity() != null) {
                    AppHelper.ShowError(requireActivity(), msg, requireActivity().getResources().getString(R.string.failed));
                    AppHelper.touch(requireActivity(), pb);
                    if (((OnboardActivity) requireActivity()).progressDialog != null &&
                            ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        }
    };

    /**
     * Locks the onboarding radios, the entity radios and the distributor number after basic
     * details are saved. In edit mode the Next button is shown, because the other sections are
     * already done. The action is then set to the text "null", which no later "edit" comparison
     * matches.
     */
    void disableCapureBasicDetails() {
        for (int i = 0; i < rg_onboarding_type.getChildCount(); i++) {
            rg_onboarding_type.getChildAt(i).setEnabled(false);
        }
        for (int i = 0; i < rg_entity_type.getChildCount(); i++) {
            rg_entity_type.getChildAt(i).setEnabled(false);
        }
        til_distributor_mobile_no.setEnabled(false);

        if (((OnboardActivity) requireActivity()).getBasicDetailsAction().equalsIgnoreCase("edit")) {
            btn_one_next.setVisibility(View.VISIBLE);
        }

        ((OnboardActivity) getActivity()).setBasicDetailsAction("null");

    }

    public VerificationFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates the step, closes the host's progress dialog, configures showLocationOnImage through
     * AppHelper.setGeoImage, then binds views and listeners. requestModel is fetched at the end of
     * init, so no request can be built before this returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_verification_start, container, false);

        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        AppHelper.setGeoImage(requireActivity(), showLocationOnImage, true);
        init(rootView);
        return rootView;
    }

    private void init(View rootView) {

        // Views are bound before listeners are attached, because initListener uses the bound
        // fields.
        initView(rootView);
        initListener();

        requestModel = ((OnboardActivity) requireActivity()).getRequestModelData();

    }

    /**
     * Binds every view. The verified labels and the PAN picture start hidden, and the host's
     * continue button is hidden so this step advances only through btn_one_next or a successful
     * address upload.
     */
    private void initView(View mView) {

        this.mView = mView;
        pb = mView.findViewById(R.id.pb);
        ivPanImage = mView.findViewById(R.id.iv_pan_image);
        ivPanImage.setVisibility(View.GONE);

        til_mobile_no = mView.findViewById(R.id.til_mobile_no);
        edt_mobile_no = mView.findViewById(R.id.edt_mobile_no);
        edt_email = mView.findViewById(R.id.edt_email);
        edt_mobile_otp = mView.findViewById(R.id.edt_mobile_otp);
        edt_email_otp = mView.findViewById(R.id.edt_email_otp);
        iv_email_edit = mView.findViewById(R.id.iv_email_edit);
        tv_dist_mob_num = mView.findViewById(R.id.tv_dist_mob_num);
        til_distributor_mobile_no = mView.findViewById(R.id.til_distributor_mobile_no);
        edt_dist_mobile_no = mView.findViewById(R.id.edt_dist_mobile_no);
        edt_doc_id_no = mView.findViewById(R.id.edt_doc_id_no);
        tv_mobile_verified = mView.findViewById(R.id.tv_mobile_verified);
        tv_mobile_verified.setVisibility(View.GONE);
        tv_email_verified = mView.findViewById(R.id.tv_email_verified);
        tv_email_verified.setVisibility(View.GONE);
        tv_mobile_otp_resend = mView.findViewById(R.id.tv_mobile_otp_resend);
        tv_email_otp_resend = mView.findViewById(R.id.tv_email_otp_resend);

        rg_process_type = mView.findViewById(R.id.rg_process_type);
        rb_inperson = mView.findViewById(R.id.rb_inperson);
        rb_remote = mView.findViewById(R.id.rb_remote);

        ll_basic_info = mView.findViewById(R.id.ll_basic_info);
        rg_onboarding_type = mView.findViewById(R.id.rg_onboarding_type);
        rb_agent = mView.findViewById(R.id.rb_agent);
        rb_distributor = mView.findViewById(R.id.rb_distributor);
        rb_sub_distributor = mView.findViewById(R.id.rb_sub_distributor);
        rb_super_distributor = mView.findViewById(R.id.rb_super_distributor);
        rb_bpcl_distributor = mView.findViewById(R.id.rb_bpcl_distributor);

        rg_entity_type = mView.findViewById(R.id.rg_entity_type);
        rb_sole_prop_individual = mView.findViewById(R.id.rb_sole_prop_individual);
        rb_partnership_llp = mView.findViewById(R.id.rb_partnership_llp);
        rb_pvt_ltd_company = mView.findViewById(R.id.rb_pvt_ltd_company);

        rg_add_verification_type = mView.findViewById(R.id.rg_add_verification_type);
        rb_online = mView.findViewById(R.id.rb_online);
        rb_manual = mView.findViewById(R.id.rb_manual);
        ll_pan_card_number = mView.findViewById(R.id.ll_pan_card_number);
        tv_pan_card_number_val = mView.findViewById(R.id.tv_pan_card_number_val);
        ll_verified_name = mView.findViewById(R.id.ll_verified_name);
        tv_verified_name_val = mView.findViewById(R.id.tv_verified_name_val);

        rg_add_type = mView.findViewById(R.id.rg_add_type);
        rb_aadhar = mView.findViewById(R.id.rb_aadhar);
        rb_voter_id = mView.findViewById(R.id.rb_voter_id);
        rb_driving_licence = mView.findViewById(R.id.rb_driving_licence);
        rb_electricity_bill = mView.findViewById(R.id.rb_electricity_bill);
        rb_passport = mView.findViewById(R.id.rb_passport);
        rb_gst_certificate = mView.findViewById(R.id.rb_gst_certificate);

        tv_image_type = mView.findViewById(R.id.tv_image_type);
        rg_image_type = mView.findViewById(R.id.rg_image_type);
        rb_front_back_img = mView.findViewById(R.id.rb_front_back_img);
        rb_single_img = mView.findViewById(R.id.rb_single_img);
        iv_front_image = mView.findViewById(R.id.iv_front_image);
        iv_back_image = mView.findViewById(R.id.iv_back_image);

        btn_mobile_email_send_otp = mView.findViewById(R.id.btn_mobile_email_send_otp);
        btn_verify_mobile_otp = mView.findViewById(R.id.btn_verify_mobile_otp);
        btn_verify_email_otp = mView.findViewById(R.id.btn_verify_email_otp);
        btn_submit_basic_details = mView.findViewById(R.id.btn_submit_basic_details);
        btn_pancard_upload = mView.findViewById(R.id.btn_pancard_upload);
        btn_pancard_confirm = mView.findViewById(R.id.btn_pancard_confirm);
        btn_front_upload = mView.findViewById(R.id.btn_front_upload);
        btn_back_upload = mView.findViewById(R.id.btn_back_upload);
        btn_submit_address = mView.findViewById(R.id.btn_submit_address);
        btn_one_next = mView.findViewById(R.id.btn_one_next);
        ll_pan_verification = mView.findViewById(R.id.ll_pan_verification);
        ll_pan_details = mView.findViewById(R.id.ll_pan_details);
        ll_address_verification = mView.findViewById(R.id.ll_address_verification);

        ril_mobile_verify = mView.findViewById(R.id.ril_mobile_verify);
        ril_email_verify = mView.findViewById(R.id.ril_email_verify);

        // The continue button belongs to the host activity's layout, not to this fragment's view.
        requireActivity().findViewById(R.id.btn_submit_continue).setVisibility(View.GONE);

    }

    /**
     * Wires the send, verify, edit, basic-details and confirm buttons to onClick, which adds the
     * 1000 ms debounce. The resend links, upload buttons, submit-address and Next go straight to
     * lambdas, without that debounce.
     */
    private void initListener() {
        btn_mobile_email_send_otp.setOnClickListener(this);
        btn_verify_mobile_otp.setOnClickListener(this);
        btn_verify_email_otp.setOnClickListener(this);
        iv_email_edit.setOnClickListener(this);
        // Resending an OTP repeats the full enrollment request with the current mobile number and
        // email.
        tv_mobile_otp_resend.setOnClickListener(v -> callOnBoardProcess());
        tv_email_otp_resend.setOnClickListener(v -> callOnBoardProcess());
        // getAgentType is called on every selection for its side effect: it shows or hides the
        // distributor number field to match the new type.
        rg_onboarding_type.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = mView.findViewById(checkedId);
            getAgentType();
        });

        // Choosing online verification keeps visible only the address types whose label appears
        // within the rb_aadhar label and hides the rest. Choosing manual shows every type again.
        rb_online.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                for (int i = 0; i < rg_add_type.getChildCount(); i++) {
                    String addressType = ((RadioButton) rg_add_type.getChildAt(i)).getText().toString();
                    if (rb_aadhar.getText().toString().toLowerCase().contains(addressType.toLowerCase())) {
                        rb_aadhar.setVisibility(View.VISIBLE);
                    } else {
                        ((RadioButton) rg_add_type.getChildAt(i)).setVisibility(View.GONE);
                    }
                }
            }
        });

        rb_manual.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                for (int i = 0; i < rg_add_type.getChildCount(); i++) {
                    ((RadioButton) rg_add_type.getChildAt(i)).setVisibility(View.VISIBLE);
                }
            }
        });

        // Front-and-back mode shows both upload buttons. Single mode hides the back one, and
        // callUploadPOA then sends the front picture as the back as well.
        rb_front_back_img.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                btn_front_upload.setText("UPLOAD FRONT IMAGE");
                btn_back_upload.setText("UPLOAD BACK IMAGE");
                btn_back_upload.setVisibility(View.VISIBLE);

            } else {
                btn_front_upload.setText("UPLOAD FRONT IMAGE");
                btn_back_upload.setVisibility(View.GONE);
            }
        });

        rb_single_img.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                btn_front_upload.setText("UPLOAD FRONT IMAGE");
                btn_back_upload.setVisibility(View.GONE);
            } else {
                btn_front_upload.setText("UPLOAD FRONT IMAGE");
                btn_back_upload.setText("UPLOAD BACK IMAGE");
                btn_back_upload.setVisibility(View.VISIBLE);
            }
        });

        btn_submit_basic_details.setOnClickListener(this);
        btn_pancard_confirm.setOnClickListener(this);
        // Each upload button opens the picture flow with its request code, which comes back as the
        // operation in imageResultListener.
        btn_pancard_upload.setOnClickListener(v -> chooseOption(PAN_IMAGE));
        btn_front_upload.setOnClickListener(v -> chooseOption(ADDRESS_FRONT_IMAGE_REQUEST));
        btn_back_upload.setOnClickListener(v -> chooseOption(ADDRESS_BACK_IMAGE_REQUEST));
        btn_submit_address.setOnClickListener(v -> callUploadPOA());
        // Next forwards a click to the host's hidden continue button, which moves the stepper on.
        btn_one_next.setOnClickListener(v -> requireActivity().findViewById(R.id.btn_submit_continue).performClick());

    }

    private final RetryInternet retryInternet = () -> {

    };

    /**
     * Moves on at once; verifyStep returns null, so the stepper has nothing to block on.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

        callback.complete();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");

        callback.goToPrevStep();
    }

    /**
     * Each time the stepper shows this step with a mobile number already typed, the enrollment
     * request is sent again, so that setInitialData refreshes the screen from the server's state.
     * The shared debounce stops two refreshes within one second.
     */
    @Override
    public void onSelected() {
        AppHelper.showLogs(" onSelected() called ");

        if (edt_mobile_no != null && edt_mobile_no.getText() != null &&
                !edt_mobile_no.getText().toString().isEmpty()) {
            if (((OnboardActivity) requireActivity()).progressDialog != null) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            long currentTime = SystemClock.elapsedRealtime();
            if (currentTime - mLastClickTime < 1000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();

            callOnBoardProcess();
        }
    }

    @Override
    public void onError(VerificationError error) {
    }

    /**
     * A null result tells the stepper the step is valid.
     */
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    /**
     * Request codes for the address pictures, after PAN_IMAGE's 911; imageResultListener compares
     * the returned operation with them.
     */
    private final int ADDRESS_FRONT_IMAGE_REQUEST = 912;
    private final int ADDRESS_BACK_IMAGE_REQUEST = 913;
    File photoFile;

    /**
     * Opens the picture flow for the given request code. If objResponse has no process yet, the
     * current onboardProcess is set on it first, so the response handed to AppHelper.callForImage
     * carries the chosen process.
     */
    private void chooseOption(int type) {

        if (objResponse != null && objResponse.getOnboardingProcess() == null) {
            objResponse.setOnboardingProcess(onboardProcess);
        }

        AppHelper.callForImage(requireActivity(), showLocationOnImage,
                imageResultListener, type, activityResultLauncher, objResponse);
    }

    /**
     * Handles the buttons registered with this listener. Each case first applies the shared 1000
     * ms debounce and then calls its request builder.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_mobile_email_send_otp:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                callOnBoardProcess();

                break;

            case R.id.btn_verify_mobile_otp:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                callVerifyMobileOTP();
                break;

            case R.id.btn_verify_email_otp:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                callVerifyEmailOTP();
                break;

            // The email edit icon only re-enables the field and clears the OTP error. A new OTP is
            // then requested through resend or send.
            case R.id.iv_email_edit:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                edt_email.setEnabled(true);
                edt_email.requestFocus();
                edt_email_otp.setError(null);
                break;

            case R.id.btn_submit_basic_details:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                callSubmitBasicDetails();
                break;
            case R.id.btn_pancard_confirm:
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();
                callVerifyPanCard();
                break;

        }
    }

    /**
     * Non-cancelable dialog showing the mobile number and email. Confirm sends the enrollment
     * request and closes the dialog; cancel only closes it.
     */
    void accountConfirmationDialog(String mobileNo, String emailId) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_onboard_email_confirmation);

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        TextView txt_mobile_num_val = dialog.findViewById(R.id.txt_mobile_num_val);
        txt_mobile_num_val.setText(mobileNo);
        TextView txt_email_val = dialog.findViewById(R.id.txt_email_val);
        txt_email_val.setText(emailId);
        Button btn_confirm = dialog.findViewById(R.id.btn_confirm);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        btn_confirm.setOnClickListener(v -> {
            callOnBoardProcess();
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

        // Width is set on a copy of the window attributes, which is applied back. requireNonNull
        // fails fast if the dialog has no window.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.show();
    }

    /**
     * Sends the enrollment request after checking the process type, mobile number and email, in
     * that order; the first failed check marks its field and stops. The reply goes to the
     * mobileonboardEnrollment branch of apiHitInterface.
     */
    private void callOnBoardProcess() {

        // A missing choice for the group is shown as an error on its last radio button; every
        // group getter in this class uses the same pattern.
        int childCount_process = rg_process_type.getChildCount() - 1;

        if (rg_process_type.getCheckedRadioButtonId() == View.NO_ID) {
            ((RadioButton) rg_process_type.getChildAt(childCount_process))
                    .setError("Select Process Type");
            return;
        } else {
            ((RadioButton) rg_process_type.getChildAt(childCount_process)).setError(null);

            int selectedId = rg_process_type.getCheckedRadioButtonId();
            RadioButton radioButton = mView.findViewById(selectedId);
            String processType = radioButton.getText().toString();

            // Sets static flags in Constants for the chosen process. A label containing neither
            // "In Person" nor "Remote" leaves onboardProcess unchanged, which is null on first
            // use.
            if (processType.contains("In Person")) {
                Constants.ONBOARDING_TYPE = "INPROCESS";
                Constants.SHOW_GEO_TAG_BOTTOM = true;
                onboardProcess = "INPROCESS";
            } else if (processType.contains("Remote")) {
                Constants.ONBOARDING_TYPE = "REMOTE";
                Constants.SHOW_GEO_TAG_BOTTOM = false;
                Constants.SHOW_GALLERY = true;
                onboardProcess = "REMOTE";
            }

        }

        // The mobile number is checked with AppHelper.validMob and the email with
        // AppHelper.isValidEmail; the email is checked only when the mobile number passes.
        if (edt_mobile_no.getText() != null && AppHelper.validMob(edt_mobile_no.getText().toString())) {
            String mobileNo = edt_mobile_no.getText().toString();

            if (edt_email.getText() != null && AppHelper.isValidEmail(edt_email)) {
                String emailID = edt_email.getText().toString();
                try {

                    // Dismissing before show restarts a dialog left open by an earlier request
                    // instead of leaving it as it was.
                    if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.show();

                    requestModel.setOnboardProcess(onboardProcess);
                    requestModel.setMobileNumber(mobileNo);
                    requestModel.setEmailId(emailID);

                    // The body carries the coordinates from the host's gpsTracker as strings, a
                    // fresh random UUID for each request, and the fixed partner code.
                    JSONObject jsoninput = new JSONObject();
                    jsoninput.put("mobileNumber", mobileNo);
                    jsoninput.put("emailId", emailID);
                    jsoninput.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
                    jsoninput.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
                    jsoninput.put("uuid", UUID.randomUUID().toString());
                    jsoninput.put("partnerCode", "AGENTV2");
                    jsoninput.put("onboardProcess", onboardProcess);

                    // The int value is the flag that apiHitInterface.onSuccess compares to choose
                    // its handler; the string value is passed along with it.
                    ApiHit.launchApiPOST(jsoninput.toString(),
                            Agent.mobileonboardEnrollment.getIntValue(), Agent.mobileonboardEnrollment.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);

                } catch (JSONException exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    AppHelper.showLogs(exception.toString());
                }
            } else {
                edt_email.requestFocus();
                edt_email.setError(requireActivity().getResources().getString(R.string.valid_email));
            }
        } else {
            edt_mobile_no.requestFocus();
            edt_mobile_no.setError(requireActivity().getResources().getString(R.string.valid_mobile));
        }
    }

    /**
     * Sends the mobile OTP with the requestId set after enrollment. The mobile field must still
     * hold a valid number and the OTP must be exactly six characters; for example "12345" is
     * refused with the OTP error and nothing is sent.
     */
    private void callVerifyMobileOTP() {

        if (edt_mobile_no.getText() != null && AppHelper.validMob(edt_mobile_no.getText().toString())) {
            String mobileNo = edt_mobile_no.getText().toString();

            if (edt_mobile_otp.getText() != null && !edt_mobile_otp.getText().toString().isEmpty() &&
                    edt_mobile_otp.getText().toString().length() == 6) {
                String otp = edt_mobile_otp.getText().toString();
                try {
                    if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.show();

                    JSONObject jsoninput = new JSONObject();
                    jsoninput.put("requestId", requestModel.getRequestId());
                    jsoninput.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
                    jsoninput.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
                    jsoninput.put("otp", otp);
                    jsoninput.put("uuid", UUID.randomUUID().toString());
                    jsoninput.put("partnerCode", "AGENTV2");


                    ApiHit.launchApiPOST(jsoninput.toString(),
                            Agent.mobileonboardVerifyMobileNumber.getIntValue(),
                            Agent.mobileonboardVerifyMobileNumber.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);

                } catch (JSONException exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    AppHelper.showLogs(exception.toString());
                }
            } else {
                edt_mobile_otp.requestFocus();
                edt_mobile_otp.setError(requireActivity().getResources().getString(R.string.please_enter_the_otp_to_verify_your_mobile));
            }

        } else {
            edt_mobile_no.requestFocus();
            edt_mobile_no.setError(requireActivity().getResources().getString(R.string.valid_mobile));
        }

    }

    /**
     * Same flow as the mobile check, but for the email OTP. It also sends the email address, which
     * may have been changed through the edit icon.
     */
    private void callVerifyEmailOTP() {

        if (edt_email.getText() != null && AppHelper.isValidEmail(edt_email)) {
            String emailId = edt_email.getText().toString();

            if (edt_email_otp.getText() != null && !edt_email_otp.getText().toString().isEmpty() &&
                    edt_email_otp.getText().toString().length() == 6) {
                String otp = edt_email_otp.getText().toString();
                try {

                    if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                    ((OnboardActivity) requireActivity()).progressDialog.show();

                    JSONObject jsoninput = new JSONObject();
                    jsoninput.put("requestId", requestModel.getRequestId());
                    jsoninput.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
                    jsoninput.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
                    jsoninput.put("emailId", emailId);
                    jsoninput.put("otp", otp);
                    jsoninput.put("uuid", UUID.randomUUID().toString());
                    jsoninput.put("partnerCode", "AGENTV2");


                    ApiHit.launchApiPOST(jsoninput.toString(),
                            Agent.mobileonboardVerifyEmailId.getIntValue(), Agent.mobileonboardVerifyEmailId.getStringValue(),
                            requireActivity(), apiHitInterface, retryInternet);

                } catch (JSONException exception) {
                    FirebaseCrashlytics.getInstance().recordException(exception);
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    AppHelper.showLogs(exception.toString());
                }
            } else {
                edt_email_otp.requestFocus();
                edt_email_otp.setError(requireActivity().getResources().getString(R.string.please_enter_the_otp_to_verify_your_email));
            }

        } else {
            edt_email.requestFocus();
            edt_email.setError(requireActivity().getResources().getString(R.string.valid_email));
        }
    }

    /**
     * Sends entity type, agent type and distributor number. Either getter returns null after
     * marking its group, and then nothing is sent. Types A and K need a valid distributor mobile;
     * every other type sends "0".
     */
    private void callSubmitBasicDetails() {
        String entityType = getEntityType();
        String agentType = getAgentType();

        if (agentType != null && entityType != null) {
            // getAgentType has already shown the distributor field for A and K and written "0"
            // into it for the other types.
            if (agentType.equalsIgnoreCase("A") || agentType.equalsIgnoreCase("K")) {
                if (edt_dist_mobile_no.getText() != null &&
                        AppHelper.validMob(edt_dist_mobile_no.getText().toString())) {
                    distributorMobileNumber = edt_dist_mobile_no.getText().toString();
                } else {
                    edt_dist_mobile_no.requestFocus();
                    edt_dist_mobile_no.setError(requireActivity().getResources().getString(R.string.valid_mobile));
                    return;
                }
            } else {
                distributorMobileNumber = "0";
            }

            try {

                if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                }
                ((OnboardActivity) requireActivity()).progressDialog.show();

                JSONObject jsoninput = new JSONObject();
                // requestModel is updated before the request is sent, so these values stay on it
                // even if the server rejects them.
                requestModel.setEntityType(entityType);
                requestModel.setAgentType(agentType);
                requestModel.setDistributorMobileNumber(distributorMobileNumber);

                jsoninput.put("requestId", requestModel.getRequestId());
                jsoninput.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
                jsoninput.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
                jsoninput.put("entityType", entityType);
                jsoninput.put("agentType", agentType);
                jsoninput.put("distributorMobileNumber", distributorMobileNumber);
                // The host's basic-details action is sent as it stands, for example "edit" while a
                // reopened section is being resubmitted.
                jsoninput.put("action", ((OnboardActivity) requireActivity()).getBasicDetailsAction());
                jsoninput.put("uuid", UUID.randomUUID().toString());
                jsoninput.put("partnerCode", "AGENTV2");

                ApiHit.launchApiPOST(jsoninput.toString(),
                        Agent.mobileonboardCaptureBasicDetails.getIntValue(),
                        Agent.mobileonboardCaptureBasicDetails.getStringValue(),
                        requireActivity(), apiHitInterface, retryInternet);

            } catch (JSONException exception) {
                FirebaseCrashlytics.getInstance().recordException(exception);
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                AppHelper.showLogs(exception.toString());
            }
        }
    }

    /**
     * Maps the checked entity label to a server code: a label containing Sole gives INDIVIDUAL,
     * Partnership gives PARTNERSHIP and Private gives PRIVATELIMITED. With nothing checked it
     * marks the group and returns null; a label matching none of them returns an empty string.
     */
    private String getEntityType() {

        int childCount_process = rg_entity_type.getChildCount() - 1;

        if (rg_entity_type.getCheckedRadioButtonId() == View.NO_ID) {
            ((RadioButton) rg_entity_type.getChildAt(childCount_process))
                    .setError("Select Entity Type");
            return null;
        } else {
            ((RadioButton) rg_entity_type.getChildAt(childCount_process)).setError(null);

            int selectedId = rg_entity_type.getCheckedRadioButtonId();
            RadioButton radioButton = mView.findViewById(selectedId);
            String entityType = radioButton.getText().toString();

            String entityType2 = "";

            if (entityType.contains("Sole")) {
                entityType2 = "INDIVIDUAL";
            } else if (entityType.contains("Partnership")) {
                entityType2 = "PARTNERSHIP";
            } else if (entityType.contains("Private")) {
                entityType2 = "PRIVATELIMITED";
            }
            return entityType2;
        }
    }

    /**
     * Checks the process radio whose label contains the first two letters of the stored process,
     * lowercased. INPROCESS gives "in", which a label containing In Person matches, and REMOTE
     * gives "re". A stored value needs at least two characters or substring throws.
     */
    private void setOnBoardProcess(String processType) {
        AppHelper.showLogs("OnboardingProcess: " + processType);
        for (int i = 0; i < rg_process_type.getChildCount(); i++) {
            String process = ((RadioButton) rg_process_type.getChildAt(i)).getText().toString();
            if (process != null && process.toLowerCase().contains(processType.toLowerCase().substring(0, 2))) {
                ((RadioButton) rg_process_type.getChildAt(i)).setChecked(true);
            } else {
                ((RadioButton) rg_process_type.getChildAt(i)).setChecked(false);
            }
        }
    }

    /**
     * Same matching on four letters: INDIVIDUAL gives "indi", PARTNERSHIP "part" and
     * PRIVATELIMITED "priv", compared case-insensitively with the entity labels. Every other radio
     * is unchecked.
     */
    private void setEntityType(String type) {
        for (int i = 0; i < rg_entity_type.getChildCount(); i++) {
            String entityType = ((RadioButton) rg_entity_type.getChildAt(i)).getText().toString();
            if (entityType.toLowerCase().contains(type.toLowerCase().substring(0, 4))) {
                ((RadioButton) rg_entity_type.getChildAt(i)).setChecked(true);
            } else {
                ((RadioButton) rg_entity_type.getChildAt(i)).setChecked(false);
            }
        }
    }

    /**
     * Maps the checked onboarding label, lowercased, to a one-letter code. The distributor number
     * field is shown only for K and A; the other codes hide it and write "0" into it. With nothing
     * checked it marks the group and returns null. Matching is exact, so a label outside the five
     * cases returns the previous agentType.
     */
    private String getAgentType() {

        int childCount_process = rg_onboarding_type.getChildCount() - 1;

        if (rg_onboarding_type.getCheckedRadioButtonId() == View.NO_ID) {
            ((RadioButton) rg_onboarding_type.getChildAt(childCount_process))
                    .setError("Select Onboarding Type");
            return null;
        } else {
            ((RadioButton) rg_onboarding_type.getChildAt(childCount_process)).setError(null);

            int selectedId = rg_onboarding_type.getCheckedRadioButtonId();
            RadioButton radioButton = mView.findViewById(selectedId);
            String onboardingType = radioButton.getText().toString();

            switch (onboardingType.toLowerCase()) {
                case "sub-distributor":
                    agentType = "K";
                    til_distributor_mobile_no.setVisibility(View.VISIBLE);
                    tv_dist_mob_num.setVisibility(View.VISIBLE);
                    break;
                case "super-distributor":
                    agentType = "J";
                    til_distributor_mobile_no.setVisibility(View.GONE);
                    tv_dist_mob_num.setVisibility(View.GONE);
                    edt_dist_mobile_no.setText("0");
                    break;
                case "distributor":
                    agentType = "D";
                    til_distributor_mobile_no.setVisibility(View.GONE);
                    tv_dist_mob_num.setVisibility(View.GONE);
                    edt_dist_mobile_no.setText("0");
                    break;
                case "agent":
                    agentType = "A";
                    til_distributor_mobile_no.setVisibility(View.VISIBLE);
                    tv_dist_mob_num.setVisibility(View.VISIBLE);
                    break;
                case "go payment cms":
                    agentType = "G";
                    til_distributor_mobile_no.setVisibility(View.GONE);
                    tv_dist_mob_num.setVisibility(View.GONE);
                    edt_dist_mobile_no.setText("0");
                    break;
            }
            return agentType;
        }
    }

    /**
     * Reverse of getAgentType for a stored code. It sets the distributor field the same way, then
     * checks each radio whose label appears within the label name for that code; for example D
     * gives "distributor". An unknown code leaves onboardingType empty, so no radio is checked.
     */
    private void setAgentType(String type) {
        String onboardingType = "";
        switch (type) {
            case "A":
                onboardingType = "agent";
                agentType = "A";
                til_distributor_mobile_no.setVisibility(View.VISIBLE);
                tv_dist_mob_num.setVisibility(View.VISIBLE);
                break;
            case "D":
                onboardingType = "distributor";
                agentType = "D";
                til_distributor_mobile_no.setVisibility(View.GONE);
                tv_dist_mob_num.setVisibility(View.GONE);
                edt_dist_mobile_no.setText("0");
                break;
            case "J":
                onboardingType = "super-distributor";
                agentType = "J";
                til_distributor_mobile_no.setVisibility(View.GONE);
                tv_dist_mob_num.setVisibility(View.GONE);
                edt_dist_mobile_no.setText("0");
                break;
            case "K":
                onboardingType = "sub-distributor";
                agentType = "K";
                til_distributor_mobile_no.setVisibility(View.VISIBLE);
                tv_dist_mob_num.setVisibility(View.VISIBLE);
                break;
            case "G":
                onboardingType = "Go Payment CMS";
                agentType = "G";
                til_distributor_mobile_no.setVisibility(View.GONE);
                tv_dist_mob_num.setVisibility(View.GONE);
                edt_dist_mobile_no.setText("0");
                break;
        }

        for (int i = 0; i < rg_onboarding_type.getChildCount(); i++) {
            String agentType = ((RadioButton) rg_onboarding_type.getChildAt(i)).getText().toString();
            if (onboardingType.toLowerCase().contains(agentType.toLowerCase())) {
                ((RadioButton) rg_onboarding_type.getChildAt(i)).setChecked(true);
            } else {
                ((RadioButton) rg_onboarding_type.getChildAt(i)).setChecked(false);
            }
        }
    }

    /**
     * Returns the checked address label, or null after marking the group. A label containing
     * Electricity is returned as ElectricityBill, and callUploadPOA removes the spaces from any
     * other label.
     */
    private String getAddressType() {

        if (rg_add_type.getCheckedRadioButtonId() == View.NO_ID) {
            int childCount_process = rg_add_type.getChildCount() - 1;
            ((RadioButton) rg_add_type.getChildAt(childCount_process))
                    .setError("Select Address Type");
            return null;
        } else {
            int childCount_process = rg_add_type.getChildCount() - 1;
            ((RadioButton) rg_add_type.getChildAt(childCount_process)).setError(null);

            int selectedId = rg_add_type.getCheckedRadioButtonId();
            RadioButton radioButton = mView.findViewById(selectedId);
            String addType = radioButton.getText().toString();

            if (addType.contains("Electricity")) {
                addType = "ElectricityBill";
            }

            return addType;

        }
    }

    /**
     * Checks the address radio whose label contains the first five letters of the stored type,
     * lowercased; for example ElectricityBill gives "elect". A stored value shorter than five
     * characters makes substring throw.
     */
    private void setAddressType(String addreaddType) {
        for (int i = 0; i < rg_add_type.getChildCount(); i++) {
            String addressType = ((RadioButton) rg_add_type.getChildAt(i)).getText().toString();
            AppHelper.showLogs(addressType);
            if (addressType.toLowerCase().contains(addreaddType.toLowerCase().substring(0, 5))) {
                ((RadioButton) rg_add_type.getChildAt(i)).setChecked(true);
            } else {
                ((RadioButton) rg_add_type.getChildAt(i)).setChecked(false);
            }
        }
    }

    /**
     * Returns the checked label text unchanged, and callUploadPOA sends it as the verification
     * type. With nothing checked it marks the group and also shows a toast.
     */
    private String getAddressVerificationType() {
        if (rg_add_verification_type.getCheckedRadioButtonId() == View.NO_ID) {
            int childCount_process = rg_add_verification_type.getChildCount() - 1;
            ((RadioButton) rg_add_verification_type.getChildAt(childCount_process))
                    .setError("Select Address Verification Type");
            Toast.makeText(requireActivity(), "Please Select Address Verification Type", Toast.LENGTH_SHORT).show();
            return null;
        } else {
            int childCount_process = rg_add_verification_type.getChildCount() - 1;
            ((RadioButton) rg_add_verification_type.getChildAt(childCount_process)).setError(null);

            int selectedId = rg_add_verification_type.getCheckedRadioButtonId();
            RadioButton radioButton = mView.findViewById(selectedId);
            return radioButton.getText().toString();
        }
    }

    /**
     * Checks each radio whose label contains the stored mode, case-insensitively, and unchecks the
     * rest.
     */
    private void setAddressVerificationType(String addVerificationType) {
        for (int i = 0; i < rg_add_verification_type.getChildCount(); i++) {
            String addressVerificationType = ((RadioButton) rg_add_verification_type.getChildAt(i)).getText().toString();
            if (addressVerificationType.toLowerCase().contains(addVerificationType.toLowerCase())) {
                ((RadioButton) rg_add_verification_type.getChildAt(i)).setChecked(true);
            } else {
                ((RadioButton) rg_add_verification_type.getChildAt(i)).setChecked(false);
            }
        }
    }

    /**
     * Uploads the PAN picture at the given path as a multipart request whose result comes back
     * through onOutput. An entity type must be checked first. Any exception only closes the
     * progress dialog.
     */
    private void callUploadPanCard(String panCardImg) {
        try {
            String entityType = getEntityType();

            if (entityType == null || entityType.isEmpty()) {
                Toast.makeText(requireActivity(), "Please Select Entity Type", Toast.LENGTH_SHORT).show();
                return;
            }
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();

            requestModel.setPancard(panCardImg);

            // Slot 0 holds the code that onOutput compares with action to pick the PAN branch;
            // slot 6 is left null.
            send_str = new String[7];
            send_str[0] = String.valueOf(Agent.mobileonboardCapturePancard.getIntValue());
            send_str[1] = requestModel.getRequestId();
            send_str[2] = entityType; //Entity Type
            send_str[3] = UUID.randomUUID().toString();
            send_str[4] = panCardImg; //pan image
            send_str[5] = "AGENTV2";
            send_str[6] = null;

            AppHelper.showLogs(Agent.mobileonboardCapturePancard.getIntValue() + " Request Parameters " + new Gson().toJson(send_str));

            new UploadUsingMultipart(send_str, requireActivity(), this);

        } catch (Exception ignored) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        }
    }

    /**
     * Asks the server to verify panNumber, as set by the last successful capture reply. The result
     * goes to the mobileonboardVerifyPancardDetails branch of apiHitInterface.
     */
    private void callVerifyPanCard() {
        try {
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();

            JSONObject jsoninput = new JSONObject();
            requestModel.setPanNumber(panNumber);

            jsoninput.put("requestId", requestModel.getRequestId());
            jsoninput.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            jsoninput.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            jsoninput.put("panNumber", panNumber);
            jsoninput.put("uuid", UUID.randomUUID().toString());
            jsoninput.put("partnerCode", "AGENTV2");
            // org.json removes a key when its value is put as null, so the body is sent without an
            // action field.
            jsoninput.put("action", null);

            ApiHit.launchApiPOST(jsoninput.toString(),
                    Agent.mobileonboardVerifyPancardDetails.getIntValue(),
                    Agent.mobileonboardVerifyPancardDetails.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(exception.toString());
        }

    }

    /**
     * Requests one saved picture by its server key and the onboarded mobile number. imageType is
     * stored first because the reply handler reads it to pick the target view. Calls must follow
     * one another from each reply; a second call made before the first reply overwrites imageType.
     */
    private void callImageRequest(String keyName, String imageType) {
        try {

            this.imageType = imageType;

            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();
            JSONObject jsoninput = new JSONObject();
            jsoninput.put("requestId", requestModel.getRequestId());
            jsoninput.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            jsoninput.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            jsoninput.put("onboardmobileNumber", requestModel.getMobileNumber());
            jsoninput.put("keyName", keyName);
            jsoninput.put("uuid", UUID.randomUUID().toString());

            ApiHit.launchApiPOST(jsoninput.toString(),
                    Agent.getMobileOnboardingImages.getIntValue(),
                    Agent.getMobileOnboardingImages.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException exception) {
            FirebaseCrashlytics.getInstance().recordException(exception);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(exception.toString());
        }
    }

    /**
     * Registered as a field so that registration happens while the fragment is being constructed,
     * which the Activity Result API requires before the fragment starts. The result is posted to
     * the main looper and then handed to showLocationOnImage.handleActivityResult.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> new Handler(Looper.getMainLooper()).post(
                    () -> showLocationOnImage.handleActivityResult(requireActivity(), result.getResultCode(),
                            result.getData())));

   /**
    * Receives processed pictures by request code. A PAN picture is shown and uploaded at once. An
    * address picture is only shown, and its path is kept for callUploadPOA.
    */
   final ImageResultListener imageResultListener = new ImageResultListener() {
        @Override
        public void onImageProcessed(String imagePath, int operation) {
            if (operation == PAN_IMAGE) {
                Glide.with(requireActivity())
                        .load(imagePath)
                        .centerInside()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(ivPanImage);
                ivPanImage.setVisibility(View.VISIBLE);
                callUploadPanCard(String.format("%s", imagePath));
            } else if (operation == ADDRESS_FRONT_IMAGE_REQUEST) {
                // A border bitmap is set first and stays until Glide's load of the picked file
                // replaces it.
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.border);
                iv_front_image.setImageBitmap(icon);
                Glide.with(requireActivity())
                        .load(imagePath)
                        .centerInside()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(iv_front_image);
                iv_front_image.setVisibility(View.VISIBLE);
                imgFront = String.format("%s", imagePath);
            } else if (operation == ADDRESS_BACK_IMAGE_REQUEST) {
                Bitmap icon = BitmapFactory.decodeResource(getResources(),
                        R.drawable.border);
                iv_back_image.setImageBitmap(icon);
                Glide.with(requireActivity())
                        .load(imagePath)
                        .centerInside()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(iv_back_image);
                iv_back_image.setVisibility(View.VISIBLE);
                imgBack = String.format("%s", imagePath);
            }
        }

        // Any failure shows one generic capture error; the given error text and request code are
        // not shown.
        @Override
        public void onError(String error, int requestCode) {
            AppHelper.ShowError(requireActivity(),
                    getResources().getString(R.string.failed_to_capture) + "\n Please try again.",
                    getResources().getString(R.string.onboarding));
        }
    };

    /**
     * Receives multipart upload results, where action is the code placed in slot 0 of send_str.
     * The progress state is reset first. The literal reply "Unable to upload" is shown as an error
     * and stops here; any other reply is parsed as OnBoardResponseModel.
     */
    @Override
    public void onOutput(String message, int action) {


        if (getActivity() == null) {
            return;
        }
        AppHelper.touch(requireActivity(), pb);
        if (((OnboardActivity) requireActivity()).progressDialog != null &&
                ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        }
        OnBoardResponseModel responseObj = null;
        Gson gson = new Gson();
        if (!(message == null || message.isEmpty())) {
            if (message.equalsIgnoreCase("Unable to upload")) {
                AppHelper.ShowError(requireActivity(), message, getResources().getString(R.string.app_name));
                return;
            }
            if (action == Agent.mobileonboardCapturePancard.getIntValue()) {
                try {
                    responseObj = gson.fromJson(message, OnBoardResponseModel.class);
                } catch (Exception ignored) {

                }
                // A parse failure leaves responseObj null, which leads to the generic error in the
                // else branch.
                if (responseObj != null && responseObj.getResponseCode() == 0) {

                    // The first PAN value in the reply becomes panNumber, so a successful reply
                    // must carry at least one entry. The alert's Yes button then verifies it.
                    panNumber = responseObj.getPanlistlist().get(0);
                    tv_pan_card_number_val.setText(panNumber);
                    ll_pan_card_number.setVisibility(View.VISIBLE);
                    ll_pan_details.setVisibility(View.VISIBLE);
                    ll_verified_name.setVisibility(View.GONE);
                    showPanCardConfirmationAlert(requireActivity(), responseObj.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.verifi_status));
                    // The confirm button stays hidden; verification starts from the alert instead.
                    btn_pancard_confirm.setVisibility(View.GONE);
                    btn_pancard_confirm.setEnabled(true);
                } else {
                    ll_pan_details.setVisibility(View.GONE);
                    if (responseObj != null) {
                        AppHelper.ShowError(requireActivity(), responseObj.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.verifi_status));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                requireActivity().getResources().getString(R.string.verifi_status));
                    }
                }
            } else if (action == Agent.mobileonboardUploadPOA.getIntValue()) {
                try {
                    responseObj = gson.fromJson(message, OnBoardResponseModel.class);
                } catch (Exception ignored) {

                }
                // Address upload succeeded. In edit mode the host's address action is cleared;
                // otherwise the status is advanced to POACAPTURE.
                if (responseObj != null && responseObj.getResponseCode() == 0) {

                    AppHelper.ShowInfo(requireActivity(), responseObj.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.verifi_status));
                    if (((OnboardActivity) getActivity()).getPoaDetailsAction().equalsIgnoreCase("Edit")) {
                        ((OnboardActivity) getActivity()).setPoaDetailsAction("");
                    } else {
                        OnboardActivity.setOnBoardStatus("POACAPTURE");
                    }

                    // Set Data after Address Verification
                    OnBoardResponseModel responseModel = OnboardActivity.getOnBoardResponseData();
                    responseModel.setFisrtName(responseObj.getFisrtName());
                    responseModel.setLastname(responseObj.getLastname());
                    responseModel.setMobileNumber(responseObj.getMobileNumber());
                    OnboardActivity.setOnBoardResponseData(responseModel);
                    btn_pancard_confirm.setEnabled(true);
                    ((OnboardActivity) requireActivity()).setRequestModelData(requestModel);

                    // Clicking the host's continue button moves the stepper on after the names and
                    // the request model are stored.
                    getActivity().findViewById(R.id.btn_submit_continue).performClick();

                } else {
                    // Any failure leaves the step where it is, so the pictures can be picked again
                    // and resubmitted.
                    if (responseObj != null) {
                        AppHelper.ShowError(requireActivity(), responseObj.getResponseDescription(),
                                requireActivity().getResources().getString(R.string.verifi_status));
                    } else {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                requireActivity().getResources().getString(R.string.verifi_status));
                    }
                }
            }
        }
    }

    /**
     * Shows the capture reply with Yes and No buttons. Yes sends the PAN verification and closes
     * the alert; No only cancels it. Any error while building the alert is only logged.
     */
    private void showPanCardConfirmationAlert(FragmentActivity activity, String responseDescription,
                                              String title) {
        try {
            String message = responseDescription;
            AlertDialog.Builder builder
                    = new AlertDialog.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.yes, (dialogInterface, which) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                callVerifyPanCard();
                dialogInterface.dismiss();

            }).setNegativeButton(R.string.no, (dialogInterface, which) -> dialogInterface.cancel());
            builder.show();
        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Checks the address type, verification type and pictures, then uploads them as a 9-slot
     * multipart request whose result reaches the mobileonboardUploadPOA branch of onOutput. Each
     * missing piece shows its own toast; a missing verification type relies on the toast from
     * getAddressVerificationType.
     */
    private void callUploadPOA() {
        String verificationType = getAddressVerificationType();
        String checkedAddressType = "";
        if (getAddressType() != null) {

            // Spaces are removed from the label, so a label such as "Driving Licence" is sent as
            // "DrivingLicence".
            checkedAddressType = getAddressType().trim().replaceAll(" ", "");

            if (verificationType != null && !verificationType.isEmpty()) {

                // Both the front and back paths must be set before anything is sent. In single-image
                // mode the one image holds both sides and is sent as the back too.
                if (imgFront != null && !imgFront.isEmpty()) {
                    if (rb_single_img.isChecked() || imgBack != null && !imgBack.isEmpty()) {


                        AppHelper.showLogs("checkedAddressType: " + checkedAddressType);

                        if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                        }
                        ((OnboardActivity) requireActivity()).progressDialog.show();

                        // requestModel keeps the type and both paths; in single-picture mode its
                        // back path equals the front path.
                        requestModel.setAddressType(checkedAddressType);
                        requestModel.setImgFront(imgFront);
                        requestModel.setImgBack(rb_single_img.isChecked() ? imgFront : imgBack);

                        // Slot 2 holds the verification label, slots 4 and 5 the front and back
                        // paths, slot 7 the address type, and slot 8 the host's address action,
                        // for example "edit".
                        send_str = new String[9];
                        send_str[0] = String.valueOf(Agent.mobileonboardUploadPOA.getIntValue());
                        send_str[1] = requestModel.getRequestId();
                        send_str[2] = verificationType; //Verification Type
                        send_str[3] = UUID.randomUUID().toString();
                        send_str[4] = imgFront; //img_front
                        send_str[5] = requestModel.getImgBack(); //img_back
                        send_str[6] = "AGENTV2";
                        send_str[7] = checkedAddressType;
                        send_str[8] = ((OnboardActivity) requireActivity()).getPoaDetailsAction();

                        AppHelper.showLogs(Agent.mobileonboardUploadPOA.getIntValue() + " Request Parameters " + new Gson().toJson(send_str));

                        new UploadUsingMultipart(send_str, requireActivity(), this);
                    } else {
                        Toast.makeText(requireActivity(), "Please Select Address Back Image", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(requireActivity(), "Please Select Address Front Image", Toast.LENGTH_SHORT).show();

                }
            }

        } else {
            Toast.makeText(requireActivity(), "Please Select Address Type", Toast.LENGTH_SHORT).show();
        }

    }
}
