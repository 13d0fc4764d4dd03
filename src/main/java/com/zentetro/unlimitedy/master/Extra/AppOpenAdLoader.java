/*
 * Receives the result of an app-open ad load. On success it attaches an AppOpenAdCallback, which
 * reads this loader's activity, and shows the ad at once on that same activity. A failed load is
 * only logged.
 */
package com.zentetro.unlimitedy.master.Extra;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdLoader extends AppOpenAd.AppOpenAdLoadCallback {
    public final Appcontroller owner;
    public final Activity activity;


    public AppOpenAdLoader(Appcontroller owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        Log.d("Appopenads12","load ");
        appOpenAd.setFullScreenContentCallback(new AppOpenAdCallback(this));
        appOpenAd.show(activity);
    }
    @Override
    public void onAdFailedToLoad(LoadAdError failureCode) {
        Log.d("Appopenads12","failed ");
    }
}
