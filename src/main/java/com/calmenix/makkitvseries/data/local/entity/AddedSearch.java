/*
 * Room entity for the added_searches table that keeps only an id, a title and a backdrop path,
 * which Gson maps to the keys id, title and backdrop_path; it overrides Media's accessors for
 * these three so they use this class's own fields.
 */
package com.calmenix.makkitvseries.data.local.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Represents an added search entity in the database.
 */
@Entity(tableName = "added_searches")
public class AddedSearch extends Media {

    /**
     * Not generated, so the caller sets it before insert; a repeated id conflicts.
     */
    @PrimaryKey
    @Expose
    @SerializedName("id")
    @NonNull
    private String mediaId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("backdrop_path")
    private String backdropPath;

    @NonNull
    @Override
    public String getId() { return mediaId; }
    @Override
    public void setId(@NonNull String id) { this.mediaId = id; }
    @Override
    public String getTitle() { return title; }
    @Override
    public void setTitle(String title) { this.title = title; }
    @Override
    public String getBackdropPath() { return backdropPath; }
    @Override
    public void setBackdropPath(String backdropPath) { this.backdropPath = backdropPath; }
}
