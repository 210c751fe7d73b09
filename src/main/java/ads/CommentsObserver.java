/*
 * Receives the refreshed details after a comment is posted, reaching the details screen through
 * the submit observer's parent. It pushes the new comment list into that screen's shared adapter,
 * scrolls the list, rebinds the adapter and notifies it so the new entry shows.
 */
package ads;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.model.HomeContent;

import java.util.Objects;

public final class CommentsObserver implements Observer {
    public final CommentSubmitObserver owner;
    public final RecyclerView commentsList;

    public CommentsObserver(CommentSubmitObserver owner, RecyclerView commentsList) {
        this.owner = owner;
        this.commentsList = commentsList;
    }

    @Override
    public void onChanged(Object o) {

        // Unchecked cast, so any value other than a HomeContent throws ClassCastException.
        HomeContent movieDetail = (HomeContent) o;

        CommentsListObserver commentsListObserver = owner.parent;

        MovieDetailsActivity activity = commentsListObserver
                .activity;

        activity
                .commentsAdapter
                .setComments(movieDetail.getComments(), activity, activity.authManager, activity.repository);

        // Scrolls to the last index of the adapter currently set on the list; requireNonNull
        // throws if none is set. With 5 items it scrolls to position 4, and with none it passes
        // -1.
        commentsList.scrollToPosition(
                Objects.requireNonNull(commentsList.getAdapter()).getItemCount() - 1);

        commentsList.setAdapter(
                activity
                        .commentsAdapter);

        activity.commentsAdapter.notifyDataSetChanged();
    }
}
