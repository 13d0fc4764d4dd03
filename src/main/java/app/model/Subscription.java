/*
 * One purchased subscription: plans, start_date and end_date, all strings as sent, so dates must
 * be parsed before any comparison.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Subscription {
    @SerializedName("plans")
    private String plans;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("end_date")
    private String endDate;

    public String getPlans() {
        return plans;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
