package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

/**
 * Stand-in for Unity Ads' ShowAdPlacementContent. show logs the ad as shown (tag "Ads") and
 * reports started, then finished as completed (a video watched to its end), on the main looper.
 */
public class ShowAdPlacementContent extends PlacementContent {

    public ShowAdPlacementContent(String placementId) {
        super(placementId);
    }

    /**
     * Unlike the SDK, no ad opens; activity unused.
     */
    public void show(Activity activity, IShowAdListener listener) {
        Log.i("Ads", "Unity ad shown: " + placementId);
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.onAdStarted(placementId));
        handler.post(() -> listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED));
    }
}
