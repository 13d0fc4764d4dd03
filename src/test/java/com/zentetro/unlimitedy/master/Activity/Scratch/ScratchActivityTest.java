/*
 * Drives the scratch-card screen against the stub server. Marking cards c1, c2 and c4 as used for
 * the device chooses which card is offered today. The card is scratched by synthetic touch sweeps,
 * and the task that follows is completed through a rewarded video, an interstitial, or an install
 * check. Outcomes are read from the server's scratch log, its traffic limit for the VPN user and
 * its request list, and from toasts and "Ads" log lines. appStarted must run before the other
 * helpers, because it waits for the logins and clears static state; ScratchAdsScreenTest reuses
 * these helpers.
 */
package com.zentetro.unlimitedy.master.Activity.Scratch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import app.ads.AppPrefs;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zentetro.unlimitedy.master.AppTestBase;
import com.zentetro.unlimitedy.master.R;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

public class ScratchActivityTest extends AppTestBase {

    @Before
    public void started() throws Exception {
        appStarted();
    }

    /** The partner login and the VPN login of the app's start are done; the ad ids are set as the splash sets them. */
    static void appStarted() throws Exception {
        // The Application logs in asynchronously at start. Both the user id and the token must be
        // stored before the server calls of the scratch flow can succeed.
        idleUntil(() -> AppPrefs.getAuraUserId() != 0 && !AppPrefs.getAccessToken().isEmpty());
        AppPrefs.setAdmobInterstitialId("stub-admob-interstitial");
        AppPrefs.setAdmobNativeId("stub-admob-native");
        AppPrefs.setUnitId("stub-unity-game");
        // successDialog is static and would survive from an earlier test. Clearing it makes the
        // later waits for a non-null dialog see only this test's dialog.
        ScratchActivity.successDialog = null;
    }

    static ScratchActivity open() throws Exception {
        ScratchActivity activity = Robolectric.buildActivity(ScratchActivity.class).setup().get();
        // Returns once either a card has loaded or the no-card label is visible, so the same
        // helper serves both outcomes.
        idleUntil(() -> activity.scratchData != null || activity.labelText.getVisibility() == View.VISIBLE);
        return activity;
    }

    /** Taps the card and sweeps a finger, row after row, over the top share of its cover. */
    static void scratch(ScratchActivity activity, float share) throws Exception {
        activity.cardImage.performClick();
        // The cover has zero width until the dialog is laid out, and sweeping before then would
        // give meaningless coordinates.
        idleUntil(() -> activity.scratchDialog.findViewById(R.id.ivScratch).getWidth() > 0);
        View cover = activity.scratchDialog.findViewById(R.id.ivScratch);
        long t = SystemClock.uptimeMillis();
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The sweep steps 10 px down per move and alternates x: y=0 goes to the right edge, y=10
        // to 0, y=20 to the right edge again. It stops at height*share, so 1 sweeps the whole
        // cover and 0.5 only its top half.
        for (int y = 0; y <= cover.getHeight() * share; y += 10) {
            cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, y % 20 == 0 ? cover.getWidth() : 0, y, 0));
        }
        cover.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        // Idling after ACTION_UP lets the posted reactions run, such as closing the scratch dialog
        // and showing the task dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The server's scratch log as "card:is_click:success" (its JSON objects live outside the sandbox: read as text). */
    static List<String> clicksLogged() {
        List<?> log = StubServer.scratchLog();
        // Each entry is parsed from its text form. For example {scratch_id c2, is_click 2, success
        // true} becomes "c2:2:true".
        return log.stream().map(o -> new Gson().fromJson(o.toString(), JsonObject.class)).map(e -> e.get("scratch_id").getAsString()
                + ":" + e.get("is_click").getAsString() + ":" + e.get("success").getAsBoolean()).collect(Collectors.toList());
    }

    static List<String> adsShown() {
        // Every ad shown is logged under the "Ads" tag, so these messages record which ad formats
        // actually played.
        return ShadowLog.getLogsForTag("Ads").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** A new app among the installed ones, as after installing the advertised app. */
    static void installApp() {
        PackageInfo p = new PackageInfo();
        p.packageName = "com.example.advertised";
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = p.packageName;
        // The shadow package manager then lists one more package, and the install-based checks
        // compare against that list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }

    @Test
    public void videoCardAddsItsMegabytesThroughThePartnerApi() throws Exception {
        // With c1 used, today's card is c2, a video task worth 300 MB.
        StubServer.useCard(DEVICE_ID, "c1");
        AppPrefs.setAdmobRewardId("stub-admob-reward"); // as the splash stores it from the settings
        // 2000 MB plus 300 MB is 2300 MB, or 2,411,724,800 bytes, which is above Integer.MAX_VALUE
        // (2,147,483,647).
        AppPrefs.setLimitedTrafic(2000); // near 2 GB: the new limit in bytes must not wrap
        ScratchActivity activity = open();
        scratch(activity, 1);
        // A full sweep passes the reveal threshold, so the scratch dialog closes and the task
        // dialog takes its place.
        assertFalse(activity.scratchDialog.isShowing());
        assertEquals("Watch Video", text(activity.taskDialog, R.id.txt_label));
        assertEquals("Watch full video and add 300 MB.", text(activity.taskDialog, R.id.txt_msg));

        activity.taskDialog.findViewById(R.id.txt_done).performClick();
        idleUntil(() -> ScratchActivity.successDialog != null);
        assertEquals("Your 300 Mb will be add successfully within few minutes.", text(ScratchActivity.successDialog, R.id.txt_msg));
        assertTrue(adsShown().contains("Rewarded ad shown: stub-admob-reward"));
        // There is exactly one log entry: card c2, is_click 2 and success true.
        assertEquals(List.of("c2:2:true"), clicksLogged());
        // The partner API request shows the traffic change went through the partner API and not
        // only the scratch log.
        assertTrue(StubServer.requests().stream().anyMatch(r -> r.startsWith("DELETE developer.anchorfree.com/")));
        // The limit is the stored 2000 MB plus the card's 300 MB, shifted into bytes.
        assertEquals(2300L << 20, StubServer.trafficLimit(AppPrefs.getAuraUserId()));

        ScratchActivity.successDialog.findViewById(R.id.txt_done).performClick();
        idleUntil(activity::isFinishing); // after the back-press ad, when one is due
    }

    @Test
    public void scratchingBelowNinetyPercentKeepsTheCardCovered() throws Exception {
        ScratchActivity activity = open();
        // A half sweep stays under the reveal threshold.
        scratch(activity, 0.5f);
        assertTrue(activity.scratchDialog.isShowing());
        // There is no task dialog and no started activity, because the card is still covered.
        assertNull(activity.taskDialog);
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With no card used, c1 is offered; its reward is 200 MB.
        assertEquals("200 MB", text(activity.scratchDialog, R.id.txt_coin_reward));
    }

    @Test
    public void noCardLeftShowsTheLabel() throws Exception {
        // With these three cards used, the server offers no card here, so open() returns on the
        // label.
        for (String card : new String[]{"c1", "c2", "c4"}) {
            StubServer.useCard(DEVICE_ID, card);
        }
        ScratchActivity activity = open();
        assertEquals(View.VISIBLE, activity.labelText.getVisibility());
        assertEquals(View.GONE, activity.cardImage.getVisibility());
    }

    @Test
    public void failedRewardedAdFallsBackToInterstitialAndARefusedLogAddsNothing() throws Exception {
        StubServer.useCard(DEVICE_ID, "c1");
        ScratchActivity activity = open();
        // Marking c2 used after the screen has loaded it means the screen still offers c2 while
        // the server will refuse its log.
        StubServer.useCard(DEVICE_ID, "c2"); // the card is used up elsewhere before the task is done
        scratch(activity, 1);
        activity.taskDialog.findViewById(R.id.txt_done).performClick();
        // No rewarded ad id is stored in this test, unlike the first one, and the flow ends on the
        // server's refusal toast.
        idleUntil(() -> "Scratch card already used today".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(adsShown().contains("Interstitial shown: stub-admob-interstitial"));
        // The completion is still sent, and the server records it as failed.
        assertEquals(List.of("c2:2:false"), clicksLogged());
        // No traffic endpoint is called after the refusal.
        assertTrue(StubServer.requests().stream().noneMatch(r -> r.contains("/traffic")));
        assertNull(ScratchActivity.successDialog);
    }

    @Test
    public void withoutInterstitialFallbackTheUnityVideoCompletesTheTask() throws Exception {
        StubServer.useCard(DEVICE_ID, "c1");
        // With the interstitial fallback off, the game-ads video is the one that plays and
        // completes the task.
        AppPrefs.setRewardAfterInterstitial(false);
        ScratchActivity activity = open();
        scratch(activity, 1);
        activity.taskDialog.findViewById(R.id.txt_done).performClick();
        idleUntil(() -> ScratchActivity.successDialog != null);
        assertTrue(adsShown().contains("Unity ad shown: Rewarded_Android"));
        assertEquals(List.of("c2:2:true"), clicksLogged());
    }

    @Test
    public void interstitialTaskCountsOnlyWhenAnAppWasInstalled() throws Exception {
        // With c1 and c2 used, today's card is c4, an install task worth 50 MB.
        StubServer.useCard(DEVICE_ID, "c1");
        StubServer.useCard(DEVICE_ID, "c2");
        ScratchActivity activity = open();
        scratch(activity, 1);
        assertEquals("Task", text(activity.taskDialog, R.id.txt_label));
        assertEquals("Open the ad and install the app.", text(activity.taskDialog, R.id.txt_msg));
        activity.taskDialog.findViewById(R.id.txt_done).performClick();
        // No package was added yet, so the check fails and nothing reaches the scratch log.
        idleUntil(() -> "Your task is not completed, try again".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StubServer.scratchLog().isEmpty());

        // Tapping the card again reopens the scratch dialog for a second try.
        scratch(activity, 1);
        // The install happens between the scratch and the done tap, so the check sees one more
        // package than before.
        installApp();
        activity.taskDialog.findViewById(R.id.txt_done).performClick();
        idleUntil(() -> ScratchActivity.successDialog != null);
        assertEquals("Your 50 Mb will be add successfully within few minutes.", text(ScratchActivity.successDialog, R.id.txt_msg));
        assertEquals(List.of("c4:2:true"), clicksLogged());
        // No base traffic is set here, so the limit is the card's 50 MB alone: 52,428,800 bytes.
        assertEquals(50L << 20, StubServer.trafficLimit(AppPrefs.getAuraUserId()));
    }
}
