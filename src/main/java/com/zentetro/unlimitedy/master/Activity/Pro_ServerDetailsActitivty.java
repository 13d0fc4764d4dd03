/*
 * Shows one server's country name and flag, taken from a code passed in the launching intent. When
 * the info row is tapped, it stores that country as the selected server and closes. onCreate
 * writes the intent extra into countryCode, and InfoClickListener later reads it; a missing extra
 * leaves the field null, so a tap only shows an error toast. Taps and back presses step static
 * counters in AdManager that other screens also change, so AdManager.showAds runs only every few
 * actions and the save or close waits for its callback. Immersive full-screen flags are set in
 * onCreate and reapplied on visibility and focus changes.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.AppUtils;

import com.zentetro.unlimitedy.master.R;

import java.util.Locale;

public class Pro_ServerDetailsActitivty extends AppCompatActivity {
    private int sdkVersion = 0;
    /**
     * Region code from the "country_name" extra, used as the region of a Locale and as a drawable
     * name; it becomes null when the intent lacks that extra.
     */
    public String countryCode = "";
    public TextView nameText;
    public ImageView flagImage;
    public LinearLayout infoLayout;

    class BackClickListener implements View.OnClickListener {
        BackClickListener() {
        }

        @Override
        public void onClick(View v) {
            Pro_ServerDetailsActitivty.this.onBackPressed();
        }
    }

    class InfoClickListener implements View.OnClickListener {
        InfoClickListener() {
        }

        @Override
        public void onClick(View view) {
            // isEmpty is true for the empty default and for the null left when onCreate could not
            // read the extra, so both cases end in the toast.
            if (!TextUtils.isEmpty(Pro_ServerDetailsActitivty.this.countryCode)) {
                // Every configured number of clicks an ad is shown before the server is selected
                if (AdManager.bannerCounter == AppPrefs.getAdsClick().intValue()) {
                    AdManager.bannerCounter = 0;
                    AdManager.showAds(Pro_ServerDetailsActitivty.this, new AdManager.AdCallback() {
                        @Override
                        public void onAdFinished(boolean isAdClosed) {
                            // On the ad path the selection is saved only once the callback fires,
                            // whatever isAdClosed is, and finish runs after both prefs are
                            // written.
                            AppUtils.connectionChecked = true;
                            // An empty language with the code as region makes getDisplayCountry
                            // return just the country name, in the device's default display
                            // language.
                            AppPrefs.setServerName(new Locale("", Pro_ServerDetailsActitivty.this.countryCode).getDisplayCountry());
                            AppPrefs.setServerShort(Pro_ServerDetailsActitivty.this.countryCode);
                            Pro_ServerDetailsActitivty.this.finish();
                        }
                    });
                    return;
                }
                // Counting example: with getAdsClick() at 2 and the counter starting from 0, the
                // first two taps raise it to 1 and 2, the third tap matches, shows the ad and
                // resets to 0.
                AdManager.bannerCounter++;
                AppUtils.connectionChecked = true;
                AppPrefs.setServerName(new Locale("", Pro_ServerDetailsActitivty.this.countryCode).getDisplayCountry());
                AppPrefs.setServerShort(Pro_ServerDetailsActitivty.this.countryCode);
                Pro_ServerDetailsActitivty.this.finish();
                return;
            }
            Toast.makeText(Pro_ServerDetailsActitivty.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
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
            // Reapplies only when the fullscreen bit has been cleared, meaning the system bars
            // came back; the value set is the same flag set used in onCreate and
            // onWindowFocusChanged.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                this.decorView.setSystemUiVisibility(5894);
            }
        }
    }

    class BackAdCallback implements AdManager.AdCallback {
        BackAdCallback() {
        }

        @Override
        public void onAdFinished(boolean isAdClosed) {
            // Finishes whatever isAdClosed is, so the screen closes once the ad flow reports back.
            Pro_ServerDetailsActitivty.this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back presses use nativeCounter and getBackClick, apart from the tap counter, with the
        // same match-then-reset rule; on a match finish is left to BackAdCallback.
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
        setContentView(R.layout.activity_pro__server_details_actitivty);
        this.sdkVersion = Build.VERSION.SDK_INT;
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new ImmersiveModeListener(decorView));
        }
        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);
        this.infoLayout = (LinearLayout) findViewById(R.id.ll_info);
        this.nameText = (TextView) findViewById(R.id.tv_name);
        this.flagImage = (ImageView) findViewById(R.id.iv_flag);
        LinearLayout ll_adds = (LinearLayout) findViewById(R.id.lnr_ads);
        LinearLayout ll_nativeadfullview = (LinearLayout) findViewById(R.id.ll_nativeadfullview);
        // VIP users get the ad container hidden and no native ad request.
        if (AppPrefs.getVip()) {
            ll_adds.setVisibility(View.GONE);
        } else {
            ll_adds.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this, ll_nativeadfullview, ll_adds, false, false, false);
        }
        iv_back.setOnClickListener(new BackClickListener());
        // A null extra makes the Locale constructor throw NullPointerException before the name or
        // flag is set; it is caught here, leaving the views unset and countryCode null.
        try {
            if (getIntent() != null) {
                this.countryCode = getIntent().getStringExtra("country_name");
                this.nameText.setText(new Locale("", this.countryCode).getDisplayCountry());
                // Looks up a drawable named after the lowercased code, for example "US" gives
                // drawable/us; getIdentifier returns 0 when no such drawable exists.
                this.flagImage.setImageResource(getResources().getIdentifier("drawable/" + this.countryCode.toLowerCase(), null, getPackageName()));
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Attached after the try so the row still responds, with the toast, when reading the extra
        // failed.
        this.infoLayout.setOnClickListener(new InfoClickListener());
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the flags each time the window regains focus, such as after another window on
        // top closes.
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }
}
