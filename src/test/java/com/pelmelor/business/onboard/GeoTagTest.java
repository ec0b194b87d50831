package com.pelmelor.business.onboard;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J104: shop geo-tagging from the drawer: GPS fix, geoTag, account reload, back. Robolectric's
 * geocoder finds no address, so the screen sends the fix with its "address unknown" fields.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoTagTest {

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
    public void shopLocationIsTagged() {
        Application app = RuntimeEnvironment.getApplication();
        Nav_activity nav = Screens.navFromDrawer(R.id.nav_geo_tag);
        // an agent the account asks to geo-tag the shop
        SharedPref.setBoolean(app, "geoTag", true);
        TextView done = nav.findViewById(R.id.txt_second);
        Screens.passUntil(() -> "Shop location saved".contentEquals(done.getText()));
        assertFalse(SharedPref.getBoolean(app, "geoTag"));
        Screens.passUntil(nav::isFinishing);
    }
}
