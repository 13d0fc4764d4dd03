/*
 * Wraps the list of Feedback entries under the JSON data key; the list is null when that key is
 * absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeedbackResponse {
    @SerializedName("data")
    private ArrayList<Feedback> data;

    public ArrayList<Feedback> getData() {
        return data;
    }
}
