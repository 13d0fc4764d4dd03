/*
 * Application object that sets the app up at process start and shows app-open ads when the app
 * comes to the foreground. onCreate stores itself as the static instance, marks the day unlimited
 * in AppPrefs, runs initSdk and registers lifecycle callbacks. initSdk creates the notification
 * channel, configures the VPN client and starts the partner login and the VPN login. The lifecycle
 * callbacks keep startedActivityCount. When an activity starts while that count is 0 and the user
 * is not VIP, requestAppOpenAd builds an AppOpenAdLoader and loads an ad, but only while the
 * static canShowAd flag is false; AppOpenAdCallback changes that flag around each shown ad.
 */
package com.zentetro.unlimitedy.master.Extra;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import app.ads.ApiService;
import app.ads.AppPrefs;

import androidx.annotation.NonNull;

import c.a.h.d.i.g_2;
import c.a.l.a8;
import c.a.l.m6;
import c.a.l.x7;
import c.a.l.y7;
import c.a.p.p.c_2;
import app.model2.UrlResponse;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import c.h.a.h_2;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.zentetro.unlimitedy.master.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;
import java.util.List;

public class Appcontroller extends Application {
    /**
     * The static initialiser fills this with an object built outside the system; onCreate replaces
     * it with the running application, so getInstance and currentInstance return that one only
     * after onCreate.
     */
    private static Appcontroller instance = new Appcontroller();
    public static boolean foreground = true;
    /**
     * Set true while an app-open ad is on screen and false again when it is dismissed.
     */
    public static boolean canShowAd = true;
    private static final String CHANNEL_ID = "VPNMaster";
    /**
     * Number of activities between onActivityStarted and onActivityStopped; 0 means no activity of
     * the app is started. Only the lifecycle callbacks change it, and the framework delivers those
     * on the main thread.
     */
    private int startedActivityCount = 0;

    public AppOpenAd.AppOpenAdLoadCallback adLoadCallback;
    public a8 vpnClient;
    public ApiService apiService;

    // Requests a partner access token and stores it in the preferences
    private void loginApi() {
        // A new Retrofit service, with Gson parsing the JSON body into UrlResponse, is built on
        // each call and kept in apiService.
        apiService = new Retrofit.Builder()
                .baseUrl("https://api-prod.northghost.com/partner/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);

        // enqueue runs the request asynchronously, so loginApi returns before any token is stored;
        // on Android, Retrofit delivers the callbacks later on the main thread by default.
        Call<UrlResponse> call = apiService.fetchUrl("login?login=YOUR_CARRIER_ID&password=YOUR_PASSWORD");
        call.enqueue(new Callback<UrlResponse>() {
            @Override
            public void onFailure(Call<UrlResponse> call, Throwable t) {
                Log.d("ScratchActivity1", "LoginAPi_Token onFailure= " + t.getMessage());
            }

            @Override
            public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1", "LoginAPi_Token  =  response succ = " + response.body().status);
                    // Only an exact status of "OK" saves the token; any other status, or an
                    // unsuccessful HTTP response, leaves the token in AppPrefs unchanged.
                    if (response.body().status.equals("OK")) {
                        Log.d("ScratchActivity1", "LoginAPi_Token  =  OK");
                        Log.d("ScratchActivity1", "LoginAPi_Token  =  access_token received");
                        AppPrefs.setAccessToken(response.body().accessToken);

                    }
                } else {
                    Log.d("ScratchActivity1", "LoginAPi_Token = " + response.message());
                }
            }
        });
    }

    /**
     * The loader is recreated on every call and bound to the activity that just started, which is
     * where the ad is later shown.
     */
    private void loadAppOpenAd(final Activity activity) {
        adLoadCallback = new AppOpenAdLoader(this, activity);
        // The load only starts while canShowAd is false. The flag starts as true,
        // AppOpenAdCallback sets it true once an ad is shown and sets it false after that ad is
        // dismissed.
        if (!canShowAd) {
            AdRequest request = new AdRequest.Builder().build();
            // The 1 fills the orientation parameter of this AppOpenAd.load overload; the ad unit
            // id comes from AppPrefs.
            AppOpenAd.load(activity, AppPrefs.getAppOpenId(), request, 1, adLoadCallback);
        }
    }
    /**
     * Does nothing below API 26. This channel id is the one given to the VPN notification config
     * in initSdk.
     */
    private void createNotificationChannel() {
        // 1. Check whether OS version is Oreo (API level 26) or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 2. Declare a string variable for the notification channel name and description
            String name = "VPNMaster";
            String description = "VPN notification";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            // 3. Create a notification channel with the data created in 2 by instantiating NotificationChannel class
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);

            // 4. Set the description that you created in step 2 to the description of the notification channel
            channel.setDescription(description);

            // 5. Get an instance of the NotificationManager service
            NotificationManager notificationManager = getSystemService(NotificationManager.class);

            // 6. Create the notification channel with the notification manager
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * Returns the static instance, building a new one only when the field is null.
     */
    public static Appcontroller getInstance() {
        if (instance == null)
            instance = new Appcontroller();
        return instance;
    }

    public static Appcontroller currentInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * Creates the notification channel before any other setup, then configures the VPN client, and
     * last starts the partner login and the VPN login.
     */
    public void initSdk() {
        createNotificationChannel();
        ClientInfo clientInfoBuilder = ClientInfo.newBuilder()
                .e("https://d2isj403unfbyl.cloudfront.net")
                .g("YOUR_CARRIER_ID")
                .f();
        // Three x7 entries, one from m6.a and two from h_2, are passed with c_2.a to y7.z before
        // y7.i creates vpnClient.
        final List<x7> capabilities = new ArrayList<>();
        capabilities.add(m6.a());
        capabilities.add(h_2.a());
        capabilities.add(h_2.b());
        y7.z(capabilities, c_2.a);


        vpnClient = y7.i(clientInfoBuilder, UnifiedSDKConfig.newBuilder()
                .b(false)
                .a());

        // The notification title is the app name resource, and the channel id is the same string
        // as CHANNEL_ID, so it refers to the channel created at the top of this method.
        y7.w(NotificationConfig.newBuilder()
                .title(getResources().getString(R.string.app_name))
                .channelId("VPNMaster")
                .build());
        y7.u(2);
        loginApi();
        loginToVpn();

    }

    public void loginToVpn() {
        Log.e("MainActivity12", "loginToVpn");
        c.a.h.d.d.a_2 request = c.a.h.d.d.a_2.a();
        // The b callback receives a g_2 result and saves result.b().i() as the aura user id in
        // AppPrefs; the a callback only logs what it gets.
        y7.g().c().j(request, new c.a.p.p.b_2<g_2>() {
            @Override
            public void a(@NonNull c.a.p.s.r e) {
                Log.e("MainActivity12", "success = " + e);
            }
            @Override
            public void b(@NonNull g_2 result) {
                AppPrefs.setAuraUserId(result.b().i());
                Log.e("MainActivity12", "success"+result);

            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Replaces the statically built instance, so from here on getInstance returns the
        // application the system created.
        instance = this;
        // Runs on every process start, so the today-unlimited flag is set to true again on each
        // launch.
        AppPrefs.setTodayUnlimited(true);
        initSdk();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("App_Controller", "onActivityCreated");
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                Log.d("App_Controller", "onActivityStarted");
                // first started activity: the app came to the foreground
                if (getStartedActivityCount(Appcontroller.this) == 0) {
                    // VIP users never get an app-open ad. For other users, an ad is requested when
                    // an activity starts while the count is 0, for example on launch or on
                    // returning after every activity was stopped.
                    if (!AppPrefs.getVip()) {
                        requestAppOpenAd(Appcontroller.this, activity);
                    }
                    Log.d("App_Controller", "foreground = " + foreground);
                }
                // The increment comes after the check. With a count of 0, the first activity
                // triggers the ad request and raises the count to 1; a second activity starting on
                // top then sees 1 and requests nothing. The returned old value is ignored.
                incrementStartedActivityCount(Appcontroller.this);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Log.d("App_Controller", "onActivityResumed");

            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.d("App_Controller", "onActivityPaused");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Log.d("App_Controller", "onActivityStopped");
                // The decrement comes before the check, so when the last started activity stops
                // the count returns to 0, and the next onActivityStarted requests an ad again.
                decrementStartedActivityCount(Appcontroller.this);
                if (getStartedActivityCount(Appcontroller.this) == 0) {
                    // background
                    Log.d("App_Controller", "background");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Log.d("App_Controller", "onActivitySaveInstanceState");

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Log.d("App_Controller", "onActivityDestroyed");

            }
        });
    }

    public static int getStartedActivityCount(Appcontroller app) {
        return app.startedActivityCount;
    }

    public static int incrementStartedActivityCount(Appcontroller app) {
        // Post-increment: returns the count from before the increase, for example 0 while the
        // field becomes 1.
        return app.startedActivityCount++;
    }

    public static int decrementStartedActivityCount(Appcontroller app) {
        // Post-decrement: returns the count from before the decrease, for example 1 while the
        // field becomes 0.
        return app.startedActivityCount--;
    }

    public static void requestAppOpenAd(final Appcontroller app, Activity activity) {
        app.loadAppOpenAd(activity);
    }

}
