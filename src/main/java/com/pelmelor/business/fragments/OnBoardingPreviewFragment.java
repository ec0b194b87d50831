/*
 * Shows a read-only review step of a multi-step onboarding stepper. When the step is selected it
 * posts an enrollment request and stores the returned onboarding record statically on
 * OnboardActivity. It then fills the summary fields and fetches the stored images one request at a
 * time. Each image response is decoded from Base64 into its ImageView and triggers the request for
 * the next image key, skipping empty keys. The shared imageType field tells the response handler
 * which image a reply belongs to. Edit links set an "Edit" action on the activity and jump back to
 * an earlier step, and the confirm button clicks the activity's own continue button.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.stepstone.stepper.BlockingStep;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * As a BlockingStep, the stepper hands each navigation event to this fragment with a callback.
 * Here every callback lets the stepper proceed at once, with no extra work.
 */
public class OnBoardingPreviewFragment extends Fragment implements BlockingStep {

    View mView;
    TextView tv_onboarding_process_val, tv_mobile_num_val, tv_email_val, tv_onboarding_type_val, tv_distributor_number_val,
            tv_pan_card_num_val, tv_dob_val, tv_add_verification_type_val, tv_add_image_type_val, tv_basic_name_val,
            tv_basic_gender_val, tv_basic_dob_val, tv_basic_address_val, tv_shop_name_val, tv_shop_number_val,
            tv_shop_address_val, tv_shop_category_val, tv_shop_gst_number_val, tv_bank_verification_type_val,
            tv_bank_name_val, tv_bank_acc_number_val, tv_bank_ifsc_val, tv_bank_verified_name_val;
    TextView tv_edit_basic_details, tv_edit_poa_details, tv_edit_basic_info_address, tv_edit_shop_details,
            tv_edit_shop_image, tv_edit_bank_details;
    ImageView iv_pan_image, iv_front_image, iv_back_image, iv_shop_inside_image, iv_shop_outside_image;
    LinearLayout ll_distributor_number;
    TextView tv_shop_geo_location_val;
    AppCompatButton btn_confirm_details;
    private String[] send_str;
    private String distributorMobileNumber;
    private View pb;
    File photoFile;
    String imgFront, imgBack;
    private long mLastClickTime = 0;
    /**
     * Fetched from the activity in init and read by both request builders: mobile number, email
     * and onboardProcess for enrollment, and requestId and mobile number for image requests.
     */
    OnBoardRequestModel requestModel;
    String panNumber = "";
    /**
     * Written only as a side effect of getAgentType, which stores the one-letter code it
     * recognised.
     */
    private String agentType = "";
    /**
     * Tag of the image request currently pending ("PAN", "ADD_FRONT", "ADD_BACK", "INSIDE" or
     * "OUTSIDE"). It is set just before each image post, and onSuccess switches on it to pick the
     * target ImageView. A second request sent before the first reply would overwrite it.
     */
    private String imageType;

    public OnBoardingPreviewFragment() {
    }

    /**
     * Both parameters are ignored, and the instance gets no arguments bundle.
     */
    public static OnBoardingPreviewFragment newInstance(String param1, String param2) {
        return new OnBoardingPreviewFragment();
    }

    /**
     * Sends the enrollment request whose reply drives the whole screen. The reply arrives
     * asynchronously in apiHitInterface under the mobileonboardEnrollment id, which then calls
     * setInitialData. If building the JSON fails, the error is recorded to Crashlytics, the dialog
     * is closed, and no request is sent.
     */
    private void callOnBoardEnrollment() {
        try {
            // A dialog that is already showing is dismissed first, so show() always starts from a
            // dismissed dialog.
            if (((OnboardActivity) (requireActivity())).progressDialog.isShowing())
                ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
            ((OnboardActivity) (requireActivity())).progressDialog.show();

            JSONObject obj = new JSONObject();
            obj.put("mobileNumber", requestModel.getMobileNumber());
            obj.put("emailId", requestModel.getEmailId());
            // GPS coordinates are sent as strings taken from the activity's tracker at the moment
            // of the call.
            obj.put("latitude", String.valueOf(((OnboardActivity) (requireActivity())).gpsTracker.getLatitude()));
            obj.put("longitude", String.valueOf(((OnboardActivity) (requireActivity())).gpsTracker.getLongitude()));
            // A new random uuid is generated per call, so each re-selection of the step sends a
            // distinct id.
            obj.put("uuid", UUID.randomUUID().toString());
            obj.put("partnerCode", "AGENTV2");
            obj.put("onboardProcess", requestModel.getOnboardProcess());
            ApiHit.launchApiPOST(obj.toString(), ApiCollection.Agent.mobileonboardEnrollment.getIntValue(),
                    ApiCollection.Agent.mobileonboardEnrollment.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
            AppHelper.showLogs(e.toString());
        }
    }

    /**
     * Fills every summary field from the record saved by the enrollment response. The fields are
     * filled only when the record's response code is 0; otherwise its description, or a fixed
     * fallback when there is no record, is shown as an error. Independently of that branch, a
     * non-null record with a non-empty PAN image key starts the image chain.
     */
    private void setInitialData() {
        OnBoardResponseModel dataObj = OnboardActivity.getOnBoardResponseData();
        if (dataObj != null && dataObj.getResponseCode() == 0) {

            tv_onboarding_process_val.setText(dataObj.getOnboardingProcess());
            // Keeps only the last 10 characters. For example, "+911234567890" (length 13) becomes
            // substring(3) = "1234567890".
            tv_mobile_num_val.setText(dataObj.getMobileNumber().substring(dataObj.getMobileNumber().length() - 10));
            // Email comes from the request model, not from the server record.
            tv_email_val.setText(requestModel.getEmailId());
            // Besides returning the label, getAgentType updates the agentType field.
            tv_onboarding_type_val.setText(getAgentType(dataObj.getAgentType()));
            String distributorMobileNumber;
            // The distributor row is shown only when a number exists, trimmed to its last 10
            // characters like the mobile number; otherwise the row is hidden and the text cleared.
            if (dataObj.getDistributorMobileNumber() != null) {
                distributorMobileNumber = dataObj.getDistributorMobileNumber().substring(dataObj.getDistributorMobileNumber().length() - 10);
                ll_distributor_number.setVisibility(View.VISIBLE);
            } else {
                distributorMobileNumber = "";
                ll_distributor_number.setVisibility(View.GONE);
            }
            tv_distributor_number_val.setText(distributorMobileNumber);
            tv_pan_card_num_val.setText(dataObj.getPancardNumber());
            tv_dob_val.setText(dataObj.getDob());

            tv_add_verification_type_val.setText(dataObj.getPoaVerificationMode());
            String imageType = dataObj.getPoaType();
            // Removes CR LF pairs from the proof-of-address type before display, e.g. "ID\r\nCard"
            // becomes "IDCard".
            if(imageType.contains("\r\n")) {
                imageType = imageType.replaceAll("\r\n", "");
            }
            tv_add_image_type_val.setText(imageType);

            // Null name parts become empty strings. The joining space is always added, so with
            // only a first name "X" the text is "X ".
            String first_name = dataObj.getFisrtName() != null ? dataObj.getFisrtName() : "";
            String last_name = dataObj.getLastname() != null ? dataObj.getLastname() : "";
            String name = first_name + " " + last_name;

            tv_basic_name_val.setText(name);
            tv_basic_gender_val.setText(dataObj.getGender());
            tv_basic_dob_val.setText(dataObj.getDob());

            tv_basic_address_val.setText(dataObj.getAddress1() + "\n" + dataObj.getAddress2());

            tv_shop_name_val.setText(dataObj.getShopName());
            tv_shop_number_val.setText(dataObj.getShopNumber());
            // Area, landmark and locality are shown on three lines.
            tv_shop_address_val.setText(dataObj.getShopAreaName() + "\n" + dataObj.getShopLandmark() + "\n" + dataObj.getShopLocality());
            tv_shop_category_val.setText(dataObj.getShopCategeory());
            tv_shop_gst_number_val.setText(dataObj.getGstNo());

            tv_bank_verification_type_val.setText(dataObj.getBankaccountVerifiedStatus());
            tv_bank_name_val.setText(dataObj.getBankName());
            tv_bank_acc_number_val.setText(dataObj.getBankaccountNumber());
            tv_bank_ifsc_val.setText(dataObj.getIfsc());
            tv_bank_verified_name_val.setText(dataObj.getBankVerifiedName());

        } else {
            if (dataObj != null) {
                AppHelper.ShowError(requireActivity(), dataObj.getResponseDescription(), requireActivity().getResources().getString(R.string.send_otp));
            } else
                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_otp));
        }
        // The image chain always begins with PAN here. Later images are requested from the
        // response handler through callImageRequestOrSkip.
        if (dataObj != null && dataObj.getPanImg() != null && !dataObj.getPanImg().isEmpty())
            callImageRequest(dataObj.getPanImg(), "PAN");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates and wires views. Data is not loaded here but in onSelected, which the stepper
     * calls when this step becomes current.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_onboarding_preview, container, false);
        ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
        init(view);
        return view;
    }

    /**
     * Views are bound before listeners because the listeners are attached to those views.
     * requestModel is read last; it is needed only once a request is built.
     */
    private void init(View view) {
        initView(view);
        initListener();
        requestModel = ((OnboardActivity) (requireActivity())).getRequestModelData();
    }

    private void initView(View view) {
        mView = view;

        pb = view.findViewById(R.id.pb);

        tv_onboarding_process_val = view.findViewById(R.id.tv_onboarding_process_val);
        tv_mobile_num_val = view.findViewById(R.id.tv_mobile_num_val);
        tv_email_val = view.findViewById(R.id.tv_email_val);
        tv_edit_basic_details = view.findViewById(R.id.tv_edit_basic_details);

        tv_onboarding_type_val = view.findViewById(R.id.tv_onboarding_type_val);
        ll_distributor_number = view.findViewById(R.id.ll_distributor_number);
        tv_distributor_number_val = view.findViewById(R.id.tv_distributor_number_val);
        tv_pan_card_num_val = view.findViewById(R.id.tv_pan_card_num_val);
        tv_dob_val = view.findViewById(R.id.tv_dob_val);

        tv_edit_poa_details = view.findViewById(R.id.tv_edit_poa_details);
        tv_add_verification_type_val = view.findViewById(R.id.tv_add_verification_type_val);
        tv_add_image_type_val = view.findViewById(R.id.tv_add_image_type_val);

        tv_basic_name_val = view.findViewById(R.id.tv_basic_name_val);
        tv_basic_gender_val = view.findViewById(R.id.tv_basic_gender_val);
        tv_basic_dob_val = view.findViewById(R.id.tv_basic_dob_val);
        tv_basic_address_val = view.findViewById(R.id.tv_basic_address_val);
        tv_edit_basic_info_address = view.findViewById(R.id.tv_edit_basic_info_address);

        tv_edit_shop_details = view.findViewById(R.id.tv_edit_shop_details);

        tv_shop_name_val = view.findViewById(R.id.tv_shop_name_val);
        tv_shop_geo_location_val = view.findViewById(R.id.tv_shop_geo_location_val);
        tv_shop_number_val = view.findViewById(R.id.tv_shop_number_val);
        tv_shop_address_val = view.findViewById(R.id.tv_shop_address_val);
        tv_shop_category_val = view.findViewById(R.id.tv_shop_category_val);
        tv_shop_gst_number_val = view.findViewById(R.id.tv_shop_gst_number_val);
        tv_edit_shop_image = view.findViewById(R.id.tv_edit_shop_image);

        tv_bank_verification_type_val = view.findViewById(R.id.tv_bank_verification_type_val);
        tv_edit_bank_details = view.findViewById(R.id.tv_edit_bank_details);
        tv_bank_name_val = view.findViewById(R.id.tv_bank_name_val);
        tv_bank_acc_number_val = view.findViewById(R.id.tv_bank_acc_number_val);
        tv_bank_ifsc_val = view.findViewById(R.id.tv_bank_ifsc_val);
        tv_bank_verified_name_val = view.findViewById(R.id.tv_bank_verified_name_val);

        iv_pan_image = view.findViewById(R.id.iv_pan_image);
        iv_front_image = view.findViewById(R.id.iv_front_image);
        iv_back_image = view.findViewById(R.id.iv_back_image);
        iv_shop_inside_image = view.findViewById(R.id.iv_shop_inside_image);
        iv_shop_outside_image = view.findViewById(R.id.iv_shop_outside_image);
        btn_confirm_details = view.findViewById(R.id.btn_confirm_details);

        // Hides the activity's shared continue button while this step is shown. The confirm button
        // below forwards to it through performClick instead.
        requireActivity().findViewById(R.id.btn_submit_continue).setVisibility(View.GONE);
    }

    private void initListener() {
        // Forwards the confirmation to the activity's continue button, so the activity's own
        // handling of that button runs.
        btn_confirm_details.setOnClickListener(view -> {
            requireActivity().findViewById(R.id.btn_submit_continue).performClick();
        });

        // Each edit link marks its section as "Edit" on the activity and selects a step index.
        // Basic details and proof of address both go to step 0, address to 1, shop details to 2,
        // shop images to 3 and bank details to 4.
        tv_edit_basic_details.setOnClickListener(view -> {
            ((OnboardActivity) (requireActivity())).setBasicDetailsAction("Edit");
            ((OnboardActivity) (getActivity())).onStepSelected(0);
        });

        tv_edit_basic_info_address.setOnClickListener(view -> {
            ((OnboardActivity) (requireActivity())).setBasicInfoAddressAction("Edit");
            ((OnboardActivity) (getActivity())).onStepSelected(1);
        });

        tv_edit_poa_details.setOnClickListener(view -> {
            ((OnboardActivity) (requireActivity())).setPoaDetailsAction("Edit");
            ((OnboardActivity) (getActivity())).onStepSelected(0);
        });

        tv_edit_shop_details.setOnClickListener(view -> {
            ((OnboardActivity) (requireActivity())).setShopDetailsAction("Edit");
            ((OnboardActivity) (getActivity())).onStepSelected(2);
        });

        tv_edit_shop_image.setOnClickListener(view -> {
            ((OnboardActivity) (requireActivity())).setShopImageAction("Edit");
            ((OnboardActivity) (getActivity())).onStepSelected(3);
        });

        tv_edit_bank_details.setOnClickListener(view -> {
            ((OnboardActivity) (requireActivity())).setShopBankDetailsAction("Edit");
            ((OnboardActivity) (getActivity())).onStepSelected(4);
        });
    }


    /**
     * A single callback serves both request types, told apart by apiId. A non-empty reply is
     * parsed with Gson. A parse failure leaves the model null and ends in the generic "Some error
     * occurred." message.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int apiId) {
            // requireActivity throws when the fragment is not attached, so a late reply after
            // detaching is dropped here.
            if (!isAdded()) return;
            if (((OnboardActivity) (requireActivity())).progressDialog != null && ((OnboardActivity) (requireActivity())).progressDialog.isShowing()) {
                ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
            }
            if (getActivity() != null && result != null && !result.isEmpty()) {
                if (apiId == ApiCollection.Agent.mobileonboardEnrollment.getIntValue()) {
                    Gson gson = new Gson();
                    OnBoardProcessModel onBoardProcessModel = null;
                    try {
                        onBoardProcessModel = gson.fromJson(result, OnBoardProcessModel.class);
                    } catch (Exception e) {
                    }
                    // A non-zero top-level response code shows the server description under the
                    // error title string.
                    if (onBoardProcessModel != null && onBoardProcessModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), onBoardProcessModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (onBoardProcessModel != null && onBoardProcessModel.getResponseCode() == 0) {
                            // Saves the nested record statically, so setInitialData and every
                            // later image step read the same data.
                            OnboardActivity.setOnBoardResponseData(onBoardProcessModel.onBoardResponseObj);
                            // Returning here skips the dismiss at the end of this branch. The
                            // dialog was already closed above, and the image chain reopens it.
                            setInitialData();
                            return;
                        } else if (onBoardProcessModel != null) {
                            AppHelper.ShowError(requireActivity(), onBoardProcessModel.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.send_otp));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.send_otp));
                        }
                        ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
                    }
                } else if (apiId == ApiCollection.Agent.getMobileOnboardingImages.getIntValue()) {
                    Gson gson = new Gson();
                    OnBoardProcessModel onBoardProcessModel = null;
                    try {
                        onBoardProcessModel = gson.fromJson(result, OnBoardProcessModel.class);
                    } catch (Exception e) {
                    }

                    if (onBoardProcessModel != null && onBoardProcessModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), onBoardProcessModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (onBoardProcessModel != null && onBoardProcessModel.getResponseCode() == 0) {
                            // The nested record carries its own response code. Its keyvalue holds
                            // the image as a Base64 string.
                            OnBoardResponseModel dataObj = onBoardProcessModel.onBoardResponseObj;
                            if (dataObj != null && dataObj.getResponseCode() == 0) {
                                if (dataObj.getKeyvalue() != null) {
                                    // Images are loaded one after another: PAN, POA front, POA back, shop inside, shop outside
                                    switch (imageType) {
                                        case "PAN":
                                            AppHelper.showLogs("Set PAN Image");
                                            byte[] decodedPanImg = Base64.decode(dataObj.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedPanImg).into(iv_pan_image);
                                            callImageRequestOrSkip(OnboardActivity.getOnBoardResponseData().getPoafrontpanImg(), "ADD_FRONT");
                                            break;
                                        case "ADD_FRONT":
                                            AppHelper.showLogs("Set ADD FRONT Image");
                                            byte[] decodedFrontImg = Base64.decode(dataObj.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedFrontImg).into(iv_front_image);
                                            callImageRequestOrSkip(OnboardActivity.getOnBoardResponseData().getPoabackpanImg(), "ADD_BACK");
                                            break;
                                        case "ADD_BACK":
                                            AppHelper.showLogs("Set ADD BACK Image");
                                            byte[] decodedAddBack = Base64.decode(dataObj.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedAddBack).into(iv_back_image);
                                            callImageRequestOrSkip(OnboardActivity.getOnBoardResponseData().getShopinsideImg(), "INSIDE");
                                            break;
                                        case "INSIDE":
                                            AppHelper.showLogs("Set SHOP INSIDE Image");
                                            byte[] decodedInsideImg = Base64.decode(dataObj.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedInsideImg).into(iv_shop_inside_image);
                                            callImageRequestOrSkip(OnboardActivity.getOnBoardResponseData().getShopoutsideImg(), "OUTSIDE");
                                            break;
                                        // OUTSIDE is the last image, so no further request is made
                                        // and the chain ends.
                                        case "OUTSIDE":
                                            AppHelper.showLogs("Set SHOP OUTSIDE Image");
                                            byte[] decodedOutsideImg = Base64.decode(dataObj.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedOutsideImg).into(iv_shop_outside_image);
                                            break;
                                    }
                                    // Reached whenever keyvalue is present, matched tag or not.
                                    // When keyvalue is null, control falls to the dismiss below
                                    // without any message, and no further image is requested.
                                    return;
                                }
                            } else if (dataObj != null) {
                                AppHelper.ShowError(requireActivity(), dataObj.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                            }
                        } else if (onBoardProcessModel != null) {
                            AppHelper.ShowError(requireActivity(), onBoardProcessModel.getResponseDescription(),
                                    requireActivity().getResources().getString(R.string.verifi_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                        }
                        ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
                    }
                }
            } else {
                // A null or empty reply shows the raw result with a title built from the api id,
                // e.g. "12Error", but only while the activity still exists.
                if (!requireActivity().isDestroyed()) {
                    AppHelper.ShowError(requireActivity(), result, apiId + "Error");
                }
            }
        }

        // A failure closes the dialog and shows the message. No next image request is made, so a
        // failure mid-chain stops the remaining images from loading.
        @Override
        public void onFail(String errorMessage, int apiId) {
            if (isAdded()) {
                if (((OnboardActivity) (requireActivity())).progressDialog != null && ((OnboardActivity) (requireActivity())).progressDialog.isShowing()) {
                    ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
                }
                if (getActivity() != null)
                    AppHelper.ShowError(requireActivity(), errorMessage, requireActivity().getResources().getString(R.string.failed));
            }
        }
    };

    /**
     * The retry hook handed to ApiHit does nothing when invoked.
     */
    private final RetryInternet retryInternet = () -> {
    };

    /**
     * Returning null reports no verification error, so the stepper allows leaving this step.
     */
    @Override
    public VerificationError verifyStep() {
        return null;
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        callback.complete();
    }

    /**
     * Logs and then moves back one step right away.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");
        callback.goToPrevStep();
    }

    @Override
    public void onError(VerificationError error) {
    }

    /**
     * Runs on every selection of this step, so returning to it re-sends enrollment and reloads all
     * text and images.
     */
    @Override
    public void onSelected() {
        callOnBoardEnrollment();
    }

    /**
     * Maps a one-letter agent code to its display label and records the code in agentType, e.g.
     * "K" gives "Sub-Distributor". A code outside D, K, A, G, J returns "" and leaves agentType
     * unchanged.
     */
    private String getAgentType(String agentCode) {
        String agentName = "";
        switch (agentCode) {
            case "D":
                this.agentType = "D";
                agentName = "Distributor";
                break;
            case "K":
                this.agentType = "K";
                agentName = "Sub-Distributor";
                break;
            case "A":
                this.agentType = "A";
                agentName = "Agent";
                break;
            case "G":
                this.agentType = "G";
                agentName = "Go Payment CMS";
                break;
            case "J":
                this.agentType = "J";
                agentName = "Super-Distributor";
                break;
        }
        return agentName;
    }

    /**
     * Records the tag in imageType before posting, so the reply can be routed to the right
     * ImageView. The request carries the request id, the current coordinates, the onboarded mobile
     * number, the image key name and a fresh uuid. Unlike enrollment, the dialog is shown without
     * first dismissing it.
     */
    private void callImageRequest(String key, String imageType) {
        try {
            this.imageType = imageType;
            ((OnboardActivity) (requireActivity())).progressDialog.show();

            JSONObject obj = new JSONObject();
            obj.put("requestId", requestModel.getRequestId());
            obj.put("latitude", String.valueOf(((OnboardActivity) (requireActivity())).gpsTracker.getLatitude()));
            obj.put("longitude", String.valueOf(((OnboardActivity) (requireActivity())).gpsTracker.getLongitude()));
            obj.put("onboardmobileNumber", requestModel.getMobileNumber());
            obj.put("keyName", key);
            obj.put("uuid", UUID.randomUUID().toString());

            ApiHit.launchApiPOST(obj.toString(), ApiCollection.Agent.getMobileOnboardingImages.getIntValue(),
                    ApiCollection.Agent.getMobileOnboardingImages.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) (requireActivity())).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Requests the image when its key is non-empty. Otherwise it recurses to the next stage in the
     * order ADD_FRONT, ADD_BACK, INSIDE, OUTSIDE. An empty OUTSIDE key, or any other tag, ends the
     * chain without a request. For example, with empty front and back keys and a non-empty inside
     * key, two recursive calls lead to a single INSIDE request. "PAN" is not handled here because
     * setInitialData starts it directly.
     */
    private void callImageRequestOrSkip(String key, String imageType) {
        // The record is read once per call to look up the following stage's key when the current
        // one is skipped.
        OnBoardResponseModel dataObj = OnboardActivity.getOnBoardResponseData();
        if (key != null && !key.isEmpty()) {
            callImageRequest(key, imageType);
        } else if ("ADD_FRONT".equals(imageType)) {
            callImageRequestOrSkip(dataObj.getPoabackpanImg(), "ADD_BACK");
        } else if ("ADD_BACK".equals(imageType)) {
            callImageRequestOrSkip(dataObj.getShopinsideImg(), "INSIDE");
        } else if ("INSIDE".equals(imageType)) {
            callImageRequestOrSkip(dataObj.getShopoutsideImg(), "OUTSIDE");
        }
    }
}
