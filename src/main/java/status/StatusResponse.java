package status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The answer of a post or a check: status 1 for done or yes, and a message. */
public class StatusResponse {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    public int getStatus() { return status; }
    public String getMessage() { return message; }
}
