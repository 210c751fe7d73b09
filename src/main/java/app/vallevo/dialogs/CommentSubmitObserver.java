/*
 * Receives the result of posting a comment and then refreshes the comment list. Only onNext acts.
 * It confirms with a toast and clears the input field. It then requests all comments for the
 * episode, using the API key from settings, on the io scheduler. The list is handed on the main
 * thread to a CommentsListObserver, which reaches the host, adapter and recycler view back through
 * this instance's fields.
 */
package app.vallevo.dialogs;

import android.content.Context;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import app.comments.Comment;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import repositories.CommentRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class CommentSubmitObserver implements Observer {
    public final CommentsObserver parent;
    public final EditText field;
    public final Integer episodeId;
    public final RecyclerView recyclerView;

    @Override
    public final void onNext(Object o) {
        // The emitted item must be a Comment, or the cast throws ClassCastException; the comment
        // itself is not used further.
        Comment comment = (Comment) o;
        CommentsObserver pa = parent;

        AdController2 host = pa.host;
        Context context = host.context;
        Toast.makeText(context, "Comment added successfully", Toast.LENGTH_SHORT).show();
        // The field is emptied, so a second tap without new text takes the listener's toast path
        // instead of posting again.
        field.setText("");

        CommentRepository repository = pa.host.commentRepository;
        // The comment list is requested with the API key from settings, not with a user session
        // token.
        String token = pa.host.settings.getSettings().getApiKey();

        // The list is observed on the main thread because CommentsListObserver updates the adapter
        // and scrolls the recycler view.
        repository.api.getAllComments(episodeId, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CommentsListObserver(this));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onError(Throwable e) {
    }

    @Override
    public final void onComplete() {
    }

    public CommentSubmitObserver(CommentsObserver parent, EditText field, Integer episodeId, RecyclerView recyclerView) {
        this.parent = parent;
        this.field = field;
        this.episodeId = episodeId;
        this.recyclerView = recyclerView;
    }
}
