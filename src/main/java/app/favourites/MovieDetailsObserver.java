/*
 * Receives a Media item and opens MovieDetailsActivity for it, starting the activity from the
 * favourite movie adapter's context. The item goes in the "movie" extra. Only onNext acts; the
 * other callbacks are empty.
 */
package app.favourites;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class MovieDetailsObserver implements Observer {

    public final FavoriteMovieAdapter.FavoriteMovieViewHolder holder;

    public MovieDetailsObserver(FavoriteMovieAdapter.FavoriteMovieViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onNext(@NotNull Object t) {
        com.calmenix.makkitvseries.data.local.entity.Media media = (com.calmenix.makkitvseries.data.local.entity.Media) t;
        Intent intent = new Intent(holder.adapter.context, MovieDetailsActivity.class);
        // This putExtra call compiles only because Media is Parcelable or Serializable, so the
        // activity can read it back under the same key.
        intent.putExtra("movie", media);
        holder.adapter.context.startActivity(intent);
    }
}
