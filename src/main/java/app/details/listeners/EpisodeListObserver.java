/*
 * Receives a loaded HomeContent from an RxJava stream and refills the episode list of the adapter
 * that owns the handler. Only onNext acts: it passes the comment list, plus the adapter's context,
 * filter and listener, to episodeAdapter, then redraws the whole list.
 */
package app.details.listeners;

import android.annotation.SuppressLint;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.model.HomeContent;
import app.comments.Comment;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class EpisodeListObserver implements Observer {

    public final DetailsAdapter.CastSessionHandler owner;

    public EpisodeListObserver(DetailsAdapter.CastSessionHandler owner) {
        this.owner = owner;
    }


    @Override
    public void onSubscribe(@NotNull Disposable d) {
    }

    @SuppressLint({"NotifyDataSetChanged"})
    @Override
    public void onNext(Object o) {
        // Any other item type throws ClassCastException here.
        HomeContent response = (HomeContent) o;
        List<Comment> comments = response.getComments();
        owner.this$0.episodeAdapter.setItems(comments, owner.this$0.context, owner.this$0.filter, owner.this$0.listener);
        owner.this$0.episodeAdapter.notifyDataSetChanged();
    }


    /**
     * Has an empty body, so a failed load leaves the previous items on screen and shows no
     * message.
     */
    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
