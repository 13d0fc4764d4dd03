/*
 * Both tests build Pro_SpeedTestActivity under Robolectric, set ad ids in AppPrefs, and idle the
 * main looper so posted loads and callbacks run before the asserts.
 */
package app.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zentetro.unlimitedy.master.Activity.Pro_SpeedTestActivity;
import com.zentetro.unlimitedy.master.AppTestBase;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The Facebook ads that AdManager loads: banners in their own slots, the interstitial that showAds shows. */
public class AdManagerTest extends AppTestBase {

    @Test
    public void facebookBannersLoadingTogetherKeepTheirOwnSlots() {
        Activity activity = Robolectric.buildActivity(Pro_SpeedTestActivity.class).setup().get();
        AppPrefs.setFacebookNativeBannerId("stub-fb-banner");
        AdManager.loadFbNativeBanner(activity, new LinearLayout(activity), new TextView(activity), 1);
        AdManager.loadFbNativeBanner(activity, new LinearLayout(activity), new TextView(activity), 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Loads for slots 1 and 2 start back to back; distinct objects show the second did not
        // replace the first's entry.
        assertNotSame(AdManager.fbBannerAds.get(1), AdManager.fbBannerAds.get(2));
    }

    @Test
    public void loadedFacebookInterstitialIsShownAndItsDismissalEndsTheFlow() {
        Activity activity = Robolectric.buildActivity(Pro_SpeedTestActivity.class).setup().get();
        // Clearing the AdMob id before the show attempt is what sends showAds to the Facebook path
        // below.
        AppPrefs.setAdmobInterstitialId("");
        AdManager.showAdMobInterstitial(activity); // no AdMob interstitial ready
        AppPrefs.setFacebookInterstitialId("stub-fb-interstitial");
        AdManager.loadFbInterstitial(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // A one-element array lets the lambda record the callback, since captured locals must be
        // effectively final.
        boolean[] finished = {false};
        AdManager.showAds(activity, closed -> finished[0] = true);
        // Still false right after showAds, because the dismissal arrives through the main looper;
        // only the idle below completes the flow.
        assertFalse(finished[0]);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(finished[0]);
        // The Ads log line confirms that the Facebook unit with the configured id was the one
        // shown.
        assertTrue(ShadowLog.getLogsForTag("Ads").stream().anyMatch(l -> l.msg.equals("Facebook interstitial shown: stub-fb-interstitial")));
    }
}
