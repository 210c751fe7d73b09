/*
 * Gson model of one comment: its id, the author's id and name, and its text, each read from its
 * JSON key. The Integer fields stay null when their key is absent. @Expose matters only when Gson
 * is built to require it.
 */
package app.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    // The id the comment menu's delete (com.applovin.impl.g20) sends.
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    @Expose
    @SerializedName("user_name")
    private String userName;

    @Expose
    @SerializedName("comments_message")
    private String message;

    public Integer getId() { return id; }

    public Integer getUserId() { return userId; }

    public String getUserName() { return userName; }

    public String getMessage() { return message; }
}
