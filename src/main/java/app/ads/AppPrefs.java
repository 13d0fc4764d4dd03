/*
 * Stores app-wide settings as typed key/value pairs in one private SharedPreferences file named
 * Appcontroller. The file is reached through Appcontroller.getInstance(), so that object must
 * exist before any call. Each setting has a private key constant, a setter that writes with
 * apply() and a getter with a fixed default. apply() updates the in-memory map at once and writes
 * to disk in the background, so a getter called right after a setter already sees the new value.
 * Values persist across launches until clear() removes every key in the file.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import com.zentetro.unlimitedy.master.Extra.Appcontroller;

public class AppPrefs {
    /**
     * Looks the file up on every call; Android caches SharedPreferences per name within a process,
     * so repeated calls return the same object.
     */
    private static SharedPreferences getPrefs() {
        return Appcontroller.getInstance().getSharedPreferences("Appcontroller", Context.MODE_PRIVATE);
    }

    /**
     * Removes every setting in this file, not just one group, so afterwards every getter returns
     * its default; the separate file used by SessionManager is untouched.
     */
    public static void clear() {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.clear();
        editor.apply();
    }

    /**
     * These key strings are what is saved on disk; changing one leaves values stored under the old
     * string unreachable, and the getter then falls back to its default.
     */
    private static final String ADD_OPEN_INTERSTITIAL = "addOpenInterstitial";
    private static final String ADMOB_BANNER_ID = "admobBannerId";
    private static final String ADMOB_INTERSTITIAL_ID = "admobInterstitialId";
    private static final String ADMOB_NATIVE_BANNER_ID = "admob_native_banner_id";
    private static final String ADMOB_NATIVE_ID = "admobNativeId";
    private static final String ADMOB_INTERSTITIAL_SPLASH_ID = "admobInterstititalSplashId";
    private static final String ADMOB_REWARD_ID = "admob_reward_id";
    /**
     * Passing null for a String value removes the key, so the matching getter then returns the
     * empty-string default.
     */
    public static void setAddOpenInterstitial(String addOpenInterstitial) {
        getPrefs().edit().putString(ADD_OPEN_INTERSTITIAL, addOpenInterstitial).apply();
    }

    /**
     * Like every String getter here, it returns an empty string rather than null when the key is
     * absent.
     */
    public static String getAddOpenInterstitial() {
        return getPrefs().getString(ADD_OPEN_INTERSTITIAL, "");
    }

    public static void setAdmobBannerId(String admobBannerId) {
        getPrefs().edit().putString(ADMOB_BANNER_ID, admobBannerId).apply();
    }

    public static String getAdmobBannerId() {
        return getPrefs().getString(ADMOB_BANNER_ID, "");
    }

    public static void setAdmobInterstitialId(String admobInterstitialId) {
        getPrefs().edit().putString(ADMOB_INTERSTITIAL_ID, admobInterstitialId).apply();
    }

    public static String getAdmobInterstitialId() {
        return getPrefs().getString(ADMOB_INTERSTITIAL_ID, "");
    }

    public static void setAdmobInterstititalSplashId(String admobInterstititalSplashId) {
        getPrefs().edit().putString(ADMOB_INTERSTITIAL_SPLASH_ID, admobInterstititalSplashId).apply();
    }

    public static String getAdmobInterstititalSplashId() {
        return getPrefs().getString(ADMOB_INTERSTITIAL_SPLASH_ID, "");
    }

    public static void setAdmobNativeId(String admobNativeId) {
        getPrefs().edit().putString(ADMOB_NATIVE_ID, admobNativeId).apply();
    }

    public static String getAdmobNativeId() {
        return getPrefs().getString(ADMOB_NATIVE_ID, "");
    }

    public static void setAdmobNativeBannerId(String admobNativeBannerId) {
        getPrefs().edit().putString(ADMOB_NATIVE_BANNER_ID, admobNativeBannerId).apply();
    }

    public static String getAdmobNativeBannerId() {
        return getPrefs().getString(ADMOB_NATIVE_BANNER_ID, "");
    }

    public static void setAdmobRewardId(String admobRewardId) {
        getPrefs().edit().putString(ADMOB_REWARD_ID, admobRewardId).apply();
    }

    public static String getAdmobRewardId() {
        return getPrefs().getString(ADMOB_REWARD_ID, "");
    }

    private static final String FACEBOOK_INTERSTITIAL_ID = "facebookInterstitialId";
    public static void setFacebookInterstitialId(String facebookInterstitialId) {
        getPrefs().edit().putString(FACEBOOK_INTERSTITIAL_ID, facebookInterstitialId).apply();
    }

    public static String getFacebookInterstitialId() {
        return getPrefs().getString(FACEBOOK_INTERSTITIAL_ID, "");
    }

    private static final String FACEBOOK_NATIVE_BANNER_ID = "facebookNativeBannerId";
    public static void setFacebookNativeBannerId(String facebookNativeBannerId) {
        getPrefs().edit().putString(FACEBOOK_NATIVE_BANNER_ID, facebookNativeBannerId).apply();
    }

    public static String getFacebookNativeBannerId() {
        return getPrefs().getString(FACEBOOK_NATIVE_BANNER_ID, "");
    }

    private static final String FACEBOOK_NATIVE = "facebookNative";
    public static void setFacebookNative(String facebookNative) {
        getPrefs().edit().putString(FACEBOOK_NATIVE, facebookNative).apply();
    }

    public static String getFacebookNative() {
        return getPrefs().getString(FACEBOOK_NATIVE, "");
    }

    private static final String ADS_TYPE = "adsType";
    public static void setAdsType(String adsType) {
        getPrefs().edit().putString(ADS_TYPE, adsType).apply();
    }

    public static String getAdsType() {
        return getPrefs().getString(ADS_TYPE, "");
    }


    private static final String SPLASH_ADS_TYPE = "splashAdsType";
    public static void setSplashAdsType(String splashAdsType) {
        getPrefs().edit().putString(SPLASH_ADS_TYPE, splashAdsType).apply();
    }

    public static String getSplashAdsType() {
        return getPrefs().getString(SPLASH_ADS_TYPE, "");
    }


    private static final String BACK_CLICK = "backClick";
    /**
     * The Integer argument is unboxed for putInt, so passing null throws NullPointerException
     * instead of clearing the value.
     */
    public static void setBackClick(Integer backClick) {
        getPrefs().edit().putInt(BACK_CLICK, backClick).apply();
    }

    /**
     * Returns 0 when unset. The int is boxed, so comparing two results with == is reliable only
     * within Integer's cached range of -128 to 127.
     */
    public static Integer getBackClick() {
        return getPrefs().getInt(BACK_CLICK, 0);
    }


    private static final String IS_UPDATE = "isUpdate";
    /**
     * Integer flag stored as an int, unlike the Boolean flags nearby; the getter reads 0 when
     * unset.
     */
    public static void setIsUpdate(Integer isUpdate) {
        getPrefs().edit().putInt(IS_UPDATE, isUpdate).apply();
    }

    public static Integer getIsUpdate() {
        return getPrefs().getInt(IS_UPDATE, 0);
    }


    private static final String UPDATE_URL = "updateUrl";
    /**
     * Stored and returned as the exact text given; nothing here checks that it is a well-formed
     * URL.
     */
    public static void setUpdateUrl(String updateUrl) {
        getPrefs().edit().putString(UPDATE_URL, updateUrl).apply();
    }

    public static String getUpdateUrl() {
        return getPrefs().getString(UPDATE_URL, "");
    }


    private static final String APP_MSG = "appMsg";
    public static void setAppMsg(String appMsg) {
        getPrefs().edit().putString(APP_MSG, appMsg).apply();
    }

    public static String getAppMsg() {
        return getPrefs().getString(APP_MSG, "");
    }


    private static final String MAINTENANCE = "maintenance";
    /**
     * A null Boolean fails on unboxing, in the same way as the Integer setters.
     */
    public static void setMaintenance(Boolean maintenance) {
        getPrefs().edit().putBoolean(MAINTENANCE, maintenance).apply();
    }

    /**
     * Reads false when the flag was never stored or after clear().
     */
    public static Boolean getMaintenance() {
        return getPrefs().getBoolean(MAINTENANCE, false);
    }


    private static final String ADS_CLICK = "adsClick";
    /**
     * Same boxed Integer handling as setBackClick: null throws, and an unset key reads 0.
     */
    public static void setAdsClick(Integer adsClick) {
        getPrefs().edit().putInt(ADS_CLICK, adsClick).apply();
    }

    public static Integer getAdsClick() {
        return getPrefs().getInt(ADS_CLICK, 0);
    }

    private static final String VERSION_CODE = "versionCode";
    /**
     * The version code is kept as a String, not an int, so a caller must parse it before any
     * numeric comparison.
     */
    public static void setVersionCode(String versionCode) {
        getPrefs().edit().putString(VERSION_CODE, versionCode).apply();
    }

    public static String getVersionCode() {
        return getPrefs().getString(VERSION_CODE, "");
    }


    private static final String VERSION_NAME = "versionName";
    public static void setVersionName(String versionName) {
        getPrefs().edit().putString(VERSION_NAME, versionName).apply();
    }

    public static String getVersionName() {
        return getPrefs().getString(VERSION_NAME, "");
    }


    private static final String VIP = "vip";
    public static void setVip(Boolean vip) {
        getPrefs().edit().putBoolean(VIP, vip).apply();
    }

    /**
     * Defaults to false, so on a fresh install or after clear() DialogHelper treats the user as
     * non-VIP and shows its ad container.
     */
    public static Boolean getVip() {
        return getPrefs().getBoolean(VIP, false);
    }


    private static final String REWARD_AFTER_INTERSTITIAL = "reward_after_interstitial";
    public static void setRewardAfterInterstitial(Boolean rewardAfterInterstitial) {
        getPrefs().edit().putBoolean(REWARD_AFTER_INTERSTITIAL, rewardAfterInterstitial).apply();
    }

    /**
     * Unlike most flags here, this one defaults to true, so an unset key reads as enabled.
     */
    public static Boolean getRewardAfterInterstitial() {
        return getPrefs().getBoolean(REWARD_AFTER_INTERSTITIAL, true);
    }


    private static final String LIMITED_TRAFIC = "limited_trafic";
    /**
     * Takes a primitive int, so unlike the Integer setters it cannot be passed null.
     */
    public static void setLimitedTrafic(int limitedTrafic) {
        getPrefs().edit().putInt(LIMITED_TRAFIC, limitedTrafic).apply();
    }

    public static int getLimitedTrafic() {
        return getPrefs().getInt(LIMITED_TRAFIC, 0);
    }


    private static final String ACCESS_TOKEN = "accessToken";
    /**
     * Kept as plain text in the private preferences file, like every other value here.
     */
    public static void setAccessToken(String accessToken) {
        getPrefs().edit().putString(ACCESS_TOKEN, accessToken).apply();
    }

    public static String getAccessToken() {
        return getPrefs().getString(ACCESS_TOKEN, "");
    }


    private static final String QUREKA_SHOW = "qureka_show";
    public static void setQurekaShow(Boolean qurekaShow) {
        getPrefs().edit().putBoolean(QUREKA_SHOW, qurekaShow).apply();
    }

    /**
     * Defaults to true when unset, as getRewardAfterInterstitial and getProjectorApp also do.
     */
    public static Boolean getQurekaShow() {
        return getPrefs().getBoolean(QUREKA_SHOW, true);
    }


    private static final String QUREKA_LINK = "qureka_link";
    public static void setQurekaLink(String qurekaLink) {
        getPrefs().edit().putString(QUREKA_LINK, qurekaLink).apply();
    }

    public static String getQurekaLink() {
        return getPrefs().getString(QUREKA_LINK, "");
    }


    private static final String LINK = "link";
    public static void setLink(String link) {
        getPrefs().edit().putString(LINK, link).apply();
    }

    public static String getLink() {
        return getPrefs().getString(LINK, "");
    }


    private static final String PACKAGE = "package";
    /**
     * The parameter is named packageName because package is a reserved word; the value is stored
     * under the key "package".
     */
    public static void setPackage(String packageName) {
        getPrefs().edit().putString(PACKAGE, packageName).apply();
    }

    public static String getPackage() {
        return getPrefs().getString(PACKAGE, "");
    }


    private static final String PROJECTOR_APP = "projector_app";
    public static void setProjectorApp(Boolean projectorApp) {
        getPrefs().edit().putBoolean(PROJECTOR_APP, projectorApp).apply();
    }

    /**
     * Defaults to true, so an unset key reads as enabled.
     */
    public static Boolean getProjectorApp() {
        return getPrefs().getBoolean(PROJECTOR_APP, true);
    }


    private static final String ID = "id";
    /**
     * Same unboxing rule as the other Integer setters; getId returns 0 when unset.
     */
    public static void setId(Integer id) {
        getPrefs().edit().putInt(ID, id).apply();
    }

    public static Integer getId() {
        return getPrefs().getInt(ID, 0);
    }


    /**
     * The three policy strings are stored the same way, and each reads as an empty string until
     * set.
     */
    private static final String PRIVACY_POLICY = "privacy_policy";
    public static void setPrivacyPolicy(String privacyPolicy) {
        getPrefs().edit().putString(PRIVACY_POLICY, privacyPolicy).apply();
    }

    public static String getPrivacyPolicy() {
        return getPrefs().getString(PRIVACY_POLICY, "");
    }


    private static final String DMCA_POLICY = "dmca_policy";
    public static void setDmcaPolicy(String dmcaPolicy) {
        getPrefs().edit().putString(DMCA_POLICY, dmcaPolicy).apply();
    }

    public static String getDmcaPolicy() {
        return getPrefs().getString(DMCA_POLICY, "");
    }


    private static final String TERMS_OF_USE = "terms_of_use";
    public static void setTermsOfUse(String termsOfUse) {
        getPrefs().edit().putString(TERMS_OF_USE, termsOfUse).apply();
    }

    public static String getTermsOfUse() {
        return getPrefs().getString(TERMS_OF_USE, "");
    }


    private static final String IS_VIDEO_SHOW = "is_video_show";
    /**
     * Kept as a String rather than a Boolean, so whatever text the caller writes is returned
     * unchanged.
     */
    public static void setIsVideoShow(String isVideoShow) {
        getPrefs().edit().putString(IS_VIDEO_SHOW, isVideoShow).apply();
    }

    public static String getIsVideoShow() {
        return getPrefs().getString(IS_VIDEO_SHOW, "");
    }


    private static final String USER_STATE = "user_state";
    public static void setUserState(String userState) {
        getPrefs().edit().putString(USER_STATE, userState).apply();
    }

    public static String getUserState() {
        return getPrefs().getString(USER_STATE, "");
    }


    private static final String UNIT_ID = "unit_id";
    /**
     * Stored exactly as given; an empty string is returned until this has been called.
     */
    public static void setUnitId(String unitId) {
        getPrefs().edit().putString(UNIT_ID, unitId).apply();
    }

    public static String getUnitId() {
        return getPrefs().getString(UNIT_ID, "");
    }


    private static final String APP_OPEN_ID = "app_open_id";
    public static void setAppOpenId(String appOpenId) {
        getPrefs().edit().putString(APP_OPEN_ID, appOpenId).apply();
    }

    public static String getAppOpenId() {
        return getPrefs().getString(APP_OPEN_ID, "");
    }


    private static final String ADS_OPEN_TIME = "ads_open_time";
    /**
     * An Integer setter like setBackClick: null throws on unboxing, and the getter returns 0 when
     * unset.
     */
    public static void setAdsOpenTime(Integer adsOpenTime) {
        getPrefs().edit().putInt(ADS_OPEN_TIME, adsOpenTime).apply();
    }

    public static Integer getAdsOpenTime() {
        return getPrefs().getInt(ADS_OPEN_TIME, 0);
    }


    private static final String ADS_BACK_CLICK_TYPE = "ads_back_click_type";
    public static void setAdsBackClickType(String adsBackClickType) {
        getPrefs().edit().putString(ADS_BACK_CLICK_TYPE, adsBackClickType).apply();
    }

    public static String getAdsBackClickType() {
        return getPrefs().getString(ADS_BACK_CLICK_TYPE, "");
    }

    private static final String START_APP = "start_app";
    /**
     * Defaults to false, unlike the projector and reward-after-interstitial flags.
     */
    public static void setStartApp(Boolean startApp) {
        getPrefs().edit().putBoolean(START_APP, startApp).apply();
    }

    public static Boolean getStartApp() {
        return getPrefs().getBoolean(START_APP, false);
    }


    /**
     * The accessors for these two keys appear further down, around setDuration.
     */
    private static final String COUNTRY_LIST = "countrylist";
    private static final String SERVER_LIST = "serverlist";
    private static final String START_TIME = "starttime";
    /**
     * Holds a full long, so a 13-digit millisecond timestamp fits without truncation; returns 0
     * when nothing was stored.
     */
    public static void setStartTime(long starttime) {
        getPrefs().edit().putLong(START_TIME, starttime).apply();
    }

    public static long getStartTime() {
        return getPrefs().getLong(START_TIME, 0);
    }


    /**
     * Holds the whole list as one string; any encoding, such as JSON, is up to the caller.
     */
    public static void setCountryList(String countrylist) {
        getPrefs().edit().putString(COUNTRY_LIST, countrylist).apply();
    }

    public static String getCountryList() {
        return getPrefs().getString(COUNTRY_LIST, "");
    }

    private static final String DUEATION = "dueation";
    /**
     * The method says Duration but the key string is "dueation"; reads and writes reach the same
     * entry only through these two accessors.
     */
    public static void setDuration(String dueation) {
        getPrefs().edit().putString(DUEATION, dueation).apply();
    }

    public static String getDuration() {
        return getPrefs().getString(DUEATION, "");
    }

    public static void setServerList(String serverlist) {
        getPrefs().edit().putString(SERVER_LIST, serverlist).apply();
    }

    public static String getServerList() {
        return getPrefs().getString(SERVER_LIST, "");
    }

    private static final String SERVER_NAME="server_name";
    /**
     * Stored as the plain text given; the getter returns an empty string when unset.
     */
    public static void setServerName(String server_name) {
        getPrefs().edit().putString(SERVER_NAME, server_name).apply();
    }

    public static String getServerName() {
        return getPrefs().getString(SERVER_NAME, "");
    }

    private static final String IP_ADDRESS = "ip_address";
    public static void setIpAddress(String ip) {
        getPrefs().edit().putString(IP_ADDRESS, ip).apply();
    }

    public static String getIpAddress() {
        return getPrefs().getString(IP_ADDRESS, "");
    }
    private static final String SERVER1="server1";
    private static final String SERVER2="server2";
    private static final String SERVER3="server3";
    private static final String SERVER4="server4";
    private static final String SERVER_SHORT="server_short";
    /**
     * Same string pattern as the other server entries, with an empty-string default.
     */
    public static void setServerShort(String serverShort){
        getPrefs().edit().putString(SERVER_SHORT, serverShort).apply();
    }
    public static String getServerShort() {
        return getPrefs().getString(SERVER_SHORT, "");
    }
    private static final String TODAY_CURRENT_TIME="today_current_time";
    private static final String TAP_QA="tap_Qa_Key";

    private static final String ADS_CLICK_TIME="ads_click_time";

    /**
     * The parameter is named qsTapTime, but the value goes under the ads_click_time key and is
     * read back through getAdsClickTime.
     */
    public static void setAdsClickTime(int qsTapTime){
        getPrefs().edit().putInt(ADS_CLICK_TIME, qsTapTime).apply();
    }
    public static int getAdsClickTime() {
        return getPrefs().getInt(ADS_CLICK_TIME, 0);
    }

    private static final String TAP_QS="tap_Qs_Key";
    private static final String TODAY_UNLIMITED="today_unlimited";
    private static final String BOOLEN_RATE="boolen_rate";
    private static final String VPNTIME_DATE="VPNTime_date";


    private static final String TODAY_DATE="Today_date";

    private static final String FIRST_TIME_SCRATCH = "first_time_scratch";
    private static final String AURA_USER_ID = "aura_user_id";

    /**
     * Takes a primitive boolean, so it cannot receive null; isTodayUnlimited reads false until
     * set.
     */
    public static void setTodayUnlimited(boolean today_unlimited){
        getPrefs().edit().putBoolean(TODAY_UNLIMITED, today_unlimited).apply();
    }
    public static boolean isTodayUnlimited() {
        return getPrefs().getBoolean(TODAY_UNLIMITED, false);
    }
    /**
     * The dates and times in these accessors are plain strings. Nothing here checks or parses
     * their format, so any comparison a caller makes depends on the format it writes.
     */
    public static void setTodayDate(String today_date){
        getPrefs().edit().putString(TODAY_DATE, today_date).apply();
    }
    public static String getTodayDate() {
        return getPrefs().getString(TODAY_DATE, "");
    }
    public static void setVpnTimeDate(String vpntimedate){
        getPrefs().edit().putString(VPNTIME_DATE, vpntimedate).apply();
    }
    public static String getVpnTimeDate() {
        return getPrefs().getString(VPNTIME_DATE, "");
    }
    public static void setTodayCurrentTime(String today_currenttime){
        getPrefs().edit().putString(TODAY_CURRENT_TIME, today_currenttime).apply();
    }
    public static String getTodayCurrentTime() {
        return getPrefs().getString(TODAY_CURRENT_TIME, "");
    }
    /**
     * Paired with isFirstTimeScratch, which reads true until this is called with false.
     */
    public static void setFirstTimeScratch(boolean firstTime){
        getPrefs().edit().putBoolean(FIRST_TIME_SCRATCH, firstTime).apply();
    }
    /**
     * Written and read as a long; getAuraUserId returns 0 when unset.
     */
    public static void setAuraUserId(long userId){
        getPrefs().edit().putLong(AURA_USER_ID, userId).apply();
    }
    public static long getAuraUserId(){
        return getPrefs().getLong(AURA_USER_ID,0);
    }
    /**
     * Returns true on a fresh install or after clear(), because the default is true.
     */
    public static boolean isFirstTimeScratch(){
        return getPrefs().getBoolean(FIRST_TIME_SCRATCH,true);
    }
}
