package app.details.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.media.Resume;

import app.databinding.ResumeBinding;
import episodes.Episode;
import app.bundles.MediaHelpers;
import app.ui.listeners.MediaUtils;

/**
 * Observes the resume progress for a specific episode and updates the
 * progress bar and remaining-time label of the shared
 * {@link AnimeDetailsPresenter.CastSessionHandler#binding ResumeBinding}. If the
 * resume record matches the current device and episode, the progress is shown;
 * otherwise the bar is hidden and reset to zero.
 */
public final class ResumeProgressListener implements Observer {

    public final AnimeDetailsPresenter.CastSessionHandler holder;
    public final Episode episode;

    /**
     * @param holder  the {@link AnimeDetailsPresenter.CastSessionHandler}
     * @param episode the episode to check resume progress for
     */
    public ResumeProgressListener(AnimeDetailsPresenter.CastSessionHandler holder, Episode episode) {
        this.holder = holder;
        this.episode = episode;
    }

    /**
     * Updates the resume ProgressBar visibility and remaining-time text based
     * on the latest {@link Resume} record. If the record is null or belongs
     * to a different device or episode, the views are hidden.
     */
    @Override
    public final void onChanged(Object o) {
        Resume resumeNew = (Resume) o;
        ResumeBinding dialogResumeBinding = this.holder.binding;
        if (resumeNew != null) {
            // Progress is shown only when the episode id and position are present, the stored
            // episode id equals this episode's id as a decimal string, and the device ids match.
            // Calling equals on the local device id means a null stored device id fails the check
            // instead of throwing.
            if (resumeNew.getMediaId() == null || resumeNew.getPosition() == null || !resumeNew.getMediaId().equals(String.valueOf(this.episode.getId())) || !MediaUtils.getDeviceId(this.holder.presenter.context).equals(resumeNew.getDeviceId())) {
                dialogResumeBinding.resumeProgressBar.setProgress(0);
                dialogResumeBinding.resumeProgressBar.setVisibility(View.GONE);
                dialogResumeBinding.timeRemaining.setVisibility(View.GONE);
                return;
            }
            int now = resumeNew.getPosition().intValue();
            int end = resumeNew.getDuration().intValue();
            dialogResumeBinding.resumeProgressBar.setVisibility(View.VISIBLE);
            dialogResumeBinding.timeRemaining.setVisibility(View.VISIBLE);
            // The product is computed in double, so large positions cannot overflow int. For
            // example, 1800 of 3600 gives 50. A zero duration does not throw here, because the
            // division is in double.
            dialogResumeBinding.resumeProgressBar.setProgress((int) ((((double) now) * 100.0d) / end));
            dialogResumeBinding.timeRemaining.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(resumeNew, resumeNew.getDuration()), true));
        } else {
            dialogResumeBinding.resumeProgressBar.setProgress(0);
            dialogResumeBinding.resumeProgressBar.setVisibility(View.GONE);
            dialogResumeBinding.timeRemaining.setVisibility(View.GONE);
        }
    }
}
