/*
 * Every button goes through openScreen. openScreen either starts the target directly and
 * increments AdManager.bannerCounter, or, when the counter equals AppPrefs.getAdsClick, resets it
 * and starts the target only after AdManager.showAds calls back. Back presses use the same scheme
 * with nativeCounter and AppPrefs.getBackClick. History first fetches the subscription list behind
 * a progress dialog.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.ads.ApiClient;
import app.ads.ApiService;
import app.ads.AppPrefs;
import app.model.ProductListResponse;

import com.google.gson.Gson;
import com.zentetro.unlimitedy.master.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Start screen: opens the connect flow, the contact screen and the purchase history.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.txt_start).setOnClickListener(v -> openScreen(new Intent(StartActivity.this, GettingServer_Screen.class)));
        findViewById(R.id.txt_contact_us).setOnClickListener(v -> openScreen(new Intent(StartActivity.this, Pro_ContactUsActivity.class)));
        findViewById(R.id.txt_history).setOnClickListener(v -> openHistory());
    }

    /**
     * The device's subscriptions go to the history screen as JSON in the "history" extra; when the
     * call fails the screen opens without it and shows its empty state.
     */
    private void openHistory() {
        AdManager.showProgressDialog(StartActivity.this);
        ApiService service = ApiClient.getRetrofit().create(ApiService.class);
        // The ANDROID_ID string identifies this device to getProductList.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        service.getProductList(androidId).enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                // The dialog is dismissed on both the success path and the failure path before the
                // next screen opens.
                AdManager.dismissProgressDialog();
                Intent i = new Intent(StartActivity.this, Pro_HistoryActiovity.class);
                // A non-2xx code or a null data list also sends no extra, rather than an empty
                // list.
                if (response.isSuccessful() && response.body().getData() != null) {
                    i.putExtra("history", new Gson().toJson(response.body().getData()));
                }
                openScreen(i);
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                openScreen(new Intent(StartActivity.this, Pro_HistoryActiovity.class));
            }
        });
    }

    /**
     * Same shared bannerCounter pacing as the other screens' buttons.
     */
    private void openScreen(Intent i) {
        // Equality check: with adsClick 3, taps one to three raise the counter from 0 to 3 and
        // open directly; the fourth finds 3, resets it to 0 and shows the ad first.
        if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
            AdManager.bannerCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished(boolean isCompleted) {
                    // Runs whether or not the ad completed, so navigation follows as soon as
                    // showAds calls back.
                    startActivity(i);
                }
            });
        } else {
            AdManager.bannerCounter++;
            startActivity(i);
        }
    }

    @Override
    public void onBackPressed() {
        if (AdManager.nativeCounter == AppPrefs.getBackClick()) {
            AdManager.nativeCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished(boolean isCompleted) {
                    // Here finish happens only inside the ad callback, so the screen stays open
                    // until showAds reports back.
                    finish();
                }
            });
        } else {
            AdManager.nativeCounter++;
            finish();
        }
    }
}
