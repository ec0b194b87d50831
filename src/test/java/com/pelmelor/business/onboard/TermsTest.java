/*
 * Checks two account-driven paths of the agent home. In the first, an agent whose terms are
 * pending is redirected to Nav_activity type 43, which forwards to TermsConditiond and finishes
 * itself. Ticking the agreement there sets the agreementAgreed preference. A fresh typed login,
 * made after that preference is cleared locally, must set it again from the account. In the
 * second, an agent with PG reload access opens the reload tab, finds the row named by the
 * pg_reload string and taps it, which must record a type 40 intent.
 */
package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.MainActivity;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.TermsConditiond;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The account flags the stand-in keeps per account. The home of an agent who has not
 * accepted the terms opens them (Nav_activity type 43); ticking the box records the acceptance,
 * which the next login reads back from the account. An agent allowed PG reloads sees the PG
 * reload row on the reload tab.
 */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    @Before
    public void setUp() {
        Device.allowed();
        Screens.setUp();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void pendingAgentAcceptsTheTermsOnce() {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class,
                Session.signIn(Session.TERMS_PENDING_AGENT)).setup().get();
        // The flag is still false here, which is what makes the home screen redirect to the terms.
        assertFalse(SharedPref.getBoolean(app, SharedPref.agreementAgreed));
        // The home screen records the redirect on its own during setup; no tap is needed.
        Intent type43 = shadowOf(home).getNextStartedActivity();
        assertEquals(43, type43.getIntExtra("type", 0));

        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, type43).setup().get();
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(TermsConditiond.class.getName(), next.getComponent().getClassName());
        // For type 43, Nav_activity only hands over to TermsConditiond and closes itself.
        assertTrue(nav.isFinishing());

        TermsConditiond terms = Robolectric.buildActivity(TermsConditiond.class, next).setup().get();
        CheckBox agree = terms.findViewById(R.id.check_agree);
        Device.tapShown(agree);
        // The box stops being clickable after the first tap, which keeps the acceptance to a
        // single submission.
        assertFalse(agree.isClickable());
        // The terms screen closes only after the acceptance has been handled, so the preference is
        // read after waiting on isFinishing.
        Session.await(terms::isFinishing);
        assertTrue(SharedPref.getBoolean(app, SharedPref.agreementAgreed));

        // the stand-in keeps the acceptance: the next login's account no longer asks for it
        SharedPref.setBoolean(app, SharedPref.agreementAgreed, false);
        // The local flag was just reset, so only the login's account reply can make it true again.
        // Reading it back therefore proves the account itself holds the acceptance.
        MainActivity login = Session.typeLogin(Session.TERMS_PENDING_AGENT[0], Session.TERMS_PENDING_AGENT[1]).get();
        // peekNextStartedActivity leaves the recorded intent in place. Once login has started its
        // next screen, the login reply has been handled.
        Session.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertTrue(SharedPref.getBoolean(app, SharedPref.agreementAgreed));
    }

    @Test
    public void pgAllowedAgentOpensPgReloadFromItsRow() {
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class,
                Session.signIn(Session.PG_AGENT)).setup().get();
        home.btm_nav.setSelectedItemId(R.id.reload_money);
        // After the tab switch, the list is looked up inside frame, where the tab's content is
        // shown.
        Session.await(() -> home.findViewById(R.id.frame).findViewById(R.id.rec) != null);
        RecyclerView rows = home.findViewById(R.id.frame).findViewById(R.id.rec);
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        View pg = null;
        // Scans every row and keeps the last one whose wallet name equals the pg_reload string.
        // contentEquals compares against the CharSequence directly.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = Screens.row(rows, i);
            if (home.getString(R.string.pg_reload).contentEquals(((TextView) row.findViewById(R.id.txt_wallet_name)).getText())) pg = row;
        }
        // Fails if this agent's reload list has no PG reload row at all.
        assertNotNull(pg);
        Device.tapShown(pg);
        assertEquals(40, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
    }
}
