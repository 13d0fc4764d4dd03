/*
 * Envelope whose data key holds the AppConfig settings object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SettingResponse {
    @SerializedName("data")
    private AppConfig data;

    public AppConfig getData() {
        return data;
    }
}
