/*
 * Handles intents passed on by GcmBroadcastReceiver on a worker thread, turning each recognized
 * GCM message into a single system notification that opens MainActivity. onHandleIntent sorts the
 * message by its GCM type and hands a text built from the extras to sendNotification.
 * sendNotification pulls a type and an alert text out of that string with regular expressions and
 * puts them on the launch intent. The wake lock held for the intent is released at the end of
 * every handled intent, whatever its type.
 */
package cz.garrimex.loterie.push;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import cz.garrimex.loterie.MainActivity;
import cz.garrimex.loterie.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GcmIntentService extends IntentService {
    public static final int NOTIFICATION_ID = 1;
    public static final String TAG = "GCM Demo";
    NotificationCompat.Builder builder;

    public static final String KEY_PUSH = "push";
    public static final String KEY_TYPE = "type";
    public static final String KEY_MESSAGE = "message";

    public GcmIntentService() {
        super("GcmIntentService");
    }
    private NotificationManager mNotificationManager;


    /**
     * Runs on the IntentService's single background thread, one intent at a time. An empty bundle,
     * or a message type other than the three checked, posts no notification but still reaches the
     * wake-lock release.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
        // The getMessageType() intent parameter must be the intent you received
        // in your BroadcastReceiver.
        String messageType = gcm.getMessageType(intent);

        if (!extras.isEmpty()) {  // has effect of unparcelling Bundle
            /**
             * Filter messages based on message type; any message types that are
             * not recognized are ignored.
             **/
            if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
                // Error and deleted texts also go through sendNotification's regexes; with no
                // match, type falls back to "default" and the whole string becomes the message.
                sendNotification("Send error: " + extras.toString());
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
                sendNotification("Deleted messages on server: " + extras.toString());
                // If it's a regular GCM message, do some work.
            } else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
                Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());
                // Post notification of received message.

                sendNotification("Received: " + extras.toString());
                Log.i(TAG, "Received: " + extras.toString());
            }
        }
        // Release the wake lock provided by the WakefulBroadcastReceiver.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }


    // Put the message into a notification and post it.
    private void sendNotification(String msg) {
        // Looked up again on every call, so the field only ever holds the manager from the latest
        // notification.
        mNotificationManager = (NotificationManager)
                this.getSystemService(Context.NOTIFICATION_SERVICE);

        String type = null;
        // Example: a string containing type":"draw" yields draw. The single '.' accepts any one
        // character between the quotes, the lazy group stops at the next quote, and DOTALL lets
        // both match across newlines.
        Pattern typePattern = Pattern.compile("type\".\"(.*?)\"", Pattern.DOTALL);
        Matcher typeMatcher = typePattern.matcher(msg);
        if (typeMatcher.find()) {
            type = typeMatcher.group(1);
        }

        if (type == null) {
            type = "default";
        }

        // Same scheme for the alert text; without a match the full string, including its
        // "Received: " prefix, is shown.
        Pattern pattern = Pattern.compile("alert\".\"(.*?)\"", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(msg);
        String message = msg;
        if (matcher.find()) {
            message = matcher.group(1);
        }

        // When tapped, MainActivity receives push=true plus the parsed type and message as extras.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(KEY_PUSH, true);
        intent.putExtra(KEY_TYPE, type);
        intent.putExtra(KEY_MESSAGE, message);
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, Intent.FLAG_ACTIVITY_NEW_TASK);

        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.ic_garrimex_push);
        //noinspection deprecation
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.ic_garrimex_notification)
                        .setLargeIcon(bm)
                        .setContentTitle("Garrimex")
                        .setPriority(2)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setContentText(message);

        mBuilder.setContentIntent(contentIntent);
        // Alternating off/on durations in milliseconds: wait 200, vibrate 500, repeated three
        // times.
        mBuilder.setVibrate(new long[] { 200, 500, 200, 500, 200, 500 });

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(alarmSound);
        // The notification is dismissed once the user taps it.
        mBuilder.setAutoCancel(true);
        // The fixed ID makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());

    }

}
