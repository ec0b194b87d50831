/*
 * Collects a note count for each of six face values, keeps a running rupee total as the agent
 * types, and initiates the drop only when that total equals the amount on the demand in
 * Globals.tataAgentResponse. onCreate reads the demand and intent extras and attaches one shared
 * TextWatcher to every count field. The Collect button runs collect(), which builds a
 * TataInitPaymentReqModel and hands it to InitTask. InitTask posts the request off the main thread
 * and reports any failure through Globals.lastErrMsg, which showErrorDialog() consumes. With no
 * error, the same request object goes on to CmsTataOtpScreen and this screen closes.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.TataInitPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.GenericQrDenominations;
import com.selbetix.ubercms_bc_sdk.data.TataCapDemandResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

/**
 * Tata Capital agent (batch) drop, after CmsTataCapitalNewScreen fetched the batch demand into
 * Globals.tataAgentResponse. The agent counts the notes; the count must match the amount due.
 * The drop is initiated with its denominations and CmsTataOtpScreen confirms it with the OTP,
 * taking over this screen's result.
 */
public class CmsTataDenominationsScreen extends BaseActivity {

    /**
     * Face values in the same order as countEts, so index i of one pairs with index i of the
     * other: count(0) is the number of 500 notes and count(5) the number of 10 notes.
     */
    private static final int[] NOTES = {500, 200, 100, 50, 20, 10};

    private Context context;
    private DataSource dataSource;
    private final Gson gson = new Gson();
    private TataCapDemandResponse demand;
    private String mobileNumber;
    private int superMerchantId;
    private EditText[] countEts;
    private TextView totalCountTv;
    /**
     * Rupee value of all counts, recomputed on every edit by updateTotal(); collect() trusts this
     * field instead of summing again.
     */
    private int total;
    /**
     * Set on the background thread when the reply carries a logout status code, and read once by
     * showErrorDialog(), which resets it.
     */
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;
    /**
     * Kept as a field so onPostExecute can forward to the OTP screen the exact request that was
     * posted.
     */
    private TataInitPaymentReqModel paymentReqModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_tata_denominations_screen);
        context = this;
        dataSource = new DataSource(context);
        demand = Globals.tataAgentResponse;
        // Without a fetched demand there is no amount to match against, so the screen closes
        // before any view is filled in.
        if (demand == null) {
            finish();
            return;
        }
        Intent intent = getIntent();
        mobileNumber = intent.getStringExtra("MOBILE_NUMBER");
        // Integer.parseInt throws NumberFormatException for a null or non-numeric extra, so a
        // missing SUPER_MERCHANTID falls back to the corporate picked at login.
        try {
            superMerchantId = Integer.parseInt(intent.getStringExtra("SUPER_MERCHANTID"));
        } catch (NumberFormatException e) {
            superMerchantId = Globals.selectedCorporate;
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
        ((TextView) findViewById(R.id.tv_agent_name)).setText(demand.getAgentName());
        ((TextView) findViewById(R.id.tv_batch_id)).setText(intent.getStringExtra("BATCH_ID"));
        ((TextView) findViewById(R.id.tv_total_amount)).setText(Utils.getFormattedPrice(demand.getTotalAmount(), "#,##,##,##0"));
        // Field order must match NOTES: et_fivehundred pairs with 500 and et_ten with 10.
        countEts = new EditText[]{
                findViewById(R.id.et_fivehundred), findViewById(R.id.et_twohundred), findViewById(R.id.et_hundred),
                findViewById(R.id.et_fifty), findViewById(R.id.et_twenty), findViewById(R.id.et_ten)};
        for (EditText et : countEts) {
            et.addTextChangedListener(countWatcher);
        }
        totalCountTv = findViewById(R.id.tv_total_count);
        findViewById(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collect();
            }
        });
        // Shows the starting total before the first edit.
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
            // Any change in any count field recomputes the whole total, so the watcher does not
            // need to know which field fired.
            updateTotal();
        }
    };

    /**
     * Reads the count for one index of NOTES; blank text, or text Integer.parseInt rejects (such
     * as too many digits for an int), counts as 0 instead of failing.
     */
    private int count(int index) {
        String text = countEts[index].getText().toString().trim();
        try {
            return Utils.isValidString(text) ? Integer.parseInt(text) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Example: 3 notes of 500 and 2 notes of 20 give 3*500 + 2*20 = 1540, which is shown formatted
     * in totalCountTv.
     */
    private void updateTotal() {
        total = 0;
        for (int i = 0; i < NOTES.length; i++) {
            total += NOTES[i] * count(i);
        }
        totalCountTv.setText(Utils.getFormattedPrice2(total));
    }

    private void collect() {
        // The counted cash must equal the demand exactly, and a zero total is always rejected. For
        // a demand of 1540, counts totalling 1530 or 1550 stop here with the amount_match alert.
        if (total <= 0 || total != demand.getTotalAmount()) {
            Utils.showSimpleAlert(this, getString(R.string.amount_match));
            return;
        }
        GenericQrDenominations denominations = new GenericQrDenominations();
        // The counts are read again from the fields, so they agree with the total last computed by
        // updateTotal().
        denominations.setDenominations500(count(0));
        denominations.setDenominations200(count(1));
        denominations.setDenominations100(count(2));
        denominations.setDenominations50(count(3));
        denominations.setDenominations20(count(4));
        denominations.setDenominations10(count(5));
        denominations.setTotalAmount(total);

        paymentReqModel = new TataInitPaymentReqModel();
        paymentReqModel.setFingpayTxnId(demand.getFingpayTxnId());
        // The BC login id is the value LoginScreen stored under USERNAME_PREF after a successful
        // login.
        paymentReqModel.setBcLoginId(dataSource.shardPreferences.getValue(DataSource.USERNAME_PREF));
        paymentReqModel.setMobileNumber(mobileNumber);
        paymentReqModel.setDropAmount((double) total);
        paymentReqModel.setCorporateSuperMerchantId(superMerchantId);
        paymentReqModel.setGenericQrDenominations(denominations);
        new InitTask().execute(paymentReqModel);
    }

    /** Initiates the drop; the backend then sends the OTP. */
    class InitTask extends AsyncTask<TataInitPaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Any progress dialog still showing is closed, and the shared error slot is emptied,
            // so a message from an earlier call cannot be taken as this call's failure.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(TataInitPaymentReqModel... params) {
            try {
                // When postData returns null nothing is set here, so the outcome rests on whether
                // lastErrMsg was already filled; if it stays empty, the flow moves on to the OTP
                // screen.
                InputStream is = HttpRequest.postData(FingPayUtils.getTataCapitalInitPaymentUrl(), gson.toJson(params[0]), context);
                if (is != null) {
                    GeneralResponse response = Utils.parseResponse(is, GeneralResponse.class);
                    if (response == null) {
                        // The generic message is used only when no more specific message is
                        // already present.
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else if (response.getStatusCode() == 10006L || response.getStatusCode() == 10018L) {
                        isLogout = true;
                        Globals.lastErrMsg = response.getMessage();
                    } else if (!response.isStatus()) {
                        Globals.lastErrMsg = response.getMessage();
                    }
                }
            } catch (Exception e) {
                // An exception's text is used only when no message was recorded earlier in this
                // call.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // showErrorDialog returns true only when no message is pending, so the OTP screen
            // opens only on success.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Intent intent = new Intent(context, CmsTataOtpScreen.class);
                // FLAG_ACTIVITY_FORWARD_RESULT makes the OTP screen answer whichever activity
                // started this one for a result, because this screen finishes straight away.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtra("MOBILE", mobileNumber);
                // Read back with getSerializableExtra on the OTP screen, which adds the OTP to
                // this same request and posts it again.
                intent.putExtra("postmodel", paymentReqModel);
                startActivity(intent);
                finish();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Shows a pending lastErrMsg in a non-cancelable dialog and clears both it and isLogout, so
     * each message appears once; returns true when there was nothing to show.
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
