/*
 * Drives the distributor's home tiles end to end under Robolectric. Each test signs in as
 * Session.DISTRIBUTOR through Flow.home and taps one tile with Flow.tile to open the Nav_activity
 * it starts. It then waits for the list or form that the server reply fills, and acts on its rows
 * and dialogs. Results are read through Flow.awaitMessage, which waits for a message dialog other
 * than the one passed in, so each step hands its own dialog to the next wait. setUp runs
 * Flow.guard before anything else, and tearDown clears FirebaseApp between tests.
 */
package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * View my agents, push funds, approve or reject fund requests, wallet-balance
 * request report, fund-request and pushed-fund reports with reversals, overdraft request:
 * the distributor home's tiles against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributorTest {

    @Before
    public void setUp() {
        // Installs Session.LOG_ONLY as the default uncaught-exception handler before any app code
        // starts, which is why it runs ahead of Device.allowed.
        Flow.guard();
        Device.allowed();
    }

    @After
    public void tearDown() {
        // FirebaseApp keeps its instances in static state; clearing them lets the next test's
        // activities initialise Firebase again instead of meeting this test's instance.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Matches a wallet choice by substring because each label also carries the balance. The first
     * match wins, and a wallet that is not offered fails the test with its name.
     */
    private static RadioButton radio(RadioGroup group, String walletName) {
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton b = (RadioButton) group.getChildAt(i);
            if (b.getText().toString().contains(walletName)) return b;
        }
        throw new AssertionError(walletName + " not offered");
    }

    @Test
    public void viewAgentsListsTheDistributorsAgentsAndSearchNarrowsThem() {
        Nav_activity nav = Flow.tile(Flow.home(Session.DISTRIBUTOR), R.id.lnr_view_agent);
        // Waits until the adapter holds at least two rows and one is laid out; the exact count is
        // asserted on the next line.
        RecyclerView rec = Flow.rows(nav, R.id.rec, 2);
        assertEquals(2, rec.getAdapter().getItemCount());
        assertEquals("Ravi Kumar (AGENT)", Flow.text(Flow.row(rec, 0), R.id.txt_name));
        assertEquals("Ravi Mobile Store", Flow.text(Flow.row(rec, 0), R.id.txt_shop));
        // This screen writes balances with no space after the rupee sign, unlike the fund-request
        // screen's "₹ 2,000", so each assertion matches its own screen's format exactly.
        assertEquals("₹5,000", Flow.text(Flow.row(rec, 0), R.id.txt_bal));
        assertEquals("Vikram Singh (GASAGENCY)", Flow.text(Flow.row(rec, 1), R.id.txt_name));

        // the search field shows once the search button is tapped
        Device.tapShown(nav.findViewById(R.id.fab));
        // A term matching one agent's type narrows the list to a single row; settle runs the
        // looper so the filtered adapter is in place before the count is read.
        Device.type(nav.findViewById(R.id.edt_search), "gas agency");
        Flow.settle();
        assertEquals(1, rec.getAdapter().getItemCount());

        // Clearing the search restores the full list, so row 0 is again the first agent when its
        // info card is tapped.
        Device.type(nav.findViewById(R.id.edt_search), "");
        Flow.settle();
        Device.tapShown(Flow.row(rec, 0).findViewById(R.id.crd_agent_info));
        Dialog info = ShadowDialog.getLatestDialog();
        RadioGroup agentWallets = info.findViewById(R.id.agent_rdgrp);
        // The info dialog fills its wallet group only after a reply arrives, so reading child 0
        // without this wait would find an empty group.
        Session.await(() -> agentWallets.getChildCount() > 0);
        assertTrue(((RadioButton) agentWallets.getChildAt(0)).getText().toString().contains("Funded Wallet"));
        assertEquals(nav.getString(R.string.activated), Flow.text(info.getWindow().getDecorView(), R.id.txt_status));
    }

    @Test
    public void pushMovesFundsFromTheDistributorToTheAgent() {
        Nav_activity nav = Flow.tile(Flow.home(Session.DISTRIBUTOR), R.id.lnr_push_bal);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 2);
        Flow.row(rec, 0).findViewById(R.id.btn_approve).performClick();
        Dialog push = ShadowDialog.getLatestDialog();
        RadioGroup mine = push.findViewById(R.id.rdgrp);
        RadioGroup agents = push.findViewById(R.id.agent_rdgrp);
        Session.await(() -> mine.getChildCount() > 0 && agents.getChildCount() > 0);
        // Balances are captured before the push so that the second dialog can be compared against
        // them.
        double myBefore = Flow.amount(radio(mine, "Main Wallet").getText().toString());
        double agentBefore = Flow.amount(radio(agents, "Funded Wallet").getText().toString());

        EditText amount = push.findViewById(R.id.edt_val);
        amount.setText("5");
        // The source wallet is picked alongside the amount 5, so the refusal toast that follows is
        // expected for the amount alone.
        radio(mine, "Main Wallet").performClick();
        push.findViewById(R.id.btn_ok).performClick();
        assertEquals("Invalid Amount", ShadowToast.getTextOfLatestToast());

        // The same dialog stays open after the toast with its wallet still selected; only the
        // amount changes, to 500, before OK is tapped again.
        amount.setText("500");
        push.findViewById(R.id.btn_ok).performClick();
        // Passing the push dialog makes the wait skip the form itself and return only the result
        // dialog that opens after it.
        Dialog done = Flow.awaitMessage(push);
        assertTrue(Flow.message(done), Flow.message(done).startsWith("Rs 500.00 pushed to Ravi Kumar successfully"));
        done.findViewById(R.id.btn_ok).performClick();

        // the same agent's dialog again: both wallets have moved by the push
        Flow.row(rec, 0).findViewById(R.id.btn_approve).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        RadioGroup mineAfter = again.findViewById(R.id.rdgrp);
        RadioGroup agentsAfter = again.findViewById(R.id.agent_rdgrp);
        Session.await(() -> mineAfter.getChildCount() > 0 && agentsAfter.getChildCount() > 0);
        // Only the direction of each balance change is asserted, not an exact difference of 500.
        assertTrue(Flow.amount(radio(mineAfter, "Main Wallet").getText().toString()) < myBefore);
        assertTrue(Flow.amount(radio(agentsAfter, "Funded Wallet").getText().toString()) > agentBefore);
    }
    @Test
    public void approvingAndRejectingEmptiesThePendingList() {
        Nav_activity nav = Flow.tile(Flow.home(Session.DISTRIBUTOR), R.id.lnr_approve);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 2);
        assertEquals("Ravi Kumar", Flow.text(Flow.row(rec, 0), R.id.txt_name));
        assertTrue(Flow.text(Flow.row(rec, 0), R.id.txt_req_bal).endsWith("₹ 2,000"));

        // Approving the first pending request credits its 2,000 to that agent. The list then
        // reloads to one row, so row 0 becomes the second request.
        Flow.row(rec, 0).findViewById(R.id.btn_approve).performClick();
        Dialog approve = ShadowDialog.getLatestDialog();
        approve.findViewById(R.id.btn_ok).performClick();
        Dialog approved = Flow.awaitMessage(approve);
        assertTrue(Flow.message(approved), Flow.message(approved).contains("approved. Rs 2000.00 credited to Ravi Kumar"));
        approved.findViewById(R.id.btn_ok).performClick();
        // The settle after the count wait lets the rebuilt row lay out before its name is read.
        Session.await(() -> rec.getAdapter().getItemCount() == 1);
        Flow.settle();
        assertEquals("Vikram Singh", Flow.text(Flow.row(rec, 0), R.id.txt_name));

        Flow.row(rec, 0).findViewById(R.id.btn_reject).performClick();
        Dialog reject = ShadowDialog.getLatestDialog();
        reject.findViewById(R.id.btn_ok).performClick();
        Dialog rejected = Flow.awaitMessage(reject);
        assertTrue(Flow.message(rejected), Flow.message(rejected).endsWith("rejected"));
        Session.await(() -> rec.getAdapter().getItemCount() == 0);
        // With both requests handled the adapter is empty, and the screen shows its no-data view
        // instead.
        assertEquals(View.VISIBLE, nav.findViewById(R.id.txt_nodata).getVisibility());
    }

    @Test
    public void walletBalanceRequestReportFollowsTheDateRange() {
        Nav_activity nav = Flow.tile(Flow.home(Session.DISTRIBUTOR), R.id.lnr_wb_repo);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 2);
        assertEquals(2, rec.getAdapter().getItemCount());

        EditText from = nav.findViewById(R.id.edt_frm);
        // A from date 40 days back spans more than a month, so OK brings the one-month message
        // instead of a reload; that dialog is dismissed before the next try.
        from.setText(Flow.daysAgo(40));
        nav.findViewById(R.id.btn_ok).performClick();
        Dialog tooLong = Flow.awaitMessage(null);
        assertEquals(nav.getString(R.string.one_month_only), Flow.message(tooLong));
        tooLong.findViewById(R.id.btn_ok).performClick();

        // Three days back stays within the limit, and the reload brings a third row: a rejected
        // request of ₹1,000.
        from.setText(Flow.daysAgo(3));
        nav.findViewById(R.id.btn_ok).performClick();
        Session.await(() -> rec.getAdapter().getItemCount() == 3);
        Flow.settle();
        assertEquals("Rejected", Flow.text(Flow.row(rec, 2), R.id.txt_status));
        assertEquals("₹1,000", Flow.text(Flow.row(rec, 2), R.id.txt_amt));
    }

    @Test
    public void approvedFundRequestIsReversedFromTheReport() {
        Nav_activity nav = Flow.tile(Flow.home(Session.DISTRIBUTOR), R.id.lnr_allreports);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 2);
        assertEquals(2, rec.getAdapter().getItemCount());

        ((EditText) nav.findViewById(R.id.edt_frm)).setText(Flow.daysAgo(1));
        nav.findViewById(R.id.btn_ok).performClick();
        Session.await(() -> rec.getAdapter().getItemCount() == 3);
        Flow.settle();
        View approved = Flow.row(rec, 2);
        assertEquals(nav.getString(R.string.reverse), Flow.text(approved, R.id.btn_approve));
        Device.tapShown(approved.findViewById(R.id.btn_approve));
        Dialog reverse = ShadowDialog.getLatestDialog();
        Device.tapShown(reverse.findViewById(R.id.btn_ok));
        // The result arrives as a new message dialog after the confirm dialog and reports 1000.00
        // returned to the distributor's wallet.
        Dialog reversed = Flow.awaitMessage(reverse);
        assertTrue(Flow.message(reversed), Flow.message(reversed).contains("reversed. Rs 1000.00 returned to your wallet"));
        reversed.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void pushedFundIsReversedFromThePushReport() {
        Nav_activity nav = Flow.tile(Flow.home(Session.DISTRIBUTOR), R.id.lnr_pushreports);
        // The push report needs one row, a ₹ 750 push to the first agent.
        RecyclerView rec = Flow.rows(nav, R.id.rec, 1);
        View pushed = Flow.row(rec, 0);
        assertEquals("Ravi Kumar", Flow.text(pushed, R.id.txt_wreciname));
        assertEquals("₹ 750", Flow.text(pushed, R.id.txt_famt));
        Device.tapShown(pushed.findViewById(R.id.btn_approve));
        Dialog reverse = ShadowDialog.getLatestDialog();
        Device.tapShown(reverse.findViewById(R.id.btn_ok));
        Dialog reversed = Flow.awaitMessage(reverse);
        assertTrue(Flow.message(reversed), Flow.message(reversed).contains("reversed. Rs 750.00 returned to your wallet"));
        reversed.findViewById(R.id.btn_ok).performClick();
        // settle runs inside the wait so that each check first lets the reloaded row lay out; the
        // reversal counts as done once that row's action area is gone.
        Session.await(() -> {
            Flow.settle();
            return Flow.row(rec, 0).findViewById(R.id.lnr_action).getVisibility() == View.GONE;
        });
    }

    @Test
    public void overdraftRequestWithinTheLimitIsCredited() {
        HomeActivityAgent home = Flow.home(Session.DISTRIBUTOR);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnr_od_req).getVisibility());
        Nav_activity nav = Flow.tile(home, R.id.lnr_od_req);
        EditText limit = nav.findViewById(R.id.edt_limit);
        // The limit fields fill from a reply, so the test waits for text before expecting a 50,000
        // limit with nothing used.
        Session.await(() -> limit.getText().length() > 0);
        assertEquals("₹ 50,000", limit.getText().toString());
        assertEquals("₹ 0", ((EditText) nav.findViewById(R.id.edt_used_limit)).getText().toString());
        android.widget.Spinner wallets = nav.findViewById(R.id.spnr_walllet);
        // The wallet spinner gets its adapter late; only one wallet, the credit wallet, is
        // expected.
        Session.await(() -> wallets.getAdapter() != null && wallets.getAdapter().getCount() == 1);
        assertTrue(wallets.getSelectedItem().toString().startsWith("Credit Wallet"));

        Device.later();
        nav.findViewById(R.id.btn_proceed).performClick();
        // Proceeding with the amount empty gives the insufficient-amount message; a null argument
        // lets any message dialog satisfy the wait.
        Dialog empty = Flow.awaitMessage(null);
        assertEquals(nav.getString(R.string.insufficient_amount_msg), Flow.message(empty));
        empty.findViewById(R.id.btn_ok).performClick();

        ((EditText) nav.findViewById(R.id.edt_amt)).setText("100");
        Device.later();
        nav.findViewById(R.id.btn_proceed).performClick();
        // With 100 entered, proceeding shows a confirm dialog, and OK on it shows the credit
        // dialog; each wait excludes the dialog before it.
        Dialog confirm = Flow.awaitMessage(empty);
        confirm.findViewById(R.id.btn_ok).performClick();
        Dialog credited = Flow.awaitMessage(confirm);
        assertEquals("Credit of Rs 100.00 approved and added to your wallet", Flow.message(credited));
    }

    @Test
    public void overdraftAmountBeyondTheIntRangeIsFlaggedTooHigh() {
        Nav_activity nav = Flow.tile(Flow.home(Session.DISTRIBUTOR), R.id.lnr_od_req);
        EditText amount = nav.findViewById(R.id.edt_amt);
        amount.setText("12345678901");
        // 12345678901 is above Integer.MAX_VALUE (2147483647), so the field flags it as too high.
        // The error is read straight after setText with no looper run, so it must be set as the
        // text changes.
        assertEquals(nav.getString(R.string.amount_is_high), String.valueOf(amount.getError()));
    }
}
