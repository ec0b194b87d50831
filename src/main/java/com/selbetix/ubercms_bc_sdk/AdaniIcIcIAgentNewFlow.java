/*
 * Looks up an agent by the entered employee code and, once the user confirms the returned name,
 * sends that code, the typed mobile number, the name and the location on to
 * AdaniDenominationsScreen. Tapping iv_go builds a MahindraReqModel and runs AgencyTask. That task
 * posts the model as JSON, stores the returned agent in midlandAgentResponseModel and records any
 * failure in the shared Globals.lastErrMsg. onPostExecute passes through showErrorDialog, which
 * shows and clears that message; when there is none, it reveals the name. The rg_agent answer then
 * either shows the mobile field and Next button through setAgentData or wipes the form so a new
 * code can be entered.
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
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;

public class AdaniIcIcIAgentNewFlow extends BaseActivity {

    ImageView iv_go;
    TextView tv_screen_name;
    LinearLayout agentMlLayout;
    LinearLayout amountMobileLayout;
    Context context;
    Gson gson = new Gson();
    /**
     * Read from the SUPER_MERCHANTID extra, with -1 when that extra is missing, and sent as the
     * corporate super merchant id in every lookup; the Next step does not forward it.
     */
    Integer superMerchantId;
    EditText memberIdEt;
    TextView employeeNameTv;
    EditText mobileEt;
    /**
     * Both stay null when getIntent() returns null; otherwise a missing extra gives 0.0. They are
     * only passed on to the next screen.
     */
    private Double latitude;
    private Double longitude;
    private RadioGroup agentRg;
    private Button nextBtn;
    /**
     * Agent from the latest successful lookup. AgencyTask sets it to null in onPreExecute and
     * fills it in doInBackground, and setAgentData and onPostExecute read it on the main thread.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;
    private CustomDialogRnfi errDlg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adani_ic_ic_iagent_new_flow);
        // Enable edge-to-edge display
        EdgeToEdge.enable(this);
        // Keep layout inside system bars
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

        // Use dark icons on the status bar and navigation bar
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(true);      // dark icons/text
            controller.setAppearanceLightNavigationBars(true);
        }
        // Kept so that Utils calls and AgencyTask, which run outside onCreate, can reach this
        // activity.
        context = AdaniIcIcIAgentNewFlow.this;
        Intent intent = getIntent();
        if (intent != null) {
            latitude = intent.getDoubleExtra("LATITUDE", 0.0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
            superMerchantId =intent.getIntExtra("SUPER_MERCHANTID",-1);
        }
        tv_screen_name = findViewById(R.id.tv_screen_name);
        tv_screen_name.setText("Adani");
        iv_go = findViewById(R.id.iv_go);
        iv_go.setOnClickListener(listener);
        memberIdEt = findViewById(R.id.et_employee_id);
        agentMlLayout=findViewById(R.id.layout_employee);
        employeeNameTv=findViewById(R.id.tv_employee_name);
        amountMobileLayout=findViewById(R.id.layout_amount_mobile);
        agentRg=findViewById(R.id.rg_agent);
        agentRg.setOnCheckedChangeListener(changeListener);
        mobileEt=findViewById(R.id.et_mobile);
        nextBtn=findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
    }
    /**
     * Yes shows the mobile field and, through setAgentData, the name and Next button. No empties
     * the code and hides everything, so a new lookup is required. Its clearCheck call runs this
     * listener again with -1, which matches neither branch.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int id) {
            if (id == R.id.rb_yes) {
                amountMobileLayout.setVisibility(View.VISIBLE);
                setAgentData();
            } else if (id == R.id.rb_no) {
                Utils.showToast(context, getString(R.string.re_enter_employee_id));
                memberIdEt.setText("");
                agentRg.clearCheck();
                agentMlLayout.setVisibility(View.GONE);
                amountMobileLayout.setVisibility(View.GONE);
                nextBtn.setVisibility(View.GONE);
            }
        }
    };
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.iv_go) {
                // Trimmed before both the validity check and the request, so surrounding spaces
                // never reach the server.
                String sapCode=memberIdEt.getText().toString().trim();
                if (Utils.isValidString(sapCode)){
                    MahindraReqModel mahindraReqModel=new MahindraReqModel();
                    mahindraReqModel.setSapCode(sapCode);
                    mahindraReqModel.setCorporateSuperMerchantId(superMerchantId);
                    // Fixed flag values sent with every lookup; only the code and super merchant
                    // id vary.
                    mahindraReqModel.setCustomerFlag(0);
                    mahindraReqModel.setAgentFlag(1);
                    // The keyboard is dismissed after the task starts; onPreExecute has already
                    // hidden the form by the time the request runs.
                    new AgencyTask().execute(mahindraReqModel);
                    Utils.dismissKeyboard(memberIdEt);
                }else{
                    Utils.showSimpleAlert(AdaniIcIcIAgentNewFlow.this,getString(R.string.valid_employee_id));
                }
            } else if (viewId == R.id.btn_next) {
                // Next sends a fixed super merchant id of 945 as a String, rather than the Integer
                // read from the intent. It also sends the trimmed code, the untrimmed mobile text
                // and the name on screen. FLAG_ACTIVITY_FORWARD_RESULT hands this activity's
                // result target to the next screen, and finish() removes this one from the back
                // stack.
                Intent intent=new Intent(AdaniIcIcIAgentNewFlow.this, AdaniDenominationsScreen.class);
                int superMerchantId=945;
                intent.putExtra("SUPER_MERCHANTID",String.valueOf(superMerchantId));
                intent.putExtra("LATITUDE",latitude);
                intent.putExtra("EMPLOYEED_ID",memberIdEt.getText().toString().trim());
                intent.putExtra("MOBILE_NUMBER",mobileEt.getText().toString());
                intent.putExtra("employeeName",employeeNameTv.getText().toString());
                Utils.logD("employee id in E agent screen "+memberIdEt.getText().toString().trim());
                intent.putExtra("LONGITUDE", longitude);
                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                startActivity(intent);
                finish();
            }
        }
    };
    /**
     * Does nothing until a lookup has stored an agent. After that it shows the name, or a blank
     * when the name is missing, clears any earlier mobile entry and makes both layouts and the
     * Next button visible.
     */
    private void setAgentData(){
        if(midlandAgentResponseModel!=null){
            String employeeName=midlandAgentResponseModel.getEmployeeName();
            if (Utils.isValidString(employeeName)) {
                employeeNameTv.setText(employeeName);
            } else {
                employeeNameTv.setText("");
            }
            mobileEt.setText("");
            amountMobileLayout.setVisibility(View.VISIBLE);
            agentMlLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Runs one agent lookup. onPreExecute resets the result and hides the form, doInBackground
     * records either the agent or a message, and onPostExecute shows one or the other. The result
     * value is null in every path, so data travels only through fields and Globals.
     */
    class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // Any open progress dialog is closed before a new one is shown, and the old agent and
            // radio choice are cleared, so a repeated tap on iv_go starts again from a hidden
            // form.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            midlandAgentResponseModel = null;
            agentRg.clearCheck();
            agentMlLayout.setVisibility(View.GONE);
            amountMobileLayout.setVisibility(View.GONE);
            nextBtn.setVisibility(View.GONE);
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(MahindraReqModel... params) {
            try {
                // When the URL or the model is missing, request stays empty and nothing is posted,
                // with no message set. The same holds when postData returns null.
                String url = FingPayUtils.getAdaniReqUrlNew();
                String request = "";
                MahindraReqModel mahindraReqModel = params[0];
                if (Utils.isValidString(url)) {
                    if (null != mahindraReqModel) {
                        request = gson.toJson(mahindraReqModel);
                    }
                }
                if (Utils.isValidString(request)) {
                    Utils.logD(request);
                    InputStream resp = HttpRequest.postData(url, request, context);
                    if (resp != null) {
                        MidlandAgentResponse midlandAgentResponse = null;
                        midlandAgentResponse = Utils.parseResponse(resp,
                                MidlandAgentResponse.class);
                        if (midlandAgentResponse != null) {
                            Utils.logD(midlandAgentResponse.toString());
                            long statusCode = midlandAgentResponse.getStatusCode();
                            // Status code 10006 sets isLogout, so showErrorDialog builds its
                            // dialog with the last argument true. This check runs before isStatus,
                            // so that code takes precedence even when status is true.
                            if(statusCode==10006) {
                                isLogout=true;
                                Globals.lastErrMsg = midlandAgentResponse.getMessage();
                            }
                            else if (midlandAgentResponse.isStatus()) {
                                MidlandAgentResponseModel midlandAgentResponseModel1 = midlandAgentResponse.getData();
                                if (midlandAgentResponseModel1 != null) {
                                    // This field is reset to null before each lookup, so a failed
                                    // lookup leaves no agent from an earlier one.
                                    midlandAgentResponseModel = midlandAgentResponseModel1;
                                } else {
                                    Globals.lastErrMsg = "No data";
                                }
                            } else {
                                Globals.lastErrMsg = midlandAgentResponse.getMessage();
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // A message set before the exception is kept; otherwise the exception text becomes
                // the message.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // showErrorDialog returns false after showing a pending message, so the name is only
            // revealed when no error was recorded. An empty employee name hides both layouts
            // instead, and Next stays hidden until the user answers Yes.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (null != midlandAgentResponseModel) {
                    String eName = midlandAgentResponseModel.getEmployeeName();
                    if (Utils.isValidString(eName)) {
                        employeeNameTv.setText(eName);
                        agentMlLayout.setVisibility(View.VISIBLE);
                        amountMobileLayout.setVisibility(View.GONE);

                    } else {
                        agentMlLayout.setVisibility(View.GONE);
                        amountMobileLayout.setVisibility(View.GONE);
                    }
                }
            }
            super.onPostExecute(result);
        }
    }
    /**
     * Set on the background thread in doInBackground and read once on the main thread by
     * showErrorDialog, which resets it.
     */
    Boolean isLogout=false;
    /**
     * Returns true when Globals.lastErrMsg is null or empty. Otherwise it builds a non-cancelable
     * CustomDialogRnfi whose last argument follows isLogout, clears the message so it shows once,
     * closes the progress dialog and returns false. For example, a 10006 reply yields a dialog
     * built with true and leaves isLogout false again.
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
}
