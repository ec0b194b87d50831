/*
 * Exercises the AEPS settlement screen opened with type 4: settling to a saved account by IMPS,
 * adding an account after the bank verifies it, and moving money between wallets. Each test starts
 * from accounts(), which waits until the saved accounts are listed as child rows, so the screen's
 * data is in before any tap. Bank choices come back as results delivered to the activity as if
 * FetchBankList had answered.
 */
package com.pelmelor.business.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.AepsSettlement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The AEPS wallet's settlement to a bank account, adding a verified account, and the wallet transfer. */
@RunWith(RobolectricTestRunner.class)
public class AepsSettlementTest {

    @Before
    public void setUp() {
        Aeps.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void settlesToASavedAccountByImps() {
        Nav_activity nav = Aeps.open(Aeps.type(4));
        View v = accounts(nav);
        LinearLayout accounts = v.findViewById(R.id.lnr_veri_acc);
        View row = accounts.getChildAt(0);
        // This is the first saved account row; its number 30012345678 appears in the final message
        // masked to its last four digits, as XXXX5678.
        assertEquals("30012345678", Aeps.text(row, R.id.txt_accno));
        assertEquals("SBIN0001234", Aeps.text(row, R.id.txt_ifsc));
        Device.tapShown(row);
        // Tapping a saved account opens the settlement panel and names that account's bank.
        Aeps.assertVisible(v.findViewById(R.id.lnr_bank_settle));
        assertEquals("Selected Bank: State Bank of India", Aeps.text(v, R.id.txt_bank_name));

        // no amount yet
        Aeps.await(() -> v.findViewById(R.id.rdbtn_imps).isClickable());
        v.findViewById(R.id.rdbtn_imps).performClick();
        // String.valueOf turns an unset error into "null", so a missing error fails the comparison
        // with a readable message instead of throwing.
        assertEquals(nav.getString(R.string.enter_amount), String.valueOf(((TextInputLayout) v.findViewById(R.id.t_aamtsettle)).getError()));

        ((EditText) v.findViewById(R.id.edt_amtsettle)).setText("1000");
        v.findViewById(R.id.rdbtn_imps).performClick();
        // Choosing IMPS with an amount fetches the charges; for ₹1,000 the label must contain
        // 5.90, the same figure the final message states.
        Aeps.await(() -> !Aeps.text(v, R.id.txt_charges).isEmpty() && Aeps.text(v, R.id.txt_charges).contains("5.90"));
        Device.later();
        v.findViewById(R.id.btn_bank).performClick();
        Dialog done = Aeps.dialog();
        assertEquals(nav.getString(R.string.bank_settlement), Aeps.title(done));
        // Only the prefix is compared because the UTR that follows changes with each transfer; the
        // message is passed as the assertion text so that a mismatch prints it.
        assertTrue(Aeps.message(done), Aeps.message(done).startsWith(
                "₹ 1,000.00 sent to State Bank of India XXXX5678 by IMPS. Charges ₹ 5.90. UTR "));
    }

    @Test
    public void addsAnAccountTheBankVerified() {
        Nav_activity nav = Aeps.open(Aeps.type(4));
        View v = accounts(nav);
        v.findViewById(R.id.btn_update).performClick();
        Aeps.assertVisible(v.findViewById(R.id.lnr_verif));
        v.findViewById(R.id.edt_bnkname).performClick();
        ShadowActivity.IntentForResult pick = Aeps.startedForResult(nav, FetchBankList.class.getName());
        assertEquals("All", pick.intent.getStringExtra("type"));
        // receiveResult delivers this intent as the answer to the pending FetchBankList request,
        // so the form fills the bank name without running the picker.
        shadowOf(nav).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("id", "1").putExtra("code", "SBIN")
                .putExtra("veri", "Y").putExtra("ifsc", "SBIN").putExtra("name", "State Bank of India"));
        assertEquals("State Bank of India", Aeps.text(v, R.id.edt_bnkname));
        ((EditText) v.findViewById(R.id.edt_ifsc)).setText("SBIN0001234");
        // Typing the IFSC starts a lookup that fills txt_ifsc_name; the test waits for the bank's
        // name to appear before continuing.
        Aeps.await(() -> Aeps.text(v, R.id.txt_ifsc_name).contains("State Bank of India"));
        ((EditText) v.findViewById(R.id.edt_acc_name)).setText("Ravi Kumar");

        // an account the bank does not know
        ((EditText) v.findViewById(R.id.edt_accno)).setText("30011112222");
        v.findViewById(R.id.btn_verify).performClick();
        Dialog unknown = Aeps.dialog();
        // The refusal quotes the entered account number and IFSC without masking.
        assertEquals("The bank found no account 30011112222 at SBIN0001234", Aeps.message(unknown));
        Aeps.ok(unknown);

        ((EditText) v.findViewById(R.id.edt_accno)).setText("30098765432");
        v.findViewById(R.id.btn_verify).performClick();
        // The earlier refusal is passed in, so that the dialog found is the one this second
        // verification produced.
        Dialog confirm = Aeps.dialogAfter(unknown);
        // The holder name was typed as "Ravi Kumar"; the confirmation must carry it in upper case.
        assertTrue(Aeps.message(confirm), Aeps.message(confirm).contains("RAVI KUMAR"));
        Aeps.ok(confirm);
        Dialog added = Aeps.dialogAfter(confirm);
        // The added account is masked the same way, so 30098765432 becomes XXXX5432.
        assertEquals("Account XXXX5432 added for settlement", Aeps.message(added));
    }

    @Test
    public void movesMoneyBetweenWallets() {
        Nav_activity nav = Aeps.open(Aeps.type(4));
        View v = accounts(nav);
        // the transfer panel reads the cached wallet balances: wait for their reply
        Aeps.await(() -> !SharedPref.getData(nav, "getBalance_res").isEmpty());
        Device.tapTile(v.findViewById(R.id.lnr_wtw));
        Spinner debit = v.findViewById(R.id.spnrd);
        Spinner credit = v.findViewById(R.id.spnr);
        // The debit spinner defaults to Main Wallet and the credit spinner to Funded Wallet; the
        // success message names them in that order.
        assertEquals("Main Wallet", debit.getSelectedItem().toString());
        assertEquals("Funded Wallet", credit.getSelectedItem().toString());
        com.pelmelor.business.Device.later();
        v.findViewById(R.id.btn_transfer).performClick();
        // A transfer with an empty amount only sets the field error, so no dialog is awaited here.
        assertEquals(nav.getString(R.string.enter_amount), String.valueOf(((TextInputLayout) v.findViewById(R.id.t_aamtran)).getError()));

        ((EditText) v.findViewById(R.id.edt_amttran)).setText("500");
        v.findViewById(R.id.btn_transfer).performClick();
        Dialog done = Aeps.dialog();
        assertTrue(Aeps.message(done), Aeps.message(done).contains("moved from Main Wallet to Funded Wallet"));
    }

    /** The settlement screen once the saved accounts are listed. */
    private static View accounts(Nav_activity nav) {
        View v = Aeps.fragment(nav, AepsSettlement.class).requireView();
        LinearLayout accounts = v.findViewById(R.id.lnr_veri_acc);
        // The wait requires at least one saved-account row, and every test's first asserts read
        // from these rows or from data loaded with them.
        Aeps.await(() -> accounts.getChildCount() > 0);
        return v;
    }
}
