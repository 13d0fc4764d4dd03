package com.zentetro.unlimitedy.master.Activity.Scratch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.model2.UserScratchResponse;
import app.model2.UserScratchResponse.ScratchData;
import app.model2.ScratchLogResponse;
import app.model2.UrlResponse;
import app.ads.AdManager;
import app.ads.ApiClient;
import app.ads.ApiService;
import app.ads.AppPrefs;
import app.ads.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.zentetro.unlimitedy.master.Activity.Pro_SplashActivity;
import com.zentetro.unlimitedy.master.R;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.UnityMonetization;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdListenerAdapter;
import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScratchActivity extends AppCompatActivity {

    public ScratchData scratchData ;
    public RewardedAd rewardedAd;
    public ApiService apiService ;
    public String country = "";
    public TextView labelText;
    private int sdkVersion;

    public boolean actionPending =false;
    public ImageView cardImage;
    private com.google.android.gms.ads.InterstitialAd interstitialHolder;

    public boolean isEnabled = true;
    public int counter = 0;
    public long remainingMillis = 1000;
    public boolean isTimerRunning = false;
    public boolean timerFinished = false;
    public boolean rewardEarned = false;
    public String placementId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch);

        // Immersive full-screen mode on KitKat and above
        sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //for hide navigation bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener
                    (new View.OnSystemUiVisibilityChangeListener() {
                        @Override
                        public void onSystemUiVisibilityChange(int visibility) {
                            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0)
                                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION //for hide navigation bar
                                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
                        }
                    });
        }
        UnityMonetization.initialize(this, AppPrefs.getUnitId(), Pro_SplashActivity.unityListener, false);

        LinearLayout ad_main = findViewById(R.id.lnr_ads);
        LinearLayout ll_nativeadfullview = findViewById(R.id.ll_nativeadfullview);
        if (AppPrefs.getVip()){
            ad_main.setVisibility(View.GONE);
        }else {
            ad_main.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this, ll_nativeadfullview, ad_main, false, false, false);
        }

        try {
            AppUtils.appCount = AppUtils.getInstalledAppCount(this);
            Log.d("CheckInstallTask","Choose_Screen old size = "+AppUtils.appCount);

            country = AppUtils.getCountry(this);
            Log.d("ScratchActivity12", "country = " + country);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


        ImageView iv_back = findViewById(R.id.iv_back);

        iv_back.setOnClickListener(v -> onBackPressed());

        cardImage = findViewById(R.id.img_card);
        labelText = findViewById(R.id.txt_label);
        cardImage.setOnClickListener(v -> {
            try {
                if (scratchData != null) {
                    showScratchDialog(scratchData.time);
                } else {
                    Toast.makeText(ScratchActivity.this, "something went wrong! Please try again later!", Toast.LENGTH_SHORT).show();
                    onBackPressed();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        labelText.setVisibility(View.GONE);
        cardImage.setVisibility(View.VISIBLE);

        AppUtils.checkConnectivity(ScratchActivity.this, new AppUtils.ConnectionListener() {
            @Override
            public void onConnectionChecked(boolean isConnect) {
                if (isConnect) {
                    loadScratchData();
                }else {
                    finishAffinity();
                }

            }
        });

    }

    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkVersion >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    public void showFacebookInterstitial(final Activity activity) {
        AdManager.showProgressDialog(activity);

        String fb_id = AppPrefs.getFacebookInterstitialId();
        Log.d("ScratchAds12", "fb Interstitial ad ids." + fb_id);
        fbInterstitial = new InterstitialAd(activity, fb_id);

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.d("ScratchAds12", "fb Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.d("ScratchAds12", "fb Interstitial ad dismissed.");

                if (isTimerRunning) {
                    isTimerRunning = false;
                    Log.d("admobNative","onback 2");
                    countDownTimer.cancel();
                }
                if (!timerFinished) {
                    // Before the countdown ends, the task counts only if a new app was installed
                    int new_size = AppUtils.getInstalledAppCount(activity);
                    Log.d("CheckInstallTask","new size = " + new_size);
                    Log.d("CheckInstallTask","old_size = " + AppUtils.appCount);

                    if (AppUtils.appCount < new_size) {
                        Log.d("CheckInstallTask","true");
                        AppUtils.appCount = new_size;
                        recordAdClick(2);
                    }else{
                        Log.d("CheckInstallTask","false");
                        Toast.makeText(activity, "Your task is not completed, try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    timerFinished = false;
                    recordAdClick(2);
                }


            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.d("ScratchAds12", "fb Interstitial ad is onError = " + adError.getErrorMessage());
                AdManager.dismissProgressDialog();
                Toast.makeText(activity, "Your task is not completed, try again", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("ScratchAds12", "fb Interstitial ad is loaded and ready to be displayed!");
                AdManager.dismissProgressDialog();
                // Show the ad only if it is still loaded
                if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                    fbInterstitial.show();
                }

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("ScratchAds12", "fb Interstitial ad clicked!");
                Log.d("Admob_full","admob click = ");


                new ScratchSizeTask().execute();
                startCountdown();
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("ScratchAds12", "fb Interstitial ad impression logged!");
            }
        };

        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }


    private void showScratchDialog(String time) {
        actionPending = false;
        scratchDialog = new Dialog(this);
        scratchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = scratchDialog.getLayoutInflater().inflate(R.layout.dialog_scratch_image, null);
        scratchDialog.setContentView(view);
        scratchDialog.setCancelable(false);
        scratchDialog.setCanceledOnTouchOutside(false);
        ScratchImageView scratchImageView = scratchDialog.findViewById(R.id.ivScratch);

        TextView txt_coin_reward = scratchDialog.findViewById(R.id.txt_coin_reward);
        txt_coin_reward.setText(time + " MB");

        scratchImageView.setRevealListener(new ScratchImageView.RevealListener() {
            @Override
            public void onRevealStart(ScratchImageView siv) {

            }

            @Override
            public void onReveal(ScratchImageView siv, float percent) {
                Log.d("scratch_data", "prace = " + siv + percent);
                if ((percent * 100) > 90) {
                    scratchDialog.dismiss();

                    if (taskDialog == null || !taskDialog.isShowing()) {

                        if (scratchData.unlimited) {
                            if (!actionPending){
                                actionPending = true;
                                showTaskDialog("Watch full video and add " + scratchData.time + " MB.", true);
                            }
                            return;
                        } else {
                            if(scratchData.advertise.equals("native")||scratchData.advertise.equals("banner")) {
                                if (!actionPending){
                                    actionPending = true;

                                    Intent ii = new Intent(ScratchActivity.this, Scratch_ads_Screen.class);
                                    ii.putExtra("note", scratchData.note);
                                    ii.putExtra("advertise", scratchData.advertise);
                                    ii.putExtra("scratche_id", scratchData.scratchId);
                                    ii.putExtra("time", scratchData.time);
                                    ii.putExtra("show_ads", scratchData.showAds);
                                    ii.putExtra("request_type","scratch");
                                    ii.putExtra("zentetro",scratchData.unlimited);

                                    startActivity(ii);
                                    finish();

                                }
                            }else {
                                actionPending = false;
                                showTaskDialog(scratchData.note, false);
                            }
                        }
                    }
                    Log.d("scratch_", "complete = " + siv);
                }
            }
        });
        scratchDialog.show();
    }

    private void showSuccessDialog(String msg_text) {

        successDialog = new Dialog(this);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = successDialog.getLayoutInflater().inflate(R.layout.custom_success_dialog, null);
        successDialog.setContentView(view);
        successDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        successDialog.setCancelable(false);
        successDialog.setCanceledOnTouchOutside(false);


        TextView txt_done = successDialog.findViewById(R.id.txt_done);
        TextView txt_msg = successDialog.findViewById(R.id.txt_msg);
        ImageView img_icon = successDialog.findViewById(R.id.img_icon);

        TextView txt_label = successDialog.findViewById(R.id.txt_label);
        txt_label.setText("Congratulations");
        txt_msg.setText(msg_text);
        LinearLayout ad_main = successDialog.findViewById(R.id.lnr_ads);

        LinearLayout ll_nativeadfullview = successDialog.findViewById(R.id.ll_nativeadfullview);
        ad_main.setVisibility(View.VISIBLE);
        AdManager.showAdMobNativeList(this, ll_nativeadfullview, ad_main, true, false, false);
        txt_done.setOnClickListener(v -> {
            successDialog.dismiss();
            onBackPressed();
        });
        successDialog.show();
    }


    public static Dialog successDialog;

    public Dialog scratchDialog;

    public Dialog taskDialog;

    private void addTraffic(long cal_traffic) {
        AdManager.showProgressDialog(ScratchActivity.this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/").addConverterFactory(GsonConverterFactory.create()).build();

        apiService = retrofit.create(ApiService.class);

        final Call<UrlResponse> ap_user_response = apiService.fetchUrl(String.valueOf(AppPrefs.getAuraUserId()) + "/traffic?access_token=" + AppPrefs.getAccessToken() + "&traffic_limit=" + String.valueOf(cal_traffic));

        ap_user_response.enqueue(new Callback<UrlResponse>() {
            @Override
            public void onFailure(Call<UrlResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1","Delete_ApiCall  =  " + "OK");
                    showSuccessDialog("Your " + scratchData.time + " Mb will be add successfully within few minutes.");
                } else {
                    Log.d("ScratchActivity1","Add_Trafic_size = "+response.message());
                    Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }

            }
        });
    }

    private void loadRewardedAd() {
        AdManager.showProgressDialog(ScratchActivity.this);
        final AdRequest adRequest1 = new AdRequest.Builder().build();
        RewardedAd.load(this, AppPrefs.getAdmobRewardId(), adRequest1, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Handle the error.
                Log.d("WatchRewardAds", loadAdError.getMessage());
                AdManager.dismissProgressDialog();
                if (AppPrefs.getRewardAfterInterstitial()){
                    showInterstitialAdNoTask(ScratchActivity.this);
                }else {
                    showUnityAd();
                }

                rewardedAd = null;
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd ad) {
                AdManager.dismissProgressDialog();
                rewardedAd = ad;
                showRewardedAd();
                Log.d("WatchRewardAds", "Ad was loaded.");
            }
        });
    }

    private void recordAdClick(final int is_click) {
        AdManager.showProgressDialog(ScratchActivity.this);
        ApiClient.getRetrofit().create(ApiService.class).postScratchLog(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID), scratchData.scratchId, is_click)
                .enqueue(new Callback<ScratchLogResponse>() {
                    @Override
                    public void onFailure(Call<ScratchLogResponse> call, Throwable t) {

                        AdManager.dismissProgressDialog();
                        if (is_click == 1) {
                            Log.d("ScratchActivity12", "onFailure  =  " + t.getMessage());
                        } else {
                            Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onResponse(Call<ScratchLogResponse> call, Response<ScratchLogResponse> response) {
                        AdManager.dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (is_click == 1) {
                                Log.d("ScratchActivity12", "isclick " + is_click);
                            } else {
                                Log.d("ScratchActivity12", "isclick " + is_click);
                                if (response.body().success) {
                                    int time = Integer.parseInt(scratchData.time);

                                    long cal_traffic = (AppPrefs.getLimitedTrafic() + time) * 1024L * 1024;
                                    replaceTraffic(cal_traffic);
                                } else {
                                    Toast.makeText(ScratchActivity.this, "" + response.body().message, Toast.LENGTH_SHORT).show();
                                }
                            }


                        } else {
                            if (is_click == 1) {
                                Log.d("ScratchActivity12", "response not succ  " + response.message());
                            } else {
                                Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }
    private void checkTaskCompletion(final int is_click) {
        AdManager.showProgressDialog(ScratchActivity.this);
        ApiClient.getRetrofit().create(ApiService.class).postScratchLog(Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID), scratchData.scratchId, is_click)
                .enqueue(new Callback<ScratchLogResponse>() {
                    @Override
                    public void onFailure(Call<ScratchLogResponse> call, Throwable t) {

                        AdManager.dismissProgressDialog();
                        if (is_click == 1) {
                            Log.d("ScratchActivity12", "onFailure  =  " + t.getMessage());
                        } else {
                            Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onResponse(Call<ScratchLogResponse> call, Response<ScratchLogResponse> response) {
                        AdManager.dismissProgressDialog();
                        if (response.isSuccessful()) {
                            if (is_click == 1) {
                                Log.d("ScratchActivity12", "isclick " + is_click);
                            } else {
                                Log.d("ScratchActivity12", "isclick " + is_click);
                                if (response.body().success) {
                                    AppPrefs.setFirstTimeScratch(false);
                                    if (!scratchData.unlimited){

                                        Log.d("StartActivtiy12","1");
                                        String mytime = "";
                                        String getToday_current_time = AppPrefs.getTodayCurrentTime();
                                        java.text.DateFormat df = new SimpleDateFormat("HH:mm:ss");
                                        Log.d("StartActivtiy12","2");
                                        try {
                                            String[] scRatchTime = scratchData.time.split(":");
                                            String hour = scRatchTime[0];
                                            String minInGivenChoice = scRatchTime[1];
                                            String sec = scRatchTime[2];
                                            Date date = df.parse(getToday_current_time);

                                            int cal_hour = date.getHours() + Integer.parseInt(hour);
                                            date.setHours(cal_hour);

                                            int cal_min = date.getMinutes() + Integer.parseInt(minInGivenChoice);
                                            date.setMinutes(cal_min);

                                            int cal_sec = date.getSeconds() + Integer.parseInt(sec);
                                            date.setSeconds(cal_sec);

                                            DateFormat dateFormat = DateFormat.getTimeInstance();
                                            mytime = dateFormat.format(date.getTime());

                                            Log.d("StartActivtiy12", " mytime = " + mytime);
                                            AppPrefs.setTodayUnlimited(false);

                                            AppPrefs.setTodayCurrentTime(mytime);
                                            Log.d("StartActivtiy12", "getToday_current_time = " + AppPrefs.getTodayCurrentTime());
                                        } catch (ParseException e) {
                                            Log.d("StartActivtiy12","10 = "+e);
                                            e.printStackTrace();
                                        }


                                        showSuccessDialog("Your task is completed.\nTime add successfully.");

                                    }else {
                                        AppPrefs.setTodayCurrentTime("Today Unlimited TIme");
                                        AppPrefs.setTodayUnlimited(true);
                                        showSuccessDialog("Your task is completed.\nUnlimited Time add successfully.");
                                    }
                                } else {
                                    Toast.makeText(ScratchActivity.this, "" + response.body().message, Toast.LENGTH_SHORT).show();
                                }
                            }


                        } else {
                            if (is_click == 1) {
                                Log.d("ScratchActivity12", "response not succ  " + response.message());
                            } else {
                                Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

    }
    private void replaceTraffic(final long cal_traffic) {
        AdManager.showProgressDialog(ScratchActivity.this);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/").addConverterFactory(GsonConverterFactory.create()).build();

        apiService = retrofit.create(ApiService.class);

        final Call<UrlResponse> ap_user_response = apiService.deleteUrl(String.valueOf(AppPrefs.getAuraUserId()) + "/traffic?access_token=" + AppPrefs.getAccessToken());

        ap_user_response.enqueue(new Callback<UrlResponse>() {
            @Override
            public void onFailure(Call<UrlResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
                AdManager.dismissProgressDialog();
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1","Delete_ApiCall  =  " + "OK");
                    addTraffic(cal_traffic);

                } else {
                    Log.d("ScratchActivity1","Delete_ApiCall = "+response.message());

                    Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void loadScratchData() {
        AdManager.showProgressDialog(ScratchActivity.this);
        ApiClient.getRetrofit().create(ApiService.class).getUserScratch(Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID), country, AppPrefs.getUserState().toLowerCase())
                .enqueue(new Callback<UserScratchResponse>() {
                    @Override
                    public void onFailure(Call<UserScratchResponse> call, Throwable t) {
                        AdManager.dismissProgressDialog();
                        labelText.setVisibility(View.VISIBLE);
                        cardImage.setVisibility(View.GONE);
                        Log.d("ScratchActivity12", "scratchdata onFailure  = " + t.getMessage());
                        Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Call<UserScratchResponse> call, Response<UserScratchResponse> response) {
                        AdManager.dismissProgressDialog();
                        if (response.isSuccessful()) {

                            if (response.body().scratch.success) {
                                labelText.setVisibility(View.GONE);
                                cardImage.setVisibility(View.VISIBLE);
                                scratchData = response.body().scratch;
                                AppPrefs.setAdsClickTime(Integer.parseInt(scratchData.adsClickTime));
                            } else {
                                labelText.setVisibility(View.VISIBLE);
                                cardImage.setVisibility(View.GONE);
                            }
                        } else {
                            labelText.setVisibility(View.VISIBLE);
                            cardImage.setVisibility(View.GONE);
                            Log.d("ScratchActivity12", "scratchdata onresponse fail  = " + response.message());
                            Toast.makeText(ScratchActivity.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    private void showTaskDialog(String textmsg, boolean isZentetro) {

        actionPending = false;
        taskDialog = new Dialog(this);
        taskDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = taskDialog.getLayoutInflater().inflate(R.layout.custom_success_dialog, null);
        taskDialog.setContentView(view);

        taskDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        taskDialog.setCancelable(false);
        taskDialog.setCanceledOnTouchOutside(false);

        ImageView img_icon = taskDialog.findViewById(R.id.img_icon);
        TextView txt_done = taskDialog.findViewById(R.id.txt_done);
        TextView txt_msg = taskDialog.findViewById(R.id.txt_msg);
        TextView txt_label = taskDialog.findViewById(R.id.txt_label);
        LinearLayout ad_main = taskDialog.findViewById(R.id.lnr_ads);
        LinearLayout ll_nativeadfullview = taskDialog.findViewById(R.id.ll_nativeadfullview);
        txt_msg.setText(textmsg);
        if (isZentetro) {
            txt_done.setText("Watch");
            txt_label.setText("Watch Video");
            ad_main.setVisibility(View.VISIBLE);
            AdManager.showAdMobNativeList(this, ll_nativeadfullview, ad_main, true, false, false);
        } else {
            txt_label.setText("Task");
            ad_main.setVisibility(View.GONE);
            txt_done.setText("OK");
        }

        txt_done.setOnClickListener(v -> {
            taskDialog.dismiss();

            AppUtils.checkConnectivity(ScratchActivity.this, new AppUtils.ConnectionListener() {
                @Override
                public void onConnectionChecked(boolean isConnect) {
                    if (isConnect) {
                        if (scratchData.unlimited) {
                            loadRewardedAd();
                        } else {
                            showInterstitialAd(ScratchActivity.this);
                        }
                    }else {
                        finishAffinity();
                    }
                }
            });
        });


        taskDialog.show();

    }

    private void showRewardedAd() {
        if (rewardedAd != null) {
            rewardedAd.show(ScratchActivity.this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    Log.d("WatchRewardAds", "The user earned the reward.");
                    rewardEarned = true;

                }
            });
            rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when the ad is dismissed.
                    Log.d("WatchRewardAds", "Ad was dismissed.");
                    rewardedAd = null;
                    if (rewardEarned) {
                        rewardEarned = false;
                        recordAdClick(2);
                    } else {
                        Toast.makeText(ScratchActivity.this, "Your task is not completed, try again", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                    // Called when the ad failed to show.
                    Log.d("WatchRewardAds", "Ad failed to show.");
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when ad showed the full screen content.
                    Log.d("WatchRewardAds", "Ad was shown.");
                }
            });
        } else {
            Toast.makeText(this, "Video wasn't ready yet.try again!", Toast.LENGTH_SHORT).show();
            Log.d("WatchRewardAds", "The rewarded ad wasn't ready yet.");
        }
    }

    private CountDownTimer countDownTimer;

    @Override
    public void onBackPressed() {
        if (AdManager.nativeCounter == AppPrefs.getBackClick()) {
            AdManager.nativeCounter = 0;
            AdManager.showAds(this, new AdManager.AdCallback() {
                @Override
                public void onAdFinished(boolean is_show) {
                    finish();
                }
            });
        } else {
            AdManager.nativeCounter++;
            finish();
        }
    }

    private void startCountdown() {
        // Counts down the required wait after an ad click; timerFinished is set when it runs out

        remainingMillis = AppPrefs.getAdsClickTime() * 1000;
        Log.d("Admob_full","start time "+remainingMillis);
        countDownTimer = new CountDownTimer(remainingMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                Log.d("Admob_full","timer : "+millisUntilFinished);
                isTimerRunning = true;
                timerFinished =false;
                remainingMillis = millisUntilFinished;

            }

            @Override
            public void onFinish() {
                Log.d("Admob_full","timer : "+"finish");

                isTimerRunning = false;
                timerFinished =true;

            }
        };
        countDownTimer.start();

    }

    private void showUnityAd() {
        placementId = "Rewarded_Android";
        if (!UnityMonetization.isReady(placementId)) {
            Log.d("start","restart 1");
            Log.d("test_check","unity failed");
            Toast.makeText(ScratchActivity.this, "Your task is not completed, try again", Toast.LENGTH_SHORT).show();
            return;
        }
        Log.d("start","restart 2");

        final PlacementContent placementContent = UnityMonetization.getPlacementContent(placementId);

        if (placementContent instanceof ShowAdPlacementContent) {
            ((ShowAdPlacementContent) placementContent).show(ScratchActivity.this, new ShowAdListenerAdapter() {
                @Override
                public void onAdStarted(final String unityPlacementId) {
                }

                @Override
                public void onAdFinished(String unityPlacementId, UnityAds.FinishState finishState) {
                    if (finishState.equals(UnityAds.FinishState.COMPLETED)) {
                        Log.d("test_check","unity completed");
                        recordAdClick(2);
                    } else {
                        Toast.makeText(ScratchActivity.this, "Please watch proper video!", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
    public class ScratchSizeTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Object doInBackground(Object[] objects) {
            AppUtils.appCount = AppUtils.getInstalledAppCount(ScratchActivity.this);
            Log.d("CheckInstallTask","scratch old size = " + AppUtils.appCount);
            recordAdClick(1);
            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);
        }
    }

    public InterstitialAd fbInterstitial;

    public void showInterstitialAd(Activity activity) {
        AdManager.showProgressDialog(activity);
        String adUnitId = AppPrefs.getAdmobInterstitialId();
        Log.d("ScratchAds12","InterstitialAd_Show id = "+adUnitId);
        final AdRequest adRequest = new AdRequest.Builder().build();

        interstitialHolder = null;
        interstitialHolder = new com.google.android.gms.ads.InterstitialAd(activity);
        interstitialHolder.setAdUnitId(adUnitId);

        interstitialHolder.loadAd(adRequest);

        interstitialHolder.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("ScratchAds12", "onAdLoaded");
                AdManager.dismissProgressDialog();
                interstitialHolder.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Code to be executed when the ad request fails.
                AdManager.dismissProgressDialog();
                Log.d("ScratchAds12", "onAdFailedToLoad = " + i);
                Toast.makeText(activity, "Your task is not completed, try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                if (isTimerRunning) {
                    isTimerRunning = false;
                    Log.d("admobNative","onback 2");
                    countDownTimer.cancel();
                }
                if (!timerFinished) {
                    // Before the countdown ends, the task counts only if a new app was installed
                    int new_size = AppUtils.getInstalledAppCount(activity);
                    Log.d("CheckInstallTask","new size = " + new_size);
                    Log.d("CheckInstallTask","old_size = " + AppUtils.appCount);

                    if (AppUtils.appCount < new_size) {
                        Log.d("CheckInstallTask","true");
                        AppUtils.appCount = new_size;
                        recordAdClick(2);
                    }else{
                        Log.d("CheckInstallTask","false");
                        Toast.makeText(activity, "Your task is not completed, try again", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    timerFinished = false;
                    recordAdClick(2);
                }
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
                Log.d("ScratchAds12","admob Interstitial ad clicked!");
                new ScratchSizeTask().execute();
                startCountdown();
            }

        });
    }
    public void showInterstitialAdNoTask(Activity activity) {
        AdManager.showProgressDialog(activity);
        String adUnitId = AppPrefs.getAdmobInterstitialId();
        Log.d("ScratchAds12","InterstitialAd_Show id = "+adUnitId);
        final AdRequest adRequest = new AdRequest.Builder().build();

        interstitialHolder = null;
        interstitialHolder = new com.google.android.gms.ads.InterstitialAd(activity);
        interstitialHolder.setAdUnitId(adUnitId);

        interstitialHolder.loadAd(adRequest);

        interstitialHolder.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                Log.d("ScratchAds12", "onAdLoaded");
                AdManager.dismissProgressDialog();
                interstitialHolder.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Code to be executed when the ad request fails.
                AdManager.dismissProgressDialog();
                Log.d("ScratchAds12", "onAdFailedToLoad = " + i);
                Toast.makeText(activity, "Your task is not completed, try again", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the interstitial ad is closed.
                recordAdClick(2);
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {
                Log.d("ScratchAds12","admob Interstitial ad clicked!");
            }

        });
    }
}
