/*
 * Shows the payment step of a stepper-driven onboarding flow and turns the user's service choices
 * into an invoice request. Each time the step is selected, it reads the onboarding response held
 * by OnboardActivity, shows the agent type, and shows the service checkboxes only for type "A". If
 * a PAN image key is present, it also requests that image. Pressing pay builds an invoice JSON
 * from the checkboxes and the shared request model, then posts it. The result comes back through
 * apiHitInterface. The activity's progressDialog is shared: it is shown before each request and
 * dismissed when the callbacks run.
 */
package com.pelmelor.business.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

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

public class OnBoardingPaymentDetailsFragment extends Fragment implements BlockingStep {
    View mView;
    private long mLastClickTime = 0;
    /**
     * Set by getAgentType to the raw type code ("D", "J", "K", "A" or "G"); it stays "" when the
     * code matches none of these.
     */
    private String agentType = "";
    private long amount = 0;
    String panNumber = "";


    private View pb;
    AppCompatButton btn_pay_now;
    private String[] send_str;
    TextView tv_bank_verified_name_val;
    /**
     * Taken from OnboardActivity in init; both request builders read its request id from here, so
     * they must not run before onCreateView.
     */
    OnBoardRequestModel requestModel;
    File photoFile;

    ImageView iv_front_image, iv_back_image, iv_pan_image,
            iv_shop_inside_image, iv_shop_outside_image;

    /**
     * Recorded by callImageRequest as the kind of image last requested, such as "PAN".
     */
    private String imageType;


    private String distributorMobileNumber;
    CheckBox cb_aeps,cb_indo_nepal,cb_cash_collection;
    LinearLayout ll_service;
    TextView tv_onboarding_type_val;

    String imgFront;
    String imgBack;

    public static OnBoardingPaymentDetailsFragment newInstance(String param1, String param2) {
        OnBoardingPaymentDetailsFragment fragment = new OnBoardingPaymentDetailsFragment();
        return fragment;
    }

    /**
     * Runs from onSelected, so it repeats every time this step is shown, and a PAN image request
     * is sent again each time. A null response or a nonzero response code shows an error dialog
     * instead of filling the type label.
     */
    private void setInitialData() {
      OnBoardResponseModel onBoardResponseData = OnboardActivity.getOnBoardResponseData();
        if (onBoardResponseData != null && onBoardResponseData.getResponseCode() == 0) {
            if (onBoardResponseData.getAgentType() != null) {
                tv_onboarding_type_val.setText(getAgentType(onBoardResponseData.getAgentType()));
                // getAgentType has already set visibility inside the setText argument, and this
                // line overrides it. For example, "K" leaves ll_service untouched in getAgentType,
                // and the else branch here then hides it.
                if (onBoardResponseData.getAgentType().equalsIgnoreCase("A")){
                    ll_service.setVisibility(View.VISIBLE);
                }else {
                    ll_service.setVisibility(View.GONE);
                }
            }
        } else {
            if (onBoardResponseData !=null)
            AppHelper.ShowError(requireActivity(), onBoardResponseData.getResponseDescription(),
                    requireActivity().getResources().getString(R.string.onboarding));
            else  AppHelper.ShowError(requireActivity(), "Some error occurred.",
                    requireActivity().getResources().getString(R.string.onboarding));
        }

        // This check stands apart from the response-code check, so the image is requested even
        // when an error dialog was just shown.
        if (onBoardResponseData!=null && onBoardResponseData.getPanImg()!=null && !onBoardResponseData.getPanImg().isEmpty()){
            callImageRequest(onBoardResponseData.getPanImg(),"PAN");
        }

    }

    public OnBoardingPaymentDetailsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_onboarding_payment_details, container, false);
        ((OnboardActivity) requireActivity()).progressDialog.dismiss();
        init(mView);
        return mView;
    }

    private void init(View view) {
        // Views are bound before listeners are attached, because initListener dereferences the
        // checkboxes and the pay button.
        initView(view);
        initListener();
        requestModel = ((OnboardActivity) requireActivity()).getRequestModelData();

    }

    private void initView(View view) {
        pb = view.findViewById(R.id.pb);
        tv_onboarding_type_val = view.findViewById(R.id.tv_onboarding_type_val);
        ll_service = view.findViewById(R.id.ll_service);
        tv_bank_verified_name_val = view.findViewById(R.id.tv_bank_verified_name_val);
        cb_aeps=view.findViewById(R.id.cb_aeps);
        cb_indo_nepal=view.findViewById(R.id.cb_indo_nepal);
        cb_cash_collection=view.findViewById(R.id.cb_cash_collection);
        btn_pay_now = view.findViewById(R.id.btn_pay_now);
        // The activity's shared continue button is hidden while this step is built, leaving the
        // pay button as the action here.
        requireActivity().findViewById(R.id.btn_submit_continue).setVisibility(View.GONE);
    }

    private void initListener() {

        cb_indo_nepal.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        cb_cash_collection.setOnCheckedChangeListener((buttonView, isChecked) -> {
        });

        // Each tap sends a fresh invoice request with a new uuid; nothing here blocks repeated
        // taps.
        btn_pay_now.setOnClickListener(view -> {

            callPaymentRequest();
        });



    }

    @Override
    public void onNextClicked(StepperLayout.OnNextClickedCallback callback) {
        // Moving forward is passed straight to the stepper. Because verifyStep returns null, this
        // step never blocks.
        callback.goToNextStep();
    }

    @Override
    public void onCompleteClicked(StepperLayout.OnCompleteClickedCallback callback) {
        callback.complete();
    }

    @Override
    public void onBackClicked(StepperLayout.OnBackClickedCallback callback) {
        // The back action only logs and moves to the previous step; it does not cancel a request
        // already launched.
        AppHelper.showLogs("Your custom back action. Here you should cancel currently running operations");
        callback.goToPrevStep();
    }

    @Override
    public VerificationError verifyStep() {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise
        return null;
    }

    /**
     * This is where the on-screen data gets loaded, so the fragment's content is refreshed on each
     * selection rather than once in onCreateView.
     */
    @Override
    public void onSelected() {
        //update UI when selected
        setInitialData();
    }

    @Override
    public void onError(VerificationError error) {
    }

    /**
     * Maps a type code to its display name and also has side effects: it stores the code in
     * agentType, writes the name into tv_onboarding_type_val, and changes ll_service visibility
     * for "D", "J" and "A". An unknown code returns "" and leaves every view alone. A null
     * argument would throw in the switch, which is why the caller checks for null first.
     */
    private String getAgentType(String aid) {
        String agentName = "";
        switch (aid) {
            case "D":
                agentType = "D";
                ll_service.setVisibility(View.GONE);
                agentName = "Distributor";
                tv_onboarding_type_val.setText("Distributor");
                break;
            case "J":
                agentType = "J";
                ll_service.setVisibility(View.GONE);
                agentName = "Super-Distributor";
                tv_onboarding_type_val.setText("Super-Distributor");
                break;
            case "K":
                agentType = "K";
                agentName = "Sub-Distributor";
                tv_onboarding_type_val.setText("Sub-Distributor");
                break;
            case "A":
                agentType = "A";
                ll_service.setVisibility(View.VISIBLE);
                agentName = "Agent";
                tv_onboarding_type_val.setText("Agent");
                break;
            case "G":
                agentType = "G";
                agentName = "Go Payment CMS";
                tv_onboarding_type_val.setText("Go Payment CMS");
                break;
        }
        return agentName;
    }

    /**
     * Requests a stored onboarding image by its key name. The key goes in "keyName", along with
     * the request id, the onboard mobile number and the current GPS coordinates as strings.
     */
    private void callImageRequest(String imageName, String imageType) {
        try {


            this.imageType = imageType;

            ((OnboardActivity) requireActivity()).progressDialog.show();
            JSONObject jobj = new JSONObject();
            jobj.put("requestId", requestModel.getRequestId());
            jobj.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            jobj.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            jobj.put("onboardmobileNumber", requestModel.getMobileNumber());
            jobj.put("keyName", imageName);
            // A new random uuid is sent with every call, so repeated requests never share one.
            jobj.put("uuid", UUID.randomUUID().toString());
            ApiHit.launchApiPOST(jobj.toString(), ApiCollection.Agent.getMobileOnboardingImages.getIntValue(),
                    ApiCollection.Agent.getMobileOnboardingImages.getStringValue(), requireActivity(),
                    apiHitInterface,retryInternet );
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    private void callPaymentRequest() {
        try {
            // The dialog is dismissed before show so that a dialog still open from the image
            // request does not pile up before the invoice request starts.
            if (((OnboardActivity) requireActivity()).progressDialog.isShowing()){
                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            }

            ((OnboardActivity) requireActivity()).progressDialog.show();
            JSONObject jobj = new JSONObject();
            jobj.put("paymentoptions", "INVOICE");
            jobj.put("paymentcategory", "INVOICE");
            // Each checkbox is sent as "Y" or "N". Unchecked boxes are sent explicitly, so the
            // server always receives all three flags, even when ll_service is hidden.
            if (cb_aeps.isChecked()) {
                jobj.put("aeps", "Y");
            } else {
                jobj.put("aeps", "N");
            }
            if (cb_cash_collection.isChecked()) {
                jobj.put("cashCollection", "Y");
            } else {
                jobj.put("cashCollection", "N");
            }
            if (cb_indo_nepal.isChecked()) {
                jobj.put("indoNepal", "Y");
            } else {
                jobj.put("indoNepal", "N");
            }
            jobj.put("requestId", requestModel.getRequestId());
            jobj.put("serverName", "server.example");
            jobj.put("latitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLatitude()));
            jobj.put("longitude", String.valueOf(((OnboardActivity) requireActivity()).gpsTracker.getLongitude()));
            jobj.put("uuid", UUID.randomUUID().toString());
            jobj.put("partnerCode", "AGENTV2");

            // The request code passed here is what onSuccess compares against to recognise the
            // invoice reply.
            ApiHit.launchApiPOST(jobj.toString(), ApiCollection.Agent.createMobileOnboardPGInvoice.getIntValue(),
                    ApiCollection.Agent.createMobileOnboardPGInvoice.getStringValue(), requireActivity(),
                    apiHitInterface,retryInternet );
        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            AppHelper.showLogs(e.getMessage());
        }
    }

    /**
     * One handler serves both the image and invoice requests and tells them apart by requestCode.
     * Only createMobileOnboardPGInvoice responses are parsed.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {

        @Override
        public void onSuccess(String response, int requestCode) {
            // getActivity is checked first because requireActivity would throw once the fragment
            // is detached; the same guard protects the rest of the callback.
            if (getActivity() != null && ((OnboardActivity) requireActivity()).progressDialog!=null && ((OnboardActivity) requireActivity()).progressDialog.isShowing())    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            if (getActivity() != null) {
                if (response != null && !response.isEmpty()) {

                    if (requestCode == ApiCollection.Agent.createMobileOnboardPGInvoice.getIntValue()) {
                        Gson gson = new Gson();
                        OnBoardProcessModel onBoardProcessModel = null;
                            try {
                                // A response that is not valid JSON leaves the model null, which
                                // later falls through to the "Some error occurred." dialog.
                                onBoardProcessModel = gson.fromJson(response, OnBoardProcessModel.class);
                            } catch (Exception ignored) {

                            }
                            // A nonzero top-level code is shown through dialogBack with the
                            // top-level description.
                            if (onBoardProcessModel!=null && onBoardProcessModel.getResponseCode() !=0){
                                AppHelper.dialogBack(onBoardProcessModel.getResponseDescription(), requireActivity().getResources().getString(R.string.payment_status),
                                        requireActivity(),R.drawable.success_icon);
                            }
                            else {
                                // With a top-level code of 0, the nested onBoardResponseObj
                                // decides the outcome. A nested code of 0 shows an info dialog,
                                // any other nested code shows its description as an error, and a
                                // missing nested object shows the generic error.
                                if (onBoardProcessModel!=null && onBoardProcessModel.getResponseCode()==0) {
                                    OnBoardResponseModel onBoardResponseModel = onBoardProcessModel.onBoardResponseObj;
                                    if (onBoardResponseModel != null && onBoardResponseModel.getResponseCode() == 0) {

                                        AppHelper.ShowInfo(requireActivity(), onBoardResponseModel.getResponseDescription(),
                                                requireActivity().getResources().getString(R.string.payment_status));
                                    } else if (onBoardResponseModel != null) {
                                        AppHelper.ShowError(requireActivity(), onBoardResponseModel.getResponseDescription(),
                                                requireActivity().getResources().getString(R.string.payment_status));
                                    } else {
                                        AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                                requireActivity().getResources().getString(R.string.payment_status));
                                    }
                                }else if (onBoardProcessModel!=null) {
                                    AppHelper.ShowError(requireActivity(), onBoardProcessModel.getResponseDescription(),
                                            requireActivity().getResources().getString(R.string.payment_status));
                                } else {
                                    AppHelper.ShowError(requireActivity(), "Some error occurred.",
                                            requireActivity().getResources().getString(R.string.payment_status));
                                }


                                ((OnboardActivity) requireActivity()).progressDialog.dismiss();
                            }
                    }

                } else {
                    // A null or empty response from either request code ends here, with the
                    // request code number prefixed to "Error" as the dialog title.
                    AppHelper.ShowError(requireActivity(), response, requestCode + "Error");
                }
            }
        }

        @Override
        public void onFail(String response, int requestCode) {
            // Same detach guard as in onSuccess; the failure text from the API layer is shown
            // under the "failed" title.
            if (getActivity() != null && ((OnboardActivity) requireActivity()).progressDialog!=null && ((OnboardActivity) requireActivity()).progressDialog.isShowing())    ((OnboardActivity) requireActivity()).progressDialog.dismiss();
            if (getActivity() != null) {
                AppHelper.ShowError(requireActivity(), response,
                        requireActivity().getResources().getString(R.string.failed));
            }
        }
    };
    /**
     * Passed to every launchApiPOST call; retry has no body, so no request is re-sent from here.
     */
    private final RetryInternet retryInternet = new RetryInternet() {

        @Override
        public void retry() {

        }
    };


}
