package com.pelmelor.business.cms;

import static com.pelmelor.business.cms.CmsCorporatesTest.awaitMessage;
import static com.pelmelor.business.cms.CmsCorporatesTest.choose;
import static com.pelmelor.business.cms.CmsCorporatesTest.confirm;
import static com.pelmelor.business.cms.CmsCorporatesTest.hostIntent;
import static com.pelmelor.business.cms.CmsCorporatesTest.pick;
import static com.pelmelor.business.cms.CmsCorporatesTest.sdk;
import static com.pelmelor.business.cms.CmsCorporatesTest.start;
import static com.pelmelor.business.cms.CmsCorporatesTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.Session;
import com.pelmelor.business.backend.BackendProcess;
import com.selbetix.ubercms_bc_sdk.BajajAgentScreen;
import com.selbetix.ubercms_bc_sdk.CmsOtpScreen;
import com.selbetix.ubercms_bc_sdk.CmsSuccessScreen;
import com.selbetix.ubercms_bc_sdk.CmsSvatantraNewScreen;
import com.selbetix.ubercms_bc_sdk.LoginScreen;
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

/**
 * Other CMS SDK flows: a deposit against a reference id the host passes (TYPE_REF 100);
 * a Bajaj Finance agency's EMI collection with the biller's input parameters; a Svatantra
 * agent's drop by token id.
 */
@RunWith(RobolectricTestRunner.class)
public class CmsOtherFlowsTest {

    private BackendProcess backend;

    @Before
    public void setUp() {
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * The host passes a reference id; the SDK logs in, opens the reference screen with the id
     * locked, shows the depositor and amount, and the confirmed deposit's transaction id goes back.
     */
    @Test
    public void referenceDeposit() {
        Intent intent = hostIntent(100);
        intent.putExtra("REFERENCE_ID", "REF5100101");
        LoginScreen login = Robolectric.buildActivity(LoginScreen.class, intent).setup().get();
        Session.await(() -> shadowOf(login).peekNextStartedActivityForResult() != null);
        Intent next = shadowOf(login).getNextStartedActivityForResult().intent;
        assertEquals(next, shadowOf(login).getNextStartedActivity());

        ReferenceScreen ref = start(ReferenceScreen.class, next);
        EditText refEt = ref.findViewById(R.id.et_refernceid);
        assertEquals("REF5100101", refEt.getText().toString());
        assertFalse(refEt.isEnabled());
        Device.tapShown(ref.findViewById(R.id.btn_next));
        TextView name = ref.findViewById(R.id.tv_name);
        Session.await(() -> "Pooja Sharma".contentEquals(name.getText()));
        assertEquals("2500.0", ((TextView) ref.findViewById(R.id.tv_amount)).getText().toString());

        Device.tapShown(ref.findViewById(R.id.btn_confirm));
        Session.await(() -> shadowOf(ref).peekNextStartedActivity() != null);
        Intent done = shadowOf(ref).getNextStartedActivity();
        assertTrue((done.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        Successscreen success = start(Successscreen.class, done);
        assertEquals(success.getString(R.string.success), ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString());
        Device.tapShown(success.findViewById(R.id.btn_print_receipt));
        assertTrue(success.isFinishing());
        Intent result = shadowOf(success).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        assertTrue(result.getBooleanExtra("TRANS_STATUS", false));
        assertTrue(result.getStringExtra("TXN_ID"), result.getStringExtra("TXN_ID").matches("MT[0-9]+"));

        // the reference is deposited: it is refused the next time
        ReferenceScreen again = start(ReferenceScreen.class, next);
        Device.tapShown(again.findViewById(R.id.btn_next));
        assertEquals("Reference id REF5100101 is already deposited", awaitMessage());
    }

    /**
     * The Bajaj Finance agency is fetched by the biller's Agency Code parameter (an unknown
     * one is refused); its EMI collection is confirmed with the OTP sent to the mobile entered.
     */
    @Test
    public void bajajAgencyCollection() {
        BajajAgentScreen bajaj = start(BajajAgentScreen.class, pick(sdk(), "Bajaj Finance"));
        LinearLayout params = bajaj.findViewById(R.id.container);
        assertEquals("Agency Code", ((TextView) params.getChildAt(0)).getText().toString());
        EditText agency = (EditText) params.getChildAt(1);
        type(bajaj.findViewById(R.id.mobile_number), "9812301231");
        type(agency, "BFL99999");
        // the generated field reads as an input: its text stands out from its fill (7:1, WCAG AAA)
        int fill = ((GradientDrawable) agency.getBackground()).getColor().getDefaultColor();
        assertTrue("Agency Code field is a solid block", ColorUtils.calculateContrast(agency.getCurrentTextColor(), fill) >= 7);
        Device.tapShown(bajaj.findViewById(R.id.next_step_btn));
        assertEquals("No agency found for code BFL99999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(agency, "BFL12301");
        Device.tapShown(bajaj.findViewById(R.id.next_step_btn));
        TextView name = bajaj.findViewById(R.id.tv_agency_name);
        Session.await(() -> "Vikram Singh".contentEquals(name.getText()));
        bajaj.findViewById(R.id.rb_agent_yes).performClick();
        type(bajaj.findViewById(R.id.et_amount), "1500");
        Device.tapShown(bajaj.findViewById(R.id.next_final_btn));
        Session.await(() -> shadowOf(bajaj).peekNextStartedActivity() != null);
        Intent otp = shadowOf(bajaj).getNextStartedActivity();
        // the OTP and success screens answer the host in this screen's place
        assertTrue((otp.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);

        CmsSuccessScreen success = confirm(start(CmsOtpScreen.class, otp), "9812301231");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(status, status.startsWith("You have Successfully deposited Rs.1,500 for Bajaj Finance on "));
        Device.tapShown(success.findViewById(R.id.btn_print_receipt));
        assertEquals(Activity.RESULT_OK, shadowOf(success).getResultCode());
        assertTrue(shadowOf(success).getResultIntent().getStringExtra("TXN_ID").matches("MT[0-9]+"));
    }

    /**
     * A Svatantra agent's drop is looked up by token id (an unknown one is refused); the
     * token's whole amount is deposited with the OTP sent to the mobile entered (the group path
     * is not run).
     */
    @Test
    public void svatantraAgentDrop() {
        CmsSvatantraNewScreen svatantra = start(CmsSvatantraNewScreen.class, pick(sdk(), "Svatantra Microfin"));
        choose(svatantra.findViewById(R.id.rb_agent));
        type(svatantra.findViewById(R.id.et_token_id), "TKN99999");
        Device.tapShown(svatantra.findViewById(R.id.iv_go_agent));
        assertEquals("Invalid token id TKN99999", awaitMessage());
        ShadowDialog.getLatestDialog().dismiss();

        type(svatantra.findViewById(R.id.et_token_id), "TKN41001");
        svatantra.findViewById(R.id.iv_go_agent).performClick();
        TextView amount = svatantra.findViewById(R.id.tv_amt_agent);
        Session.await(() -> "3,500".contentEquals(amount.getText()));
        choose(svatantra.findViewById(R.id.rb_amt_yes));
        type(svatantra.findViewById(R.id.et_mobile), "9812300411");
        Device.tapShown(svatantra.findViewById(R.id.btn_next_agent));
        Session.await(() -> shadowOf(svatantra).peekNextStartedActivity() != null);

        CmsSuccessScreen success = confirm(start(CmsOtpScreen.class, shadowOf(svatantra).getNextStartedActivity()), "9812300411");
        String status = ((TextView) success.findViewById(R.id.tv_status_msg)).getText().toString();
        assertTrue(status, status.startsWith("Successful deposit of Rs.3,500 to bc51001 for Svatantra Microfin by SVA4101 on "));
    }
}
