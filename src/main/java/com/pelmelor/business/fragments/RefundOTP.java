/*
 * A bottom sheet that takes a six-digit OTP to confirm a refund for the request id passed in its
 * arguments, and can ask the server to send that OTP again. The submit and resend handlers build
 * JSON bodies in refjsonObject and reojsonObject, record the action in `where`, and post to one of
 * three endpoints picked by the host SenderActivity's isYesBankDMT and isPPI flags. Replies reach
 * apiHitInterface, which branches on the api id, and retryInternet replays the last action using
 * `where`. The host must be a SenderActivity that implements RefreshList, because onAttach casts
 * it and a successful refund calls refresh().
 */
package com.pelmelor.business.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.Utils.ApiHit;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.interfacee.ApiHitInterface;
import com.pelmelor.business.interfacee.RetryInternet;
import com.pelmelor.business.model.AccountModel;
import com.pelmelor.business.model.RecipientDetail;
import com.pelmelor.business.model.RefundOtpAgent;

import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundOTP extends BottomSheetDialogFragment {
    public static final String TAG = "RefundOTP";
    ProgressDialog progressDialog;
    /**
     * Read from the "reqId" argument in init, and sent as transactionID; PPI requests also send it
     * as refundTransactionID or refundRequestID.
     */
    int reqId;
    /**
     * Last action sent: 1 for resend, 2 for refund. It starts at 0, so a retry before any request
     * does nothing.
     */
    int where;
    TextInputEditText edt_otp_dialog;
    TextInputLayout t_otp_dialog;
    /**
     * Body of the resend request. Each resend click replaces it, so fields from an earlier click
     * never carry over.
     */
    private JSONObject reojsonObject = new JSONObject();
    private JSONObject refjsonObject = new JSONObject();
    /**
     * Static, so it is shared by every instance. onAttach sets it and onDetach clears it.
     */
    public static RefreshList refreshList;

    public static RefundOTP newInstance() {
        return new RefundOTP();
    }

    /**
     * Sets where to 2 before posting, so a network retry repeats the refund and not a resend. The
     * YesBank flag is checked first, so it wins if both flags are set.
     */
    private void refundRetry() {
        where = 2;
        if (((SenderActivity) requireActivity()).isYesBankDMT) {
            ApiHit.launchApiPOST(refjsonObject.toString(), ApiCollection.Agent.yesbankrefundFundTransfer.getIntValue(),
                    ApiCollection.Agent.yesbankrefundFundTransfer.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } else if (((SenderActivity) requireActivity()).isPPI) {
            // PPI needs the agent's own mobile number, read from the account JSON stored under
            // "agentacc"; it stays empty if the account has no mobile.
            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
            String mob = "";
            if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getMobileNumber() != null)
                mob = accountModel.getAccResponseObj().getMobileNumber();

            try {
                // Keeps only the last ten characters, so "919876543210" (12 chars) becomes
                // substring(2) = "9876543210". Shorter values are kept whole. A retry calls put
                // again on the same object, which overwrites these keys rather than adding new
                // ones.
                refjsonObject.put("mobileNo", mob.substring(Math.max(0, mob.length() - 10)));
                refjsonObject.put("refundTransactionID", reqId);
                refjsonObject.put("partnerCode", "AGENTV2");
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
            ApiHit.launchApiPOST(refjsonObject.toString(), ApiCollection.Agent.refundTransactionPayPoint.getIntValue(), ApiCollection.Agent.refundTransactionPayPoint.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } else {
            ApiHit.launchApiPOST(refjsonObject.toString(), ApiCollection.Agent.refundFundTransfer.getIntValue(), ApiCollection.Agent.refundFundTransfer.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edittext_dialog, container, false);
        // Firebase is initialised here so the Crashlytics calls in the handlers have an app
        // instance.
        FirebaseApp.initializeApp(requireContext());
        progressDialog = new ProgressDialog(requireActivity());
        progressDialog.setMessage("Loading...");
        init(view);
        return view;
    }

    private void init(View view) {
        // requireArguments throws if the fragment has no arguments. A missing "reqId" key gives 0.
        reqId = requireArguments().getInt("reqId");
        TextView statusTV = view.findViewById(R.id.txt_mob_status);
        ImageView imgCloseBS = view.findViewById(R.id.img_close);
        edt_otp_dialog = view.findViewById(R.id.edt_otp_dialog);
        Button btn_otp = view.findViewById(R.id.btn_otp);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        t_otp_dialog = view.findViewById(R.id.t_otp_dialog);
        t_otp_dialog.setBoxStrokeColor(requireActivity().getColor(R.color.colorPrimary));
        t_otp_dialog.setDefaultHintTextColor(ColorStateList.valueOf(requireActivity().getColor(R.color.colorPrimary)));
        TextView txt_otp = view.findViewById(R.id.resend_otp_dialog);
        btn_cancel.setOnClickListener(v -> dismiss());
        imgCloseBS.setOnClickListener(v -> dismiss());
        statusTV.setText(String.format("%s %s", requireActivity().getResources().getString(R.string.otp_to_reg_no),
                SharedPref.getData(requireActivity(), "sendermob")));
        txt_otp.setText(Html.fromHtml("<u>" + requireActivity().getResources().getString(R.string.resend_otp) + "</u>"));
        txt_otp.setOnClickListener(v -> {
            // A fresh UUID goes with each resend, so repeated clicks send distinct request ids.
            String uuid = UUID.randomUUID().toString();
            reojsonObject = new JSONObject();
            try {
                reojsonObject.put("transactionID", reqId);
                reojsonObject.put("uuid", uuid);
                // The dialog is shown before the request. Only the apiHitInterface callbacks
                // dismiss it.
                progressDialog.show();
                retryotpref();
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        });
        btn_otp.setOnClickListener(v -> {
            String uuid = UUID.randomUUID().toString();
            // The OTP must be exactly six characters. setError(null) clears an earlier "Invalid
            // OTP" before a valid attempt.
            if (AppHelper.getEditTextSize(edt_otp_dialog) == 6) {
                t_otp_dialog.setError(null);
                // A new body on each submit, with the typed OTP and a new uuid. refundRetry then
                // adds the PPI fields when that flag is set.
                refjsonObject = new JSONObject();
                try {
                    refjsonObject.put("transactionID", reqId);
                    refjsonObject.put("otp", Objects.requireNonNull(edt_otp_dialog.getText()).toString());
                    refjsonObject.put("uuid", uuid);
                    progressDialog.show();
                    refundRetry();
                } catch (JSONException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppHelper.showLogs(e.getMessage());
                }
            } else {
                t_otp_dialog.setError("Invalid OTP");
            }
        });
    }

    @Override
    public void onAttach(@NonNull Context mContext) {
        super.onAttach(mContext);
        // The cast throws ClassCastException if the host activity does not implement RefreshList.
        refreshList = (RefreshList) mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        refreshList = null;
    }

    public interface RefreshList {
        void refresh();
    }

    private void retryotpref() {
        where = 1;
        if (((SenderActivity) requireActivity()).isYesBankDMT) {
            ApiHit.launchApiPOST(reojsonObject.toString(), ApiCollection.Agent.yesbankresendRefundOTP.getIntValue(),
                    ApiCollection.Agent.yesbankresendRefundOTP.getStringValue(), requireActivity(), apiHitInterface, retryInternet);
        } else if (((SenderActivity) requireActivity()).isPPI) {
            AccountModel accountModel = new Gson().fromJson(SharedPref.getData(requireActivity(), "agentacc"), AccountModel.class);
            String mob = "";
            if (accountModel.getAccResponseObj() != null && accountModel.getAccResponseObj().getMobileNumber() != null)
                mob = accountModel.getAccResponseObj().getMobileNumber();

            try {
                // Same ten-character trim of the agent mobile as in refundRetry. Here the id goes
                // under refundRequestID.
                reojsonObject.put("mobileNo", mob.substring(Math.max(0, mob.length() - 10)));
                reojsonObject.put("refundRequestID", reqId);
                reojsonObject.put("partnerCode", "AGENTV2");
                // The launch sits inside the try, so a JSONException in this branch logs and skips
                // the request.
                ApiHit.launchApiPOST(reojsonObject.toString(), ApiCollection.Agent.resendRefundTransactionOTPPayPoint.getIntValue(),
                        ApiCollection.Agent.resendRefundTransactionOTPPayPoint.getStringValue(), requireActivity(), apiHitInterface,
                        retryInternet);
            } catch (JSONException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                AppHelper.showLogs(e.getMessage());
            }
        } else {
            ApiHit.launchApiPOST(reojsonObject.toString(), ApiCollection.Agent.resendRefundOTP.getIntValue(), ApiCollection.Agent.resendRefundOTP.getStringValue(),
                    requireActivity(), apiHitInterface, retryInternet);
        }
    }

    /**
     * Called by ApiHit through the interface passed on each launch, and replays whichever request
     * `where` names. Both replays call put again on the current body, so the uuid and OTP are sent
     * unchanged.
     */
    private final RetryInternet retryInternet = () -> {
        switch (where) {
            case 0:
                break;
            case 1:
                retryotpref();
                break;
            case 2:
                refundRetry();
        }
    };

    private final ApiHitInterface apiHitInterface = new ApiHitInterface() {
        @Override
        public void onSuccess(String response, int apiId) {
            // Replies that arrive after the fragment is detached are dropped, so requireActivity()
            // is never called without an activity.
            if (!isAdded())
                return;
            Gson gson = new Gson();
            // All three refund endpoints share the RecipientDetail response shape, so one branch
            // handles them.
            if (apiId == ApiCollection.Agent.refundFundTransfer.getIntValue() || apiId == ApiCollection.Agent.yesbankrefundFundTransfer.getIntValue()
                    || apiId == ApiCollection.Agent.refundTransactionPayPoint.getIntValue()) {
                RecipientDetail recipientDetail = gson.fromJson(response, RecipientDetail.class);
                // A top-level code of -1001 puts a blank error on the OTP box to mark it, and
                // shows the top-level description as an error.
                if (recipientDetail.getResponseCode() == -1001) {
                    t_otp_dialog.setError(" ");
                    AppHelper.ShowError(requireActivity(), recipientDetail.getResponseDescription(), requireActivity().getResources().getString(R.string.refund));
                } else if (recipientDetail.getResponseCode() == 0) {
                    // With a top-level 0, the inner responseObject code decides. Only inner 0
                    // counts as a refund success.
                    if (recipientDetail.getResponseObject().getResponseCode() == 0) {
                        AppHelper.ShowSuccess(requireActivity(), recipientDetail.getResponseObject().getResponseDescription(),
                                requireActivity().getResources().getString(R.string.refund));
                        // The host list is refreshed before the sheet closes. refreshList is
                        // non-null here because isAdded() held above.
                        refreshList.refresh();
                        dismiss();
                    } else
                        AppHelper.ShowError(requireActivity(), recipientDetail.getResponseObject().getResponseDescription(),
                                requireActivity().getResources().getString(R.string.refund));
                } else {
                    // Any other top-level code shows the inner responseObject's description as
                    // info.
                    AppHelper.ShowInfo(requireActivity(), recipientDetail.getResponseObject().getResponseDescription(),
                            requireActivity().getResources().getString(R.string.refund));
                }

            } else if (apiId == ApiCollection.Agent.resendRefundOTP.getIntValue() || apiId == ApiCollection.Agent.yesbankresendRefundOTP.getIntValue()
                    || apiId == ApiCollection.Agent.resendRefundTransactionOTPPayPoint.getIntValue()) {
                // The three resend endpoints share the RefundOtpAgent shape. The title joins the
                // refund and resend-OTP strings.
                RefundOtpAgent refundOtpAgent = gson.fromJson(response, RefundOtpAgent.class);
                if (refundOtpAgent.getResponseCode() == 0) {
                    if (refundOtpAgent.getResponseObject().getResponseCode() == 0)
                        AppHelper.ShowSuccess(requireActivity(), refundOtpAgent.getResponseObject().getResponseDescription(),
                                requireActivity().getResources().getString(R.string.refund) + " " + requireActivity().getResources().getString(R.string.resend_otp));
                    else
                        AppHelper.ShowError(requireActivity(), refundOtpAgent.getResponseObject().getResponseDescription(),
                                requireActivity().getResources().getString(R.string.refund) + " " + requireActivity().getResources().getString(R.string.resend_otp));
                } else {
                    // Unlike the refund branch, a non-zero top-level code here shows the top-level
                    // description.
                    AppHelper.ShowInfo(requireActivity(), refundOtpAgent.getResponseDescription(),
                            requireActivity().getResources().getString(R.string.refund) + " " + requireActivity().getResources().getString(R.string.resend_otp));
                }
            }
            // Runs after either branch, and also for an api id that matches neither, so the dialog
            // closes on every reply that reaches here.
            progressDialog.dismiss();
        }

        @Override
        public void onFail(String response, int apiId) {
            // A failure shows the raw response text as the error message, and closes the dialog
            // only while the fragment is attached.
            if(isAdded()) {
                AppHelper.ShowError(requireActivity(), response, requireActivity().getResources().getString(R.string.refund));
                progressDialog.dismiss();
            }
        }
    };
}
