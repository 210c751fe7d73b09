/*
 * Opens the anime details screen for a media item emitted on an RxJava stream. It casts the item
 * to Media, puts it in as the "movie" extra and starts the activity from the context of the
 * presenter reached through the owning AdHost. Other stream events do nothing.
 */
package app.ui.media;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings("ALL")
public final class MediaAnimeDetailsObserver implements Observer {
    public final EpisodeListPresenter.AdHost owner;


    public MediaAnimeDetailsObserver(EpisodeListPresenter.AdHost owner) {
        this.owner = owner;
    }



    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public void onNext(@NotNull Object o) {
        // The stream must emit a Media, or this cast throws ClassCastException.
        Media media = (Media) o;
        EpisodeListPresenter.AdHost h = owner;
        EpisodeListPresenter p = h.presenter;
        Intent intent = new Intent(p.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        p.context.startActivity(intent);
    }

    @Override
    public void onError(@NotNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
