/*
 * Receives a resume record and either shows its progress on the bound item or hides the
 * remaining-time label. The checks run in order: a stored position, a non-null session id, then a
 * match of both user id and device id; failing any one falls through to hiding the label, as does
 * any stream error.
 */
package app.dialogs2;

import android.annotation.SuppressLint;
import android.view.View;

import com.calmenix.makkitvseries.data.model.media.Resume;

import org.jetbrains.annotations.NotNull;

import app.bundles.MediaHelpers;
import app.databinding.ResumeItemBinding;
import app.dialogs2.MediaHomePresenter.MediaHomeListener;
import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer that updates an item's resume progress and remaining time.
 *
 * <p>The progress is shown only when the {@link Resume} entry belongs to the current user and
 * device; otherwise, and on errors, the remaining-time label is hidden.</p>
 */
public final class ResumeProgressObserver2 implements Observer {
    public final MediaHomeListener target;

    public ResumeProgressObserver2(MediaHomeListener target) {
        this.target = target;
    }

    @Override
    @SuppressLint("TimberArgCount")
    public void onNext(@NotNull Object resumeItem) {
        Resume history = (Resume)resumeItem;
        if (history.getPosition() != null) {
            MediaHomeListener mediaHomeListener = this.target;
            boolean hasUser = mediaHomeListener.presenter.authManager.getSession().getId() != null;
            if (hasUser) {
                Integer code = mediaHomeListener.presenter.authManager.getSession().getId();
                // The session id is read again here; the earlier null check guards the unboxing
                // through intValue.
                if (code.intValue() == history.getUserId() && history.getDeviceId().equals(MediaUtils.getDeviceId(mediaHomeListener.presenter.context))) {
                    // Percent watched, for example position 1800 of duration 3600 gives
                    // 1800*100.0/3600 = 50.0, then truncated to 50 for the bar.
                    double d = history.getPosition().intValue() * 100.0D / history.getDuration().intValue();
                    ResumeItemBinding resumeItemBinding = mediaHomeListener.binding;
                    resumeItemBinding.progressLayout.setVisibility(View.VISIBLE);
                    resumeItemBinding.progressBar.setProgress((int)d);
                    resumeItemBinding.timeRemaining.setText(MediaUtils.formatDuration(MediaHelpers.remainingTime(history, history.getDuration().intValue()), true));
                    // Returning here skips the hide below, which is reached only when a check
                    // fails.
                    return;
                }
            }
        }
        // Only timeRemaining is hidden; progressLayout keeps whatever visibility it already had.
        this.target.binding.timeRemaining.setVisibility(View.GONE);
    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onError(@NotNull Throwable error) {
        this.target.binding.timeRemaining.setVisibility(View.GONE);
    }
}
