/*
 * Lists four speed-test links, each opening a web page through a VIEW intent, behind the same ad
 * gating the other screens use. Each link listener compares the static AdManager.bannerCounter
 * with AppPrefs.getAdsClick(). On a match it resets the counter and starts the page from the ad
 * callback; otherwise it increments the counter and starts the page at once. Other screens also
 * change that counter, so the ad may show on the very first link tap here. Back presses use a
 * separate counter the same way before finishing, and immersive full-screen flags are set in
 * onCreate and reapplied on visibility and focus changes.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPrefs;

import com.zentetro.unlimitedy.master.R;

public class Pro_SpeedTestActivity extends AppCompatActivity {
    public ImageView backButton;
    public LinearLayout adLayout;
    public LinearLayout nativeAdLayout;
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    /**
     * SDK level read in onCreate; onWindowFocusChanged depends on it being set there, since the
     * initial 0 would skip the reapply.
     */
    private int sdkVersion = 0;

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            Pro_SpeedTestActivity.this.onBackPressed();
        }
    }

    // Restores the immersive full-screen flags once the navigation bar is shown again
    class ImmersiveModeListener implements View.OnSystemUiVisibilityChangeListener {
        private final View decorView;

        ImmersiveModeListener(View view) {
            this.decorView = view;
        }

        @Override
        public void onSystemUiVisibilityChange(int visibility) {
            // Reacts only when the fullscreen bit is cleared, that is when the system bars
            // reappear, and restores the flag set used in onCreate.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                this.decorView.setSystemUiVisibility(5894);
            }
        }
    }

    class FirstLinkClickListener implements View.OnClickListener {
        FirstLinkClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Every configured number of clicks an ad is shown before the speed test opens
            if (AdManager.bannerCounter == AppPrefs.getAdsClick().intValue()) {
                // Resetting before the ad restarts the count; for example with getAdsClick() at 3
                // and the counter at 0, taps one to three raise it to 3 and the fourth tap shows
                // the ad.
                AdManager.bannerCounter = 0;
                AdManager.showAds(Pro_SpeedTestActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished(boolean isAdClosed) {
                        // The page opens only from the ad callback, whatever isAdClosed is, so the
                        // link waits for the ad flow to report back.
                        Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.speakeasy.net/speedtest/")));
                    }
                });
                return;
            }
            // No-ad path: the counter goes up first, then the page opens immediately.
            AdManager.bannerCounter++;
            Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.speakeasy.net/speedtest/")));
        }
    }

    class SecondLinkClickListener implements View.OnClickListener {
        SecondLinkClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Same gating as the first link and the same shared counter, so which link gets the ad
            // depends only on the running total of taps.
            if (AdManager.bannerCounter == AppPrefs.getAdsClick().intValue()) {
                AdManager.bannerCounter = 0;
                AdManager.showAds(Pro_SpeedTestActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished(boolean isAdClosed) {
                        Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.highspeedinternet.com/tools/speed-test")));
                    }
                });
                return;
            }
            AdManager.bannerCounter++;
            Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.highspeedinternet.com/tools/speed-test")));
        }
    }

    class ThirdLinkClickListener implements View.OnClickListener {
        ThirdLinkClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Opens the same page as the first link; only the view it is attached to differs.
            if (AdManager.bannerCounter == AppPrefs.getAdsClick().intValue()) {
                AdManager.bannerCounter = 0;
                AdManager.showAds(Pro_SpeedTestActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished(boolean isAdClosed) {
                        Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.speakeasy.net/speedtest/")));
                    }
                });
                return;
            }
            AdManager.bannerCounter++;
            Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.speakeasy.net/speedtest/")));
        }
    }

    class FourthLinkClickListener implements View.OnClickListener {
        FourthLinkClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Gated like the other three links; only the address opened differs.
            if (AdManager.bannerCounter == AppPrefs.getAdsClick().intValue()) {
                AdManager.bannerCounter = 0;
                AdManager.showAds(Pro_SpeedTestActivity.this, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished(boolean isAdClosed) {
                        Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://speed.duhosting.ae/")));
                    }
                });
                return;
            }
            AdManager.bannerCounter++;
            Pro_SpeedTestActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://speed.duhosting.ae/")));
        }
    }

    class BackAdCallback implements AdManager.AdCallback {
        BackAdCallback() {
        }

        @Override
        public void onAdFinished(boolean isAdClosed) {
            // Finishes whatever isAdClosed is, so back navigation completes once the ad flow
            // reports back.
            Pro_SpeedTestActivity.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back example: with getBackClick() at 1 and nativeCounter at 0, the first back press
        // raises it to 1 and finishes, and the second matches, resets to 0 and shows the ad before
        // finishing.
        if (AdManager.nativeCounter == AppPrefs.getBackClick().intValue()) {
            AdManager.nativeCounter = 0;
            AdManager.showAds(this, new BackAdCallback());
            return;
        }
        AdManager.nativeCounter++;
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_test);
        this.sdkVersion = Build.VERSION.SDK_INT;
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));
        }
        this.adLayout = (LinearLayout) findViewById(R.id.lnr_ads);
        this.nativeAdLayout = (LinearLayout) findViewById(R.id.ll_nativeadfullview);
        // VIP users get the ad container hidden and no native ad request.
        if (AppPrefs.getVip()) {
            this.adLayout.setVisibility(View.GONE);
        } else {
            this.adLayout.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this, this.nativeAdLayout, this.adLayout, false, false, false);
        }
        // The layout must contain these ids; otherwise findViewById returns null and the
        // setOnClickListener calls below throw.
        this.backButton = (ImageView) findViewById(R.id.iv_back);
        this.backButton.setOnClickListener(new BackClickListener());
        this.firstText = (TextView) findViewById(R.id.txt_first);
        this.secondText = (TextView) findViewById(R.id.txt_second);
        this.thirdText = (TextView) findViewById(R.id.txt_third);
        this.fourthText = (TextView) findViewById(R.id.txt_four);
        // Each text view gets its own listener instance; only the address opened differs between
        // them.
        this.firstText.setOnClickListener(new FirstLinkClickListener());
        this.secondText.setOnClickListener(new SecondLinkClickListener());
        this.thirdText.setOnClickListener(new ThirdLinkClickListener());
        this.fourthText.setOnClickListener(new FourthLinkClickListener());
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the flags each time the window regains focus, such as after the browser or
        // another window on top is left.
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
