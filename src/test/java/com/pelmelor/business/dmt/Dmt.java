package com.pelmelor.business.dmt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.SenderActivity;
import com.pelmelor.business.fragments.AddBeniFrag;
import com.pelmelor.business.fragments.DmtDashBoard;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Steps the DMT and credit-card tests share: the signed-in agent's home screen, its tiles, the
 * app's message dialogs, the RD service app's PID block and the remitters the stand-in holds.
 */
final class Dmt {

    /** The stand-in's registered remitter of plain DMT (Asha Verma, three beneficiaries, one deleted). */
    static final String REMITTER = "9812345670";
    /** Aadhaar numbers with a valid Verhoeff check digit. */
    static final String AADHAAR = "234123412346";

    private Dmt() {
    }

    /**
     * Signs the agent in and opens the home screen. Firebase's session client fails on a
     * background thread under Robolectric; a default handler set before Crashlytics starts keeps
     * its handler from ending the test JVM.
     */
    static HomeActivityAgent home() {
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> System.err.println("uncaught in " + t + ": " + e));
        Intent intent = Session.signIn(Session.AGENT);
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, intent).setup().get();
        Device.idle();
        return home;
    }

    /**
     * From the home tile to the dashboard of the stand-in's registered remitter, with its
     * beneficiaries listed.
     */
    static SenderActivity dashboard(HomeActivityAgent home, String mobile) {
        SenderActivity s = start(SenderActivity.class, tap(home, R.id.rel_sender_reg));
        ((EditText) s.findViewById(R.id.edt_mob)).setText(mobile);
        Session.await(() -> screen(s, R.id.frame_sender) instanceof DmtDashBoard && beneficiaries(s) != null
                && beneficiaries(s).getAdapter() != null && beneficiaries(s).getAdapter().getItemCount() > 0);
        return s;
    }

    static RecyclerView beneficiaries(SenderActivity s) {
        return s.findViewById(R.id.rec_beni);
    }

    /** Opens the add-beneficiary sheet from the dashboard and waits for its wallets. */
    static View addBeneficiarySheet(SenderActivity s) {
        s.findViewById(R.id.btn_add_beni).performClick();
        Device.idle();
        AddBeniFrag sheet = (AddBeniFrag) Dmt.screen(s, R.id.frame_add);
        View v = sheet.requireView();
        Session.await(() -> wallet(v) != null && wallet(v).getText().toString().startsWith("Funded Wallet"));
        return v;
    }

    /** The wallet a payment screen has chosen (add-beneficiary sheet or pay sheet), or null. */
    static RadioButton wallet(View sheet) {
        for (int id : new int[]{R.id.rdgrp_wallets, R.id.tabs_wallet, R.id.tabs}) {
            android.view.ViewGroup wallets = sheet.findViewById(id);
            if (wallets == null || wallets.getChildCount() == 0 || !(wallets.getChildAt(0) instanceof RadioGroup)) continue;
            RadioGroup group = (RadioGroup) wallets.getChildAt(0);
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton b = (RadioButton) group.getChildAt(i);
                if (b.isChecked()) return b;
            }
        }
        return null;
    }

    /** Taps a tile (or a labelled button) as a user could and returns the Intent of the screen it starts. */
    static Intent tap(Activity from, int viewId) {
        Device.tapTile(from.findViewById(viewId));
        Device.idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", next);
        return next;
    }

    /** Starts the screen of an Intent the app started. */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        Device.idle();
        return activity;
    }

    static Fragment screen(FragmentActivity activity, int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    static String text(View root, int id) {
        return String.valueOf(((TextView) root.findViewById(id)).getText());
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the screen's own view with the id, not of a list row that has the same id. */
    static String header(Activity activity, int id) {
        return header(activity.getWindow().getDecorView(), id, View.NO_ID);
    }

    /** The same, under root and outside the rows container rowsId as well. */
    static String header(View root, int id, int rowsId) {
        View v = outsideLists(root, id, rowsId);
        assertNotNull("no view " + id, v);
        return String.valueOf(((TextView) v).getText());
    }

    private static View outsideLists(View v, int id, int rowsId) {
        if (v.getId() == id) return v;
        if (v instanceof RecyclerView || (rowsId != View.NO_ID && v.getId() == rowsId)
                || !(v instanceof android.view.ViewGroup)) {
            return null;
        }
        android.view.ViewGroup g = (android.view.ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View found = outsideLists(g.getChildAt(i), id, rowsId);
            if (found != null) return found;
        }
        return null;
    }

    /** The message of the app's latest alert (AppHelper.ShowInfo/ShowError/alertDialog), or null. */
    static String alert() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        TextView msg = d.findViewById(R.id.txt_msg);
        return msg == null ? null : String.valueOf(msg.getText());
    }

    /** Waits for an alert whose message contains the text and returns it. */
    static String awaitAlert(String part) {
        Session.await(() -> alert() != null && alert().contains(part));
        return alert();
    }

    /** Presses the positive button of the latest alert. */
    static void ok() {
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.btn_ok).performClick();
        Device.idle();
    }

    /** Lays a list out so its rows exist, and returns the row at the position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 20000);
        Device.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** The SMS code sent to the number after the first count ones. */
    static String code(String mobile, int count) {
        return Session.backend().awaitCode(mobile, count);
    }

    static int codes(String mobile) {
        return Session.backend().codeCount(mobile);
    }

    /** The PID block an RD service app returns for a good capture (errCode 0). */
    static String pid() {
        return "<?xml version=\"1.0\"?><PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\" fType=\"0\""
                + " nmPoints=\"38\" qScore=\"78\"/><DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.WIN.001\""
                + " rdsVer=\"1.0.4\" mi=\"MFS100\" mc=\"MIIEGDCCAwCgAwIBAgIEA\" dc=\"7f5c0f1b\"/>"
                + "<Skey ci=\"20250929\">" + Base64.getEncoder().encodeToString("session-key".getBytes(StandardCharsets.UTF_8))
                + "</Skey><Hmac>aG1hYw==</Hmac><Data type=\"X\">ZGF0YQ==</Data></PidData>";
    }

    /** The RD service app's answer to a capture Intent: PID_DATA (fingerprint) or response (face). */
    static void answerCapture(Activity activity, String extra) {
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull("no capture requested", request);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(extra, pid()));
        Device.idle();
    }
}
