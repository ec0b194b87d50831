/*
 * Pays a non-gas BBPS bill end to end on the navigation screen opened from the home grid's
 * category. Each test types the customer's mobile, picks a biller through the FetchBankList screen
 * opened for a result, fills the parameter rows the biller adds to lnr_add, and taps the pay
 * button. That button first fetches the bill, with the label Fetch and Pay, and then pays it, with
 * the label Pay. The receipt rows and the wallet balance afterwards confirm the debit. A mobile
 * the backend does not know shows a registration form first; quick pay then lets the amount and
 * fee be typed as parameters.
 */
package com.pelmelor.business.bbps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.fragments.BBPSPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BBPS bill payment of a non-gas category: fetch and pay, and quick pay for a new customer. */
@RunWith(RobolectricTestRunner.class)
public class BbpsBillPaymentTest {

    @Before
    public void setUp() {
        Ui.guard();
        // Signing in first, because every screen opened below needs an agent session.
        Session.signIn(Session.AGENT);
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** The page the home grid's category opens, with the customer's mobile typed. */
    private static View openBiller(Nav_activity nav, String customerMobile) {
        BBPSPageFragment page = Ui.screen(nav, BBPSPageFragment.class);
        View v = page.requireView();
        ((EditText) v.findViewById(R.id.edt_mob)).setText(customerMobile);
        return v;
    }

    /** The biller list (FetchBankList) opened from the page; the biller's row tapped. */
    private static void pickBiller(Nav_activity nav, View v, String biller) {
        Ui.tap(v.findViewById(R.id.spnr));
        // Tapping the biller field opens the biller list for a result; the helper returns that
        // started activity.
        FetchBankList list = Ui.forResult(nav, FetchBankList.class);
        Ui.tapRow(Ui.rows(list.findViewById(android.R.id.content), R.id.rec, 1), biller);
        // The chosen biller reaches the page only when the list's result is handed back to the
        // navigation activity.
        Ui.returnResult(nav, list);
        // Parameter rows are inflated after the biller is set, so param() would find no child
        // before this wait.
        Session.await(() -> ((LinearLayout) v.findViewById(R.id.lnr_add)).getChildCount() > 0);
    }

    /**
     * Rows follow the biller's parameter order, and each row holds its input under edt_inp, so the
     * index picks the parameter.
     */
    private static EditText param(View v, int row) {
        return ((LinearLayout) v.findViewById(R.id.lnr_add)).getChildAt(row).findViewById(R.id.edt_inp);
    }

    @Test
    public void electricityBillIsFetchedAndPaidFromTheWallet() {
        Nav_activity nav = Ui.fromHome("Electricity");
        View v = openBiller(nav, "9812345678");
        Button pay = v.findViewById(R.id.btn_pay);
        // The label begins as Fetch and Pay; pressing it now fetches the bill instead of paying
        // it.
        Session.await(() -> nav.getString(R.string.fetch_and_Pay).contentEquals(pay.getText()));
        pickBiller(nav, v, "Metro Power Distribution");
        assertEquals("Metro Power Distribution", Ui.text(v, R.id.spnr));
        assertEquals("Consumer Number", String.valueOf(((TextInputLayout) ((LinearLayout) v.findViewById(R.id.lnr_add))
                .getChildAt(0).findViewById(R.id.txt_inp)).getHint()));

        // a consumer number without a bill is refused with the stand-in's reason
        param(v, 0).setText("999999");
        Ui.tap(pay);
        // A bill that is not found is refused by the backend, and its reason appears in a message
        // dialog.
        Dialog refused = Ui.awaitMessage(null);
        assertEquals("No bill found for 999999", Ui.message(refused));
        // Dismissed so that the next dialog lookup does not find this one still showing.
        refused.dismiss();

        param(v, 0).setText("100200300");
        Ui.tap(pay);
        // The label switching to Pay marks a fetched bill; the name, amount and bill number are
        // filled in at the same moment.
        Session.await(() -> nav.getString(R.string.pay).contentEquals(pay.getText()));
        assertEquals("Name: Asha Verma", Ui.text(v, R.id.txt_name));
        // The fetched amount is shown as a decimal with no trailing zero, so 1250.50 reads 1250.5.
        assertEquals("1250.5", ((EditText) v.findViewById(R.id.edt_amt)).getText().toString());
        assertTrue(Ui.text(v, R.id.txt_bilno).endsWith("EB-240501"));
        RadioGroup wallets = v.findViewById(R.id.rdgrp_wallets);
        Session.await(() -> wallets.getChildCount() > 0);
        // Wallets sit in a nested RadioGroup; the first button of the first group is checked by
        // default.
        RadioButton funded = (RadioButton) ((RadioGroup) wallets.getChildAt(0)).getChildAt(0);
        assertTrue(funded.isChecked());
        assertEquals("Funded Wallet :   ₹ 5,000", funded.getText().toString());

        TextView title = v.findViewById(R.id.t); // looked up before the receipt rows, which reuse the id
        Ui.tap(pay);
        LinearLayout receipt = v.findViewById(R.id.lnr_reciept);
        Session.await(() -> receipt.getChildCount() > 0);
        assertEquals("Transaction Successful", title.getText().toString());
        assertEquals("₹ 1,250.5", Ui.receiptRow(receipt, R.string.amount));
        assertEquals("Success", Ui.receiptRow(receipt, R.string.status));
        assertEquals("EB-240501", Ui.receiptRow(receipt, R.string.billno));
        // printing goes through the print screen
        Ui.tap(v.findViewById(R.id.img_bprinter));
        // The printer icon starts the print activity instead of printing from this page.
        Intent print = shadowOf(nav).getNextStartedActivity();
        assertEquals(PrintPage.class.getName(), print.getComponent().getClassName());
        // 5,000 less the 1,250.5 just paid leaves 3,749.5.
        assertEquals("Funded Wallet - ₹ 3,749.5", Ui.walletShown("Funded Wallet"));
    }

    @Test
    public void newCustomerRegistersAndQuickPaysAnElectricityBill() {
        Nav_activity nav = Ui.fromHome("Electricity");
        View v = openBiller(nav, "9900112233");
        // An unknown mobile opens the registration form instead of going straight to the biller.
        Session.await(() -> v.findViewById(R.id.lnr_reg).getVisibility() == View.VISIBLE);
        ((EditText) v.findViewById(R.id.edt_name)).setText("Deepak Sen");
        ((EditText) v.findViewById(R.id.edt_pinc)).setText("560001");
        Button pay = v.findViewById(R.id.btn_pay);
        // With the form open, the button registers the customer; success hides the form and
        // restores the Fetch and Pay label.
        Ui.tap(pay);
        Session.await(() -> nav.getString(R.string.fetch_and_Pay).contentEquals(pay.getText()));
        assertEquals(View.GONE, v.findViewById(R.id.lnr_reg).getVisibility());
        // the progress view is gone and the window takes touches again
        assertEquals(View.GONE, v.findViewById(R.id.pb).getVisibility());
        // The window flag must be cleared again, or the page would stay frozen after registering.
        assertEquals(0, nav.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        pickBiller(nav, v, "City Electric Supply");
        LinearLayout rows = v.findViewById(R.id.lnr_add);
        // Quick pay adds the amount and the fee as editable parameters, so the page has three
        // rows.
        assertEquals(3, rows.getChildCount()); // Account Number, bill amount, convenience fee
        RadioGroup wallets = v.findViewById(R.id.rdgrp_wallets);
        Session.await(() -> wallets.getChildCount() > 0);

        // the page itself refuses an empty parameter
        param(v, 1).setText("480");
        param(v, 2).setText("5");
        // Only the first row is empty here, and the page refuses before any backend call.
        Ui.tap(pay);
        Dialog refused = Ui.awaitMessage(null);
        assertEquals("Please fill all fields", Ui.message(refused));
        refused.dismiss();

        param(v, 0).setText("ACC7788");
        TextView title = v.findViewById(R.id.t); // looked up before the receipt rows, which reuse the id
        Ui.tap(pay);
        LinearLayout receipt = v.findViewById(R.id.lnr_reciept);
        Session.await(() -> receipt.getChildCount() > 0);
        assertEquals("Transaction Successful", title.getText().toString());
        assertEquals("₹ 480", Ui.receiptRow(receipt, R.string.amount));
        assertEquals("₹ 5", Ui.receiptRow(receipt, R.string.convfee));
        assertEquals("9900112233", Ui.receiptRow(receipt, R.string.customer_mob));
        // 5,000 less 480 less the 5 fee leaves 4,515.
        assertEquals("Funded Wallet - ₹ 4,515", Ui.walletShown("Funded Wallet"));
    }
}
