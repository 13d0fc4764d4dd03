/*
 * Shows a note with an ad and rewards the user once they have really engaged with that ad.
 * onCreate reads the intent extras and loads either a full native ad or a banner-style native ad
 * through AdLoader. Clicking the ad sets adClicked, InstallCheckTask snapshots the installed-app
 * count and logs the click with verifyTaskClick(1), and a CountDownTimer starts unless the
 * call-to-action text contains "Install". When the user comes back (onResume or onBackPressed),
 * the task counts as done if the countdown finished or the installed-app count grew.
 * verifyTaskClick(2) then posts the scratch log, and on success fetchTraffic and postTraffic
 * rewrite the remote traffic limit before showSuccessDialog lets the user close the screen. The
 * instance flags adClicked, timerRunning, timerFinished and callToAction, plus the static
 * AppUtils.appCount, carry the state between these callbacks.
 */
package com.zentetro.unlimitedy.master.Activity.Scratch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.model2.ScratchLogResponse;
import app.model2.UrlResponse;
import app.ads.AdManager;
import app.ads.ApiClient;
import app.ads.ApiService;
import app.ads.AppPrefs;
import app.ads.AppUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zentetro.unlimitedy.master.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Scratch_ads_Screen extends AppCompatActivity {

    public TextView noteView, adsBannerText;
    /**
     * All of these come from the intent in onCreate. time is parsed with Integer.parseInt, so it
     * must hold a plain integer: verifyTaskClick adds it to a traffic count, and
     * verifyTaskAndAddTime adds it as seconds. scratcheId identifies the entry in every
     * postScratchLog call.
     */
    public String note, advertise, scratcheId, showAds, requestType,time;
    public ImageView backButton;
    public LinearLayout adsContainer, adAbove;
    public com.google.android.gms.ads.nativead.NativeAd admobNativeAd;
    public ApiService apiService;
    /**
     * Cached once in onCreate and read again in onWindowFocusChanged, so both places use the same
     * API-level check.
     */
    private int sdkInt;
    public LinearLayout nativeBannerLayout;
    /**
     * Created fresh by each startTimer call; onResume cancels it only when timerRunning is true,
     * so it is never touched before a click has started one.
     */
    private CountDownTimer timer;
    public AdView bannerAdView;
    private NativeBannerAd fbBannerAd;
    /**
     * These are static, so they outlive this activity instance and are shared with any other
     * instance. populateFbNativeAd and populateFbBannerAd pass fbNativeAdLayout as the
     * AdOptionsView anchor and as the inflation parent.
     */
    public static NativeAd fbNativeAd;
    public static NativeAdLayout fbNativeAdLayout;
    /**
     * Read from the "zentetro" extra (default false). verifyTaskAndAddTime uses it to choose
     * between adding a number of seconds and marking the day unlimited.
     */
    public boolean isZenteTro=false;

    public String admobUnitId = "";
    /**
     * The value 1000 holds only until startTimer replaces it with the configured click time. After
     * that, onTick overwrites it with the milliseconds left.
     */
    public long timerMillis = 1000;
    /**
     * Becomes true on the first onTick rather than in startTimer. onResume uses it to cancel a
     * countdown that was cut short by the user returning early.
     */
    public boolean timerRunning = false;
    /**
     * Set only by onFinish and cleared by onResume. A true value means the user stayed away from
     * the screen for the whole configured time, which onResume accepts as proof the task was done.
     */
    public boolean timerFinished = false;
    /**
     * Holds the call-to-action text of the ad populated most recently. Every click listener checks
     * it for "Install": install ads skip the timer and are judged by the installed-app count
     * instead. Because it starts as "", a click before any ad has been populated always starts the
     * timer.
     */
    public String callToAction = "";
    /**
     * Set by every ad click/open listener and consumed (reset to false) by onResume or
     * onBackPressed. A given click is therefore evaluated once.
     */
    public boolean adClicked = false;

    public static NativeAdListener fbNativeAdListener;
    /**
     * Kept static so the done button's listener can dismiss the dialog. Each showSuccessDialog
     * call replaces the reference with a new dialog.
     */
    public static Dialog successDialog;

    public static String fbAdId = "";
    public String bannerUnitId ="";
    /**
     * Computes the anchored adaptive banner size for the full screen width in dp. For example, a
     * display 1080 px wide at density 2.625 gives (int) 411.43 = 411 dp, which is passed to
     * AdSize.
     */
    public static AdSize screenWidthDp(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // The cast to int truncates instead of rounding, so the banner never asks for more dp than
        // the screen has.
        int size_Dp = (int) (((float) outMetrics.widthPixels) / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, size_Dp);
    }

    /**
     * Re-applies the same system UI visibility value set in onCreate each time the window regains
     * focus. A dialog or another app returning focus can change it. On focus loss, and below
     * KitKat, nothing happens.
     */
    @Override
    @SuppressLint("NewApi")
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (sdkInt >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }


    /**
     * Builds and shows a non-cancelable dialog with the given message and a native ad list filled
     * through AdManager. Its done button is the only way out: it dismisses the dialog and calls
     * onBackPressed. Callers have already cleared adClicked by then, so that call just finishes
     * the activity.
     */
    private void showSuccessDialog(String message) {
        successDialog = new Dialog(this);
        successDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = successDialog.getLayoutInflater().inflate(R.layout.custom_success_dialog, null);
        successDialog.setContentView(view);
        successDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Back presses and outside touches are both disabled, so the user must tap done and the
        // activity is finished through onBackPressed.
        successDialog.setCancelable(false);
        successDialog.setCanceledOnTouchOutside(false);

        TextView txt_done = successDialog.findViewById(R.id.txt_done);
        TextView txt_msg = successDialog.findViewById(R.id.txt_msg);
        ImageView iconImg = successDialog.findViewById(R.id.img_icon);
        TextView txt_label = successDialog.findViewById(R.id.txt_label);

        txt_label.setText("Congratulations");

        txt_msg.setText(message);
        LinearLayout lnr_ads = successDialog.findViewById(R.id.lnr_ads);
        LinearLayout native_adfullview = successDialog.findViewById(R.id.ll_nativeadfullview);
        lnr_ads.setVisibility(View.VISIBLE);
        // The ad container is made visible before AdManager fills it, so the ad has a shown parent
        // as soon as it arrives.
        AdManager.showAdMobNativeList(this, native_adfullview, lnr_ads, true, false, false);


        txt_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                successDialog.dismiss();
                onBackPressed();

            }
        });
        successDialog.show();
    }

    /**
     * Binds a Facebook NativeAd into the inflated nativeAdLayout and swaps which frame is shown.
     * inflatedNativeLayout is hidden and fullNativeContainer is shown; loadFbNativeFull passes its
     * loading frame in as inflatedNativeLayout. Only the title and call-to-action views are
     * registered as clickable, and media and icon go to the media and icon slots of
     * registerViewForInteraction.
     */
    public void populateFbNativeAd(
            Context context,
            NativeAd nativeAd,
            FrameLayout fullNativeContainer,
            FrameLayout inflatedNativeLayout,
            LinearLayout nativeAdLayout) {
        inflatedNativeLayout.setVisibility(View.GONE);
        fullNativeContainer.setVisibility(View.VISIBLE);
        // Detaches the ad from any views it was registered with earlier, so the
        // registerViewForInteraction call below starts from a clean state.
        nativeAd.unregisterView();

        LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is anchored to the static fbNativeAdLayout. removeAllViews before
        // addView at index 0 keeps a single options view when this method runs again on the same
        // layout.
        AdOptionsView adOptionsView =
                new AdOptionsView(context, nativeAd, fbNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE, not GONE, keeps the button's space in the layout when the ad has no call to
        // action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only a non-null call to action replaces the shared callToAction. An ad without one
        // leaves the previous ad's text in place for the click listeners' "Install" check.
        if (nativeAd.getAdCallToAction() != null) {
            callToAction = nativeAd.getAdCallToAction();
        }

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                nativeAdLayout,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }

    /**
     * Inflates a fresh native_banner layout, binds the NativeBannerAd's text, icon and options
     * view into it, registers the title and call-to-action as clickable, and appends it to
     * nativeBannerContainer. It does not clear the container itself; loadFbNativeBanner's
     * onAdLoaded calls removeAllViews first, so repeated loads do not stack banners.
     */
    public void populateFbBannerAd(NativeBannerAd nativeBannerAd, Context context, LinearLayout nativeBannerContainer) {

        nativeBannerAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing the static layout as root with attachToRoot false only supplies layout params.
        // The view is attached by the addView at the end of this method.
        nativeBannerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner, Scratch_ads_Screen.fbNativeAdLayout, false);
        RelativeLayout adChoicesContainer = nativeBannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, Scratch_ads_Screen.fbNativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeBannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerLayout.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = nativeBannerLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerLayout.findViewById(R.id.native_ad_call_to_action);

        // Updates the shared callToAction before any click can arrive, so the click listener's
        // "Install" test sees this banner's text.
        if (nativeBannerAd.getAdCallToAction() != null) {
            callToAction = nativeBannerAd.getAdCallToAction();
        }

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerLayout, nativeAdIconView, clickableViews);

        // Add the banner layout to the container
        nativeBannerContainer.addView(nativeBannerLayout);
    }

    /**
     * Sends the new traffic limit for the stored user id and shows the success dialog when the
     * call succeeds. A failure or a non-2xx response only shows a toast, so the user stays on the
     * screen. It is reached only from fetchTraffic's success branch.
     */
    private void postTraffic(final long traffic_minute) {

        AdManager.showProgressDialog(Scratch_ads_Screen.this);

        // A separate Retrofit instance is built here, with a fixed base URL and Gson, instead of
        // using ApiClient. The relative path in url is resolved against this base.
        apiService = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);

        // The path carries the user id, access token and new limit as query values. For example, a
        // traffic_minute of 157286400 gives
        // ".../traffic?access_token=<token>&traffic_limit=157286400".
        String url = AppPrefs.getAuraUserId() + "/traffic?access_token=" + AppPrefs.getAccessToken() + "&traffic_limit=" + String.valueOf(traffic_minute);

        Call<UrlResponse> urlResponseCall = apiService.fetchUrl(url);

        urlResponseCall.enqueue(new Callback<UrlResponse>() {
            @Override
            public void onFailure(Call<UrlResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
                AdManager.dismissProgressDialog();

                // Only a 2xx response counts as success; every other status falls through to the
                // toast branch.
                if (response.isSuccessful()) {

                    Log.d("ScratchActivity1", "Delete_ApiCall  =  OK");

                    // The dialog shows the raw time extra as the number of Mb added, not the byte
                    // total that was sent.
                    showSuccessDialog("Your " + time +" Mb will be add successfully within few minutes.");


                } else {
                    Log.d("ScratchActivity1", "Add_Trafic_size = " + response.message());
                    Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                }
            }
        });

    }

    /**
     * First step of the reward chain: calls deleteUrl on the user's traffic path with only the
     * access token. Only when that succeeds does it go on to postTraffic with the already computed
     * limit, so the second call never runs after a failed first one.
     */
    private void fetchTraffic(final long traffic_minute) {

        AdManager.showProgressDialog(Scratch_ads_Screen.this);

        apiService = new Retrofit.Builder()
                .baseUrl("https://developer.anchorfree.com/api/prod/partner/subscribers/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class);

        // Unlike postTraffic, no traffic_limit is added, so this request carries just the user id
        // and token.
        String url = AppPrefs.getAuraUserId() + "/traffic?access_token=" + AppPrefs.getAccessToken();

        Call<UrlResponse> urlResponseCall =apiService.deleteUrl(url);

        urlResponseCall.enqueue(new Callback<UrlResponse>() {
            @Override
            public void onFailure(Call<UrlResponse> call, Throwable t) {
                AdManager.dismissProgressDialog();
                Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Call<UrlResponse> call, Response<UrlResponse> response) {
                AdManager.dismissProgressDialog();
                // The progress dialog is dismissed before postTraffic opens its own, so both are
                // never expected to be open at once.
                if (response.isSuccessful()) {
                    Log.d("ScratchActivity1", "Delete_ApiCall  =  OK");

                    postTraffic(traffic_minute);
                } else {
                    Log.d("ScratchActivity1", "Delete_ApiCall = " + response.message());
                    Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Posts a scratch log for this device's ANDROID_ID and scratcheId with the given click flag.
     * With isclick == 1 (from InstallCheckTask) every outcome is only logged, so the user sees
     * nothing. With 2 (a completed task) a successful body whose success is true starts the
     * traffic reward; a false success shows the server's message, and any failure shows a generic
     * toast.
     */
    private void verifyTaskClick(final int isclick) {

        AdManager.showProgressDialog(Scratch_ads_Screen.this);
        ApiClient.getRetrofit()
                .create(ApiService.class)
                .postScratchLog(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), scratcheId, isclick)
                .enqueue(new Callback<ScratchLogResponse>() {
                    @Override
                    public void onFailure(Call<ScratchLogResponse> call, Throwable t) {

                        AdManager.dismissProgressDialog();
                        // A failed click log (isclick 1) stays silent because it runs in the
                        // background after the ad opened; only the completion call (2) reports
                        // errors to the user.
                        if (isclick == 1) {
                            Log.d("ScratchActivity12", "onFailure  =  " + t.getMessage());
                        } else {
                            Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onResponse(Call<ScratchLogResponse> call, Response<ScratchLogResponse> response) {
                        AdManager.dismissProgressDialog();
                        if (response.isSuccessful()) {

                            if (isclick == 1) {
                                Log.d("ScratchActivity12", "isclick " + isclick);
                            } else {
                                Log.d("ScratchActivity12", "isclick " + isclick);
                                // The body is read only after isSuccessful(), and its success flag
                                // decides whether the server accepted the task.
                                if (response.body().success) {
                                    int current_traffic = AppPrefs.getLimitedTrafic();
                                    // The sum is done in int and then widened by the long 2^20
                                    // multiplier. For example, a stored 100 plus a time of "50"
                                    // gives 150 * 1048576 = 157286400.
                                    final long traffic_minute = (current_traffic + (Integer.parseInt(time)))*1048576L;
                                    fetchTraffic(traffic_minute);

                                } else {
                                    // Prefixing "" turns a null message into the text "null"
                                    // rather than throwing.
                                    Toast.makeText(Scratch_ads_Screen.this, "" + response.body().message, Toast.LENGTH_SHORT).show();
                                }


                            }

                        } else {

                            if (isclick == 1) {
                                Log.d("ScratchActivity12", "response not succ  " + response.message());
                            } else {
                                Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });

    }

    /**
     * Same scratch-log call as verifyTaskClick, but on an accepted completion it grants time
     * instead of traffic. It clears the first-time flag, then either adds time seconds to the
     * stored clock string or marks today as unlimited, and always ends in the success dialog.
     */
    private void verifyTaskAndAddTime(final int isclick) {

        AdManager.showProgressDialog(Scratch_ads_Screen.this);
        ApiClient.getRetrofit()
                .create(ApiService.class)
                .postScratchLog(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID), scratcheId, isclick)
                .enqueue(new Callback<ScratchLogResponse>() {
                    @Override
                    public void onFailure(Call<ScratchLogResponse> call, Throwable t) {

                        AdManager.dismissProgressDialog();
                        if (isclick == 1) {
                            Log.d("ScratchActivity12", "onFailure  =  " + t.getMessage());
                        } else {
                            Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onResponse(Call<ScratchLogResponse> call, Response<ScratchLogResponse> response) {
                        AdManager.dismissProgressDialog();
                        if (response.isSuccessful()) {

                            if (isclick == 1) {
                                Log.d("ScratchActivity12", "isclick " + isclick);
                            } else {
                                Log.d("ScratchActivity12", "isclick " + isclick);
                                if (response.body().success) {
                                    // Cleared before the branch, so both the timed and the
                                    // unlimited outcomes count the first scratch as used.
                                    AppPrefs.setFirstTimeScratch(false);
                                    if (!isZenteTro) {

                                            Log.d("StartActivtiy12", "1");
                                            String mydate = AppPrefs.getTodayCurrentTime();
                                            // The stored time must be in HH:mm:ss form. Any other
                                            // text throws ParseException, which is logged, leaves
                                            // the stored values untouched, and still shows the
                                            // success dialog.
                                            DateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                                            Log.d("StartActivtiy12", "2");
                                            int m_timer = 0;

                                            try {
                                                m_timer = Integer.parseInt(time);
                                                Date d = sdf.parse(mydate);
                                                // setSeconds normalizes overflow into minutes and
                                                // hours. For example, "10:00:00" plus a time of "90"
                                                // becomes 10:01:30.
                                                d.setSeconds(d.getSeconds() + m_timer);
                                                // The result is written back using the default
                                                // locale's time format, not the HH:mm:ss pattern
                                                // used to parse it.
                                                String mydatet = DateFormat.getTimeInstance().format(d.getTime());
                                                Log.d("StartActivtiy12", " mytime = " + mydatet);
                                                AppPrefs.setTodayUnlimited(false);
                                                AppPrefs.setTodayCurrentTime(mydatet);
                                                Log.d("StartActivtiy12", "getToday_current_time = " + AppPrefs.getTodayCurrentTime());

                                            } catch (ParseException e) {
                                                Log.d("StartActivtiy12", "10 = " + e);
                                                e.printStackTrace();
                                            }
                                            showSuccessDialog("Your task is completed.\nTime add successfully.");



                                    } else {
                                        // A fixed text replaces the clock string and the unlimited
                                        // flag is set, so no arithmetic is done on this path.
                                        AppPrefs.setTodayCurrentTime("Today Unlimited TIme");
                                        AppPrefs.setTodayUnlimited(true);
                                        showSuccessDialog("Your task is completed.\nUnlimited Time add successfully.");
                                    }


                                } else {
                                    Toast.makeText(Scratch_ads_Screen.this, "" + response.body().message, Toast.LENGTH_SHORT).show();
                                }


                            }

                        } else {

                            if (isclick == 1) {
                                Log.d("ScratchActivity12", "response not succ  " + response.message());
                            } else {
                                Toast.makeText(Scratch_ads_Screen.this, "Something went wrong!", Toast.LENGTH_SHORT).show();

                            }
                        }
                    }
                });

    }

    /**
     * Decides what leaving means after an ad click. With no pending click it just finishes. With
     * one, the click is consumed, and if the installed-app count has grown since InstallCheckTask
     * saved it, the new count is stored and verifyTaskClick(2) runs without finishing, leaving the
     * exit to the success dialog. If the count has not grown, the task is reported as not
     * completed and the activity finishes.
     */
    @Override
    public void onBackPressed() {

        // Resetting the flag first means the done button's later onBackPressed call takes the
        // plain finish branch.
        if (adClicked) {
            adClicked = false;

            int currCount = AppUtils.getInstalledAppCount(this);
            Log.d("CheckInstallTask", "new size = " + currCount);
            Log.d("CheckInstallTask", "old_size = " + AppUtils.appCount);

            // Any increase counts: going from 40 to 41 installed apps passes, while 40 to 40
            // fails. Saving the new count means the same install cannot be counted twice.
            if (AppUtils.appCount < currCount) {
                Log.d("CheckInstallTask", "true");
                AppUtils.appCount = currCount;
                // There is no finish here; verifyTaskClick(2) leads to the success dialog, whose
                // done button closes the screen.
                verifyTaskClick(2);

            }else {

                Toast.makeText(Scratch_ads_Screen.this, "Sorry! Task is not completed.", Toast.LENGTH_SHORT).show();
                Log.d("CheckInstallTask", "false");
                finish();
            }
        }else {
            finish();
        }



    }


    /**
     * Sets up the screen, reads all intent extras, and loads one of two AdMob native formats into
     * its container. An advertise extra equal to "native" picks the full native layout; any other
     * value picks the banner-style layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scratch_ads__screen);

        sdkInt = Build.VERSION.SDK_INT;
        // The visibility listener below puts the same flags back whenever the platform clears
        // SYSTEM_UI_FLAG_FULLSCREEN, for example after the user swipes the bars into view.
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            final View decorView = getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                        decorView.setSystemUiVisibility(5894);
                    }
                }
            });

        }

        backButton = findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Every extra is read once here and kept in fields, because the network callbacks and
        // timers run later and need these values.
        note = getIntent().getStringExtra("note");
        advertise = getIntent().getStringExtra("advertise");
        scratcheId = getIntent().getStringExtra("scratche_id");
        showAds = getIntent().getStringExtra("show_ads");
        requestType = getIntent().getStringExtra("request_type");
        time = getIntent().getStringExtra("time");
        isZenteTro = getIntent().getBooleanExtra("zentetro",false);

        adsContainer = findViewById(R.id.ll_ads_container);
        adAbove = findViewById(R.id.ad_above);
        noteView = findViewById(R.id.note_msg);
        noteView.setText(note);
        // advertise must be non-null, because equals is called on it directly. Only the exact
        // string "native" selects the full layout.
        if (advertise.equals("native")) {
            adAbove.setVisibility(View.VISIBLE);
            adsContainer.setVisibility(View.GONE);
            FrameLayout nativeAdFullLayout = findViewById(R.id.flAdPlaceHolder);
            FrameLayout loading = findViewById(R.id.loading);
                // The loading frame stays visible until the ad either loads or fails; both
                // callbacks hide it.
                loadAdmobNativeFull(Scratch_ads_Screen.this, nativeAdFullLayout, loading);

        }else {
            adsContainer.setVisibility(View.VISIBLE);
            adAbove.setVisibility(View.GONE);
            LinearLayout adBannerContainer = findViewById(R.id.lladView);
            adsBannerText = findViewById(R.id.txt_ads_banner);
                loadAdmobNativeBanner(Scratch_ads_Screen.this, adBannerContainer,adsBannerText);

            }


    }


    /**
     * Loads an adaptive AdMob banner sized to the screen width into bannerContainer, replacing
     * whatever the container held. The caption adText is hidden on both load and failure. The
     * container is shown only on load.
     */
    public void loadAdmobBanner(Activity activity, final LinearLayout bannerContainer, final TextView adText) {
        bannerUnitId = AppPrefs.getAdmobBannerId();
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(activity);
        adView.setAdUnitId(bannerUnitId);
        Log.d("admob_banner", "id = " + bannerUnitId);
        bannerContainer.removeAllViews();
        bannerContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The size must be set before loadAd; the adaptive size comes from screenWidthDp.
        adView.setAdSize(screenWidthDp(activity));
        adView.loadAd(adRequest);
        // The listener is attached after loadAd is called. Callbacks delivered later on the main
        // thread still reach it.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adText.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                adText.setVisibility(View.GONE);
                bannerContainer.setVisibility(View.VISIBLE);
                Log.d("admob_banner", "Banner---onAdLoad: ");
            }

            @Override
            public void onAdOpened() {
                Log.d("admob_banner", "admob banner onAdOpened!");
                // Opening the banner counts as the click. Unlike the native listeners, it starts
                // the timer no matter what callToAction holds.
                adClicked = true;
                new InstallCheckTask().execute();
                startTimer();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.d("admob_banner", "admob banner click!");
            }

            @Override
            public void onAdClosed() {

            }
        });
    }

    /**
     * Requests one AdMob native ad for the configured unit id. On load it inflates
     * admob_nativefull, binds it with populateAdmobNativeView, and replaces the contents of
     * nativeAdFullLayout. On failure it hides both the loading frame and the container. Clicks go
     * into the same adClicked / InstallCheckTask / timer flow as the other ad types.
     */
    public void loadAdmobNativeFull(final Context context, final FrameLayout nativeAdFullLayout, FrameLayout loading) {
        admobUnitId = "";
        admobUnitId = ((AppPrefs) null).getAdmobNativeId();
        Log.d("ArrayListId", "real Id = " + admobUnitId);

        AdLoader adLoader = new AdLoader.Builder(context, admobUnitId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                        // The new ad replaces any earlier one in admobNativeAd, so only the latest
                        // loaded ad is kept in the field.
                        if (admobNativeAd != null) {
                            admobNativeAd = null;
                        }
                        admobNativeAd = nativeAd;
                        if (nativeAd != null) {
                            Log.d("NativeFull_Show1", "admobNativeIds_array show");
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) inflater.inflate(R.layout.admob_nativefull, null);
                            // Loading is hidden and the container is shown before binding. Binding
                            // also sets callToAction, which the click listener below needs.
                            loading.setVisibility(View.GONE);
                            nativeAdFullLayout.setVisibility(View.VISIBLE);
                            populateAdmobNativeView(context, admobNativeAd, nativeAdView, false);
                            Log.e("NativeFull_Show", "admob Native ad show : " );
                            // Old children are removed right before the new view is added, so the
                            // container never shows two ads.
                            nativeAdFullLayout.removeAllViews();

                            nativeAdFullLayout.addView(nativeAdView);
                        }

                        Log.e("NativeFull_Show", "admob Native ad to load: " );
                        Log.d("ArrayListId", "admob Native ad to load ");


                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the failure by logging, altering the UI, and so on.
                        Log.e("NativeFull_Show", "admob Native ad failed to load: " + loadAdError.getCode());
                        Log.e("ArrayListId", "admob Native ad failed to load: " + loadAdError.getMessage());
                        if (admobNativeAd != null) {
                            admobNativeAd = null;
                        }
                        loading.setVisibility(View.GONE);
                        nativeAdFullLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e("NativeFull_Show", "admob onAdClicked: ");

                        // adClicked is set first so a quick return to the screen is evaluated even
                        // before InstallCheckTask has finished in the background.
                        adClicked = true;
                        new InstallCheckTask().execute();
                        // For example, a call to action of "Install" or "Install now" skips the
                        // timer and relies on the installed-app count alone; "Open" or "Learn
                        // more" starts it.
                        if (!callToAction.contains("Install")) {
                            startTimer();
                        }

                    }
                })


                .build();


        Log.e("NativeFull_Show", "admob Native ad to loading: ");
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Wires each asset view of the inflated NativeAdView to the ad and fills it. Missing body,
     * call to action and store become INVISIBLE, which keeps their space; missing icon and price
     * become GONE. When stat is true, star rating and advertiser are hidden even if present; when
     * false, they show only when the ad provides them. setNativeAd is called only after all views
     * are registered and filled.
     */
    public void populateAdmobNativeView(Context context, com.google.android.gms.ads.nativead.NativeAd
            nativeModel, com.google.android.gms.ads.nativead.NativeAdView adView, boolean stat) {
        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);

        // Every asset view must be registered with the NativeAdView before setNativeAd below, so
        // that the SDK tracks clicks on them.
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));

        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeModel.getHeadline());

        // Each asset's visibility is set on both branches, because the inflated layout may start
        // in either state.
        if (nativeModel.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeModel.getBody());
        }
        if (nativeModel.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeModel.getCallToAction());
            // Only ads with a call to action update the shared callToAction; otherwise the
            // previous text stays in place.
            callToAction = nativeModel.getCallToAction();
            Log.d("admobNative", " Call_ads = " + nativeModel.getCallToAction());
        }
        // GONE frees the icon's space, unlike the INVISIBLE used for body and call to action.
        if (nativeModel.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {

            ((ImageView) adView.getIconView()).setImageDrawable(nativeModel.getIcon()
                    .getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeModel.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeModel.getPrice());
        }

        if (nativeModel.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeModel.getStore());
        }

        // Both branches of stat give GONE when there is no rating; stat only makes a difference
        // when a rating exists.
        if (nativeModel.getStarRating() == null) {
            if (stat) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                adView.getStarRatingView().setVisibility(View.GONE);

            }

        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeModel.getStarRating().floatValue());
            // The rating is written into the RatingBar even when stat hides it.
            if (stat) {
                adView.getStarRatingView().setVisibility(View.GONE);
            } else {
                adView.getStarRatingView().setVisibility(View.VISIBLE);
            }
        }
        if (nativeModel.getAdvertiser() == null) {
            if (stat) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                adView.getAdvertiserView().setVisibility(View.GONE);

            }

        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeModel.getAdvertiser());
            if (stat) {
                adView.getAdvertiserView().setVisibility(View.GONE);
            } else {
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
            }
        }
        // Registers the ad with the filled view. From here on the SDK handles impressions and
        // clicks on the views registered above.
        adView.setNativeAd(nativeModel);
        // Video ads get lifecycle callbacks that only call through to super. Image ads are
        // center-cropped to fill the media view.
        if (nativeModel.getMediaContent().hasVideoContent()) {
            nativeModel.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {

                    super.onVideoEnd();
                }
            });
        } else {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }

    /**
     * Works like loadAdmobNativeFull but uses the admob_nativecustom_banner layout, with a caption
     * TextView in place of a loading frame. The caption is hidden on both load and failure; the
     * container is shown on load and hidden on failure.
     */
    public void loadAdmobNativeBanner(final Context context, final LinearLayout nativeAdFullLayout,final TextView adText) {
        admobUnitId = "";
        admobUnitId = ((AppPrefs) null).getAdmobNativeId();
        Log.d("ArrayListId", "real Id = " + admobUnitId);

        AdLoader adLoader = new AdLoader.Builder(context, admobUnitId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {

                        if (admobNativeAd != null) {
                            admobNativeAd = null;
                        }
                        admobNativeAd = nativeAd;
                        if (nativeAd != null) {
                            Log.d("NativeFull_Show1", "admobNativeIds_array show");
                            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            // Inflating with a null parent is fine here because the view is added
                            // to the container below, with its default layout params.
                            com.google.android.gms.ads.nativead.NativeAdView nativeAdView = (com.google.android.gms.ads.nativead.NativeAdView) inflater.inflate(R.layout.admob_nativecustom_banner, null);
                            adText.setVisibility(View.GONE);
                            nativeAdFullLayout.setVisibility(View.VISIBLE);
                            populateAdmobNativeView(context, admobNativeAd, nativeAdView, false);
                            Log.e("NativeFull_Show", "admob Native ad show : " );
                            nativeAdFullLayout.removeAllViews();

                            nativeAdFullLayout.addView(nativeAdView);
                        }

                        Log.e("NativeFull_Show", "admob Native ad to load: " );
                        Log.d("ArrayListId", "admob Native ad to load ");


                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the failure by logging, altering the UI, and so on.
                        Log.e("NativeFull_Show", "admob Native ad failed to load: " + loadAdError.getCode());
                        Log.e("ArrayListId", "admob Native ad failed to load: " + loadAdError.getMessage());

                        if (admobNativeAd != null) {
                            admobNativeAd = null;
                        }

                        adText.setVisibility(View.GONE);
                        nativeAdFullLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAdClicked() {
                        Log.e("NativeFull_Show", "admob onAdClicked: ");

                        adClicked = true;
                        new InstallCheckTask().execute();
                        // Same "Install" rule as the full native ad. The check reads the
                        // callToAction set when this ad was bound.
                        if (!callToAction.contains("Install")) {
                            startTimer();
                        }


                    }
                })


                .build();


        Log.e("NativeFull_Show", "admob Native ad to loading: ");
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a Facebook native ad into the static fbNativeAd and fbNativeAdListener. When loaded,
     * it inflates fb_native_full into nativeAdFullLayout and lets populateFbNativeAd bind it and
     * swap the loading frame for the container. On error, both are hidden.
     */
    public void loadFbNativeFull(final Context context, final FrameLayout nativeAdFullLayout, FrameLayout loading) {
        fbAdId = ((AppPrefs) null).getFacebookNative();
        Log.d("NativeFull_Show", "fb online_id " + fbAdId);

        // A new NativeAd replaces the static one on every call. This reassignment is what makes
        // the identity check in onAdLoaded drop callbacks from an earlier ad.
        fbNativeAd = new NativeAd(context, fbAdId);
        fbNativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.d("NativeFull_Show", "fb error = " + adError.getErrorMessage());

                nativeAdFullLayout.setVisibility(View.GONE);
                loading.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                Log.d("NativeFull_Show", "fb load ad= ");
                // Ignore callbacks for an ad other than the current one
                if (fbNativeAd != ad) {
                    // A callback for an ad object other than the current fbNativeAd is dropped
                    // before any view is inflated.
                    return;
                }
                // Inflate Native Ad into Container

                LayoutInflater inflater = LayoutInflater.from(context);
                // The inflated view is added to the container before it is populated, and it is
                // appended without clearing the container first.
                LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_full, fbNativeAdLayout, false);
                nativeAdFullLayout.addView(adView);
                // Passing loading as the inflatedNativeLayout argument is how the loading frame
                // gets hidden.
                populateFbNativeAd(context, fbNativeAd, nativeAdFullLayout, loading, adView);
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                adClicked = true;
                // Same click flow as the AdMob native listeners: consume the click on return,
                // snapshot installs now, and time the visit unless the call to action contains
                // "Install".
                new InstallCheckTask().execute();
                if (!callToAction.contains("Install")) {
                    startTimer();
                }

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        };


        // load the ad.
        if (!fbNativeAd.isAdLoaded()) {
            // The load runs only when the fresh ad reports that it is not loaded yet, with the
            // listener attached through the load config.
            Log.d("NativeFull_Show", "fb  Loadding..");
            fbNativeAd.loadAd(
                    fbNativeAd.buildLoadAdConfig()
                            .withAdListener(fbNativeAdListener)
                            .build());
        }
    }


    /**
     * Loads a Facebook native banner into fbBannerAd. On load it shows the container, hides the
     * caption, clears old views and delegates building and adding the banner to
     * populateFbBannerAd. On error it hides both.
     */
    public void loadFbNativeBanner(final Context context, final LinearLayout nativeAdFullLayout, final TextView adText) {

        Log.d("facebook_native_banner", "fbNativeBanner: " + ((AppPrefs) null).getFacebookNativeBannerId());
        // The unit id is read from preferences again here, separately from the log line above.
        fbBannerAd = new NativeBannerAd(context, ((AppPrefs) null).getFacebookNativeBannerId());


        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("Facebook_Native_banner", "onError: " + adError.getErrorMessage());
                // Native ad failed to load
                nativeAdFullLayout.setVisibility(View.GONE);
                adText.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                nativeAdFullLayout.setVisibility(View.VISIBLE);
                adText.setVisibility(View.GONE);
                // Clearing here is required because populateFbBannerAd only appends.
                nativeAdFullLayout.removeAllViews();

                // Binds the field rather than the callback's ad argument, so it always uses the
                // most recently created banner.
                populateFbBannerAd(fbBannerAd, context, nativeAdFullLayout);
                Log.d("Facebook_Native_banner", "onAdLoaded: ");

            }

            @Override
            public void onAdClicked(Ad ad) {
                adClicked = true;
                new InstallCheckTask().execute();
                if (!callToAction.contains("Install")) {
                    startTimer();
                }


            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };


        // The listener is attached only through the load config; no other reference to it is kept.
        fbBannerAd.loadAd(
                fbBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


    }

    /**
     * Starts a countdown of the configured ads-click time, ticking every 1000 ms. For example, a
     * setting of 30 gives 30000 ms and about 30 ticks. A tick keeps timerRunning true and updates
     * timerMillis; onFinish clears timerRunning and sets timerFinished, which onResume takes as
     * proof the user stayed on the ad long enough.
     */
    private void startTimer() {

        // The setting is in seconds and is multiplied by 1000 because CountDownTimer expects
        // milliseconds.
        timerMillis = AppPrefs.getAdsClickTime() * 1000;


        Log.d("admobNative", "start time " + timerMillis);
        // Each call creates a new timer and drops the reference to any earlier one without
        // cancelling it.
        timer = new CountDownTimer(timerMillis, 1000) {
            @Override
            public void onTick(long l) {
                Log.d("admobNative", "timer : " + l);
                // Resetting timerFinished on every tick keeps a finish left over from an earlier
                // countdown from counting for this one.
                timerRunning = true;
                timerFinished = false;
                timerMillis = l;
            }

            @Override
            public void onFinish() {
                Log.d("admobNative", "timer : finish ");
                // onResume checks timerRunning first, so once the countdown has finished there is
                // nothing left to cancel.
                timerRunning = false;
                timerFinished = true;
            }
        }.start();
    }

    /**
     * Runs on each return to the screen. A still-running countdown means the user came back early,
     * so it is cancelled and timerFinished stays false. A pending click is then judged: a finished
     * countdown completes the task directly; otherwise the installed-app count must have grown. If
     * neither holds, the user gets a toast and the screen closes.
     */
    @Override
    public void onResume() {

        // Clearing timerRunning along with cancel keeps the cancel from running a second time on a
        // later resume.
        if (timerRunning) {
            timerRunning = false;
            Log.d("admobNative", "onback 2");
            timer.cancel();

        }
        // The flag is consumed right away, so the onBackPressed call below takes its plain finish
        // branch and does not test installs again.
        if (adClicked) {
            adClicked = false;

            // Completion by time: the countdown ran out while the user was away.
            if (timerFinished) {
                timerFinished = false;
                verifyTaskClick(2);

            } else {
                // Completion by install: the count is compared with the snapshot InstallCheckTask
                // saved when the ad was clicked.
                int currCount = AppUtils.getInstalledAppCount(this);
                Log.d("CheckInstallTask", "new size = " + currCount);
                Log.d("CheckInstallTask", "old_size = " + AppUtils.appCount);

                // As in onBackPressed, any increase passes, and the new count is saved so the same
                // install cannot be counted again.
                if (AppUtils.appCount < currCount) {
                    Log.d("CheckInstallTask", "true");
                    AppUtils.appCount = currCount;
                    verifyTaskClick(2);

                }else {

                    Toast.makeText(Scratch_ads_Screen.this, "Sorry! Task is not completed.", Toast.LENGTH_SHORT).show();
                    Log.d("CheckInstallTask", "false");
                    // adClicked is already false here, so this call just finishes the activity.
                    onBackPressed();
                }
            }

        }

        // Called last, after the click has been judged.
        super.onResume();
    }

    // Stores the installed app count before the ad is opened and reports the click
    public class InstallCheckTask extends AsyncTask {


        @Override
        public void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        public Object doInBackground(Object[] objects) {

            // Runs on a background thread and overwrites the shared baseline that onResume and
            // onBackPressed later compare against.
            AppUtils.appCount = AppUtils.getInstalledAppCount(Scratch_ads_Screen.this);
            Log.d("CheckInstallTask", "scratch old size = " + AppUtils.appCount);
            // The network call is started from the UI thread. With flag 1, verifyTaskClick only
            // logs the result, whatever it is.
            runOnUiThread(() -> verifyTaskClick(1));


            return null;
        }

        @Override
        public void onPostExecute(Object o) {
            super.onPostExecute(o);

        }

    }

}
