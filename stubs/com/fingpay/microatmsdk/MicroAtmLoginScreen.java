// Stand-in for the FingPay micro-ATM SDK's MicroAtmLoginScreen, written from its callers in this app; not the SDK's code.
package com.fingpay.microatmsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Plays the micro-ATM device for one transaction: it reads the request extras, settles the
 * transaction against a simulated card account and returns at once (setResult + finish).
 * <ul>
 * <li>TYPE 2 (cash withdrawal) takes AMOUNT from the account; TYPE 4 (balance enquiry) takes
 * nothing. The result is RESULT_OK with TRANS_STATUS, MESSAGE, RESPONSE_CODE ("00" on success),
 * TRANS_AMOUNT, BALANCE_AMOUNT, RRN, FP_TRANS_ID, CARD_NAME, BANK_NAME and CARD_TYPE. A withdrawal
 * that is not a positive amount, or more than the balance, is declined (TRANS_STATUS false).</li>
 * <li>When a required extra (MERCHANT_USERID, MERCHANT_PASSWORD, SUPER_MERCHANTID, IMEI, TXN_ID,
 * TYPE, and AMOUNT for a withdrawal) is missing or empty, or TYPE is unknown, nothing is
 * transacted: the result is RESULT_CANCELED with STATUS_CODE, RESPONSE_CODE and MESSAGE.</li>
 * </ul>
 */
public class MicroAtmLoginScreen extends Activity {

    private static final String TAG = "MicroAtmLoginScreen";
    static final int TYPE_CASH_WITHDRAWAL = 2;
    static final int TYPE_BALANCE_ENQUIRY = 4;

    /** The simulated card account's balance; each approved withdrawal lowers it. */
    private static BigDecimal accountBalance = new BigDecimal("10000.00");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        String missing = MATMHistoryScreen.firstMissing(request,
                "MERCHANT_USERID", "MERCHANT_PASSWORD", "SUPER_MERCHANTID", "IMEI", "TXN_ID");
        int type = request.getIntExtra("TYPE", -1);
        if (missing == null && type == TYPE_CASH_WITHDRAWAL) {
            missing = MATMHistoryScreen.firstMissing(request, "AMOUNT");
        }
        if (missing != null) {
            cancel("E01", missing + " is missing");
        } else if (type == TYPE_CASH_WITHDRAWAL) {
            withdraw(request.getStringExtra("TXN_ID"), request.getStringExtra("AMOUNT"));
        } else if (type == TYPE_BALANCE_ENQUIRY) {
            respond(request.getStringExtra("TXN_ID"), true, "00", "Balance enquiry successful", BigDecimal.ZERO);
        } else {
            cancel("E02", "TYPE " + (type == -1 ? "is missing" : type + " is not supported"));
        }
        finish();
    }

    private void withdraw(String txnId, String amountText) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(amountText.trim());
        } catch (NumberFormatException e) {
            respond(txnId, false, "13", "Invalid amount " + amountText, BigDecimal.ZERO);
            return;
        }
        synchronized (MicroAtmLoginScreen.class) {
            if (amount.signum() <= 0) {
                respond(txnId, false, "13", "Invalid amount " + amountText, BigDecimal.ZERO);
            } else if (amount.compareTo(accountBalance) > 0) {
                respond(txnId, false, "51", "Insufficient funds", BigDecimal.ZERO);
            } else {
                accountBalance = accountBalance.subtract(amount);
                respond(txnId, true, "00", "Cash withdrawal successful", amount);
            }
        }
    }

    private void respond(String txnId, boolean status, String responseCode, String message, BigDecimal amount) {
        Intent result = new Intent();
        result.putExtra("TRANS_STATUS", status);
        result.putExtra("MESSAGE", message);
        result.putExtra("RESPONSE_CODE", responseCode);
        result.putExtra("TRANS_AMOUNT", amount.doubleValue());
        result.putExtra("BALANCE_AMOUNT", accountBalance.doubleValue());
        // The reference numbers follow from the app's transaction id, so a retried id gets the same ones.
        result.putExtra("RRN", String.format(Locale.ROOT, "%012d", (txnId.hashCode() & 0x7fffffffL) % 1000000000000L));
        result.putExtra("FP_TRANS_ID", "FP" + txnId);
        result.putExtra("CARD_NAME", "XXXXXXXXXXXX0000");
        result.putExtra("BANK_NAME", "Stand-in Bank");
        result.putExtra("CARD_TYPE", "DEBIT");
        Log.i(TAG, "TXN_ID " + txnId + ": " + responseCode + " " + message);
        setResult(RESULT_OK, result);
    }

    private void cancel(String responseCode, String message) {
        Intent result = new Intent();
        result.putExtra("TRANS_STATUS", false);
        result.putExtra("STATUS_CODE", "FAILED");
        result.putExtra("RESPONSE_CODE", responseCode);
        result.putExtra("MESSAGE", message);
        Log.i(TAG, "cancelled: " + message);
        setResult(RESULT_CANCELED, result);
    }
}
