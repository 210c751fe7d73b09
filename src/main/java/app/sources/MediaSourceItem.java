/*
 * Gson fills the fields from a source's JSON, and the Parcelable methods carry the same fields
 * between Android components in a fixed order. The plain getters return each field, and the alias
 * getters below expose the same few fields under the names other screens read them by.
 */
package app.sources;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One video link of a movie or an episode (an item of "videos"), with how to play it. */
public class MediaSourceItem implements Parcelable {

    /**
     * The id is a boxed Integer so an absent id stays null, unlike the int fields, which stay 0
     * when the JSON omits them.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("server")
    private String server;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("quality")
    private String quality;

    @Expose
    @SerializedName("embed")
    private int embed;

    @Expose
    @SerializedName("hls")
    private int hls;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    @Expose
    @SerializedName("referer")
    private String referer;

    @Expose
    @SerializedName("supported_hosts")
    private int supportedHosts;

    @Expose
    @SerializedName("needs_resolve")
    private int needsResolve;

    @Expose
    @SerializedName("session_token")
    private String sessionToken;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("drm")
    private int drm;

    @Expose
    @SerializedName("drmuuid")
    private String drmUuid;

    @Expose
    @SerializedName("drmlicenceuri")
    private String drmLicenceUri;

    // 1 when the anime chooser refuses this source.
    @Expose
    @SerializedName("stream_disabled")
    private int streamDisabled;

    /**
     * Gson builds items through this no-argument constructor before it sets the fields.
     */
    public MediaSourceItem() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a field added to one must
     * be added at the same position in the other, or every later value is read from the wrong
     * slot.
     */
    protected MediaSourceItem(Parcel in) {
        // readValue pairs with writeValue, which records null, so a missing id survives the round
        // trip.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        server = in.readString();
        link = in.readString();
        lang = in.readString();
        quality = in.readString();
        embed = in.readInt();
        hls = in.readInt();
        header = in.readString();
        userAgent = in.readString();
        referer = in.readString();
        supportedHosts = in.readInt();
        needsResolve = in.readInt();
        sessionToken = in.readString();
        playerName = in.readString();
        drm = in.readInt();
        drmUuid = in.readString();
        drmLicenceUri = in.readString();
        streamDisabled = in.readInt();
    }

    /**
     * Writes every field, including null strings, which writeString records and readString
     * restores as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(server);
        dest.writeString(link);
        dest.writeString(lang);
        dest.writeString(quality);
        dest.writeInt(embed);
        dest.writeInt(hls);
        dest.writeString(header);
        dest.writeString(userAgent);
        dest.writeString(referer);
        dest.writeInt(supportedHosts);
        dest.writeInt(needsResolve);
        dest.writeString(sessionToken);
        dest.writeString(playerName);
        dest.writeInt(drm);
        dest.writeString(drmUuid);
        dest.writeString(drmLicenceUri);
        dest.writeInt(streamDisabled);
    }

    /**
     * Returning 0 declares that no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's unparcelling looks up this static CREATOR field; newArray lets it build typed
     * arrays of items.
     */
    public static final Creator<MediaSourceItem> CREATOR = new Creator<MediaSourceItem>() {
        @Override
        public MediaSourceItem createFromParcel(Parcel in) {
            return new MediaSourceItem(in);
        }

        @Override
        public MediaSourceItem[] newArray(int size) {
            return new MediaSourceItem[size];
        }
    };

    public Integer getId() { return id; }
    public String getServer() { return server; }
    public String getLink() { return link; }
    public String getLang() { return lang; }
    public String getQuality() { return quality; }
    public int getEmbed() { return embed; }
    public int getHls() { return hls; }
    public String getHeader() { return header; }
    public String getUserAgent() { return userAgent; }
    public String getReferer() { return referer; }
    public int getSupportedHosts() { return supportedHosts; }
    public int getNeedsResolve() { return needsResolve; }
    public String getSessionToken() { return sessionToken; }
    public String getPlayerName() { return playerName; }
    public int getDrm() { return drm; }
    public String getDrmUuid() { return drmUuid; }
    public String getDrmLicenceUri() { return drmLicenceUri; }
    public int getStreamDisabled() { return streamDisabled; }

    // The names the player's panels read a source by; each returns what they put in that place of
    // the request they build.
    public int getIndex() { return hls; }
    /**
     * The aliases hold no data of their own, so changing how hls, drm, drmUuid or drmLicenceUri
     * are parsed changes every alias that returns them.
     */
    public int getProvider() { return hls; }
    public int getPriority() { return drm; }
    public String getSubtitle() { return drmUuid; }
    /**
     * Turns the id into text, so id 42 gives "42"; it returns null when no id was parsed, rather
     * than the string "null".
     */
    public String getType() { return id == null ? null : String.valueOf(id); }
    public String getMovieKey() { return drmLicenceUri; }

    // The names the featured card's player listeners read the server, HLS flag and DRM values by
    // (their places in MediaModel.create say which).
    public String getLinkName() { return server; }
    /**
     * hls also backs getLinkNumber and getDurationSeconds, drm backs getStatus and getSourceFlag,
     * drmUuid backs getImage and getSourceLabel, and drmLicenceUri backs getDescription and
     * getSourceType.
     */
    public int getLinkNumber() { return hls; }
    public int getDurationSeconds() { return hls; }
    public String getImage() { return drmUuid; }
    public String getSourceLabel() { return drmUuid; }
    public String getDescription() { return drmLicenceUri; }
    public String getSourceType() { return drmLicenceUri; }
    public int getStatus() { return drm; }
    public int getSourceFlag() { return drm; }
}
