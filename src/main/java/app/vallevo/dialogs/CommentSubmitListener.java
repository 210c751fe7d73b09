/*
 * Handles taps on the send button of a comments dialog. A non-empty comment field is posted as a
 * reply for the episode through the host's comment repository. The request runs on the io
 * scheduler and its result is observed on the main thread by a CommentSubmitObserver. That
 * observer receives the same fragment, field, episode id and recycler view, so it can clear the
 * field and reload the list. An empty field only shows a toast.
 */
package app.vallevo.dialogs;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class CommentSubmitListener implements View.OnClickListener {
    /**
     * These four values are passed unchanged to the CommentSubmitObserver, which needs them to
     * refresh the list after a post.
     */
    public final CommentsObserver fragment;
    public final EditText commentField;
    public final Integer episodeId;
    public final RecyclerView recyclerView;

    @Override
    public final void onClick(View view) {
        CommentsObserver fragment = this.fragment;

        EditText field = commentField;
        Editable text = field.getText();

        // The host is reached through the fragment; it supplies both the repository used for
        // posting and the context used for the toast.
        AdController2 host = fragment.host;
        if (text != null && text.length() > 0) {
            // The episode id is sent as text through String.valueOf, so id 42 becomes "42", and a
            // null id becomes the string "null" instead of throwing.
            host.commentRepository.commentPostApi.postReply(field.getText().toString(), String.valueOf(episodeId)).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CommentSubmitObserver(fragment, field, episodeId, recyclerView));
        } else {
            // Reached when the field is empty or returns no Editable.
            Toast.makeText(host.context, R.string.type_to_comment, Toast.LENGTH_SHORT).show();
        }
    }

    public CommentSubmitListener(CommentsObserver fragment, EditText commentField, Integer episodeId, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.commentField = commentField;
        this.episodeId = episodeId;
        this.recyclerView = recyclerView;
    }
}
