package com.unity3d.ads;

/**
 * Stand-in for Unity Ads' UnityAds: how a shown ad finished.
 */
public class UnityAds {

    /**
     * The SDK also has SKIPPED and ERROR.
     */
    public enum FinishState {
        COMPLETED
    }
}
