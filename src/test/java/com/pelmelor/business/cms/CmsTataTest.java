/*
 * Runs one corporate's agent batch drop and QR stop drop end to end through the SDK's activities
 * in Robolectric. The test starts each next screen from the intent the current one queued. Two
 * helpers play the apps the screens hand off to: scan answers the QR scanner's
 * startActivityForResult, and takePhoto answers the camera by serving a generated JPEG at the
 * output Uri the screen chose. Both flows end on the OTP screen, where confirm first checks the
 * empty-OTP refusal and then types the code the backend last sent to the depositor's mobile. Each
 * refusal message is read with awaitMessage and dismissed before the next action.
 */
package com.pelmelor.business.cms;

import static com.pelmelor.business.cms.CmsCorporatesTest.awaitMessage;
import static com.pelmelor.business.cms.CmsCorporatesTest.choose;
import static com.pelmelor.business.cms.CmsCorporatesTest.pick;
import static com.pelmelor.business.cms.CmsCorporatesTest.sdk;
import static com.pelmelor.business.cms.CmsCorporatesTest.start;
import static com.pelmelor.business.cms.CmsCorporatesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.CmsSuccessScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataCapitalNewScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataCapitalScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataDenominationsScreen;
import com.selbetix.ubercms_bc_sdk.CmsTataOtpScreen;
import com.selbetix.ubercms_bc_sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * Tata Capital, the paths beyond the customer's loan (CmsMoreCorporatesTest): a collection
 * agent's batch dropped in counted notes, and a stop's QR scanned, its cash counted with a photo
 * of a damaged note, both confirmed with the depositor's OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsTataTest {

    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // FirebaseApp instances are cleared after each test so the next one does not find a
        // default app left from this run.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The agent option: the batch and mCollect ID and a 10-digit mobile are required and an
     * unknown batch is refused; the batch's amount must be counted in full in notes; the drop is
     * confirmed with the OTP sent to the agent's mobile.
     */
    @Test
    public void batchDrop() {
        CmsTataCapitalNewScreen tata = start(CmsTataCapitalNewScreen.class, pick(sdk(), "Tata Capital"));
        choose(tata.findViewById(R.id.rb_agent));
        choose(tata.findViewById(R.id.rb_agent_yes));
        // Nothing is entered yet, and the tap is refused with valid_batch_id.
        Device.tapShown(tata.findViewById(R.id.btn_proceed));
        assertEquals(tata.getString(R.string.valid_batch_id), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(tata.findViewById(R.id.et_batch_id), "TCB10990009");
        type(tata.findViewById(R.id.et_mcollect_id), "MC1099101");
        // Nine digits, one short of ten, so valid_mobile comes back rather than a lookup result.
        type(tata.findViewById(R.id.et_mobile), "981230110");
        Device.tapShown(tata.findViewById(R.id.btn_proceed));
        assertEquals(tata.getString(R.string.valid_mobile), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(tata.findViewById(R.id.et_mobile), "9812301101");
        Device.tapShown(tata.findViewById(R.id.btn_proceed));
        // With a ten-digit mobile the lookup runs; TCB10990009 is not a batch of MC1099101, so the
        // refusal names both values.
        assertEquals("No batch TCB10990009 found for mCollect ID MC1099101", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        // Only the batch ID changes; the mCollect ID and the mobile typed above stay in their
        // fields.
        type(tata.findViewById(R.id.et_batch_id), "TCB10990001");
        Device.tapShown(tata.findViewById(R.id.btn_proceed));
        Session.await(() -> shadowOf(tata).peekNextStartedActivity() != null);
        CmsTataDenominationsScreen notes = start(CmsTataDenominationsScreen.class, shadowOf(tata).getNextStartedActivity());
        assertEquals("Prakash Shinde", ((TextView) notes.findViewById(R.id.tv_agent_name)).getText().toString());
        assertEquals("TCB10990001", ((TextView) notes.findViewById(R.id.tv_batch_id)).getText().toString());
        assertEquals("4,500", ((TextView) notes.findViewById(R.id.tv_total_amount)).getText().toString());
        type(notes.findViewById(R.id.et_fivehundred), "8");
        // 8 × 500 = 4,000, short of the batch's 4,500, so the collect tap is refused with
        // amount_match.
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        assertEquals(notes.getString(R.string.amount_match), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(notes.findViewById(R.id.et_twohundred), "2");
        type(notes.findViewById(R.id.et_hundred), "1");
        // 8 × 500 + 2 × 200 + 1 × 100 = 4,000 + 400 + 100 = 4,500; the counted total shows without
        // a separator, unlike the batch amount above.
        assertEquals("4500", ((TextView) notes.findViewById(R.id.tv_total_count)).getText().toString());
        Device.tapShown(notes.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(notes).peekNextStartedActivity() != null);

        CmsTataOtpScreen otp = start(CmsTataOtpScreen.class, shadowOf(notes).getNextStartedActivity());
        // The OTP goes to the mobile typed on the first screen, and the amount is the batch's.
        assertEquals("9812301101", ((TextView) otp.findViewById(R.id.tv_mob_num)).getText().toString());
        assertEquals("4,500", ((TextView) otp.findViewById(R.id.tv_amount)).getText().toString());
        // once the resend lock has run out, a new OTP is sent and the lock starts again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        View resend = otp.findViewById(R.id.btn_resend);
        assertTrue(resend.isEnabled());
        resend.performClick();
        // The wait ends either when the button is disabled or when an androidx AlertDialog is
        // showing. An error dialog after the resend therefore ends the wait at once and fails the
        // assertFalse below, instead of timing out.
        Session.await(() -> !resend.isEnabled()
                || ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertFalse(resend.isEnabled());
        // After the resend, the backend's last OTP for this mobile is the newer code, so confirm
        // types that one.
        CmsSuccessScreen success = confirm(otp, "9812301101");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // The text carries the deposit time after "deposited on", so it is checked by prefix and
        // by the stop phrase; in the agent flow the stop ID shown is the mCollect ID.
        assertTrue(status, status.startsWith("Dear Customer, Rs.4,500 has been deposited on "));
        assertTrue(status, status.contains("for Stop ID MC1099101"));
    }

    /**
     * The scan option: an unknown QR is refused; the stop of a known one shows its client and
     * amount; the mobile, the notes adding up to the amount and the confirmation tick are
     * required; a damaged note's photo goes with the drop, which is confirmed with the OTP. The
     * collected QR is refused afterwards.
     */
    @Test
    public void qrDrop() {
        CmsTataCapitalNewScreen tata = start(CmsTataCapitalNewScreen.class, pick(sdk(), "Tata Capital"));
        // A QR whose fields name no known stop is refused with "Invalid QR code".
        scan(tata, "TCQR|1099|TCL9999|STP9999");
        assertEquals("Invalid QR code", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        scan(tata, "TCQR|1099|TCL0002|STP0002");
        // After a valid scan, the test waits until the screen has queued the stop's screen.
        Session.await(() -> shadowOf(tata).peekNextStartedActivity() != null);

        CmsTataCapitalScreen qr = start(CmsTataCapitalScreen.class, shadowOf(tata).getNextStartedActivity());
        assertEquals("TCL0002", ((TextView) qr.findViewById(R.id.tv_stop_id)).getText().toString());
        assertEquals("Meera Joshi", ((TextView) qr.findViewById(R.id.tv_client_name)).getText().toString());
        // The stop amount shows with two decimals here, while the OTP screen below shows 2,700.
        assertEquals("2,700.00", ((TextView) qr.findViewById(R.id.tv_total_amount)).getText().toString());
        type(qr.findViewById(R.id.et_mobile), "98123");
        Device.tapShown(qr.findViewById(R.id.btn_collect));
        // Five digits are refused with valid_mobile.
        assertEquals(qr.getString(R.string.valid_mobile), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(qr.findViewById(R.id.et_mobile), "9812301102");
        type(qr.findViewById(R.id.et_fivehundred), "5");
        Device.tapShown(qr.findViewById(R.id.btn_collect));
        // 5 × 500 = 2,500 against 2,700, so the denomination check refuses the tap.
        assertEquals("Please make sure that the amount collected by denomination is same as the amount entered.", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(qr.findViewById(R.id.et_twohundred), "1");
        // 5 × 500 + 1 × 200 = 2,500 + 200 = 2,700, matching the stop amount.
        assertEquals("2700", ((TextView) qr.findViewById(R.id.tv_total_count)).getText().toString());
        Device.tapShown(qr.findViewById(R.id.btn_collect));
        // With the mobile and the notes right, the tap is still refused with total_confirm while
        // auth_cb is unticked; that box is chosen just before the final collect.
        assertEquals(qr.getString(R.string.total_confirm), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        ((CheckBox) qr.findViewById(R.id.cb_notes)).setChecked(true);
        // With cb_notes ticked, iv_add opens the chooser that takePhoto answers, and one photo
        // lands in lv_cap_images.
        Device.tapShown(qr.findViewById(R.id.iv_add));
        takePhoto(qr);
        assertEquals(1, ((ListView) qr.findViewById(R.id.lv_cap_images)).getAdapter().getCount());
        // A second photo goes into the same list.
        qr.findViewById(R.id.iv_add).performClick();
        takePhoto(qr);
        ListView photos = qr.findViewById(R.id.lv_cap_images);
        Device.phoneSize(photos);
        // the screen scrolls, and both photos show in its list
        assertEquals(2, photos.getChildCount());
        assertEquals(View.VISIBLE, qr.findViewById(R.id.tv_long_click).getVisibility());
        choose(qr.findViewById(R.id.auth_cb));
        Device.tapShown(qr.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(qr).peekNextStartedActivity() != null);

        CmsTataOtpScreen otp = start(CmsTataOtpScreen.class, shadowOf(qr).getNextStartedActivity());
        // The mobile typed on the stop screen and the stop amount move on to the OTP screen.
        assertEquals("9812301102", ((TextView) otp.findViewById(R.id.tv_mob_num)).getText().toString());
        assertEquals("2,700", ((TextView) otp.findViewById(R.id.tv_amount)).getText().toString());
        CmsSuccessScreen success = confirm(otp, "9812301102");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(status, status.startsWith("Dear Customer, Rs.2,700 has been deposited on "));
        assertTrue(status, status.contains("for Stop ID TCL0002"));

        CmsTataCapitalNewScreen again = start(CmsTataCapitalNewScreen.class, pick(sdk(), "Tata Capital"));
        // The same QR is scanned again after the drop; the refusal is checked by prefix because
        // the message goes on after that phrase.
        scan(again, "TCQR|1099|TCL0002|STP0002");
        String refused = awaitMessage();
        assertTrue(refused, refused.startsWith("This QR was already collected"));
    }

    /**
     * A damaged note's photo taken with the notes' add button goes to the notes' photo list (the
     * one sent with the drop), also while the fake-notes box is ticked.
     */
    @Test
    public void qrNotePhotoWithFakeNotesTicked() {
        CmsTataCapitalNewScreen tata = start(CmsTataCapitalNewScreen.class, pick(sdk(), "Tata Capital"));
        scan(tata, "TCQR|1099|TCL0002|STP0002");
        Session.await(() -> shadowOf(tata).peekNextStartedActivity() != null);
        CmsTataCapitalScreen qr = start(CmsTataCapitalScreen.class, shadowOf(tata).getNextStartedActivity());
        ((CheckBox) qr.findViewById(R.id.cb_notes)).setChecked(true);
        ((CheckBox) qr.findViewById(R.id.cb_fakenotes)).setChecked(true);
        Device.tapShown(qr.findViewById(R.id.iv_add));
        takePhoto(qr);
        // The counts per list show where the one photo landed: one in the notes' list, none in the
        // fake-notes list.
        assertEquals(1, ((ListView) qr.findViewById(R.id.lv_cap_images)).getAdapter().getCount());
        assertEquals(0, ((ListView) qr.findViewById(R.id.lv_cap_fakeimages)).getAdapter().getCount());
    }

    // ---- steps ----

    /** Taps Scan QR and plays the scanner the screen started, answering with that content. */
    private static void scan(CmsTataCapitalNewScreen tata, String content) {
        // Clicking Scan QR makes the screen start the scanner with startActivityForResult.
        tata.findViewById(R.id.btn_scan_qr).performClick();
        ShadowActivity.IntentForResult scanner = shadowOf(tata).getNextStartedActivityForResult();
        // Robolectric records an intent started for a result in both of the activity's started
        // queues. Popping it from the plain queue as well keeps later peekNextStartedActivity
        // waits from mistaking the scanner for the next screen.
        assertEquals(scanner.intent, shadowOf(tata).getNextStartedActivity());
        // The reply is RESULT_OK with the content in the SCAN_RESULT extra; it is delivered for
        // the same intent, so Robolectric matches it to the request code the screen used.
        shadowOf(tata).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", content));
        Device.idle();
    }

    /** Picks Take Picture and plays the camera app: a JPEG is written to the Uri the screen gave it. */
    static void takePhoto(Activity activity) {
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the newest alert dialog, the chooser, is clicked; the capture intent asserted
        // next shows it was the camera choice.
        shadowOf(chooser).clickOnItem(0);
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // As in scan, the capture intent is also popped from the plain started queue so later
        // waits only see the screen's next activity.
        assertEquals(capture.intent, shadowOf(activity).getNextStartedActivity());
        // The camera app would write its photo to the Uri given in EXTRA_OUTPUT; the test serves
        // its JPEG from that Uri instead.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The supplier runs on each open of the Uri, so every read gets a fresh stream over a
        // newly encoded JPEG.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(output,
                () -> new ByteArrayInputStream(jpeg()));
        // The result intent is empty because a capture given EXTRA_OUTPUT returns the picture
        // through the Uri, not in the result data.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        Device.idle();
    }

    /**
     * Encodes a new 64 × 48 RGB image, whose pixels are all zero, as JPEG in memory.
     */
    private static byte[] jpeg() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            // The IOException is rethrown unchecked because jpeg() runs inside the input-stream
            // supplier lambda, which cannot throw checked exceptions.
            throw new UncheckedIOException(e);
        }
    }

    /** Enters the OTP the depositor got by SMS and returns the success screen it leads to. */
    private CmsSuccessScreen confirm(CmsTataOtpScreen otp, String mobile) {
        // The first tap, with the OTP field empty, must give valid_otp.
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        assertEquals(otp.getString(R.string.valid_otp), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        // lastOtp reads the code the backend last issued to this mobile, so after a resend it is
        // the newest one.
        type(otp.findViewById(R.id.et_otp), backend.lastOtp(mobile));
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(otp).peekNextStartedActivity() != null);
        // The success screen is started from the intent the OTP screen queued after the accepted
        // code.
        return start(CmsSuccessScreen.class, shadowOf(otp).getNextStartedActivity());
    }
}
