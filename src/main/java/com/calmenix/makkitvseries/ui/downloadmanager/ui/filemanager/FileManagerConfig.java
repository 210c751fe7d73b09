/*
 * Carries the file manager's start folder and mode through an intent as a Parcelable, along with
 * an optional suggested file name, extension and MIME type. The private Parcel constructor reads
 * the fields in exactly the order writeToParcel writes them.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.ui.filemanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the file manager is opened for: mode 0 picks a file, 1 a folder, 2 names a new file.
 */
public final class FileManagerConfig implements Parcelable {
    public final String initialPath;
    public final int mode;
    /**
     * Unlike initialPath and mode, these three are set after construction and may stay null.
     * writeString and readString carry a null through unchanged.
     */
    public String fileName;
    public String extension;
    public String mimeType;

    public FileManagerConfig(String initialPath, int mode) {
        this.initialPath = initialPath;
        this.mode = mode;
    }

    private FileManagerConfig(Parcel in) {
        initialPath = in.readString();
        mode = in.readInt();
        fileName = in.readString();
        extension = in.readString();
        mimeType = in.readString();
    }

    /**
     * A field added here must be written and read at the same position in the private constructor.
     * Otherwise every later field is read out of step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(initialPath);
        dest.writeInt(mode);
        dest.writeString(fileName);
        dest.writeString(extension);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileManagerConfig> CREATOR = new Creator<FileManagerConfig>() {
        @Override
        public FileManagerConfig createFromParcel(Parcel in) {
            return new FileManagerConfig(in);
        }

        @Override
        public FileManagerConfig[] newArray(int size) {
            return new FileManagerConfig[size];
        }
    };
}
