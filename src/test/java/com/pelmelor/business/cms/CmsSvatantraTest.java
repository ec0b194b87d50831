/*
 * Drives one corporate's group deposit through the SDK's screens under Robolectric. The test
 * starts each activity itself from the intent the previous screen queued, using helpers shared
 * from CmsCorporatesTest. Control passes from the group lookup to the group's demand list, then to
 * the OTP screen and the success screen. The backend's state is checked at the end by repeating
 * the same lookup. Each test starts from the setUp state, and Firebase is cleared after it.
 */
package com.pelmelor.business.cms;

import static com.pelmelor.business.cms.CmsCorporatesTest.awaitMessage;
import static com.pelmelor.business.cms.CmsCorporatesTest.choose;
import static com.pelmelor.business.cms.CmsCorporatesTest.confirm;
import static com.pelmelor.business.cms.CmsCorporatesTest.pick;
import static com.pelmelor.business.cms.CmsCorporatesTest.sdk;
import static com.pelmelor.business.cms.CmsCorporatesTest.start;
import static com.pelmelor.business.cms.CmsCorporatesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.CmsOtpScreen;
import com.selbetix.ubercms_bc_sdk.CmsSuccessScreen;
import com.selbetix.ubercms_bc_sdk.CmsSvatantraCustNewScreen;
import com.selbetix.ubercms_bc_sdk.CmsSvatantraNewScreen;
import com.selbetix.ubercms_bc_sdk.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Svatantra Microfin, the group path: a group is looked up by SFO code and group ID, its
 * members' demands are listed and dropped together with the OTP sent to the depositor's mobile.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsSvatantraTest {

    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Removes the FirebaseApp instances the run created, so the next test in the same JVM can
        // initialize Firebase again instead of meeting a leftover default app.
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Group drop: the SFO code is required and an unknown group is refused; the confirmed
     * group's demands are listed with their total, which is deposited for a valid mobile number
     * and confirmed with the OTP; the group then has no demand left.
     */
    @Test
    public void svatantraGroupDrop() {
        // pick returns the intent the SDK's corporate list starts for this corporate; it is kept
        // so the same entry can be replayed for the second lookup at the end.
        Intent entry = pick(sdk(), "Svatantra Microfin");
        CmsSvatantraNewScreen svatantra = start(CmsSvatantraNewScreen.class, entry);
        choose(svatantra.findViewById(R.id.rb_customer));
        EditText groupId = svatantra.findViewById(R.id.et_grp_id);
        EditText sfo = svatantra.findViewById(R.id.et_sfo);
        type(groupId, "SVG4101");
        // Only the group ID is filled, so the tap is refused with the valid_sfo_id message because
        // the SFO code is empty.
        Device.tapShown(svatantra.findViewById(R.id.btn_go));
        assertEquals(svatantra.getString(R.string.valid_sfo_id), awaitMessage());
        // Dismissing the dialog returns the screen to the form before the next attempt.
        ShadowDialog.getLatestDialog().dismiss();
        sfo.setText("SFO999");
        Device.tapShown(svatantra.findViewById(R.id.btn_go));
        // SFO999 together with group SVG4101 matches no group, so the refusal names both values.
        assertEquals("No group SVG4101 found for SFO code SFO999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        sfo.setText("SFO410");
        Device.tapShown(svatantra.findViewById(R.id.btn_go));
        TextView groupName = svatantra.findViewById(R.id.tv_grp_name);
        // The lookup answers asynchronously; waiting for the group name to show ensures the group
        // was found before its confirmation radio button is chosen.
        Session.await(() -> "Lakshmi Mahila Group".contentEquals(groupName.getText()));
        choose(svatantra.findViewById(R.id.rb_grp_yes));
        Device.tapShown(svatantra.findViewById(R.id.btn_next));
        Intent next = shadowOf(svatantra).getNextStartedActivity();
        // FLAG_ACTIVITY_FORWARD_RESULT makes the result of the screens that follow go back to
        // whoever started the lookup screen, not to the lookup screen itself.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        CmsSvatantraCustNewScreen group = start(CmsSvatantraCustNewScreen.class, next);
        assertEquals("Lakshmi Mahila Group", ((TextView) group.findViewById(R.id.tv_grp_name)).getText().toString());
        ListView customers = group.findViewById(R.id.lv_customers);
        // Three members are due; each row joins the name and the amount with two spaces, and the
        // total label shows 3,530 with a comma grouping.
        assertEquals(3, customers.getAdapter().getCount());
        assertEquals("Sunita Bai  Rs. 1,200", customers.getAdapter().getItem(0));
        assertEquals("3,530", ((TextView) group.findViewById(R.id.tv_total_amount)).getText().toString());
        EditText mobile = group.findViewById(R.id.et_mobile);
        // Eight digits are refused with valid_mobile on the collect tap; the ten-digit 9812304109
        // typed next passes.
        mobile.setText("98123041");
        Device.tapShown(group.findViewById(R.id.btn_collect));
        assertEquals(group.getString(R.string.valid_mobile), awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();
        mobile.setText("9812304109");
        Device.tapShown(group.findViewById(R.id.btn_collect));
        // peekNextStartedActivity only looks, so the intent is still queued when
        // getNextStartedActivity pops it on the next line.
        Session.await(() -> shadowOf(group).peekNextStartedActivity() != null);

        CmsOtpScreen otp = start(CmsOtpScreen.class, shadowOf(group).getNextStartedActivity());
        // The OTP screen carries over the group total and the mobile typed on the demand list.
        assertEquals("3,530", ((TextView) otp.findViewById(R.id.tv_amount)).getText().toString());
        assertEquals("9812304109", ((TextView) otp.findViewById(R.id.tv_mob_num)).getText().toString());
        // The shared confirm helper enters the OTP for this mobile and returns the success screen
        // it leads to.
        CmsSuccessScreen success = confirm(otp, "9812304109");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        // Only the prefix is compared because the message ends with when the deposit was made,
        // which differs on each run.
        assertTrue(status, status.startsWith("Successful deposit of Rs.3,530 to bc51001 for Svatantra Microfin by Lakshmi Mahila Group on "));

        // the group's demands are paid: looking it up again finds none
        CmsSvatantraNewScreen again = start(CmsSvatantraNewScreen.class, entry);
        // The saved entry intent opens a fresh lookup screen with an empty form.
        choose(again.findViewById(R.id.rb_customer));
        type(again.findViewById(R.id.et_grp_id), "SVG4101");
        type(again.findViewById(R.id.et_sfo), "SFO410");
        Device.tapShown(again.findViewById(R.id.btn_go));
        // The same group and SFO code, now fully paid, get this message instead of the member
        // list.
        assertEquals("No demand due for group SVG4101", awaitMessage());
    }
}
