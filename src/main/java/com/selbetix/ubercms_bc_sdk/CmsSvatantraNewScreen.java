/*
 * Drives a two-path collection screen where the user first picks a customer or an agent flow with
 * a radio group. On the customer path, an SFO code and group id are posted by GroupTask, a
 * non-empty result is kept in Globals.fetchList, and its branch name is shown for a yes/no
 * confirmation before Next hands over to CmsSvatantraCustNewScreen. On the agent path, TokenTask
 * looks up a token and keeps the result in agentRespModel; after the amount is confirmed and a
 * mobile number is entered, the click handler builds three request models. PaymentInitTask sends
 * one of them and then opens CmsOtpScreen. Background tasks report failures through the static
 * Globals.lastErrMsg, which showErrorDialog consumes on the UI thread.
 */
package com.selbetix.ubercms_bc_sdk;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static com.selbetix.ubercms_bc_sdk.utils.Utils.getDate;
import static com.selbetix.ubercms_bc_sdk.utils.Utils.isValidArrayList;
import static com.selbetix.ubercms_bc_sdk.utils.Utils.isValidString;
import static com.selbetix.ubercms_bc_sdk.utils.Utils.parseResponse;
import static com.selbetix.ubercms_bc_sdk.utils.Utils.showToast;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentDropReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentPaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentRespModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraAgentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustNewResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraCustomerRequest;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraDemandFetchResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraGroupNewResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.CollectCashResponseModel;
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
 * Views, flags and models here are shared between the click, radio and text listeners and the
 * three AsyncTask inner classes, which read and write them from both the background and UI
 * threads.
 */
public class CmsSvatantraNewScreen extends BaseActivity {
    private TextView screenTv, versionTv;
    private Context context;
    /**
     * merchantid, imei and superMerchId are filled from the launching intent's extras in onCreate.
     */
    private String imei, merchantid, superMerchId, uniqueid;
    /**
     * Boxed values read from the intent in onCreate, defaulting to 0 when an extra is absent, then
     * copied into every request model and forwarded to whichever screen opens next.
     */
    private Double latitude, longitude;
    private DataSource dataSource;
    private EditText grpIdEt, sfoEt;
    private TextView grpNameTv;
    private Button goBtn, nextBtn, nextAgentBtn;
    private LinearLayout customerLayout;
    private RelativeLayout grpDetailsLayout;
    /**
     * GroupTask.onPreExecute sets this to null, and the btn_next click copies whatever it holds
     * into Globals before leaving the screen.
     */
    private SvatantraCustNewResponseModel svatantraCustNewResponseModel;
    private RadioGroup typeRg, grpRg;
    private String amount, secretkey;
    private ImageView goIv, goAgentIv;
    private EditText tokenIdEt, mobileEt;
    private LinearLayout agentLayout, mobileLayout;
    private RelativeLayout agentDetailsLayout;
    private TextView amountTv;
    private double lat = 0.0;
    private double lng = 0.0;
    private CollectCashResponseModel responseModel;
    private boolean goBack = false;
    private String scanContent;
    private List<SvatantraDemandFetchResponseModel> list = new ArrayList<>();
    private SvatantraCustResponseModel custResponseModel;
    /**
     * Holds the result of the last successful TokenTask; it stays null after a failed lookup, and
     * the btn_next_agent click then does nothing.
     */
    private SvatantraAgentRespModel agentRespModel;
    private String mobileNumber;
    private String txnId;
    private String name;
    private CustomDialogRnfi errDlg;
    private Gson gson = new Gson();
    /**
     * One click handler for four views, dispatched on view id: the group go button, the group next
     * button, the agent token icon and the agent next button.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            int id = arg0.getId();

            // The SFO code is checked before the group id, so when both fields are empty only the
            // SFO alert appears.
            if (id == R.id.btn_go) {
                Utils.logD("go");
                String grpId = grpIdEt.getText().toString().trim();
                String sfo = sfoEt.getText().toString().trim();

                if (isValidString(sfo)) {
                    if (isValidString(grpId)) {
                        Utils.dismissKeyboard(grpIdEt);
                        SvatantraCustomerRequest custemrReq = new SvatantraCustomerRequest();
                        custemrReq.setGroupID(grpId);
                        custemrReq.setSFOCode(sfo);
                        // A new task object is created on every click because an AsyncTask
                        // instance can be executed only once.
                        new GroupTask().execute(custemrReq);
                    } else {
                        Utils.showSimpleAlert(CmsSvatantraNewScreen.this, CmsSvatantraNewScreen.this.getString(R.string.valid_grp_id));
                    }
                } else {
                    Utils.showSimpleAlert(CmsSvatantraNewScreen.this, CmsSvatantraNewScreen.this.getString(R.string.valid_sfo_id));
                }
            } else if (id == R.id.btn_next) {
                // The model is passed through the static Globals, not the intent;
                // FLAG_ACTIVITY_FORWARD_RESULT hands any result owed to this screen's caller over
                // to the new activity, which is needed because this screen finishes immediately.
                Globals.svatantraCustNewResponseModel = svatantraCustNewResponseModel;
                Intent in = new Intent(context, CmsSvatantraCustNewScreen.class);
                in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                in.putExtra("LATITUDE", latitude);
                in.putExtra("LONGITUDE", longitude);
                startActivity(in);
                finish();
            } else if (id == R.id.iv_go_agent) {
                String tokenId = tokenIdEt.getText().toString().trim();
                if (isValidString(tokenId)) {
                    Utils.dismissKeyboard(tokenIdEt);
                    SvatantraAgentReqModel agentReq = new SvatantraAgentReqModel();
                    agentReq.setTokenNumber(tokenId);
                    new TokenTask().execute(agentReq);
                } else {
                    Utils.showSimpleAlert(CmsSvatantraNewScreen.this, CmsSvatantraNewScreen.this.getString(R.string.valid_token_id));
                }
            } else if (id == R.id.btn_next_agent) {
                String mobile = mobileEt.getText().toString().trim();
                String tokenId = tokenIdEt.getText().toString().trim();
                // Only emptiness and a trimmed length of exactly 10 are checked here, not that
                // every character is a digit; "98765 4321" is 10 characters and passes,
                // "987654321" is 9 and gets the alert.
                if (isValidString(mobile) && mobile.length() == 10) {
                    // Any Throwable raised while building the models is only logged, so the user
                    // sees no alert and no task starts.
                    try {
                        if (agentRespModel != null) {
                            // amt, userId
                            double amt = agentRespModel.getAmount();
                            String userId = agentRespModel.getUserId();
                            String userName = agentRespModel.getUserName();
                            // dropagent initreq
                            SvatantraAgentDropReqModel dropReq = new SvatantraAgentDropReqModel();
                            // payment requestdata
                            SvatantraPaymentRequestFromDeviceDataModel fromDeviceDataModel = new SvatantraPaymentRequestFromDeviceDataModel();
                            fromDeviceDataModel.setMobileNumber(mobile);
                            fromDeviceDataModel.setCorporateSuperMerchantId(Globals.selectedCorporate);
                            fromDeviceDataModel.setCutsomerDropFlag(0);
                            // The date is formatted once as day-month-year with 24-hour time and
                            // reused in all three models, so they carry the same timestamp.
                            String date = getDate(new Date(), "dd-MM-yyyy HH:mm:ss");
                            fromDeviceDataModel.setDate(date);
                            Utils.logD("date : " + date);
                            fromDeviceDataModel.setBcLatitude(latitude);
                            fromDeviceDataModel.setBcLongitude(longitude);
                            fromDeviceDataModel.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                            fromDeviceDataModel.setDropAmount(amt);
                            // userId becomes the group code and the agent login id only when it is
                            // non-empty; otherwise those fields stay unset on each model.
                            if (isValidString(userId)) {
                                fromDeviceDataModel.setGroupCode(userId);
                            }
                            Globals.svatantraPaymentRequestFromDeviceDataModel = fromDeviceDataModel;
                            if (isValidString(userId)) {
                                dropReq.setAgentLoginId(userId);
                            }
                            dropReq.setAmount(amt);
                            dropReq.setMobileNumber(mobile);
                            dropReq.setBcLatitude(latitude);
                            dropReq.setBcLongitude(longitude);
                            dropReq.setBcLoginId(dataSource.shardPreferences.getValue("USERNAME_PREF"));
                            dropReq.setTokenNumber(tokenId);
                            // The drop request carries this literal corporate id, while the device
                            // model above takes Globals.selectedCorporate.
                            dropReq.setCorporateSuperMerchantId(410); // fixed id

                            // list
                            SvatantraDemandData data = new SvatantraDemandData();
                            // A single demand entry is sent in which paid and total demand are
                            // both the looked-up amount, so the request asks to drop exactly what
                            // was shown to the user.
                            data.setPaidAmount(amt);
                            data.setTotalDemandAmount(amt); // demandamt : amt to drop, same as paidAmt
                            if (isValidString(userName)) {
                                data.setUserName(userName);
                            }
                            // add to list
                            List<SvatantraDemandData> list = new ArrayList<>();
                            list.add(data);
                            dropReq.setCustomerLoanDataList(list);
                            if (isValidString(date)) {
                                dropReq.setDate(date);
                            }
                            // nextreq : payment------------
                            PaymentReqModel paymentReqModel = new PaymentReqModel();
                            paymentReqModel.setAmount(amt);
                            paymentReqModel.setMobileNumber(mobile);
                            String bcLoginId = dataSource.shardPreferences.getValue("USERNAME_PREF"); // username
                            if (isValidString(bcLoginId)) {
                                paymentReqModel.setBcLoginId(bcLoginId);
                            }
                            paymentReqModel.setBcLatitude(latitude);
                            paymentReqModel.setBcLongitude(longitude);
                            paymentReqModel.setDate(date);
                            // add userId in global
                            if (isValidString(userId)) {
                                paymentReqModel.setGroupCode(userId);
                            }
                            Globals.paymentReqModel = paymentReqModel;
                            new PaymentInitTask().execute(dropReq);
                        }
                    } catch (Throwable c) {
                        Utils.logE(c.toString());
                    }
                } else {
                    Utils.showSimpleAlert(CmsSvatantraNewScreen.this, CmsSvatantraNewScreen.this.getString(R.string.valid_mobile));
                }
            }
        }
    };
    /**
     * Shared by the type, group-confirm and amount-confirm radio groups, dispatched on the group's
     * id.
     */
    private RadioGroup.OnCheckedChangeListener changeListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Exactly one of the customer and agent layouts is visible, matching the selected
            // type.
            if (group.getId() == R.id.rg_type) {
                if (checkedId == R.id.rb_customer) {
                    customerLayout.setVisibility(VISIBLE);
                    agentLayout.setVisibility(GONE);
                } else if (checkedId == R.id.rb_agent) {
                    customerLayout.setVisibility(GONE);
                    agentLayout.setVisibility(VISIBLE);
                }
            } else if (group.getId() == R.id.rg_group) {
                if (checkedId == R.id.rb_grp_yes) {
                    Utils.logD("yes");
                    // Confirming the group swaps the go button for next, so the lookup can't be
                    // repeated without first answering no.
                    nextBtn.setVisibility(VISIBLE);
                    goBtn.setVisibility(GONE);
                } else if (checkedId == R.id.rb_grp_no) {
                    Utils.logD("no");
                    // clearCheck fires this listener again with checkedId -1, which matches no
                    // branch, so the nested call has no effect before the fields are reset.
                    grpRg.clearCheck();
                    showToast(context, getString(R.string.reenter_grp_sfo));
                    grpIdEt.setText("");
                    sfoEt.setText("");
                    grpDetailsLayout.setVisibility(GONE);
                    nextBtn.setVisibility(GONE);
                    goBtn.setVisibility(VISIBLE);
                }
            } else if (group.getId() == R.id.rg_amt) {
                if (checkedId == R.id.rb_amt_yes) {
                    // The mobile field is emptied on each confirmation so a number typed for an
                    // earlier token is not reused.
                    mobileEt.setText("");
                    mobileLayout.setVisibility(VISIBLE);
                    nextAgentBtn.setVisibility(VISIBLE);
                } else if (checkedId == R.id.rb_amt_no) {
                    // Setting the token field to empty also runs textWatcher, which clears amtRg
                    // again and blanks amountTv before the explicit hides below.
                    amtRg.clearCheck();
                    showToast(context, getString(R.string.reenter_grp));
                    tokenIdEt.setText("");
                    agentDetailsLayout.setVisibility(GONE);
                    nextAgentBtn.setVisibility(GONE);
                    mobileLayout.setVisibility(GONE);
                }
            }
        }
    };
    private RadioGroup amtRg;
    /**
     * Set from a background thread when a response has status code 10006, then read and reset by
     * showErrorDialog on the UI thread.
     */
    private boolean isLogout = false;
    /**
     * Any edit to the token id discards the shown lookup: the amount text, the amount
     * confirmation, the details, the mobile row and the next button, so a changed token must be
     * looked up again.
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            amtRg.clearCheck();
            amountTv.setText("");
            if (nextAgentBtn.getVisibility() == VISIBLE) {
                nextAgentBtn.setVisibility(GONE);
            }
            if (agentDetailsLayout.getVisibility() == VISIBLE) {
                agentDetailsLayout.setVisibility(GONE);
            }
            if (mobileLayout.getVisibility() == VISIBLE) {
                mobileLayout.setVisibility(GONE);
            }
        }
    };

    /**
     * Finds the views, attaches the shared listeners and reads the launch extras; all listeners
     * must be attached here because the tasks and handlers assume the view fields are non-null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_svatantra_new_screen);
        EdgeToEdge.enable(this);
        // Pads the root by the system bar insets, and while the keyboard is showing replaces only
        // the bottom padding with its height; for example, a 48 px navigation bar and a 700 px
        // keyboard give a bottom padding of 700.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, windowInsets) -> {
            Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            if (imeInsets.bottom > 0) {
                // Keyboard is open, adjust padding
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }
            return windowInsets;
        });
        WindowInsetsControllerCompat windowInsetsController = WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Light appearance makes the system draw dark status and navigation icons over the
            // edge-to-edge background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        // The activity itself serves as the context for dialogs, HTTP calls and intents used by
        // the tasks.
        context = this;
        dataSource = new DataSource(this);
        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        // header
        if (Globals.selectedCorporateModel != null) {
            String title = Globals.selectedCorporateModel.getSuperMerchantName();
            if (Utils.isValidString(title)) {
                screenTv.setText(title);
            }
        }

        Utils.logD("Home screen of cmsSvatNewScreen");
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        Utils.logD("1s");
        customerLayout = (LinearLayout) findViewById(R.id.layout_customer);
        typeRg = (RadioGroup) findViewById(R.id.rg_type);
        // The same changeListener is registered on all three radio groups and tells them apart by
        // group id.
        typeRg.setOnCheckedChangeListener(changeListener);
        grpIdEt = (EditText) findViewById(R.id.et_grp_id);
        sfoEt = (EditText) findViewById(R.id.et_sfo);
        goBtn = (Button) findViewById(R.id.btn_go);
        goBtn.setOnClickListener(listener);
        grpDetailsLayout = (RelativeLayout) findViewById(R.id.layout_grp_details);
        grpNameTv = (TextView) findViewById(R.id.tv_grp_name);
        grpRg = (RadioGroup) findViewById(R.id.rg_group);
        grpRg.setOnCheckedChangeListener(changeListener);
        nextBtn = (Button) findViewById(R.id.btn_next);
        nextBtn.setOnClickListener(listener);
        // agent------
        agentLayout = (LinearLayout) findViewById(R.id.layout_agent);
        tokenIdEt = (EditText) findViewById(R.id.et_token_id);
        // The watcher on the token field is what resets the agent section whenever the token text
        // changes.
        tokenIdEt.addTextChangedListener(textWatcher);
        goAgentIv = (ImageView) findViewById(R.id.iv_go_agent);
        goAgentIv.setOnClickListener(listener);
        agentDetailsLayout = (RelativeLayout) findViewById(R.id.layout_agent_details);
        amountTv = (TextView) findViewById(R.id.tv_amt_agent);
        amtRg = (RadioGroup) findViewById(R.id.rg_amt);
        amtRg.setOnCheckedChangeListener(changeListener);
        mobileLayout = (LinearLayout) findViewById(R.id.layout_mobile);
        mobileEt = (EditText) findViewById(R.id.et_mobile);
        nextAgentBtn = (Button) findViewById(R.id.btn_next_agent);
        nextAgentBtn.setOnClickListener(listener);
        // agent-----
        Intent intentFromScreen = getIntent();
        // getDoubleExtra returns 0 when an extra is missing, so coordinates are never null once an
        // intent is present.
        if (intentFromScreen != null) {
            merchantid = intentFromScreen.getStringExtra("MERCHANT_ID");
            Utils.logD("merchant id:" + merchantid);
            imei = intentFromScreen.getStringExtra("IMEI");
            superMerchId = intentFromScreen.getStringExtra("SUPER_MERCHANTID");
            latitude = intentFromScreen.getDoubleExtra("LATITUDE", 0);
            longitude = intentFromScreen.getDoubleExtra("LONGITUDE", 0);
        }
    }

    /**
     * Returns true when no error is pending, so callers continue only then; otherwise it shows a
     * non-cancelable dialog with the message, clears Globals.lastErrMsg so the message appears
     * once, dismisses progress and returns false. isLogout selects the dialog's last constructor
     * argument and is reset after use.
     */
    private boolean showErrorDialog() {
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
            Utils.dismissProgressDialog();
            errDlg.show();
            return false;
        }
        return true;
    }

    /**
     * Opens the OTP screen with IS_CUSTOMER false, since only the agent payment path calls this,
     * and finishes this screen while forwarding any pending result.
     */
    private void goNext() {
        Intent in = new Intent(context, CmsOtpScreen.class);
        in.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        in.putExtra("LATITUDE", latitude);
        in.putExtra("LONGITUDE", longitude);
        in.putExtra("IS_CUSTOMER", false);
        startActivity(in);
        finish();
    }

    /**
     * Posts the token to the agent URL and, on a successful response with data, stores it in
     * agentRespModel for display and for the agent next click.
     */
    class TokenTask extends AsyncTask<SvatantraAgentReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // initiating progress dialog
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            agentRespModel = null; // reset
        }

        @Override
        protected String doInBackground(SvatantraAgentReqModel... arg0) {
            try {
                String postUrl = FingPayUtils.getSvatantraAgentUrl();
                String postPayload = "";

                SvatantraAgentReqModel reqModel = arg0[0];
                // When the URL is empty or the stream is null, no request is made and no error is
                // recorded, so onPostExecute only hides the details.
                if (isValidString(postUrl) && reqModel != null) {
                    postPayload = gson.toJson(reqModel);
                }

                if (isValidString(postPayload)) {
                    Utils.logD(postPayload);
                    InputStream inputStream = HttpRequest.postData(postUrl, postPayload, context);

                    if (inputStream != null) {
                        SvatantraAgentResponse agentResponse = parseResponse(inputStream, SvatantraAgentResponse.class);
                        if (agentResponse != null) {
                            Utils.logD(agentResponse.toString());
                            // Outcomes: 10006 sets the logout flag with the server message, status
                            // false keeps the server message, and status true with null data
                            // records "No data".
                            if (agentResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = agentResponse.getMessage();
                            } else {
                                if (agentResponse.isStatus()) {
                                    SvatantraAgentRespModel respModel = agentResponse.getData();
                                    if (respModel != null) {
                                        agentRespModel = respModel;
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = agentResponse.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = CmsSvatantraNewScreen.this.getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                // An exception's text is used only when no message was already recorded, so a
                // server message set before the failure is kept.
                if (!isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // On success the amount confirmation is cleared before the amount is shown, so the
            // user must answer yes again for each lookup, and the mobile row and next button stay
            // hidden until then.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                // next visibility gone
                Utils.logD("nextBtn gone");
                if (agentRespModel != null) {
                    amtRg.clearCheck(); // first
                    // have amount
                    double amt = agentRespModel.getAmount();
                    amountTv.setText(Utils.getFormattedPrice(amt, "#,##,##,##0"));
                    agentDetailsLayout.setVisibility(VISIBLE);
                    mobileLayout.setVisibility(GONE);
                    nextAgentBtn.setVisibility(GONE);
                }
            }
            Utils.logD("post execute" + agentRespModel);
            // This runs even after an error dialog, so a failed lookup, which leaves
            // agentRespModel null, always hides the details section.
            if (agentRespModel == null) {
                // empty ,checked, no data , gone
                agentDetailsLayout.setVisibility(GONE);
            } else {
                // non empty , visible
                agentDetailsLayout.setVisibility(VISIBLE);
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Posts the agent drop request and, on success, saves the returned transaction reference and
     * customer ids into Globals before moving to the OTP screen.
     */
    class PaymentInitTask extends AsyncTask<SvatantraAgentDropReqModel, Object, String> {

        @Override
        protected void onPreExecute() {
            // initiating progress dialog
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            // Resets the same way as TokenTask.onPreExecute, clearing any old dialog and error
            // before showing progress.
            custResponseModel = null; // reset
        }

        @Override
        protected String doInBackground(SvatantraAgentDropReqModel... arg0) {
            try {
                String postUrl = FingPayUtils.getSvatantraAgentPaymentInitUrl();
                String postPayload = "";

                SvatantraAgentDropReqModel reqModel = arg0[0];
                if (isValidString(postUrl) && reqModel != null) {
                    postPayload = gson.toJson(reqModel);
                }

                if (isValidString(postPayload)) {
                    Utils.logD(postPayload);
                    InputStream inputStream = HttpRequest.postData(postUrl, postPayload, context);

                    if (inputStream != null) {
                        SvatantraAgentPaymentResponse paymentResponse = parseResponse(inputStream, SvatantraAgentPaymentResponse.class);
                        if (paymentResponse != null) {
                            Utils.logD(paymentResponse.toString());
                            if (paymentResponse.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = paymentResponse.getMessage();
                            } else {
                                if (paymentResponse.isStatus()) {
                                    // The response data is parsed into the same model type as the
                                    // request.
                                    SvatantraAgentDropReqModel dropReq = paymentResponse.getData();
                                    if (dropReq != null) {
                                        // txnref
                                        String fingpayRef = dropReq.getFingpayTransactionId();
                                        // The reference is stored only when non-empty; otherwise
                                        // any earlier value in Globals.fingpayTransactionId
                                        // remains.
                                        if (isValidString(fingpayRef)) {
                                            // add txnref in global
                                            Globals.fingpayTransactionId = fingpayRef;
                                        }
                                        // customerLoandataList - demandfetch class
                                        List<SvatantraDemandData> list = dropReq.getCustomerLoanDataList();
                                        // Each returned loan entry becomes a fetch model holding
                                        // only its primaryId, and entries with a null id are
                                        // skipped; ids 5, null, 7 give two entries, 5 and 7. An
                                        // empty list leaves the device model's requested data
                                        // unset.
                                        if (isValidArrayList((ArrayList) list)) {
                                            List<SvatantraDemandFetchResponseModel> resList = new ArrayList<>();
                                            for (SvatantraDemandData data : list
                                            ) {
                                                Integer id = data.getPrimaryId(); // id nullable
                                                if (id != null) {
                                                    SvatantraDemandFetchResponseModel fetchRes = new SvatantraDemandFetchResponseModel();
                                                    fetchRes.setPrimaryId(id);
                                                    resList.add(fetchRes);
                                                }
                                            }
                                            // add id values in global
                                            Globals.svatantraPaymentRequestFromDeviceDataModel.setRequestedCustomersData(resList);
                                        }
                                    } else {
                                        Globals.lastErrMsg = "No data";
                                    }
                                } else {
                                    Globals.lastErrMsg = paymentResponse.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = CmsSvatantraNewScreen.this.getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                if (!isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // The OTP screen opens whenever no error message was recorded, which also covers the
            // case where no request was sent.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                goNext(); // after successful payment init
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Posts the SFO code and group id to the group URL; only a non-empty result list becomes
     * Globals.fetchList, and that list drives the group name display.
     */
    class GroupTask extends AsyncTask<SvatantraCustomerRequest, Object, String> {
        @Override
        protected void onPreExecute() {
            // initiating progress dialog
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            // Both the local model and Globals.fetchList are reset so a group from an earlier
            // lookup can't survive a failed one.
            svatantraCustNewResponseModel = null; // reset
            Globals.fetchList = null; // reset
            Utils.logD("group");
        }

        @Override
        protected String doInBackground(SvatantraCustomerRequest... arg0) {
            try {
                String postUrl = FingPayUtils.getSvatantraGrpNewUrl();
                String postPayload = "";

                SvatantraCustomerRequest reqModel = arg0[0];
                if (isValidString(postUrl) && reqModel != null) {
                    postPayload = gson.toJson(reqModel);
                }

                if (isValidString(postPayload)) {
                    Utils.logD(postPayload);
                    InputStream inputStream = HttpRequest.postData(postUrl, postPayload, context);

                    if (inputStream != null) {
                        SvatantraGroupNewResponse responseModel = parseResponse(inputStream, SvatantraGroupNewResponse.class);
                        if (responseModel != null) {
                            Utils.logD(responseModel.toString());
                            if (responseModel.getStatusCode() == 10006) {
                                isLogout = true;
                                Globals.lastErrMsg = responseModel.getMessage();
                            } else {
                                if (responseModel.isStatus()) {
                                    List<SvatantraDemandFetchResponseModel> list = responseModel.getData();
                                    // Only a non-empty list is stored in Globals.fetchList. On
                                    // failure, it stays null.
                                    if (isValidArrayList((ArrayList) list)) {
                                        // valid match
                                        Globals.fetchList = (ArrayList) list;
                                    } else {
                                        // A successful status with an empty or missing list is
                                        // still treated as an error, using the server's message.
                                        Globals.lastErrMsg = responseModel.getMessage();
                                    }
                                } else {
                                    Globals.lastErrMsg = responseModel.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = CmsSvatantraNewScreen.this.getString(R.string.response_null);
                        }
                    }
                }
            } catch (Exception e) {
                if (!isValidString(Globals.lastErrMsg))
                    Globals.lastErrMsg = e.toString();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {

            // The group confirmation is cleared first so yes or no must be chosen again for the
            // new result.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                grpRg.clearCheck();
                if (Globals.fetchList != null) {
                    Utils.logD("clear check");
                    if (isValidArrayList(Globals.fetchList)) {
                        // Each entry overwrites the label, so the last entry with a non-empty
                        // branch name wins; go is hidden only if some entry has a name.
                        for (SvatantraDemandFetchResponseModel model : Globals.fetchList) {
                            String branchName = model.getBranchName(); // grpname
                            if (isValidString(branchName)) {
                                // grp name
                                grpNameTv.setText(branchName);
                                goBtn.setVisibility(GONE);
                                grpDetailsLayout.setVisibility(VISIBLE);
                            } else {
                                grpDetailsLayout.setVisibility(GONE);
                            }
                        }
                    }
                }
                // With a non-null list the details are always shown at the end; names "A" then ""
                // set the label to "A", the loop hides the layout on the second entry, and this
                // branch shows it again.
                if (Globals.fetchList == null) {
                    Utils.logD("1");
                    goBtn.setVisibility(VISIBLE);
                    grpDetailsLayout.setVisibility(GONE);
                } else {
                    Utils.logD("2");
                    grpDetailsLayout.setVisibility(VISIBLE);
                }
                super.onPostExecute(result);
            }
        }
    }
}
