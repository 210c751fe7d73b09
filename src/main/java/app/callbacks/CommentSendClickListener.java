/*
 * Handles the send button of a comments list. For kind 1, it reads the typed text, answers an
 * empty message with a toast, and otherwise posts the text for the given anime id. The request
 * runs on the io scheduler, its reply is observed on the main thread, and CommentPostedObserver
 * receives the activity, the input, the id and the list. Any other kind does nothing.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import app.details.listeners.CommentPostedObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** The send button of a comments dialog, by kind. Kind 1: a comment on an anime. */
public final class CommentSendClickListener implements View.OnClickListener {
    public final Object target;
    public final EditText input;
    public final String mediaId;
    public final RecyclerView list;
    public final int kind;

    public CommentSendClickListener(Object target, EditText input, String mediaId, RecyclerView list, int kind) {
        this.target = target;
        this.input = input;
        this.mediaId = mediaId;
        this.list = list;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                // The text is trimmed first, so a message of only spaces counts as empty and
                // nothing is sent.
                String message = input.getText().toString().trim();
                if (message.isEmpty()) {
                    Toast.makeText(activity, R.string.type_comment, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.repository.api.addComment(message, mediaId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommentPostedObserver(activity, input, mediaId, list));
                return;
        }
    }
}
