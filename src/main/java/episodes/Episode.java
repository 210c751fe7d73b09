/*
 * A Gson model of an episode that can also cross Android components as a Parcel. Gson fills the
 * @Expose fields from the JSON keys named in @SerializedName. The Parcel constructor and
 * writeToParcel carry the same fields in the same order. After creation, only the still path and
 * the vote average can be changed.
 */
package episodes;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.sources.MediaSourceItem;

/** One episode of a season, with the videos it can be played from. */
public class Episode implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("season_id")
    private Integer seasonId;

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    @Expose
    @SerializedName("episode_number")
    private String episodeNumber;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("still_path")
    private String stillPath;

    @Expose
    @SerializedName("vote_average")
    private String voteAverage;

    /**
     * For a primitive int, a missing or null key leaves 0.
     */
    @Expose
    @SerializedName("vote_count")
    private int voteCount;

    @Expose
    @SerializedName("enable_stream")
    private int enableStream;

    @Expose
    @SerializedName("enable_media_download")
    private int enableMediaDownload;

    @Expose
    @SerializedName("hasrecap")
    private int hasRecap;

    @Expose
    @SerializedName("skiprecap_start_in")
    private int recapStart;

    @Expose
    @SerializedName("videos")
    private List<MediaSourceItem> videos;

    public Episode() {
    }

    protected Episode(Parcel in) {
        // readValue restores null for the boxed ids. Each read must match writeToParcel's order
        // and type, or every later field is read from the wrong bytes.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        seasonId = (Integer) in.readValue(Integer.class.getClassLoader());
        tmdbId = in.readString();
        episodeNumber = in.readString();
        name = in.readString();
        overview = in.readString();
        stillPath = in.readString();
        voteAverage = in.readString();
        voteCount = in.readInt();
        enableStream = in.readInt();
        enableMediaDownload = in.readInt();
        hasRecap = in.readInt();
        recapStart = in.readInt();
        // Gives null when a null list was written.
        videos = in.createTypedArrayList(MediaSourceItem.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue writes a type tag before the value, so a null id survives the round trip.
        dest.writeValue(id);
        dest.writeValue(seasonId);
        dest.writeString(tmdbId);
        dest.writeString(episodeNumber);
        dest.writeString(name);
        dest.writeString(overview);
        dest.writeString(stillPath);
        dest.writeString(voteAverage);
        dest.writeInt(voteCount);
        dest.writeInt(enableStream);
        dest.writeInt(enableMediaDownload);
        dest.writeInt(hasRecap);
        dest.writeInt(recapStart);
        // Each item is flattened by MediaSourceItem's own writeToParcel and read back through
        // MediaSourceItem.CREATOR.
        dest.writeTypedList(videos);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; newArray serves the unparcelling of episode arrays.
     */
    public static final Creator<Episode> CREATOR = new Creator<Episode>() {
        @Override
        public Episode createFromParcel(Parcel in) {
            return new Episode(in);
        }

        @Override
        public Episode[] newArray(int size) {
            return new Episode[size];
        }
    };

    public Integer getId() { return id; }
    public Integer getSeasonId() { return seasonId; }
    public String getTmdbId() { return tmdbId; }
    public String getEpisodeNumber() { return episodeNumber; }
    public String getName() { return name; }
    public String getOverview() { return overview; }
    public String getStillPath() { return stillPath; }
    public String getVoteAverage() { return voteAverage; }
    public int getVoteCount() { return voteCount; }
    public int getEnableStream() { return enableStream; }
    public int getEnableMediaDownload() { return enableMediaDownload; }
    public int getHasRecap() { return hasRecap; }
    public int getRecapStart() { return recapStart; }
    // The names the featured card's source listeners read the recap flag and start by.
    public int getPlaybackStart() { return hasRecap; }
    public int getReleaseYear() { return hasRecap; }
    public int getPlaybackEnd() { return recapStart; }
    public int getDuration() { return recapStart; }
    public List<MediaSourceItem> getVideos() { return videos; }
    public void setStillPath(String stillPath) { this.stillPath = stillPath; }
    public void setVoteAverage(String voteAverage) { this.voteAverage = voteAverage; }
}
