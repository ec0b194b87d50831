/*
 * Drives the agent home screen under Robolectric to check which AEPS screen its AEPS tile opens.
 * The tile shows a dialog with a default-bank radio and a second provider radio, and confirming it
 * starts Nav_activity with an int "type" extra, which the tests compare. The second test sets the
 * default bank on the screen opened with type 24. It then rebuilds the home screen and checks that
 * the default choice now starts type 28 instead of the type 5 seen in the first test. Both tests
 * find the tile through aepsTile, which lays out the service grid so its rows exist as child
 * views.
 */
package com.pelmelor.business.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.DefaultBankFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen's AEPS provider choice, the default AEPS bank. */
@RunWith(RobolectricTestRunner.class)
public class AepsHomeTest {

    @Before
    public void setUp() {
        Aeps.allowed();
        // a fresh start of the app: the home screen asks the backend for the AEPS services
        Constants.aepsList = new java.util.ArrayList<>();
    }

    @After
    public void tearDown() {
        // Removes the FirebaseApp instances the activities created, so the next test's activities
        // start without an app left from this one.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void aepsTileOffersTheDefaultBankOrAnotherOne() {
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, Session.signIn(Session.AGENT)).setup().get();
        View tile = aepsTile(home);
        Device.tapTile(tile);
        Dialog choice = ShadowDialog.getLatestDialog();
        // Checking that the second provider's radio exists before the cast below makes a missing
        // view fail as an assertion rather than a NullPointerException.
        assertNotNull(choice.findViewById(R.id.rdbtn_sp2));
        ((RadioButton) choice.findViewById(R.id.rdbtn_sp2)).setChecked(true);
        Device.tapShown(choice.findViewById(R.id.btn_on));
        // getNextStartedActivity removes the intent it returns, so each later call here sees only
        // activities started after it.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(Nav_activity.class.getName(), started.getComponent().getClassName());
        // The defaults of 0 and true differ from the expected values, so a missing extra fails
        // these asserts instead of passing by default.
        assertEquals(28, started.getIntExtra("type", 0));
        assertEquals(false, started.getBooleanExtra("isDeposit", true));

        tile.performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        ((RadioButton) again.findViewById(R.id.rdbtn_default)).setChecked(true);
        again.findViewById(R.id.btn_on).performClick();
        // With no default bank set in this test, the default choice starts type 5, the type that
        // AepsTransactionTest opens as "AEPS Kotak".
        assertEquals(5, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));

        tile.performClick();
        Device.tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        // The two earlier calls already took both started intents, so null here shows that cancel
        // started nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void defaultBankChangesWhatTheAepsTileOpens() {
        Session.signIn(Session.AGENT);
        Nav_activity nav = Aeps.start(Aeps.type(24));
        // The spinner's adapter is set only once the bank list arrives, hence the wait below.
        DefaultBankFragment screen = Aeps.fragment(nav, DefaultBankFragment.class);
        Spinner banks = screen.requireView().findViewById(R.id.spinner_default_bank);
        Aeps.await(() -> banks.getAdapter() != null);
        // There are five entries, with "KOTAK" at index 1; index 2, selected below, is the bank
        // that the success message names as NSDL Payments Bank.
        assertEquals(5, banks.getAdapter().getCount());
        assertEquals("KOTAK", ((TextView) banks.getAdapter().getView(1, null, banks)).getText().toString());
        // nothing chosen yet: proceed sends nothing
        Device.tapShown(screen.requireView().findViewById(R.id.btn_proceed));
        com.pelmelor.business.Device.later();
        // The absence of any dialog shows that proceeding without a choice reported nothing.
        assertNull(ShadowDialog.getLatestDialog());

        banks.setSelection(2);
        com.pelmelor.business.Device.later();
        screen.requireView().findViewById(R.id.btn_proceed).performClick();
        Dialog done = Aeps.dialog();
        assertEquals("NSDL Payments Bank is now your default AEPS bank", Aeps.message(done));

        // after a restart the home screen's AEPS tile opens NSDL by default
        Constants.aepsList = new java.util.ArrayList<>();
        // A plain intent is used here, relying on the sign-in made at the start of the test; the
        // emptied aepsList makes the rebuilt screen fetch its services again.
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class,
                new Intent(nav, HomeActivityAgent.class)).setup().get();
        Device.tapTile(aepsTile(home));
        Dialog choice = ShadowDialog.getLatestDialog();
        ((RadioButton) choice.findViewById(R.id.rdbtn_default)).setChecked(true);
        Device.tapShown(choice.findViewById(R.id.btn_on));
        // The same default radio that gave type 5 in the first test now gives 28, the NSDL type.
        assertEquals(28, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
    }

    /** The AEPS tile of the home screen's service grid. */
    private static View aepsTile(HomeActivityAgent home) {
        RecyclerView rec = home.findViewById(R.id.rec_aeps);
        // The wait needs at least one item, because the grid is filled only after the home
        // screen's service request answers.
        Aeps.await(() -> rec.getAdapter() != null && rec.getAdapter().getItemCount() > 0);
        String label = home.getString(R.string.aadhar_enabled_payment_system_aeps);
        // laid out tall enough for every tile, so each has its view in the list
        rec.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rec.layout(0, 0, 720, 6000);
        for (int i = 0; i < rec.getChildCount(); i++) {
            View row = rec.getChildAt(i);
            // Tiles are matched by the text in txt_lay against the AEPS label resource rather than
            // by position, so a change in tile order does not affect the lookup.
            if (label.equals(Aeps.text(row, R.id.txt_lay))) return row;
        }
        // This is reached when no laid-out row carries the label, including when the grid runs
        // past the 6000-pixel height.
        throw new AssertionError("no AEPS tile");
    }
}
