/*
 * Takes a Media item emitted by an RxJava stream and opens ValleVoActivity for it, passing the
 * item as the "movie" extra. The context comes from the episode view holder. Only onNext acts;
 * completion, subscription and errors are ignored, so a failed load gives the user no feedback.
 */
package app.ui.media;

import android.content.Intent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

public final class SerieOpenObserver implements Observer {
    public final EpisodesAdapter.EpisodeViewHolder holder;

    public SerieOpenObserver(EpisodesAdapter.EpisodeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onNext(@NotNull Object share) {
        // The cast throws ClassCastException if the stream emits anything other than a Media.
        Media mTVShows = (Media) share;
        EpisodesAdapter.EpisodeViewHolder viewHolder = this.holder;
        Intent intent = new Intent(viewHolder.outer.context, ValleVoActivity.class);
        intent.putExtra("movie", mTVShows);
        viewHolder.outer.context.startActivity(intent);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
