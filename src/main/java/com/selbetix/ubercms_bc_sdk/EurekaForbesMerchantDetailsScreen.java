/*
 * Lists the employee's demands as a multiple-choice list and posts the sum of the ticked amounts
 * as one collection. It keeps each row's tick and amount in two global lists indexed like the
 * demands. onCreate checks that the demands and both lists exist, reads location, employee id and
 * super merchant id from the extras, and restores each row's tick from Globals.checkBoxList. A row
 * click writes its new tick and rounded amount into the global lists and redraws the total.
 * collect() checks the total and a 10-character mobile, then PaymentTask posts the request and
 * either stores the reply or leaves a message for showErrorDialog().
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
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
 * Eureka Forbes collection from an employee, after CmsEurekaForbesAgentScreen fetched the
 * employee's demands into Globals.eurekaDemandFetchResponseData. The agent ticks the demands paid
 * (Globals.checkBoxList and Globals.totalAmountList follow the rows) and collects their total;
 * the reply goes to Globals.paymentResponse and CmsSuccessScreen takes over this screen's result.
 */
public class EurekaForbesMerchantDetailsScreen extends BaseActivity {

    private Context context;
    private DataSource dataSource;
    private final Gson gson = new Gson();
    /**
     * Read from the LATITUDE and LONGITUDE extras, 0.0 when absent, and sent with the collection.
     */
    private double latitude;
    private double longitude;
    /**
     * Read from the EMPLOYEED_ID extra and sent as the agency code.
     */
    private String employeeId;
    private int superMerchantId;
    private List<EurekaDemandFetchResponseData> demands;
    private TextView totalTv;
    private EditText mobileEt;
    private boolean isLogout = false;
    private CustomDialogRnfi errDlg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eureka_forbes_merchant_details_screen);
        context = this;
        dataSource = new DataSource(context);
        demands = Globals.eurekaDemandFetchResponseData;
        // All three globals must be present, and the loop below indexes Globals.checkBoxList by
        // demand position, so both lists need at least as many entries as there are demands.
        if (demands == null || demands.isEmpty() || Globals.checkBoxList == null || Globals.totalAmountList == null) {
            Utils.showToast(context, "No data");
            finish();
            return;
        }
        Intent intent = getIntent();
        latitude = intent.getDoubleExtra("LATITUDE", 0.0);
        longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
        employeeId = intent.getStringExtra("EMPLOYEED_ID");
        // Integer.parseInt throws NumberFormatException for a null or non-numeric extra, so the
        // corporate picked at login is used instead.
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
        ((TextView) findViewById(R.id.tv_employee_id)).setText(employeeId);
        mobileEt = findViewById(R.id.et_mobile);
        // A mobile passed in only prefills the field; the agent may change it before collecting.
        String mobile = intent.getStringExtra("MOBILE_NUMBER");
        if (Utils.isValidString(mobile)) {
            mobileEt.setText(mobile);
        }
        totalTv = findViewById(R.id.tv_total_amount);

        List<String> rows = new ArrayList<>();
        for (EurekaDemandFetchResponseData demand : demands) {
            rows.add(demand.getInvoiceNumber() + "  " + getString(R.string.Rs) + " "
                    + Utils.getFormattedPrice(demand.getAmount(), "#,##,##,##0"));
        }
        final ListView demandsLv = findViewById(R.id.lv_demands);
        demandsLv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        demandsLv.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_multiple_choice, rows));
        // Ticks are taken from Globals.checkBoxList, so a new instance of this screen shows the
        // ticks last recorded there.
        for (int i = 0; i < demands.size(); i++) {
            demandsLv.setItemChecked(i, Globals.checkBoxList.get(i));
        }
        demandsLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The ListView has already toggled the row when the click arrives, so
                // isItemChecked returns the new state.
                boolean checked = demandsLv.isItemChecked(position);
                Globals.checkBoxList.set(position, checked);
                // A ticked row contributes its amount rounded to whole rupees and an unticked row
                // contributes 0; for example, 1249.5 becomes 1250 and 1249.4 becomes 1249.
                Globals.totalAmountList.set(position, checked ? (int) Math.round(demands.get(position).getAmount()) : 0);
                showTotal();
            }
        });
        findViewById(R.id.btn_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collect();
            }
        });
        showTotal();
    }

    /**
     * Sums every entry of Globals.totalAmountList; unticked rows hold 0, so the result is the sum
     * of the ticked amounts, and it is 0 when nothing is ticked.
     */
    private int total() {
        int total = 0;
        for (Integer amount : Globals.totalAmountList) {
            total += amount;
        }
        return total;
    }

    private void showTotal() {
        totalTv.setText(Utils.getFormattedPrice(total(), "#,##,##,##0"));
    }

    private void collect() {
        int total = total();
        String mobile = mobileEt.getText().toString().trim();
        // The checks run in order, so with nothing ticked the amount alert appears even when the
        // mobile is also wrong.
        if (total <= 0) {
            Utils.showSimpleAlert(this, getString(R.string.valid_amount));
        } else if (!Utils.isValidString(mobile) || mobile.length() != 10) {
            Utils.showSimpleAlert(this, getString(R.string.valid_mobile));
        } else {
            Utils.dismissKeyboard(mobileEt);
            PaymentReqModel request = new PaymentReqModel();
            request.setAmount((double) total);
            request.setMobileNumber(mobile);
            request.setAgencyCode(employeeId);
            request.setBcLoginId(dataSource.shardPreferences.getValue(DataSource.USERNAME_PREF));
            request.setBcLatitude(latitude);
            request.setBcLongitude(longitude);
            request.setCorporateSuperMerchantId(superMerchantId);
            // The device's local time at the moment of collecting, as day-month-year and 24-hour
            // time.
            request.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
            new PaymentTask().execute(request);
        }
    }

    /** Posts the collection; the reply is kept in Globals.paymentResponse. */
    class PaymentTask extends AsyncTask<PaymentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(PaymentReqModel... params) {
            try {
                InputStream is = HttpRequest.postData(FingPayUtils.getEurekaForbesPaymentUrl(), gson.toJson(params[0]), context);
                if (is != null) {
                    PaymentResponse response = Utils.parseResponse(is, PaymentResponse.class);
                    if (response == null) {
                        if (!Utils.isValidString(Globals.lastErrMsg)) {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    } else if (response.getStatusCode() == 10006L) {
                        isLogout = true;
                        Globals.lastErrMsg = response.getMessage();
                    } else if (response.isStatus()) {
                        Globals.paymentResponse = response;
                    } else {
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
            // The success screen opens only when no message is pending. With FORWARD_RESULT it
            // answers this screen's caller, and this screen finishes at once.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Intent intent = new Intent(context, CmsSuccessScreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Shows a pending lastErrMsg once, with the logout flag if set, clears both and returns false;
     * returns true when nothing is pending.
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
