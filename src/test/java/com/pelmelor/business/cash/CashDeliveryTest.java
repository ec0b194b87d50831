/*
 * Robolectric tests of the cash delivery flow. An agent's tile opens a Nav_activity listing open
 * requests; a row expands to accept or reject; an accepted row reopens at its OTP step, where an
 * employee and an amount are chosen, and sending the OTP starts CashDeliveryComplete for a result.
 * That screen takes a wallet and the OTP, which the test reads back with backend.lastOtp, and
 * after a RESULT_OK is handed back the list drops the delivered request. acceptFirstAndOpenIt and
 * completionStarted hold steps shared by several tests; the last test gives a request parsed from
 * JSON straight to the completion screen.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.CashDeliveryComplete;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.backend.BackendProcess;
import com.pelmelor.business.model.CashDeliveryReqModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** IIFL cash delivery: accept a branch's request, OTP to its employee, hand over the cash. */
@RunWith(RobolectricTestRunner.class)
public class CashDeliveryTest {

    /**
     * The Session test backend, kept so tests can read the OTP it issued to a mobile.
     */
    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void agentAcceptsARequestAndHandsOverTheCashWithTheEmployeesOtp() {
        HomeActivityAgent home = CashUi.home(Session.AGENT);
        Device.tapTile(home.findViewById(R.id.rel_iifl));
        Nav_activity nav = CashUi.nextNav(home);
        View screen = nav.findViewById(R.id.frame_sender);
        RecyclerView list = screen.findViewById(R.id.rec_iifl);
        // The adapter can still be null while the requests load, so the wait checks it before
        // counting the fixture's two requests.
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // CashUi.list lays the RecyclerView out so getChildAt returns bound rows; it is called
        // again after each tap, so reads see the rows as they are now.
        View row = CashUi.list(list).getChildAt(0);
        // In these rows txt_tranId holds the branch name and txt_status the amount with a rupee
        // sign.
        assertEquals("IIFL Karol Bagh", CashUi.text(row, R.id.txt_tranId));
        assertEquals("\u20b95000", CashUi.text(row, R.id.txt_status));

        // Tapping lnr_main expands the row; the action panel is read only after the idle step and
        // a new layout.
        Device.tapShown(row.findViewById(R.id.lnr_main));
        Device.idle();
        row = CashUi.list(list).getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.lnr_action).getVisibility());
        // Once the accept is handled the row closes, which the wait sees as lnr_action going GONE.
        Device.tapShown(row.findViewById(R.id.btn_accept));
        // the accepted row closes; opened again it offers the OTP step
        Session.await(() -> CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_action).getVisibility() == View.GONE);
        Device.tapShown(CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_main));
        Device.idle();
        // Reopened, the accepted row shows its OTP section instead of the accept and reject panel.
        assertEquals(View.VISIBLE, CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_sendOtp).getVisibility());
        // the agent picks the branch employee who takes the cash
        View accepted = CashUi.list(list).getChildAt(0);
        ((Spinner) accepted.findViewById(R.id.spnr)).setSelection(1);
        // The layout call and the idle step follow the spinner selection, so the row has caught up
        // with it before the amount is typed.
        CashUi.list(list);
        Device.idle();
        CashUi.text(accepted, R.id.edt_amt, "4000");
        Device.tapShown(accepted.findViewById(R.id.btn_sendOtp));
        // completionStarted takes the intent for CashDeliveryComplete; its mob extra is the chosen
        // employee's number, the same one lastOtp is asked about below.
        Intent complete = completionStarted(nav);
        assertEquals("9811100001", complete.getStringExtra("mob"));

        // The completion screen is built by hand from that intent, so the test can later hand its
        // result back to nav itself.
        CashDeliveryComplete hand = Robolectric.buildActivity(CashDeliveryComplete.class, complete).setup().get();
        CashUi.layout(hand.getWindow().getDecorView());
        RadioGroup wallets = hand.findViewById(R.id.rdgrp);
        // The three wallet choices appear as radio buttons once their reply arrives; the first is
        // tapped.
        Session.await(() -> wallets.getChildCount() == 3);
        Device.tapShown(wallets.getChildAt(0));

        // Six zeros are not the issued code in this fixture, so an Invalid OTP dialog comes up and
        // must be dismissed before the retry.
        CashUi.text(hand.getWindow().getDecorView(), R.id.edt_otp, "000000");
        Device.tapShown(hand.findViewById(R.id.btn_proceed));
        Session.await(() -> CashUi.dialogSays("Invalid OTP"));
        CashUi.ok();

        // lastOtp gives the code the backend sent to that mobile, so this try passes.
        CashUi.text(hand.getWindow().getDecorView(), R.id.edt_otp, backend.lastOtp("9811100001"));
        Device.tapShown(hand.findViewById(R.id.btn_proceed));
        Session.await(() -> CashUi.text(hand.getWindow().getDecorView(), R.id.txt_complete).equals("Cash Delivery Transaction Completed"));
        // On completion the print section shows and the proceed button is hidden.
        assertEquals(View.VISIBLE, hand.findViewById(R.id.lnr_printpg).getVisibility());
        assertEquals(View.GONE, hand.findViewById(R.id.btn_proceed).getVisibility());

        // back on the list the delivered request is gone
        shadowOf(nav).receiveResult(complete, Activity.RESULT_OK, null);
        // The result is handed back to nav by hand; after it the list holds one request, the
        // former second one.
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("IIFL Laxmi Nagar", CashUi.text(CashUi.list(list).getChildAt(0), R.id.txt_tranId));
    }

    /** A lone "." in the amount is refused; an amount with paise gets its OTP and is handed over for that amount. */
    @Test
    public void anAmountWithPaiseIsHandedOverForThatAmount() {
        HomeActivityAgent home = CashUi.home(Session.AGENT);
        Device.tapTile(home.findViewById(R.id.rel_iifl));
        Nav_activity nav = CashUi.nextNav(home);
        RecyclerView list = nav.findViewById(R.id.frame_sender).findViewById(R.id.rec_iifl);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        acceptFirstAndOpenIt(list);
        View accepted = CashUi.list(list).getChildAt(0);
        ((Spinner) accepted.findViewById(R.id.spnr)).setSelection(1);
        CashUi.list(list);
        Device.idle();
        // A lone dot is text but not an amount: the Invalid Amount dialog appears and must be
        // dismissed.
        Device.type(accepted.findViewById(R.id.edt_amt), ".");
        Device.tapShown(accepted.findViewById(R.id.btn_sendOtp));
        Session.await(() -> CashUi.dialogSays("Invalid Amount."));
        CashUi.ok();
        // The amount keeps its paise: the completion screen's amount field shows exactly
        // "4000.50".
        Device.type(accepted.findViewById(R.id.edt_amt), "4000.50");
        Device.tapShown(accepted.findViewById(R.id.btn_sendOtp));
        // completionStarted drains the started intents, so an earlier start cannot be taken for
        // this one.
        CashDeliveryComplete hand = Robolectric.buildActivity(CashDeliveryComplete.class, completionStarted(nav)).setup().get();
        CashUi.layout(hand.getWindow().getDecorView());
        assertEquals("4000.50", CashUi.text(hand.getWindow().getDecorView(), R.id.edt_amt));
        RadioGroup wallets = hand.findViewById(R.id.rdgrp);
        Session.await(() -> wallets.getChildCount() == 3);
        Device.tapShown(wallets.getChildAt(0));
        CashUi.text(hand.getWindow().getDecorView(), R.id.edt_otp, backend.lastOtp("9811100001"));
        Device.tapShown(hand.findViewById(R.id.btn_proceed));
        Session.await(() -> CashUi.text(hand.getWindow().getDecorView(), R.id.txt_complete).equals("Cash Delivery Transaction Completed"));
    }

    /** A rejected request leaves the list; the request below it moves up and its buttons act on it. */
    @Test
    public void aRejectedRequestLeavesTheListAndTheNextOneActsOnItself() {
        HomeActivityAgent home = CashUi.home(Session.AGENT);
        Device.tapTile(home.findViewById(R.id.rel_iifl));
        RecyclerView list = CashUi.nextNav(home).findViewById(R.id.frame_sender).findViewById(R.id.rec_iifl);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        Device.tapShown(CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_main));
        Device.idle();
        Device.tapShown(CashUi.list(list).getChildAt(0).findViewById(R.id.btn_reject));
        // Rejecting removes the request from the adapter at once: the count goes from 2 to 1.
        Session.await(() -> list.getAdapter().getItemCount() == 1);
        // the removal's animation ends
        CashUi.later(1000);
        // After 1000 ms the removal animation is over and the list has one child view, the former
        // second request, now at index 0.
        assertEquals(1, CashUi.list(list).getChildCount());
        assertEquals("IIFL Laxmi Nagar", CashUi.text(list.getChildAt(0), R.id.txt_tranId));

        // Accepting this moved row reaches its own OTP step, showing its buttons act on it and not
        // on the removed request.
        acceptFirstAndOpenIt(list);
        assertEquals(View.VISIBLE, CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_sendOtp).getVisibility());
    }

    /** An accepted request that names no branch employee offers none, not those of the request above it. */
    @Test
    public void aRequestWithoutEmployeesOffersNoneOfTheRequestAbove() {
        // The PG_AGENT fixture's second request names no branch employee.
        HomeActivityAgent home = CashUi.home(Session.PG_AGENT);
        Device.tapTile(home.findViewById(R.id.rel_iifl));
        RecyclerView list = CashUi.nextNav(home).findViewById(R.id.frame_sender).findViewById(R.id.rec_iifl);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals("IIFL Janakpuri", CashUi.text(CashUi.list(list).getChildAt(1), R.id.txt_tranId));
        Device.tapShown(CashUi.list(list).getChildAt(1).findViewById(R.id.lnr_main));
        Device.idle();
        Spinner employees = CashUi.list(list).getChildAt(1).findViewById(R.id.spnr);
        Device.shown(employees);
        // The spinner's adapter has a single entry, so none of the first row's employees carried
        // over.
        assertEquals(1, employees.getAdapter().getCount());
    }

    /**
     * A request whose only branch employee stands in the second slot, named "surname, name": the
     * screen preselects that employee and its rows name him, not the empty first slot.
     */
    @Test
    public void theOnlyEmployeeInTheSecondSlotIsTheOneShown() {
        // Only the sign-in matters here; the returned home screen is not used.
        CashUi.home(Session.AGENT);
        // Gson builds the request from JSON whose first employee slot holds empty strings and
        // whose second holds the only employee, so the screen has to look past the first slot.
        CashDeliveryReqModel.CashDeliveryInner request = new Gson().fromJson("{\"requestId\":\"IIFL24009\",\"amount\":3000,"
                + "\"status\":\"O\",\"branchName\":\"IIFL Rohini\",\"requestDate\":\"2024-06-20 10:00:00\","
                + "\"employeeName1\":\"\",\"employeeMobileNumber1\":\"\",\"employeeEmail1\":\"\",\"employeeName2\":\"Arora, Neha\","
                + "\"employeeMobileNumber2\":\"9811100002\",\"employeeEmail2\":\"neha.arora@iifl.example\"}",
                CashDeliveryReqModel.CashDeliveryInner.class);
        // The request goes in as the "data" extra, skipping the list screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CashDeliveryComplete.class).putExtra("data", request);
        CashDeliveryComplete hand = Robolectric.buildActivity(CashDeliveryComplete.class, intent).setup().get();
        CashUi.layout(hand.getWindow().getDecorView());
        Device.idle();
        // infoRow matches the heading string followed by a colon, the way the screen writes its
        // labels.
        assertEquals("Arora, Neha", infoRow(hand, hand.getString(R.string.b_employee_name) + ":"));
        assertEquals("9811100002", infoRow(hand, hand.getString(R.string.b_employee_mob) + ":"));
    }

    /** Opens the first request and accepts it; accepted, the row closes, and it is opened again at its OTP step. */
    private static void acceptFirstAndOpenIt(RecyclerView list) {
        // Shared by tests that need a request at its OTP step; callers have already waited for the
        // list to load.
        Device.tapShown(CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_main));
        Device.idle();
        Device.tapShown(CashUi.list(list).getChildAt(0).findViewById(R.id.btn_accept));
        // The accept is complete once lnr_action is GONE, and only then is the row opened again.
        Session.await(() -> CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_action).getVisibility() == View.GONE);
        Device.tapShown(CashUi.list(list).getChildAt(0).findViewById(R.id.lnr_main));
        Device.idle();
    }

    /** The intent that started the completion screen from the list. */
    private static Intent completionStarted(Nav_activity nav) {
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the intent back.
        Intent[] started = new Intent[1];
        Session.await(() -> {
            // the list of started screens holds earlier starts too: skip to this one
            for (ShadowActivity.IntentForResult i; (i = shadowOf(nav).getNextStartedActivityForResult()) != null; ) {
                // Every queued start is read and any completion intent kept; other starts are
                // dropped from the queue, so a later call sees only new ones.
                if (CashDeliveryComplete.class.getName().equals(i.intent.getComponent().getClassName())) started[0] = i.intent;
            }
            // False makes await check again, which covers a start that happens after a delay.
            return started[0] != null;
        });
        return started[0];
    }

    /** The value of the screen's info row with this heading, or null. */
    private static String infoRow(CashDeliveryComplete hand, String head) {
        // lnr_info holds one child per row, each with its heading in t and its value in txt_t.
        LinearLayout rows = hand.findViewById(R.id.lnr_info);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (head.equals(CashUi.text(rows.getChildAt(i), R.id.t))) return CashUi.text(rows.getChildAt(i), R.id.txt_t);
        }
        // With no matching heading the result is null, and the caller's assertEquals then fails,
        // showing the expected value.
        return null;
    }
}
