/*
 * Exercises the CMS collection SDK end to end. The host's home tile first onboards the agent and
 * then launches the SDK's login screen with the merchant extras. One corporate is tested for agent
 * and customer collections with OTP confirmation, a wrong OTP, and a camera result arriving after
 * the screen turns. Further tests cover the collection history and its date order, and invoice
 * collection for another corporate. The tests chain screens by starting the intent each screen
 * queued, and the backend handle kept in setUp lets a test read the last OTP sent to a mobile.
 */
package com.pelmelor.business.cms;

import static com.pelmelor.business.cms.CmsCorporatesTest.awaitMessage;
import static com.pelmelor.business.cms.CmsCorporatesTest.choose;
import static com.pelmelor.business.cms.CmsCorporatesTest.confirm;
import static com.pelmelor.business.cms.CmsCorporatesTest.failedLookupAfterAnEmployee;
import static com.pelmelor.business.cms.CmsCorporatesTest.pick;
import static com.pelmelor.business.cms.CmsCorporatesTest.sdk;
import static com.pelmelor.business.cms.CmsCorporatesTest.start;
import static com.pelmelor.business.cms.CmsCorporatesTest.type;
import static com.pelmelor.business.cms.CmsCorporatesTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.CmsEurekaForbesAgentScreen;
import com.selbetix.ubercms_bc_sdk.CmsOtpScreen;
import com.selbetix.ubercms_bc_sdk.EurekaForbesMerchantDetailsScreen;
import com.selbetix.ubercms_bc_sdk.CmsSatyaScreen;
import com.selbetix.ubercms_bc_sdk.CmsSuccessScreen;
import com.selbetix.ubercms_bc_sdk.HistoryNewScreen;
import com.selbetix.ubercms_bc_sdk.LoginScreen;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.data.UberCmsBcHistoryResponseModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The CMS collection SDK against the backend stand-in: the home tile hands the agent's CMS
 * merchant login to the SDK; the SDK's entry contract (extras in, TXN_ID out); a Satya
 * Microcapital agent collection with denominations, which is the template CmsMidlandScreen
 * and CmsDvaraScreen repeat with other corporates (same lookup, initiate and post-payment
 * calls); the OTP confirmation and the success screen; the collection history; Eureka
 * Forbes invoice collection.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsSdkTest {

    /** The stand-in's CMS merchant of the seeded agent, as initiateCmsRequest hands it out. */
    private static final String MERCHANT_ID = "51001";
    /**
     * Expected under the extra name with a space, SECRET KEY, when the home tile starts the SDK.
     */
    private static final String SECRET_KEY = "CmsKey#51001";
    /**
     * The host sends this as SUPER_MERCHANTID. The corporate's flow intent later carries 20 under
     * the same name.
     */
    private static final String SUPER_MERCHANT_ID = "100";
    /** Satya Microcapital's collection agent in the stand-in and the mobile its OTPs go to. */
    private static final String EMPLOYEE = "SAT1001";
    /**
     * The mobile the employee lookup fills in, which the OTP screen must show and confirm uses.
     */
    private static final String EMPLOYEE_MOBILE = "9812300020";

    /**
     * Kept so a test can read the last OTP the backend sent to a mobile.
     */
    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        // Keeps the backend Session gives before every test, so wrongOtpShowsTheFailure can read
        // the OTP that was actually sent.
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Clears FirebaseApp's instances so the next test's application can initialise the default
        // app again.
        FirebaseApp.clearInstancesForTest();
    }

    /** The CMS tile asks for onboarding first, then opens the SDK with the merchant login. */
    @Test
    public void homeTileStartsTheSdkWithTheMerchantLogin() {
        // Builds the agent's home screen from a signed-in intent and idles, so its start-up work
        // settles before the tile is tapped.
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, Session.signIn(Session.AGENT)).setup().get();
        Device.idle();
        home.findViewById(com.pelmelor.business.R.id.rel_cms).performClick();
        // not onboarded yet: the onboarding dialog with the wallets, paid from the main wallet
        Session.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.pelmelor.business.R.id.drdgrp_wallets) != null);
        Dialog onboard = ShadowDialog.getLatestDialog();
        Spinner wallets = onboard.findViewById(com.pelmelor.business.R.id.drdgrp_wallets);
        // The spinner's wallets arrive later, so onboarding is only confirmed once at least one
        // wallet is listed.
        Session.await(() -> wallets.getAdapter() != null && wallets.getAdapter().getCount() > 0);
        onboard.findViewById(com.pelmelor.business.R.id.btn_on).performClick();
        // A new dialog other than the onboarding one shows that the onboarding step has been
        // answered.
        Session.await(() -> ShadowDialog.getLatestDialog() != onboard && ShadowDialog.getLatestDialog() != null);

        // The second tap, now after onboarding, asks for the mode instead of onboarding again.
        home.findViewById(com.pelmelor.business.R.id.rel_cms).performClick();
        Session.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(com.pelmelor.business.R.id.rdbtn_normal) != null);
        Dialog mode = ShadowDialog.getLatestDialog();
        mode.findViewById(com.pelmelor.business.R.id.rdbtn_normal).performClick();
        ((RadioButton) mode.findViewById(com.pelmelor.business.R.id.rdbtn_normal)).setChecked(true);
        mode.findViewById(com.pelmelor.business.R.id.btn_on).performClick();
        Device.idle();
        // Popping the next started activity gives the intent the mode's confirmation sent to the
        // SDK.
        Intent sdk = shadowOf(home).getNextStartedActivity();
        assertNotNull(sdk);
        assertEquals(LoginScreen.class.getName(), sdk.getComponent().getClassName());
        assertEquals(MERCHANT_ID, sdk.getStringExtra("MERCHANT_ID"));
        assertEquals(SECRET_KEY, sdk.getStringExtra("SECRET KEY"));
        assertEquals(SUPER_MERCHANT_ID, sdk.getStringExtra("SUPER_MERCHANTID"));
        // getIntExtra returns the default 0 when the extra is missing, so 101 shows the tile
        // really set TYPE_REF.
        assertEquals(101, sdk.getIntExtra("TYPE_REF", 0));

        // the SDK logs the merchant in and lists its corporates
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, sdk).setup().get();
        ListView corporates = login.findViewById(R.id.lv_corporates);
        // The corporate list is only made visible after the login reply, so the test waits for it.
        Session.await(() -> corporates.getVisibility() == View.VISIBLE);
        assertEquals("Satya Microcapital", corporates.getAdapter().getItem(0));
    }

    /** A collection from the corporate list to the transaction id handed back to the host. */
    @Test
    public void satyaAgentCollectionReturnsTheTransactionIdToTheHost() {
        LoginScreen login = sdk();
        Intent flow = pick(login, "Satya Microcapital");
        CmsSatyaScreen satya = start(CmsSatyaScreen.class, flow);
        // The flow intent carries 20 as SUPER_MERCHANTID, differing from the 100 the host sent.
        assertEquals(20, satya.getIntent().getIntExtra("SUPER_MERCHANTID", 0));

        choose(satya.findViewById(R.id.rb_agent));
        // an id the corporate does not know is refused
        type(satya.findViewById(R.id.et_member_id), "SAT9999");
        Device.tapShown(satya.findViewById(R.id.iv_go));
        // An unknown id gets a refusal that names the id.
        assertEquals("No employee found for id SAT9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(satya.findViewById(R.id.et_member_id), EMPLOYEE);
        satya.findViewById(R.id.iv_go).performClick();
        TextView name = satya.findViewById(R.id.tv_employee_name);
        // The name appears only after the employee lookup replies.
        Session.await(() -> "Ramesh Yadav".contentEquals(name.getText()));
        choose(satya.findViewById(R.id.rb_agent_yes));
        // Confirming the employee fills the mobile field from the lookup.
        assertEquals(EMPLOYEE_MOBILE, ((EditText) satya.findViewById(R.id.et_mobile)).getText().toString());
        type(satya.findViewById(R.id.et_amount), "1500");
        // Three 500 notes make 1500, matching the amount, and the counted total is shown as 1500.
        type(satya.findViewById(R.id.et_fivehundred), "3");
        assertEquals("1500", ((TextView) satya.findViewById(R.id.tv_total_count)).getText().toString());
        // The confirmation box must be ticked before Next moves on to the OTP screen.
        choose(satya.findViewById(R.id.auth_cb));
        Device.tapShown(satya.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(satya).peekNextStartedActivity() != null);

        CmsOtpScreen otp = start(CmsOtpScreen.class, shadowOf(satya).getNextStartedActivity());
        assertEquals(EMPLOYEE_MOBILE, ((TextView) otp.findViewById(R.id.tv_mob_num)).getText().toString());
        // The OTP screen shows the 1500 amount with a grouping comma.
        assertEquals("1,500", ((TextView) otp.findViewById(R.id.tv_amount)).getText().toString());
        // an empty OTP is refused on the screen
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        // This refusal is read with message(), from the latest dialog's standard message view,
        // rather than with awaitMessage.
        assertEquals(otp.getString(R.string.valid_otp), message());
        CmsSuccessScreen success = confirm(otp, EMPLOYEE_MOBILE);
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // On the agent path the depositor shown is the employee id, and the amount is formatted as
        // Rs.1,500.
        assertTrue(status, status.startsWith("Successful deposit of Rs.1,500 to bc51001 for Satya Microcapital by SAT1001 on "));
        // Print receipt ends the success screen with RESULT_OK and the TXN_ID and TRANS_TIMESTAMP
        // extras checked below.
        Device.tapShown(success.findViewById(R.id.btn_print_receipt));
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        Intent result = shadowOf(success).getResultIntent();
        assertTrue(result.getStringExtra("TXN_ID").startsWith("MT"));
        assertNotNull(result.getStringExtra("TRANS_TIMESTAMP"));

        // FLAG_ACTIVITY_FORWARD_RESULT: the result reaches LoginScreen, which hands it to the host
        shadowOf(login).receiveResult(flow, Activity.RESULT_OK, result);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // LoginScreen finishes with the same TXN_ID, so the host gets the id the success screen
        // produced.
        assertEquals(result.getStringExtra("TXN_ID"), shadowOf(login).getResultIntent().getStringExtra("TXN_ID"));
    }

    /** Once Customer is chosen, a Satya customer's loan is looked up by member id and paid with the payer's OTP. */
    @Test
    public void satyaCustomerCollection() {
        CmsSatyaScreen satya = start(CmsSatyaScreen.class, pick(sdk(), "Satya Microcapital"));
        choose(satya.findViewById(R.id.rb_customer));
        // A customer is looked up by a loan member id rather than an employee id.
        type(satya.findViewById(R.id.et_member_id), "SATL0001");
        Device.tapShown(satya.findViewById(R.id.iv_go));
        TextView member = satya.findViewById(R.id.tv_member_name);
        // The member's name, and below it the centre's name, show only after the lookup replies.
        Session.await(() -> "Geeta Devi".contentEquals(member.getText()));
        assertEquals("Shakti Centre", ((TextView) satya.findViewById(R.id.tv_centre_name)).getText().toString());
        choose(satya.findViewById(R.id.rb_individual));
        type(satya.findViewById(R.id.et_amount), "500");
        // For an individual payment the payer's mobile is typed in. Its OTP is what confirm
        // enters.
        type(satya.findViewById(R.id.et_mobile), "9812300021");
        Device.tapShown(satya.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(satya).peekNextStartedActivity() != null);

        CmsSuccessScreen success = confirm(start(CmsOtpScreen.class, shadowOf(satya).getNextStartedActivity()), "9812300021");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // On the customer path the depositor shown is the member's name, not an id.
        assertTrue(status, status.startsWith("Successful deposit of Rs.500 to bc51001 for Satya Microcapital by Geeta Devi on "));
    }

    /** A customer collected after an employee, whose looked-up mobile was locked in, can type the payer's mobile. */
    @Test
    public void customerAfterAnEmployeeCanTypeTheMobile() {
        CmsSatyaScreen satya = start(CmsSatyaScreen.class, pick(sdk(), "Satya Microcapital"));
        employeeConfirmed(satya);
        // The mobile looked up for a confirmed employee is locked against editing.
        assertFalse(satya.findViewById(R.id.et_mobile).isEnabled());

        choose(satya.findViewById(R.id.rb_customer));
        type(satya.findViewById(R.id.et_member_id), "SATL0001");
        Device.tapShown(satya.findViewById(R.id.iv_go));
        Session.await(() -> "Geeta Devi".contentEquals(((TextView) satya.findViewById(R.id.tv_member_name)).getText()));
        choose(satya.findViewById(R.id.rb_individual));
        // Switching to an individual customer must unlock the mobile field that the employee step
        // locked.
        assertTrue(satya.findViewById(R.id.et_mobile).isEnabled());
    }

    /** The camera asks for landscape: the screen, rebuilt by the turn, takes the camera's return without a crash. */
    @Test
    public void cameraReturnAfterTheScreenTurned() {
        // The controller is kept so the same screen can be recreated later, as a turn of the
        // device would.
        ActivityController<CmsSatyaScreen> screen = Robolectric.buildActivity(CmsSatyaScreen.class, pick(sdk(), "Satya Microcapital")).setup();
        CmsSatyaScreen satya = screen.get();
        Device.idle();
        employeeConfirmed(satya);
        choose(satya.findViewById(R.id.cb_notes));
        Device.tapShown(satya.findViewById(R.id.iv_add));
        // Choosing the first item of the photo chooser starts the camera for a result, whose
        // intent is captured below.
        shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(satya).getNextStartedActivityForResult().intent;

        // recreate destroys the screen and builds a new instance. The camera's reply is then
        // delivered to that new instance, not the one that asked.
        CmsSatyaScreen turned = screen.recreate().get();
        shadowOf(turned).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Device.idle();
        // The rebuilt screen must still be running after handling the reply.
        assertFalse(turned.isFinishing());
    }

    /**
     * Looks up the known employee and confirms it, leaving the mobile filled in and locked.
     */
    private static void employeeConfirmed(CmsSatyaScreen satya) {
        choose(satya.findViewById(R.id.rb_agent));
        type(satya.findViewById(R.id.et_member_id), EMPLOYEE);
        Device.tapShown(satya.findViewById(R.id.iv_go));
        Session.await(() -> "Ramesh Yadav".contentEquals(((TextView) satya.findViewById(R.id.tv_employee_name)).getText()));
        choose(satya.findViewById(R.id.rb_agent_yes));
    }

    /** A wrong OTP ends on the failure screen with the backend's message, and collects nothing. */
    @Test
    public void wrongOtpShowsTheFailure() {
        CmsSatyaScreen satya = start(CmsSatyaScreen.class, pick(sdk(), "Satya Microcapital"));
        choose(satya.findViewById(R.id.rb_agent));
        type(satya.findViewById(R.id.et_member_id), EMPLOYEE);
        Device.tapShown(satya.findViewById(R.id.iv_go));
        Session.await(() -> "Ramesh Yadav".contentEquals(((TextView) satya.findViewById(R.id.tv_employee_name)).getText()));
        choose(satya.findViewById(R.id.rb_agent_yes));
        type(satya.findViewById(R.id.et_amount), "200");
        // A single 200 note matches the 200 amount, so Next reaches the OTP screen.
        type(satya.findViewById(R.id.et_twohundred), "1");
        choose(satya.findViewById(R.id.auth_cb));
        Device.tapShown(satya.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(satya).peekNextStartedActivity() != null);
        CmsOtpScreen otp = start(CmsOtpScreen.class, shadowOf(satya).getNextStartedActivity());
        // The OTP actually sent to the employee's mobile is read from the backend.
        String right = backend.lastOtp(EMPLOYEE_MOBILE);
        // Picks an OTP sure to differ from the right one: 111111 when the right one is 000000,
        // otherwise 000000.
        type(otp.findViewById(R.id.et_otp), right.equals("000000") ? "111111" : "000000");
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(otp).peekNextStartedActivity() != null);
        // A failure lands on the same success screen class, showing the backend's message instead.
        CmsSuccessScreen failed = start(CmsSuccessScreen.class, shadowOf(otp).getNextStartedActivity());
        assertEquals("Invalid OTP", ((TextView) failed.findViewById(R.id.tv_status_msg)).getText().toString());
        // The back button is visible on the failure screen.
        assertEquals(View.VISIBLE, failed.findViewById(R.id.btn_back).getVisibility());
        Device.tapShown(failed.findViewById(R.id.btn_print_receipt));
        // The default passed to getBooleanExtra is true, so false shows the screen set
        // TRANS_STATUS to a failure.
        assertFalse(shadowOf(failed).getResultIntent().getBooleanExtra("TRANS_STATUS", true));
    }

    /** The history lists today's collection of the merchant with its total. */
    @Test
    public void historyListsTodaysCollections() {
        // Runs the full agent collection first, so today's history holds exactly one row of 1,500.
        satyaAgentCollectionReturnsTheTransactionIdToTheHost();
        // A fresh login screen is needed because the collection finished the earlier one.
        LoginScreen login = sdk();
        Device.tapShown(login.findViewById(R.id.btn_history));
        HistoryNewScreen history = start(HistoryNewScreen.class, shadowOf(login).getNextStartedActivity());
        ListView rows = history.findViewById(R.id.lv_history);
        Session.await(() -> rows.getAdapter() != null);
        assertEquals(View.VISIBLE, history.findViewById(R.id.layout_history).getVisibility());
        assertEquals(1, rows.getAdapter().getCount());
        // The total line joins the total label and the summed amount, with two decimals and a
        // grouping comma.
        assertEquals(history.getString(R.string.total) + " 1,500.00", ((TextView) history.findViewById(R.id.tv_total)).getText().toString());
    }

    /**
     * The history's newest-first order with a row whose timestamp is missing and one in another
     * pattern (the stand-in sends neither): those two go after the dated rows.
     */
    @Test
    public void historyOrderPutsRowsWithoutAReadableTimeLast() throws Exception {
        // byDate is a private static comparator, reached by reflection. field.get(null) works only
        // because the field is static.
        java.lang.reflect.Field field = HistoryNewScreen.class.getDeclaredField("byDate");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Comparator<UberCmsBcHistoryResponseModel> byDate = (Comparator<UberCmsBcHistoryResponseModel>) field.get(null);
        List<UberCmsBcHistoryResponseModel> rows = new ArrayList<>();
        // Row A has no timestamp, row C uses a slash pattern with no seconds, and rows B and D use
        // day-month-year with a time.
        for (String row : new String[]{"{fpTxnId:'A'}", "{fpTxnId:'B',transcationTimestamp:'01-05-2025 10:00:00'}",
                "{fpTxnId:'C',transcationTimestamp:'2025/05/03 11:00'}", "{fpTxnId:'D',transcationTimestamp:'02-05-2025 09:30:00'}"}) {
            rows.add(new Gson().fromJson(row, UberCmsBcHistoryResponseModel.class));
        }
        rows.sort(byDate);
        // D is newer than B, so it sorts first. A and C come after both, and their order between
        // themselves is not asserted.
        assertEquals("D", rows.get(0).getFpTxnId());
        assertEquals("B", rows.get(1).getFpTxnId());
    }

    /** Eureka Forbes invoices of an employee; the picked ones are collected and leave the demand. */
    @Test
    public void eurekaForbesCollectsThePickedInvoices() {
        LoginScreen login = sdk();
        CmsEurekaForbesAgentScreen agent = start(CmsEurekaForbesAgentScreen.class, pick(login, "Eureka Forbes"));
        type(agent.findViewById(R.id.et_employee_id), "EF9999");
        Device.tapShown(agent.findViewById(R.id.iv_go));
        // The refusal of an unknown employee id is a fixed sentence that does not name the id.
        assertEquals("Please enter the correct employee id", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(agent.findViewById(R.id.et_employee_id), "EF3001");
        agent.findViewById(R.id.iv_go).performClick();
        TextView name = agent.findViewById(R.id.tv_employee_name);
        Session.await(() -> "Anil Menon".contentEquals(name.getText()));
        choose(agent.findViewById(R.id.rb_yes));
        Device.tapShown(agent.findViewById(R.id.btn_next));
        // Next with yes chosen queues the details screen, started here from that intent.
        EurekaForbesMerchantDetailsScreen details = start(EurekaForbesMerchantDetailsScreen.class,
                shadowOf(agent).getNextStartedActivity());
        ListView demands = details.findViewById(R.id.lv_demands);
        // The employee has two invoices outstanding.
        assertEquals(2, demands.getAdapter().getCount());
        // tapRow picks the first invoice, and the total becomes that invoice's amount.
        tapRow(demands, 0);
        assertEquals("2,499", ((TextView) details.findViewById(R.id.tv_total_amount)).getText().toString());
        type(details.findViewById(R.id.et_mobile), "9812301251");
        // Collect here leads straight to the success screen, with no OTP screen in between.
        Device.tapShown(details.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        CmsSuccessScreen success = start(CmsSuccessScreen.class, shadowOf(details).getNextStartedActivity());
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(status, status.startsWith("Successful deposit of Rs.2,499 to bc51001 for Eureka Forbes by EF3001 on "));

        // the paid invoice has left the employee's demand
        CmsEurekaForbesAgentScreen again = start(CmsEurekaForbesAgentScreen.class, pick(sdk(), "Eureka Forbes"));
        type(again.findViewById(R.id.et_employee_id), "EF3001");
        Device.tapShown(again.findViewById(R.id.iv_go));
        Session.await(() -> "Anil Menon".contentEquals(((TextView) again.findViewById(R.id.tv_employee_name)).getText()));
        // Globals holds the demand list from the latest fetch. One of the two invoices left shows
        // the paid one is gone.
        assertEquals(1, com.selbetix.ubercms_bc_sdk.utils.Globals.eurekaDemandFetchResponseData.size());
    }

    /**
     * After an employee was confirmed, a lookup of another id that fails leaves no Next that
     * would send the new id with the earlier employee's invoices.
     */
    @Test
    public void eurekaForbesFailedLookupDropsTheEarlierEmployee() {
        // The shared step confirms the known employee, then looks up an unknown id, expects that
        // refusal, and checks that no Next remains.
        failedLookupAfterAnEmployee(start(CmsEurekaForbesAgentScreen.class, pick(sdk(), "Eureka Forbes")),
                "EF3001", "Anil Menon", "EF9999", "Please enter the correct employee id");
    }

    // ---- steps ----

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // String.valueOf turns the message's CharSequence into a String, and a null text into the
        // word null rather than throwing.
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }
}
