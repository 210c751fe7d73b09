/*
 * Gson fills each field from an episode's JSON by its serialized name, and the object crosses
 * screens as a Parcel. Three write kinds are mixed. Boxed Integers go through writeValue and
 * readValue, so a missing number stays null after the trip. Primitive ints and the float go
 * through writeInt/readInt and writeFloat/readFloat, where missing means 0, and strings go through
 * writeString/readString. The Parcel constructor must mirror writeToParcel step for step over all
 * 32 values, or every later value is read from the wrong slot.
 */
package com.calmenix.makkitvseries.data.model.episode;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.sources.MediaSourceItem;

/** An item of the latest-episodes rows: the episode, its serie or anime, and its first link. */
public class LatestEpisodes implements Parcelable {

    /**
     * Boxed: JSON without an id leaves it null rather than 0, so a caller that unboxes it has to
     * check first.
     */
    @Expose
    @SerializedName("id")
    private Integer episodeId;

    @Expose
    @SerializedName("serie_id")
    private Integer serieId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("episode_name")
    private String episodeName;

    /**
     * Season and episode numbers stay the strings the JSON sent; nothing here parses them into
     * ints.
     */
    @Expose
    @SerializedName("season_number")
    private String seasonNumber;

    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;

    /**
     * Holds the still_path value as received; no base URL is added here.
     */
    @Expose
    @SerializedName("still_path")
    private String imageUrl;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("vote_average")
    private float voteAverage;

    @Expose
    @SerializedName("imdb_external_id")
    private String imdbExternalId;

    @Expose
    @SerializedName("release_year")
    private String releaseYear;

    /**
     * Filled from original_name and kept apart from name.
     */
    @Expose
    @SerializedName("original_name")
    private String tvShowName;

    @Expose
    @SerializedName("label")
    private String episodeLabel;

    /**
     * The four Integer flags here are parcelled with writeValue, so null and 0 stay distinct: a
     * null premium is written as null and read back null, and a premium of 0 comes back 0.
     */
    @Expose
    @SerializedName("premium")
    private Integer premium;

    @Expose
    @SerializedName("enable_stream")
    private Integer enableStream;

    @Expose
    @SerializedName("hasrecap")
    private Integer hasRecap;

    @Expose
    @SerializedName("skiprecap_start_in")
    private Integer skipRecapStart;

    @Expose
    @SerializedName("link")
    private String link;

    /**
     * A string here, while Media holds embed as an int; the two classes do not share a type for
     * this value.
     */
    @Expose
    @SerializedName("embed")
    private String embed;

    /**
     * A primitive, as are needsResolve, supportedHosts and drm: JSON without hls reads as 0 and
     * parcels as 0.
     */
    @Expose
    @SerializedName("hls")
    private int hls;

    @Expose
    @SerializedName("needs_resolve")
    private int needsResolve;

    @Expose
    @SerializedName("supported_hosts")
    private int supportedHosts;

    /**
     * Header and user agent are raw strings kept as sent; nothing here splits or checks them.
     */
    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    @Expose
    @SerializedName("session_token")
    private String sessionToken;

    @Expose
    @SerializedName("player_name")
    private String playerName;

    @Expose
    @SerializedName("media_key")
    private String mediaKey;

    @Expose
    @SerializedName("drmuuid")
    private String drmUuid;

    @Expose
    @SerializedName("drmlicenceuri")
    private String drmLicenseUri;

    // The DRM flag the row's player request carries.
    @Expose
    @SerializedName("drm")
    private int drm;

    /**
     * The only list; it is written last with writeTypedList and rebuilt with
     * MediaSourceItem.CREATOR, with null staying null.
     */
    @Expose
    @SerializedName("videos")
    private List<MediaSourceItem> videos;

    /**
     * Gson uses this no-argument constructor when it builds an entry from JSON, leaving every
     * field unset until Gson fills it.
     */
    public LatestEpisodes() {
    }

    protected LatestEpisodes(Parcel in) {
        // readValue with Integer's class loader gives back an Integer or null, matching
        // writeValue; if the read order drifted from the write order, this cast would meet a
        // different type.
        episodeId = (Integer) in.readValue(Integer.class.getClassLoader());
        serieId = (Integer) in.readValue(Integer.class.getClassLoader());
        type = in.readString();
        name = in.readString();
        episodeName = in.readString();
        seasonNumber = in.readString();
        episodeNumber = in.readString();
        imageUrl = in.readString();
        backdropPath = in.readString();
        // The one float sits after the seven leading strings; moving it on only one side breaks
        // every read after it.
        voteAverage = in.readFloat();
        imdbExternalId = in.readString();
        releaseYear = in.readString();
        tvShowName = in.readString();
        episodeLabel = in.readString();
        premium = (Integer) in.readValue(Integer.class.getClassLoader());
        enableStream = (Integer) in.readValue(Integer.class.getClassLoader());
        hasRecap = (Integer) in.readValue(Integer.class.getClassLoader());
        skipRecapStart = (Integer) in.readValue(Integer.class.getClassLoader());
        link = in.readString();
        embed = in.readString();
        hls = in.readInt();
        needsResolve = in.readInt();
        supportedHosts = in.readInt();
        header = in.readString();
        userAgent = in.readString();
        sessionToken = in.readString();
        playerName = in.readString();
        mediaKey = in.readString();
        drmUuid = in.readString();
        drmLicenseUri = in.readString();
        drm = in.readInt();
        // Reads the count and items that writeTypedList wrote; a count that marks null yields
        // null.
        videos = in.createTypedArrayList(MediaSourceItem.CREATOR);
    }

    /**
     * The flags argument is unused; the order below is the one the Parcel constructor repeats.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(episodeId);
        dest.writeValue(serieId);
        dest.writeString(type);
        dest.writeString(name);
        dest.writeString(episodeName);
        dest.writeString(seasonNumber);
        dest.writeString(episodeNumber);
        dest.writeString(imageUrl);
        dest.writeString(backdropPath);
        dest.writeFloat(voteAverage);
        dest.writeString(imdbExternalId);
        dest.writeString(releaseYear);
        dest.writeString(tvShowName);
        dest.writeString(episodeLabel);
        dest.writeValue(premium);
        dest.writeValue(enableStream);
        dest.writeValue(hasRecap);
        dest.writeValue(skipRecapStart);
        dest.writeString(link);
        dest.writeString(embed);
        dest.writeInt(hls);
        dest.writeInt(needsResolve);
        dest.writeInt(supportedHosts);
        dest.writeString(header);
        dest.writeString(userAgent);
        dest.writeString(sessionToken);
        dest.writeString(playerName);
        dest.writeString(mediaKey);
        dest.writeString(drmUuid);
        dest.writeString(drmLicenseUri);
        dest.writeInt(drm);
        dest.writeTypedList(videos);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hands every parcel to the Parcel constructor; newArray only sizes an array of nulls.
     */
    public static final Creator<LatestEpisodes> CREATOR = new Creator<LatestEpisodes>() {
        @Override
        public LatestEpisodes createFromParcel(Parcel in) {
            return new LatestEpisodes(in);
        }

        @Override
        public LatestEpisodes[] newArray(int size) {
            return new LatestEpisodes[size];
        }
    };

    /**
     * Getters that return Integer may give null, unlike the int ones; unbox them only after a
     * check.
     */
    public Integer getEpisodeId() { return episodeId; }
    public Integer getSerieId() { return serieId; }
    public String getType() { return type; }
    public String getName() { return name; }
    public String getEpisodeName() { return episodeName; }
    public String getSeasonNumber() { return seasonNumber; }
    public String getEpisodeNumber() { return episodeNumber; }
    public String getImageUrl() { return imageUrl; }
    public String getBackdropPath() { return backdropPath; }
    public float getVoteAverage() { return voteAverage; }
    public String getImdbExternalId() { return imdbExternalId; }
    public String getReleaseYear() { return releaseYear; }
    public String getTvShowName() { return tvShowName; }
    public String getEpisodeLabel() { return episodeLabel; }
    public Integer getPremium() { return premium; }
    public Integer getEnableStream() { return enableStream; }
    public Integer getHasRecap() { return hasRecap; }
    public Integer getSkipRecapStart() { return skipRecapStart; }
    public String getLink() { return link; }
    public String getEmbed() { return embed; }
    public int getHls() { return hls; }
    public int getNeedsResolve() { return needsResolve; }
    public int getSupportedHosts() { return supportedHosts; }
    public String getHeader() { return header; }
    public String getUserAgent() { return userAgent; }
    public String getSessionToken() { return sessionToken; }
    public String getPlayerName() { return playerName; }
    public String getMediaKey() { return mediaKey; }
    public String getDrmUuid() { return drmUuid; }
    public String getDrmLicenseUri() { return drmLicenseUri; }
    public int getDrm() { return drm; }
    public List<MediaSourceItem> getVideos() { return videos; }
}
