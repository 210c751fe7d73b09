/*
 * One certification entry from the API JSON, holding country code, certification, rating and
 * message strings. It has no setters, so only Gson or a Parcel fills it. The parcel constructor
 * reads the four strings in exactly the order writeToParcel writes them, and a field added to one
 * must go into the other at the same position.
 */
package com.calmenix.makkitvseries.data.model.certifications;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Certification implements Parcelable {

    @Expose
    @SerializedName("country_code")
    private String countryCode;

    @Expose
    @SerializedName("certification")
    private String certification;

    @Expose
    @SerializedName("rating")
    private String rating;

    @Expose
    @SerializedName("message")
    private String message;

    public Certification() {
    }

    protected Certification(Parcel in) {
        countryCode = in.readString();
        certification = in.readString();
        rating = in.readString();
        message = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryCode);
        dest.writeString(certification);
        dest.writeString(rating);
        dest.writeString(message);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Media rebuilds its certifications list through this CREATOR, so any change to this parcel
     * format changes how Media's parcel is read.
     */
    public static final Creator<Certification> CREATOR = new Creator<Certification>() {
        @Override
        public Certification createFromParcel(Parcel in) {
            return new Certification(in);
        }

        @Override
        public Certification[] newArray(int size) {
            return new Certification[size];
        }
    };

    public String getCountryCode() { return countryCode; }
    public String getCertification() { return certification; }
    public String getRating() { return rating; }
    public String getMessage() { return message; }
}
