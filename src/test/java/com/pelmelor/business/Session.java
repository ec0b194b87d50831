package com.pelmelor.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.widget.EditText;

import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.MainActivity;
import com.pelmelor.business.backend.BackendProcess;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in for tests (one process per test JVM, reset for each test) and sign-in
 * through the app's own login screen.
 */
public final class Session {

    /** Seeded logins of the stand-in (mobile, password). */
    public static final String[] AGENT = {"9876500001", "Agent@123"};
    public static final String[] DISTRIBUTOR = {"9876500002", "Disty@123"};
    public static final String[] SUPER_DISTRIBUTOR = {"9876500003", "Super@123"};
    public static final String[] CASHIER = {"9876500004", "Cashier@123"};
    public static final String[] PARTNER = {"9876500005", "Partner@123"};
    public static final String[] GAS_AGENCY = {"9876500006", "Gas@1234"};
    /** An agent who has not accepted the terms yet. */
    public static final String[] TERMS_PENDING_AGENT = {"9876501107", "Terms@123"};
    /** An agent allowed PG reloads. */
    public static final String[] PG_AGENT = {"9876501108", "PgLoad@123"};

    private Session() {
    }

    /** The shared stand-in, with the app's settings pointing at it and its state as seeded. */
    public static BackendProcess backend() {
        try {
            BackendProcess bp = BackendProcess.shared();
            bp.applyAppProperties();
            return bp;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Firebase's session client fails on its own background thread under Robolectric (its bound
     * service has no binder here), and Crashlytics' handler would end the whole test JVM for it.
     */
    public static final Thread.UncaughtExceptionHandler LOG_ONLY = (t, e) -> System.err.println("uncaught in " + t + ": " + e);

    /** Idles the main looper until the condition holds (network replies arrive on it). */
    public static void await(BooleanSupplier condition) {
        long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (Thread.getDefaultUncaughtExceptionHandler() != LOG_ONLY) Thread.setDefaultUncaughtExceptionHandler(LOG_ONLY);
            if (System.nanoTime() > end) fail("timed out waiting");
            Device.idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                fail("interrupted");
            }
        }
        Device.idle();
    }

    public static String androidId() {
        return Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Types the login into the login screen and taps Login; returns the screen. */
    public static ActivityController<MainActivity> typeLogin(String mobile, String password) {
        ActivityController<MainActivity> login = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = login.get();
        ((EditText) a.findViewById(R.id.edt_mob)).setText(mobile);
        ((EditText) a.findViewById(R.id.edt_pswd)).setText(password);
        Device.later();
        a.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Signs in on a device the stand-in already trusts, as the login tests prove the whole path,
     * and returns the Intent that starts the home screen.
     */
    public static Intent signIn(String[] login) {
        Device.allowed();
        backend().trustDevice(login[0], androidId());
        MainActivity a = typeLogin(login[0], login[1]).get();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent home = shadowOf(a).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(HomeActivityAgent.class.getName(), home.getComponent().getClassName());
        return home;
    }
}
