/*
 * Covers the screen that the scratch screen starts for an ad-click card. The screen shows a native
 * ad and logs a click entry (is_click 1) when the ad is tapped. On return it judges whether the
 * user stayed away for the card's click time or installed an app, and only then logs completion
 * (is_click 2) and adds the card's megabytes. Leaving for the ad is simulated by pausing the
 * controller, advancing the looper clock, and resuming it. Setup reuses ScratchActivityTest's
 * helpers and clears this screen's own static successDialog.
 */
package com.zentetro.unlimitedy.master.Activity.Scratch;

import static com.zentetro.unlimitedy.master.Activity.Scratch.ScratchActivityTest.clicksLogged;
import static com.zentetro.unlimitedy.master.Activity.Scratch.ScratchActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import app.ads.AppPrefs;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.zentetro.unlimitedy.master.AppTestBase;
import com.zentetro.unlimitedy.master.R;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

public class ScratchAdsScreenTest extends AppTestBase {

    @Before
    public void started() throws Exception {
        ScratchActivityTest.appStarted();
        // This screen keeps its own static success dialog, separate from ScratchActivity's, so
        // that one is cleared too.
        Scratch_ads_Screen.successDialog = null;
    }

    /** Scratches today's card open on the scratch screen and opens the ads screen it starts, with its ad shown. */
    private static ActivityController<Scratch_ads_Screen> adsScreen() throws Exception {
        ScratchActivity scratch = ScratchActivityTest.open();
        ScratchActivityTest.scratch(scratch, 1);
        // Fully scratching an ad-click card finishes the scratch screen and starts this screen,
        // instead of showing a task dialog.
        assertTrue(scratch.isFinishing());
        Intent next = shadowOf(scratch).getNextStartedActivity();
        assertEquals(Scratch_ads_Screen.class.getName(), next.getComponent().getClassName());
        // The controller is returned rather than the activity, so tests can pause and resume it.
        ActivityController<Scratch_ads_Screen> controller = Robolectric.buildActivity(Scratch_ads_Screen.class, next).setup();
        // The headline view exists only after the native ad has loaded and been inflated.
        idleUntil(() -> controller.get().findViewById(R.id.ad_headline) != null);
        return controller;
    }

    private static void clickAd(Scratch_ads_Screen screen) throws Exception {
        screen.findViewById(R.id.ad_headline).performClick();
        // The click is logged by an asynchronous request, so the test waits for its entry.
        idleUntil(() -> !StubServer.scratchLog().isEmpty());
    }

    @Test
    public void nativeAdWatchedForTheClickTimeAddsTheCardsMegabytes() throws Exception {
        // 2000 MB plus 200 MB is 2200 MB, or 2,306,867,200 bytes, which is beyond the int range.
        AppPrefs.setLimitedTrafic(2000); // near 2 GB: the new limit in bytes must not wrap
        ActivityController<Scratch_ads_Screen> controller = adsScreen();
        Scratch_ads_Screen screen = controller.get();
        assertEquals("Open the ad and stay on it to win the traffic.", ((TextView) screen.findViewById(R.id.note_msg)).getText().toString());
        FrameLayout holder = screen.findViewById(R.id.flAdPlaceHolder);
        assertTrue(holder.getChildAt(0) instanceof NativeAdView);
        // The stub native ad shows its unit id as the headline.
        assertEquals("stub-admob-native", ((TextView) screen.findViewById(R.id.ad_headline)).getText().toString());

        int dialogs = ShadowDialog.getShownDialogs().size();
        clickAd(screen);
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size()); // the progress dialog while the click is logged
        assertEquals(List.of("c1:1:true"), clicksLogged());
        // Pausing for 11 s and then resuming is a stay longer than the card's click time.
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11)); // the card's ads_click_time is 10 s
        controller.resume();
        idleUntil(() -> Scratch_ads_Screen.successDialog != null);
        assertEquals("Your 200 Mb will be add successfully within few minutes.", text(Scratch_ads_Screen.successDialog, R.id.txt_msg));
        // The completion adds a second entry for the same card.
        assertEquals(List.of("c1:1:true", "c1:2:true"), clicksLogged());
        assertEquals(2200L << 20, StubServer.trafficLimit(AppPrefs.getAuraUserId()));

        Scratch_ads_Screen.successDialog.findViewById(R.id.txt_done).performClick();
        // Tapping done on the success dialog closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bannerAdLeftBeforeTheClickTimeIsNotCompleted() throws Exception {
        AppPrefs.setUserState("California");
        // With c1 and c2 used, the card is c3, whose click time is 15 s.
        StubServer.useCard(DEVICE_ID, "c1");
        StubServer.useCard(DEVICE_ID, "c2");
        ActivityController<Scratch_ads_Screen> controller = adsScreen();
        Scratch_ads_Screen screen = controller.get();
        // With this user state and card, the ad sits in lladView and the upper ad area stays
        // hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.ad_above).getVisibility());
        assertTrue(((LinearLayout) screen.findViewById(R.id.lladView)).getChildAt(0) instanceof NativeAdView);

        clickAd(screen);
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // of 15 s
        controller.resume();
        // Coming back after 5 of 15 s fails the task: a toast, the screen finishes, and only the
        // click entry is logged.
        assertEquals("Sorry! Task is not completed.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals(List.of("c3:1:true"), clicksLogged());
    }

    @Test
    public void backAfterInstallingTheAdvertisedAppCompletesTheTask() throws Exception {
        Scratch_ads_Screen screen = adsScreen().get();
        clickAd(screen);
        // Installing an app and pressing back completes the task without waiting out the click
        // time.
        ScratchActivityTest.installApp();
        screen.onBackPressed();
        idleUntil(() -> Scratch_ads_Screen.successDialog != null);
        assertEquals(List.of("c1:1:true", "c1:2:true"), clicksLogged());
        // No base traffic is set, so the limit is 200 MB alone: 209,715,200 bytes.
        assertEquals(200L << 20, StubServer.trafficLimit(AppPrefs.getAuraUserId()));
    }
}
