package com.pelmelor.business.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelmelor.business.R;
import com.pelmelor.business.Utils.AppHelper;
import com.pelmelor.business.Utils.DatabaseHelper;
import com.pelmelor.business.Utils.SharedPref;
import com.pelmelor.business.activity.HomeActivityAgent;
import com.pelmelor.business.activity.Nav_activity;

import java.util.Locale;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import org.json.JSONObject;

/**
 * Receives push messages and turns them into local notifications and stored notification records.
 * It speaks some payment alerts aloud. The fields below hold the message in hand; only the
 * notification count carries on to the next one.
 */
public class MyFirebaseMessagingService  extends FirebaseMessagingService{
    private static final String TAG = "MyFirebaseMessagingService";
    /**
     * Each message that arrives sets these afresh (the app name as title, this default text, its
     * arrival time, a new id and no image) before its own fields replace them.
     */
    private String message ="Click to See more", title ="", id="";
    private long time =0;
    private String imageURL="";
    /**
     * Used as the notification id and incremented per notification. It restarts at 1 whenever the
     * service is recreated, so a new notification can replace an older one with the same id.
     */
    private  int notificationCount = 1;
    TextToSpeech textToSpeech ;
    private Handler ttsHandler;


    @Override
    public void onCreate() {
        super.onCreate();
        // The speech engine is created one second after the service starts. A message arriving
        // sooner finds textToSpeech null and is not spoken.
        (ttsHandler = new Handler(Looper.getMainLooper())).postDelayed(() -> {
                    textToSpeech = new TextToSpeech(getApplicationContext(), status -> {
                        // The language is only set when the engine started.
                        if(status != TextToSpeech.ERROR)
                        {
                            textToSpeech.setLanguage(Locale.UK);
                        }
                    });
                },
                1000);
    }

    @Override
    public void onDestroy() {
        ttsHandler.removeCallbacksAndMessages(null);
        if (textToSpeech != null) textToSpeech.shutdown();
        super.onDestroy();
    }


    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        storeRegIdInPref(token);
        // Notify UI that registration has completed.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", token);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void storeRegIdInPref(String token) {
        // The token is kept under "regId" in the "go_firebase" file.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("go_firebase", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("regId", token);
        editor.apply();
    }


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)  {
        // Messages are dropped entirely while logged out, but the "pushNotification" broadcast
        // below is still sent.
        if (SharedPref.getBoolean(getApplicationContext(), "loggedin")){
            try {
                title=getResources().getString(R.string.app_name);
                message="Click to See more";
                time = System.currentTimeMillis()/1000;
                imageURL="";
                AppHelper.showLogs(remoteMessage.getFrom());
                AppHelper.showLogs("notice_type: "+ remoteMessage.getFrom());
                id = UUID.randomUUID().toString();
                if(remoteMessage.getNotification()!=null)
                {
                    message= remoteMessage.getNotification().getBody();
                    // A body of the form "text image-url:X" becomes message "text " and imageURL
                    // "X". Only the first two pieces are used, so text after a second marker is
                    // lost.
                    String[] messages = message.split("image-url:");
                    if (messages.length>1){
                        imageURL = messages[1];
                        message =messages[0];
                    }

                    title= remoteMessage.getNotification().getTitle();

                    // Stored in seconds, not milliseconds.
                    time = System.currentTimeMillis()/1000;
                    Intent intent=new Intent(getApplicationContext(), HomeActivityAgent.class)
                            .putExtra("show_noti",true);
                    // The sender string from getFrom is used as the notification type name.
                    // showNotification may block while an image downloads.
                    showNotification(this, message, intent,notificationCount++, Objects.requireNonNull(remoteMessage.getFrom()),title,time,id);
                    String notice_type=remoteMessage.getFrom();
                    String type=remoteMessage.getMessageType();
                    if (type == null){type="";}
                    AppHelper.showLogs("notice_type: "+notice_type);
                    AppHelper.showLogs("type value: "+type);
                    if(notice_type.equalsIgnoreCase("ICICI_UPI")||
                            notice_type.contains("AEPS")||
                            notice_type.contains("CCAV_TPAY_UPI")||type.contains("CCAV_TPAY_UPI")){
                        // split works on the whole word "on". Only the text before the first
                        // match is spoken. "Received Rs 50 on UPI" speaks "Received Rs 50 ".
                        String[] c = message.split("\\bon\\b");
                        if (textToSpeech != null) textToSpeech.speak(c[0], TextToSpeech.QUEUE_FLUSH, null);
                        AppHelper.showLogs("notice_speech: "+c[0]);


                    }

                }

                // Data payloads are handled separately from the notification part. A message
                // carrying both produces two notifications.
                if(!remoteMessage.getData().isEmpty()) {
                    AppHelper.showLogs(remoteMessage.getData().toString());
                    try {
                        sendNotificationBackground(new JSONObject(remoteMessage.getData()));
                    } catch (Exception e) {
                        AppHelper.showLogs(e.getMessage());
                    }

                }
            }catch (Exception e){
                // Any failure here is logged.
                AppHelper.showLogs(e.getMessage());
            }
        }
        updateMyActivity(getApplicationContext());

    }

    private void updateMyActivity(Context context) {
        context.sendBroadcast(new Intent("pushNotification"));
    }

    /**
     * Builds a notification from a data payload. If responseCode is not 0, no other field is read:
     * the notification shows the app name and "Click to See more" at the time it arrived, under a
     * new id, and type stays "". responseCode may be a numeric string, because getInt converts
     * strings. A missing key throws, and no notification is shown.
     */
    private void sendNotificationBackground(JSONObject json) {
        Intent intent=new Intent(getApplicationContext(), HomeActivityAgent.class)
                .putExtra("show_noti",true);
        try {

            AppHelper.showLogs(""+json);


            int i=json.getInt("responseCode");
            String type="";
            if (i == 0) {
                message = json.getString("message");
                type = json.getString("type");
                time = (json.getLong("datetime"));
                title =(json.getString("title"));
                id =(json.getString("id"));

                // Only AGENT_FUND_REQUEST and CHECK_TOTP get their own target screen, and they
                // receive the whole payload as a string. All other types, including MSG and
                // CCAV_TPAY_UPI, open the notification list.
                if (!type.equalsIgnoreCase("MSG") && !type.contains("CCAV_TPAY_UPI")) {
                    if (type.equalsIgnoreCase("AGENT_FUND_REQUEST")) {
                        intent=new Intent(getApplicationContext(), HomeActivityAgent.class)
                                .putExtra("noti",true).putExtra("json",""+json);;
                    }else if (type.equalsIgnoreCase("CHECK_TOTP")) {
                        intent=new Intent(getApplicationContext(), Nav_activity.class)
                                .putExtra("type",11).putExtra("json",""+json);;
                    }else{
                        intent=new Intent(getApplicationContext(), HomeActivityAgent.class)
                                .putExtra("show_noti",true);
                    }
                }else intent=new Intent(getApplicationContext(), HomeActivityAgent.class)
                        .putExtra("show_noti",true);
            }
            // Starting an activity from outside an activity context needs a new task.
            if (AppHelper.isAppIsInBackground(getApplicationContext()))
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            showNotification(this, message, intent,notificationCount++,type,title,time,id);



            // Same spoken-alert rule as for notification messages, but keyed on the payload's
            // "type" field.
            if(type.equalsIgnoreCase("ICICI_UPI")||type.contains("AEPS")||type.contains("CCAV_TPAY_UPI")){

                String[] c = message.split("\\bon\\b");
                if (textToSpeech != null) textToSpeech.speak(c[0], TextToSpeech.QUEUE_FLUSH, null);



            }
        }catch (Exception e){
            AppHelper.showLogs(e.getMessage());
        }
    }

    public void showNotification(Context context, String msg, Intent intent, int num, String name, String ntitle, long mDateTime, String id) throws ExecutionException, InterruptedException {
        DatabaseHelper databaseHelper= new DatabaseHelper(getApplicationContext());
        // CHECK_TOTP messages are never stored, and ids already in the database are not stored
        // twice. The stored text is the message field, not msg. Both callers pass the same value.
        if(!name.equalsIgnoreCase("CHECK_TOTP") && !databaseHelper.ifExists(id)) databaseHelper.addNoti(id,this.message,ntitle,name,String.valueOf(mDateTime));
        SharedPref.setBoolean(context, "newNoti", true);

        final NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists is a no-op, so calling this on every notification
        // is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel-01",
                    "Updates",
                    NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(channel);
        }


        Bitmap myBitmap=null;
        // get blocks until Glide finishes. Messages are delivered off the main thread, which
        // allows this. A failed load throws ExecutionException out of this method, and no
        // notification is posted.
        if(!imageURL.isEmpty()) {
            FutureTarget<Bitmap> futureTarget = Glide.with(this)
                    .asBitmap()
                    .load(Uri.parse(imageURL))
                    .submit();
            myBitmap = futureTarget.get();
            Glide.with(this).clear(futureTarget);
        }



        NotificationCompat.Builder mBuilder;
        if (myBitmap==null){
            mBuilder = new NotificationCompat.Builder(context, "channel-01")
                    .setSmallIcon(R.drawable.noti_logo)
                    .setContentTitle(ntitle)
                    .setAutoCancel(true)
                    .setContentText(msg).setGroup("1");

        }else {
            mBuilder = new NotificationCompat.Builder(context, "channel-01")
                    .setSmallIcon(R.drawable.noti_logo)
                    .setLargeIcon(myBitmap)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(myBitmap).bigLargeIcon((Bitmap) null))
                    .setContentTitle(ntitle)
                    .setAutoCancel(true)
                    .setContentText(msg).setGroup("1");


        }
        // Big text is used only when there is no image, so an image keeps its big picture style.
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.setBigContentTitle(ntitle);
        bigText.bigText(msg);
        if (myBitmap==null) mBuilder.setStyle(bigText);


        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(intent);


        // Android 12 and later reject a PendingIntent that specifies neither FLAG_MUTABLE nor
        // FLAG_IMMUTABLE; FLAG_UPDATE_CURRENT gives it this notification's extras, as below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            PendingIntent resultPendingIntent =
                    stackBuilder.getPendingIntent(
                            num,
                            PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                    );

            mBuilder.setContentIntent(resultPendingIntent);
            mNotificationManager.notify(num, mBuilder.build());
            return;
        }

        // The notification id is used as the request code, so each notification keeps its own
        // PendingIntent and extras.
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        num,
                        PendingIntent.FLAG_UPDATE_CURRENT
                );

        mBuilder.setContentIntent(resultPendingIntent);
        mNotificationManager.notify(num, mBuilder.build());
    }
}
