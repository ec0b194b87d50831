package com.pelmelor.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.backend.BackendProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Login with the key exchange, new-device OTP, and their refusals. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Clears Firebase's app instances so that the next test's new Application can set Firebase
        // up again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void newDeviceSignsInWithTheSmsOtp() {
        MainActivity login = Session.typeLogin(Session.AGENT[0], Session.AGENT[1]).get();
        View otpPanel = login.findViewById(R.id.lnr_otp);
        // The device was never trusted, so login stops at the OTP panel with exactly one code
        // sent; await idles the looper until both hold.
        Session.await(() -> otpPanel.getVisibility() == View.VISIBLE && backend.codeCount(Session.AGENT[0]) == 1);
        // the key exchange left the session key the stand-in made
        assertEquals(64, Constants.key.length());
        assertEquals("ROLE_AGENT-GO", SharedPref.getData(login, "authorities"));

        EditText otp = login.findViewById(R.id.edt_otp);
        // An empty OTP is caught on the screen itself: the field's layout shows the error, and the
        // test then continues on the same screen.
        otp.setText("");
        login.findViewById(R.id.btn_submit).performClick();
        assertEquals(login.getString(R.string.please_enter_the_otp_to_verify_your_account),
                String.valueOf(((com.google.android.material.textfield.TextInputLayout) login.findViewById(R.id.rel_otp)).getError()));

        otp.setText(backend.lastOtp(Session.AGENT[0]));
        login.findViewById(R.id.btn_submit).performClick();
        Session.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(HomeActivityAgent.class.getName(), home.getComponent().getClassName());
        // A correct OTP also stores verifiedDevice in the app's preferences.
        assertTrue(SharedPref.getBoolean(login, "verifiedDevice"));
    }

    @Test
    public void wrongPasswordIsRefused() {
        MainActivity login = Session.typeLogin(Session.AGENT[0], "Wrong@123").get();
        // Either kind of dialog ends the wait. The refusal must then be a dialog, and no screen
        // may start after it.
        Session.await(() -> ShadowDialog.getLatestDialog() != null || ShadowAlertDialog.getLatestAlertDialog() != null);
        assertNotNull(ShadowDialog.getLatestDialog());
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
