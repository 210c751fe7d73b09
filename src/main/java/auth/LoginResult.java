package auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResult {

    @Expose
    @SerializedName("message")
    private String message;

    public String getMessage() { return message; }
}
