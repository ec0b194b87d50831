/*
 * Runs the AEPS transaction screen, MachineIntegration inside Nav_activity, for each provider type
 * and checks its result panel. A transaction goes from the form to an RD service capture intent
 * and then to the backend reply. The test fills the Aadhaar number, mobile, bank and consent, taps
 * an action, and answers the capture with a PID reply through Aeps.answerCapture. It then waits
 * for txt_status, txt_tran_mode, txt_amt and the description to show the outcome. ready() waits
 * for the wallet spinner and the progress bar before any input, and customer() fills the form
 * using a quick-pick bank button.
 */
package com.pelmelor.business.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.MachineIntegration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * AEPS transactions with the RD service app: through Fingpay (balance enquiry, mini statement,
 * cash withdrawal), RBL, Paytm with its status polling, NSDL with an iris device,
 * Aadhaar cash deposit and Aadhaar Pay.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsTransactionTest {

    @Before
    public void setUp() {
        Aeps.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void fingpayBalanceMiniStatementAndWithdrawal() {
        Nav_activity nav = Aeps.open(Aeps.type(5));
        MachineIntegration screen = Aeps.fragment(nav, MachineIntegration.class);
        View v = screen.requireView();
        Spinner wallets = v.findViewById(R.id.rdgrp_wallets);
        // The wallet spinner gets its adapter and selection only after the wallets load; reading
        // getSelectedItem earlier would give null.
        Aeps.await(() -> wallets.getAdapter() != null && wallets.getSelectedItem() != null);
        assertEquals("AEPS Kotak", Aeps.text(v, R.id.txt_title));
        assertTrue(wallets.getSelectedItem().toString(), wallets.getSelectedItem().toString().startsWith("Main Wallet"));

        // the customer's bank from the AEPS bank list
        v.findViewById(R.id.edt_bank).performClick();
        ShadowActivity.IntentForResult pick = Aeps.startedForResult(nav, FetchBankList.class.getName());
        // The picker activity is actually built from the captured intent, so its list loads and
        // its row tap runs; its result code and intent are then handed back to nav below.
        FetchBankList banks = Robolectric.buildActivity(FetchBankList.class, pick.intent).setup().get();
        RecyclerView list = banks.findViewById(R.id.rec);
        Aeps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Aeps.tapRow(list, 0);
        shadowOf(nav).receiveResult(pick.intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        // Row 0 of the bank list is the one returned as State Bank of India.
        assertEquals("State Bank of India", Aeps.text(v, R.id.edt_bank));

        // an Aadhaar number that fails the check digit is refused on the form
        EditText aadhaar = v.findViewById(R.id.edt_aadhar);
        aadhaar.setText("234567890123");
        ((EditText) v.findViewById(R.id.edt_mob)).setText(Aeps.KAMLA_MOBILE);
        ((CheckBox) v.findViewById(R.id.chck_udai)).setChecked(true);
        v.findViewById(R.id.btn_balance_enq).performClick();
        // 234567890123 has twelve digits but fails the check digit, so the validaadhar error lands
        // on the rel2 layout.
        assertEquals(nav.getString(R.string.validaadhar), String.valueOf(((TextInputLayout) v.findViewById(R.id.rel2)).getError()));

        aadhaar.setText(Aeps.KAMLA_AADHAAR);
        v.findViewById(R.id.btn_balance_enq).performClick();
        // answerCapture returns the intent the screen sent to the RD service after answering it
        // with the PID reply; the asserts check the fingerprint capture action, the
        // com.mantra.rdservice package and the PidOptions XML.
        Intent capture = Aeps.answerCapture(nav, Aeps.pid());
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        assertEquals("com.mantra.rdservice", capture.getPackage());
        assertTrue(capture.getStringExtra("PID_OPTIONS").contains("<PidOptions"));
        Aeps.await(() -> Aeps.text(v, R.id.txt_status).equals("Success"));
        assertEquals("Balance Enquiry", Aeps.text(v, R.id.txt_tran_mode));
        // The balance is formatted with grouping and two decimals, followed by the bank picked
        // above.
        assertEquals("Available balance ₹ 15,000.00 at State Bank of India", Aeps.text(v, R.id.discription_txt2));
        assertEquals("Kamla Devi", Aeps.text(v, R.id.txt_name));

        Device.later();
        v.findViewById(R.id.btn_mini_statement).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        LinearLayout records = v.findViewById(R.id.lnr_record);
        Aeps.await(() -> records.getChildCount() > 0);
        assertEquals("MINI Statement", Aeps.text(v, R.id.txt_tran_mode));
        // There must be exactly four statement rows; the first row's txt_black line carries the
        // narration, the Dr/Cr flag and the amount.
        assertEquals(4, records.getChildCount());
        assertTrue(Aeps.text(records.getChildAt(0), R.id.txt_black), Aeps.text(records.getChildAt(0), R.id.txt_black).contains("NEFT RENT  Dr  ₹ 4,000.00"));

        // cash withdrawal: the amount goes from the customer's account to the agent's wallet
        Device.later();
        ((EditText) v.findViewById(R.id.edt_withdrawal_amt)).setText("1000");
        v.findViewById(R.id.btn_amt_withdrawal).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        Aeps.await(() -> Aeps.text(v, R.id.txt_tran_mode).equals("Cash Withdrawal"));
        assertEquals("Success", Aeps.text(v, R.id.txt_status));
        // The amount panel shows the raw double ("1000.0") rather than the grouped form used in
        // the description.
        assertEquals("₹ 1000.0", Aeps.text(v, R.id.txt_amt));
        // The withdrawal credits the agent's wallet, and the spinner label is polled until it
        // shows 26,000.
        Aeps.await(() -> wallets.getSelectedItem().toString().contains("26,000"));
    }

    @Test
    public void rblMiniStatement() {
        Nav_activity nav = Aeps.open(Aeps.type(13));
        View v = ready(nav);
        assertEquals("AEPS RBL", Aeps.text(v, R.id.txt_title));
        assertEquals(View.VISIBLE, v.findViewById(R.id.rdbgrp_uuidorvid).getVisibility());
        customer(v, "456789012341", "9811122233", R.id.ib_icici);
        v.findViewById(R.id.btn_mini_statement).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        LinearLayout records = v.findViewById(R.id.lnr_record);
        Aeps.await(() -> records.getChildCount() > 0);
        assertEquals("Anil Verma", Aeps.text(v, R.id.txt_name));
        assertEquals("ICICI Bank", Aeps.text(v, R.id.txt_bankname));
        // The ICICI quick-pick is reflected in txt_bankname, and this customer's first statement
        // row is a credit (Cr).
        assertTrue(Aeps.text(records.getChildAt(0), R.id.txt_black).contains("CASH DEP  Cr  ₹ 2,000.00"));
    }

    @Test
    public void paytmWithdrawalIsPolledUntilFinal() {
        Nav_activity nav = Aeps.open(Aeps.type(19));
        View v = ready(nav);
        assertEquals("AEPS Paytm", Aeps.text(v, R.id.txt_title));
        customer(v, Aeps.KAMLA_AADHAAR, Aeps.KAMLA_MOBILE, R.id.ib_sbi);
        // The tv_500 quick-amount button fills 500, which txt_amt shows once the poll completes.
        v.findViewById(R.id.tv_500).performClick();
        v.findViewById(R.id.btn_amt_withdrawal).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        // Paytm answers "processing"; the app asks for the status 30 s later
        Aeps.await(() -> Aeps.text(v, R.id.txt_load).equals(nav.getString(R.string.fetching_data)));
        // idleFor advances the main looper's clock by 30 s, so the delayed status request runs
        // without waiting in real time.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
        Aeps.await(() -> Aeps.text(v, R.id.txt_tran_mode).equals("Cash Withdrawal"));
        assertEquals("Success", Aeps.text(v, R.id.txt_status));
        assertEquals("₹ 500.0", Aeps.text(v, R.id.txt_amt));
    }

    @Test
    public void nsdlBalanceEnquiryWithIrisDevice() {
        Nav_activity nav = Aeps.open(Aeps.type(28));
        View v = ready(nav);
        assertEquals("AEPS NSDL", Aeps.text(v, R.id.txt_title));
        // Choosing the iris device switches the capture to the iris action and the
        // com.mantra.mis100v2.rdservice package, both asserted below.
        v.findViewById(R.id.rdbtn_mantra_iris).performClick();
        customer(v, "345678901238", "9833344455", R.id.ib_icici);
        v.findViewById(R.id.btn_balance_enq).performClick();
        // The PID reply from Aeps.pid is sent with its iCount attribute changed from 0 to 1 for
        // this iris capture.
        Intent capture = Aeps.answerCapture(nav, Aeps.pid("0", "Capture Success", "0").replace("iCount=\"0\"", "iCount=\"1\""));
        assertEquals("in.gov.uidai.rdservice.iris.CAPTURE", capture.getAction());
        assertEquals("com.mantra.mis100v2.rdservice", capture.getPackage());
        // Suresh's account is at HDFC, not ICICI: the bank refuses
        Dialog refused = Aeps.dialog();
        assertEquals(nav.getString(R.string.bal_enquiry), Aeps.title(refused));
        // The capture succeeded; the refusal names the bank chosen on the form, ICICI.
        assertEquals("This Aadhaar number is not linked with an account at ICICI Bank", Aeps.message(refused));
        // Cancelling closes the refusal before the bank is picked again.
        Aeps.cancel(refused);

        v.findViewById(R.id.edt_bank).performClick();
        ShadowActivity.IntentForResult pick = Aeps.startedForResult(nav, FetchBankList.class.getName());
        shadowOf(nav).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("id", "607152").putExtra("name", "HDFC Bank"));
        Device.later();
        v.findViewById(R.id.btn_balance_enq).performClick();
        Aeps.answerCapture(nav, Aeps.pid("0", "Capture Success", "0").replace("iCount=\"0\"", "iCount=\"1\""));
        Aeps.await(() -> Aeps.text(v, R.id.txt_status).equals("Success"));
        assertEquals("Available balance ₹ 8,200.50 at HDFC Bank", Aeps.text(v, R.id.discription_txt2));
    }

    @Test
    public void aadhaarCashDeposit() {
        // Type 5 with isDeposit true turns the Kotak screen into Cash Deposit, showing the deposit
        // section and hiding balance enquiry, as the next asserts check.
        Nav_activity nav = Aeps.open(new Intent().putExtra("type", 5).putExtra("isDeposit", true));
        View v = ready(nav);
        assertEquals("Cash Deposit", Aeps.text(v, R.id.txt_title));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_aadhaar_deposit).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.btn_balance_enq).getVisibility());
        customer(v, "345678901238", "9833344455", R.id.ib_hdfc);
        // the screen's own amount rule
        ((EditText) v.findViewById(R.id.edt_deposit_amt)).setText("120");
        v.findViewById(R.id.btn_amt_deposit).performClick();
        Dialog rule = Aeps.dialog();
        // 120 lies within 100 to 10,000, but 120 % 50 = 20, so the multiple-of-50 rule refuses it
        // in a dialog.
        assertEquals("Amount should not be less than 100, not more than 10000 and multiple of 50", Aeps.message(rule));
        Aeps.ok(rule);

        // The tv_2000 quick-amount button gives 2,000, which meets all three rules.
        v.findViewById(R.id.tv_2000).performClick();
        v.findViewById(R.id.btn_amt_deposit).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        Aeps.await(() -> Aeps.text(v, R.id.txt_tran_mode).equals("Cash Deposit"));
        assertEquals("Success", Aeps.text(v, R.id.txt_status));
        assertEquals("₹ 2000.0", Aeps.text(v, R.id.txt_amt));
        // 10,200.50 is the 8,200.50 that the NSDL test reads for this Aadhaar number at HDFC, plus
        // the 2,000 deposited.
        assertEquals("₹ 2,000.00 deposited to the customer's account at HDFC Bank. Available balance ₹ 10,200.50",
                Aeps.text(v, R.id.discription_txt2));
        Spinner wallets = v.findViewById(R.id.rdgrp_wallets);
        // The wallet spinner's label is polled until it shows 23,000.
        Aeps.await(() -> wallets.getSelectedItem().toString().contains("23,000"));
    }

    @Test
    public void aadhaarPay() {
        Nav_activity nav = Aeps.open(new Intent().putExtra("type", 23).putExtra("isAPAY", true));
        View v = ready(nav);
        // Type 23 with isAPAY true titles the screen with the aadhaar_pay string plus " Kotak" and
        // hides balance enquiry.
        assertEquals(nav.getString(R.string.aadhaar_pay) + " Kotak", Aeps.text(v, R.id.txt_title));
        assertEquals(View.GONE, v.findViewById(R.id.btn_balance_enq).getVisibility());
        customer(v, Aeps.KAMLA_AADHAAR, Aeps.KAMLA_MOBILE, R.id.ib_sbi);
        ((EditText) v.findViewById(R.id.edt_withdrawal_amt)).setText("350");
        v.findViewById(R.id.btn_amt_withdrawal).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        // Aadhaar Pay uses the withdrawal amount field and button but reports its own mode,
        // "Aadhaar Pay".
        Aeps.await(() -> Aeps.text(v, R.id.txt_tran_mode).equals("Aadhaar Pay"));
        assertEquals("Success", Aeps.text(v, R.id.txt_status));
        assertEquals("₹ 350.0", Aeps.text(v, R.id.txt_amt));
        Spinner wallets = v.findViewById(R.id.rdgrp_wallets);
        Aeps.await(() -> wallets.getSelectedItem().toString().contains("25,350"));
    }

    /** The AEPS screen once its status check and wallets are in. */
    static View ready(Nav_activity nav) {
        MachineIntegration screen = Aeps.fragment(nav, MachineIntegration.class);
        View v = screen.requireView();
        Spinner wallets = v.findViewById(R.id.rdgrp_wallets);
        // The wait also covers the pb progress bar; GONE and INVISIBLE both count as finished, and
        // only VISIBLE keeps waiting.
        Aeps.await(() -> wallets.getAdapter() != null && wallets.getSelectedItem() != null
                && v.findViewById(R.id.pb).getVisibility() != View.VISIBLE);
        return v;
    }

    /** The customer's Aadhaar, mobile, bank (a quick-pick button) and the consent. */
    static void customer(View v, String aadhaar, String mobile, int bankButton) {
        ((EditText) v.findViewById(R.id.edt_aadhar)).setText(aadhaar);
        ((EditText) v.findViewById(R.id.edt_mob)).setText(mobile);
        // The bank is chosen with a quick-pick button instead of the picker activity, so no result
        // needs to be delivered.
        Device.tapShown(v.findViewById(bankButton));
        ((CheckBox) v.findViewById(R.id.chck_udai)).setChecked(true);
    }
}
