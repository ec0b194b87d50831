/*
 * Walks OnboardActivity's stepper, opened from the drawer, through its seven steps, checking each
 * step's refusals and message dialogs. untilPanVerified does the shared first part (OTPs,
 * onboarding type, PAN photo) for both tests. step waits for the stepper position and its visible
 * fragment before the next step's views are touched. tap waits out the screens' one-second
 * debounce before every tap. OnboardActivity carries the onboarding request in a static field, so
 * it is reset before and after each test.
 */
package com.pelmelor.business.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.backend.BackendProcess;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * An agent onboards a new merchant in person through the seven steps, from the home
 * drawer: OTPs to the merchant's mobile and email, onboarding type, PAN card photo read and
 * verified, proof of address, address, shop details, geo-tagged shop photos, penny-drop account
 * check (a malformed IFSC is refused) and passbook, preview, and the fee invoice.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardTest {

    /**
     * Used as the OTP destination and as the key for backend.lastOtp; the messages mask it to
     * XXXXXX0001, its last four digits.
     */
    private static final String MERCHANT = "9811100001";
    /**
     * The second OTP destination; lastOtp is read with this address just as with the mobile
     * number.
     */
    private static final String EMAIL = "suresh.yadav@example.com";

    @Before
    public void setUp() {
        // Screens.setUp must come after Device.allowed, as its own comment requires.
        Device.allowed();
        Screens.setUp();
        // the stepper keeps the request of the last onboarding in a static field
        OnboardActivity.setOnBoardResponseData(null);
    }

    @After
    public void tearDown() {
        // Cleared again so that a later test class does not start with this test's request.
        OnboardActivity.setOnBoardResponseData(null);
        // Lets the next test's application set up its Firebase instances again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void merchantIsOnboardedThroughTheSevenSteps() {
        // Both tests start from the same verified PAN, so step 1's first half lives in
        // untilPanVerified.
        OnboardActivity onboard = untilPanVerified();

        // 1 verification, continued: proof of address, front and back
        ((RadioButton) onboard.findViewById(R.id.rb_manual)).setChecked(true);
        ((RadioButton) onboard.findViewById(R.id.rb_aadhar)).setChecked(true);
        tap(onboard, R.id.btn_front_upload);
        Screens.takePhoto(onboard);
        // The front ImageView only gets a drawable once the stamped photo has reached the screen,
        // so the back upload waits for it.
        Session.await(() -> ((ImageView) onboard.findViewById(R.id.iv_front_image)).getDrawable() != null);
        tap(onboard, R.id.btn_back_upload);
        Screens.takePhoto(onboard);
        Session.await(() -> ((ImageView) onboard.findViewById(R.id.iv_back_image)).getDrawable() != null);
        tap(onboard, R.id.btn_submit_address);
        Screens.acknowledge("Aadhaar of Suresh Yadav uploaded successfully");
        // Step positions are zero-based, so position 1 is the second step, basic info.
        step(onboard, 1);

        // 2 basic info: the applicant's address
        assertEquals("Suresh Yadav", text(onboard, R.id.edt_name).trim());
        ((RadioButton) onboard.findViewById(R.id.rb_male)).setChecked(true);
        type(onboard, R.id.edt_dob, "12-08-1986");
        type(onboard, R.id.edt_add1, "14 Gandhi Nagar");
        type(onboard, R.id.edt_add2, "Near Post Office");
        type(onboard, R.id.edt_city, "New Delhi");
        type(onboard, R.id.edt_pincode, "110001");
        // Entering the pincode fills the district on its own; the submit waits until it reads New
        // Delhi.
        Session.await(() -> "New Delhi".equals(text(onboard, R.id.edt_district)));
        tap(onboard, R.id.btn_submit_basic_details);
        Screens.acknowledge("Address of Suresh saved");
        step(onboard, 2);

        // 3 business details
        type(onboard, R.id.edt_shop_name, "Yadav Kirana Store");
        type(onboard, R.id.edt_shop_number, "21");
        type(onboard, R.id.edt_building_area_name, "Main Bazaar");
        type(onboard, R.id.edt_locality, "Paharganj");
        type(onboard, R.id.edt_landmark, "Near Metro Gate 2");
        type(onboard, R.id.edt_village_city, "New Delhi");
        Spinner category = onboard.findViewById(R.id.spnr_shop_category);
        Session.await(() -> category.getAdapter() != null);
        // Keeps the current category adapter so that a reload can later be detected by identity.
        Object categories = category.getAdapter();
        type(onboard, R.id.edt_pincode, "110001");
        // the pincode fills the district, post offices and state, and the district reloads the categories
        Spinner postOffice = onboard.findViewById(R.id.spnr_shop_postoffice);
        // Both conditions are needed. The post office list appears from the pincode, and a
        // category adapter that is not the saved object shows the district lookup has reloaded the
        // categories.
        Session.await(() -> postOffice.getAdapter() != null && category.getAdapter() != categories);
        assertEquals("New Delhi H.O", postOffice.getSelectedItem());
        assertEquals("New Delhi", text(onboard, R.id.edt_district));
        select(category, 1);
        assertEquals("Retail", category.getSelectedItem());
        Spinner subCategory = onboard.findViewById(R.id.spnr_shop_sub_category);
        // The sub-categories load with a progress dialog up, so selection waits until that dialog
        // is no longer showing.
        Session.await(() -> subCategory.getAdapter() != null && !onboard.progressDialog.isShowing());
        select(subCategory, 1);
        assertEquals("Grocery Stores and Supermarkets", subCategory.getSelectedItem());
        // The GST number carries the applicant's PAN ABKPY4821L in characters 3 to 12, as a GSTIN
        // does.
        type(onboard, R.id.edt_shop_gst_number, "07ABKPY4821L1Z5");
        tap(onboard, R.id.btn_submit_business_details);
        Screens.acknowledge("Details of Yadav Kirana Store saved");
        step(onboard, 3);

        // 4 shop photos
        tap(onboard, R.id.btn_shop_inside_upload);
        Screens.takePhoto(onboard);
        // The sample placeholder is hidden once the inside photo is in place; the outside photo
        // waits for that.
        Session.await(() -> onboard.findViewById(R.id.rel_shop_inside_image_sample).getVisibility() == View.GONE);
        tap(onboard, R.id.btn_shop_outside_upload);
        Screens.takePhoto(onboard);
        Session.await(() -> onboard.findViewById(R.id.rel_shop_outside_image_sample).getVisibility() == View.GONE);
        tap(onboard, R.id.btn_submit_shop_details);
        Screens.acknowledge("Shop photos of Yadav Kirana Store uploaded successfully");
        step(onboard, 4);

        // 5 bank account: the bank picker, a malformed IFSC, the penny drop, the passbook
        tap(onboard, R.id.edt_bank_name);
        // Tapping the bank name field started the bank list for a result; pickFirstBank answers
        // it.
        pickFirstBank(onboard);
        assertEquals("State Bank of India", text(onboard, R.id.edt_bank_name));
        type(onboard, R.id.edt_acc_number, "30098765432");
        type(onboard, R.id.edt_ifsc_code, "SBIN12345");
        tap(onboard, R.id.btn_submit_bank_details);
        // SBIN12345 has nine characters, while an IFSC has eleven (four letters, a zero, six
        // characters), so the submit is refused before any account check.
        Screens.acknowledge("Invalid IFSC SBIN12345");
        // SBIN0001234 has the eleven characters with the zero fifth, so the account check runs.
        type(onboard, R.id.edt_ifsc_code, "SBIN0001234");
        tap(onboard, R.id.btn_submit_bank_details);
        // The account check's result is a dialog. It is the newest shown dialog that contains the
        // account holder field, not just any dialog.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_account_holder_val) != null);
        Dialog account = ShadowDialog.getLatestDialog();
        // The holder name comes in capitals, unlike the PAN name; step 6 shows the same capitals
        // as the verified bank name.
        assertEquals("SURESH YADAV", ((TextView) account.findViewById(R.id.txt_account_holder_val)).getText().toString());
        assertEquals("State Bank of India", ((TextView) account.findViewById(R.id.txt_bank_name_val)).getText().toString());
        account.findViewById(R.id.btn_confirm).performClick();
        Screens.acknowledge("Dear SURESH YADAV");
        tap(onboard, R.id.btn_passbook_upload);
        Screens.takePhoto(onboard);
        // After the passbook photo the step's Next button is still hidden; only the submit that
        // follows moves the stepper on.
        assertEquals(View.GONE, onboard.findViewById(R.id.btn_five_next).getVisibility());
        tap(onboard, R.id.btn_submit_shop_account_details);
        Screens.acknowledge("Bank passbook uploaded successfully");
        step(onboard, 5);

        // 6 preview of what the stand-in holds
        Session.await(() -> "ABKPY4821L".equals(text(onboard, R.id.tv_pan_card_num_val)));
        assertEquals(MERCHANT, text(onboard, R.id.tv_mobile_num_val));
        // Agent comes from the rb_agent choice made in step 1.
        assertEquals("Agent", text(onboard, R.id.tv_onboarding_type_val));
        assertEquals("Yadav Kirana Store", text(onboard, R.id.tv_shop_name_val));
        assertEquals("30098765432", text(onboard, R.id.tv_bank_acc_number_val));
        assertEquals("SURESH YADAV", text(onboard, R.id.tv_bank_verified_name_val));
        tap(onboard, R.id.btn_confirm_details);
        step(onboard, 6);

        // 7 the fee: agent with AEPS, 18% GST, payment link to the merchant
        Session.await(() -> onboard.findViewById(R.id.ll_service).getVisibility() == View.VISIBLE);
        // Ticking AEPS is part of the fee that the invoice checks.
        onboard.findViewById(R.id.cb_aeps).performClick();
        tap(onboard, R.id.btn_pay_now);
        String invoice = Screens.acknowledge("submitted");
        // 1414.82 is 1199.00 plus 18% GST of 215.82. The regex leaves the request number's last
        // two digits open and expects the mobile masked to its last four digits.
        assertTrue(invoice, invoice.matches("Request OB2400\\d\\d submitted\\. A payment link for Rs 1414\\.82 has been sent to XXXXXX0001\\."));
    }

    /** A proof of address that is one image (front and back on one page) is uploaded without a back image. */
    @Test
    public void singleImageProofOfAddressIsUploaded() {
        OnboardActivity onboard = untilPanVerified();
        ((RadioButton) onboard.findViewById(R.id.rb_manual)).setChecked(true);
        ((RadioButton) onboard.findViewById(R.id.rb_aadhar)).setChecked(true);
        // Choosing a single image hides the back upload, so only the front photo is taken.
        tap(onboard, R.id.rb_single_img);
        assertEquals(View.GONE, onboard.findViewById(R.id.btn_back_upload).getVisibility());
        tap(onboard, R.id.btn_front_upload);
        Screens.takePhoto(onboard);
        Session.await(() -> ((ImageView) onboard.findViewById(R.id.iv_front_image)).getDrawable() != null);
        tap(onboard, R.id.btn_submit_address);
        Screens.acknowledge("Aadhaar of Suresh Yadav uploaded successfully");
        // One front image is enough for the submit to reach basic info.
        step(onboard, 1);
    }

    /** Step 1 from the drawer up to the verified PAN: OTPs (a short number and a wrong OTP refused), type, PAN card photo. */
    private static OnboardActivity untilPanVerified() {
        // fromDrawer returns the drawer's intent instead of starting it, so the test checks the
        // target class and builds the activity itself.
        Intent intent = Screens.fromDrawer(R.id.nav_onboard);
        assertEquals(OnboardActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist before
        // any tap.
        OnboardActivity onboard = Robolectric.buildActivity(OnboardActivity.class, intent).setup().get();
        Session.await(() -> true);
        // The backend lets the test read the OTPs it issued for each destination.
        BackendProcess backend = Session.backend();

        // 1 verification: OTPs, type, PAN
        ((RadioButton) onboard.findViewById(R.id.rb_inperson)).setChecked(true);
        type(onboard, R.id.edt_mobile_no, "98111");
        type(onboard, R.id.edt_email, EMAIL);
        tap(onboard, R.id.btn_mobile_email_send_otp);
        // A five-digit number is refused with the valid_mobile error on the field itself, before
        // any OTP is sent.
        assertEquals(onboard.getString(R.string.valid_mobile), String.valueOf(((EditText) onboard.findViewById(R.id.edt_mobile_no)).getError()));
        type(onboard, R.id.edt_mobile_no, MERCHANT);
        tap(onboard, R.id.btn_mobile_email_send_otp);
        Screens.acknowledge("OTP sent to mobile XXXXXX0001 and email " + EMAIL);
        // Whatever OTP was issued, the typed one differs from it. If it is 000000, 111111 is
        // typed; otherwise 000000 is typed. The verify therefore always fails.
        type(onboard, R.id.edt_mobile_otp, "000000".equals(backend.lastOtp(MERCHANT)) ? "111111" : "000000");
        tap(onboard, R.id.btn_verify_mobile_otp);
        Screens.acknowledge("Invalid OTP");
        type(onboard, R.id.edt_mobile_otp, backend.lastOtp(MERCHANT));
        tap(onboard, R.id.btn_verify_mobile_otp);
        Screens.acknowledge("Mobile number " + MERCHANT + " verified");
        type(onboard, R.id.edt_email_otp, backend.lastOtp(EMAIL));
        tap(onboard, R.id.btn_verify_email_otp);
        Screens.acknowledge("Email ID " + EMAIL + " verified");
        // The basic info section appears only after both the mobile and the email OTP are
        // verified.
        assertEquals(View.VISIBLE, onboard.findViewById(R.id.ll_basic_info).getVisibility());

        ((RadioButton) onboard.findViewById(R.id.rb_agent)).setChecked(true);
        ((RadioButton) onboard.findViewById(R.id.rb_sole_prop_individual)).setChecked(true);
        // The first distributor number known to Session is given as the agent's distributor.
        type(onboard, R.id.edt_dist_mobile_no, Session.DISTRIBUTOR[0]);
        tap(onboard, R.id.btn_submit_basic_details);
        Screens.acknowledge("details updated successfully");

        tap(onboard, R.id.btn_pancard_upload);
        Screens.takePhoto(onboard);
        // The PAN photo raises a question with the PAN read from the card. confirm answers yes and
        // returns its text.
        assertEquals("PAN ABKPY4821L read from the card. Is this the PAN of the applicant?", Screens.confirm());
        Screens.acknowledge("PAN verified: Suresh Yadav");
        // The verified name shown on screen is the one the later steps prefill.
        assertEquals("Suresh Yadav", text(onboard, R.id.tv_verified_name_val));
        return onboard;
    }

    /** Waits for the stepper to show the step (and the step's view to exist). */
    private static void step(OnboardActivity onboard, int position) {
        // The position alone is not enough. A visible fragment with its view built must also carry
        // CURRENT_STEP_POSITION_KEY equal to that position before the step's views are used.
        Session.await(() -> onboard.mStepperLayout.getCurrentStepPosition() == position
                && onboard.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f.isVisible() && f.getView() != null && f.getArguments() != null
                        && f.getArguments().getInt("CURRENT_STEP_POSITION_KEY") == position));
        // Lets the debounce and any delayed work of the new step pass before the next tap.
        Screens.later();
    }

    /** Picks the first bank of the app's bank list, which answers the screen that opened it. */
    private static void pickFirstBank(OnboardActivity onboard) {
        // Takes the pending start-for-result that the bank name tap queued on the onboarding
        // screen.
        ShadowActivity.IntentForResult open = shadowOf(onboard).getNextStartedActivityForResult();
        assertEquals(FetchBankList.class.getName(), open.intent.getComponent().getClassName());
        FetchBankList banks = Robolectric.buildActivity(FetchBankList.class, open.intent).setup().get();
        RecyclerView list = banks.findViewById(R.id.rec);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Tapping the row sets the bank list's result and finishes it. The assertion that follows
        // checks the finish.
        Device.tapShown(Screens.row(list, 0).findViewById(R.id.lnr_bank));
        assertTrue(banks.isFinishing());
        // The test hands the bank list's result intent to the onboarding screen itself, as
        // RESULT_OK for the intent that opened it.
        shadowOf(onboard).receiveResult(open.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        Session.await(() -> true);
    }

    /**
     * Picks an item of a drop-down as a user's tap would: the spinner lays out the item and then
     * tells its listener, with the item's view (Robolectric's default spinner shadow passes none).
     */
    private static void select(Spinner spinner, int position) {
        // Switches Robolectric to real spinner selection so that the listener gets the item's
        // view. The finally block clears it even when the wait fails, so other spinners keep the
        // default.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            spinner.setSelection(position);
            // passUntil lets up to 120 half-second steps pass until the position is selected and
            // its view exists.
            Screens.passUntil(() -> spinner.getSelectedItemPosition() == position && spinner.getSelectedView() != null);
        } finally {
            System.clearProperty("robolectric.useRealSpinnerSelection");
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap on a button of the screen; the screens ignore taps within a second of the last one. */
    private static void tap(Activity a, int id) {
        // Waits first, because the screens ignore a tap within a second of the last one.
        Screens.later();
        Device.tapShown(a.findViewById(id));
    }
}
