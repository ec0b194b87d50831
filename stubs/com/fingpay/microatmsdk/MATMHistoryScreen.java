// Stand-in for the FingPay micro-ATM SDK's MATMHistoryScreen, written from its callers in this app; not the SDK's code.
package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * Plays the micro-ATM history screen: it checks the merchant extras (MERCHANT_USERID,
 * MERCHANT_PASSWORD, SUPER_MERCHANTID, IMEI) and returns at once, as a user closing the history
 * does: RESULT_CANCELED with MESSAGE. When one of them is missing or empty, the history cannot be
 * opened: RESULT_OK with TRANS_STATUS false, RESPONSE_CODE "E01" and MESSAGE naming it.
 */
public class MATMHistoryScreen extends Activity {

    private static final String TAG = "MATMHistoryScreen";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String missing = firstMissing(getIntent(), "MERCHANT_USERID", "MERCHANT_PASSWORD", "SUPER_MERCHANTID", "IMEI");
        Intent result = new Intent();
        if (missing == null) {
            result.putExtra("MESSAGE", "History closed");
            setResult(RESULT_CANCELED, result);
        } else {
            result.putExtra("TRANS_STATUS", false);
            result.putExtra("RESPONSE_CODE", "E01");
            result.putExtra("MESSAGE", missing + " is missing");
            setResult(RESULT_OK, result);
        }
        Log.i(TAG, "history for " + getIntent().getStringExtra("MERCHANT_USERID") + ": " + result.getStringExtra("MESSAGE"));
        finish();
    }

    /** The first of these string extras that is missing or empty, or null when all are there. */
    static String firstMissing(Intent request, String... names) {
        for (String name : names) {
            String value = request.getStringExtra(name);
            if (value == null || value.trim().isEmpty()) {
                return name;
            }
        }
        return null;
    }
}
