/*
 * Applies a Resume emitted by an RxJava stream to the resume bar and remaining-time text of an
 * episode item's binding. A record counts only when it has a media id and a position, its media id
 * equals this episode's id as a string, and its profile id equals the device id. The bar then
 * shows the played percentage and the text shows the remaining time; otherwise the bar is reset to
 * 0 and both views are hidden. Errors, subscription and completion leave the views unchanged.
 */
package app.details.listeners;

import android.annotation.SuppressLint;
import android.view.View;

import app.bundles.MediaHelpers;
import app.databinding.ResumeBinding;
import episodes.Episode;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeProgressObserver implements Observer {
    public final AnimeStreamAds.EpisodeHolder holder;
    public final Episode profile;

    public ResumeProgressObserver(AnimeStreamAds.EpisodeHolder holder, Episode profile) {
        super();
        this.holder = holder;
        this.profile = profile;
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(@NotNull Object value) {
        Resume resume = (Resume) value;
        String episode = resume.getMediaId();
        AnimeStreamAds.EpisodeHolder holder = this.holder;
        if (episode != null && resume.getPosition() != null) {
            if (resume.getMediaId().equals(String.valueOf(this.profile.getId())) && MediaUtils.getDeviceId(holder.outer.context).equals(resume.getProfileId())) {
                // This is the played percentage: position 600 of duration 2400 gives 25.0 and a
                // bar value of 25.
                double percent = (double) 100 * (double) resume.getPosition() / (double) resume.getDuration();
                // The parameter is reused to hold the binding, so the following lines cast it back
                // to ResumeBinding.
                value = holder.binding;
                ((ResumeBinding) value).resumeProgressBar.setVisibility(View.VISIBLE);
                ((ResumeBinding) value).resumeProgressBar.setProgress((int) percent);
                // Here the duration is passed to remainingTime as an int.
                value = holder.binding;
                ((ResumeBinding) value).timeRemaining.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(resume, resume.getDuration().intValue()), true));
                ((ResumeBinding) value).timeRemaining.setVisibility(View.VISIBLE);
            } else {
                holder.binding.resumeProgressBar.setProgress(0);
                value = holder.binding;
                ((ResumeBinding) value).resumeProgressBar.setVisibility(View.GONE);
                ((ResumeBinding) value).timeRemaining.setVisibility(View.GONE);
            }
        } else {
            holder.binding.resumeProgressBar.setProgress(0);
            value = holder.binding;
            ((ResumeBinding) value).resumeProgressBar.setVisibility(View.GONE);
            ((ResumeBinding) value).timeRemaining.setVisibility(View.GONE);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable error) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

}
