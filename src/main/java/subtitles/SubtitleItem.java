package subtitles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** A subtitle the OpenSubtitles search found: its file, format, language and the archive it comes in. */
public class SubtitleItem {

    @Expose
    @SerializedName("IDSubtitleFile")
    private String id;

    @Expose
    @SerializedName("SubFileName")
    private String fileName;

    @Expose
    @SerializedName("MovieReleaseName")
    private String name;

    @Expose
    @SerializedName("LanguageName")
    private String language;

    @Expose
    @SerializedName("SubFormat")
    private String type;

    @Expose
    @SerializedName("SubSumCD")
    private String partCount;

    @Expose
    @SerializedName("SubDownloadLink")
    private String link;

    @Expose
    @SerializedName("ZipDownloadLink")
    private String zipUrl;

    public SubtitleItem(String fileName, String language, String name, String zipUrl) {
        this.fileName = fileName;
        this.language = language;
        this.name = name;
        this.zipUrl = zipUrl;
    }

    public String getId() { return id; }
    public String getFileName() { return fileName; }
    public String getName() { return name; }
    public String getLanguage() { return language; }
    public String getType() { return type; }
    public String getPartCount() { return partCount; }
    public String getLink() { return link; }
    public String getZipUrl() { return zipUrl; }
}
