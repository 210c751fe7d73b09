/*
 * Turns an emitted Media into playback for a movie-list row, always using the first season's first
 * episode and that episode's first video. An embed video opens EmbedActivity; one that needs
 * resolving goes through a new CastHelper stored on the adapter, with every extracted value handed
 * to MediaQualityListener; any other builds a MediaModel, keeps it in adapter.playerItem and sends
 * it to the player. onNext also writes adapter.currentLink from the genres. onSubscribe, onError
 * and onComplete do nothing. The adapter's context must be an EasyPlexMainPlayer.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.c50;

import org.jetbrains.annotations.NotNull;

import app.bundles.CastHelper;
import settings.SettingsRepository;
import dialogs.PlayerDialogFactory;
import mediamodels.MediaModel;
import settings.PlayerSettings;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.ui.listeners.AppConfig;
import app.ui.listeners.MediaUtils;

public final class MediaStreamObserver implements Observer<Media> {
    public final Media media;
    public final MovieListAdapter.MovieViewHolder host;

    public MediaStreamObserver(MovieListAdapter.MovieViewHolder host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public final void onNext(@NotNull Media detailResponse) {
        // Every value reads index 0 of each nested list, so an empty bundle, source or stream list
        // throws IndexOutOfBoundsException before anything opens. All values are read from
        // the emitted Media.
        final Media media = detailResponse;
        String source_bundle_id = String.valueOf(media.getSeasons().get(0).getId());
        Integer episode_number = c50.b(media.getSeasons().get(0).getEpisodes().get(0));
        String episode_title = media.getSeasons().get(0).getEpisodes().get(0).getName();
        String episode_id = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
        String seasonNumbers = media.getSeasons().get(0).getSeasonNumber();
        String series_name = media.getSeasons().get(0).getSeasonNumber();
        String season_id = String.valueOf(media.getSeasons().get(0).getEpisodes().get(0).getId());
        String poster = media.getSeasons().get(0).getEpisodes().get(0).getStillPath();
        String quality = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getServer();
        // Season "1", episode 3 and name "Pilot" give "S01E3 : Pilot".
        String title = "S0" + seasonNumbers + "E" + media.getSeasons().get(0).getEpisodes().get(0).getEpisodeNumber() + " : " + media.getSeasons().get(0).getEpisodes().get(0).getName();
        String link = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getLink();
        String year = ((PlayerSettings) ((EasyPlexMainPlayer) this.host.adapter.context).controller()).getStreamHost();
        Integer movie_duration = media.getSeasons().get(0).getEpisodes().get(0).getHasRecap();
        Integer video_original_width = media.getSeasons().get(0).getEpisodes().get(0).getVoteCount();
        int tv_or_movie = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getIndex();
        // A null or non-numeric vote average gives 0.
        float movie_progress_ratio = MediaUtils.parseRating(media.getSeasons().get(0).getEpisodes().get(0).getVoteAverage());
        int aspect_ratio = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getPriority();
        String subtitles_url = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getSubtitle();
        String repeat_watch = media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getReferer();
        // Keeps the name of the last genre
        for (Genre genre : media.getGenres()) {
            // With no genres the loop never runs and currentLink keeps its earlier value, which
            // the direct branch passes to MediaModel.create.
            this.host.adapter.currentLink = genre.getName();
        }
        // Embed returns before both other branches, so nothing reaches the player or the adapter's
        // playerItem.
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
            final Intent intent = new Intent(this.host.adapter.context, EmbedActivity.class);
            intent.putExtra("link", link);
            this.host.adapter.context.startActivity(intent);
            return;
        }
        if (media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(0).getNeedsResolve() == 1) {
            final MovieListAdapter adapter = this.host.adapter;
            // Each resolve replaces the adapter's qualityPicker; the resolver key is then built
            // from that new instance by PlayerDialogFactory.
            adapter.qualityPicker = new CastHelper(adapter.context);
            final SettingsRepository appConfig = this.host.adapter.preferences;
            // Both a non-null resolver key and a false result from d0_2.f are needed; otherwise
            // the static key keeps its last value.
            if (appConfig.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(appConfig)) {
                CastHelper.resolverKey = PlayerDialogFactory.create(appConfig, this.host.adapter.qualityPicker);
            }
            CastHelper.baseUrl = AppConfig.baseUrl;
            final CastHelper qualityPicker = this.host.adapter.qualityPicker;
            // The callback is attached before resolve(link) starts, carrying every value read
            // above.
            qualityPicker.callback = new MediaQualityListener(this, quality, title, poster, episode_number, seasonNumbers, season_id, source_bundle_id, episode_title, series_name, episode_id, tv_or_movie, year, movie_duration, video_original_width, movie_progress_ratio, subtitles_url, repeat_watch, aspect_ratio);
            qualityPicker.resolve(link);
        } else {
            final MovieListAdapter adapter = this.host.adapter;
            // The fourth argument is the literal "anime", where the episode adapter passes "1" in
            // the same position.
            adapter.playerItem = MediaModel.create(media.getId(), null, quality, "anime", title, link, poster, null, episode_number, seasonNumbers, season_id, source_bundle_id, episode_title, series_name, null, episode_id, media.getPremium(), tv_or_movie, null, year, movie_duration, video_original_width, adapter.currentLink, media.getName(), movie_progress_ratio, subtitles_url, repeat_watch, aspect_ratio);
            ((EasyPlexMainPlayer) this.host.adapter.context).playRequest(this.host.adapter.playerItem);
        }
    }

    /**
     * A failed request ends here with no action, so the row starts nothing.
     */
    @Override
    public final void onError(Throwable throwable) {
    }

    @Override
    public final void onComplete() {
    }

}
