package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.FetchBankList;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.SenderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Adding a beneficiary whose account the bank verifies (for a fee from the wallet). */
@RunWith(RobolectricTestRunner.class)
public class BeneficiaryTest {

    private HomeActivityAgent home;

    @Before
    public void setUp() {
        home = Dmt.home();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void beneficiaryIsAddedUnderTheNameTheBankVerified() {
        SenderActivity s = Dmt.dashboard(home, Dmt.REMITTER);
        View sheet = Dmt.addBeneficiarySheet(s);
        // the sheet lies over the sender page: the page must not show through it nor take its taps
        assertTrue(sheet.isClickable() && sheet.getBackground() != null && sheet.getBackground().getOpacity() == PixelFormat.OPAQUE);
        assertEquals("Funded Wallet :   ₹ 5,000", Dmt.wallet(sheet).getText().toString());

        // the bank comes from the bank picker, which fills the IFSC the lookup names
        sheet.findViewById(R.id.edt_bnkname).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        FetchBankList banks = Dmt.start(FetchBankList.class, pick.intent);
        RecyclerView list = banks.findViewById(R.id.rec);
        Session.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        View baroda = Dmt.row(list, 2);
        assertEquals("Bank of Baroda", Dmt.text(baroda, R.id.txt_name));
        Device.tapShown(baroda.findViewById(R.id.lnr_bank));
        assertTrue(banks.isFinishing());
        shadowOf(s).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        Device.idle();
        assertEquals("Bank of Baroda", Dmt.text(sheet, R.id.edt_bnkname));
        assertEquals("BARB0000001", Dmt.text(sheet, R.id.edt_ifsc));
        Session.await(() -> Dmt.text(sheet, R.id.txt_ifsc_name).contains("Sansad Marg"));

        // the form's own check: the beneficiary's mobile number is needed
        EditText account = sheet.findViewById(R.id.edt_accno);
        account.setText("12345678901");
        sheet.findViewById(R.id.btn_verify).performClick();
        assertEquals(s.getString(R.string.validmo), String.valueOf(((TextInputLayout) sheet.findViewById(R.id.t_mob)).getError()));

        // an account the bank does not hold is refused
        ((EditText) sheet.findViewById(R.id.edt_mob)).setText("9810000005");
        sheet.findViewById(R.id.btn_verify).performClick();
        assertTrue(Dmt.awaitAlert("Account verification failed").contains("XXXX8901"));
        Dmt.ok();

        account.setText("50012345678");
        sheet.findViewById(R.id.btn_verify).performClick();
        assertTrue(Dmt.awaitAlert("MOHAN LAL").contains("Bank of Baroda"));
        Dmt.ok();
        Dmt.awaitAlert("Beneficiary added successfully");
        Dmt.ok();

        // the dashboard lists it as verified, under the bank's name
        Session.await(() -> Dmt.beneficiaries(s).getAdapter() != null && Dmt.beneficiaries(s).getAdapter().getItemCount() == 4);
        View added = Dmt.row(Dmt.beneficiaries(s), 3);
        assertEquals("MOHAN LAL", Dmt.text(added, R.id.txt_name));
        assertEquals("50012345678", Dmt.text(added, R.id.txt_accno));
        assertEquals(View.VISIBLE, added.findViewById(R.id.lnr_verified).getVisibility());

        // both verifications that reached the bank cost Rs 3
        View again = Dmt.addBeneficiarySheet(s);
        Session.await(() -> "Funded Wallet :   ₹ 4,994".equals(Dmt.wallet(again).getText().toString()));
    }
}
