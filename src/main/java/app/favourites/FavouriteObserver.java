/*
 * RxJava observer for one anime's full record: onNext starts AnimeDetailsActivity with it under
 * "movie". Subscription, errors and completion are ignored, so a failed request shows nothing.
 */
package app.favourites;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/** A saved anime's details from the server: its details screen opens on them. */
public final class FavouriteObserver implements Observer<Media> {
    /**
     * The card that asked for the record; its loader supplies the context.
     */
    public final FavouritesLoader.FavouriteActions owner;

    public FavouriteObserver(FavouritesLoader.FavouriteActions owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(@NonNull Media media) {
        // this$0 is the card's FavouritesLoader, whose context was last set by
        // FavouriteMoviesObserver.
        Intent intent = new Intent(owner.this$0.context, AnimeDetailsActivity.class);
        intent.putExtra("movie", media);
        owner.this$0.context.startActivity(intent);
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onError(@NonNull Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
