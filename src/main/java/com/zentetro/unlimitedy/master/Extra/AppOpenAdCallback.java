package com.zentetro.unlimitedy.master.Extra;

import app.ads.SessionManager;
import c.e.b.b.b.a_2;
import c.e.b.b.b.m;

/**
 * Full-screen callbacks for the app-open ad that update the daily show count and the canShowAd
 * flag.
 */
public class AppOpenAdCallback extends m {
    public final AppOpenAdLoader loader;

    public AppOpenAdCallback(AppOpenAdLoader loader) {
        this.loader = loader;
    }

    @Override
    public void a() {
        // counts how many ads were shown today
        int tts = SessionManager.getInt2(loader.activity, " how to many time add show in single day", 0);
        tts++;
        SessionManager.saveInt(loader.activity, " how to many time add show in single day", tts);
        Appcontroller.canShowAd = false;
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void c() {
        // Lets the next load go ahead once the ad is dismissed.
        Appcontroller.canShowAd = true;
    }
}
