/*
 * Shows the result of a cash deposit stored in the shared Globals.cashDepositResponse. onCreate
 * sets up an edge-to-edge layout, binds the views, and then calls showData or shows an alert.
 * showData treats status code 10000 as success. On success it fills the detail fields; otherwise
 * it shows the server message and a retry button. Either way it plays a sound through play. play
 * needs notification policy access, and when that is missing it opens the system settings screen
 * under DND_REQUEST, so onActivityResult can replay the stored audioId once access is granted.
 */
package com.selbetix.ubercms_bc_sdk;

import android.app.Activity;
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

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class CmsIciciTestScreen extends BaseActivity {
    /**
     * Request code that play passes to startActivityForResult and that onActivityResult matches
     * before replaying the sound.
     */
    public static final int DND_REQUEST = 1;
    private Context context;
    private TextView versionTv;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10;
    private ImageView statusIv;
    private TextView statusTv;
    private Button okBtn, retryBtn;
    private LinearLayout mainLayout;
    private TextView transIdTv;
    /**
     * Starts as true and keeps that value unless showData finds a non-null shared response and
     * reads its status code.
     */
    private boolean isSuccess = true;
    private LinearLayout bcLayout;
    private ImageView photoIv;
    private long status;
    /**
     * Raw sound resource chosen by showData, kept in a field so onActivityResult can replay it
     * after the settings screen returns.
     */
    private int audioId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cms_icici_success);
        // Content draws behind the system bars, so the insets listener below pads R.id.main to
        // keep its views clear of them.
        EdgeToEdge.enable(this);
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

            // Apply system bars padding
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);

            // Adjust for keyboard if visible
            if (imeInsets.bottom > 0) {
                // While the keyboard is open, the bottom padding is replaced rather than added to.
                // For example, a 48 navigation bar inset and an 800 keyboard inset give a bottom
                // padding of 800. The left, top and right padding keep the system bar values set
                // just above.
                v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                        v.getPaddingRight(), imeInsets.bottom);
            }

            // Returning the insets unconsumed lets child views receive them too.
            return insets;
        });
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        if (windowInsetsController != null) {
            // Light appearance asks for dark bar icons, which stay readable on a light background.
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;

        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        // The version label is written only for a valid string; otherwise the layout's own text
        // stays.
        if (Utils.isValidString(version)) {
            String ver = "Version : " + version;
            versionTv.setText(ver);
        }

        // The numbered fields are bound to layout ids here, and showData fills them in the same
        // numbering.
        tv1 = (TextView) findViewById(R.id.tv_utr);
        tv2 = (TextView) findViewById(R.id.tv_trans_date);
        tv4 = (TextView) findViewById(R.id.tv_stop_id);
        tv3 = (TextView) findViewById(R.id.tv_slip_num);
        tv5 = (TextView) findViewById(R.id.tv_cust_code);
        tv6 = (TextView) findViewById(R.id.tv_hie_code);
        tv7 = (TextView) findViewById(R.id.tv_denomination_details);
        tv8 = (TextView) findViewById(R.id.tv_depo_monile_num);
        tv9 = (TextView) findViewById(R.id.tv_retailer_code);
        tv10 = (TextView) findViewById(R.id.tv_amount_icic);
        statusIv = (ImageView) findViewById(R.id.iv_status);
        statusTv = (TextView) findViewById(R.id.tv_status_msg);
        bcLayout = (LinearLayout) findViewById(R.id.bc_layout);
        okBtn = (Button) findViewById(R.id.btn_ok);
        okBtn.setOnClickListener(listener);
        retryBtn = (Button) findViewById(R.id.btn_retry);
        retryBtn.setOnClickListener(listener);
        mainLayout = (LinearLayout) findViewById(R.id.layout_main);


        // showData runs when the response has data or any status other than 10000. Only a response
        // with null data and status 10000 reaches the NO DATA alert.
        if (Globals.cashDepositResponse.getData() != null
                || Globals.cashDepositResponse.getStatusCode() != 10000) {
            Utils.logD("data");
            showData();
        } else {
            Utils.showSimpleAlert(this, "NO DATA");
        }
    }

    /**
     * A single listener serves both buttons and dispatches on the clicked view's id.
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_ok) {
                goHome();
            } else if (id == R.id.btn_retry) {
                goRetry();
            }
        }
    };

    private void showData() {
        // The main layout is made visible before choosing the branch, so both outcomes are shown
        // in it.
        mainLayout.setVisibility(View.VISIBLE);
        if (Globals.cashDepositResponse != null) {
            status = Globals.cashDepositResponse.getStatusCode();
            // Only exactly 10000 counts as success; every other code, negative ones included,
            // takes the failure branch.
            if (status == 10000)
                isSuccess = true;
            else
                isSuccess = false;
        }

        if (isSuccess) {
            Utils.logD("success");
            audioId = R.raw.msgs;
            // This may open the settings screen instead of sounding, if notification policy access
            // is missing.
            play(audioId);

            // The amount is turned into text once and reused in the status message and in tv10.
            String amount = String.valueOf(Globals.cashDepositResponse.getData().getAmount());
            String custId = Globals.cashDepositResponse.getData().getCustomerId();
            String mercId = Globals.cashDepositResponse.getData().getMerchantLoginId();
            String txnref = Globals.cashDepositResponse.getData().getFingpayTransactionID();

            statusIv.setImageResource(R.drawable.right_icon);
            // String concatenation writes any null field here as the word null rather than
            // failing.
            statusTv.setText("You have successfully deposited Rs: "+amount+" to Contoso Utility with Customer ID -"+custId + " at Acme Point ("+mercId +") TxnId #"+txnref);
            String utr = Globals.cashDepositResponse.getData().getuTR();
            // The validity check only decides whether to log; tv1 is set either way, so a null
            // value leaves the field empty.
            if (Utils.isValidString(utr)) {
                Utils.logD("utr :" + utr);
            }
            tv1.setText(utr);



            String date = Globals.cashDepositResponse.getData().getTransactionDate();
            // Unlike the other fields, the date is written only when valid, so the layout default
            // remains otherwise.
            if (Utils.isValidString(date)) {
                tv2.setText(date);
            }
            String co = Globals.cashDepositResponse.getData().getDepositSlipNumber();
            if (Utils.isValidString(co)) {
                Utils.logD("co :" + co);
            }
            tv3.setText(co);
            String stopId = Globals.cashDepositResponse.getData().getStopID();
            if (Utils.isValidString(stopId)) {
                Utils.logD("co :" + stopId);
            }
            tv4.setText(stopId);
            String custCode = Globals.cashDepositResponse.getData().getCustomerCode();
            if (Utils.isValidString(custCode)) {
                Utils.logD("co :" + custCode);
            }
            tv5.setText(custCode);
            String hieCode = Globals.cashDepositResponse.getData().getHierarchyCode();
            if (Utils.isValidString(hieCode)) {
                Utils.logD("co :" + hieCode);
            }
            tv6.setText(hieCode);
            String denoInfo = Globals.cashDepositResponse.getData().getDenominationDetails();
            if (Utils.isValidString(denoInfo)) {
                Utils.logD("co :" + denoInfo);
            }
            tv7.setText(denoInfo);
            String mobiNo = Globals.cashDepositResponse.getData().getDepositorMobileNumber();
            if (Utils.isValidString(mobiNo)) {
                Utils.logD("co :" + mobiNo);
            }
            tv8.setText(mobiNo);
            String retailCode = Globals.cashDepositResponse.getData().getRetailerCode();
            if (Utils.isValidString(retailCode)) {
                Utils.logD("co :" + retailCode);
            }
            tv9.setText(retailCode);
            if (Utils.isValidString(amount)) {
                tv10.setText(amount);
            }


        } else {
            Utils.logD("Failure");
            // Failure hides OK, shows retry and hides bcLayout, so only the icon and the server
            // message stay visible.
            statusIv.setImageResource(R.drawable.cancle_icon);
            audioId = R.raw.beep;
            play(audioId);
            okBtn.setVisibility(View.GONE);
            retryBtn.setVisibility(View.VISIBLE);
            String msg =  Globals.cashDepositResponse.getMessage();
            statusTv.setText(msg);
            bcLayout.setVisibility(View.GONE);
        }

    }

    /**
     * The sound plays only when notification policy access is granted. Otherwise the user is sent
     * to the settings screen and the result is handled in onActivityResult. Exceptions are logged
     * and not rethrown, so a sound or settings failure never closes this screen.
     */
    private void play(int audioId) {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager.isNotificationPolicyAccessGranted()) {
                Utils.playAudio(context, audioId);
            } else {
                try {
                    // The inner catch logs a failure to open the settings screen separately from
                    // failures in the outer block.
                    startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), DND_REQUEST);
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The sound stored in audioId by showData is replayed only when notification policy
        // access has been granted after the settings screen returns.
        if (requestCode == DND_REQUEST && ((NotificationManager) getSystemService(NOTIFICATION_SERVICE))
                .isNotificationPolicyAccessGranted()) {
            play(audioId);
        }
        // The base class is still called for every request code after this screen has handled its
        // own.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void goHome() {
        // Going back returns to whichever screen opened this one.
        onBackPressed();
    }

    private void goRetry() {
        // Retry closes the screen the same way as OK; the two differ only in which outcome makes
        // each button visible.
        onBackPressed();
    }
}
