/*
 * Drives the micro-ATM, device-order and device-list screens under Robolectric. The micro-ATM
 * tests open the screen, enter the customer mobile through forKamla, pick a transaction tile and
 * press done. The app then launches the SDK login screen for a result, and cardReader builds that
 * SDK activity from the exact Intent the app sent and hands its answer back. What gets checked is
 * how the screen handles success and cancellation. After a withdrawal, a second, fresh activity
 * reads the wallets again. The device tests check order pricing, pincode validation, and that
 * removing a phone makes the next login ask for an OTP, which is counted on the backend kept in
 * setUp.
 */
package com.pelmelor.business.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fingpay.microatmsdk.MicroAtmLoginScreen;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.backend.BackendProcess;
import com.pelmelor.business.fragments.BuyDevice;
import com.pelmelor.business.fragments.MicroAtm;
import com.pelmelor.business.fragments.MyDeviceList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Micro-ATM balance enquiry and cash withdrawal through the SDK, ordering a device, the agent's devices. */
@RunWith(RobolectricTestRunner.class)
public class MicroAtmTest {

    /**
     * Kept from setUp so the device-removal test can count the login codes issued for the agent
     * after the fragment has acted.
     */
    private BackendProcess backend;

    @Before
    public void setUp() {
        Aeps.allowed();
        backend = Session.backend();
    }

    /**
     * Clears the Firebase app instances, so that the next test's activities can initialise
     * Firebase again within the same JVM.
     */
    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** The micro-ATM screen for Kamla Devi: her mobile number first, then her wallets loaded. */
    private static View forKamla(Nav_activity nav) {
        DialogFragment ask = (DialogFragment) nav.getSupportFragmentManager().findFragmentByTag("user_dialog_tag");
        // getDialog() stays null until the fragment has built its dialog, so the dialog is polled
        // for before it is cast and filled.
        Aeps.await(() -> ask.getDialog() != null && ask.getDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ask.getDialog();
        ((EditText) dialog.findViewById(R.id.edt_mob_d)).setText(Aeps.KAMLA_MOBILE);
        // Submitting the mobile number is what makes the micro-ATM fragment load that customer's
        // wallets.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        View v = Aeps.fragment(nav, MicroAtm.class).requireView();
        Spinner wallets = v.findViewById(R.id.rdgrp_wallets);
        // The wallets count as loaded only once the spinner has a selection and the progress bar
        // is hidden; before that, a tile tap could race the load.
        Aeps.await(() -> wallets.getSelectedItem() != null && v.findViewById(R.id.pb).getVisibility() != View.VISIBLE);
        return v;
    }

    @Test
    public void balanceEnquiryAndWithdrawalWithTheCardReader() {
        Nav_activity nav = Aeps.open(Aeps.type(21));
        View v = forKamla(nav);

        Device.tapTile(v.findViewById(R.id.rel_bal_e));
        v.findViewById(R.id.btn_done).performClick();
        // Pressing done launches the SDK screen for a result rather than running the enquiry in
        // the app; the recorded request is taken so its extras can be checked.
        Intent sdk = Aeps.startedForResult(nav, MicroAtmLoginScreen.class.getName()).intent;
        // The balance enquiry is sent with TYPE 4; the withdrawal below is sent with TYPE 2.
        assertEquals(4, sdk.getIntExtra("TYPE", 0));
        assertEquals(Aeps.KAMLA_MOBILE, sdk.getStringExtra("MOBILE_NUMBER"));
        // The -1 default only matters if the SDK result carries no balance, in which case the
        // assertions below compare against -1.
        double before = cardReader(nav, sdk).getDoubleExtra("BALANCE_AMOUNT", -1);
        // The label switching to the balance string shows that the screen has processed the SDK
        // result, so the status and amount can be read safely.
        Aeps.await(() -> Aeps.text(v, R.id.txt_amtt).equals(nav.getString(R.string.balance)));
        assertEquals("Success", Aeps.text(v, R.id.txt_status));
        // The screen shows the SDK's double through String.valueOf inside the amtd_op format, so
        // both sides are built the same way.
        assertEquals(nav.getString(R.string.amtd_op, String.valueOf(before)), Aeps.text(v, R.id.txt_amt));

        // cash withdrawal: the screen's amount rule, then the card reader pays out
        v.findViewById(R.id.img_cross1).performClick();
        Device.tapTile(v.findViewById(R.id.rel_cash));
        ((EditText) v.findViewById(R.id.edt_amt)).setText("120");
        // 120 is not a multiple of 50, so the hint replaces the amount line and done is disabled;
        // 1500 (30 × 50) passes.
        assertEquals(nav.getString(R.string.multiple_of_fifty), Aeps.text(v, R.id.tamt));
        assertFalse(v.findViewById(R.id.btn_done).isClickable());
        ((EditText) v.findViewById(R.id.edt_amt)).setText("1500");
        Device.later();
        v.findViewById(R.id.btn_done).performClick();
        Intent withdraw = Aeps.startedForResult(nav, MicroAtmLoginScreen.class.getName()).intent;
        // The amount goes to the SDK as the typed string, not as a number.
        assertEquals(2, withdraw.getIntExtra("TYPE", 0));
        assertEquals("1500", withdraw.getStringExtra("AMOUNT"));
        cardReader(nav, withdraw);
        // The receipt shows the withdrawn amount with two decimals, so 1500 appears as 1500.00.
        Aeps.await(() -> Aeps.text(v, R.id.txt_amt).equals("1500.00"));
        assertEquals("Success", Aeps.text(v, R.id.txt_status));
        assertEquals("Kamla Devi", Aeps.text(v, R.id.txt_name));
        // The available balance is the enquiry balance less 1500, built with the same
        // String.valueOf formatting as above.
        assertEquals(nav.getString(R.string.amtd_op, String.valueOf(before - 1500)), Aeps.text(v, R.id.txt_avail_bal));
        // the amount is in the agent's wallet
        Nav_activity again = Aeps.start(Aeps.type(21));
        Spinner wallets2 = forKamla(again).findViewById(R.id.rdgrp_wallets);
        Aeps.await(() -> wallets2.getSelectedItem() != null && wallets2.getSelectedItem().toString().contains("26,500"));
    }

    @Test
    public void cancelledCardReaderShowsTheCancelDialog() {
        Nav_activity nav = Aeps.open(Aeps.type(21));
        View v = forKamla(nav);
        Device.tapTile(v.findViewById(R.id.rel_bal_e));
        v.findViewById(R.id.btn_done).performClick();
        Intent sdk = Aeps.startedForResult(nav, MicroAtmLoginScreen.class.getName()).intent;
        // the card reader is cancelled: RESULT_CANCELED with its status and response codes
        Intent cancelled = new Intent().putExtra("TRANS_STATUS", false).putExtra("STATUS_CODE", "FAILED")
                .putExtra("RESPONSE_CODE", "E01").putExtra("MESSAGE", "Cancelled");
        // The result is delivered as RESULT_CANCELED, carrying the same extras a failed
        // transaction would carry.
        shadowOf(nav).receiveResult(sdk, Activity.RESULT_CANCELED, cancelled);
        Aeps.await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof AlertDialog
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        String message = ((android.widget.TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The dialog text must show STATUS_CODE as statusCode and RESPONSE_CODE as errorCode; the
        // message itself is the assertion text on failure.
        assertTrue(message, message.contains("statusCode:FAILED") && message.contains("errorCode:E01"));
    }

    @Test
    public void ordersADeviceFromTheWallet() {
        // setup() runs create, start and resume, so the home screen starts its sync at once.
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, Session.signIn(Session.AGENT)).setup().get();
        View tile = home.findViewById(R.id.rel_buy_device);
        // the home screen has synced the cached lists (the states BuyDevice offers)
        Aeps.await(() -> tile.hasOnClickListeners() && !com.pelmelor.business.Utils.SharedPref.getCacheData(home, "allstates").isEmpty());
        Device.tapTile(tile);
        Intent started = shadowOf(home).getNextStartedActivity();
        // The tile opens the shared navigation activity, and the type extra picks the order
        // screen.
        assertEquals(15, started.getIntExtra("type", 0));
        Nav_activity nav = Aeps.start(started);
        View v = Aeps.fragment(nav, BuyDevice.class).requireView();
        // Price lines: 2500 device cost plus 450 GST (18 % of 2500) gives the 2950 total that is
        // awaited.
        Aeps.await(() -> Aeps.text(v, R.id.txt_device_gst_cost).equals(nav.getString(R.string.amtd_op, "2950.00")));
        assertEquals(nav.getString(R.string.amtd_op, "2500.00"), Aeps.text(v, R.id.txt_device_cost));
        assertEquals(nav.getString(R.string.amtd_op, "450.00"), Aeps.text(v, R.id.txt_gst_amt));
        Spinner wallets = v.findViewById(R.id.spnr_walllet);
        Aeps.await(() -> wallets.getSelectedItem() != null);
        ((EditText) v.findViewById(R.id.edt_add1)).setText("12 Market Road");
        ((EditText) v.findViewById(R.id.edt_add2)).setText("Karol Bagh");
        ((EditText) v.findViewById(R.id.edt_city)).setText("New Delhi");
        ((EditText) v.findViewById(R.id.edt_landmrk)).setText("Near Metro Gate 2");
        EditText pincode = v.findViewById(R.id.edt_pincode);
        // Five digits are rejected with the validpincode error on the field itself; 110005 (six
        // digits) is then accepted.
        pincode.setText("11000");
        Device.later();
        v.findViewById(R.id.btn_ok).performClick();
        assertEquals(nav.getString(R.string.validpincode), String.valueOf(pincode.getError()));

        pincode.setText("110005");
        Device.later();
        v.findViewById(R.id.btn_ok).performClick();
        Dialog done = Aeps.dialog();
        assertEquals(nav.getString(R.string.buy_device), Aeps.title(done));
        // The order number varies, so only its ORD-plus-digits shape is matched; the amount
        // debited is the 2950 GST total.
        assertTrue(Aeps.message(done), Aeps.message(done).matches("Order ORD\\d+ placed for 1 x MFS 110 L1 Mantra biometric device\\. "
                + "₹ 2,950\\.00 debited from Main Wallet\\. Delivery to New Delhi 110005\\."));
    }

    @Test
    public void removedDeviceNeedsTheOtpAgain() {
        Nav_activity nav = Aeps.open(Aeps.type(16));
        View v = Aeps.fragment(nav, MyDeviceList.class).requireView();
        RecyclerView list = v.findViewById(R.id.rec);
        Aeps.await(() -> list.getAdapter() != null);
        // Exactly one registered device is expected, so the row at index 0 is the one removed.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = Aeps.rowView(list, 0);
        assertEquals("SM-A525F", Aeps.text(row, R.id.txt_mob_name));
        Device.phoneSize(list);
        // The delete icon is taken from the first laid-out child, not from the bound row view used
        // above.
        Device.tapShown(list.getChildAt(0).findViewById(R.id.img_delete));
        Dialog sure = Aeps.dialog();
        assertEquals(nav.getString(R.string.delete) + " SM-A525F", Aeps.title(sure));
        Aeps.ok(sure);
        // Waits for a dialog other than the confirmation itself, so that the confirmation is not
        // read by mistake.
        Dialog removed = Aeps.dialogAfter(sure);
        assertEquals("SM-A525F is removed. Logging in on it needs an OTP again.", Aeps.message(removed));
        // The row disappears only after the backend has confirmed the removal.
        Aeps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 0);

        // the next login on this phone asks for the device OTP
        ActivityController<com.pelmelor.business.activity.MainActivity> login = Session.typeLogin(Session.AGENT[0], Session.AGENT[1]);
        View otp = login.get().findViewById(R.id.lnr_otp);
        // The OTP area alone is not enough: the backend must also have issued exactly one code for
        // the agent's login id.
        Aeps.await(() -> otp.getVisibility() == View.VISIBLE && backend.codeCount(Session.AGENT[0]) == 1);
    }

    /** Plays the card reader: the SDK stand-in answers the Intent, and its result goes back to the app. */
    private static Intent cardReader(Nav_activity nav, Intent request) {
        // create() alone lets the SDK screen set its result in onCreate; the screen is never
        // resumed or finished.
        Activity sdk = Robolectric.buildActivity(MicroAtmLoginScreen.class, request).create().get();
        ShadowActivity shadow = shadowOf(sdk);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        // The result is routed back with the original request Intent so the app's request code
        // matches, as if the SDK had finished.
        shadowOf(nav).receiveResult(request, shadow.getResultCode(), result);
        return result;
    }
}
