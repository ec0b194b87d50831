/*
 * Drives a collection screen with two modes, customer and agent, chosen with a radio group. The
 * user enters a member or employee id and presses go, which has AgencyTask look it up on the
 * server; the user confirms the returned details with a second radio group, then fills amount and
 * mobile and presses next to start a payment. The lookup result is kept in samastaDemandData or
 * midlandAgentResponseModel, and isCustomer decides which request, response type, layouts and
 * payment task each step uses. A payment request is published in Globals.samastaPaymentReqModel
 * and posted by PaymentCustInitiateTask or PaymentInitiateTask; on a good reply CmsOtpScreen takes
 * over. All three tasks report failures through Globals.lastErrMsg, which showErrorDialog turns
 * into a dialog.
 */
package com.selbetix.ubercms_bc_sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.MahindraReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandAgentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.MidlandResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaPaymentReqModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.Date;

public class CmsMidlandScreen extends BaseActivity {
    private Context context;
    private DataSource dataSource;
    private TextView screenTv;
    private TextView versionTv;
    private TextView tradeBalTv;
    private LinearLayout amountMobileLayout;
    private LinearLayout customerML;
    private LinearLayout agentMlLayout;
    private TextView memberTv;
    private TextView centerTv;
    private TextView employeeNameTv;
    private RadioGroup customerRg;
    private RadioGroup agentRg;
    private EditText mobileEt;
    private EditText amountEt;
    private Button nextBtn;
    private TextView agentCustTv;
    private RelativeLayout layoutMemberId;
    private EditText memberIdEt;
    private CustomDialogRnfi errDlg;
    private Gson gson = new Gson();
    /**
     * Amount handed in through the AMOUNT extra; when valid, the amount field is locked to it and
     * textWatcher restores it after id edits.
     */
    private String amount;
    /**
     * Set by a task when a reply carries status code 10006. showErrorDialog reads it once to pass
     * true as the dialog's last argument, then resets it.
     */
    private boolean isLogout = false;
    private RadioGroup agentCustRg;
    /**
     * Latest reply from either payment task, written on the background thread and read in
     * onPostExecute; both payment tasks share this one field.
     */
    private PaymentResponse trResponse;
    private double tradeBalance = 0;
    /**
     * True for customer mode, false for agent mode. It chooses the lookup flag, the response class
     * AgencyTask parses, the layouts shown and which payment task next starts. It starts true, so
     * before a type is picked the screen behaves in customer mode.
     */
    private boolean isCustomer = true;
    /**
     * Set by the center and individual radio buttons and sent as isCenter 1 or 0 on customer
     * payments; agent payments don't set it.
     */
    private boolean isCenter = true;
    private ImageView goIv;
    private CheckBox checkBox;
    private TextView termsTv;
    /**
     * Location passed in by the caller, copied into both kinds of payment request.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Customer record from the last successful customer lookup; next compares its loan account
     * number against the typed id. Picking agent mode sets it back to null.
     */
    private SamastaDemandData samastaDemandData = null;
    /**
     * Employee record from the last successful agent lookup; next compares its sap code against
     * the typed id.
     */
    private MidlandAgentResponseModel midlandAgentResponseModel = null;

    /**
     * Sets up the edge-to-edge layout, reads the caller's extras, wires every listener and forces
     * the type selector and id entry visible. The details, amount/mobile and next sections are
     * revealed only later, by a lookup and a confirmation.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_midland_screen);
        androidx.activity.EdgeToEdge.enable(this);
        View rootView = findViewById(R.id.main);
        // Pads the root view by the system bars so content isn't drawn under them. When the
        // keyboard is open, its bottom inset replaces the bottom padding: a 48 px navigation bar
        // and an 800 px keyboard give 800 px of bottom padding, which keeps the fields above the
        // keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
            androidx.core.graphics.Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            androidx.core.graphics.Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
            
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            
            return insets;
        });
        androidx.core.view.WindowInsetsControllerCompat windowInsetsController =
            WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            windowInsetsController.setAppearanceLightStatusBars(true);  //Set status bar text color to dark for light backgrounds
            windowInsetsController.setAppearanceLightNavigationBars(true);  //Set navigation bar icons to dark for light backgrounds
        }
        context = this;
        dataSource = new DataSource(this);
        Intent intent = getIntent();
        if (intent != null) {
            // AMOUNT is optional; when it is absent, amount stays null and the amount field below
            // stays editable.
            amount = intent.getStringExtra("AMOUNT");
            Utils.logD("Amount : " + amount);
            // getDoubleExtra returns 0 when nothing is stored under the key, so when an intent
            // exists, latitude and longitude end up non-null.
            latitude = intent.getDoubleExtra("LATITUDE", 0);
            longitude = intent.getDoubleExtra("LONGITUDE", 0);
        }

        agentCustRg = findViewById(R.id.rg_type);
        agentCustRg.setOnCheckedChangeListener(changeListener);

        screenTv = findViewById(R.id.tv_screen_name);
        screenTv.setText(getString(R.string.midLand));

        versionTv = findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }
        tradeBalTv = findViewById(R.id.tv_trade_bal);
        amountMobileLayout = findViewById(R.id.layout_amount_mobile);

        layoutMemberId = findViewById(R.id.layout_member_ids);
        memberIdEt = findViewById(R.id.et_member_id);
        memberIdEt.addTextChangedListener(textWatcher);
        customerRg = findViewById(R.id.rg_customer_ml);
        customerRg.setOnCheckedChangeListener(changeListener);
        agentCustRg = findViewById(R.id.rg_type);
        agentCustRg.setOnCheckedChangeListener(changeListener);
        agentRg = findViewById(R.id.rg_agent);
        agentRg.setOnCheckedChangeListener(changeListener);
        agentCustTv = findViewById(R.id.tv_member_employee_text);

        nextBtn = findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);

        checkBox = findViewById(R.id.cb_terms);
        termsTv = findViewById(R.id.tv_terms);
        // Underlines the whole terms text so it reads as a link.
        SpannableString s = new SpannableString(
            getString(R.string.terms_conditions));
        s.setSpan(new UnderlineSpan(), 0, s.length(), 0);
        termsTv.setText(s);
        termsTv.setOnClickListener(listener);

        goIv = findViewById(R.id.iv_go);
        goIv.setOnClickListener(listener);

        customerML = findViewById(R.id.layout_customer_ml);
        agentMlLayout = findViewById(R.id.layout_agent_ml);

        memberTv = findViewById(R.id.tv_member_name);
        centerTv = findViewById(R.id.tv_centre_name);
        employeeNameTv = findViewById(R.id.tv_employee_name);
        amountEt = findViewById(R.id.et_amount);
        mobileEt = findViewById(R.id.et_mobile);
        // A caller-supplied amount is fixed: the field is filled, disabled and dimmed to half
        // opacity, so only the id and mobile stay editable. Without one, the field is editable at
        // full opacity.
        if (Utils.isValidString(amount)) {
            Utils.logD("Valid Amount : " + amount);
            amountEt.setText(amount);
            amountEt.setEnabled(false);
            amountEt.setAlpha(0.5f);
        } else {
            amountEt.setEnabled(true);
            amountEt.setAlpha(1f);
        }

        agentCustRg.setVisibility(View.VISIBLE);
        layoutMemberId.setVisibility(View.VISIBLE);
        agentCustTv.setVisibility(View.VISIBLE);
    }

    /**
     * One click handler for the go icon and the next button, told apart by view id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Go: a non-empty trimmed id hides the current mode's details and the amount/mobile
            // section, then posts a lookup. An empty id shows an alert worded for the current
            // mode.
            if (view.getId() == R.id.iv_go) {
                String memberId = memberIdEt.getText().toString().trim();
                if (Utils.isValidString(memberId)) {
                    if (isCustomer) {
                        customerML.setVisibility(View.GONE);
                    } else {
                        agentMlLayout.setVisibility(View.GONE);
                    }
                    amountMobileLayout.setVisibility(View.GONE);
                    if (isCustomer) {
                        // Customer lookups send customer flag 1 and agent lookups send 0. Both
                        // send merchant id 771 and the typed id as sap code, so the flag is the
                        // only difference between the two requests.
                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(memberId);
                        reqModel.setCorporateSuperMerchantId(771);
                        reqModel.setCustomerFlag(1);
                        Utils.logD("reqmodel" + reqModel);
                        AgencyTask task = new AgencyTask();
                        task.execute(reqModel);
                    } else {
                        MahindraReqModel reqModel = new MahindraReqModel();
                        reqModel.setSapCode(memberId);
                        reqModel.setCorporateSuperMerchantId(771);
                        reqModel.setCustomerFlag(0);
                        AgencyTask task = new AgencyTask();
                        task.execute(reqModel);
                    }
                    // Closes the keyboard once the lookup has been started.
                    Utils.dismissKeyboard(memberIdEt);
                } else {
                    if (isCustomer)
                        Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_member_id));
                    else
                        Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_employee_id));
                }
            } else if (view.getId() == R.id.btn_next) {
                // Next: the checks below run in order, and the first one to fail shows a single
                // alert and stops before any request is built.
                String amount = amountEt.getText().toString().trim();
                String mobile = mobileEt.getText().toString().trim();
                String memberId = memberIdEt.getText().toString().trim();
                Utils.logD("Agency : " + memberId);
                if (samastaDemandData != null)
                    Utils.logD("LAN:" + samastaDemandData.getLoanAccountNo());
                if (midlandAgentResponseModel != null)
                    Utils.logD("Sapcode:" + midlandAgentResponseModel.getSapCode());
                // The typed id must equal, ignoring case, the id in the stored lookup result for
                // the current mode, so a payment is built only for the record that was looked up
                // and shown. For example, after a lookup of ab12, the text AB12 passes and ab13
                // fails.
                if ((isCustomer && memberId.equalsIgnoreCase(samastaDemandData.getLoanAccountNo()))
                    || (!isCustomer && memberId.equalsIgnoreCase(midlandAgentResponseModel.getSapCode()))) {
                    Utils.logD("cust 1");
                    // Only an empty amount or the exact text 0 is rejected here. Text such as 00
                    // passes, and a value that Double.valueOf can't parse reaches the try block
                    // and is caught below.
                    if (Utils.isValidString(amount) && !amount.equalsIgnoreCase("0")) {
                        Utils.logD("cust 2");
                        // The mobile number must be exactly 10 characters after trimming; this
                        // check doesn't look at whether they are digits.
                        if (Utils.isValidString(mobile) && (mobile.length() == 10)) {
                            try {
                                if (isCustomer) {
                                    SamastaPaymentReqModel paymentReqModel = new SamastaPaymentReqModel();
                                    // Center maps to isCenter 1 and individual maps to 0.
                                    if (isCenter) {
                                        paymentReqModel.setIsCenter(1);
                                    } else {
                                        paymentReqModel.setIsCenter(0);
                                    }
                                    // The agency code is the typed id, which the check above has
                                    // already matched to the looked-up loan account number.
                                    paymentReqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                    Double dAmount = Double.valueOf(amount);
                                    paymentReqModel.setAmount(dAmount);
                                    paymentReqModel.setMobileNumber(mobile);
                                    paymentReqModel.setCustomerLoanData(samastaDemandData);
                                    // The timestamp is taken when next is pressed, formatted as
                                    // day-month-year with a 24-hour time.
                                    paymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                    paymentReqModel.setCorporateSuperMerchantId(771);
                                    // The stored login id is attached when it is present; without
                                    // it, the request is still sent with no login id.
                                    String loginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                    if (Utils.isValidString(loginId))
                                        paymentReqModel.setBcLoginId(loginId);
                                    else {
                                        Utils.logD("gjhbj");
                                    }
                                    paymentReqModel.setBcLatitude(latitude);
                                    paymentReqModel.setBcLongitude(longitude);
                                    // The request is published in Globals before the task runs, so
                                    // it stays reachable there after goNext finishes this screen.
                                    Globals.samastaPaymentReqModel = paymentReqModel;
                                    Utils.logD("mid :bkbk");
                                    PaymentCustInitiateTask task = new PaymentCustInitiateTask();
                                    task.execute(paymentReqModel);
                                } else {
                                    // Agent payment: it carries the same fields as the customer
                                    // request except isCenter, which isn't set, and it is posted
                                    // by PaymentInitiateTask instead.
                                    SamastaPaymentReqModel paymentReqModel = new SamastaPaymentReqModel();
                                    Double dAmount = Double.valueOf(amount);
                                    paymentReqModel.setAmount(dAmount);
                                    paymentReqModel.setMobileNumber(mobile);
                                    paymentReqModel.setCustomerLoanData(samastaDemandData);
                                    paymentReqModel.setCorporateSuperMerchantId(771);
                                    paymentReqModel.setAgencyCode(memberIdEt.getText().toString().trim());
                                    paymentReqModel.setDate(Utils.getDate(new Date(), "dd-MM-yyyy HH:mm:ss"));
                                    String loginId = dataSource.shardPreferences.getValue("USERNAME_PREF");
                                    if (Utils.isValidString(loginId))
                                        paymentReqModel.setBcLoginId(loginId);
                                    paymentReqModel.setBcLatitude(latitude);
                                    paymentReqModel.setBcLongitude(longitude);
                                    Globals.samastaPaymentReqModel = paymentReqModel;
                                    Utils.logD("bbj");
                                    PaymentInitiateTask task = new PaymentInitiateTask();
                                    task.execute(paymentReqModel);
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                Utils.logD("exception cust :" + e.toString());
                            }
                        } else {
                            Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_mobile));
                        }
                    } else {
                        Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_amount));
                    }
                } else {
                    if (isCustomer)
                        Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_member_id));
                    else
                        Utils.showSimpleAlert(CmsMidlandScreen.this, getString(R.string.valid_employee_id));
                }
            }
        }
    };

    /**
     * Handles the three radio groups. rg_type switches mode and resets the form, rg_customer_ml
     * confirms a customer lookup as center or individual, and rg_agent accepts or rejects an agent
     * lookup. A clearCheck call fires this listener with checkId -1, which matches no branch, so
     * clearing a group changes nothing by itself.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {
        @SuppressLint("SetTextI18n")
        @Override
        public void onCheckedChanged(RadioGroup group, int checkId) {
            int groupId = group.getId();
            if (groupId == R.id.rg_customer_ml) {
                // Either choice reveals amount/mobile and next and refreshes the customer details;
                // only isCenter differs between the two.
                if (checkId == R.id.rb_center) {
                    isCenter = true;
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    String amt = String.valueOf(samastaDemandData.getTotalDemandAmount());
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();
                } else if (checkId == R.id.rb_individual) {
                    isCenter = false;
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    String amt = String.valueOf(samastaDemandData.getTotalDemandAmount());
                    nextBtn.setVisibility(View.VISIBLE);
                    setCustomerData();
                }
            } else if (groupId == R.id.rg_type) {
                // Switching mode empties the id, which runs textWatcher, and clears both
                // confirmation groups, so a fresh lookup and confirmation are needed. Agent mode
                // also drops samastaDemandData.
                layoutMemberId.setVisibility(View.VISIBLE);
                agentCustTv.setVisibility(View.VISIBLE);
                if (checkId == R.id.rb_agent) {
                    isCustomer = false;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.employee_id));
                    samastaDemandData = null;
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    customerRg.clearCheck();
                    agentCustRg.setVisibility(View.VISIBLE);
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
                } else if (checkId == R.id.rb_customer) {
                    isCustomer = true;
                    agentCustTv.setVisibility(View.VISIBLE);
                    agentCustTv.setText(getString(R.string.member_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    customerRg.clearCheck();
                    agentCustRg.setVisibility(View.VISIBLE);
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                    customerML.setVisibility(View.GONE);
                }
            } else if (groupId == R.id.rg_agent) {
                // Yes shows amount/mobile together with the employee details and next. No empties
                // the id and asks for it again, which leaves the form at the id entry.
                if (checkId == R.id.rb_agent_yes) {
                    amountMobileLayout.setVisibility(View.VISIBLE);
                    setAgentData();
                } else if (checkId == R.id.rb_agent_no) {
                    Utils.showToast(context, getString(R.string.re_enter_employee_id));
                    memberIdEt.setText("");
                    agentRg.clearCheck();
                    agentCustRg.setVisibility(View.VISIBLE);
                    layoutMemberId.setVisibility(View.VISIBLE);
                    agentMlLayout.setVisibility(View.GONE);
                    amountMobileLayout.setVisibility(View.GONE);
                    nextBtn.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Copies the stored customer name and centre into their labels, blanking either one when it
     * isn't a valid string. It then clears the mobile field and shows details, amount/mobile and
     * next.
     */
    @SuppressLint("SetTextI18n")
    private void setCustomerData() {
        if (samastaDemandData != null) {
            String name = samastaDemandData.getCustomerName();
            if (Utils.isValidString(name)) {
                memberTv.setText(name);
            } else {
                memberTv.setText("");
            }
        }
        String centre = samastaDemandData.getGroupName();
        if (Utils.isValidString(centre)) {
            centerTv.setText(centre);
        } else {
            centerTv.setText("");
        }
        mobileEt.setText("");
        amountMobileLayout.setVisibility(View.VISIBLE);
        nextBtn.setVisibility(View.VISIBLE);
        customerML.setVisibility(View.VISIBLE);
    }

    /**
     * Fills the employee name and shows the agent details, amount/mobile and next. With no agent
     * record stored, it leaves the form unchanged.
     */
    @SuppressLint("SetTextI18n")
    private void setAgentData() {
        if (midlandAgentResponseModel != null) {
            String name = midlandAgentResponseModel.getEmployeeName();
            if (Utils.isValidString(name)) {
                employeeNameTv.setText(name);
            } else {
                employeeNameTv.setText("");
            }
            mobileEt.setText("");
            amountMobileLayout.setVisibility(View.VISIBLE);
            agentMlLayout.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
        }
    }

    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int before, int count) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Any edit to the member or employee id clears a typed amount, keeps an amount passed in,
        // and hides the details, amount/mobile and next sections. The user must press go again
        // before a payment can be started for the new id.
        public void afterTextChanged(Editable s) {
            // This also runs for the setText("") calls in changeListener, so switching mode or
            // rejecting an agent goes through this same reset.
            amountEt.setText(Utils.isValidString(amount) ? amount : "");
            if(nextBtn.getVisibility() == View.VISIBLE)
                nextBtn.setVisibility(View.GONE);
            if(agentMlLayout.getVisibility() == View.VISIBLE)
                agentMlLayout.setVisibility(View.GONE);
            if(amountMobileLayout.getVisibility() == View.VISIBLE)
                amountMobileLayout.setVisibility(View.GONE);
            if(customerML.getVisibility() == View.VISIBLE)
                customerML.setVisibility(View.GONE);
        }
    };

    /**
     * When Globals.lastErrMsg is non-null and non-empty, shows it in a non-cancelable dialog and
     * returns false; otherwise returns true with no dialog. Callers treat true as the go-ahead to
     * handle a reply as successful.
     */
    private boolean showErrorDialog() {
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // The logout flag is consumed here, so it affects only the dialog for the reply that
            // set it.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            // Clearing the message before showing it makes a second call for the same error return
            // true instead of showing the dialog twice.
            Globals.lastErrMsg = "";
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Opens CmsOtpScreen with the current mode as IS_CUSTOMER and finishes this screen, so back
     * navigation doesn't return to the form.
     */
    private void goNext() {
        Utils.logD("gonext");
        Intent intent = new Intent(context, CmsOtpScreen.class);
        intent.putExtra("IS_CUSTOMER",isCustomer);
        // FLAG_ACTIVITY_FORWARD_RESULT hands this activity's result target on to CmsOtpScreen, so
        // a result set there goes to whichever activity started this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }

    //for agent payment
    class PaymentInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        /**
         * Posts an agent payment request and, on a good reply, hands off to the OTP screen. Before
         * running, it dismisses any leftover progress dialog, clears the last error and shows a
         * fresh progress dialog.
         */
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... models) {
            InputStream responseStream = null;
            try {
                String url = FingPayUtils.getAmulPaymentUrl();
                SamastaPaymentReqModel paymentReqModel = null;
                String reqString = "";
                paymentReqModel = models[0];
                // The JSON body is built only when both the URL and the model are present;
                // otherwise reqString stays empty, no request is sent and no error message is set.
                if (Utils.isValidString(url) && paymentReqModel != null) {
                    reqString = gson.toJson(paymentReqModel);
                }
                if (Utils.isValidString(reqString)) {
                    Utils.logD(reqString);
                    // A null reply stream skips parsing and leaves lastErrMsg empty, so no dialog
                    // follows.
                    responseStream = HttpRequest.postData(url, reqString, context);
                    if (responseStream != null) {
                        trResponse = Utils.parseResponse(responseStream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            long statusCode = trResponse.getStatusCode();
                            // Status 10006 sets isLogout and puts the server message in
                            // lastErrMsg. Any other status stores the reply in
                            // Globals.paymentResponse, whether or not it reports success.
                            if (statusCode == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = (getString(R.string.response_null));
                        }
                    }
                }


            } catch (Exception e) {
                // An exception fills lastErrMsg only when no message is set yet, so a message
                // written earlier in the try block takes precedence over the exception text.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = (e.toString());
                }
            }

            return null;
        }

        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();

                // A reply counts as success only when its status is true and it carries a
                // non-empty message; that message becomes Globals.fingpayTransactionId before the
                // OTP screen opens. A true status with an empty message does nothing.
                if (null != trResponse && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                } else {
                    // On failure, the server message, if there is one, is shown through
                    // showErrorDialog. With no reply or no message, the progress dialog is gone
                    // and nothing is shown.
                    Globals.lastErrMsg = ("");
                    if (null != trResponse && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = (trResponse.getMessage());
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    //for customer payment
    class PaymentCustInitiateTask extends AsyncTask<SamastaPaymentReqModel, Object, String> {
        /**
         * Customer payment: the same steps as PaymentInitiateTask, differing only in the URL it
         * posts to.
         */
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(SamastaPaymentReqModel... models) {
            InputStream responseStream = null;
            try {
                String url = FingPayUtils.getSamastaPaymentUrl();
                SamastaPaymentReqModel paymentReqModel = null;
                String reqString = "";
                paymentReqModel = models[0];
                if (Utils.isValidString(url) && paymentReqModel != null) {
                    reqString = gson.toJson(paymentReqModel);
                }
                if (Utils.isValidString(reqString)) {
                    Utils.logD(reqString);
                    responseStream = HttpRequest.postData(url, reqString, context);
                    if (responseStream != null) {
                        trResponse = Utils.parseResponse(responseStream, PaymentResponse.class);
                        if (trResponse != null) {
                            Utils.logD(trResponse.toString());
                            long statusCode = trResponse.getStatusCode();
                            if (statusCode == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = trResponse.getMessage();
                            } else {
                                Globals.paymentResponse = trResponse;
                            }
                        } else {
                            Globals.lastErrMsg = (getString(R.string.response_null));
                        }
                    }
                }


            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = (e.toString());
                }
            }

            return null;
        }

        protected void onPostExecute(String result) {
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();

                if (null != trResponse && trResponse.isStatus()) {
                    if (Utils.isValidString(trResponse.getMessage())) {
                        Globals.fingpayTransactionId = trResponse.getMessage();
                        goNext();
                    }
                } else {
                    Globals.lastErrMsg = ("");
                    if (null != trResponse && Utils.isValidString(trResponse.getMessage())) {
                        Globals.lastErrMsg = (trResponse.getMessage());
                        showErrorDialog();
                    }
                }
            }
            super.onPostExecute(result);
        }
    }

    //for midland request
    class AgencyTask extends AsyncTask<MahindraReqModel, Object, String> {
        /**
         * Looks up the typed id and stores the matching record for the current mode. Before
         * running, it resets the progress dialog and the last error as the payment tasks do.
         */
        protected void onPreExecute() {
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(MahindraReqModel... models) {
            InputStream responseStream = null;
            try {
                String url = FingPayUtils.getMidlandReqUrl();
                MahindraReqModel reqModel = null;
                String reqString = "";
                reqModel = models[0];
                // As in the payment tasks, a missing URL or model means no request is sent and no
                // error is set.
                if (Utils.isValidString(url) && reqModel != null) {
                    reqString = gson.toJson(reqModel);
                }
                if (Utils.isValidString(reqString)) {
                    Utils.logD(reqString);
                    responseStream = HttpRequest.postData(url, reqString, context);
                    if (responseStream != null) {
                        // The response class is chosen from isCustomer as read when the stream
                        // returns: a customer reply carries a customer record, an agent reply an
                        // employee record.
                        if (isCustomer){
                            MidlandResponse midlandResponse = Utils.parseResponse(responseStream, MidlandResponse.class);
                            if (midlandResponse != null) {
                                Utils.logD(midlandResponse.toString());
                                long statusCode = midlandResponse.getStatusCode();
                                // Status 10006 is handled as in the payment tasks. Otherwise, a
                                // true status with data stores the record, a true status without
                                // data reports No data, and a false status reports the server
                                // message; a failed lookup leaves the previously stored record
                                // untouched.
                                if (statusCode == 10006) {
                                    isLogout = true;
                                    Globals.lastErrMsg = midlandResponse.getMessage();
                                } else {
                                    if (midlandResponse.isStatus()) {
                                        SamastaDemandData response = midlandResponse.getData();
                                        if (response != null) {
                                            samastaDemandData = response;
                                        } else {
                                            Globals.lastErrMsg = ("No data");
                                        }
                                    } else {
                                        Globals.lastErrMsg = (midlandResponse.getMessage());
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = (getString(R.string.response_null));
                            }
                        }
                        else {
                            MidlandAgentResponse midlandAgentResponse = Utils.parseResponse(responseStream, MidlandAgentResponse.class);
                            if (midlandAgentResponse != null) {
                                Utils.logD(midlandAgentResponse.toString());
                                long statusCode = midlandAgentResponse.getStatusCode();
                                if (statusCode == 10006) {
                                    isLogout = true;
                                    Globals.lastErrMsg = midlandAgentResponse.getMessage();
                                } else {
                                    if (midlandAgentResponse.isStatus()) {
                                        MidlandAgentResponseModel response = midlandAgentResponse.getData();
                                        if (response != null) {
                                            midlandAgentResponseModel = response;
                                        } else {
                                            Globals.lastErrMsg = ("No data");
                                        }
                                    } else {
                                        Globals.lastErrMsg = (midlandAgentResponse.getMessage());
                                    }
                                }
                            } else {
                                Globals.lastErrMsg = (getString(R.string.response_null));
                            }
                        }
                    }
                }

            } catch (Exception e) {
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = (e.toString());
                }
            }

            return null;
        }

        protected void onPostExecute(String result) {
            // Runs only when no error was shown. In customer mode the center/individual choice is
            // cleared so the user must pick again, and that pick is what reveals amount/mobile and
            // next.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                if (isCustomer) {
                    if (samastaDemandData != null) {
                        customerRg.clearCheck();
                        String name = samastaDemandData.getCustomerName();
                        String center = samastaDemandData.getGroupName();
                        Utils.logD("amount"+samastaDemandData.getTotalDemandAmount());
                        customerML.setVisibility(View.GONE);
                        // Customer details appear only when both the name and the group name are
                        // valid; either way, amount/mobile stays hidden until a choice is made.
                        if (Utils.isValidString(name) && Utils.isValidString(center)) {
                            Utils.logD("test1");
                            memberTv.setText(name);
                            centerTv.setText(center);
                            customerML.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);
                        } else {
                            Utils.logD("test2");
                            customerML.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (midlandAgentResponseModel != null) {
                        // In agent mode the yes/no choice is cleared and the employee name is
                        // shown when it is valid; amount/mobile stays hidden until yes is picked.
                        agentRg.clearCheck();
                        String name = midlandAgentResponseModel.getEmployeeName();
                        if (Utils.isValidString(name)) {
                            employeeNameTv.setText(name);
                            agentMlLayout.setVisibility(View.VISIBLE);
                            amountMobileLayout.setVisibility(View.GONE);
                        } else {
                            agentMlLayout.setVisibility(View.GONE);
                            amountMobileLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }
}
