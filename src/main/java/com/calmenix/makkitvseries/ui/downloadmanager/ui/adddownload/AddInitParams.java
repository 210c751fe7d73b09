/*
 * Parcelable bundle of the add-download dialog's starting values, filled by callers such as the
 * browser's download listener. The parcel holds the fields in a fixed order: the strings first,
 * then the directory URI, then the boxed options.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.adddownload;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the add-download dialog opens with; null fields take the dialog's defaults.
 */
public class AddInitParams implements Parcelable {
    public String url;
    public String fileName;
    public String title;
    public String description;
    public String userAgent;
    public String referer;
    public String type;
    public String mediaId;
    public String posterPath;
    public Uri dirPath;
    public Boolean unmeteredConnectionsOnly;
    public Boolean retry;
    public Boolean replaceFile;
    public Integer numPieces;

    public AddInitParams() {
    }

    /**
     * Reads fields in the same order that writeToParcel writes them. Adding or moving a field
     * needs the same change in both places, or every later field is read from the wrong slot.
     */
    protected AddInitParams(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        title = in.readString();
        description = in.readString();
        userAgent = in.readString();
        referer = in.readString();
        type = in.readString();
        mediaId = in.readString();
        posterPath = in.readString();
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        // readValue with a null class loader is enough for Boolean and Integer. Because writeValue
        // keeps nulls, an unset option comes back as null rather than false or 0.
        unmeteredConnectionsOnly = (Boolean) in.readValue(null);
        retry = (Boolean) in.readValue(null);
        replaceFile = (Boolean) in.readValue(null);
        numPieces = (Integer) in.readValue(null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(userAgent);
        dest.writeString(referer);
        dest.writeString(type);
        dest.writeString(mediaId);
        dest.writeString(posterPath);
        // Written as a parcelable so the URI, including null, comes back through readParcelable
        // with Uri's class loader.
        dest.writeParcelable(dirPath, flags);
        dest.writeValue(unmeteredConnectionsOnly);
        dest.writeValue(retry);
        dest.writeValue(replaceFile);
        dest.writeValue(numPieces);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the system rebuild the object, or an array of it, from a parcel.
     */
    public static final Creator<AddInitParams> CREATOR = new Creator<AddInitParams>() {
        @Override
        public AddInitParams createFromParcel(Parcel in) {
            return new AddInitParams(in);
        }

        @Override
        public AddInitParams[] newArray(int size) {
            return new AddInitParams[size];
        }
    };
}
