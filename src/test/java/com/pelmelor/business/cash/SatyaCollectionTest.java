/*
 * Follows a cashier collecting loan dues under Robolectric. The drawer's white-label item opens a
 * form taking an employee code and a centre number, and that form starts Whitelabel_Activity with
 * the loans due. Ticking rows shows the send button, and paying asks to confirm the ticked total.
 * A receipt dialog then lists each paid loan, and closing it reloads the sheet without them. The
 * second test builds the sheet straight from an intent to check that a total after a reload counts
 * only loans ticked since the reload.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.Whitelabel_Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A Satya cashier collects an employee's loan dues of a centre from the wallet. */
@RunWith(RobolectricTestRunner.class)
public class SatyaCollectionTest {

    @Before
    public void setUp() {
        Device.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void cashierPaysTheTickedLoansOfAnEmployee() {
        HomeActivityAgent home = CashUi.home(Session.CASHIER);
        NavigationView drawer = home.findViewById(R.id.navigationView);
        // The white-label item must be visible for a cashier; performIdentifierAction runs its
        // handler as a tap on the item would.
        assertTrue(drawer.getMenu().findItem(R.id.nav_white_label).isVisible());
        drawer.getMenu().performIdentifierAction(R.id.nav_white_label, 0);
        Nav_activity nav = CashUi.nextNav(home);
        View form = nav.findViewById(R.id.frame_sender);

        // the centre number is required
        CashUi.text(form, R.id.edt_eid, "SMC1001");
        Device.tapShown(form.findViewById(R.id.btn_cont));
        // An employee code alone is refused, with the error on t_sender_id.
        assertEquals("Please enter center no", String.valueOf(((TextInputLayout) form.findViewById(R.id.t_sender_id)).getError()));

        CashUi.text(form, R.id.edt_sid, "C101");
        Device.tapShown(form.findViewById(R.id.btn_cont));
        // The started intent carries the centre as centerId; Robolectric does not launch it, so
        // the sheet is built from that intent with buildActivity and setup.
        Intent started = shadowOf(nav).getNextStartedActivity();
        assertEquals("C101", started.getStringExtra("centerId"));
        Whitelabel_Activity sheet = Robolectric.buildActivity(Whitelabel_Activity.class, started).setup().get();
        RecyclerView loans = sheet.findViewById(R.id.rec);
        Session.await(() -> loans.getAdapter() != null && loans.getAdapter().getItemCount() == 3);
        // CashUi.list is called before getChildAt so the rows exist as child views.
        CashUi.list(loans);
        assertEquals("Sushma Yadav", CashUi.text(loans.getChildAt(0), R.id.txt_name));
        // The amount is shown as listed, with two decimals, while the receipt shows it grouped as
        // "1,500.5".
        assertEquals("1500.50", CashUi.text(loans.getChildAt(0), R.id.txt_amt));
        assertEquals("2024-06-15", CashUi.text(loans.getChildAt(0), R.id.txt_date));

        ((CheckBox) loans.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        ((CheckBox) loans.getChildAt(1).findViewById(R.id.check_box)).setChecked(true);
        // Ticking rows makes the send button visible.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.send_btn).getVisibility());
        Device.tapShown(sheet.findViewById(R.id.send_btn));
        // 2700.5 is 1500.50 from the first row plus 1200.0 from the second, the loan the second
        // test shows as Rekha Gupta's.
        Session.await(() -> CashUi.dialogSays("Total amount :2700.5"));
        CashUi.ok();

        // Waits for the receipt dialog, found by its lnr_add container, which holds one row for
        // each paid loan.
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lnr_add) != null);
        Dialog receipt = ShadowDialog.getLatestDialog();
        ViewGroup rows = receipt.findViewById(R.id.lnr_add);
        assertEquals(2, rows.getChildCount());
        assertEquals("Sushma Yadav", CashUi.text(rows.getChildAt(0), R.id.txt_name));
        assertEquals("Success", CashUi.text(rows.getChildAt(0), R.id.txt_status));
        assertEquals("1,500.5", CashUi.text(rows.getChildAt(0), R.id.txt_amt));

        // closing the receipt reloads the sheet: only the unpaid loan is left
        Device.tapShown(receipt.findViewById(R.id.btn_ok));
        // Closing the receipt reloads the sheet, and only the unticked loan is left.
        Session.await(() -> loans.getAdapter().getItemCount() == 1);
        assertEquals("Pooja Singh", CashUi.text(CashUi.list(loans).getChildAt(0), R.id.txt_name));
    }

    @Test
    public void paymentAfterAReloadConfirmsOnlyTheNewlyTickedTotal() {
        // Signs in as the cashier without the home screen and passes the centre and employee code
        // that the form would send.
        Session.signIn(Session.CASHIER);
        Intent sheetIntent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Whitelabel_Activity.class)
                .putExtra("centerId", "C101").putExtra("empCode", "SMC1001");
        Whitelabel_Activity sheet = Robolectric.buildActivity(Whitelabel_Activity.class, sheetIntent).setup().get();
        RecyclerView loans = sheet.findViewById(R.id.rec);
        Session.await(() -> loans.getAdapter() != null && loans.getAdapter().getItemCount() == 3);
        CashUi.list(loans);
        ((CheckBox) loans.getChildAt(0).findViewById(R.id.check_box)).setChecked(true);
        Device.tapShown(sheet.findViewById(R.id.send_btn));
        // Only the first row is ticked, so the total is 1500.5.
        Session.await(() -> CashUi.dialogSays("Total amount :1500.5"));
        CashUi.ok();
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.lnr_add) != null);
        Device.tapShown(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        Session.await(() -> loans.getAdapter().getItemCount() == 2);

        // the reloaded sheet starts from nothing: the next confirmation shows only Rekha Gupta's 1200
        assertEquals(View.GONE, sheet.findViewById(R.id.send_btn).getVisibility());
        // After the reload the send button is hidden because no tick is carried over; ticking
        // Rekha Gupta alone must confirm 1200.0, not a sum that includes the paid loan.
        View rekha = CashUi.list(loans).getChildAt(0);
        assertEquals("Rekha Gupta", CashUi.text(rekha, R.id.txt_name));
        ((CheckBox) rekha.findViewById(R.id.check_box)).setChecked(true);
        Device.tapShown(sheet.findViewById(R.id.send_btn));
        // The first wait accepts any total so that the exact check below can report the real text
        // in its failure message.
        Session.await(() -> CashUi.dialogSays("Total amount :"));
        assertTrue(CashUi.dialogText(), CashUi.dialogSays("Total amount :1200.0"));
    }
}
