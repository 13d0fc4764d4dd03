package app.ads;

public class AppConstants {
    public static final String PREF_LOGIN = "MY LOGIN";
    public static final String KEY_USERINFO = "userinfo";
    public static final String MSG_SELECT_SERVER = "Select sever";
    public static final String MSG_DATE_TO_BE = "Date to be";
    public static final String MSG_ADD_LIMIT_PER_DAY = " how to many time add show in single day";
}
