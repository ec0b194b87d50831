/*
 * Covers the eKYC screen in Nav_activity, for the agent and for a remitter, and the extra actions
 * of this channel's beneficiary rows. Both eKYCs follow one order: fill the screen, verify the
 * mobile, and enter the OTP in the sheet tagged get_otp_dialog_tag. Capture then finishes the
 * screen, which starts SenderActivity with isYesBankDMT set. choose, enterOtp and capture carry
 * that order, and screen reads the eKYC fragment from frame_sender. A remitter's eKYC shows up as
 * the total limit going from 25,000 to 50,000.
 */
package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.fragments.DmtDashBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The agent's and the remitter's Yes Bank eKYC: OTP, wadh and an Aadhaar fingerprint;
 * the Yes Bank actions of the remitter's beneficiary rows.
 */
@RunWith(RobolectricTestRunner.class)
public class YesBankTest {

    /** The stand-in's Yes Bank remitter without eKYC (Farhan Ali): beneficiaries active, deactivated and not at Yes Bank. */
    private static final String REMITTER = "9812345671";

    /**
     * The agent home from Dmt.home(), rebuilt before each test.
     */
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        home = Dmt.home();
    }

    @After
    public void tearDown() {
        // Clears the FirebaseApp instances so the next test's app can initialize Firebase again.
        FirebaseApp.clearInstancesForTest();
    }

    /** Chooses a spinner entry as a tap on it would. */
    private static void choose(View root, int spinnerId, int position) {
        Spinner spinner = root.findViewById(spinnerId);
        spinner.setSelection(position);
        // setSelection need not reach the listener at once, so the listener is called directly
        // with the position as the row id. A spinner with no listener would throw here.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
    }

    /** Types the OTP into the OTP sheet and submits it. */
    private static void enterOtp(FragmentActivity activity, String otp) {
        // Waits for the OTP dialog to be added; the cast assumes the tagged fragment is a
        // DialogFragment.
        Session.await(() -> activity.getSupportFragmentManager().findFragmentByTag("get_otp_dialog_tag") != null);
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("get_otp_dialog_tag");
        Device.type(sheet.requireView().findViewById(R.id.edt_otp), otp);
        // The sheet's btn_pay submits the code, and Device.idle follows so the caller's checks
        // come after the submit.
        Device.tapShown(sheet.requireView().findViewById(R.id.btn_pay));
        Device.idle();
    }

    /** The common end of both eKYCs: Aadhaar, finger, consent, capture; the sender screen opens next. */
    private static Intent capture(Nav_activity nav, View v) {
        // The capture button becomes visible only after the OTP step, so the Aadhaar field is
        // filled after this wait.
        Session.await(() -> v.findViewById(R.id.btn_capture).getVisibility() == View.VISIBLE);
        ((EditText) v.findViewById(R.id.edt_aadhar)).setText(Dmt.AADHAAR);
        // Position 7 of spnr_finger is chosen, so the finger is set before the capture.
        choose(v, R.id.spnr_finger, 7);
        // the screen's own check: the UIDAI consent box
        Device.tapShown(v.findViewById(R.id.btn_capture));
        // With chck_udai unticked the capture tap shows this toast; ticking it lets the next click
        // request the capture.
        assertEquals("Please accept the Terms & Conditions.", ShadowToast.getTextOfLatestToast());
        v.findViewById(R.id.chck_udai).performClick();
        v.findViewById(R.id.btn_capture).performClick();
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", shadowOf(nav).peekNextStartedActivityForResult().intent.getAction());
        Dmt.answerCapture(nav, "PID_DATA");
        // the capture Intent itself is the first started one
        Session.await(() -> nav.isFinishing());
        Intent next = shadowOf(nav).getNextStartedActivity();
        while (next != null && next.getComponent() == null) next = shadowOf(nav).getNextStartedActivity();
        // The first queued intent with a component must be SenderActivity with isYesBankDMT true;
        // it is returned so the caller can start it.
        assertEquals(SenderActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isYesBankDMT", false));
        return next;
    }

    /**
     * Reads the fragment in the eKYC activity's frame_sender after Device.later; requireView
     * throws if that fragment has no view.
     */
    private static View screen(Nav_activity nav) {
        Device.later();
        Fragment f = Dmt.screen(nav, R.id.frame_sender);
        return f.requireView();
    }

    @Test
    public void agentCompletesYesBankEkycBeforeYesBankTransfers() {
        // an agent whose Yes Bank eKYC is pending (the account reported ekycYbankStatus N)
        SharedPref.setData(home, "ekycYbankStatus", "N");
        // With ekycYbankStatus N stored, the tile's intent carries type 41, and the eKYC screen
        // opens with the agent's mobile already in edt_mob.
        Nav_activity nav = Dmt.start(Nav_activity.class, Dmt.tap(home, R.id.rel_yesbank_dmt));
        assertEquals(41, nav.getIntent().getIntExtra("type", 0));
        View v = screen(nav);
        assertEquals("9876500001", Dmt.text(v, R.id.edt_mob));

        // Device option 2 and the male radio are set before the mobile is verified.
        choose(v, R.id.spnr_device, 2);
        v.findViewById(R.id.rb_male).performClick();
        Device.tapShown(v.findViewById(R.id.btn_verify_mobile));
        // The test takes Dmt.code(number, i) as the OTP to use at step i. Index 0 is the base for
        // a code that cannot match, and index 1 is used after the resend below.
        String otp = Dmt.code(Session.AGENT[0], 0);
        enterOtp(nav, otp.equals("000000") ? "111111" : "000000");
        Dmt.awaitAlert("Invalid OTP");
        Dmt.ok();

        // a fresh OTP, entered right
        v.findViewById(R.id.btn_verify_mobile).performClick();
        enterOtp(nav, Dmt.code(Session.AGENT[0], 1));
        SenderActivity s = Dmt.start(SenderActivity.class, capture(nav, v));
        // isYesBankDMT is checked on the intent extra inside capture and again on the started
        // activity's field.
        assertTrue(s.isYesBankDMT);
    }

    @Test
    public void yesBankRowsOfferTheirOwnActions() {
        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_yesbank_dmt));
        Device.type(s.findViewById(R.id.edt_mob), REMITTER);
        // Rows are read only once the list has an adapter holding exactly three items.
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof DmtDashBoard && Dmt.beneficiaries(s) != null
                && Dmt.beneficiaries(s).getAdapter() != null && Dmt.beneficiaries(s).getAdapter().getItemCount() == 3);
        RecyclerView list = Dmt.beneficiaries(s);

        // active at Yes Bank: Deactivate; deactivated there: Activate
        Device.tapShown(Dmt.row(list, 0).findViewById(R.id.btn_deactivate));
        // Each row action is acknowledged with the done_successfully alert, which Dmt.ok dismisses
        // before the next tap.
        Dmt.awaitAlert(s.getString(R.string.done_successfully));
        Dmt.ok();
        Device.tapShown(Dmt.row(list, 1).findViewById(R.id.btn_activate));
        Dmt.awaitAlert(s.getString(R.string.done_successfully));
        Dmt.ok();

        // not held by Yes Bank: Add existing, confirmed with the OTP sent to the remitter
        View mohan = Dmt.row(list, 2);
        assertEquals("MOHAN LAL", Dmt.text(mohan, R.id.txt_name));
        // The third row, not held at the bank, hides btn_activate and offers
        // btn_add_existing_beneficiary.
        assertFalse(mohan.findViewById(R.id.btn_activate).isShown());
        Device.tapShown(mohan.findViewById(R.id.btn_add_existing_beneficiary));
        // Index 0 because this is the first OTP the remitter receives in this test.
        enterOtp(s, Dmt.code(REMITTER, 0));
        Dmt.awaitAlert("Beneficiary added successfully");
        Dmt.ok();
        // After the add the dashboard shows a new RecyclerView, so the wait compares against the
        // old list and then checks for three rows again. Rows are read from the new list.
        Session.await(() -> Dmt.beneficiaries(s) != list && Dmt.beneficiaries(s).getAdapter() != null
                && Dmt.beneficiaries(s).getAdapter().getItemCount() == 3);
        View added = Dmt.row(Dmt.beneficiaries(s), 2);
        Device.phoneSize(added);
        // The added row now offers btn_deactivate and no longer the add action.
        assertTrue(added.findViewById(R.id.btn_deactivate).isShown());
        assertFalse(added.findViewById(R.id.btn_add_existing_beneficiary).isShown());
    }

    @Test
    public void remitterEkycRaisesItsYesBankLimit() {
        Intent yesBank = Dmt.tap(home, R.id.rel_yesbank_dmt);
        SenderActivity s = Dmt.start(SenderActivity.class, yesBank);
        ((EditText) s.findViewById(R.id.edt_mob)).setText(REMITTER);
        // Before the eKYC the total limit reads 25,000 and btn_ekyc is visible.
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof DmtDashBoard
                && "₹ 25,000".equals(Dmt.text(s, R.id.txt_total_limit)));
        assertEquals("Farhan Ali", Dmt.header(s, R.id.txt_name));
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_ekyc).getVisibility());

        // btn_ekyc opens the same Nav_activity eKYC screen, prefilled with the remitter's number.
        Nav_activity nav = Dmt.start(Nav_activity.class, Dmt.tap(s, R.id.btn_ekyc));
        View v = screen(nav);
        assertEquals(REMITTER, Dmt.text(v, R.id.edt_mob));
        // the screen's own check: name and date of birth are needed
        Device.tapShown(v.findViewById(R.id.btn_verify_mobile));
        assertEquals("Please fill the details", ShadowToast.getTextOfLatestToast());

        ((EditText) v.findViewById(R.id.edt_name)).setText("Farhan Ali");
        ((EditText) v.findViewById(R.id.et_dob)).setText("14/02/1990");
        choose(v, R.id.spnr_device, 2);
        v.findViewById(R.id.rb_male).performClick();
        v.findViewById(R.id.btn_verify_mobile).performClick();
        enterOtp(nav, Dmt.code(REMITTER, 0));
        // The new SenderActivity needs the number typed again to load the dashboard.
        SenderActivity after = Dmt.start(SenderActivity.class, capture(nav, v));

        // the remitter's eKYC doubled its monthly limit
        ((EditText) after.findViewById(R.id.edt_mob)).setText(REMITTER);
        // After the eKYC the total limit reads 50,000, twice the 25,000 before, and txt_bcs shows
        // the same amount.
        Session.await(() -> Dmt.screen(after, R.id.frame_sender) instanceof DmtDashBoard
                && "₹ 50,000".equals(Dmt.text(after, R.id.txt_total_limit)));
        assertEquals("₹ 50,000", Dmt.header(after, R.id.txt_bcs));
    }

    @Test
    public void remitterEkycAsksForTheGenderBeforeTheOtp() {
        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_yesbank_dmt));
        ((EditText) s.findViewById(R.id.edt_mob)).setText(REMITTER);
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof DmtDashBoard
                && s.findViewById(R.id.btn_ekyc).getVisibility() == View.VISIBLE);
        Nav_activity nav = Dmt.start(Nav_activity.class, Dmt.tap(s, R.id.btn_ekyc));
        View v = screen(nav);
        ((EditText) v.findViewById(R.id.edt_name)).setText("Farhan Ali");
        ((EditText) v.findViewById(R.id.et_dob)).setText("14/02/1990");
        // Everything but gender is filled, so the refusal below comes from the gender alone.
        choose(v, R.id.spnr_device, 2);
        // no gender chosen yet
        Device.tapShown(v.findViewById(R.id.btn_verify_mobile));
        assertEquals("Please fill the details", ShadowToast.getTextOfLatestToast());

        v.findViewById(R.id.rb_male).performClick();
        v.findViewById(R.id.btn_verify_mobile).performClick();
        enterOtp(nav, Dmt.code(REMITTER, 0));
        // Once a gender is chosen, the OTP step goes on to the capture button; the test stops
        // there.
        Session.await(() -> v.findViewById(R.id.btn_capture).getVisibility() == View.VISIBLE);
    }
}
