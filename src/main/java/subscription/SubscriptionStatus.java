/*
 * Gson model holding one status string; it is null when the reply has no "status".
 */
package subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The subscription state of the user: status "expired" once it ran out. */
public class SubscriptionStatus {

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() { return status; }
}
