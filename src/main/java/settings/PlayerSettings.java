/*
 * Holds the player's current item and the state of its controls. setMedia copies a MediaModel into
 * private fields and into a few observable ones, and the many getters return those values, several
 * of them under more than one name. Bound views refresh from the observable fields when they are
 * set, while the private fields are only read on demand. playerView is asked for the duration on
 * every call, and all three readiness setters write the one isMediaReady flag. Until setMedia
 * runs, the getters return null, 0, or for id and type an empty string.
 */
package settings;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;

import com.calmenix.makkitvseries.ui.player.views.EasyPlexPlayerView;

import mediamodels.MediaModel;
import playercontract.PlayerUiListener;
import playeroptions.SubtitleMode;

/**
 * The player's state: what plays (taken from the MediaModel it was started with) and what the
 * controls show. The controls view binds to the observable fields.
 */
public class PlayerSettings {

    /**
     * setMedia writes each of these observable copies of media values, so views bound to them
     * update when a new item loads.
     */
    public final ObservableInt episodePosition = new ObservableInt();
    public final ObservableField<String> seasonName = new ObservableField<>();
    public final ObservableInt streamFlag = new ObservableInt();
    public final ObservableInt skipIntroEnabled = new ObservableInt();
    public final ObservableInt skipIntroSeconds = new ObservableInt();
    public final ObservableFloat voteAverage = new ObservableFloat();
    public final ObservableInt licenseFlag = new ObservableInt();

    /**
     * Of these flags this class writes only isMediaReady and hasSubtitleLabel; the rest are set
     * from outside through the public fields.
     */
    public final ObservableBoolean isMediaReady = new ObservableBoolean();
    public final ObservableBoolean fadeControls = new ObservableBoolean();
    public final ObservableBoolean showSkipIntro = new ObservableBoolean();
    public final ObservableBoolean skipResumeSave = new ObservableBoolean();
    public final ObservableBoolean reloadOnResume = new ObservableBoolean();
    public final ObservableBoolean hasSubtitleLabel = new ObservableBoolean();
    public final ObservableBoolean subtitlesEnabled = new ObservableBoolean();
    public final ObservableBoolean isPremiumUser = new ObservableBoolean();
    public final ObservableBoolean optionEnabled = new ObservableBoolean();
    public final ObservableBoolean isVerified = new ObservableBoolean();
    public final ObservableBoolean overlayVisible = new ObservableBoolean();
    public final ObservableBoolean keepControlsVisible = new ObservableBoolean();
    public final ObservableInt controllerState = new ObservableInt();
    public final ObservableField<String> speedLabel = new ObservableField<>();
    public final ObservableField<String> subtitleLabel = new ObservableField<>();
    public final SubtitleMode subtitleMode = new SubtitleMode();

    /**
     * Null until it is set from outside; getDuration checks for that.
     */
    public EasyPlexPlayerView playerView;
    public float videoAspectRatio;
    // The controls' buttons report to it.
    public PlayerUiListener uiListener;

    /**
     * Plain copies of the MediaModel values, all replaced by each setMedia call; none is
     * observable, so a view must read them again after a new item loads.
     */
    private String mediaId;
    private String subtitleName;
    private String serverName;
    private String mediaType;
    private String mediaName;
    private String videoUrl;
    private String artwork;
    private String subtitleUrl;
    private String serieId;
    private String seasonNumber;
    private String episodeId;
    private String seasonId;
    private String episodeName;
    private Integer premium;
    private String externalId;
    private String posterPath;
    private String genre;
    private String backdropPath;
    private String licenseType;
    private String licenseUrl;

    /** Takes what the player is about to play. */
    public void setMedia(MediaModel media) {
        mediaId = media.getId();
        subtitleName = media.getSubtitleUrl();
        serverName = media.getServer();
        mediaType = media.getType();
        mediaName = media.getTitle();
        videoUrl = media.getVideoUrl();
        artwork = media.getStillPath();
        subtitleUrl = media.getSubtitleName();
        // The episode key becomes text, so 42 gives "42". A missing key stays null instead of
        // becoming "null", which String.valueOf would give for a null object.
        serieId = media.getEpisodeKey() == null ? null : String.valueOf(media.getEpisodeKey());
        seasonNumber = media.getSeasonNumber();
        episodeId = media.getEpisodeId();
        seasonId = media.getSeasonId();
        episodeName = media.getEpisodeName();
        seasonName.set(media.getEpisodeSeasonNumber());
        // A missing position becomes 0, because the ObservableInt cannot hold null.
        episodePosition.set(media.getPosition() == null ? 0 : media.getPosition());
        premium = media.getPremium();
        streamFlag.set(media.getHls());
        externalId = media.getImdbExternalId();
        posterPath = media.getPosterPath();
        skipIntroEnabled.set(media.getHasRecap());
        skipIntroSeconds.set(media.getRecapStart());
        genre = media.getGenre();
        backdropPath = media.getBackdropPath();
        voteAverage.set(media.getVoteAverage());
        licenseType = media.getDrmUuid();
        licenseUrl = media.getDrmLicenceUri();
        licenseFlag.set(media.getDrm());
    }

    public String getMediaId() {
        // Returns an empty string instead of null, so callers can compare or concatenate the value
        // without a check; most other getters may return null.
        return mediaId == null ? "" : mediaId;
    }

    public String getSubtitleName() {
        return subtitleName;
    }

    public String getServerName() {
        return serverName;
    }

    public String getMediaType() {
        // Follows getMediaType's empty-string rule; isStreaming reads the raw field instead and
        // gives false for null.
        return mediaType == null ? "" : mediaType;
    }

    public String getMediaName() {
        return mediaName;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getArtwork() {
        return artwork;
    }

    public String getSubtitleUrl() {
        return subtitleUrl;
    }

    public String getSerieId() {
        return serieId;
    }

    public String getSeasonNumber() {
        return seasonNumber;
    }

    public String getEpisodeId() {
        return episodeId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getEpisodeName() {
        return episodeName;
    }

    public Integer getPremium() {
        return premium;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getPosterPath() {
        return posterPath;
    }

    public String getGenre() {
        return genre;
    }

    public String getBackdropPath() {
        return backdropPath;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public String getLicenseUrl() {
        return licenseUrl;
    }

    /** Live channels have no position to resume and no subtitles. */
    public boolean isStreaming() {
        // Calling equals on the literal makes a null type give false instead of throwing.
        return "streaming".equals(mediaType);
    }

    public void setSubtitleLabel(String label) {
        subtitleLabel.set(label);
    }

    // The names the panels' listeners read the current item by when they build its next request;
    // each returns the value they put in that place of MediaModel.create.
    public String getStreamUrl() {
        // getStreamUrl and getDownloadPath both return videoUrl.
        return videoUrl;
    }

    public Integer getBackdrop() {
        // getBackdrop, getCurrentPremium, getUserId and getAdUnlockState all return the same
        // premium value, so a change to premium in setMedia changes all four.
        return premium;
    }

    public String getSerieName() {
        // getSerieName, getCurrentExternalId and getUserToken all return externalId.
        return externalId;
    }

    public String getRating() {
        // getRating, getCurrentPosterPath and getStreamHost all return posterPath.
        return posterPath;
    }

    public String getTrailerUrl() {
        // getTrailerUrl, getCurrentGenre and getPlayerName all return genre.
        return genre;
    }

    public String getDrmUuid() {
        return licenseType;
    }

    public String getDrmLicenseUri() {
        return licenseUrl;
    }

    public String getEpisodeNumber() {
        // getEpisodeNumber and getOverview both return episodeName.
        return episodeName;
    }

    public String getEpisodeOverview() {
        // getEpisodeOverview, getCurrentCoverPath and getYear all return backdropPath.
        return backdropPath;
    }

    public Integer getCurrentPremium() {
        return premium;
    }

    public String getCurrentExternalId() {
        return externalId;
    }

    public String getCurrentPosterPath() {
        return posterPath;
    }

    public String getCurrentCoverPath() {
        return backdropPath;
    }

    public String getCurrentGenre() {
        return genre;
    }

    public Integer getUserId() {
        return premium;
    }

    public String getUserToken() {
        return externalId;
    }

    public String getStreamHost() {
        return posterPath;
    }

    public String getPlayerName() {
        return genre;
    }

    public String getYear() {
        return backdropPath;
    }

    // The current item's premium flag decides whether watching an ad unlocks it.
    public Integer getAdUnlockState() {
        return premium;
    }

    public String getTitle() {
        // getTitle, getShowName, getMediaCover and getCurrentPosition all return mediaName.
        return mediaName;
    }

    public String getShowName() {
        return mediaName;
    }

    public String getSeasonName() {
        // Reads the observable seasonName, which setMedia fills from the media's episode season
        // number.
        return seasonName.get();
    }

    public String getOverview() {
        return episodeName;
    }

    public String getVoteAverage() {
        // Formats the float the way Java prints it, so 7.5f gives "7.5" and an unset value gives
        // "0.0".
        return String.valueOf(voteAverage.get());
    }

    public String getDownloadPath() {
        return videoUrl;
    }

    public String getMediaCover() {
        return mediaName;
    }

    public String getVideoTitle() {
        // Unlike getMediaType, returns the raw field, so a null type comes back as null.
        return mediaType;
    }

    public String getPosterUrl() {
        // getPosterUrl and getCurrentName both return serverName.
        return serverName;
    }

    public String getVideoId() {
        // getVideoId and getCurrentSeason both return artwork, which setMedia takes from the
        // media's still path.
        return artwork;
    }

    public String getCurrentId() {
        // Returns the raw mediaId, null when unset, whereas getMediaId gives an empty string.
        return mediaId;
    }

    public String getCurrentType() {
        return mediaType;
    }

    public String getCurrentName() {
        return serverName;
    }

    public String getCurrentSeason() {
        return artwork;
    }

    public String getCurrentPosition() {
        return mediaName;
    }

    /** The player's length in ms, 0 while nothing is loaded. */
    public long getDuration() {
        // Checks both the view and its player, so the call is valid before either is attached;
        // otherwise it asks the player every time.
        return playerView == null || playerView.getPlayer() == null ? 0 : playerView.getPlayer().getDuration();
    }

    // The language a subtitle pick records; the media carries it in its second field.
    public String getSubtitleLanguage() {
        return subtitleName;
    }

    public void setSubtitleLanguage(String language) {
        // Overwrites the field that getSubtitleName also returns, so both report the new language
        // until the next setMedia.
        subtitleName = language;
    }

    // A subtitle pick clears the label; the reload sets it again.
    public void resetSubtitleState() {
        // Only the flag changes; subtitleLabel keeps its text.
        hasSubtitleLabel.set(false);
    }

    // While an ad shows over the player, the controls treat the media as not ready.
    public void setAdsEnabled(boolean enabled) {
        // setAdsEnabled, setPlaybackActive and setPlaying all write isMediaReady, so whichever
        // runs last decides what the controls see.
        isMediaReady.set(enabled);
    }

    public void setPlaybackActive(boolean active) {
        isMediaReady.set(active);
    }

    public void setPlaying(boolean playing) {
        isMediaReady.set(playing);
    }
}
