/*
 * Shows or hides an episode's resume progress when a LiveData delivers a Resume. The bar, its
 * container, the remaining-time text and its container are shown only when the record has a
 * position, names this episode's id, and carries a profile id equal to the device id from
 * MediaUtils. Every other case, including a null value, resets the bar to 0 and hides all four
 * views.
 */
package app.details.listeners;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.bundles.MediaHelpers;
import episodes.Episode;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.model.media.Resume;

public final class ResumeProgressBinder implements Observer {
    public final AnimeStreamAds.EpisodeHolder holder;
    public final Episode session;
    public final ProgressBar progressBar;
    public final LinearLayout progressContainer;
    public final TextView progressText;
    public final LinearLayout progressTextContainer;

    public ResumeProgressBinder(AnimeStreamAds.EpisodeHolder holder, Episode session, ProgressBar progressBar, LinearLayout progressContainer, TextView progressText, LinearLayout progressTextContainer) {
        super();
        this.holder = holder;
        this.session = session;
        this.progressBar = progressBar;
        this.progressContainer = progressContainer;
        this.progressText = progressText;
        this.progressTextContainer = progressTextContainer;
    }

    @Override
    public void onChanged(Object value) {
        Resume it = (Resume) value;
        AnimeStreamAds.EpisodeHolder holder = this.holder;
        final ProgressBar progressBar = this.progressBar;
        LinearLayout linearLayout = this.progressContainer;
        TextView textView = this.progressText;
        View view = this.progressTextContainer;
        if (it != null) {
            Resume progress = it;
            // The episode id is compared as a string, so episode 42 matches only a media id of
            // "42".
            if (progress.getMediaId() != null && progress.getPosition() != null && progress.getMediaId().equals(String.valueOf(this.session.getId())) && MediaUtils.getDeviceId(holder.outer.context).equals(progress.getProfileId())) {
                // This is the share already played: position 1800 of duration 3600 gives 50.0,
                // which is cast to 50 for the bar.
                double remainingPercentage = ((double) 100 * progress.getPosition()) / progress.getDuration();
                progressBar.setVisibility(0);
                linearLayout.setVisibility(0);
                progressBar.setProgress((int) remainingPercentage);
                // The text shows the time that MediaHelpers.remainingTime computes from the record
                // and its duration, formatted by MediaUtils.
                textView.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(progress, progress.getDuration()), true));
                textView.setVisibility(0);
                view.setVisibility(0);
                return;
            }
        }
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        textView.setVisibility(View.GONE);
        linearLayout.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }
}
