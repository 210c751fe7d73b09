/*
 * Gson model of one subtitle file whose JSON keys differ from its field names: "lang" fills name
 * and "link" fills url. Parcelable lets it travel between Android components. writeToParcel and
 * the Parcel constructor must handle name, type, url and zip in the same order, or the fields come
 * back shifted.
 */
package subtitles;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A subtitle file of a movie or an episode (an item of "substitles"). */
public class Subtitle implements Parcelable {

    @Expose
    @SerializedName("lang")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("link")
    private String url;

    @Expose
    @SerializedName("zip")
    private int zip;

    public Subtitle() {
    }

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    protected Subtitle(Parcel in) {
        name = in.readString();
        type = in.readString();
        url = in.readString();
        zip = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(url);
        dest.writeInt(zip);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<Subtitle> CREATOR = new Creator<Subtitle>() {
        @Override
        public Subtitle createFromParcel(Parcel in) {
            return new Subtitle(in);
        }

        @Override
        public Subtitle[] newArray(int size) {
            return new Subtitle[size];
        }
    };

    public String getName() { return name; }
    public String getType() { return type; }
    public String getUrl() { return url; }
    public int getZip() { return zip; }
}
