package app.model2;

import c.e.e.z.Expose;
import c.e.e.z.SerializedName;

public class ScratchLogResponse {
    /**
     * The keys success and message must match the server's JSON exactly.
     */
    @SerializedName("success")
    @Expose
    public boolean success;
    @SerializedName("message")
    @Expose
    public String message;
}
