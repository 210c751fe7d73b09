/*
 * Shows watch progress on an episode row from a Resume entry: a bar with the watched percentage
 * and a label with the remaining time. A null or non-matching entry resets the bar to 0 and hides
 * both, so a reused row never keeps an older episode's progress.
 */
package app.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import app.bundles.MediaHelpers;
import episodes.Episode;
import app.ui.listeners.MediaUtils;

import app.databinding.RowPlayerEpisodesBinding;

import com.calmenix.makkitvseries.data.model.media.Resume;

public final class ResumeProgressObserver3 implements Observer {
    public final EpisodeAdapter2.EpisodeViewHolder owner;
    public final Episode adapter;

    public ResumeProgressObserver3(EpisodeAdapter2.EpisodeViewHolder owner, Episode adapter) {
        this.owner = owner;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object progress) {
        Resume progress2 = (Resume) progress;
        EpisodeAdapter2.EpisodeViewHolder owner = this.owner;
        RowPlayerEpisodesBinding b = owner.binding;

        if (progress2 != null) {

            // Progress is shown only for an entry whose media id equals this episode's id and
            // whose device is this one. Otherwise the bar is reset to 0 and hidden, so a
            // reused row does not keep stale progress.
            if (progress2.getMediaId() == null || progress2.getPosition() == null || !progress2.getMediaId().equals(String.valueOf(adapter.getId())) || !MediaUtils.getDeviceId(owner.outer.context).equals(progress2.getDeviceId())) {
                b.progressBar.setProgress(0);
                b.progressBar.setVisibility(View.GONE);
                b.progressText.setVisibility(View.GONE);
                return;
            }
            // Example: position 1500 of duration 6000 gives 25.0, which the int cast below shows
            // as 25. A zero duration gives Infinity, or NaN when the position is also 0, which the
            // cast turns into Integer.MAX_VALUE or 0.
            double progressPercentage = progress2.getPosition() * 100.0 / progress2.getDuration();
            b.progressBar.setVisibility(View.VISIBLE);
            b.progressText.setVisibility(View.VISIBLE);
            b.progressBar.setProgress((int) progressPercentage);
            // The label shows the time left, not the time watched, and it is computed from the
            // same Resume and duration as the bar.
            b.progressText.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(progress2, progress2.getDuration()), true));
            return;
        }
        b.progressBar.setProgress(0);
        b.progressBar.setVisibility(View.GONE);
        b.progressText.setVisibility(View.GONE);
    }
}
