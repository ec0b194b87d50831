package com.pelmelor.business.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.selbetix.ubercms_bc_sdk.CmsDvaraScreen;
import com.selbetix.ubercms_bc_sdk.CmsMidlandScreen;
import com.selbetix.ubercms_bc_sdk.CmsMuthootScreen;
import com.selbetix.ubercms_bc_sdk.CmsOtpScreen;
import com.selbetix.ubercms_bc_sdk.CmsSuccessScreen;
import com.selbetix.ubercms_bc_sdk.LoginScreen;
import com.selbetix.ubercms_bc_sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * Corporate collection screens of the CMS SDK beyond the Satya template of CmsSdkTest: a
 * Midland Microfin member (loan customer) collection; a Dvara agent collection with
 * denominations; a Muthoot employee collection with receipt and denominations.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsCorporatesTest {

    private static final String MERCHANT_ID = "51001";
    private static final String SECRET_KEY = "CmsKey#51001";
    private static final String SUPER_MERCHANT_ID = "100";

    @Before
    public void setUp() {
        Device.allowed();
        Session.backend();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** A Midland member's loan is looked up by account number and collected with the payer's OTP. */
    @Test
    public void midlandMemberCollection() {
        CmsMidlandScreen midland = start(CmsMidlandScreen.class, pick(sdk(), "Midland Microfin"));
        choose(midland.findViewById(R.id.rb_customer));
        // an account the corporate does not know is refused
        type(midland.findViewById(R.id.et_member_id), "MIDL9999");
        Device.tapShown(midland.findViewById(R.id.iv_go));
        assertEquals("No loan found for member id MIDL9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(midland.findViewById(R.id.et_member_id), "MIDL0001");
        midland.findViewById(R.id.iv_go).performClick();
        TextView member = midland.findViewById(R.id.tv_member_name);
        Session.await(() -> "Simran Gill".contentEquals(member.getText()));
        assertEquals("Phulkari Group", ((TextView) midland.findViewById(R.id.tv_centre_name)).getText().toString());
        choose(midland.findViewById(R.id.rb_individual));
        type(midland.findViewById(R.id.et_amount), "600");
        type(midland.findViewById(R.id.et_mobile), "9812300772");
        Device.tapShown(midland.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(midland).peekNextStartedActivity() != null);

        CmsOtpScreen otp = start(CmsOtpScreen.class, shadowOf(midland).getNextStartedActivity());
        resend(otp, "9812300772");
        CmsSuccessScreen success = confirm(otp, "9812300772");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(status, status.startsWith("Successful deposit of Rs.600 to bc51001 for Midland Microfin by Simran Gill on "));
    }

    /**
     * An unmapped corporate opens the Dvara screen; its employee's cash deposit is counted by
     * denominations, needs the confirmation tick and is confirmed with the OTP sent to his mobile.
     */
    @Test
    public void dvaraAgentCollection() {
        CmsDvaraScreen dvara = start(CmsDvaraScreen.class, pick(sdk(), "Dvara KGFS"));
        type(dvara.findViewById(R.id.et_member_id), "DVA9999");
        Device.tapShown(dvara.findViewById(R.id.iv_go));
        assertEquals("No employee found for id DVA9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(dvara.findViewById(R.id.et_member_id), "DVA4001");
        dvara.findViewById(R.id.iv_go).performClick();
        TextView name = dvara.findViewById(R.id.tv_employee_name);
        Session.await(() -> "Lakshmi Narayanan".contentEquals(name.getText()));
        assertEquals("9812301301", ((TextView) dvara.findViewById(R.id.tv_employee_number)).getText().toString());
        choose(dvara.findViewById(R.id.rb_agent_yes));
        type(dvara.findViewById(R.id.et_amount), "700");
        type(dvara.findViewById(R.id.et_fivehundred), "1");
        type(dvara.findViewById(R.id.et_twohundred), "1");
        assertEquals("700", ((TextView) dvara.findViewById(R.id.tv_total_count)).getText().toString());
        // without the confirmation tick nothing is sent
        Device.tapShown(dvara.findViewById(R.id.btn_next));
        assertEquals("Please give the confirmation to proceed.", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        choose(dvara.findViewById(R.id.auth_cb));
        Device.tapShown(dvara.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(dvara).peekNextStartedActivity() != null);

        CmsSuccessScreen success = confirm(start(CmsOtpScreen.class, shadowOf(dvara).getNextStartedActivity()), "9812301301");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(status, status.startsWith("Successful deposit of Rs.700 to bc51001 for Dvara KGFS by DVA4001 on "));
    }

    /**
     * With both the mutilated and the fake notes ticked, a photo taken with the mutilated
     * notes' add button goes to the mutilated notes that are sent, not to the fake notes.
     */
    @Test
    public void dvaraNotesPhotoGoesToTheListOfItsButton() throws IOException {
        CmsDvaraScreen dvara = start(CmsDvaraScreen.class, pick(sdk(), "Dvara KGFS"));
        type(dvara.findViewById(R.id.et_member_id), "DVA4001");
        Device.tapShown(dvara.findViewById(R.id.iv_go));
        TextView name = dvara.findViewById(R.id.tv_employee_name);
        Session.await(() -> "Lakshmi Narayanan".contentEquals(name.getText()));
        choose(dvara.findViewById(R.id.rb_agent_yes));
        choose(dvara.findViewById(R.id.cb_notes));
        choose(dvara.findViewById(R.id.cb_fakenotes));

        Device.tapShown(dvara.findViewById(R.id.iv_add));
        Device.idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult capture = shadowOf(dvara).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(48, 64, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(dvara.getContentResolver()).registerInputStreamSupplier(output, () -> new ByteArrayInputStream(jpeg.toByteArray()));
        shadowOf(dvara).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        Device.idle();

        assertEquals(1, ((ListView) dvara.findViewById(R.id.lv_cap_images)).getAdapter().getCount());
        assertEquals(0, ((ListView) dvara.findViewById(R.id.lv_cap_fakeimages)).getAdapter().getCount());
    }

    /**
     * A Muthoot employee's deposit needs a receipt number and date and the denomination
     * count; it goes through muthootPayment and is confirmed with the OTP sent to his mobile.
     */
    @Test
    public void muthootEmployeeCollection() {
        CmsMuthootScreen muthoot = start(CmsMuthootScreen.class, pick(sdk(), "Muthoot Finance"));
        type(muthoot.findViewById(R.id.et_employee_id), "MUT9999");
        Device.tapShown(muthoot.findViewById(R.id.iv_go));
        assertEquals("No employee found for id MUT9999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(muthoot.findViewById(R.id.et_employee_id), "MUT6001");
        muthoot.findViewById(R.id.iv_go).performClick();
        TextView name = muthoot.findViewById(R.id.tv_employee_name);
        Session.await(() -> "Joseph Varghese".contentEquals(name.getText()));
        assertEquals("9812300611", ((TextView) muthoot.findViewById(R.id.tv_employee_number)).getText().toString());
        choose(muthoot.findViewById(R.id.rb_yes));
        type(muthoot.findViewById(R.id.et_amount), "2000");
        type(muthoot.findViewById(R.id.et_fivehundred), "4");
        assertEquals("2000", ((TextView) muthoot.findViewById(R.id.tv_total_count)).getText().toString());
        // the receipt number is required
        Device.tapShown(muthoot.findViewById(R.id.btn_next));
        assertEquals(muthoot.getString(R.string.valid_receipt), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        type(muthoot.findViewById(R.id.et_receipt), "MR-55101");
        muthoot.findViewById(R.id.et_receipt_date).performClick();
        ((android.app.DatePickerDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        assertTrue(((TextView) muthoot.findViewById(R.id.et_receipt_date)).getText().length() > 0);
        choose(muthoot.findViewById(R.id.auth_cb));
        Device.tapShown(muthoot.findViewById(R.id.btn_next));
        Session.await(() -> shadowOf(muthoot).peekNextStartedActivity() != null);

        CmsOtpScreen otp = start(CmsOtpScreen.class, shadowOf(muthoot).getNextStartedActivity());
        resend(otp, "9812300611");
        CmsSuccessScreen success = confirm(otp, "9812300611");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(status, status.startsWith("Successful deposit of Rs.2,000 to bc51001 for Muthoot Finance by MUT6001 on "));
    }

    /**
     * A mutilated-note photo is listed with its long-press hint, and the photo long-pressed
     * is deleted while fake notes are declared too.
     */
    @Test
    public void muthootNotePhotoListedAndDeleted() {
        CmsMuthootScreen muthoot = start(CmsMuthootScreen.class, pick(sdk(), "Muthoot Finance"));
        type(muthoot.findViewById(R.id.et_employee_id), "MUT6001");
        muthoot.findViewById(R.id.iv_go).performClick();
        TextView name = muthoot.findViewById(R.id.tv_employee_name);
        Session.await(() -> "Joseph Varghese".contentEquals(name.getText()));
        choose(muthoot.findViewById(R.id.rb_yes));
        choose(muthoot.findViewById(R.id.cb_notes));
        Device.tapShown(muthoot.findViewById(R.id.iv_add));
        CmsTataTest.takePhoto(muthoot);
        ListView photos = muthoot.findViewById(R.id.lv_cap_images);
        Device.phoneSize(photos);
        assertEquals(1, photos.getChildCount());
        assertEquals(View.VISIBLE, muthoot.findViewById(R.id.tv_long_click).getVisibility());

        choose(muthoot.findViewById(R.id.cb_fakenotes));
        View photo = photos.getChildAt(0).findViewById(R.id.iv_image);
        Device.shown(photo);
        photo.performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Device.idle();
        Device.phoneSize(photos);
        assertEquals(0, photos.getChildCount());
        assertEquals(View.GONE, muthoot.findViewById(R.id.tv_long_click).getVisibility());
    }

    // ---- steps ----

    /**
     * Once the resend lock has run out, a new OTP for the same collection is sent to the
     * payer and the lock starts again; confirm then enters the new one.
     */
    static void resend(CmsOtpScreen otp, String mobile) {
        int sent = Session.backend().codeCount(mobile);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        View button = otp.findViewById(R.id.btn_resend);
        Device.tapShown(button);
        Session.backend().awaitCode(mobile, sent);
        Session.await(() -> !button.isEnabled());
    }

    /** Enters the OTP the payer got by SMS and returns the success screen it leads to. */
    static CmsSuccessScreen confirm(CmsOtpScreen otp, String mobile) {
        type(otp.findViewById(R.id.et_otp), Session.backend().lastOtp(mobile));
        Device.tapShown(otp.findViewById(R.id.btn_collect));
        Session.await(() -> shadowOf(otp).peekNextStartedActivity() != null);
        return start(CmsSuccessScreen.class, shadowOf(otp).getNextStartedActivity());
    }

    /** The Intent a host starts the SDK with: the merchant login and the kind of request. */
    static Intent hostIntent(int typeRef) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LoginScreen.class);
        intent.putExtra("MERCHANT_ID", MERCHANT_ID);
        intent.putExtra("SECRET KEY", SECRET_KEY);
        intent.putExtra("MOBILE_NUMBER", Session.AGENT[0]);
        intent.putExtra("SUPER_MERCHANTID", SUPER_MERCHANT_ID);
        intent.putExtra("IMEI", "356938035643809");
        intent.putExtra("LATITUDE", 28.61);
        intent.putExtra("LONGITUDE", 77.21);
        intent.putExtra("NAME", "Ravi Kumar");
        intent.putExtra("TYPE_REF", typeRef);
        return intent;
    }

    /** LoginScreen started by a host with the merchant login, its corporates listed. */
    static LoginScreen sdk() {
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, hostIntent(101)).setup().get();
        ListView corporates = login.findViewById(R.id.lv_corporates);
        Session.await(() -> corporates.getVisibility() == View.VISIBLE);
        return login;
    }

    /** Taps the corporate of that name in the list and returns the Intent of its collection screen. */
    static Intent pick(LoginScreen login, String name) {
        ListView corporates = login.findViewById(R.id.lv_corporates);
        int position = -1;
        for (int i = 0; i < corporates.getAdapter().getCount(); i++) {
            if (name.equals(corporates.getAdapter().getItem(i))) position = i;
        }
        assertTrue(name + " not listed", position >= 0);
        tapRow(corporates, position);
        Device.idle();
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        // started screens are kept in one list for the whole application: take it off that one too
        assertEquals(next, shadowOf(login).getNextStartedActivity());
        return next;
    }

    /** Types into a field as a user could: laid out at phone size, the field must show and have a size. */
    static void type(View field, String text) {
        shown(field);
        ((EditText) field).setText(text);
    }

    /** Picks a radio option or ticks a box as a user could: laid out at phone size, it must show and have a size. */
    static void choose(View option) {
        shown(option);
        ((android.widget.CompoundButton) option).setChecked(true);
    }

    private static void shown(View view) {
        String name = Device.shown(view);
        // nor cut short by a screen too tall for the phone: laid out as tall as it asks to be
        int height = view.getHeight();
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(name + " is cut to " + height + " of " + view.getMeasuredHeight(), height >= view.getMeasuredHeight());
        Device.phoneSize(view);
    }

    /** Taps a list row as a user could: laid out at phone size, the row must show and have a size. */
    static void tapRow(ListView list, int position) {
        list.setSelection(position);
        Device.phoneSize(list);
        Device.tapShown(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertNotNull("no screen started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Device.idle();
        return activity;
    }

    /** Waits for a message dialog (not the progress dialog) and returns its message. */
    static String awaitMessage() {
        Session.await(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /**
     * On an employee lookup screen: an employee is looked up and confirmed, then a lookup of an
     * id that fails shows its message and leaves no Next that would send the new id with the
     * earlier employee's details.
     */
    static void failedLookupAfterAnEmployee(Activity agent, String employeeId, String name, String unknownId, String message) {
        type(agent.findViewById(R.id.et_employee_id), employeeId);
        Device.tapShown(agent.findViewById(R.id.iv_go));
        TextView employee = agent.findViewById(R.id.tv_employee_name);
        Session.await(() -> name.contentEquals(employee.getText()));
        choose(agent.findViewById(R.id.rb_yes));

        type(agent.findViewById(R.id.et_employee_id), unknownId);
        Device.tapShown(agent.findViewById(R.id.iv_go));
        assertEquals(message, awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(View.GONE, agent.findViewById(R.id.btn_next).getVisibility());
    }
}
