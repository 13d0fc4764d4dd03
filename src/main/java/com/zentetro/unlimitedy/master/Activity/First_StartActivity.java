/*
 * Start screen that keeps the window in a fixed system UI mode, shows two native ad slots unless
 * AppPrefs reports VIP, and sends the start button through a connectivity check. When the device
 * is connected and no user state is stored yet, it looks up the region from an IP service and
 * saves it before moving on, unless a tunnel-like network interface is up. Every route to
 * StartActivity in this class goes through navigateToStart. navigateToStart shares the static
 * AdManager.bannerCounter with other screens to decide whether AdManager.showAds runs first. A
 * back press either opens an exit dialog carrying a native ad or must be repeated to close the
 * task.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.AdManager;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.model.IpInfo;

import androidx.appcompat.app.AppCompatActivity;

import com.zentetro.unlimitedy.master.R;

import retrofit2.converter.gson.GsonConverterFactory;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

import app.ads.ApiService;

/**
 * Start screen.
 * Handles IP lookup of the user's region, ad display, and navigation to the next screen.
 */
public class First_StartActivity extends AppCompatActivity {

    public LinearLayout adsLayout;
    public ImageView startButton;
    public GifImageView qurekaGifOne;
    public GifImageView qurekaGifTwo;
    public LinearLayout nativeAdFullView;
    public LinearLayout shareAppLayout;
    public LinearLayout rateAppLayout;

    /**
     * Captured once in onCreate so that onWindowFocusChanged can repeat the same API-level check
     * without reading Build again.
     */
    private int sdkVersion;
    /**
     * Static, so one reference is shared by all instances; each showExitDialog call replaces it
     * with a newly built Dialog.
     */
    public static Dialog exitDialog;
    /**
     * Set by the first back press when no exit ad is cached, so the next press closes the task; it
     * is cleared whenever the exit dialog is shown instead.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firststart);

        sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            // Applies the fixed visibility value. The listener then reapplies it whenever the
            // system reports that the fullscreen flag was cleared, so the bars hide again after
            // the user reveals them.
            getWindow().getDecorView().setSystemUiVisibility(5894);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                    decorView.setSystemUiVisibility(5894);
                }
            });
        }

        adsLayout = findViewById(R.id.lnr_ads);
        nativeAdFullView = findViewById(R.id.ll_nativeadfullview);

        // A VIP user gets no ads: the container is hidden and no ad load is started. Otherwise
        // AdManager fills nativeAdFullView inside adsLayout.
        if (AppPrefs.getVip()) {
            adsLayout.setVisibility(View.GONE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this, nativeAdFullView, adsLayout, false, false, false);
        }

        LinearLayout bannerContainer = findViewById(R.id.ll_ads_container);
        LinearLayout bannerNativeAdLayout = findViewById(R.id.lladView);
        TextView bannerAdLoadingText = findViewById(R.id.txt_ads_load);

        // The banner slot follows the same VIP rule, checked again with a separate AppPrefs call.
        if (AppPrefs.getVip()) {
            bannerContainer.setVisibility(View.GONE);
        } else {
            bannerContainer.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeBanner(this, bannerNativeAdLayout, bannerAdLoadingText, 0);
        }

        qurekaGifOne = findViewById(R.id.gif_qureka_one);
        qurekaGifTwo = findViewById(R.id.gif_qureka_two);
        shareAppLayout = findViewById(R.id.lnr_share_app);
        rateAppLayout = findViewById(R.id.lnr_rate_app);
        startButton = findViewById(R.id.iv_start);

        // One preference controls both GIF views, so they are always shown or hidden together.
        if (AppPrefs.getQurekaShow()) {
            qurekaGifOne.setVisibility(View.VISIBLE);
            qurekaGifTwo.setVisibility(View.VISIBLE);
        } else {
            qurekaGifOne.setVisibility(View.GONE);
            qurekaGifTwo.setVisibility(View.GONE);
        }

        // The region lookup runs only when AppPrefs holds an empty user state and hasVpnInterface
        // finds no tunnel; every other connected case goes straight to navigateToStart. With no
        // connection, finishAffinity closes this activity and any below it in the task.
        startButton.setOnClickListener(v -> AppUtils.checkConnectivity(First_StartActivity.this, new AppUtils.ConnectionListener() {
            @Override
            public void onConnectionChecked(boolean isConnected) {
                if (isConnected) {
                    if (AppPrefs.getUserState().isEmpty()) {
                        if (!hasVpnInterface()) {
                            fetchPublicIp();
                        } else {
                            navigateToStart();
                        }
                    } else {
                        navigateToStart();
                    }
                } else {
                    finishAffinity();
                }
            }
        }));

        qurekaGifOne.setOnClickListener(v -> {
            try {
                // Builds a Custom Tabs style VIEW intent by hand: the session extra with a null
                // binder, a toolbar colour taken from colorPrimary and the instant-apps flag. It
                // is pinned to one browser package. If that package cannot handle it,
                // startActivity throws and the exception is only logged, so the tap does nothing.
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                IBinder iBinder = null;
                extras.putBinder("android.support.customtabs.extra.SESSION", iBinder);
                customTabsIntent.putExtras(extras);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                customTabsIntent.setPackage("com.android.chrome");
                customTabsIntent.setData(Uri.parse(AppPrefs.getQurekaLink()));
                startActivity(customTabsIntent, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        // Same handler as the first GIF, opening the same AppPrefs.getQurekaLink() URL.
        qurekaGifTwo.setOnClickListener(v -> {
            try {
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                IBinder iBinder = null;
                extras.putBinder("android.support.customtabs.extra.SESSION", iBinder);
                customTabsIntent.putExtras(extras);
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", getResources().getColor(R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                customTabsIntent.setPackage("com.android.chrome");
                customTabsIntent.setData(Uri.parse(AppPrefs.getQurekaLink()));
                startActivity(customTabsIntent, null);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });

        rateAppLayout.setOnClickListener(v -> {
            // Tries the store app first through setPackage. If that throws, the catch sends an
            // unpinned VIEW intent for the same web URL, so any app that handles https can open
            // it.
            try {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.zentetro.unlimitedy.master");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                goToMarket.setPackage("com.android.vending");
                startActivity(goToMarket);
            } catch (Exception e) {
                Intent intentRate = new Intent(Intent.ACTION_VIEW);
                intentRate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zentetro.unlimitedy.master"));
                startActivity(intentRate);
            }
        });

        shareAppLayout.setOnClickListener(v -> {
            // Shares the app name as the subject and the share message plus the store URL as the
            // text, through a chooser. Any exception here is swallowed without a log.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                sendIntent.putExtra(Intent.EXTRA_TEXT, this.getString(R.string.share_app_message) + "\n" + "https://play.google.com/store/apps/details?id=com.zentetro.unlimitedy.master");
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch (Exception ex) {

            }
        });
    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the same visibility value each time the window regains focus, for example
        // after the exit dialog closes.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    @Override
    public void onBackPressed() {
        // If AdManager has an exit ad cached, every press opens the dialog. Otherwise the first
        // press sets backPressedOnce and shows a toast, and the second closes the task. Example
        // with no ad: press 1 shows the toast, press 2 calls finishAffinity.
        if (AdManager.adMobNativeExitAd != null) {
            backPressedOnce = false;
            showExitDialog();
        } else {
            if (backPressedOnce) {
                finishAffinity();
                return;
            }
            backPressedOnce = true;
            Toast.makeText(this, "Please tap again!", Toast.LENGTH_SHORT).show();
        }
    }

    private void showExitDialog() {
        // Builds a full-width dialog anchored to the bottom with a transparent window background,
        // so only the inflated layout draws. It can be dismissed with back or an outside tap.
        exitDialog = new Dialog(this);
        exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View layout = exitDialog.getLayoutInflater().inflate(R.layout.custom_exit_dialog, null);
        exitDialog.setContentView(layout);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.ExitDialogAnimation;
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        TextView yesVal = (TextView) exitDialog.findViewById(R.id.txt_done);
        LinearLayout exitLayout = (LinearLayout) exitDialog.findViewById(R.id.llline);
        LinearLayout adMobNativeLayout = (LinearLayout) exitDialog.findViewById(R.id.llnative);
        TextView adMobNativeCallToActionButton = exitDialog.findViewById(R.id.ad_call_to_action);
        // The lookups above depend on the ids in custom_exit_dialog; AdManager fills the native
        // slot and its call-to-action view. Tapping txt_done closes the whole task.
        AdManager.showAdMobNativeExit(First_StartActivity.this, adMobNativeLayout, exitLayout, adMobNativeCallToActionButton);
        yesVal.setOnClickListener(v -> finishAffinity());
        exitDialog.show();
    }

    /**
     * Static wrappers that forward to the private methods of the given instance.
     */
    public static void lookupIp(First_StartActivity activity) {
        activity.fetchPublicIp();
    }

    public static void openStart(First_StartActivity activity) {
        activity.navigateToStart();
    }

    /**
     * Checks the network interfaces for a tunnel (tun/ppp/pptp), i.e. an active VPN.
     */
    public boolean hasVpnInterface() {
        try {
            String ifaceName = "";
            // Interface names are matched by substring, so names such as tun0 or ppp0 count as a
            // tunnel. ifaceName changes only for interfaces that are up. A SocketException is
            // logged and the method reports no tunnel.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (networkInterface.isUp())
                    ifaceName = networkInterface.getName();
                Log.d("DEBUG", "IFACE NAME: " + ifaceName);
                if (ifaceName.contains("tun") || ifaceName.contains("ppp") || ifaceName.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e1) {
            e1.printStackTrace();
        }
        return false;
    }

    private void fetchPublicIp() {
        // Shows a progress dialog and builds a new Retrofit client with a Gson converter on each
        // call. The request is enqueued asynchronously, and on Android Retrofit runs the callbacks
        // on the main thread, so the UI calls inside them are allowed.
        AdManager.showProgressDialog(First_StartActivity.this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ip-api.com/json/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<IpInfo> call = apiService.getAppFields();
        call.enqueue(new Callback<IpInfo>() {
            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                AdManager.dismissProgressDialog();

                // Only a successful HTTP response stores the region name as the user state, which
                // makes later start taps skip the lookup. A success, an HTTP error and a network
                // failure all dismiss the dialog and continue to navigateToStart.
                if (response.isSuccessful()) {
                    Log.d("publicip", "onResponse: " + response.body().getRegionName());
                    AppPrefs.setUserState(response.body().getRegionName());
                    Log.d("publicip", "getUser_state: " + AppPrefs.getUserState());
                } else {
                    Log.d("publicip", "onResponse: " + "failed");
                }
                navigateToStart();
            }

            @Override
            public void onFailure(Call<IpInfo> call, Throwable t) {
                AdManager.dismissProgressDialog();
                Log.d("publicip", "onfailure: " + "failed");
                navigateToStart();
            }
        });
    }

    private void navigateToStart() {
        // bannerCounter counts navigations since the last ad shown through this gate. Example with
        // getAdsClick() returning 2: at counts 0 and 1 it increments and starts StartActivity at
        // once; at 2 it resets to 0 and starts StartActivity only in onAdFinished, whatever
        // isCompleted is. This activity is never finished here, so back from StartActivity returns
        // to it.
        if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
            AdManager.bannerCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {

                @Override
                public void onAdFinished(boolean isCompleted) {
                    Intent i = new Intent(First_StartActivity.this, StartActivity.class);
                    startActivity(i);
                }
            });
        } else {
            AdManager.bannerCounter++;
            Intent i = new Intent(First_StartActivity.this, StartActivity.class);
            startActivity(i);
        }
    }
}
