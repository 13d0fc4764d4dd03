package com.zentetro.unlimitedy.master.Extra;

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
        int tts = SessionManager.getInt2(loader.activity, " how to many time add show in single day", 0);
        tts++;
        SessionManager.saveInt(loader.activity, " how to many time add show in single day", tts);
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
