/*
 * Envelope for the data array; each entry becomes a ResponseModel, which declares no fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VpnListResponse {
    @SerializedName("data")
    private ArrayList<ResponseModel> data;

    public ArrayList<ResponseModel> getData() {
        return data;
    }
}
