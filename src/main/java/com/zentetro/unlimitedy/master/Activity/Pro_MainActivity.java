/*
 * Drives one VPN connection screen. A tap on the connect layout checks connectivity and asks for
 * the system VPN permission if needed. It may look up the user's region over HTTP, then starts a
 * session from a SessionConfig built with three transports and the server code from AppPrefs.
 * Progress is passed as short strings to updateStatus, which rewrites statusText; that text then
 * gates every other click through isServerConnecting. Static flags in AppUtils (retrying,
 * timerDone, connectionChecked) and ad counters in AdManager hold state shared with other screens.
 * While connected, refreshRunnable refetches remaining traffic every 10 seconds, and a receiver
 * active between onResume and onPause copies elapsed time from Pro_Timer_Service into timerText.
 */
package com.zentetro.unlimitedy.master.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import c.a.l.y7;
import app.transport.r2;
import c.a.p.p.b_2;
import c.a.p.p.c_2;
import c.a.p.p.h_2;
import c.a.p.p.k;
import c.a.p.s.j_2;
import c.a.p.s.u;
import c.a.p.s.v;
import c.a.p.z.l;

import app.ads.ApiService;
import app.ads.AdManager;
import app.ads.AppConstants;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import app.ads.DialogHelper;
import app.ads.SessionManager;
import app.model.IpInfo;
import app.model.ResponseModel;

import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.zentetro.unlimitedy.master.R;
import com.zentetro.unlimitedy.master.Activity.Scratch.ScratchActivity;
import com.zentetro.unlimitedy.master.services.Pro_Timer_Service;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Implements h_2 and k; their callbacks O, h1 and i1 are overridden further down and forward to
 * updateTrafficText, observeVpnState and handleVpnError.
 */
public class Pro_MainActivity extends AppCompatActivity implements h_2, k {
    private static final String NOTIFICATION_CHANNEL_ID = "VPNMaster";
    public RelativeLayout topLayout;
    public RelativeLayout bottomLayout;
    public LinearLayout headerLayout;
    public LinearLayout selectServerLayout;//select server layout
    public LinearLayout connectLayout;//connect to vpn layout
    public ImageView powerImage;//power image
    public ImageView backImage;//back image
    public ImageView refreshImage;//refresh image
    public TextView ipText;//public ip textview
    public TextView timerText;//vpn connected timer
    public TextView uploadText;//upload data text
    public TextView downloadText;//download data text
    public TextView titleText;
    public TextView countryText;//country text
    public ImageView ipImage;//ip image
    public ImageView flagImage;//flag image
    public ImageView shareImage;//share image
    public LinearLayout adsLayout;//ads layout
    public LinearLayout nativeAdLayout;//native ads layout
    public LinearLayout extraLayout;
    public TextView extraText;
    public TextView scratchText;//scratch textview
    public TextView limitText;//limit text
    public TextView statusText;//connection status text
    public TextView connectText;// connect text
    public TextView labelText;
    public LinearLayout speedTestLayout;
    public LinearLayout upDownLayout;
    public boolean isFirstRun = true;
    /**
     * Set in startVpn to the wall-clock milliseconds of the latest connect attempt, including
     * attempts that first open the permission dialog.
     */
    public long connectTime = 0;
    public long trafficTime = 0;
    /**
     * Serialized with Gson and stored under AppConstants.KEY_SELECTED_SERVER in onStop.
     */
    public ResponseModel serverConfig;
    /**
     * Cached in onCreate so onWindowFocusChanged can test the API level without reading Build
     * again.
     */
    private int sdkVersion;
    /**
     * Bound to the main looper so refreshRunnable and its traffic callbacks can touch views;
     * getHandler exposes this same instance so posts and removals always hit one queue.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Runs once and then reposts itself every 10000 ms, so the chain continues until something
     * calls removeCallbacks on it: startTimer before reposting, the IDLE state, a finished limit,
     * the reconnect in onResume, or the ad path of disconnectVpn.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshTrafficFor(Pro_MainActivity.this);
            getHandler(Pro_MainActivity.this).postDelayed(refreshRunnable, 10000); // 10 seconds
        }
    };

    /**
     * Picks the largest power of the unit not above the value and prints one decimal. For example,
     * 1536 bytes in binary mode gives exp = 1 (log 1536 / log 1024 is about 1.06), prefix "Ki" and
     * "1.5 KiB"; 1500 bytes in SI mode gives "1.5 kB". Values below the unit, such as 512, come
     * back as plain bytes ("512 B").
     */
    public static String formatBytes(long bytes, boolean useSiUnits) {
        int unit = useSiUnits ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";

        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (useSiUnits ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (useSiUnits ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }

    /**
     * statusText holds switch_on while disconnected and switch_off while connected (see
     * updateStatus). Any other text, such as "Connecting...\nPlease Wait!" or "Loading Server..",
     * counts as busy: it shows a toast and returns true, and every click handler then ignores the
     * tap.
     */
    private boolean isServerConnecting() {
        if (!statusText.getText().toString().equals(getResources().getString(R.string.switch_off)) && !statusText.getText().toString().equals(getResources().getString(R.string.switch_on))) {
            Toast.makeText(this, "Server connecting...", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * True only when an active network exists and reports itself connected; a missing active
     * network gives false rather than an exception.
     */
    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Divides by 1024 twice and prints with no decimals in the default locale. For example,
     * 5,767,168 bytes is 5.5 MB and formats as "6"; updateRemainingTraffic parses this string back
     * into an int.
     */
    public static String formatMegabytes(long sizeInB) {
        double mb = sizeInB / 1024.0 / 1024.0; // Convert bytes to MB
        return String.format(Locale.getDefault(), "%.0f", mb);
    }

    /**
     * Does nothing while AppUtils.retrying is true, which setVpnState sets once connected, so a
     * second tap cannot start a parallel session.
     */
    private void startVpn() {
        if (!AppUtils.retrying) {
            AppUtils.checkConnectivity(Pro_MainActivity.this, new AppUtils.ConnectionListener() {
                @Override
                public void onConnectionChecked(boolean connected) {
                    if (connected) {
                        // A non-null intent means the user has not yet granted VPN permission; the
                        // system dialog opens with request code 1 and onActivityResult continues
                        // the flow.
                        Intent intent = VpnService.prepare(Pro_MainActivity.this);
                        if (intent != null) {
                            startActivityForResult(intent, 1);
                        } else {
                            // With no stored region and no tunnel interface up, the region is
                            // looked up first, and fetchPublicIp connects when it returns. If a
                            // tunnel is already up or a region is known, it connects directly.
                            if (AppPrefs.getUserState().isEmpty()) {
                                if (!hasTunnelInterface()) {
                                    fetchPublicIpFor(Pro_MainActivity.this);
                                } else {
                                    connectVpnFor(Pro_MainActivity.this);
                                }
                            } else {
                                connectVpnFor(Pro_MainActivity.this);
                            }
                        }
                        // Recorded in both branches, even when only the permission dialog was
                        // opened.
                        connectTime = Calendar.getInstance().getTimeInMillis();
                    } else {
                        // Without connectivity the whole task's activities are closed instead of
                        // showing an error.
                        Pro_MainActivity.this.finishAffinity();
                    }
                }
            });
        }
    }

    /**
     * Receives Pro_Timer_Service.TIMER_ACTION broadcasts while the screen is resumed, persists the
     * "time" extra through AppPrefs.setDuration and shows it as-is.
     */
    private BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String time = intent.getStringExtra("time");
            Log.e("====", "onReceive: " + time );
            AppPrefs.setDuration(time);
            timerText.setText(time);
        }
    };

    /**
     * The order is AppUtils.startTimer, then the "connecting" status, then startVpnSession. The
     * status change makes isServerConnecting block other taps for the whole attempt.
     */
    private void connectVpn() {
        AppUtils.startTimer();
        updateStatus("connecting");
        startVpnSession();
    }

    /**
     * Real sizes are shown only after updateStatus("connected") has set AppUtils.timerDone; before
     * that, both fields stay at "0.0 Mb" whatever counts arrive.
     */
    private void updateTrafficText(long txBytes, long rxBytes) {
        String uploadText1 = formatBytes(txBytes, false);
        String downloadText1 = formatBytes(rxBytes, false);

        if (AppUtils.timerDone) {
            if (uploadText1.isEmpty()) {
                uploadText.setText("0.0 Mb");
            } else {
                // The tx value is written to the upload field and the rx value to the download
                // field.
                uploadText.setText(uploadText1);
            }

            if (downloadText1.isEmpty()) {
                downloadText.setText("0.0 Mb");
            } else {
                downloadText.setText(downloadText1);
            }
        } else {
            downloadText.setText("0.0 Mb");
            uploadText.setText("0.0 Mb");
        }
    }

    /**
     * Shows a progress dialog while a Retrofit and Gson client queries the IP lookup service.
     * Success, HTTP error and network failure all dismiss the dialog and continue to connectVpn,
     * so the lookup never prevents connecting.
     */
    private void fetchPublicIp() {
        AdManager.showProgressDialog(Pro_MainActivity.this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://ip-api.com/json/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ApiService service = retrofit.create(ApiService.class);
        service.getAppFields().enqueue(new Callback<IpInfo>() {
            @Override
            public void onFailure(Call<IpInfo> call, Throwable t) {
                AdManager.dismissProgressDialog();
                Log.d("publicip", "onfailure: failed");
                connectVpnFor(Pro_MainActivity.this);
            }

            @Override
            public void onResponse(Call<IpInfo> call, Response<IpInfo> response) {
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("publicip", "onResponse: " + response.body().getRegionName());
                    // Only a successful response stores a region. On failure it stays empty, so
                    // the next startVpn without a tunnel tries the lookup again.
                    AppPrefs.setUserState(response.body().getRegionName());
                    Log.d("publicip", "getUser_state: " + AppPrefs.getUserState());
                } else {
                    Log.d("publicip", "onResponse: failed");
                }
                connectVpnFor(Pro_MainActivity.this);
            }
        });
    }

    /**
     * limitText and labelText are bound before fetchRemainingTraffic runs, because its callback
     * writes to both.
     */
    private void bindViews() {
        scratchText = findViewById(R.id.txt_scratch);
        limitText = findViewById(R.id.txt_limit);
        statusText = findViewById(R.id.txt_status);
        connectText = findViewById(R.id.txt_connect);
        labelText = findViewById(R.id.txt_label);
        fetchRemainingTraffic();

        refreshImage = findViewById(R.id.img_refresh);
        backImage = findViewById(R.id.img_back);
        powerImage = findViewById(R.id.img_off_on);

        ipText = findViewById(R.id.tv_ip);
        timerText = findViewById(R.id.tv_timer);
        uploadText = findViewById(R.id.tv_upload);
        downloadText = findViewById(R.id.tv_download);
        shareImage = findViewById(R.id.img_share);
        ipImage = findViewById(R.id.img_ip);
        selectServerLayout = findViewById(R.id.ll_selectserver);
        countryText = findViewById(R.id.tv_country);
        flagImage = findViewById(R.id.iv_flag);
        speedTestLayout = findViewById(R.id.lnr_speed_test);
        upDownLayout = findViewById(R.id.lnr_up_down);
        connectLayout = findViewById(R.id.lnr_connecter);
        adsLayout = findViewById(R.id.lnr_ads);
        nativeAdLayout = findViewById(R.id.ll_nativeadfullview);

        // VIP users get the ads container hidden; everyone else gets a native ad list loaded into
        // nativeAdLayout inside adsLayout.
        if (AppPrefs.getVip()) {
            adsLayout.setVisibility(View.GONE);
        } else {
            adsLayout.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this, nativeAdLayout, adsLayout, false, false, false);
        }
    }

    /**
     * Most navigation taps share one ad pacing rule. AdManager.bannerCounter is compared with
     * AppPrefs.getAdsClick(). On a match it resets to 0, shows an ad and navigates in the ad
     * callback; otherwise it increments and navigates at once. Starting from 0 with adsClick = 2,
     * the first two taps navigate directly (counter 1, then 2), and the third shows an ad first.
     * The counter is static and shared by all these listeners and by the traffic-exceeded path in
     * startVpnSession.
     */
    private void setClickListeners() {
        backImage.setOnClickListener(v -> onBackPressed());

        refreshImage.setOnClickListener(v -> {
            Toast.makeText(Pro_MainActivity.this, "Refreshing..", Toast.LENGTH_SHORT).show();
            refreshTrafficFor(Pro_MainActivity.this);
        });

        shareImage.setOnClickListener(v -> {
            try {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_message) + "\nhttps://play.google.com/store/apps/details?id=com.zentetro.unlimitedy.master");
                startActivity(Intent.createChooser(intent, "choose one"));
            } catch (Exception ignored) {
            }
        });

        scratchText.setOnClickListener(v -> {
            // The stored region is set only by a successful IP lookup, so the scratch screen stays
            // closed until that has happened at least once.
            if (AppPrefs.getUserState().isEmpty()) {
                Toast.makeText(Pro_MainActivity.this, "Please first connect Vpn.", Toast.LENGTH_SHORT).show();
            } else if (!isServerConnectingFor(Pro_MainActivity.this)) {
                if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                    AdManager.bannerCounter = 0;
                    AdManager.showAds(Pro_MainActivity.this, isShow -> {
                        Intent intent = new Intent(Pro_MainActivity.this, ScratchActivity.class);
                        startActivity(intent);
                    });
                } else {
                    AdManager.bannerCounter++;
                    Intent intent = new Intent(Pro_MainActivity.this, ScratchActivity.class);
                    startActivity(intent);
                }
            }
        });


        // switch_off text means connected, so the tap asks to disconnect via enableVpn(false),
        // which ends with an ad and the detail screen. switch_on text means disconnected, so the
        // tap starts a connection.
        connectLayout.setOnClickListener(v -> {
            if (!isServerConnectingFor(Pro_MainActivity.this)) {
                if (statusText.getText().toString().equals(Pro_MainActivity.this.getResources().getString(R.string.switch_off))) {
                    enableVpn(false);
                } else if (statusText.getText().toString().equals(Pro_MainActivity.this.getResources().getString(R.string.switch_on))) {
                    startVpnFor(Pro_MainActivity.this);
                }
            }
        });

        speedTestLayout.setOnClickListener(v -> {
            if (!isServerConnectingFor(Pro_MainActivity.this)) {
                if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                    AdManager.bannerCounter = 0;
                    AdManager.showAds(Pro_MainActivity.this, isShow -> startActivity(new Intent(Pro_MainActivity.this, Pro_SpeedTestActivity.class)));
                } else {
                    AdManager.bannerCounter++;
                    startActivity(new Intent(Pro_MainActivity.this, Pro_SpeedTestActivity.class));
                }
            }
        });

        ipImage.setOnClickListener(v -> {
            if (!isServerConnectingFor(Pro_MainActivity.this)) {
                if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                    AdManager.bannerCounter = 0;
                    AdManager.showAds(Pro_MainActivity.this, isShow -> startActivity(new Intent(Pro_MainActivity.this, Pro_IPActivity.class)));
                } else {
                    AdManager.bannerCounter++;
                    startActivity(new Intent(Pro_MainActivity.this, Pro_IPActivity.class));
                }
            }
        });

        // Opens the same Pro_IPActivity as ipImage, under the same pacing rule.
        upDownLayout.setOnClickListener(v -> {
            if (!isServerConnectingFor(Pro_MainActivity.this)) {
                if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                    AdManager.bannerCounter = 0;
                    AdManager.showAds(Pro_MainActivity.this, isShow -> startActivity(new Intent(Pro_MainActivity.this, Pro_IPActivity.class)));
                } else {
                    AdManager.bannerCounter++;
                    startActivity(new Intent(Pro_MainActivity.this, Pro_IPActivity.class));
                }
            }
        });

        selectServerLayout.setOnClickListener(v -> {
            if (!isServerConnectingFor(Pro_MainActivity.this)) {
                if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                    AdManager.bannerCounter = 0;
                    AdManager.showAds(Pro_MainActivity.this, isShow -> startActivity(new Intent(Pro_MainActivity.this, Pro_CountryListActivity.class)));
                } else {
                    AdManager.bannerCounter++;
                    startActivity(new Intent(Pro_MainActivity.this, Pro_CountryListActivity.class));
                }
            }
        });

        // Installed as a static hook on AppUtils. When invoked, it disconnects with isFromStart =
        // true, which skips the ad and detail screen, and offers another server instead.
        AppUtils.timeoutListener = () -> {
            disconnectVpn(true);
            new DialogHelper(Pro_MainActivity.this).showTryOtherServerDialog();
        };
    }

    // Static callers for listeners
    public static void refreshTrafficFor(Pro_MainActivity activity) { activity.fetchRemainingTraffic(); }
    public static boolean isServerConnectingFor(Pro_MainActivity activity) { return activity.isServerConnecting(); }
    public static void startVpnFor(Pro_MainActivity activity) { activity.startVpn(); }
    public static void fetchPublicIpFor(Pro_MainActivity activity) { activity.fetchPublicIp(); }
    public static void connectVpnFor(Pro_MainActivity activity) { activity.connectVpn(); }
    /**
     * These static wrappers let anonymous callbacks and lambdas reach the private methods and
     * handler through an explicit activity reference.
     */
    public static Handler getHandler(Pro_MainActivity activity) { return activity.handler; }


    // [SERVER] Remaining traffic logic
    private void fetchRemainingTraffic() {
        // Passes a b_2 callback to y7.g().c().v. The b result goes straight to
        // updateRemainingTraffic; the a error callback is empty, so the limit text keeps its
        // previous value. It is called from bindViews, onResume, the refresh button and
        // refreshRunnable.
        y7.g().c().v(new b_2<c.a.h.d.i.e_2>() {
            @Override
            public void b(c.a.h.d.i.e_2 trafficInfo) {
                updateRemainingTraffic(trafficInfo);
            }

            @Override
            public void a(c.a.p.s.r e) {

            }
        });
    }

    /**
     * Tapping the notification relaunches the splash screen in a fresh task. It is posted only on
     * API 26 and above, always with id 0, so a repeat replaces the previous one instead of
     * stacking.
     */
    private void showDisconnectedNotification() {
        Intent intent = new Intent(this, Pro_SplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle("VPN Disconnected")
                    .setContentText("Your limit finished. click here to add free limit.")
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT);
            NotificationManagerCompat.from(this).notify(0, builder.build());
        }
    }

    // [UI Helpers]
    public void resetConnectionViews() {
        // Stopping the timer service first ends the TIMER_ACTION broadcasts, so timeReceiver
        // cannot overwrite the reset "00:00:00".
        stopService(new Intent(this, Pro_Timer_Service.class));
        downloadText.setText("0.0 Mb");
        uploadText.setText("0.0 Mb");
        timerText.setText("00:00:00");
    }

    /**
     * Reached through i1. The instanceof chain is ordered: j_2 is tested first, then subtypes of
     * c.a.p.s.r. A PartnerApiException reaches the content switch only if it is also a c.a.p.s.r,
     * and any throwable outside both families gets the generic service message.
     */
    public void handleVpnError(Throwable throwable) {
        Log.d("MainActivity12", "one = " + throwable);
        PartnerApiException exception = throwable instanceof PartnerApiException ? (PartnerApiException) throwable : null;
        if (exception != null) {
            Log.d("MainActivity12", exception.getContent());
        }
        if (throwable instanceof j_2) {
            showMessage("Check internet connection");
        } else if (throwable instanceof c.a.p.s.r) {
            if (throwable instanceof u) {
                showMessage("User revoked unlimitedy permissions");
            } else if (throwable instanceof c.a.p.s.s) {
                showMessage("User canceled to grant unlimitedy permissions");
            } else if (throwable instanceof l) {
                v bypassServerException = (l) throwable;
                // Two specific codes map to fixed messages; every other code of this type gets the
                // generic transport message.
                if (bypassServerException.getCode() == 181) {
                    showMessage("Connection with unlimitedy server was lost");
                } else if (bypassServerException.getCode() == 191) {
                    showMessage("Client traffic exceeded");
                } else {
                    showMessage("Error in VPN transport");
                }
            } else if (throwable instanceof PartnerApiException) {
                switch (exception.getContent()) {
                    case "NOT_AUTHORIZED": {
                        showMessage("User unauthorized");
                        break;
                    }
                    // This case only logs and shows a toast; the traffic-exceeded recovery to the
                    // scratch screen is handled in startVpnSession's error callback.
                    case "TRAFFIC_EXCEED": {
                        Log.d("MainActivity12", "CODE_TRAFFIC_EXCEED = ");
                        Toast.makeText(this, "hiiiii", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    default:
                        showMessage("Other error. Check PartnerApiException constants");
                }
            }
        } else {
            showMessage("Error in VPN Service");
        }
    }

    /**
     * Hands the subscriber to y7.g().c().p; startVpnSession uses it and proceeds only when the
     * subscriber receives true.
     */
    public void subscribeConnectedState(b_2<Boolean> subscriber) {
        y7.g().c().p(subscriber);
    }

    // [STATUS HELPER]
    public void setVpnState(String state) {
        if (state == null) return;
        switch (state) {
            case "DISCONNECTED":
                updateStatus("connect");
                AppUtils.retrying = false;
                break;
            case "CONNECTED":
                AppUtils.retrying = true;
                updateStatus("connected");
                break;
            case "RECONNECTING":
                updateStatus("connecting");
                break;
        }
    }

    public void showMessage(String msg) {
        Log.d("MainActivity12", "showMessage = " + msg);
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The service is what timeReceiver listens to; resetConnectionViews stops it again.
     */
    public void startTimerService() {
        Intent intent = new Intent(this, Pro_Timer_Service.class);
        startService(intent);
    }

    /**
     * Removing before posting keeps a single refresh chain even if this is called repeatedly. The
     * first refresh runs immediately and then every 10 seconds.
     */
    public void startTimer() {
        handler.removeCallbacks(refreshRunnable);
        handler.post(refreshRunnable);
    }

    /**
     * The string keys act as a small state machine. "connect" fully resets flags, timer and views
     * to the disconnected look. "connected" sets timerDone, starts the timer service, shows an ad
     * that then opens Pro_IPActivity, and switches to the disconnect look. The remaining keys only
     * change statusText, and any text other than switch_on or switch_off makes isServerConnecting
     * block taps. Unknown keys do nothing, and a null key throws because equals is called on it.
     */
    public void updateStatus(String connectionStatus) {
        Log.d("MainActivity12", "status = " + connectionStatus);
        if (connectionStatus.equals("connect")) {
            AppUtils.cancelTimer();
            resetConnectionViews();
            AppUtils.retrying = false;
            AppUtils.timerDone = false;
            statusText.setText(getResources().getString(R.string.switch_on));
            connectText.setText("Connect");
            powerImage.setImageResource(R.drawable.ic_disonnect);
        } else if (connectionStatus.equals("connecting")) {
            AppUtils.timerDone = false;
            statusText.setText("Connecting...\nPlease Wait!");
        } else if (connectionStatus.equals("connected")) {
            AppUtils.timerDone = true;
            startTimerService();
            AppUtils.cancelTimer();
            AdManager.showAds(Pro_MainActivity.this, isShow -> startActivity(new Intent(Pro_MainActivity.this, Pro_IPActivity.class)));
            statusText.setText(getResources().getString(R.string.switch_off));
            connectText.setText("Disconnect");
            powerImage.setImageResource(R.drawable.ic_connect);
        } else if (connectionStatus.equals("tryDifferentServer")) {
            statusText.setText("Try Different\nServer");
        } else if (connectionStatus.equals("loading")) {
            statusText.setText("Loading Server..");
        } else if (connectionStatus.equals("invalidDevice")) {
            statusText.setText("Invalid Device");
        } else if (connectionStatus.equals("authenticationCheck")) {
            statusText.setText("Authentication \n Checking...");
        }
    }

    /**
     * Forwards the two byte counts to updateTrafficText: the first goes to the upload field and
     * the second to the download field.
     */
    @Override
    public void O(long txBytes, long rxBytes) {
        updateTrafficText(txBytes, rxBytes);
    }

    /**
     * Returns false only if an exception escapes the reset; the retrying and cancelTimer lines
     * repeat what updateStatus("connect") already does.
     */
    public boolean resetConnection() {
        try {
            updateStatus("connect");
            AppUtils.retrying = false;
            AppUtils.cancelTimer();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The value from a() is labelled the limit and d() the amount used. For example, a() =
     * 104,857,600 and d() = 52,428,800 show "50Mb" of "100Mb" through the traffic_limit string and
     * store 100 as the limit. When used reaches or passes the limit, it shows the finished text,
     * posts the notification, stops the refresh chain and calls y7.q on this activity.
     */
    public void updateRemainingTraffic(c.a.h.d.i.e_2 trafficInfo) {
        Log.d("MainActivity12", "updateRemainingTraffic = " + trafficInfo);
        Log.d("MainActivity12", "updateRemainingTraffic one = " + trafficInfo.e());
        limitText.setVisibility(View.VISIBLE);
        AppPrefs.setLimitedTrafic(Integer.parseInt(formatMegabytes(trafficInfo.a())));
        String trafficUsed = formatMegabytes(trafficInfo.d()) + "Mb";
        String trafficLimit = formatMegabytes(trafficInfo.a()) + "Mb";

        Log.d("MainActivity12", "updateRemainingTraffic trafficUsed = " + trafficUsed);
        Log.d("MainActivity12", "updateRemainingTraffic trafficLimit = " + trafficLimit);
        if (trafficInfo.a() <= trafficInfo.d()) {
            limitText.setText("Limit finished.");
            labelText.setText("Connection loosed. Add MB for free.");
            Log.d("MainActivity12", "limit finished = ");
            showDisconnectedNotification();
            handler.removeCallbacks(refreshRunnable);
            y7.q(Pro_MainActivity.this);
        } else {
            limitText.setText(getResources().getString(R.string.traffic_limit, trafficUsed, trafficLimit));
            labelText.setText("Connection will lost soon.Add MB for free.");
        }
    }

    /**
     * Registers a b_2 callback through y7.n and maps states onto the UI. IDLE resets everything
     * and stops the refresh chain. CONNECTING_VPN shows the connecting text. CONNECTED only logs,
     * because the connected view is set from startVpnSession's completion.
     */
    public void observeVpnState() {
        y7.n(new b_2<r2>() {
            @Override
            public void b(@NonNull r2 vpnState) {
                switch (vpnState) {
                    case IDLE:
                        Log.d("vpnStateChanged12", "IDLE = " + vpnState);
                        Pro_MainActivity.this.updateStatus("connect");
                        AppUtils.retrying = false;
                        AppUtils.timerDone = false;
                        Pro_MainActivity.getHandler(Pro_MainActivity.this).removeCallbacks(Pro_MainActivity.this.refreshRunnable);
                        break;

                    case CONNECTED:
                        Log.d("vpnStateChanged12", "CONNECTED = " + vpnState);

                        break;

                    case CONNECTING_VPN:
                        Log.d("vpnStateChanged12", "CONNECTING_VPN = " + vpnState);
                        Pro_MainActivity.this.updateStatus("connecting");

                        break;
                    // These two states fall through to the PAUSED branch and are only logged.
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS:

                    case PAUSED:
                        Log.d("vpnStateChanged12", "PAUSED  = " + vpnState);

                        break;
                }
            }

            @Override
            public void a(@NonNull c.a.p.s.r e) {

            }
        });
    }

    /**
     * Walks all network interfaces and remembers the name of the last one that is up. It returns
     * true as soon as that remembered name contains "tun", "ppp" or "pptp", so an up "tun0" gives
     * true. Interfaces that are down re-check the previously remembered name. A SocketException,
     * or no match, gives false.
     */
    public boolean hasTunnelInterface() {
        try {
            String iface = "";
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.isUp()) {
                    iface = intf.getName();
                }
                Log.d("DEBUG", "IFACE NAME: " + iface);
                if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
                    return true;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each state change only logs and calls observeVpnState; the handling of the state itself
     * happens in that method's callback.
     */
    @Override
    public void h1(@NonNull r2 vpnState) {
        Log.d("vpnStateChanged12", "vpnState = " + vpnState);
        observeVpnState();
    }

    /**
     * Errors from this callback go through the same message mapping as other VPN errors.
     */
    @Override
    public void i1(@NonNull c.a.p.s.r e) {
        handleVpnError(e);
    }

    /**
     * Continues startVpn after the permission dialog; requestCode is not checked. On approval,
     * connectivity is checked again and the flow connects, looking up the region first if none is
     * stored; unlike startVpn, it does not test for an existing tunnel. A denial only shows a
     * toast, and the status text stays as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            AppUtils.checkConnectivity(Pro_MainActivity.this, new AppUtils.ConnectionListener() {
                @Override
                public void onConnectionChecked(boolean connected) {
                    if (connected) {
                        if (AppPrefs.getUserState().isEmpty()) {
                            fetchPublicIpFor(Pro_MainActivity.this);
                        } else {
                            connectVpnFor(Pro_MainActivity.this);
                        }
                    } else {
                        Pro_MainActivity.this.finishAffinity();
                    }
                }
            });
        } else {
            Toast.makeText(this, "Permission Deny !! ", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same pacing rule as the navigation taps, but with AdManager.nativeCounter against
     * AppPrefs.getBackClick(); the screen finishes either directly or once the ad callback runs.
     */
    @Override
    public void onBackPressed() {
        if (AdManager.nativeCounter == AppPrefs.getBackClick()) {
            AdManager.nativeCounter = 0;
            AdManager.showAds(Pro_MainActivity.this, isShow -> finish());
        } else {
            AdManager.nativeCounter++;
            finish();
        }
    }

    /**
     * Hides the system bars in sticky immersive mode and reapplies the flags whenever the
     * FULLSCREEN bit is cleared, for example when a swipe brings the bars back. bindViews must run
     * before setClickListeners, because the listeners attach to the views it looks up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_main_activity);
        sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(visibility -> {
                int transientState = visibility & View.SYSTEM_UI_FLAG_FULLSCREEN;
                if (transientState == 0) {
                    decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

                }
            });
        }

        // Initialize all views and listeners
        bindViews();
        setClickListeners();
    }

    /**
     * Pairs with the registration in onResume, so timer broadcasts update the screen only while it
     * is in the foreground.
     */
    @Override
    public void onPause() {
        unregisterReceiver(timeReceiver);

        super.onPause();
    }

    /**
     * Registers the timer receiver, then shows the selected server. The flag drawable is looked up
     * by name as "drawable/" plus the lower-case server code, so code "US" looks for drawable
     * "us". It then refreshes the remaining traffic.
     */
    @Override
    public void onResume() {
        Log.d("MainActivity12", "onResume");
        Log.d("MainActivity12", "onResume = " + AppUtils.retrying);
        Log.d("MainActivity12", "onResume = " + AppUtils.timerDone);
        Log.d("MainActivity12", "onResume = " + AppUtils.connectionChecked);
        registerReceiver(timeReceiver, new IntentFilter(Pro_Timer_Service.TIMER_ACTION));

        Resources resources = getResources();
        String valueImage=AppPrefs.getServerShort().toLowerCase();
        String resourceName="drawable/" + valueImage;
        flagImage.setImageResource(resources.getIdentifier(
                resourceName, null, getPackageName()));
        countryText.setText(AppPrefs.getServerName());
        fetchRemainingTraffic();

        // AppUtils.connectionChecked requests a reconnect. Without an active connection (timerDone
        // false), it starts one fresh. Otherwise it stops the "m_ui" session first and starts
        // again once the stop completes. Both branches clear the flag so the reconnect happens
        // only once.
        if (AppUtils.connectionChecked) {
            resetConnectionViews();
            if (!AppUtils.timerDone) {
                AppUtils.connectionChecked = false;
                startVpnFor(Pro_MainActivity.this);
            } else {
                AppUtils.connectionChecked = false;
                y7.g().e().f("m_ui", new c_2() {
                    @Override
                    public void complete() {
                        getHandler(Pro_MainActivity.this).removeCallbacks(refreshRunnable);
                        downloadText.setText("0.0 Mb");
                        uploadText.setText("0.0 Mb");
                        timerText.setText("00:00:00");
                        // retrying must be cleared here, or startVpn would return without doing
                        // anything while the old connected flag was still set.
                        AppUtils.retrying = false;
                        startVpnFor(Pro_MainActivity.this);
                    }

                    @Override
                    public void a(@NonNull c.a.p.s.r e) {
                        Toast.makeText(Pro_MainActivity.this, "Disconnect error", Toast.LENGTH_SHORT).show();
                    }


                });
            }
        } else {
            // Returning to an already-connected screen restores the connected look, restarts the
            // refresh chain and starts the timer service again, so time broadcasts resume.
            if (AppUtils.timerDone) {
                startTimer();
                AppUtils.timerDone = true;
                startTimerService();
                AppUtils.cancelTimer();
                statusText.setText(getResources().getString(R.string.switch_off));
                connectText.setText("Disconnect");
            }
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("MainActivity12", "onStart");
        // Passes this activity to y7.a and y7.c; onStop passes it to y7.s and y7.q, so these calls
        // bracket the visible lifetime.
        y7.a(Pro_MainActivity.this);
        y7.c(Pro_MainActivity.this);    }

    @Override
    public void onStop() {
        // The empty write is immediately replaced by the JSON of serverConfig under the same key,
        // so only the second value remains.
        SessionManager.saveString(Pro_MainActivity.this, AppConstants.KEY_SELECTED_SERVER, "");
        SessionManager.saveString(Pro_MainActivity.this, AppConstants.KEY_SELECTED_SERVER, new com.google.gson.Gson().toJson(serverConfig));
        y7.s(Pro_MainActivity.this);
        y7.q(Pro_MainActivity.this);
        super.onStop();
    }
    @SuppressLint("NewApi") @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the immersive flags whenever the window regains focus, for example after a
        // dialog or another app took it.
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Disconnects only after the user confirms in the dialog. statusText is switched to switch_on
     * at once, before the disconnect finishes. isFromStart is passed through to disconnectVpn:
     * false ends with an ad and the detail screen, true skips both.
     */
    public void enableVpn(boolean isFromStart) {
        DialogHelper dialogHelper = new DialogHelper(this);
        dialogHelper.showDisconnectDialog(confirmed -> {
            if (confirmed) {
                statusText.setText(this.getResources().getString(R.string.switch_on));
                disconnectVpn(isFromStart);
            }
        });
    }

    /**
     * Waits for subscribeConnectedState to deliver true, then builds a SessionConfig from three
     * transport names, the lower-case server code, "hydra" and a list of two bypass domain
     * patterns, all under the tag "m_ui" that disconnectVpn and onResume use when stopping.
     * Completion marks the state CONNECTED and starts the refresh chain; the a error on the outer
     * subscription is ignored.
     */
    public void startVpnSession() {
        subscribeConnectedState(new b_2<Boolean>() {
            @Override
            public void b(@NonNull Boolean result) {
                if (result) {
                    List<String> vpnTransports = new ArrayList<>();
                    vpnTransports.add("hydra");
                    vpnTransports.add("openvpn_tcp");
                    vpnTransports.add("openvpn_udp");

                    List<String> bypassDomains = new LinkedList<>();
                    bypassDomains.add("*facebook.com");
                    bypassDomains.add("*wtfismyip.com");
                    y7.g().e().b(
                            new SessionConfig.b_2()
                                    .B("m_ui")
                                    .E(vpnTransports)
                                    .F(AppPrefs.getServerShort().toLowerCase())
                                    .D("hydra")
                                    .o(c.a.l.u8.a_2.c_2.b().d(bypassDomains))
                                    .r(),
                            new c_2() {
                                @Override
                                public void complete() {
                                    Log.d("MainActivity12", "complete");
                                    setVpnState("CONNECTED");
                                    startTimer();
                                }

                                @Override
                                public void a(@NonNull c.a.p.s.r e) {
                                    Log.d("MainActivity12", "error = " + e.getMessage());
                                    // Every failure first resets the screen to disconnected; the
                                    // message then chooses a follow-up. String.valueOf turns a
                                    // null message into "null", so neither contains check throws.
                                    setVpnState("DISCONNECTED");
                                    // Running out of traffic sends the user to the scratch screen
                                    // under the shared banner pacing rule.
                                    if (String.valueOf(e.getMessage()).contains("TRAFFIC_EXCEED")) {
                                        if (AdManager.bannerCounter == AppPrefs.getAdsClick()) {
                                            AdManager.bannerCounter = 0;
                                            AdManager.showAds(Pro_MainActivity.this, isShow -> {
                                                Intent intent = new Intent(Pro_MainActivity.this, ScratchActivity.class);
                                                startActivity(intent);
                                            });
                                        } else {
                                            AdManager.bannerCounter++;
                                            Intent intent = new Intent(Pro_MainActivity.this, ScratchActivity.class);
                                            startActivity(intent);
                                        }
                                    } else if (String.valueOf(e.getMessage()).contains("Wrong state to call start")) {
                                        Toast.makeText(Pro_MainActivity.this, "try again!", Toast.LENGTH_SHORT).show();
                                        // For this message it disconnects with isFromStart = true,
                                        // so no ad or detail screen follows and the user can tap
                                        // connect again.
                                        Pro_MainActivity.this.disconnectVpn(true);
                                    }
                                }
                            }
                    );
                }
            }

            @Override
            public void a(@NonNull c.a.p.s.r e) {

            }
        });
    }

    /**
     * Stops the "m_ui" session; errors from the stop are ignored. On completion,
     * updateStatus("connect") restores the disconnected look and clears retrying and timerDone.
     * Only when isFromStart is false does an ad follow, then the refresh chain is stopped, the
     * counters are zeroed and the detail screen opens.
     */
    public void disconnectVpn(boolean isFromStart) {
        y7.g().e().f( "m_ui", new c_2() {
            @Override
            public void complete() {

                updateStatus("connect");
                AppUtils.retrying = false;
                AppUtils.timerDone = false;
                if (!isFromStart) {
                    AdManager.showAds(Pro_MainActivity.this, new AdManager.AdCallback() {
                        @Override
                        public void onAdFinished(boolean adEnabled) {
                            getHandler(Pro_MainActivity.this).removeCallbacks(refreshRunnable);
                            downloadText.setText("0.0 Mb");
                            uploadText.setText("0.0 Mb");
                            timerText.setText("00:00:00");
                            startActivity(new Intent(Pro_MainActivity.this, Pro_DetailOfVpnActivity.class));
                        }
                    });
                }
            }

            @Override
            public void a(@NonNull c.a.p.s.r e) {

            }

        });
    }

}
