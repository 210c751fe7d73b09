/*
 * A bookmark row keyed by its URL that can also travel in a Parcel. Room builds rows through the
 * public constructor, since the Parcel constructor is marked @Ignore. The parcel writes and reads
 * the three fields in the same order.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A page saved in the download manager's browser.
 */
@Entity
public class BrowserBookmark implements Parcelable {
    @PrimaryKey
    @NonNull
    public String url;
    public String name;
    public long dateAdded;

    public BrowserBookmark(@NonNull String url, String name, long dateAdded) {
        this.url = url;
        this.name = name;
        this.dateAdded = dateAdded;
    }

    @Ignore
    protected BrowserBookmark(Parcel in) {
        // Reads in the order writeToParcel writes; changing one side without the other shifts
        // every field.
        url = in.readString();
        name = in.readString();
        dateAdded = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(name);
        dest.writeLong(dateAdded);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the URL, the primary key, so two bookmarks for one page with
        // different names are equal.
        return o instanceof BrowserBookmark && url.equals(((BrowserBookmark) o).url);
    }

    @Override
    public int hashCode() {
        return url.hashCode();
    }

    public static final Creator<BrowserBookmark> CREATOR = new Creator<BrowserBookmark>() {
        @Override
        public BrowserBookmark createFromParcel(Parcel in) {
            return new BrowserBookmark(in);
        }

        @Override
        public BrowserBookmark[] newArray(int size) {
            return new BrowserBookmark[size];
        }
    };
}
