package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads SDK's banner AdView. Ads are not served: a load reports
 * loaded and an impression (or a failure when no ad unit id is set) on the main looper, and a
 * click on the loaded banner reports clicked and opened.
 */
public class AdView extends View {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * The size is ignored here; the real AdView throws on loadAd without one.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            LoadAdError error = LoadAdError.check(adUnitId);
            if (adListener == null) {
                return;
            }
            if (error != null) {
                adListener.failed(error);
                return;
            }
            Log.i("Ads", "Banner loaded: " + adUnitId);
            setOnClickListener(v -> {
                adListener.onAdClicked();
                adListener.onAdOpened();
            });
            adListener.onAdLoaded();
            adListener.onAdImpression();
        });
    }
}
