/*
 * Pays one beneficiary of Dmt.REMITTER from the dashboard and follows the money through the pay
 * sheet, the OTP, the receipt and back to the dashboard. The pay sheet and the receipt are
 * fragments found by tag through sheet, which returns null until one is added, so each step waits
 * for a view before reading it. The amounts chain from step to step. The limit check reports
 * 23,000 available, and the 1,500 transfer is shown in words and digits. On Done the header drops
 * to 21,500.
 */
package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.activity.SenderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending money to a beneficiary with the remitter's OTP, and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class SendMoneyTest {

    /**
     * The agent home from Dmt.home(), rebuilt before each test.
     */
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        home = Dmt.home();
    }

    @After
    public void tearDown() {
        // Clears the FirebaseApp instances so the next test's app can initialize Firebase again.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Looks up a fragment by tag; null means it has not been added, and a non-null fragment may
     * still have no view.
     */
    private static Fragment sheet(SenderActivity s, String tag) {
        return s.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void transferIsPaidWithTheRemittersOtpAndReceipted() {
        SenderActivity s = Dmt.dashboard(home, Dmt.REMITTER);
        View ramesh = Dmt.row(Dmt.beneficiaries(s), 0);
        EditText amount = ramesh.findViewById(R.id.edt_payout_amt);

        // the dashboard's own check: no more than the remitter's available limit
        amount.setText("30000");
        Device.tapShown(ramesh.findViewById(R.id.btn_pay));
        // 30000 exceeds the 23,000 available, so the tap ends in an alert whose amount is printed
        // as a double, 23000.0, after the maximum_amount_is_ text.
        assertEquals(s.getString(R.string.maximum_amount_is_) + "23000.0", Dmt.alert());
        Dmt.ok();

        amount.setText("1500");
        ramesh.findViewById(R.id.btn_pay).performClick();
        Device.idle();
        // After Device.idle the Pay_DmtFraag sheet must exist; requireView throws if it has no
        // view yet.
        View pay = sheet(s, "Pay_DmtFraag").requireView();
        // The 1500 typed on the row reaches the sheet both as digits and as words.
        assertEquals("One Thousand Five Hundred", Dmt.text(pay, R.id.txt_funded_amt_in_wrds_af));
        assertEquals("RAMESH KUMAR", Dmt.text(pay, R.id.dtxt_name_af));
        assertEquals("1500", Dmt.text(pay, R.id.txt_1_amount));
        // a one-part transfer shows one part row
        assertTrue(pay.findViewById(R.id.ll_1_txn).isShown());
        assertFalse(pay.findViewById(R.id.ll_2_txn).isShown());

        // the sheet asks for the first part's OTP on its own; the remitter gets it by SMS
        Session.await(() -> Dmt.wallet(pay) != null);
        Device.later();
        Session.await(() -> "Initiated".equals(Dmt.text(pay, R.id.txt_1_status)));
        String otp = Dmt.code(Dmt.REMITTER, 0);
        EditText otpField = pay.findViewById(R.id.edt_txn_otp);
        // No button is clicked, so setting the text alone submits the code. The wrong code is
        // 111111 when the real one is 000000 and 000000 otherwise, so it never matches.
        otpField.setText(otp.equals("000000") ? "111111" : "000000");
        assertEquals("Invalid OTP", Dmt.awaitAlert("Invalid OTP"));
        Dmt.ok();
        otpField.setText(otp);

        // the receipt
        Session.await(() -> sheet(s, "TransactionBill") != null && sheet(s, "TransactionBill").getView() != null
                && Dmt.text(sheet(s, "TransactionBill").requireView(), R.id.txt_bnkname).equals("State Bank of India"));
        View bill = sheet(s, "TransactionBill").requireView();
        assertEquals("Transaction Successful", Dmt.text(bill, R.id.txt_toolStatus));
        assertEquals("₹ 1500", Dmt.text(bill, R.id.txt_mount));
        assertEquals("₹ 1500 is debited from your wallet.", Dmt.header(bill, R.id.txt_status, R.id.lnr_his));
        assertEquals("RAMESH KUMAR", Dmt.text(bill, R.id.txt_beni));
        assertEquals("30012345678", Dmt.text(bill, R.id.txt_accno));
        assertEquals(Dmt.REMITTER, Dmt.text(bill, R.id.txt_mob));
        // lnr_his holds a row per transfer part; its first child is the only part of this 1,500
        // transfer.
        View part = ((ViewGroup) bill.findViewById(R.id.lnr_his)).getChildAt(0);
        assertEquals("Success", Dmt.text(part, R.id.txt_status));
        // The bank reference is checked by its length only, 12 characters.
        assertEquals(12, Dmt.text(part, R.id.txt_bankreqId).length());

        // printing goes through the print screen
        Device.tapShown(bill.findViewById(R.id.img_bprinter));
        // getNextStartedActivity takes the print intent off the queue as it checks it.
        Intent print = shadowOf(s).getNextStartedActivity();
        assertEquals(PrintPage.class.getName(), print.getComponent().getClassName());

        // done: the dashboard counts the transfer against the limit, and the wallet paid it with the charge
        Device.tapShown(bill.findViewById(R.id.btn_done));
        // 21,500 is the 23,000 available before the transfer less its 1,500.
        Session.await(() -> "₹ 21,500".equals(Dmt.header(s, R.id.txt_bcs)));
        // The funded wallet balance is read from the wallet view of the add-beneficiary sheet.
        View wallet = Dmt.addBeneficiarySheet(s);
        Session.await(() -> "Funded Wallet :   ₹ 3,485".equals(Dmt.wallet(wallet).getText().toString()));
    }
}
