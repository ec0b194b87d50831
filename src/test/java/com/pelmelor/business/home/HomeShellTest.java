/*
 * Drives the signed-in home activity under Robolectric. Each test gets a HomeActivityAgent for a
 * role, either from Home.open or by building it from the Intent that Session.signIn returns. It
 * then taps drawer items, bottom-bar items and sheet rows, and asserts on the Intent each tap
 * starts, the fragment Home.shown reports, or what SharedPref holds afterwards. Where a screen's
 * background replies outlive its assertions, the test ends with Session.await on their last
 * visible effect, so those replies finish inside that test and do not leak into the next one.
 */
package com.pelmelor.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Language;
import com.pelmelor.business.activity.MainActivity;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.activity.OnboardActivity;
import com.pelmelor.business.fragments.HomeDistyFragment;
import com.pelmelor.business.fragments.HomeFragment;
import com.pelmelor.business.fragments.NotificationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

/**
 * The signed-in home shell (role home, drawer, bottom bar, help sheet, unknown role), the
 * background account refresh and master-data cache sync, the language choice and the
 * notification inbox.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {

    /**
     * Default Locale captured before each test, so tearDown can put it back for later tests
     * running in the same JVM.
     */
    private Locale locale;

    @Before
    public void setUp() {
        Home.logUncaught();
        Device.allowed();
        locale = Locale.getDefault();
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // FirebaseApp keeps its instances in static state, so they are cleared after each test to
        // let the next test's activities initialize it again.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void agentHomeHasItsDashboardBottomBarAndDrawer() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        assertTrue(Home.shown(home) instanceof HomeFragment);

        Menu bottom = ((BottomNavigationView) home.findViewById(R.id.lnr_bottom)).getMenu();
        // The agent's bottom bar holds exactly three items, and the reload item's title must match
        // the nav_reload string.
        assertEquals(3, bottom.size());
        assertEquals(home.getString(R.string.nav_reload), bottom.findItem(R.id.reload_money).getTitle().toString());

        NavigationView drawer = home.findViewById(R.id.navigationView);
        // the satya collection screen is for satya logins only
        assertFalse(drawer.getMenu().findItem(R.id.nav_white_label).isVisible());
        // Each pair is a drawer item id and the int "type" extra that Nav_activity must receive.
        // For example, nav_support_desk maps to 12, the same value the help sheet's help row sends
        // at the end of this test.
        int[][] screens = {{R.id.nav_account_info, 1}, {R.id.nav_change_password, 2}, {R.id.nav_my_business, 3},
                {R.id.nav_mini_statement, 9}, {R.id.nav_support_desk, 12}, {R.id.nav_my_devices, 16}, {R.id.nav_qr, 20},
                {R.id.nav_default_bank, 24}, {R.id.nav_bank_details, 32}, {R.id.nav_commercial, 33},
                {R.id.nav_onboarding_rejected, 34}, {R.id.nav_geo_tag, 45}, {R.id.nav_rekyc, 49}, {R.id.nav_lead_generation, 51}};
        for (int[] screen : screens) {
            Intent next = Home.tapDrawer(home, screen[0]);
            assertEquals(Nav_activity.class.getName(), next.getComponent().getClassName());
            // getIntExtra falls back to 0, and no expected type is 0, so a missing extra fails
            // this check instead of passing by accident.
            assertEquals(screen[1], next.getIntExtra("type", 0));
        }
        // Onboarding and language are the two drawer items that start their own activities instead
        // of Nav_activity.
        assertEquals(OnboardActivity.class.getName(), Home.tapDrawer(home, R.id.nav_onboard).getComponent().getClassName());
        assertEquals(Language.class.getName(), Home.tapDrawer(home, R.id.nav_language).getComponent().getClassName());

        // the help sheet shows the support contacts and the version; its help line opens the desk
        drawer.getMenu().performIdentifierAction(R.id.nav_help, 0);
        Device.idle();
        assertTrue(((TextView) home.findViewById(R.id.txt_ver)).getText().toString().contains("1.0"));
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        Intent call = Home.tap(home, home.findViewById(R.id.lnr_call));
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:" + home.getString(R.string.help_phone), call.getData().toString());
        // The mail row builds a mailto: URI from the help_mail string.
        assertEquals("mailto:" + home.getString(R.string.help_mail), Home.tap(home, home.findViewById(R.id.lnr_mail)).getData().toString());
        Device.tapShown(home.findViewById(R.id.lnr_help));
        // Reading the next started activity checks that the help row reached type 12, the same
        // screen as the drawer's nav_support_desk item.
        assertEquals(12, shadowOf(home).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void unknownRoleGetsTheAgentHome() {
        Home.freshStart();
        Intent intent = Session.signIn(Session.DISTRIBUTOR);
        // buildActivity without setup creates the activity object but runs none of its lifecycle,
        // so controller.get() serves as a Context for writing the role before the home starts.
        ActivityController<HomeActivityAgent> controller = Robolectric.buildActivity(HomeActivityAgent.class, intent);
        // a role string the app does not know, as an account reply could carry it
        SharedPref.setData(controller.get(), "authorities", "ROLE_MERCHANT-GO");
        // setup() runs the lifecycle, so the home starts with the overwritten "authorities" value
        // rather than the one the distributor sign-in stored.
        HomeActivityAgent home = controller.setup().get();
        Device.idle();
        assertTrue(Home.shown(home) instanceof HomeFragment);
        // The stored string, not the Session role, decides the fragment; an unrecognised role
        // falls back to the agent's HomeFragment.
        assertFalse(Home.shown(home) instanceof HomeDistyFragment);
        // the home's AEPS then micro-ATM service replies end here, not in the next test
        Session.await(() -> Constants.aepsList != null && Constants.aepsList.stream()
                .anyMatch(service -> "mtb".equals(service.getServiceProviderPK().getServiceProvider())));
    }

    @Test
    public void backgroundCheckRefreshesTheAccountAndFillsTheMasterDataCaches() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        // Each master-data list is stored under its key, with its fetch time stored under the key
        // plus "Date".
        String[] keys = {"allstates", "ifscallbanks", "ifscimpsbanks", "ifscneftbanks", "ifscaccountverbanks",
                "indonepalbanklist", "indonepalbranchlist"};
        // Only the branch list's date is awaited. The loop below still requires every other key's
        // date, so this relies on that entry being stored no earlier than the rest.
        Session.await(() -> !SharedPref.getCacheData(home, "indonepalbranchlistDate").isEmpty());
        for (String key : keys) {
            // The key is passed as the assertion message, so a failure names the list whose date
            // is missing or different.
            assertEquals(key, "2024-01-15 10:00:00", SharedPref.getCacheData(home, key + "Date"));
        }
        assertTrue(SharedPref.getCacheData(home, "allstates").contains("Maharashtra"));
        assertTrue(SharedPref.getCacheData(home, "ifscimpsbanks").contains("Canara Bank"));
        // One name present and another absent pin the stored IMPS list to exactly what its own
        // reply carries.
        assertFalse(SharedPref.getCacheData(home, "ifscimpsbanks").contains("Bank of Baroda"));
        assertTrue(SharedPref.getCacheData(home, "indonepalbranchlist").contains("Pokhara"));
        // the account refresh stored the agent as the backend knows it
        assertEquals("Ravi Kumar", SharedPref.getData(home, "agentname"));
        // The name is read through getData but the mobile through getCacheData; these assertions
        // pin which SharedPref getter each value must be read back with.
        assertEquals("9876500001", SharedPref.getCacheData(home, "agentmob"));
        assertTrue(SharedPref.getBoolean(home, "digioagreementAgreed"));
    }

    @Test
    public void languageIsChosenFromTheDrawer() {
        HomeActivityAgent home = Home.open(Session.AGENT);
        Intent toLanguage = Home.tapDrawer(home, R.id.nav_language);
        // Robolectric records started activities without launching them, so the Language screen is
        // built by hand from the Intent the drawer tap produced.
        Language language = Robolectric.buildActivity(Language.class, toLanguage).setup().get();

        // no choice yet: the screen stays
        Device.tapShown(language.findViewById(R.id.getstartbutt));
        Device.idle();
        // With no radio button chosen, Continue starts nothing and the screen stays.
        assertNull(shadowOf(language).getNextStartedActivity());

        HomeActivityAgent hindiHome = choose(language, R.id.radiohindi, "hi");
        // choose returns a home rebuilt from Language's Intent, whose configuration locale must
        // now be Hindi.
        assertEquals("hi", hindiHome.getResources().getConfiguration().locale.getLanguage());
        assertTrue(Home.shown(hindiHome) instanceof HomeFragment);
        // the bottom bar and the drawer show the Hindi words of values-hi
        assertNotNull(bottomLabel(hindiHome, "रीलोड"));
        // The drawer's language item title comes from the Hindi resources too.
        assertEquals("भाषा", ((NavigationView) hindiHome.findViewById(R.id.navigationView)).getMenu()
                .findItem(R.id.nav_language).getTitle().toString());

        // choosing English again shows English
        Language again = Robolectric.buildActivity(Language.class, Home.tapDrawer(hindiHome, R.id.nav_language)).setup().get();
        // Choosing English again must undo the Hindi choice on the next rebuilt home.
        HomeActivityAgent englishHome = choose(again, R.id.radioEnglish, "en");
        assertNotNull(bottomLabel(englishHome, "Reload"));

        // after choosing Hindi the login screen shows the Hindi words of values-hi too
        choose(Robolectric.buildActivity(Language.class, Home.tapDrawer(englishHome, R.id.nav_language)).setup().get(), R.id.radiohindi, "hi");
        // MainActivity is built with no Intent and no reference to Language, so the stored "lang"
        // value alone must make it show Hindi.
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("लॉग इन", ((TextView) login.findViewById(R.id.btn_login)).getText().toString());
        // the login screen signs the session out: its reply ends this test, not the next one
        Session.await(() -> !SharedPref.getCacheBoolean(login, "loggedin"));
    }

    /** Taps a language and Continue, checks the stored choice and opens the home it restarts. */
    private static HomeActivityAgent choose(Language language, int radio, String lang) {
        Device.tapShown(language.findViewById(radio));
        Device.tapShown(language.findViewById(R.id.getstartbutt));
        // "lang" is already stored when Continue is tapped, before the home is rebuilt.
        assertEquals(lang, SharedPref.getCacheData(language, "lang"));
        Intent back = shadowOf(language).getNextStartedActivity();
        assertEquals(HomeActivityAgent.class.getName(), back.getComponent().getClassName());
        // Language finishes itself after starting the home.
        assertTrue(language.isFinishing());
        // The home is rebuilt from the started Intent so the new locale applies to its resources.
        return Robolectric.buildActivity(HomeActivityAgent.class, back).setup().get();
    }

    /** The bottom bar's reload item's label showing text, or null. */
    private static TextView bottomLabel(HomeActivityAgent home, String text) {
        // The search covers only the reload item's view, so matching text elsewhere in the bar
        // does not count.
        return Home.findText(home.findViewById(R.id.lnr_bottom).findViewById(R.id.reload_money), text);
    }

    @Test
    public void notificationInboxListsTheStoredMessages() {
        // signIn returns the Intent without building the home, which leaves room to seed the
        // notification database and the badge flag first.
        Intent intent = Session.signIn(Session.AGENT);
        // a push stored by the messaging service, with its new-message flag
        new DatabaseHelper(RuntimeEnvironment.getApplication())
                .addNoti("n1", "Your wallet was credited with Rs 500", "Wallet credit", "Wallet", "1765800000");
        SharedPref.setBoolean(RuntimeEnvironment.getApplication(), "newNoti", true);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();
        View badge = home.findViewById(R.id.noti_badge);
        // The badge is visible because "newNoti" is true when the home starts.
        assertEquals(View.VISIBLE, badge.getVisibility());

        Intent fromDrawer = Home.tapDrawer(home, R.id.nav_notifications);
        assertEquals(Nav_activity.class.getName(), fromDrawer.getComponent().getClassName());
        // The inbox is the one Nav_activity screen here reached without any "type" extra.
        assertFalse(fromDrawer.hasExtra("type"));
        // The toolbar's img view is the second way into the inbox and must start the same Intent.
        Device.tapShown(home.findViewById(R.id.toolbar).findViewById(R.id.img));
        Intent inbox = shadowOf(home).getNextStartedActivity();
        assertEquals(Nav_activity.class.getName(), inbox.getComponent().getClassName());
        assertFalse(inbox.hasExtra("type"));

        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, inbox).setup().get();
        // The fragment is awaited because it may not be in frame_sender as soon as setup returns.
        Session.await(() -> nav.getSupportFragmentManager().findFragmentById(R.id.frame_sender) instanceof NotificationFragment);
        RecyclerView list = nav.findViewById(R.id.rec);
        // One stored notification gives exactly one row, showing both its title and its message.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(Home.findText(list, "Wallet credit"));
        assertNotNull(Home.findText(list, "Your wallet was credited with Rs 500"));
        // Opening the inbox clears "newNoti", so the home's badge flag is consumed.
        assertFalse(SharedPref.getBoolean(nav, "newNoti"));

        // a tapped push opens the home with show_noti: the inbox comes up at once
        HomeActivityAgent fromPush = Robolectric.buildActivity(HomeActivityAgent.class,
                new Intent(home, HomeActivityAgent.class).putExtra("show_noti", true)).setup().get();
        // No tap precedes this read: with show_noti true, the home starts the inbox itself during
        // setup.
        Intent shown = shadowOf(fromPush).getNextStartedActivity();
        assertEquals(Nav_activity.class.getName(), shown.getComponent().getClassName());
        assertFalse(shown.hasExtra("type"));
    }
}
