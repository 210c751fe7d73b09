/*
 * Room entity for the downloads table holding a downloaded title's identifiers, display text,
 * stream and download URLs, file size, paths and progress, most of them exposed to Gson. Callers
 * read and write the public fields directly, while id, tmdb id, backdrop and title sit behind
 * Media's overridden accessors. filePath is final, so its value is fixed by whichever constructor
 * ran.
 */
package com.calmenix.makkitvseries.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a download entity in the database.
 */
@Entity(tableName = "downloads")
public class Download extends Media {

    /**
     * Not generated, so the caller sets it before insert; a second row with the same id conflicts.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    @NonNull
    private String mediaId;

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    @Expose
    public String overview;

    @Expose
    public String status;

    @Expose
    public String quality;

    @Expose
    public String year;

    /**
     * Kept as text; setRating writes the float's decimal form here.
     */
    @Expose
    public String voteAverage;

    @Expose
    public String releaseDate;

    @Expose
    public String streamUrl;

    @Expose
    public String downloadUrl;

    @Expose
    public String fileSize;

    @Expose
    public String type;

    @Expose
    public String language;

    @Expose
    public String runtime;

    @Expose
    public String genres;

    @Expose
    public String subtitle;

    @Expose
    public String duration;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @Expose
    @SerializedName("title")
    private String title;

    /**
     * Has no Expose, so a Gson built to require Expose skips it, while Room still stores it as a
     * column.
     */
    public String localPath;

    @Expose
    public final String filePath;

    /**
     * Defaults to 0 when no value is set.
     */
    @Expose
    public int progress;

    /**
     * The localPath argument is stored in filePath; the localPath field stays null until assigned
     * directly.
     */
    // For Room, which matches constructor parameters to fields by name and sets the rest.
    public Download(@NonNull String mediaId, String filePath) {
        this.mediaId = mediaId;
        this.filePath = filePath;
    }

    /**
     * Every field not named here keeps its default: null for strings and 0 for progress.
     */
    public Download(@NonNull String id, String tmdbId, String backdropPath, String title, String localPath) {
        this.mediaId = id;
        this.tmdbId = tmdbId;
        this.backdropPath = backdropPath;
        this.title = title;
        this.filePath = localPath;
    }

    @Override
    public String getFilePath() { return filePath; }
    @NonNull
    @Override
    public String getId() { return mediaId; }
    @Override
    public String getType() { return type; }
    @Override
    public void setId(@NonNull String id) { this.mediaId = id; }
    @Override
    public String getBackdropPath() { return backdropPath; }
    @Override
    public void setBackdropPath(String backdropPath) { this.backdropPath = backdropPath; }
    @Override
    public String getTitle() { return title; }
    @Override
    public void setTitle(String title) { this.title = title; }
    @Override
    public String getTmdbId() { return tmdbId; }
    @Override
    public void setTmdbId(@NonNull String tmdbId) { this.tmdbId = tmdbId; }
    @Override
    public void setOverview(String overview) { throw null; }
    @Override
    public void setType(String type) { throw null; }

    // The download choices (app.ui.adapters.DownloadAdapter) set the source's link and the title's rating.
    public void setLink(String link) { this.downloadUrl = link; }

    /**
     * String.valueOf(float) gives forms such as "7.5" or "8.0", so whole ratings keep a trailing
     * .0.
     */
    public void setRating(float rating) { this.voteAverage = String.valueOf(rating); }
}
