package com.pelmelor.business.home;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.Constants;
import com.pelmelor.business.activity.HomeActivityAgent;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** Opening the signed-in home and reading what it shows. */
final class Home {

    private Home() {
    }

    /**
     * Firebase's session client fails on its own threads under Robolectric, and Crashlytics' handler
     * ends the JVM when it finds no handler under it: give it one that only logs. Call first in
     * each test's set-up.
     */
    static void logUncaught() {
        Thread.setDefaultUncaughtExceptionHandler(Session.LOG_ONLY);
    }

    /** Signs in with the login and opens the home the login leads to. */
    static HomeActivityAgent open(String[] login) {
        freshStart();
        Intent intent = Session.signIn(login);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();
        Device.idle();
        return home;
    }

    /** The AEPS tile list is kept in a static for the app's lifetime; a new app start begins without it. */
    static void freshStart() {
        Constants.aepsList = null;
    }

    /** The fragment the home shows in its frame. */
    static Fragment shown(HomeActivityAgent home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Taps the drawer item and returns the Intent it started. */
    static Intent tapDrawer(HomeActivityAgent home, int itemId) {
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(itemId, 0);
        Device.idle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("nothing started by drawer item " + home.getResources().getResourceEntryName(itemId), next);
        return next;
    }

    /** Taps the tile or row as a user could (Device.tapTile) and returns the Intent it started. */
    static Intent tap(android.app.Activity activity, View view) {
        Device.tapTile(view);
        Device.idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) throw new AssertionError("nothing started by the tap on " + view);
        return next;
    }

    /** Lays the list out tall enough for every row, as scrolling through it would show them. */
    static void tall(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
    }

    /** The first TextView under root whose text is exactly text, or null. */
    static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = findText(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The texts of the TextViews with the id under root, in layout order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), id, out);
        }
    }
}
