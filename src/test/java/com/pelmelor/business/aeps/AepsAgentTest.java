/*
 * Runs the agent's AEPS flows in Nav_activity under Robolectric: the daily biometric
 * authentication, paid onboarding with a provider, eKYC with fingerprint and OTP, a provider's
 * onboarding in several steps through dialogs and browser pages, and the retry that sends a failed
 * provider on to another screen. Each test signs the agent in, sets the backend's AEPS state with
 * a text command to control, and starts Nav_activity with a type extra. It then drives the
 * fragment or dialog that is shown. Fingerprint captures are answered with a PID block through
 * Aeps.answerCapture. Every wait goes through Aeps.await, so network replies and short delays can
 * run.
 */
package com.pelmelor.business.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.backend.BackendProcess;
import com.pelmelor.business.fragments.EkycFragment;
import com.pelmelor.business.fragments.MachineIntegration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The agent's side of AEPS: the daily agent authentication, onboarding with a provider,
 * the Fingpay agent eKYC, the RBL onboarding steps and the retry with another provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AepsAgentTest {

    /**
     * Fetched in setUp; the tests send it text commands through control to set each agent's AEPS
     * state.
     */
    private BackendProcess backend;

    @Before
    public void setUp() {
        // Aeps.allowed is used in place of Device.allowed alone, so the ANDROID_ID that the AEPS
        // screens read is set as well.
        Aeps.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void dailyAgentAuthenticationComesBeforeTransactions() {
        Session.signIn(Session.AGENT);
        // The "due" state makes the transaction screen ask for the agent's own authentication
        // first: a dialog comes up, then only the biometric button is shown and the payment panel
        // stays hidden.
        backend.control("aeps auth " + Session.AGENT[0] + " due");
        Nav_activity nav = Aeps.start(Aeps.type(5));
        // The view is taken once and checked throughout, because the fragment stays in the frame
        // for the whole flow.
        View v = Aeps.fragment(nav, MachineIntegration.class).requireView();
        Dialog due = Aeps.dialog();
        assertEquals("Authenticate yourself with your Aadhaar and fingerprint once a day before AEPS transactions.", Aeps.message(due));
        Aeps.ok(due);
        Aeps.await(() -> v.findViewById(R.id.btn_bio_authentication).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, v.findViewById(R.id.ll_payment_ui).getVisibility());
        assertEquals(nav.getString(R.string.note_enter_agent_s_aadhar_number), Aeps.text(v, R.id.tv_aadhar_note));

        // someone else's Aadhaar number is refused
        ((EditText) v.findViewById(R.id.edt_aadhar)).setText(Aeps.KAMLA_AADHAAR);
        ((EditText) v.findViewById(R.id.edt_mob)).setText(Session.AGENT[0]);
        ((CheckBox) v.findViewById(R.id.chck_udai)).setChecked(true);
        // A customer's Aadhaar number with the agent's mobile number is captured and sent, and the
        // backend refuses it. dialogAfter waits for a dialog other than the earlier one about the
        // due authentication.
        v.findViewById(R.id.btn_bio_authentication).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        Dialog refused = Aeps.dialogAfter(due);
        assertEquals("Bio Authentication", Aeps.title(refused));
        assertEquals("The Aadhaar number does not match your registered Aadhaar", Aeps.message(refused));
        Aeps.cancel(refused);

        ((EditText) v.findViewById(R.id.edt_aadhar)).setText(Aeps.AGENT_AADHAAR);
        com.pelmelor.business.Device.later();
        // With the agent's own Aadhaar number the same button succeeds: it hides itself, the
        // status reads Success, and the payment panel appears with the note switched to the
        // customer's Aadhaar number.
        v.findViewById(R.id.btn_bio_authentication).performClick();
        Aeps.answerCapture(nav, Aeps.pid());
        Aeps.await(() -> v.findViewById(R.id.btn_bio_authentication).getVisibility() == View.GONE);
        assertEquals("Bio Authentication", Aeps.text(v, R.id.txt_tran_mode));
        assertEquals("Success", Aeps.text(v, R.id.txt_status));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_payment_ui).getVisibility());
        assertEquals(nav.getString(R.string.note_enter_customer_s_aadhar_number), Aeps.text(v, R.id.tv_aadhar_note));
    }

    @Test
    public void onboardingWithAProviderPaysTheFeeFromTheWallet() {
        Session.signIn(Session.AGENT);
        // Marks the agent as not onboarded with the named provider, so that type 28 opens an
        // onboarding dialog with a wallet spinner.
        backend.control("aeps onboard " + Session.AGENT[0] + " NSDL no");
        Nav_activity nav = Aeps.start(Aeps.type(28));
        Aeps.fragment(nav, MachineIntegration.class);
        Aeps.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.drdgrp_wallets) != null);
        Dialog onboard = ShadowDialog.getLatestDialog();
        Spinner wallets = onboard.findViewById(R.id.drdgrp_wallets);
        // The wallet list loads over the network, so the test waits for at least one item before
        // it reads the default selection.
        Aeps.await(() -> wallets.getAdapter() != null && wallets.getAdapter().getCount() > 0);
        assertTrue(wallets.getSelectedItem().toString().startsWith("Main Wallet"));
        // the dialog's message fits AEPS: it names no other service
        TextView message = onboard.findViewById(R.id.txt_msg);
        Device.phoneSize(message);
        assertTrue(message.isShown());
        // The dialog text itself serves as the failure message, so a failure shows what the dialog
        // said; the text must name no other service.
        assertFalse(message.getText().toString(), message.getText().toString().contains("CMS"));
        Device.tapShown(onboard.findViewById(R.id.btn_on));
        Dialog done = Aeps.dialog();
        assertEquals("AePS Onboard", Aeps.title(done));
        // The fee of 100.00 is taken from Main Wallet, the spinner's default selection, as the
        // success message states.
        assertEquals("Onboarded with NSDL Payments Bank. ₹ 100.00 debited from Main Wallet.", Aeps.message(done));
    }

    @Test
    public void fingpayEkycWithFingerprintAndOtp() {
        Session.signIn(Session.AGENT);
        // A pending eKYC state makes type 22 open EkycFragment.
        backend.control("aeps ekyc " + Session.AGENT[0] + " pending");
        Nav_activity nav = Aeps.start(Aeps.type(22));
        EkycFragment ekyc = Aeps.fragment(nav, EkycFragment.class);
        View v = ekyc.requireView();
        // Choosing the device radio button relabels btn_register as the biometric step.
        v.findViewById(R.id.rdbtn_mantra).performClick();
        assertEquals(nav.getString(R.string.bio_authentication), Aeps.text(v, R.id.btn_register));
        ((CheckBox) v.findViewById(R.id.chck_udai)).setChecked(true);
        Device.tapShown(v.findViewById(R.id.btn_register));
        Intent capture = Aeps.answerCapture(nav, Aeps.pid());
        // The capture Intent's PID_OPTIONS must ask for fType 2, the same type that the answering
        // PID block carries.
        assertTrue(capture.getStringExtra("PID_OPTIONS").contains("fType=\"2\""));
        // After the capture, the same button reads Continue and next submits the Aadhaar number
        // and the device serial.
        assertEquals(nav.getString(R.string.contiinue), Aeps.text(v, R.id.btn_register));

        ((EditText) v.findViewById(R.id.edt_aadhar)).setText(Aeps.AGENT_AADHAAR);
        ((EditText) v.findViewById(R.id.edt_dev_serial)).setText("4712389");
        com.pelmelor.business.Device.later();
        v.findViewById(R.id.btn_register).performClick();
        Dialog sent = Aeps.dialog();
        // The backend's reply masks the Aadhaar number, so only 1096, the last four digits of
        // AGENT_AADHAAR, show.
        assertEquals("OTP sent to the mobile number linked with Aadhaar XXXXXXXX1096", Aeps.message(sent));
        Aeps.ok(sent);
        assertEquals(View.VISIBLE, v.findViewById(R.id.lnr2).getVisibility());

        ((EditText) v.findViewById(R.id.edt_otp)).setText("000000");
        com.pelmelor.business.Device.later();
        // A wrong OTP gets its own dialog. Each later step waits with dialogAfter on the previous
        // dialog, so an old dialog cannot pass as the new one.
        Device.tapShown(v.findViewById(R.id.btn_verify));
        Dialog wrong = Aeps.dialogAfter(sent);
        assertEquals("Invalid OTP", Aeps.message(wrong));
        Aeps.ok(wrong);

        ((EditText) v.findViewById(R.id.edt_otp)).setText(backend.lastOtp(Session.AGENT[0]));
        com.pelmelor.business.Device.later();
        // The backend's last OTP for the agent is the correct one. Verifying it shows lnr3 and
        // turns the button into Register.
        v.findViewById(R.id.btn_verify).performClick();
        Dialog verified = Aeps.dialogAfter(wrong);
        assertEquals("OTP verified. Register to complete the eKYC.", Aeps.message(verified));
        Aeps.ok(verified);
        assertEquals(View.VISIBLE, v.findViewById(R.id.lnr3).getVisibility());
        assertEquals(nav.getString(R.string.register), Aeps.text(v, R.id.btn_register));

        com.pelmelor.business.Device.later();
        v.findViewById(R.id.btn_register).performClick();
        Dialog registered = Aeps.dialogAfter(verified);
        assertEquals("eKYC completed successfully. You can now use AEPS.", Aeps.message(registered));

        // AEPS now opens straight to the transactions
        Nav_activity aeps = Aeps.start(Aeps.type(5));
        // After registration, type 5 opens the transaction fragment directly; the test waits for
        // MachineIntegration to appear in the frame.
        Aeps.fragment(aeps, MachineIntegration.class);
    }

    @Test
    public void theDeviceTappedOnTheEkycScreenIsRemembered() {
        Session.signIn(Session.AGENT);
        backend.control("aeps ekyc " + Session.AGENT[0] + " pending");
        Nav_activity nav = Aeps.start(Aeps.type(22));
        View v = Aeps.fragment(nav, EkycFragment.class).requireView();
        v.findViewById(R.id.rdbtn_mantra).performClick();
        // Tapping a second device replaces the first choice, so the label and the cached
        // deviceName both hold the last one.
        v.findViewById(R.id.rdbtn_morpho_l1).performClick();
        assertEquals("Selected device: " + nav.getString(R.string.morpho_mso_1300_e3_l1), Aeps.text(v, R.id.tv_selected_device_name));
        assertEquals(nav.getString(R.string.morpho_mso_1300_e3_l1), SharedPref.getCacheData(nav, "deviceName"));
    }

    @Test
    public void rblOnboardingSteps() {
        Session.signIn(Session.AGENT);
        // When the agent is not onboarded with this provider, type 25 opens with step 1, and OK
        // opens the provider's page in a browser.
        backend.control("aeps onboard " + Session.AGENT[0] + " RBL no");
        Nav_activity nav = Aeps.start(Aeps.type(25));
        Dialog step1 = Aeps.dialog();
        assertEquals("Step 1: open the RBL page, accept the terms and come back to capture your fingerprint.", Aeps.message(step1));
        Aeps.ok(step1);
        Intent browser = shadowOf(nav).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("https://uid.rblbank.com/CustomerLogin/PPIAgentEkyc.aspx?ott="));

        // After step 1, the latest dialog is the capture dialog, which holds the device and wallet
        // spinners.
        Dialog capture = ShadowDialog.getLatestDialog();
        Spinner devices = capture.findViewById(R.id.dspnr_device);
        Spinner wallets = capture.findViewById(R.id.drdgrp_wallets);
        Aeps.await(() -> wallets.getAdapter() != null && wallets.getAdapter().getCount() > 0);
        // Picks the device at position 2 before dbtn_setup starts the capture.
        devices.setSelection(2);
        com.pelmelor.business.Device.later();
        Device.tapShown(capture.findViewById(R.id.dbtn_setup));
        Aeps.answerCapture(nav, Aeps.pid());
        // The finger label turns to fingerprint_captured once the PID block comes back, and btn_on
        // then submits it.
        assertEquals(nav.getString(R.string.fingerprint_captured), Aeps.text(capture.findViewById(R.id.dtxt_finger), R.id.dtxt_finger));
        Device.tapShown(capture.findViewById(R.id.btn_on));

        // Every step dialog contains dspnr_device, so next tells the steps apart only by the
        // dialog being new.
        Dialog step2 = next(capture);
        assertTrue(Aeps.text(step2.findViewById(R.id.txt_title), R.id.txt_title).startsWith("Step 2: your biometric eKYC is received."));
        com.pelmelor.business.Device.tapShown(step2.findViewById(R.id.btn_on));
        Dialog step3 = next(step2);
        // The button of step 3 reads OTP Validation and opens the provider's page with a ref
        // parameter. The Status Check of step 4 then asks the backend and gets the completion
        // message.
        assertEquals("OTP Validation", Aeps.text(step3.findViewById(R.id.btn_on), R.id.btn_on));
        step3.findViewById(R.id.btn_on).performClick();
        assertEquals("https://uid.rblbank.com/CustomerLogin/PPIAgentEkyc.aspx?ref=v8Y+Me/Y9mnf/3ARJ+cCNA==",
                shadowOf(nav).getNextStartedActivity().getDataString());
        Dialog step4 = ShadowDialog.getLatestDialog();
        assertEquals("Status Check", Aeps.text(step4.findViewById(R.id.btn_on), R.id.btn_on));
        step4.findViewById(R.id.btn_on).performClick();
        Dialog done = Aeps.dialogAfter(step4);
        assertEquals("Your RBL onboarding is complete", Aeps.message(done));
    }

    @Test
    public void failedProviderIsRetriedWithAnother() {
        Session.signIn(Session.AGENT);
        // Marks the provider as down, so type 25 opens a dialog whose OK button reads RETRY.
        backend.control("aeps down RBL on");
        Nav_activity nav = Aeps.start(Aeps.type(25));
        Dialog down = Aeps.dialog();
        assertEquals("RBL Bank AEPS is temporarily unavailable. Retry with another bank.", Aeps.message(down));
        assertEquals("RETRY", Aeps.text(down.findViewById(R.id.btn_ok), R.id.btn_ok));
        Aeps.ok(down);
        // RETRY finishes this Nav_activity and starts a new one with type 28.
        Aeps.await(nav::isFinishing);
        Intent next = shadowOf(nav).getNextStartedActivity();
        assertEquals(Nav_activity.class.getName(), next.getComponent().getClassName());
        assertEquals(28, next.getIntExtra("type", 0));

        // a failed withdrawal on the transaction screen offers RETRY, which moves to the next bank
        Nav_activity fpay = Aeps.start(Aeps.type(5));
        // The screen is prepared while the second provider still works. It is marked down only
        // afterwards, so the failure hits the withdrawal itself.
        View v = AepsTransactionTest.ready(fpay);
        backend.control("aeps down FPAY on");
        AepsTransactionTest.customer(v, Aeps.KAMLA_AADHAAR, Aeps.KAMLA_MOBILE, R.id.ib_sbi);
        v.findViewById(R.id.tv_500).performClick();
        v.findViewById(R.id.btn_amt_withdrawal).performClick();
        Aeps.answerCapture(fpay, Aeps.pid());
        // dialogAfter(down) only needs a dialog other than the first one. The failed withdrawal
        // again offers RETRY, which leads to type 28.
        Dialog failed = Aeps.dialogAfter(down);
        assertEquals("RETRY", Aeps.text(failed.findViewById(R.id.btn_ok), R.id.btn_ok));
        Aeps.ok(failed);
        Aeps.await(fpay::isFinishing);
        assertEquals(28, shadowOf(fpay).getNextStartedActivity().getIntExtra("type", 0));
    }

    /** The next step dialog of the RBL onboarding, after the given one. */
    private static Dialog next(Dialog previous) {
        Aeps.await(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.dspnr_device) != null);
        return ShadowDialog.getLatestDialog();
    }
}
