/*
 * Covers the screens before the main one with plain Robolectric activities. Each test builds a
 * screen, taps a view and checks the started activity, intent data, toast or dialog that results.
 * Before each test the static ad state is set so that no interstitial or leftover exit ad holds
 * back a tap. nextScreen reads the started-activity queue at once without waiting and returns null
 * when a tap opened nothing.
 */
package com.zentetro.unlimitedy.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import app.ads.AdManager;
import app.ads.AppPrefs;
import com.zentetro.unlimitedy.master.Activity.First_StartActivity;
import com.zentetro.unlimitedy.master.Activity.GettingServer_Screen;
import com.zentetro.unlimitedy.master.Activity.Pro_ContactUsActivity;
import com.zentetro.unlimitedy.master.Activity.Pro_MainActivity;
import com.zentetro.unlimitedy.master.Activity.StartActivity;
import com.zentetro.unlimitedy.master.Projector.Pro_Guide_activity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** The first start screen, the start screen, the getting-server screen and the projector guide. */
public class StartScreensTest extends AppTestBase {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noInterstitialPacing() {
        // the counters are static: every button opens its screen at once
        AdManager.bannerCounter = 0;
        // No exit ad is carried over, so back behaves as without an ad unless a test loads one.
        AdManager.adMobNativeExitAd = null;
        // A pacing of 100 is far beyond any test's tap count.
        AppPrefs.setAdsClick(100);
    }

    @Test
    public void firstStartLooksUpRegionThenOpensStartScreen() throws Exception {
        First_StartActivity first = Robolectric.buildActivity(First_StartActivity.class).setup().get();
        first.findViewById(R.id.iv_start).performClick();
        // The region lookup completes asynchronously, so the test waits until the next screen has
        // been requested.
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("California", AppPrefs.getUserState());
        assertTrue(StubServer.requests().contains("GET ip-api.com/json/?fields=61439"));
        assertEquals(StartActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void storedRegionSkipsLookupAndNoConnectionClosesTheApp() {
        // With a region already stored, the tap goes straight on.
        AppPrefs.setUserState("Texas");
        First_StartActivity first = Robolectric.buildActivity(First_StartActivity.class).setup().get();
        first.findViewById(R.id.iv_start).performClick();
        assertEquals(StartActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertTrue(StubServer.requests().stream().noneMatch(r -> r.contains("ip-api.com")));

        // With no active network, the tap finishes the screen instead of opening one.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        first.findViewById(R.id.iv_start).performClick();
        assertTrue(first.isFinishing());
        assertNull(nextScreen());
    }

    @Test
    public void shareRateAndQuizLinks() {
        AppPrefs.setQurekaLink("http://localhost/app/quiz");
        First_StartActivity first = Robolectric.buildActivity(First_StartActivity.class).setup().get();
        first.findViewById(R.id.lnr_share_app).performClick();
        // Share starts a chooser; its wrapped intent holds the share message, a newline and the
        // store details link.
        Intent send = nextScreen().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(first.getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=com.zentetro.unlimitedy.master",
                send.getStringExtra(Intent.EXTRA_TEXT));

        first.findViewById(R.id.lnr_rate_app).performClick();
        Intent rate = nextScreen();
        assertEquals("https://play.google.com/store/apps/details?id=com.zentetro.unlimitedy.master", rate.getDataString());
        // Rate targets the store app's package directly.
        assertEquals("com.android.vending", rate.getPackage());

        // The quiz GIF opens the stored quiz link.
        first.findViewById(R.id.gif_qureka_two).performClick();
        assertEquals("http://localhost/app/quiz", nextScreen().getDataString());

        // With the quiz turned off, a new screen hides both quiz GIFs.
        AppPrefs.setQurekaShow(false);
        First_StartActivity noQuiz = Robolectric.buildActivity(First_StartActivity.class).setup().get();
        assertEquals(View.GONE, noQuiz.findViewById(R.id.gif_qureka_one).getVisibility());
        assertEquals(View.GONE, noQuiz.findViewById(R.id.gif_qureka_two).getVisibility());
    }

    @Test
    public void backTapsAgainToExitOrOpensExitDialogWithAd() {
        First_StartActivity first = Robolectric.buildActivity(First_StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Without an exit ad, the first back only toasts and the second finishes.
        first.onBackPressed();
        assertEquals("Please tap again!", ShadowToast.getTextOfLatestToast());
        assertFalse(first.isFinishing());
        first.onBackPressed();
        assertTrue(first.isFinishing());

        AppPrefs.setAdmobNativeId("exit-native");
        First_StartActivity withAd = Robolectric.buildActivity(First_StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle(); // the exit ad loads
        withAd.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertFalse(withAd.isFinishing());
        // Done in the exit dialog finishes the screen.
        exit.findViewById(R.id.txt_done).performClick();
        assertTrue(withAd.isFinishing());
    }

    @Test
    public void startScreenOpensConnectFlowAndContactUs() {
        // its History button: HistoryAndSpeedTest opens the history screen through it
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.txt_start).performClick();
        assertEquals(GettingServer_Screen.class.getName(), nextScreen().getComponent().getClassName());
        start.findViewById(R.id.txt_contact_us).performClick();
        assertEquals(Pro_ContactUsActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void gettingServerShowsGotItAfterFourSecondsThenOpensMain() {
        long created = SystemClock.uptimeMillis();
        GettingServer_Screen screen = Robolectric.buildActivity(GettingServer_Screen.class).setup().get();
        // Setup itself moves the uptime clock, so the reveal is checked against both ends. If
        // setup takes 50 ms (created 0, shown 50), the first idle runs 3,949 ms to 3,999, still
        // hidden. The second runs 51 ms to 4,050, when the view must show.
        long shown = SystemClock.uptimeMillis(); // the clock moves while the screen comes up
        View gotIt = screen.findViewById(R.id.txt_got_it);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(created + 3999 - shown));
        assertEquals(View.GONE, gotIt.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shown + 4000 - SystemClock.uptimeMillis()));
        assertEquals(View.VISIBLE, gotIt.getVisibility());
        // Once Got it shows, the main content is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.lnr_main).getVisibility());
        gotIt.performClick();
        assertEquals(Pro_MainActivity.class.getName(), nextScreen().getComponent().getClassName());
        // Got it opens the main screen and finishes this one.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void projectorGuideShowsGuideTextAndBackArrowCloses() {
        Pro_Guide_activity guide = Robolectric.buildActivity(Pro_Guide_activity.class).setup().get();
        String text = ((TextView) guide.findViewById(R.id.text_data1)).getText().toString();
        // The guide text is the string resource rendered as compact HTML, so no tags remain.
        assertEquals(Html.fromHtml(guide.getString(R.string.text1), Html.FROM_HTML_MODE_COMPACT).toString(), text);
        assertFalse(text.contains("<"));
        guide.findViewById(R.id.back_arr).performClick();
        assertTrue(guide.isFinishing());
    }

    private Intent nextScreen() {
        return shadowOf(app).getNextStartedActivity();
    }
}
