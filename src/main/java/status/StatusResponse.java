/*
 * Gson model of a status reply, with an int status and a message, read through SessionState's
 * getters. A field missing from the JSON stays 0 or null, so a reply without a status reads as not
 * done.
 */
package status;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.session.SessionState;

/** The answer of a post or a check: status 1 for done or yes, and a message. */
public class StatusResponse implements SessionState {

    @Expose
    @SerializedName("status")
    private int status;

    @Expose
    @SerializedName("message")
    private String message;

    @Override
    public int getStatus() { return status; }
    @Override
    public String getMessage() { return message; }
}
