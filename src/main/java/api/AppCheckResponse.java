/*
 * Gson fills the private fields from the JSON keys named in @SerializedName; @Expose matters only
 * when the Gson instance is built to require it. A key missing from the answer leaves its flag
 * false and the version null, so a check the server does not mention counts as switched off.
 */
package api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The server's answer to the start-up check: which API checks are on, and the latest app version.
 */
public class AppCheckResponse {

    @Expose
    @SerializedName("hash_check")
    private boolean hashCheckEnabled;

    @Expose
    @SerializedName("auth")
    private boolean authEnabled;

    @Expose
    @SerializedName("update")
    private boolean updateEnabled;

    @Expose
    @SerializedName("signature_check")
    private boolean signatureCheckEnabled;

    @Expose
    @SerializedName("latest_version")
    private String latestVersion;

    public boolean isHashCheckEnabled() {
        return hashCheckEnabled;
    }

    public boolean isAuthEnabled() {
        return authEnabled;
    }

    public boolean isUpdateEnabled() {
        return updateEnabled;
    }

    public boolean isSignatureCheckEnabled() {
        return signatureCheckEnabled;
    }

    public String getLatestVersion() {
        return latestVersion;
    }
}
