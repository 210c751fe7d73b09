/*
 * Gson model of one server entry of a channel that can also be passed between screens as a
 * Parcelable. Gson fills the ten fields from the JSON keys in the annotations. writeToParcel and
 * the Parcel constructor copy the same fields in the same order, and CREATOR is how Android
 * rebuilds an instance from a parcel. The getters give null for any string key that was missing
 * and 0 for any int key.
 */
package videos;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One server of a streaming channel (an item of "qualities"). */
public class QualitiesItem implements Parcelable {

    @Expose
    @SerializedName("server")
    private String server;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("url")
    private String url;

    @Expose
    @SerializedName("embed")
    private int embed;

    @Expose
    @SerializedName("header")
    private String header;

    @Expose
    @SerializedName("useragent")
    private String useragent;

    @Expose
    @SerializedName("hls")
    private int hls;

    @Expose
    @SerializedName("drm")
    private int drm;

    @Expose
    @SerializedName("drmuuid")
    private String drmuuid;

    @Expose
    @SerializedName("drmlicenceuri")
    private String drmlicenceuri;

    /**
     * Gson and callers build empty instances through this constructor; fields keep their defaults
     * until filled.
     */
    public QualitiesItem() {
    }

    /**
     * Reads must follow writeToParcel's order exactly. Strings and ints come from one stream, so
     * reading two fields in the wrong order shifts every later field.
     */
    protected QualitiesItem(Parcel in) {
        server = in.readString();
        lang = in.readString();
        url = in.readString();
        embed = in.readInt();
        header = in.readString();
        useragent = in.readString();
        hls = in.readInt();
        drm = in.readInt();
        drmuuid = in.readString();
        drmlicenceuri = in.readString();
    }

    /**
     * A new field must be written here and read in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(server);
        dest.writeString(lang);
        dest.writeString(url);
        dest.writeInt(embed);
        dest.writeString(header);
        dest.writeString(useragent);
        dest.writeInt(hls);
        dest.writeInt(drm);
        dest.writeString(drmuuid);
        dest.writeString(drmlicenceuri);
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this public static field by its name, CREATOR, when it unparcels the type.
     */
    public static final Creator<QualitiesItem> CREATOR = new Creator<QualitiesItem>() {
        @Override
        public QualitiesItem createFromParcel(Parcel in) {
            return new QualitiesItem(in);
        }

        // Returns an array of the given size with every slot null, for the framework to fill.
        @Override
        public QualitiesItem[] newArray(int size) {
            return new QualitiesItem[size];
        }
    };

    public String getServer() { return server; }
    public String getLang() { return lang; }
    public String getUrl() { return url; }
    public int getEmbed() { return embed; }
    public String getHeader() { return header; }
    public String getUseragent() { return useragent; }
    public int getHls() { return hls; }
    public int getDrm() { return drm; }
    public String getDrmuuid() { return drmuuid; }
    public String getDrmlicenceuri() { return drmlicenceuri; }
}
