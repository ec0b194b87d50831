package com.pelmelor.business.cash;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the cash-area tests do on the screens: sign in, follow started screens, read dialogs, lay out lists. */
final class CashUi {

    private CashUi() {
    }

    /** Signs in and shows the role's home screen. */
    static HomeActivityAgent home(String[] login) {
        Intent intent = Session.signIn(login);
        return Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();
    }

    /** Builds the Nav_activity the screen started last. */
    static Nav_activity nextNav(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return nav(next);
    }

    /** Nav_activity of the type, as a home tile starts it. */
    static Nav_activity nav(Intent intent) {
        Nav_activity nav = Robolectric.buildActivity(Nav_activity.class, intent).setup().get();
        // Nav_activity shows its screen 50 ms after start
        later(100);
        return nav;
    }

    /**
     * Session.await, letting 100 ms pass on the main looper between checks, for screens that show
     * a reply after a delay (Nav_activity.setFrag posts 50 ms later).
     */
    static void awaitLater(java.util.function.BooleanSupplier condition) {
        Session.await(() -> {
            later(100);
            return condition.getAsBoolean();
        });
    }

    /**
     * Waits for the wallet dialog (layout onboard_option) and lays it out, so its spinner reports
     * the first wallet; checks the first wallet's label.
     */
    static Dialog walletDialog(String firstWallet) {
        Session.await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            android.widget.Spinner s = d == null ? null : d.findViewById(R.id.drdgrp_wallets);
            return s != null && d.isShowing() && s.getCount() > 0;
        });
        Dialog d = ShadowDialog.getLatestDialog();
        android.widget.Spinner wallets = d.findViewById(R.id.drdgrp_wallets);
        org.junit.Assert.assertEquals(firstWallet, wallets.getItemAtPosition(0));
        layout(d.getWindow().getDecorView());
        Device.idle();
        return d;
    }

    /** Lets the given time pass on the main looper, running what is due. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The message of the showing dialog of AppHelper's kind (dialog_show1), or "". */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView t = d.findViewById(R.id.txt_msg);
        return t == null ? "" : t.getText().toString();
    }

    static boolean dialogSays(String part) {
        return dialogText().contains(part);
    }

    /** Taps OK of the showing AppHelper dialog. */
    static void ok() {
        Dialog d = ShadowDialog.getLatestDialog();
        Device.tapShown(d.findViewById(R.id.btn_ok));
        Device.idle();
    }

    static void text(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    /** The text of the view, or "" while there is no such view. */
    static String text(View root, int id) {
        TextView t = root == null ? null : root.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /** Lays the list out at phone size so its rows are bound. */
    static RecyclerView list(RecyclerView rv) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv;
    }

    /** Lays a whole window out at phone size. */
    static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The balance field of a wallet in the last balance reply the app cached, as the app reads it. */
    static double balanceRaw(Activity a, String walletId) {
        try {
            JSONObject res = new JSONObject(com.pelmelor.business.Utils.SharedPref.getData(a, "getBalance_res"));
            JSONArray list = res.getJSONObject("responseObject").getJSONArray("balances");
            for (int i = 0; i < list.length(); i++) {
                JSONObject w = list.getJSONObject(i);
                if (walletId.equals(w.getString("walletID"))) return w.getDouble("balance");
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no wallet " + walletId);
    }

    /** The rupee balance (balanceStr) of a wallet in the last balance reply the app cached. */
    static double balance(Activity a, String walletId) {
        try {
            JSONObject res = new JSONObject(com.pelmelor.business.Utils.SharedPref.getData(a, "getBalance_res"));
            JSONArray list = res.getJSONObject("responseObject").getJSONArray("balances");
            for (int i = 0; i < list.length(); i++) {
                JSONObject w = list.getJSONObject(i);
                if (walletId.equals(w.getString("walletID"))) return Double.parseDouble(w.getString("balanceStr"));
            }
        } catch (JSONException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no wallet " + walletId);
    }
}
