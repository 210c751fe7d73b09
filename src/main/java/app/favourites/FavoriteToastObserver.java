/*
 * Shows a short "Success" toast in the favourite adapter's context for each StatusResponse a
 * favourite request emits. The completion, subscription and error callbacks do nothing.
 */
package app.favourites;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;

import status.StatusResponse;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FavoriteToastObserver implements Observer {

    public final FavoriteMovieAdapter.FavoriteMovieViewHolder holder;

    public FavoriteToastObserver(FavoriteMovieAdapter.FavoriteMovieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull Object t) {
        StatusResponse result = (StatusResponse) t;
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(holder.adapter.context, "Success", 0).show();
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
