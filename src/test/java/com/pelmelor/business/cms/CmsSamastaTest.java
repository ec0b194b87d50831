/*
 * Drives one microfinance corporate of the SDK through three collection paths: a customer repaying
 * by token, a branch centre collecting several members' demands, and an agent's cash drop read
 * from a QR code. Each test picks the corporate from the SDK's list with the shared helpers of
 * CmsCorporatesTest. It then moves from screen to screen by starting the intent the previous
 * screen queued, and waits with Session.await wherever a backend reply has to arrive. Each refusal
 * is read from the latest dialog, and that dialog is dismissed before the next step so the next
 * awaitMessage cannot read the old one again.
 */
package com.pelmelor.business.cms;

import static com.pelmelor.business.cms.CmsCorporatesTest.awaitMessage;
import static com.pelmelor.business.cms.CmsCorporatesTest.choose;
import static com.pelmelor.business.cms.CmsCorporatesTest.confirm;
import static com.pelmelor.business.cms.CmsCorporatesTest.pick;
import static com.pelmelor.business.cms.CmsCorporatesTest.sdk;
import static com.pelmelor.business.cms.CmsCorporatesTest.start;
import static com.pelmelor.business.cms.CmsCorporatesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.selbetix.ubercms_bc_sdk.CmsOtpScreen;
import com.selbetix.ubercms_bc_sdk.CmsSamastaBranchScreen;
import com.selbetix.ubercms_bc_sdk.CmsSamastaCenterScreen;
import com.selbetix.ubercms_bc_sdk.CmsScanQrScreen;
import com.selbetix.ubercms_bc_sdk.CmsSuccessScreen;
import com.selbetix.ubercms_bc_sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Samasta Microfinance beyond the agent deposit of CmsMoreCorporatesTest: a customer's
 * repayment token, a branch centre's members' demands, and a collection agent's cash-drop QR.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsSamastaTest {

    /**
     * Runs before every test. It prepares the device and the backend the screens talk to; unlike
     * CmsSdkTest, this class does not keep the returned backend.
     */
    @Before
    public void setUp() {
        Device.allowed();
        Session.backend();
    }

    @After
    public void tearDown() {
        // Clearing FirebaseApp's instances after each test lets the next test's application
        // initialise the default Firebase app again instead of finding one already registered.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * A customer's token is fetched (an empty or unknown one is refused) and shows its branch and
     * amount; the deposit needs a valid mobile and is confirmed with the OTP sent to it.
     */
    @Test
    public void tokenCollection() {
        // pick gives the intent the corporate list hands on for the named corporate, and start
        // turns it into the running branch screen.
        CmsSamastaBranchScreen samasta = start(CmsSamastaBranchScreen.class, pick(sdk(), "Samasta Microfinance"));
        // The customer role is chosen first and then the token lookup within it; the centre tests
        // pick rb_center at this same point instead.
        choose(samasta.findViewById(R.id.rb_customer));
        choose(samasta.findViewById(R.id.rb_token));
        // The token field is still empty here, so tapping go must answer with the valid_token_id
        // message rather than a lookup result.
        Device.tapShown(samasta.findViewById(R.id.iv_go_token));
        assertEquals(samasta.getString(R.string.valid_token_id), awaitMessage());
        // Dismissing now keeps the next awaitMessage from returning this same message again.
        ShadowDialog.getLatestDialog().dismiss();
        type(samasta.findViewById(R.id.et_token_id), "TKN9999");
        samasta.findViewById(R.id.iv_go_token).performClick();
        // An unknown token gets past the screen's own check, and the refusal naming the id is
        // shown word for word.
        assertEquals("Invalid token id TKN9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(samasta.findViewById(R.id.et_token_id), "TKN3260001");
        samasta.findViewById(R.id.iv_go_token).performClick();
        TextView amount = samasta.findViewById(R.id.tv_cust_amt);
        // The amount only appears once the lookup's reply is handled, so the test waits for it
        // instead of asserting at once.
        Session.await(() -> "Rs. 1250".contentEquals(amount.getText()));
        assertEquals("HYD01", ((TextView) samasta.findViewById(R.id.tv_branch_id_token)).getText().toString());
        // The token details block becomes visible only after a successful lookup; the empty and
        // unknown tokens above did not reveal it.
        assertEquals(View.VISIBLE, samasta.findViewById(R.id.layout_token_details).getVisibility());
        type(samasta.findViewById(R.id.et_customer_name), "Renuka Bai");
        // the mobile is asked for once the token details are confirmed
        choose(samasta.findViewById(R.id.rb_details_yes));
        // Nine digits is one short of a mobile number, so Next must refuse with valid_mobile.
        type(samasta.findViewById(R.id.et_mobile_customer), "981230501");
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        assertEquals(samasta.getString(R.string.valid_mobile), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // With ten digits the check passes, and Next queues the OTP screen; the wait ends when
        // that intent appears.
        type(samasta.findViewById(R.id.et_mobile_customer), "9812305011");
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(samasta).peekNextStartedActivity() != null);

        // confirm enters the OTP sent to the given mobile and returns the success screen. The
        // status shows the 1250 amount formatted as Rs.1,250, the receiving id bc51001 and the
        // customer name typed above.
        CmsSuccessScreen success = confirm(start(CmsOtpScreen.class, shadowOf(samasta).getNextStartedActivity()), "9812305011");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // startsWith is used because the message ends with the time of the deposit, which differs
        // on every run.
        assertTrue(status, status.startsWith("Successful deposit of Rs.1,250 to bc51001 for Samasta Microfinance by Renuka Bai on "));
    }

    /**
     * A branch's centre is fetched (the centre number and branch id are required, an unknown pair
     * is refused); the members' demands are listed, a line is lowered (not above its demand), the
     * ticked lines are collected from the mobile entered and confirmed with its OTP.
     */
    @Test
    @Config(qualifiers = "h900dp") // a phone tall enough to list the centre's three members
    public void centreCollection() {
        CmsSamastaBranchScreen samasta = start(CmsSamastaBranchScreen.class, pick(sdk(), "Samasta Microfinance"));
        choose(samasta.findViewById(R.id.rb_customer));
        choose(samasta.findViewById(R.id.rb_center));
        // The required fields are checked in order: the centre number first, then the branch id,
        // each with its own message.
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        assertEquals(samasta.getString(R.string.valid_center_num), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(samasta.findViewById(R.id.et_center_number), "C0412");
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        assertEquals(samasta.getString(R.string.valid_branch_id), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(samasta.findViewById(R.id.et_branch_id), "HYD02");
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        // Both fields are filled but the pair is unknown, so the refusal names both the centre and
        // the branch.
        assertEquals("No centre C0412 in branch HYD02", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(samasta.findViewById(R.id.et_branch_id), "HYD01");
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(samasta).peekNextStartedActivity() != null);

        CmsSamastaCenterScreen centre = start(CmsSamastaCenterScreen.class, shadowOf(samasta).getNextStartedActivity());
        ListView rows = centre.findViewById(R.id.lv_centers);
        // A ListView only has child views for the rows that fit on screen, so seeing all three
        // children depends on the tall screen set in @Config.
        assertEquals(3, rows.getChildCount());
        assertEquals("Anitha Rao", text(rows.getChildAt(0), R.id.tv_client_name));
        assertEquals("SAML4122", text(rows.getChildAt(1), R.id.tv_loan_id));
        assertEquals("900", text(rows.getChildAt(2), R.id.tv_amount_child));
        // With no mobile, valid_mobile comes first; with a mobile but no ticked row, select_data
        // follows. The mobile is therefore checked before the selection.
        Device.tapShown(centre.findViewById(R.id.btn_collect));
        assertEquals(centre.getString(R.string.valid_mobile), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(centre.findViewById(R.id.et_mobile), "9812304121");
        Device.tapShown(centre.findViewById(R.id.btn_collect));
        assertEquals(centre.getString(R.string.select_data), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_center)).setChecked(true);
        // Idling lets any main-looper work queued by the tick, such as the total's update, run
        // before the next row is ticked.
        Device.idle();
        ((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_center)).setChecked(true);
        Device.idle();
        EditText total = centre.findViewById(R.id.et_amt);
        // Ticking rows 0 and 1 sums their demands to 2700.00. With row 1's demand of 1200 shown
        // below, row 0 owes 1500.
        assertEquals("2700.00", total.getText().toString());
        Device.phoneSize(rows); // the ticks redrew the rows
        // The edit icon of row 1 opens the amount popup, which shows that row's demand as the
        // actual amount.
        Device.tapShown(rows.getChildAt(1).findViewById(R.id.iv_edit));
        assertEquals("1200", ((TextView) centre.findViewById(R.id.tv_actual_amt_details)).getText().toString());
        EditText paid = centre.findViewById(R.id.et_paid_amount);
        // 1300 is above the 1200 demand, so save keeps the popup open and shows amt_total in its
        // error line.
        type(paid, "1300");
        Device.tapShown(centre.findViewById(R.id.btn_save));
        TextView error = centre.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(centre.getString(R.string.amt_total), error.getText().toString());
        // 1000 is within the demand. The popup closes, the row shows 1000 and the total drops by
        // 200, from 2700.00 to 2500.00.
        type(paid, "1000");
        Device.tapShown(centre.findViewById(R.id.btn_save));
        Device.idle();
        assertEquals(View.GONE, centre.findViewById(R.id.layout_amount_popup_samasta_center).getVisibility());
        assertEquals("1000", text(rows.getChildAt(1), R.id.tv_amount_child));
        assertEquals("2500.00", total.getText().toString());
        // Collect now passes both checks: the mobile typed earlier is still there and two rows are
        // ticked.
        Device.tapShown(centre.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(centre).peekNextStartedActivity() != null);

        CmsSuccessScreen success = confirm(start(CmsOtpScreen.class, shadowOf(centre).getNextStartedActivity()), "9812304121");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // The depositor named in the status is the centre rather than a member, and the amount is
        // the lowered total of 2,500.
        assertTrue(status, status.startsWith("Successful deposit of Rs.2,500 to bc51001 for Samasta Microfinance by Gachibowli Centre on "));
    }

    /** An amount typed with a thousands comma is refused in the centre's amount popup. */
    @Test
    @Config(qualifiers = "h900dp")
    public void centreAmountWithACommaIsRefused() {
        CmsSamastaBranchScreen samasta = start(CmsSamastaBranchScreen.class, pick(sdk(), "Samasta Microfinance"));
        choose(samasta.findViewById(R.id.rb_customer));
        choose(samasta.findViewById(R.id.rb_center));
        // Both fields are filled before the first Next, so none of the missing-field refusals
        // appear on this path.
        type(samasta.findViewById(R.id.et_center_number), "C0412");
        type(samasta.findViewById(R.id.et_branch_id), "HYD01");
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(samasta).peekNextStartedActivity() != null);

        CmsSamastaCenterScreen centre = start(CmsSamastaCenterScreen.class, shadowOf(samasta).getNextStartedActivity());
        ListView rows = centre.findViewById(R.id.lv_centers);
        // Laying the list out gives it child row views, so getChildAt(1) has an edit icon to tap.
        Device.phoneSize(rows);
        Device.tapShown(rows.getChildAt(1).findViewById(R.id.iv_edit));
        // 1,000 is below row 1's 1200 demand, so the refusal comes from the comma alone:
        // valid_amount, not amt_total.
        type(centre.findViewById(R.id.et_paid_amount), "1,000");
        Device.tapShown(centre.findViewById(R.id.btn_save));
        TextView error = centre.findViewById(R.id.tv_error);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(centre.getString(R.string.valid_amount), error.getText().toString());
    }

    /**
     * The agent's scan opens the QR scanner (an unknown QR is refused, the scan can be repeated);
     * the cash-drop QR's amount must be matched by the notes counted and confirmed before it is
     * collected at once, and its transaction id is set as the SDK's result for the host.
     */
    @Test
    public void qrCashDrop() {
        CmsSamastaBranchScreen samasta = start(CmsSamastaBranchScreen.class, pick(sdk(), "Samasta Microfinance"));
        choose(samasta.findViewById(R.id.rb_agent));
        // Scan opens the scanner screen and finishes the branch screen, so that screen is not
        // returned to from the scan.
        samasta.findViewById(R.id.btn_scan).performClick();
        assertTrue(samasta.isFinishing());
        CmsScanQrScreen scan = start(CmsScanQrScreen.class, shadowOf(samasta).getNextStartedActivity());
        // A well-formed payload with an unknown QR id is refused with an Invalid QR code message.
        scanned(scan, "SAMASTA|DROP|QR9999999");
        assertEquals("Invalid QR code", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // After the refusal the scanner can be launched again from the scan screen's own button;
        // scanned then answers that new request.
        scan.findViewById(R.id.btn_scan).performClick();
        scanned(scan, "SAMASTA|DROP|QR3260001");
        // The QR lookup replies later, so the test waits until the latest dialog is the screen's
        // CustomPopUp before reading it.
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof CmsScanQrScreen.CustomPopUp);
        Dialog drop = ShadowDialog.getLatestDialog();
        assertEquals("You are depositing 1,300.00. Do you want to confirm?", text(drop, R.id.tv_message));
        // Two 500 notes make 1000, short of 1300, so Yes refuses with the denomination mismatch
        // message.
        type(drop.findViewById(R.id.et_fivehundred), "2");
        drop.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please make sure that the amount collected by denomination is same as the scanned amount.", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // Adding three 100 notes brings the count to 2×500 + 3×100 = 1300, matching the scanned
        // amount.
        type(drop.findViewById(R.id.et_hundred), "3");
        assertEquals("1300", text(drop, R.id.tv_total_count));
        // The amount now matches but the confirmation box is unticked, so Yes refuses again. The
        // amount is checked first and the confirmation second.
        drop.findViewById(R.id.btn_yes).performClick();
        assertEquals("Please give the confirmation.", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((CheckBox) drop.findViewById(R.id.auth_cb)).setChecked(true);
        // With both checks met, Yes collects at once; this path has no OTP screen.
        drop.findViewById(R.id.btn_yes).performClick();

        TextView status = scan.findViewById(R.id.tv_status);
        // The status line changes only after the collection reply, hence the wait rather than a
        // direct assertion.
        Session.await(() -> "Status : SUCCESS".contentEquals(status.getText()));
        assertEquals("Drop Amount : 1,300.00", ((TextView) scan.findViewById(R.id.tv_amount)).getText().toString());
        // OK finishes the scan screen with RESULT_OK and the TXN_ID extra, which is how the host
        // receives the transaction id.
        scan.findViewById(R.id.btn_ok_sc).performClick();
        assertTrue(scan.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("MT4100001", shadowOf(scan).getResultIntent().getStringExtra("TXN_ID"));
    }

    /**
     * A damaged note's photo taken with the notes' add button in the cash-drop confirmation goes to
     * the notes' photo list (the one sent), with its long-press hint, also while the fake-notes
     * box is ticked.
     */
    @Test
    public void qrCashDropNotePhoto() {
        CmsSamastaBranchScreen samasta = start(CmsSamastaBranchScreen.class, pick(sdk(), "Samasta Microfinance"));
        choose(samasta.findViewById(R.id.rb_agent));
        samasta.findViewById(R.id.btn_scan).performClick();
        CmsScanQrScreen scan = start(CmsScanQrScreen.class, shadowOf(samasta).getNextStartedActivity());
        scanned(scan, "SAMASTA|DROP|QR3260001");
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof CmsScanQrScreen.CustomPopUp);
        Dialog drop = ShadowDialog.getLatestDialog();
        ((CheckBox) drop.findViewById(R.id.cb_notes)).setChecked(true);
        ((CheckBox) drop.findViewById(R.id.cb_fakenotes)).setChecked(true);
        Device.tapShown(drop.findViewById(R.id.iv_add));
        // The photo capture step is shared with CmsTataTest and answers the capture the add button
        // started.
        CmsTataTest.takePhoto(scan);
        ListView photos = drop.findViewById(R.id.lv_cap_images);
        // The list is laid out first, so getChildCount counts the row built for the photo.
        Device.phoneSize(photos);
        assertEquals(1, photos.getChildCount());
        // The photo lands only in the notes' list; the fake-notes list stays empty.
        assertEquals(0, ((ListView) drop.findViewById(R.id.lv_cap_fakeimages)).getChildCount());
        assertEquals(View.VISIBLE, drop.findViewById(R.id.tv_long_click).getVisibility());
    }

    // ---- steps ----

    /** The QR scanner the screen started answers with the payload it read. */
    private static void scanned(CmsScanQrScreen scan, String payload) {
        // The scan screen must have started the scanner for a result with IntentIntegrator's
        // request code.
        ShadowActivity.IntentForResult scanner = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(IntentIntegrator.REQUEST_CODE, scanner.requestCode);
        // The same start is also recorded as a plain started activity. Popping it here keeps later
        // getNextStartedActivity calls from returning the scanner intent.
        shadowOf(scan).getNextStartedActivity();
        // The payload is delivered under Intents.Scan.RESULT, the extra the ZXing integration
        // reads, as a RESULT_OK reply to the scanner's request.
        shadowOf(scan).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, payload));
        // Idling runs the result handling the reply queued, so the caller can assert on its
        // outcome straight away.
        Device.idle();
    }

    /**
     * Reads a TextView's text from a dialog; the overload below does the same for a list row.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * Reads a TextView's text from one row of a list.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
