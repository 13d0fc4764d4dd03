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

import b.b.o0;
import b.k.c.r;

import c.e.d.i0.b0;

import com.zentetro.unlimitedy.master.Activity.Pro_SplashActivity;
import com.zentetro.unlimitedy.master.R;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.IOException;
import java.net.URL;
import java.util.Map;

/**
 * Turns incoming FCM messages that have a notification payload into a local notification that
 * opens the splash screen.
 */
public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {
    private static final String LOG_TAG = "MyAndroidFCMService";
    /**
     * Per service object, so the number shown restarts whenever the service is created again.
     */
    private int notificationCounter = 0;
    public final static String PICTURE_KEY = "picture";
    private static final String CHANNEL_NAME = "FCM";
    private static final String CHANNEL_DESCRIPTION = "Firebase Cloud Messaging";
    private static int NOTIFICATION_ID = 111;

    @Override
    @o0(api = Build.VERSION_CODES.M)
    public void p(b0 remoteMessage) {
        super.p(remoteMessage);
        b0.d_2 notification = remoteMessage.v1(); //get notification
        Map<String, String> data = remoteMessage.T0();
        Log.d("FROM", remoteMessage.g1());//receive show user from where notification come
        // Data-only messages have no notification payload and are dropped here.
        if (remoteMessage.v1() != null) {
            showNotification(notification, data);
        }
    }

    @Override
    public void r(String token) {
        super.r(token);
        //get new token
        Log.d("tokanfirbase", "new " + token);
    }

    @o0(api = Build.VERSION_CODES.M)
    private void showNotification(b0.d_2 notification, Map<String, String> data) {
        Bundle bundle = new Bundle();
        // A missing "picture" entry puts a null extra in the bundle.
        bundle.putString(PICTURE_KEY, data.get(PICTURE_KEY));
        Intent intent = new Intent(this, Pro_SplashActivity.class);
        intent.putExtras(bundle);
        // Request code 0 together with FLAG_UPDATE_CURRENT means each new notification overwrites
        // the extras of the pending intent from the one before.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        r.g_2 builder = new r.g_2(this, "default")
                .O(notification.w())
                .N(notification.a())
                .C(true)
                .v0(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .M(pendingIntent)
                .L("Hello")
                .a0(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .b0(Color.RED, 1000, 300)
                .S(2)
                .f0(++notificationCounter)
                .r0(R.drawable.ic_baseline_notifications_24);

        // optional big picture from the "picture" data entry
        try {
            String picture_url = data.get(PICTURE_KEY);
            // Skips null and empty URLs. The download runs on the calling thread, and a failure
            // only loses the big picture while the notification is still posted.
            if (picture_url != null && !"".equals(picture_url)) {
                URL url = new URL(picture_url);
                Bitmap bigPicture = BitmapFactory.decodeStream(url.openConnection().getInputStream());
                builder.x0(new r.d_2().C(bigPicture).E(notification.a()));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        NotificationManager nmc =  (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The "default" channel must exist before posting on API 26 and up; creating it again with
        // the same id is harmless.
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
        // The fixed id 0 makes each message replace the one shown before.
        nmc.notify(0, builder.h());
    }
}
