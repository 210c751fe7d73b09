/*
 * Opens the anime details screen for a media item that arrives on an RxJava stream. The emitted
 * object is cast to Media and passed as the "movie" extra. The Intent is started from the context
 * of the fragment reached through the owning EpisodeActions. Subscription, error and completion
 * events do nothing.
 */
package app.ui.media;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings("ALL")
public final class AnimeDetailsObserver implements Observer {
    public final EpisodeFragment.EpisodeActions owner;
    public AnimeDetailsObserver(EpisodeFragment.EpisodeActions owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public void onNext(@NotNull Object o) {
        // The stream must emit a Media; any other type makes this cast throw ClassCastException.
        Media media = (Media) o;
        EpisodeFragment.EpisodeActions c = owner;
        EpisodeFragment f = c.fragment;
        Intent intent = new Intent(f.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        f.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
