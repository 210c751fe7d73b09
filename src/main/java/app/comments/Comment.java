package app.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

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
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("created_at")
    private String createdAt;

    public Integer getId() { return id; }
    public Integer getUserId() { return userId; }
    public String getUserName() { return userName; }
    public String getAvatar() { return avatar; }
    public String getComment() { return comment; }
    public String getCreatedAt() { return createdAt; }
}
