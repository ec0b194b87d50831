/*
 * Shows the outcome of a cash deposit and hands it back to the activity that started this screen.
 * onCreate sets up the edge-to-edge layout, reads the IS_CUSTOMER extra and binds the views, then
 * calls setData. setData picks the first non-null of three responses held in Globals, in order:
 * the capital post-payment response, the agent post response, then the general payment response.
 * It builds the status text, sets the tick or cross icon and plays a sound. Playing needs
 * notification policy access; without it the settings screen opens and onActivityResult replays
 * the stored sound. The home button and back both end in a close overload, which sets the activity
 * result and finishes.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponseModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentRespModel;
import com.selbetix.ubercms_bc_sdk.cmsdata.TataCapitalPostPaymentResponse;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponse;
import com.selbetix.ubercms_bc_sdk.data.TataAgentPostResponseModel;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CmsSuccessScreen extends BaseActivity  {

    /**
     * Request code for the notification policy settings screen; onActivityResult matches on it to
     * know when that screen returns.
     */
    public static final int DND_REQUEST = 1;

    private Context context;

    private DataSource dataSource;

    /**
     * Read from the IS_CUSTOMER extra and false by default; in the general payment message it
     * chooses whether the "by" part shows the customer name or the agent login id.
     */
    private boolean isCustomer;

    /**
     * Set to true by setData when the chosen response reports success, and to false on failure.
     */
    private boolean isSuccess = false;

    private Button printBtn, retryBtn, backBtn;

    private ImageView statusIv;

    /**
     * Remembers the last sound passed to play, so onActivityResult can replay the same sound after
     * the user grants access.
     */
    private int audioId;

    private Gson gson = new Gson();

    private LinearLayout mainLayout;

    private TextView statusTv, transIdTv, versionTv;

    private String message;

    /**
     * The content view must be set before the views are looked up and before setData runs, because
     * setData writes straight into statusTv, statusIv and backBtn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Utils.logD("onCreate method called onsuccess screen");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cms_success_screen);
        // Enable edge-to-edge
        EdgeToEdge.enable(this);
        // Pads the root view so content stays clear of the system bars and the keyboard.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());

            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            // When the keyboard is open, its height replaces the bottom padding rather than adding
            // to it. For example, with a 48 px navigation bar and a 300 px keyboard, the bottom
            // padding becomes 300, not 348.
            if (ime.bottom > 0) {
                v.setPadding(
                        v.getPaddingLeft(),
                        v.getPaddingTop(),
                        v.getPaddingRight(),
                        ime.bottom  // Add keyboard height
                );
            }
            // The insets are returned unconsumed, so child views still receive them.
            return insets;
        });
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(getWindow(),getWindow().getDecorView());
        if (controller != null) {
            // Light bar appearance gives dark icons, which suit a light background.
            controller.setAppearanceLightStatusBars(true); // For dark icons
            controller.setAppearanceLightNavigationBars(true); // For dark icons
        }


        // Kept as a field because the click listener and the close methods use it for toasts and
        // audio.
        context = this;

        Intent intent = getIntent();
        // With no intent, isCustomer stays false and the message names the agent.
        if (intent != null) {
            isCustomer =
                    intent.getBooleanExtra("IS_CUSTOMER", false);
        }

        dataSource = new DataSource(context);

        versionTv = (TextView) findViewById(R.id.tv_version);
        // The version label keeps its layout text when Utils reports no valid version.
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version)) {
            versionTv.setText("Version : " + version);
        }

        statusIv = (ImageView) findViewById(R.id.iv_status);
        statusTv = (TextView) findViewById(R.id.tv_status_msg);
        transIdTv = (TextView) findViewById(R.id.tv_trans_id);
        // The transaction id view, the retry button and the back button start hidden. setData
        // shows the back button only on failure.
        transIdTv.setVisibility(View.GONE);
        printBtn = (Button) findViewById(R.id.btn_print_receipt);
        // The print button is relabelled as home; clicking it closes the screen with the current
        // response and does not print.
        printBtn.setText(getString(R.string.home));
        printBtn.setOnClickListener(listener);
        retryBtn = (Button) findViewById(R.id.btn_retry);
        retryBtn.setVisibility(View.GONE);
        backBtn = (Button) findViewById(R.id.btn_back);
        backBtn.setOnClickListener(listener);
        backBtn.setVisibility(View.GONE);
        mainLayout = (LinearLayout) findViewById(R.id.layout_main);
        mainLayout.setVisibility(View.VISIBLE);

        // Fills the screen from the global responses; it needs the views bound above.
        setData();
    }

    /**
     * Only the first non-null response is shown: capital post-payment, then agent post, then
     * general payment. If all three are null, nothing is written, and the layout defaults, hidden
     * back button and no sound remain.
     */
    private void setData() {
        if (Globals.tataCapitalPostPaymentResponse != null) {
            // A true status means success. In that case the icon and sound are set only when the
            // response data is non-null; with null data the screen keeps its layout defaults.
            if (Globals.tataCapitalPostPaymentResponse.isStatus()) {
                isSuccess = true;
                TataCapitalPostPaymentRespModel tataCapitalPostPaymentRespModel = Globals.tataCapitalPostPaymentResponse.getData();
                // Each field starts empty or zero, so the message can still be built when a value
                // is missing or invalid.
                double amount = 0;
                String date = "";
                String time = "";
                String stopId = "";
                String depositSlipNumber = "";
                if (tataCapitalPostPaymentRespModel != null) {
                    Double d = tataCapitalPostPaymentRespModel.getDropAmount();
                    if (d != null) {
                        amount = d.doubleValue();
                    }

                    String transationTimeStamp = tataCapitalPostPaymentRespModel.getTransactionTimestamp();
                    if (Utils.isValidString(transationTimeStamp)) {
                        // The timestamp arrives as day-month-year with a 24-hour time. It is split
                        // into a year/month/day date and a separate HH:mm:ss time.
                        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                        Date transDate = null;
                        try {
                            // If parsing fails, the exception is only printed and transDate stays
                            // null, so date and time remain empty strings in the message.
                            transDate = dateTimeFormat.parse(transationTimeStamp);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (transDate != null) {
                            date = dateFormat.format(transDate);
                            time = timeFormat.format(transDate);
                        }
                    }

                    String stopIdTemp = tataCapitalPostPaymentRespModel.getStopId();
                    if (Utils.isValidString(stopIdTemp)) {
                        stopId = stopIdTemp;
                    }

                    String depositSlipNumbertemp2 = tataCapitalPostPaymentRespModel.getDepositeSlipNumber();
                    if (Utils.isValidString(depositSlipNumbertemp2)) {
                        depositSlipNumber = depositSlipNumbertemp2;
                    }

                    StringBuilder builder = new StringBuilder();
                    builder.append("Dear Customer, Rs.");
                    // The amount is formatted by Utils with this grouping pattern; a missing drop
                    // amount prints as zero.
                    builder.append(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                    builder.append(" has been deposited on " + date + " at " + time + " hours for Stop ID " + stopId +
                            ", with Deposit Slip Number " + depositSlipNumber);
                    builder.append("\nFingpay - ICICI");

                    // For selected corporate 442, a loan deposit text replaces the stop id
                    // message. It reads the drop amount and merchant transaction id from
                    // Globals.paymentResponse rather than from this response, and appends the
                    // amount unformatted.
                    if (Globals.selectedCorporate == 442) {
                        // Corporate 442 shows a loan deposit message built from the payment response
                        StringBuilder loanBuilder = new StringBuilder();
                        loanBuilder.append("Dear Customer, Rs. ");
                        loanBuilder.append(Globals.paymentResponse.getData().getDropAmount());
                        loanBuilder.append("has been deposited on ");
                        loanBuilder.append(date);
                        loanBuilder.append("at ");
                        loanBuilder.append(time);
                        loanBuilder.append("Hours for Loan ID with Deposit Slip Number ");
                        loanBuilder.append(Globals.paymentResponse.getData().getMerchantTxnId());
                        loanBuilder.append("\nFingPay");
                        statusTv.setText(loanBuilder.toString());
                    } else {
                        statusTv.setText(builder.toString());
                    }
                    // The tick icon and the msgs sound mark success.
                    statusIv.setImageResource(R.drawable.right_icon);

                    audioId = R.raw.msgs;
                    play(audioId);
                }
            } else {
                // On failure, the cross icon and the back button are shown. The text comes from
                // Globals.paymentResponse's message, not from the capital response, and the beep
                // sound plays.
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.paymentResponse.getMessage());

                audioId = R.raw.beep;
                play(audioId);
            }
        } else if (Globals.tataAgentPostResponse != null) {
            if (Globals.tataAgentPostResponse.isStatus()) {
                isSuccess = true;
                TataAgentPostResponseModel tataAgentPostResponseModel = Globals.tataAgentPostResponse.getData();
                double amount = 0;
                String date = "";
                String time = "";
                String stopId = "";
                String depositSlipNumber = "";
                if (tataAgentPostResponseModel != null) {
                    Double d = tataAgentPostResponseModel.getDropAmount();
                    if (d != null) {
                        amount = d.doubleValue();
                    }

                    String transationTimeStamp = tataAgentPostResponseModel.getTransactionTimestamp();
                    if (Utils.isValidString(transationTimeStamp)) {
                        SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
                        Date transDate = null;
                        try {
                            transDate = dateTimeFormat.parse(transationTimeStamp);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (transDate != null) {
                            date = dateFormat.format(transDate);
                            time = timeFormat.format(transDate);
                        }
                    }

                    // The agent login id fills the slot labelled "Stop ID" in the message.
                    String stopIdTemp = tataAgentPostResponseModel.getAgentLoginId();
                    if (Utils.isValidString(stopIdTemp)) {
                        stopId = stopIdTemp;
                    }

                    // The application id fills the slot labelled "Deposit Slip Number".
                    String depositSlipNumbertemp2 = tataAgentPostResponseModel.getApplId();
                    if (Utils.isValidString(depositSlipNumbertemp2)) {
                        depositSlipNumber = depositSlipNumbertemp2;
                    }

                    StringBuilder builder = new StringBuilder();
                    builder.append("Dear Customer, Rs.");
                    builder.append(Utils.getFormattedPrice(amount, "#,##,##,##0"));
                    builder.append(" has been deposited on " + date + " at " + time + " hours for Stop ID " + stopId +
                            ", with Deposit Slip Number " + depositSlipNumber);
                    builder.append("\nFingpay - ICICI");

                    // This branch has no corporate-specific text; every corporate sees the same
                    // message.
                    statusTv.setText(builder.toString());
                    statusIv.setImageResource(R.drawable.right_icon);

                    audioId = R.raw.msgs;
                    play(audioId);
                }
            } else {
                // As in the capital branch, the failure text is read from Globals.paymentResponse.
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.paymentResponse.getMessage());

                audioId = R.raw.beep;
                play(audioId);
            }
        } else if (Globals.paymentResponse != null) {
            if (Globals.paymentResponse.isStatus()) {
                isSuccess = true;
                // Defaults to the plain success string. This is what shows when the response data
                // is null and the corporate is not 442.
                String status = getString(R.string.success);
                // Stays empty unless corporate 442 builds a loan text below. For 442 with null
                // data, the screen therefore shows an empty message.
                String loanStatus = "";
                PaymentResponseModel paymentResponseModel = Globals.paymentResponse.getData();
                if (paymentResponseModel != null) {
                    double amount = 0;
                    Double d = paymentResponseModel.getDropAmount();
                    if (d != null) {
                        amount = d.doubleValue();
                    }

                    String bcLoginId = "";
                    // The BC login id and the super merchant name are printed after "to" and "for".
                    String bcLoginIdTemp = paymentResponseModel.getBcLoginId();
                    if (Utils.isValidString(bcLoginIdTemp)) {
                        bcLoginId = bcLoginIdTemp;
                    }

                    String superMerchantName = "";
                    String superMerchantNameTemp = paymentResponseModel.getSuperMerchantName();
                    if (Utils.isValidString(superMerchantNameTemp)) {
                        superMerchantName = superMerchantNameTemp;
                    }

                    String agentLoginId = "";
                    String agentLoginIdTemp2 = paymentResponseModel.getAgentLoginId();
                    if (Utils.isValidString(agentLoginIdTemp2)) {
                        agentLoginId = agentLoginIdTemp2;
                    }

                    // A timestamp that is missing or fails to parse leaves transDate1 null, and
                    // resultDate becomes empty.
                    String transactionTimestamp = paymentResponseModel.getTransactionTimestamp();
                    Date transDate1 = null;
                    SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.ENGLISH);
                    // The display format uses a 12-hour clock with AM/PM after a comma. For
                    // example, a parsed time of 14:30:00 shows as "02:30 PM".
                    SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy , hh:mm a", Locale.ENGLISH);
                    if (Utils.isValidString(transactionTimestamp)) {
                        try {
                            transDate1 = format.parse(transactionTimestamp);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    String resultDate = transDate1 != null ? format2.format(transDate1) : "";
                    Utils.logD("formattedDate" + resultDate);

                    String txnId = "";
                    String txnIdTemp2 = paymentResponseModel.getFingpayTransactionId();
                    if (Utils.isValidString(txnIdTemp2)) {
                        txnId = txnIdTemp2;
                    }

                    // Corporate 443 gets a fixed layout: amount, BC login id, super merchant name,
                    // agent login id, date and the transaction id on a new line. The agent login
                    // id is used even when isCustomer is true.
                    if (Globals.selectedCorporate == 443) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Successful deposit of Rs.");
                        builder.append(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                        builder.append(" to ");
                        builder.append(bcLoginId);

                        builder.append(" for ");
                        builder.append(superMerchantName);

                        builder.append(" by ");
                        builder.append(agentLoginId);

                        builder.append(" on ");
                        builder.append(resultDate);
                        builder.append("\nCMS Txn ID " + txnId);
                        status = builder.toString();

                    } else if (Globals.selectedCorporate == 1319 || Globals.selectedCorporate == 1230) {
                        Utils.logD("In else if Supermerchant id is of payworld");
                        StringBuilder builder = new StringBuilder();
                        builder.append("You have Successfully deposited Rs.");
                        builder.append(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                        builder.append(" for ");
                        builder.append(Globals.selectedCorporateModel.getSuperMerchantName());
                        builder.append(" on ");
                        builder.append(resultDate);
                        builder.append(" for CMS Txn ID ");
                        builder.append(txnId);
                        builder.append(" at BC ID "+bcLoginId);
                        status = builder.toString();

                    } else {
                        // The customer name is read only here, because only this default layout
                        // can show it.
                        String customer = "";
                        String customerTemp1 = paymentResponseModel.getCustomerName();
                        if (Utils.isValidString(customerTemp1)) {
                            customer = customerTemp1;
                        }

                        StringBuilder builder = new StringBuilder();
                        builder.append("Successful deposit of Rs.");
                        builder.append(Utils.getFormattedPrice(amount, "#,##,##,##0"));

                        builder.append(" to ");

                        builder.append(bcLoginId);
                        builder.append(" for ");
                        builder.append(superMerchantName);

                        builder.append(" by ");
                        // Customer-driven flows name the customer; otherwise the agent login id is
                        // used.
                        if (isCustomer) {
                            builder.append(customer);
                        } else {
                            builder.append(agentLoginId);
                        }
                        builder.append(" on ");
                        builder.append(resultDate);
                        builder.append("\nCMS Txn ID " + txnId);
                        status = builder.toString();

                        // Corporate 442 reaches this default branch, since it matches neither of
                        // the checks above. Its loan text appends the parsed Date object's own
                        // string form and then the raw timestamp, not the formatted resultDate.
                        if (Globals.selectedCorporate == 442) {
                            StringBuilder loanBuilder = new StringBuilder();
                            loanBuilder.append("Dear Customer, Rs. ");
                            loanBuilder.append(Globals.paymentResponse.getData().getDropAmount());
                            loanBuilder.append("has been deposited on ");
                            loanBuilder.append(transDate1);
                            loanBuilder.append("at ");
                            loanBuilder.append(transactionTimestamp);
                            loanBuilder.append("Hours for Loan ID with Deposit Slip Number ");
                            loanBuilder.append(Globals.paymentResponse.getData().getMerchantTxnId());
                            loanBuilder.append("\nFingPay");
                            loanStatus = loanBuilder.toString();
                            statusTv.setText(loanStatus);
                        } else {
                            statusTv.setText(status);
                        }
                    }
                }
                // Sets the final text whether or not the response data was present, overriding any
                // text set inside the block above. It uses loanStatus for corporate 442 and status
                // for every other corporate.
                if (Globals.selectedCorporate==442){
                    statusTv.setText(loanStatus);
                } else {
                    statusTv.setText(status);
                }
                statusIv.setImageResource(R.drawable.right_icon);

                // The msgs sound plays on success even when the response data is null.
                audioId = R.raw.msgs;
                play(audioId);
            } else {
                // Failure uses the response's own message. The back button lets the user leave
                // with this result.
                isSuccess = false;
                statusIv.setImageResource(R.drawable.cancle_icon);
                backBtn.setVisibility(View.VISIBLE);
                statusTv.setText(Globals.paymentResponse.getMessage());

                audioId = R.raw.beep;
                play(audioId);
            }
        }
    }

    /**
     * Plays the sound only when the app has notification policy access. Otherwise it opens the
     * system settings screen with DND_REQUEST, and no sound plays until onActivityResult checks
     * again. The outer catch logs any exception, such as a null notification manager, so a failed
     * attempt never stops the screen.
     */
    private void play(int alarmResId) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager.isNotificationPolicyAccessGranted()) {
                Utils.playAudio(context, alarmResId);
            } else {
                try {
                    // Launching the settings screen can throw on devices that have no activity for
                    // this action. That failure is logged, and the screen stays silent.
                    startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), DND_REQUEST);
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    /**
     * Runs when the settings screen opened by play returns. Other request codes pass straight to
     * the superclass.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == DND_REQUEST) {
            // The sound is replayed only when access has been granted on return from the settings
            // screen. Otherwise the screen stays silent.
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null && notificationManager.isNotificationPolicyAccessGranted()) {
                // Replays the sound chosen by setData. Because access is now granted, play cannot
                // loop back to the settings screen.
                play(audioId);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Shared by the home and back buttons and told apart by view id. Any other view id does
     * nothing.
     */
    private View.OnClickListener listener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.btn_print_receipt) {

                // Uses the same precedence as setData, so the result returned matches the response
                // on screen. The overload of close is chosen from the static type of each global.
                if (Globals.tataCapitalPostPaymentResponse != null) {
                    close(Globals.tataCapitalPostPaymentResponse);
                } else if (Globals.tataAgentPostResponse != null) {
                    close(Globals.tataAgentPostResponse);
                } else {
                    close(Globals.paymentResponse);
                }
            } else if (id == R.id.btn_back) {
                // Routes through onBackPressed, which applies the same close logic as the home
                // button.
                onBackPressed();
            }
        }
    };

    /**
     * Fills the result intent from the general payment response and finishes. A null response
     * returns RESULT_CANCELED with an empty intent, and no toast is shown.
     */
    public void close(PaymentResponse paymentResponse) {
        if (paymentResponse == null) {
            Utils.logD("Result cancelled");
            setResult(RESULT_CANCELED, new Intent());
            finish();
            return;
        }
        Utils.logD("close : " + paymentResponse.toString());
        String message = paymentResponse.getMessage();
        // A short toast repeats the response message before the screen closes.
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        // The extras TRANS_STATUS and MESSAGE are always set for a non-null response. TXN_ID and
        // TRANS_TIMESTAMP are added only when the data is present and the value is a valid string.
        intent.putExtra("TRANS_STATUS", paymentResponse.isStatus());
        Utils.logD("TRANS_STATUS : " + true);
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        PaymentResponseModel paymentResponseModel = paymentResponse.getData();
        if (paymentResponseModel != null) {
            String merchantTXnId = paymentResponseModel.getMerchantTxnId();
            if (Utils.isValidString(merchantTXnId)) {
                intent.putExtra("TXN_ID", merchantTXnId);
                Utils.logD("TX_ID : " + merchantTXnId);
            }
            String transactionTimstamp = paymentResponseModel.getTransactionTimestamp();
            if (Utils.isValidString(transactionTimstamp)) {
                intent.putExtra("TRANS_TIMESTAMP", transactionTimstamp);
                Utils.logD("TRANS_TIMESTAMP : " + transactionTimstamp);
            }
        }

        // Past the early return, the response is non-null, so the result is RESULT_OK even when
        // TRANS_STATUS is false. The caller must read TRANS_STATUS to learn whether the deposit
        // succeeded.
        if (paymentResponse != null) {
            Utils.logD("Result ok");
            setResult(RESULT_OK, intent);
        } else {
            Utils.logD("Result cancelled");
            setResult(RESULT_CANCELED, intent);
        }

        finish();
    }

    /**
     * Builds the same result extras as the general overload, from the capital post-payment
     * response and its data model. This overload has no early null check; the response is
     * dereferenced immediately.
     */
    public void close(TataCapitalPostPaymentResponse postPaymentResponse) {
        Utils.logD("close : " + postPaymentResponse.toString());
        String message = postPaymentResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", postPaymentResponse.isStatus());
        Utils.logD("TRANS_STATUS : " + true);
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        TataCapitalPostPaymentRespModel tataCapitalPostPaymentRespModel = postPaymentResponse.getData();
        if (tataCapitalPostPaymentRespModel != null) {
            String merchantTXnId = tataCapitalPostPaymentRespModel.getMerchantTxnId();
            if (Utils.isValidString(merchantTXnId)) {
                intent.putExtra("TXN_ID", merchantTXnId);
                Utils.logD("TX_ID : " + merchantTXnId);
            }
            String transactionTimstamp = tataCapitalPostPaymentRespModel.getTransactionTimestamp();
            if (Utils.isValidString(transactionTimstamp)) {
                intent.putExtra("TRANS_TIMESTAMP", transactionTimstamp);
                Utils.logD("TRANS_TIMESTAMP : " + transactionTimstamp);
            }
        }

        // The response was already dereferenced above, so this path sets RESULT_OK.
        if (postPaymentResponse != null) {
            Utils.logD("Result ok");
            setResult(RESULT_OK, intent);
        } else {
            Utils.logD("Result cancelled");
            setResult(RESULT_CANCELED, intent);
        }

        finish();
    }

    /**
     * Builds the same result extras from the agent post response. TXN_ID and TRANS_TIMESTAMP come
     * from the agent model's merchant transaction id and timestamp.
     */
    public void close(TataAgentPostResponse postApiResponse) {
        Utils.logD("close : " + postApiResponse.toString());
        String message = postApiResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent();
        intent.putExtra("TRANS_STATUS", postApiResponse.isStatus());
        Utils.logD("TRANS_STATUS : " + true);
        intent.putExtra("MESSAGE", message);
        Utils.logD("MESSAGE : " + message);
        TataAgentPostResponseModel tataCapitalPostPaymentRespModel = postApiResponse.getData();
        if (tataCapitalPostPaymentRespModel != null) {
            String merchantTXnId = tataCapitalPostPaymentRespModel.getMerchantTxnId();
            if (Utils.isValidString(merchantTXnId)) {
                intent.putExtra("TXN_ID", merchantTXnId);
                Utils.logD("TX_ID : " + merchantTXnId);
            }
            String transactionTimstamp = tataCapitalPostPaymentRespModel.getTransactionTimestamp();
            if (Utils.isValidString(transactionTimstamp)) {
                intent.putExtra("TRANS_TIMESTAMP", transactionTimstamp);
                Utils.logD("TRANS_TIMESTAMP : " + transactionTimstamp);
            }
        }

        // As in the other overloads, this path sets RESULT_OK.
        if (postApiResponse != null) {
            Utils.logD("Result ok");
            setResult(RESULT_OK, intent);
        } else {
            Utils.logD("Result cancelled");
            setResult(RESULT_CANCELED, intent);
        }

        finish();
    }

    /**
     * Back closes with the Tata Capital response if one is set, then with the Tata agent response,
     * and otherwise with the payment response.
     */
    @Override
    public void onBackPressed() {
        if (Globals.tataCapitalPostPaymentResponse != null) {
            close(Globals.tataCapitalPostPaymentResponse);
        } else if (Globals.tataAgentPostResponse != null) {
            close(Globals.tataAgentPostResponse);
        } else {
            close(Globals.paymentResponse);
        }
        // By this point close has already set the result and called finish; super then runs the
        // default back handling.
        super.onBackPressed();
    }


}
