/*
 * Shows or hides an episode row's watch progress whenever the observed resume record changes. The
 * bar and the remaining-time text are filled only when the record belongs to this episode and to
 * this device's profile. Every other case, including a null record, resets progress to 0 and sets
 * visibility 8 on both views, so no earlier value is left on the row.
 */
package app.listeners;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.media.Resume;

import app.bundles.MediaHelpers;
import app.databinding.RowPlayerEpisodesBinding;
import episodes.Episode;
import app.ui.listeners.MediaUtils;

public final class ResumeProgressObserver implements Observer {
    public final EpisodeAdapter.ViewHolder vh;
    public final Episode season;

    public ResumeProgressObserver(final EpisodeAdapter.ViewHolder vh, final Episode season) {
        this.vh = vh;
        this.season = season;
    }

    @Override
    public final void onChanged(final Object resume9) {
        final Resume value = (Resume) resume9;
        RowPlayerEpisodesBinding binding = this.vh.binding;
        if (value != null) {
            // Matches by string, so an episode id of 42 matches a media id of "42". A null media
            // id or position counts as no match.
            if (value.getMediaId() != null && value.getPosition() != null && value.getMediaId().equals(String.valueOf(season.getId()))) {
                if (MediaUtils.getDeviceId(this.vh.adapter.context).equals(value.getProfileId())) {
                    // Example: position 600 of duration 2400 gives 25.0, which is set on the bar
                    // as 25.
                    double percentWatched = (value.getPosition() * 100.0) / value.getDuration();
                    binding.progressBar.setVisibility(0);
                    binding.progressText.setVisibility(0);
                    binding.progressBar.setProgress((int) percentWatched);

                    // The text is the remaining time, worked out from the record and its duration.
                    String timeLeft = MediaUtils.formatDuration(MediaHelpers.remainingTime(value, value.getDuration()), true);
                    binding.progressText.setText(timeLeft);
                } else {
                    binding.progressBar.setProgress(0);
                    binding.progressBar.setVisibility(8);
                    binding.progressText.setVisibility(8);
                }
            } else {
                binding.progressBar.setProgress(0);
                binding.progressBar.setVisibility(8);
                binding.progressText.setVisibility(8);
            }
        } else {
            binding.progressBar.setProgress(0);
            binding.progressBar.setVisibility(8);
            binding.progressText.setVisibility(8);
        }
    }
}
