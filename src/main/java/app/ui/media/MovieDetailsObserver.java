/*
 * Opens MovieDetailsActivity for a Media delivered by an RxJava stream, passing it as the "movie"
 * extra. An error shows the no-stream episode dialog instead. Both paths take their context from
 * the owning listener's container.
 */
package app.ui.media;

import android.content.Intent;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.ui.listeners.DialogFactory;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import org.jetbrains.annotations.NotNull;

public final class MovieDetailsObserver implements Observer {
    public final LoginFormContainer.ClickListener owner;

    public MovieDetailsObserver(LoginFormContainer.ClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable throwable) {
        DialogFactory.showNoStreamEpisodeDialog(owner.container.context);
    }

    @Override
    public final void onNext(Object object) {
        // Any item that is not a Media throws ClassCastException here.
        Media media = (Media) object;
        LoginFormContainer.ClickListener listener = this.owner;
        Intent intent = new Intent(listener.container.context, MovieDetailsActivity.class);
        intent.putExtra("movie", media);
        listener.container.context.startActivity(intent);
    }

    @Override
    public final void onSubscribe(@NotNull Disposable disposable) {
    }
}
