/*
 * Takes a Media item emitted by an RxJava stream and opens AnimeDetailsActivity for it, passing
 * the item as the "movie" extra. The context comes from the card click listener held in holder.
 * Only onNext acts; completion, subscription and errors are ignored, so a failed load opens
 * nothing and tells the user nothing.
 */
package app.ui.media;

import android.content.Intent;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class AnimeOpenObserver implements Observer {
    public final LoginFormContainer.ClickListener holder;

    public AnimeOpenObserver(LoginFormContainer.ClickListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onNext(Object share) {
        // The cast throws ClassCastException if the stream emits anything other than a Media.
        Media mAnimes = (Media) share;
        LoginFormContainer.ClickListener clickListener = this.holder;
        Intent intent = new Intent(clickListener.outer.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", mAnimes);
        clickListener.outer.context.startActivity(intent);
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onError(Throwable e) {
    }
}
