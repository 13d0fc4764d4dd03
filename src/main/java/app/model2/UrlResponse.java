/*
 * Gson model mapping JSON access_token and result; result lands in status.
 */
package app.model2;

import com.google.gson.annotations.SerializedName;

public class UrlResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("result")
    public String status;
}
