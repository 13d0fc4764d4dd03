package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's legacy InterstitialAd (setAdUnitId/loadAd/isLoaded/show).
 * Ads are not served: a load reports loaded (or a failure when no ad unit id is set) on the main
 * looper; show() logs the ad as shown (tag "Ads") and reports opened, impression and closed.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // A missing ad unit id fails the load here; the real class throws instead.
            LoadAdError error = LoadAdError.check(adUnitId);
            loaded = error == null;
            if (adListener == null) {
                return;
            }
            if (error != null) {
                adListener.failed(error);
            } else {
                adListener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "Interstitial shown: " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdOpened();
                adListener.onAdImpression();
                adListener.onAdClosed();
            }
        });
    }
}
