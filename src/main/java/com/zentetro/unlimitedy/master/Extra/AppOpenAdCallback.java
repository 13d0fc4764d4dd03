package com.zentetro.unlimitedy.master.Extra;

import app.ads.AppConstants;
import app.ads.SessionManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Full-screen callbacks for the app-open ad that update the daily show count and the canShowAd
 * flag.
 */
public class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenAdLoader loader;

    public AppOpenAdCallback(AppOpenAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // counts how many ads were shown today
        int adsShownToday = SessionManager.getInt(loader.activity, AppConstants.KEY_ADS_SHOWN_TODAY, 0);
        adsShownToday++;
        SessionManager.saveInt(loader.activity, AppConstants.KEY_ADS_SHOWN_TODAY, adsShownToday);
        Appcontroller.canShowAd = false;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError ad) {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // Set while the ad is on screen; dismissing it clears the flag again.
        Appcontroller.canShowAd = true;
    }
}
