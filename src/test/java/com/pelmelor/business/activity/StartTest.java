/*
 * Checks under Robolectric that the splash screen moves on to the login screen once the retry of
 * its permission dialog is tapped. It also checks that the login form refuses an empty password
 * and a short mobile number before starting any screen. setUp prepares the device before each
 * test, and tearDown clears the FirebaseApp instances so that every test's activities can set
 * Firebase up again.
 */
package com.pelmelor.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launch gate and the login form's own checks. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Device.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void splashMovesOnToLoginWhenTheDeviceAllowsIt() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Device.idle();
        // The permission screen's retry asks again; everything is granted, so the gate runs.
        Dialog permissions = ShadowDialog.getLatestDialog();
        assertNotNull(permissions);
        Device.tapShown(permissions.findViewById(R.id.btn_retry));
        Device.idle();

        // The next screen of the splash must be MainActivity; a null here would mean that the gate
        // stopped the app.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginChecksPasswordAndMobileNumber() {
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextInputEditText mobile = login.findViewById(R.id.edt_mob);
        TextInputEditText password = login.findViewById(R.id.edt_pswd);
        TextInputLayout mobileLayout = login.findViewById(R.id.rel);
        TextInputLayout passwordLayout = login.findViewById(R.id.rel1);

        // A ten-digit mobile number with an empty password fails on the password alone. In the
        // second case a password is present, so the five-digit number fails on the mobile number
        // instead.
        mobile.setText("9876500001");
        password.setText("");
        Device.later();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.enter_your_password), String.valueOf(passwordLayout.getError()));

        mobile.setText("98765");
        password.setText("secret");
        Device.later();
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(login.getString(R.string.validmo), String.valueOf(mobileLayout.getError()));
        // Neither refused login started a screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
