/*
 * Robolectric tests that sign in as the gas-agency role, build its home screen and drive the
 * dashboard tiles against the Session backend. setUp waits until the wallet name is shown, so the
 * balance reply has been handled before any test reads the wallet value. The dashboard test checks
 * the shown balance against the raw cached value through CashUi, then covers the agent locator's
 * pincode check, its result list and the hand-off to navigation. The other tests cover leaving
 * screens while a reply is pending, adding, editing and deleting employees, and settling the
 * wallet to a bank account with the charge taken from the wallet. tearDown clears the Firebase
 * instances, so each test starts without the previous test's apps.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** BPCL gas-agency dashboard, wallet settlement to bank, agent locator by pincode, managing the agency's employees. */
@RunWith(RobolectricTestRunner.class)
public class BpclAgencyTest {

    /**
     * The home activity built for the gas-agency role in setUp; every test begins its taps from
     * it.
     */
    private HomeActivityAgent home;

    @Before
    public void setUp() {
        Device.allowed();
        home = CashUi.home(Session.GAS_AGENCY);
        // The frame shows "Main Wallet" only once the dashboard has bound the balance reply, so
        // tests that read the wallet value or its cached reply rely on this wait.
        Session.await(() -> CashUi.text(home.findViewById(R.id.frame), R.id.tv_wallet_name).equals("Main Wallet"));
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void dashboardShowsTheAgencyWalletAndFindsAgentsByPincode() {
        // The expected text is built the way the dashboard builds it: rupee sign, a space, then
        // AppHelper's INR format of the raw balance field in the cached reply, so the check
        // follows whatever balance the backend returned.
        assertEquals("\u20b9 " + com.pelmelor.business.Utils.AppHelper.getINRCurrencyFormat(CashUi.balanceRaw(home, "MainWallet")),
                CashUi.text(home.findViewById(R.id.frame), R.id.tv_wallet_value));
        // For this role the bottom navigation keeps its reload-money item hidden.
        assertFalse(home.btm_nav.getMenu().findItem(R.id.reload_money).isVisible());

        Device.tapTile(home.findViewById(R.id.rel_agent_locator));
        Device.idle();
        // The locator opens inside the home activity's own frame, not as a new activity, so its
        // views are found through home.
        View locator = home.findViewById(R.id.frame);
        // Five digits are refused with a toast before any search is made; the next try shows that
        // six digits pass.
        CashUi.text(locator, R.id.edt_pincode, "11000");
        Device.tapShown(locator.findViewById(R.id.btn_submit));
        Device.idle();
        assertEquals("Invalid Pincode", ShadowToast.getTextOfLatestToast());

        CashUi.text(locator, R.id.edt_pincode, "110001");
        Device.tapShown(locator.findViewById(R.id.btn_submit));
        // The count line becomes visible only after the search reply is bound, so waiting on its
        // visibility is waiting for the list.
        Session.await(() -> locator.findViewById(R.id.tv_list_count).getVisibility() == View.VISIBLE);
        assertEquals("Showing 2 Results", CashUi.text(locator, R.id.tv_list_count));
        // CashUi.list measures and lays the RecyclerView out 1080 px wide; until then it has no
        // bound child rows for getChildAt to return.
        RecyclerView rows = CashUi.list(locator.findViewById(R.id.recyclerView_location_list));
        assertEquals("Ravi Kumar | 9876500001", CashUi.text(rows.getChildAt(0), R.id.tv_line_top));

        // A tap on a result row starts navigation to that agent: the next started intent targets
        // the maps app package with a google.navigation URI holding the agent's coordinates.
        Device.tapShown(rows.getChildAt(0).findViewById(R.id.ll_root));
        Intent maps = shadowOf(home).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", maps.getPackage());
        assertEquals("google.navigation:q=28.6315,77.2167", maps.getData().toString());

        // the top bar's Home button shows; a first tap only warns
        Device.tapShown(locator.findViewById(R.id.rel_gohome));
        assertEquals(home.getString(R.string.back_to_home), ShadowToast.getTextOfLatestToast());
    }

    /** The agent locator, its pincode typed and submitted; returns the screen. */
    private View searchAgents(String pincode) {
        // Repeats the dashboard test's locator steps but returns straight after the submit tap
        // without waiting for the reply, so callers can either wait for the results or leave while
        // the search is pending.
        Device.tapTile(home.findViewById(R.id.rel_agent_locator));
        Device.idle();
        View locator = home.findViewById(R.id.frame);
        CashUi.text(locator, R.id.edt_pincode, pincode);
        Device.tapShown(locator.findViewById(R.id.btn_submit));
        return locator;
    }

    /** The agency leaves the agent locator while its search is on the way, once as it fails and once as it answers. */
    @Test
    public void leavingTheAgentLocatorMidSearchDropsItsAnswer() {
        // With maintenance on, the search fails; it stays on until the dashboard's own balance
        // request has also failed.
        Session.backend().maintenance(true);
        searchAgents("110001");
        // Back is pressed while the failing search is still pending, so its failure arrives after
        // the locator is gone.
        home.onBackPressed();
        // the dashboard, shown again, asks for the balance, which fails too
        Session.await(() -> CashUi.dialogSays(home.getString(R.string.server_error)));
        // Maintenance is turned off before the error dialog is dismissed, so both later searches
        // get normal replies.
        Session.backend().maintenance(false);
        CashUi.ok();

        // Second round: a search that will succeed is left before it answers, and a fresh search
        // must still show its two results.
        searchAgents("110001");
        home.onBackPressed();
        // The idle step sits between leaving and reopening, giving the left search's reply a
        // chance to arrive while no locator is shown.
        Device.idle();
        View locator = searchAgents("110001");
        Session.await(() -> locator.findViewById(R.id.tv_list_count).getVisibility() == View.VISIBLE);
        assertEquals("Showing 2 Results", CashUi.text(locator, R.id.tv_list_count));
    }

    @Test
    public void agencyAddsRenamesAndRemovesAnEmployee() {
        Device.tapTile(home.findViewById(R.id.rel_manage_employee));
        // CashUi.nextNav builds the started Nav_activity and lets 100 ms pass, so its screen is in
        // frame_sender before the list wait.
        Nav_activity nav = CashUi.nextNav(home);
        View screen = nav.findViewById(R.id.frame_sender);
        // The fixture agency starts with two employees; the count goes to three after the add and
        // back to two after the delete.
        Session.await(() -> CashUi.text(screen, R.id.tv_list_count).equals("Showing 2 Results"));

        // a mobile number must have ten digits
        Device.tapShown(screen.findViewById(R.id.add_employee));
        Dialog add = ShadowDialog.getLatestDialog();
        CashUi.text(add.findViewById(android.R.id.content), R.id.edt_name, "Manoj Yadav");
        // Eight digits: the dialog refuses them with a toast and stays open, so the same dialog
        // object takes the corrected number.
        CashUi.text(add.findViewById(android.R.id.content), R.id.edt_mobile, "98112000");
        Device.tapShown(add.findViewById(R.id.btn_on));
        Device.idle();
        assertEquals("Invalid Mobile Number", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isShowing());

        CashUi.text(add.findViewById(android.R.id.content), R.id.edt_mobile, "9811200003");
        Device.tapShown(add.findViewById(R.id.btn_on));
        // Ten digits pass; the success dialog names the new employee, and the new row is the third
        // one, at index 2.
        Session.await(() -> CashUi.dialogSays("Employee Manoj Yadav added"));
        CashUi.ok();
        Session.await(() -> CashUi.text(screen, R.id.tv_list_count).equals("Showing 3 Results"));
        RecyclerView rows = CashUi.list(screen.findViewById(R.id.recyclerView_employee_list));
        assertEquals("Manoj Yadav", CashUi.text(rows.getChildAt(2), R.id.tv_name));
        assertEquals("9811200003", CashUi.text(rows.getChildAt(2), R.id.tv_mobile));

        Device.tapShown(rows.getChildAt(2).findViewById(R.id.iv_edit));
        Dialog edit = ShadowDialog.getLatestDialog();
        // The edit dialog opens filled with the row's mobile; only the name is changed.
        assertEquals("9811200003", CashUi.text(edit.findViewById(android.R.id.content), R.id.edt_mobile));
        CashUi.text(edit.findViewById(android.R.id.content), R.id.edt_name, "Manoj Kumar Yadav");
        Device.tapShown(edit.findViewById(R.id.btn_on));
        Session.await(() -> CashUi.dialogSays("Employee details updated"));
        CashUi.ok();
        // The list is laid out again inside the wait, since a RecyclerView laid out before the
        // update reply would still show the old name.
        Session.await(() -> CashUi.text(CashUi.list(screen.findViewById(R.id.recyclerView_employee_list)).getChildAt(2), R.id.tv_name)
                .equals("Manoj Kumar Yadav"));

        // Laid out again before the delete tap, so index 0 is the current first row.
        rows = CashUi.list(screen.findViewById(R.id.recyclerView_employee_list));
        Device.tapShown(rows.getChildAt(0).findViewById(R.id.iv_delete));
        // Delete first asks for confirmation; the removal message comes only after OK.
        Session.await(() -> CashUi.dialogSays("Are you sure you want to delete?"));
        CashUi.ok();
        Session.await(() -> CashUi.dialogSays("Employee Ramesh Kumar removed"));
        CashUi.ok();
        Session.await(() -> CashUi.text(screen, R.id.tv_list_count).equals("Showing 2 Results"));
    }

    @Test
    public void leavingTheEmployeesBeforeTheirListArrivesDropsIt() {
        Device.tapTile(home.findViewById(R.id.rel_manage_employee));
        // The started intent is built into a controller instead of going through CashUi.nextNav,
        // so the test can end the lifecycle itself.
        ActivityController<Nav_activity> screen = Robolectric.buildActivity(Nav_activity.class, shadowOf(home).getNextStartedActivity()).setup();
        // 100 ms lets the screen appear, since it is shown 50 ms after start, while the employee
        // list request is still pending.
        CashUi.later(100);
        // the list is on its way; the agency closes the screen before it answers
        Device.tapShown(screen.get().findViewById(R.id.img_cross));
        // Pause, stop and destroy are run after the close tap, so the pending reply lands on a
        // destroyed activity.
        screen.pause().stop().destroy();
        // Three seconds of clock time pass inside the await, giving the list reply time to arrive;
        // the test has no assertion, so it passes as long as nothing throws.
        long end = System.currentTimeMillis() + 3000;
        Session.await(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void agencySettlesItsWalletToTheBank() {
        Device.tapTile(home.findViewById(R.id.rel_aeps_settlement));
        Nav_activity nav = CashUi.nextNav(home);
        View screen = nav.findViewById(R.id.frame_sender);
        // The screen adds one view per verified bank account to lnr_veri_acc_new; the fixture has
        // one.
        Session.await(() -> ((ViewGroup) screen.findViewById(R.id.lnr_veri_acc_new)).getChildCount() == 1);
        View account = ((ViewGroup) screen.findViewById(R.id.lnr_veri_acc_new)).getChildAt(0);
        assertEquals("30112233445", CashUi.text(account, R.id.txt_accno));

        // Tapping the account selects it; IMPS is picked and 1000 typed before the bank button
        // appears.
        Device.tapShown(account);
        Device.idle();
        Device.tapShown(screen.findViewById(R.id.rdbtn_imps));
        CashUi.text(screen, R.id.edt_amtsettle, "1000");
        // The bank button is hidden until the account, mode and amount are set; for 1000 by IMPS
        // the charge shown is 5.90.
        Session.await(() -> screen.findViewById(R.id.btn_bank).getVisibility() == View.VISIBLE);
        assertEquals("5.90", CashUi.text(screen, R.id.txt_charges));

        Device.later();
        Device.tapShown(screen.findViewById(R.id.btn_bank));
        Device.idle();
        // The first tap only shows a confirmation panel; the settlement itself goes out on the
        // confirm tap.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lnr_bank_settle_confirm).getVisibility());
        Device.tapShown(screen.findViewById(R.id.btn_bank_confirm));
        Session.await(() -> screen.findViewById(R.id.lnr_bank_settle_receipt).getVisibility() == View.VISIBLE
                && CashUi.text(screen, R.id.txt_receipt_status_val).contains("successful"));
        // The receipt status text begins with a colon, and the amount is shown with two decimals.
        assertEquals(":Settlement of \u20b9 1000.00 to A/c 30112233445 by IMPS successful",
                CashUi.text(screen, R.id.txt_receipt_status_val));

        // the wallet paid the amount and the charge
        Nav_activity again = CashUi.nav(new Intent(home, Nav_activity.class).putExtra("type", 4).putExtra("isBPCL", true));
        // A new Nav_activity of type 4 with isBPCL set is opened so the balance is fetched again
        // after settling; the expected balanceStr is 40000 − 1000 − 5.90, that is 33994.10.
        Session.await(() -> CashUi.balance(again, "MainWallet") == 40000 - 1000 - 5.90);
    }
}
