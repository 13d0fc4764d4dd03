package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Facebook Audience Network's NativeAdBase, the common part of NativeAd and
 * NativeBannerAd. Ads are not served: a load reports loaded (or an error when no placement id is
 * set) on the main looper; the advertiser name is the placement id and the other assets are
 * absent; registered views report an impression, and each click on a clickable view.
 */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private final List<View> registeredViews = new ArrayList<>();
    private NativeAdListener listener;
    private boolean loaded;

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeLoadAdConfig buildLoadAdConfig() {
        return new NativeLoadAdConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                listener.onError(this, new AdError("Invalid placement id"));
            } else {
                loaded = true;
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public String getAdvertiserName() {
        return placementId;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdCallToAction() {
        return null;
    }

    public String getSponsoredTranslation() {
        return null;
    }

    void register(List<View> clickableViews) {
        for (View view : clickableViews) {
            view.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(() -> listener.onAdClicked(this)));
            registeredViews.add(view);
        }
        // Logged at once here, whether or not the views are ever on screen; the real SDK logs an
        // impression only once the ad is seen.
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoggingImpression(this));
    }

    public void unregisterView() {
        for (View view : registeredViews) {
            view.setOnClickListener(null);
        }
        registeredViews.clear();
    }

    /** The load configuration and its builder in one. */
    public static class NativeLoadAdConfig {
        private NativeAdListener listener;

        public NativeLoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return this;
        }
    }
}
