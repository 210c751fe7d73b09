/*
 * Handles a tap on one entry of a server choice dialog for an anime episode. The tapped position
 * picks a Version from servers for its label, and episodeIndex picks the episode from seasonInfo.
 * Several more values are read from the player's PlayerSettings controller. All of it goes into a
 * MediaModel that is stored on the player and then played. Everything except the tapped position
 * is fixed in the constructor, so one instance serves one episode and one server list.
 */
package app.player;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import episodes.Episode;
import app.model.HomeContent;
import mediamodels.MediaModel;
import settings.PlayerSettings;
import app.version.Version;
import app.ui.listeners.MediaUtils;

public final class AnimeServerClickListener implements DialogInterface.OnClickListener {

    public final EasyPlexMainPlayer.StreamLinksCallback outer;
    public final String name;
    public final String mediaType;
    public final String showTitle;
    /**
     * Raw list whose items are cast to Version in onClick; its order must match the dialog's
     * entries, since the tapped position indexes it directly.
     */
    public final ArrayList servers;
    public final String quality;
    public final Integer seasonNumber;
    public final HomeContent seasonInfo;
    /**
     * Index into seasonInfo's episode list; it must be in range when a click arrives, or get()
     * throws IndexOutOfBoundsException.
     */
    public final int episodeIndex;
    public final int mediaId;
    public final int year;
    public final int duration;
    public final String overview;
    public final String posterPath;
    public final int progress;

    public AnimeServerClickListener(EasyPlexMainPlayer.StreamLinksCallback callback, String name, String music, ArrayList arrayList, String quality,
                                    Integer seasonNumber, HomeContent videoDetails4, int episodeIndex, int mediaId, int releaseYear, int duration, String summary, String imageUrl, int progress) {

        outer = callback;
        this.name = name;
        // Always "anime"; the constructor takes no argument for it.
        mediaType = "anime";
        showTitle = music;
        servers = arrayList;
        this.quality = quality;
        this.seasonNumber = seasonNumber;
        seasonInfo = videoDetails4;
        this.episodeIndex = episodeIndex;
        this.mediaId = mediaId;
        year = releaseYear;
        this.duration = duration;
        overview = summary;
        posterPath = imageUrl;
        this.progress = progress;

    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {

        EasyPlexMainPlayer player = outer.player;

        String currentId = ((PlayerSettings)player.controller()).getMediaId();
        // For example, tapping the second entry gives which = 1, so servers.get(1).label becomes
        // the server label of the request.
        String label = ((Version)servers.get(which)).label;
        String seasonId = ((PlayerSettings)player.controller()).getSeasonId();
        HomeContent videoDetails4 = seasonInfo;
        List<Episode> episodes = videoDetails4.getEpisodes();
        String episodeId = String.valueOf(episodes.get(episodeIndex).getId());
        String episodeName = ((Episode) videoDetails4.getEpisodes().get(episodeIndex)).getName();
        String episodeSeasonId = ((PlayerSettings)player.controller()).getSeasonId();
        Integer index = episodeIndex;
        String currentEpisodeId = String.valueOf(((Episode) videoDetails4.getEpisodes().get(episodeIndex)).getId());
        Integer mediaIndex = ((PlayerSettings)player.controller()).getPremium();
        String playbackSpeed = ((PlayerSettings)player.controller()).getExternalId();
        String lastWatched = ((PlayerSettings)player.controller()).getPosterPath();
        String nextEpisodeEnabled = ((PlayerSettings)player.controller()).getGenre();
        String extraInfo = ((PlayerSettings)player.controller()).getBackdropPath();
        // "7.5" gives 7.5f, and bad input gives 0 where Float.parseFloat would throw: text throws
        // NumberFormatException and null throws NullPointerException.
        float parseFloat = MediaUtils.parseRating(((Episode) videoDetails4.getEpisodes().get(episodeIndex)).getVoteAverage());
        String overview = this.overview;
        String poster = this.posterPath;
        int progress = this.progress;

        // Slots 2 and 8 are null here; the subtitle path in MediaSubtitleObserver fills them with
        // the subtitle name and URL. The request is kept on player.playbackRequest before
        // playMedia runs.
        player.playbackRequest = MediaModel.create(currentId, null, name, mediaType, showTitle, label, quality, null, seasonNumber, seasonId, episodeId, null, episodeName, episodeSeasonId, index, currentEpisodeId,
                mediaIndex, mediaId, playbackSpeed, lastWatched, year, duration, nextEpisodeEnabled, extraInfo, parseFloat, overview, poster, progress);

        player.playMedia(player.playbackRequest);

    }

}
