package mediamodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.exoplayer2.source.MediaSource;

/** What the player plays (intent extra "easyplex_media_key"): the stream, the title it belongs to and its DRM. */
public class MediaModel implements Parcelable {

    // Built by the player for this item; not parcelled.
    private transient MediaSource mediaSource;

    private String mediaId;
    private String subtitleUrl;
    private String server;
    private String type;
    private String title;
    private String videoUrl;
    private String stillPath;
    private String subtitleName;
    private Integer episodeKey;
    private String seasonNumber;
    private String episodeId;
    private String seasonId;
    private String episodeName;
    private String episodeSeasonNumber;
    private Integer position;
    private String episodeTmdb;
    private Integer premium;
    private int hls;
    private String imdbExternalId;
    private String posterPath;
    private int hasRecap;
    private int recapStart;
    private String genre;
    private String backdropPath;
    private float voteAverage;
    private String drmUuid;
    private String drmLicenceUri;
    private int drm;

    private MediaModel(String mediaId, String subtitleUrl, String server, String type, String title, String videoUrl, String stillPath, String subtitleName, Integer episodeKey, String seasonNumber, String episodeId, String seasonId, String episodeName, String episodeSeasonNumber, Integer position, String episodeTmdb, Integer premium, int hls, String imdbExternalId, String posterPath, int hasRecap, int recapStart, String genre, String backdropPath, float voteAverage, String drmUuid, String drmLicenceUri, int drm) {
        this.mediaId = mediaId;
        this.subtitleUrl = subtitleUrl;
        this.server = server;
        this.type = type;
        this.title = title;
        this.videoUrl = videoUrl;
        this.stillPath = stillPath;
        this.subtitleName = subtitleName;
        this.episodeKey = episodeKey;
        this.seasonNumber = seasonNumber;
        this.episodeId = episodeId;
        this.seasonId = seasonId;
        this.episodeName = episodeName;
        this.episodeSeasonNumber = episodeSeasonNumber;
        this.position = position;
        this.episodeTmdb = episodeTmdb;
        this.premium = premium;
        this.hls = hls;
        this.imdbExternalId = imdbExternalId;
        this.posterPath = posterPath;
        this.hasRecap = hasRecap;
        this.recapStart = recapStart;
        this.genre = genre;
        this.backdropPath = backdropPath;
        this.voteAverage = voteAverage;
        this.drmUuid = drmUuid;
        this.drmLicenceUri = drmLicenceUri;
        this.drm = drm;
    }

    public static MediaModel create(String mediaId, String subtitleUrl, String server, String type, String title, String videoUrl, String stillPath, String subtitleName, Integer episodeKey, String seasonNumber, String episodeId, String seasonId, String episodeName, String episodeSeasonNumber, Integer position, String episodeTmdb, Integer premium, int hls, String imdbExternalId, String posterPath, int hasRecap, int recapStart, String genre, String backdropPath, float voteAverage, String drmUuid, String drmLicenceUri, int drm) {
        return new MediaModel(mediaId, subtitleUrl, server, type, title, videoUrl, stillPath, subtitleName, episodeKey, seasonNumber, episodeId, seasonId, episodeName, episodeSeasonNumber, position, episodeTmdb, premium, hls, imdbExternalId, posterPath, hasRecap, recapStart, genre, backdropPath, voteAverage, drmUuid, drmLicenceUri, drm);
    }

    protected MediaModel(Parcel in) {
        mediaId = in.readString();
        subtitleUrl = in.readString();
        server = in.readString();
        type = in.readString();
        title = in.readString();
        videoUrl = in.readString();
        stillPath = in.readString();
        subtitleName = in.readString();
        episodeKey = (Integer) in.readValue(Integer.class.getClassLoader());
        seasonNumber = in.readString();
        episodeId = in.readString();
        seasonId = in.readString();
        episodeName = in.readString();
        episodeSeasonNumber = in.readString();
        position = (Integer) in.readValue(Integer.class.getClassLoader());
        episodeTmdb = in.readString();
        premium = (Integer) in.readValue(Integer.class.getClassLoader());
        hls = in.readInt();
        imdbExternalId = in.readString();
        posterPath = in.readString();
        hasRecap = in.readInt();
        recapStart = in.readInt();
        genre = in.readString();
        backdropPath = in.readString();
        voteAverage = in.readFloat();
        drmUuid = in.readString();
        drmLicenceUri = in.readString();
        drm = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaId);
        dest.writeString(subtitleUrl);
        dest.writeString(server);
        dest.writeString(type);
        dest.writeString(title);
        dest.writeString(videoUrl);
        dest.writeString(stillPath);
        dest.writeString(subtitleName);
        dest.writeValue(episodeKey);
        dest.writeString(seasonNumber);
        dest.writeString(episodeId);
        dest.writeString(seasonId);
        dest.writeString(episodeName);
        dest.writeString(episodeSeasonNumber);
        dest.writeValue(position);
        dest.writeString(episodeTmdb);
        dest.writeValue(premium);
        dest.writeInt(hls);
        dest.writeString(imdbExternalId);
        dest.writeString(posterPath);
        dest.writeInt(hasRecap);
        dest.writeInt(recapStart);
        dest.writeString(genre);
        dest.writeString(backdropPath);
        dest.writeFloat(voteAverage);
        dest.writeString(drmUuid);
        dest.writeString(drmLicenceUri);
        dest.writeInt(drm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaModel> CREATOR = new Creator<MediaModel>() {
        @Override
        public MediaModel createFromParcel(Parcel in) {
            return new MediaModel(in);
        }

        @Override
        public MediaModel[] newArray(int size) {
            return new MediaModel[size];
        }
    };

    public String getSubtitleUrl() { return subtitleUrl; }
    public String getServer() { return server; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getVideoUrl() { return videoUrl; }
    public String getStillPath() { return stillPath; }
    public String getSubtitleName() { return subtitleName; }
    public String getSeasonNumber() { return seasonNumber; }
    public Integer getEpisodeKey() { return episodeKey; }
    public String getEpisodeSeasonNumber() { return episodeSeasonNumber; }
    public String getEpisodeTmdb() { return episodeTmdb; }
    public String getEpisodeId() { return episodeId; }
    public String getSeasonId() { return seasonId; }
    public String getEpisodeName() { return episodeName; }
    public Integer getPosition() { return position; }
    public Integer getPremium() { return premium; }
    public int getHls() { return hls; }
    public String getImdbExternalId() { return imdbExternalId; }
    public String getPosterPath() { return posterPath; }
    public int getHasRecap() { return hasRecap; }
    public int getRecapStart() { return recapStart; }
    public String getGenre() { return genre; }
    public String getBackdropPath() { return backdropPath; }
    public float getVoteAverage() { return voteAverage; }
    public String getDrmUuid() { return drmUuid; }
    public String getDrmLicenceUri() { return drmLicenceUri; }
    public int getDrm() { return drm; }
    public String getId() { return mediaId; }
    public MediaSource getMediaSource() { return mediaSource; }
    public void setMediaSource(MediaSource mediaSource) { this.mediaSource = mediaSource; }
}
