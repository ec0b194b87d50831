/*
 * Covers the business summary (type 3) and the charges and commission pages (type 33). The summary
 * is a list of period cards, each with a LinearLayout of vertical lines that rowsUnder flattens
 * into "vertical=amount" strings. The commercials screen holds a ViewPager2 whose pages are child
 * fragments: page finds them, and cards flattens them into one string per card. A third test adds
 * and removes a CommercialFragment at once, then waits until the charges reply is logged, so that
 * reply is handled with no screen present.
 */
package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.ApiCollection;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.ChargesFragment;
import com.pelmelor.business.fragments.CommercialFragment;
import com.pelmelor.business.fragments.CommissionFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** My business summary and my charges and commission (drawer: Nav_activity types 3 and 33). */
@RunWith(RobolectricTestRunner.class)
public class BusinessTest {

    @Before
    public void setUp() {
        Flow.guard();
        Device.allowed();
        Session.signIn(Session.AGENT);
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /** The texts of the rows under one heading of the summary, "vertical=amount". */
    private static List<String> rowsUnder(RecyclerView rec, int heading) {
        // heading is the adapter position of a period card; position 0 is yesterday, for example.
        View card = Flow.row(rec, heading);
        LinearLayout rows = card.findViewById(R.id.lnr_busine);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View r = rows.getChildAt(i);
            TextView amount = r.findViewById(R.id.txt_t);
            // A line without an amount view is kept with nothing after the equals sign. An AEPS
            // line with an amount reads "AEPS=₹ 2500.00".
            out.add(Flow.text(r, R.id.t) + "=" + (amount == null ? "" : amount.getText()));
        }
        return out;
    }

    @Test
    public void businessSummaryShowsEachPeriodByVertical() {
        Nav_activity nav = Flow.nav(3);
        RecyclerView rec = nav.findViewById(R.id.rec);
        Session.await(() -> {
            Flow.settle();
            // Waits for real figures, not merely for cards to exist, by requiring the first line
            // of the first card to start with AEPS.
            return rec.getChildCount() > 0 && rowsUnder(rec, 0).get(0).startsWith("AEPS");
        });
        assertEquals(nav.getString(R.string.yesterday), Flow.text(Flow.row(rec, 0), R.id.txt_head));
        View vertical = ((LinearLayout) Flow.row(rec, 0).findViewById(R.id.lnr_busine)).getChildAt(0);
        Device.shown(vertical.findViewById(R.id.t));
        Device.shown(vertical.findViewById(R.id.txt_t));
        // The flattened lines are the failure message, so a mismatch prints every line of that
        // card.
        assertTrue(rowsUnder(rec, 0).toString(), rowsUnder(rec, 0).contains("AEPS=₹ 2500.00"));
        assertTrue(rowsUnder(rec, 1).toString(), rowsUnder(rec, 1).contains("BBPS=₹ 1245.00"));
        // Position 2 is the lmtd period; the heading of position 1 is not checked.
        assertEquals(nav.getString(R.string.lmtd), Flow.text(Flow.row(rec, 2), R.id.txt_head));
        assertTrue(rowsUnder(rec, 2).toString(), rowsUnder(rec, 2).contains("Recharge=₹ 499.00"));
    }

    /**
     * Returns the first child fragment of the requested type that already has a view. It returns
     * null while no such page is ready, which the callers poll on.
     */
    private static <T extends Fragment> T page(Nav_activity nav, Class<T> type) {
        // the pages are children of the screen that holds the pager
        for (Fragment host : nav.getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) return type.cast(f);
            }
        }
        return null;
    }

    private static List<String> cards(Fragment page) {
        // Each card becomes its title, then one " | label value" segment per table row. For
        // example, "Money transfer (IMPS) | Rs 100 - Rs 1000 ₹ 10 /- | Rs 1001 - Rs 5000 1%".
        ViewGroup cards = page.getView().findViewById(R.id.lnr_);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < cards.getChildCount(); i++) {
            View card = cards.getChildAt(i);
            ViewGroup table = card.findViewById(R.id.lnr_table);
            StringBuilder sb = new StringBuilder(Flow.text(card, R.id.txt_t1));
            for (int j = 0; j < table.getChildCount(); j++) {
                sb.append(" | ").append(Flow.text(table.getChildAt(j), R.id.t)).append(' ').append(Flow.text(table.getChildAt(j), R.id.txt_t));
            }
            out.add(sb.toString());
        }
        return out;
    }

    @Test
    public void chargesAndCommissionTabsShowTheAgentsCommercials() {
        Nav_activity nav = Flow.nav(33);
        Session.await(() -> {
            Flow.settle();
            return page(nav, ChargesFragment.class) != null;
        });
        List<String> charges = cards(page(nav, ChargesFragment.class));
        assertEquals(3, charges.size());
        assertEquals("Money transfer (IMPS) | Rs 100 - Rs 1000 ₹ 10 /- | Rs 1001 - Rs 5000 1%", charges.get(0));
        assertEquals("Bank settlement (IMPS) | ₹ 5 /- (Exclusive of GST)", charges.get(1));

        ((ViewPager2) nav.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The commission page may not exist until the pager moves to it, so its fragment is waited
        // for as well.
        Session.await(() -> {
            Flow.settle();
            return page(nav, CommissionFragment.class) != null;
        });
        List<String> commission = cards(page(nav, CommissionFragment.class));
        // Index 1 is the second commission card.
        assertEquals("Electricity bill | ₹ 2 /- (Exclusive of GST (RCM))", commission.get(1));
    }

    @Test
    public void commercialsClosedBeforeTheChargesArriveLeaveTheAppRunning() {
        Nav_activity nav = Flow.nav(33);
        Session.await(() -> {
            Flow.settle();
            return page(nav, ChargesFragment.class) != null && !cards(page(nav, ChargesFragment.class)).isEmpty();
        });
        // Clearing the log first means the wait below can only match a reply logged after the
        // fragment was removed.
        ShadowLog.clear();
        CommercialFragment commercials = new CommercialFragment();
        // commitNow runs each transaction at once, so the fragment is created and removed before
        // any reply can arrive.
        nav.getSupportFragmentManager().beginTransaction().replace(R.id.frame_sender, commercials).commitNow();
        // closed at once: the charges reply arrives on the main looper after the screen has gone
        nav.getSupportFragmentManager().beginTransaction().remove(commercials).commitNow();
        // The reply's log line starts with the getMyCharges request code followed by ": {".
        String chargesReply = ApiCollection.FetchData.getMyCharges.getIntValue() + ": {";
        // The test passes once that reply is logged under the gologii tag with the fragment
        // already gone.
        Session.await(() -> ShadowLog.getLogsForTag("gologii").stream().anyMatch(l -> l.msg.startsWith(chargesReply)));
    }
}
