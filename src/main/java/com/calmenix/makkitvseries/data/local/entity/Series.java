/*
 * Keeps a serie in the series table by four values, all given to the constructor. Its private
 * fields share names with Media's but are separate. getId, getTmdbId, getPosterPath and getName
 * return these fields, and so do getMediaId and Media.writeToParcel through those getters; every
 * other getter gives Media's unset default.
 */
package com.calmenix.makkitvseries.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A serie kept in the local watchlist.
 */
@Entity(tableName = "series")
public class Series extends Media {

    @PrimaryKey
    @Expose
    @SerializedName("id")
    @NonNull
    private String mediaId;

    @Expose
    @SerializedName("tmdb_id")
    private String tmdbId;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The only constructor; mediaId must be non-null.
     */
    public Series(@NonNull String mediaId, String tmdbId, String posterPath, String name) {
        this.mediaId = mediaId;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }

    @NonNull
    @Override
    public String getId() { return mediaId; }
    @Override
    public String getTmdbId() { return tmdbId; }
    @Override
    public String getPosterPath() { return posterPath; }
    @Override
    public String getName() { return name; }
}
