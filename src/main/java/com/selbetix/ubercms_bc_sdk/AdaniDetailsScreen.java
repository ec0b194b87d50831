/*
 * Shows fetched gas bill details, collects a depositor name, mobile number and amount, and
 * requests a payment OTP before moving on to the OTP activity. onCreate reads the amount and
 * coordinates from the launching intent, then setData fills the views from the bill details held
 * in Globals. Pressing pay validates the inputs and opens a confirmation dialog. Its yes button
 * builds the payment request and runs QrPostTask, which posts the request as JSON and records any
 * failure in Globals.lastErrMsg. onPostExecute then calls showErrorDialog, which either shows the
 * error and stops, or lets goNext open the OTP activity and close this one.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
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
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniPaymentOtpResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.AdaniGasPaymentRequestData;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniDetailsScreen extends BaseActivity {
    private Context context;
    /**
     * Amount passed in the intent; when it is valid, the amount field is locked against editing.
     */
    private String amount;
    private Gson gson = new Gson();
    private DataSource dataSource;
    private CustomDialogRnfi errDlg;
    private TextView versionTv;
    /**
     * Coordinates come from the intent, defaulting to 0.0 when an extra is missing; they are
     * copied into the payment request and forwarded by goNext.
     */
    private Double latitude, longitude;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11, tv12, tv13, tv14, tv15;
    private EditText nameEt, numEt, amountEt;
    private Button payBtn;
    /**
     * Set by the background task on a session failure code and read once by showErrorDialog, which
     * resets it, so it only changes the dialog for that one error.
     */
    private boolean isLogout = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.details_adani_screen);
        EdgeToEdge.enable(this);
        // System bar insets pad the root view, and while the keyboard is open its bottom inset
        // replaces the bottom padding so the form stays above the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            // Apply padding for system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Apply padding when keyboard is visible
            if (ime.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), ime.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);  // Set to true for dark text
            windowInsetsController.setAppearanceLightNavigationBars(true);  // Set to true for dark icons
        }
        context = this;
        dataSource = new DataSource(this);

        final Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        }

        tv3 = findViewById(R.id.tv_email_id);
        tv4 = findViewById(R.id.tv_bill_num);
        tv5 = findViewById(R.id.tv_bill_date);
        tv6 = findViewById(R.id.tv_due_date);
        tv8 = findViewById(R.id.tv_coa);
        tv9 = findViewById(R.id.tv_partner_type);
        tv10 = findViewById(R.id.tv_message_flag);
        tv11 = findViewById(R.id.tv_message);
        tv12 = findViewById(R.id.tv_time_diff);
        tv13 = findViewById(R.id.tv_fpid);
        tv14 = findViewById(R.id.tv_customer_id);
        tv15 = findViewById(R.id.tv_cust_name);
        nameEt = findViewById(R.id.et_name);
        numEt = findViewById(R.id.et_num);
        amountEt = findViewById(R.id.et_amount);
        payBtn = findViewById(R.id.btn_pay);

        payBtn.setOnClickListener(listener);

        // Only the enabled state depends on the intent amount. setData runs afterwards and
        // replaces the text with the bill's amount whenever that amount is valid, so a locked
        // field can end up showing the bill amount rather than the intent amount.
        if (Utils.isValidString(amount)) {
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1.0f);
        }

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version))
            versionTv.setText("Version : " + version);

        setData();
    }

    /**
     * Copies each valid field of the bill details in Globals into its view and leaves the layout's
     * own text in place for empty fields. Globals.adaniGasBillDetailsResponse must be non-null by
     * the time the activity is created, because every getter here is called on it directly.
     */
    private void setData(){
        String email = Globals.adaniGasBillDetailsResponse.getEmail_ID();
        if (Utils.isValidString(email))
            tv3.setText(email);

        String billNum = Globals.adaniGasBillDetailsResponse.getBill_No();
        if (Utils.isValidString(billNum))
            tv4.setText(billNum);

        String billDate = Globals.adaniGasBillDetailsResponse.getBill_Date();
        if (Utils.isValidString(billDate))
            tv5.setText(billDate);

        String dueDate = Globals.adaniGasBillDetailsResponse.getDue_Date();
        if (Utils.isValidString(dueDate))
            tv6.setText(dueDate);

        String amount = Globals.adaniGasBillDetailsResponse.getAmount();
        if (Utils.isValidString(amount))
            amountEt.setText(amount);

        String coa = Globals.adaniGasBillDetailsResponse.getCurrent_Outstanding_Amount();
        if (Utils.isValidString(coa))
            tv8.setText(coa);

        String pt = Globals.adaniGasBillDetailsResponse.getPartner_Type();
        if (Utils.isValidString(pt))
            tv9.setText(pt);

        String mf = Globals.adaniGasBillDetailsResponse.getMsg_Flag();
        if (Utils.isValidString(mf))
            tv10.setText(mf);

        String msg = Globals.adaniGasBillDetailsResponse.getMessage();
        if (Utils.isValidString(msg))
            tv11.setText(msg);

        String timeDiff = Globals.adaniGasBillDetailsResponse.getTime_diff();
        if (Utils.isValidString(timeDiff))
            tv12.setText(timeDiff);

        // String.valueOf turns the id into text so it can go through the same validity check as
        // the other fields.
        String fpkid = String.valueOf(Globals.adaniGasBillDetailsResponse.getFpPkId());
        if (Utils.isValidString(fpkid))
            tv13.setText(fpkid);

        String custId = Globals.adaniGasBillDetailsResponse.getCustomerId();
        if (Utils.isValidString(custId))
            tv14.setText(custId);

        String custName = Globals.adaniGasBillDetailsResponse.getName();
        Utils.logD("cust name :" + custName);
        // Unlike the other fields, a missing customer name clears the view instead of keeping the
        // layout's text.
        if (Utils.isValidString(custName))
            tv15.setText(custName);
        else
            tv15.setText("");
    }

    /**
     * FLAG_ACTIVITY_FORWARD_RESULT passes any result expected from this activity on to the OTP
     * activity, and finish removes this screen so pressing back does not return to it.
     */
    private void goNext(){
        Utils.logD("gonext");
        Intent intent = new Intent(context, AdaniOtpScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("LATITUDE", latitude);
        intent.putExtra("LONGITUDE", longitude);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the payment request off the main thread. It always returns null and reports only
     * through Globals.lastErrMsg and the response it stores in Globals.
     */
    class QrPostTask extends AsyncTask<AdaniGasPaymentRequestData, Object, String> {

        /**
         * Clears any old error before the request so that showErrorDialog reacts only to this run,
         * and replaces any open progress dialog with a fresh one.
         */
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        protected String doInBackground(AdaniGasPaymentRequestData... adaniGasPaymentRequestData) {
            try {
                String adaniOtpUrl = FingPayUtils.getAdaniOtpUrl();
                String jsonRequest = "";
                AdaniGasPaymentRequestData request = adaniGasPaymentRequestData[0];
                // If the URL is blank or the request is null, the JSON stays empty and no call is
                // made. No error is set in that case, so onPostExecute proceeds to the next
                // screen.
                if (Utils.isValidString(adaniOtpUrl) && request != null) {
                    jsonRequest = gson.toJson(request);
                }

                if (Utils.isValidString(jsonRequest)) {
                    Utils.logD(jsonRequest);
                    InputStream jsonResponse = HttpRequest.postData(adaniOtpUrl, jsonRequest, context);
                    if (jsonResponse != null) {
                        AdaniPaymentOtpResponse response = Utils.parseResponse(jsonResponse, AdaniPaymentOtpResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            long statusCode = response.getStatusCode();
                            // Session failure codes force a logout
                            if (statusCode == 10006L || statusCode == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                // On success the response is kept in
                                // Globals.adaniPaymentOtpResponse and lastErrMsg stays empty. A
                                // false status uses the server's message, and a missing data
                                // object or unparsable body uses the response_null string.
                                if (response.isStatus()) {
                                    if (response.getData() != null) {

                                        Globals.adaniPaymentOtpResponse = response;

                                        Utils.logD("response :" + response);

                                        AdaniPaymentOtpResponseModel responseData = response.getData();
                                        if (responseData != null) {
                                            Utils.logD("response data :" + responseData);
                                        } else {
                                            Globals.lastErrMsg = "No data";
                                        }
                                    } else
                                        Globals.lastErrMsg = getString(R.string.response_null);
                                } else
                                    Globals.lastErrMsg = response.getMessage();
                            }
                        } else
                            Globals.lastErrMsg = getString(R.string.response_null);
                    }
                }
            } catch (Exception e) {
                // A message set before the exception is kept; an empty one is replaced by the
                // exception's text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        protected void onPostExecute(String string1) {
            // showErrorDialog returns true only when no error was recorded. On an error it has
            // already dismissed the progress dialog and shown the alert, so navigation is skipped
            // and the user stays on the form.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(string1);
        }

    }

    /**
     * Returns true when lastErrMsg is null or empty. Otherwise it shows a non-cancelable error
     * dialog and returns false. The dialog's last argument is true only after a session failure
     * code. The method also clears lastErrMsg and isLogout so the same error is not shown again.
     */
    private boolean showErrorDialog() {
        boolean returnVal = true;
        if (Globals.lastErrMsg != null) {
            if (Globals.lastErrMsg.length() > 0) {
                if (isLogout) {
                    isLogout = false;
                    errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
                } else {
                    errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
                }
                errDlg.setTitle(getString(R.string.alert_dialog_title));
                errDlg.setCancelable(false);
                Globals.lastErrMsg = "";
                Utils.dismissProgressDialog();
                errDlg.show();
                returnVal = false;
            }
        }
        return returnVal;
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_pay){

                String name = nameEt.getText().toString().trim();
                String number = numEt.getText().toString().trim();
                String amount = amountEt.getText().toString().trim();

                if (Utils.isValidString(name)) {
                    // Name, number and amount are checked in that order, and only the first
                    // failure is reported. The number check is on length only: exactly 10
                    // characters after trimming.
                    if (Utils.isValidString(number) && number.length() == 10) {
                        // Only the exact strings 0 and . are rejected, so inputs such as 00 or 0.0
                        // pass this check.
                        if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0") && !amount.equalsIgnoreCase(".")) {
                            String msg = "Are you sure you want to proceed";
                            showPopup(msg);
                        } else
                            Utils.showSimpleAlert(AdaniDetailsScreen.this, getString(R.string.valid_amount));
                    } else
                        Utils.showSimpleAlert(AdaniDetailsScreen.this, getString(R.string.valid_mobile));
                } else
                    Utils.showSimpleAlert(AdaniDetailsScreen.this, getString(R.string.valid_name));


            }
        }
    };

    /**
     * The isFinishing check keeps the dialog from being shown on an activity that is closing, and
     * any exception from showing it is logged rather than thrown.
     */
    private void showPopup(String msg) {
        try {
            if (!isFinishing()) {
                CustomPopUp customPopUp = new CustomPopUp(msg);
                customPopUp.show();
                customPopUp.setCancelable(false);
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    /**
     * Confirmation dialog. As an inner class it reads the activity's input fields and starts
     * QrPostTask directly.
     */
    public class CustomPopUp extends Dialog {
        private String msg;

        private TextView messageTv;
        private Button yesBtn, okBtn, noBtn;

        public CustomPopUp(String msg) {
            super(AdaniDetailsScreen.this, R.style.CustomAlertDialog);
            this.msg = msg;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);
            messageTv = findViewById(R.id.tv_message);
            messageTv.setText("Are you sure you want to proceed?");
            yesBtn = findViewById(R.id.btn_yes);
            // Dismisses first, then builds the request from the current trimmed field values, the
            // bill id from Globals and the intent coordinates, so any edits made after validation
            // are what get sent.
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                    try {
                        AdaniGasPaymentRequestData adaniGasPaymentRequestData = new AdaniGasPaymentRequestData();
                        adaniGasPaymentRequestData.setAmount(amountEt.getText().toString().trim());
                        adaniGasPaymentRequestData.setDepositorMobileNumber(numEt.getText().toString().trim());
                        adaniGasPaymentRequestData.setDepositorName(nameEt.getText().toString().trim());
                        adaniGasPaymentRequestData.setFpPkId(Globals.adaniGasBillDetailsResponse.getFpPkId());
                        adaniGasPaymentRequestData.setLatitude(latitude);
                        adaniGasPaymentRequestData.setLongitude(longitude);

                        // A new task instance is created on each press because an AsyncTask can be
                        // executed only once.
                        new QrPostTask().execute(new AdaniGasPaymentRequestData[]{adaniGasPaymentRequestData});

                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            });
            noBtn = findViewById(R.id.btn_no);
            // No only closes the dialog and leaves the form as entered.
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });


        }

    }

}
