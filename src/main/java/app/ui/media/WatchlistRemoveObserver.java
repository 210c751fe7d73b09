/*
 * RxJava observer for a watchlist removal request; it shows a short confirmation toast for each
 * response emitted.
 */
package app.ui.media;

import android.widget.Toast;

import io.reactivex.rxjava3.disposables.Disposable;
import status.StatusResponse;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class WatchlistRemoveObserver implements Observer {
    public final MediaDetailFragment.ClickListener host;

    /**
     * Errors are swallowed, so a failed removal shows no message.
     */
    @Override
    public final void onError(@NotNull Throwable th2) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }

    public WatchlistRemoveObserver(MediaDetailFragment.ClickListener clickListener) {
        this.host = clickListener;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The cast fails with ClassCastException if anything other than a StatusResponse is
        // emitted; the response content is never inspected.
        StatusResponse watchlistResult = (StatusResponse) obj;
        Toast.makeText(this.host.fragment.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void onComplete() {
    }
}
