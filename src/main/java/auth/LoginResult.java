/*
 * Gson model of the login answer, mapping the message and access_token JSON keys to its two
 * fields.
 */
package auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResult {

    @Expose
    @SerializedName("message")
    private String message;

    // Read by no getter: AuthSession keeps the whole answer, and the token reaches AuthInterceptor
    // through it.
    @Expose
    @SerializedName("access_token")
    private String token;

    public String getMessage() { return message; }
}
