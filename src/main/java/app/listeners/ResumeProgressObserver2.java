/*
 * Shows resume progress on an episode row from an emitted Resume record. When the record's media
 * id matches the episode id, its position is set and its device id equals this device's, the row's
 * progress bar shows the watched percentage and the remaining-time text is set. Any other record
 * hides the bar and the text and resets progress to 0.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.bundles.MediaHelpers;
import io.reactivex.rxjava3.disposables.Disposable;
import episodes.Episode;
import io.reactivex.rxjava3.core.Observer;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

/**
 * Observer for displaying and managing playback progress for a specific episode.
 */

public final class ResumeProgressObserver2 implements Observer {
    public final Episode episode;
    public final EpisodeAdapter2.EpisodeViewHolder holder;

    public ResumeProgressObserver2(final EpisodeAdapter2.EpisodeViewHolder host, final Episode episode) {
        this.holder = host;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {

    }

    @SuppressLint("TimberArgCount")
    @Override
    public void onNext(@NotNull final Object varResume) {

            final Resume media = (Resume)varResume;

            // All four conditions must hold; a record for another episode, saved on another
            // device, or without a position counts as no progress.
            if (media.getMediaId() != null && media.getPosition() != null &&
                media.getMediaId().equals(String.valueOf(episode.getId()))
                    &&
                MediaUtils.getDeviceId(holder.adapter.context).equals(media.getDeviceId())) {

                // Position 300 and duration 1200 give 25.0, shown as 25 after the int cast. A zero
                // duration makes the division Infinity, or NaN when the position is also 0, which
                // the cast turns into Integer.MAX_VALUE or 0.
                final double pourcentage =
                        media.getPosition().intValue() * 100d /
                                media.getDuration().intValue();

                holder.binding.resumeProgressBar.setVisibility(View.VISIBLE);
                holder.binding.resumeProgressBar.setProgress(((int)pourcentage));
                // The remaining time comes from MediaHelpers.remainingTime with the record and its
                // duration, formatted by MediaUtils.formatDuration.
                holder.binding.timeRemaining
                        .setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(media,
                                                                                  media.getDuration().intValue()), true));
            } else  {

                    // Progress is reset to 0 before hiding, so a recycled row keeps no value from
                    // another episode.
                    holder.binding.resumeProgressBar.setProgress(0);
                    holder.binding.resumeProgressBar.setVisibility(View.GONE);
                    holder.binding.timeRemaining.setVisibility(View.GONE);

                }


    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull final Throwable e) {
    }

    @Override
    public void onComplete() {
        //Override unused
    }
}
