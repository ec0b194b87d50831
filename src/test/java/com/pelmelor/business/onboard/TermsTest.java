package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.TermsConditiond;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J106: Nav_activity type 43 opens the terms; ticking the box records the acceptance. */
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
    public void tickingTheBoxAcceptsTheTerms() {
        Session.signIn(Session.AGENT);
        Application app = RuntimeEnvironment.getApplication();
        // an agent who has not accepted the terms yet
        SharedPref.setBoolean(app, SharedPref.agreementAgreed, false);

        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class,
                new Intent(app, Nav_activity.class).putExtra("type", 43)).setup().get();
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(TermsConditiond.class.getName(), next.getComponent().getClassName());
        assertTrue(nav.isFinishing());

        TermsConditiond terms = Robolectric.buildActivity(TermsConditiond.class, next).setup().get();
        CheckBox agree = terms.findViewById(R.id.check_agree);
        agree.performClick();
        assertFalse(agree.isClickable());
        Session.await(terms::isFinishing);
        assertTrue(SharedPref.getBoolean(app, SharedPref.agreementAgreed));
    }
}
