/*
 * Runs the OTP step of a reference-id deposit. onCreate copies the deposit's transaction id,
 * reference id and mobile number into one request object, fills the labels and wires a single
 * click listener. Collect sets the typed OTP on that object and starts ConfirmTask, and Resend
 * starts ResendTask with the same object. Both tasks report failure only through
 * Globals.lastErrMsg: onPreExecute clears it on the main thread, doInBackground fills it on a
 * worker thread, and showErrorDialog reads it in onPostExecute to choose between an error dialog
 * and the success path.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.ReferenceConfirmationReqModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateResponseModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * OTP confirmation of a deposit against a reference id, after its denominations were accepted.
 * The deposit is Globals.uberCmsValidateResponseModel; IMEI and SUPER_MERCHANTID identify the
 * confirmation as in the other reference-id requests, while the OTP resend goes in the merchant
 * session like the SDK's other resends. The reply goes to Globals.paymentResponse, and
 * Successscreen takes over this screen's result.
 */
public class OtpRefIdScreen extends BaseActivity {

    private Context context;
    private final Gson gson = new Gson();
    /**
     * Read from the launching intent; getStringExtra gives null when the extra is missing, and the
     * value is passed to postDataLogin without a check.
     */
    private String imei;
    private String superMerchId;
    /**
     * One request object built in onCreate and sent by both tasks, so an OTP set on Collect stays
     * on it for any later send.
     */
    private ReferenceConfirmationReqModel request;
    private EditText otpEt;
    private TextView timerTv;
    private Button resendBtn;
    /**
     * Holds the latest error dialog; each failure builds a new one and overwrites this reference.
     */
    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_otp_screen);
        context = this;

        UberCmsValidateResponseModel deposit = Globals.uberCmsValidateResponseModel;
        // Without a deposit nothing can be shown or confirmed, so the screen closes before any
        // view or request is set up.
        if (deposit == null) {
            finish();
            return;
        }
        Intent intent = getIntent();
        imei = intent.getStringExtra("IMEI");
        superMerchId = intent.getStringExtra("SUPER_MERCHANTID");
        request = new ReferenceConfirmationReqModel();
        request.setFingpayTransactionId(deposit.getFingPayTransactionId());
        request.setReferenceId(deposit.getReferenceId());
        request.setMobileNumber(deposit.getMobileNumber());

        TextView screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.ref_id));
        TextView versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        // When no usable version comes back, the label keeps its text from the layout.
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        findViewById(R.id.layout_customer_name).setVisibility(View.VISIBLE);
        findViewById(R.id.layout_mob_num).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_cust_name)).setText(deposit.getName());
        ((TextView) findViewById(R.id.tv_mob_num)).setText(deposit.getMobileNumber());
        ((TextView) findViewById(R.id.tv_amount)).setText(Utils.getFormattedPrice(deposit.getDropAmount(), "#,##,##,##0"));
        ((TextView) findViewById(R.id.tv_code_label)).setText(getString(R.string.ref_id));
        ((TextView) findViewById(R.id.tv_code)).setText(deposit.getReferenceId());

        otpEt = findViewById(R.id.et_otp);
        timerTv = findViewById(R.id.tv_timer);
        resendBtn = findViewById(R.id.btn_resend);
        resendBtn.setOnClickListener(listener);
        findViewById(R.id.btn_collect).setOnClickListener(listener);
        // Called when the screen opens and again after a successful resend.
        startResendLock(resendBtn, timerTv);
    }

    /**
     * A field initializer, so the listener exists before onCreate registers it on both buttons.
     */
    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_resend) {
                new ResendTask().execute(request);
            } else if (id == R.id.btn_collect) {
                // Trimmed first, so spaces typed around the code never reach the request.
                String otp = otpEt.getText().toString().trim();
                if (Utils.isValidString(otp)) {
                    Utils.dismissKeyboard(otpEt);
                    request.setOtp(otp);
                    new ConfirmTask().execute(request);
                } else {
                    Utils.showSimpleAlert(OtpRefIdScreen.this, getString(R.string.valid_otp));
                }
            }
        }
    };

    /** Confirms the deposit with the OTP. */
    class ConfirmTask extends AsyncTask<ReferenceConfirmationReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            // Cleared before every call so that a message left by an earlier request cannot make
            // this one look failed in showErrorDialog.
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(ReferenceConfirmationReqModel... params) {
            try {
                // Posts the shared request as JSON, including the OTP set just before execute.
                InputStream is = HttpRequest.postDataLogin(FingPayUtils.getRefOtpUrl(), gson.toJson(params[0]), context, imei, superMerchId);
                if (is != null) {
                    PaymentResponse response = Utils.parseResponseLogin(is, PaymentResponse.class, Utils.isGzipEnabled(context), context);
                    if (response != null) {
                        Utils.logD(response.toString());
                        // Only a successful reply is stored; a failed one overwrites any earlier
                        // message with the server's own text.
                        if (response.isStatus()) {
                            Globals.paymentResponse = response;
                        } else {
                            Globals.lastErrMsg = response.getMessage();
                        }
                    } else if (!Utils.isValidString(Globals.lastErrMsg)) {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // Same keep-first rule; e.toString() gives the exception class name and, if
                // present, its message.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // Results travel through Globals, so the returned value is unused.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // True means no error message was pending; on false the error dialog is already
            // showing and the screen stays open for another try.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Intent intent = new Intent(context, Successscreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                // Finishing drops the OTP screen from the back stack once Successscreen has been
                // started.
                finish();
            }
            super.onPostExecute(result);
        }
    }

    /** Asks the backend to send the OTP again and restarts the resend lock. */
    class ResendTask extends AsyncTask<ReferenceConfirmationReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(ReferenceConfirmationReqModel... params) {
            try {
                InputStream is = HttpRequest.postData(FingPayUtils.getReSendOtpCmsCustUrl(), gson.toJson(params[0]), context);
                if (is != null) {
                    GeneralResponse response = Utils.parseResponseLogin(is, GeneralResponse.class, Utils.isGzipEnabled(context), context);
                    // A reply with status true needs no handling here; only failures leave a
                    // message for onPostExecute.
                    if (response == null) {
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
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
                // Reached only after a resend with no pending error; a failed resend does not call
                // it.
                startResendLock(resendBtn, timerTv);
            }
            super.onPostExecute(result);
        }
    }

    private boolean showErrorDialog() {
        // Both null and empty count as no error.
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared here so that the same message is not reported twice.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            // False tells the caller to stay on this screen; the progress dialog has already been
            // closed above.
            return false;
        }
        return true;
    }
}
