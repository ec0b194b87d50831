/*
 * Lets an agent enter an employee code, fetch that employee's cash demand details, confirm the
 * shown name and contact number, and then open the merchant details screen. A click on the go icon
 * builds a request and runs EmpDetailsTask. Its background step posts the request as JSON and
 * fills the shared Globals lists, or records a message in Globals.lastErrMsg. Its post step calls
 * showErrorDialog, which shows any pending message and otherwise lets the result be shown. A yes
 * answer on the radio group reveals the next button, which forwards the location, employee and
 * merchant extras and finishes this screen.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaDemandFetchResponseData;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandFetchRequestModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.EurekaForbesGeneralResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CmsEurekaForbesAgentScreen extends BaseActivity {

    /**
     * Default super merchant id. It is replaced only when the intent carries SUPER_MERCHANTID, and
     * it is forwarded to the next screen as a String.
     */
    int superMerchantID = 1251;
    private Context context;
    private TextView screenTv,
            versionTv;
    private DataSource dataSource;
    private CustomDialogRnfi errDlg;
    /**
     * Set by the background task when the status code is 10006. showErrorDialog reads it once and
     * resets it.
     */
    private boolean isLogout = false;
    private String amount;
    private EditText receiptEt;
    private TextView tradeBalTv;
    private TextView receiptDateTv, employeeNameTv, employeeNumberTv;
    private Gson gson = new Gson();
    private EditText amountEt, employeeIdEt;
    private Button nextBtn;
    private String employeeId;
    private ImageView goIv;
    private RadioGroup radioGroup;
    private LinearLayout employeeLayout;
    /**
     * Read from the intent with 0.0 as the default, so a missing location is forwarded as 0.0 and
     * not as null.
     */
    private Double latitude, longitude;
    /**
     * Cleared in onPreExecute and assigned only after a successful response with data.
     * onPostExecute treats non-null as success.
     */
    private List<EurekaDemandFetchResponseData> detailModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_eureka_forbes_agent_screen);
        EdgeToEdge.enable(this);
        // Pads the root view by the system bars. While the keyboard is open, its height replaces
        // the bottom padding: a nav bar of 48 with a keyboard of 800 gives a bottom padding of
        // 800, not 848.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }

        // Resets the shared Globals collections so this screen never starts with lists left from
        // an earlier fetch.
        Globals.eurekaDemandFetchResponseData = new ArrayList<>();
        Globals.eurekaDemandFetchResponseDataFirstInstance = new ArrayList<>();
        Globals.mapForPrev = new HashMap<>();
        context = CmsEurekaForbesAgentScreen.this;
        dataSource = new DataSource(this);
        //Get the intent data
        Intent intent = getIntent();
        if (intent != null) {
            amount = intent.getStringExtra("AMOUNT");
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            // Without the extra, the field keeps 1251. The default argument of 1251 only applies
            // when the stored value is not an int.
            if (intent.hasExtra("SUPER_MERCHANTID")) {
                superMerchantID = intent.getIntExtra("SUPER_MERCHANTID", 1251);
            }
        }
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        screenTv.setText(R.string.Eureka_Forbes);
        versionTv = (TextView) findViewById(R.id.tv_version);
        // The label is set only when Utils.getVersion returns a valid string, so the text view
        // otherwise keeps its layout text.
        String packageName = Utils.getVersion(context);
        if (Utils.isValidString(packageName)) {
            String version = "Version : " + packageName;
            versionTv.setText(version);
        }

        employeeIdEt = findViewById(R.id.et_employee_id);
        goIv=findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);
        radioGroup = findViewById(R.id.rg_employee);
        radioGroup.setOnCheckedChangeListener(changeListener);

        employeeLayout = findViewById(R.id.layout_employee);
        employeeNameTv = findViewById(R.id.tv_employee_name);
        employeeNumberTv = findViewById(R.id.tv_employee_number);

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

    }

    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

            // The next button stays hidden until the shown employee is confirmed with yes.
            if (checkedId == R.id.rb_yes) {
                nextBtn.setVisibility(View.VISIBLE);

            } else if (checkedId == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.reenter_employee));
                employeeIdEt.setText("");
                // clearCheck calls this listener again with -1. That id matches neither branch, so
                // the reset does not run twice.
                radioGroup.clearCheck();
                employeeLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
                Utils.showSimpleAlert(CmsEurekaForbesAgentScreen.this, getString(R.string.reenter_employee));

            }

        }
    };


    /**
     * The task always returns null. Its outcome travels through detailModel and
     * Globals.lastErrMsg, which onPostExecute reads.
     */
    class EmpDetailsTask extends AsyncTask<EurekaForbesDemandFetchRequestModel, Object, String> {
        @Override
        protected void onPreExecute() {
            // Clearing lastErrMsg first makes showErrorDialog react only to this request's errors.
            // Dismissing first keeps progress dialogs from stacking.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            detailModel = null;
        }

        @Override
        protected String doInBackground(EurekaForbesDemandFetchRequestModel... params) {
            try {
                String url = FingPayUtils.getEurekaForbesDemandFetchUrl();
                String data = "";
                EurekaForbesDemandFetchRequestModel requestModel = params[0];
                // When the URL is invalid or no request is passed, data stays empty and nothing is
                // posted. No message is set either, so onPostExecute only dismisses the progress
                // dialog.
                if (Utils.isValidString(url) && requestModel != null) {
                    data = gson.toJson(requestModel);
                }
                if (Utils.isValidString(data)) {
                    Utils.logD(data);
                    InputStream httpRes =
                            HttpRequest.postData(url, data, context);
                    // A null stream also leaves no message and a null detailModel, so the screen
                    // shows nothing new.
                    if (httpRes != null) {
                        EurekaForbesGeneralResponseModel responseModel =
                                Utils.parseResponse(httpRes, EurekaForbesGeneralResponseModel.class);
                        Utils.logD("eurekaRes" + responseModel);
                        if (responseModel != null) {
                            Utils.logD(responseModel.toString());

                            // status 10006 makes the error dialog a logout dialog
                            if (responseModel.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = responseModel.getMessage();
                            } else {
                                // A false status means the server rejected the employee code. Its
                                // message is shown through the error dialog.
                                if (responseModel.isStatus()) {

                                    Utils.logD("Res Model  :  " + responseModel.getData());

                                    EurekaForbesDemandFetchResponseModel eurekaForbesDemandFetchResponseModel =
                                            responseModel.getData();
                                    Utils.logD("Response Model  :  " + gson.toJson(eurekaForbesDemandFetchResponseModel));

                                    if (eurekaForbesDemandFetchResponseModel != null) {
                                        detailModel = eurekaForbesDemandFetchResponseModel.getData();
                                        // Key 0 of mapForPrev holds the list exactly as first
                                        // fetched.
                                        Globals.mapForPrev.put(0, detailModel);
                                        Globals.eurekaDemandFetchResponseDataFirstInstance = new ArrayList<>();
                                        Globals.eurekaDemandFetchResponseData = new ArrayList<>();
                                        // Builds two separate lists holding the same row objects.
                                        // Adding or removing rows in one list leaves the other
                                        // list's size and order unchanged.
                                        for (int i = 0; i < detailModel.size(); i++) {
                                            Globals.eurekaDemandFetchResponseData.add(detailModel.get(i));

                                            Globals.eurekaDemandFetchResponseDataFirstInstance.add(detailModel.get(i));
                                        }
                                        Utils.logD("fetch"+Globals.eurekaDemandFetchResponseData.toString());
                                        // Parallel per-row lists indexed like detailModel. Three
                                        // rows give [false, false, false] and [0, 0, 0].
                                        Globals.checkBoxList=new ArrayList();
                                        Globals.totalAmountList=new ArrayList<>();
                                        for(int i=0;i<detailModel.size();i++){
                                            Globals.checkBoxList.add(false);
                                            Globals.totalAmountList.add(0);
                                        }

                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Utils.logD("Please check the employee id/" + " please enter the correct employee id");
                                    Globals.lastErrMsg = responseModel.getMessage();
                                }

                            }

                        } else {
                            Globals.lastErrMsg =
                                    getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // Keeps a message already set before the exception, and uses the exception text
                // only when none was set.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }


        @Override
        protected void onPostExecute(String result) {
            // True only when no message is pending, so success views are never updated while an
            // error dialog is showing.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (detailModel != null) {
                    Utils.logD(Globals.eurekaDemandFetchResponseData.toString());

                    // A new lookup must be confirmed again, so the earlier yes answer and the next
                    // button are cleared.
                    radioGroup.clearCheck();
                    nextBtn.setVisibility(View.GONE);
                    // Name and number come from the first row. An empty list yields null for both,
                    // which hides the employee layout.
                    String employeeName = detailModel.isEmpty() ? null : detailModel.get(0).getEmpName();
                    String mobileNumber = detailModel.isEmpty() ? null : detailModel.get(0).getContactNo();
                    if (Utils.isValidString(employeeName) && Utils.isValidString(mobileNumber)) {
                        employeeNameTv.setText(employeeName);
                        employeeNumberTv.setText(mobileNumber);
                        employeeLayout.setVisibility(View.VISIBLE);
                    } else {
                        employeeLayout.setVisibility(View.GONE);

                    }
                }

            }
            super.onPostExecute(result);
        }
    }

    /**
     * Returns true when no message is pending. Otherwise it builds the dialog, passing true as the
     * last argument only for the logout case. It then clears the message, dismisses the progress
     * dialog, shows the dialog and returns false.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            if (isLogout) {
                // Reset before the dialog is built, so a later ordinary error gets the non-logout
                // dialog.
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsEurekaForbesAgentScreen.this,
                        Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsEurekaForbesAgentScreen.this,
                        Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Cleared so the same message is not shown again by the next call.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        } else {
            return true;
        }
    }

    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.iv_go) {
                // Trimmed first, so input made only of spaces fails validation and shows the
                // valid-employee alert.
                employeeId = employeeIdEt.getText().toString().trim();
                if (Utils.isValidString(employeeId)) {
                    Utils.dismissKeyboard(employeeIdEt);
                    // Hides the previous employee's details and the next button while the new
                    // lookup runs.
                    radioGroup.clearCheck();
                    employeeLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    // Stored globally before the request, so it holds the typed code even when the
                    // lookup then fails.
                    Globals.employeId = employeeId;
                    EurekaForbesDemandFetchRequestModel eurekaForbesDemandFetchRequestModel =
                            new EurekaForbesDemandFetchRequestModel();
                    eurekaForbesDemandFetchRequestModel.setEmpCode(employeeId);
                    // The payment type is always CASH for requests from this screen.
                    eurekaForbesDemandFetchRequestModel.setPaymentType("CASH");
                    new EmpDetailsTask().execute(eurekaForbesDemandFetchRequestModel);

                } else {
                    Utils.showSimpleAlert(CmsEurekaForbesAgentScreen.this,
                            getString(R.string.valid_employee));
                }

            } else if (viewId == R.id.btn_next) {
                Intent intent = new Intent(CmsEurekaForbesAgentScreen.this,
                        EurekaForbesMerchantDetailsScreen.class);
                intent.putExtra("SUPER_MERCHANTID", String.valueOf(superMerchantID));
                intent.putExtra("LATITUDE", latitude);
                intent.putExtra("LONGITUDE", longitude);
                intent.putExtra("EMPLOYEED_ID", employeeId);
                // The mobile number extra is added only when Globals.muthootEmpDetailModel is
                // already set. This screen never sets it.
                if (Globals.muthootEmpDetailModel != null) {
                    intent.putExtra("MOBILE_NUMBER",
                            Globals.muthootEmpDetailModel.getMobileNumber());
                }
                Utils.logD("employee id in E agent screen " + employeeId);
                intent.putExtra("LONGITUDE", longitude);
                // Any result from the merchant details screen goes to this screen's caller. This
                // screen finishes right after starting it.
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();


            }
        }
    };

}
