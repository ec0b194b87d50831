/*
 * Reads the group's demands from Globals.fetchList and lists each customer's amount along with
 * their sum. It asks for the depositor's mobile number. collect then builds two requests that
 * share one date, amount and mobile number. The device-data model is kept aside, and the drop
 * request is posted by PaymentInitTask. On success the task stores the reply, the transaction id
 * and the kept model in Globals. The screen then forwards to CmsOtpScreen and finishes; on failure
 * it shows an error dialog.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentDropReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Svatantra group (customer) drop, after CmsSvatantraNewScreen found the group: lists the group's
 * demands from Globals.fetchList and drops their total for the depositor's mobile number. The
 * drop is initiated like an agent drop (one demand line per customer); CmsOtpScreen then
 * confirms it as a customer payment and takes over this screen's result.
 */
public class CmsSvatantraCustNewScreen extends BaseActivity {

    private Context context;
    private DataSource dataSource;
    private final Gson gson = new Gson();
    private double latitude;
    private double longitude;
    /**
     * The same list object as Globals.fetchList. Both requests below read from it, so it must stay
     * unchanged until the task ends.
     */
    private List<SvatantraDemandFetchResponseModel> demands;
    /**
     * Sum of every demand's totalDemandAmount, used as both the drop amount and the request
     * amount.
     */
    private double total;
    private EditText mobileEt;
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;
    /**
     * Built in collect, and published to Globals only when the initiation succeeds.
     */
    private SvatantraPaymentRequestFromDeviceDataModel deviceDataModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_svatantra_cust_new_screen);
        context = this;
        dataSource = new DataSource(context);
        demands = Globals.fetchList;
        // Finishing before the lookups below avoids calling get(0) on an empty list.
        if (demands == null || demands.isEmpty()) {
            Utils.showToast(context, "No data");
            finish();
            return;
        }
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("LATITUDE", 0.0);
        longitude = intent.getDoubleExtra("LONGITUDE", 0.0);

        ((TextView) findViewById(R.id.tv_screen_name)).setText(getString(R.string.svatantra));
        TextView versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        ((TextView) findViewById(R.id.tv_grp_name)).setText(demands.get(0).getBranchName());

        List<String> rows = new ArrayList<>();
        total = 0;
        // For example, demands of 1200 and 800 give a total of 2000 and two rows, one per
        // customer.
        for (SvatantraDemandFetchResponseModel demand : demands) {
            total += demand.getTotalDemandAmount();
            rows.add(demand.getCustomerName() + "  " + getString(R.string.Rs) + " "
                    + Utils.getFormattedPrice(demand.getTotalDemandAmount(), "#,##,##,##0"));
        }
        ListView customersLv = findViewById(R.id.lv_customers);
        customersLv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        ((TextView) findViewById(R.id.tv_total_amount)).setText(Utils.getFormattedPrice(total, "#,##,##,##0"));
        mobileEt = findViewById(R.id.et_mobile);
        findViewById(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collect();
            }
        });
    }

    private void collect() {
        String mobile = mobileEt.getText().toString().trim();
        // Needs exactly 10 characters; the characters themselves are not checked.
        if (!Utils.isValidString(mobile) || mobile.length() != 10) {
            Utils.showSimpleAlert(this, getString(R.string.valid_mobile));
            return;
        }
        Utils.dismissKeyboard(mobileEt);
        // One timestamp is shared by both requests, so they carry the same date.
        String date = Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
        String bcLoginId = dataSource.shardPreferences.getValue(DataSource.USERNAME_PREF);

        deviceDataModel = new SvatantraPaymentRequestFromDeviceDataModel();
        deviceDataModel.setMobileNumber(mobile);
        deviceDataModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
        // Flag 1 marks this as a customer drop in the device data.
        deviceDataModel.setCutsomerDropFlag(1);
        deviceDataModel.setDate(date);
        deviceDataModel.setBcLatitude(latitude);
        deviceDataModel.setBcLongitude(longitude);
        deviceDataModel.setBcLoginId(bcLoginId);
        deviceDataModel.setDropAmount(total);
        // Passes the whole demand list as it stands, not a copy.
        deviceDataModel.setRequestedCustomersData(demands);

        SvatantraAgentDropReqModel dropReq = new SvatantraAgentDropReqModel();
        dropReq.setAmount(total);
        dropReq.setMobileNumber(mobile);
        dropReq.setBcLatitude(latitude);
        dropReq.setBcLongitude(longitude);
        dropReq.setBcLoginId(bcLoginId);
        dropReq.setCorporateSuperMerchantId(Globals.selectedCorporate);
        dropReq.setDate(date);
        // Each demand becomes one line paid in full, so the line amounts add up to the request
        // amount.
        List<SvatantraDemandData> lines = new ArrayList<>();
        for (SvatantraDemandFetchResponseModel demand : demands) {
            SvatantraDemandData line = new SvatantraDemandData();
            line.setPrimaryId(demand.getPrimaryId());
            line.setUserName(demand.getCustomerName());
            line.setTotalDemandAmount(demand.getTotalDemandAmount());
            line.setPaidAmount(demand.getTotalDemandAmount());
            lines.add(line);
        }
        dropReq.setCustomerLoanDataList(lines);
        // The device-data model is already set, so the task can store it in Globals once the reply
        // succeeds.
        new PaymentInitTask().execute(dropReq);
    }

    /** Initiates the drop; the reply's transaction id is confirmed by the OTP screen. */
    class PaymentInitTask extends AsyncTask<SvatantraAgentDropReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            // Clears any stale error so that only this request's outcome decides the next step.
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SvatantraAgentDropReqModel... params) {
            try {
                InputStream is = HttpRequest.postData(FingPayUtils.getSvatantraAgentPaymentInitUrl(), gson.toJson(params[0]), context);
                if (is != null) {
                    SvatantraAgentPaymentResponse response = Utils.parseResponse(is, SvatantraAgentPaymentResponse.class);
                    if (response == null) {
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else if (response.getStatusCode() == 10006) {
                        isLogout = true;
                        Globals.lastErrMsg = response.getMessage();
                    } else if (response.isStatus() && response.getData() != null) {
                        // All three values are set together and only on success, so the next
                        // screen gets the reply, its transaction id and the matching device data
                        // as a set.
                        Globals.svatantraInitiateResnewModel = response;
                        Globals.fingpayTransactionId = response.getData().getFingpayTransactionId();
                        Globals.svatantraPaymentRequestFromDeviceDataModel = deviceDataModel;
                    } else {
                        // A success status with no data is still shown as an error, and the OTP
                        // screen does not open.
                        Globals.lastErrMsg = response.isStatus() ? "No data" : response.getMessage();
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
                Intent intent = new Intent(context, CmsOtpScreen.class);
                // This screen finishes, so CmsOtpScreen's result goes straight back to this
                // screen's caller.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                intent.putExtra("LATITUDE", latitude);
                intent.putExtra("LONGITUDE", longitude);
                // Marks the flow as a customer drop for CmsOtpScreen.
                intent.putExtra("IS_CUSTOMER", true);
                startActivity(intent);
                finish();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Shows any pending message once, clears it and resets isLogout, and returns false; with no
     * message it returns true.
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
