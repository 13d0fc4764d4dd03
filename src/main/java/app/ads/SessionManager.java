/*
 * Static helpers that read and write the SharedPreferences file named by AppConstants.PREF_LOGIN,
 * separate from the file AppPrefs uses. A session counts as present while KEY_USERINFO holds a
 * string. clearSession wipes the whole file, including every other value saved through these
 * helpers. Each write uses commit, which blocks until the value is stored.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    public static final String TAG="Pro_SessionManagement====>";

    /**
     * Any stored string, even an empty one, counts as logged in; only an absent key, which reads
     * as the null default, returns false.
     */
    public static boolean isLoggedIn(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.PREF_LOGIN,
                Context.MODE_PRIVATE);
        return pref.getString(AppConstants.KEY_USERINFO, null) != null;
    }


    /**
     * Returns true whatever commit reports. Passing null removes the key, so isLoggedIn then
     * returns false.
     */
    public static boolean saveSession(Context context, String sessionKey) {
            context.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE)
                    .edit().putString(AppConstants.KEY_USERINFO, sessionKey).commit();
        return true;
    }

    /**
     * The tag is trimmed and lower-cased before lookup to match saveBoolean, so " Rated " reads
     * the key "rated". The other getters use the tag unchanged, so a boolean key must be read
     * through this method.
     */
    public static boolean getBoolean(Context mContext, String tag, boolean alt) {
        String technicalTag = tag.toString().trim().toLowerCase();
        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        return pref.getBoolean(technicalTag, alt);

    }

    public static int getInt(Context mContext, String tag, int alt) {

        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        return pref.getInt(tag, alt);


    }

    public static long getLong(Context mContext, String tag, long alt) {

        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        return pref.getLong(tag, alt);

    }
    public static String getString(Context mContext, String tag, String alt) {

        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        return pref.getString(tag, alt);

    }

    public static void clearSession(Context context) {
        SharedPreferences pref = context.getSharedPreferences(AppConstants.PREF_LOGIN,
                Context.MODE_PRIVATE);
        pref.edit().clear().commit();
    }

    /**
     * Widens the int to a long, so the value must be read back with getLong; getInt on this key
     * throws ClassCastException.
     */
    public static boolean saveIntAsLong(Context mContext, String tag, int temp) {

        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(tag, temp);
        edit.commit();
        return true;
    }

    public static boolean saveLong(Context mContext, String tag, long temp) {

        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(tag, temp);
        edit.commit();
        return true;
    }

    public static boolean saveString(Context mContext, String tag, String temp) {

        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(tag, temp);
        edit.commit();
        return true;
    }

    /**
     * Applies the same trimming and lower-casing as getBoolean; a null tag throws
     * NullPointerException.
     */
    public static boolean saveBoolean(Context mContext, String tag, boolean temp) {
        String technicalTag = tag.toString().trim().toLowerCase();
        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(technicalTag, temp);
        edit.commit();
        return true;
    }

    /**
     * Like every save here, it returns true whatever commit reports.
     */
    public static boolean saveInt(Context mContext, String tag, int temp) {

        SharedPreferences pref =
                mContext.getSharedPreferences(AppConstants.PREF_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(tag, temp);
        edit.commit();
        return true;
    }
}
