/*
 * Room entity for the history table that pairs a title's identifiers and display data with many
 * public fields about series, season, episode, position, user, profile and intro skipping.
 * Identifier and image fields sit behind Media's overridden accessors, while the rest are public
 * and set directly or through the short setters near the end. tmdbId is NOT NULL and filePath is
 * final, so both have to be settled before a row is inserted.
 */
package com.calmenix.makkitvseries.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents a history entity in the database.
 */
@Entity(tableName = "history")
public class History extends Media {

    /**
     * Not generated, so it is set before insert; a second row with the same id conflicts.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    @NonNull
    private String mediaId;

    /**
     * Room turns this annotation into a NOT NULL column, so inserting a row while this is null
     * fails.
     */
    @Expose
    @SerializedName("tmdb_id")
    @NonNull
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
     * An int here, while Download keeps its rating as text.
     */
    @Expose
    public int voteAverage;

    @Expose
    public String releaseDate;

    @Expose
    public String streamUrl;

    @Expose
    public String downloadUrl;

    @Expose
    public String type;

    @Expose
    public String language;

    @Expose
    public String runtime;

    @Expose
    public String cast;

    @Expose
    public String director;

    @Expose
    public String localPath;

    @Expose
    public String genres;

    @Expose
    public String duration;

    @Expose
    public String subtitle;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    /**
     * Final, so Room has to supply it through a constructor parameter named filePath instead of
     * assigning it later.
     */
    @Expose
    public final String filePath;

    @Expose
    public int progress;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    /**
     * Private, with the getter and setter below, which Room uses to read and write the column;
     * Gson uses the key userMainId.
     */
    @Expose
    @SerializedName("userMainId")
    private int userMainId;

    /**
     * Argument order is id, tmdbId, posterPath, title, backdropPath, filePath, which differs from
     * Download; the adjacent string paths mean swapped arguments still compile.
     */
    // For Room, which matches constructor parameters to fields by name and sets the rest.
    public History(@NonNull String mediaId, String filePath) {
        this.mediaId = mediaId;
        this.filePath = filePath;
    }

    /**
     * Fields not named here keep their defaults: null for strings and 0 for ints such as progress
     * and position.
     */
    public History(@NonNull String id, @NonNull String tmdbId, String posterPath, String title, String backdropPath, String filePath) {
        this.mediaId = id;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.backdropPath = backdropPath;
        this.filePath = filePath;
        this.title = title;
    }


    // Where the entry resumes: the serie, season and episode the player was on, and for whom.
    public String profileId;
    public String userId;
    public String mediaType;
    public String mediaKey;
    public String serieId;
    public String serieName;
    public String tvShowName;
    public String seasonId;
    public String seasonNumber;
    public String seasonName;
    public String episodeId;
    public String episodeTmdb;
    public String episodeCode;
    public String episodeName;
    public String episodeNumber;
    public String episodeLabel;
    public String currentEpisodeId;
    public String currentSerieId;
    public String genreName;
    public String rating;
    public String releaseYear;
    public String showIdText;
    public int showId;
    public int position;
    // What the player writes besides: the episode's text and still, the owner's email and profile.
    public String episodeOverview;
    public String serieTmdbId;
    public String stillPath;
    public String email;
    public String profileLabel;
    public String genre;
    /**
     * Stored as given; setSkipIntroEnabled does not limit it to 0 or 1.
     */
    public int skipIntroEnabled;
    /**
     * Copied as given by its setter with no range check, so negative values are kept.
     */
    public int skipIntroSeconds;

    /**
     * Integers are stored as decimal text, e.g. 42 becomes "42"; the null check keeps a null
     * argument null rather than the text "null" that String.valueOf would produce.
     */
    public void setUserId(Integer userId) { this.userId = userId == null ? null : String.valueOf(userId); }
    public void setProfileId(Integer profileId) { this.profileId = profileId == null ? null : String.valueOf(profileId); }
    public void setStillPath(String stillPath) { this.stillPath = stillPath; }
    public void setSkipIntroEnabled(int skipIntroEnabled) { this.skipIntroEnabled = skipIntroEnabled; }
    public void setSkipIntroSeconds(int skipIntroSeconds) { this.skipIntroSeconds = skipIntroSeconds; }

    public int getUserMainId() { return userMainId; }
    public void setUserMainId(int userMainId) { this.userMainId = userMainId; }
    // The name the player's series panel records the episode's vote average by.
    public void setPlaybackPosition(float voteAverage) { setVoteAverage(voteAverage); }
    @Override
    public String getFilePath() { return filePath; }
    @NonNull
    @Override
    public String getId() { return mediaId; }
    @Override
    public void setId(@NonNull String id) { throw null; }
    @Override
    public String getType() { return type; }
    @Override
    public String getBackdropPath() { return backdropPath; }
    @Override
    public void setBackdropPath(String backdropPath) { this.backdropPath = backdropPath; }
    @Override
    public String getPosterPath() { return posterPath; }
    @Override
    public void setPosterPath(String posterPath) { this.posterPath = posterPath; }
    @Override
    public String getTitle() { return title; }
    @Override
    public void setTitle(String title) { this.title = title; }
    @NonNull
    @Override
    public String getTmdbId() { return tmdbId; }
    @Override
    public void setTmdbId(@NonNull String tmdbId) { this.tmdbId = tmdbId; }
    @Override
    public void setOverview(String overview) { throw null; }
    @Override
    public void setType(String type) { throw null; }
}
