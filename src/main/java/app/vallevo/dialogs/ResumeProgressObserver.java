/*
 * Reflects an observed Resume on an item's resume row. When the entry's media id matches this
 * episode's id and its device id matches the current device, the layout, the progress bar and the
 * remaining-time text are shown. A null value or any failed check hides all three and sets the bar
 * to 0.
 */
package app.vallevo.dialogs;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.model.media.Resume;

import databinding.ItemResumeBinding;
import episodes.Episode;
import app.bundles.MediaHelpers;
import app.ui.listeners.MediaUtils;

public final class ResumeProgressObserver implements Observer {
    public final AdController2.AdResultHandler binding;
    public final Episode item;

    public ResumeProgressObserver(AdController2.AdResultHandler binding, Episode item) {
        this.binding = binding;
        this.item = item;
    }

    @Override
    public final void onChanged(Object obj) {
        Resume resume = (Resume) obj;
        AdController2.AdResultHandler adResultHandler = this.binding;
        ItemResumeBinding resumeBinding = adResultHandler.itemBinding;
        if (resume == null) {
            resumeBinding.resumeLayout.setVisibility(8);
            resumeBinding.resumeProgressBar.setProgress(0);
            resumeBinding.resumeProgressBar.setVisibility(8);
            resumeBinding.timeRemaining.setVisibility(8);
        } else if (resume.getMediaId() != null && resume.getPosition() != null && resume.getMediaId().equals(String.valueOf(this.item.getId())) && MediaUtils.getDeviceId(adResultHandler.adapter.context).equals(resume.getDeviceId())) {
            resumeBinding.resumeLayout.setVisibility(0);
            // Worked example: a position of 600 with a duration of 2400 gives 600 * 100 / 2400 =
            // 25 percent, and the int cast drops any fraction.
            int intValue = (int) ((((double) resume.getPosition().intValue()) * 100.0d) / ((double) resume.getDuration().intValue()));
            resumeBinding.resumeProgressBar.setVisibility(0);
            resumeBinding.timeRemaining.setVisibility(0);
            resumeBinding.resumeProgressBar.setProgress(intValue);
            // MediaHelpers derives the remaining time from the entry and its duration, and
            // formatDuration turns it into display text.
            resumeBinding.timeRemaining.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(resume, resume.getDuration()), true));
        } else {
            resumeBinding.resumeLayout.setVisibility(8);
            resumeBinding.resumeProgressBar.setProgress(0);
            resumeBinding.resumeProgressBar.setVisibility(8);
            resumeBinding.timeRemaining.setVisibility(8);
        }
    }
}
