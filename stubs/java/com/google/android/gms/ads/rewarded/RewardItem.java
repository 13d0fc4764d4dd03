package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for the Google Mobile Ads SDK's RewardItem (the code reads none of its members).
 */
public interface RewardItem {
}
