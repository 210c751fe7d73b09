/*
 * Fills an item's resume row from a Resume delivered by an Rx request. A matching entry (same
 * episode id as text and same device id) shows the layout, plus the bar with the percent watched
 * and the remaining time. A mismatch zeroes and hides the bar and the time, and an error hides the
 * whole layout.
 */
package app.vallevo.dialogs;

import android.annotation.SuppressLint;

import com.calmenix.makkitvseries.data.model.media.Resume;

import episodes.Episode;
import app.bundles.MediaHelpers;
import app.ui.listeners.MediaUtils;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class ResumeProgressRxObserver implements Observer {
    public final AdController2.AdResultHandler owner;
    public final Episode item;

    public ResumeProgressRxObserver(AdController2.AdResultHandler owner, Episode item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    @SuppressLint({"TimberArgCount", "SetTextI18n"})
    public final void onNext(@NotNull Object obj) {
        Resume resume = (Resume) obj;
        if (resume.getMediaId() != null && resume.getPosition() != null && resume.getMediaId().equals(String.valueOf(this.item.getId())) && MediaUtils.getDeviceId(this.owner.adapter.context).equals(resume.getDeviceId())) {
            // Percent watched, with the fraction dropped: 450 of 900 gives 50.
            int intValue = (int) ((((double) resume.getPosition().intValue()) * 100.0d) / ((double) resume.getDuration().intValue()));
            this.owner.itemBinding.resumeLayout.setVisibility(0);
            this.owner.itemBinding.resumeProgressBar.setVisibility(0);
            this.owner.itemBinding.resumeProgressBar.setProgress(intValue);
            // Here the duration is passed to remainingTime unboxed, as an int.
            this.owner.itemBinding.timeRemaining.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(resume, resume.getDuration().intValue()), true));
            return;
        }
        // On this path resumeLayout keeps its current visibility; only the bar and the time are
        // reset and hidden.
        this.owner.itemBinding.resumeProgressBar.setProgress(0);
        this.owner.itemBinding.resumeProgressBar.setVisibility(8);
        this.owner.itemBinding.timeRemaining.setVisibility(8);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final void onError(@NotNull Throwable th) {
        // Errors hide only the outer layout; the bar and the time text keep their last values.
        this.owner.itemBinding.resumeLayout.setVisibility(8);
    }
}
