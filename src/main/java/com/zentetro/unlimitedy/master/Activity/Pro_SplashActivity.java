/*
 * Runs the launch screen: it keeps the window fullscreen, starts the push and ad SDKs, checks the
 * network and then requests remote settings keyed by the device's Android ID, copying them into
 * AppPrefs. Meanwhile a background Jsoup task reads the published version from the store listing
 * into latestVersionName. The settings response leads to a maintenance dialog, an update dialog,
 * or, after three seconds, an app-open ad that VIP users skip. The paths that get past these steps
 * reach continueAfterAds, which on a new server date first deletes and then re-adds the user's
 * traffic limit before startNextScreen. The fields isSameDay, firstMessage and latestVersionName
 * carry state between these asynchronous callbacks.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.model2.UrlResponse;
import app.model.AppConfig;
import app.model.SettingResponse;
import app.ads.AdManager;
import app.ads.ApiClient;
import app.ads.ApiService;
import app.ads.AppConstants;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.SessionManager;

import com.zentetro.unlimitedy.master.Extra.Appcontroller;
import com.zentetro.unlimitedy.master.Projector.Pro_Guide_activity;
import com.zentetro.unlimitedy.master.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;
import com.unity3d.services.UnityServices;
import com.unity3d.services.monetization.IUnityMonetizationListener;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Splash activity that decides, from the remote settings, which screen follows and whether ads and
 * the daily traffic reset run first; startNextScreen finishes it.
 */
public class Pro_SplashActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private int sdkVersion;
    public ApiService apiService;
    public Dialog dialog;
    public Button okButton, cancelButton;
    public TextView mMsgtext;
    /**
     * Holds "0" until LatestVersionTask delivers its result, or for good if the page read fails,
     * so versionOf reads it as 0.0.
     */
    public String latestVersionName = "0";
    /**
     * Starts true, so continueAfterAds skips the traffic reset unless fetchAdsData sees a server
     * date that differs from the stored one.
     */
    public boolean isSameDay = true;
    /**
     * Set in fetchAdsData to true only when no server code was stored before this launch.
     */
    public boolean defaultServerSet = false;
    /**
     * Number of megabytes as text, taken from the settings response; deductTraffic parses it, so
     * the default "0" yields a reset to zero bytes.
     */
    public String firstMessage = "0";
    public String adUnitId = "";
    //    unity
    public static IUnityMonetizationListener unityListener = new UnityListener();
    public AppOpenAd.AppOpenAdLoadCallback appOpenCallback;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        sdkVersion = Build.VERSION.SDK_INT;
        // The visibility flags below hide both the status and navigation bars and let the layout
        // draw behind them.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | 0x00001000);
            final View decorView = getWindow().getDecorView();
            // The system clears the fullscreen flag when the user reveals the bars, so this
            // listener puts the same flags back whenever FULLSCREEN is missing from the new
            // visibility.
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | 0x00001000);
                    }
                }
            });
        }
        // Marked true here, and loadAppOpenAd later sets it false once the app-open ad is
        // dismissed, fails to load or fails to show.
        Appcontroller.canShowAd = true;
        //Unity init
        UnityMonetization.initialize(Pro_SplashActivity.this, AppPrefs.getUnitId(), unityListener, false);
        // Started before the settings request so the scraped version has a chance to arrive before
        // fetchAdsData compares it; the two run independently.
        LatestVersionTask task = new LatestVersionTask();
        task.execute();

        // Without a connection nothing is fetched and the user only gets the blocking no-internet
        // dialog.
        if (Pro_MainActivity.isNetworkConnected(this)) {
            OneSignal.startInit(this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
            try {
                // The completion listener is empty, so a failed topic subscription is ignored; the
                // try only catches exceptions thrown while starting the call.
                FirebaseMessaging.getInstance().subscribeToTopic("acme_ZenteTroMaster")
                        .addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(@NonNull Task<Void> task) {
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }

            fetchAdsData();
        } else {
            buildNoInternetDialog();
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the fullscreen flags each time the window regains focus, since dialogs or
        // other windows can leave the bars visible.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | 0x00001000);
        }
    }

    /**
     * Scrapes the app's public store page off the main thread and hands the text of one page
     * element to onPostExecute.
     */
    public class LatestVersionTask extends AsyncTask<String, String, String> {
        @Override
        public String doInBackground(String... params) {
            try {
                Document doc = Jsoup.connect("https://play.google.com/store/apps/details?id=com.zentetro.unlimitedy.master&hl=en")
                        .timeout(30000)
                        .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                        .referrer("http://www.google.com")
                        .get();
                // Takes the eighth element (index 7) matching these CSS classes; if the page has
                // fewer matches, get throws and the catch returns "0".
                Element mElement = doc.select(".hAyfc .htlgb").get(7);
                return mElement.ownText();
            } catch (Exception e) {
                // Any network, parse or index failure gives "0", which versionOf turns into 0.0.
                return "0";
            }
        }

        @Override
        public void onPostExecute(String versionName) {
            // Runs on the main thread, so the field is written there while fetchAdsData's callback
            // reads it.
            latestVersionName = versionName;
            Log.d("mLatestVersionName", "mLatestVersionName = " + latestVersionName);
        }
    }

    /**
     * Shows a non-cancelable dialog where "ok" closes the app and "Retry" checks the network
     * again; the returned builder is not needed to show it.
     */
    private AlertDialog.Builder buildNoInternetDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Internet is required to use this app");
        adb.setPositiveButton("ok", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                onNoInternetOk(dialog, which);
            }

        });
        adb.setNegativeButton("Retry", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On retry with a connection, it repeats the same SDK setup as onCreate and
                // continues with fetchAdsData; otherwise it closes this dialog and shows a fresh
                // one.
                if (Pro_MainActivity.isNetworkConnected(Pro_SplashActivity.this)) {
                    OneSignal.startInit(Pro_SplashActivity.this).inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification).unsubscribeWhenNotificationsAreDisabled(true).init();
                    try {
                        FirebaseMessaging.getInstance().subscribeToTopic("acme_ZenteTroMaster")
                                .addOnCompleteListener(new OnCompleteListener<Void>() {
                                    @Override
                                    public void onComplete(@NonNull Task<Void> task) {
                                    }
                                });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    fetchAdsData();
                    dialog.cancel();
                } else {
                    dialog.cancel();
                    buildNoInternetDialog();
                }
            }

        });
        // Back and outside taps are ignored, so only the two buttons can close it.
        adb.setCancelable(false);
        // show can throw if the activity is already finishing, so the failure is only logged.
        try {
            adb.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return adb;
    }

    private void onNoInternetOk(DialogInterface dialog, int which) {
        finish();
    }

    /**
     * Sets the subscriber's traffic limit to the given number of bytes through the partner API;
     * every outcome, success, error response or failure, moves on to startNextScreen.
     */
    private void addTraffic(long bytes) {
        AdManager.showProgressDialog(Pro_SplashActivity.this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/").addConverterFactory(GsonConverterFactory.create()).build();
        apiService = retrofit.create(ApiService.class);
        // The path is built as user id + "/traffic" with the access token and the byte limit as
        // query values, e.g. a limit of 5 MB sends traffic_limit=5242880.
        Call<UrlResponse> call = apiService.fetchUrl(AppPrefs.getAuraUserId() + "/traffic?access_token=" + AppPrefs.getAccessToken() + "&traffic_limit=" + String.valueOf(bytes));
        call.enqueue(new Callback<UrlResponse>() {
            @Override
            public void onFailure(Call<UrlResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                startNextScreen();
            }

            @Override
            public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
                // The progress dialog from the start of this method is closed before any outcome
                // is handled.
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1", "Delete_ApiCall  =  OK");
                    startNextScreen();
                } else {
                    Log.d("ScratchActivity1", "Add_Trafic_size = " + response.message());
                    startNextScreen();
                }
            }
        });
    }

    /**
     * Loads an interstitial with the unit id from AppPrefs and shows it as soon as it loads; a
     * load failure or a dismissal both continue with continueAfterAds.
     */
    private void loadAdmobFullAd(Activity activity_temp) {
        Log.d("Admob_full", "AdmobFullAds");
        adUnitId = AppPrefs.getAdmobInterstitialId();
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity_temp, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.d("Admob_full", loadAdError.getMessage());
                interstitialAd = null;
                Log.d("Admob_full", "onAdFailedToLoad = " + loadAdError.getCode());
                continueAfterAds();
            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                Pro_SplashActivity.this.interstitialAd = interstitialAd;
                Log.d("Admob_full", "onAdLoaded splas");
                // The ad is shown before its full-screen callback is attached on the next line, so
                // the dismissal handler depends on that attachment being in place before the user
                // closes the ad.
                interstitialAd.show(activity_temp);
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        Log.d("Admob_full", "The ad was dismissed.");
                        Log.d("Admob_full", "onAdDismissedFullScreenContent splas");
                        continueAfterAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("Admob_full", "The ad failed to show.");
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // The field is cleared once the ad has been shown, so the same loaded ad
                        // is not kept for reuse.
                        Pro_SplashActivity.this.interstitialAd = null;
                        Log.d("Admob_full", "The ad was shown.");
                    }
                });
            }
        });
    }

    /**
     * Requests the remote settings for this device, stores them in AppPrefs and chooses the next
     * step: maintenance dialog, update dialog, or a delayed app-open ad or continuation.
     */
    private void fetchAdsData() {
        ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);
        Call<SettingResponse> call = apiService.getSetting(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        call.enqueue(new Callback<SettingResponse>() {
            @Override
            public void onFailure(Call<SettingResponse> call, Throwable t) {
                // On a network failure the stored preferences from earlier runs stay as they are
                // and the app goes straight to the next screen.
                Log.d("adsdata", "onFailure: " + t.toString());
                Toast.makeText(Pro_SplashActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                Log.d("ads_responce", AppPrefs.getPrivacyPolicy());
                startNextScreen();
            }

            @Override
            public void onResponse(Call<SettingResponse> call, Response<SettingResponse> response) {
                AppConfig appsdata;
                if (response.isSuccessful()) {
                    appsdata = response.body().getData();
                    // A server code is stored only when none exists yet, so a server chosen
                    // earlier is not overwritten by the remote default.
                    if (AppPrefs.getServerShort().isEmpty()) {
                        defaultServerSet = true;
                        try {
                            AppPrefs.setServerShort(appsdata.getServerShort().toLowerCase());
                            // Builds a Locale with no language and the stored code as country; for
                            // example "us" gives "United States" in an English default locale.
                            AppPrefs.setServerName(new Locale("", AppPrefs.getServerShort()).getDisplayCountry());
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        defaultServerSet = false;
                    }
                    String date = appsdata.getCurrentDate();
                    Log.d("Splash_app_open", "formattedDate = " + date);
                    Log.d("Splash_app_open", "pre Date = " + AppPrefs.getVpnTimeDate());
                    // A changed date, e.g. stored "2" vs. received "3", marks a new day and stores
                    // the new date, so only the first launch on each server date runs the traffic
                    // reset.
                    if (!AppPrefs.getVpnTimeDate().equals(date)) {
                        Log.d("Splash_app_open", "Not Match");
                        isSameDay = false;
                        AppPrefs.setVpnTimeDate(date);
                    } else {
                        isSameDay = true;
                        Log.d("Splash_app_open", " Match");
                    }
                    AppPrefs.setFacebookNativeBannerId(appsdata.getFacebookNativeBannerId());
                    AppPrefs.setFacebookNative(appsdata.getFacebookNative());
                    AppPrefs.setAdmobInterstitialId(appsdata.getAdmobInterstitialId());
                    AppPrefs.setAdmobRewardId(appsdata.getAdmobRewardId());
                    AppPrefs.setAdmobBannerId(appsdata.getAdmobBannerId());
                    AppPrefs.setAdmobNativeId(appsdata.getAdmobNativeId());
                    AppPrefs.setAdmobNativeBannerId(appsdata.getAdmobNativeBannerId());
                    AppPrefs.setVersionCode(appsdata.getVersionCode());
                    AppPrefs.setVersionName(appsdata.getVersionName());
                    AppPrefs.setAdsClick(appsdata.getAdsClick());
                    AppPrefs.setMaintenance(appsdata.getMaintenance());
                    AppPrefs.setAppMsg(appsdata.getAppMsg());
                    AppPrefs.setUpdateUrl(appsdata.getUpdateUrl());
                    AppPrefs.setBackClick(appsdata.getBackClick());
                    AppPrefs.setAdsType(appsdata.getAdsType());
                    // The splash ad type is stored from the same server field as the general ad
                    // type.
                    AppPrefs.setSplashAdsType(appsdata.getAdsType());
                    AppPrefs.setLink(appsdata.getLink());
                    AppPrefs.setPrivacyPolicy(appsdata.getPrivacyPolicy());
                    AppPrefs.setDmcaPolicy(appsdata.getDmcaPolicy());
                    AppPrefs.setTermsOfUse(appsdata.getTermsOfUse());
                    AppPrefs.setIsVideoShow(appsdata.getIsVideoShow());
                    AppPrefs.setAppOpenId(appsdata.getAppOpenId());
                    AppPrefs.setAdsOpenTime(appsdata.getAdsOpenTime());
                    AppPrefs.setVip(appsdata.getVip());
                    AppPrefs.setProjectorApp(appsdata.getProjectorApp());
                    String live_version = appsdata.getLiveVersion();
                    AppPrefs.setAccessToken(appsdata.getAccessToken());
                    AppPrefs.setRewardAfterInterstitial(appsdata.getRewardAfterInterstitial());
                    AppPrefs.setUnitId(appsdata.getUnitId());
                    AppPrefs.setQurekaLink(appsdata.getQurekaLink());
                    AppPrefs.setQurekaShow(appsdata.getQurekaShow());
                    firstMessage = appsdata.getFirstMg();
                    Log.d("SplashActivity12", "first_mg   = " + firstMessage);
                    Log.d("SplashActivity12", "getToday_current_time 1  = " + AppPrefs.getTodayCurrentTime());
                    Log.d("live_version12", "live_version = " + live_version);
                    // Non-VIP users have both native ads requested and an interstitial shown
                    // through AdManager before the dialogs or delay below.
                    if (!AppPrefs.getVip()) {
                        AdManager.loadAdMobNative(Pro_SplashActivity.this);
                        AdManager.loadAdMobNativeBackup(Pro_SplashActivity.this);
                        AdManager.showAdMobInterstitial(Pro_SplashActivity.this);
                    }
                    float startApp_version = versionOf(AppPrefs.getVersionName());
                    float project_code = versionOf(live_version);
                    // Fixed 1.0 baseline for the comparisons below.
                    float start_pro_code = Float.parseFloat("1.0");
                    float latest_version = versionOf(latestVersionName);

                    // The projector screen is turned off when the server's live version is above
                    // 1.0 or the scraped store version equals 1.0; e.g. live "1.1" gives 1.1 >
                    // 1.0. If the scraping task has not finished yet, latest_version is 0.0 and
                    // only the first test applies.
                    if (project_code > start_pro_code || latest_version == start_pro_code) {
                        AppPrefs.setProjectorApp(false);
                    }
                    // Maintenance wins over an update: mode 1 shows the server message with an OK
                    // button that closes the app.
                    if (AppPrefs.getMaintenance()) {
                        showUpdateDialog(1);
                    } else {
                        // A server version name above 1.0, e.g. "1.5" read as 1.5, shows the
                        // update dialog instead of continuing.
                        if (startApp_version > start_pro_code) {
                            //Show Dialog
                            showUpdateDialog(2);
                        } else {
                            // Waits 3000 ms before the app-open ad, or before continueAfterAds for
                            // VIP users; the Handler posts to the thread that created it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (AppPrefs.getVip()) {
                                        continueAfterAds();
                                    } else {
                                        loadAppOpenAd();
                                    }
                                }
                            }, 3000);
                        }
                    }

                } else {
                    Toast.makeText(Pro_SplashActivity.this, "something went wrong", Toast.LENGTH_SHORT).show();
                    startNextScreen();
                }
            }
        });

    }

    // Reads a version name such as "1.2.3" by its first two parts, as 1.2.
    private static float versionOf(String versionName) {
        // The dot is escaped because split takes a regex; a name without dots such as "2" is
        // parsed whole, and a non-numeric part throws NumberFormatException.
        String[] parts = versionName.split("\\.");
        return Float.parseFloat(parts.length > 1 ? parts[0] + "." + parts[1] : parts[0]);
    }

    /**
     * First step of the daily reset: deletes the subscriber's current traffic, and only after a
     * successful delete sets the new limit through addTraffic.
     */
    private void deleteTraffic(final long addBytes) {
        AdManager.showProgressDialog(Pro_SplashActivity.this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/").addConverterFactory(GsonConverterFactory.create()).build();
        apiService = retrofit.create(ApiService.class);
        Call<UrlResponse> call = apiService.deleteUrl(AppPrefs.getAuraUserId() + "/traffic?access_token=" + AppPrefs.getAccessToken());
        call.enqueue(new Callback<UrlResponse>() {
            @Override
            public void onFailure(Call<UrlResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                startNextScreen();
            }

            @Override
            public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1", "Delete_ApiCall  =  OK");
                    addTraffic(addBytes);
                } else {
                    // An error response skips addTraffic, so the old traffic is not replaced and
                    // the user goes on to the next screen.
                    startNextScreen();
                    Log.d("ScratchActivity1", "Delete_ApiCall = " + response.message());
                }
            }
        });
    }

    /**
     * Shows the shared maintenance/update dialog; value 1 is maintenance, value 2 is an update
     * prompt with "Update" and a visible cancel button, and value 3 shows the no-internet text.
     */
    private void showUpdateDialog(int value) {

        dialog = new Dialog(Pro_SplashActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_undermaintenanace);

        Window window = dialog.getWindow();
        // Stretches the dialog to the full screen width with a height that wraps its content.
        window.setLayout(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        dialog.setCancelable(false);

        // The dialog is shown before its views are looked up and configured, so the text and
        // buttons change on a dialog that is already visible.
        dialog.show();

        mMsgtext = (TextView) dialog.findViewById(R.id.tv_maintenance_msg);
        okButton = (Button) dialog.findViewById(R.id.btn_ok);
        cancelButton = (Button) dialog.findViewById(R.id.btn_cancel);

        if (value == 2) {
            okButton.setText("Update");
            cancelButton.setVisibility(View.VISIBLE);
        }
        if (value == 3) {
            mMsgtext.setText("Internet is required to use this app");
        } else {
            mMsgtext.setText(AppPrefs.getAppMsg());
        }

        okButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (value == 1) {
                    finish();
                } else if (value == 2) {
                    final String appPackageName = getPackageName();
                    try {
                        // Opens the server-supplied update URL; the catch retries the same intent,
                        // so a second ActivityNotFoundException is not caught.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppPrefs.getUpdateUrl())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppPrefs.getUpdateUrl())));
                    }
                } else if (value == 3) {
                    finish();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel continues into the app only when maintenance is off; otherwise it closes
                // the app like the OK button in mode 1.
                if (!AppPrefs.getMaintenance()) {
                    dialog.dismiss();
                    if (AppPrefs.getVip()) {
                        continueAfterAds();
                    } else {
                        loadAppOpenAd();
                    }

                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Reads the installed version name, falling back to "1.0" when the package lookup fails.
     */
    private String getAppVersionName() {
        PackageManager manager = getPackageManager();
        String version = "1.0";
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * Common end point for all ad paths: on a new day it runs the traffic reset chain, which
     * itself ends in startNextScreen, otherwise it goes to the next screen directly.
     */
    private void continueAfterAds() {
        if (!isSameDay) {
            deductTraffic();
        } else {
            startNextScreen();
        }
    }

    /**
     * Loads an app-open ad with the id from AppPrefs and shows it immediately once loaded; load
     * failure, show failure and dismissal all continue with continueAfterAds.
     */
    private void loadAppOpenAd() {
        appOpenCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("Appopenads12", "failed " + loadAdError.toString());
                Appcontroller.canShowAd = false;
                continueAfterAds();
            }

            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                Log.d("Appopenads12", "load ");
                appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Only a dismissed ad counts: the daily counter in SessionManager goes up
                        // by one, e.g. from 2 to 3.
                        int adsShownToday = SessionManager.getInt(Pro_SplashActivity.this, AppConstants.KEY_ADS_SHOWN_TODAY, 0);
                        adsShownToday++;
                        SessionManager.saveInt(Pro_SplashActivity.this, AppConstants.KEY_ADS_SHOWN_TODAY, adsShownToday);
                        Appcontroller.canShowAd = false;
                        continueAfterAds();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Appcontroller.canShowAd = false;
                        continueAfterAds();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Set true only while the ad is on screen; the dismissal and failure
                        // handlers set it back to false.
                        Appcontroller.canShowAd = true;
                    }
                });
                appOpenAd.show(Pro_SplashActivity.this);
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this, AppPrefs.getAppOpenId(),
                request, 1, appOpenCallback);
    }

    /**
     * Chooses the guide screen when the projector flag from the settings (possibly turned off in
     * fetchAdsData) is true, else the first-start screen, and finishes the splash so Back does not
     * return to it.
     */
    private void startNextScreen() {
        if (AppPrefs.getProjectorApp()) {
            startActivity(new Intent(Pro_SplashActivity.this, Pro_Guide_activity.class));
        } else {
            startActivity(new Intent(Pro_SplashActivity.this, First_StartActivity.class));
        }
        finish();
    }

    /**
     * Turns the server's megabyte count into bytes and starts the delete-then-add traffic chain
     * with it.
     */
    private void deductTraffic() {
        long limitedTrafic = AppPrefs.getLimitedTrafic();
        // megabytes to bytes
        long deductByte = Integer.parseInt(firstMessage) * 1048576L;
        deleteTraffic(deductByte);
    }

    /**
     * Static so it can be created in the static field initializer without an activity instance;
     * its callbacks only write to the log.
     */
    public static class UnityListener implements IUnityMonetizationListener {
        @Override
        public void onPlacementContentReady(String s, PlacementContent placementContent) {
            Log.d("test_check", "onPlacementContentReady = " + s);
            Log.d("sssssss", "isload");
        }

        @Override
        public void onPlacementContentStateChange(String s, PlacementContent placementContent, UnityMonetization.PlacementContentState placementContentState, UnityMonetization.PlacementContentState t1) {
        }


        @Override
        public void onUnityServicesError(UnityServices.UnityServicesError unityServicesError, String s) {
            Log.d("test_check", "error = " + unityServicesError);
            Log.d("test_check", "error message = " + s);
        }
    }
}
