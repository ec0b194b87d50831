/*
 * Exercises the Indo-Nepal remittance screens under Robolectric against the backend from Session,
 * whose OTPs and sent-code counts the tests read through lastOtp and codeCount. Most tests begin
 * with openAndActivate, which taps the home tile and pays the activation fee, and then search for
 * a mobile. A valid unknown mobile opens the registration form, while CUSTOMER leads to the
 * dashboard that dashboard() picks out of the started intents. customerDashboard builds on these
 * and waits for the seeded customer's two recipients, and showCspForm places the CSP form fragment
 * in a bare Nav_activity. Asynchronous replies are awaited with Session.await or
 * CashUi.awaitLater, and each dialog is dismissed with CashUi.ok before the next step.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;
import com.pelmelor.business.backend.BackendProcess;
import com.pelmelor.business.fragments.IndoNepalCreateCSPFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer check, registration, biometric eKYC and onboarding (after the agent's activation
 * fee), send money to Nepal by cash payout, refund of a returned transfer.
 */
@RunWith(RobolectricTestRunner.class)
public class IndoNepalTest {

    /** Registered and onboarded by the stand-in's seed, with a returned transfer awaiting refund. */
    private static final String CUSTOMER = "9812345678";

    /**
     * Set once per test; the tests query it for OTPs and code counts and switch it into
     * maintenance to make requests fail.
     */
    private BackendProcess backend;
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        Device.allowed();
        // Taken before the home screen is built, so every test holds the same backend object for
        // its whole run.
        backend = Session.backend();
        home = CashUi.home(Session.AGENT);
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** Opens Indo-Nepal from the home tile and pays the one-time activation fee from the Main Wallet. */
    private Nav_activity openAndActivate() {
        Device.tapTile(home.findViewById(R.id.rel_indo_nepal));
        // The Nav_activity is taken right after the tap and before the fee dialog; it is the
        // customer-check screen the helper returns.
        Nav_activity nav = CashUi.nextNav(home);
        Dialog fee = CashUi.walletDialog("Main Wallet - \u20b9 25,000");
        Device.tapShown(fee.findViewById(R.id.btn_on));
        // The fee confirmation must be accepted with ok before the activation toast can appear;
        // the toast is matched only on its opening words.
        Session.await(() -> CashUi.dialogSays("Rs. 100/- (Non refundable) will be deducted from Main Wallet"));
        CashUi.ok();
        Session.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Indo-Nepal remittance activated"));
        return nav;
    }

    /**
     * Types into edt_mob inside frame_sender and submits without waiting, so callers await
     * whatever the search leads to.
     */
    private static void search(Nav_activity nav, String mobile) {
        CashUi.text(nav.findViewById(R.id.frame_sender), R.id.edt_mob, mobile);
        Device.tapShown(nav.findViewById(R.id.btn_submit));
    }

    /** The dashboard (Nav_activity type 47) the customer check opens for a customer ready to send. */
    private Nav_activity dashboard(Nav_activity check) {
        // A one-element array carries the found intent out of the lambda; the queue is drained
        // each poll and the last intent whose type extra is 47 is kept.
        Intent[] next = new Intent[1];
        Session.await(() -> {
            for (Intent i; (i = shadowOf(check).getNextStartedActivity()) != null; ) {
                if (i.getIntExtra("type", 0) == 47) next[0] = i;
            }
            return next[0] != null;
        });
        // The check screen must be finishing once the dashboard is started; Robolectric does not
        // launch the new activity, so CashUi.nav builds it from the intent.
        assertTrue(check.isFinishing());
        return CashUi.nav(next[0]);
    }

    /** The seeded customer's dashboard, once its two recipients are listed. */
    private Nav_activity customerDashboard() {
        Nav_activity check = openAndActivate();
        search(check, CUSTOMER);
        Nav_activity nav = dashboard(check);
        RecyclerView recipients = nav.findViewById(R.id.frame_sender).findViewById(R.id.rec_indo_beni);
        // The recipient list loads after the dashboard shows, so the wait ends only once the
        // adapter exists with exactly two rows.
        Session.await(() -> recipients.getAdapter() != null && recipients.getAdapter().getItemCount() == 2);
        return nav;
    }

    @Test
    public void newCustomerIsRegisteredVerifiedByBiometricsAndOnboarded() {
        Nav_activity nav = openAndActivate();
        View screen = nav.findViewById(R.id.frame_sender);
        // A five-digit mobile raises a dialog with the valid_mobile text, which must be dismissed
        // before the next search.
        search(nav, "98000");
        Session.await(() -> CashUi.dialogSays(nav.getString(R.string.valid_mobile)));
        CashUi.ok();

        String mobile = "9800011122";
        search(nav, mobile);
        // An unknown ten-digit mobile opens the registration form, and the searched mobile is
        // copied into edt_reg_mob.
        Session.await(() -> screen.findViewById(R.id.edt_reg_name) != null && screen.findViewById(R.id.edt_reg_name).isShown());
        assertEquals(mobile, CashUi.text(screen, R.id.edt_reg_mob));
        fillRegistration(screen);
        CashUi.text(screen, R.id.edt_company, "Shree Cement Works");

        // the Aadhaar number must pass its check digit
        CashUi.text(screen, R.id.edt_doc_id, "456789012340");
        // The first document ID is refused with an error on t_doc_id; the second, which differs
        // only in its last digit, passes and moves on to confirming the mobile.
        Device.tapShown(screen.findViewById(R.id.btn_sendOtp));
        assertEquals("Invalid Document ID", String.valueOf(((TextInputLayout) screen.findViewById(R.id.t_doc_id)).getError()));
        CashUi.text(screen, R.id.edt_doc_id, "456789012341");
        Device.tapShown(screen.findViewById(R.id.btn_sendOtp));
        // the sheet asks to confirm the mobile the OTP goes to
        assertEquals("Confirm Mobile Number", CashUi.text(screen, R.id.txt_status));
        // At this stage btn_ekyc carries the bc_confirm label; tapping it reveals the OTP field
        // and relabels btn_sendOtp as submit.
        TextView confirm = screen.findViewById(R.id.btn_ekyc);
        assertEquals(nav.getString(R.string.bc_confirm), confirm.getText().toString());
        Device.tapShown(confirm);
        Session.await(() -> screen.findViewById(R.id.t_otp).getVisibility() == View.VISIBLE);
        assertEquals(nav.getString(R.string.submit), CashUi.text(screen, R.id.btn_sendOtp));
        // The OTP is read from the backend for this mobile, so the test never depends on a fixed
        // code.
        CashUi.text(screen, R.id.edt_otp, backend.lastOtp(mobile));
        Device.tapShown(screen.findViewById(R.id.btn_sendOtp));

        // registered, the customer's biometric eKYC is next
        Session.await(() -> screen.findViewById(R.id.chck_ekyc) != null && screen.findViewById(R.id.chck_ekyc).isShown());
        ((RadioGroup) screen.findViewById(R.id.rdGrpAction)).check(R.id.rdbtn_mantra);
        ((CheckBox) screen.findViewById(R.id.chck_ekyc)).setChecked(true);
        // the panel's own eKYC button, after the consent tick and the devices
        TextView ekyc = ((View) screen.findViewById(R.id.chck_ekyc).getParent()).findViewById(R.id.btn_ekyc);
        // The confirm button has the same id btn_ekyc, so the eKYC button is looked up through the
        // consent box's parent, and its ekyc label shows the right view was found. The device
        // option and the consent tick are set directly rather than tapped.
        assertEquals(nav.getString(R.string.ekyc), ekyc.getText().toString());
        Device.tapShown(ekyc);
        Intent capture = null;
        // Drains the start-for-result queue and keeps the last intent whose action has the RD
        // service prefix; its exact capture action and package must match the device option
        // checked above.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(nav).getNextStartedActivityForResult()) != null; ) {
            if (i.intent.getAction() != null && i.intent.getAction().startsWith("in.gov.uidai.rdservice")) capture = i.intent;
        }
        assertNotNull("eKYC asked no RD service for a capture", capture);
        assertEquals("in.gov.uidai.rdservice.fp.CAPTURE", capture.getAction());
        assertEquals("com.mantra.rdservice", capture.getPackage());
        // Answers that capture with RESULT_OK and the fixed PID_DATA from pid(), as if a
        // fingerprint had been taken.
        shadowOf(nav).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid()));

        // then the onboarding details
        Session.await(() -> screen.findViewById(R.id.btn_onboard) != null && screen.findViewById(R.id.btn_onboard).isShown());
        Device.tapShown(screen.findViewById(R.id.btn_onboard));
        // Onboarding without a customer type puts an error on t_type. The three dropdowns are then
        // set with setText(..., false) so no filter popup opens, and the second tap goes through.
        assertEquals("Please Select Customer Type", String.valueOf(((TextInputLayout) screen.findViewById(R.id.t_type)).getError()));
        ((AutoCompleteTextView) screen.findViewById(R.id.auto_type)).setText("Salaried", false);
        ((AutoCompleteTextView) screen.findViewById(R.id.auto_income_type)).setText("Private Sector", false);
        ((AutoCompleteTextView) screen.findViewById(R.id.auto_annual_income)).setText("Rs. 2.00 Lakhs to Rs. 5.00 Lakhs", false);
        Device.tapShown(screen.findViewById(R.id.btn_onboard));

        // Onboarding ends in the same type-47 dashboard as a search for a ready customer, headed
        // by the newly registered name.
        Nav_activity send = dashboard(nav);
        assertEquals("Bishnu Prasad Sharma", CashUi.text(send.findViewById(R.id.frame_sender), R.id.txtCustomerName));
    }

    @Test
    public void registrationMarksTheCompanyFieldAndSendsTheOtpToTheEditedMobile() {
        Nav_activity nav = openAndActivate();
        View screen = nav.findViewById(R.id.frame_sender);
        search(nav, "9800011133");
        Session.await(() -> screen.findViewById(R.id.edt_reg_name) != null && screen.findViewById(R.id.edt_reg_name).isShown());
        fillRegistration(screen);
        CashUi.text(screen, R.id.edt_doc_id, "456789012341");
        // the agent corrects the customer's mobile on the form
        String mobile = "9800011144";
        // The search used a different mobile, so only this edited value can account for the code
        // counted at the end.
        CashUi.text(screen, R.id.edt_reg_mob, mobile);

        // Two letters are refused with an error on txt_companyname; after a valid name the error
        // is cleared to null.
        CashUi.text(screen, R.id.edt_company, "AB");
        Device.tapShown(screen.findViewById(R.id.btn_sendOtp));
        assertEquals("Invalid Company Name", String.valueOf(((TextInputLayout) screen.findViewById(R.id.txt_companyname)).getError()));
        CashUi.text(screen, R.id.edt_company, "Shree Cement Works");
        Device.tapShown(screen.findViewById(R.id.btn_sendOtp));
        assertEquals(null, ((TextInputLayout) screen.findViewById(R.id.txt_companyname)).getError());
        // The first choice in rdbGrp shows the edited mobile with a leading space, exactly as the
        // assertion spells it.
        assertEquals(" " + mobile, ((RadioButton) ((RadioGroup) screen.findViewById(R.id.rdbGrp)).getChildAt(0)).getText().toString());
        Device.tapShown(screen.findViewById(R.id.btn_ekyc));
        Session.await(() -> screen.findViewById(R.id.t_otp).getVisibility() == View.VISIBLE);
        // Exactly one code sent to the edited mobile shows that the OTP followed the form's value
        // and not the searched one.
        assertEquals(1, backend.codeCount(mobile));
    }

    @Test
    public void payoutAmountThatIsNoNumberIsRefusedOnTheForm() {
        Nav_activity nav = customerDashboard();
        View screen = nav.findViewById(R.id.frame_sender);
        RecyclerView recipients = screen.findViewById(R.id.rec_indo_beni);
        // The first recipient row, whose button reads cash_payout, is the seeded recipient who can
        // be paid in cash.
        View cash = CashUi.list(recipients).getChildAt(0);
        assertEquals(nav.getString(R.string.cash_payout), CashUi.text(cash, R.id.btn_transaction));
        Device.tapShown(cash.findViewById(R.id.btn_transaction));
        // A lone "." holds no number, so the amount field shows its not-positive error, compared
        // letter for letter with the app's text.
        CashUi.text(screen, R.id.edt_amt, ".");
        assertEquals("Amount cannot be  less than or equal to zero", String.valueOf(((TextInputLayout) screen.findViewById(R.id.t_amt)).getError()));
    }

    /** The agent's Indo-Nepal CSP form, shown in a Nav_activity. */
    private Nav_activity showCspForm(IndoNepalCreateCSPFragment form) {
        // The bare Nav_activity gets type 1, and commitNow places the form synchronously, so its
        // views exist when the helper returns.
        Nav_activity nav = CashUi.nav(new Intent(home, Nav_activity.class).putExtra("type", 1));
        nav.getSupportFragmentManager().beginTransaction().replace(R.id.frame_sender, form).commitNow();
        return nav;
    }

    @Test
    public void cspFormClosedBeforeItsStatesArriveLeavesTheAppRunning() {
        IndoNepalCreateCSPFragment form = new IndoNepalCreateCSPFragment();
        Nav_activity nav = showCspForm(form);
        // closed at once: the state list arrives on the main looper after the form has gone
        nav.getSupportFragmentManager().beginTransaction().remove(form).commitNow();
        // The state reply is recognised by its log line under the tag gologii, which begins with
        // the getDistinctStateName request's int value and ": {"; the test ends once that reply
        // has come in after the form was removed.
        String statesReply = ApiCollection.IndoNepal.getDistinctStateName.getIntValue() + ": {";
        Session.await(() -> ShadowLog.getLogsForTag("gologii").stream().anyMatch(l -> l.msg.startsWith(statesReply)));
    }

    @Test
    public void eachStateOfTheCspFormFillsItsOwnDistricts() {
        Nav_activity nav = showCspForm(new IndoNepalCreateCSPFragment());
        View form = nav.findViewById(R.id.frame_sender);
        Spinner localState = form.findViewById(R.id.spnr_state), localDistrict = form.findViewById(R.id.spnr_district);
        Spinner shopState = form.findViewById(R.id.spnr_shop_state), shopDistrict = form.findViewById(R.id.spnr_shop_district);
        // CashUi.layout runs on every poll before the counts are read; the wait ends once both
        // district spinners hold items.
        CashUi.awaitLater(() -> {
            CashUi.layout(form.getRootView());
            return localDistrict.getCount() > 0 && shopDistrict.getCount() > 0;
        });
        // the local state's districts fail to load, then the shop state is changed to Maharashtra
        backend.maintenance(true);
        localState.setSelection(2);
        CashUi.awaitLater(() -> {
            CashUi.layout(form.getRootView());
            return !CashUi.dialogText().isEmpty();
        });
        CashUi.ok();
        backend.maintenance(false);
        // Position 3 of the shop state yields Mumbai. The wait accepts Mumbai in either spinner,
        // so if the wrong spinner is filled the assertions fail instead of the wait timing out.
        shopState.setSelection(3);
        CashUi.awaitLater(() -> {
            CashUi.layout(form.getRootView());
            return "Mumbai".equals(localDistrict.getItemAtPosition(0)) || "Mumbai".equals(shopDistrict.getItemAtPosition(0));
        });
        assertEquals("Mumbai", shopDistrict.getItemAtPosition(0));
        // The failed request for the local state leaves its district list as it was, still
        // starting with Central Delhi.
        assertEquals("Central Delhi", localDistrict.getItemAtPosition(0));
    }

    @Test
    public void cspFormAsksForItsPlacesAndASixDigitShopPincodeInsteadOfClosing() {
        Nav_activity nav = showCspForm(new IndoNepalCreateCSPFragment());
        View form = nav.findViewById(R.id.frame_sender);
        // what the agent's account does not fill (the date of birth as its picker writes it)
        String[][] typed = {{"edt_company_name", "Thapa Traders"}, {"edt_telephone_no", "01123456789"}, {"edt_alternate_no", "9811122233"},
                {"edt_dob", "05/03/1985"}, {"edt_shop_pincode", "110001"}, {"edt_father_spouse_name", "Ram Kumar"},
                {"edt_alternate_occupation_desc", "Shopkeeper"}, {"edt_operating_hours_from", "09:00 AM"}, {"edt_operating_hours_to", "07:00 PM"},
                {"edt_provider", "Airtel"}, {"edt_expected_annual_income", "300000"}, {"edt_expected_annual_turnover", "1200000"}};
        // Each field is found by its id name through getIdentifier; these are the fields the form
        // leaves empty.
        for (String[] t : typed) Device.type(form.findViewById(nav.getResources().getIdentifier(t[0], "id", nav.getPackageName())), t[1]);
        // sent before the state list has arrived
        Device.tapShown(form.findViewById(R.id.btn_send_otp));
        // Sending before the state list arrives must raise this dialog and leave the form open;
        // the dialog text is used as the failure message.
        assertTrue(CashUi.dialogText(), CashUi.dialogSays("Please select state and district"));
        CashUi.ok();
        Spinner localDistrict = form.findViewById(R.id.spnr_district), shopDistrict = form.findViewById(R.id.spnr_shop_district);
        CashUi.awaitLater(() -> {
            CashUi.layout(form.getRootView());
            return localDistrict.getCount() > 0 && shopDistrict.getCount() > 0;
        });
        // the letter O typed for a zero
        Device.type(form.findViewById(R.id.edt_shop_pincode), "11OO01");
        // "11OO01" has six characters but two are letters, so the pincode check fails and the
        // error lands on til_shop_pincode.
        Device.tapShown(form.findViewById(R.id.btn_send_otp));
        assertEquals("Please enter Valid Shop Pincode", String.valueOf(((TextInputLayout) form.findViewById(R.id.til_shop_pincode)).getError()));
    }

    /** The new customer's registration form, all but company, document and mobile. */
    private static void fillRegistration(View screen) {
        AutoCompleteTextView state = screen.findViewById(R.id.spnr_state);
        // Calls the state dropdown's item listener directly with position 1 and id 1 and null
        // views, which starts the district load; the text is set afterwards without filtering.
        state.getOnItemClickListener().onItemClick(null, null, 1, 1);
        state.setText("Uttar Pradesh", false);
        AutoCompleteTextView district = screen.findViewById(R.id.autoCompleteDistrict);
        // The district list is filled by a reply, so the wait ends once the adapter holds four
        // entries.
        Session.await(() -> district.getAdapter() != null && district.getAdapter().getCount() == 4);
        district.setText("Maharajganj", false);
        CashUi.text(screen, R.id.edt_reg_name, "Bishnu Prasad Sharma");
        CashUi.text(screen, R.id.edt_reg_address, "Ward 3, Nautanwa Road");
        CashUi.text(screen, R.id.edt_reg_city, "Maharajganj");
        CashUi.text(screen, R.id.edt_reg_pincode, "273303");
        ((RadioButton) screen.findViewById(R.id.rdbtn_male)).setChecked(true);
        ((RadioButton) screen.findViewById(R.id.rdbtn_salary)).setChecked(true);
    }

    /** A successful fingerprint capture as an RD service returns it. */
    private static String pid() {
        // Returned as the PID_DATA extra of the capture result; the test passes this fixed string
        // unchanged.
        return "<?xml version=\"1.0\"?><PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"2\""
                + " nmPoints=\"38\" qScore=\"72\"/><DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.WIN.001\" rdsVer=\"1.0.8\""
                + " mi=\"MFS110\" mc=\"MIIEG\" dc=\"5f1c2a9e-1d6e-4b7a-9f3e-8a1b2c3d4e5f\"/><Skey ci=\"20250929\">c2Vzc2lvbktleQ==</Skey>"
                + "<Hmac>aG1hYw==</Hmac><Data type=\"X\">ZW5jcnlwdGVkUGlk</Data></PidData>";
    }

    @Test
    public void agentAddsACashRecipientAndSendsMoneyToNepal() {
        Nav_activity nav = customerDashboard();
        View screen = nav.findViewById(R.id.frame_sender);
        // The dashboard is headed by the seeded customer's name.
        assertEquals("Ram Bahadur Thapa", CashUi.text(screen, R.id.txtCustomerName));
        RecyclerView recipients = screen.findViewById(R.id.rec_indo_beni);

        Device.tapShown(screen.findViewById(R.id.add_recipient));
        CashUi.text(screen, R.id.edt_rname, "Gita Thapa");
        ((RadioButton) screen.findViewById(R.id.rdbtn_female)).setChecked(true);
        CashUi.text(screen, R.id.edt_rec_address, "Ward 7, Bhairahawa");
        CashUi.text(screen, R.id.edt_rec_city, "Bhairahawa");
        CashUi.text(screen, R.id.edt_rmob, "9841000003");
        ((AutoCompleteTextView) screen.findViewById(R.id.auto_rel)).setText("Spouse", false);
        ((RadioButton) screen.findViewById(R.id.rdbtn_cpay)).setChecked(true);
        // the district is required
        Device.tapShown(screen.findViewById(R.id.btn_action));
        // Submitting the new recipient without a district raises this dialog; the district is then
        // filled and the form submitted again.
        Session.await(() -> CashUi.dialogSays("Invalid District"));
        CashUi.ok();
        ((AutoCompleteTextView) screen.findViewById(R.id.autoCompleteDistrict)).setText("Rupandehi", false);
        Device.tapShown(screen.findViewById(R.id.btn_action));
        Session.await(() -> screen.findViewById(R.id.t_otp).getVisibility() == View.VISIBLE);
        // The OTP for adding a recipient is sent to the customer's mobile, not the recipient's.
        CashUi.text(screen, R.id.edt_otp, backend.lastOtp(CUSTOMER));
        Device.tapShown(screen.findViewById(R.id.btn_action));
        // Once the OTP is accepted the list reloads with the new recipient as the third row, at
        // index 2.
        Session.await(() -> recipients.getAdapter().getItemCount() == 3);

        View gita = CashUi.list(recipients).getChildAt(2);
        assertEquals("Gita Thapa", CashUi.text(gita, R.id.txtCustomerName));
        assertEquals(nav.getString(R.string.cash_payout), CashUi.text(gita, R.id.btn_transaction));
        // the third row shows once the user scrolls to it
        recipients.scrollToPosition(2);
        // After the scroll, Device.phoneSize gives the list a real size so that row 2 is laid out
        // and findViewHolderForAdapterPosition returns a holder instead of null.
        Device.phoneSize(recipients);
        Device.tapShown(recipients.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btn_transaction));
        CashUi.text(screen, R.id.edt_amt, "2000");
        // For an amount of 2000 the form fills the payout as "₹ 3200.0" and the charge as "₹
        // 59.0"; the payout is awaited because it is not filled at once.
        Session.await(() -> CashUi.text(screen, R.id.edt_payout_amt).equals("\u20b9 3200.0"));
        assertEquals("\u20b9 59.0", CashUi.text(screen, R.id.edt_service_chrg));
        ((AutoCompleteTextView) screen.findViewById(R.id.auto_rel_cp)).setText("Family Maintenance", false);
        Device.tapShown(screen.findViewById(R.id.btn_action));
        // Waiting for an empty OTP field shows the transfer's OTP step is fresh before the wrong
        // code is typed.
        Session.await(() -> screen.findViewById(R.id.t_otp).getVisibility() == View.VISIBLE
                && CashUi.text(screen, R.id.edt_otp).isEmpty());

        CashUi.text(screen, R.id.edt_otp, "000000");
        Device.tapShown(screen.findViewById(R.id.btn_action));
        // "000000" is refused with a dialog; after ok the real code from the backend completes the
        // transfer.
        Session.await(() -> CashUi.dialogSays("Invalid OTP"));
        CashUi.ok();
        CashUi.text(screen, R.id.edt_otp, backend.lastOtp(CUSTOMER));
        Device.tapShown(screen.findViewById(R.id.btn_action));
        Session.await(() -> CashUi.text(screen, R.id.txt_action).equals("Transaction Successful"));
        assertEquals("Gita Thapa", CashUi.text(screen, R.id.txt_recipient_name));
        // The receipt formats amounts with grouping and no decimals, unlike the form's "3200.0".
        assertEquals("\u20b9 2,000", CashUi.text(screen, R.id.txt_amount_trans));
        assertEquals("\u20b9 3,200", CashUi.text(screen, R.id.txt_pout));
        assertEquals(CUSTOMER, CashUi.text(screen, R.id.txt_send_mob));
        // printing goes through the print screen
        Device.tapShown(screen.findViewById(R.id.img_bprinter));
        // The print icon starts PrintPage as the next activity.
        Intent print = shadowOf(nav).getNextStartedActivity();
        assertEquals(PrintPage.class.getName(), print.getComponent().getClassName());
        // and shared by mail as an image of the receipt
        Device.mailApp();
        Device.tapShown(screen.findViewById(R.id.gmail));
        Intent share = shadowOf(nav).getNextStartedActivity();
        assertNotNull("the receipt was not handed on: " + ShadowToast.getTextOfLatestToast(), share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share must be ACTION_SEND with a stream Uri whose path ends in .png.
        assertTrue(String.valueOf(image), image != null && image.getPath().endsWith(".png"));
    }

    @Test
    public void returnedTransferIsRefundedWithTheCustomersOtp() {
        Nav_activity nav = customerDashboard();
        View screen = nav.findViewById(R.id.frame_sender);
        RecyclerView list = screen.findViewById(R.id.rec_indo_beni);

        // The refund button switches the list to transfers awaiting refund and relabels itself
        // "Recipients"; the seeded customer has one such transfer.
        Device.tapShown(screen.findViewById(R.id.refund));
        Session.await(() -> CashUi.text(screen, R.id.refund).equals("Recipients") && list.getAdapter().getItemCount() == 1);
        View pending = CashUi.list(list).getChildAt(0);
        assertEquals(nav.getString(R.string.refund), CashUi.text(pending, R.id.btn_transaction));
        Device.tapShown(pending.findViewById(R.id.btn_transaction));

        // the OTP has six digits
        CashUi.text(screen, R.id.edt_otp_refund, "123");
        // A three-digit OTP is refused with an error on t_otp.
        Device.tapShown(screen.findViewById(R.id.btn_action));
        assertEquals("Invalid OTP", String.valueOf(((TextInputLayout) screen.findViewById(R.id.t_otp)).getError()));

        Device.tapShown(screen.findViewById(R.id.txt_resend));
        // No code had been sent to this customer in this test, so a count of one means the resend
        // sent exactly one.
        Session.await(() -> backend.codeCount(CUSTOMER) == 1);
        CashUi.text(screen, R.id.edt_otp_refund, backend.lastOtp(CUSTOMER));
        Device.tapShown(screen.findViewById(R.id.btn_action));
        Session.await(() -> CashUi.dialogSays("Refund of"));
        // The amount in the credit message comes from the backend's returned transfer.
        assertEquals("Refund of \u20b9 3059.00 credited to your wallet", CashUi.dialogText());
        CashUi.ok();

        // nothing is left to refund; the recipients load first, and the screen takes no tap until they have
        Device.tapShown(screen.findViewById(R.id.refund));
        // The second tap goes back to recipients, so the label reads refund again; the wait also
        // needs FLAG_NOT_TOUCHABLE cleared, because the screen ignores taps until the recipients
        // load.
        Session.await(() -> CashUi.text(screen, R.id.refund).equals(nav.getString(R.string.refund))
                && (nav.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
        Device.tapShown(screen.findViewById(R.id.refund));
        // With the transfer refunded, the pending list is empty and shows the no-data text.
        Session.await(() -> CashUi.text(screen, R.id.txt_no_data).equals("No transactions pending refund")
                && list.getAdapter().getItemCount() == 0);
    }

}
