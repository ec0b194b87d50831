package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.SenderActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remitter's dashboard: limits, beneficiary list and search, deleting a beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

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
    public void dashboardShowsLimitsAndFindsAndDeletesBeneficiaries() {
        SenderActivity s = Dmt.dashboard(home, Dmt.REMITTER);
        assertEquals("Asha Verma", Dmt.header(s, R.id.txt_name));
        // Rs 2,000 of this month's Rs 25,000 went to a transfer that failed and is not refunded yet
        assertEquals("₹ 23,000", Dmt.header(s, R.id.txt_bcs));
        assertEquals("₹ 2,000", Dmt.text(s, R.id.txt_used_limit));
        assertEquals("₹ 25,000", Dmt.text(s, R.id.txt_total_limit));

        // the beneficiary deleted earlier is left out
        RecyclerView list = Dmt.beneficiaries(s);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("RAMESH KUMAR", Dmt.text(Dmt.row(list, 0), R.id.txt_name));

        ((EditText) s.findViewById(R.id.edt_search)).setText("sun");
        assertEquals(1, list.getAdapter().getItemCount());
        View sunita = Dmt.row(list, 0);
        assertEquals("Sunita Devi", Dmt.text(sunita, R.id.txt_name));
        // a plain-DMT row offers no Yes Bank actions
        assertFalse(sunita.findViewById(R.id.btn_yesbank_pay).isShown());

        Device.tapShown(sunita.findViewById(R.id.lnr_delete));
        assertEquals(s.getString(R.string.you_will_not_be_able_to_recover_n_this_beneficiery), Dmt.alert());
        Dmt.ok();
        Dmt.awaitAlert(s.getString(R.string.it_was_successfully_deleted));
        Dmt.ok();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, s.findViewById(R.id.lnr_nobeni).getVisibility());

        // the next look-up of the remitter no longer has the beneficiary
        SenderActivity again = Dmt.dashboard(home, Dmt.REMITTER);
        RecyclerView fresh = Dmt.beneficiaries(again);
        assertEquals(2, fresh.getAdapter().getItemCount());
        assertEquals("Kavita Singh", Dmt.text(Dmt.row(fresh, 1), R.id.txt_name));
    }
}
