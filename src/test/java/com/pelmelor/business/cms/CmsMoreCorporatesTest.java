/*
 * Drives the SDK's corporate cash-collection screens one after another under Robolectric. The
 * three collection tests first type an unknown id, read the refusal alert and dismiss it, then
 * look up a known id and wait for the name to be filled in. Each screen queues the next activity;
 * the test takes that intent from the screen's shadow and starts it itself, so the screens must be
 * walked in order. OTPs are read from the backend fixture by the mobile number they were sent to.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.AdaniDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.AdaniDetailsScreen;
import com.selbetix.ubercms_bc_sdk.AdaniIcIcIAgentNewFlow;
import com.selbetix.ubercms_bc_sdk.AdaniOtpScreen;
import com.selbetix.ubercms_bc_sdk.CmsIciciDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.CmsIciciTestScreen;
import com.selbetix.ubercms_bc_sdk.CmsOtpScreen;
import com.selbetix.ubercms_bc_sdk.CmsSamastaBranchScreen;
import com.selbetix.ubercms_bc_sdk.CmsSuccessScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataCapitalNewScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataOtpScreen;
import com.selbetix.ubercms_bc_sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * More corporate collection flows of the CMS SDK: a Tata Capital customer's overdue loan
 * (amount and charges) collected with denominations and the payer's OTP; an Adani Gas
 * customer's bill paid in cash by the corporate's employee; a Samasta Microfinance branch
 * agent's deposit with denominations (the agent path; the token, centre and QR paths are not run).
 */
@RunWith(RobolectricTestRunner.class)
/* the host start, pick, start and message steps are CmsCorporatesTest's */
public class CmsMoreCorporatesTest {


    /**
     * Backend fixture, fetched anew before each test and used only to read the last OTP sent to a
     * mobile, so the OTP screens can be filled in.
     */
    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Clears the FirebaseApp instances created during the test, so the next test does not
        // reuse them.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * A Tata Capital loan is looked up by account number (an unknown one is refused); its
     * overdue amount and charges are counted in notes and confirmed with the payer's OTP.
     */
    @Test
    public void tataCapitalCustomerCollection() {
        // The corporate is picked from the SDK's list; the customer radio button selects the
        // account-number lookup before any id is typed.
        CmsTataCapitalNewScreen tata = start(CmsTataCapitalNewScreen.class, pick(sdk(), "Tata Capital"));
        choose(tata.findViewById(R.id.rb_customer));
        type(tata.findViewById(R.id.et_loan_id), "TCL9999");
        // An unknown account gets an alert that quotes the id; it is dismissed before the known
        // account is typed into the same field.
        Device.tapShown(tata.findViewById(R.id.iv_go));
        assertEquals("No loan found for account TCL9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(tata.findViewById(R.id.et_loan_id), "TCL0001");
        tata.findViewById(R.id.iv_go).performClick();
        TextView name = tata.findViewById(R.id.tv_employee_name);
        // The lookup answers asynchronously, so the test waits for the customer name before it
        // reads the outstanding total, which is filled in by then.
        Session.await(() -> "Sunil Patil".contentEquals(name.getText()));
        // The outstanding total is shown as a double string; the note count on the next screen
        // must reach the same 1150.
        assertEquals("1150.0", ((TextView) tata.findViewById(R.id.tv_outstanding_total)).getText().toString());
        choose(tata.findViewById(R.id.rb_customer_yes));
        type(tata.findViewById(R.id.et_cust_mobile), "9812301099");
        Device.tapShown(tata.findViewById(R.id.btn_next));

        // getNextStartedActivity takes the queued denominations intent and removes it, so it is
        // started here only once.
        CmsIciciDenominationsScreen notes = start(CmsIciciDenominationsScreen.class, shadowOf(tata).getNextStartedActivity());
        type(notes.findViewById(R.id.et_fivehundred), "2");
        type(notes.findViewById(R.id.et_hundred), "1");
        type(notes.findViewById(R.id.et_fifty), "1");
        // 2×500 + 1×100 + 1×50 = 1150, which equals the outstanding total; the count has no
        // decimals.
        assertEquals("1150", ((TextView) notes.findViewById(R.id.tv_total_count)).getText().toString());
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        // Collect queues the OTP screen only after the backend answers, hence the wait on
        // peekNextStartedActivity, which looks at the queue without taking from it.
        Session.await(() -> shadowOf(notes).peekNextStartedActivity() != null);

        CmsTataOtpScreen otp = start(CmsTataOtpScreen.class, shadowOf(notes).getNextStartedActivity());
        // The OTP goes to the customer mobile typed on the first screen, so it is read from the
        // backend by that number.
        type(otp.findViewById(R.id.et_otp), backend.lastOtp("9812301099"));
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(otp).peekNextStartedActivity() != null);
        CmsSuccessScreen success = start(CmsSuccessScreen.class, shadowOf(otp).getNextStartedActivity());
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // The amount is printed with a thousands comma and something variable follows "on", so
        // only the prefix and the loan id part are checked.
        assertTrue(status, status.startsWith("Dear Customer, Rs.1,150 has been deposited on "));
        assertTrue(status, status.contains("for Stop ID TCL0001"));
    }

    /**
     * An overdue amount typed with a thousands comma is refused with an alert, and the
     * screen stays open.
     */
    @Test
    public void tataCapitalAmountWithComma() {
        CmsTataCapitalNewScreen tata = start(CmsTataCapitalNewScreen.class, pick(sdk(), "Tata Capital"));
        choose(tata.findViewById(R.id.rb_customer));
        type(tata.findViewById(R.id.et_loan_id), "TCL0001");
        Device.tapShown(tata.findViewById(R.id.iv_go));
        TextView name = tata.findViewById(R.id.tv_employee_name);
        Session.await(() -> "Sunil Patil".contentEquals(name.getText()));
        choose(tata.findViewById(R.id.rb_customer_yes));
        // The comma makes the typed overdue amount invalid; the refusal comes before any next
        // screen is started.
        type(tata.findViewById(R.id.et_outstanding_amount), "1,000");
        type(tata.findViewById(R.id.et_cust_mobile), "9812301099");
        Device.tapShown(tata.findViewById(R.id.btn_next));
        assertEquals(tata.getString(R.string.valid_amount), awaitMessage());
        assertFalse(tata.isFinishing());
    }

    /**
     * The Adani Gas employee is looked up (an unknown one is refused), counts the cash, fetches
     * the customer's bill and pays it with the depositor's OTP.
     */
    @Test
    public void adaniGasBillCollection() {
        // This flow starts from an employee lookup; the customer id is asked for only later, on
        // the denominations screen.
        AdaniIcIcIAgentNewFlow agent = start(AdaniIcIcIAgentNewFlow.class, pick(sdk(), "Adani Gas"));
        type(agent.findViewById(R.id.et_employee_id), "ADG9999");
        Device.tapShown(agent.findViewById(R.id.iv_go));
        assertEquals("No employee found for id ADG9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(agent.findViewById(R.id.et_employee_id), "ADG9451");
        agent.findViewById(R.id.iv_go).performClick();
        TextView employee = agent.findViewById(R.id.tv_employee_name);
        // The employee name is filled in asynchronously after the click, so the test waits for it
        // before choosing yes.
        Session.await(() -> "Imran Qureshi".contentEquals(employee.getText()));
        choose(agent.findViewById(R.id.rb_yes));
        type(agent.findViewById(R.id.et_mobile), "9812300945");
        Device.tapShown(agent.findViewById(R.id.btn_next));

        AdaniDenominationsScreen notes = start(AdaniDenominationsScreen.class, shadowOf(agent).getNextStartedActivity());
        type(notes.findViewById(R.id.et_customer_id), "GC9450001");
        type(notes.findViewById(R.id.et_fivehundred), "1");
        type(notes.findViewById(R.id.et_hundred), "2");
        // 1×500 + 2×100 = 700; this total carries over as the bill amount on the next screen.
        assertEquals("700", ((TextView) notes.findViewById(R.id.tv_total_amount)).getText().toString());
        Device.tapShown(notes.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(notes).peekNextStartedActivity() != null);

        AdaniDetailsScreen bill = start(AdaniDetailsScreen.class, shadowOf(notes).getNextStartedActivity());
        // The bill screen shows the customer found by the customer id typed with the notes and
        // prefills the amount with the counted 700.
        assertEquals("Farhan Shaikh", ((TextView) bill.findViewById(R.id.tv_cust_name)).getText().toString());
        assertEquals("700", ((EditText) bill.findViewById(R.id.et_amount)).getText().toString());
        type(bill.findViewById(R.id.et_name), "Farhan Shaikh");
        type(bill.findViewById(R.id.et_num), "9812300946");
        // Pay opens a confirmation dialog; idling lets it show before its yes button is clicked.
        Device.tapShown(bill.findViewById(R.id.btn_pay));
        Device.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        Session.await(() -> shadowOf(bill).peekNextStartedActivity() != null);

        AdaniOtpScreen otp = start(AdaniOtpScreen.class, shadowOf(bill).getNextStartedActivity());
        // Here the OTP goes to the depositor number typed on the bill screen, not to the mobile
        // entered on the first screen.
        type(otp.findViewById(R.id.et_otp), backend.lastOtp("9812300946"));
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(otp).peekNextStartedActivity() != null);
        CmsIciciTestScreen done = start(CmsIciciTestScreen.class, shadowOf(otp).getNextStartedActivity());
        String status = ((TextView) done.findViewById(R.id.tv_status_msg)).getText().toString();
        // The message ends with a transaction id, so it is checked only up to the id's prefix.
        assertTrue(status, status.startsWith("You have successfully deposited Rs: 700.0 to Contoso Utility with Customer ID -GC9450001 at Acme Point (bc51001) TxnId #CMS"));
    }

    /**
     * After an employee was confirmed, a lookup of another id that fails leaves no Next that
     * would send the new id with the earlier employee's name.
     */
    @Test
    public void adaniFailedLookupDropsTheEarlierEmployee() {
        // The shared helper is given a known id with its name, then an unknown id with the alert
        // it must show.
        failedLookupAfterAnEmployee(start(AdaniIcIcIAgentNewFlow.class, pick(sdk(), "Adani Gas")),
                "ADG9451", "Imran Qureshi", "ADG9999", "No employee found for id ADG9999");
    }

    /**
     * A Samasta branch agent is looked up (an unknown one is refused); his deposit must match
     * the denomination count and is confirmed with the OTP sent to the mobile entered.
     */
    @Test
    public void samastaAgentCollection() {
        CmsSamastaBranchScreen samasta = start(CmsSamastaBranchScreen.class, pick(sdk(), "Samasta Microfinance"));
        // The agent radio button selects the member-id lookup used below.
        choose(samasta.findViewById(R.id.rb_agent));
        type(samasta.findViewById(R.id.et_member_id), "SAM9999");
        Device.tapShown(samasta.findViewById(R.id.iv_go));
        assertEquals("No employee found for id SAM9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(samasta.findViewById(R.id.et_member_id), "SAM3261");
        samasta.findViewById(R.id.iv_go).performClick();
        TextView name = samasta.findViewById(R.id.tv_employee_name);
        Session.await(() -> "Kavitha Reddy".contentEquals(name.getText()));
        choose(samasta.findViewById(R.id.rb_agent_yes));
        // The typed amount of 600 must equal the count 1×500 + 1×100 = 600 for Next to go on.
        type(samasta.findViewById(R.id.et_amount), "600");
        type(samasta.findViewById(R.id.et_mobile), "9812300326");
        type(samasta.findViewById(R.id.et_fivehundred), "1");
        type(samasta.findViewById(R.id.et_hundred), "1");
        assertEquals("600", ((TextView) samasta.findViewById(R.id.tv_total_count)).getText().toString());
        // The authorization checkbox is ticked before Next.
        choose(samasta.findViewById(R.id.auth_cb));
        Device.tapShown(samasta.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(samasta).peekNextStartedActivity() != null);

        // The shared confirm step takes the OTP screen and the mobile the OTP was sent to, and
        // returns the success screen that follows.
        CmsSuccessScreen success = confirm(start(CmsOtpScreen.class, shadowOf(samasta).getNextStartedActivity()), "9812300326");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // The message names the branch agent's member id and ends with something variable after
        // "on", so only the prefix is checked.
        assertTrue(status, status.startsWith("Successful deposit of Rs.600 to bc51001 for Samasta Microfinance by SAM3261 on "));
    }

}
