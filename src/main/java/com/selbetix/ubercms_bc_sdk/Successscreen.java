/*
 * Shows the outcome of the payment stored in Globals.paymentResponse, plays a sound for it, and
 * returns a result to the caller that started the flow. onCreate binds the views and calls
 * showData, which decides success from the status code and picks the text, icon and sound. play
 * needs Do Not Disturb policy access. Without it, play opens the settings screen under
 * DND_REQUEST, and onActivityResult retries the sound once access is granted. The button and the
 * back key both pass the stored response to close, which builds the result intent and finishes.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponse;
import com.selbetix.ubercms_bc_sdk.cmsdata.PaymentResponseModel;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

public class Successscreen extends BaseActivity {
    /**
     * Request code for the notification policy settings screen; onActivityResult matches on it
     * before retrying the sound.
     */
    public static final int DND_REQUEST = 1;
    /**
     * Remembered so the same sound can be played again after the user returns from settings.
     */
    private int audioId;
    private TextView headingTv, statusTv, balanceTv, balanceETv, transIdTv, versionTv;
    private ListView miniStatementLv;
    private ImageView statusIv;
    private LinearLayout mainLayout, miniStatementLayout;
    private Button printBtn;
    private boolean isSuccess = true;
    private long status;
    private Context context;
    private int type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.success_screen);
        EdgeToEdge.enable(this);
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
            windowInsetsController.setAppearanceLightStatusBars(true);
            windowInsetsController.setAppearanceLightNavigationBars(true);
        }
        context = this;
        versionTv = (TextView) findViewById(R.id.tv_version);
        String version = Utils.getVersion(context);
        if (Utils.isValidString(version))
            versionTv.setText("Version : " + version);
        mainLayout=(LinearLayout) findViewById(R.id.layout_main);
        statusTv=(TextView) findViewById(R.id.tv_status_msg);
        statusIv = (ImageView) findViewById(R.id.iv_status);
        printBtn = (Button) findViewById(R.id.btn_print_receipt);
        printBtn.setOnClickListener(listener);
        showData();
    }
    /**
     * show summary of transaction
     */
    private void showData() {
        // With no stored response nothing is filled in, and the layout keeps its inflated state.
        if (Globals.paymentResponse != null) {
            mainLayout.setVisibility(View.VISIBLE);
            if (Globals.paymentResponse != null) {
                status = Globals.paymentResponse.getStatusCode();
                // Only a status code of exactly 10000 counts as success. Any other code shows the
                // server message and plays the beep sound.
                if(status==10000){
                    isSuccess=true;
                }
                else {
                    isSuccess=false;
                }
            }

            if (isSuccess) {
                statusTv.setText(getString(R.string.success));
                statusIv.setImageResource(R.drawable.right_icon);
                audioId = R.raw.msgs;
                play(audioId);
                printBtn.setVisibility(View.VISIBLE);
            }
            else {
                // The failure branch sets only the text, so the status icon keeps whatever the
                // layout defines.
                statusTv.setText(Globals.paymentResponse.getMessage());
                audioId = R.raw.beep;
                play(audioId);
                printBtn.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * method use for play audio to that specific values(int values)
     */
    private void play(int audioId) {
        try {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Audio plays only once notification policy access is granted; otherwise the user is
            // sent to grant it.
            if (!mNotificationManager.isNotificationPolicyAccessGranted()) {
                try {
                    startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), DND_REQUEST);
                } catch (Exception e) {
                    Utils.logE(e.toString());
                }
            } else {
                Utils.playAudio(context, audioId);
            }
        } catch (Exception e) {
            Utils.logE(e.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The sound is retried only once access is granted; otherwise the screen stays silent.
        if (requestCode == DND_REQUEST && ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).isNotificationPolicyAccessGranted()) {
            play(audioId);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btn_print_receipt) {
                // Hands the stored response to close, which puts its details into the result for
                // the caller.
                close(Globals.paymentResponse);
            }
        }
    };


    // close the activity
    public void close(PaymentResponse paymentResponse) {
        // Shows the server message in a toast before building the result.
        Utils.logD("close : " + paymentResponse.toString());
        String message = paymentResponse.getMessage();
        Toast.makeText(context, "message :" + message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // TRANS_STATUS carries the response's own status flag, not the success decision made
            // in showData from the status code.
            intent.putExtra("TRANS_STATUS", paymentResponse.isStatus());
            Utils.logD("TRANS_STATUS : " + true);
            intent.putExtra("MESSAGE", message);
            Utils.logD("MESSAGE : " + message);

            PaymentResponseModel paymentData = paymentResponse.getData();
            // The transaction id and timestamp are added only when the data block exists and each
            // value is a valid string, so the caller may receive neither.
            if (paymentData != null) {
                String txnId = paymentData.getMerchantTxnId();
                if (Utils.isValidString(txnId)) {
                    intent.putExtra("TXN_ID", txnId);
                    Utils.logD("TX_ID : " + txnId);
                }
                String txnFpDate = paymentData.getTransactionTimestamp();
                if (Utils.isValidString(txnFpDate)) {
                    intent.putExtra("TRANS_TIMESTAMP", txnFpDate);
                    Utils.logD("TRANS_TIMESTAMP : " + txnFpDate);
                }
            }
        if (paymentResponse != null) {
            Utils.logD("Result ok");
            // A response present at this point always produces RESULT_OK; success or failure
            // travels in TRANS_STATUS.
            setResult(RESULT_OK, intent);
        } else {
            Utils.logD("Result cancelled");
            setResult(RESULT_CANCELED, intent);
        }
        finish();
    }

    // on back button pressed
    @Override
    public void onBackPressed() {
        // Back returns the full result when the response has data. Otherwise it returns
        // RESULT_CANCELED with no extras.
        if (Globals.paymentResponse != null && Globals.paymentResponse.getData() != null) {
            close(Globals.paymentResponse);
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
        super.onBackPressed();
    }


}
