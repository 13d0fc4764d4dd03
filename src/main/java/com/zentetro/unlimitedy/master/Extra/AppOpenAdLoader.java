package com.zentetro.unlimitedy.master.Extra;

import android.app.Activity;
import android.util.Log;

import c.e.b.b.b.e0.a_2;
import c.e.b.b.b.o;

/**
 * Load callback for an app-open ad; shows the ad at once in the activity that triggered the load.
 */
public class AppOpenAdLoader extends a_2.a_3 {
    public final Appcontroller owner;
    public final Activity activity;


    public AppOpenAdLoader(Appcontroller owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void b(a_2 appOpenAd) {
        Log.d("Appopenads12","load ");
        // The full-screen callback is set before show so it also gets the shown event.
        appOpenAd.g(new AppOpenAdCallback(this));
        appOpenAd.i(activity);
    }
    @Override
    public void a(o failureCode) {
        Log.d("Appopenads12","failed ");
    }
}
