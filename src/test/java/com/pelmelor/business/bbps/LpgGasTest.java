/*
 * Covers LPG gas through BBPS: single bills fetched by a chosen id type and paid, quick pay for a
 * biller with an amount field, and bulk payment from a spreadsheet plus its batch status. Each
 * flow starts from the home grid's gas category: the customer's mobile is typed, the biller list
 * fills, and a tapped biller opens the details, or the bulk upload page when bulk mode is on.
 * Payments debit the funded wallet, and the tests check the balance it shows afterwards. One test
 * destroys an activity while its lookup is pending, then opens the same intent again.
 */
package com.pelmelor.business.bbps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.BbpsLPGBillDetailsFragment;
import com.pelmelor.business.fragments.BbpsLPGBillerListFragment;
import com.pelmelor.business.fragments.BbpsLPGBulkStatusListFragment;
import com.pelmelor.business.fragments.BbpsLPGBulkUploadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** LPG cylinder booking and payment via BBPS, LPG bulk upload and batch status. */
@RunWith(RobolectricTestRunner.class)
public class LpgGasTest {

    @Before
    public void setUp() {
        Ui.guard();
        Session.signIn(Session.AGENT);
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** The home grid's gas category: the customer's billers once the customer is known. */
    private static View billers(Nav_activity nav, String customerMobile) {
        View v = Ui.screen(nav, BbpsLPGBillerListFragment.class).requireView();
        ((EditText) v.findViewById(R.id.edt_mob)).setText(customerMobile);
        // Typing the mobile starts the biller lookup; this waits until the list shows two billers.
        Ui.rows(v, R.id.rec, 2);
        return v;
    }

    /** The customer's number typed, the user leaves before its lookup fails; opened again, the screen tells the failure. */
    @Test
    public void aLookupFailingAfterTheUserLeftIsDropped() {
        Intent open = Ui.fromHome("LPG Gas").getIntent();
        // From here every backend call fails, so the lookup started below cannot succeed.
        Session.backend().maintenance(true);
        ActivityController<Nav_activity> left = Robolectric.buildActivity(Nav_activity.class, open).setup();
        ((EditText) Ui.screen(left.get(), BbpsLPGBillerListFragment.class).requireView().findViewById(R.id.edt_mob)).setText("9812345678");
        // The first screen is destroyed while its lookup is still pending, so its failure arrives
        // with no live screen.
        left.pause().stop().destroy();

        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, open).setup().get();
        ((EditText) Ui.screen(nav, BbpsLPGBillerListFragment.class).requireView().findViewById(R.id.edt_mob)).setText("9812345678");
        // The second screen's own lookup fails the same way, and its failure is shown as the
        // server error message.
        assertEquals(nav.getString(R.string.server_error), Ui.message(Ui.awaitMessage(null)));
    }

    @Test
    public void cylinderBillIsFetchedByLpgIdAndPaid() {
        Nav_activity nav = Ui.fromHome("LPG Gas");
        View list = billers(nav, "9812345678");
        Ui.tapRow(list.findViewById(R.id.rec), "Blue Flame Gas");
        View v = Ui.screen(nav, BbpsLPGBillDetailsFragment.class).requireView();
        assertEquals("Blue Flame Gas", Ui.text(v, R.id.txt_billerName));
        // the bill page alone shows: no customer form (Mobile Number, Name, Pincode) under Fetch and Pay
        Ui.showsNoField(nav, v, R.string.mobile_number, R.string.name, R.string.pincode);

        Spinner type = v.findViewById(R.id.spnr_type);
        // Only the id types this biller accepts are offered, so index 1 is LPG ID.
        assertEquals(2, type.getAdapter().getCount()); // Mobile Number, LPG ID; not Consumer Number, Distributor Code
        type.setSelection(1);
        // Lets the selection listener run before the input is typed, so the field matches the
        // chosen type.
        Ui.settle();
        assertEquals("LPG ID", type.getSelectedItem().toString());
        Device.type(v.findViewById(R.id.edt_input_type), "7100000001");
        Button pay = v.findViewById(R.id.btn_pay);
        Ui.tap(pay);
        // The label switching to Pay marks a fetched bill, with the name and amount filled in.
        Session.await(() -> nav.getString(R.string.pay).contentEquals(pay.getText()));
        assertEquals("Name: Ramesh Gupta", Ui.text(v, R.id.txt_name));
        EditText amount = v.findViewById(R.id.edt_amt);
        // The fetched amount is shown as a decimal, so 903 reads 903.0.
        assertEquals("903.0", amount.getText().toString());
        RadioGroup wallets = v.findViewById(R.id.rdgrp_wallets);
        Session.await(() -> wallets.getChildCount() > 0);
        assertTrue(((RadioButton) ((RadioGroup) wallets.getChildAt(0)).getChildAt(0)).isChecked());

        // the biller wants the exact bill amount: another amount is refused on the screen
        amount.setText("950");
        // 950 differs from the 903 bill, and this biller takes only the exact amount, so the page
        // refuses before paying.
        Ui.tap(pay);
        Dialog refused = Ui.awaitMessage(null);
        assertEquals("Please check amount", Ui.message(refused));
        refused.dismiss();

        // Typed as 903, it is still accepted against the fetched 903.0.
        amount.setText("903");
        TextView title = v.findViewById(R.id.t);
        Ui.tap(pay);
        LinearLayout receipt = v.findViewById(R.id.lnr_reciept);
        Session.await(() -> receipt.getChildCount() > 0);
        assertEquals("Transaction Successful", title.getText().toString());
        assertEquals("₹ 903", Ui.receiptRow(receipt, R.string.amount));
        assertEquals("BLUF00000NAT01", Ui.receiptRow(receipt, R.string.billId));
        // 5,000 less the 903 paid leaves 4,097.
        assertEquals("Funded Wallet - ₹ 4,097", Ui.walletShown("Funded Wallet"));
    }

    @Test
    public void bulkFileIsUploadedAndItsBatchShowsEachRow() throws Exception {
        Nav_activity nav = Ui.fromHome("LPG Gas");
        View list = billers(nav, "9812345678");
        ((RadioButton) list.findViewById(R.id.rb_bulk)).setChecked(true);
        // The status button appears only in bulk mode; the bulk test uses it further down to open
        // the batch list.
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_view).getVisibility());
        // In bulk mode, the biller row opens the upload page instead of the bill details.
        Ui.tapRow(list.findViewById(R.id.rec), "Blue Flame Gas");
        View v = Ui.screen(nav, BbpsLPGBulkUploadFragment.class).requireView();

        // submitting without a file is refused on the screen
        Ui.tap(v.findViewById(R.id.btn_submit));
        // No file has been picked yet, so the page refuses with a toast.
        assertEquals("Please Select file to upload", ShadowToast.getTextOfLatestToast());

        // A header plus three rows; the last LPG id is the one that fails, so only two of the
        // three bills are paid.
        File file = Ui.xlsx("lpg_bulk.xlsx", new String[]{"LPG ID", "Mobile Number"},
                new String[]{"7100000002", "9867890123"}, new String[]{"7100000003", "9878901234"},
                new String[]{"7199999999", "9800000000"});
        Ui.tap(v.findViewById(R.id.rl_upload_file));
        // The upload area fires a GET_CONTENT picker for a result; answering it with the file's
        // URI is how the page gets the file.
        Intent picker = shadowOf(nav).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(nav).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.uriFor(file)));
        Ui.settle();
        // The picked file's display name shows that the page resolved the URI.
        assertEquals("lpg_bulk.xlsx", Ui.text(v, R.id.tv_upload_file_name));

        Ui.tap(v.findViewById(R.id.btn_submit));
        Dialog done = Ui.awaitMessage(null);
        // The batch id at the end of the message varies, so only its prefix is matched.
        assertTrue(Ui.message(done), Ui.message(done).startsWith("Bulk file uploaded: 2 of 3 bills paid, batch "));
        done.dismiss();
        // 1,806 below the 5,000 balance: only the two paid rows were debited, and the failed row
        // cost nothing.
        assertEquals("Funded Wallet - ₹ 3,194", Ui.walletShown("Funded Wallet"));

        // the batch and its rows, from the biller list's status button
        Nav_activity again = Ui.fromHome("LPG Gas");
        // A fresh screen reads the batch from the backend again instead of reusing the upload
        // page.
        View list2 = billers(again, "9812345678");
        ((RadioButton) list2.findViewById(R.id.rb_bulk)).setChecked(true);
        Ui.tap(list2.findViewById(R.id.btn_view));
        View status = Ui.screen(again, BbpsLPGBulkStatusListFragment.class).requireView();
        RecyclerView batches = Ui.rows(status, R.id.rec, 1);
        View batch = batches.getChildAt(0);
        // The batch row's filename field shows this value, the same one the single-bill receipt
        // showed as the bill id.
        assertEquals("BLUF00000NAT01", Ui.text(batch, R.id.txt_filename));
        assertEquals("Success", Ui.text(batch, R.id.txt_status));
        Ui.tap(batch);
        // Tapping the batch shows its rows in a nested list inside the batch row itself, in file
        // order.
        RecyclerView rows = Ui.rows(batch, R.id.rec_data, 3);
        assertEquals("7100000002", Ui.text(rows.getChildAt(0), R.id.txt_consumerNumber));
        assertEquals("Success", Ui.text(rows.getChildAt(0), R.id.txt_status));
        assertEquals("7199999999", Ui.text(rows.getChildAt(2), R.id.txt_consumerNumber));
        // The third file row, whose id was not valid, is the one marked Failed.
        assertEquals("Failed", Ui.text(rows.getChildAt(2), R.id.txt_status));
    }

    @Test
    public void quickPayAsksAnAmountAndDropsPanOnceTheAmountIsLowered() {
        Nav_activity nav = Ui.fromHome("LPG Gas");
        View list = billers(nav, "9812345678");
        Ui.tapRow(list.findViewById(R.id.rec), "Green Gas Cylinders");
        View v = Ui.screen(nav, BbpsLPGBillDetailsFragment.class).requireView();
        LinearLayout form = v.findViewById(R.id.lnr_add);
        // Quick pay builds three parameter rows; the await stops the lookups below from running
        // before the rows are inflated.
        Session.await(() -> form.getChildCount() == 3); // LPG ID, bill amount, convenience fee
        RadioGroup wallets = v.findViewById(R.id.rdgrp_wallets);
        Session.await(() -> wallets.getChildCount() > 0);
        Device.type(form.getChildAt(0).findViewById(R.id.edt_inp), "7100000004");
        EditText amount = form.getChildAt(1).findViewById(R.id.edt_inp);
        Button pay = v.findViewById(R.id.btn_pay);

        // no amount: the screen asks for one
        Ui.tap(pay);
        Dialog asked = Ui.awaitMessage(null);
        // An empty amount is refused on the page with the addamt message.
        assertEquals(nav.getString(R.string.addamt), Ui.message(asked));
        asked.dismiss();

        // 50000 or more needs PAN and name; a lower amount no longer does
        Device.type(amount, "60000");
        Ui.tap(pay);
        // Waits for a dialog that is not the one just dismissed.
        Dialog pan = Ui.awaitMessage(asked);
        // 60000 is at least 50000, so the page asks for PAN and name before it will pay.
        assertEquals("Bill amount is higher than or equal to Rs.50000", Ui.message(pan));
        pan.dismiss();
        // Emptied first, so the field holds only 500 after typing.
        amount.setText("");
        Device.type(amount, "500");
        Ui.tap(pay);
        // At 500 the PAN and name section is hidden again, and the payment goes ahead.
        assertEquals(View.GONE, v.findViewById(R.id.lnr_getDetails).getVisibility());
        LinearLayout receipt = v.findViewById(R.id.lnr_reciept);
        Session.await(() -> receipt.getChildCount() > 0);
        assertEquals("₹ 500", Ui.receiptRow(receipt, R.string.amount));
    }
}
