/*
 * Waiting screen that shows a native ad list unless AppPrefs reports VIP, displays the main layout
 * for 4000 ms and then swaps it for a got-it button. The button goes to Pro_MainActivity through
 * the same AdManager.bannerCounter gate that the start screen uses. This screen finishes in both
 * branches, so back does not return to it. The fixed system UI value is set in onCreate and
 * reapplied on focus.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.AdManager;
import app.ads.AppPrefs;

import androidx.appcompat.app.AppCompatActivity;

import com.zentetro.unlimitedy.master.R;

public class GettingServer_Screen extends AppCompatActivity {

    private int sdkVersion;
    public LinearLayout mainLayout;
    public TextView gotItButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_getting_server__screen);

        sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(5894);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            });
        }

        LinearLayout adsLayout = findViewById(R.id.lnr_ads);
        LinearLayout nativeAdFullView = findViewById(R.id.ll_nativeadfullview);
        if (AppPrefs.getVip()) {
            adsLayout.setVisibility(View.GONE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(GettingServer_Screen.this, nativeAdFullView, adsLayout, false, false, false);
        }

        mainLayout = findViewById(R.id.lnr_main);
        gotItButton = findViewById(R.id.txt_got_it);
        mainLayout.setVisibility(View.VISIBLE);
        gotItButton.setVisibility(View.GONE);
        // 5000 - 1000 gives a delay of 4000 ms. Until then the button is gone, so it cannot be
        // tapped. A no-argument Handler uses the looper of the creating thread, here the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mainLayout.setVisibility(View.GONE);
                gotItButton.setVisibility(View.VISIBLE);
            }
        }, 5000 - 1000);

        gotItButton.setOnClickListener(v -> openMain(GettingServer_Screen.this));
    }

    public static void openMain(GettingServer_Screen activity) {
        activity.openMainAndFinish();
    }

    private void openMainAndFinish() {
        // Same rule as the start screen: ads run only when bannerCounter equals getAdsClick(), and
        // then the counter resets to 0. Otherwise the counter increments and the screen navigates
        // at once.
        if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
            AdManager.bannerCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished(boolean isCompleted) {
                    Intent i = new Intent(GettingServer_Screen.this, Pro_MainActivity.class);
                    startActivity(i);
                    finish();
                }
            });
        } else {
            AdManager.bannerCounter++;
            Intent i = new Intent(GettingServer_Screen.this, Pro_MainActivity.class);
            startActivity(i);
            finish();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the same fixed visibility value whenever the window regains focus.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView()
                    .setSystemUiVisibility(5894);
        }
    }

}
