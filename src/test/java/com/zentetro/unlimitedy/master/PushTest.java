/*
 * Feeds messages to the app's FCM service as an intent carrying the message extras, then inspects
 * what the NotificationManager shadow recorded. A message with a notification title and body
 * becomes one notification on the "default" channel, and tapping it opens the splash; a data-only
 * message posts nothing.
 */
package com.zentetro.unlimitedy.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import com.zentetro.unlimitedy.master.Activity.Pro_SplashActivity;
import com.zentetro.unlimitedy.master.FCM.MyAndroidFirebaseMsgService;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** An FCM message with a notification becomes a local notification that opens the splash. */
public class PushTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Robolectric's shadow of this manager records every posted notification, so tests read them
     * back through shadowOf.
     */
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Test
    public void notificationMessageOpensSplash() {
        receive(new Intent().putExtra("from", "/topics/acme_ZenteTroMaster")
                .putExtra("gcm.notification.title", "New servers").putExtra("gcm.notification.body", "Try Canada today"));
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("New servers", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try Canada today", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("default", n.getChannelId());
        assertTrue(notifications.getNotificationChannel("default") != null);
        // The intent saved behind the notification's pending intent names the splash as its
        // target.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(Pro_SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // Without gcm.notification keys the message carries data only.
        receive(new Intent().putExtra("from", "/topics/acme_ZenteTroMaster").putExtra("picture", "http://localhost/p.png"));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    private void receive(Intent message) {
        // The explicit class makes the controller deliver the intent to this service; create()
        // then startCommand(0, 1) hands it to onStartCommand with no flags and start id 1.
        message.setClass(app, MyAndroidFirebaseMsgService.class);
        Robolectric.buildService(MyAndroidFirebaseMsgService.class, message).create().startCommand(0, 1);
    }
}
