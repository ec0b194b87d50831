/*
 * Runs one step of a stepper-driven onboarding flow in which an agent captures a photo of a shop's
 * inside and outside and uploads both. When the step is selected outside edit mode,
 * callImageRequest fetches the stored inside image, and apiHitInterface decodes its Base64
 * payload, shows it, and chains a second fetch for the outside image. The imageType field records
 * which fetch is in flight. Capturing goes through AppHelper.callForImage with the shared
 * ShowLocationOnImage helper; the camera result comes back through activityResultLauncher, and
 * imageResultListener stores the file paths. Submitting checks both paths, starts a multipart
 * upload, and onOutput handles the reply. The host must be an OnboardActivity, whose
 * progressDialog, gpsTracker and request model every step shares.
 */
package com.pelmelor.business.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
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
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every requireActivity() and getActivity() result is cast to OnboardActivity, so any other host
 * fails with ClassCastException. As a BlockingStep, the stepper drives onSelected and the next,
 * back and complete callbacks. As a GoInterface, it receives the upload reply in onOutput.
 */
public class ShopImageFragment extends Fragment implements BlockingStep, GoInterface {
    ImageView iv_shop_inside_image, iv_shop_outside_image;
    RelativeLayout rel_shop_inside_image_sample, rel_shop_outside_image_sample;
    AppCompatButton btn_shop_inside_upload, btn_shop_outside_upload, btn_submit_shop_details, btn_four_next;
    private View pb;
    View mView;
    /**
     * Holds the inner response of the latest successful image fetch and is overwritten on each
     * one; the local variable of the same name in onSuccess is the outer wrapper.
     */
    OnBoardResponseModel objResponse;
    OnBoardRequestModel requestModel;
    /**
     * Passed as the request code to the permission dialog, which reports back through
     * apiHitInterface; onSuccess opens the app settings page when it sees this code.
     */
    private final int int_grant_permission = 112;
    /**
     * Filled by callUploadShopDocuments with nine positional values, where index 0 carries the
     * upload API's integer code.
     */
    private String[] send_str;
    private long mLastClickTime = 0;
    /**
     * Starts at 0 and becomes -1 after the outside image loads in edit mode; from then on,
     * successful image fetches return before touching any view.
     */
    private long isOutsideImageLoad = 0;
    /**
     * The same instance is configured in onCreateView, passed to callForImage, and given the
     * activity result, so all three steps act on one helper.
     */
    final ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();
    /**
     * INSIDE_SHOP_IMAGE_REQUEST and OUTSIDE_SHOP_IMAGE_REQUEST come back in imageResultListener
     * and tell which of the two photos was captured.
     */
    private final int INSIDE_SHOP_IMAGE_REQUEST = 911;
    private final int OUTSIDE_SHOP_IMAGE_REQUEST = 912;

    /**
     * Serves two callers: the permission dialog, identified by int_grant_permission, and the image
     * fetch API, identified by getMobileOnboardingImages' integer code.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String result, int int_api_code) {
            OnBoardProcessModel objResponse = null;
            // After opening settings, execution still falls through to the checks below, so a
            // non-empty result for this code is then tested against the API code.
            if (int_api_code == int_grant_permission) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", "com.pelmelor.business", null));
                startActivity(intent);
            }
            // The dialog is dismissed before any branch runs, so every reply leaves it closed,
            // including error replies.
            if (getActivity() != null && ((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            // A null or empty result skips parsing and shows the raw result with a title built
            // from the code; for example, code 7 gives the title "7Error".
            if (getActivity() != null && result != null && !result.isEmpty()) {
                if (int_api_code == ApiCollection.Agent.getMobileOnboardingImages.getIntValue()) {
                    Gson gson = new Gson();
                    try {
                        // A parse failure is swallowed and leaves objResponse null, which leads to
                        // the generic "Some error occurred." dialog further down.
                        objResponse = gson.fromJson(result, OnBoardProcessModel.class);
                    } catch (Exception ex) {
                    }
                    // The outer wrapper's code decides first: any non-zero value, for example 1,
                    // shows its description and no image is set.
                    if (objResponse != null && objResponse.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (objResponse != null && objResponse.getResponseCode() == 0) {
                            // The inner model carries its own response code and the Base64 image
                            // in keyvalue; both must be valid before any view changes.
                            ShopImageFragment.this.objResponse = objResponse.onBoardResponseObj;
                            if (ShopImageFragment.this.objResponse != null && ShopImageFragment.this.objResponse.getResponseCode() == 0) {
                                if (isOutsideImageLoad == -1) return;
                                if (ShopImageFragment.this.objResponse.getKeyvalue() != null) {
                                    // imageType was set by the latest callImageRequest, so a reply
                                    // is matched to whichever fetch was started last.
                                    switch (imageType) {
                                        case "INSIDE":
                                            AppHelper.showLogs("Set SHOP INSIDE Image");
                                            // Decodes with Base64.DEFAULT and hands the raw bytes
                                            // to Glide, which decodes the image and loads it into
                                            // the view.
                                            byte[] decodedString = Base64.decode(ShopImageFragment.this.objResponse.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedString).into(iv_shop_inside_image);
                                            iv_shop_inside_image.setVisibility(View.VISIBLE);
                                            btn_shop_inside_upload.setVisibility(View.GONE);
                                            rel_shop_inside_image_sample.setVisibility(View.GONE);
                                            // Loading is chained: the outside image is fetched
                                            // only after the inside one succeeds with a non-null
                                            // keyvalue, using the key held in the activity's
                                            // static onboarding data.
                                            callImageRequest(OnboardActivity.getOnBoardResponseData().getShopoutsideImg(), "OUTSIDE");
                                            break;
                                        case "OUTSIDE":
                                            AppHelper.showLogs("Set SHOP OUTSIDE Image");
                                            byte[] decodedString1 = Base64.decode(ShopImageFragment.this.objResponse.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedString1).into(iv_shop_outside_image);
                                            iv_shop_outside_image.setVisibility(View.VISIBLE);
                                            btn_shop_outside_upload.setVisibility(View.GONE);
                                            // Outside edit mode the step is read-only: only the
                                            // next button stays visible and submit is hidden.
                                            btn_four_next.setVisibility(View.VISIBLE);
                                            btn_submit_shop_details.setVisibility(View.GONE);
                                            rel_shop_outside_image_sample.setVisibility(View.GONE);
                                            // In edit mode the upload and submit buttons reappear,
                                            // and the -1 flag makes any later fetch reply return
                                            // early.
                                            if (((OnboardActivity) getActivity()).getShopImageAction().equalsIgnoreCase("Edit")) {
                                                btn_shop_inside_upload.setVisibility(View.VISIBLE);
                                                btn_shop_outside_upload.setVisibility(View.VISIBLE);
                                                btn_submit_shop_details.setVisibility(View.VISIBLE);
                                                isOutsideImageLoad = -1;
                                            }
                                            break;
                                    }
                                }
                            } else if (ShopImageFragment.this.objResponse != null) {
                                AppHelper.ShowError(requireActivity(), ShopImageFragment.this.objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                            }
                        } else if (objResponse != null) {
                            AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                        }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                }
            } else if (getActivity() != null) {
                // Reached when the result is null or empty while the fragment is still attached.
                AppHelper.ShowError(requireActivity(), result, int_api_code + "Error");
            }
        }

        @Override
        public void onFail(String result, int int_api_code) {
            // isAdded guards the requireActivity calls, which would throw if the fragment had been
            // detached before the failure arrived.
            if (isAdded()) {
                if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                }
                if (getActivity() != null) {
                    AppHelper.ShowError(requireActivity(), result, requireActivity().getResources().getString(R.string.failed));
                }
            }
        }
    };
    /**
     * Passed to ApiHit with no retry action, so a retry request does nothing here.
     */
    private final RetryInternet retryInternet = () -> {
    };
    /**
     * insideImagePath and outsideImagePath are set only by imageResultListener, and
     * callUploadShopDocuments checks them before uploading.
     */
    private String insideImagePath, outsideImagePath;
    File photoFile;
    private Uri imageUri;
    final ImageResultListener imageResultListener = new ImageResultListener() {
        @Override
        public void onImageProcessed(String imagePath, int requestCode) {
            // Each request code fills only its own path and views; the other photo's state is left
            // untouched.
            if (requestCode == INSIDE_SHOP_IMAGE_REQUEST) {
                insideImagePath = imagePath;
                iv_shop_inside_image.setVisibility(View.VISIBLE);
                // photoFile is overwritten by every capture, so it always refers to the most
                // recent image, whichever side it was.
                photoFile = new File(imagePath);
                AppHelper.setImageView(iv_shop_inside_image, photoFile, requireActivity());
                rel_shop_inside_image_sample.setVisibility(View.GONE);
                // Once an image exists, the button label changes so the user can capture it again,
                // which replaces the stored path.
                btn_shop_inside_upload.setText("RE-UPLOAD");
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.border);
                iv_shop_inside_image.setImageBitmap(bitmap);
            } else if (requestCode == OUTSIDE_SHOP_IMAGE_REQUEST) {
                outsideImagePath = imagePath;
                photoFile = new File(imagePath);
                iv_shop_outside_image.setVisibility(View.VISIBLE);
                AppHelper.setImageView(iv_shop_outside_image, photoFile, requireActivity());
                rel_shop_outside_image_sample.setVisibility(View.GONE);
                btn_shop_outside_upload.setText("RE-UPLOAD");
            }
        }

        @Override
        public void onError(String errorMessage, int requestCode) {
            // Errors for any other request code are ignored, and no path changes on error.
            if (requestCode == INSIDE_SHOP_IMAGE_REQUEST || requestCode == OUTSIDE_SHOP_IMAGE_REQUEST)
                AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.shop_image));
        }
    };
    /**
     * Either "INSIDE" or "OUTSIDE", as set by callImageRequest and read by the switch in
     * onSuccess.
     */
    private String imageType;

    public ShopImageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host's progressDialog is dismissed without a null check, so OnboardActivity must
        // have created it before this view is built.
        View view = inflater.inflate(R.layout.fragment_shop_image, container, false);
        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        init(view);
        AppHelper.setGeoImage(requireActivity(), showLocationOnImage,true);
        return view;
    }

    private void init(View v) {
        initView(v);
        initListener();
        // requestModel is needed by callImageRequest and callUploadShopDocuments; it is read
        // during view creation, before any click or onSelected fetch can use it.
        requestModel = ((OnboardActivity) requireActivity()).getRequestModelData();
    }

    private void initView(View view) {
        mView = view;
        pb = view.findViewById(R.id.pb);
        iv_shop_inside_image = view.findViewById(R.id.iv_shop_inside_image);
        iv_shop_outside_image = view.findViewById(R.id.iv_shop_outside_image);
        rel_shop_inside_image_sample = view.findViewById(R.id.rel_shop_inside_image_sample);
        rel_shop_outside_image_sample = view.findViewById(R.id.rel_shop_outside_image_sample);
        btn_shop_inside_upload = view.findViewById(R.id.btn_shop_inside_upload);
        btn_shop_outside_upload = view.findViewById(R.id.btn_shop_outside_upload);
        btn_submit_shop_details = view.findViewById(R.id.btn_submit_shop_details);
        btn_four_next = view.findViewById(R.id.btn_four_next);
    }

    private void initListener() {
        btn_submit_shop_details.setOnClickListener(v -> {
            callUploadShopDocuments();
        });
        btn_shop_inside_upload.setOnClickListener(v -> {
            // Both camera and location permissions are required; if either is missing, a dialog
            // appears whose Grant reports to apiHitInterface with int_grant_permission.
            if (AppHelper.picRuntime(requireActivity()) && AppHelper.locRuntime(requireActivity())) {
                chooseOption(INSIDE_SHOP_IMAGE_REQUEST);
            } else {
                AppHelper.alertDialog(requireActivity(), "Permission Required", "Enable Permission", "Grant", "", int_grant_permission, apiHitInterface, true, R.drawable.cancel);
            }
        });
        btn_shop_outside_upload.setOnClickListener(v -> {
            if (AppHelper.picRuntime(requireActivity()) && AppHelper.locRuntime(requireActivity())) {
                chooseOption(OUTSIDE_SHOP_IMAGE_REQUEST);
            } else {
                AppHelper.alertDialog(requireActivity(), "Permission Required", "Enable Permission", "Grant", "", int_grant_permission, apiHitInterface, true, R.drawable.cancel);
            }
        });
        btn_four_next.setOnClickListener(v -> {
            // Navigation is delegated to the activity's continue button, so moving forward follows
            // the same path as the activity's own button.
            requireActivity().findViewById(R.id.btn_submit_continue).performClick();
        });
    }

    /*
     *  Called when the user clicks the "next" button on this step; advances to the next step.
     */
    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // No check is made here; verifyStep returns null, so the stepper never blocks on this
        // step.
        callback.goToNextStep();
    }

    /*
     *  Called when the user clicks the "complete" button on this step; completes the stepper.
     */
    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        callback.complete();
    }

    /*
     *  Called when the user clicks the "previous" button on this step.
     *  In edit mode the user stays on this step.
     */
    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");
        // In edit mode the callback is never called, so back leaves the user on this step.
        if (!((OnboardActivity) requireActivity()).getShopImageAction().equalsIgnoreCase("Edit"))
            callback.goToPrevStep();
    }


    /*
    *  This method is called when the user selects this pending step
    *
    */
    @Override
    public void onSelected() {
        OnBoardResponseModel onBoardResponseData = OnboardActivity.getOnBoardResponseData();
        // Edit mode shows the capture controls without fetching anything; otherwise only a
        // non-empty inside key starts the inside-then-outside fetch chain.
        if (((OnboardActivity) requireActivity()).getShopImageAction().equalsIgnoreCase("Edit")) {
            btn_shop_inside_upload.setVisibility(View.VISIBLE);
            btn_shop_outside_upload.setVisibility(View.VISIBLE);
            btn_submit_shop_details.setVisibility(View.VISIBLE);
        } else {
            if (onBoardResponseData != null && onBoardResponseData.getShopinsideImg() != null && !onBoardResponseData.getShopinsideImg().isEmpty()) {
                callImageRequest(onBoardResponseData.getShopinsideImg(), "INSIDE");
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        String currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * chooseOption is a method in which choose option for selecting files*
     */
    private void chooseOption(int imageAction) {
        // The launcher is passed along so the camera or picker result returns through
        // activityResultLauncher and then to the shared helper.
        AppHelper.callForImage(requireActivity(), showLocationOnImage, imageResultListener, imageAction, activityResultLauncher, OnboardActivity.getOnBoardResponseData());
    }

    private void callImageRequest(String keyName, String imageType) {
        try {
            // imageType is set before the request is sent so onSuccess can route the reply to the
            // matching image view.
            this.imageType = imageType;
            // Dismissing and then showing again leaves exactly one visible dialog, even when an
            // earlier call left it open.
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();
            JSONObject requestObject = new JSONObject();
            requestObject.put("requestId", requestModel.getRequestId());
            // Coordinates are sent as strings taken from the host's gpsTracker at the moment of
            // the request.
            requestObject.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            requestObject.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            requestObject.put("onboardmobileNumber", requestModel.getMobileNumber());
            requestObject.put("keyName", keyName);
            // Each request gets a fresh random UUID, so repeated fetches of the same key still
            // differ.
            requestObject.put("uuid", UUID.randomUUID().toString());
            // The reply goes to apiHitInterface tagged with getMobileOnboardingImages' integer
            // code, which the onSuccess branch tests.
            ApiHit.launchApiPOST(requestObject.toString(), ApiCollection.Agent.getMobileOnboardingImages.getIntValue(), ApiCollection.Agent.getMobileOnboardingImages.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } catch (JSONException e) {
            // Only building the JSON can fail here; the failure is recorded in Crashlytics and the
            // dialog is closed so the screen is not left blocked.
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void callUploadShopDocuments() {
        // Paths shorter than 10 characters count as missing; for example, "" or "a.jpg" (5
        // characters) shows the upload prompt instead of sending.
        if (insideImagePath == null || insideImagePath.length() < 10) {
            AppHelper.ShowInfo(requireActivity(), "Please upload shop inside image", "Alert");
        } else if (outsideImagePath == null || outsideImagePath.length() < 10) {
            AppHelper.ShowInfo(requireActivity(), "Please upload shop outside image", "Alert");
        } else {
            if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();
            // The paths are written into requestModel now, but the model is pushed back to the
            // activity only after a successful reply in onOutput.
            requestModel.setShopInsideImage(insideImagePath);
            requestModel.setShopOutsideImage(outsideImagePath);
            // Nine slots: API code, request id, UUID, inside path, outside path, a fixed tag,
            // latitude, longitude and shop image action.
            send_str = new String[9];
            send_str[0] = String.valueOf(ApiCollection.Agent.mobileonboardUploadShopDocuments.getIntValue());
            send_str[1] = requestModel.getRequestId();
            send_str[2] = UUID.randomUUID().toString();
            send_str[3] = insideImagePath;
            send_str[4] = outsideImagePath;
            send_str[5] = "AGENTV2";
            send_str[6] = String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude());
            send_str[7] = String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude());
            // Carries the current action, so the server sees whether this upload is an edit.
            send_str[8] = ((OnboardActivity) requireActivity()).getShopImageAction();
            AppHelper.showLogs(ApiCollection.Agent.mobileonboardUploadShopDocuments.getIntValue() + " Request Parameters " + new Gson().toJson(send_str));
            // The fragment is passed as the callback whose onOutput handles the upload's reply.
            new UploadUsingMultipart(send_str, requireActivity(), this);
        }
    }

    @Override
    public void onOutput(String output, int int_api_code) {
        // The dialog is closed before parsing so every branch below leaves it dismissed.
        if (getActivity() != null && ((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        }
        if (getActivity() != null) AppHelper.touch(requireActivity(), pb);
        Gson gson = new Gson();
        OnBoardResponseModel objResponse;
        if (getActivity() != null && output != null && !output.isEmpty()) {
            // The literal "Unable to upload" is checked before the API code, so it shows as an
            // error whatever code came with it.
            if (output.equalsIgnoreCase("Unable to upload")) {
                AppHelper.ShowError(requireActivity(), output, getResources().getString(R.string.app_name));
            } else if (int_api_code == ApiCollection.Agent.mobileonboardUploadShopDocuments.getIntValue()) {
                try {
                    objResponse = gson.fromJson(output, OnBoardResponseModel.class);
                } catch (Exception ex) {
                    objResponse = null;
                }
                // Success saves requestModel to the activity, clears the edit action so later
                // visits behave as non-edit (or, outside edit, sets the static status
                // "SHOPPHOTOCAPTURE"), and then advances through the continue button.
                if (objResponse != null && objResponse.getResponseCode() == 0) {
                    AppHelper.ShowInfo(requireActivity(), objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.shop_image));
                    ((OnboardActivity) requireActivity()).setRequestModelData(requestModel);
                    if (((OnboardActivity) getActivity()).getShopImageAction().equalsIgnoreCase("Edit")) {
                        ((OnboardActivity) getActivity()).setShopImageAction("");
                    } else {
                        OnboardActivity.setOnBoardStatus("SHOPPHOTOCAPTURE");
                    }
                    requireActivity().findViewById(R.id.btn_submit_continue).performClick();
                } else if (objResponse != null) {
                    AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.shop_image));
                } else {
                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.shop_image));
                }
            }
        }
    }

    @Override
    public void onError(VerificationError e) {
    }

    @Override
    public VerificationError verifyStep() {
        // Returning null means verification always passes.
        return null;
    }

    /**
     * Registered in a field initializer, so registration happens while the fragment is being
     * constructed, before it is created as the result API requires.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Forwards the result code and data to the same ShowLocationOnImage instance that
        // callForImage used.
        showLocationOnImage.handleActivityResult(requireActivity(), result.getResultCode(), result.getData());
    });
}
