/*
 * Handles player clicks, with the case chosen by an integer. Case 3 dismisses the bottom sheet and
 * fetches the current item's video sources on an IO thread. On the main thread it then shows a
 * dialog of server and language names. Picking one builds a new MediaModel from the current player
 * settings, with that source's link, HLS and DRM fields, and plays it. Any other case value does
 * nothing.
 */
package playerclicks;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

import app.network.ApiService;
import app.sources.MediaSourceItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import mediamodels.MediaModel;
import settings.PlayerSettings;

/** Click listener with one handler picked by b; c must be the type the chosen case casts it to. */
public final class ServersClickListener implements View.OnClickListener {
    public final Object c;
    public final int b;

    public ServersClickListener(Object o, int i) {
        c = o;
        b = i;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3:
                // The bottom actions' servers: the item's sources from the server, and the picked
                // one plays in place of the current one.
                EasyPlexMainPlayer player = (EasyPlexMainPlayer) c;
                player.bottomSheetDialog.dismiss();
                servers(player).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        videos -> pick(player, videos),
                        error -> Toast.makeText(player, R.string.player_no_servers, Toast.LENGTH_SHORT).show());
                return;
        }
    }

    private static Observable<List<MediaSourceItem>> servers(EasyPlexMainPlayer player) {
        PlayerSettings state = player.controller();
        ApiService api = player.mediaRepository.api;
        String key = player.settingsManager.getSettings().getApiKey();
        // The types "0" and "streaming" fetch by media id. "anime" and every other type fetch by
        // episode id and take the first episode's videos, so an empty episode list ends in the
        // error toast.
        switch (state.getMediaType()) {
            case "0":
                return api.getMovieDetails(state.getMediaId(), key).map(Media::getVideos);
            case "streaming":
                return api.getStreamingById(state.getMediaId(), key).map(Media::getVideos);
            case "anime":
                return api.getAnimeEpisodeDetails(state.getEpisodeId(), key).map(details -> details.getEpisodes().get(0).getVideos());
            default:
                return api.getEpisodeDetails(state.getEpisodeId(), key).map(details -> details.getEpisodes().get(0).getVideos());
        }
    }

    private static void pick(EasyPlexMainPlayer player, List<MediaSourceItem> videos) {
        // An empty list or a finishing screen gets the toast, and no dialog is built.
        if (videos == null || videos.isEmpty() || player.isFinishing()) {
            Toast.makeText(player, R.string.player_no_servers, Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[videos.size()];
        for (int i = 0; i < names.length; i++) {
            // The rows read "server - lang" in the same order as videos, so which indexes videos
            // directly.
            names[i] = videos.get(i).getServer() + " - " + videos.get(i).getLang();
        }
        new AlertDialog.Builder(player, R.style.MyAlertDialogTheme)
                .setTitle(R.string.player_servers)
                .setItems(names, (dialog, which) -> {
                    PlayerSettings state = player.controller();
                    MediaSourceItem video = videos.get(which);
                    // Everything except the source fields comes from the current settings, so the
                    // item, the episode and the artwork stay the same and only the server changes.
                    player.playMedia(MediaModel.create(state.getMediaId(), state.getSubtitleName(), video.getServer(), state.getMediaType(),
                            state.getMediaName(), video.getLink(), state.getArtwork(), state.getSubtitleUrl(),
                            state.getSerieId() == null ? null : Integer.valueOf(state.getSerieId()), state.getSeasonNumber(),
                            state.getEpisodeId(), state.getSeasonId(), state.getEpisodeName(), state.seasonName.get(),
                            state.episodePosition.get(), state.getEpisodeId(), state.getPremium(), video.getHls(),
                            state.getExternalId(), state.getPosterPath(), state.skipIntroEnabled.get(), state.skipIntroSeconds.get(),
                            state.getGenre(), state.getBackdropPath(), state.voteAverage.get(), video.getDrmUuid(),
                            video.getDrmLicenceUri(), video.getDrm()));
                })
                .show();
    }
}
