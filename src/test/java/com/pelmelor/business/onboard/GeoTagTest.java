/*
 * Covers geo-tagging the shop through the drawer's nav_geo_tag item and through
 * LocationFetcherActivity directly. The drawer tests set the "geoTag" SharedPref flag, wait with
 * Screens.passUntil until the status reads "Shop location saved", and then require the flag to be
 * false again. One drawer test first denies the location permissions and, after granting them,
 * delivers the permission result by hand. The last test closes the location screen before any
 * position arrives and checks that its status text never changes.
 */
package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.LocationFetcherActivity;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shop geo-tagging from the drawer: GPS fix, geoTag, account reload, back. Robolectric's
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
        // After saving, the screen finishes itself.
        Screens.passUntil(nav::isFinishing);
    }

    @Test
    public void shopLocationIsTaggedOnceThePromptIsAllowed() {
        Application app = RuntimeEnvironment.getApplication();
        // fromDrawer yields only the Intent, so the permissions can be denied before Nav_activity
        // is built.
        Intent next = Screens.fromDrawer(R.id.nav_geo_tag);
        // location is not allowed yet, so the screen asks for it
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, next).setup().get();
        Screens.later();
        SharedPref.setBoolean(app, "geoTag", true);
        ShadowActivity.PermissionsRequest asked = shadowOf(nav).getLastRequestedPermission();
        // A recorded request shows that the screen asked for location.
        assertNotNull(asked);
        // the agent allows it
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Robolectric does not deliver the result itself. new int[n] is all zeros, and 0 is
        // PackageManager.PERMISSION_GRANTED, so every requested permission is reported as granted.
        nav.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        TextView done = nav.findViewById(R.id.txt_second);
        Screens.passUntil(() -> "Shop location saved".contentEquals(done.getText()));
        assertFalse(SharedPref.getBoolean(app, "geoTag"));
    }

    @Test
    public void locationScreenTagsTheFixThoughNoAddressIsFound() {
        Session.signIn(Session.AGENT);
        // Built with no Intent, the screen reads the position and saves the tag on its own.
        LocationFetcherActivity screen = Robolectric.buildActivity(LocationFetcherActivity.class).setup().get();
        TextView status = screen.findViewById(R.id.txt_status);
        Screens.passUntil(() -> "Shop location saved".contentEquals(status.getText()));
        // Once the tag is saved, the screen finishes itself.
        assertTrue(screen.isFinishing());
    }

    /** Closed with the cross before its first fix, the screen stops looking for one and sends no geo-tag. */
    @Test
    public void locationScreenClosedWithTheCrossSendsNothing() {
        Session.signIn(Session.AGENT);
        ActivityController<LocationFetcherActivity> screen = Robolectric.buildActivity(LocationFetcherActivity.class).setup();
        TextView status = screen.get().findViewById(R.id.txt_status);
        // The waiting text is kept so the end of the test can check that nothing replaced it.
        String waiting = status.getText().toString();
        Device.tapShown(screen.get().findViewById(R.id.img_cross));
        assertTrue(screen.get().isFinishing());
        // Finishing alone runs no further lifecycle under Robolectric, so pause, stop and destroy
        // are driven explicitly.
        screen.pause().stop().destroy();
        Screens.later();
        Screens.later();
        // Two rounds of Screens.later give any pending callback time to arrive, and the status
        // must still be the waiting text.
        assertEquals(waiting, status.getText().toString());
    }
}
