/*
 * Gson model of a contact reply: a success flag that is false when absent, and a message string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ContactResponse {
    @SerializedName("success")
    private boolean success;
    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
