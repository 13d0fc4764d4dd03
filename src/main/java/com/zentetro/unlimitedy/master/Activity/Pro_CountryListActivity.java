/*
 * Shows a list of server regions, with ad slots mixed in, and stores the user's pick in AppPrefs.
 * On create it binds the views and sets up the native banner (skipped for VIP users), then checks
 * connectivity and loads the regions. The regions come asynchronously from y7.g().c().i, which
 * calls a on failure or b with the result. Choosing a row (onSingleItem) or the info layout ("us")
 * saves the server name and short name, sets AppUtils.connectionChecked and closes the screen,
 * sometimes after an interstitial. The interstitial is gated by the shared
 * AdManager.bannerCounter, and back presses by AdManager.nativeCounter.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import c.a.l.y7;
import com.zentetro.unlimitedy.master.R;
import c.d.a.a.premium.CountryAdsAdapter;
import c.d.a.a.premium.CountryServerAdapter;
import app.callback.SingleCallback;
import app.model.ResponseModel;
import app.model.VpnListResponse;
import app.ads.AdManager;
import app.ads.ApiClient;
import app.ads.ApiService;
import app.ads.AppConstants;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.SessionManager;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class Pro_CountryListActivity extends AppCompatActivity implements SingleCallback {
    private int sdkVersion;
    public ImageView backButton;
    public TextView noDataText;
    public RecyclerView countryList;
    public CountryAdsAdapter countryAdapter;
    public SingleCallback selectListener;
    public LinearLayout adsContainer, infoLayout;
    public TextView adLoadingText;
    public LinearLayout adLayout;


    /**
     * Entries from the most recent successful load; null until the b callback runs.
     */
    private List<c.a.h.d.f.e_2> serverList;
    /**
     * Rows given to the adapter: the entries from serverList plus null placeholders for ads.
     */
    private List<c.a.h.d.f.e_2> regionList = new ArrayList<>();
    /**
     * Counts entries since the last ad slot; as a field it keeps its value between loads.
     */
    public int adCounter = 0;

    public ArrayList<ResponseModel> servers = new ArrayList<>();

    /**
     * Sends this device's ANDROID_ID to the selectVpn endpoint; a successful reply replaces
     * servers with the body's data.
     */
    private void fetchServers() {
        Log.d("pinglist", "api call 1");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        ApiClient.getRetrofit().create(ApiService.class).selectVpn(deviceId).enqueue(new Callback<VpnListResponse>() {
            @Override
            public void onResponse(Call<VpnListResponse> call, Response<VpnListResponse> response) {
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    servers = response.body().getData();
                }
            }

            // A failed call leaves servers unchanged and gives the user no message.
            @Override
            public void onFailure(Call<VpnListResponse> call, Throwable t) {

            }
        });
    }

    private void bindViews() {
        backButton = findViewById(R.id.iv_back);
        noDataText = findViewById(R.id.tv_nodata);
        countryList = findViewById(R.id.rv_countrylist);
        adsContainer = findViewById(R.id.ll_ads_container);

        adLayout = findViewById(R.id.lladView);
        adLoadingText = findViewById(R.id.txt_ads_load);
        infoLayout = findViewById(R.id.ll_info);


    }

    private void setupListeners() {
        // VIP users get no banner; everyone else gets an AdMob native banner in adLayout, with
        // adLoadingText shown while it loads.
        if (AppPrefs.getVip()) {
            adsContainer.setVisibility(View.GONE);
        } else {
            adsContainer.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeBanner(this, adLayout, adLoadingText, 0);
        }
        countryList.setLayoutManager(new LinearLayoutManager(this));
        backButton.setOnClickListener(v -> onBackPressed());
        // The regions load only after connectivity is confirmed; with no connection,
        // finishAffinity closes this activity and those below it in the task.
        AppUtils.checkConnectivity(this, new AppUtils.ConnectionListener() {
            @Override
            public void onConnectionChecked(boolean connected) {
                if (connected) {
                    loadCountries();
                } else {
                    finishAffinity();
                }
            }
        });

        // The info layout selects "us" directly, storing the display name from Locale("", "us")
        // and the short code "us".
        infoLayout.setOnClickListener(v -> {

            // Every bannerCounter+1-th tap shows an ad first; if getAdsClick() is 2, the first two
            // taps only increment the counter (0→1→2), and the third resets it to 0 and shows the
            // ad, which finishes the screen when done.
            if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                AdManager.bannerCounter = 0;
                AdManager.showAds(this, new AdManager.AdCallback() {
                    @Override
                    public void onAdFinished(boolean completed) {
                        AppUtils.connectionChecked = true;
                        AppPrefs.setServerName(new Locale("", "us").getDisplayCountry());
                        AppPrefs.setServerShort("us");
                        finish();
                    }
                });
            } else {
                AdManager.bannerCounter++;

                AppUtils.connectionChecked = true;
                AppPrefs.setServerName(new Locale("", "us").getDisplayCountry());
                AppPrefs.setServerShort("us");
                finish();

            }
        });
    }

    /**
     * Saves one random server as JSON under KEY_SELECTED_SERVER and closes; an empty list starts a
     * new fetch instead.
     */
    private void pickRandomServer() {
        if (servers != null) {
            if (servers.size() > 0) {
                Log.d("pinglist", "api call 2");
                ResponseModel data = randomServer(servers);
                AppUtils.connectionChecked = true;
                AppUtils.timerDone = false;
                AppUtils.retrying = false;
                SessionManager.saveString(this, AppConstants.KEY_SELECTED_SERVER, "");
                SessionManager.saveString(this, AppConstants.KEY_SELECTED_SERVER, new Gson().toJson(data));
                finish();
            } else {
                fetchServers();
                Toast.makeText(this, "No one server find.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "No one server find.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks uniformly; the list must be non-empty, because Random.nextInt(0) throws
     * IllegalArgumentException.
     */
    public static ResponseModel randomServer(ArrayList<ResponseModel> servers) {
        return servers.get(new Random().nextInt(servers.size()));
    }

    private void loadCountries() {
        // The dialog opened here is dismissed in both callbacks, a and b.
        AdManager.showProgressDialog(this);
        y7.g().c().i(new c.a.p.p.b_2<c.a.h.d.i.a_2>() {
            @Override
            public void a(@NonNull c.a.p.s.r e) {
                AdManager.dismissProgressDialog();
                noDataText.setVisibility(View.VISIBLE);
            }

            @Override
            public void b(@NonNull c.a.h.d.i.a_2 serverList1) {
                AdManager.dismissProgressDialog();
                serverList = serverList1.a();
                if (serverList != null) {
                    Log.d("CountryListActivity12", "list size = " + serverList.size());
                    if (serverList.size() > 0) {
                        // The shared ad view lists are cleared before the new rows are built.
                        if (AdManager.adMobNativeViews != null) {
                            AdManager.adMobNativeViews.clear();
                        }
                        if (AdManager.fbNativeAds != null) {
                            AdManager.fbNativeAds.clear();
                        }
                        // A null goes in before every fourth entry, once adCounter reaches 3.
                        // Starting from 0, eight entries give e0 e1 e2 null e3 e4 e5 e6 null e7,
                        // ten rows in all.
                        for (int i = 0; i < serverList.size(); i++) {
                            // a null entry marks an ad slot in the list
                            if (adCounter == 3) {
                                adCounter = 0;
                                regionList.add(null);
                            } else {
                                adCounter++;
                            }
                            // Entries whose a() equals "us" go to index 0, so they shift the
                            // earlier rows and any null slots down by one, and the last such entry
                            // ends up first.
                            if (serverList.get(i).a().equals("us"))
                                regionList.add(0, serverList.get(i));
                            else
                                regionList.add(serverList.get(i));
                        }

                        Log.d("CountryListActivity12", "regions_ads  size = " + regionList.size());
                        Log.d("serverlist_", "onResponse: " + new Gson().toJson(regionList));
                        // The adapter gets the activity itself as its context.
                        CountryServerAdapter adapter = new CountryServerAdapter(Pro_CountryListActivity.this, regionList);
                        countryList.setAdapter(adapter);
                        countryList.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                    } else {
                        countryList.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                    }
                } else {
                    countryList.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onSingleItem(c.a.h.d.f.e_2 server) {
        // Same ad gating as the info layout; server.a() is stored as the short name and used as
        // the Locale region to get the stored display name.
        if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
            AdManager.bannerCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished(boolean completed) {
                    AppUtils.connectionChecked = true;
                    AppPrefs.setServerName(new Locale("", server.a()).getDisplayCountry());
                    AppPrefs.setServerShort(server.a());
                    finish();
                }
            });
        } else {
            AdManager.bannerCounter++;
            AppUtils.connectionChecked = true;
            AppPrefs.setServerName(new Locale("", server.a()).getDisplayCountry());
            AppPrefs.setServerShort(server.a());
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Back follows the same pattern with nativeCounter and getBackClick(): it increments until
        // the counter equals the limit, then resets and shows an ad before finishing.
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
        setContentView(R.layout.activity_country_list);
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

        // This activity is its own SingleCallback, so selections come back to onSingleItem.
        this.selectListener = this;
        bindViews();
        setupListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs just after onCreate, so the screen stays open only while
        // connectionChecked is false; the selection handlers set it to true.
        if (AppUtils.connectionChecked)
            finish();
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Regaining focus reapplies the same 5894 flags, so the sticky mode survives dialogs and
        // ads.
        if (this.sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

}
