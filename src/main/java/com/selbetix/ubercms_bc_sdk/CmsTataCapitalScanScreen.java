/*
 * Runs a QR scan and turns the scanned text into a server lookup whose result is handed to
 * CmsTataCapitalScreen. Tapping the scan button starts the scanner. onActivityResult builds a
 * QrRequestModel from the scan, the location and IMEI extras and the stored login id, then runs
 * AmountTask. The task posts the model as JSON and leaves its outcome in the responseModel field
 * or in the shared Globals.lastErrMsg. When it finishes, showErrorDialog either shows that message
 * or lets goNext open the next screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalQrResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.QrRequestModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class CmsTataCapitalScanScreen extends BaseActivity {

    private Context context;
    private boolean isLogout;
    private boolean goBack = false;
    private Gson gson = new Gson();
    /**
     * Filled from the launching intent and set to 0.0 when the extra is missing, so the request
     * then carries a zero coordinate rather than null.
     */
    private Double latitude;
    private Double longitude;
    private String imei;
    private int superMerchantID;
    /**
     * Only set up by showErrorDialog; its fourth argument is true only when the response asked for
     * a logout.
     */
    private CustomDialogRnfi errDlg;
    private Button scanBtn;
    private DataSource dataSource;
    /**
     * Written by AmountTask.doInBackground on a worker thread and read by goNext on the UI thread
     * after onPostExecute runs.
     */
    TataCapitalQrResponseModel responseModel;
    private TextView screenTv, versionTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_scan_screen);

        EdgeToEdge.enable(this);
        // Pads the root view by the system bar insets; while the keyboard is open its height
        // replaces the bottom padding, so a 48px navigation bar with a 300px keyboard gives a
        // bottom padding of 300.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets keyboard = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (keyboard.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), keyboard.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat statusBar = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (statusBar != null) {
            statusBar.setAppearanceLightStatusBars(true);
            statusBar.setAppearanceLightNavigationBars(true);
        }
        context = this;
        dataSource = new DataSource(context);

        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE", 0.0d);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0d);
            imei = intent.getStringExtra("IMEI");
            superMerchantID = intent.getIntExtra("SUPER_MERCHANTID", -1);
        }
        screenTv = findViewById(R.id.tv_screen_name);
        // Screen title depends on the selected corporate (super merchant) id
        if (Globals.selectedCorporate == 1099) {
            screenTv.setText("Tata Capital");
        } else if (Globals.selectedCorporate == 1108) {
            screenTv.setText("Leyan Global");
        } else if (Globals.selectedCorporate == 1117) {
            screenTv.setText("NIF");
        } else if (Globals.selectedCorporate == 1131) {
            screenTv.setText(getString(R.string.rnvp_tch));
        } else {
            screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
        }
        versionTv = findViewById(R.id.tv_version);
        String appVersion = Utils.getVersion(context);
        if (Utils.isValidString(appVersion)) {
            versionTv.setText("Version : " + appVersion);
        }
        scanBtn = findViewById(R.id.btn_scan_qr);
        scanBtn.setOnClickListener(listener);

    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_scan_qr) {
                // Any failure to launch the scanner is only printed, so the user sees no message
                // and the screen stays as it was.
                try {
                    IntentIntegrator integrator = new IntentIntegrator(CmsTataCapitalScanScreen.this);
                    integrator.addExtra("SAVE_HISTORY", false);
                    integrator.initiateScan();
                } catch (Throwable e1) {
                    e1.printStackTrace();
                }
            }
        }
    };

    /**
     * Returns true when there is no pending error message, which is the signal to move on.
     * Otherwise it shows the message in a non-cancelable dialog and returns false. The message is
     * cleared before showing so the same error is not shown twice.
     */
    private boolean showErrorDialog() {
        boolean result = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            // Closes the progress spinner opened by AmountTask.onPreExecute so it does not stay
            // over the dialog.
            Utils.dismissProgressDialog();
            errDlg.show();
            result = false;
        }
        return result;
    }

    private void goNext() {
        Intent i = new Intent(context, CmsTataCapitalScreen.class);
        // Passes any result expected by the activity that started this screen on to
        // CmsTataCapitalScreen. Calling finish afterwards keeps Back from returning to the scanner
        // screen.
        i.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        i.putExtra("RESP_MODEL", responseModel);
        startActivity(i);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_CANCELED) {
            goBack = false;
        }
        // Returns null when the result did not come from the scanner, so results from other
        // requests are ignored here.
        IntentResult scanningData = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanningData != null) {
            String resultContent = scanningData.getContents();
            // A cancelled scan or empty content sends no request.
            if (Utils.isValidString(resultContent)) {
                goBack = true;
                // Escape double quotes in the scanned content
                resultContent = resultContent.replaceAll("\"", "\\\\\"");
                Utils.logD("Scan Content : " + resultContent);
                QrRequestModel requestmodel = new QrRequestModel();
                requestmodel.setBcLatitude(latitude);
                requestmodel.setBcLongitude(longitude);
                // The login id and IMEI are only set when non-empty, so those fields stay unset
                // rather than blank.
                String loginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                if (Utils.isValidString(loginId)) {
                    requestmodel.setBcLoginId(loginId);
                }
                requestmodel.setScannedQr(resultContent);
                if (Utils.isValidString(imei)) {
                    requestmodel.setImei(imei);
                }
                new AmountTask().execute(requestmodel);
            }
        }
    }


    /**
     * Carries its outcome through the responseModel field and Globals.lastErrMsg instead of the
     * String result, which is always null.
     */
    class AmountTask extends AsyncTask<QrRequestModel, Object, String> {
        @Override
        protected void onPreExecute() {
            // Closes any existing spinner before opening a new one, so only one is shown.
            Utils.dismissProgressDialog();
            // Clears the previous error and logout flag so an earlier outcome cannot affect this
            // request.
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            isLogout = false;
        }

        @Override
        protected String doInBackground(QrRequestModel... postData) {
            try {
                String url = FingPayUtils.getTataCapitalScanUrl();
                String data = "";
                QrRequestModel model = postData[0];
                // If the URL is invalid or no model was passed, data stays empty and the
                // response_null message is set below.
                if (Utils.isValidString(url) && model != null) {
                    data = gson.toJson(model);
                }
                if (Utils.isValidString(data)) {
                    Utils.logD(data);
                    InputStream inputStream = HttpRequest.postData(url, data, context);
                    // A null stream sets no message, so onPostExecute goes on to goNext with
                    // whatever responseModel currently holds.
                    if (inputStream != null) {
                        TataCapitalQrResponse responseModel1 = Utils.parseResponse(inputStream, TataCapitalQrResponse.class);
                        if (responseModel1 != null) {
                            Utils.logD(responseModel1.toString());
                            long status = responseModel1.getStatusCode();
                            // These status codes mean the session has to be logged out
                            if (status == 10006L || status == 10018L) {
                                isLogout = true;
                                Globals.lastErrMsg = responseModel1.getMessage();
                            } else if (responseModel1.isStatus()) {
                                TataCapitalQrResponseModel responseModelData = responseModel1.getData();
                                if (responseModelData != null) {
                                    responseModel = responseModelData;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = responseModel1.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception ex) {
                // Keeps a message already set before the exception; otherwise the exception's text
                // becomes the error shown to the user.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = ex.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread; the next screen opens only when no error message is pending.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext();
            }
            super.onPostExecute(result);
        }
    }

}
