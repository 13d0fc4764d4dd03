/*
 * Gson model of one plan with plan, price and offset, all kept as strings, so any arithmetic needs
 * parsing first.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class PlanInfo {
    @SerializedName("plan")
    private String plan;
    @SerializedName("price")
    private String price;
    @SerializedName("offset")
    private String offset;

    public String getPlan() {
        return plan;
    }

    public String getPrice() {
        return price;
    }

    public String getOffset() {
        return offset;
    }
}
