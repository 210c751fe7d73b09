/*
 * Room entity for the animes table holding an id, a tmdb id, a poster path and a name, which Gson
 * maps to id, tmdb_id, poster_path and name. The four values come in through the constructor, and
 * the overridden getters return them in place of Media's.
 */
package com.calmenix.makkitvseries.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

/**
 * Represents an anime entity in the database.
 */
@Entity(tableName = "animes")
public class Animes extends Media {

    /**
     * Not generated, so it has to come from the constructor; a repeated id conflicts on insert.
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
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Room matches these parameter names to field names when it reads rows, so renaming either
     * side breaks loading.
     */
    public Animes(@NonNull String mediaId, @NotNull String tmdbId, String posterPath, String name) {
        this.mediaId = mediaId;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.name = name;
    }

    @Override
    @NonNull
    public String getTmdbId() { return tmdbId; }
    @Override
    public void setTmdbId(@NonNull String tmdbId) { throw null; }
    @Override
    public String getPosterPath() { return posterPath; }
    @Override
    public void setPosterPath(String posterPath) { throw null; }
    @Override
    public String getName() { return name; }
    @Override
    public void setName(String name) { throw null; }
    @NonNull
    @Override
    public String getId() { return mediaId; }
    @Override
    public void setId(@NonNull String id) { throw null; }
}
