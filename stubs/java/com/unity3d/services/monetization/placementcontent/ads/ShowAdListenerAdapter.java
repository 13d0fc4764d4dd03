package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

/**
 * Stand-in for Unity Ads' ShowAdListenerAdapter: an IShowAdListener that does nothing until
 * overridden.
 */
public abstract class ShowAdListenerAdapter implements IShowAdListener {
    @Override
    public void onAdStarted(String placementId) {
    }

    @Override
    public void onAdFinished(String placementId, UnityAds.FinishState finishState) {
    }
}
