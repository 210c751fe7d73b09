/*
 * Holds one featured entry as Gson reads it from JSON and lets it travel between Android
 * components as a Parcelable. Gson fills the private fields by their @SerializedName keys.
 * writeToParcel and CREATOR copy the same six fields out and back in one fixed order: id,
 * featuredId, title, posterPath, type, url.
 */
package com.calmenix.makkitvseries.data.model.featureds;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A slide of the home carousel: the title it opens, or an outside link. */
public class Featured implements Parcelable {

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

    /**
     * Read from the JSON key custom_link, not url, so renaming the Java field is harmless but
     * changing the annotation string breaks parsing.
     */
    @Expose
    @SerializedName("custom_link")
    private String url;

    public int getId() { return id; }
    public int getFeaturedId() { return featuredId; }
    public String getTitle() { return title; }
    public String getPosterPath() { return posterPath; }
    public String getType() { return type; }
    public String getUrl() { return url; }

    // The featured cards hand their slide to listeners that take a Parcelable item.
    public static final Creator<Featured> CREATOR = new Creator<Featured>() {
        @Override
        public Featured createFromParcel(Parcel in) {
            // Uses the implicit no-argument constructor and sets the private fields directly,
            // which the nested Creator is allowed to do. Each read must sit in the same position
            // as its write in writeToParcel, since a Parcel keeps no field names.
            Featured featured = new Featured();
            featured.id = in.readInt();
            featured.featuredId = in.readInt();
            featured.title = in.readString();
            featured.posterPath = in.readString();
            featured.type = in.readString();
            featured.url = in.readString();
            return featured;
        }

        @Override
        public Featured[] newArray(int size) {
            return new Featured[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(featuredId);
        dest.writeString(title);
        dest.writeString(posterPath);
        dest.writeString(type);
        dest.writeString(url);
    }
}
