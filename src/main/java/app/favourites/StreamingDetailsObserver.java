/*
 * Receives a Media item and opens StreamingetailsActivity for it, putting the item in the "movie"
 * extra and starting the activity from the stream adapter's context. The completion, error and
 * subscription callbacks do nothing.
 */
package app.favourites;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class StreamingDetailsObserver implements Observer {

    public final StreamAdapter.StreamViewHolder holder;

    public StreamingDetailsObserver(StreamAdapter.StreamViewHolder holder) {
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
        Intent intent = new Intent(holder.adapter.context, StreamingetailsActivity.class);
        // Uses the same "movie" key as the other details observers in this package.
        intent.putExtra("movie", media);
        holder.adapter.context.startActivity(intent);
    }
}
