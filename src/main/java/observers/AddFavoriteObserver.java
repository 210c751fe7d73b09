/*
 * Shows a confirmation toast for each value the add request emits. Subscription, errors and
 * completion get no handling, so a failed request shows nothing.
 */
package observers;

import android.widget.Toast;

import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** The answer of the server when a series is added to the signed-in user's favourites. */
public final class AddFavoriteObserver implements Observer<Object> {
    public final ValleVoActivity activity;

    public AddFavoriteObserver(ValleVoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object value) {
        // Any emitted value counts as success; its content is never read.
        Toast.makeText(activity, "Added To Watchlist", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
