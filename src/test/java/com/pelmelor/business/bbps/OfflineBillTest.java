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
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.fragments.IndicoreBulkStatusListFragment;
import com.pelmelor.business.fragments.IndicoreLPGBulkUploadFragment;
import com.pelmelor.business.fragments.OfflineBillFetchDetailsFragment;
import com.pelmelor.business.fragments.OfflineBillerListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Offline bill payment through JRI operators, through INDICORE operators (v2 API),
 * INDICORE LPG bulk upload and batch status.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineBillTest {

    @Before
    public void setUp() {
        Ui.guard();
        Session.signIn(Session.AGENT);
    }

    @After
    public void tearDown() {
        // Clears the registered FirebaseApp instances so the next test's new application does not
        // find this test's instance already registered.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * From the home tile (Nav_activity 35 with the api type): the customer, the category, then the
     * operator picked in the searchable list; returns the bill screen with its input rows.
     */
    static View operator(Nav_activity nav, String customerMobile, String category, String operator) {
        // The home tile opens Nav_activity on the biller list; the customer mobile is typed before
        // the category row is tapped.
        View list = Ui.screen(nav, OfflineBillerListFragment.class).requireView();
        ((EditText) list.findViewById(R.id.edt_mob)).setText(customerMobile);
        Ui.tapRow(Ui.rows(list, R.id.rec, 3), category);
        View v = Ui.screen(nav, OfflineBillFetchDetailsFragment.class).requireView();
        Ui.tap(v.findViewById(R.id.tv_select_biller));
        // The operator picker is the newest dialog, so it must be read right after the tap, before
        // any other dialog opens.
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView operators = picker.findViewById(R.id.list_view);
        // Every item equal to the name is clicked; with no match nothing is clicked, and the wait
        // below then fails after 20 s.
        for (int i = 0; i < operators.getAdapter().getCount(); i++) {
            if (operator.equals(operators.getAdapter().getItem(i))) operators.performItemClick(null, i, i);
        }
        // The input rows are added only after the chosen operator's fields arrive, so the screen
        // is not returned until at least one row exists.
        Session.await(() -> ((LinearLayout) v.findViewById(R.id.lnr_add)).getChildCount() > 0);
        return v;
    }

    static EditText input(View v, int row) {
        // Row 0 is the first generated input; an index past the last row has no child here and
        // ends in a NullPointerException.
        return ((LinearLayout) v.findViewById(R.id.lnr_add)).getChildAt(row).findViewById(R.id.edt_input_random);
    }

    /** Pays the fetched bill from the default wallet and returns the receipt rows. */
    private static LinearLayout pay(View v) {
        RadioGroup wallets = v.findViewById(R.id.rdgrp_wallets);
        // The wallet radio buttons come from a network reply; Pay is tapped only once at least one
        // is there.
        Session.await(() -> wallets.getChildCount() > 0);
        Ui.tap(v.findViewById(R.id.btn_pay));
        LinearLayout receipt = v.findViewById(R.id.lnr_reciept);
        // The receipt rows are filled from the payment reply, so their presence marks the end of
        // the payment.
        Session.await(() -> receipt.getChildCount() > 0);
        return receipt;
    }

    @Test
    public void jriElectricityBillIsFetchedAndPaid() {
        Nav_activity nav = Ui.fromHome(R.id.rel_offline1);
        View v = operator(nav, "9812345678", "Electricity", "Rural Power Co");
        assertEquals("Rural Power Co", Ui.text(v, R.id.tv_select_biller));
        // the bill page alone shows: no customer form (Mobile Number, Name, Pincode) under Fetch and Pay
        Ui.showsNoField(nav, v, R.string.mobile_number, R.string.name, R.string.pincode);
        Button pay = v.findViewById(R.id.btn_pay);
        assertEquals(nav.getString(R.string.fetch_and_Pay), pay.getText().toString());

        // the screen refuses an empty input
        Ui.tap(pay);
        Dialog refused = Ui.awaitMessage(null);
        assertEquals("Please fill all fields", Ui.message(refused));
        refused.dismiss();

        input(v, 0).setText("55006600");
        Ui.tap(pay);
        // After a successful fetch the button text changes from Fetch and Pay to Pay, which is the
        // signal that the bill details are filled in.
        Session.await(() -> nav.getString(R.string.pay).contentEquals(pay.getText()));
        assertEquals("Name: Gopal Yadav", Ui.text(v, R.id.txt_name));
        assertEquals("640.0", ((EditText) v.findViewById(R.id.edt_amt)).getText().toString());
        TextView title = v.findViewById(R.id.t);
        LinearLayout receipt = pay(v);
        assertEquals("Bill Paid Successfully", title.getText().toString());
        assertEquals("Gopal Yadav", Ui.receiptRow(receipt, R.string.name));
        assertEquals("₹ 640.0", Ui.receiptRow(receipt, R.string.amount));
        assertEquals("Success", Ui.receiptRow(receipt, R.string.status));
        assertEquals("Rural Power Co", Ui.receiptRow(receipt, R.string.billername));
        // printing goes through the print screen
        Ui.tap(v.findViewById(R.id.img_bprinter));
        // The printer icon starts PrintPage rather than printing from this screen.
        Intent print = shadowOf(nav).getNextStartedActivity();
        assertEquals(PrintPage.class.getName(), print.getComponent().getClassName());
        // 4,360 is 5,000 minus the 640 just paid; the Indicore test below implies the same 5,000
        // start (5,000 − 2,310.75 = 2,689.25).
        assertEquals("Funded Wallet - ₹ 4,360", Ui.walletShown("Funded Wallet"));
    }

    @Test
    public void indicoreElectricityBillIsFetchedAndPaid() {
        Nav_activity nav = Ui.fromHome(R.id.rel_offline2);
        View v = operator(nav, "9812345678", "Electricity", "Valley Electricity Board");
        Button pay = v.findViewById(R.id.btn_pay);

        // the CA number must match the operator's pattern
        input(v, 0).setText("12AB");
        Ui.tap(pay);
        Dialog refused = Ui.awaitMessage(null);
        assertEquals("Please fill valid input", Ui.message(refused));
        refused.dismiss();

        input(v, 0).setText("30405060");
        Ui.tap(pay);
        Session.await(() -> nav.getString(R.string.pay).contentEquals(pay.getText()));
        assertEquals("Name: Sanjay Kulkarni", Ui.text(v, R.id.txt_name));
        assertEquals("2310.75", ((EditText) v.findViewById(R.id.edt_amt)).getText().toString());
        assertEquals("Bill Number : 30405060", Ui.text(v, R.id.txt_bilno));
        TextView title = v.findViewById(R.id.t);
        LinearLayout receipt = pay(v);
        assertEquals("Bill Paid Successfully", title.getText().toString());
        assertEquals("₹ 2310.75", Ui.receiptRow(receipt, R.string.amount));
        assertEquals("Valley Electricity Board", Ui.receiptRow(receipt, R.string.billername));
        assertEquals("Funded Wallet - ₹ 2,689.25", Ui.walletShown("Funded Wallet"));
    }

    /** The LPG category's single/bulk dialog with bulk chosen. */
    private static Dialog bulkChoice(Nav_activity nav) {
        View list = Ui.screen(nav, OfflineBillerListFragment.class).requireView();
        ((EditText) list.findViewById(R.id.edt_mob)).setText("9812345678");
        Ui.tapRow(Ui.rows(list, R.id.rec, 3), "LPG");
        Dialog choice = ShadowDialog.getLatestDialog();
        ((RadioButton) choice.findViewById(R.id.rb_bulk)).setChecked(true);
        return choice;
    }

    @Test
    public void indicoreLpgBulkFileIsUploadedAndItsBatchShowsEachRow() throws Exception {
        Nav_activity nav = Ui.fromHome(R.id.rel_offline2);
        Ui.tap(bulkChoice(nav).findViewById(R.id.btn_ok));
        View v = Ui.screen(nav, IndicoreLPGBulkUploadFragment.class).requireView();
        Ui.tap(v.findViewById(R.id.tv_select_biller));
        ListView operators = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        assertEquals("Valley LPG Distributors", operators.getAdapter().getItem(0));
        operators.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, v.findViewById(R.id.sv_upload_file).getVisibility());

        // only an Excel file is accepted
        File csv = new File(Ui.xlsx("indicore.xlsx").getParentFile(), "indicore.csv");
        Files.write(csv.toPath(), "LPG ID,Mobile Number\n9100000001,9801234567\n".getBytes(StandardCharsets.UTF_8));
        pick(nav, csv);
        assertEquals("indicore.csv", Ui.text(v, R.id.tv_upload_file_name));
        Ui.tap(v.findViewById(R.id.btn_submit));
        // The format is checked on submit, after the csv name has already been shown as picked.
        assertEquals("Invalid file format, please select Excel file to upload", ShadowToast.getTextOfLatestToast());

        pick(nav, Ui.xlsx("indicore.xlsx", new String[]{"LPG ID", "Mobile Number"},
                new String[]{"9100000001", "9801234567"}, new String[]{"9100000002", "9811223344"}));
        Ui.tap(v.findViewById(R.id.btn_submit));
        Dialog done = Ui.awaitMessage(null);
        // Both rows of the sheet are paid, so the message reports 2 of 2; the batch id after it is
        // not checked.
        assertTrue(Ui.message(done), Ui.message(done).startsWith("Bulk file uploaded: 2 of 2 bills paid, batch "));
        done.dismiss();
        // Assuming the same 5,000 start as the single bill tests, the two LPG bills together took
        // 1,820.
        assertEquals("Funded Wallet - ₹ 3,180", Ui.walletShown("Funded Wallet"));

        // the batch and its rows, from the same dialog's status button
        Nav_activity again = Ui.fromHome(R.id.rel_offline2);
        Ui.tap(bulkChoice(again).findViewById(R.id.btn_view));
        View status = Ui.screen(again, IndicoreBulkStatusListFragment.class).requireView();
        RecyclerView batches = Ui.rows(status, R.id.rec, 1);
        View batch = batches.getChildAt(0);
        assertEquals("IND-LPG-01", Ui.text(batch, R.id.txt_filename));
        assertEquals("Success", Ui.text(batch, R.id.txt_status));
        // Tapping the batch opens its row list inside the batch item, which is why the rows are
        // looked up under batch.
        Ui.tap(batch);
        RecyclerView rows = Ui.rows(batch, R.id.rec_data, 2);
        assertEquals("9100000001", Ui.text(rows.getChildAt(0), R.id.txt_lpg_id));
        assertEquals("9801234567", Ui.text(rows.getChildAt(0), R.id.txt_consumerNumber));
        assertEquals("Success", Ui.text(rows.getChildAt(1), R.id.txt_status));
        // the batch's receipt prints through the print screen
        Ui.tap(batch.findViewById(R.id.img_bprinter));
        Intent print = shadowOf(again).getNextStartedActivity();
        assertEquals(PrintPage.class.getName(), print.getComponent().getClassName());
    }

    /** Answers the file picker the screen opened with the file. */
    private static void pick(Nav_activity nav, File file) {
        Ui.tap(nav.findViewById(R.id.rl_upload_file));
        // The upload tile starts the picker for a result; the shadow hands that request back so
        // the test can answer it.
        Intent picker = shadowOf(nav).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The answer carries only the content Uri; the screen reads the name and the bytes through
        // PickedFiles.
        shadowOf(nav).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(PickedFiles.uriFor(file)));
        Ui.settle();
    }
}
