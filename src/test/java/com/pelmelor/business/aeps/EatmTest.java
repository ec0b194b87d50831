/*
 * Takes the eATM screen, EAtm inside Nav_activity opened from the home screen's eATM tile with
 * type 14, through onboarding and cash dispense. Onboarding shows one panel at a time: location,
 * shop details with working hours, video, quiz and final fee. Each panel is advanced by btn_done
 * or btn_ytdone and awaited by its visibility. Reverse geocoding is served by the ShopGeocoder
 * shadow, whose static ADDRESSES list setUp refills with a single Delhi shop address before each
 * test. Cash dispense runs through the lnr_c1, lnr_c2 and lnr_c3 panels in dispense(), followed by
 * a confirmation or reversal dialog chain.
 */
package com.pelmelor.business.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.EAtm;
import com.pelmelor.business.model.SaveCacheModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The ICICI eATM: onboarding (location, shop, video, quiz, fee), then cash dispense with confirmation or reversal. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShopGeocoder.class)
public class EatmTest {

    @Before
    public void setUp() {
        Aeps.allowed();
        Address shop = new Address(Locale.ENGLISH);
        shop.setAddressLine(0, "12 Market Road, Karol Bagh, New Delhi 110005");
        shop.setLocality("New Delhi");
        shop.setAdminArea("Delhi");
        shop.setCountryName("India");
        shop.setPostalCode("110005");
        shop.setSubAdminArea("Central Delhi");
        shop.setFeatureName("12");
        // ADDRESSES is static and outlives a test, so it is cleared before the shop is added; a
        // test that clears it again gets no address at all.
        ShopGeocoder.ADDRESSES.clear();
        ShopGeocoder.ADDRESSES.add(shop);
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void onboardingFromLocationToFee() {
        Nav_activity nav = eatm(false);
        View v = Aeps.fragment(nav, EAtm.class).requireView();
        Aeps.assertVisible(v.findViewById(R.id.rel_location));
        v.findViewById(R.id.btn_done).performClick();
        // The shop details panel is not shown immediately after the tap, so the test polls its
        // visibility.
        Aeps.await(() -> v.findViewById(R.id.lnr_shopdetails).getVisibility() == View.VISIBLE);

        EditText landmark = v.findViewById(R.id.edt_landmrk);
        landmark.setText("Near Metro Gate 2");
        // the working hours are still to be picked
        v.findViewById(R.id.btn_done).performClick();
        // A landmark alone is not enough: without working hours, edt_frm gets the valid_time error
        // and the step stays.
        assertEquals(nav.getString(R.string.valid_time), String.valueOf(((EditText) v.findViewById(R.id.edt_frm)).getError()));
        pickTime(v.findViewById(R.id.edt_frm), 9, 0);
        pickTime(v.findViewById(R.id.edt_to), 21, 0);
        // The picked 9:00 shows in 12-hour form; the 21:00 end time is not read back.
        assertEquals("9:00 AM", Aeps.text(v, R.id.edt_frm));
        v.findViewById(R.id.btn_done).performClick();
        Aeps.await(() -> v.findViewById(R.id.watch_rel_yt).getVisibility() == View.VISIBLE);

        v.findViewById(R.id.btn_ytdone).performClick();
        // Each quiz question is answered in the order AppHelper lists them, and the test waits for
        // that question's text before scanning its options.
        for (SaveCacheModel.ObjcustomerInfo q : AppHelper.listEatnQuestions()) {
            Aeps.await(() -> Aeps.text(v, R.id.txt_q).equals(q.getName()));
            for (int id : new int[]{R.id.txt_1, R.id.txt_2, R.id.txt_3, R.id.txt_4}) {
                TextView answer = v.findViewById(id);
                // Only visible options are compared, ignoring case, with the correct answer, and
                // the loop breaks after the first tap; if nothing matches, no tap is made and the
                // next wait fails.
                if (answer.getVisibility() == View.VISIBLE && answer.getText().toString().equalsIgnoreCase(q.getCorrectans())) {
                    answer.performClick();
                    break;
                }
            }
        }
        Aeps.await(() -> v.findViewById(R.id.lnr_onboard_final).getVisibility() == View.VISIBLE);
        com.pelmelor.business.Device.later();
        v.findViewById(R.id.btn_done).performClick();
        Aeps.await(() -> v.findViewById(R.id.lnr_service).getVisibility() == View.VISIBLE);
        // The fee flag is read from the agentacc JSON kept in SharedPref; on failure that stored
        // JSON becomes the message, with the original error kept as the cause.
        try {
            Aeps.await(() -> SharedPref.getData(nav, "agentacc").contains("\"iciciEatmOnboardFee\":\"Y\""));
        } catch (AssertionError e) {
            throw new AssertionError(SharedPref.getData(nav, "agentacc"), e);
        }
    }

    @Test
    public void aLocationWithNoAddressIsRefusedOnTheLocationStep() {
        // the phone's geocoder finds no address for the shop's coordinates
        ShopGeocoder.ADDRESSES.clear();
        Nav_activity nav = eatm(false);
        View v = Aeps.fragment(nav, EAtm.class).requireView();
        v.findViewById(R.id.btn_done).performClick();
        Device.idle();
        // With no address for the shop, btn_done shows the something_went_wrong dialog and the
        // location panel stays visible.
        assertEquals(nav.getString(R.string.something_went_wrong),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
        Aeps.assertVisible(v.findViewById(R.id.rel_location));
    }

    @Test
    public void cashIsDispensedAndConfirmedOrReversed() {
        Nav_activity nav = eatm(true);
        View v = Aeps.fragment(nav, EAtm.class).requireView();
        Aeps.assertVisible(v.findViewById(R.id.lnr_service));

        // a wrong PIN
        Dialog refused = dispense(nav, v, "9844455566", "4321", "111111", null);
        assertEquals("Invalid mobile number or PIN, or the cash code is already used", Aeps.message(refused));
        Aeps.ok(refused);
        // The refusal is dismissed, and img_cross is tapped before the next dispense opens the
        // form again from its tile.
        v.findViewById(R.id.img_cross).performClick();

        // Passing the earlier refusal keeps dispense from mistaking it for a new answer; this time
        // the handover panel shows, so the call returns null.
        dispense(nav, v, "9844455566", "4321", "765432", refused);
        assertEquals("Cash withdrawal transaction of ₹ 2,000 successfully validated.", Aeps.text(v, R.id.cash_withdrawl_trans));
        ((RadioButton) v.findViewById(R.id.rdbtn_yes)).setChecked(true);
        v.findViewById(R.id.btn_done).performClick();
        // Each dialogAfter call is given the dialog just answered, so the chain of handed-over,
        // then confirmed, is read in order.
        Dialog handedOver = Aeps.dialogAfter(refused);
        Aeps.ok(handedOver);
        Dialog confirmed = Aeps.dialogAfter(handedOver);
        assertEquals("Cash Confirmed", Aeps.title(confirmed));
        // The credited request number varies, so only the prefix is checked.
        assertTrue(Aeps.message(confirmed), Aeps.message(confirmed).startsWith("₹ 2,000.00 credited to Main Wallet for request "));
        Aeps.ok(confirmed);
        Aeps.await(() -> v.findViewById(R.id.lnr_service).getVisibility() == View.VISIBLE);

        // the customer does not take the cash: the request is reversed
        dispense(nav, v, "9833344455", "1122", "334455", confirmed);
        ((RadioButton) v.findViewById(R.id.rdbtn_no)).setChecked(true);
        v.findViewById(R.id.btn_done).performClick();
        Dialog reverse = Aeps.dialogAfter(confirmed);
        Aeps.ok(reverse);
        Dialog reversed = Aeps.dialogAfter(reverse);
        assertEquals("Cash Reversal", Aeps.title(reversed));
        // The regex accepts any request number between "Request " and " reversed".
        assertTrue(Aeps.message(reversed), Aeps.message(reversed).matches("Request \\d+ reversed"));
        Aeps.ok(reversed);

        // both requests are in the report
        Aeps.await(() -> v.findViewById(R.id.lnr_service).getVisibility() == View.VISIBLE);
        Device.tapTile(v.findViewById(R.id.rel_report));
        RecyclerView list = v.findViewById(R.id.rec);
        Aeps.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(Aeps.text(Aeps.rowView(list, 0), R.id.txt_amt_eatm).endsWith("₹ 1,500"));
        // endsWith is used because the amount ends a longer label in each report row.
        assertTrue(Aeps.text(Aeps.rowView(list, 1), R.id.txt_amt_eatm).endsWith("₹ 2,000"));
    }

    /** Signs in, opens the home screen and taps its eATM tile. */
    private static Nav_activity eatm(boolean onboarded) {
        Intent home = Session.signIn(Session.AGENT);
        // For an onboarded agent, a control command to the backend marks this agent's eATM
        // onboarding before the home screen loads the account.
        if (onboarded) Session.backend().control("aeps eatm " + Session.AGENT[0] + " onboarded");
        HomeActivityAgent agent = Robolectric.buildActivity(HomeActivityAgent.class, home).setup().get();
        View tile = agent.findViewById(R.id.rel_eatm);
        // the home screen reloads the account
        Aeps.await(() -> tile.hasOnClickListeners() && (!onboarded || SharedPref.getData(agent, "agentacc").contains("\"iciciEatmOnboardFee\":\"Y\"")));
        Device.tapTile(tile);
        Intent started = shadowOf(agent).getNextStartedActivity();
        assertEquals(14, started.getIntExtra("type", 0));
        // The default of true makes this assert fail unless home=false was actually put on the
        // intent.
        assertEquals(false, started.getBooleanExtra("home", true));
        return Aeps.start(started);
    }

    /** Cash dispense: the customer's mobile number and PINs, confirmed; the answer's dialog if the backend refused. */
    private static Dialog dispense(Nav_activity nav, View v, String mobile, String pin4, String pin6, Dialog previous) {
        Device.tapTile(v.findViewById(R.id.rel_cashdispense));
        // The form is filled only once lnr_c1 shows and the progress bar is no longer visible.
        Aeps.await(() -> v.findViewById(R.id.lnr_c1).getVisibility() == View.VISIBLE && v.findViewById(R.id.pb).getVisibility() != View.VISIBLE);
        ((EditText) v.findViewById(R.id.edt_mob)).setText(mobile);
        ((EditText) v.findViewById(R.id.edt_pin4)).setText(pin4);
        ((EditText) v.findViewById(R.id.edt_pin6)).setText(pin6);
        v.findViewById(R.id.btn_done).performClick();
        Aeps.assertVisible(v.findViewById(R.id.lnr_c2));
        // The confirmation panel lnr_c2 must echo the mobile number typed above.
        assertEquals(mobile, Aeps.text(v, R.id.txt_mob));
        v.findViewById(R.id.btn_yes).performClick();
        // the handover question (lnr_c3) replaces the confirmation (lnr_c2), or the refusal is shown
        Aeps.await(() -> handover(v)
                || (ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null));
        // A dialog counts as a refusal only when it differs from previous and has a txt_msg view;
        // the method returns null when the handover panel shows and the latest dialog otherwise.
        return handover(v) ? null : ShadowDialog.getLatestDialog();
    }

    private static boolean handover(View v) {
        // lnr_c2 must be GONE, so an INVISIBLE confirmation panel does not count as a handover.
        return v.findViewById(R.id.lnr_c3).getVisibility() == View.VISIBLE && v.findViewById(R.id.lnr_c2).getVisibility() == View.GONE;
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        // The tap must have shown a TimePickerDialog, or the cast fails.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        // updateTime only moves the picker; the positive button is what delivers the time to the
        // field's listener.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        com.pelmelor.business.Device.later();
    }
}
