/*
 * Runs the OTP step of a payment. It shows the amount, mobile number and a code for the payer
 * chosen on earlier screens, counts down before a new OTP may be requested, and posts the entered
 * OTP with the payment request. Nearly all input comes from static Globals fields filled by
 * earlier screens, plus the "request" JSON and boolean flags in the launching intent; onCreate
 * picks a branch by Globals.selectedCorporate or by the partner code of the selected corporate
 * model. PaymentTask and OtpTask do the network calls on AsyncTask workers and report failure only
 * by setting Globals.lastErrMsg, which showErrorDialog reads and clears on the UI thread. A
 * successful payment clears the global request models and opens CmsSuccessScreen; a successful
 * resend restarts the countdown.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentReqModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.SvatantraPaymentRequestFromDeviceDataModel;
import com.selbetix.ubercms_bc_sdk.custom.CustomDialogRnfi;
import com.selbetix.ubercms_bc_sdk.data.FingPayUtils;
import com.selbetix.ubercms_bc_sdk.data.GeneralResponse;
import com.selbetix.ubercms_bc_sdk.data.ReSendOtpModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.HttpRequest;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

public class CmsOtpScreen extends BaseActivity {
    /**
     * Pattern for the countdown text: minutes and seconds, each zero-padded to two digits, so 29
     * seconds left shows as "00:29".
     */
    private static final String FORMAT = "%02d:%02d";
    /**
     * These two rows are toggled as a pair: the customer-name row replaces the mobile row only in
     * the customer path of corporate 442.
     */
    private LinearLayout layoutCustomerName, layoutMobileNumber;
    private TextView custNameTv;
    /**
     * Set to this activity in onCreate. Both tasks use it for the progress dialog and the HTTP
     * call, and goNext uses it for its intent, so none of them may run before onCreate has set it.
     */
    private Context context;
    private TextView screenTv, versionTv, mobileTv, amountTv, codeTv, codeLabelTv, amount_text;
    private TextView timerTv, memberIdTv;
    private Button resendBtn, collectBtn;
    /**
     * One Gson instance both parses the intent's request extra and serializes every outgoing
     * request body.
     */
    private Gson gson = new Gson();
    private EditText otpEt;
    /**
     * Set on a worker thread when a response carries status 10006. showErrorDialog reads it to
     * choose the dialog variant and then resets it; only the two tasks ever set it to true.
     */
    private boolean isLogout = false;
    /**
     * The countdown lasts 30 000 ms and ticks every 1 000 ms (interval). Both values are reused
     * when a successful resend restarts the timer.
     */
    private final long startTime = 30 * 1000;
    private final long interval = 1 * 1000;
    /**
     * Holds the running timer; OtpTask replaces it with a fresh instance after a successful
     * resend.
     */
    private CountDownTimer countDownTimer;
    private CustomDialogRnfi errDlg;
    /**
     * Read from the IS_CUSTOMER and IS_CENTER extras, both false when absent. isCustomer changes
     * labels and visible rows, and for corporates 771 and 410 it changes the URL or the source of
     * the transaction id.
     */
    private boolean isCustomer = false, isCenter = false;
    ReSendOtpModel reSendOtpModel;
    /**
     * Parsed from the intent's "request" JSON. It is the body for corporate 20 outside the agent
     * flow, and OtpTask falls back to it when no global transaction id is set.
     */
    PaymentReqModel request;
    SvatantraPaymentRequestFromDeviceDataModel reqSvat;
    /**
     * Row holding the code label and value; only the customer path of corporate 326 hides it.
     */
    private LinearLayout codeLayout;
    /**
     * Mirrors the IS_AGENT_FLAG_SATYA extra. Several branches read the same extra again from
     * getIntent(), which gives the same value.
     */
    private boolean agentFlow = false;


    /**
     * Builds the screen in three stages: window inset handling, view lookup with the countdown
     * started, and a corporate-specific fill of title, mobile, amount and code. After the fill,
     * override blocks for otpModel and paymentReqModel run for every corporate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // setContentView has to come before every findViewById below, including the R.id.main
            // root used for the insets listener.
            setContentView(R.layout.cms_otp_screen);
        EdgeToEdge.enable(this);

        // Pads the root so content clears the status and navigation bars. While the keyboard is
        // up, its height replaces the bottom padding: a 48 px navigation bar with an 800 px
        // keyboard gives a bottom padding of 800, which keeps the OTP field and buttons above the
        // keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply system bar insets as padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Apply bottom padding when keyboard (IME) is shown
            if (imeInsets.bottom > 0) {
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);
            }

            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });

        WindowInsetsControllerCompat insetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (insetsController != null) {
            insetsController.setAppearanceLightStatusBars(true); // true = dark icons, false = light icons
            insetsController.setAppearanceLightNavigationBars(true); // Optional for navigation bar

        }

        Utils.logD("OTP model +" + Globals.paymentReqModel);
        context = CmsOtpScreen.this;
        layoutCustomerName = findViewById(R.id.layout_customer_name);
        // Default state: mobile row shown, customer-name row hidden. Only the 442 customer path
        // swaps them.
        layoutCustomerName.setVisibility(View.GONE);

        layoutMobileNumber = findViewById(R.id.layout_mob_num);
        layoutMobileNumber.setVisibility(View.VISIBLE);


        custNameTv = findViewById(R.id.tv_cust_name);
        amount_text = findViewById(R.id.amount);


        // Gson returns null for a null JSON string, so a missing "request" extra leaves
        // this.request null. Code that later reads it, such as the OtpTask fallback and the
        // non-agent corporate 20 payment, expects the extra to be present.
        Intent intent = getIntent();
        if (intent != null) {
            String request = intent.getStringExtra("request");
            this.request = gson.fromJson(request, PaymentReqModel.class);

            // Absent extras default to false, so a plain launch takes the non-customer, non-agent
            // path of each branch.
            isCustomer = intent.getBooleanExtra("IS_CUSTOMER", false);
            isCenter = intent.getBooleanExtra("IS_CENTER", false);
            agentFlow = intent.getBooleanExtra("IS_AGENT_FLAG_SATYA", false);
        }

        screenTv = (TextView) findViewById(R.id.tv_screen_name);
        versionTv = (TextView) findViewById(R.id.tv_version);
        // When getVersion gives no valid string, the version line stays as the layout defines it.
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        Utils.logD("" + isCustomer);

        otpEt = (EditText) findViewById(R.id.et_otp);
        timerTv = (TextView) findViewById(R.id.tv_timer);

        mobileTv = (TextView) findViewById(R.id.tv_mob_num);
        amountTv = (TextView) findViewById(R.id.tv_amount);
        codeTv = (TextView) findViewById(R.id.tv_code);
        codeLabelTv = (TextView) findViewById(R.id.tv_code_label);
        codeLayout = (LinearLayout) findViewById(R.id.layout_code);


        resendBtn = (Button) findViewById(R.id.btn_resend);
        // Both buttons share the single listener field, which dispatches on the clicked view's id.
        resendBtn.setOnClickListener(listener);
        collectBtn = (Button) findViewById(R.id.btn_collect);
        collectBtn.setOnClickListener(listener);

        // The countdown starts before the corporate branches run, so it is already running even
        // when a branch below calls finish().
        countDownTimer = new MyCountDownTimer(startTime, interval);
        countDownTimer.start();

        // Stays 0 unless a branch below assigns it. The otpModel and paymentReqModel blocks at the
        // end reformat whatever value it then holds.
        double amount = 0;

        Utils.logD("Globals.selectedCorporateModel " + Globals.selectedCorporateModel);
        // Branches are tested in this order: corporates 442 and 1230 by id, then partner codes
        // 189, 275, 190 and 391 on Globals.selectedCorporateModel, then the remaining corporate
        // ids. From the first partner test onward, selectedCorporateModel must be non-null,
        // because getPartnerCode() is called on it without a check.
        if (Globals.selectedCorporate == 442) {
            // Bajaj
            screenTv.setText(getString(R.string.bajaj));

            // Both models are required; if either is missing the screen finishes. finish() only
            // schedules the close, so the rest of onCreate, including the trailing override
            // blocks, still runs.
            if (Globals.scanQrInitiatePaymentModel != null && Globals.otpModel != null) {

                Double dropAmount = Globals.scanQrInitiatePaymentModel.getDropAmount();
                double principle = dropAmount;
                double interest = dropAmount;
                String mobile = Globals.scanQrInitiatePaymentModel.getMobileNumber();
                amount = Globals.scanQrInitiatePaymentModel.getDropAmount();
                // Customer path: the name row replaces the mobile row, and the code shows the
                // agreement number read through Globals.initiatePaymentResponseModel, which must
                // be non-null here.
                if (isCustomer) {
                    layoutMobileNumber.setVisibility(View.GONE);
                    layoutCustomerName.setVisibility(View.VISIBLE);
                    custNameTv.setText(Globals.checkAvailabilityDecryptedResponse.getCustomerName());
                    codeLabelTv.setText("Member Id/Loan ID");
                    codeTv.setText(Globals.initiatePaymentResponseModel.getData().getCheckAvailabilityDecryptedResponse().getAgreementNumber());
                    amount_text.setText("Total Overdue Amount");

                } else {
                    layoutMobileNumber.setVisibility(View.VISIBLE);
                    layoutCustomerName.setVisibility(View.GONE);
                    // Agent path: the code shows the agency id from the global agent response
                    // model, and the mobile comes from the scan model; invalid strings leave the
                    // views as laid out.
                    String agentId = Globals.bajajAgentResponseDataModel.getAgencyId();
                    if (Utils.isValidString(agentId)) {
                        codeTv.setText(agentId);
                    }
                    if (Utils.isValidString(mobile)) {
                        mobileTv.setText(mobile);
                    }
                }
                // The amount is the scan model's drop amount in both paths.
                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
            } else {
                finish();
            }
        } else if (Globals.selectedCorporate == 1230) {
            // Bajaj Avenue
            Utils.logD("Globals.selectedCorporate 1230");

            // Without this model the screen stays open with its default fields, unlike 442, which
            // finishes. The code value comes from Globals.requestModel, not from the scan model.
            if (Globals.scanQrInitiatePaymentModelBajajAvenue != null) {
                amount = Globals.scanQrInitiatePaymentModelBajajAvenue.getDropAmount();
                mobileTv.setText(Globals.scanQrInitiatePaymentModelBajajAvenue.getMobileNumber().toString());


                if (Utils.isValidString(String.valueOf(amount))) {

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                }
                codeTv.setText(Globals.requestModel.getCorporateIdentifier());

            }
        } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(189))) {
            Utils.logD("LNT FINANCE");


            if (Globals.initiatePaymentResponseModel != null) {
                amount = Globals.initiatePaymentResponseModel.getData().getDropAmount();
                mobileTv.setText(Globals.initiatePaymentResponseModel.getData().getMobileNumber());
                codeLabelTv.setText("LAN/Agreement Number");
                if (Utils.isValidString(String.valueOf(amount))) {

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                } else {
                    Utils.showSimpleAlert(this,
                            "Amount not valid");
                }
                codeTv.setText(Globals.allotmentValue);

            }
        } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(275))) {
            Utils.logD("LNT MICRO FINANCE");


            if (Globals.paymentModelLNTMicroFinance != null) {
                amount = Globals.paymentModelLNTMicroFinance.getDropAmount();
                codeLabelTv.setText("Employee Code");
                if (Utils.isValidString(String.valueOf(amount))) {

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                } else {
                    Utils.showSimpleAlert(this,
                            "Amount not valid");
                }
                mobileTv.setText(Globals.paymentModelLNTMicroFinance.getMobileNumber());

                codeTv.setText(Globals.corporateIdentifierOfLAndTMicroFinance);

            } else {
                Utils.logD("Model is null");
            }
        } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(190))) {
            Utils.logD("BAJAJ AUTO FINANCE");
            codeLabelTv.setText(Globals.codeForBajajAutoFinance);

            if (Globals.paymentModelBajajAutoFinance != null) {
                amount = Globals.paymentModelBajajAutoFinance.getDropAmount();

                if (Utils.isValidString(String.valueOf(amount))) {

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                } else {
                    Utils.showSimpleAlert(this,
                            "Amount not valid");
                }
                mobileTv.setText(Globals.paymentModelBajajAutoFinance.getMobileNumber());
                codeTv.setText(Globals.corporateIdentifierOfBajajAutoFinance);

            } else {
                Utils.logD("Model is null");
            }
        } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(391))) {
            Utils.logD("BAJAJ_FINANCE_CUSTOMER_OPERATOR_ID");
            codeLabelTv.setText("Loan Number");

            if (Globals.paymentModelBajajCustomer != null) {
                amount = Globals.paymentModelBajajCustomer.getDropAmount();

                if (Utils.isValidString(String.valueOf(amount))) {

                    amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                } else {
                    Utils.showSimpleAlert(this,
                            "Amount not valid");
                }

                mobileTv.setText(Globals.paymentModelBajajCustomer.getMobileNumber());
                codeTv.setText(Globals.codeValueofBajajCustomer);

            } else {
                Utils.logD("Model is null");
            }
        } else if (Globals.selectedCorporate == 771) {
            // Midland
            screenTv.setText(getString(R.string.midLand));
            // Corporate 771 needs samastaPaymentReqModel, which supplies agency code, mobile and
            // amount. Invalid mobile or code strings leave those views unchanged.
            if (Globals.samastaPaymentReqModel == null) {
                finish();
            } else {
                String code = Globals.samastaPaymentReqModel.getAgencyCode();
                String mobile = Globals.samastaPaymentReqModel.getMobileNumber();
                amount = Globals.samastaPaymentReqModel.getAmount();
                if (Utils.isValidString(mobile)) {

                    mobileTv.setText(mobile);
                }
                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                if (Utils.isValidString(code)) {
                    codeTv.setText(code);
                }
            }

        } else if (Globals.selectedCorporate == 522) {
            // Mahindra
            screenTv.setText(getString(R.string.mahindra));
            Utils.logE("test1");
            // Corporates 522, 612, 611, 1131 and 665 set only the title and amount here. Their
            // mobile and code come from the paymentReqModel blocks at the end.
            if (Globals.paymentReqModel == null) {
                finish();
            } else {
                amount = Globals.paymentReqModel.getAmount();
            }
        } else if (Globals.selectedCorporate == 612) {
            // AMUL
            screenTv.setText(getString(R.string.amul));
            Utils.logE("test1");
            if (Globals.paymentReqModel == null) {
                finish();
            } else {
                amount = Globals.paymentReqModel.getAmount();
            }
        } else if (Globals.selectedCorporate == 410) {
            //Svatantra

            screenTv.setText(getString(R.string.svatantra));
            Utils.logE("test1");
            // Corporate 410: values come from the device-data request model, and the code view
            // shows its group code.
            if (Globals.svatantraPaymentRequestFromDeviceDataModel == null) {
                finish();
            } else {
                amount = Globals.svatantraPaymentRequestFromDeviceDataModel.getDropAmount();

                String mobile = Globals.svatantraPaymentRequestFromDeviceDataModel.getMobileNumber();
                String code = Globals.svatantraPaymentRequestFromDeviceDataModel.getGroupCode();
                Utils.logD("amount" + amount + mobile + code);

                if (Utils.isValidString(mobile)) {

                    mobileTv.setText(mobile);
                }
                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                if (Utils.isValidString(code)) {
                    codeTv.setText(code);
                }
            }
            // Outside the customer flow, the code label reads the token-number string whether or
            // not the model was present.
            if (!isCustomer) {
                codeLabelTv.setText(getString(R.string.token_number));
            }

        } else if (Globals.selectedCorporate == 20) {
            // Satya
            screenTv.setText(getString(R.string.satya));
            // The agent flow reads agency code, mobile and amount from samastaPaymentReqModel,
            // which an earlier screen must have set.
            if (agentFlow) {
                String code = Globals.samastaPaymentReqModel.getAgencyCode();
                    String mobile = Globals.samastaPaymentReqModel.getMobileNumber();
                    amount = Globals.samastaPaymentReqModel.getAmount();
                    if (Utils.isValidString(mobile)) {
                        mobileTv.setText(mobile);
                    }
                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                    if (Utils.isValidString(code)) {
                        codeTv.setText(code);
                    }

            } else {
                // Non-agent path: the amount is the drop amount, not getAmount() as for the other
                // corporates that use paymentReqModel.
                if (Globals.paymentReqModel == null) {
                    finish();
                } else {
                    amount = Globals.paymentReqModel.getDropAmount();
                }
            }
        } else if (Globals.selectedCorporate == 611) {
            // Muthoot
            screenTv.setText(getString(R.string.muthoot));
            if (Globals.paymentReqModel == null) {
                finish();
            } else {
                amount = Globals.paymentReqModel.getAmount();
            }
        } else if (Globals.selectedCorporate == 1131) {
            // RNVP TCH
            screenTv.setText(getString(R.string.rnvp_tch));
            if (Globals.paymentReqModel == null) {
                finish();
            } else {
                amount = Globals.paymentReqModel.getAmount();
            }
        } else if (Globals.selectedCorporate == 665) {
            // Hero
            screenTv.setText(getString(R.string.hero));
            if (Globals.paymentReqModel == null) {
                finish();
            } else {
                amount = Globals.paymentReqModel.getAmount();
            }
        } else if (Globals.selectedCorporate == 326) {
            // Samasta
            screenTv.setText(getString(R.string.samasta));
            // With the agent flag set, corporate 326 shows the same fields as the 771 branch and
            // does not null-check the model first.
            if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                String code = Globals.samastaPaymentReqModel.getAgencyCode();
                String mobile = Globals.samastaPaymentReqModel.getMobileNumber();
                amount = Globals.samastaPaymentReqModel.getAmount();
                if (Utils.isValidString(mobile)) {

                    mobileTv.setText(mobile);
                }
                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                if (Utils.isValidString(code)) {
                    codeTv.setText(code);
                }

            } else {
                // Otherwise the model is required. In the customer path the code row is hidden and
                // only mobile and amount are shown.
                if (Globals.samastaPaymentReqModel == null) {
                    finish();
                } else {
                    if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                        String code = Globals.samastaPaymentReqModel.getAgencyCode();
                        String mobile = Globals.samastaPaymentReqModel.getMobileNumber();
                        amount = Globals.samastaPaymentReqModel.getAmount();
                        if (Utils.isValidString(mobile)) {

                            mobileTv.setText(mobile);
                        }

                        amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                        if (Utils.isValidString(code)) {
                            codeTv.setText(code);
                        }
                    } else if (isCustomer) {

                        String mobile = Globals.samastaPaymentReqModel.getMobileNumber();
                        amount = Globals.samastaPaymentReqModel.getAmount();
                        if (Utils.isValidString(mobile)) {

                            mobileTv.setText(mobile);
                        }
                        amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                        codeLayout.setVisibility(View.GONE);
                    } else {
                        String code = Globals.samastaPaymentReqModel.getAgencyCode();
                        String mobile = Globals.samastaPaymentReqModel.getMobileNumber();
                        amount = Globals.samastaPaymentReqModel.getAmount();
                        if (Utils.isValidString(mobile)) {

                            mobileTv.setText(mobile);
                        }

                        amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                        if (Utils.isValidString(code)) {
                            codeTv.setText(code);
                        }
                    }

                }


            }
        } else {
            // Any other corporate fills the screen only in the agent flow, titled with the
            // super-merchant name. Without the flag, the fields stay as laid out until the
            // overrides below.
            if (agentFlow) {
                if (Globals.selectedCorporateModel != null) {
                    screenTv.setText(Globals.selectedCorporateModel.getSuperMerchantName());
                }
                String code = Globals.samastaPaymentReqModel.getAgencyCode();
                String mobile = Globals.samastaPaymentReqModel.getMobileNumber();
                amount = Globals.samastaPaymentReqModel.getAmount();
                if (Utils.isValidString(mobile)) {

                    mobileTv.setText(mobile);
                }

                amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                if (Utils.isValidString(code)) {
                    codeTv.setText(code);
                }


            }
        }


        // Overrides that run after every branch. When otpModel exists, its valid mobile and agency
        // code replace what the branch showed, and the amount is rewritten from the branch's
        // value.
        if (Globals.otpModel != null) {
            String mobile = Globals.otpModel.getMobileNumber();
            if (Utils.isValidString(mobile)) {

                mobileTv.setText(mobile);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
            String code = Globals.otpModel.getAgencyCode();
            if (Utils.isValidString(code)) {
                codeTv.setText(code);
            }
        }


        // When paymentReqModel exists, mobile and amount are rewritten again. The code becomes its
        // agency code and, in the last block, its group code if that is valid. Example: a branch
        // shows "A1", otpModel's agency code "B2" replaces it, and paymentReqModel's agency code
        // "C3" with an empty group code leaves "C3".
        if (Globals.paymentReqModel != null) {
            String mobile = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobile)) {

                mobileTv.setText(mobile);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
            String code = Globals.paymentReqModel.getAgencyCode();
            if (Utils.isValidString(code)) {
                codeTv.setText(code);
            }
        }

        if (Globals.paymentReqModel != null) {
            String mobile = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobile)) {

                mobileTv.setText(mobile);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
            String code = Globals.paymentReqModel.getAgencyCode();
            if (Utils.isValidString(code)) {
                codeTv.setText(code);
            }
        }

        if (Globals.paymentReqModel != null) {
            String mobile = Globals.paymentReqModel.getMobileNumber();
            if (Utils.isValidString(mobile)) {

                mobileTv.setText(mobile);
            }

            amountTv.setText(Utils.getFormattedPrice(amount, "#,##,##,##0"));
            String code = Globals.paymentReqModel.getGroupCode();
            if (Utils.isValidString(code)) {
                codeTv.setText(code);
            }
        }


    }



    /**
     * Controls the resend button: disabled and half transparent on each tick, enabled and fully
     * opaque when the countdown ends.
     */
    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        @Override
        public void onFinish() {
            resendBtn.setEnabled(true);
            resendBtn.setAlpha(1f);
            countDownTimer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            resendBtn.setEnabled(false);
            resendBtn.setAlpha(.5f);
            // Whole minutes minus whole hours, and whole seconds minus whole minutes, give the two
            // fields. 29 500 ms gives 0 and 29, shown as "00:29"; 75 000 ms would show "01:15".
            timerTv.setText("" + String.format(FORMAT,
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }
    }

    /**
     * Instance initializers run when the activity object is constructed, before onCreate, so this
     * listener already exists when onCreate attaches it.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            if (viewId == R.id.btn_resend) {
                Utils.logD("resend + resend otp");
                // Resend passes Globals.paymentReqModel, which may be null; OtpTask then falls
                // back to samastaPaymentReqModel for corporates 326 and 771.
                new OtpTask().execute(Globals.paymentReqModel);
            } else if (viewId == R.id.btn_collect) {
                // Collect needs a non-empty trimmed OTP to start a PaymentTask; otherwise only an
                // alert appears. Each valid tap starts its own task.
                String otp = otpEt.getText().toString().trim();
                if (Utils.isValidString(otp)) {
                    new PaymentTask().execute(otp);
                } else {
                    Utils.showSimpleAlert(CmsOtpScreen.this, getString(R.string.valid_otp));
                }
            }
        }
    };

    /**
     * Returns true when no error is pending, so the caller can go on. Otherwise it shows a
     * non-cancellable dialog with the message and returns false. Clearing lastErrMsg stops the
     * same message from showing again on the next check.
     */
    private boolean showErrorDialog() {
        boolean flag = true;
        if (Globals.lastErrMsg != null && Globals.lastErrMsg.length() > 0) {
            // The logout case passes true as the last constructor flag and resets isLogout, so a
            // later ordinary error gets the default dialog.
            if (isLogout) {
                isLogout = false;
                errDlg = new CustomDialogRnfi(CmsOtpScreen.this, Globals.lastErrMsg, false, true);
            } else {
                errDlg = new CustomDialogRnfi(CmsOtpScreen.this, Globals.lastErrMsg, false, false);
            }
            errDlg.setTitle(getString(R.string.alert_dialog_title));
            errDlg.setCancelable(false);
            Globals.lastErrMsg = "";
            // The progress dialog is dismissed before the error dialog is shown.
            Utils.dismissProgressDialog();
            errDlg.show();
            flag = false;
        }
        return flag;
    }

    /**
     * With FLAG_ACTIVITY_FORWARD_RESULT, the success screen becomes the one that returns any
     * result to whoever started this screen for a result. This screen finishes straight after, and
     * isCustomer travels along as an extra.
     */
    private void goNext() {
        Intent intent = new Intent(context, CmsSuccessScreen.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        intent.putExtra("IS_CUSTOMER", isCustomer);
        startActivity(intent);
        finish();
    }

    /**
     * Posts the OTP payment. doInBackground builds a JSON body and a URL from the global model of
     * the chosen corporate or partner code. A failure sets Globals.lastErrMsg instead of returning
     * a value, and onPostExecute reads it through showErrorDialog.
     */
    class PaymentTask extends AsyncTask<String, Object, String> {

        @Override
        protected void onPreExecute() {
            // Any leftover progress dialog is closed before a new one opens, and lastErrMsg is
            // cleared so an earlier error cannot fail this attempt.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                String url = "";
                String request = "";
                // params[0] is the trimmed, non-empty OTP from the collect button or the
                // confirmation popup.
                String otp = params[0];
                Utils.logD("otp" + otp);



                // Unlike onCreate, partner codes 189, 275, 190 and 391 are tested here before
                // corporate 1230, so a selection that matches both takes the partner branch. Each
                // branch writes the OTP, and a transaction id where one applies, into the model
                // before toJson, because the body is a snapshot of the model at that moment.
                if (Globals.selectedCorporate == 442) {
                    // bajaj
                    if (Globals.scanQrInitiatePaymentModel != null) {
                        Globals.scanQrInitiatePaymentModel.setOtp(otp);
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.scanQrInitiatePaymentModel.setFingpayTxnId(Globals.fingpayTransactionId);
                        }
                        request = gson.toJson(Globals.scanQrInitiatePaymentModel);
                        url = FingPayUtils.getBajajPostPaymentUrl();
                    }
                } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(189))) {
                    // lnt finance
                    if (Globals.initiatePaymentModelLNTFinance != null) {
                        Globals.initiatePaymentModelLNTFinance.setOtp(otp);
                        Utils.logD("Into Globals.selectedCorporate lnt finance189");
                        // Partner codes 189, 275, 190 and 391 all post to the same URL getter as
                        // corporate 1230.
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();

                        request = gson.toJson(Globals.initiatePaymentModelLNTFinance);
                        Utils.logD("Request model is " + Globals.initiatePaymentModelLNTFinance);


                    } else {
                        Utils.showSimpleAlert(CmsOtpScreen.this, "Model is null");

                    }
                } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(275))) {
                    // LNT MicroFinance
                    if (Globals.paymentModelLNTMicroFinance != null) {
                        Globals.paymentModelLNTMicroFinance.setOtp(otp);
                        Utils.logD("Into Globals.selectedCorporate lnt micro finance");
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();

                        request = gson.toJson(Globals.paymentModelLNTMicroFinance);
                        Utils.logD("Request model is " + Globals.paymentModelLNTMicroFinance);


                    } else {
                        Utils.showSimpleAlert(CmsOtpScreen.this, "Model is null");

                    }
                } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(190))) {
                    // Bajaj Auto Finance
                    if (Globals.paymentModelBajajAutoFinance != null) {
                        Globals.paymentModelBajajAutoFinance.setOtp(otp);
                        Utils.logD("Into Globals.selectedCorporate Bajaj Auto Finance");
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();

                        request = gson.toJson(Globals.paymentModelBajajAutoFinance);
                        Utils.logD("Request model is " + Globals.paymentModelBajajAutoFinance);


                    } else {
                        Utils.logD("Globals.paymentModelBajajAutoFinance is null");

                    }
                } else if (Utils.isValidString(Globals.selectedCorporateModel.getPartnerCode()) && Globals.selectedCorporateModel.getPartnerCode().equals(String.valueOf(391))) {
                    // Bajaj Finance customer
                    Utils.logD("BAJAJ FINANCE CUSTOMER");
                    if (Globals.paymentModelBajajCustomer != null) {
                        Globals.paymentModelBajajCustomer.setOtp(otp);
                        url = FingPayUtils.getBajajAvenuePostPaymentUrl();

                        request = gson.toJson(Globals.paymentModelBajajCustomer);
                        Utils.logD("Request model is " + Globals.paymentModelBajajCustomer);


                    } else {
                        Utils.logD("Globals.paymentModelBajajAutoFinance is null");

                    }
                } else if (Globals.selectedCorporate == 1230) {
                    // Bajaj Avenue
                    Utils.logD("Into Globals.selectedCorporate 1230");
                    url = FingPayUtils.getBajajAvenuePostPaymentUrl();
                    // Corporate 1230 has no null check. A missing model throws here, and the catch
                    // below turns the exception into lastErrMsg.
                    Globals.scanQrInitiatePaymentModelBajajAvenue.setOtp(otp);
                    request = gson.toJson(Globals.scanQrInitiatePaymentModelBajajAvenue);
                    Utils.logD("Request model is " + Globals.scanQrInitiatePaymentModelBajajAvenue);
                } else if (Globals.selectedCorporate == 771) {
                    // Midland
                    if (isCustomer) {
                        if (Globals.samastaPaymentReqModel != null) {
                            // Both 771 paths send the same samastaPaymentReqModel with OTP and
                            // transaction id; only the URL differs between the customer path and
                            // the other path.
                            Globals.samastaPaymentReqModel.setOtp(otp);
                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getSamastaPostPaymentUrl();
                        }
                    } else {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);
                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }
                    }
                } else if (Globals.selectedCorporate == 612) {
                    // AMUL
                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        // Corporates 612, 665, 522, 611 and 1131 follow one pattern on
                        // paymentReqModel: OTP, optional transaction id, then their own id as the
                        // super-merchant id. 612, 665 and 522 share one URL getter, and 611 and
                        // 1131 share another.
                        Globals.paymentReqModel.setCorporateSuperMerchantId(612);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getAmulPostPaymentUrl();
                    }
                } else if (Globals.selectedCorporate == 665) {
                    // HERO

                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        Globals.paymentReqModel.setCorporateSuperMerchantId(665);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getAmulPostPaymentUrl();
                    }
                } else if (Globals.selectedCorporate == 522) {
                    // Mahindra
                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        Globals.paymentReqModel.setCorporateSuperMerchantId(522);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getAmulPostPaymentUrl();
                    }
                } else if (Globals.selectedCorporate == 611) {
                    // Muthoot
                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        Globals.paymentReqModel.setCorporateSuperMerchantId(611);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getMuthootPostPaymentUrl();
                    }
                } else if (Globals.selectedCorporate == 1131) {
                    // RNVP TCH
                    if (Globals.paymentReqModel != null) {
                        Globals.paymentReqModel.setOtp(otp);
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        Globals.paymentReqModel.setCorporateSuperMerchantId(1131);
                        request = gson.toJson(Globals.paymentReqModel);
                        url = FingPayUtils.getMuthootPostPaymentUrl();
                    }
                } else if (Globals.selectedCorporate == 410) {
                    // SVATANTRA
                    if (Globals.svatantraPaymentRequestFromDeviceDataModel != null) {
                        Globals.svatantraPaymentRequestFromDeviceDataModel.setOtp(otp);
                        Globals.svatantraPaymentRequestFromDeviceDataModel.setCorporateSuperMerchantId(410);
                        Utils.logD("requestsvat" + Globals.svatantraPaymentRequestFromDeviceDataModel.toString());
                        url = FingPayUtils.getSvatantraPostPaymentNewUrl();
                        // The URL is picked before the transaction id is set; only toJson below
                        // reads the model, so the order has no effect. The customer path takes the
                        // id from Globals.svatantraInitiateResnewModel, which must then be
                        // non-null.
                        if (isCustomer) {
                            String fingpayTxnId = Globals.svatantraInitiateResnewModel.getData().getFingpayTransactionId();
                            if (Utils.isValidString(fingpayTxnId)) {
                                Globals.svatantraPaymentRequestFromDeviceDataModel.setFingpayTransactionId(fingpayTxnId);
                            }
                        } else if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.svatantraPaymentRequestFromDeviceDataModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        }
                        request = gson.toJson(Globals.svatantraPaymentRequestFromDeviceDataModel);

                    }
                } else if (Globals.selectedCorporate == 20) {
                    // Satya
                    if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);
                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }
                    } else {
                        // Non-agent corporate 20 sends the intent-parsed request with the OTP and
                        // id 20. If that request is null, no body is built and the error below
                        // applies.
                        if (CmsOtpScreen.this.request != null) {
                            CmsOtpScreen.this.request.setOtp(otp);
                            CmsOtpScreen.this.request.setCorporateSuperMerchantId(20);
                            Utils.logD("request" + CmsOtpScreen.this.request.toString());
                            url = FingPayUtils.getSvatantraPostPaymentUrl();
                            request = gson.toJson(CmsOtpScreen.this.request);

                        }
                    }
                } else if (Globals.selectedCorporate == 326) {
                    // Samasta

                    if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);
                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }
                    } else {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);
                            // Non-agent corporate 326 also writes its id 326 before the
                            // transaction id and posts to its own URL.
                            Globals.samastaPaymentReqModel.setCorporateSuperMerchantId(326);
                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getSamastaPostPaymentUrl();
                        }
                    }
                } else {


                    // Any other corporate posts only in the agent flow; otherwise url stays empty
                    // and lastErrMsg is set below.
                    if (getIntent().getBooleanExtra("IS_AGENT_FLAG_SATYA", false)) {
                        if (Globals.samastaPaymentReqModel != null) {
                            Globals.samastaPaymentReqModel.setOtp(otp);
                            if (Utils.isValidString(Globals.fingpayTransactionId)) {
                                Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            }
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                            url = FingPayUtils.getAmulPostPaymentUrl();
                        }
                    }
                }

                // Posts only when some branch produced both a URL and a body. If no branch did,
                // lastErrMsg is set (postData sets it itself when it returns null), so
                // onPostExecute shows the error instead of moving to the success screen.
                if (Utils.isValidString(url) && Utils.isValidString(request)) {
                    Utils.logD(request);
                    InputStream is = HttpRequest.postData(url, request, context);
                    if (is != null) {
                        PaymentResponse response = Utils.parseResponse(is, PaymentResponse.class);
                        if (response != null) {
                            Utils.logD(response.toString());
                            // 10006: session token no longer valid
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                // Any response whose status code isn't 10006 is stored in
                                // Globals.paymentResponse and leaves lastErrMsg empty;
                                // onPostExecute does not clear this field.
                                Globals.paymentResponse = response;
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                // A message set earlier, for example inside postData, is kept; the exception text
                // is used only when none is set.
                if (!Utils.isValidString(Globals.lastErrMsg)) {
                    Globals.lastErrMsg = e.toString();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs only when showErrorDialog found no error. The listed global request models are
            // cleared so a following payment doesn't reuse their OTP or transaction data, then
            // control moves to the success screen.
            if (showErrorDialog()) {
                Utils.dismissProgressDialog();
                Globals.otpModel = null;
                Globals.bajajPaymentReqModel = null;
                Globals.mahindraPaymentReqModel = null;
                Globals.paymentReqModel = null;
                Globals.svatantraPaymentReqModel = null;
                Globals.muthootPaymentReqModel = null;
                Globals.heroPaymentReqModel = null;
                Globals.samastaPaymentReqModel = null;
                Globals.svatantraPaymentRequestFromDeviceDataModel = null;
                Globals.paymentModelBajajCustomer = null;
                goNext();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Requests a new OTP. The body is the passed model, the intent request or
     * samastaPaymentReqModel, and it is always posted to the one resend URL; on success the
     * countdown restarts.
     */
    class OtpTask extends AsyncTask<PaymentReqModel, Object, String> {
        @Override
        protected void onPreExecute() {
            // Same preparation as PaymentTask: any old progress dialog is closed, lastErrMsg is
            // cleared and a new dialog is shown.
            Utils.dismissProgressDialog();
            Globals.lastErrMsg = "";
            Utils.showProgressDialog(context);
            Utils.logD("otp task");
        }

        @Override
        protected String doInBackground(PaymentReqModel... params) {
            try {
                String url = FingPayUtils.getReSendOtpCmsCustUrl();
                String request = "";
                // params[0] is Globals.paymentReqModel as passed by the resend click, so setting
                // the transaction id on Globals.paymentReqModel changes the same object that is
                // serialized next.
                if (params[0] != null) {

                    // Without a valid transaction id, the intent-supplied request is sent instead
                    // and must be non-null.
                    if (Utils.isValidString(Globals.fingpayTransactionId)) {
                        Globals.paymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                        request = gson.toJson(params[0]);
                    } else {
                        request = gson.toJson(CmsOtpScreen.this.request);
                        Utils.logD("request" + CmsOtpScreen.this.request.toString());
                    }
                } else if (Globals.selectedCorporate == 326) {
                    // Samasta
                    if (Globals.samastaPaymentReqModel != null) {
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                        } else {
                            request = gson.toJson(CmsOtpScreen.this.request);
                            Utils.logD("request" + CmsOtpScreen.this.request.toString());
                        }
                    }
                } else if (Globals.selectedCorporate == 771) {
                    // Midland
                    if (Globals.samastaPaymentReqModel != null) {
                        if (Utils.isValidString(Globals.fingpayTransactionId)) {
                            Globals.samastaPaymentReqModel.setFingpayTransactionId(Globals.fingpayTransactionId);
                            request = gson.toJson(Globals.samastaPaymentReqModel);
                        } else {
                            request = gson.toJson(CmsOtpScreen.this.request);
                            Utils.logD("request" + CmsOtpScreen.this.request.toString());
                        }
                    }
                }
                // As in PaymentTask, a missing body sets an error (postData sets its own for a
                // null stream), so the countdown is not restarted.
                if (Utils.isValidString(url) && Utils.isValidString(request)) {
                    InputStream is = HttpRequest.postData(url, request, context);
                    if (is != null) {
                        GeneralResponse response = Utils.parseResponse(is, GeneralResponse.class);
                        if (response != null) {
                            if (response.getStatusCode() == 10006L) {
                                isLogout = true;
                                Globals.lastErrMsg = response.getMessage();
                            } else {
                                // A response whose status flag is false also counts as a failure
                                // here, unlike PaymentTask, which accepts any response that isn't
                                // status 10006.
                                if (!response.isStatus()) {
                                    Globals.lastErrMsg = response.getMessage();
                                }
                            }
                        } else {
                            Globals.lastErrMsg = getString(R.string.response_null);
                        }
                    }
                } else {
                    Globals.lastErrMsg = getString(R.string.response_null);
                }
            } catch (Exception e) {
                e.printStackTrace();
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
                // A new timer of the same 30 seconds disables resend again until it finishes, so
                // each successful resend opens a new wait.
                countDownTimer = new MyCountDownTimer(startTime, interval);
                countDownTimer.start();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Shows the confirmation popup unless the activity is finishing. Any exception from building
     * or showing it is logged, not rethrown.
     */
    private void showPopup(String otp) {
        try {
            if (!isFinishing()) {
                CustomPopUp customPopUp = new CustomPopUp(otp);
                customPopUp.show();
                // Calling setCancelable(false) after show still applies, so back presses and
                // outside taps don't close the popup.
                customPopUp.setCancelable(false);
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }

    }

    /**
     * Yes/no confirmation dialog in the CustomAlertDialog style, built on this activity. Yes runs
     * the payment with the OTP field's current value.
     */
    public class CustomPopUp extends Dialog {
        private TextView messageTv;
        private Button yesBtn, noBtn, okBtn;
        private String msg;

        public CustomPopUp(String msg) {
            super(CmsOtpScreen.this, R.style.CustomAlertDialog);
            this.msg = msg;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The no-title feature has to be requested before setContentView, or the window keeps
            // its title area.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_popup);
            messageTv = findViewById(R.id.tv_message);
            messageTv.setText("Are you sure you want to proceed?");
            yesBtn = findViewById(R.id.btn_yes);
            yesBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismisses first, then reads the OTP. An empty OTP does nothing at all, with
                    // no alert, unlike the collect button.
                    dismiss();
                    String otp = otpEt.getText().toString().trim();
                    if (Utils.isValidString(otp)) {
                        new PaymentTask().execute(otp);
                    }
                }
            });
            noBtn = findViewById(R.id.btn_no);
            noBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No only closes the dialog and leaves the OTP field as it is.
                    dismiss();
                }
            });
        }
    }


}
