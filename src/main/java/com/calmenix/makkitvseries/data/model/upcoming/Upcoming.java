/*
 * Gson model of one upcoming entry that maps the snake_case JSON keys onto private fields. The
 * getters expose them read-only, and nothing in the class sets a field after parsing.
 */
package com.calmenix.makkitvseries.data.model.upcoming;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Upcoming {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("media_id")
    private String mediaId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("release_date")
    private String releaseDate;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("link")
    private String link;

    public int getId() { return id; }
    public String getMediaId() { return mediaId; }
    public String getTitle() { return title; }
    public String getOverview() { return overview; }
    public String getPosterPath() { return posterPath; }
    public String getReleaseDate() { return releaseDate; }
    public String getLabel() { return label; }
    public String getLink() { return link; }
}
