/*
 * Drives the app's screens under Robolectric against a backend process to check how a session
 * starts, is refused and ends. Each test sets the backend's state through BackendProcess calls
 * (versions, maintenance, expired sessions, trusted devices), builds real activities, clicks views
 * and waits with Session.await for a dialog or a started Intent, then asserts on the text, the
 * SharedPref values and the next screen. setUp runs before every test and fetches the backend
 * again. tearDown clears the FirebaseApp instances so the next test's screens can set Firebase up
 * again. The private helpers at the end launch the splash past its permission dialog, find the
 * app's dialogs, read their text and look up the Intent started for a given screen.
 */
package com.pelmelor.business.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.backend.BackendProcess;
import com.pelmelor.business.service.UpdateKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device gate's refusals, the version check, forgot password, the server-down
 * fallback, session expiry, logout and re-login, the token refresh broadcast.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /** The seeded agent's e-mail address in the backend stand-in. */
    private static final String AGENT_EMAIL = "agent1001@example.com";

    /**
     * Tests set versions, maintenance, trusted devices and expired sessions through this handle,
     * and read OTPs and control replies back from it.
     */
    private BackendProcess backend;

    /**
     * Runs before every test, so each one starts with the logging handler in place, the device set
     * as allowed and a freshly fetched backend.
     */
    @Before
    public void setUp() {
        // Crashlytics, set up by each screen, passes uncaught errors on to the handler it finds and
        // ends the JVM when it finds none: Firebase's session client fails on a background thread here.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.err.println("uncaught in " + t + ": " + e));
        Device.allowed();
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // FirebaseApp keeps its instances in static state for the whole JVM. Clearing them lets
        // the activities of the next test initialise Firebase from scratch.
        FirebaseApp.clearInstancesForTest();
    }

    @Test
    public void mockLocationStopsTheAppAtTheSplash() {
        // With ALLOW_MOCK_LOCATION set to "1", the splash shows the mock-location toast and starts
        // no next screen; the null check on the next started activity proves that the app stopped.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "1");
        SplashScreen splash = launchSplash();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(splash.getString(R.string.mock_location)));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void rootedDeviceIsWarnedAndGoesOnToLogin() {
        // The "test-keys" build tag makes the splash treat the device as rooted. Unlike mock
        // location this only warns: it stores "rooted" in the cache and still opens MainActivity.
        ShadowBuild.setTags("test-keys");
        SplashScreen splash = launchSplash();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(splash.getString(R.string.root_device)));
        assertTrue(SharedPref.getCacheBoolean(splash, "rooted"));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void optionalUpdateIsOfferedAndTheAgentGoesHome() {
        // With a signed-in agent, the splash goes to HomeActivityAgent rather than to MainActivity
        // once the version check lets it through.
        Session.signIn(Session.AGENT);
        // With only the first version set, the app offers 1.1 as an optional update: the dialog
        // keeps its cancel button and the agent still reaches home.
        backend.versions("1.1", null, null);
        SplashScreen splash = launchSplash();
        // The version check answers over the network, so the test waits until some activity has
        // been started. peekNextStartedActivity leaves that Intent in the queue for
        // getNextStartedActivity to read on the next line.
        Session.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeActivityAgent.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("Version 1.1 is available.", text(update, R.id.txt_msg));
        assertEquals(splash.getString(R.string.no_ty), text(update, R.id.btn_cancel));
        // Declining the update stores "nothanks" in the cache, and the assertion reads that flag
        // back.
        update.findViewById(R.id.btn_cancel).performClick();
        assertTrue(SharedPref.getCacheBoolean(splash, "nothanks"));
    }

    @Test
    public void forcedUpdateAndBlockedVersionStopAtTheSplash() {
        Session.signIn(Session.AGENT);
        // With these versions the dialog states that 1.2 is required and hides its cancel button,
        // so OK and its download are the only way on.
        backend.versions("1.2", "1.1", null);
        SplashScreen forced = launchSplash();
        Dialog update = awaitDialog();
        assertEquals("Version 1.2 is required. Update the app to continue.", text(update, R.id.txt_msg));
        assertEquals(View.INVISIBLE, update.findViewById(R.id.btn_cancel).getVisibility());
        // OK starts one ACTION_VIEW Intent for an .apk and nothing after it, so the splash moves
        // on to neither login nor home.
        update.findViewById(R.id.btn_ok).performClick();
        Intent download = shadowOf(forced).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertTrue(download.getDataString().endsWith(".apk"));
        assertNull(shadowOf(forced).getNextStartedActivity());

        // Adding the third version turns the same launch into a refusal. Its cancel button
        // finishes the splash without starting another screen.
        backend.versions("1.2", "1.1", "1.1");
        SplashScreen blocked = launchSplash();
        Dialog refusal = awaitDialog();
        assertEquals("This version of the app is no longer supported. Install the latest version.", text(refusal, R.id.txt_msg));
        refusal.findViewById(R.id.btn_cancel).performClick();
        assertTrue(blocked.isFinishing());
        assertNull(shadowOf(blocked).getNextStartedActivity());
    }

    @Test
    public void forgottenPasswordIsReplacedBySmsAndSignsIn() {
        // Marks this device's Android ID as trusted for the agent's number in the backend before
        // the login screen opens.
        backend.trustDevice(Session.AGENT[0], Session.androidId());
        MainActivity login = Robolectric.buildActivity(MainActivity.class).setup().get();
        login.findViewById(R.id.txt_forgot).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.lnr_frgt).getVisibility());
        EditText mobile = login.findViewById(R.id.edt_frgt_mob);
        EditText email = login.findViewById(R.id.edt_frgt_mail);

        mobile.setText(Session.AGENT[0]);
        // The error shows right after setText, with no click, so the e-mail field is checked as
        // its text changes and before anything reaches the backend.
        email.setText("agent1001");
        assertEquals(login.getString(R.string.valid_email), String.valueOf(((TextInputLayout) login.findViewById(R.id.t_frgt_email)).getError()));

        // This address is well formed but is not the one on record for the mobile number, so the
        // backend refuses it and the app shows a message dialog.
        email.setText("someone@example.com");
        login.findViewById(R.id.btn_frgtsubmit).performClick();
        Dialog refused = awaitDialog();
        assertEquals("Mobile number and email ID do not match our records", text(refused, R.id.txt_msg));
        refused.findViewById(R.id.btn_ok).performClick();

        email.setText(AGENT_EMAIL);
        login.findViewById(R.id.btn_frgtsubmit).performClick();
        // On success the form returns to its first panel (lnr_first). The backend's last OTP for
        // the number then serves as the new password.
        Session.await(() -> login.findViewById(R.id.lnr_first).getVisibility() == View.VISIBLE);
        String newPassword = backend.lastOtp(Session.AGENT[0]);

        ((EditText) login.findViewById(R.id.edt_mob)).setText(Session.AGENT[0]);
        ((EditText) login.findViewById(R.id.edt_pswd)).setText(newPassword);
        Device.later();
        login.findViewById(R.id.btn_login).performClick();
        Session.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivityAgent.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // After the login with the SMS password the app stores "C" under status_to_update; the
        // test only checks that this value is written.
        assertEquals("C", SharedPref.getData(login, "status_to_update"));
    }

    @Test
    public void serverDownOffersTheWebPortal() {
        // In maintenance the login call fails. The app's dialog appends the agent portal address
        // to the server error, and OK opens that same address with ACTION_VIEW.
        backend.maintenance(true);
        MainActivity login = Session.typeLogin(Session.AGENT[0], Session.AGENT[1]).get();
        Dialog down = awaitDialog();
        assertEquals(login.getString(R.string.server_error) + login.getString(R.string.or_login_on) + ": https://agent.portal.example/",
                text(down, R.id.txt_msg));
        down.findViewById(R.id.btn_ok).performClick();
        Intent portal = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, portal.getAction());
        assertEquals("https://agent.portal.example/", portal.getDataString());
    }

    @Test
    public void expiredSessionShowsTheSessionDialogAndLogsOut() {
        Intent homeIntent = Session.signIn(Session.AGENT);
        // The sessions are expired only after signIn has returned the home Intent, so the first
        // calls of the home screen meet an expired session.
        backend.expireSessions(Session.AGENT[0]);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, homeIntent).setup().get();
        Session.await(() -> sessionDialog() != null);
        assertEquals(home.getString(R.string.session_expired_msg), text(sessionDialog(), R.id.txt_session_msg));
        // The retry button of the session dialog logs out: it opens MainActivity, finishes home,
        // clears verifiedDevice and empties encryptedkey.
        sessionDialog().findViewById(R.id.btn_retry).performClick();
        // startedFrom drains the started-activity queue until it finds MainActivity, so any
        // screens home started earlier are skipped.
        assertNotNull(startedFrom(home, MainActivity.class));
        assertTrue(home.isFinishing());
        assertFalse(SharedPref.getBoolean(home, "verifiedDevice"));
        assertEquals("", SharedPref.getData(home, "encryptedkey"));
    }

    @Test
    public void logoutFromTheDrawerEndsTheSessionAndTheAgentSignsInAgain() {
        Intent homeIntent = Session.signIn(Session.AGENT);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, homeIntent).setup().get();
        Device.idle();
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.nav_logout, 0);
        Dialog confirm = awaitDialog();
        assertEquals(home.getString(R.string.logout_msg), text(confirm, R.id.txt_msg));
        confirm.findViewById(R.id.btn_ok).performClick();
        // the logout reply clears the token and opens the login screen
        Session.await(() -> SharedPref.getCacheData(home, "id_token").isEmpty());
        assertNotNull(startedFrom(home, MainActivity.class));
        // the stand-in holds no session of the agent any more
        assertEquals("expired 0", backend.control("expire " + Session.AGENT[0]));

        // Logging in again with the same credentials reaches HomeActivityAgent, which shows that
        // the logout left no state blocking a new session.
        MainActivity login = Session.typeLogin(Session.AGENT[0], Session.AGENT[1]).get();
        Session.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(HomeActivityAgent.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unfinishedLoginIsLoggedOutWhenTheLoginScreenOpensAgain() {
        // This login stops at the OTP panel (lnr_otp) while "loggedin" is already true in the
        // cache, which leaves a half-finished session.
        MainActivity first = Session.typeLogin(Session.AGENT[0], Session.AGENT[1]).get();
        Session.await(() -> first.findViewById(R.id.lnr_otp).getVisibility() == View.VISIBLE);
        assertTrue(SharedPref.getCacheBoolean(first, "loggedin"));

        // A fresh login screen must notice that flag, end the session in the backend and empty
        // id_token. The expire control then finds 0 sessions left to expire.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        Session.await(() -> !SharedPref.getCacheBoolean(again, "loggedin"));
        assertEquals("", SharedPref.getCacheData(again, "id_token"));
        assertEquals("expired 0", backend.control("expire " + Session.AGENT[0]));
    }

    @Test
    public void refreshBroadcastRenewsTheToken() {
        Intent homeIntent = Session.signIn(Session.AGENT);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, homeIntent).setup().get();
        Device.idle();
        // The token before the broadcast is kept so the wait can end once id_token changes; the
        // next assertion rules out a change to the empty string.
        String before = SharedPref.getCacheData(home, "id_token");
        // Android makes a new receiver for each broadcast, while the home is in front
        new UpdateKey().onReceive(home, new Intent("com.pelmelor.business.UPDATE_KEY").putExtra("FLAG_KEY", true));
        Session.await(() -> !before.equals(SharedPref.getCacheData(home, "id_token")));
        assertNotEquals("", SharedPref.getCacheData(home, "id_token"));
    }

    /** The splash screen through its permission screen, whose retry finds everything granted. */
    private static SplashScreen launchSplash() {
        // setup() runs the activity through create, start, resume and visible, so the splash's
        // first dialog has already been requested when it returns.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Device.idle();
        Dialog permissions = ShadowDialog.getLatestDialog();
        permissions.findViewById(R.id.btn_retry).performClick();
        Device.idle();
        return splash;
    }

    /** Waits for an app dialog (AppHelper.alertDialog's layout) to show, and returns it. */
    private static Dialog awaitDialog() {
        // The dialog must be showing and contain txt_msg, the message view of the app's dialog
        // layout, so an older dialog or another kind of dialog does not end the wait.
        Session.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.txt_msg) != null;
        });
        // The latest dialog is read again after the wait, so if a newer one appeared in between,
        // that newer dialog is the one returned.
        return ShadowDialog.getLatestDialog();
    }

    /** The showing session-expired dialog (AppHelper.showSessionExpired), or null. */
    private static Dialog sessionDialog() {
        // getShownDialogs lists every dialog shown so far, so the loop returns the first one that
        // is still showing and has btn_retry.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.btn_retry) != null) return d;
        }
        return null;
    }

    private static String text(Dialog dialog, int id) {
        // String.valueOf turns the CharSequence into a String so that assertEquals compares text;
        // a null text becomes "null".
        return String.valueOf(((TextView) dialog.findViewById(id)).getText());
    }

    /** The Intent the activity started for the class, or null. */
    private static Intent startedFrom(Activity activity, Class<?> screen) {
        // Each getNextStartedActivity call removes an Intent from the queue, so any Intent skipped
        // here is gone for later reads. The loop ends at the first match or when the queue is
        // empty.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            // Intents without a component, such as the ACTION_VIEW ones, are passed over.
            if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }
}
