package com.pelmelor.business;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * Puts the Robolectric device in the state a real phone that the app allows would be in:
 * a release build that is not an emulator, location on with a fix, mock location off, and the
 * runtime permissions the app asks for granted; the backend stand-in as seeded.
 */
public final class Device {

    private Device() {
    }

    public static Application allowed() {
        Thread.setDefaultUncaughtExceptionHandler(Session.LOG_ONLY);
        Session.backend().reset();
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setFingerprint("samsung/a52qnsxx/a52q:14/UP1A.231005.007/A525FXXU6FWK1:user/release-keys");
        ShadowBuild.setTags("release-keys");
        ShadowBuild.setModel("SM-A525F");
        ShadowBuild.setManufacturer("samsung");
        ShadowBuild.setBrand("samsung");
        ShadowBuild.setDevice("a52q");
        ShadowBuild.setProduct("a52qnsxx");
        // Firebase's session service, which Robolectric binds with no binder unless given one
        shadowOf(app).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(app, "com.google.firebase.sessions.SessionLifecycleService"),
                new android.os.Messenger(new android.os.Handler(android.os.Looper.getMainLooper())).getBinder());
        forgetFileProviderRoots();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION, "0");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.POST_NOTIFICATIONS);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(28.6139);
            location.setLongitude(77.2090);
            location.setAccuracy(5f);
            location.setTime(System.currentTimeMillis());
            shadowOf(lm).simulateLocation(location);
        }
        return app;
    }

    /** Installs a mail app that takes shared files (ACTION_SEND of any type), as a phone has. */
    public static void mailApp() {
        android.content.ComponentName mail = new android.content.ComponentName("com.example.mail", "com.example.mail.ComposeActivity");
        org.robolectric.shadows.ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(mail);
        android.content.IntentFilter filter = new android.content.IntentFilter(android.content.Intent.ACTION_SEND);
        filter.addCategory(android.content.Intent.CATEGORY_DEFAULT);
        try {
            filter.addDataType("*/*");
        } catch (android.content.IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        pm.addIntentFilterForActivity(mail, filter);
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, and Robolectric gives each test
     * new app folders: without this, a later test's files are outside the cached roots.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets a couple of seconds pass, as between a user's taps: the login button ignores taps
     * within a second of the last one, counted from boot.
     */
    public static void later() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /**
     * Taps a tile as a user could: lays its window out at phone size (720×1440), and fails unless
     * the tile shows, has a width and a height, and shows a label (a non-empty text in or on it).
     */
    public static void tapTile(android.view.View tile) {
        tap(tile, true);
    }

    /**
     * Taps a button or a row as a user could: laid out at phone size, it must show, have a size and
     * be on (a disabled view takes no tap), and an image button must draw something (an image or a
     * background).
     */
    public static void tapShown(android.view.View view) {
        tap(view, false);
    }

    /** Lays the window that holds the view out at phone size (720×1440), as the phone shows it. */
    public static void phoneSize(android.view.View view) {
        android.view.View root = view.getRootView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1440, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1440);
    }

    /** Types into a field as a user could: laid out at phone size, it must show and have a size. */
    public static void type(android.widget.EditText field, String text) {
        shown(field);
        field.setText(text);
    }

    /**
     * Lays the window out at phone size and fails unless the view shows and has a width and a
     * height; returns the view's name for further messages.
     */
    public static String shown(android.view.View view) {
        phoneSize(view);
        String name = view.toString();
        try {
            if (view.getId() != android.view.View.NO_ID) name = view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException madeByCode) {
            // an id that the code gave the view at run time: the view names it
        }
        if (!view.isShown()) throw new AssertionError(name + " is not shown");
        if (view.getWidth() == 0 || view.getHeight() == 0) throw new AssertionError(name + " has no size: " + view.getWidth() + "x" + view.getHeight());
        return name;
    }

    private static void tap(android.view.View view, boolean tile) {
        String name = shown(view);
        if (tile && !showsLabel(view)) throw new AssertionError(name + " shows no label");
        if (!view.isEnabled()) throw new AssertionError(name + " is off");
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() == null
                && view.getBackground() == null) throw new AssertionError(name + " draws nothing");
        if (view.getParent() instanceof android.widget.AdapterView) {
            // a list row: the list hands the tap to its item listener
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    private static boolean showsLabel(android.view.View v) {
        if (v instanceof android.widget.TextView && v.isShown() && v.getWidth() > 0
                && ((android.widget.TextView) v).getText().toString().trim().length() > 0) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (showsLabel(g.getChildAt(i))) return true;
        }
        return false;
    }

    /** Runs the main looper until idle, as the device's UI thread would. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }
}
