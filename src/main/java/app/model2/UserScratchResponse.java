package app.model2;

import c.e.e.z.Expose;
import c.e.e.z.SerializedName;

/**
 * Fields bind to the JSON keys in SerializedName. A field can be renamed freely, but the key
 * strings must stay as the server sends them.
 */
public class UserScratchResponse {
    @SerializedName("scratch")
    @Expose
    public ProfileData scratch;

    public class ProfileData{
        @SerializedName("_id")
        @Expose
        public String recordId;
        @SerializedName("advertise")
        @Expose
        public String advertise;
        @SerializedName("show_ads")
        @Expose
        public String showAds;
        /**
         * The mb, show_ads and ads_click_time values arrive as strings. Callers must parse them
         * themselves.
         */
        @SerializedName("ads_click_time")
        @Expose
        public String adsClickTime;
        @SerializedName("flag")
        @Expose
        public boolean flag;
        @SerializedName("mb")
        @Expose
        public String megabytes;
        @SerializedName("note")
        @Expose
        public String note;
        @SerializedName("title")
        @Expose
        public String title;
        @SerializedName("unlimited")
        @Expose
        public boolean unlimited;
    }
}
