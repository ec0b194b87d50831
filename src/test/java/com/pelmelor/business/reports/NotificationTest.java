/*
 * Feeds MyFirebaseMessagingService the data messages that Firebase Cloud Messaging would deliver,
 * then checks what follows. That covers the inbox rows DatabaseHelper stores, the "newNoti" flag,
 * the notifications posted to NotificationManager and the intents their taps fire. It also covers
 * the text spoken through TextToSpeech and the banner a Nav_activity screen shows. setUp signs in
 * as the distributor, creates the service and idles the main looper for two seconds, so the speech
 * engine exists before any message arrives. One helper builds every message, so each test varies
 * only type, id, title and text.
 */
package com.pelmelor.business.reports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.pelmelor.business.Device;
import com.pelmelor.business.R;
import com.pelmelor.business.Session;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;
import com.pelmelor.business.model.NotiModel;
import com.pelmelor.business.service.MyFirebaseMessagingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;

/**
 * A push message is stored, notified, spoken and deep-linked (MyFirebaseMessagingService with
 * the messages FCM would hand it) and a service notice shows as that screen's banner.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    /**
     * Built anew in each setUp, so every test's notifications and spoken text come from its own
     * service instance.
     */
    private MyFirebaseMessagingService service;
    /**
     * The application context that Device.allowed returns; it serves the database, the preferences
     * and the notification service.
     */
    private Context app;

    @Before
    public void setUp() {
        Flow.guard();
        app = Device.allowed();
        Session.signIn(Session.DISTRIBUTOR);
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // the service sets up its speech engine a second after it starts
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @After
    public void tearDown() {
        FirebaseApp.clearInstancesForTest();
    }

    /**
     * Every message carries responseCode "0" and a datetime in whole epoch seconds; for example,
     * 12345 ms gives "12".
     */
    private static RemoteMessage message(String type, String id, String title, String text) {
        return new RemoteMessage.Builder("agentv2@fcm.googleapis.com")
                .addData("responseCode", "0")
                .addData("type", type)
                .addData("id", id)
                .addData("title", title)
                .addData("message", text)
                .addData("datetime", String.valueOf(System.currentTimeMillis() / 1000))
                .build();
    }

    /**
     * Takes the last posted notification as the newest; an empty list fails with a clear message
     * instead of an index error.
     */
    private Notification lastNotification() {
        List<Notification> all = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertFalse("nothing notified", all.isEmpty());
        return all.get(all.size() - 1);
    }

    /**
     * A content intent can hold a stack of intents, and the last one is the screen the tap brings
     * to the front, so that is the one the tests inspect.
     */
    private static Intent opens(Notification n) {
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    @Test
    public void fundRequestPushIsStoredNotifiedAndOpensTheApprovals() {
        // an inbox notice first: the fund request's tap must carry its own extras, not the notice's
        service.onMessageReceived(message("MSG", "N-1000", "Notice", "Fund requests are approved till 8 PM"));
        service.onMessageReceived(message("AGENT_FUND_REQUEST", "N-1001", "Fund request",
                "Ravi Kumar has requested Rs 2000.00"));

        List<NotiModel> stored = new DatabaseHelper(app).getNotiList();
        assertEquals(2, stored.size());
        // The test does not rely on inbox order; the request is picked by title from the two
        // stored rows.
        NotiModel request = "Fund request".equals(stored.get(0).getTitle()) ? stored.get(0) : stored.get(1);
        assertEquals("Fund request", request.getTitle());
        assertEquals("Ravi Kumar has requested Rs 2000.00", request.getMessage());
        assertTrue(SharedPref.getBoolean(app, "newNoti"));

        Notification shown = lastNotification();
        assertEquals("Fund request", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = opens(shown);
        assertEquals(HomeActivityAgent.class.getName(), tap.getComponent().getClassName());
        assertTrue(tap.getBooleanExtra("noti", false));

        // Starting home with the tap's intent, whose noti extra is true, makes it start
        // Nav_activity type 46 with the bundle type "approve" straight away.
        HomeActivityAgent home = Robolectric.buildActivity(HomeActivityAgent.class, tap).setup().get();
        Intent approvals = shadowOf(home).getNextStartedActivity();
        assertEquals(Nav_activity.class.getName(), approvals.getComponent().getClassName());
        assertEquals(46, approvals.getIntExtra("type", 0));
        assertEquals("approve", approvals.getBundleExtra("bundle").getString("type"));
    }

    @Test
    public void earlierNoticeStillOpensTheInboxAfterAFundRequest() {
        service.onMessageReceived(message("MSG", "N-1101", "Notice", "Fund requests are approved till 8 PM"));
        service.onMessageReceived(message("AGENT_FUND_REQUEST", "N-1102", "Fund request",
                "Ravi Kumar has requested Rs 2000.00"));

        // Scans every posted notification for the one titled Notice, since the fund request was
        // posted after it.
        Notification notice = null;
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
            if ("Notice".equals(n.extras.getString(Notification.EXTRA_TITLE))) notice = n;
        }
        Intent tap = opens(notice);
        // The notice's tap still has show_noti and lacks noti, so the later post did not overwrite
        // its extras.
        assertTrue(tap.getBooleanExtra("show_noti", false));
        assertFalse(tap.getBooleanExtra("noti", false));
    }

    @Test
    public void paymentAlertIsSpokenAndTotpCheckOpensTheCode() {
        service.onMessageReceived(message("ICICI_UPI", "N-2001", "Payment received",
                "Rs 500 received from Anil Verma on UPI"));
        // The spoken text is the message with its closing "on UPI" dropped, which leaves a
        // trailing space; the payment alert is also kept as one inbox row.
        assertEquals("Rs 500 received from Anil Verma ", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
        assertEquals(1, new DatabaseHelper(app).getNotiList().size());

        service.onMessageReceived(message("CHECK_TOTP", "N-2002", "Login check", "Confirm the TOTP shown in the app"));
        Intent tap = opens(lastNotification());
        assertEquals(Nav_activity.class.getName(), tap.getComponent().getClassName());
        // A TOTP check opens Nav_activity type 11 directly rather than the home screen.
        assertEquals(11, tap.getIntExtra("type", 0));
        // a TOTP check is not kept in the inbox
        assertEquals(1, new DatabaseHelper(app).getNotiList().size());
    }

    @Test
    public void pushWithAnErrorCodeDoesNotRepeatTheEarlierNotice() {
        service.onMessageReceived(message("MSG", "N-4001", "Notice", "Fund requests are approved till 8 PM"));
        // A message with responseCode "1" and no other data still posts a notification, but a
        // generic one: the app name and "Click to See more", not the earlier notice's title.
        service.onMessageReceived(new RemoteMessage.Builder("agentv2@fcm.googleapis.com").addData("responseCode", "1").build());
        Notification shown = lastNotification();
        assertEquals(app.getString(R.string.app_name), shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Click to See more", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
    }

    @Test
    public void serviceNoticeShowsAsTheScreensBanner() {
        // After a notice of type Recharge, the screen opened with type 31 and bundle type
        // OVERDRAFT shows that notice's text in the banner of the fragment in frame_sender.
        service.onMessageReceived(message("Recharge", "N-3001", "Notice", "Credit requests are processed till 8 PM today"));
        Bundle bundle = new Bundle();
        bundle.putString("type", "OVERDRAFT");
        Nav_activity nav = Flow.nav(Flow.navIntent(31, bundle));
        View screen = nav.getSupportFragmentManager().findFragmentById(R.id.frame_sender).getView();
        TextView banner = screen.findViewById(R.id.txt_noti_msg);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Credit requests are processed till 8 PM today", banner.getText().toString());
    }
}
