/*
 * Stored as one Room row per download and passed between components as a Parcel. Each new download
 * gets a fresh random UUID. The defaults mark it pending, of unknown size, and in one piece.
 * pieceStart and pieceSize split totalBytes evenly over numPieces, and DownloadThread uses them to
 * place each piece in the file.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.StatusCode;

import java.util.UUID;

/**
 * One download: where it comes from, where it goes, and the state it is in.
 */
@Entity
public class DownloadInfo implements Parcelable {
    @PrimaryKey
    @NonNull
    public UUID id;
    public String url;
    public Uri dirPath;
    public String fileName;
    public String description;
    public String mimeType;
    public String userAgent;
    public String referer;
    public String checksum;
    /** -1 while the size is unknown. */
    public long totalBytes = -1;
    /**
     * Must be at least 1, because the piece arithmetic divides by it.
     */
    public int numPieces = 1;
    public int statusCode = StatusCode.STATUS_PENDING;
    public String statusMsg;
    public boolean unmeteredConnectionsOnly;
    public boolean retry;
    public boolean partialSupport = true;
    public long dateAdded;
    /** 2 once the finish notification has been handled. */
    public int notificationState;

    /**
     * Only the directory, URL and file name are required; every other field keeps its default
     * until set.
     */
    public DownloadInfo(@NonNull Uri dirPath, String url, String fileName) {
        this.id = UUID.randomUUID();
        this.dirPath = dirPath;
        this.url = url;
        this.fileName = fileName;
    }

    @Ignore
    protected DownloadInfo(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them; booleans travel as one
        // byte each, with nonzero meaning true.
        id = (UUID) in.readSerializable();
        url = in.readString();
        dirPath = in.readParcelable(Uri.class.getClassLoader());
        fileName = in.readString();
        description = in.readString();
        mimeType = in.readString();
        userAgent = in.readString();
        referer = in.readString();
        checksum = in.readString();
        totalBytes = in.readLong();
        numPieces = in.readInt();
        statusCode = in.readInt();
        statusMsg = in.readString();
        unmeteredConnectionsOnly = in.readByte() != 0;
        retry = in.readByte() != 0;
        partialSupport = in.readByte() != 0;
        dateAdded = in.readLong();
        notificationState = in.readInt();
    }

    /** Byte range [start, end] of a piece; the last piece takes the remainder. */
    public long pieceStart(int index) {
        // Every piece but the last has size totalBytes / numPieces, rounded down. Example: 1000
        // bytes in 3 pieces give size 333 and starts 0, 333 and 666.
        return index * (totalBytes / numPieces);
    }

    public long pieceSize(int index) {
        long size = totalBytes / numPieces;
        // The last piece also takes what the division dropped: 1000 - 333 * 2 = 334 bytes.
        return index == numPieces - 1 ? totalBytes - size * index : size;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(id);
        dest.writeString(url);
        dest.writeParcelable(dirPath, flags);
        dest.writeString(fileName);
        dest.writeString(description);
        dest.writeString(mimeType);
        dest.writeString(userAgent);
        dest.writeString(referer);
        dest.writeString(checksum);
        dest.writeLong(totalBytes);
        dest.writeInt(numPieces);
        dest.writeInt(statusCode);
        dest.writeString(statusMsg);
        dest.writeByte((byte) (unmeteredConnectionsOnly ? 1 : 0));
        dest.writeByte((byte) (retry ? 1 : 0));
        dest.writeByte((byte) (partialSupport ? 1 : 0));
        dest.writeLong(dateAdded);
        dest.writeInt(notificationState);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
