/*
 * Checks the GO cash collection flow under Robolectric. The home tile opens a Nav_activity that
 * asks for the customer's mobile in a dialog, and the backend's reply decides what follows. A
 * known mobile fills a spinner with a header and the billers, and an unknown one opens a
 * customer-details dialog fragment. giveMobile is the shared step: it types into whichever dialog
 * is latest and confirms it.
 */
package com.pelmelor.business.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.view.GetCustomerDetails;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** GO cash collection: the customer's mobile, then the billers the agent may collect for, from the reply. */
@RunWith(RobolectricTestRunner.class)
public class GoCashCollectionTest {

    @Before
    public void setUp() {
        Device.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** Types the mobile into GetUserDialog and taps Done. */
    private static AlertDialog giveMobile(String mobile) {
        // Takes the latest dialog, so it must be called while the mobile dialog is the one on top.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // The root view of the dialog's layout is passed so that the text helper finds edt_mob_d
        // inside the dialog.
        CashUi.text(ask.findViewById(R.id.t_mob_d).getRootView(), R.id.edt_mob_d, mobile);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the caller asserts.
        Device.idle();
        return ask;
    }

    @Test
    public void knownCustomerGetsTheBillerListAndANewOneTheDetailsForm() {
        HomeActivityAgent home = CashUi.home(Session.AGENT);
        Device.tapTile(home.findViewById(R.id.rel_cc));
        Nav_activity nav = CashUi.nextNav(home);

        // Five digits put the valid_mobile error on t_mob_d, and the dialog stays showing.
        AlertDialog ask = giveMobile("98112");
        assertEquals(nav.getString(R.string.valid_mobile), String.valueOf(((TextInputLayout) ask.findViewById(R.id.t_mob_d)).getError()));
        assertTrue(ask.isShowing());

        giveMobile("9811223344");
        // The biller list arrives after a delay; the wait ends once lnr_dynamic_1 holds its single
        // child, the spinner.
        CashUi.awaitLater(() -> nav.findViewById(R.id.lnr_dynamic_1) != null
                && ((LinearLayout) nav.findViewById(R.id.lnr_dynamic_1)).getChildCount() == 1);
        LinearLayout billers = nav.findViewById(R.id.lnr_dynamic_1);
        Spinner spinner = (Spinner) billers.getChildAt(0);
        // Item 0 is a header joined from two strings, so a count of 4 means three billers; the
        // first and third are checked by name.
        assertEquals(nav.getString(R.string.cash_collection) + " " + nav.getString(R.string.biller_detail), spinner.getItemAtPosition(0));
        assertEquals(4, spinner.getCount());
        assertEquals("GO Finance", spinner.getItemAtPosition(1));
        assertEquals("Satya MicroCapital", spinner.getItemAtPosition(3));

        // a customer the backend does not know is asked for details
        Nav_activity other = CashUi.nav(new Intent(home, Nav_activity.class).putExtra("type", 17));
        // This Nav_activity is opened directly with the type extra 17 rather than through the
        // tile, and then asks for a mobile that is not on record.
        giveMobile("9899999999");
        // Waits until a fragment with this tag is added; its dialog must then exist, be a
        // GetCustomerDetails and be showing.
        Session.await(() -> other.getSupportFragmentManager().findFragmentByTag("user_detail_dialog_tag") != null);
        DialogFragment details = (DialogFragment) other.getSupportFragmentManager().findFragmentByTag("user_detail_dialog_tag");
        assertNotNull(details.getDialog());
        assertTrue(details instanceof GetCustomerDetails);
        assertTrue(details.getDialog().isShowing());
    }
}
