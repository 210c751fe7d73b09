/*
 * Rx observer for a request to remove an item from the watchlist, showing a toast in the
 * fragment's context, reached through the handler's own owner. Completion, errors and subscription
 * do nothing, so a failed request shows no message.
 */
package app.ui.media;

import android.widget.Toast;

import status.StatusResponse;
import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WatchlistRemoveObserver2 implements Observer {
    public final MediaDetailFragment.MediaActionHandler.RemoveWatchlistHandler owner;

    public WatchlistRemoveObserver2(MediaDetailFragment.MediaActionHandler.RemoveWatchlistHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable th) {
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The response is only cast, never read, so any emitted StatusResponse, whatever its
        // status, produces the toast; any other type throws ClassCastException.
        StatusResponse watchlistResult = (StatusResponse) obj;
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(owner.owner.fragment.context, "Removed From Watchlist", 0).show();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
