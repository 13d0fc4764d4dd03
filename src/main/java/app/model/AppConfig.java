/*
 * Gson model of the settings object: each private field is filled from the JSON key in its
 * @SerializedName annotation, and each getter returns the field unchanged. Keys that are absent
 * leave Java defaults: null for strings, 0 for ints and false for booleans. Version values are
 * kept as strings, so any numeric comparison needs parsing by the caller.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The settings that api/setting returns under "data"; the splash copies them into AppPrefs.
 */
public class AppConfig {
    /**
     * The annotation's key need not match the Java name; for example, server_short binds to
     * serverShort.
     */
    @SerializedName("server_short")
    private String serverShort;
    @SerializedName("current_date")
    private String currentDate;
    @SerializedName("facebookNativeBannerId")
    private String facebookNativeBannerId;
    @SerializedName("facebookNative")
    private String facebookNative;
    @SerializedName("admobInterstitialId")
    private String admobInterstitialId;
    @SerializedName("admob_reward_id")
    private String admobRewardId;
    @SerializedName("admobBannerId")
    private String admobBannerId;
    @SerializedName("admobNativeId")
    private String admobNativeId;
    @SerializedName("admob_native_banner_id")
    private String admobNativeBannerId;
    @SerializedName("versionCode")
    private String versionCode;
    @SerializedName("versionName")
    private String versionName;
    /**
     * Int fields like this read 0 when the key is missing, and Gson parsing fails if the server
     * sends non-numeric text for them.
     */
    @SerializedName("adsClick")
    private int adsClick;
    /**
     * Boolean fields read false when the key is absent.
     */
    @SerializedName("maintenance")
    private boolean maintenance;
    @SerializedName("appMsg")
    private String appMsg;
    @SerializedName("updateUrl")
    private String updateUrl;
    @SerializedName("backClick")
    private int backClick;
    @SerializedName("adsType")
    private String adsType;
    @SerializedName("link")
    private String link;
    @SerializedName("privacy_policy")
    private String privacyPolicy;
    @SerializedName("dmca_policy")
    private String dmcaPolicy;
    @SerializedName("terms_of_use")
    private String termsOfUse;
    /**
     * Declared as a String, unlike the boolean flags, so it holds the text form of whatever value
     * arrives.
     */
    @SerializedName("is_video_show")
    private String isVideoShow;
    @SerializedName("app_open_id")
    private String appOpenId;
    @SerializedName("ads_open_time")
    private int adsOpenTime;
    @SerializedName("vip")
    private boolean vip;
    @SerializedName("projector_app")
    private boolean projectorApp;
    /**
     * Kept as a String, like versionName and versionCode.
     */
    @SerializedName("live_version")
    private String liveVersion;
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("reward_after_interstitial")
    private boolean rewardAfterInterstitial;
    @SerializedName("unit_id")
    private String unitId;
    @SerializedName("qureka_link")
    private String qurekaLink;
    @SerializedName("qureka_show")
    private boolean qurekaShow;
    @SerializedName("first_mg")
    private String firstMg;

    public String getServerShort() {
        return serverShort;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getFacebookNativeBannerId() {
        return facebookNativeBannerId;
    }

    public String getFacebookNative() {
        return facebookNative;
    }

    public String getAdmobInterstitialId() {
        return admobInterstitialId;
    }

    public String getAdmobRewardId() {
        return admobRewardId;
    }

    public String getAdmobBannerId() {
        return admobBannerId;
    }

    public String getAdmobNativeId() {
        return admobNativeId;
    }

    public String getAdmobNativeBannerId() {
        return admobNativeBannerId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getAdsClick() {
        return adsClick;
    }

    /**
     * Boolean getters use get rather than is; Gson binds by field, so getter names have no effect
     * on parsing.
     */
    public boolean getMaintenance() {
        return maintenance;
    }

    public String getAppMsg() {
        return appMsg;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public int getBackClick() {
        return backClick;
    }

    public String getAdsType() {
        return adsType;
    }

    public String getLink() {
        return link;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getDmcaPolicy() {
        return dmcaPolicy;
    }

    public String getTermsOfUse() {
        return termsOfUse;
    }

    public String getIsVideoShow() {
        return isVideoShow;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    public int getAdsOpenTime() {
        return adsOpenTime;
    }

    public boolean getVip() {
        return vip;
    }

    public boolean getProjectorApp() {
        return projectorApp;
    }

    public String getLiveVersion() {
        return liveVersion;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public boolean getRewardAfterInterstitial() {
        return rewardAfterInterstitial;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getQurekaLink() {
        return qurekaLink;
    }

    public boolean getQurekaShow() {
        return qurekaShow;
    }

    public String getFirstMg() {
        return firstMg;
    }
}
