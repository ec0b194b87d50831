/*
 * The agent types a count for each note value, and every edit recomputes the cash total. Next
 * checks the customer id and total, then posts a bill-fetch request through BillTask. BillTask's
 * background step records either the parsed bill or an error message in Globals. Its completion
 * step either shows the error in a dialog or forwards to AdaniDetailsScreen and finishes. The
 * screen and its task communicate only through the total field, isLogout and Globals.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniBillFetchReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.AdaniGasBillDetailsResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * Adani Gas collection by an agent (after AdaniIcIcIAgentNewFlow): the agent counts the notes
 * received and enters the consumer's customer id. The bill is fetched into
 * Globals.adaniGasBillDetailsResponse and AdaniDetailsScreen opens with the counted total as its
 * (locked) AMOUNT, taking over this screen's result.
 */
public class AdaniDenominationsScreen extends BaseActivity {

    /**
     * Note values in rupees, matched by index to countEts, so both arrays must keep the same
     * order: 500, 200, 100, 50, 20, 10.
     */
    private static final int[] NOTES = {500, 200, 100, 50, 20, 10};

    private Context context;
    private final Gson gson = new Gson();
    private double latitude;
    private double longitude;
    private String employeeId;
    private String mobileNumber;
    private EditText customerIdEt;
    private EditText[] countEts;
    private TextView totalTv;
    /**
     * The current note sum, which only updateTotal rewrites; next sends it and onPostExecute
     * forwards it.
     */
    private int total;
    /**
     * Set by BillTask when the server signals a logout, and consumed and reset by showErrorDialog.
     */
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adani_denominations_screen);
        context = this;

        Intent intent = getIntent();
        // Missing coordinates arrive as 0.0 and are sent with the request unchanged.
        latitude = intent.getDoubleExtra("LATITUDE", 0.0);
        longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        employeeId = intent.getStringExtra("EMPLOYEED_ID");
        mobileNumber = intent.getStringExtra("MOBILE_NUMBER");

        ((TextView) findViewById(R.id.tv_screen_name)).setText("Adani");
        TextView versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        String employeeName = intent.getStringExtra("employeeName");
        if (Utils.isValidString(employeeName)) {
            ((TextView) findViewById(R.id.tv_employee_name)).setText(employeeName);
        }
        customerIdEt = findViewById(R.id.et_customer_id);
        // Each edit text sits at the same index as its value in NOTES.
        countEts = new EditText[]{
                findViewById(R.id.et_fivehundred), findViewById(R.id.et_twohundred), findViewById(R.id.et_hundred),
                findViewById(R.id.et_fifty), findViewById(R.id.et_twenty), findViewById(R.id.et_ten)};
        for (EditText et : countEts) {
            et.addTextChangedListener(countWatcher);
        }
        totalTv = findViewById(R.id.tv_total_amount);
        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next();
            }
        });
        // Runs once so the total shows 0 before any count is typed.
        updateTotal();
    }

    private final TextWatcher countWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateTotal();
        }
    };

    /** Sum of note value times count; an empty or unreadable count counts as 0. */
    private void updateTotal() {
        // Rebuilt from scratch on every edit rather than adjusted, so a cleared field simply drops
        // out.
        total = 0;
        for (int i = 0; i < NOTES.length; i++) {
            String text = countEts[i].getText().toString().trim();
            try {
                // For example, counts of 2 for the 500 note and 3 for the 100 note give 1000 + 300
                // = 1300. A count that parseInt cannot read throws before the addition, so it adds
                // nothing.
                total += NOTES[i] * (Utils.isValidString(text) ? Integer.parseInt(text) : 0);
            } catch (NumberFormatException ignored) {
                // A count that is not a number adds nothing.
            }
        }
        totalTv.setText(Utils.getFormattedPrice2(total));
    }

    /**
     * Checks the customer id first and the total second, so only one alert shows per tap.
     */
    private void next() {
        String customerId = customerIdEt.getText().toString().trim();
        if (!Utils.isValidString(customerId)) {
            Utils.showSimpleAlert(this, "Please enter valid customer id");
        } else if (total <= 0) {
            Utils.showSimpleAlert(this, getString(R.string.valid_amount));
        } else {
            Utils.dismissKeyboard(customerIdEt);
            AdaniBillFetchReqModel request = new AdaniBillFetchReqModel();
            request.setCustomerId(customerId);
            request.setEmployeeId(employeeId);
            request.setMobileNumber(mobileNumber);
            // The amount is sent as the integer total turned into a string, such as "1300".
            request.setAmount(String.valueOf(total));
            request.setLatitude(latitude);
            request.setLongitude(longitude);
            new BillTask().execute(request);
        }
    }

    /** Fetches the customer's bill into Globals.adaniGasBillDetailsResponse. */
    class BillTask extends AsyncTask<AdaniBillFetchReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Clears any open progress dialog before showing a new one, so a repeated tap does not
            // stack dialogs.
            Utils.dismissProgressDialog();
            // Clears the stale error and bill first, so the result of an earlier fetch cannot be
            // read as this one's.
            Globals.lastErrMsg = "";
            Globals.adaniGasBillDetailsResponse = null;
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(AdaniBillFetchReqModel... params) {
            try {
                // Every error branch below fills Globals.lastErrMsg only when it is still empty,
                // so the first message recorded is the one shown.
                InputStream is = HttpRequest.postData(FingPayUtils.getAdaniBillDetailsUrl(), gson.toJson(params[0]), context);
                if (is != null) {
                    GeneralResponse response = Utils.parseResponse(is, GeneralResponse.class);
                    if (response == null) {
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else if (response.getStatusCode() == 10006L) {
                        isLogout = true;
                        Globals.lastErrMsg = response.getMessage();
                    } else if (response.isStatus() && response.getData() != null) {
                        // Re-serializes the untyped data object and parses it again, converting it
                        // into the typed bill model.
                        Globals.adaniGasBillDetailsResponse = gson.fromJson(gson.toJson(response.getData()), AdaniGasBillDetailsResponse.class);
                    } else {
                        // A success status with no data still counts as an error, so the next
                        // screen never opens without a bill.
                        Globals.lastErrMsg = response.isStatus() ? "No data" : response.getMessage();
                    }
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            // The result is unused; the outcome travels through Globals and isLogout.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Goes on only when showErrorDialog finds no pending message.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Intent intent = new Intent(context, AdaniDetailsScreen.class);
                // Because this screen finishes right away, the result that AdaniDetailsScreen sets
                // goes back to whichever activity started this screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                // The counted cash total, not an amount taken from the fetched bill.
                intent.putExtra("AMOUNT", String.valueOf(total));
                intent.putExtra("LATITUDE", latitude);
                intent.putExtra("LONGITUDE", longitude);
                startActivity(intent);
                finish();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns false after showing and clearing a pending message, and returns true when there is
     * none.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, isLogout);
            // Reset at once, so a later ordinary error does not also trigger a logout.
            isLogout = false;
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared so the same message is not shown again on the next call.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }
}
