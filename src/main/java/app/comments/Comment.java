package app.comments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment {

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    public Integer getUserId() { return userId; }
}
