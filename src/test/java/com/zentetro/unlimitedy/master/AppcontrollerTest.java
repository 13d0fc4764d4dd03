/*
 * Checks two things about the Application. Its start-up logins must leave a user id and a token
 * that the stub partner API accepts. The app-open ad is counted through "Ads" log lines for one
 * unit id, and must appear only when the app comes back to the foreground, and not for a VIP user.
 */
package com.zentetro.unlimitedy.master;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.ads.AppPrefs;
import com.zentetro.unlimitedy.master.Activity.StartActivity;
import com.zentetro.unlimitedy.master.Extra.Appcontroller;
import com.zentetro.unlimitedy.master.Projector.Pro_Guide_activity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The Application's start (SDK, partner and VPN logins) and the app-open ad on coming to the foreground. */
public class AppcontrollerTest extends AppTestBase {

    @Test
    public void startStoresPartnerTokenAndVpnUserId() throws Exception {
        // Both values are stored asynchronously at start, so the test waits for them.
        idleUntil(() -> AppPrefs.getAuraUserId() != 0 && !AppPrefs.getAccessToken().isEmpty());
        // the partner API accepts the stored token for the stored subscriber
        HttpURLConnection traffic = (HttpURLConnection) new URL("https://developer.anchorfree.com/api/prod/partner/subscribers/"
                + AppPrefs.getAuraUserId() + "/traffic?access_token=" + AppPrefs.getAccessToken()).openConnection();
        // A 200 from the stub means the stored token is valid for the stored subscriber id.
        assertEquals(200, traffic.getResponseCode());
    }

    @Test
    public void appOpenAdOnlyWhenTheAppComesToTheForegroundForNonVip() {
        AppPrefs.setAppOpenId("open-unit");
        Appcontroller.canShowAd = false; // an app-open ad was dismissed before (the splash's)
        ActivityController<Pro_Guide_activity> first = Robolectric.buildActivity(Pro_Guide_activity.class).setup();
        // Idling lets the posted show of the app-open ad run before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adsShown());

        ActivityController<StartActivity> second = Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A second activity started while the first is still in the foreground must not add an ad.
        assertEquals("already in the foreground", 1, adsShown());

        // Stopping both activities sends the app to the background, so the third start counts as a
        // return to the foreground.
        first.pause().stop();
        second.pause().stop();
        ActivityController<Pro_Guide_activity> third = Robolectric.buildActivity(Pro_Guide_activity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("back in the foreground", 2, adsShown());

        third.pause().stop();
        // As VIP, the same background-to-foreground return must leave the count at 2.
        AppPrefs.setVip(true);
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, adsShown());
    }

    /**
     * Only lines for this exact unit id are counted, so other ads in the log don't change the
     * result.
     */
    private static long adsShown() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals("App open ad shown: open-unit")).count();
    }
}
