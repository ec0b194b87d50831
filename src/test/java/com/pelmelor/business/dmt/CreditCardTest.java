/*
 * Drives the credit-card bill screen from start to finish under Robolectric. It registers an
 * unknown customer with the first SMS code, pays a bill that fails, and refunds that payment with
 * the second code. It then pays a bill that succeeds and checks the wallet balance. fillPayment
 * fills the payment sheet for both payments, so the two payments differ only in the card number
 * and in whether charges are calculated first.
 */
package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.CreditCardPaymentFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Paying a customer's credit-card bill, and refunding a payment the card issuer failed. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    /**
     * The mobile must be unknown when the test starts, because typing it is expected to raise the
     * "not registered" alert.
     */
    private static final String CUSTOMER = "9800000011";

    private HomeActivityAgent home;

    @Before
    public void setUp() {
        home = Dmt.home();
    }

    @After
    public void tearDown() {
        // Clears FirebaseApp instances so that the next test's home screen can set up Firebase
        // again.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * setText fires the field's text watchers, which is why typing a mobile is enough to start a
     * lookup.
     */
    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Fills the payment sheet: card, issuing bank (State Bank, from the bank picker), amount, IMPS. */
    private static void fillPayment(Nav_activity nav, View v, String card) {
        // Tapping Pay again reopens the sheet, so the payment fields start from this sheet rather
        // than the last one.
        v.findViewById(R.id.btn_pay).performClick();
        // Waits until the sheet has loaded its wallets and one is checked.
        Session.await(() -> Dmt.wallet(v) != null);
        type(v, R.id.edt_credit_card_number, card);
        v.findViewById(R.id.edt_bnkname).performClick();
        // Robolectric does not link the two activities, so the bank-picker request is captured
        // here and its result is handed back at the receiveResult call.
        ShadowActivity.IntentForResult pick = shadowOf(nav).getNextStartedActivityForResult();
        FetchBankList banks = Dmt.start(FetchBankList.class, pick.intent);
        RecyclerView list = banks.findViewById(R.id.rec);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        Device.tapShown(Dmt.row(list, 0).findViewById(R.id.lnr_bank));
        // Delivers the picker's result Intent to the payment screen under the original request.
        shadowOf(nav).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        Device.idle();
        // The IFSC field is filled from the bank picked in the first row.
        assertEquals("SBIN0000001", Dmt.text(v, R.id.edt_ifsc));
        type(v, R.id.edt_amount, "2000");
        v.findViewById(R.id.rdbtn_imps).performClick();
    }

    @Test
    public void billIsPaidForARegisteredCustomerAndAFailedPaymentRefunded() {
        Nav_activity nav = Dmt.start(Nav_activity.class, Dmt.tap(home, R.id.rel_creditcard_paymentst));
        Device.later();
        View v = ((CreditCardPaymentFragment) Dmt.screen(nav, R.id.frame_sender)).requireView();

        // a new customer: registration with the OTP sent to the customer
        type(v, R.id.edt_mob, CUSTOMER);
        // No button is pressed: the lookup started by the typed mobile ends in this alert.
        Dmt.awaitAlert("not registered");
        Dmt.ok();
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_register_new_user).getVisibility());
        type(v, R.id.edt_first_name, "Neha");
        type(v, R.id.edt_last_name, "Gupta");
        type(v, R.id.edt_pincode, "4000");
        View submit = v.findViewById(R.id.btn_submit);
        Device.tapShown(submit);
        // A four-digit pincode leaves the pincode's input layout showing the validpincode error.
        assertEquals(nav.getString(R.string.validpincode), String.valueOf(((TextInputLayout) v.findViewById(R.id.t_pincode)).getError()));
        // the corrected pincode is sent: Submit still takes a tap
        type(v, R.id.edt_pincode, "400001");
        // Index 0 is the first SMS code to this number, so the refund OTP later is index 1.
        type(v, R.id.edt_otp, Dmt.code(CUSTOMER, 0));
        Device.tapShown(submit);
        Dmt.awaitAlert("Customer registered");
        Dmt.ok();
        assertEquals("Neha Gupta", Dmt.text(v, R.id.tv_customer_name_value));
        assertEquals(CUSTOMER, Dmt.text(v, R.id.tv_customer_mob_num_value));

        // a card its issuer does not know: debited, failed and listed for refund
        fillPayment(nav, v, "4000000000000002");
        // Only this first payment asks for charges: Rs 24 plus 18% GST, which is Rs 4.32.
        v.findViewById(R.id.txt_calculate_charges).performClick();
        Session.await(() -> Dmt.text(v, R.id.txt_charges).startsWith("Charges Rs 24 + GST Rs 4.32"));
        v.findViewById(R.id.btn_ccpay).performClick();
        // The failure alert masks the card down to its last four digits.
        assertTrue(Dmt.awaitAlert("failed").contains("XXXX0002"));
        Dmt.ok();
        RecyclerView pending = v.findViewById(R.id.rec_list);
        Session.await(() -> pending.getAdapter() != null && pending.getAdapter().getItemCount() == 1);
        View row = Dmt.row(pending, 0);
        // The pending row keeps the first four and the last four digits.
        assertEquals("4000 XXXX XXXX 0002", Dmt.text(row, R.id.txt_credit_card_num));
        assertEquals("2000", Dmt.text(row, R.id.txt_amount_val));

        // The refund button on the row is tapped only after rel_search has been tapped.
        Device.tapShown(row.findViewById(R.id.rel_search));
        Device.tapShown(row.findViewById(R.id.btn_refund));
        assertEquals("2000", Dmt.text(v, R.id.edt_refund_amount));
        type(v, R.id.edt_refund_otp, Dmt.code(CUSTOMER, 1));
        // The search is scoped to lnr_refund because the row also has a view with the btn_refund
        // id.
        v.findViewById(R.id.lnr_refund).findViewById(R.id.btn_refund).performClick();
        // Refund is bill plus charge: 2000 + 24 + 4.32 = 2,028.32.
        assertTrue(Dmt.awaitAlert("refunded to your wallet").startsWith("Rs 2,028.32"));
        Dmt.ok();
        // The no-record view shows once the pending list has been emptied.
        Session.await(() -> v.findViewById(R.id.txt_no_record_found).getVisibility() == View.VISIBLE);

        // a card the issuing bank knows is paid
        fillPayment(nav, v, "4111111111111111");
        // The bill is paid without calculating charges first.
        v.findViewById(R.id.btn_ccpay).performClick();
        assertTrue(Dmt.awaitAlert("successful").startsWith("Bill payment of Rs 2,000 to card XXXX1111"));

        // the wallet paid the bill and the charge (Rs 24 + 18% GST); the failed one came back
        v.findViewById(R.id.btn_pay).performClick();
        // The failed payment's debit was refunded, so the net drop is one bill and one charge.
        Session.await(() -> Dmt.wallet(v) != null && "Funded Wallet :   ₹ 2,971.68".equals(Dmt.wallet(v).getText().toString()));
    }
}
