/*
 * Key and file names for the login preferences that SessionManager reads and writes; whether a
 * session exists depends on KEY_USERINFO.
 */
package app.ads;

public class AppConstants {
    public static final String PREF_LOGIN = "MY LOGIN";
    public static final String KEY_USERINFO = "userinfo";
    public static final String KEY_SELECTED_SERVER = "Select sever";
    public static final String MSG_DATE_TO_BE = "Date to be";
    public static final String KEY_ADS_SHOWN_TODAY = " how to many time add show in single day";
}
