/*
 * Maps one genre from JSON (id, name, image) and makes it Parcelable: the public no-argument
 * constructor serves Gson, and the protected Parcel constructor serves CREATOR.
 */
package com.calmenix.makkitvseries.data.model.genres;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Genre implements Parcelable {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Filled from the JSON key image; a missing key leaves it null.
     */
    @Expose
    @SerializedName("image")
    private String imageUrl;

    public Genre() {
    }

    /**
     * Reads in the order writeToParcel writes, the int first and then the two strings; a null name
     * or image comes back as null.
     */
    protected Genre(Parcel in) {
        id = in.readInt();
        name = in.readString();
        imageUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(imageUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Genre> CREATOR = new Creator<Genre>() {
        @Override
        public Genre createFromParcel(Parcel in) {
            return new Genre(in);
        }

        @Override
        public Genre[] newArray(int size) {
            return new Genre[size];
        }
    };

    public int getId() { return id; }
    public String getName() { return name; }
    public String getImageUrl() { return imageUrl; }

    // Lists that show genres as plain text (the genre spinners) show the name.
    @Override
    public String toString() { return name; }
}
