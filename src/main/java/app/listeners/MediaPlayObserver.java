/*
 * Decides what happens when a media item is emitted for a movie row: a toast, a no-stream dialog,
 * a watch-ads-to-unlock dialog, a premium dialog, or playback through
 * MovieListAdapter.MovieViewHolder.playMovie. Stream availability is read from the first episode
 * of the first season, and premium rules from the media, the adapter's preferences and
 * AdStatus.getPremiumStatus. The emitted item drives most checks, while the watch-ads check reads
 * the media given to the constructor.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ads.AdStatus;
import app.core.ConversionUtils;
import listeners.GoProClickListener;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.ui.listeners.DialogFactory;

import org.jetbrains.annotations.NotNull;

/**
 * Observer for media data that displays playback dialogs based on ad requirements.
 */

public final class MediaPlayObserver implements Observer {
    /**
     * Gives access to the adapter's context, preferences and settings, and is passed on to
     * playMovie and to the dialog's click listeners.
     */
    public final MovieListAdapter.MovieViewHolder host;
    public final Media media;

    public MediaPlayObserver(final MovieListAdapter.MovieViewHolder host, final Media media) {
        this.host = host;
        this.media = media;

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
        //Override unused
    }

    /**
     * Branches are checked in order and the first match wins; a premium item with premium status
     * 1, for example, plays at once and skips the ad rules.
     */
    @Override
    public void onNext(@NotNull final Object value) {

        // This local hides the field: every check uses the emitted item except the watch-ads test,
        // which reads this.media.
        final Media media = (Media) value;
        // Any enable-stream value other than 1 only shows a toast and stops.
        if (media.getSeasons().get(0).getEpisodes().get(0).getEnableStream() != 1) {
            Toast.makeText(host.adapter.context, R.string
                    .stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT)
                    .show();
        } else if (media.getSeasons().get(0).getEpisodes().get(0).getVideos() != null
                && media.getSeasons().get(0).getEpisodes().get(0).getVideos().isEmpty()) {
            DialogFactory.showNoStreamDialog(host.adapter.context);
        } else if (media.getPremium() == 1 &&
                AdStatus.getPremiumStatus(host.adapter.settingsProvider) == 1) {
            host.adapter.settingsStore.getSession();
            MovieListAdapter.MovieViewHolder.playMovie(host, media);
        } else {
            // The unlock dialog needs all three: the setting at 1, the constructor's media not
            // premium, and premium status 0.
            if (this.host.adapter.preferences.getSettings()
                    .getWatchAdsToUnlock() == 1 && this.media.getPremium() != 1 &&
                    AdStatus.getPremiumStatus(host.adapter.settingsProvider) == 0) {
                final Dialog dialog = new Dialog(this.host.adapter.context);
                final WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils
                        .configureDialog(dialog, 1, R.layout.watch_to_unlock, false), 0);
                com.facebook.appevents.h_2.h(dialog, layoutParams);
                // -2 is WRAP_CONTENT, so the dialog window sizes to its layout.
                layoutParams.width = -2;
                layoutParams.height = -2;

                // Watching ads is handled by MediaActionClickListener with the emitted item and
                // this dialog.
                dialog.findViewById(R.id.view_watch_ads_to_play)
                        .setOnClickListener(
                                new MediaActionClickListener(
                                        this.host, media, dialog, 0)
                        );

                dialog.findViewById(R.id.text_view_go_pro)
                        .setOnClickListener(new GoProClickListener(0,
                                                                   this
                                                                           .host, dialog));

                dialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new DialogDismissClickListener(dialog, 0));

                dialog.show();
                // The sized parameters are applied to the window after show().
                dialog.getWindow().setAttributes(layoutParams);
            } else if (host.adapter.preferences.getSettings().getWatchAdsToUnlock() == 0 &&
                    media.getPremium() == 0) {
                // A free item plays without a dialog when the ads-to-unlock setting is 0.
                MovieListAdapter.MovieViewHolder.playMovie(host, media);

            } else if (AdStatus.getPremiumStatus(host.adapter.settingsProvider) ==
                    1 && media.getPremium() == 0) {
                // A free item plays when premium status is 1.
                MovieListAdapter.MovieViewHolder.playMovie(host, media);

            } else {
                // Everything else, including a premium item without premium status, gets the
                // premium dialog.
                DialogFactory.showPremiumDialog(host.adapter.context);
            }
        }

    }

    @Override
    public void onError(@NotNull final Throwable e) {
    }

    @Override
    public void onComplete() {
        //Override unused
    }
}
