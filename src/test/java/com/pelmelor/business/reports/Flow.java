package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

/** The steps the reports-area tests share: sign in, open a tile, read lists and dialogs. */
final class Flow {

    private Flow() {
    }

    /** Call first in @Before: Crashlytics keeps the handler it finds when it starts and passes to it. */
    static void guard() {
        if (Thread.getDefaultUncaughtExceptionHandler() != Session.LOG_ONLY) Thread.setDefaultUncaughtExceptionHandler(Session.LOG_ONLY);
    }

    /** Lets delayed posts (Nav_activity's 50 ms fragment commit, layout passes) run. */
    static void settle() {
        guard();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Signs in with the login and shows its home screen. */
    static HomeActivityAgent home(String[] login) {
        Intent intent = Session.signIn(login);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();
        settle();
        return home;
    }

    /** Starts the activity the screen started last, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }

    /** Taps a home tile and opens the Nav_activity it starts. */
    static Nav_activity tile(HomeActivityAgent home, int tileId) {
        com.pelmelor.business.Device.tapTile(home.findViewById(tileId));
        return next(home, Nav_activity.class);
    }

    /** The Intent a drawer item or tile starts Nav_activity with: its type and, if any, a bundle. */
    static Intent navIntent(int type, android.os.Bundle bundle) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Nav_activity.class).putExtra("type", type);
        if (bundle != null) intent.putExtra("bundle", bundle);
        return intent;
    }

    static Nav_activity nav(Intent intent) {
        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, intent).setup().get();
        settle();
        return nav;
    }

    static Nav_activity nav(int type) {
        return nav(navIntent(type, null));
    }

    /** A report screen (Nav_activity type 18) for the "pg" the home tiles put. */
    static Nav_activity report(String pg, boolean allTransaction) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("pg", pg);
        return nav(navIntent(18, bundle).putExtra("isAllTransaction", allTransaction));
    }

    /** The list once it shows at least one row (network replies arrive on the main looper). */
    static RecyclerView rows(Activity a, int id, int atLeast) {
        RecyclerView rec = a.findViewById(id);
        Session.await(() -> {
            settle();
            return rec.getAdapter() != null && rec.getAdapter().getItemCount() >= atLeast && rec.getChildCount() >= Math.min(atLeast, 1);
        });
        return rec;
    }

    static View row(RecyclerView rec, int position) {
        RecyclerView.ViewHolder holder = rec.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            rec.scrollToPosition(position);
            settle();
            holder = rec.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position + " not laid out", holder);
        return holder.itemView;
    }

    /**
     * Lays the window out at phone size, then runs the looper one task at a time, as the phone's
     * frames would, and fails unless it settles with no layout asked for within 200 tasks (a form
     * that lays itself out without end never does).
     */
    static void laysOutOnce(Activity a) {
        View root = a.getWindow().getDecorView();
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        com.pelmelor.business.Device.phoneSize(root);
        for (int task = 0; task < 200; task++) {
            if (looper.isIdle() && !root.isLayoutRequested()) return;
            looper.runOneTask();
        }
        throw new AssertionError("the window still lays itself out after 200 looper tasks");
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for an AppHelper dialog (dialog_show1) other than the one given and returns its message. */
    static Dialog awaitMessage(Dialog previous) {
        Session.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d != previous && d.isShowing() && d.findViewById(R.id.txt_msg) != null;
        });
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.txt_msg)).getText().toString();
    }

    /** The date n days before today as the report screens write it (dd/MM/yyyy). */
    static String daysAgo(int n) {
        Calendar c = Calendar.getInstance(Locale.ENGLISH);
        c.add(Calendar.DAY_OF_MONTH, -n);
        return String.format(Locale.US, "%02d/%02d/%04d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    /** The number in a shown amount, e.g. "Main Wallet: ₹ 1,495.5" gives 1495.5. */
    static double amount(String shown) {
        String s = shown.substring(shown.indexOf('₹') + 1).replaceAll("[^0-9.]", "");
        return Double.parseDouble(s);
    }
}
