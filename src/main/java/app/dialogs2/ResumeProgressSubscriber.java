/*
 * Shows the same progress display as the observer variant, with the checks nested: position
 * present, user id set and equal to the resume's, and device id equal to this device's. On success
 * it fills the progress bar and sets the remaining-time text without changing its visibility. Any
 * failed check or an error hides that text.
 */
package app.dialogs2;

import android.annotation.SuppressLint;
import android.view.View;

import com.calmenix.makkitvseries.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import app.bundles.MediaHelpers;
import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class ResumeProgressSubscriber implements Observer { public final MediaHomePresenter.MediaHomeListener holder;

    public ResumeProgressSubscriber(final MediaHomePresenter.MediaHomeListener holder) {
        this.holder = holder;
    }

    @SuppressLint({ "TimberArgCount" })
    @Override
    public final void onNext(@NotNull final Object o) {
        // RxJava 3 does not emit null items, so resume is read without a null check.
        final Resume resume = (Resume)o;
        if (resume.getPosition() != null) {
            if (this.holder.presenter.userSession.getSession().getId() != null) {
                if (this.holder.presenter.userSession.getSession().getId().equals(resume.getUserId())) {
                    // equals is called on the resume's device id here, so that value must not be
                    // null.
                    if (resume.getDeviceId().equals(MediaUtils.getDeviceId(this.holder.presenter.context))){
                        // Position 900 of duration 3600 gives 25.0, so the bar is set to 25.
                        final double n = resume.getPosition() * 100.0 / resume.getDuration();
                        this.holder.binding.progressLayout.setVisibility(View.VISIBLE);
                        this.holder.binding.progressBar.setProgress((int)n);
                        this.holder.binding.remainingText.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(resume, resume.getDuration()), true));
                        return;
                    }
                }
            }
        }
        this.holder.binding.remainingText.setVisibility(View.GONE);
    }

    @Override
    public final void onSubscribe(@NotNull final Disposable disposable) {
    }

    @Override
    public final void onComplete() {
    }

    @SuppressLint({ "ClickableViewAccessibility" })
    @Override
    public final void onError(@NotNull final Throwable t) {
        this.holder.binding.remainingText.setVisibility(View.GONE);
    }
}
