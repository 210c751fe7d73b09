/*
 * One person from a title's cast as the JSON sends it. It has no setters, so only Gson or the
 * Parcel constructor fills it. The Parcel holds one int and then six strings, read in exactly the
 * order writeToParcel writes them, and Media carries whole cast lists through this format.
 */
package com.calmenix.makkitvseries.data.model.credits;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Cast implements Parcelable {

    /**
     * A primitive, so a cast entry without an id parses as 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("character")
    private String character;

    @Expose
    @SerializedName("profile_path")
    private String profilePath;

    // The actor's page only: the server sends these with one cast member's details.
    @Expose
    @SerializedName("biography")
    private String biography;

    @Expose
    @SerializedName("birthday")
    private String birthday;

    @Expose
    @SerializedName("known_for_department")
    private String knownForDepartment;

    public Cast() {
    }

    /**
     * A list entry and a full actor record parcel the same way; the three detail strings stay null
     * when the JSON lacked them and come back null.
     */
    protected Cast(Parcel in) {
        id = in.readInt();
        name = in.readString();
        character = in.readString();
        profilePath = in.readString();
        biography = in.readString();
        birthday = in.readString();
        knownForDepartment = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(character);
        dest.writeString(profilePath);
        dest.writeString(biography);
        dest.writeString(birthday);
        dest.writeString(knownForDepartment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Media rebuilds its casts list element by element through this CREATOR.
     */
    public static final Creator<Cast> CREATOR = new Creator<Cast>() {
        @Override
        public Cast createFromParcel(Parcel in) {
            return new Cast(in);
        }

        @Override
        public Cast[] newArray(int size) {
            return new Cast[size];
        }
    };

    public int getId() { return id; }
    public String getName() { return name; }
    public String getCharacter() { return character; }
    public String getProfilePath() { return profilePath; }
    public String getBiography() { return biography; }
    public String getBirthday() { return birthday; }
    public String getKnownForDepartment() { return knownForDepartment; }
}
