/*
 * Walks a reference-id deposit whose validation sends the payer to note counting, under
 * Robolectric. countingOfReference starts the login screen with hostIntent(100) and a reference
 * id, follows it to the reference screen and returns the denominations intent that the reference
 * screen's Next queues, so both tests start from the same reference. The first test steps through
 * the denominations screen's refusals one at a time, then the OTP screen's resend lock, and reads
 * the result the success screen sets for the host. The second test deletes a note photo and stops
 * at an incomplete fake-note row.
 */
package com.pelmelor.business.cms;

import static com.pelmelor.business.cms.CmsCorporatesTest.awaitMessage;
import static com.pelmelor.business.cms.CmsCorporatesTest.hostIntent;
import static com.pelmelor.business.cms.CmsCorporatesTest.start;
import static com.pelmelor.business.cms.CmsCorporatesTest.type;
import static com.pelmelor.business.cms.CmsTataTest.takePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.CmsIciciDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.LoginScreen;
import com.selbetix.ubercms_bc_sdk.OtpRefIdScreen;
import com.selbetix.ubercms_bc_sdk.R;
import com.selbetix.ubercms_bc_sdk.ReferenceScreen;
import com.selbetix.ubercms_bc_sdk.Successscreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The deposit against a reference id whose validation asks for the notes to be counted
 * (showDenominationsFlag 1): the denominations screen, then the OTP screen, then the result to
 * the host.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsReferenceTest {

    /**
     * Backend fixture, used to read OTPs and to count the codes sent to the payer's mobile, so a
     * test can tell whether a new code was sent or none.
     */
    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Clears the FirebaseApp instances created during the test before the next one runs.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The payer's mobile is required, the notes must add up to the amount, the total be confirmed
     * and, when mutilated or fake notes are declared, photos (and the fake notes' denomination and
     * count) be given; the deposit is then confirmed with the OTP sent to the payer (sent again
     * after the lock, the first one refused) and its transaction id and time go back to the host.
     */
    @Test
    public void referenceDepositCountedByDenominations() {
        Intent counting = countingOfReference();
        // The forward-result flag lets the counting screen and the screens after it answer the
        // host in the reference screen's place.
        assertTrue((counting.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        CmsIciciDenominationsScreen notes = start(CmsIciciDenominationsScreen.class, counting);
        // The counting screen is prefilled from the reference's validation: the payer's name, the
        // amount as 1850.0 and the payer's mobile.
        assertEquals("Arjun Mehta", text(notes, R.id.tv_client_name));
        assertEquals("1850.0", text(notes, R.id.tv_total_amount));
        assertEquals("9812305102", text(notes, R.id.et_mobile));
        type(notes.findViewById(R.id.et_fivehundred), "3");
        type(notes.findViewById(R.id.et_twohundred), "1");
        // 3×500 + 1×200 = 1700, which is 150 short of 1850, so the amount-match refusal can be met
        // once the mobile is valid.
        assertEquals("1700", text(notes, R.id.tv_total_count));
        EditText mobile = notes.findViewById(R.id.et_mobile);
        // With the prefilled mobile cleared, Collect refuses on the mobile even though the count
        // is also short.
        mobile.setText("");
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        assertEquals(notes.getString(R.string.valid_mobile), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(mobile, "9812305102");
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        assertEquals(notes.getString(R.string.amount_match), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // Adding 1×100 and 1×50 brings the count to 1700 + 150 = 1850.
        type(notes.findViewById(R.id.et_hundred), "1");
        type(notes.findViewById(R.id.et_fifty), "1");
        assertEquals("1850", text(notes, R.id.tv_total_count));
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        // The count now matches, but the total is not yet confirmed, so this is the next refusal.
        assertEquals(notes.getString(R.string.total_confirm), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        ((CheckBox) notes.findViewById(R.id.cb_total)).setChecked(true);
        ((CheckBox) notes.findViewById(R.id.cb_notes)).setChecked(true);
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        // With mutilated notes declared by cb_notes and no photo taken yet, Collect refuses on the
        // notes.
        assertEquals(notes.getString(R.string.notes_confirm), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        Device.tapShown(notes.findViewById(R.id.iv_add));
        takePhoto(notes);
        // The long-click hint shows once the photo list has a photo.
        assertEquals(View.VISIBLE, notes.findViewById(R.id.tv_long_click).getVisibility());
        // fake notes declared: their denomination, count and photo are asked for
        ((CheckBox) notes.findViewById(R.id.cb_fakenotes)).setChecked(true);
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        assertEquals(notes.getString(R.string.fakenotes_confirm), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // The fake notes are given in the first row: one note of 500, then its photo.
        type(notes.findViewById(R.id.et_fakedenomination), "500");
        type(notes.findViewById(R.id.fake_count1), "1");
        Device.tapShown(notes.findViewById(R.id.iv_fakeadd));
        takePhoto(notes);
        assertEquals(View.VISIBLE, notes.findViewById(R.id.tv_long_click_fake).getVisibility());
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        // With every check met, Collect leads to the OTP screen once the backend answers.
        Session.await(() -> shadowOf(notes).peekNextStartedActivity() != null);

        OtpRefIdScreen otp = start(OtpRefIdScreen.class, shadowOf(notes).getNextStartedActivity());
        assertEquals("Arjun Mehta", text(otp, R.id.tv_cust_name));
        assertEquals("REF5100102", text(otp, R.id.tv_code));
        // The OTP screen shows the amount as 1,850 with a thousands comma, against 1850.0 on the
        // counting screen.
        assertEquals("1,850", text(otp, R.id.tv_amount));
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        // Collect with the OTP field still empty is refused before any code is checked.
        assertEquals(otp.getString(R.string.valid_otp), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // after the 30 s lock a new OTP is sent and the first one no longer confirms
        String first = backend.lastOtp("9812305102");
        int sent = backend.codeCount("9812305102");
        assertFalse(otp.findViewById(R.id.btn_resend).isEnabled());
        // Resend is disabled during the lock; advancing the main looper by 30 s lets the button be
        // clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        otp.findViewById(R.id.btn_resend).performClick();
        String code = backend.awaitCode("9812305102", sent);
        // Resend is disabled again once the new code is sent.
        Session.await(() -> !otp.findViewById(R.id.btn_resend).isEnabled());
        type(otp.findViewById(R.id.et_otp), first);
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        // After the resend the first code is refused.
        assertEquals("Invalid OTP", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(otp.findViewById(R.id.et_otp), code);
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(otp).peekNextStartedActivity() != null);

        Successscreen success = start(Successscreen.class, shadowOf(otp).getNextStartedActivity());
        Device.tapShown(success.findViewById(R.id.btn_print_receipt));
        // Print receipt finishes the success screen, which leaves the result for the host: status,
        // a transaction id starting with MT, and a timestamp.
        assertTrue(success.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        Intent result = shadowOf(success).getResultIntent();
        assertTrue(result.getBooleanExtra("TRANS_STATUS", false));
        assertTrue(result.getStringExtra("TXN_ID"), result.getStringExtra("TXN_ID").matches("MT[0-9]+"));
        assertNotNull(result.getStringExtra("TRANS_TIMESTAMP"));
    }

    /**
     * With fake notes declared, the mutilated-note photo long-pressed is deleted; fake-note photos
     * whose first denomination row is left empty stop the deposit at the alert, no OTP is sent.
     */
    @Test
    public void notePhotoDeletedAndIncompleteFakeNotesStopped() {
        // Counts the full 1850 (3×500 + 1×200 + 1×100 + 1×50) and ticks the total and notes boxes,
        // so only the photo and fake-note checks remain.
        CmsIciciDenominationsScreen notes = start(CmsIciciDenominationsScreen.class, countingOfReference());
        type(notes.findViewById(R.id.et_fivehundred), "3");
        type(notes.findViewById(R.id.et_twohundred), "1");
        type(notes.findViewById(R.id.et_hundred), "1");
        type(notes.findViewById(R.id.et_fifty), "1");
        ((CheckBox) notes.findViewById(R.id.cb_total)).setChecked(true);
        ((CheckBox) notes.findViewById(R.id.cb_notes)).setChecked(true);
        Device.tapShown(notes.findViewById(R.id.iv_add));
        takePhoto(notes);
        ((CheckBox) notes.findViewById(R.id.cb_fakenotes)).setChecked(true);
        ListView photos = notes.findViewById(R.id.lv_cap_images);
        // The photo list gets a phone-sized layout so that its first row is laid out, and the
        // image is made shown so the long press reaches it.
        Device.phoneSize(photos);
        View photo = photos.getChildAt(0).findViewById(R.id.iv_image);
        Device.shown(photo);
        photo.performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the delete is confirmed and the device idles, the hint is gone with the only
        // photo.
        Device.idle();
        assertEquals(View.GONE, notes.findViewById(R.id.tv_long_click).getVisibility());

        ((CheckBox) notes.findViewById(R.id.cb_notes)).setChecked(false);
        // With cb_notes unticked, no mutilated-note photo is needed; a fake-note photo is added
        // but only the second fake row is filled.
        Device.tapShown(notes.findViewById(R.id.iv_fakeadd));
        takePhoto(notes);
        type(notes.findViewById(R.id.et_fakedenomination2), "500");
        type(notes.findViewById(R.id.fake_count2), "1");
        // The code count is noted before Collect; it must be unchanged afterwards.
        int sent = backend.codeCount("9812305102");
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        assertEquals(notes.getString(R.string.confirm_value_denom), awaitMessage());
        // After Device.later no next screen has been queued and no code was sent: the alert
        // stopped the deposit.
        Device.later();
        assertNull(shadowOf(notes).peekNextStartedActivity());
        assertEquals(sent, backend.codeCount("9812305102"));
    }

    /**
     * The host starts the deposit of reference REF5100102; past its details, the intent of the
     * denomination count that follows.
     */
    private static Intent countingOfReference() {
        Intent intent = hostIntent(100);
        intent.putExtra("REFERENCE_ID", "REF5100102");
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, intent).setup().get();
        // Login starts the reference screen for a result; the same intent also shows as the next
        // started activity, and the test starts it directly.
        Session.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(next, shadowOf(login).getNextStartedActivity());
        ReferenceScreen ref = start(ReferenceScreen.class, next);
        Device.tapShown(ref.findViewById(R.id.btn_next));
        // The reference screen's Next queues the counting intent only after the backend validates
        // the reference, so the helper waits for it.
        Session.await(() -> shadowOf(ref).peekNextStartedActivity() != null);
        return shadowOf(ref).getNextStartedActivity();
    }

    /**
     * Reads a view's text as a String; it works for EditText fields too, since EditText extends
     * TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
