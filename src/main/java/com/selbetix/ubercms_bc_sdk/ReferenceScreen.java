/*
 * Lets the user look up a reference id and then confirm the payment for it, with the result handed
 * back to the app that launched this screen. The reference id comes from the launching intent or
 * is typed in. RefTask posts it, together with the location and merchant id, in the background and
 * stores the parsed model in Globals. If that model's denominations flag is 1, the screen moves on
 * to the denominations screen. Otherwise it shows the name, amount and reference id, and confirm
 * runs confirmationTask. On success, confirmationTask stores Globals.paymentResponse and opens the
 * success screen. Both tasks report failure only through the shared Globals.lastErrMsg, which they
 * clear before starting and showErrorDialog reads afterwards.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialog;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.ReferenceConfirmationReqModel;
import com.selbetix.ubercms_bc_sdk.data.ReferenceModel;
import com.selbetix.ubercms_bc_sdk.data.UberCmsValidateResponseModel;
import com.selbetix.ubercms_bc_sdk.data.ValidateResponse;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class ReferenceScreen extends BaseActivity {
    //widgets used in reference screen
    private ScrollView scrollView;
    private LinearLayout referencelayout;
    private Button nextBtn, confirmBtn;
    private LinearLayout detailslayout;
    private EditText refEt;
    private TextView nameTv, amountTv, refidTv, versionTv;

    //intialize Context and Gson
    private Context context;
    private Gson gson;
    private CustomDialog errDlg;
    private DataSource dataSource;
    //intialize variables
    private String merchantid,secretkey,mobileNumber,referenceId,txnId,name,amount,uniqueid,superMerchId,imei;
    /**
     * Location taken from the launching intent, 0.0 when the extra is absent. It is sent with each
     * lookup and passed on to the denominations screen.
     */
    private double latitude,longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reference_screen);
        EdgeToEdge.enable(this);
        // Pads the root view so content stays clear of the system bars. While the keyboard is up,
        // its bottom inset replaces the bar's bottom padding. For example, a 48px bar and an 800px
        // keyboard give a bottom padding of 800.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            final Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            final Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply padding for system bars
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // If keyboard is visible, adjust bottom padding
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Requests dark status and navigation bar icons to suit a light background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        // Kept so the listener and both AsyncTasks can reach the activity for dialogs, requests
        // and intents.
        context = this;
        gson = new Gson();
        dataSource= new DataSource(this);
        //initialize views
        versionTv=findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if(Utils.isValidString(version))
            versionTv.setText("Version : " + version);
        refEt=findViewById(R.id.et_refernceid);

        nextBtn=findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        confirmBtn=findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(listener);
        amountTv=findViewById(R.id.tv_amount);
        nameTv=findViewById(R.id.tv_name);
        refidTv=findViewById(R.id.tv_refid);
        detailslayout=findViewById(R.id.details_layout);
        referencelayout=findViewById(R.id.ref_lv);

        // The same extras are forwarded unchanged to the denominations screen in
        // RefTask.onPostExecute.
        Intent intent=getIntent();
        if (intent!=null){
            merchantid=intent.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:"+merchantid);
            imei=intent.getStringExtra("IMEI");
            latitude=intent.getDoubleExtra("LATITUDE",00.0d);
            longitude=intent.getDoubleExtra("LONGITUDE",00.0d);
            superMerchId=intent.getStringExtra("SUPER_MERCHANTID");
            referenceId=intent.getStringExtra("REFERENCE_ID");
        }

        // A reference id supplied by the caller is shown locked and dimmed, so only that id can be
        // looked up; otherwise the field is left editable.
        if (Utils.isValidString(referenceId))
        {
            refEt.setText(referenceId);
            refEt.setEnabled(false);
            refEt.setAlpha(0.5f);
        }
        else
        {
            refEt.setEnabled(true);
            refEt.setAlpha(1.0f);
        }
    }

    /**
     * onclick method
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_next) {
                // Trimming means input made only of spaces counts as empty and gets the alert
                // instead of a request.
                String refer = refEt.getText().toString().trim();
                if(Utils.isValidString(refer)){
                        ReferenceModel referenceModel = new ReferenceModel();
                        referenceModel.setReferenceId(refer);
                        referenceModel.setBcLatitude(latitude);
                        referenceModel.setBcLongitude(longitude);
                        referenceModel.setBcLoginId(merchantid);
                        new RefTask().execute(referenceModel);
                }
                    else {
                        Utils.showSimpleAlert(ReferenceScreen.this,"Please enter a valid Reference Id",false,true,
                    false,false,false);
                    }
            }
            else if (view.getId() == R.id.btn_confirm){
                // The confirm path depends on a lookup having succeeded first, because goNext
                // reads what RefTask stored in Globals.
                goNext();
            }
        }
    };


    /**
     * confirmation button Click response
     * call confirmation task method
     */
    private void goNext() {
        Utils.logD("go next");
        ReferenceConfirmationReqModel referenceModel = new ReferenceConfirmationReqModel();
        // Both ids come from the model RefTask saved in Globals after a successful lookup.
        referenceModel.setFingpayTransactionId(Globals.uberCmsValidateResponseModel.getFingPayTransactionId());
        referenceModel.setReferenceId(Globals.uberCmsValidateResponseModel.getReferenceId());
        new confirmationTask().execute(referenceModel);
    }

    /**
     * confirmation task for sending data to server
     * it is an asyncTask to execute a different thread
     */
    class confirmationTask extends AsyncTask<ReferenceConfirmationReqModel, Object, Object> {

        @Override
        protected void onPreExecute() {
            // Clears any earlier message so that only a failure from this request is shown
            // afterwards.
            Globals.lastErrMsg = "";
            try {
                // Dismissing before showing keeps a dialog from an earlier task from staying on
                // screen under the new one.
                Utils.dismissProgressDialog();
                //to trigger progress dialog
                Utils.showProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Object doInBackground(ReferenceConfirmationReqModel... params) {
            // Runs off the main thread and returns null. Its only outputs are
            // Globals.paymentResponse on success or Globals.lastErrMsg on failure, and
            // onPostExecute reads these.
            try {
                String uri = FingPayUtils.getDetailsUrl();
                ReferenceConfirmationReqModel data = params[0];

                // When the URL, the request body or the response stream is missing, a message is
                // set, so onPostExecute shows an error.
                if (Utils.isValidString(uri) && data != null) {
                    String requestStr = gson.toJson(data);
                    if (Utils.isValidString(requestStr)) {

                        InputStream inputStr = HttpRequest.postDataLogin(uri, requestStr, context,imei, superMerchId);
                        if (inputStr != null) {
                            PaymentResponse response = Utils.parseResponseLogin(inputStr,
                                    PaymentResponse.class, Utils.isGzipEnabled(context), context);
                            if (response != null) {
                                Utils.logD(response.toString());
                                // A response with a false status is a failure, and the server's
                                // own message becomes the error shown to the user.
                                if (response.isStatus()) {
                                    Globals.paymentResponse=response;
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                // An exception's text is used only when no message was set earlier, so a more
                // specific message is kept.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // showErrorDialog returns true only when there is no message. In that case the success
            // screen opens, and FLAG_ACTIVITY_FORWARD_RESULT sends its result straight back to
            // this screen's caller before this screen finishes.
            if (showErrorDialog()) {
                //go to success screen
                Intent intent = new Intent(context, Successscreen.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
            // Runs whether or not an error was shown, so the progress dialog never outlives the
            // request.
            Utils.dismissProgressDialog();
            super.onPostExecute(result);
        }
    }

    /**
     * Reference task for get server data
     */
    class RefTask extends AsyncTask<ReferenceModel, Object, Object> {

        @Override
        protected void onPreExecute() {
            Globals.lastErrMsg = "";
            try {
                Utils.dismissProgressDialog();
                //to trigger progress dialog
                Utils.showProgressDialog(context);
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
        }

        @Override
        protected Object doInBackground(ReferenceModel... params) {
            try {
                // Same request pattern as confirmationTask. A lookup succeeds only when the status
                // is true and data is non-null. A true status with null data falls to the else
                // branch and uses the server message as the error.
                String uri = FingPayUtils.getRefUrl();
                ReferenceModel data = params[0];

                if (Utils.isValidString(uri) && data != null) {
                    String requestStr = gson.toJson(data);
                    Utils.logD("data :"+requestStr.toString());
                    if (Utils.isValidString(requestStr)) {
                        InputStream inputStr = HttpRequest.postDataLogin(uri, requestStr, context,imei, superMerchId);
                        if (inputStr != null) {
                            ValidateResponse response = Utils.parseResponseLogin(inputStr,
                                    ValidateResponse.class, Utils.isGzipEnabled(context), context);
                            if (response != null) {
                                Utils.logD(response.toString());
                                if (response.isStatus() && response.getData()!=null) {
                                    UberCmsValidateResponseModel uberCmsValidateResponseModel = response.getData();
                                    if(uberCmsValidateResponseModel!=null)
                                    {
                                        Globals.uberCmsValidateResponseModel= uberCmsValidateResponseModel;
                                    }
                                } else {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            } else {
                                Globals.lastErrMsg = getString(R.string.response_null);
                            }
                        }
                    } else {
                        Globals.lastErrMsg = getString(R.string.response_null);
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            try {
                // Skipped while the activity is finishing, when there is no window left to dismiss
                // the dialog from.
                if (!isFinishing()) {
                    Utils.dismissProgressDialog();
                }
            } catch (Exception e) {
                Utils.logE(e.toString());
            }
            if (showErrorDialog()) {
                //go to denomination screen
                if (Globals.uberCmsValidateResponseModel.getShowDenominationsFlag()==1){
                    Intent intent=new Intent(context, CmsIciciDenominationsScreen.class);
                    intent.putExtra("LATITUDE", latitude);
                    intent.putExtra("LONGITUDE", longitude);
                    intent.putExtra("MERCHANT_ID",merchantid);
                    intent.putExtra("IMEI", imei);
                    intent.putExtra("SUPER_MERCHANTID", superMerchId);
                    // The caller's pending result passes through to the denominations screen, so
                    // its outcome reaches the original caller after this screen finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                }
                else {
                    //showing amount and name and reference id
                    referencelayout.setVisibility(View.GONE);
                    detailslayout.setVisibility(View.VISIBLE);
                    nameTv.setText(Globals.uberCmsValidateResponseModel.getName());
                    // Converted with String.valueOf because the amount is not held as text.
                    String dropAmount = String.valueOf(Globals.uberCmsValidateResponseModel.getDropAmount());
                    amountTv.setText(dropAmount);
                    refidTv.setText(Globals.uberCmsValidateResponseModel.getReferenceId());
                }
            }
            super.onPostExecute(result);
        }
    }

    //Close the screen
    public void closeError(String msg) {
        // Finishes with a failure result: TRANS_STATUS false plus the message and txnId. RESULT_OK
        // is used when the message is non-empty, and RESULT_CANCELED when it is null or empty.
        Utils.logD("closeError");
        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", false);
        Utils.logD("TRANS_STATUS : false");
        intent.putExtra("MESSAGE", msg);
        Utils.logD("MESSAGE : " + msg);
        intent.putExtra("TXN_ID", txnId);
        Utils.logD("TXN ID :" + txnId);
        if (Utils.isValidString(msg)) {
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    // returns true when there is no error to show
    private boolean showErrorDialog() {
        // Returns true and shows nothing when the activity is finishing or no message is set.
        // Otherwise it builds a non-cancelable dialog, clears the message so it appears only once,
        // and returns false. If building the dialog throws, it returns true and the flow continues
        // as if there were no error.
        boolean noError = true;
        try {
            if (isFinishing() || Globals.lastErrMsg == null || Globals.lastErrMsg.length() <= 0) {
                return noError;
            }
            errDlg = new CustomDialog(this, Globals.lastErrMsg, true, false, false, false, true, false);
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            noError = false;
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
        } catch (Exception e) {
            noError = true;
            Utils.logE(e);
            return noError;
        }
        try {
            // A failure to show is only logged, and the method still returns false, so the caller
            // does not navigate.
            errDlg.show();
        } catch (Exception e) {
            Utils.logE(e);
        }
        return noError;
    }

}
