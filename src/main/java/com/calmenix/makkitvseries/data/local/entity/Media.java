/*
 * Describes one catalogue item in three forms: the object Gson fills from the API's JSON by each
 * field's serialized name, the row Room keeps in the favorites table, and the Parcel it travels in
 * between screens. Room gives a column only to fields without @Ignore, so lists and most flags are
 * absent from a saved favourite. The Parcel constructor and writeToParcel must handle the same 44
 * values in the same order and of the same kinds, since a Parcel carries no field names. CREATOR
 * always rebuilds a plain Media, whichever subclass wrote the parcel.
 */
package com.calmenix.makkitvseries.data.local.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.calmenix.makkitvseries.data.model.certifications.Certification;
import com.calmenix.makkitvseries.data.model.credits.Cast;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.sources.MediaSourceItem;
import seasons.Season;
import subtitles.Subtitle;
import videos.QualitiesItem;

/**
 * A movie, serie, anime or streaming channel ("type"), as the API sends it and as the favourites
 * table keeps it. The entities that extend it declare fields of the same names, which Room then
 * stores instead of these; lists are not stored.
 */
@Entity(tableName = "favorites")
public class Media implements Parcelable {

    /**
     * Primary key of favorites, which Room requires to be non-null. It starts initialised, so a
     * Media made by the no-arg constructor already satisfies that before setId or Gson assigns it.
     * Series and Stream shadow it with their own field, read through getId.
     */
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "id")
    @Expose
    @SerializedName("id")
    private String mediaId = "";

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    @Expose
    @SerializedName("imdb_external_id")
    private String imdbExternalId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Ignore
    @Expose
    @SerializedName("preview_path")
    private String previewPath;

    @Ignore
    @Expose
    @SerializedName("trailer_url")
    private String trailerUrl;

    @Ignore
    @Expose
    @SerializedName("trailer_id")
    private String trailerId;

    /** "movie", "serie", "anime" or "Streaming". */
    @Expose
    @SerializedName("type")
    private String type;

    /**
     * Stored, while firstAirDate below is ignored, so a favourite keeps only this date.
     */
    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    @Ignore
    @Expose
    @SerializedName("first_air_date")
    private String firstAirDate;

    @Ignore
    @Expose
    @SerializedName("runtime")
    private String runtime;

    @Ignore
    @Expose
    @SerializedName("views")
    private String views;

    /**
     * Stored as a float column; JSON without vote_average leaves it 0.
     */
    @Expose
    @SerializedName("vote_average")
    private float voteAverage;

    /**
     * Stored. It is a primitive, so JSON without premium gives 0; getSeasonId and getYear return
     * this same value.
     */
    @Expose
    @SerializedName("premium")
    private int premium;

    @Ignore
    @Expose
    @SerializedName("trial")
    private int trial;

    @Ignore
    @Expose
    @SerializedName("anime")
    private int anime;

    @Ignore
    @Expose
    @SerializedName("enable_stream")
    private int enableStream;

    @Ignore
    @Expose
    @SerializedName("enable_media_download")
    private int enableMediaDownload;

    @Ignore
    @Expose
    @SerializedName("ads_unlock")
    private int adsUnlock;

    @Ignore
    @Expose
    @SerializedName("hasrecap")
    private int hasRecap;

    @Ignore
    @Expose
    @SerializedName("skiprecap_start_in")
    private int recapStart;

    @Ignore
    @Expose
    @SerializedName("featured")
    private int featured;

    @Ignore
    @Expose
    @SerializedName("newEpisodes")
    private int newFlag;

    @Ignore
    @Expose
    @SerializedName("label")
    private String label;

    /**
     * Filled from the JSON key sublabel; it has nothing to do with the subtitles list, which comes
     * from another key.
     */
    @Ignore
    @Expose
    @SerializedName("sublabel")
    private String subtitle;

    /** A channel's own stream: link, whether it is an embed page, and its request headers. */
    @Ignore
    @Expose
    @SerializedName("link")
    private String link;

    @Ignore
    @Expose
    @SerializedName("embed")
    private int embed;

    @Ignore
    @Expose
    @SerializedName("embed_url")
    private String embedUrl;

    // 1 when the channel's single link is an HLS stream.
    @Ignore
    @Expose
    @SerializedName("hls")
    private int hls;

    @Ignore
    @Expose
    @SerializedName("server")
    private String server;

    @Ignore
    @Expose
    @SerializedName("header")
    private String header;

    @Ignore
    @Expose
    @SerializedName("user_agent")
    private String userAgent;

    @Ignore
    @Expose
    @SerializedName("genres")
    private List<Genre> genres;

    @Ignore
    @Expose
    @SerializedName("seasons")
    private List<Season> seasons;

    @Ignore
    @Expose
    @SerializedName("videos")
    private List<MediaSourceItem> videos;

    @Ignore
    @Expose
    @SerializedName("downloads")
    private List<MediaSourceItem> downloads;

    @Ignore
    @Expose
    @SerializedName("qualities")
    private List<QualitiesItem> qualities;

    /**
     * The JSON key differs from the field name and is matched letter for letter; a payload with
     * any other spelling leaves this list null.
     */
    @Ignore
    @Expose
    @SerializedName("substitles")
    private List<Subtitle> subtitles;

    /**
     * Filled from casterslist and parcelled element by element through Cast.CREATOR, so Cast's own
     * read and write order governs this list.
     */
    @Ignore
    @Expose
    @SerializedName("casterslist")
    private List<Cast> casts;

    @Ignore
    @Expose
    @SerializedName("certifications")
    private List<Certification> certifications;

    /**
     * Room and Gson build instances through this constructor and then set the fields; every field
     * but the id starts at its Java default.
     */
    public Media() {
    }

    /**
     * Must read exactly what writeToParcel writes, in the same order: 16 strings, the vote float,
     * 10 int flags, then label, sublabel, link, embed, embed url, hls, server, header and user
     * agent, then the eight lists. A new field needs its read and its write at the same position;
     * if one is left out, every later value is read from the wrong slot.
     */
    protected Media(Parcel in) {
        // Receives whatever getId() wrote, so a Series or Stream sent through the Parcel arrives
        // as a Media carrying the subclass's id.
        mediaId = in.readString();
        tmdbId = in.readString();
        imdbExternalId = in.readString();
        title = in.readString();
        name = in.readString();
        overview = in.readString();
        posterPath = in.readString();
        backdropPath = in.readString();
        previewPath = in.readString();
        trailerUrl = in.readString();
        trailerId = in.readString();
        type = in.readString();
        releaseDate = in.readString();
        firstAirDate = in.readString();
        runtime = in.readString();
        views = in.readString();
        voteAverage = in.readFloat();
        premium = in.readInt();
        trial = in.readInt();
        anime = in.readInt();
        enableStream = in.readInt();
        enableMediaDownload = in.readInt();
        adsUnlock = in.readInt();
        hasRecap = in.readInt();
        recapStart = in.readInt();
        featured = in.readInt();
        newFlag = in.readInt();
        label = in.readString();
        subtitle = in.readString();
        link = in.readString();
        embed = in.readInt();
        embedUrl = in.readString();
        hls = in.readInt();
        server = in.readString();
        header = in.readString();
        userAgent = in.readString();
        genres = in.createTypedArrayList(Genre.CREATOR);
        seasons = in.createTypedArrayList(Season.CREATOR);
        videos = in.createTypedArrayList(MediaSourceItem.CREATOR);
        downloads = in.createTypedArrayList(MediaSourceItem.CREATOR);
        qualities = in.createTypedArrayList(QualitiesItem.CREATOR);
        subtitles = in.createTypedArrayList(Subtitle.CREATOR);
        casts = in.createTypedArrayList(Cast.CREATOR);
        certifications = in.createTypedArrayList(Certification.CREATOR);
    }

    /**
     * Id, TMDB id, title, name, poster, backdrop and type are written through getters, so a
     * subclass that overrides those getters parcels its own values. Every other value is written
     * from Media's own field. The flags argument is unused.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getId());
        dest.writeString(getTmdbId());
        dest.writeString(imdbExternalId);
        dest.writeString(getTitle());
        dest.writeString(getName());
        dest.writeString(overview);
        dest.writeString(getPosterPath());
        dest.writeString(getBackdropPath());
        dest.writeString(previewPath);
        dest.writeString(trailerUrl);
        dest.writeString(trailerId);
        dest.writeString(getType());
        dest.writeString(releaseDate);
        dest.writeString(firstAirDate);
        dest.writeString(runtime);
        dest.writeString(views);
        dest.writeFloat(voteAverage);
        dest.writeInt(premium);
        dest.writeInt(trial);
        dest.writeInt(anime);
        dest.writeInt(enableStream);
        dest.writeInt(enableMediaDownload);
        dest.writeInt(adsUnlock);
        dest.writeInt(hasRecap);
        dest.writeInt(recapStart);
        dest.writeInt(featured);
        dest.writeInt(newFlag);
        dest.writeString(label);
        dest.writeString(subtitle);
        dest.writeString(link);
        dest.writeInt(embed);
        dest.writeString(embedUrl);
        dest.writeInt(hls);
        dest.writeString(server);
        dest.writeString(header);
        dest.writeString(userAgent);
        dest.writeTypedList(genres);
        dest.writeTypedList(seasons);
        dest.writeTypedList(videos);
        dest.writeTypedList(downloads);
        dest.writeTypedList(qualities);
        dest.writeTypedList(subtitles);
        dest.writeTypedList(casts);
        dest.writeTypedList(certifications);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Always builds a plain Media, so a parcelled Series or Stream cannot be cast back to its
     * subclass on the receiving side. Subclass values survive only where writeToParcel read them
     * through getters.
     */
    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };

    /**
     * Overridden by Series and Stream to return their own key; getMediaId and writeToParcel both
     * go through it.
     */
    @NonNull
    public String getId() { return mediaId; }
    /**
     * Sets Media's field only; on a Series or Stream, getId() keeps returning the subclass's key
     * after this call.
     */
    public void setId(@NonNull String id) { this.mediaId = id; }
    // Room reads and writes the id column through these, so subclasses keep their own id field.
    @NonNull
    public String getMediaId() { return getId(); }
    public void setMediaId(@NonNull String mediaId) { setId(mediaId); }
    public String getTmdbId() { return tmdbId; }
    public void setTmdbId(@NonNull String tmdbId) { this.tmdbId = tmdbId; }
    public String getImdbExternalId() { return imdbExternalId; }
    public void setImdbExternalId(String imdbExternalId) { this.imdbExternalId = imdbExternalId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getOverview() { return overview; }
    public void setOverview(String overview) { this.overview = overview; }
    public String getPosterPath() { return posterPath; }
    public void setPosterPath(String posterPath) { this.posterPath = posterPath; }
    public String getBackdropPath() { return backdropPath; }
    public void setBackdropPath(String backdropPath) { this.backdropPath = backdropPath; }
    public String getPreviewPath() { return previewPath; }
    public String getTrailerUrl() { return trailerUrl; }
    public String getTrailerId() { return trailerId; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getReleaseDate() { return releaseDate; }
    public void setReleaseDate(String releaseDate) { this.releaseDate = releaseDate; }
    public String getFirstAirDate() { return firstAirDate; }
    public String getRuntime() { return runtime; }
    public String getViews() { return views; }
    public float getVoteAverage() { return voteAverage; }
    public void setVoteAverage(float voteAverage) { this.voteAverage = voteAverage; }
    public int getPremium() { return premium; }
    // The names the featured card's listeners read the premium flag and the shown title by.
    public int getSeasonId() { return premium; }
    public int getYear() { return premium; }
    /**
     * Returns title when it is non-null, else name, even if name is also null. A movie titled
     * "Dune" gives "Dune"; a serie whose JSON carried only name gives that name.
     */
    public String getDisplayTitle() { return title != null ? title : name; }
    // The player hands on its item's premium; a subtitle pick restarts the item with none: not premium.
    public void setPremium(Integer premium) { this.premium = premium == null ? 0 : premium; }
    public int getTrial() { return trial; }
    public int getAnime() { return anime; }
    public int getEnableStream() { return enableStream; }
    public int getEnableMediaDownload() { return enableMediaDownload; }
    public int getAdsUnlock() { return adsUnlock; }
    public int getHasRecap() { return hasRecap; }
    public int getRecapStart() { return recapStart; }
    public int getFeatured() { return featured; }
    public int getNewFlag() { return newFlag; }
    public String getLabel() { return label; }
    public String getSubtitle() { return subtitle; }
    public String getLink() { return link; }
    public int getEmbed() { return embed; }
    public String getEmbed_url() { return embedUrl; }
    public int getHls() { return hls; }
    public String getServer() { return server; }
    public String getHeader() { return header; }
    public String getUserAgent() { return userAgent; }
    public List<Genre> getGenres() { return genres; }
    public List<Season> getSeasons() { return seasons; }
    public List<MediaSourceItem> getVideos() { return videos; }
    public List<MediaSourceItem> getDownloads() { return downloads; }
    public List<QualitiesItem> getQualities() { return qualities; }
    public List<Subtitle> getSubtitles() { return subtitles; }
    public List<Cast> getCasts() { return casts; }
    public List<Certification> getCertifications() { return certifications; }

    // Subclasses override getFilePath; a Media from the API has no local file.
    public String getFilePath() { return null; }
}
