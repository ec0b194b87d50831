/*
 * Collects the two shop photos for one onboarding step, one of the shop inside and one of the
 * outside, and uploads them together. Each photo comes from the camera or the gallery, is
 * geotagged through GeoTagImage, and its file path is stored in insideImagePath or
 * outsideImagePath until the submit button sends both through UploadUsingMultipart. When the
 * activity's saved onboarding data already holds an inside image key, the step first fetches that
 * image from the server and then the outside one, and shows each decoded image in place of its
 * sample. The fields photoFile, imageUri and imageType are shared between the launchers, the
 * geotagging and the reply handlers, so their order of use matters. A successful upload returns
 * the request model to the activity and presses the activity's continue button.
 */
package com.pelmelor.business.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.Compress;
import com.pelmelor.business.Utils.GPSTracker;
import com.pelmelor.business.Utils.GeoTagImage;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.OnBoardProcessModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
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
 * As a BlockingStep it reacts to the stepper's next, back and complete callbacks. As a GoInterface
 * it receives the multipart upload result in onOutput, because callUploadShopDocuments passes this
 * fragment to UploadUsingMultipart.
 */
public class OnboardingPOIFragment extends Fragment implements BlockingStep, GoInterface {
    private long mLastClickTime = 0;
    /**
     * Starts at 0 and becomes -1 once the outside image has loaded in Edit mode. From then on, any
     * further successful image reply returns before touching the views.
     */
    private long isOutsideImageLoad = 0;
    /**
     * The request code handed to the permission dialog together with apiHitInterface. onSuccess
     * recognises it and opens the app's system settings page.
     */
    private final int int_grant_permission = 112;
    /**
     * For the camera this is the FileProvider URI of photoFile; for the gallery it is the URI of
     * the picked image. fetchGeoImage reads whichever was set last.
     */
    private Uri imageUri;
    /**
     * First the camera's output file, then replaced by the geotagged file from fetchGeoImage.
     * setImageView and the result handlers read it only after that replacement.
     */
    File photoFile;
    private GeoTagImage geoTagImage;
    View mView;
    /**
     * Passed to AppHelper.touch once an upload result arrives.
     */
    private View pb;
    ImageView iv_shop_inside_image;
    ImageView iv_shop_outside_image;
    RelativeLayout rel_shop_inside_image_sample;
    RelativeLayout rel_shop_outside_image_sample;
    AppCompatButton btn_shop_inside_upload;
    AppCompatButton btn_shop_outside_upload;
    AppCompatButton btn_submit_shop_details;
    AppCompatButton btn_four_next;
    /**
     * Argument array for UploadUsingMultipart; callUploadShopDocuments refills it with nine
     * entries before each upload.
     */
    private String[] send_str = null;
    /**
     * Path of the inside image to upload. callUploadShopDocuments treats a null value or one
     * shorter than 10 characters as not yet chosen.
     */
    private String insideImagePath;
    private String outsideImagePath;
    /**
     * Set to "INSIDE" or "OUTSIDE" by callImageRequest before each fetch, and read by onSuccess to
     * pick which view the reply fills. One field is enough because the outside fetch is only
     * started from the inside reply, so two fetches are never outstanding from that chain.
     */
    private String imageType;
    /**
     * Taken from the activity in init. callImageRequest and callUploadShopDocuments dereference
     * it, so both depend on onCreateView having run first.
     */
    OnBoardRequestModel requestModel;
    OnBoardResponseModel objResponse;

    /**
     * Shared callback for the image-fetch replies from ApiHit and for the permission dialog, which
     * reports back with int_grant_permission as its request code.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @SuppressLint({"SuspiciousIndentation", "NonConstantResourceId"})
        @Override
        public void onSuccess(String responseString, int RequestCode) {
            // The permission dialog's answer opens this app's details page in system settings so
            // the user can grant the permissions the upload buttons check. A package: URI built
            // from the package name identifies the app.
            if (RequestCode == int_grant_permission) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(android.net.Uri.fromParts("package", "com.pelmelor.business", null));
                startActivity(intent);
            }
            // A reply that arrives after the fragment has left its activity is ignored.
            if (getActivity() == null) {
                return;
            }
            // The dialog was shown by callImageRequest, so it is closed before any outcome is
            // reported.
            if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            // A null or empty reply goes no further than the generic error at the end.
            if (getActivity() != null && responseString != null && !responseString.isEmpty()) {
                // Only image-fetch replies are parsed; other request codes with a non-empty reply
                // do nothing further here.
                if (RequestCode == ApiCollection.Agent.getMobileOnboardingImages.getIntValue()) {
                    Gson gson = new Gson();
                    OnBoardProcessModel onBoardProcessModel = null;
                    // A parse exception leaves onBoardProcessModel null, which falls through to
                    // the generic error branch.
                    try {
                        onBoardProcessModel = gson.fromJson(responseString, OnBoardProcessModel.class);
                    } catch (Exception e) {
                        // an unparsable response is handled as null below
                    }
                    // A non-zero outer response code means the server refused the request; its
                    // description is shown as the error.
                    if (onBoardProcessModel != null && onBoardProcessModel.getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), onBoardProcessModel.getResponseDescription(), requireActivity().getResources().getString(R.string.error));
                    } else {
                        if (onBoardProcessModel != null && onBoardProcessModel.getResponseCode() == 0) {
                            // The inner model carries its own response code and, under keyvalue,
                            // the image encoded as Base64.
                            objResponse = onBoardProcessModel.onBoardResponseObj;
                            if (objResponse != null && objResponse.getResponseCode() == 0) {
                                // In Edit mode the outside image sets this to -1 after loading, so
                                // any later successful reply stops here and leaves the edit
                                // buttons as they are.
                                if (isOutsideImageLoad == -1) {
                                    return;
                                }
                                String image = objResponse.getKeyvalue();
                                if (image != null) {
                                    // imageType is never null here, because callImageRequest sets
                                    // it before sending the only request that has this request
                                    // code.
                                    switch (imageType) {
                                        case "INSIDE":
                                            AppHelper.showLogs("Set SHOP INSIDE Image");
                                            // The Base64 text is decoded to raw image bytes, and
                                            // Glide loads them directly from the byte array into
                                            // the view.
                                            byte[] decodedString = Base64.decode(objResponse.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedString).into(iv_shop_inside_image);
                                            iv_shop_inside_image.setVisibility(View.VISIBLE);
                                            btn_shop_inside_upload.setVisibility(View.GONE);
                                            rel_shop_inside_image_sample.setVisibility(View.GONE);
                                            // Chains the second fetch: once the inside image is
                                            // shown, the outside image is requested using the key
                                            // held in the activity's stored onboarding data, so
                                            // the two fetches run one after the other.
                                            callImageRequest(OnboardActivity.getOnBoardResponseData().getShopoutsideImg(), "OUTSIDE");
                                            break;
                                        case "OUTSIDE":
                                            AppHelper.showLogs("Set SHOP OUTSIDE Image");
                                            decodedString = Base64.decode(objResponse.getKeyvalue(), Base64.DEFAULT);
                                            Glide.with(requireActivity()).load(decodedString).into(iv_shop_outside_image);
                                            iv_shop_outside_image.setVisibility(View.VISIBLE);
                                            btn_shop_outside_upload.setVisibility(View.GONE);
                                            // With both images already on the server, the step
                                            // offers Next and hides submit, so the user moves on
                                            // without uploading again.
                                            btn_four_next.setVisibility(View.VISIBLE);
                                            btn_submit_shop_details.setVisibility(View.GONE);
                                            rel_shop_outside_image_sample.setVisibility(View.GONE);
                                            // In Edit mode the upload and submit buttons come back
                                            // so both images can be replaced, and the -1 marker
                                            // blocks later replies from hiding them again.
                                            if (((OnboardActivity) getActivity()).getShopImageAction().equalsIgnoreCase("Edit")){
                                                btn_shop_inside_upload.setVisibility(View.VISIBLE);
                                                btn_shop_outside_upload.setVisibility(View.VISIBLE);
                                                btn_submit_shop_details.setVisibility(View.VISIBLE);
                                                isOutsideImageLoad = -1;
                                            }
                                            break;
                                    }
                                }
                            } else if (objResponse != null) {
                                // The outer call succeeded but the inner result failed or carried
                                // no image data; its own description is shown.
                                AppHelper.ShowError(requireActivity(), objResponse.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));
                            } else {
                                AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                            }
                        } else if (onBoardProcessModel != null) {
                            AppHelper.ShowError(requireActivity(), onBoardProcessModel.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));
                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                        }
                        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                    }
                }
            } else {
                // A null or empty reply shows the raw response with a title built from the request
                // code, e.g. code 7 gives "7Error".
                AppHelper.ShowError(requireActivity(), responseString, RequestCode + "Error");
            }
        }

        @Override
        public void onFail(String errString, int RequestCode) {
            // Failed calls close the shared progress dialog before the error is shown, just as
            // successful replies do.
            if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            if (getActivity() != null) {
                AppHelper.ShowError(requireActivity(), errString, requireActivity().getResources().getString(R.string.failed));
            }
        }
    };

    /**
     * No-op retry hook required by ApiHit.launchApiPOST; nothing is retried from this screen.
     */
    private final RetryInternet retryInternet = () -> {
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The activity's progress dialog is shared across steps and requests; it is closed
        // whenever this view is created.
        View view = inflater.inflate(R.layout.fragment_poi_image, container, false);
        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        // Views are found before listeners are attached, because initListener calls
        // setOnClickListener on the fields that initView fills.
        init(view);
        return view;
    }

    private void init(View view) {
        initView(view);
        initListener();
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

    @SuppressLint("NonConstantResourceId")
    private void initListener() {
        btn_submit_shop_details.setOnClickListener(view -> {
            callUploadShopDocuments();
        });

        // Both runtime checks must pass before the photo-source chooser opens; otherwise the
        // permission dialog appears, and its Grant answer reaches onSuccess with
        // int_grant_permission.
        btn_shop_inside_upload.setOnClickListener(view -> {
            if (AppHelper.picRuntime(requireActivity()) && AppHelper.locRuntime(requireActivity()))
                chooseOption("SHOP_INSIDE");
            else
                AppHelper.alertDialog(requireActivity(), "Permission Required", "Enable Permission", "Grant", "", int_grant_permission, apiHitInterface, true, R.drawable.cancel);
        });

        btn_shop_outside_upload.setOnClickListener(view -> {
            if (AppHelper.picRuntime(requireActivity()) && AppHelper.locRuntime(requireActivity()))
                chooseOption("SHOP_OUTSIDE");
            else
                AppHelper.alertDialog(requireActivity(), "Permission Required", "Enable Permission", "Grant", "", int_grant_permission, apiHitInterface, true, R.drawable.cancel);
        });

        // Forwards to the activity's continue button, so moving forward from here follows the same
        // path as a successful upload.
        btn_four_next.setOnClickListener(view -> requireActivity().findViewById(R.id.btn_submit_continue).performClick());
    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Stepper navigation always proceeds; the actual gate is the upload result in onOutput.
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {

        callback.complete();
    }

    @Override
    public void onError(@NonNull VerificationError error) {

    }

    @Nullable
    @Override
    public VerificationError verifyStep() {
        // Returning null tells the stepper the step is valid, so verification never blocks.
        return null;
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");
        // In Edit mode the back callback is never invoked, so the stepper stays on this step.
        if (!((OnboardActivity) requireActivity()).getShopImageAction().equalsIgnoreCase("Edit"))
            callback.goToPrevStep();
    }

    @Override
    public void onSelected() {
        // Runs when the stepper shows this step. Edit mode simply exposes the upload controls.
        // Otherwise, a non-empty stored inside image key starts the INSIDE-then-OUTSIDE fetch
        // chain; with no key, the step stays in its empty state.
        OnBoardResponseModel objOnBoardResponse = OnboardActivity.getOnBoardResponseData();
        if (((OnboardActivity) requireActivity()).getShopImageAction().equalsIgnoreCase("Edit")){
            btn_shop_inside_upload.setVisibility(View.VISIBLE);
            btn_shop_outside_upload.setVisibility(View.VISIBLE);
            btn_submit_shop_details.setVisibility(View.VISIBLE);
        }
        else if (objOnBoardResponse != null && objOnBoardResponse.getShopinsideImg() != null && !objOnBoardResponse.getShopinsideImg().isEmpty())
            callImageRequest(objOnBoardResponse.getShopinsideImg(), "INSIDE");
    }

    /**
     * Creates a temporary JPEG file in the app's pictures directory.
     *
     * @return the created image file
     */
    private File createImageFile() throws IOException {
        // The prefix is "JPEG_" followed by a yyyyMMdd_HHmmss timestamp and "_". createTempFile
        // then adds a unique number and the ".jpg" suffix, so repeated captures within one second
        // still get distinct files.
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        // An app-specific external pictures directory, so the camera app writes into it through
        // the FileProvider URI rather than through a storage permission.
        File storageDir = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, /* prefix */".jpg", /* suffix */storageDir      /* directory */);
        String mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Handles a camera capture for the inside photo; cancelled or failed captures leave the
     * previous state untouched.
     */
    ActivityResultLauncher<Intent> insideImageCameraActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Handle the Intent
            if(result.getResultCode()==Activity.RESULT_OK){
                // fetchGeoImage replaces photoFile with the geotagged copy, so it must run before
                // setImageView and compression read photoFile.
                fetchGeoImage(true);
                setImageView(iv_shop_inside_image);
                rel_shop_inside_image_sample.setVisibility(View.GONE);
                try {
                    // compressImage returns the path of the compressed copy, and an empty string
                    // is treated as a failed capture. The compressed path, not the geotagged
                    // original, becomes the upload path.
                    insideImagePath = Compress.compressImage(photoFile.getAbsolutePath());
                    if (insideImagePath.equalsIgnoreCase("")) {
                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.wallet_balance));
                    } else {
                        insideImagePath = String.format("%s", insideImagePath);
                    }
                    btn_shop_inside_upload.setText("RE-UPLOAD");
                } catch (Exception ex) {
                    AppHelper.showLogs(ex.getMessage());
                }
            }
        }
    });

    /**
     * Handles a gallery pick for the inside photo. Unlike the camera path, the geotagged file is
     * used as it is, without compression.
     */
    ActivityResultLauncher<Intent> insideImageGalleryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Handle the Intent
            if(result.getResultCode()==Activity.RESULT_OK){
                // The picked image's URI comes from the result intent; requireNonNull throws if
                // the picker returned no intent.
                imageUri = Objects.requireNonNull(result.getData()).getData();
                fetchGeoImage(false);
                setImageView(iv_shop_inside_image);
                // setImageView put the photo in the view's background, and this border bitmap
                // becomes the image content drawn over it.
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.border);
                iv_shop_inside_image.setImageBitmap(bm);
                // After fetchGeoImage, photoFile is the geotagged copy of the picked image, so
                // this path is what gets uploaded.
                String mCurrentPhotoPath = photoFile.getAbsolutePath();
                try {

                    if (mCurrentPhotoPath.equalsIgnoreCase("")) {
                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.wallet_balance));
                    } else {
                        insideImagePath = String.format("%s", mCurrentPhotoPath);
                    }
                } catch (Exception ex) {
                    AppHelper.showLogs(ex.toString());
                }
            }
        }
    });

    /**
     * Outside-photo counterpart of the inside camera handler, with the same geotag, then display,
     * then compress order.
     */
    ActivityResultLauncher<Intent> outsideImageCameraActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Handle the Intent
            if(result.getResultCode()==Activity.RESULT_OK){
                fetchGeoImage(true);
                setImageView(iv_shop_outside_image);
                rel_shop_outside_image_sample.setVisibility(View.GONE);
                try {
                    outsideImagePath = Compress.compressImage(photoFile.getAbsolutePath());
                    if (outsideImagePath.equalsIgnoreCase("")) {
                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.wallet_balance));
                    } else {
                        outsideImagePath = String.format("%s", outsideImagePath);
                    }
                    btn_shop_outside_upload.setText("RE-UPLOAD");
                } catch (Exception ex) {
                    AppHelper.showLogs(ex.getMessage());
                }
            }
        }
    });

    /**
     * Outside-photo counterpart of the inside gallery handler; the geotagged file path is stored
     * without compression.
     */
    ActivityResultLauncher<Intent> outsideImageGalleryActivityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            // Handle the Intent
            if(result.getResultCode()==Activity.RESULT_OK){
                imageUri = Objects.requireNonNull(result.getData()).getData();
                fetchGeoImage(false);
                setImageView(iv_shop_outside_image);
                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.border);
                iv_shop_outside_image.setImageBitmap(bm);
                String mCurrentPhotoPath = photoFile.getAbsolutePath();
                try {
                    if (mCurrentPhotoPath.equalsIgnoreCase("")) {
                        AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.wallet_balance));
                    } else {
                        outsideImagePath = String.format("%s", mCurrentPhotoPath);
                    }
                } catch (Exception ex) {
                    AppHelper.showLogs(ex.toString());
                }

            }
        }
    });

    @SuppressLint("QueryPermissionsNeeded")
    private void callLaunchCamera(String shopType) {
        send_str = new String[6];
        String pathToFile = AppHelper.createTempFile();
        Compress data = new Compress(requireActivity(), pathToFile);
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            // An IOException while creating the file is rethrown unchecked, so it propagates out
            // of the dialog's click handler.
            photoFile = createImageFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        if (photoFile != null) {
            // The authority string must match a FileProvider declared for the app. With
            // EXTRA_OUTPUT set, the camera writes the full image into photoFile, which is why the
            // result handlers read the file instead of the result's data.
            imageUri = FileProvider.getUriForFile(requireActivity(), requireActivity().getApplicationContext().getPackageName() + ".Utils.GenericFileProvider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // Both checks run, but shopType is only ever "SHOP_INSIDE" or "SHOP_OUTSIDE" from the
            // buttons, so exactly one launcher starts.
            if (shopType.equalsIgnoreCase("SHOP_INSIDE"))
                insideImageCameraActivityResultLauncher.launch(takePictureIntent);

            if (shopType.equalsIgnoreCase("SHOP_OUTSIDE"))
                outsideImageCameraActivityResultLauncher.launch(takePictureIntent);
        }
    }

    /**
     * Opens the system image picker on external media. If picRuntime reports the permission
     * missing, no picker opens and no message is shown.
     */
    void callGallery(String shopType) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (AppHelper.picRuntime(requireActivity())) {
            if (shopType.equalsIgnoreCase("SHOP_INSIDE"))
                insideImageGalleryActivityResultLauncher.launch(intent);

            if (shopType.equalsIgnoreCase("SHOP_OUTSIDE"))
                outsideImageGalleryActivityResultLauncher.launch(intent);
        }
    }

    private void chooseOption(String shopType) {
        CharSequence[] options_profile = {getResources().getString(R.string.take_photo), getResources().getString(R.string.choose_gallery), getResources().getString(R.string.cancel)};
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setTitle("Add Photo!");
        // The tapped row is matched by its label text against the same string resources, so the
        // three options map to camera, gallery and dismiss.
        builder.setItems(options_profile, (dialog, item) -> {
            if (options_profile[item].equals(getResources().getString(R.string.take_photo))) {
                callLaunchCamera(shopType);

            } else if (options_profile[item].equals(getResources().getString(R.string.choose_gallery))) {
                callGallery(shopType);
            } else if (options_profile[item].equals(getResources().getString(R.string.cancel))) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private boolean appInstalledOrNot(String uri) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // gives false; any found package gives true.
        PackageManager pm = requireActivity().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    private void setImageView(ImageView iv) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the whole file at full size with default options and sets it as the view's
        // background, not as its image content.
        Bitmap bitmap=BitmapFactory.decodeFile(photoFile.getAbsolutePath(), options);
        iv.setBackground(new BitmapDrawable(getResources(), bitmap));
        iv.setVisibility(View.VISIBLE);
    }

    private void fetchGeoImage(boolean fromCamera) {
        // A fresh GeoTagImage is built for each photo, while GPSTracker is a shared singleton
        // rebound to the current activity.
        geoTagImage = new GeoTagImage(requireActivity());

        GPSTracker gps = GPSTracker.getInstance();
        gps.setActivity(requireActivity());
        // Refreshes the fix before the coordinates are read, so the stamp uses the latest location
        // the tracker holds.
        gps.getLocation();
        geoTagImage.setLatitude(gps.getLatitude());
        geoTagImage.setLongitude(gps.getLongitude());
        geoTagImage.setImageType(fromCamera);
        // The stamp's author is the stored agent name followed by the agent id in parentheses; for
        // example, name A and id 42 give "A(42)".
        geoTagImage.setAuthorName(SharedPref.getData(getActivity(), "agentname") + "(" + SharedPref.getInt(getActivity(), "agentID") + ")");
        // Processes the image behind imageUri, then replaces photoFile with the tagged result, so
        // every later read of photoFile sees the geotagged version.
        geoTagImage.processCapturedImage(imageUri);
        photoFile = geoTagImage.getFile();
    }

    private void callImageRequest(String responseKeyName, String imageType) {
        try {
            // Set before the request goes out, so the reply handler knows which view this image
            // belongs to.
            this.imageType = imageType;
            // Any dialog still open is closed first, so the show call starts one fresh dialog for
            // this request.
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();

            // The request carries the onboarding request id and mobile number from requestModel,
            // the activity tracker's coordinates as strings, the stored image key, and a new
            // random uuid on each call.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("requestId", requestModel.getRequestId());
            jsonObject.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            jsonObject.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            jsonObject.put("onboardmobileNumber", requestModel.getMobileNumber());
            jsonObject.put("keyName", responseKeyName);
            jsonObject.put("uuid", UUID.randomUUID().toString());
            // The reply comes back to apiHitInterface.onSuccess under the
            // getMobileOnboardingImages request code.
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getMobileOnboardingImages.getIntValue(), ApiCollection.Agent.getMobileOnboardingImages.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException ex) {
            // JSON building failed, so nothing was sent; the error is recorded and the dialog
            // closed, leaving the screen as it was.
            FirebaseCrashlytics.getInstance().recordException(ex);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(ex.getMessage());
        }
    }

    private void callUploadShopDocuments() {
        // The inside image is checked first, so only one missing-image message shows at a time. A
        // path under 10 characters, e.g. an empty string from a failed compression, counts as
        // missing.
        if (insideImagePath == null || insideImagePath.length() < 10) {
            AppHelper.ShowInfo(requireActivity(), "Please upload shop inside image", "Alert");
        } else if (outsideImagePath == null || outsideImagePath.length() < 10) {
            AppHelper.ShowInfo(requireActivity(), "Please upload shop outside image", "Alert");
        } else {
            if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }
            ((OnboardActivity) requireActivity()).progressDialog.show();

            // The paths are also kept on the request model, which is returned to the activity only
            // after a successful upload.
            requestModel.setShopInsideImage(insideImagePath);
            requestModel.setShopOutsideImage(outsideImagePath);

            // Fixed positions: 0 the upload request code, 1 the request id, 2 a fresh uuid, 3 and
            // 4 the inside and outside paths, 5 a constant tag, 6 and 7 latitude and longitude, 8
            // the current shop-image action such as "Edit".
            send_str = new String[9];
            send_str[0] = String.valueOf(ApiCollection.Agent.mobileonboardUploadShopDocuments.getIntValue());
            send_str[1] = requestModel.getRequestId();
            send_str[2] = UUID.randomUUID().toString();
            send_str[3] = insideImagePath;
            send_str[4] = outsideImagePath;
            send_str[5] = "AGENTV2";
            send_str[6] = String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude());
            send_str[7] = String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude());
            send_str[8] = ((OnboardActivity) requireActivity()).getShopImageAction();

            AppHelper.showLogs(ApiCollection.Agent.mobileonboardUploadShopDocuments.getIntValue() + " Request Parameters " + new Gson().toJson(send_str));
            // The upload receives this fragment as its GoInterface, and its outcome arrives in
            // onOutput with the upload request code as Action.
            new UploadUsingMultipart(send_str, requireActivity(), this);
        }

    }

    /**
     * Receives the multipart upload result. It returns early once the fragment has left its
     * activity, so no view or dialog work runs after detachment.
     */
    @SuppressLint("StaticFieldLeak")
    @Override
    public void onOutput(String FullResString, int Action) {
        // post result
        if (getActivity() == null) {
            return;
        }
        if (((OnboardActivity) requireActivity()).progressDialog != null && ((OnboardActivity) requireActivity()).progressDialog.isShowing()) {
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        }
        // The pb view is passed to AppHelper.touch as soon as any result arrives, before the
        // result is parsed.
        AppHelper.touch(requireActivity(), pb);
        OnBoardResponseModel objBasicResponseModel;
        Gson gson = new Gson();
        if (getActivity() != null && FullResString != null && !FullResString.isEmpty()) {
            // This exact text, compared without regard to case, is shown as a plain upload failure
            // instead of being parsed.
            if (FullResString.equalsIgnoreCase("Unable to upload")) {
                AppHelper.ShowError(requireActivity(), FullResString, getResources().getString(R.string.app_name));
            } else if (Action == ApiCollection.Agent.mobileonboardUploadShopDocuments.getIntValue()) {
                objBasicResponseModel = null;
                try {
                    // A parse exception leaves the model null, which leads to the generic error
                    // message.
                    objBasicResponseModel = gson.fromJson(FullResString, OnBoardResponseModel.class);
                } catch (Exception e) {
                    // an unparsable response is handled as null below
                }
                if (objBasicResponseModel != null && objBasicResponseModel.getResponseCode() == 0) {
                    AppHelper.ShowInfo(requireActivity(), objBasicResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.shop_image));
                    ((OnboardActivity) requireActivity()).setRequestModelData(requestModel);
                    // An edit clears the action so the flow leaves Edit mode; a first upload
                    // records the SHOPPHOTOCAPTURE status instead.
                    if (((OnboardActivity) getActivity()).getShopImageAction().equalsIgnoreCase("Edit"))
                        ((OnboardActivity) getActivity()).setShopImageAction("");
                    else
                        OnboardActivity.setOnBoardStatus("SHOPPHOTOCAPTURE");
                    // Pressing the activity's continue button advances the flow, the same path
                    // Next takes.
                    getActivity().findViewById(R.id.btn_submit_continue).performClick();
                } else if (objBasicResponseModel != null) {
                    AppHelper.ShowError(requireActivity(), objBasicResponseModel.getResponseDescription(), requireActivity().getResources().getString(R.string.shop_image));
                } else {
                    AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.shop_image));
                }
            }
        }
    }
}
