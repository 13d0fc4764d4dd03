/*
 * Gson binds query, the looked-up IP address, and regionName; Pro_IPActivity saves and shows the
 * query value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * The public-IP lookup's answer (ip-api.com field names).
 */
public class IpInfo {
    @SerializedName("query")
    private String query;
    @SerializedName("regionName")
    private String regionName;

    public String getQuery() {
        return query;
    }

    public String getRegionName() {
        return regionName;
    }
}
