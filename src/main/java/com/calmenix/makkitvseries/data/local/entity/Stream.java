/*
 * Keeps a streaming channel in the streams table by six values, all given to the constructor and
 * never changed. Its private fields share names with Media's but are separate: the overridden
 * getters return these, while every getter that is not overridden returns Media's unset default.
 */
package com.calmenix.makkitvseries.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A streaming channel kept in the local watchlist, with the link it plays.
 */
@Entity(tableName = "streams")
public class Stream extends Media {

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

    /**
     * Mapped from the JSON key name but held as title; getTitle and getName both return it, so
     * either lookup finds the channel's name.
     */
    @Expose
    @SerializedName("name")
    private String title;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("server")
    private String server;

    public Stream(@NonNull String mediaId, String tmdbId, String posterPath, String title, String link, String server) {
        this.mediaId = mediaId;
        this.tmdbId = tmdbId;
        this.posterPath = posterPath;
        this.title = title;
        this.link = link;
        this.server = server;
    }

    @NonNull
    @Override
    public String getId() { return mediaId; }
    @Override
    public String getTmdbId() { return tmdbId; }
    @Override
    public String getPosterPath() { return posterPath; }
    @Override
    public String getTitle() { return title; }
    @Override
    public String getName() { return title; }
    @Override
    public String getLink() { return link; }
    @Override
    public String getServer() { return server; }
}
