/*
 * Renders the comment list for one media item each time an RxJava observable emits. onNext casts
 * the emission to HomeContent and hands its comments, along with the host's context and
 * repositories, to the host's comment adapter. It then attaches that adapter to the recycler,
 * toggles the empty view from the adapter's item count, writes a count label, and binds the post
 * button to a CommentSubmitListener for the same mediaId. The host controller owns the adapter, so
 * each emission replaces the list it shows. onComplete, onError and onSubscribe do nothing.
 */
package app.vallevo.dialogs;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.jetbrains.annotations.NotNull;

import app.model.HomeContent;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class CommentsObserver implements Observer {
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countText;
    public final FloatingActionButton postButton;
    public final EditText inputField;
    public final AdController2 host;
    public final Integer mediaId;

    public CommentsObserver(AdController2 host, RecyclerView recycler, LinearLayout emptyView, TextView countText, FloatingActionButton postButton, EditText inputField, Integer mediaId) {
        this.host = host;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countText = countText;
        this.postButton = postButton;
        this.inputField = inputField;
        this.mediaId = mediaId;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object data) {
        // Any emission that is not a HomeContent throws ClassCastException here.
        final HomeContent response = (HomeContent) data;

                                                        host.commentAdapter.setComments(response.getComments(), host.context, host.userRepository, host.commentRepository);

        // setAdapter runs after setComments so the recycler binds the fresh data; the empty check
        // below reads the adapter's count, not the response.
        recycler.setAdapter(host.commentAdapter);

                                                        int itemCount = host.commentAdapter.getItemCount();

        if (itemCount == 0) {
                                                                                        emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }

                                                // The label uses the response list size, so three
                                                // comments give "3 Comments" and one comment gives
                                                // "1 Comments".
                                                final String commCount = response.getComments().size() + " Comments";
        countText.setText(commCount);

        final Integer mediaId = this.mediaId;
        // Each emission binds a new listener, replacing the earlier one, so only the latest submit
        // handler is active.
        postButton.setOnClickListener(
                new CommentSubmitListener(this, inputField, mediaId, recycler)
        );

    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
}
