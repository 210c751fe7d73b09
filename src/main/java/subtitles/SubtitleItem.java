/*
 * Gson model of one search result. Every field is a string, even part_count and zip_status, so
 * callers parse numbers themselves. The four-argument constructor fills only name, label, lang and
 * zipUrl for locally built items and leaves the rest null.
 */
package subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A subtitle found by the subtitles search for a movie or an episode. */
public class SubtitleItem {

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("file_name")
    private String fileName;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("link")
    private String link;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("zip_status")
    private String zipStatus;

    @Expose
    @SerializedName("zip_url")
    private String zipUrl;

    @Expose
    @SerializedName("part_count")
    private String partCount;

    /**
     * Gson can build the object through this constructor and then fill the fields from JSON.
     */
    public SubtitleItem() {
    }

    /**
     * id, fileName, link, type, zipStatus and partCount stay null in items built this way.
     */
    public SubtitleItem(String name, String label, String lang, String zipUrl) {
        this.name = name;
        this.label = label;
        this.lang = lang;
        this.zipUrl = zipUrl;
    }

    public String getId() { return id; }
    public String getName() { return name; }
    public String getFileName() { return fileName; }
    public String getLabel() { return label; }
    public String getLang() { return lang; }
    public String getLink() { return link; }
    public String getType() { return type; }
    public String getZipStatus() { return zipStatus; }
    public String getZipUrl() { return zipUrl; }
    public String getPartCount() { return partCount; }
}
