/*
 * Opens the agent's home under Robolectric, checks in layout order the tiles and rows it builds
 * from the signed-in account and the backend, and taps them to read the intents they start.
 * shownRows and row first lay each RecyclerView out tall through Home.tall, so every row exists as
 * a child before its txt_lay label is read. Home.freshStart clears the static AEPS list before a
 * home is built.
 */
package com.pelmelor.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The agent dashboard (AEPS/micro-ATM tiles, BBPS grid, banners, notice, videos), the
 * partner web-service tiles and the geo-tag photo tile.
 */
@RunWith(RobolectricTestRunner.class)
public class AgentDashboardTest {

    @Before
    public void setUp() {
        // The log-only handler is installed before Device.allowed and before any activity starts.
        Home.logUncaught();
        Device.allowed();
    }

    @After
    public void tearDown() {
        // Clears the FirebaseApp instances so the next test's app can initialize Firebase again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void dashboardShowsTheAgentsServicesBillCategoriesBannersNoticeAndVideos() {
        // The notice is stored after signIn and before the home is built, so the home finds it
        // when it starts.
        Intent intent = Session.signIn(Session.AGENT);
        // the latest general notice stored from a push
        new DatabaseHelper(RuntimeEnvironment.getApplication())
                .addNoti("c1", "BBPS will be down tonight from 1 to 2 AM", "Notice", "Common", "1765800000");
        // freshStart is called here because this home is built directly, not through Home.open,
        // which calls it itself.
        Home.freshStart();
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();

        RecyclerView aeps = home.findViewById(R.id.rec_aeps);
        RecyclerView bbps = home.findViewById(R.id.rec_bbps);
        // Both lists are read only once their adapters are set.
        Session.await(() -> aeps.getAdapter() != null && bbps.getAdapter() != null);

        // AEPS provider (and its deposit tile), micro ATM (the account has it), settlement, eKYC, Aadhaar Pay
        assertEquals(Arrays.asList(home.getString(R.string.aadhar_enabled_payment_system_aeps), home.getString(R.string.aadhar_deposit),
                home.getString(R.string.microatm), home.getString(R.string.bank_settlement), home.getString(R.string.ekyc),
                home.getString(R.string.aadhaar_pay)), shownRows(aeps));
        assertEquals(View.VISIBLE, home.findViewById(R.id.rel_reportmicroatm).getVisibility());

        // the backend's categories, most used first, two rows until expanded
        assertEquals(Arrays.asList("Electricity", "Credit Card", "Loan Repayment", "LPG Gas", "Insurance", "Water"), shownRows(bbps));
        // txt_expand reveals the rest of the categories: six labels before it, nine after, FASTag
        // among the new ones.
        Device.tapShown(home.findViewById(R.id.txt_expand));
        Device.idle();
        assertEquals(9, shownRows(bbps).size());
        assertTrue(shownRows(bbps).contains("FASTag"));

        Intent gas = Home.tap(home, row(bbps, "LPG Gas"));
        // Each category tile carries its own type extra, 37 for LPG Gas and 38 for Electricity,
        // with the category name as the serializable type in the bundle extra.
        assertEquals(37, gas.getIntExtra("type", 0));
        assertEquals("LPG Gas", gas.getBundleExtra("bundle").getSerializable("type"));
        Intent power = Home.tap(home, row(bbps, "Electricity"));
        assertEquals(38, power.getIntExtra("type", 0));
        assertEquals("Electricity", power.getBundleExtra("bundle").getSerializable("type"));
        // the agent has signed the agreement, so a service tile opens its screen
        Intent ekyc = Home.tap(home, row(aeps, home.getString(R.string.ekyc)));
        assertEquals(Nav_activity.class.getName(), ekyc.getComponent().getClassName());
        // The eKYC tile opens Nav_activity with type 22.
        assertEquals(22, ekyc.getIntExtra("type", 0));

        assertEquals("BBPS will be down tonight from 1 to 2 AM", ((TextView) home.findViewById(R.id.txt_noti_msg)).getText().toString());
        // The banner ViewPager's adapter holds five pages.
        assertEquals(5, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.img_viewpager)).getAdapter().getCount());

        Device.tapTile(home.findViewById(R.id.lnr_video));
        Device.idle();
        // The video tile opens a dialog, read after Device.idle; its lnr_add holds one view per
        // video, more than one here.
        Dialog videos = ShadowDialog.getLatestDialog();
        LinearLayout list = videos.findViewById(R.id.lnr_add);
        assertTrue(list.getChildCount() > 1);
        assertEquals(home.getString(R.string.youtube18), ((TextView) list.getChildAt(0).findViewById(R.id.txt_)).getText().toString());
        // Tapping the first video row starts an intent whose data is that video's link.
        Intent video = Home.tap(home, list.getChildAt(0));
        assertEquals(Uri.parse("https://youtu.be/nqe3geLKaHw"), video.getData());
    }

    @Test
    public void partnerWebServicesOpenInTheBrowser() {
        HomeActivityAgent home = Home.open(Session.AGENT);

        // The PAN tile starts an ACTION_VIEW intent at once, so Home.tap can take it straight
        // away.
        Intent pan = Home.tap(home, home.findViewById(R.id.rel_pan));
        assertEquals(Intent.ACTION_VIEW, pan.getAction());
        assertEquals("eportal.incometax.gov.in", pan.getData().getHost());

        // travel: the backend signs the agent in with a token for its agency
        Device.tapTile(home.findViewById(R.id.rel_travel));
        // The travel tile's intent comes after a backend reply, so the test waits with
        // peekNextStartedActivity, which leaves it queued, then takes it off.
        Session.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Uri travel = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("travel.partner.example", travel.getHost());
        assertEquals("DS1002", travel.getQueryParameter("DistCode"));
        assertEquals("AG1001", travel.getQueryParameter("AgencyCode"));
        // The token in UID is checked by length only, 32 characters.
        assertEquals(32, travel.getQueryParameter("UID").length());

        // vehicle insurance: the page the backend gives for the agent's mobile number
        Device.tapTile(home.findViewById(R.id.rel_vehical_insurance));
        // The insurance tile is also waited for, since its page comes from the backend.
        Session.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        Uri insurance = shadowOf(home).getNextStartedActivity().getData();
        assertEquals("insurance.partner.example", insurance.getHost());
        assertEquals("9876500001", insurance.getQueryParameter("mobile"));

        // fixed deposits open only where a browser can take the page
        Device.tapTile(home.findViewById(R.id.rel_bajaj_fd));
        // With no activity for an https view intent, the tap starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
        Uri fd = Uri.parse("https://fd-portal.example/?agentCode=1001");
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // Registering a browser activity with an ACTION_VIEW filter for https and the default
        // category lets the same tap resolve. It then starts the fd-portal URI with agentCode
        // 1001.
        shadowOf(home.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(home.getPackageManager()).addIntentFilterForActivity(browser, web);
        assertEquals(fd, Home.tap(home, home.findViewById(R.id.rel_bajaj_fd)).getData());
    }

    @Test
    public void geoTagTileOnlySetsUpTheStampAndOpensNoCamera() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        Device.tapTile(home.findViewById(R.id.rel_imagw));
        Device.idle();
        // The geo-tag tile starts no activity, and the home's frame fragment stays resumed.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(Home.shown(home).isResumed());
    }

    /** The labels of the rows the user sees, in order. */
    private static List<String> shownRows(RecyclerView list) {
        // Home.tall lays the list out at 1080 by 6000 pixels, so rows past the screen's height are
        // children too.
        Home.tall(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows that are not VISIBLE are skipped, so collapsed categories stay out of the
            // result. Each row must hold a txt_lay TextView.
            if (row.getVisibility() == View.VISIBLE) out.add(((TextView) row.findViewById(R.id.txt_lay)).getText().toString());
        }
        return out;
    }

    private static View row(RecyclerView list, String label) {
        Home.tall(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) list.getChildAt(i);
            // contentEquals compares any CharSequence with the label, so styled text matches too;
            // the first matching row is returned.
            if (label.contentEquals(((TextView) row.findViewById(R.id.txt_lay)).getText())) return row;
        }
        // A missing label fails the test with the label in the message.
        throw new AssertionError("no row " + label);
    }
}
