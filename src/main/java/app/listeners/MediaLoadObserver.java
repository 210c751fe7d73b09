/*
 * Gates playback for an episode row's loaded Media by looking at the first episode of the first
 * season. It refuses, plays through EpisodesAdapter.startPlayback, offers ads to unlock, or asks
 * for premium. Branch order and outcomes match MediaDetailsObserver. The unlock dialog wires
 * AdNetworkClickHandler, SettingsDialogClickListener and DismissClickListener.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads.AdStatus;
import app.core.ConversionUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import seasons.Season;
import episodes.Episode;
import io.reactivex.rxjava3.core.Observer;
import app.ui.listeners.DialogFactory;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public final class MediaLoadObserver implements Observer {
    public final EpisodesAdapter.EpisodeViewHolder host;

    public MediaLoadObserver(EpisodesAdapter.EpisodeViewHolder episodeViewHolder) {
        this.host = episodeViewHolder;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        Media media = (Media) obj;
        // Seasons and their episode lists must be non-empty, or get(0) throws here. The stream
        // flag and the sources come from that episode, but the premium flag comes from the Media.
        int d = ((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getEnableStream();
        EpisodesAdapter.EpisodeViewHolder episodeViewHolder = this.host;
        if (d != 1) {
            Toast.makeText(episodeViewHolder.adapter.context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
        } else if (((Episode) ((Season) media.getSeasons().get(0)).getEpisodes().get(0)).getVideos().isEmpty()) {
            DialogFactory.showNoStreamDialog(episodeViewHolder.adapter.context);
        } else if (media.getPremium() == 1 && AdStatus.getPremiumStatus(episodeViewHolder.adapter.preferences) == 1) {
            // Example: premium media with a premium user plays. A non-premium user on premium
            // media falls through to the premium dialog.
            EpisodesAdapter episodesAdapter = episodeViewHolder.adapter;
            episodesAdapter.adSettings.getSession();
            EpisodesAdapter.startPlayback(episodesAdapter, media);
        } else if (episodeViewHolder.adapter.settings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && AdStatus.getPremiumStatus(episodeViewHolder.adapter.preferences) == 0) {
            // Free media with watch-ads setting 1 and a non-premium user get the unlock dialog.
            Dialog dialog = new Dialog(episodeViewHolder.adapter.context);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.watch_to_unlock, false), 0);
            com.facebook.appevents.h_2.h(dialog, params);
            // -2 is WRAP_CONTENT for both sizes, applied through setAttributes after show.
            params.width = -2;
            params.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdNetworkClickHandler(episodeViewHolder, media, dialog, 0));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new SettingsDialogClickListener(episodeViewHolder, dialog, 0));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (episodeViewHolder.adapter.settings.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            EpisodesAdapter.startPlayback(episodeViewHolder.adapter, media);
        } else if (AdStatus.getPremiumStatus(episodeViewHolder.adapter.preferences) == 1 && media.getPremium() == 0) {
            // Premium users on free media land here when the watch-ads setting is not 0.
            EpisodesAdapter.startPlayback(episodeViewHolder.adapter, media);
        } else {
            DialogFactory.showPremiumDialog(episodeViewHolder.adapter.context);
        }
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Empty, so a failed load leaves the row with no message.
     */
    @Override
    public final void onError(@NotNull Throwable th) {
    }
}
