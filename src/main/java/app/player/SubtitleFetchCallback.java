/*
 * Picks a subtitle for the current media and reloads playback with it. onNext takes the Media's
 * subtitle list, returns when it is null or empty, and looks for the first entry whose name equals
 * the url field. A match flagged as zipped is downloaded to subs.zip for SubtitleDownloadCallback
 * to unpack, with a follow-up task chained on the download. An unzipped match, or the first entry
 * when nothing matches, becomes the subtitle URI of a full MediaModel built from the
 * PlayerSettings controller and played at once.
 */
package app.player;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import mediamodels.MediaModel;
import settings.PlayerSettings;
import com.calmenix.makkitvseries.data.local.entity.Media;
import subtitles.Subtitle;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.SubtitleDownloadTask;

public final class SubtitleFetchCallback implements Observer {
    public final EasyPlexMainPlayer player;
    /**
     * Name to search for, compared with String.equals in SubtitleNameFilter, so it must match
     * exactly, case included; it serves only that match here.
     */
    public final String url;

    public SubtitleFetchCallback(EasyPlexMainPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override public final void onSubscribe(@NotNull Disposable d) {}

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    public final void onNext(@NotNull Object o) {
        List<Subtitle> subtitles = ((Media) o).getSubtitles();
        EasyPlexMainPlayer player = this.player;
        // The early return leaves playback and the label untouched, and it guarantees that index 0
        // exists for the fallback branch.
        if (subtitles == null || subtitles.isEmpty()) return;

        // findFirst keeps list order, so when names repeat, only the earliest matching subtitle is
        // ever chosen.
        Subtitle subtitle = (Subtitle) com.adjust.sdk.e_2.b(subtitles.stream().filter(new SubtitleNameFilter(url)).findFirst());
        MediaModel playbackRequest;
        if (subtitle != null) {
            // a zipped subtitle is downloaded and unpacked before it is loaded
            if (subtitle.getZip() == 1) {
                // SubtitleSelectListener downloads to this same path, so the fetch flow and the
                // dialog flow share one subs.zip file.
                String resultPath = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                // The callback gets this observer and the matched subtitle, so its entry consumers
                // reach player through owner.
                SubtitleDownloadTask download = new SubtitleDownloadTask(resultPath, new SubtitleDownloadCallback(this, subtitle));
                download.execute(subtitle.getUrl());
                // The text joins "The ", the name and the ready_5sec string with no separator, so
                // any space after the name comes from the resource; duration 1 is
                // Toast.LENGTH_LONG.
                Toast.makeText(player, "The " + subtitle.getName() + player.getString(R.string.ready_5sec), 1).show();
                if (player.activePlayer != null) player.activePlayer.onSubtitleSelected();
                // The follow-up task runs on the main thread once the download is unpacked.
                download.then(new com.applovin.impl.vs_2(5, this, subtitle));
            } else {
                // Several locals are named differently from the getters they read, and
                // MediaModel.create takes its values by position, so the argument order, not the
                // local names, decides which field each value fills.
                String mediaId = ((PlayerSettings) player.controller()).getMediaId();
                String subtitleName = ((PlayerSettings) player.controller()).getSubtitleName();
                String mediaType = ((PlayerSettings) player.controller()).getMediaType();
                String mediaName = ((PlayerSettings) player.controller()).getServerName();
                String episodeId = String.valueOf(((PlayerSettings) player.controller()).getArtwork());
                String mediaUrl = ((PlayerSettings) player.controller()).getMediaName();
                String seasonId = String.valueOf(((PlayerSettings) player.controller()).getVideoUrl());
                String subtitleUri = String.valueOf(MediaUtils.resolveUri(player, Uri.parse(subtitle.getUrl())));
                // parseInt throws NumberFormatException for a null or non-numeric getSerieId
                // value, which ends onNext before playMedia is reached.
                Integer episodeNumber = Integer.parseInt(((PlayerSettings) player.controller()).getSerieId());
                String episodeName = ((PlayerSettings) player.controller()).getSeasonNumber();
                String seasonNumber = ((PlayerSettings) player.controller()).getEpisodeId();
                String serieId = ((PlayerSettings) player.controller()).getSeasonId();
                String serieName = ((PlayerSettings) player.controller()).getEpisodeName();
                String posterPath = ((PlayerSettings) player.controller()).seasonName.get();
                Integer currentEpisode = ((PlayerSettings) player.controller()).episodePosition.get();
                String seasonNumberAgain = ((PlayerSettings) player.controller()).getEpisodeId();
                Integer episodeCount = ((PlayerSettings) player.controller()).getPremium();
                int premium = ((PlayerSettings) player.controller()).streamFlag.get();

                // This full request also carries the backdrop path and vote average, which the
                // dialog load tasks leave as null and 0.0f.
                playbackRequest = MediaModel.create(mediaId, subtitleName, mediaName, mediaType, mediaUrl, seasonId, episodeId, subtitleUri, episodeNumber, episodeName, seasonNumber, serieId, serieName, posterPath, currentEpisode, seasonNumberAgain, episodeCount, premium,
                        ((PlayerSettings) player.controller()).getExternalId(), ((PlayerSettings) player.controller()).getPosterPath(),
                        ((PlayerSettings) player.controller()).skipIntroEnabled.get(), ((PlayerSettings) player.controller()).skipIntroSeconds.get(),
                        ((PlayerSettings) player.controller()).getGenre(), ((PlayerSettings) player.controller()).getBackdropPath(),
                        ((PlayerSettings) player.controller()).voteAverage.get(), ((PlayerSettings) player.controller()).getLicenseType(),
                        ((PlayerSettings) player.controller()).getLicenseUrl(), ((PlayerSettings) player.controller()).licenseFlag.get());
                // The request is stored on the player before playMedia, and the same order of
                // store, play, flag, notify and label is repeated in the fallback branch.
                player.playbackRequest = playbackRequest;
                player.playMedia(playbackRequest);
                ((PlayerSettings) player.controller()).hasSubtitleLabel.set(true);
                if (player.activePlayer != null) player.activePlayer.onSubtitleSelected();
                ((PlayerSettings) player.controller()).setSubtitleLabel(subtitle.getName());
            }
        } else {
            // No name matched, so the first subtitle is used as it is: its zip flag is not
            // checked, and its URL goes straight into the request.
            String mediaId = ((PlayerSettings) player.controller()).getMediaId();
            String subtitleName = ((PlayerSettings) player.controller()).getSubtitleName();
            String mediaType = ((PlayerSettings) player.controller()).getMediaType();
            String mediaName = ((PlayerSettings) player.controller()).getServerName();
            String episodeId = String.valueOf(((PlayerSettings) player.controller()).getArtwork());
            String mediaUrl = ((PlayerSettings) player.controller()).getMediaName();
            String seasonId = String.valueOf(((PlayerSettings) player.controller()).getVideoUrl());
            String subtitleUri = String.valueOf(MediaUtils.resolveUri(player, Uri.parse(subtitles.get(0).getUrl())));
            Integer episodeNumber = Integer.parseInt(((PlayerSettings) player.controller()).getSerieId());
            String episodeName = ((PlayerSettings) player.controller()).getSeasonNumber();
            String seasonNumber = ((PlayerSettings) player.controller()).getEpisodeId();
            String serieId = ((PlayerSettings) player.controller()).getSeasonId();
            String serieName = ((PlayerSettings) player.controller()).getEpisodeName();
            String posterPath = ((PlayerSettings) player.controller()).seasonName.get();
            Integer currentEpisode = ((PlayerSettings) player.controller()).episodePosition.get();
            String seasonNumberAgain = ((PlayerSettings) player.controller()).getEpisodeId();
            Integer episodeCount = ((PlayerSettings) player.controller()).getPremium();
            int premium = ((PlayerSettings) player.controller()).streamFlag.get();

            playbackRequest = MediaModel.create(mediaId, subtitleName, mediaName, mediaType, mediaUrl, seasonId, episodeId, subtitleUri, episodeNumber, episodeName, seasonNumber, serieId, serieName, posterPath, currentEpisode, seasonNumberAgain, episodeCount, premium,
                    ((PlayerSettings) player.controller()).getExternalId(), ((PlayerSettings) player.controller()).getPosterPath(),
                    ((PlayerSettings) player.controller()).skipIntroEnabled.get(), ((PlayerSettings) player.controller()).skipIntroSeconds.get(),
                    ((PlayerSettings) player.controller()).getGenre(), ((PlayerSettings) player.controller()).getBackdropPath(),
                    ((PlayerSettings) player.controller()).voteAverage.get(), ((PlayerSettings) player.controller()).getLicenseType(),
                    ((PlayerSettings) player.controller()).getLicenseUrl(), ((PlayerSettings) player.controller()).licenseFlag.get());
            player.playbackRequest = playbackRequest;
            player.playMedia(playbackRequest);
            ((PlayerSettings) player.controller()).hasSubtitleLabel.set(true);
            // The label becomes the first entry's name, not the name that was searched for.
            if (player.activePlayer != null) player.activePlayer.onSubtitleSelected();
            ((PlayerSettings) player.controller()).setSubtitleLabel(subtitles.get(0).getName());
        }
    }

    /**
     * Errors and completion are not handled, so a failed fetch leaves playback and subtitle state
     * as they were.
     */
    @Override public final void onError(@NotNull Throwable err) {}
    @Override public final void onComplete() {}
}
