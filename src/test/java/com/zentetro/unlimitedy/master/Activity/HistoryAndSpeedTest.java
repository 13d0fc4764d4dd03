/*
 * Checks two screens. On the speed-test screen, each of the four link views opens a browser VIEW
 * intent, and each tap moves the static AdManager.bannerCounter; an interstitial plays before the
 * browser once that counter is due. On the history screen, reached through the start screen's
 * button, subscriptions bought through the stub server's API are listed, and when there are none
 * an empty state with an ad is shown. The tests share static ad state, which noAdDue resets before
 * each test, and they wait on the main looper through idleUntil.
 */
package com.zentetro.unlimitedy.master.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.AdManager;
import app.ads.ApiClient;
import app.ads.ApiService;
import app.ads.AppPrefs;

import com.zentetro.unlimitedy.master.AppTestBase;
import com.zentetro.unlimitedy.master.R;

import java.io.IOException;
import java.time.Duration;
import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

public class HistoryAndSpeedTest extends AppTestBase {
    /**
     * Paired by index with URLS: tapping LINKS[i] must open URLS[i]. Entries 0 and 2 expect the
     * same address, so two views lead to one page.
     */
    private static final int[] LINKS = {R.id.txt_first, R.id.txt_second, R.id.txt_third, R.id.txt_four};
    private static final String[] URLS = {"https://www.speakeasy.net/speedtest/", "https://www.highspeedinternet.com/tools/speed-test",
            "https://www.speakeasy.net/speedtest/", "http://speed.duhosting.ae/"};

    @Before
    public void noAdDue() {
        // The counter starts at 0 against a stored click count of 10. The four taps of the first
        // test take it only to 4, so no ad interrupts them; the second test sets the counter to 10
        // to make an ad due.
        AppPrefs.setAdsClick(10);
        AdManager.bannerCounter = 0;
    }

    @Test
    public void speedTestLinksOpenInTheBrowser() {
        Pro_SpeedTestActivity a = Robolectric.buildActivity(Pro_SpeedTestActivity.class).setup().get();
        for (int i = 0; i < LINKS.length; i++) {
            a.findViewById(LINKS[i]).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(URLS[i], next.getDataString());
        }
        // Each tap without an ad adds one to the counter, so four links give 4.
        assertEquals(4, AdManager.bannerCounter);
    }

    @Test
    public void dueAdPlaysBeforeTheBrowserOpens() throws InterruptedException {
        Pro_SpeedTestActivity a = Robolectric.buildActivity(Pro_SpeedTestActivity.class).setup().get();
        // An interstitial is loaded with a stub id, and the looper is idled so the ad is ready
        // before the tap that should show it.
        AppPrefs.setAdmobInterstitialId("stub-admob-interstitial");
        AdManager.showAdMobInterstitial(a);
        ShadowLooper.idleMainLooper();
        // A counter equal to the stored 10 makes the next tap play the ad.
        AdManager.bannerCounter = 10;
        a.findViewById(R.id.txt_four).performClick();
        // On the ad path the counter goes back to 0 instead of counting the tap.
        assertEquals(0, AdManager.bannerCounter);
        // Nothing is started yet, because the browser waits for the ad.
        assertNull(shadowOf(a).peekNextStartedActivity());
        // The browser intent appears only after the ad flow has run on the looper, so the test
        // polls for it.
        idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.startsWith("Interstitial shown")));
        assertEquals(URLS[3], shadowOf(a).getNextStartedActivity().getDataString());
    }

    /** The start screen's History button; waits for the history screen it opens, and opens it. */
    private static Pro_HistoryActiovity openHistory() throws InterruptedException {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.txt_history).performClick();
        // The start screen starts the history screen after asynchronous work, so the test waits
        // for the started intent instead of reading it at once.
        idleUntil(() -> shadowOf(start).peekNextStartedActivity() != null);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(Pro_HistoryActiovity.class.getName(), next.getComponent().getClassName());
        // The history screen is built with the very intent the start screen sent, so whatever
        // extras it carries reach the screen.
        Pro_HistoryActiovity h = Robolectric.buildActivity(Pro_HistoryActiovity.class, next).setup().get();
        // Advancing the main looper clock by 2 s lets delayed steps posted by the history screen
        // run before the callers assert; the empty-state test relies on this wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return h;
    }

    @Test
    public void historyListsThePurchasedSubscription() throws InterruptedException, IOException {
        // Fixing the stub server's today makes the dates deterministic. With a buy date of
        // 2024-03-01, the one-month plan expires on 2024-03-31.
        StubServer.setToday(LocalDate.of(2024, 3, 1));
        // The purchase call is synchronous through Retrofit. A non-null body means the stub stored
        // a "vpn_month" purchase for DEVICE_ID, which the list later shows as "1 Month".
        assertTrue(ApiClient.getRetrofit().create(ApiService.class)
                .purchase(DEVICE_ID, "GPA.1", "vpn_month", "1", "0").execute().body() != null);

        Pro_HistoryActiovity h = openHistory();
        RecyclerView rv = h.findViewById(R.id.rv_history);
        // Rows bind after the history arrives, so the test waits for exactly one child.
        idleUntil(() -> rv.getChildCount() == 1);
        assertEquals(View.GONE, h.findViewById(R.id.tv_nodata).getVisibility());
        // With rows present, the ad layout is hidden; it is shown only in the empty state.
        assertEquals(View.GONE, h.findViewById(R.id.ll_ads2).getVisibility());
        View row = rv.getChildAt(0);
        assertEquals("1 Month", ((TextView) row.findViewById(R.id.tv_plan)).getText().toString());
        assertEquals("Buy date: 2024-03-01", ((TextView) row.findViewById(R.id.tv_buydate)).getText().toString());
        assertEquals("Expiry date: 2024-03-31", ((TextView) row.findViewById(R.id.tv_enddate)).getText().toString());
    }

    @Test
    public void noSubscriptionsShowTheEmptyState() throws InterruptedException {
        // the device bought nothing: an empty list arrives, and after the wait the empty state with an ad
        Pro_HistoryActiovity h = openHistory();
        // The shared progress dialog must be dismissed once the empty answer has been handled.
        assertFalse(AdManager.progressDialog.isShowing());
        assertEquals(View.VISIBLE, h.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, h.findViewById(R.id.rv_history).getVisibility());
        assertEquals(View.VISIBLE, h.findViewById(R.id.ll_ads2).getVisibility());

        // no history extra at all: the empty state at once
        Pro_HistoryActiovity bare = Robolectric.buildActivity(Pro_HistoryActiovity.class).setup().get();
        assertEquals(View.VISIBLE, bare.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.rv_history).getVisibility());
    }
}
