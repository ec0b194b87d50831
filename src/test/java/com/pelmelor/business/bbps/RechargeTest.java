package com.pelmelor.business.bbps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.RechargeFragment2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Mobile prepaid recharge with a plan picked from the operator's plans. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void setUp() {
        Ui.guard();
        Session.signIn(Session.AGENT);
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void prepaidRechargeWithAPlanIsPaidFromTheWallet() {
        Nav_activity nav = Ui.fromHome(R.id.rel_premob);
        View v = Ui.screen(nav, RechargeFragment2.class).requireView();
        assertEquals("Mobile Prepaid", Ui.text(v, R.id.txt_title));
        ListView operators = v.findViewById(R.id.operator_listView);
        Spinner wallets = v.findViewById(R.id.spnr_walllet);
        Session.await(() -> operators.getAdapter() != null && wallets.getAdapter() != null);
        assertEquals(2, operators.getAdapter().getCount());
        assertEquals("Main Wallet - ₹ 25,000", wallets.getSelectedItem().toString());

        // the screen refuses a recharge without an operator
        Ui.tap(v.findViewById(R.id.btn_proceed));
        Dialog refused = Ui.awaitMessage(null);
        assertEquals("Please select an operator", Ui.message(refused));
        refused.dismiss();

        operators.performItemClick(null, 0, 0);
        assertEquals("Skyline Mobile", Ui.text(v, R.id.txt_operator_msg));
        ((EditText) v.findViewById(R.id.auto_circle)).setText("Delhi NCR");
        Ui.tap(v.findViewById(R.id.txt_view_plan));
        Session.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rec) != null);
        Dialog plans = ShadowDialog.getLatestDialog();
        RecyclerView rec = Ui.rows(plans.findViewById(android.R.id.content), R.id.rec, 4);
        assertEquals(4, rec.getAdapter().getItemCount()); // three for every circle, one for Delhi NCR
        Ui.tapRow(rec, "₹ 199");
        EditText amount = v.findViewById(R.id.edt_amt);
        assertEquals("199", amount.getText().toString());

        EditText mobile = v.findViewById(R.id.edt_mob);
        mobile.setText("98123");
        Ui.tap(v.findViewById(R.id.btn_proceed));
        assertEquals(nav.getString(R.string.validmo), String.valueOf(mobile.getError()));

        mobile.setText("9812345678");
        Ui.tap(v.findViewById(R.id.btn_proceed));
        Dialog done = Ui.awaitMessage(null);
        assertTrue(Ui.message(done), Ui.message(done).startsWith("Recharge of Rs 199.00 for 9812345678 successful"));
        Session.await(() -> wallets.getAdapter().getItem(0).toString().equals("Main Wallet - ₹ 24,801"));
    }
}
