package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One contact message of this device; is_reply is "1" once the reply_message is there.
 */
public class Feedback {
    @SerializedName("message")
    private String message;
    /**
     * This is compared as text. A missing key leaves null, so put the literal first when calling
     * equals.
     */
    @SerializedName("is_reply")
    private String isReply;
    @SerializedName("reply_message")
    private String replyMessage;

    public String getMessage() {
        return message;
    }

    public String getIsReply() {
        return isReply;
    }

    public String getReplyMessage() {
        return replyMessage;
    }
}
