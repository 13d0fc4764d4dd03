/*
 * Loads, caches and renders native, banner and interstitial ads from the Google Mobile Ads SDK and
 * the Facebook ads SDK, keeping every ad object, view map and flag in static fields shared by all
 * screens. Load methods fill the cached ads in the background. The show methods render whatever is
 * cached at that moment and then start the next load, so each display uses an ad fetched by an
 * earlier call. Banner and native paths fall back between the two networks according to
 * AppPrefs.getAdsType(). Interstitial completion is reported through the single static callback
 * stored by showAds.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoController;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.zentetro.unlimitedy.master.Extra.Appcontroller;
import com.zentetro.unlimitedy.master.R;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdManager {

    public static Context appContext;
    /**
     * Set to true when an AdMob native ad (loadAdMobNative) or a Facebook native ad (loadFbNative)
     * finishes loading. Set to false when loadAdMobNative fails, or when loadFbNative fails
     * outside "fb" mode.
     */
    public static boolean adLoaded;
    /**
     * Starts true and is only ever set to false here, by the same failure paths that clear
     * adLoaded; nothing in this class turns it back on.
     */
    public static boolean adEnabled = true;
    /**
     * progressDialog tracks the single loading dialog created by showProgressDialog, so that a
     * later call can dismiss it.
     */
    public static Dialog progressDialog,adDialog;
    /**
     * Created by loadFbInterstitial; showAds shows it only when the AdMob interstitial is not
     * ready.
     */
    private static InterstitialAd fbInterstitial;
    /**
     * Replaced with a fresh instance on every showAdMobInterstitial call, so it always refers to
     * the most recent request, whether or not it has loaded.
     */
    private static com.google.android.gms.ads.InterstitialAd adMobInterstitial;
    /**
     * Replaced by each loadFbNative call; a successful load only sets adLoaded, and drawing it is
     * left to populateFbNativeAd.
     */
    public static NativeAd fbNativeAd;

    /**
     * Most recent NativeBannerAd created by loadFbNativeBanner; it may still be loading or may
     * have failed.
     */
    private static NativeBannerAd fbBannerAd;
    /**
     * Last view inflated by populateFbNativeBanner; each call overwrites it.
     */
    public static LinearLayout nativeBannerView;
    /**
     * Used only as the inflate root for layout params (with attachToRoot false) and as the layout
     * argument of the banner AdOptionsView.
     */
    public static NativeAdLayout fbNativeBannerLayout;


    /**
     * Returns the latest banner ad object whether or not it has finished loading.
     */
    public static NativeBannerAd getFbBannerAd() {
        return fbBannerAd;
    }

    /**
     * Last view inflated by populateFbNativeAd; fbNativeLayout plays the same inflate-root and
     * AdOptionsView role for it that fbNativeBannerLayout plays for banners.
     */
    public static LinearLayout fbNativeView;
    public static NativeAdLayout fbNativeLayout;

    /**
     * Cached ad written by loadAdMobNative and read by showAdMobNativeList, showAdMobNativeListAt
     * and showAdMobNativeExit, so all three render the same single ad object. It becomes null
     * after a failed load.
     */
    public static com.google.android.gms.ads.nativead.NativeAd adMobNativeExitAd;
    /**
     * Cached ad written by loadAdMobNativeBackup from the native banner unit. It is read by
     * showAdMobNativeBanner and by the error fallback in loadFbNativeBanner.
     */
    public static com.google.android.gms.ads.nativead.NativeAd adMobNativeAd;
    public static int nativeCounter=0;
    /**
     * The banner methods take a parameter of the same name that shadows this field, so they never
     * read or update it.
     */
    public static int bannerCounter=0;
    public static com.google.android.gms.ads.interstitial.InterstitialAd adMobAdLoader;
    /**
     * Loaded banner ads keyed by the caller-supplied bannerCounter. A repeated key overwrites the
     * earlier entry, and this class never removes entries.
     */
    public static HashMap<Integer, NativeBannerAd> fbBannerAds = new HashMap<>();
    /**
     * Same keying as fbBannerAds, holding each AdMob banner view once it has loaded.
     */
    public static HashMap<Integer, AdView> adMobBannerViews = new HashMap<>();
    /**
     * Holds the AdMob banner unit id read by the latest loadAdMobBanner call.
     */
    public static String nativeId="";
    /**
     * Written only by showAdMobNativeExit, even when it has no ad to show.
     */
    public static Context lastContext;
    private static String lastAdId="";
    private static String lastAdType="";
    /**
     * Single shared listener. Each showAds call replaces it, and close or dismiss events from
     * either network's interstitial report to whichever callback was stored last.
     */
    public static AdCallback callback;


    /**
     * Bound AdMob native views by slot. showAdMobNativeList always writes slot 0, and
     * showAdMobNativeListAt writes the given index, overwriting any view already there.
     */
    public static HashMap<Integer, com.google.android.gms.ads.nativead.NativeAdView> adMobNativeViews = new HashMap<>();
    public static HashMap<Integer, NativeAd> fbNativeAds = new HashMap<>();

    /**
     * Renders the cached adMobNativeExitAd into adview, or hides both containers when nothing is
     * cached, then always requests a new ad. Because the render happens before the request, a call
     * made before any load has finished shows nothing, and later calls show the ad fetched by an
     * earlier request. The loader layout is hidden in both branches, so the caller's placeholder
     * never stays visible after this returns.
     */
    public static void showAdMobNativeList(Context context, LinearLayout adview, LinearLayout native_loader_layout, boolean is24hr, boolean islist,boolean ispremiumpage) {

        if (adMobNativeExitAd != null) {

            NativeAdView adview_native = null;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

            // ispremiumpage wins over the other flags, then islist, then is24hr. For example,
            // ispremiumpage=false, islist=false, is24hr=true selects admob_dialog_nativefull,
            // while ispremiumpage=true selects admob_nativelist_premium whatever the other two
            // are.
            if(ispremiumpage==false) {
                if (islist == false) {
                    if (is24hr == false) {

                        adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativefull, null);

                    } else {

                        adview_native = (NativeAdView) inflater.inflate(R.layout.admob_dialog_nativefull, null);

                    }

                } else {
                    adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativelist, null);
                }
            }
            else {
                adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativelist_premium, null);
            }
            native_loader_layout.setVisibility(View.GONE);
            adview.setVisibility(View.VISIBLE);
            // false is passed whatever the caller gave, so star rating and advertiser follow the
            // ad data here; is24hr only picks the layout.
            bindAdMobView(adMobNativeExitAd, adview_native, false);
            Log.e("Pro_Ads", "admob Native ad show : ");
            // Clearing first keeps exactly one ad view in the container when this is called
            // repeatedly on the same layout.
            adview.removeAllViews();
            adview.addView(adview_native);
            AdManager.adMobNativeViews.put(0,adview_native);

        } else {
            // With no cached ad the slot is collapsed with GONE, so the screen reserves no space
            // for it.
            native_loader_layout.setVisibility(View.GONE);
            adview.setVisibility(View.GONE);

        }

        // Runs after the render in both branches. When it succeeds it replaces adMobNativeExitAd,
        // but the view just bound keeps the ad object it was given.
        loadAdMobNative(context);

    }

    /**
     * Same flow and layout choice as showAdMobNativeList, except that the bound view is stored
     * under the caller's index instead of slot 0, so several list positions can each keep their
     * own view.
     */
    public static void showAdMobNativeListAt(Context context, LinearLayout adview, LinearLayout native_loader_layout, boolean is24hr, boolean islist,boolean ispremiumpage,int index) {

        if (adMobNativeExitAd != null) {

            NativeAdView adview_native = null;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

            if(ispremiumpage==false) {
                if (islist == false) {
                    if (is24hr == false) {

                        adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativefull, null);

                    } else {

                        adview_native = (NativeAdView) inflater.inflate(R.layout.admob_dialog_nativefull, null);

                    }

                } else {
                    adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativelist, null);
                }
            }
            else {
                adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativelist_premium, null);
            }
            native_loader_layout.setVisibility(View.GONE);
            adview.setVisibility(View.VISIBLE);
            bindAdMobView(adMobNativeExitAd, adview_native, false);
            Log.e("Pro_Ads", "admob Native ad show : ");
            adview.removeAllViews();
            adview.addView(adview_native);
            // Overwrites any view previously stored for this index.
            AdManager.adMobNativeViews.put(index,adview_native);

        } else {
            native_loader_layout.setVisibility(View.GONE);
            adview.setVisibility(View.GONE);

        }

        loadAdMobNative(context);

    }

    /**
     * Renders the cached adMobNativeExitAd with the exit layout, using a call-to-action TextView
     * owned by the caller instead of one from the layout, then requests the next ad. The context
     * is kept in lastContext even when no ad is cached.
     */
    public static void showAdMobNativeExit(Context context, LinearLayout adview, LinearLayout native_loader_layout, TextView callToActionButton) {

        lastContext=context;
        if (adMobNativeExitAd != null) {
            Log.d("NativeFull_Show1","admobNativeIds_array show");
            NativeAdView adview_native = null;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

            adview_native = (NativeAdView) inflater.inflate(R.layout.admob_native_exitfull, null);

            native_loader_layout.setVisibility(View.GONE);
            adview.setVisibility(View.VISIBLE);
            // The caller's TextView is registered as the ad's call-to-action asset and takes its
            // text and visibility from the ad.
            bindAdMobViewWithCta(adMobNativeExitAd, adview_native, false,callToActionButton);
            Log.e("NativeFull_Show", "admob Native ad show : ");
            adview.removeAllViews();
            adview.addView(adview_native);

        } else {
            native_loader_layout.setVisibility(View.GONE);
            adview.setVisibility(View.GONE);

        }
        loadAdMobNative(context);

    }

    /**
     * Wires the layout's asset views into the NativeAdView by id, fills each one from the ad, and
     * hides missing optional assets. The layout must contain every id looked up here, with
     * ad_call_to_action a Button, ad_stars a RatingBar and ad_app_icon an ImageView, or the casts
     * and setVisibility calls throw. Missing text assets use INVISIBLE, so they keep their space,
     * while a missing icon uses GONE and collapses.
     */
    public static void bindAdMobView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView, boolean is24hr) {

        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        // With is24hr true, rating and advertiser are GONE even when present; otherwise they show
        // when present. Example: a rating of 4.5 with is24hr false sets the bar to 4.5 and makes
        // it VISIBLE; the same ad with is24hr true still sets 4.5 but hides the bar.
        if (nativeAd.getStarRating() == null) {
            if (is24hr)
                adView.getStarRatingView().setVisibility(View.GONE);
            else
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            if (is24hr)
                adView.getStarRatingView().setVisibility(View.GONE);
            else
                adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            if (is24hr)
                adView.getAdvertiserView().setVisibility(View.GONE);
            else
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            if (is24hr)
                adView.getAdvertiserView().setVisibility(View.GONE);
            else
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Called only after every asset view is registered and filled, since the SDK links the
        // registered views to the ad when the ad is set.
        adView.setNativeAd(nativeAd);

        // A lifecycle callback is attached only when the ad's media holds video.
        VideoController vc = nativeAd.getMediaContent().getVideoController();

        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }

    }

    /**
     * Same binding as bindAdMobView, except that the call-to-action asset is the passed TextView.
     * It is cast to TextView rather than Button, so any TextView subclass works. cta must not be
     * null, since its visibility is always set.
     */
    public static void bindAdMobViewWithCta(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView, boolean is24hr, TextView cta) {

        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(cta);
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());

        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            if (is24hr)
                adView.getStarRatingView().setVisibility(View.GONE);
            else
                adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            if (is24hr)
                adView.getStarRatingView().setVisibility(View.GONE);
            else
                adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            if (is24hr)
                adView.getAdvertiserView().setVisibility(View.GONE);
            else
                adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            if (is24hr)
                adView.getAdvertiserView().setVisibility(View.GONE);
            else
                adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getMediaContent().getVideoController();


        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }


    }

    /**
     * Shows whichever interstitial is ready, AdMob first and then Facebook, and reports through
     * adCallback; VIP users skip ads entirely. context must be an Activity because it is cast for
     * the next load. The callback gets true in every path here: synchronously when no ad is ready
     * or the user is VIP, otherwise later from the interstitial's close or dismiss listener.
     */
    public static void showAds(Context context,AdCallback adCallback,boolean... force_set_open_app_ads) {
        Log.d("Utillss","showads one");
        // Stored before anything is shown, because the close listeners read the static field and
        // must reach this caller.
        callback=adCallback;
        if (!AppPrefs.getVip()) {
            if (adMobInterstitial != null && adMobInterstitial.isLoaded()) {
                adMobInterstitial.show();
            } else if (fbInterstitial != null && fbInterstitial.isAdLoaded()) {
                fbInterstitial.show();
            } else {
                callback.onAdFinished(true);
            }
            // load the next interstitial right away
            showAdMobInterstitial((Activity) context);
        } else {
            callback.onAdFinished(true);
        }
    }

    /**
     * Requests one AdMob native ad from the main native unit and caches it in adMobNativeExitAd
     * for the show methods. The previous ad stays usable until this request completes. Success
     * replaces it and sets adLoaded; failure nulls it and clears both adLoaded and adEnabled.
     */
    public static void loadAdMobNative(Context context) {


        Log.e("AdmobAds", "admob adviewnative : ");
        AdLoader.Builder adLoader = new AdLoader.Builder(context, AppPrefs.getAdmobNativeId())
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                        Log.d("AdmobAds", "on loaded");
                        if (adMobNativeExitAd != null) {
                            adMobNativeExitAd = null;
                        }

                        adMobNativeExitAd = unifiedNativeAd;
                        adLoaded = true;

                        Log.e("AdmobAds", "admob Native ad show : ");

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Handle the failure by logging, altering the UI, and so on.
                        super.onAdFailedToLoad(adError);
                        // Clearing the cache on failure means the next show call hides its slot
                        // instead of showing the ad from an earlier success again.
                        if (adMobNativeExitAd != null) {
                            adMobNativeExitAd = null;
                        }

                        adLoaded = false;
                        adEnabled = false;
                        Log.d("AdmobAds", "on failed = " + adError.getMessage());
                    }


                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();


                       // Raises the shared Appcontroller.foreground flag when the user taps the
                       // ad; the other click handlers in this class do the same.
                       Appcontroller.foreground = true;

                    }


                });
        Log.d("AdmobAds", "on loadeding...");
        Log.e("Utill_native_ads", "admob Native ad loading...: ");
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.build().loadAd(adRequest);


    }

    /**
     * Same request pattern as loadAdMobNative but for the native banner unit, caching into
     * adMobNativeAd. It leaves adLoaded and adEnabled untouched, and a failure only nulls the
     * cache, so the banner paths then hide their container.
     */
    public static void loadAdMobNativeBackup(Context context) {


        Log.e("AdmobAds", "admob adviewnative : ");
        AdLoader.Builder adLoader = new AdLoader.Builder(context, AppPrefs.getAdmobNativeBannerId())
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd unifiedNativeAd) {
                        Log.d("AdmobAds", "on loaded");
                        if (adMobNativeAd != null) {
                            adMobNativeAd = null;
                        }

                        adMobNativeAd = unifiedNativeAd;


                        Log.e("AdmobAds", "admob Native ad show : ");

                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                        // Handle the failure by logging, altering the UI, and so on.
                        super.onAdFailedToLoad(adError);
                        if (adMobNativeAd != null) {
                            adMobNativeAd = null;
                        }

                        Log.d("AdmobAds", "on onAdFailedToLoad = " + adError.getMessage());
                    }


                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();

                        Appcontroller.foreground = true;

                    }


                });
        Log.d("AdmobAds", "on loadeding...");
        Log.e("Utill_native_ads", "admob Native ad loading...: ");
        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.build().loadAd(adRequest);


    }
    /**
     * Creates a new adaptive AdMob banner, places it in banner_loader_layout right away, and
     * reveals the container only once the ad loads. background is a placeholder that is hidden in
     * each completed outcome. On failure the result depends on the ads type: in "fb" mode the slot
     * is hidden, otherwise the same container and bannerCounter are handed to loadFbNativeBanner.
     */
    public static void loadAdMobBanner(Activity activity, LinearLayout banner_loader_layout, TextView background,int bannerCounter) {

        nativeId = AppPrefs.getAdmobBannerId();


            /*банерная реклама */
            AdView mAdView = new AdView(activity);
            mAdView.setAdUnitId(nativeId);
            Log.d("native_id",""+nativeId);
            // Clearing first means a banner from an earlier call on this container is dropped
            // before the new one is added.
            banner_loader_layout.removeAllViews();
            banner_loader_layout.addView(mAdView);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Size and unit id are both set before loadAd, which an AdView requires.
            mAdView.setAdSize(getBannerSize(activity));
            mAdView.loadAd(adRequest);
            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(loadAdError);
                    // Example: ads type "fb" hides both views; any other value tries a Facebook
                    // native banner in the same slot.
                    if(AppPrefs.getAdsType().equals("fb")){
                        background.setVisibility(View.GONE);
                        banner_loader_layout.setVisibility(View.GONE);
                    }else {
                        loadFbNativeBanner(activity,banner_loader_layout,background,bannerCounter);
                    }

                    Log.d("Admob_ads_check","Banner---"+"onAdFailedToLoad: "+loadAdError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    // Stored under the caller's counter, replacing any banner already kept for
                    // that key.
                    adMobBannerViews.put(bannerCounter, mAdView);

                    background.setVisibility(View.GONE);
                    banner_loader_layout.setVisibility(View.VISIBLE);
                    Log.d("Admob_ads_check","Banner---"+"onAdLoad: ");
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.

                    super.onAdClicked();
                    Appcontroller.foreground = true;
                    Log.d("Admob_ads_check","Banner---"+"onAdFailedToLoad: "+"clicks");

                }

            });


    }

    /**
     * Only starts loading a fresh AdMob interstitial; showAds displays it later, once isLoaded is
     * true. The previous instance is dropped on each call. Closing the ad reports true to the
     * current static callback.
     */
    public static void showAdMobInterstitial(Activity activity) {
        String adId = AppPrefs.getAdmobInterstitialId();
        Log.d("Interstitialad12","InterstitialAd_Show id = "+adId);
        AdRequest adRequest = new AdRequest.Builder().build();
        adMobInterstitial = null;
        // A new object on each call, so the listener below belongs to this instance only.
        adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(activity);
        adMobInterstitial.setAdUnitId(adId);
        adMobInterstitial.loadAd(adRequest);

        adMobInterstitial.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                // Reads the static callback at close time, so it reaches the latest showAds
                // caller, not necessarily the one present when loading began.
                callback.onAdFinished(true);
            }

            @Override
            public void onAdFailedToLoad(int i) {

                Log.d("Interstitialad12","onAdFailedToLoad = " + i);
            }

            @Override
            public void onAdLoaded() {
                Log.d("Interstitialad12","onAdLoaded");
            }

            @Override
            public void onAdClicked() {
                Appcontroller.foreground = true;
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }


    /**
     * Creates and loads a new Facebook interstitial, replacing the previous one; context must be
     * an Activity. A load error in "fb" mode starts an AdMob interstitial load as the fallback,
     * and dismissing the shown ad reports true through the static callback.
     */
    public static void loadFbInterstitial(Context context) {


        fbInterstitial = new InterstitialAd((Activity) context, AppPrefs.getFacebookInterstitialId());
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            public void onError(Ad ad, AdError adError) {

                Log.d("facebook_interstial", "Interstitial ad failed to load: " );

                // Only in "fb" mode; otherwise, after a failed Facebook load, showAds finishes
                // immediately unless an AdMob interstitial is ready.
                if (AppPrefs.getAdsType().equals("fb")) {

                    showAdMobInterstitial((Activity) context);
                }
            }

            public void onAdLoaded(Ad ad) {

                Log.d("facebook_interstial", "Interstitial ad is loaded and ready to be displayed!");

            }

            @Override
            public void onAdClicked(Ad ad) {

                Log.d("facebook_interstial", "Interstitial ad clicked!");
            }

            public void onInterstitialDisplayed(Ad ad) {

                Log.d("facebook_interstial", "Interstitial ad displayed.");
            }

            public void onInterstitialDismissed(Ad ad) {
                Log.d("facebook_interstial", "Interstitial ad dismissed.");
                callback.onAdFinished(true);

            }


            public void onLoggingImpression(Ad ad) {

                Log.d("facebook_interstial", "Interstitial ad impression logged!");


            }
        };

        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = fbInterstitial.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .build();

        fbInterstitial.loadAd(loadAdConfig);

    }

    /**
     * Creates and loads a new Facebook native ad into fbNativeAd. On error, "fb" mode falls back
     * to loadAdMobNative, whose own outcome then sets the flags; any other mode clears adLoaded
     * and adEnabled.
     */
    public static void loadFbNative(Context context) {

        fbNativeAd = new NativeAd(context, AppPrefs.getFacebookNative());
        Log.d("fbnative",AppPrefs.getFacebookNative());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {


                Log.d("fbnative","error"+adError.getErrorMessage());
                if (AppPrefs.getAdsType().equals("fb")) {
                    loadAdMobNative(context);
                }
                else {
                    adLoaded = false;
                    adEnabled = false;
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed


                adLoaded = true;

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

                Appcontroller.foreground = true;
                Log.d("Native_ads_check", "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression


                Log.d("Native_ads_check", "Native ad impression logged!");

            }

            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e("Native_ads_check", "Native ad finished downloading all assets.");
            }
        };

// Request an ad
        fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
    }

    /**
     * Loads a Facebook native banner into banner_loader_layout. On success the ad is stored under
     * bannerCounter, the container is cleared, and populateFbNativeBanner adds the new view. On
     * error in "fb" mode, the cached adMobNativeAd is shown with the custom banner layout when
     * present; in every other error case both views are hidden. Unlike showAdMobNativeBanner, this
     * fallback does not request a replacement AdMob ad.
     */
    public static void loadFbNativeBanner(Activity activity, LinearLayout banner_loader_layout, TextView background,int bannerCounter) {
        Log.d("facebook_native_banner","fbNativeBanner: "+ AppPrefs.getFacebookNativeBannerId());
        fbBannerAd = new NativeBannerAd(activity, AppPrefs.getFacebookNativeBannerId());
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load

                Log.d("Facebook_Native_banner", "onError: "+ adError.getErrorMessage());
                // When this was called as loadAdMobBanner's fallback, the mode is not "fb", so
                // that chain ends with the slot hidden.
                if(AppPrefs.getAdsType().equals("fb")){
                    if (adMobNativeAd != null) {

                        NativeAdView adview_native = null;

                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

                        adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativecustom_banner, null);

                        background.setVisibility(View.GONE);
                        banner_loader_layout.setVisibility(View.VISIBLE);
                        bindAdMobView(adMobNativeAd, adview_native, false);
                        Log.e("Pro_Ads", "admob Native ad show : ");
                        banner_loader_layout.removeAllViews();
                        banner_loader_layout.addView(adview_native);

                    } else {
                        background.setVisibility(View.GONE);
                        banner_loader_layout.setVisibility(View.GONE);

                    }

                }
                else {
                    banner_loader_layout.setVisibility(View.GONE);
                    background.setVisibility(View.GONE);
                }
            }


            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed

                fbBannerAds.put(bannerCounter, (NativeBannerAd) ad);


                background.setVisibility(View.GONE);
                banner_loader_layout.setVisibility(View.VISIBLE);
                // Inflate Native Banner Ad into Container
                banner_loader_layout.removeAllViews();
                // The container was emptied just above, because populateFbNativeBanner appends
                // without clearing.
                populateFbNativeBanner((NativeBannerAd) ad, activity, banner_loader_layout);
                Log.d("Facebook_Native_banner", "onAdLoaded: ");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked

                Appcontroller.foreground = true;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }
        };

        // load ad into the NativeBannerAd instance
        fbBannerAd.loadAd(
                fbBannerAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());



    }

    /**
     * Replaces any visible loading dialog with a new transparent, non-cancelable one. Back presses
     * and outside taps cannot close it, so dismissProgressDialog must be called. Every exception
     * is caught and printed, so a failed show leaves no dialog rather than crashing.
     */
    public static void showProgressDialog(Activity activity) {
        try {
            // The old dialog is dismissed before the field is reassigned; once the field points to
            // the new dialog, the old one could no longer be reached.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            progressDialog = new Dialog(activity);
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            View view = progressDialog.getLayoutInflater().inflate(R.layout.custom_progressbar_ads, null);
            progressDialog.setContentView(view);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes only the dialog currently held in progressDialog, and does nothing when none is
     * showing.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner counterpart of showAdMobNativeList. It renders the cached adMobNativeAd with the
     * custom banner layout, or hides the slot, then always requests the next ad through
     * loadAdMobNativeBackup.
     */
    public static void showAdMobNativeBanner(Activity activity, LinearLayout banner_loader_layout, TextView background,int bannerCounter) {

        if (adMobNativeAd != null) {

            NativeAdView adview_native = null;

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);

            adview_native = (NativeAdView) inflater.inflate(R.layout.admob_nativecustom_banner, null);

            background.setVisibility(View.GONE);
            banner_loader_layout.setVisibility(View.VISIBLE);
            bindAdMobView(adMobNativeAd, adview_native, false);
            Log.e("Pro_Ads", "admob Native ad show : ");
            banner_loader_layout.removeAllViews();
            banner_loader_layout.addView(adview_native);

        } else {
            background.setVisibility(View.GONE);
            banner_loader_layout.setVisibility(View.GONE);
        }

        loadAdMobNativeBackup(activity);

    }

    /**
     * Computes the screen width in dp and asks for an anchored adaptive banner of that width in
     * the current orientation. Example: 1080 px wide at density 2.75 gives 392.7, truncated to 392
     * dp. It measures the whole default display, not the container.
     */
    public static AdSize getBannerSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // adaptive banner width in dp
        int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Renders a loaded Facebook native banner by appending a newly inflated native_banner view to
     * adContainer; the container is not cleared here. unregisterView runs first, so an ad already
     * bound to an older view can be registered again. Only the title and the call-to-action are
     * listed as clickable, and the icon MediaView is passed as the icon.
     */
    public static void populateFbNativeBanner(NativeBannerAd nativeBannerAd, Context context, LinearLayout adContainer) {
        nativeBannerAd.unregisterView();

        // attachToRoot false with fbNativeBannerLayout as root only borrows its layout params; the
        // view is added to adContainer at the end.
        nativeBannerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.native_banner, fbNativeBannerLayout, false);

        RelativeLayout adChoicesContainer = (RelativeLayout) nativeBannerView.findViewById(R.id.ad_choices_container);
        // The AdChoices view goes at index 0 of a container that is emptied first, so repeated
        // calls never stack several.
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeBannerAd, fbNativeBannerLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = (TextView) nativeBannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeBannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeBannerView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = (MediaView) nativeBannerView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeBannerView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // Hidden with INVISIBLE rather than GONE, so the row keeps its shape when the ad has no
        // call-to-action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(nativeBannerView, nativeAdIconView, clickableViews);
        adContainer.addView(nativeBannerView);
    }

    /**
     * Renders a loaded Facebook native ad into adview. The layout is chosen with the same flag
     * priority as the AdMob list methods: premium page first, then list, then is24hr. adview is
     * cleared first so it holds one ad. The chosen layout must provide every id looked up below,
     * with ad_choices_container as a LinearLayout.
     */
    public static void populateFbNativeAd(NativeAd nativeAd, Context context, LinearLayout adview, boolean is24hr, boolean islist, boolean ispremiumpage) {
        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(context);

        if (ispremiumpage == false) {
            if (islist == false) {
                if (is24hr == false) {
                    fbNativeView = (LinearLayout) inflater.inflate(R.layout.fb_native_full, fbNativeLayout, false);
                } else {
                    fbNativeView = (LinearLayout) inflater.inflate(R.layout.fb_dialog_native_full, fbNativeLayout, false);
                }
            } else {
                fbNativeView = (LinearLayout) inflater.inflate(R.layout.fb_nativelist, fbNativeLayout, false);
            }
        } else {
            fbNativeView = (LinearLayout) inflater.inflate(R.layout.fb_nativelist_premium, fbNativeLayout, false);
        }
        adview.removeAllViews();
        adview.addView(fbNativeView);

        LinearLayout adChoicesContainer = (LinearLayout) fbNativeView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, fbNativeLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        MediaView nativeAdIcon = (MediaView) fbNativeView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) fbNativeView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) fbNativeView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) fbNativeView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) fbNativeView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) fbNativeView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) fbNativeView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Media and icon views are passed separately from the clickable list, which holds only the
        // title and the call-to-action.
        nativeAd.registerViewForInteraction(fbNativeView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Completion hook for interstitial flows; every call in this class passes true, whether or not
     * an ad was actually shown.
     */
    public interface AdCallback{
        void onAdFinished(boolean isShow);
    }
}
