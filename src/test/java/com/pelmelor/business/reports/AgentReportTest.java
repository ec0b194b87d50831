/*
 * Exercises the agent's report screens through the Flow helpers. These are a per-service report
 * opened by a service key, the all-transactions report whose spinner picks the service, and the
 * remitter report that first asks for a mobile number in a dialog. A report row is also checked to
 * expand into details and re-print its receipt. Before each test, Flow.guard and Device.allowed
 * run and an agent session is signed in. tearDown clears the real-spinner-selection system
 * property that one test sets, and drops FirebaseApp instances. Amounts and statuses are those of
 * the signed-in agent's records for today.
 */
package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Agent reports by service, all-transactions report with its service picker,
 * remitter report, transaction detail and receipt re-print: the agent's report screens
 * (Nav_activity type 18 and 8, with the extras the home tiles put) against the stand-in's records.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentReportTest {

    @Before
    public void setUp() {
        Flow.guard();
        Device.allowed();
        Session.signIn(Session.AGENT);
    }

    @After
    public void tearDown() {
        // This is a JVM-wide system property, so leaving it set would change spinner behaviour in
        // every later test.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void serviceReportListsTodaysTransactionsAndRefusesLongRanges() {
        Nav_activity nav = Flow.report("bbps", false);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 1);
        assertEquals(1, rec.getAdapter().getItemCount());
        View row = Flow.row(rec, 0);
        // Amounts show the rupee sign with a thousands separator, so 1245 reads ₹1,245.
        assertEquals("₹1,245", Flow.text(row, R.id.txt_amt));
        assertEquals("Success", Flow.text(row, R.id.txt_status));

        ((EditText) nav.findViewById(R.id.edt_frm)).setText(Flow.daysAgo(32));
        // From is now 32 days back while To is left as the screen set it. The range therefore
        // spans more than a month and must be refused with the one_month_only message.
        nav.findViewById(R.id.btn_ok).performClick();
        Dialog refused = Flow.awaitMessage(null);
        assertEquals(nav.getString(R.string.one_month_only), Flow.message(refused));
    }

    @Test
    public void allTransactionsReportShowsEachServicePicked() {
        // the picker re-selects its own position inside onItemSelected, as a real spinner allows
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        Nav_activity nav = Flow.report("all_txn", true);
        Spinner services = nav.findViewById(R.id.spinner_service_type);
        RecyclerView rec = nav.findViewById(R.id.rec);
        // position in the picker -> amount of the first of today's records
        String[][] expected = {{"1", "₹1,500"}, {"2", "₹1,245"}, {"3", "₹2,000"}, {"4", "₹10,000"}, {"5", "₹4,500"},
                {"6", "₹3,000"}, {"7", "₹3,500"}};
        // For each picker position: remember the current adapter, select the position, press OK,
        // then wait until a different adapter with rows replaces it. Comparing against before
        // stops a stale list from passing.
        for (String[] e : expected) {
            RecyclerView.Adapter<?> before = rec.getAdapter();
            services.setSelection(Integer.parseInt(e[0]));
            Flow.settle();
            // Position 4 is not followed by OK, so selecting it must load the new list by itself.
            if (!"4".equals(e[0])) nav.findViewById(R.id.btn_ok).performClick();
            Session.await(() -> {
                Flow.settle();
                return rec.getAdapter() != null && rec.getAdapter() != before && rec.getAdapter().getItemCount() > 0;
            });
            // The selected service's name is the failure message, so a mismatch shows which
            // service returned the wrong first amount.
            assertEquals(services.getSelectedItem().toString(), e[1], Flow.text(Flow.row(rec, 0), R.id.txt_amt));
        }
        // Position 8 lies past the table above; after OK it must give a new list of exactly one
        // row, whose amount is not checked.
        services.setSelection(8);
        Flow.settle();
        RecyclerView.Adapter<?> before = rec.getAdapter();
        nav.findViewById(R.id.btn_ok).performClick();
        Session.await(() -> {
            Flow.settle();
            return rec.getAdapter() != before && rec.getAdapter().getItemCount() == 1;
        });
    }

    @Test
    public void remitterReportAsksForTheMobileAndListsItsTransfers() {
        Bundle bundle = new Bundle();
        // The pg extra set to trans, with type 8, opens the remitter report.
        bundle.putString("pg", "trans");
        Nav_activity nav = Flow.nav(Flow.navIntent(8, bundle));
        // The mobile prompt is a DialogFragment under user_dialog_tag, and its AlertDialog holds
        // the field and the positive button.
        DialogFragment ask = (DialogFragment) nav.getSupportFragmentManager().findFragmentByTag("user_dialog_tag");
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ask.getDialog();
        EditText mobile = dialog.findViewById(R.id.edt_mob_d);
        mobile.setText("12345");
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // A five-digit number must be refused with the valid_mobile error on the surrounding
        // TextInputLayout.
        assertEquals(nav.getString(R.string.valid_mobile), String.valueOf(((TextInputLayout) dialog.findViewById(R.id.t_mob_d)).getError()));

        mobile.setText("9811122233");
        dialog.getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        Flow.settle();
        // A ten-digit number is accepted and the list fills with that remitter's transfers.
        RecyclerView rec = Flow.rows(nav, R.id.rec, 1);
        assertEquals(1, rec.getAdapter().getItemCount());
        assertEquals("₹1,500", Flow.text(Flow.row(rec, 0), R.id.txt_amt));
        assertEquals("Success", Flow.text(Flow.row(rec, 0), R.id.txt_status));
    }

    @Test
    public void rowOpensItsDetailsAndReprintsTheReceipt() {
        Nav_activity nav = Flow.report("microatm", false);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 1);
        View row = Flow.row(rec, 0);
        // The details start collapsed. Tapping the card makes lnr_info visible and fills rec_data
        // with more than three fields.
        assertEquals(View.GONE, row.findViewById(R.id.lnr_info).getVisibility());
        Device.tapShown(row.findViewById(R.id.card_view));
        Flow.settle();
        assertEquals(View.VISIBLE, row.findViewById(R.id.lnr_info).getVisibility());
        RecyclerView details = row.findViewById(R.id.rec_data);
        assertTrue(details.getAdapter().getItemCount() > 3);

        Device.tapShown(row.findViewById(R.id.img_bprinter));
        // The printer icon records a PrintPage intent carrying the service name. The row's
        // printlayout view is handed over through the static Constants.view, not the intent.
        Intent print = shadowOf(nav).getNextStartedActivity();
        assertEquals(PrintPage.class.getName(), print.getComponent().getClassName());
        assertEquals("MicroAtm", print.getStringExtra("service"));
        assertEquals(row.findViewById(R.id.printlayout), com.pelmelor.business.Utils.Constants.view);
    }
}
