/*
 * Exercises the home's reload and passbook bottom-bar tabs for the agent role by selecting their
 * items and reading the shown fragment's lists. Lists are awaited until their adapter is set, then
 * passed to Home.tall before Home.texts collects one text id from each row. The reload tests check
 * which ways to add money appear, and that the list stays empty until location is available again
 * and the permission screen's retry is tapped. The passbook tests check the wallet chooser, the
 * statement rows and balance, the rejection of a backwards date range, and the status filter.
 */
package com.pelmelor.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.HistoryFragment;
import com.pelmelor.business.fragments.HomeFragment;
import com.pelmelor.business.fragments.ReloadFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The reload options and the passbook, the home's two other bottom-bar tabs. */
@RunWith(RobolectricTestRunner.class)
public class WalletTabsTest {

    @Before
    public void setUp() {
        Home.logUncaught();
        Device.allowed();
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void reloadTabListsTheWaysToAddMoney() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        ((BottomNavigationView) home.findViewById(R.id.lnr_bottom)).setSelectedItemId(R.id.reload_money);
        Device.idle();
        // Selecting the reload item replaces the home's fragment with ReloadFragment.
        assertTrue(Home.shown(home) instanceof ReloadFragment);
        RecyclerView options = Home.shown(home).requireView().findViewById(R.id.rec);
        // The options arrive from a reply, so the adapter stays null until then; the next test
        // relies on this to show that no request went out.
        Session.await(() -> options.getAdapter() != null);
        Home.tall(options);

        List<String> names = Home.texts(options, R.id.txt_wallet_name);
        // a deposit request always; funds from the parent, as the agent has one; no PG reload without the account's allowPg
        assertEquals(home.getString(R.string.wb_request), names.get(0));
        assertEquals(home.getString(R.string.funded_wallet), names.get(1));
        assertFalse(names.contains(home.getString(R.string.pg_reload)));

        Intent request = Home.tap(home, options.getChildAt(0));
        assertEquals(Nav_activity.class.getName(), request.getComponent().getClassName());
        // Tapping the request row opens Nav_activity with type 40, and the bundle's "type" holds
        // the wb_request string itself.
        assertEquals(40, request.getIntExtra("type", 0));
        assertEquals(home.getString(R.string.wb_request), request.getBundleExtra("bundle").getSerializable("type"));

        // back returns to the home tab
        home.onBackPressed();
        Device.idle();
        // Back leaves the reload tab and shows HomeFragment again instead of closing the home.
        assertTrue(Home.shown(home) instanceof HomeFragment);
    }

    @Test
    public void reloadTabAsksForTheOptionsAgainFromTheLocationScreensRetry() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        LocationManager lm = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // With both providers disabled, the reload tab cannot get a location.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        ((BottomNavigationView) home.findViewById(R.id.lnr_bottom)).setSelectedItemId(R.id.reload_money);
        Device.idle();
        // location off: no request goes out, and the permission screen offers a retry
        RecyclerView options = Home.shown(home).requireView().findViewById(R.id.rec);
        // A null adapter shows the options request never completed.
        assertNull(options.getAdapter());
        // location on again; each request's permission screen is retried, the top one first
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // The shown dialogs are copied first, because tapping retry can show or dismiss dialogs
        // while the loop runs.
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        // Walking from the end taps the newest dialog first; dismissed dialogs and dialogs without
        // a retry button are skipped.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.btn_retry) != null) {
                Device.tapShown(shown.get(i).findViewById(R.id.btn_retry));
            }
        }
        Session.await(() -> options.getAdapter() != null);
        Home.tall(options);
        // After the retries the list fills and again begins with the wallet request row.
        assertEquals(home.getString(R.string.wb_request), Home.texts(options, R.id.txt_wallet_name).get(0));
    }

    @Test
    public void passbookShowsTheWalletsStatementAndRefusesABackwardsDateRange() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        ((BottomNavigationView) home.findViewById(R.id.lnr_bottom)).setSelectedItemId(R.id.passbook);
        Device.idle();
        assertTrue(Home.shown(home) instanceof HistoryFragment);
        View page = Home.shown(home).requireView();
        RecyclerView rows = page.findViewById(R.id.rec);
        // the wallet chooser beside the list (each statement row holds a spinner of the same id)
        Spinner wallets = sibling(rows, R.id.spnr);
        TextView wallet = page.findViewById(R.id.txt_wallet);
        // All three conditions are awaited together: the main wallet chosen and its three rows
        // loaded.
        Session.await(() -> "Main Wallet".contentEquals(wallet.getText()) && rows.getAdapter() != null
                && rows.getAdapter().getItemCount() == 3);

        // the wallets of getBalance, the first one chosen
        assertEquals(3, wallets.getAdapter().getCount());
        // The chooser lists three wallets, with the funded wallet in second place.
        assertEquals("Funded Wallet", wallets.getAdapter().getItem(1));
        // today's rows of the main wallet, newest first, ending at its balance of Rs 25,000
        Home.tall(rows);
        List<String> services = new ArrayList<>();
        // A txt_amt cell holds several lines, and only the first line, the service name, is kept.
        for (String s : Home.texts(rows, R.id.txt_amt)) services.add(s.split("\n")[0]);
        assertEquals("AEPS commission", services.get(0));
        assertEquals("Money transfer", services.get(1));
        assertEquals("Wallet load", services.get(2));
        // The first row's balance is shown as the ruppee string, a space, then the amount with
        // digit grouping.
        assertEquals(home.getString(R.string.ruppee) + " 25,000", Home.texts(rows, R.id.txt_balance_amt).get(0));

        // a "from" date after the "to" date is refused before any request
        ((EditText) page.findViewById(R.id.edt_frm)).setText("01/01/2099");
        // OK is pressed after entering a "from" date that comes after the "to" date.
        page.findViewById(R.id.btn_ok).performClick();
        Device.idle();
        assertEquals(home.getString(R.string.choose_proper_date),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString());
        // The rows are unchanged, so the refused range started no reload of the list.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void passbookKeepsAnUncheckedStatusAmongTheFilterOptions() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        ((BottomNavigationView) home.findViewById(R.id.lnr_bottom)).setSelectedItemId(R.id.passbook);
        Device.idle();
        View page = Home.shown(home).requireView();
        RecyclerView rows = page.findViewById(R.id.rec);
        RecyclerView statuses = page.findViewById(R.id.rec_filter);
        // The statement is awaited first so the filter is opened on a loaded page.
        Session.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        page.findViewById(R.id.fab).performClick();
        Device.idle();
        Home.tall(statuses);
        int options = statuses.getAdapter().getItemCount();
        // More than one status must be offered, or unchecking the first would leave nothing to
        // compare against.
        assertTrue(options > 1);
        String first = Home.texts(statuses, R.id.check_box).get(0);

        // the first status is unchecked and the filter applied
        statuses.getChildAt(0).findViewById(R.id.check_box).performClick();
        // Apply runs with the first status unchecked.
        page.findViewById(R.id.btn_apply).performClick();
        Device.idle();
        Home.tall(statuses);
        assertEquals(options, statuses.getAdapter().getItemCount());
        // The unchecked status keeps both its place and its label after applying, and the option
        // count stays the same.
        assertEquals(first, Home.texts(statuses, R.id.check_box).get(0));
        assertFalse(((android.widget.CheckBox) statuses.getChildAt(0).findViewById(R.id.check_box)).isChecked());
    }

    /**
     * Looks among the direct children of the view's parent only. Statement rows contain their own
     * views with the same id, and a plain findViewById search could return one of them instead of
     * the chooser. The cast is unchecked, so the caller's expected type must match the view found.
     * If no child has the id, an AssertionError fails the test.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T sibling(View view, int id) {
        android.view.ViewGroup parent = (android.view.ViewGroup) view.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i).getId() == id) return (T) parent.getChildAt(i);
        }
        throw new AssertionError("no sibling " + id);
    }
}
