/*
 * Gson model whose scratch object is parsed into the inner ScratchData, where most fields stay as
 * raw strings while flag and unlimited are parsed as booleans.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserScratchResponse {
    @SerializedName("scratch")
    @Expose
    public ScratchData scratch;

    /**
     * Holds one scratch record; some JSON keys differ from the field names, for example flag fills
     * success and mb fills time.
     */
    public class ScratchData{
        @SerializedName("_id")
        @Expose
        public String scratchId;
        @SerializedName("advertise")
        @Expose
        public String advertise;
        @SerializedName("show_ads")
        @Expose
        public String showAds;
        @SerializedName("ads_click_time")
        @Expose
        public String adsClickTime;
        @SerializedName("flag")
        @Expose
        public boolean success;
        @SerializedName("mb")
        @Expose
        public String time;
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
