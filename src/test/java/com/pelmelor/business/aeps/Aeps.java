package com.pelmelor.business.aeps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.activity.Nav_activity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the AEPS tests share: signing in and opening a screen the way the home screen does, the
 * biometric RD service app's answer (a PID block as RD apps return it), and the app's dialogs.
 */
final class Aeps {

    /** Customers of the stand-in's AEPS banks, and the seeded agent's own Aadhaar number. */
    static final String KAMLA_AADHAAR = "234567890124";
    static final String KAMLA_MOBILE = "9844455566";
    static final String AGENT_AADHAAR = "987654321096";

    private Aeps() {
    }

    /** Call first in @Before: the device as allowed, and uncaught exceptions of background threads only logged. */
    static void allowed() {
        android.app.Application app = com.pelmelor.business.Device.allowed();
        // a phone has an ANDROID_ID; the micro-ATM SDK gets it as the IMEI
        android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f2c8e1a9b3d4c70");
    }

    /** Signs the agent in and opens Nav_activity with the extras the home screen puts. */
    static Nav_activity open(Intent extras) {
        Session.signIn(Session.AGENT);
        return start(extras);
    }

    static Nav_activity start(Intent extras) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), Nav_activity.class).putExtras(extras);
        return Robolectric.buildActivity(Nav_activity.class, intent).setup().get();
    }

    static Intent type(int type) {
        return new Intent().putExtra("type", type);
    }

    /**
     * Lets network replies arrive and time pass (100 ms of the device's clock per round, so the
     * app's short delays run) until the condition holds; 20 s of real time at most.
     */
    static void await(BooleanSupplier condition) {
        Session.await(() -> {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The fragment shown in Nav_activity's frame, once it is there. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        await(() -> type.isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.frame_sender)));
        return (T) activity.getSupportFragmentManager().findFragmentById(R.id.frame_sender);
    }

    /** A PID block as an RD service app returns it after a good fingerprint capture. */
    static String pid() {
        return pid("0", "Capture Success", "1");
    }

    static String pid(String errCode, String errInfo, String fCount) {
        return "<?xml version=\"1.0\"?>"
                + "<PidData>"
                + "<Resp errCode=\"" + errCode + "\" errInfo=\"" + errInfo + "\" fCount=\"" + fCount + "\" fType=\"2\" nmPoints=\"38\""
                + " qScore=\"76\" iCount=\"0\" iType=\"\" pCount=\"0\" pType=\"\"/>"
                + "<DeviceInfo dpId=\"MANTRA.MSIPL\" rdsId=\"MANTRA.AND.001\" rdsVer=\"1.0.6\" mi=\"MFS110\""
                + " mc=\"MIIEGjCCAwKgAwIBAgIGAX3kq0WLMA0GCSqGSIb3DQEBCwUAMIHq\" dc=\"8d3a0e6c-44f5-4b9c-9f1e-3c2b7a1d5e90\">"
                + "<additional_info><Param name=\"srno\" value=\"4712389\"/><Param name=\"sysid\" value=\"A52Q0001\"/></additional_info>"
                + "</DeviceInfo>"
                + "<Skey ci=\"20250929\">kG3lqU1xk2mU0c6o5jWwF8b1Yw0tqPZ1rX9JmHq7sY0=</Skey>"
                + "<Hmac>5m1cQd3o9sQ0l4xWm2YtZ6u8e1bN0aPq</Hmac>"
                + "<Data type=\"X\">MjAyNS0wOS0yOVQxMDoxNTozMFVJREFJUElEQkxPQ0s=</Data>"
                + "</PidData>";
    }

    /**
     * Waits for the capture Intent to the RD service app and answers it with the PID block under
     * PID_DATA, as the app returns it; returns the capture Intent.
     */
    static Intent answerCapture(Activity activity, String pid) {
        ShadowActivity.IntentForResult capture = startedForResult(activity, "in.gov.uidai.rdservice.");
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().putExtra("PID_DATA", pid).putExtra("DNC", "").putExtra("DNR", ""));
        return capture.intent;
    }

    /**
     * Waits until the newest Intent started for a result has an action (or component class)
     * starting with the prefix and takes it. The list is shared by all activities, newest first.
     */
    static ShadowActivity.IntentForResult startedForResult(Activity activity, String prefix) {
        ShadowActivity shadow = shadowOf(activity);
        await(() -> {
            ShadowActivity.IntentForResult next = shadow.peekNextStartedActivityForResult();
            return next != null && (String.valueOf(next.intent.getAction()).startsWith(prefix)
                    || (next.intent.getComponent() != null && next.intent.getComponent().getClassName().startsWith(prefix)));
        });
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertNotNull(next);
        return next;
    }

    /** The app's message dialog (AppHelper.alertDialog) shown last, once shown. */
    static Dialog dialog() {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a new message dialog (not the given one) and returns it. */
    static Dialog dialogAfter(Dialog previous) {
        await(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg) != null);
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        return ((TextView) d.findViewById(R.id.txt_msg)).getText().toString();
    }

    static String title(Dialog d) {
        return ((TextView) d.findViewById(R.id.txt_title)).getText().toString();
    }

    static void ok(Dialog d) {
        d.findViewById(R.id.btn_ok).performClick();
    }

    static void cancel(Dialog d) {
        d.findViewById(R.id.btn_cancel).performClick();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps row i of a RecyclerView as the phone shows it. */
    static void tapRow(RecyclerView rec, int i) {
        com.pelmelor.business.Device.phoneSize(rec);
        RecyclerView.ViewHolder row = rec.findViewHolderForAdapterPosition(i);
        assertNotNull("row " + i + " is not laid out", row);
        com.pelmelor.business.Device.tapShown(row.itemView);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    static View rowView(RecyclerView rec, int i) {
        RecyclerView.Adapter adapter = rec.getAdapter();
        assertNotNull(adapter);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rec, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        return holder.itemView;
    }

    static void assertVisible(View v) {
        assertEquals(View.VISIBLE, v.getVisibility());
    }
}
