/*
 * Gson model of a verification answer. Gson fills status from the key in the annotation, and it
 * stays null if the key is absent.
 */
package verification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** The answer of a code check: status "match" when the code was right. */
public class VerificationResult {

    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() { return status; }
}
