/*
 * Gson model of a season that also travels between Android components as a Parcelable. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them: id, season
 * number, name, overview, poster path, then episodes. A change to either side needs the same
 * change to the other, or the fields after it read back shifted.
 */
package seasons;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import episodes.Episode;

/** One season of a serie or anime: its episodes in order. */
public class Season implements Parcelable {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("season_number")
    private String seasonNumber;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("overview")
    private String overview;

    @Expose
    @SerializedName("poster_path")
    private String posterPath;

    @Expose
    @SerializedName("episodes")
    private List<Episode> episodes;

    public Season() {
    }

    protected Season(Parcel in) {
        // writeValue and readValue keep a null id as null, which a plain int write could not.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        seasonNumber = in.readString();
        name = in.readString();
        overview = in.readString();
        posterPath = in.readString();
        // Episodes are rebuilt through Episode.CREATOR; a null list written by writeTypedList
        // reads back as null, not as an empty list.
        episodes = in.createTypedArrayList(Episode.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(seasonNumber);
        dest.writeString(name);
        dest.writeString(overview);
        dest.writeString(posterPath);
        dest.writeTypedList(episodes);
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so there are no special contents to flag.
        return 0;
    }

    public static final Creator<Season> CREATOR = new Creator<Season>() {
        @Override
        public Season createFromParcel(Parcel in) {
            return new Season(in);
        }

        @Override
        public Season[] newArray(int size) {
            return new Season[size];
        }
    };

    public Integer getId() { return id; }
    public String getSeasonNumber() { return seasonNumber; }
    public String getName() { return name; }
    public String getOverview() { return overview; }
    public String getPosterPath() { return posterPath; }
    public List<Episode> getEpisodes() { return episodes; }

    // The season spinner on the series details shows each season by its name.
    @Override
    public String toString() { return name; }
}
