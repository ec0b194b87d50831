package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.fragments.RefundFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refunding a failed transfer to the remitter with the refund OTP. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {

    private HomeActivityAgent home;

    @Before
    public void setUp() {
        // Signs the agent in again for every test.
        home = Dmt.home();
    }

    @After
    public void tearDown() {
        // Clears FirebaseApp instances so the next test can set Firebase up again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void failedTransferIsRefundedWithTheRemittersOtp() {
        // This tile leads to RefundFrag once a remitter with a failed transfer is looked up.
        SenderActivity s = Dmt.start(SenderActivity.class, Dmt.tap(home, R.id.rel_pay_dmt));
        ((EditText) s.findViewById(R.id.edt_mob)).setText(Dmt.REMITTER);
        Session.await(() -> Dmt.screen(s, R.id.frame_sender) instanceof RefundFrag);
        RecyclerView list = s.findViewById(R.id.rec_list);
        // The remitter has exactly one failed transfer to refund.
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // today's failed transfer to the closed account
        View failed = Dmt.row(list, 0);
        assertEquals("₹ 2,000", Dmt.text(failed, R.id.txt_amt));
        assertEquals("Kavita Singh", Dmt.text(failed, R.id.txt_reciname));
        assertEquals("Asha Verma", Dmt.text(failed, R.id.txt_custname));
        Device.tapShown(failed.findViewById(R.id.btn_refund));
        Device.idle();
        // The refund button opens the OTP sheet, found by its tag.
        View sheet = s.getSupportFragmentManager().findFragmentByTag("RefundOTP").requireView();
        assertTrue(Dmt.text(sheet, R.id.txt_mob_status).endsWith(Dmt.REMITTER));

        // the remitter asks for the refund OTP again
        sheet.findViewById(R.id.resend_otp_dialog).performClick();
        Dmt.awaitAlert("Refund OTP sent");
        Dmt.ok();
        // Index 0 reads the first code recorded for the remitter.
        String otp = Dmt.code(Dmt.REMITTER, 0);

        // the sheet's own check: six digits; the stand-in refuses a wrong OTP
        EditText field = sheet.findViewById(R.id.edt_otp_dialog);
        field.setText("12345");
        sheet.findViewById(R.id.btn_otp).performClick();
        // The sheet's check sets the error on the input layout, and no request is made.
        assertEquals("Invalid OTP", String.valueOf(((TextInputLayout) sheet.findViewById(R.id.t_otp_dialog)).getError()));
        // The OTP is chosen so it never equals the real one: if the real code is "000000",
        // "111111" is sent, otherwise "000000".
        field.setText(otp.equals("000000") ? "111111" : "000000");
        sheet.findViewById(R.id.btn_otp).performClick();
        Dmt.awaitAlert("Invalid OTP");
        Dmt.ok();

        field.setText(otp);
        sheet.findViewById(R.id.btn_otp).performClick();
        // Only the start of the message is matched.
        assertTrue(Dmt.awaitAlert("refunded to your wallet").startsWith("Rs 2,020"));
        Dmt.ok();

        // the refreshed list has nothing left to refund
        Session.await(() -> {
            RecyclerView fresh = s.findViewById(R.id.rec_list);
            // A different RecyclerView instance means the screen was rebuilt, so an empty count
            // cannot come from the old list.
            return fresh != list && fresh.getAdapter() != null && fresh.getAdapter().getItemCount() == 0
                    && s.findViewById(R.id.txt_nodata).getVisibility() == View.VISIBLE;
        });
    }
}
