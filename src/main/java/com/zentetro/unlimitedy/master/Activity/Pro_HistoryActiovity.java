/*
 * Shows a subscription history passed in the launching intent as a JSON array under the "history"
 * extra. A non-empty extra is parsed into Subscription objects with Gson. After a 2-second
 * progress dialog it shows either the list or the empty-state text. An empty result also gets a
 * native ad for non-VIP users. The back button and back press share the AdManager.nativeCounter
 * interstitial gating used by the other screens.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import com.zentetro.unlimitedy.master.R;
import c.d.a.a.premium.HistoryAdapter;
import app.model.Subscription;
import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class Pro_HistoryActiovity extends AppCompatActivity {
    private int sdkVersion;
    public ImageView backButton;
    public RecyclerView historyList;
    public TextView noDataText;
    public LinearLayout adsLayout, nativeAdLayout;
    public LinearLayout unusedLayout, spareLayout, extraLayout, adsContainer;

    @Override
    public void onBackPressed() {
        // Back is counted in nativeCounter; when it equals getBackClick() the counter resets and
        // an ad plays before finish.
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
        setContentView(R.layout.activity_history_actiovity);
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
        backButton = findViewById(R.id.iv_back);
        historyList = findViewById(R.id.rv_history);
        noDataText = findViewById(R.id.tv_nodata);
        adsLayout = findViewById(R.id.lnr_ads2);
        nativeAdLayout = findViewById(R.id.ll_nativeadfullview2);
        adsContainer = findViewById(R.id.ll_ads2);
        backButton.setOnClickListener(v -> onBackPressed());
        historyList.setLayoutManager(new LinearLayoutManager(this));
        // Without an intent nothing is shown beyond the bare layout.
        if (getIntent() != null) {
            String historyJson = getIntent().getStringExtra("history");
            Log.d("historylit", "Initilzation: " + historyJson);

            List<Subscription> subscriptions = new ArrayList<>();
            // A missing or empty extra shows the empty state at once, with no delay and no ad.
            if (historyJson != null && !historyJson.isEmpty()) {
                // The anonymous TypeToken subclass keeps the List<Subscription> generic type so
                // Gson builds Subscription objects rather than maps.
                subscriptions = new Gson().fromJson(historyJson, new TypeToken<List<Subscription>>() {
                }.getType());
                // The anonymous Runnable needs an effectively final reference, which subscriptions
                // is not after being reassigned.
                List<Subscription> finalSubscriptions = subscriptions;
                AdManager.showProgressDialog(Pro_HistoryActiovity.this);
                // The list or empty state appears only after 2000 ms, while the progress dialog is
                // showing.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AdManager.dismissProgressDialog();
                        if (finalSubscriptions.size() > 0) {
                            // When entries exist the ad container is hidden, whether or not the
                            // user is VIP.
                            adsContainer.setVisibility(View.GONE);
                            // The adapter gets a new ArrayList copy of the parsed entries and the
                            // application context.
                            HistoryAdapter adapter = new HistoryAdapter(getApplicationContext(), new ArrayList<>(finalSubscriptions));
                            historyList.setAdapter(adapter);
                            noDataText.setVisibility(View.GONE);
                            historyList.setVisibility(View.VISIBLE);
                        } else {
                            noDataText.setVisibility(View.VISIBLE);
                            historyList.setVisibility(View.GONE);
                            // The empty state shows the native list ad only for non-VIP users.
                            if (AppPrefs.getVip()) {
                                adsContainer.setVisibility(View.GONE);
                            } else {
                                adsContainer.setVisibility(View.VISIBLE);
                                AdManager.showAdMobNativeList(Pro_HistoryActiovity.this, nativeAdLayout, adsLayout, false, true, true);
                            }
                        }
                    }
                }, 2000);
            } else {
                noDataText.setVisibility(View.VISIBLE);
                historyList.setVisibility(View.GONE);
            }
        }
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
