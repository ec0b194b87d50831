/*
 * Checks the home each non-agent role gets: the fragment HomeActivityAgent shows and, for its
 * tiles, the Nav_activity Intent each tap starts. That Intent carries an int "type" and values in
 * its "bundle" extra. tile() taps a view inside the shown fragment and checks the target activity
 * and type. opens() then builds that Nav_activity from the Intent and waits until frame_sender
 * holds the expected fragment. Most roles come from Session constants; where a test needs another
 * role, it writes "authorities" into SharedPref before the activity's lifecycle runs.
 */
package com.pelmelor.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.fragments.AepsSettlement;
import com.pelmelor.business.fragments.AgentReportFragment;
import com.pelmelor.business.fragments.BPCLFrag;
import com.pelmelor.business.fragments.DistyFuncFragment;
import com.pelmelor.business.fragments.OverDraftFragment;
import com.pelmelor.business.fragments.HomeCashier;
import com.pelmelor.business.fragments.HomeDistyFragment;
import com.pelmelor.business.fragments.HomeSDFragment;
import com.pelmelor.business.fragments.PartnerFrag;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The homes of the other roles: distributor, super distributor, cashier, partner,
 * and the gas agency's.
 */
@RunWith(RobolectricTestRunner.class)
public class RoleHomesTest {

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
    public void distributorHomeOpensTheNetworkScreensAndVideos() {
        HomeActivityAgent home = Home.open(Session.DISTRIBUTOR);
        assertTrue(Home.shown(home) instanceof HomeDistyFragment);
        // The distributor's banner pager holds five pages.
        assertEquals(5, ((ViewPager) home.findViewById(R.id.img_viewpager)).getAdapter().getCount());
        LinearLayout videos = home.findViewById(R.id.lnr_add);
        // The first row added to lnr_add shows the youtube18 string.
        assertEquals(home.getString(R.string.youtube18), ((TextView) videos.getChildAt(0).findViewById(R.id.txt_)).getText().toString());
        // The overdraft tile is shown for the distributor role.
        assertEquals(View.VISIBLE, home.findViewById(R.id.lnr_od_req).getVisibility());

        Intent view = tile(home, R.id.lnr_view_agent, 46);
        assertEquals("view", view.getBundleExtra("bundle").getSerializable("type"));
        // The Intent alone does not prove the screen works, so the view-agent Intent is also run
        // through Nav_activity until DistyFuncFragment appears.
        opens(view, DistyFuncFragment.class);
        assertEquals("push", tile(home, R.id.lnr_push_bal, 46).getBundleExtra("bundle").getSerializable("type"));
        // Push, approve and view all send type 46 and differ only in the bundle's "type" string.
        assertEquals("approve", tile(home, R.id.lnr_approve, 46).getBundleExtra("bundle").getSerializable("type"));
        assertEquals("wb", tile(home, R.id.lnr_wb_req, 40).getBundleExtra("bundle").getSerializable("type"));
        // The bundle value must be the uppercase "OVERDRAFT", unlike the lowercase values of the
        // other tiles.
        assertEquals("OVERDRAFT", tile(home, R.id.lnr_od_req, 31).getBundleExtra("bundle").getSerializable("type"));
        // The reports tile passes its choice as a "pg" string instead of a serializable "type".
        assertEquals("all", tile(home, R.id.lnr_allreports, 18).getBundleExtra("bundle").getString("pg"));
        // Only the target activity and type 15 are checked for this tile.
        tile(home, R.id.lnr_buy_matm, 15);
    }

    @Test
    public void superDistributorHomes() {
        // ROLE_SD shares the distributor home, with its overdraft tile
        Intent intent = Session.signIn(Session.SUPER_DISTRIBUTOR);
        HomeActivityAgent sd = Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();
        Device.idle();
        // The sign-in stores the super distributor role as "ROLE_SD-GO", which the home treats
        // like a distributor.
        assertEquals("ROLE_SD-GO", SharedPref.getData(sd, "authorities"));
        assertTrue(Home.shown(sd) instanceof HomeDistyFragment);
        // For this role the overdraft tile's Intent leads to OverDraftFragment.
        opens(tile(sd, R.id.lnr_od_req, 31), OverDraftFragment.class);

        // ROLE_SDDIST gets the banner-only home
        ActivityController<HomeActivityAgent> controller = Robolectric.buildActivity(HomeActivityAgent.class, intent);
        // The same sign-in Intent builds a second home, and the role is overwritten before setup
        // so that home reads "ROLE_SDDIST-GO".
        SharedPref.setData(controller.get(), "authorities", "ROLE_SDDIST-GO");
        HomeActivityAgent sdDist = controller.setup().get();
        Device.idle();
        assertTrue(Home.shown(sdDist) instanceof HomeSDFragment);
        View page = Home.shown(sdDist).requireView();
        // The pager is looked up through the fragment's own view, and this home's banner also has
        // five pages.
        assertEquals(5, ((ViewPager) page.findViewById(R.id.img_viewpager)).getAdapter().getCount());
    }

    @Test
    public void cashierHomeOpensCollectionAndRecords() {
        HomeActivityAgent home = Home.open(Session.CASHIER);
        assertTrue(Home.shown(home) instanceof HomeCashier);
        // The fields are compared as boxed Integers, so the bundle must hold "t" as an Integer 1
        // or 2; both tiles share type 44.
        assertEquals(1, tile(home, R.id.crd_cash_collection, 44).getBundleExtra("bundle").getSerializable("t"));
        assertEquals(2, tile(home, R.id.lnt_reportt, 44).getBundleExtra("bundle").getSerializable("t"));
        // a satya login also has the satya collection screen in its drawer
        assertTrue(((NavigationView) home.findViewById(R.id.navigationView)).getMenu().findItem(R.id.nav_white_label).isVisible());
        // The white-label item opens Nav_activity with type 10.
        assertEquals(10, Home.tapDrawer(home, R.id.nav_white_label).getIntExtra("type", 0));
    }

    @Test
    public void partnerHomeOpensReportsAndSettlement() {
        HomeActivityAgent home = Home.open(Session.PARTNER);
        assertTrue(Home.shown(home) instanceof PartnerFrag);
        Intent all = tile(home, R.id.rel_all_transaction_report, 18);
        assertEquals("all_txn", all.getBundleExtra("bundle").getString("pg"));
        // The extra defaults to false, so the all-transactions tile must set isAllTransaction to
        // true.
        assertTrue(all.getBooleanExtra("isAllTransaction", false));
        assertEquals("wb", tile(home, R.id.rel_wb_report, 18).getBundleExtra("bundle").getString("pg"));
        // The sender report uses type 8 and "trans", not the type 18 of the other two reports.
        assertEquals("trans", tile(home, R.id.rel_sender_report, 8).getBundleExtra("bundle").getString("pg"));
        // The settlement tile's type 4 Intent must lead Nav_activity to AepsSettlement.
        opens(tile(home, R.id.rel_aeps_settlement, 4), AepsSettlement.class);
    }

    @Test
    public void gasAgencyGetsTheBpclHomeWithoutReload() {
        HomeActivityAgent home = Home.open(Session.GAS_AGENCY);
        assertTrue(Home.shown(home) instanceof BPCLFrag);
        // This role hides the reload item in the bottom bar.
        assertFalse(((BottomNavigationView) home.findViewById(R.id.lnr_bottom)).getMenu().findItem(R.id.reload_money).isVisible());
        Intent all = tile(home, R.id.rel_all_bpcl_transaction_report, 18);
        assertEquals("bpcl", all.getBundleExtra("bundle").getString("pg"));
        // The "bpcl" page of type 18 must come up as AgentReportFragment.
        opens(all, AgentReportFragment.class);
    }

    /** Starts the screen the tile's Intent names and waits for it to show the fragment. */
    private static void opens(Intent next, Class<?> fragment) {
        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, next).setup().get();
        // frame_sender is polled until it holds the expected fragment class.
        Session.await(() -> fragment.isInstance(nav.getSupportFragmentManager().findFragmentById(R.id.frame_sender)));
    }

    /** Taps the home tile as a user could and checks it opens Nav_activity with the type; returns the Intent. */
    private static Intent tile(HomeActivityAgent home, int id, int type) {
        // The view is looked up inside the shown fragment, so a tile id that also exists elsewhere
        // in the activity is not hit by mistake.
        Intent next = Home.tap(home, Home.shown(home).requireView().findViewById(id));
        assertEquals(Nav_activity.class.getName(), next.getComponent().getClassName());
        // Defaulting to 0 makes a missing "type" extra fail, since every expected type is
        // non-zero.
        assertEquals(type, next.getIntExtra("type", 0));
        return next;
    }
}
