/*
 * Drives the cashier's two home tiles. The cash-collection form is validated step by step: a bad
 * email, then no invoice items, then two added items, then a short mobile number. A final valid
 * submit must show a message with an INV number and clear the item list. The records screen is
 * checked for today's single pending invoice, for a wider date range with its total, and for a
 * status filter picked from the spinner. A last test destroys the records screen while its fetch
 * is outstanding, then waits three seconds of wall-clock time.
 */
package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** Creating a cash-collection invoice and the cashier's invoice records, from the cashier home. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @Before
    public void setUp() {
        Flow.guard();
        Device.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void invoiceWithItemsIsCreatedAndItsNumberShown() {
        Nav_activity nav = Flow.tile(Flow.home(Session.CASHIER), R.id.crd_cash_collection);
        // the form's own fields: once a row shows, its fields share these ids and come first
        EditText mobile = nav.findViewById(R.id.edt_mob);
        EditText email = nav.findViewById(R.id.edt_email);
        EditText desc = nav.findViewById(R.id.edt_desc);
        EditText amount = nav.findViewById(R.id.edt_amt);
        Button add = nav.findViewById(R.id.btn_action);
        Device.type(mobile, "9812345672");
        Device.type(nav.findViewById(R.id.edt_name), "Lakshmi Iyer");
        // The email has no domain, so continue must stop at the valid_email error before any item
        // check.
        Device.type(email, "lakshmi.iyer@");
        Device.tapShown(nav.findViewById(R.id.btn_cont));
        assertEquals(nav.getString(R.string.valid_email), String.valueOf(((TextInputLayout) nav.findViewById(R.id.txt_email)).getError()));

        Device.type(email, "lakshmi.iyer@example.com");
        Device.tapShown(nav.findViewById(R.id.btn_cont));
        // With valid contact details but no items, the screen asks for at least one invoice line.
        Dialog noItems = Flow.awaitMessage(null);
        assertEquals("Add atleast one invoice", Flow.message(noItems));
        noItems.findViewById(R.id.btn_ok).performClick();

        Device.type(desc, "Loan EMI March");
        Device.type(amount, "1500");
        Device.tapShown(add);
        Flow.laysOutOnce(nav);
        Device.type(desc, "Late fee");
        Device.type(amount, "50");
        // The button still reads add after the first item, so the second tap adds another row and
        // the adapter then holds two.
        assertEquals(nav.getString(R.string.add), add.getText().toString());
        Device.tapShown(add);
        Flow.laysOutOnce(nav);
        assertEquals(2, ((RecyclerView) nav.findViewById(R.id.add_lnr)).getAdapter().getItemCount());

        // The items stay while the mobile is cut to five digits, which must fail with the validmo
        // error.
        Device.type(mobile, "12345");
        Device.tapShown(nav.findViewById(R.id.btn_cont));
        assertEquals(nav.getString(R.string.validmo), String.valueOf(((TextInputLayout) nav.findViewById(R.id.txt_mob)).getError()));

        Device.type(mobile, "9812345672");
        Device.tapShown(nav.findViewById(R.id.btn_cont));
        Dialog created = Flow.awaitMessage(noItems);
        String message = Flow.message(created);
        // The invoice number is not fixed, so only its INV-and-digits pattern is checked.
        assertTrue(message, message.matches("Your invoice number INV\\d+ generated successfully"));
        created.findViewById(R.id.btn_ok).performClick();
        Flow.settle();
        // A successful creation empties the item list.
        assertEquals(0, ((RecyclerView) nav.findViewById(R.id.add_lnr)).getAdapter().getItemCount());
    }

    @Test
    public void invoiceRecordsFollowTheDatesAndStatus() {
        Nav_activity nav = Flow.tile(Flow.home(Session.CASHIER), R.id.lnt_reportt);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 1);
        assertEquals(1, rec.getAdapter().getItemCount());
        assertEquals("Geeta Rani", Flow.text(Flow.row(rec, 0), R.id.txt_name));
        assertEquals("Pending", Flow.text(Flow.row(rec, 0), R.id.txt_status));

        ((EditText) nav.findViewById(R.id.edt_frm)).setText(Flow.daysAgo(2));
        // With From moved two days back, an older invoice joins today's, and the total covers both
        // at 3,700.
        nav.findViewById(R.id.btn_ok).performClick();
        Session.await(() -> rec.getAdapter().getItemCount() == 2);
        assertEquals("Total amount: 3,700", Flow.text(nav.getWindow().getDecorView(), R.id.txt_total));

        ((Spinner) nav.findViewById(R.id.spnr)).setSelection(1);
        // Selecting position 1 of the status spinner refilters without OK, leaving one successful
        // invoice.
        Session.await(() -> {
            Flow.settle();
            return rec.getAdapter().getItemCount() == 1 && "Mohan Lal".equals(Flow.text(Flow.row(rec, 0), R.id.txt_name));
        });
        assertEquals("Success", Flow.text(Flow.row(rec, 0), R.id.txt_status));
    }

    @Test
    public void recordsArrivingAfterTheScreenClosedAreDropped() {
        HomeActivityAgent home = Flow.home(Session.CASHIER);
        Device.tapTile(home.findViewById(R.id.lnt_reportt));
        ActivityController<Nav_activity> screen = Robolectric.buildActivity(Nav_activity.class, shadowOf(home).getNextStartedActivity()).setup();
        while (screen.get().findViewById(R.id.rec) == null) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // the fetch is on its way; the cashier leaves before it answers
        screen.pause().stop().destroy();
        // No assertion follows. The test only waits three seconds after destroy, giving a late
        // reply time to be handled while the screen is gone.
        long end = System.currentTimeMillis() + 3000;
        Session.await(() -> System.currentTimeMillis() > end);
    }
}
