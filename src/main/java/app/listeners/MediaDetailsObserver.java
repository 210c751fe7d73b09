/*
 * Decides what happens once a movie row's Media has loaded: refuse, play, offer ads to unlock, or
 * ask for premium. The checks run in order and the first match wins. They read the stream flag,
 * the sources, the media's premium flag, the user's premium status and the watch-ads setting from
 * the adapter. Playback goes through MoviesAdapter.startPlayback, and a load error shows the
 * no-stream dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads.AdStatus;
import app.core.ConversionUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import app.ui.listeners.DialogFactory;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import org.jetbrains.annotations.NotNull;

public final class MediaDetailsObserver implements Observer {
    public final MoviesAdapter.MoviesViewHolder host;

    public MediaDetailsObserver(MoviesAdapter.MoviesViewHolder moviesViewHolder) {
        this.host = moviesViewHolder;
    }

    @Override
    public final void onNext(Object obj) {
        Media media = (Media) obj;
        int enableStream = media.getEnableStream();
        MoviesAdapter.MoviesViewHolder moviesViewHolder = this.host;
        // Streaming turned off wins over every other check.
        if (enableStream != 1) {
            Toast.makeText(moviesViewHolder.adapter.context, R.string.stream_is_currently_not_available_for_this_media, 0).show();
        } else if (media.getVideos().isEmpty()) {
            DialogFactory.showNoStreamDialog(moviesViewHolder.adapter.context);
        } else if (media.getPremium() == 1 && AdStatus.getPremiumStatus(moviesViewHolder.adapter.preferences) == 1) {
            // Example: premium media with a premium user plays. Premium media with a non-premium
            // user fails every later branch and gets the premium dialog.
            MoviesAdapter moviesAdapter = moviesViewHolder.adapter;
            moviesAdapter.adSettings.getSession();
            MoviesAdapter.startPlayback(moviesAdapter, media);
        } else if (moviesViewHolder.adapter.settings.getSettings().getWatchAdsToUnlock() == 1 && media.getPremium() != 1 && AdStatus.getPremiumStatus(moviesViewHolder.adapter.preferences) == 0) {
            // Example: free media, watch-ads setting 1 and a non-premium user show the unlock
            // dialog; the same user with setting 0 plays at once.
            Dialog dialog = new Dialog(moviesViewHolder.adapter.context);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.watch_to_unlock, false), 0);
            com.facebook.appevents.h_2.h(dialog, params);
            // -2 is WRAP_CONTENT; both sizes take effect through setAttributes after show.
            params.width = -2;
            params.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdChooserClickListener(moviesViewHolder, media, dialog));
            dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new DialogClickListener(0, moviesViewHolder, dialog));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (moviesViewHolder.adapter.settings.getSettings().getWatchAdsToUnlock() == 0 && media.getPremium() == 0) {
            MoviesAdapter.startPlayback(moviesViewHolder.adapter, media);
        } else if (AdStatus.getPremiumStatus(moviesViewHolder.adapter.preferences) == 1 && media.getPremium() == 0) {
            // Reached by premium users on free media when the watch-ads setting is not 0.
            MoviesAdapter.startPlayback(moviesViewHolder.adapter, media);
        } else {
            DialogFactory.showPremiumDialog(moviesViewHolder.adapter.context);
        }
    }

    /**
     * Empty: nothing is stored on subscribe or on completion.
     */
    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
        DialogFactory.showNoStreamDialog(this.host.adapter.context);
    }
}
