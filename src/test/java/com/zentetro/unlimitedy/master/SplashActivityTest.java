/*
 * Launches the splash against the stub server and follows it to the screen it opens. Each test
 * waits for the login results and may tune the stub's settings or day. launch() then waits until
 * the version name is stored, which marks the settings as saved, and nextScreen() moves the clock
 * past the splash's delay. Checks cover the saved preferences, the daily traffic reset through the
 * partner API, the app-open ad, the maintenance, update and offline dialogs, and the projector
 * routing.
 */
package com.zentetro.unlimitedy.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import app.ads.AppPrefs;
import com.zentetro.unlimitedy.master.Activity.First_StartActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_SplashActivity;
import com.zentetro.unlimitedy.master.Projector.Pro_Guide_activity;
import java.time.Duration;
import java.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import stubserver.StubServer;

/** The splash stores the settings, resets the day's traffic, shows its dialogs or ad, then opens the next screen. */
public class SplashActivityTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedIn() throws InterruptedException {
        // The splash's traffic calls use the stored user id and token, so both must be present
        // first.
        idleUntil(() -> AppPrefs.getAuraUserId() != 0 && !AppPrefs.getAccessToken().isEmpty());
    }

    @Test
    public void splashStoresSettingsResetsTrafficOnNewDayShowsAdAndOpensFirstScreen() throws Exception {
        ActivityController<Pro_SplashActivity> splash = launch();
        assertEquals("stub-admob-interstitial", AppPrefs.getAdmobInterstitialId());
        assertEquals("stub-admob-reward", AppPrefs.getAdmobRewardId());
        assertEquals("A new version is available.", AppPrefs.getAppMsg());
        assertEquals("United States", AppPrefs.getServerName());
        // The stored date becomes today, the mark a later launch compares against to decide on a
        // reset.
        assertEquals(LocalDate.now().toString(), AppPrefs.getVpnTimeDate());

        assertEquals(First_StartActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // Exactly one app-open ad is logged, for the ad unit ID taken from the settings.
        assertEquals(1, ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.equals("App open ad shown: stub-admob-app-open")).count());
        long id = AppPrefs.getAuraUserId();
        // A new day clears the subscriber's traffic with a DELETE and restores the limit to 500 ×
        // 1,048,576 = 524,288,000 bytes.
        assertTrue(trafficCalls().anyMatch(r -> r.startsWith("DELETE developer.anchorfree.com/api/prod/partner/subscribers/" + id + "/traffic")));
        assertEquals(500L * 1048576, StubServer.trafficLimit(id));
    }

    @Test
    public void sameDayKeepsTrafficAndVipGetsNoAd() throws Exception {
        // The stub's day and the stored date match, so no partner call is made.
        StubServer.setToday(LocalDate.of(2024, 5, 1));
        AppPrefs.setVpnTimeDate("2024-05-01");
        // The vip setting suppresses the app-open ad.
        StubServer.setting("vip", true);
        launch();
        assertEquals(First_StartActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(0, trafficCalls().count());
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().noneMatch(l -> l.msg.startsWith("App open ad shown")));
    }

    @Test
    public void maintenanceShowsMessageAndOkClosesTheApp() throws Exception {
        StubServer.setting("maintenance", true);
        ActivityController<Pro_SplashActivity> splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("A new version is available.", ((TextView) dialog.findViewById(R.id.tv_maintenance_msg)).getText().toString());
        // With Cancel hidden, OK is the only way out, and it finishes the splash.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_cancel).getVisibility());
        dialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(splash.get().isFinishing());
        // Five seconds pass the 3 s wait, and still nothing opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void updateOpensStoreLinkAndCancelContinues() throws Exception {
        StubServer.setting("versionName", "1.1.2");
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A differing version name brings up the update dialog, whose OK button reads Update.
        Button update = dialog.findViewById(R.id.btn_ok);
        assertEquals("Update", update.getText().toString());
        update.performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://localhost/app/update", store.getDataString());

        // The dialog stays up after Update; Cancel closes it and the normal flow resumes.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(First_StartActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void projectorAppOpensGuideUnlessALaterLiveVersion() throws Exception {
        StubServer.setting("projector_app", true);
        launch();
        assertEquals(Pro_Guide_activity.class.getName(), nextScreen().getComponent().getClassName());

        StubServer.setting("live_version", "1.1.0");
        // Clearing the stored version name makes launch() wait for the second launch's settings
        // instead of passing on the old value.
        AppPrefs.setVersionName("");
        launch();
        assertEquals(First_StartActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void noInternetDialogRetriesUntilConnected() throws Exception {
        ConnectivityManager manager = app.getSystemService(ConnectivityManager.class);
        ShadowConnectivityManager connectivity = shadowOf(manager);
        // Keeps the current network info so it can be restored later.
        NetworkInfo network = manager.getActiveNetworkInfo();
        connectivity.setActiveNetworkInfo(null);
        Robolectric.buildActivity(Pro_SplashActivity.class).setup();
        AlertDialog offline = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Internet is required to use this app",
                ((TextView) offline.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button retries; still offline, it shows a fresh dialog and makes no
        // settings request.
        offline.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(again != offline && again.isShowing());
        assertTrue(StubServer.requests().stream().noneMatch(r -> r.contains("api/setting")));

        connectivity.setActiveNetworkInfo(network);
        // With the network back, the retry loads and stores the settings and the flow goes on.
        again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> !AppPrefs.getVersionName().isEmpty());
        assertEquals(First_StartActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    /** Launches the splash and waits until the settings are stored. */
    private ActivityController<Pro_SplashActivity> launch() throws InterruptedException {
        ActivityController<Pro_SplashActivity> splash = Robolectric.buildActivity(Pro_SplashActivity.class).setup();
        idleUntil(() -> !AppPrefs.getVersionName().isEmpty());
        return splash;
    }

    /** Runs past the splash's 3 s wait and returns the screen it opens. */
    private Intent nextScreen() throws InterruptedException {
        // Moves the clock 3 s so the splash's delayed start runs, then waits for it; peeking
        // leaves the intent queued for the get below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static java.util.stream.Stream<String> trafficCalls() {
        // Keeps only partner subscriber requests, the ones the traffic reset makes.
        return StubServer.requests().stream().filter(r -> r.contains("partner/subscribers/"));
    }
}
