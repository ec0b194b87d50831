/*
 * Drives an agent re-KYC screen in two stages. The agent first captures a PAN card photo, which is
 * sent as a multipart upload whose reply arrives in onOutput. On success, a yes/no dialog sends
 * the PAN number to fetch the list of documents still required; that reply arrives in
 * apiHitInterface and fills the RecyclerView. Each row's upload button stores the chosen row and
 * holder in fragment fields before capture starts, and each confirmed photo appends one request
 * entry and records the row in confirmedImagePaths. Submitting is allowed only when the count of
 * appended entries equals the count of listed documents, and sends all of them as one multipart
 * request.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.GeoTagImage;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.Utils.UploadUsingMultipart;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.GoInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.AgentReKYCDocumentListModel;
import com.pelmelor.business.model.AgentReKYCModel;
import com.pelmelor.business.model.CommonObjectModel;
import com.pelmelor.business.model.OnBoardRequestModel;
import com.pelmelor.business.model.OnBoardResponseModel;
import com.pelmelor.business.model.OnboardDocumentListDTORequest;
import com.fennetec.showlocationonimage.helper.ImageResultListener;
import com.fennetec.showlocationonimage.helper.ShowLocationOnImage;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the GoInterface target for each multipart upload it starts, so both the PAN upload and
 * the final document submission report back through onOutput, while JSON POST calls and alert
 * dialogs report through apiHitInterface.
 */
public class DigilockerReKycFragment extends Fragment implements GoInterface {
    RecyclerView recyclerView_document_list;
    AppCompatButton btn_pan_upload, btn_submit_document;

    private String outsideImagePath, insideImagePath;
    ImageView iv_pan_card_image;
    private long mLastClickTime = 0;
    private long isOutsideImageLoad = 0;
    View mView;
    private View pb;
    File photoFile;
    private String  selectedImagePath;

    /**
     * Shared camera and geotag helper: it is configured in onCreateView and again on each row
     * bind, passed into every capture request, and handed the activity result by
     * activityResultLauncher.
     */
    final ShowLocationOnImage showLocationOnImage = new ShowLocationOnImage();

    /**
     * Request code for the permission dialog; apiHitInterface.onSuccess matches it to open this
     * app's system settings page.
     */
    private final int int_grant_permission = 112;

    private Uri imageUri;
    private GeoTagImage geoTagImage;
    private String imageType;
    private String[] send_str;
    /**
     * Row item and holder from the most recent upload-button tap. The capture listener, the
     * confirmation dialog and submitObjectDetails all read these, so they always describe
     * whichever row was tapped last.
     */
    AgentReKYCDocumentListModel.ResponseObject selectedListData;
    AgentReKYCDocumentListModel.ResponseObject selectedDocumentDetailsObj;
    Rekyc_document_List_Adapter.ViewHolder selectedHolder;
    OnBoardRequestModel requestModel;
    OnBoardResponseModel objResponse;

    /**
     * Documents required by the server. It is replaced each time the list call succeeds, and its
     * size is the target count that enables submission.
     */
    private List<AgentReKYCDocumentListModel.ResponseObject> approveDocumentModels_array = new ArrayList<>();
    Rekyc_document_List_Adapter rekyc_document_list_adapter;
    ImageView img_cross;

    final OnboardDocumentListDTORequest onboardDocumentListDTORequest = new OnboardDocumentListDTORequest();
    /**
     * One entry is appended per confirmed photo, and entries are cleared only when a new document
     * list arrives, so its size counts confirmations.
     */
    final ArrayList<OnboardDocumentListDTORequest.OnboardDocumentDetails> onboardDocumentDetailsArrayList = new ArrayList<>();
    /**
     * Keyed by object identity rather than equals, so each row object from the current list maps
     * to its own confirmed photo path even if two rows compare equal. The adapter reads it to
     * restore row state when views are recycled.
     */
    private final Map<AgentReKYCDocumentListModel.ResponseObject, String> confirmedImagePaths = new IdentityHashMap<>();

    Rekyc_document_List_Adapter.ViewHolder viewHolder;

    public DigilockerReKycFragment() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity's progress dialog is dismissed right after inflation; the cast means
        // this fragment must be hosted by Nav_activity.
        View view = inflater.inflate(R.layout.fragment_digilocker_rekyc, container, false);
        ((Nav_activity) requireActivity()).progressDialog.dismiss();
        // Configures the geotag helper before any capture button can be tapped.
        AppHelper.setGeoImage(requireActivity(), showLocationOnImage, true);
        init(view);
        return view;
    }

    private void init(View view) {
        initView(view);
        initListener();
    }

    private void initView(View view) {
        mView = view;
        pb = view.findViewById(R.id.pb);
        iv_pan_card_image = view.findViewById(R.id.iv_pan_card_image);
        recyclerView_document_list = view.findViewById(R.id.recyclerView_document_list);
        btn_pan_upload = view.findViewById(R.id.btn_pan_upload);
        btn_submit_document = view.findViewById(R.id.btn_submit_document);
        img_cross = view.findViewById(R.id.img_cross);
        // Closing asks for confirmation with dialog code 2710. When apiHitInterface.onSuccess
        // receives that code with a non-empty response, it finishes the host activity.
        img_cross.setOnClickListener(v -> AppHelper.alertDialog(requireActivity(), getResources().getString(R.string.leave_rekyc_msg), getResources().getString(R.string.app_name),
                getResources().getString(R.string.yes), getResources().getString(R.string.no),
                2710, apiHitInterface, false, R.drawable.appicon));
    }

    private void initListener() {

        // 911 is the request code for the PAN card image
        btn_pan_upload.setOnClickListener(v -> uploadDoc(911));

        btn_submit_document.setOnClickListener(v -> {

            // Submission compares counts only: with 3 listed documents and 2 confirmed photos, the
            // info dialog appears instead of the upload.
            if (onboardDocumentDetailsArrayList.size() == approveDocumentModels_array.size()) {
                // The reply arrives in onOutput with the upload type. The progress dialog is reset
                // and shown so it stays visible until that callback dismisses it.
                new UploadUsingMultipart(getObjectListReqData(), requireActivity(), DigilockerReKycFragment.this);
                if (((Nav_activity) requireActivity()).progressDialog.isShowing())
                    ((Nav_activity) requireActivity()).progressDialog.dismiss();
                ((Nav_activity) requireActivity()).progressDialog.show();
            } else {
                AppHelper.ShowInfo(requireActivity(), "Please upload all the " +
                        "document", "All Documents required");
            }
        });
        // The root view must be focusable and hold focus for its key listener to receive the back
        // key.
        mView.setFocusableInTouchMode(true);
        mView.requestFocus();
        mView.setOnKeyListener((v, keyCode, event) -> {
            // Back is consumed by returning true and replaced with the same leave-confirmation
            // dialog as the close icon.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                AppHelper.alertDialog(requireActivity(), getResources().getString(R.string.leave_rekyc_msg), getResources().getString(R.string.app_name),
                        getResources().getString(R.string.yes), getResources().getString(R.string.no),
                        2710, apiHitInterface, false, R.drawable.appicon);
                return true;
            }
            return false;
        });
    }

    /**
     * Receives JSON POST results and alert-dialog button results, told apart by the type code.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String mResponse, int type) {

            // Permission dialog code: opens this app's settings page so access can be granted. The
            // rest of the method still runs for this code.
            if (type == int_grant_permission) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", "com.pelmelor.business", null));
                startActivity(intent);
            }

            // The spinner is dismissed first, so each outcome below starts without it.
            if (getActivity() != null && ((Nav_activity) getActivity()).progressDialog != null && ((Nav_activity) getActivity()).progressDialog.isShowing())
                ((Nav_activity) requireActivity()).progressDialog.dismiss();
            // Null or empty responses skip parsing and show the raw response as an error titled
            // with the type code.
            if (getActivity() != null && mResponse != null && !mResponse.isEmpty()) {
                if (type == ApiCollection.ReKYC.getAgentReKycDocumentList.getIntValue()) {
                    Gson g = new Gson();
                    AgentReKYCDocumentListModel cmObj = null;
                    try {
                        // Parse failures are swallowed and leave cmObj null, which leads to the
                        // generic error message below.
                        cmObj = g.fromJson(mResponse, AgentReKYCDocumentListModel.class);
                    } catch (Exception ignored) {

                    }
                    // A non-zero response code is a server-side rejection, and its description is
                    // shown as is.
                    if (cmObj != null && cmObj.getResponseCode() != 0) {

                        AppHelper.ShowError(requireActivity(), cmObj.getResponseDescription(), requireActivity().getResources().getString(R.string.error));

                    } else {
                        if (cmObj != null && cmObj.getResponseCode() == 0) {
                            // A new list resets both the appended entries and the confirmed paths,
                            // so counts and row states start over against the new documents.
                            approveDocumentModels_array = cmObj.getResponseObject();
                            onboardDocumentDetailsArrayList.clear();
                            confirmedImagePaths.clear();
                            // An empty list leaves the RecyclerView without a new adapter.
                            if (approveDocumentModels_array != null && approveDocumentModels_array.size() > 0) {
                                rekyc_document_list_adapter = new Rekyc_document_List_Adapter(requireActivity(), approveDocumentModels_array, DigilockerReKycFragment.this);
                                recyclerView_document_list.setLayoutManager(new LinearLayoutManager(requireActivity()));
                                recyclerView_document_list.setAdapter(rekyc_document_list_adapter);
                                recyclerView_document_list.setVisibility(View.VISIBLE);
                            }
                        } else if (cmObj != null) {
                            AppHelper.ShowError(requireActivity(), cmObj.getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status));

                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.verifi_status));
                        }
                        ((Nav_activity) requireActivity()).progressDialog.dismiss();
                    }

                } else if (type == ApiCollection.ReKYC.uploadAgentReKycDocumentList.getIntValue()) {
                    Gson g = new Gson();

                    // Replies of the upload type arriving over this channel are not parsed; the
                    // raw body is shown.
                    AppHelper.ShowInfo(requireActivity(), mResponse, "Agent ReKYC");

                } else {
                    // Leave-confirmation code from the close icon and back key; finishing the
                    // activity ends the re-KYC flow.
                    if (type == 2710) {
                        requireActivity().finish();
                    }
                }
            } else if (getActivity() != null) {
                AppHelper.ShowError(requireActivity(), mResponse, type + "Error");
            }
        }

        @Override
        public void onFail(String mResponse, int type) {
            // A failure from any call ends the spinner and shows the message under the failed
            // title.
            if (getActivity() != null && ((Nav_activity) getActivity()).progressDialog != null && ((Nav_activity) getActivity()).progressDialog.isShowing())
                ((Nav_activity) requireActivity()).progressDialog.dismiss();
            if (getActivity() != null)
                AppHelper.ShowError(requireActivity(), mResponse, requireActivity().getResources().getString(R.string.failed));
        }
    };

    /**
     * Passed to the POST call; its callback does nothing here.
     */
    private final RetryInternet retryInternet = () -> {
    };

    /**
     * Starts the capture flow with type as the request id. imageResultListener compares the id it
     * receives with 911 and with the selected row's request id.
     */
    private void chooseOption(int type) {
        AppHelper.callForImage(requireActivity(), showLocationOnImage, imageResultListener, type, activityResultLauncher, objResponse);
    }

    /**
     * Registered as a field initializer because androidx requires registration before the fragment
     * is started. Results are handed to showLocationOnImage together with the host activity.
     */
    private final ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> showLocationOnImage.handleActivityResult(requireActivity(), result.getResultCode(), result.getData())
    );

    /**
     * Builds the positional array passed to UploadUsingMultipart: [0] the initiate type code, [1]
     * the image path, [2] a fresh random request id, [3] the partner code, and [4] the agent's
     * mobile number or an empty string. The reply comes back through onOutput with that type code.
     */
    private void callUploadPanCard(String imagePath) {
        try {
            send_str = new String[5];
            Gson gson = new Gson();
            // The mobile number comes from the stored agent account JSON. Any exception while
            // building or starting the request is only logged, and no upload starts.
            AccountModel agentaccModel = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
            String mobileNumber = "";
            if (agentaccModel.getAccResponseObj() != null && agentaccModel.getAccResponseObj().getMobileNumber() != null) {
                mobileNumber = agentaccModel.getAccResponseObj().getMobileNumber();
            }

            send_str[0] = String.valueOf(ApiCollection.ReKYC.initiateAgentReKyc.getIntValue());
            send_str[1] = imagePath;
            send_str[2] = UUID.randomUUID().toString();
            send_str[3] = "AGENTV2";
            send_str[4] = mobileNumber;
            // The spinner is reset and shown until onOutput dismisses it.
            if (((Nav_activity) requireActivity()).progressDialog != null && ((Nav_activity) requireActivity()).progressDialog.isShowing())
                ((Nav_activity) requireActivity()).progressDialog.dismiss();
            ((Nav_activity) requireActivity()).progressDialog.show();
            AppHelper.showLogs(ApiCollection.ReKYC.initiateAgentReKyc.getIntValue() + " Request Parameters " + new Gson().toJson(send_str));
            new UploadUsingMultipart(send_str, requireActivity(), DigilockerReKycFragment.this);

        } catch (Exception e) {

            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * Requests the required document list for the confirmed PAN number. The reply is handled in
     * apiHitInterface.onSuccess under the same type code, which builds the adapter. The body
     * carries the mobile number, an empty entity type, the PAN, a random request id and the
     * partner code.
     */
    private void callgetAgentReKycDocumentList(String panNumber) {
        try {
            if (((Nav_activity) requireActivity()).progressDialog.isShowing())
                ((Nav_activity) requireActivity()).progressDialog.dismiss();

            Gson gson = new Gson();
            AccountModel agentaccModel = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);

            String mobileNumber = "";
            if (agentaccModel.getAccResponseObj() != null && agentaccModel.getAccResponseObj().getMobileNumber() != null) {
                mobileNumber = agentaccModel.getAccResponseObj().getMobileNumber();
            }
            ((Nav_activity) requireActivity()).progressDialog.show();
            JSONObject object = new JSONObject();
            object.put("mobileNumber", mobileNumber);
            object.put("entityType", "");
            object.put("panNumber", panNumber);
            object.put("uuid", UUID.randomUUID().toString());
            object.put("partnerCode", "AGENTV2");

            ApiHit.launchApiPOST(object.toString(), ApiCollection.ReKYC.getAgentReKycDocumentList.getIntValue(), ApiCollection.ReKYC.getAgentReKycDocumentList.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException e) {
            // A JSON build failure is recorded to Crashlytics, and the spinner shown above is
            // dismissed.
            FirebaseCrashlytics.getInstance().recordException(e);
            ((Nav_activity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }

    }


    /**
     * Capture starts only when both AppHelper runtime permission checks pass. Otherwise a dialog
     * with code 112 offers to open settings.
     */
    public void uploadDoc(int requestId) {
        if (AppHelper.picRuntime(requireActivity()) && AppHelper.locRuntime(requireActivity())) {
            chooseOption(requestId);
        } else {
            AppHelper.alertDialog(requireActivity(), "Permission Required",
                    "Enable Permission", "Grant", "", int_grant_permission,
                    apiHitInterface, true, R.drawable.cancel);
        }
    }

    /**
     * Appends without looking for an existing entry for the same document.
     */
    public void setObjectListReqData(OnboardDocumentListDTORequest.OnboardDocumentDetails object) {
        onboardDocumentDetailsArrayList.add(object);
    }

    /**
     * Fills the single shared request object with the current entries and returns that same
     * instance.
     */
    public OnboardDocumentListDTORequest getObjectListReqData() {
        onboardDocumentListDTORequest.setOnboardDocumentsList(onboardDocumentDetailsArrayList);
        return onboardDocumentListDTORequest;
    }

    /**
     * Receives the result of each multipart upload started with this fragment as callback, told
     * apart by type.
     */
    @Override
    public void onOutput(String mResponse, int type) {
        if (getActivity() != null && ((Nav_activity) getActivity()).progressDialog != null && ((Nav_activity) getActivity()).progressDialog.isShowing())
            ((Nav_activity) requireActivity()).progressDialog.dismiss();
        AppHelper.showLogs(mResponse);
        Gson g = new Gson();
        if (getActivity() != null && mResponse != null && !mResponse.isEmpty()) {
            // This literal text is treated as the upload failure signal and shown as is.
            if (mResponse.equalsIgnoreCase("Unable to upload")) {
                AppHelper.ShowError(requireActivity(), mResponse, getResources().getString(R.string.app_name));
            } else {
                if (type == ApiCollection.ReKYC.initiateAgentReKyc.getIntValue()) {
                    AgentReKYCModel agentReKycModel = null;
                    try {
                        // Parse failures leave the model null, which leads to the generic error
                        // message.
                        agentReKycModel = g.fromJson(mResponse, AgentReKYCModel.class);
                    } catch (Exception ignored) {
                    }
                    // For this call the status lives in the nested response object, and a non-zero
                    // code there is a PAN rejection.
                    if (agentReKycModel != null && agentReKycModel.getResponseObject() != null && agentReKycModel.getResponseObject().getResponseCode() != 0) {
                        AppHelper.ShowError(requireActivity(), agentReKycModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.error));

                    } else {
                        // On a zero code, the PAN photo kept in selectedImagePath is shown. The
                        // agent is then asked to confirm the PAN number returned in the reply
                        // before the document list is requested.
                        if (agentReKycModel != null && agentReKycModel.getResponseObject() != null && agentReKycModel.getResponseObject().getResponseCode() == 0) {
                            // On success update UI here

                            iv_pan_card_image.setBackground(AppHelper.getImageDrawable(selectedImagePath, requireActivity()));
                            iv_pan_card_image.setVisibility(View.VISIBLE);

                            showPanCardConfirmationAlert(requireActivity(), agentReKycModel.getResponseObject().getResponseDescription(), requireActivity().getResources().getString(R.string.verifi_status),
                                    agentReKycModel.getResponseObject().getResponseObject().getPancardNumber());

                        } else if (agentReKycModel != null) {
                            // A reply without the nested object falls back to the top-level
                            // description.
                            AppHelper.ShowError(requireActivity(), agentReKycModel.getResponseDescription(), requireActivity().getResources().getString(R.string.shop_image));

                        } else {
                            AppHelper.ShowError(requireActivity(), "Some error occurred.", requireActivity().getResources().getString(R.string.shop_image));
                        }
                    }

                } else if (type == ApiCollection.ReKYC.uploadAgentReKycDocumentList.getIntValue()) {
                    try {
                        // Parse or field errors show the generic error message.
                        CommonObjectModel cmObj = g.fromJson(mResponse, CommonObjectModel.class);
                        if (cmObj.getResponseCode() == 0) {
                            AppHelper.dialogBack(cmObj.getResponseDescription(), getResources().getString(R.string.app_name), requireActivity(), R.drawable.appicon);

                        } else
                            AppHelper.ShowError(requireActivity(), cmObj.getResponseDescription(), getResources().getString(R.string.app_name));
                    } catch (Exception ignored) {
                        AppHelper.ShowError(requireActivity(), "Some error occurred.", getResources().getString(R.string.app_name));
                    }
                }
            }
        }
    }

    /**
     * Yes triggers the document-list request for this PAN; no only closes the dialog, so no list
     * is loaded. Any exception while building or showing the dialog is logged.
     */
    private void showPanCardConfirmationAlert(FragmentActivity context, String message, String title, String panNumber) {
        try {
            AlertDialog.Builder builder;
            builder = new AlertDialog.Builder(context);

            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(R.string.yes, (dialog, which) -> {

                callgetAgentReKycDocumentList(panNumber);

                dialog.dismiss();
            });
            builder.setNegativeButton(R.string.no, (dialog, which) -> dialog.cancel());
            builder.show();

        } catch (Exception e) {
            AppHelper.showLogs(e.getMessage());
        }

    }

    /**
     * Routes captured photos: 911 goes to the PAN upload, and a match with the last tapped row's
     * request id opens that row's confirmation dialog. Other ids are ignored. Because 911 is
     * checked first, a PAN capture never reads selectedListData.
     */
    private final ImageResultListener imageResultListener = new ImageResultListener() {
        @Override
        public void onImageProcessed(String path, int id) {

            if (id == 911) {
                // Kept so the PAN image can be shown once the server accepts it in onOutput.
                selectedImagePath = path;
                callUploadPanCard(String.format("%s", path));
            }

            else if (id == selectedListData.getRequestId()) {
                imageConfirmationDialog(selectedListData.getDocName(), String.format("%s", path));
            }
        }

        @Override
        public void onError(String error, int id) {

            // Every capture error shows the same retry message, whatever the id.
            AppHelper.ShowError(requireActivity(), getResources().getString(R.string.failed_to_capture) + "\n Please try again.", getResources().getString(R.string.onboarding));
        }
    };

    /**
     * Reuses the PAN confirmation layout with the PAN number section hidden. The dialog is not
     * cancelable, so the user must confirm or cancel.
     */
    void imageConfirmationDialog(String documentName, String path) {
        final Dialog dialog = new Dialog(requireActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_onboard_pan_confirmation);

        TextView txt_title = dialog.findViewById(R.id.txt_title);
        txt_title.setText("Image Confirmation");

        TextView txt_message = dialog.findViewById(R.id.txt_message);
        txt_message.setText(documentName);

        ImageView iv_pan_image = dialog.findViewById(R.id.iv_pan_image);

        iv_pan_image.setBackground(AppHelper.getImageDrawable(path, requireActivity()));

        View ll_pan_card_number = dialog.findViewById(R.id.ll_pan_card_number);
        ll_pan_card_number.setVisibility(View.GONE);

        Button btn_confirm = dialog.findViewById(R.id.btn_confirm_pan);
        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);

        // Confirm marks the tapped row as done in both the visible holder and confirmedImagePaths,
        // so later rebinding keeps that state, then appends the request entry.
        btn_confirm.setOnClickListener(view -> {
            selectedHolder.btn_upload.setVisibility(View.GONE);

            selectedHolder.iv_doc_image.setBackground(AppHelper.getImageDrawable(path, requireActivity()));
            selectedHolder.iv_doc_image.setVisibility(View.VISIBLE);
            confirmedImagePaths.put(selectedListData, path);
            submitObjectDetails(path);
            dialog.dismiss();
        });

        // Cancel shows the upload button again so the row can be captured again; nothing is
        // recorded.
        btn_cancel.setOnClickListener(v -> {
            selectedHolder.btn_upload.setVisibility(View.VISIBLE);
            dialog.dismiss();
        });

        // Copies the window attributes, then widens the dialog to the full screen width with
        // content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(Objects.requireNonNull(dialog.getWindow()).getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        dialog.show();

    }

    /**
     * Builds one request entry from the last tapped row: action ReKyc, an empty doc type, the
     * row's name and PAN type, the agent's mobile number in the request id field, and the photo
     * file.
     */
    void submitObjectDetails(String path) {
        Gson gson = new Gson();
        AccountModel agentaccModel = gson.fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
        String mobileNumber = "";
        if (agentaccModel.getAccResponseObj() != null && agentaccModel.getAccResponseObj().getMobileNumber() != null) {
            mobileNumber = agentaccModel.getAccResponseObj().getMobileNumber();
        }
        File photo = new File(path);

        OnboardDocumentListDTORequest.OnboardDocumentDetails onboardDocumentDetails = new OnboardDocumentListDTORequest.OnboardDocumentDetails();
        onboardDocumentDetails.setAction("ReKyc");
        onboardDocumentDetails.setDocName(selectedListData.getDocName());
        onboardDocumentDetails.setDocType("");
        onboardDocumentDetails.setPanType(selectedListData.getPanType());
        onboardDocumentDetails.setMobileRequestID(mobileNumber);
        onboardDocumentDetails.setMultipartFile(photo);

        setObjectListReqData(onboardDocumentDetails);

        // Submit becomes visible after the first confirmation but is enabled only when the counts
        // match; with 4 listed documents, only the fourth confirmation enables it.
        int arrayListSize = onboardDocumentDetailsArrayList.size();
        int modelArrayListSize = approveDocumentModels_array.size();

        btn_submit_document.setVisibility(View.VISIBLE);

        if (arrayListSize == modelArrayListSize) {

            btn_submit_document.setEnabled(true);
        } else {
            btn_submit_document.setEnabled(false);
        }
    }

    /**
     * Inner class, so row taps can write the fragment's selected-row fields and start capture
     * directly.
     */
    public class Rekyc_document_List_Adapter extends RecyclerView.Adapter<Rekyc_document_List_Adapter.ViewHolder> {
        public Nav_activity mContext;

        private final List<AgentReKYCDocumentListModel.ResponseObject> rekycDocumentListObj;
        final DigilockerReKycFragment digilockerReKycFragment;

        public Rekyc_document_List_Adapter(Activity context, List<AgentReKYCDocumentListModel.ResponseObject> rekycDocumentListObj, DigilockerReKycFragment digilockerReKycFragment) {
            this.rekycDocumentListObj = rekycDocumentListObj;
            // The context must be a Nav_activity, since the cast requires it.
            this.mContext = (Nav_activity) context;
            this.digilockerReKycFragment = digilockerReKycFragment;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rekyc_document_list_row, parent, false);
            // Stores the most recently created holder in the fragment field; the click handler
            // uses selectedHolder instead.
            viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Reapplies the geotag setting on every bind.
            AppHelper.setGeoImage(mContext, showLocationOnImage, true);

            // The position is captured at bind time. A tap records this holder and its item as the
            // current selection before starting capture with the item's request id.
            holder.btn_upload.setOnClickListener(view -> {
                selectedHolder = holder;
                selectedListData = rekycDocumentListObj.get(position);
                AppHelper.showLogs("selectedListData.getReqId() : " + selectedListData.getRequestId());
                AppHelper.showLogs("position : " + position);

                chooseOption(selectedListData.getRequestId());

            });
            holder.tv_doc_title.setText(rekycDocumentListObj.get(position).getDocName());
            // Row state comes from confirmedImagePaths rather than from the holder, so a recycled
            // holder shows either the upload button or the photo of the item it now displays.
            String confirmedPath = confirmedImagePaths.get(rekycDocumentListObj.get(position));
            holder.btn_upload.setVisibility(confirmedPath == null ? View.VISIBLE : View.GONE);
            holder.iv_doc_image.setBackground(confirmedPath == null ? null : AppHelper.getImageDrawable(confirmedPath, mContext));
            holder.iv_doc_image.setVisibility(confirmedPath == null ? View.GONE : View.VISIBLE);

        }

        @Override
        public int getItemCount() {
            return rekycDocumentListObj.size();
        }

        /**
         * Holds the row views; btn_upload and iv_doc_image are toggled both by binding and by the
         * confirmation dialog.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView iv_doc_image;
            public final TextView tv_doc_title;
            public final LinearLayout ll_root;
            final AppCompatButton btn_upload;

            public ViewHolder(View view) {
                super(view);
                ll_root = view.findViewById(R.id.ll_root);
                btn_upload = view.findViewById(R.id.btn_upload);
                tv_doc_title = view.findViewById(R.id.tv_doc_title);
                iv_doc_image = view.findViewById(R.id.iv_doc_image);
            }

        }
    }


}
