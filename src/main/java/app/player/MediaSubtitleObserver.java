/*
 * Applies a subtitle to the current media when a Media arrives from an RxJava stream. It takes the
 * subtitle whose name equals subtitleName, or the list's first subtitle when none matches. One
 * with zip flag 1 is downloaded to subs.zip by a SubtitleDownloadTask, announced by toast, and
 * followed by further work once the download finishes. Any other restarts playback with a
 * MediaModel rebuilt from the PlayerSettings controller plus the subtitle's name and resolved URL,
 * and the controller then records the subtitle label. Subscription, completion and errors are
 * ignored.
 */
package app.player;

import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.bookmarks.SubtitleDownloadHandler;
import io.reactivex.rxjava3.disposables.Disposable;
import mediamodels.MediaModel;
import io.reactivex.rxjava3.core.Observer;
import settings.PlayerSettings;
import subtitles.Subtitle;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.SubtitleDownloadTask;

public final class MediaSubtitleObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public final String subtitleName;

    public MediaSubtitleObserver(EasyPlexMainPlayer activity, String subName) {

        player = activity;
        subtitleName = subName;

    }

    /**
     * The lookup uses java.util.stream, which needs API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)

    @Override
    public void onNext(@NotNull Object o) {

        Media mediaInfo = (Media) o;

        // Without subtitles nothing changes: no download, no replay and no toast.
        if (mediaInfo.getSubtitles() == null || mediaInfo.getSubtitles().isEmpty()) {

            return;

        }

        List<Subtitle> subtitleList = mediaInfo.getSubtitles();

        if (subtitleList == null || subtitleList.isEmpty()) {

            return;

        }

        // When several subtitles share the name, findFirst returns the first in list order.
        Subtitle selectedSub = (Subtitle) com.adjust.sdk.e_2.b(subtitleList.stream().filter(new MediaNameMatchPredicate(subtitleName)).findFirst());

        EasyPlexMainPlayer player = this.player;

        if (selectedSub != null) {

            // Type 1 subtitles come zipped and are unpacked after the download
            if (selectedSub.getZip() == 1) {

                // This is the directory MediaSrtUnzipConsumer extracts into, so the zip and its
                // unpacked 1.srt sit together.
                String zipPath = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                String subUrl = selectedSub.getUrl();

                SubtitleDownloadTask download = new SubtitleDownloadTask(zipPath, new SubtitleDownloadHandler(this, selectedSub));
                download.execute(subUrl);

                // The message is "The " followed directly by the name and the ready_5sec text, so
                // any separator has to come from the resource itself; e.g. a subtitle named
                // English gives "The English" plus that text.
                String message = "The " + selectedSub.getName() + player.getString(R.string.ready_5sec);
                Toast.makeText(player, message, Toast.LENGTH_LONG).show();

                // activePlayer hears about the subtitle as soon as the download starts, before the
                // zip is fetched or unpacked; with no active player this step is skipped.
                if (player.activePlayer != null) {

                    player.activePlayer.onSubtitleSelected();

                }

                // Runs on the main thread once the download is unpacked.
                download.then(new com.applovin.impl.mediation.t_2(7, this, selectedSub));

            } else {

                // Every slot except the subtitle name and URL is read back from the controller, so
                // the current media, server and settings carry over; getMediaName fills both the
                // third and fifth slots.
                String mediaId = ((PlayerSettings) player.controller()).getMediaId();
                String mediaType = ((PlayerSettings) player.controller()).getMediaType();
                String mediaName = ((PlayerSettings) player.controller()).getMediaName();
                String quality = String.valueOf(((PlayerSettings) player.controller()).getArtwork());
                String mediaTitle = ((PlayerSettings) player.controller()).getMediaName();
                String serverLabel = String.valueOf(((PlayerSettings) player.controller()).getVideoUrl());

                String subName = selectedSub.getName();
                // String.valueOf turns a null result from resolveUri into the text "null" instead
                // of throwing.
                String subUrl = String.valueOf(MediaUtils.resolveUri(player, Uri.parse(selectedSub.getUrl())));

                // Slots 9 to 16, which AnimeServerClickListener fills with season and episode
                // values, are null here, as is slot 24, so the rebuilt request carries no episode
                // details.
                player.playbackRequest = MediaModel.create(mediaId, subName, mediaName, mediaType, mediaTitle, serverLabel, quality, subUrl, null, null, null, null, null, null, null, null, ((PlayerSettings) player.controller()).getPremium(),
                ((PlayerSettings) player.controller()).streamFlag.get(), ((PlayerSettings) player.controller()).getExternalId(), ((PlayerSettings) player.controller()).getPosterPath(), ((PlayerSettings) player.controller()).skipIntroEnabled.get(), ((PlayerSettings) player.controller()).skipIntroSeconds.get(),
                ((PlayerSettings) player.controller()).getGenre(), null, (((PlayerSettings) player.controller()).voteAverage.get()), ((PlayerSettings) player.controller()).getLicenseType(), ((PlayerSettings) player.controller()).getLicenseUrl(), ((PlayerSettings) player.controller()).licenseFlag.get());

                // Starts the request with replayMedia, whereas the server choice path calls
                // playMedia.
                player.replayMedia(player.playbackRequest);

                ((PlayerSettings)player.controller()).hasSubtitleLabel.set(true);

                if (player.activePlayer != null) {

                    player.activePlayer.onSubtitleSelected();

                }

                ((PlayerSettings)player.controller()).setSubtitleLabel(selectedSub.getName());

            }

        } else {

            // With no name match the first subtitle is used; e.g. subtitleName French against
            // [English, Spanish] picks English. The list is non-empty here because of the checks
            // at the top.
            if (subtitleList.get(0).getZip() == 1) {

                String zipPath = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                String subUrl = subtitleList.get(0).getUrl();
                // The whole list, not one subtitle, goes to the download handler and to the
                // follow-up task below.
                SubtitleDownloadTask download = new SubtitleDownloadTask(zipPath, new com.google.android.exoplayer2.analytics.a0_2(this, subtitleList));
                download.execute(subUrl);

                String message = "The " + subtitleList.get(0).getName() + player.getString(R.string.ready_5sec);
                Toast.makeText(player, message, Toast.LENGTH_LONG).show();

                if (player.activePlayer != null) {

                    player.activePlayer.onSubtitleSelected();

                }

                // As in the matched case, once the download is unpacked.
                download.then(new com.applovin.impl.mediation.q_2(5, this, subtitleList));

            } else {

                // Same rebuild as the matched branch, now with the first subtitle's name and URL;
                // controller values are read into locals first but fill the same slots in the same
                // order.
                String mediaId = ((PlayerSettings) player.controller()).getMediaId();
                String mediaType = ((PlayerSettings) player.controller()).getMediaType();
                String mediaName = ((PlayerSettings) player.controller()).getMediaName();
                String quality = String.valueOf(((PlayerSettings) player.controller()).getArtwork());
                String mediaTitle = ((PlayerSettings) player.controller()).getMediaName();
                String serverLabel = String.valueOf(((PlayerSettings) player.controller()).getVideoUrl());

                String subName = subtitleList.get(0).getName();
                String subUrl = String.valueOf(MediaUtils.resolveUri(player, Uri.parse(subtitleList.get(0).getUrl())));
                Integer mediaIndex = ((PlayerSettings) player.controller()).getPremium();
                int videoScale = ((PlayerSettings) player.controller()).streamFlag.get();
                String playbackSpeed = ((PlayerSettings) player.controller()).getExternalId();
                String lastWatched = ((PlayerSettings) player.controller()).getPosterPath();
                int nextEpisodeDelay = ((PlayerSettings) player.controller()).skipIntroEnabled.get();
                int nextEpisodePlayTime = ((PlayerSettings) player.controller()).skipIntroSeconds.get();
                String isNextEpisodeEnabled = ((PlayerSettings) player.controller()).getGenre();
                float introSkipTime = ((PlayerSettings) player.controller()).voteAverage.get();
                String isIntroSkipEnabled = ((PlayerSettings) player.controller()).getLicenseType();
                String isOutroSkipEnabled = ((PlayerSettings) player.controller()).getLicenseUrl();
                int autoPlayNextEpisodeDelay = ((PlayerSettings) player.controller()).licenseFlag.get();

                player.playbackRequest = MediaModel.create(mediaId, subName, mediaName, mediaType, mediaTitle, serverLabel, quality, subUrl, null, null, null, null, null, null, null, null, mediaIndex, videoScale, playbackSpeed, lastWatched, nextEpisodeDelay, nextEpisodePlayTime, isNextEpisodeEnabled, null, introSkipTime, isIntroSkipEnabled, isOutroSkipEnabled, autoPlayNextEpisodeDelay);

                player.replayMedia(player.playbackRequest);

                ((PlayerSettings)player.controller()).hasSubtitleLabel.set(true);

                if (player.activePlayer != null) {

                    player.activePlayer.onSubtitleSelected();

                }

                ((PlayerSettings)player.controller()).setSubtitleLabel(subtitleList.get(0).getName());

            }

        }

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {}

    @Override
    public void onComplete() {}

    /**
     * Errors are dropped without a message, unlike MediaObserver, which shows one as a toast.
     */
    @Override
    public void onError(@NotNull Throwable th) {}


}
