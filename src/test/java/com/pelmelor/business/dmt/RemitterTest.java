/*
 * Drives the sender-registration screen from three home tiles under Robolectric, each test
 * starting from the agent home built in setUp. Every test uses lookUp and verify. lookUp types a
 * number and waits for either the registration form or a dashboard. verify rejects a wrong OTP,
 * accepts the right one and waits for a dashboard showing 25,000. The Aadhaar tiles add
 * fillAadhaarForm and a device capture between the two, so the calls must come in that order.
 */
package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.fragments.DmtDashBoard;
import com.pelmelor.business.fragments.OtpCheckFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Remitter lookup and registration with OTP; Airtel and Fino registration with Aadhaar biometrics. */
@RunWith(RobolectricTestRunner.class)
public class RemitterTest {

    /**
     * The agent home from Dmt.home(), rebuilt before each test; each test taps one of its
     * registration tiles to get the SenderActivity intent.
     */
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        home = Dmt.home();
    }

    @After
    public void tearDown() {
        // Clears the FirebaseApp instances this run created, so the next test's app can initialize
        // Firebase again without a duplicate default app.
        FirebaseApp.clearInstancesForTest();
    }

    /** Types a mobile number into the lookup; ten digits start it. */
    private static void lookUp(SenderActivity s, String mobile) {
        ((EditText) s.findViewById(R.id.edt_mob)).setText(mobile);
        // Accepts either outcome: lnr_info visible means the registration form for an unknown
        // number, a DmtDashBoard in frame_sender means a known one.
        Session.await(() -> s.findViewById(R.id.lnr_info).getVisibility() == View.VISIBLE
                || Dmt.screen(s, R.id.frame_sender) instanceof DmtDashBoard);
    }

    /** Enters the OTP the remitter received and waits for the remitter's dashboard. */
    private static void verify(SenderActivity s, String mobile) {
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof OtpCheckFrag);
        String otp = Dmt.code(mobile, 0);
        EditText edtOtp = s.findViewById(R.id.edt_otp);
        // Picks a code sure to differ from the real one: 111111 when the real OTP is 000000,
        // otherwise 000000, so the Invalid OTP alert always comes first.
        edtOtp.setText(otp.equals("000000") ? "111111" : "000000");
        s.findViewById(R.id.btn_veri).performClick();
        assertEquals("Invalid OTP", Dmt.awaitAlert("Invalid OTP"));
        Dmt.ok();
        // The right code goes into the same field only after Dmt.ok has dismissed the alert.
        edtOtp.setText(otp);
        s.findViewById(R.id.btn_veri).performClick();
        // Requiring 25,000 in txt_bcs ties verify to remitters whose header shows that limit.
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof DmtDashBoard
                && Dmt.header(s, R.id.txt_bcs).contains("25,000"));
    }

    @Test
    public void newRemitterRegistersWithTheOtpAndGetsTheMonthlyLimit() {
        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_sender_reg));
        assertFalse(s.findViewById(R.id.rdbtn_mantra).isShown());
        lookUp(s, "9800000001");
        assertTrue(s.findViewById(R.id.lnr_info).isShown());
        // plain DMT registers without Aadhaar: no device options
        assertFalse(s.findViewById(R.id.rdbtn_mantra).isShown());

        // the form's own check: a pincode needs six digits
        ((EditText) s.findViewById(R.id.edt_name)).setText("Kiran Yadav");
        ((EditText) s.findViewById(R.id.edt_pinc)).setText("1100");
        // A four-digit pincode, 1100, sets the validpincode error on the tpin layout and leaves
        // btn_register disabled. The six-digit 110092 below lets the click go through.
        assertEquals(s.getString(R.string.validpincode), String.valueOf(((TextInputLayout) s.findViewById(R.id.tpin)).getError()));
        assertFalse(s.findViewById(R.id.btn_register).isEnabled());

        ((EditText) s.findViewById(R.id.edt_pinc)).setText("110092");
        s.findViewById(R.id.btn_register).performClick();
        verify(s, "9800000001");
        assertEquals("Kiran Yadav", Dmt.header(s, R.id.txt_name));
        assertEquals("9800000001", Dmt.text(s, R.id.mobno));
        assertEquals("₹ 25,000", Dmt.header(s, R.id.txt_bcs));
    }

    /** Fills the Aadhaar registration form of the Airtel and Fino channels. */
    private static void fillAadhaarForm(SenderActivity s, String name) {
        // The Aadhaar tiles show lnr_aadhaar_fingerprint, and their register button reads
        // bio_authentication, so its click leads to a capture.
        assertTrue(s.findViewById(R.id.lnr_aadhaar_fingerprint).isShown());
        assertEquals(s.getString(R.string.bio_authentication), Dmt.text(s, R.id.btn_register));
        ((EditText) s.findViewById(R.id.edt_name)).setText(name);
        ((EditText) s.findViewById(R.id.edt_pinc)).setText("226001");
        ((EditText) s.findViewById(R.id.edt_aadhar)).setText(Dmt.AADHAAR);
        // performClick toggles the checkbox, so this helper is called once per form.
        s.findViewById(R.id.check_accept).performClick();
    }

    @Test
    public void airtelRemitterRegistersWithAadhaarFingerprint() {
        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_airtel_sender_reg));
        lookUp(s, "9800000002");
        fillAadhaarForm(s, "Mohan Lal");

        // the screen's own check: no capture without a device
        s.findViewById(R.id.btn_register).performClick();
        // With no device chosen, the click raises the select_machine alert, which Dmt.ok
        // dismisses.
        assertEquals(s.getString(R.string.select_machine), Dmt.alert());
        Dmt.ok();

        // Once rdbtn_mantra is chosen, the same click goes on to the capture that answerCapture
        // answers with PID_DATA.
        Device.tapShown(s.findViewById(R.id.rdbtn_mantra));
        s.findViewById(R.id.btn_register).performClick();
        Dmt.answerCapture(s, "PID_DATA");
        verify(s, "9800000002");
        assertEquals("Mohan Lal", Dmt.header(s, R.id.txt_name));
    }

    @Test
    public void finoRemitterRegistersWithAadhaarFace() {
        // the UIDAI face RD app is installed
        PackageInfo face = new PackageInfo();
        face.packageName = "in.gov.uidai.facerd";
        // Installing a package named in.gov.uidai.facerd through the shadow package manager makes
        // the face RD app appear installed to the screen.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(face);

        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_fino_sender_reg));
        lookUp(s, "9800000003");
        fillAadhaarForm(s, "Rekha Rani");
        s.findViewById(R.id.rdbtn_face).performClick();
        s.findViewById(R.id.btn_register).performClick();
        // peekNextStartedActivityForResult checks the face capture action and leaves the request
        // queued for answerCapture.
        assertEquals("in.gov.uidai.rdservice.face.CAPTURE",
                shadowOf(s).peekNextStartedActivityForResult().intent.getAction());
        // The capture answer completes registration, and verify then handles the OTP sent to this
        // number.
        Dmt.answerCapture(s, "response");
        verify(s, "9800000003");
        assertEquals("Rekha Rani", Dmt.header(s, R.id.txt_name));
        Device.idle();
    }
}
