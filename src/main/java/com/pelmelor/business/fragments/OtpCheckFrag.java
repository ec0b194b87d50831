/*
 * Runs the sender OTP screen. The user types a code and verifies it, can request a new code after
 * a 20-second countdown, can skip when the caller's arguments allow it, and can correct the
 * sender's stored name. Every request goes through ApiHit.launchApiPOST with the shared
 * apiHitInterface, whose onSuccess and onFail branch on the request code to update the screen.
 * Request bodies read the transaction type and mobile number from the SharedPref keys typetype and
 * sendermob. A verified or skipped OTP hands a Bundle to the host activity through
 * passOtpresponse, so the host must implement ButtonClicked and be a SenderActivity.
 */
package com.pelmelor.business.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.SenderDetailModel;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one progress dialog shared by all four requests, so each request path has to dismiss it on
 * both success and failure.
 */
public class OtpCheckFrag extends Fragment {


    private ProgressDialog progressDialog;
    /**
     * Set in onAttach(Context) and cleared in onDetach; onSuccess skips all parsing while it is
     * null.
     */
    private Context mContext = null;
    /**
     * Set in onAttach(Activity) and not cleared anywhere here; used as a dialog owner and as the
     * attached check in the timer's onFinish.
     */
    private Activity activity = null;

    private TextInputEditText edt_otp;
    private Button btn_skip;
    private Button btn_update_sender_name;

    private Button btn_resend;
    private Button btn_veri;
    /**
     * Selects which request the retry callback replays: 0 is resend and 1 is verify. Name-update
     * requests leave it unchanged, so a retry after one re-clicks whichever of resend or verify
     * last set it.
     */
    private int where = 0;
    /**
     * Request id sent with resend and verify calls; verify keeps reusing it while its request is
     * still waiting for an answer.
     */
    private String uuid = UUID.randomUUID().toString();
    /**
     * True when no verify request is waiting for an answer. The verify click makes a new uuid only
     * then, and every verify outcome sets it back to true.
     */
    private boolean notmade = true;
    /**
     * Cleared by the resend click and set again when a resend failure or a resend answer with
     * outer code 0 arrives.
     */
    boolean resendnotmade = true;

    /**
     * Host activity cast in onAttach; receives the result bundle after verification or skip.
     */
    private ButtonClicked buttonClicked;

    /**
     * Names typed in the update dialog, kept until the update succeeds so the success handler can
     * store them as one string.
     */
    String firstName = "";
    String lastName = "";


    /**
     * One callback object serves all four requests; the int request code that ApiHit passes back
     * selects the branch.
     */
    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {

        @Override
        public void onSuccess(String response, int request) {
            // Only non-empty bodies are handled. A non-empty body always reaches the dismissal at
            // the end of this block, even when mContext is null and nothing is parsed.
            if (response != null && !response.isEmpty()) {
                if (mContext != null) {

                    Gson gson = new Gson();
                    /*
                     * for resend otp
                     * */
                    if (request == ApiCollection.Agent.resendSenderOTP.getIntValue()) {

                        RecipientDetail recipientDetail = gson.fromJson(response, RecipientDetail.class);
                        // Two levels of response code: the outer one on RecipientDetail and the
                        // inner one on its response object. 0 means success at each level, and
                        // only an inner failure shows the server's own description.
                        if (recipientDetail.getResponseCode() != 0) {
                            AppHelper.ShowError(requireActivity(
                            ), requireActivity().getResources().
                                    getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                        } else {
                            RecipientDetail.ReciResObj recipientDetailsObj = recipientDetail.getResponseObject();

                            if (recipientDetailsObj.getResponseCode() == 0) {

                                AppHelper.ShowInfo(activity, recipientDetailsObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));

                                // A successful resend locks the resend button for another 20
                                // seconds.
                                resendTimer();
                                Bundle bundle = new Bundle();
                            } else {
                                AppHelper.ShowError(activity, recipientDetailsObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));
                            }

                            // Reached only when the outer code is 0; an outer failure leaves the
                            // flag false.
                            resendnotmade = true;
                        }
                    } else {
                        if (request == ApiCollection.Agent.verifySender.getIntValue()) {
                            RecipientDetail recipientDetail = gson.fromJson(response, RecipientDetail.class);
                            if (recipientDetail.getResponseCode() != 0) {
                                AppHelper.ShowError(requireActivity(
                                ), requireActivity().getResources().
                                        getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.error));
                                // Re-enables verify and marks no request in flight, so the next
                                // click makes a fresh uuid.
                                btn_veri.setEnabled(true);
                                notmade = true;
                            } else {
                                RecipientDetail.ReciResObj recipientDetailsObj = recipientDetail.getResponseObject();

                                if (recipientDetailsObj.getResponseCode() == 0) {
                                    Bundle bundle = new Bundle();
                                    // Carries the stored transaction type and the mobile number
                                    // echoed by the server, under the same keys the skip button
                                    // uses.
                                    bundle.putString("transactionType", SharedPref.getData(requireActivity(), "typetype"));

                                    bundle.putString("senderMobileNumber", recipientDetailsObj.getSenderMobileNumber());

                                    // The host decides what follows a verified OTP.
                                    buttonClicked.passOtpresponse(bundle);
                                } else {
                                    AppHelper.ShowError(activity, recipientDetailsObj.getResponseDescription(), requireActivity().getResources().getString(R.string.sender_register));
                                }
                                progressDialog.dismiss();

                                btn_veri.setEnabled(true);
                                notmade = true;


                            }
                        } else if (request == ApiCollection.Agent.getSenderDetailsViaMobileNumer.getIntValue()) {


                            // Sender details only drive the name dialog; a missing object or a
                            // nonzero code shows nothing and just ends in the dismissal below.
                            SenderDetailModel customerDetailModel = gson.fromJson(response, SenderDetailModel.class);
                            SenderDetailModel.ResendObj resendObj = customerDetailModel.getResendObj();

                            if (resendObj != null && resendObj.getResponseCode() == 0) {

                                updateSenderName_ui(resendObj.getSenderName());


                            }

                        } else if (request == ApiCollection.Agent.updateExistingSenderName.getIntValue()) {

                            SenderDetailModel customerDetailModel = gson.fromJson(response, SenderDetailModel.class);
                            SenderDetailModel.ResendObj resendObj = customerDetailModel.getResendObj();

                            if (resendObj != null && resendObj.getResponseCode() == 0) {

                                // Saves the dialog's names joined by one space, e.g. first "A" and
                                // last "B" are stored as "A B" under sendername.
                                SharedPref.setData(activity,"sendername", firstName+" "+lastName);

                                AppHelper.ShowInfo(activity, resendObj.getResponseDescription(), "Update Sender Name");

                            } else if (resendObj != null && resendObj.getResponseDescription() != null) {

                                AppHelper.ShowError(requireActivity(), resendObj.getResponseDescription(), requireActivity().getResources().getString(R.string.failed));

                            } else {

                                // Used when the server gave neither success nor a description.
                                AppHelper.ShowError(requireActivity(), requireActivity().getResources().
                                        getString(R.string.something_went_wrong), requireActivity().getResources().getString(R.string.failed));

                            }

                        }
                    }
                }
                // Shared dismissal for every handled response; some branches have already
                // dismissed the dialog.
                progressDialog.dismiss();


            }
        }

        // Request-specific handling comes first. The error at the end is then shown for every
        // other failed request code.
        @Override
        public void onFail(String response, int requestCode) {
            if (requestCode == ApiCollection.Agent.resendSenderOTP.getIntValue()) {

                progressDialog.dismiss();

                // A failed resend still restarts the countdown, so the button stays locked for
                // another 20 seconds before the next try.
                resendTimer();
                resendnotmade = true;
            } else if (requestCode == ApiCollection.Agent.updateExistingSenderName.getIntValue()) {

                progressDialog.dismiss();
                if (getActivity() != null) {

                    AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.failed));
                }
                // Returns early so this error shows once, titled failed rather than
                // sender_register.
                return;

            } else {
                // Verify failures land here, as do failed sender-details lookups. Both clear the
                // in-flight flag and re-enable verify, then fall through to the error below.
                notmade = true;
                progressDialog.dismiss();

                btn_veri.setEnabled(true);

            }
            // Guards requireActivity, which throws when the fragment is not attached.
            if (getActivity() != null) {
                AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.sender_register));

            }

        }
    };


    /**
     * Passed to every request. It replays the last resend or verify by clicking its button, which
     * rebuilds the request body. A verify replay reuses the old uuid because notmade is still
     * false.
     */
    private final RetryInternet retryInternet = () -> {
        if (where == 0) {
            btn_resend.performClick();
        } else if (where == 1) {
            btn_veri.performClick();
        }
    };


    /**
     * Inflates the OTP screen and prepares the progress dialog.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.verify_otp, container, false);

        AppHelper.showLogs(OtpCheckFrag.class.getCanonicalName() + "open");

        // Makes sure the default Firebase app exists before Crashlytics is called in the
        // name-update paths.
        FirebaseApp.initializeApp(requireContext());

        progressDialog = new ProgressDialog(requireActivity());

        // Back and outside touches cannot close it, so the user cannot act while a request is
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.setMessage(requireActivity().getResources().getString(R.string.loading));

        // init must run first because apply attaches listeners to the views it finds.
        init(view);
        apply();

        return view;
    }


    /**
     * Starts the resend timer and sets up the button and OTP input listeners.
     */
    private void apply() {

        // The resend button starts locked for 20 seconds as soon as the screen opens.
        resendTimer();

        // Verify stays disabled until the OTP field has text.
        btn_veri.setEnabled(false);

        // Skip shows only when the caller passed skip=true and the host's isYesBankDMT is false; a
        // false or missing argument hides it.
        if (requireArguments().getBoolean("skip", false)) {
            if (((SenderActivity) requireActivity()).isYesBankDMT) {
                btn_skip.setVisibility(View.INVISIBLE);
            } else {
                btn_skip.setVisibility(View.VISIBLE);
            }

        } else {
            btn_skip.setVisibility(View.INVISIBLE);
        }

        btn_skip.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("transactionType", SharedPref.getData(requireActivity(), "typetype"));

            // Unlike verify, skip sends the locally stored mobile number rather than one returned
            // by the server.
            bundle.putString("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));

            buttonClicked.passOtpresponse(bundle);
        });
        edt_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Any non-empty text enables verify; the length is not checked against a code
                // size.
                if (s.toString().length() > 0) {
                    AppHelper.changebg(btn_veri, requireActivity().getColor(R.color.colorPrimary));
                    btn_veri.setEnabled(true);


                } else {

                    btn_veri.setEnabled(false);

                }
            }
        });
        btn_resend.setOnClickListener(view -> {

            if (resendnotmade) {
                uuid = UUID.randomUUID().toString();
                resendnotmade = false;
            }
            // Each resend click sends a newly generated uuid, so a retried resend counts as a new
            // request.
            uuid = UUID.randomUUID().toString();

            try {
                where = 0;
                progressDialog.show();
                final JSONObject jsonObject = new JSONObject();


                jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));

                jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));

                jsonObject.put("uuid", uuid);


                // The resend body carries the Aadhaar number from the fragment arguments and the
                // shared bioPid constant.
                jsonObject.put("aadharNumber", requireArguments().getString("aadharNumber"));

                jsonObject.put("bioPid", Constants.bioPid);

                // Request code and endpoint come from the same enum entry, which lets onSuccess
                // and onFail route the answer.
                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.resendSenderOTP.getIntValue(), ApiCollection.Agent.resendSenderOTP.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } catch (JSONException e) {
                // Building the JSON failed, so no request was sent and the dialog is closed here.
                progressDialog.dismiss();

                AppHelper.showLogs(e.getMessage());
            }


        });


        btn_veri.setOnClickListener(view -> {

            // The first click after a finished request gets a new uuid; a retry before any answer
            // keeps the old one.
            if (notmade) {
                uuid = UUID.randomUUID().toString();
                notmade = false;

            }

            try {
                where = 1;
                progressDialog.show();
                // Disabled while the request is in flight; every verify outcome turns it back on.
                btn_veri.setEnabled(false);

                final JSONObject jsonObject = new JSONObject();
                // requireArguments throws if the fragment was created without arguments.
                jsonObject.put("additionalRegistrationData", requireArguments().getString("additionalRegistrationData"));

                // Hosts with isFino set leave the Aadhaar number and the biometric data out of
                // verification.
                if (!((SenderActivity) requireActivity()).isFino) {
                    jsonObject.put("aadharNumber", getArguments().getString("aadharNumber"));
                    jsonObject.put("bioPid", Constants.bioPid);
                }


                // Sends the field's text exactly as typed, without trimming.
                jsonObject.put("otp", Objects.requireNonNull(edt_otp.getText()).toString());
                jsonObject.put("uuid", uuid);
                jsonObject.put("transactionType", SharedPref.getData(requireActivity(), "typetype"));
                jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));

                ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.verifySender.getIntValue(), ApiCollection.Agent.verifySender.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
            } catch (JSONException e) {
                progressDialog.dismiss();
                btn_veri.setEnabled(true);

                AppHelper.showLogs(e.getMessage());
            }
        });

        btn_update_sender_name.setOnClickListener(view -> {

            // Starts the name-update chain: a details lookup, then the dialog, then the update
            // call.
            callGetSenderDetailsViaMobileNumer();

        });

    }

    /**
     * Restarts the shared countdown; called on open and after each resend answer or failure.
     */
    private void resendTimer() {
        timer.start();
    }

    /**
     * Runs for 20 seconds with 1-second ticks. Each tick writes the remaining whole seconds after
     * "00:", e.g. 9400 ms left gives 9400/1000 = 9 and the text "00:9", without zero padding.
     */
    final CountDownTimer timer = new CountDownTimer((long) 20 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Calls requireActivity, which throws if a tick arrives after detach; onDestroy
            // cancels the timer to stop further ticks.
            requireActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    btn_resend.setText(("00:") + (millisUntilFinished / 1000));
                    btn_resend.setEnabled(false);
                    // Grey while locked; onFinish switches the button back to the primary colour.
                    AppHelper.changebg(btn_resend, requireActivity().getColor(R.color.gray));

                }
            });
        }

        @Override
        public void onFinish() {

            // Skips the UI reset when no activity has been attached.
            if (activity != null) {
                btn_resend.setEnabled(true);
                AppHelper.changebg(btn_resend, requireActivity().getColor(R.color.colorPrimary));

                btn_resend.setText(Objects.requireNonNull(activity).getString(R.string.resend_otp));
            }

        }
    };

    /**
     * @param view the inflated fragment view
     */
    private void init(View view) {
        // apply uses these views, so the layout must contain all five ids.
        edt_otp = view.findViewById(R.id.edt_otp);
        btn_skip = view.findViewById(R.id.btn_skip);
        btn_resend = view.findViewById(R.id.btn_resend);
        btn_veri = view.findViewById(R.id.btn_veri);
        btn_update_sender_name = view.findViewById(R.id.btn_update_sender_name);
    }

    /**
     * @param activity this is current active activity
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        // Throws ClassCastException if the host does not implement ButtonClicked.
        buttonClicked = (ButtonClicked) activity;
    }

    /**
     * @param context this is current active context
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        mContext = context;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops pending ticks so the countdown no longer touches views or requireActivity
            // after the fragment is gone.
            timer.cancel();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Clears the stored context.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // With mContext null, late onSuccess calls skip parsing.
        mContext = null;
    }

    /**
     * Implemented by the host to receive transactionType and senderMobileNumber after verify or
     * skip.
     */
    public interface ButtonClicked {
        void passOtpresponse(Bundle bundle);
    }


    // fetches the sender's details to show the name update dialog

    void callGetSenderDetailsViaMobileNumer() {
        // Each lookup gets its own uuid; this local shadows the field, which stays unchanged.
        final String uuid = UUID.randomUUID().toString();
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("uuid", uuid);
            progressDialog.show();

            // Reads the stored number through the activity field rather than requireActivity.
            jsonObject.put("senderMobileNumber", SharedPref.getData(activity, "sendermob"));

            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.getSenderDetailsViaMobileNumer.getIntValue(), ApiCollection.Agent.getSenderDetailsViaMobileNumer.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            progressDialog.dismiss();

            AppHelper.showLogs(e.getMessage());
        }
    }

    private void updateSenderName_ui(String senderName) {

        // Inflated without a parent because the bottom sheet becomes its container.
        View view = View.inflate(getActivity(), R.layout.dialog_update_sender_name, null);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireActivity());

        bottomSheetDialog.setContentView(view);

        // Shows the name the server currently holds for the sender.
        Objects.requireNonNull((TextView) bottomSheetDialog.findViewById(R.id.txt_name_val)).setText(senderName);

        // Only the cancel button or the cross closes the sheet.
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);

        TextInputLayout til_first_name = bottomSheetDialog.findViewById(R.id.til_first_name);

        TextInputEditText edt_first_name = bottomSheetDialog.findViewById(R.id.edt_first_name);

        TextInputLayout til_last_name = bottomSheetDialog.findViewById(R.id.til_last_name);

        TextInputEditText edt_last_name = bottomSheetDialog.findViewById(R.id.edt_last_name);

        ImageView img_cross = bottomSheetDialog.findViewById(R.id.img_cross);

        Button btn_cancel = bottomSheetDialog.findViewById(R.id.btn_cancel);

        Objects.requireNonNull((Button) bottomSheetDialog.findViewById(R.id.btn_update)).setOnClickListener(v -> {

            // Both names must pass AppHelper.isAValidName. Because of &&, the last name is not
            // checked on click when the first name fails.
            if (AppHelper.isAValidName(til_first_name, Objects.requireNonNull((Objects.requireNonNull(edt_first_name).getText())).toString(), "Invalid First Name")
                    && AppHelper.isAValidName(til_last_name, Objects.requireNonNull((Objects.requireNonNull(edt_last_name).getText())).toString(), "Invalid Last Name")) {

                // Kept in fields so the success handler can store the full name once the server
                // accepts it.
                firstName = edt_first_name.getText().toString();
                lastName = edt_last_name.getText().toString();

                callUpdateSenderName(edt_first_name.getText().toString(), edt_last_name.getText().toString());
                // The sheet closes before the server answers; a failure is reported only through
                // an error dialog.
                bottomSheetDialog.dismiss();

            }

        });

        Objects.requireNonNull(edt_first_name).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Re-runs the same check and message as the update button on every edit; the
                // result is ignored here.
                AppHelper.isAValidName(til_first_name, Objects.requireNonNull(edt_first_name.getText()).toString(), "Invalid First Name");

            }
        });

        Objects.requireNonNull(edt_last_name).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // Same per-edit check for the last name, with its own message.
                AppHelper.isAValidName(til_last_name, Objects.requireNonNull(edt_last_name.getText()).toString(), "Invalid Last Name");

            }
        });


        // A failed dismissal is recorded to Crashlytics and logged instead of propagating.
        Objects.requireNonNull(btn_cancel).setOnClickListener(v -> {
            try {
                bottomSheetDialog.dismiss();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        });

        Objects.requireNonNull(img_cross).setOnClickListener(v -> {
            try {
                bottomSheetDialog.dismiss();
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.toString());
            }
        });

        bottomSheetDialog.show();
    }

    // sends the new sender name to the server

    void callUpdateSenderName(String firstName, String lastName) {
        // A fresh uuid for each update request; the field keeps its value.
        final String uuid = UUID.randomUUID().toString();
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put("firstName", firstName);
            jsonObject.put("lastName", lastName);

            jsonObject.put("uuid", uuid);
            progressDialog.show();

            jsonObject.put("senderMobileNumber", SharedPref.getData(requireActivity(), "sendermob"));

            // The answer comes back to onSuccess under updateExistingSenderName, or to onFail's
            // early-return branch.
            ApiHit.launchApiPOST(jsonObject.toString(), ApiCollection.Agent.updateExistingSenderName.getIntValue(), ApiCollection.Agent.updateExistingSenderName.getStringValue(), requireActivity(), apiHitInterface, retryInternet);

        } catch (JSONException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            progressDialog.dismiss();

            AppHelper.showLogs(e.getMessage());
        }
    }
}
