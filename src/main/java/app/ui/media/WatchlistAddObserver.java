/*
 * Shows a toast naming a media item after an add-to-watchlist request replies. The reply's status
 * is never read, so any StatusResponse produces the "Added ... To Watchlist" text. The context and
 * the media come from the owning WatchlistHandler. Errors show nothing.
 */
package app.ui.media;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import status.StatusResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings("ALL")
public final class WatchlistAddObserver implements Observer {
    public final LoginFormContainer.ClickListener.WatchlistHandler owner;

    public WatchlistAddObserver(LoginFormContainer.ClickListener.WatchlistHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The cast requires a StatusResponse, but its fields are not used.
        StatusResponse s = (StatusResponse) o;
        LoginFormContainer.ClickListener.WatchlistHandler h = owner;
        // The message is a fixed English sentence, so it does not follow the app's language.
        Toast.makeText(h.clickListener.container.context, "Added " + h.media.getDisplayTitle() + " To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
