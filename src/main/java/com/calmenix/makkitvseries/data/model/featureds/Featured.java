package com.calmenix.makkitvseries.data.model.featureds;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A slide of the home carousel: the title it opens, or an outside link. */
public class Featured {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("featured_id")
    private int featuredId;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("custom_link")
    private String url;

    public int getId() { return id; }
    public int getFeaturedId() { return featuredId; }
    public String getTitle() { return title; }
    public String getPosterPath() { return posterPath; }
    public String getType() { return type; }
    public String getUrl() { return url; }
}
