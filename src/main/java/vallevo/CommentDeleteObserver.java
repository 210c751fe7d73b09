/*
 * Observes a status request through RxJava. The subscription joins the owner's disposables, so
 * clearing them cancels the request. The answer's message appears as a short toast using the
 * owner's context. Errors are only written to the debug log.
 */
package vallevo;

import android.widget.Toast;

import androidx.annotation.NonNull;

import app.vallevo.dialogs.AdController2;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import status.StatusResponse;
import timber.log.Timber;

/**
 * The server's answer to an episode comment's deletion: its message is shown; the comments dialog
 * keeps its list until it is opened again.
 */
public final class CommentDeleteObserver implements Observer<StatusResponse> {
    public final AdController2 owner;

    public CommentDeleteObserver(AdController2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        owner.disposables.add(d);
    }

    @Override
    public void onNext(@NonNull StatusResponse response) {
        Toast.makeText(owner.context, response.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        Timber.d("In onError()%s", e.getMessage());
    }

    /**
     * Nothing to do here, since the toast was already shown in onNext.
     */
    @Override
    public void onComplete() {
    }
}
