/*
 * Takes the initiated payment request from the previous screen, shows its mobile, amount and
 * transaction id, and lets the agent enter the OTP or ask for a new one. One click listener serves
 * both buttons. Resend runs ResendTask with the request as it stands, and Collect first writes the
 * OTP into the request and then runs PaymentTask. Both tasks post off the main thread and report
 * failure through Globals.lastErrMsg, which showErrorDialog() shows and clears. On success,
 * ResendTask restarts the resend lock and PaymentTask hands over to CmsSuccessScreen through
 * goNext(). Both tasks share postModel, so an OTP set before a failed payment is still in the
 * request that a later resend sends.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * OTP confirmation of a Tata Capital collection. The initiated payment arrives as the
 * "postmodel" extra (TataInitPaymentReqModel) with the depositor's mobile ("mobile" or
 * "MOBILE"); the OTP is added and the payment posted. On success the reply is left in
 * Globals.tataCapitalPostPaymentResponse and CmsSuccessScreen takes over this screen's result.
 */
public class CmsTataOtpScreen extends BaseActivity {

    private Context context;
    private final Gson gson = new Gson();
    /**
     * The single request object that both tasks post; setMobileNumber and setOtp change it in
     * place.
     */
    private TataInitPaymentReqModel postModel;
    private EditText otpEt;
    private TextView timerTv;
    private Button resendBtn;
    /**
     * Only ResendTask sets this, on status 10006; showErrorDialog resets it once its dialog is
     * built.
     */
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_otp_screen);
        context = this;

        Intent intent = getIntent();
        postModel = (TataInitPaymentReqModel) intent.getSerializableExtra("postmodel");
        // The lowercase key is tried first and MOBILE second, so a caller may use either; the
        // denominations screen sends MOBILE.
        String mobile = intent.getStringExtra("mobile");
        if (!Utils.isValidString(mobile)) {
            mobile = intent.getStringExtra("MOBILE");
        }
        // Nothing can be confirmed without the request, so the screen closes before any view is
        // filled in.
        if (postModel == null) {
            finish();
            return;
        }
        // A mobile from the extras replaces the one in the request; when neither key carries one,
        // the request keeps its own.
        if (Utils.isValidString(mobile)) {
            postModel.setMobileNumber(mobile);
        }

        TextView screenTv = findViewById(R.id.tv_screen_name);
        if (Globals.selectedCorporateModel != null) {
            screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
        }
        TextView versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        // For this flow the layout's customer name row is hidden and its mobile row shown.
        findViewById(R.id.layout_customer_name).setVisibility(View.GONE);
        findViewById(R.id.layout_mob_num).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_mob_num)).setText(postModel.getMobileNumber());
        // getDropAmount returns a boxed Double; a null amount is shown as 0 instead of failing on
        // unboxing.
        double amount = postModel.getDropAmount() == null ? 0 : postModel.getDropAmount();
        ((TextView) findViewById(R.id.tv_amount)).setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
        ((TextView) findViewById(R.id.tv_code_label)).setText("Transaction Id");
        ((TextView) findViewById(R.id.tv_code)).setText(postModel.getFingpayTxnId());

        otpEt = findViewById(R.id.et_otp);
        timerTv = findViewById(R.id.tv_timer);
        resendBtn = findViewById(R.id.btn_resend);
        resendBtn.setOnClickListener(listener);
        findViewById(R.id.btn_collect).setOnClickListener(listener);
        // startResendLock is inherited and receives the resend button and the timer view; it runs
        // once here and again after each successful resend.
        startResendLock(resendBtn, timerTv);
    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The buttons are told apart by view id, because one listener serves both.
            int id = view.getId();
            if (id == R.id.btn_resend) {
                new ResendTask().execute(postModel);
            } else if (id == R.id.btn_collect) {
                String otp = otpEt.getText().toString().trim();
                // Only a non-blank OTP is required before posting; no length or digit check is
                // made here.
                if (Utils.isValidString(otp)) {
                    Utils.dismissKeyboard(otpEt);
                    // The OTP is written into the shared request and stays there for any later
                    // resend or payment post.
                    postModel.setOtp(otp);
                    new PaymentTask().execute(postModel);
                } else {
                    Utils.showSimpleAlert(CmsTataOtpScreen.this, getString(R.string.valid_otp));
                }
            }
        }
    };

    /** Posts the payment with the OTP; the reply is kept in Globals.tataCapitalPostPaymentResponse. */
    class PaymentTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Closes any leftover progress dialog and empties the error slot, so only this call's
            // failure can stop the flow.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(TataInitPaymentReqModel... params) {
            try {
                String url = FingPayUtils.getTataCapitalPostPaymentUrl();
                String request = gson.toJson(params[0]);
                Utils.logD(request);
                InputStream is = HttpRequest.postData(url, request, context);
                if (is != null) {
                    TataCapitalPostPaymentResponse response = Utils.parseResponse(is, TataCapitalPostPaymentResponse.class);
                    if (response != null) {
                        Utils.logD(response.toString());
                        // Only a reply with status true is stored for CmsSuccessScreen; a reply
                        // with status false supplies its message. No status code is checked in
                        // this task, so isLogout stays false after a payment.
                        if (response.isStatus()) {
                            Globals.tataCapitalPostPaymentResponse = response;
                        } else {
                            Globals.lastErrMsg = response.getMessage();
                        }
                    } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // goNext runs only when no message is pending.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }
    }

    /** Asks the backend to send the OTP again and restarts the resend lock. */
    class ResendTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(TataInitPaymentReqModel... params) {
            try {
                // The resend posts the same request model, including any OTP already written into
                // it.
                InputStream is = HttpRequest.postData(FingPayUtils.getReSendOtpCmsCustUrl(), gson.toJson(params[0]), context);
                if (is != null) {
                    GeneralResponse response = Utils.parseResponse(is, GeneralResponse.class);
                    if (response == null) {
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else if (response.getStatusCode() == 10006L) {
                        isLogout = true;
                        Globals.lastErrMsg = response.getMessage();
                    } else if (!response.isStatus()) {
                        Globals.lastErrMsg = response.getMessage();
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // The resend lock restarts only after a successful resend; on failure it is left
                // as it was.
                startResendLock(resendBtn, timerTv);
            }
            super.onPostExecute(result);
        }
    }

    /** CmsSuccessScreen answers whoever started this screen's flow. */
    private void goNext() {
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        // Because finish() follows at once, this screen leaves the back stack and Back from the
        // success screen does not return to OTP entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    /**
     * Shows a pending lastErrMsg once, with the logout flag if a resend set it, then clears both
     * and returns false; returns true when nothing is pending.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, isLogout);
            isLogout = false;
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }
}
