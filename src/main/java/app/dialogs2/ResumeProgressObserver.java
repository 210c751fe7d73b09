/*
 * Observes Resume items for a home listener and shows how far playback got. A Resume that passes
 * every check fills the progress bar with the watched percentage and shows the remaining time.
 * Otherwise, or on error, only the remaining-time text is hidden, and the progress layout is left
 * as it was.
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

public final class ResumeProgressObserver implements Observer {
    public final MediaHomePresenter.MediaHomeListener holder;

    public ResumeProgressObserver(final MediaHomePresenter.MediaHomeListener holder) {
        this.holder = holder;
    }

    @SuppressLint({ "TimberArgCount" })
    @Override
    public final void onNext(@NotNull final Object o) {
        final Resume resume = (Resume)o;
        // All checks must pass: resume and progress present, user id set and equal to the resume's
        // user id, and the resume saved on this device.
        if (resume != null && resume.getPosition() != null && this.holder.presenter.userSession.getSession().getId() != null && this.holder.presenter.userSession.getSession().getId().equals(resume.getUserId()) && MediaUtils.getDeviceId(this.holder.presenter.context).equals(resume.getDeviceId())) {
            // Gives the percent watched: position 1800 with duration 3600 gives 50.0, shown as 50.
            // A zero duration makes the double division give NaN or infinity, which the int cast
            // turns into 0 or Integer.MAX_VALUE.
            final double n = resume.getPosition() * 100.0 / resume.getDuration();
            this.holder.binding.progressLayout.setVisibility(View.VISIBLE);
            this.holder.binding.progressBar.setProgress((int)n);
            this.holder.binding.remainingText.setVisibility(View.VISIBLE);
            this.holder.binding.remainingText.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(resume, resume.getDuration()), true));
            return;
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
        // An error hides the remaining-time text the same way a failed check does.
        this.holder.binding.remainingText.setVisibility(View.GONE);
    }
}
