/*
 * Drives the PayPoint PPI wallet flows under Robolectric, each test starting from a freshly
 * signed-in home screen. The first two tests share toAadhaarEkyc, which registers an unknown
 * mobile and confirms it with its first SMS code. That leaves the Aadhaar eKYC step showing. The
 * first test finishes eKYC by OTP and then PAN KYC, and checks the new wallet's limits. The second
 * test refuses a biometric capture. The third test logs in a customer whose KYC is complete, adds
 * a beneficiary the bank verifies, and sends a transfer. The SMS code index each step reads
 * depends on how many codes that number was sent before it.
 */
package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.fragments.DmtDashBoard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A PayPoint PPI wallet customer: registration, Aadhaar OTP eKYC, PAN KYC and the wallet; and
 * the PPI side of beneficiaries and transfers: a verified beneficiary and a transfer from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class PpiWalletTest {

    /**
     * It is used with code index 0 for the mobile confirmation and index 1 for the Aadhaar OTP.
     */
    private static final String CUSTOMER = "9800000021";
    /** The stand-in's PayPoint customer whose KYC is complete (Meena Kumari). */
    private static final String KYC_DONE = "9812345672";

    /**
     * Each test gets its own home screen from setUp.
     */
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        // Signs the agent in again for every test.
        home = Dmt.home();
    }

    @After
    public void tearDown() {
        // Clears FirebaseApp instances so the next test can set Firebase up again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void newCustomerCompletesKycAndGetsTheWalletLimit() {
        SenderActivity s = toAadhaarEkyc(CUSTOMER);
        ((EditText) s.findViewById(R.id.edt_aadhar_ppi)).setText(Dmt.AADHAAR);
        // Asks for the Aadhaar OTP, which arrives as this number's second SMS code.
        s.findViewById(R.id.btn_submit_aadhar_send_otp).performClick();
        Dmt.awaitAlert("OTP sent");
        Dmt.ok();
        // The OTP submit button shows only after the OTP has been sent.
        assertEquals(View.VISIBLE, s.findViewById(R.id.btn_submit_aadhar_otp).getVisibility());

        // the screen's own check: six digits
        EditText aadhaarOtp = s.findViewById(R.id.edt_aadhar_otp_ppi);
        aadhaarOtp.setText("12345");
        Device.later();
        s.findViewById(R.id.btn_submit_aadhar_otp).performClick();
        // The five-digit OTP gets a toast, not an alert.
        assertEquals("Please enter valid OTP", ShadowToast.getTextOfLatestToast());
        // Index 1, because index 0 confirmed the mobile inside toAadhaarEkyc.
        aadhaarOtp.setText(Dmt.code(CUSTOMER, 1));
        Device.later();
        s.findViewById(R.id.btn_submit_aadhar_otp).performClick();

        // then PAN, and the wallet is open
        Session.await(() -> s.findViewById(R.id.lnr_pancard_info_ppi).getVisibility() == View.VISIBLE);
        ((EditText) s.findViewById(R.id.edt_pancard_ppi)).setText("ABCPS1234K");
        Device.later();
        s.findViewById(R.id.btn_submit_pancard).performClick();
        // Waits for the limit text as well as the dashboard fragment, so the header checks read
        // filled values.
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof DmtDashBoard
                && "₹ 25,000".equals(Dmt.text(s, R.id.txt_total_limit)));
        assertEquals("Pooja Sharma", Dmt.header(s, R.id.txt_name));
        assertEquals("₹ 25,000", Dmt.header(s, R.id.txt_bcs));
        // A new wallet has used none of its Rs 25,000.
        assertEquals("₹ 0", Dmt.text(s, R.id.txt_used_limit));
        // The KYC alert is still showing when the dashboard appears, so no wait is needed.
        assertEquals("KYC Completed Successfully", Dmt.alert());
        // A new customer has no beneficiaries yet.
        Session.await(() -> s.findViewById(R.id.lnr_nobeni).getVisibility() == View.VISIBLE);
    }

    /**
     * Biometric eKYC the bank refuses (an Aadhaar number that passes the screen's own check but
     * not the bank's): the message is shown and the device chosen before is chosen again.
     */
    @Test
    public void refusedBiometricEkycKeepsTheChosenDevice() {
        // A second new mobile, so this test's codes start from index 0 too.
        SenderActivity s = toAadhaarEkyc("9800000022");
        s.findViewById(R.id.rb_bio).performClick();
        // The consent-language spinner is filled only after switching to biometric, so the test
        // waits for a selection.
        Session.await(() -> ((Spinner) s.findViewById(R.id.spnr_consent_language)).getSelectedItem() != null);
        ((EditText) s.findViewById(R.id.edt_aadhar)).setText("134123412342");
        s.findViewById(R.id.rdbtn_mantra).performClick();
        s.findViewById(R.id.check_accept).performClick();
        // Registering with the Mantra device and consent given starts a capture request to the RD
        // service app.
        s.findViewById(R.id.btn_register).performClick();
        // Answers that request with the PID block under PID_DATA, the fingerprint extra.
        Dmt.answerCapture(s, "PID_DATA");
        Dmt.awaitAlert("Invalid Aadhaar number");
        // After the bank's refusal, both the device choice and the button's label are as they were
        // before.
        assertTrue(((RadioButton) s.findViewById(R.id.rdbtn_mantra)).isChecked());
        assertEquals(s.getString(R.string.bio_authentication), Dmt.text(s, R.id.btn_register));
    }

    /** A new customer's lookup, registration and mobile OTP; Aadhaar eKYC by OTP is pending next. */
    private SenderActivity toAadhaarEkyc(String mobile) {
        // The PPI tile opens the same SenderActivity as the other DMT flows.
        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_dmt_ppi));
        ((EditText) s.findViewById(R.id.edt_mob)).setText(mobile);
        // An unknown mobile makes the registration form show.
        Session.await(() -> s.findViewById(R.id.lnr_info).getVisibility() == View.VISIBLE);

        ((EditText) s.findViewById(R.id.edt_name)).setText("Pooja Sharma");
        ((EditText) s.findViewById(R.id.edt_pinc)).setText("110085");
        s.findViewById(R.id.btn_register).performClick();

        // the customer confirms the mobile with the OTP
        Session.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp_ppi) != null);
        // The wait above checks for the OTP field, so the latest dialog is the confirmation and
        // not some other alert.
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.edt_otp_ppi)).setText(Dmt.code(mobile, 0));
        confirm.findViewById(R.id.btn_submit).performClick();
        // Ends with the Aadhaar step showing, ready for either eKYC method.
        Session.await(() -> s.findViewById(R.id.lnr_aadhar_info_ppi).getVisibility() == View.VISIBLE);
        return s;
    }

    @Test
    public void walletCustomerAddsAVerifiedBeneficiaryAndSendsMoney() {
        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_dmt_ppi));
        ((EditText) s.findViewById(R.id.edt_mob)).setText(KYC_DONE);
        // Even a customer whose KYC is done must enter a login OTP (index 0) before the dashboard
        // opens.
        Session.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp_ppi) != null);
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.edt_otp_ppi)).setText(Dmt.code(KYC_DONE, 0));
        login.findViewById(R.id.btn_submit).performClick();
        // This customer starts with no beneficiaries.
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof DmtDashBoard
                && s.findViewById(R.id.lnr_nobeni).getVisibility() == View.VISIBLE);
        assertEquals("Meena Kumari", Dmt.header(s, R.id.txt_name));

        // a beneficiary the bank verifies, confirmed by the customer's OTP
        View sheet = Dmt.addBeneficiarySheet(s);
        ((EditText) sheet.findViewById(R.id.edt_bnkname)).setText("State Bank of India");
        ((EditText) sheet.findViewById(R.id.edt_ifsc)).setText("SBIN0001234");
        // Typing the IFSC looks up the branch, and its name shows in txt_ifsc_name.
        Session.await(() -> Dmt.text(sheet, R.id.txt_ifsc_name).contains("Connaught Place"));
        ((EditText) sheet.findViewById(R.id.edt_accno)).setText("30012345678");
        ((EditText) sheet.findViewById(R.id.edt_mob)).setText("9810000001");
        sheet.findViewById(R.id.btn_verify).performClick();
        // Verification reports the account holder's name in an alert.
        Dmt.awaitAlert("RAMESH KUMAR");
        Dmt.ok();
        // Requires a showing dialog as well, so a dismissed dialog with the same OTP field cannot
        // satisfy the wait.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.edt_otp_ppi) != null);
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.edt_otp_ppi)).setText(Dmt.code(KYC_DONE, 1));
        confirm.findViewById(R.id.btn_submit).performClick();
        Dmt.awaitAlert("Beneficiary RAMESH KUMAR added");
        Dmt.ok();
        // The dashboard list now holds only the new beneficiary.
        Session.await(() -> Dmt.beneficiaries(s).getAdapter() != null && Dmt.beneficiaries(s).getAdapter().getItemCount() == 1);

        // a transfer from the wallet, with the customer's OTP
        View row = Dmt.row(Dmt.beneficiaries(s), 0);
        ((EditText) row.findViewById(R.id.edt_payout_amt)).setText("1000");
        // The amount is typed in the row itself, and that row's pay button opens the pay fragment.
        Device.tapShown(row.findViewById(R.id.btn_pay));
        Device.idle();
        // The pay fragment is found by its tag, not by a container id.
        View pay = s.getSupportFragmentManager().findFragmentByTag("Pay_DmtFraag").requireView();
        Session.await(() -> Dmt.wallet(pay) != null);
        // The first press sends the OTP and relabels the same button to verify_otp_pay.
        pay.findViewById(R.id.dbtn_pay).performClick();
        Dmt.awaitAlert("OTP sent");
        Dmt.ok();
        assertEquals(s.getString(R.string.verify_otp_pay), Dmt.text(pay, R.id.dbtn_pay));
        ((EditText) pay.findViewById(R.id.edt_otp_frag)).setText(Dmt.code(KYC_DONE, 2));
        pay.findViewById(R.id.dbtn_pay).performClick();
        // Waits for the bill fragment to exist and to have its view created, because requireView
        // would throw before that.
        Session.await(() -> s.getSupportFragmentManager().findFragmentByTag("TransactionBill") != null
                && s.getSupportFragmentManager().findFragmentByTag("TransactionBill").getView() != null);
        View bill = s.getSupportFragmentManager().findFragmentByTag("TransactionBill").requireView();
        assertEquals("Transaction Successful", Dmt.text(bill, R.id.txt_toolStatus));
        assertEquals("₹ 1000", Dmt.text(bill, R.id.txt_mount));
        assertEquals("RAMESH KUMAR", Dmt.text(bill, R.id.txt_beni));
        assertEquals(KYC_DONE, Dmt.text(bill, R.id.txt_mob));
    }
}
