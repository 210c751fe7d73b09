package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * The server's resume point of the episode in the series' history row; without one the resume bar
 * is reset.
 */
public final class RemoteResumeObserver implements Observer<Resume> {
    public final ValleVoActivity activity;
    public final History history;

    public RemoteResumeObserver(ValleVoActivity activity, History history) {
        this.activity = activity;
        this.history = history;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Resume resume) {
        activity.updateResumeProgress(history, resume);
    }

    @Override
    public void onError(@NotNull Throwable e) {
        // Passing null on error resets the progress instead of leaving what an earlier answer
        // showed.
        activity.updateResumeProgress(history, null);
    }

    @Override
    public void onComplete() {
    }
}
