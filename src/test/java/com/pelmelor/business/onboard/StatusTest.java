/*
 * Drives the agent's onboarding status report end to end under Robolectric. The home screen's tile
 * records a Nav_activity intent of type 29, and the report is built from that same recorded intent
 * so it sees the tile's extras. A backwards date range must be refused with the choose-proper-date
 * message. A fifteen-day range must then fill the list with exactly two rows, newest first. Each
 * test calls Device.allowed and Screens.setUp first, and clears FirebaseApp instances afterwards.
 */
package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The onboarding status report from the home tile, with its date check. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    @Before
    public void setUp() {
        Device.allowed();
        Screens.setUp();
    }

    @After
    public void tearDown() {
        // Robolectric runs the tests in one JVM, so FirebaseApp instances created during a test
        // are dropped here; otherwise the next test's initialisation could collide with them.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Formats today minus the given number of days as dd/MM/yyyy, the form the date fields take.
     * Locale.US keeps the digits ASCII whatever the host locale. For example, daysAgo(0) is today
     * and daysAgo(3) is three days earlier, and Calendar.add rolls across month and year
     * boundaries.
     */
    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(c.getTime());
    }

    @Test
    public void reportListsTheAgentsRequests() {
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, Session.signIn(Session.AGENT)).setup().get();
        // The tile is looked for repeatedly rather than once, since it may appear only after the
        // home screen finishes loading.
        Session.await(() -> home.findViewById(R.id.rel_report_onboarding_status) != null);
        Device.tapTile(home.findViewById(R.id.rel_report_onboarding_status));
        // Robolectric does not launch the tapped screen; it only records the intent on the shadow.
        // The type extra of 29 is the onboarding report.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(29, next.getIntExtra("type", 0));
        Nav_activity report = Robolectric.buildActivity(Nav_activity.class, next).setup().get();
        Screens.later();

        EditText from = report.findViewById(R.id.edt_frm);
        EditText to = report.findViewById(R.id.edt_to);
        // From is today and To is three days earlier, so the range runs backwards and must be
        // refused. The message is acknowledged before the test goes on.
        from.setText(daysAgo(0));
        to.setText(daysAgo(3));
        report.findViewById(R.id.btn_ok).performClick();
        Screens.acknowledge(report.getString(R.string.choose_proper_date));

        // A fifteen-day window ending today, inside which the signed-in agent's requests are
        // expected to fall.
        from.setText(daysAgo(15));
        to.setText(daysAgo(0));
        report.findViewById(R.id.btn_ok).performClick();
        RecyclerView rows = report.findViewById(R.id.rec);
        // The null check guards the count, because the adapter is set only once the reply has been
        // handled.
        Screens.passUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, report.findViewById(R.id.txt_nodata).getVisibility());
        View newest = Screens.row(rows, 0);
        assertEquals("9811100002", text(newest, R.id.txt_mob_no));
        // The name cell puts a line break between the first and last name.
        assertEquals("Priya\nNair", text(newest, R.id.txt_name));
        assertEquals("REJECTED", text(newest, R.id.txt_status));
        assertEquals("Ravi Kumar", text(newest, R.id.txt_created_by));
        View older = Screens.row(rows, 1);
        assertEquals("9811100003", text(older, R.id.txt_mob_no));
        assertEquals("SUCCESS", text(older, R.id.txt_status));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
