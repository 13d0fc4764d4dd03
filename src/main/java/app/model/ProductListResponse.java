/*
 * Holds the data array of Subscription entries, which StartActivity passes on as JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ProductListResponse {
    @SerializedName("data")
    private ArrayList<Subscription> data;

    public ArrayList<Subscription> getData() {
        return data;
    }
}
