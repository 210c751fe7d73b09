/*
 * Gson model of the ad configuration reply. Only the @Expose fields are read, each under its
 * snake_case name, and the getters return the values as parsed.
 */
package adconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The pre-roll (VAST) ad configuration that the splash stores for the player.
 */
public class VastConfigResponse {

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("click_through_url")
    private String clickThroughUrl;

    /**
     * A primitive int, so a missing custom_vast reads as 0; the player's AdScheduler shows the
     * custom ad only when the stored value is 1.
     */
    @Expose
    @SerializedName("custom_vast")
    private int customVast;

    /**
     * Kept as the string the server sends; nothing here parses it.
     */
    @Expose
    @SerializedName("duration")
    private String duration;

    @Expose
    @SerializedName("vast_path")
    private String vastPath;

    public String getLink() {
        return link;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public int getCustomVast() {
        return customVast;
    }

    public String getDuration() {
        return duration;
    }

    public String getVastPath() {
        return vastPath;
    }
}
