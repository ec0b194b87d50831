package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J97 create a cash-collection invoice and J98 the cashier's invoice records, from the cashier home. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @Before
    public void setUp() {
        Flow.guard();
        Device.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void invoiceWithItemsIsCreatedAndItsNumberShown() {
        Nav_activity nav = Flow.tile(Flow.home(Session.CASHIER), R.id.crd_cash_collection);
        EditText mobile = nav.findViewById(R.id.edt_mob);
        mobile.setText("9812345672");
        ((EditText) nav.findViewById(R.id.edt_name)).setText("Lakshmi Iyer");
        ((EditText) nav.findViewById(R.id.edt_email)).setText("lakshmi.iyer@example.com");

        nav.findViewById(R.id.btn_cont).performClick();
        Dialog noItems = Flow.awaitMessage(null);
        assertEquals("Add atleast one invoice", Flow.message(noItems));
        noItems.findViewById(R.id.btn_ok).performClick();

        ((EditText) nav.findViewById(R.id.edt_desc)).setText("Loan EMI March");
        ((EditText) nav.findViewById(R.id.edt_amt)).setText("1500");
        nav.findViewById(R.id.btn_action).performClick();
        ((EditText) nav.findViewById(R.id.edt_desc)).setText("Late fee");
        ((EditText) nav.findViewById(R.id.edt_amt)).setText("50");
        nav.findViewById(R.id.btn_action).performClick();
        Flow.settle();
        assertEquals(2, ((RecyclerView) nav.findViewById(R.id.add_lnr)).getAdapter().getItemCount());

        mobile.setText("12345");
        nav.findViewById(R.id.btn_cont).performClick();
        assertEquals(nav.getString(R.string.validmo), String.valueOf(((TextInputLayout) nav.findViewById(R.id.txt_mob)).getError()));

        mobile.setText("9812345672");
        nav.findViewById(R.id.btn_cont).performClick();
        Dialog created = Flow.awaitMessage(noItems);
        String message = Flow.message(created);
        assertTrue(message, message.matches("Your invoice number INV\\d+ generated successfully"));
        created.findViewById(R.id.btn_ok).performClick();
        Flow.settle();
        assertEquals(0, ((RecyclerView) nav.findViewById(R.id.add_lnr)).getAdapter().getItemCount());
    }

    @Test
    public void invoiceRecordsFollowTheDatesAndStatus() {
        Nav_activity nav = Flow.tile(Flow.home(Session.CASHIER), R.id.lnt_reportt);
        RecyclerView rec = Flow.rows(nav, R.id.rec, 1);
        assertEquals(1, rec.getAdapter().getItemCount());
        assertEquals("Geeta Rani", Flow.text(Flow.row(rec, 0), R.id.txt_name));
        assertEquals("Pending", Flow.text(Flow.row(rec, 0), R.id.txt_status));

        ((EditText) nav.findViewById(R.id.edt_frm)).setText(Flow.daysAgo(2));
        nav.findViewById(R.id.btn_ok).performClick();
        Session.await(() -> rec.getAdapter().getItemCount() == 2);
        assertEquals("Total amount: 3,700", Flow.text(nav.getWindow().getDecorView(), R.id.txt_total));

        ((Spinner) nav.findViewById(R.id.spnr)).setSelection(1);
        Session.await(() -> {
            Flow.settle();
            return rec.getAdapter().getItemCount() == 1 && "Mohan Lal".equals(Flow.text(Flow.row(rec, 0), R.id.txt_name));
        });
        assertEquals("Success", Flow.text(Flow.row(rec, 0), R.id.txt_status));
    }
}
