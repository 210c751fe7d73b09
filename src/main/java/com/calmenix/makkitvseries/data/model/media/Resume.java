/*
 * Serves at once as a Room table row and a Gson-mapped JSON body: the same fields become the
 * columns of the resume table and the keys sent to or read from the server.
 */
package com.calmenix.makkitvseries.data.model.media;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Where the player stopped in a movie or an episode (mediaId), kept locally or on the server.
 */
@Entity(tableName = "resume")
public class Resume {

    /**
     * As the primary key it allows one row per mediaId; storing a second Resume with the same
     * mediaId collides with the first, and the insert's conflict strategy decides the outcome.
     */
    @PrimaryKey
    @NonNull
    @Expose
    @SerializedName("media_id")
    private String mediaId;

    @Expose
    @SerializedName("user_id")
    private Integer userId;

    @Expose
    @SerializedName("profile_id")
    private String profileId;

    @Expose
    @SerializedName("device_id")
    private String deviceId;

    /**
     * Boxed Integer rather than int, so the column accepts null and an absent JSON key stays null;
     * unboxing an unset value throws NullPointerException.
     */
    @Expose
    @SerializedName("resume_window")
    private Integer windowIndex;

    @Expose
    @SerializedName("resume_position")
    private Integer position;

    @Expose
    @SerializedName("movie_duration")
    private Integer duration;

    /**
     * Room can build rows through this constructor because its parameter name matches the mediaId
     * field; the other columns are then filled through the setters.
     */
    public Resume(@NonNull String mediaId) {
        this.mediaId = mediaId;
    }

    @NonNull
    public String getMediaId() { return mediaId; }
    public void setMediaId(@NonNull String mediaId) { this.mediaId = mediaId; }
    public Integer getUserId() { return userId; }
    public void setUserId(Integer userId) { this.userId = userId; }
    public String getProfileId() { return profileId; }
    public void setProfileId(String profileId) { this.profileId = profileId; }
    public String getDeviceId() { return deviceId; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public Integer getWindowIndex() { return windowIndex; }
    public void setWindowIndex(Integer windowIndex) { this.windowIndex = windowIndex; }
    public Integer getPosition() { return position; }
    public void setPosition(Integer position) { this.position = position; }
    public Integer getDuration() { return duration; }
    public void setDuration(Integer duration) { this.duration = duration; }
}
