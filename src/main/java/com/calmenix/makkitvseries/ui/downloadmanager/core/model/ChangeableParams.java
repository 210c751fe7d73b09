/*
 * Parcelable holder of download settings that may be left unset. Strings and the Uri are written
 * directly. Each nullable Boolean becomes one byte: -1 for null, 1 for true and 0 for false.
 * CREATOR reads the fields back in the same order that writeToParcel writes them.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class ChangeableParams implements Parcelable {
    public String url;
    public String fileName;
    public String description;
    public Uri dirPath;
    public Boolean unmeteredConnectionsOnly;
    public Boolean retry;
    public String checksum;

    public ChangeableParams() {
    }

    /**
     * The int argument is ignored, so this builds the same empty object as the no-arg constructor.
     */
    public ChangeableParams(int i) {
    }

    /**
     * Reads must follow writeToParcel's field order exactly; changing one order without the other
     * corrupts every field after the change.
     */
    public static final Creator<ChangeableParams> CREATOR = new Creator<ChangeableParams>() {
        @Override
        public ChangeableParams createFromParcel(Parcel in) {
            ChangeableParams params = new ChangeableParams();
            params.url = in.readString();
            params.fileName = in.readString();
            params.description = in.readString();
            // Uri's class loader is used to restore the directory path.
            params.dirPath = in.readParcelable(Uri.class.getClassLoader());
            byte value = in.readByte();
            // A -1 byte leaves the field null; a positive byte gives true and zero gives false.
            if (value != -1) {
                params.unmeteredConnectionsOnly = value > 0;
            }
            byte value1 = in.readByte();
            if (value1 != -1) {
                params.retry = value1 > 0;
            }
            params.checksum = in.readString();
            return params;
        }

        @Override
        public ChangeableParams[] newArray(int size) {
            return new ChangeableParams[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents are flagged.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeString(description);
        dest.writeParcelable(dirPath, flags);
        // A null value writes -1, so unset stays distinct from false after a round trip; false
        // writes 0 and is read back as false.
        if (unmeteredConnectionsOnly == null) {
            dest.writeByte((byte) -1);
        } else {
            dest.writeByte((byte) (unmeteredConnectionsOnly ? 1 : 0));
        }
        if (retry == null) {
            dest.writeByte((byte) -1);
        } else {
            dest.writeByte((byte) (retry ? 1 : 0));
        }
        dest.writeString(checksum);
    }

    public String toString() {
        // String fields are quoted, while dirPath and the two Booleans are printed bare, so a null
        // Boolean shows as null.
        return "ChangeableParams{" +
                "url='" + url + '\'' +
                ", fileName='" + fileName + '\'' +
                ", description='" + description + '\'' +
                ", dirPath=" + dirPath +
                ", unmeteredConnectionsOnly=" + unmeteredConnectionsOnly +
                ", retry=" + retry +
                ", checksum='" + checksum + '\'' +
                '}';
    }
}
