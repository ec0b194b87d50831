/*
 * Collects the OTP for an Adani payment and submits it together with the amount, depositor mobile,
 * ids and location taken from earlier responses. onCreate fills the display from
 * Globals.adaniPaymentOtpResponse and Globals.adaniGasBillDetailsResponse. Both must be set, and
 * the former must have data, before this screen starts. Tapping Collect builds an
 * AdaniOtpRequestModel and runs OtpTask, which posts it, stores a successful reply in
 * Globals.cashDepositResponse and puts any failure in Globals.lastErrMsg. onPostExecute then
 * either shows that message through showErrorDialog or opens CmsIciciTestScreen through goNext.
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

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniOtpRequestModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.BcCashDepositionBankResponse;
import com.selbetix.ubercms_bc_sdk.data.CashDepositResponse;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniOtpScreen extends BaseActivity {
    private Context context;
    /**
     * Null when getIntent() returns null, 0.0 when an extra is missing; either way the value is
     * copied into the request unchanged.
     */
    private Double latitude;
    private Gson gson = new Gson();
    private Double longitude;
    private EditText otpEt;
    private TextView customerIdTv;
    private TextView customernameTv;
    private TextView mobileTv;
    private TextView amountTv;
    private TextView screenTv;
    private TextView versionTv;
    private Button collectBtn;
    private DataSource dataSource;
    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adani_otp_screen);
        EdgeToEdge.enable(this);
        // The keyboard height replaces the system bar bottom padding while the keyboard is open,
        // which keeps the OTP field and Collect button above it.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (view, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding for system bars (status + navigation)
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Adjust padding dynamically when keyboard shows
            if (imeInsets.bottom > 0) {
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
                        view.getPaddingRight(), imeInsets.bottom);
            }

            return windowInsets;
        });

        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);      // dark icons/text
            controller.setAppearanceLightNavigationBars(true);
        }
        context = AdaniOtpScreen.this;
        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        versionTv = findViewById(R.id.tv_version);
        // The version label keeps its layout text when getVersion gives no valid string.
        String ver = Utils.getVersion(context);
        if (Utils.isValidString(ver)) {
            versionTv.setText("Version : " + ver);
        }
        otpEt = findViewById(R.id.et_otp);
        mobileTv = findViewById(R.id.tv_mob_num);
        amountTv = findViewById(R.id.tv_amount);
        customerIdTv = findViewById(R.id.tv_customer_id);
        customernameTv = findViewById(R.id.tv_customer_name);
        collectBtn = findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);
        // getData() is called directly on adaniPaymentOtpResponse here and below, so both it and
        // its data must be non-null. Each value is shown only when isValidString accepts it;
        // otherwise the layout text stays.
        String amount = Globals.adaniPaymentOtpResponse.getData().getAmount();
        if (Utils.isValidString(amount)) {
            amountTv.setText(amount);
        }
        // The customer id is the only value this screen takes from the bill details response.
        String customerId = Globals.adaniGasBillDetailsResponse.getCustomerId();
        if (Utils.isValidString(customerId)) {
            customerIdTv.setText(customerId);
        }
        String customerName = Globals.adaniPaymentOtpResponse.getData().getDepositorName();
        if (Utils.isValidString(customerName)) {
            customernameTv.setText(customerName);
        }
        String mobileNumber = Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber();
        if (Utils.isValidString(mobileNumber)) {
            mobileTv.setText(mobileNumber);
        }

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_collect) {
                // An OTP that is empty after trimming shows an alert, and no request is sent.
                String otp = otpEt.getText().toString().trim();
                if (Utils.isValidString(otp)) {
                    // Any Throwable raised while building the request is printed and the task is
                    // not started, so the tap has no visible effect.
                    try {
                        AdaniOtpRequestModel adaniOtpRequestModel = new AdaniOtpRequestModel();
                        adaniOtpRequestModel.setOtp(otp);
                        String amount = Globals.adaniPaymentOtpResponse.getData().getAmount();
                        Utils.logD("amount " + Globals.adaniPaymentOtpResponse.getData().getAmount());
                        // Amount and mobile are set only when valid; otherwise they are left unset
                        // on the model.
                        if (Utils.isValidString(amount)) {
                            adaniOtpRequestModel.setAmount(amount);
                        }
                        String mobile = Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber();
                        if (Utils.isValidString(mobile)) {
                            adaniOtpRequestModel.setDepositorMobileNumber(mobile);
                        }
                        Utils.logD("num :" + Globals.adaniPaymentOtpResponse.getData().getDepositorMobileNumber());
                        Utils.logD("fpid :" + Globals.adaniGasBillDetailsResponse.getFpPkId());
                        // Both ids come from the payment OTP response data; the bill details
                        // fpPkId is only logged.
                        adaniOtpRequestModel.setFpPkId(Globals.adaniPaymentOtpResponse.getData().getFpPkId());
                        adaniOtpRequestModel.setBillDetailsfpPkId(Globals.adaniPaymentOtpResponse.getData().getBillDetailsfpPkId());
                        // Merchant id is the fixed string "2" for every request.
                        adaniOtpRequestModel.setMerchantId("2");
                        Utils.logD("merchantid :2");
                        adaniOtpRequestModel.setLongitude(longitude);
                        adaniOtpRequestModel.setLatitude(latitude);
                        new OtpTask().execute(adaniOtpRequestModel);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showSimpleAlert(AdaniOtpScreen.this, getString(R.string.valid_otp));
                }
            }
        }
    };

    /**
     * Submits one OTP. Results and errors pass through Globals and isLogout rather than the return
     * value, which is null in every path.
     */
    class OtpTask extends AsyncTask<AdaniOtpRequestModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // The shared message is cleared first, so a message left by an earlier request cannot
            // block this one.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            Utils.logD("1");
        }

        @Override
        protected String doInBackground(AdaniOtpRequestModel... params) {
            try {
                // Posted to getAdaniDetailsUrl. When the URL or model is missing, request stays
                // empty and nothing is sent, with no message set.
                String url = FingPayUtils.getAdaniDetailsUrl();
                String request = "";
                Utils.logD("2");
                AdaniOtpRequestModel adaniOtpRequestModel = params[0];
                if (Utils.isValidString(url)) {
                    if (null != adaniOtpRequestModel) {
                        request = gson.toJson(adaniOtpRequestModel);
                    }
                }
                if (Utils.isValidString(request)) {
                    InputStream resp = HttpRequest.postData(url, request, context);
                    if (null != resp) {
                        CashDepositResponse cashDepositResponse2 = null;
                        cashDepositResponse2 = Utils.parseResponse(resp,
                                CashDepositResponse.class);
                        if (null != cashDepositResponse2) {
                            Utils.logD(cashDepositResponse2.toString());
                            long statusCode = cashDepositResponse2.getStatusCode();
                            // Codes 10006 and 10018 set isLogout before isStatus is checked, so
                            // showErrorDialog builds its dialog with the last argument true.
                            if(statusCode==10006||statusCode==10018) {
                                isLogout=true;
                                Globals.lastErrMsg = cashDepositResponse2.getMessage();
                            }
                            else if (cashDepositResponse2.isStatus() && null != cashDepositResponse2.getData()) {
                                if (null != cashDepositResponse2.getData()) {
                                    Globals.cashDepositResponse = cashDepositResponse2;
                                    Utils.logD("response :" + cashDepositResponse2);
                                    BcCashDepositionBankResponse dResp = cashDepositResponse2.getData();
                                    if (null != dResp) {
                                        Utils.logD("response data :" + dResp);
                                        Utils.logD("amount :" + dResp.getAmount());
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }

                                } else {
                                    Globals.lastErrMsg = getString(R.string.response_null);
                                }
                            } else {
                                // A false status, or a reply without data, uses the server's
                                // message.
                                Globals.lastErrMsg = cashDepositResponse2.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // A message set before the exception is kept; otherwise the exception text is
                // used.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Only a recorded message stops the flow. With none, the progress dialog closes and
            // goNext runs.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns true when no message is pending. Otherwise it shows the message once in a
     * non-cancelable CustomDialogRnfi, whose last argument follows isLogout, which it resets. It
     * then clears the message, closes the progress dialog and returns false.
     */
    private boolean showErrorDialog() {
        boolean flag = true;
        if (null != Globals.lastErrMsg && Globals.lastErrMsg.length() > 0) {
            if(isLogout){
                isLogout=false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            }else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            flag = false;
        }
        return flag;
    }
    /**
     * Written on the background thread in doInBackground and consumed on the main thread in
     * showErrorDialog.
     */
    private boolean isLogout=false;
    /**
     * Starts CmsIciciTestScreen with no extras. FLAG_ACTIVITY_FORWARD_RESULT makes it answer
     * whoever expects a result from this screen. This screen is not finished and stays on the back
     * stack.
     */
    private void goNext() {


        Utils.logD("gonextAdaniOtpScreen");
        Intent intent = new Intent(context, CmsIciciTestScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
    }

}
