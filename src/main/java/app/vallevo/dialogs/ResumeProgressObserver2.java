/*
 * Shows or hides an episode row's resume state from an observed Resume value. A record is shown
 * only when it names this episode, has a position, and was saved on this device. In that case the
 * progress bar shows the watched percentage and the time text shows the remaining time. A
 * mismatching record hides the progress views but leaves the row's resume indicator as it was,
 * while a null value also hides that indicator.
 */
package app.vallevo.dialogs;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.media.Resume;

import app.bundles.MediaHelpers;
import app.ui.listeners.MediaUtils;
import episodes.Episode;

public final class ResumeProgressObserver2 implements Observer<Object> {

    public final AdController2.AdResultHandler holder;

    public final Episode episode;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;

    public final TextView timeText;
    public final LinearLayout resumeContainer;

    public ResumeProgressObserver2(AdController2.AdResultHandler holder, Episode episode, ProgressBar progressBar, LinearLayout progressContainer, TextView timeText, LinearLayout resumeContainer) {
        this.holder = holder;
        this.episode = episode;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.timeText = timeText;
        this.resumeContainer = resumeContainer;
    }

    @Override
    public void onChanged(Object o) {

        final Resume resume = (Resume) o;

        if (resume != null) {

            // The episode id is compared as a string, so a mediaId of "42" matches episode id 42.
            // The device check calls equals on the local device id, so a null device id in the
            // record simply fails to match.
            if ((resume.getMediaId() != null) && (resume.getPosition() != null) && resume.getMediaId().equals(String.valueOf(this.episode.getId())) && MediaUtils.getDeviceId(this.holder.adapter.context).equals(resume.getDeviceId())) {
                this.holder.itemBinding.resumeIndicator.setVisibility(View.VISIBLE);
                // The percentage is position over duration. For example, position 1500 of duration
                // 6000 gives 25.0, which becomes progress 25 after the int cast truncates it.
                double pos = (resume.getPosition() * 100.0 / resume.getDuration());
                this.progressBar.setVisibility(View.VISIBLE);
                this.progressContainer.setVisibility(View.VISIBLE);
                this.progressBar.setProgress((int) pos);
                // The remaining time is computed by MediaHelpers from the record and its duration,
                // then formatted by MediaUtils.formatDuration with its flag set to true.
                this.timeText.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(resume, resume.getDuration()), true));
                this.timeText.setVisibility(View.VISIBLE);
                this.resumeContainer.setVisibility(View.VISIBLE);

            } else {
                this.progressBar.setProgress(0);
                this.progressBar.setVisibility(View.GONE);
                this.timeText.setVisibility(View.GONE);
                this.progressContainer.setVisibility(View.GONE);
                this.resumeContainer.setVisibility(View.GONE);
            }

        } else {
            this.holder.itemBinding.resumeIndicator.setVisibility(View.GONE);
            this.progressBar.setProgress(0);
            this.progressBar.setVisibility(View.GONE);
            this.progressContainer.setVisibility(View.GONE);
            this.timeText.setVisibility(View.GONE);
            this.resumeContainer.setVisibility(View.GONE);
        }

    }
}
