/*
 * Applies a freshly fetched comment list to the comments dialog. The emitted item is read as
 * HomeContent, and its comments go into the host's comment adapter together with the context, user
 * session and comment repository. The recycler view is then scrolled to its last item and the
 * adapter is notified. All objects are reached through the CommentSubmitObserver that created this
 * observer.
 */
package app.vallevo.dialogs;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import comments.CommentAdapter;
import app.model.HomeContent;
import app.comments.Comment;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import repositories.CommentRepository;
import prefs.AuthSession;
public final class CommentsListObserver implements Observer {
    /**
     * The CommentSubmitObserver that created this one; its parent field leads to the host, and its
     * recyclerView field is the list that gets scrolled.
     */
    public final CommentSubmitObserver parent;

    @Override
    public final void onNext(Object o) {
        // Any other item type makes this cast throw ClassCastException.
        HomeContent cl = (HomeContent) o;

        CommentAdapter commentAdapter = parent.parent.host.commentAdapter;
        List<Comment> comments = cl.getComments();

        Context context = parent.parent.host.context;
        AuthSession userRepository = parent.parent.host.userRepository;
        CommentRepository commentRepository = parent.parent.host.commentRepository;

        commentAdapter.setComments(comments, context, userRepository, commentRepository);

        RecyclerView recyclerView = parent.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Throws NullPointerException if no adapter is attached to the recycler view, before any
        // scrolling happens.
        Objects.requireNonNull(adapter);

        // This scrolls to the newest entry, which is the last index; for example, 5 items give
        // position 4.
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        // The host's adapter is notified after the new list is set, so the rows redraw with the
        // fetched comments.
        parent.parent.host.commentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
    }

    public CommentsListObserver(CommentSubmitObserver parent) {
        this.parent = parent;
    }
}
