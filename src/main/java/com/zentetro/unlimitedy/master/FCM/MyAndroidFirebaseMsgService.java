/*
 * Receives Firebase Cloud Messaging pushes and turns those that carry a notification payload into
 * a system notification. onMessageReceived hands the notification and the data map to
 * showNotification. That method builds a notification that opens Pro_SplashActivity with the
 * optional picture URL as an extra, and downloads the picture for a big-picture style when one is
 * given. It then makes sure the "default" channel exists on API 26 and up and posts the result.
 * New registration tokens are only logged.
 */
package com.zentetro.unlimitedy.master.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import com.zentetro.unlimitedy.master.Activity.Pro_SplashActivity;
import com.zentetro.unlimitedy.master.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {
    private static final String LOG_TAG = "MyAndroidFCMService";
    /**
     * Badge number set on each notification; it lives on this service object, so it counts
     * messages only for as long as that object exists.
     */
    private int notificationCounter = 0;
    public final static String PICTURE_KEY = "picture";
    private static final String CHANNEL_NAME = "FCM";
    private static final String CHANNEL_DESCRIPTION = "Firebase Cloud Messaging";
    private static int NOTIFICATION_ID = 111;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        RemoteMessage.Notification notification = remoteMessage.getNotification(); //get notification
        Map<String, String> data = remoteMessage.getData();
        Log.d("FROM", remoteMessage.getFrom());//receive show user from where notification come
        // Data-only messages, which have no notification payload, are dropped here and show
        // nothing.
        if (remoteMessage.getNotification() != null) {
            showNotification(notification, data);
        }
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        //get new token
        Log.d("tokanfirbase", "new " + token);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void showNotification(RemoteMessage.Notification notification, Map<String, String> data) {
        Bundle bundle = new Bundle();
        bundle.putString(PICTURE_KEY, data.get(PICTURE_KEY));
        Intent intent = new Intent(this, Pro_SplashActivity.class);
        intent.putExtras(bundle);
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one PendingIntent
        // whose extras are overwritten, so tapping an older notification opens the splash screen
        // with the newest picture value.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "default")
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setAutoCancel(true)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setContentIntent(pendingIntent)
                .setContentInfo("Hello")
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setLights(Color.RED, 1000, 300)
                .setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                .setNumber(++notificationCounter)
                .setSmallIcon(R.drawable.ic_baseline_notifications_24);

        // optional big picture from the "picture" data entry
        try {
            String picture_url = data.get(PICTURE_KEY);
            // A null or empty picture entry skips the download, and the plain text layout is used.
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                // The image is fetched synchronously on the thread running this method. Any
                // IOException, a malformed URL included, is caught below, and the notification is
                // still posted without the big picture.
                Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigPicture).setSummaryText(notification.getBody()));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager nmc =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The builder targets channel id "default", so on API 26 and up that channel must exist
        // before notify; creating it again on each message with the same id does not add a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("default", CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setDescription(CHANNEL_DESCRIPTION);
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            nmc.createNotificationChannel(notificationChannel);
        }
        // The fixed id 0 makes each new message replace the notification posted before it instead
        // of stacking.
        nmc.notify(0, builder.build());
    }
}
