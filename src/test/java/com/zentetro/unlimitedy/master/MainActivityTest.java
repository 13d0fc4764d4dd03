/*
 * Drives the main VPN screen through Robolectric against the stubbed backend. Each test starts
 * from the state the splash would leave, launches the screen and taps its views. It then checks
 * texts, toasts, dialogs, notifications, started screens and the requests the stub server
 * recorded. Two waiting styles run underneath: waitFor and connect only run what is already due on
 * the main looper, while advance moves the looper's clock so timers fire. Connecting goes tap,
 * then grantVpnPermission, then a wait, since the session starts only after the permission result
 * arrives.
 */
package com.zentetro.unlimitedy.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import app.ads.AdManager;
import app.ads.ApiService;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import c.a.l.y7;
import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.SessionConfig;
import com.zentetro.unlimitedy.master.Activity.Pro_DetailOfVpnActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_IPActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_MainActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_SpeedTestActivity;
import com.zentetro.unlimitedy.master.Activity.Scratch.ScratchActivity;
import com.zentetro.unlimitedy.master.services.Pro_Timer_Service;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StubServer;

/** The main screen (connect, disconnect, timer, traffic, errors, pacing), the IP and detail screens, the dialogs. */
public class MainActivityTest extends AppTestBase {
    /**
     * Bytes in a mebibyte, 1024 × 1024 = 1,048,576; 500 * MB gives 524,288,000 bytes, which the
     * screen shows as "500Mb".
     */
    static final long MB = 1024 * 1024;
    private Pro_MainActivity main;

    /** What a start through the splash leaves: both logins done, the day's 500 MB set, US chosen, no ad counted. */
    @Before
    public void setUp() throws Exception {
        startedThroughSplash();
    }

    /**
     * Being static and package-private, it can be called without an instance. The ad counters and
     * the retry, timer and connection-check flags are static and keep values from earlier tests,
     * so they are cleared and any running timer cancelled before anything waits.
     */
    static void startedThroughSplash() throws Exception {
        AdManager.bannerCounter = 0;
        AdManager.nativeCounter = 0;
        AppUtils.retrying = false;
        AppUtils.timerDone = false;
        AppUtils.connectionChecked = false;
        AppUtils.cancelTimer();
        // setTrafficLimit puts the stored user id and access token into its URL, so both logins
        // must have stored their results first.
        idleUntil(() -> AppPrefs.getAuraUserId() != 0 && !AppPrefs.getAccessToken().isEmpty());
        setTrafficLimit(500 * MB);
        AppPrefs.setServerShort("us");
        AppPrefs.setServerName("United States");
    }

    /** Sets the subscriber's limit through the partner API, as the splash and the scratch card do. */
    static void setTrafficLimit(long bytes) throws Exception {
        // Builds a Gson-backed Retrofit client on the partner subscribers path; the relative path
        // below adds user id, token and limit, so an argument of 0 leaves no traffic. execute()
        // runs the call synchronously, and a non-2xx answer fails the test.
        ApiService partner = new Retrofit.Builder().baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);
        assertTrue(partner.fetchUrl(AppPrefs.getAuraUserId() + "/traffic?access_token=" + AppPrefs.getAccessToken()
                + "&traffic_limit=" + bytes).execute().isSuccessful());
    }

    static Pro_MainActivity launchMain() {
        // setup() runs create, start and resume, so the layout and click listeners exist when this
        // returns.
        return Robolectric.buildActivity(Pro_MainActivity.class).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The screen counts as connected when its status label shows the switch_off string; while idle
     * it shows switch_on.
     */
    static boolean connected(Pro_MainActivity main) {
        return text(main, R.id.txt_status).equals(main.getString(R.string.switch_off));
    }

    static void grantVpnPermission(Activity activity) {
        // Takes the latest activity started for a result, the VPN permission request the connect
        // tap opened, and answers it with RESULT_OK and no data, as when the user accepts.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    /** Taps connect, grants the VPN permission and waits for the connected state (the looper's clock stands still). */
    static void connect(Pro_MainActivity main) throws InterruptedException {
        main.findViewById(R.id.lnr_connecter).performClick();
        grantVpnPermission(main);
        waitFor(() -> connected(main));
    }

    /** The next activity this app started, skipping the VPN permission request. */
    static Intent nextScreen() {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = shadowOf(app).getNextStartedActivity();
        // Entries with neither component nor action are the permission request and are dropped; an
        // empty queue yields null, which tests use to assert that no screen opened.
        while (next != null && next.getComponent() == null && next.getAction() == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    /** Waits for the next screen and checks it is the given one. */
    static Intent assertOpens(Class<?> screen) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it pulls, since a lambda cannot
        // assign a local; pulling removes it from the queue.
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = nextScreen()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Runs what is due on the main looper, its clock standing still, until cond holds. */
    static void waitFor(BooleanSupplier cond) throws InterruptedException {
        // Each round sleeps 10 ms so background threads can post their results, then runs what is
        // due without moving the clock; 1000 rounds give about 10 s of real time before "timed
        // out" fails the test.
        for (int i = 0; !cond.getAsBoolean(); i++) {
            assertTrue("timed out", i < 1000);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void advance(int seconds) {
        // Moves the main looper's clock forward and runs every task that comes due on the way, so
        // three seconds here move the session timer display by three.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void connectLooksUpRegionStartsSessionAndOpensIpScreen() throws Exception {
        main = launchMain();
        main.findViewById(R.id.lnr_connecter).performClick();
        grantVpnPermission(main);
        // The progress dialog is up as soon as permission is granted and hidden again once the
        // connected state is reached.
        assertTrue(AdManager.progressDialog.isShowing());
        idleUntil(() -> connected(main));

        assertEquals("Disconnect", text(main, R.id.txt_connect));
        assertEquals("California", AppPrefs.getUserState());
        assertFalse(AdManager.progressDialog.isShowing());
        assertTrue(StubServer.requests().contains("GET ip-api.com/json/?fields=61439"));
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.startsWith("GET d2isj403unfbyl.cloudfront.net/user/remainingTraffic")));
        // The IP screen is built from the very intent the main screen started, so it receives the
        // extras the main screen put there.
        Pro_IPActivity ip = Robolectric.buildActivity(Pro_IPActivity.class, assertOpens(Pro_IPActivity.class)).setup().get();
        assertEquals("United States", text(ip, R.id.tv_country));
        // The IP arrives asynchronously; the screen also stores it, and the detail screen later
        // reads that stored value.
        idleUntil(() -> text(ip, R.id.tv_ip).equals("127.0.0.1"));
        assertEquals("127.0.0.1", AppPrefs.getIpAddress());

        Pro_MainActivity back = launchMain(); // the main screen again while the session runs
        // A fresh instance also shows the connected state, so that state does not live only in the
        // first instance's fields.
        assertTrue(connected(back));
        assertEquals("Disconnect", text(back, R.id.txt_connect));
    }

    @Test
    public void disconnectAfterConfirmShowsDetailWithDurationAndIp() throws Exception {
        main = launchMain();
        connect(main);
        Application app = RuntimeEnvironment.getApplication();
        // Connecting started the timer service; the controller creates it from that intent so the
        // test can end its lifecycle by hand below.
        ServiceController<Pro_Timer_Service> timer = Robolectric.buildService(Pro_Timer_Service.class,
                shadowOf(app).getNextStartedService()).create();
        Robolectric.buildActivity(Pro_IPActivity.class, nextScreen()).setup();
        // The detail screen shows the stored IP, so the test waits until the IP screen has saved
        // it.
        waitFor(() -> !AppPrefs.getIpAddress().isEmpty());

        advance(3);
        assertEquals("00:00:03", text(main, R.id.tv_timer));
        // Three seconds give 192 KiB up and 768 KiB down, that is 64 and 256 KiB a second, 320 KiB
        // in all.
        assertEquals("192.0 KiB", text(main, R.id.tv_upload));
        assertEquals("768.0 KiB", text(main, R.id.tv_download));
        // The test expects one traffic report per advanced second, three after three seconds.
        waitFor(() -> StubServer.requests().stream().filter(r -> r.contains("/user/traffic?")).count() == 3);

        // While connected, the same button opens a confirmation dialog instead of disconnecting at
        // once.
        main.findViewById(R.id.lnr_connecter).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_disconnect).performClick();
        assertFalse(confirm.isShowing());
        waitFor(() -> text(main, R.id.txt_connect).equals("Connect"));
        assertEquals(main.getString(R.string.switch_on), text(main, R.id.txt_status));
        // The timer resets here, yet the detail screen still shows 00:00:03, so the duration is
        // kept from before the reset.
        assertEquals("00:00:00", text(main, R.id.tv_timer));
        assertEquals(Pro_Timer_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // The stop was only recorded; destroying the controller runs the service's own teardown.
        timer.destroy();
        Intent detailScreen = assertOpens(Pro_DetailOfVpnActivity.class);

        Pro_DetailOfVpnActivity detail = Robolectric.buildActivity(Pro_DetailOfVpnActivity.class, detailScreen).setup().get();
        assertEquals("United States", text(detail, R.id.tv_country));
        assertEquals("127.0.0.1", text(detail, R.id.tv_ip));
        assertEquals("00:00:03", text(detail, R.id.tv_duration));
        detail.findViewById(R.id.iv_rateus).performClick();
        // The rate-us icon opens the store details URI for this app's own package.
        assertEquals("market://details?id=com.zentetro.unlimitedy.master", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void refusedStartsToastStopOrOpenScratchCard() throws Exception {
        // a session the SDK already runs while the screen shows idle: the start is refused, the screen says so and stops it
        y7.g().e().b(new SessionConfig.b_2().B("m_ui").F("us").r(), new c.a.p.p.c_2() {
            @Override
            public void complete() {
            }

            @Override
            public void a(c.a.p.s.r e) {
            }
        });
        // A traffic report shows the session is running before the screen is launched.
        idleUntil(() -> StubServer.requests().stream().anyMatch(r -> r.contains("/user/traffic?")));
        main = launchMain();
        main.findViewById(R.id.lnr_connecter).performClick();
        // Cancelling the permission only toasts and leaves the running session alone.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Permission Deny !! ", ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.lnr_connecter).performClick();
        grantVpnPermission(main);
        // With a session already running the start is refused: a toast, then the SDK logs the
        // earlier session's stop, the status returns to switch_on and no IP screen opens.
        idleUntil(() -> "try again!".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> ShadowLog.getLogsForTag("VpnSdk").stream().anyMatch(l -> l.msg.startsWith("disconnected from us")));
        assertEquals(main.getString(R.string.switch_on), text(main, R.id.txt_status));
        assertNull(nextScreen());

        // With no traffic left, connect opens the scratch card instead of a session, and the
        // status stays idle.
        setTrafficLimit(0);
        main.findViewById(R.id.lnr_connecter).performClick();
        grantVpnPermission(main);
        assertOpens(ScratchActivity.class);
        assertEquals(main.getString(R.string.switch_on), text(main, R.id.txt_status));
    }

    @Test
    public void sessionRefusedByTheBackendEndsWithItsMessage() throws Exception {
        main = launchMain();
        AppPrefs.setUserState("California");
        connect(main);
        StubServer.reset(); // the session's access token is no longer known
        // The backend's refusal text reaches the toast as it is, and the screen falls back to
        // idle.
        idleUntil(() -> "User unauthorized".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.switch_on), text(main, R.id.txt_status));
    }

    @Test
    public void sessionEndsByItselfOnceTheLimitIsUsedUp() throws Exception {
        // 1 MB is 1024 KiB; at 320 KiB a second, 3 s use 960 KiB and the fourth second reaches
        // 1280 KiB, past the limit, so the session ends within advance(4).
        setTrafficLimit(MB);
        main = launchMain();
        connect(main);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).getNextStartedService();
        advance(4); // 320 KiB a second
        idleUntil(() -> "Client traffic exceeded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(main.getString(R.string.switch_on), text(main, R.id.txt_status));
        assertEquals(Pro_Timer_Service.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Counts reports once the session ended and again 3 s later; an equal count shows
        // reporting stopped with the session.
        long posts = StubServer.requests().stream().filter(r -> r.contains("/user/traffic?")).count();
        advance(3);
        assertEquals(posts, StubServer.requests().stream().filter(r -> r.contains("/user/traffic?")).count());
    }

    @Test
    public void connectTimeoutStopsAndOffersOtherServer() throws Exception {
        // the SDK is set up but its login never went through
        y7.i(ClientInfo.newBuilder().e("https://d2isj403unfbyl.cloudfront.net").g("YOUR_CARRIER_ID").f(), null);
        AppPrefs.setUserState("California");
        main = launchMain();
        main.findViewById(R.id.lnr_connecter).performClick();
        grantVpnPermission(main);
        // One second in, the screen still shows connecting, as the login never completed.
        advance(1);
        assertEquals("Connecting...\nPlease Wait!", text(main, R.id.txt_status));
        // While connecting, the IP icon only toasts and opens nothing.
        main.findViewById(R.id.img_ip).performClick();
        assertEquals("Server connecting...", ShadowToast.getTextOfLatestToast());
        assertNull(nextScreen());

        // Thirty more seconds let the connect timeout fire: the status returns to idle and a
        // dialog offers another server, which OK closes.
        advance(30);
        Dialog tryOther = ShadowDialog.getLatestDialog();
        assertTrue(tryOther.isShowing());
        assertEquals(main.getString(R.string.switch_on), text(main, R.id.txt_status));
        tryOther.findViewById(R.id.btn_ok).performClick();
        assertFalse(tryOther.isShowing());
    }

    @Test
    public void refreshShowsRemainingTrafficAndNotifiesWhenFinished() throws Exception {
        main = launchMain();
        // Both conditions must hold: two remaining-traffic requests, and the 500 MB limit with
        // nothing used shown as "Used 0Mb of 500Mb".
        idleUntil(() -> text(main, R.id.txt_limit).equals("Used 0Mb of 500Mb")
                && StubServer.requests().stream().filter(r -> r.contains("/user/remainingTraffic?")).count() == 2);

        // A zero limit makes the refresh find nothing left, which switches both labels and posts
        // exactly one "VPN Disconnected" notification.
        setTrafficLimit(0);
        main.findViewById(R.id.img_refresh).performClick();
        assertEquals("Refreshing..", ShadowToast.getTextOfLatestToast());
        idleUntil(() -> text(main, R.id.txt_limit).equals("Limit finished."));
        assertEquals("Connection loosed. Add MB for free.", text(main, R.id.txt_label));
        List<Notification> posted = shadowOf((NotificationManager) main.getSystemService(Activity.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("VPN Disconnected", shadowOf(posted.get(0)).getContentTitle());
    }

    @Test
    public void buttonsOpenTheirScreensWithAnAdEveryThirdTapAndBackPaced() throws Exception {
        AppPrefs.setAdsClick(2);
        AppPrefs.setBackClick(1);
        AppPrefs.setAdmobInterstitialId("stub-admob-interstitial");
        main = launchMain();
        AdManager.showAdMobInterstitial(main);
        shadowOf(Looper.getMainLooper()).idle();

        // Without a session the scratch card tap only toasts.
        main.findViewById(R.id.txt_scratch).performClick();
        assertEquals("Please first connect Vpn.", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.img_share).performClick();
        // Share starts a chooser wrapping an ACTION_SEND intent; nextScreen keeps it because it
        // has an action.
        Intent chooser = nextScreen();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        main.findViewById(R.id.lnr_speed_test).performClick();
        assertOpens(Pro_SpeedTestActivity.class);
        main.findViewById(R.id.img_ip).performClick();
        assertOpens(Pro_IPActivity.class);
        assertEquals(0, interstitialsShown());
        // With these settings the speed-test and IP taps open at once, and this third tap shows an
        // interstitial first.
        main.findViewById(R.id.lnr_up_down).performClick();
        assertEquals(1, interstitialsShown());
        // The ad holds the screen back: nothing starts until the looper runs, then the IP screen
        // opens.
        assertNull(nextScreen());
        shadowOf(Looper.getMainLooper()).idle();
        assertOpens(Pro_IPActivity.class);

        // The first back finishes at once without an ad; on a new instance the next back shows one
        // and finishes only after the looper runs, bringing the count to 2.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertEquals(1, interstitialsShown());
        Pro_MainActivity again = launchMain();
        shadowOf(Looper.getMainLooper()).idle();
        again.onBackPressed();
        assertFalse(again.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        assertEquals(2, interstitialsShown());
    }

    /**
     * Counts the "Interstitial shown" lines logged under the "Ads" tag so far in this test.
     */
    private static long interstitialsShown() {
        return ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("Interstitial shown")).count();
    }
}
