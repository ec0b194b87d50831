/*
 * A Robolectric test in which an agent pays a gas agency from its own wallet. The agent's home
 * tile starts a Nav_activity whose first dialog asks for the agency's mobile; a second dialog
 * shows the agency's name and code; after both, the payment form fills its employee spinner and
 * wallet radio group from backend replies. openPayment holds those two dialog steps, so the test
 * can reach the form a second time and read the wallet balance after paying. tearDown clears the
 * Firebase instances between tests.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.PrintPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** An agent collects cash for a BPCL distributor from its wallet. */
@RunWith(RobolectricTestRunner.class)
public class BpclCollectionTest {

    @Before
    public void setUp() {
        Device.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** Gives the gas agency's mobile to the collection dialog of the screen and confirms its details. */
    private static View openPayment(Nav_activity nav) {
        // The mobile dialog is the latest one when this runs; the next wait looks for a different,
        // showing dialog, so it cannot match the mobile dialog itself.
        Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.edt_mob)).setText("9876500006");
        Device.tapTile(ask.findViewById(R.id.btn_on)); // tapped as shown, with its word
        Session.await(() -> ShadowDialog.getLatestDialog() != ask && ShadowDialog.getLatestDialog().isShowing());
        Dialog agency = ShadowDialog.getLatestDialog();
        assertEquals("Singh Gas Agency", ((TextView) agency.findViewById(R.id.tv_agency_name_value)).getText().toString());
        assertEquals("BPCL-DL-0421", ((TextView) agency.findViewById(R.id.tv_agency_code_value)).getText().toString());
        Device.tapTile(agency.findViewById(R.id.btn_on)); // tapped as shown, with its word
        // 100 ms on the main looper lets the payment form appear in frame_sender after the agency
        // is confirmed.
        CashUi.later(100);
        return nav.findViewById(R.id.frame_sender);
    }

    @Test
    public void agentCollectsCashForTheGasAgency() {
        HomeActivityAgent home = CashUi.home(Session.AGENT);
        Device.tapTile(home.findViewById(R.id.rel_bpcl_collection));
        Nav_activity nav = CashUi.nextNav(home);

        Dialog ask = ShadowDialog.getLatestDialog();
        ((TextView) ask.findViewById(R.id.edt_mob)).setText("12");
        Device.tapShown(ask.findViewById(R.id.btn_on));
        Device.idle();
        // A two-digit entry gets this toast, trailing space included; openPayment then works on
        // whichever dialog is latest.
        assertEquals("Invalid Mobile Number or Agent ID ", ShadowToast.getTextOfLatestToast());
        View screen = openPayment(nav);
        Spinner employees = screen.findViewById(R.id.spnr_employee_name);
        RadioGroup wallets = screen.findViewById(R.id.rd_group_wallet);
        // The fixture has three spinner entries and two wallets; selecting index 1 fills the
        // mobile field with that employee's number, twelve digits starting with 91.
        Session.await(() -> employees.getCount() == 3 && wallets.getChildCount() == 2);
        employees.setSelection(1);
        Device.idle();
        assertEquals("919811200001", CashUi.text(screen, R.id.edt_mobile_num));
        wallets.check(0);
        CashUi.text(screen, R.id.edt_amount, "1500");

        // the remark is required
        Device.tapShown(screen.findViewById(R.id.btn_ok));
        Device.idle();
        // A missing remark is shown as the field's error rather than as a toast.
        assertEquals("Please provide Remark", String.valueOf(((TextView) screen.findViewById(R.id.edt_remark)).getError()));

        CashUi.text(screen, R.id.edt_remark, "LPG refill booking 4411");
        Device.later();
        Device.tapShown(screen.findViewById(R.id.btn_ok));
        // The success reply turns the same screen into a receipt: the title changes and the bottom
        // sheet is expanded.
        Session.await(() -> CashUi.text(screen, R.id.txt_title).equals("Transaction Receipt"));
        assertEquals(BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.from(screen.findViewById(R.id.rel_bottom_sheet)).getState());
        assertEquals("Success", CashUi.text(screen, R.id.txt_status));
        // The amount is shown with a rupee sign and a thousands separator: 1500 becomes ₹1,500.
        assertEquals("\u20b91,500", CashUi.text(screen, R.id.txt_amt));
        assertEquals("Ramesh Kumar", CashUi.text(screen, R.id.txt_employeenname));
        assertEquals("BPCL-DL-0421", CashUi.text(screen, R.id.txt_dist_id));
        // printing goes through the print screen
        Device.tapShown(screen.findViewById(R.id.img_bprinter));
        // The print icon starts PrintPage from the Nav_activity, checked through its next started
        // intent.
        Intent print = shadowOf(nav).getNextStartedActivity();
        assertEquals(PrintPage.class.getName(), print.getComponent().getClassName());

        // the agent's wallet paid it, as the next collection shows
        View next = openPayment(CashUi.nav(new Intent(home, Nav_activity.class).putExtra("type", 27)));
        RadioGroup walletsNow = next.findViewById(R.id.rd_group_wallet);
        Session.await(() -> walletsNow.getChildCount() == 2);
        // Type 27 reopens the same collection screen; the first wallet's label carries the balance
        // left after this payment.
        assertEquals("Main Wallet - \u20b9 23,500", ((TextView) walletsNow.getChildAt(0)).getText().toString());
    }
}
