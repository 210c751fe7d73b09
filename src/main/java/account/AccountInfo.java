/*
 * Holds the subscription days left, as Gson reads them from the server's remaining_days field.
 */
package account;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** What is left of the signed-in user's subscription. */
public class AccountInfo {

    /**
     * An Integer and not an int, so a reply without remaining_days leaves it null and not 0.
     */
    @Expose
    @SerializedName("remaining_days")
    private Integer remainingDays;

    public Integer getRemainingDays() { return remainingDays; }
}
