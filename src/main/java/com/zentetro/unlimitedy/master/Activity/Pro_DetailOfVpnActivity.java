/*
 * Shows the current connection's details: the server name, IP address and duration stored in
 * AppPrefs. It also offers a rate-us action and, for non-VIP users, a native ad. Closing the
 * screen goes through the shared AdManager.nativeCounter, so every few back presses show an
 * interstitial first.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentetro.unlimitedy.master.R;
import app.ads.AdManager;
import app.ads.AppPrefs;

public class Pro_DetailOfVpnActivity extends AppCompatActivity {
    private int sdkVersion;
    public TextView countryText, ipText, durationText;
    public ImageView backButton;
    public ImageView rateUsButton, rateUsIcon;
    public LinearLayout adsContainer, rateUsLayout;
    public LinearLayout adsLayout, nativeAdLayout;

    private void bindViews() {
        countryText = findViewById(R.id.tv_country);
        ipText = findViewById(R.id.tv_ip);
        durationText = findViewById(R.id.tv_duration);
        rateUsButton = findViewById(R.id.btn_rateus);
        adsLayout = findViewById(R.id.lnr_ads);
        nativeAdLayout = findViewById(R.id.ll_nativeadfullview);
        adsContainer = findViewById(R.id.ll_ads);
        backButton = findViewById(R.id.iv_back);
        rateUsLayout = findViewById(R.id.ll_rateus);
        rateUsIcon = findViewById(R.id.iv_rateus);
    }

    private void setupViews() {
        countryText.setText(AppPrefs.getServerName());
        ipText.setText(AppPrefs.getIpAddress());
        durationText.setText(AppPrefs.getDuration());
        backButton.setOnClickListener(v1 -> onBackPressed());
        // This tries the Play Store app's market URI first. If no activity can handle it, the web
        // store page for the same package is opened instead.
        rateUsButton.setOnClickListener(v -> {
            final String appPackageName = getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        // The icon just forwards to rateUsButton, so both run the same Play Store logic.
        rateUsIcon.setOnClickListener(v -> rateUsButton.performClick());

        // VIP users have the ad container hidden; others get a native list ad loaded into
        // nativeAdLayout inside adsLayout.
        if (AppPrefs.getVip()) {
            adsContainer.setVisibility(View.GONE);
        } else {
            AdManager.showAdMobNativeList(this, nativeAdLayout, adsLayout, false, false, false);
        }
    }

    @Override
    public void onBackPressed() {
        // Back increments nativeCounter until it equals getBackClick(); that press resets it to 0
        // and finishes only after the ad callback.
        if (AdManager.nativeCounter == AppPrefs.getBackClick()) {
            AdManager.nativeCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished(boolean completed) {
                    finish();
                }
            });
        } else {
            AdManager.nativeCounter++;
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_of_vpn);
        this.sdkVersion = Build.VERSION.SDK_INT;
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // immersive sticky mode, re-applied whenever the system bars come back
            View decorView = getWindow().getDecorView();
            getWindow().getDecorView().setSystemUiVisibility(5894);
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            });
        }
        bindViews();
        setupViews();
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus reapplies the 5894 flags set in onCreate.
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
