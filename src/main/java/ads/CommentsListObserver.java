/*
 * Receives comment-list content for the detail screen and displays it. It hands the comments to
 * the activity's adapter, toggles the empty-state view, writes a count label, and wires the send
 * button to an ActionClickListener that carries the input field, the movie id and the list. The
 * send handler is replaced on each emission, so the button always uses this observer's fields.
 * Subscribe, error and complete events do nothing.
 */
package ads;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.model.HomeContent;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import org.jetbrains.annotations.NotNull;

public final class CommentsListObserver implements Observer {
    public final MovieDetailsActivity activity;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton sendButton;
    public final EditText commentInput;
    public final String movieId;
    public final RecyclerView commentsList;

    public CommentsListObserver(MovieDetailsActivity movieDetailsActivity, LinearLayout emptyView, TextView countView, FloatingActionButton sendButton, EditText commentInput, String movieId, RecyclerView commentsList) {
        this.activity = movieDetailsActivity;
        this.emptyView = emptyView;
        this.countView = countView;
        this.sendButton = sendButton;
        this.commentInput = commentInput;
        this.movieId = movieId;
        this.commentsList = commentsList;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object o) {
        HomeContent homeContent = (HomeContent) o;
        MovieDetailsActivity a = activity;
        // The adapter also receives the context, the auth manager and the repository.
        // notifyDataSetChanged then redraws the whole list, since nothing tracks which items
        // changed.
        a.commentsAdapter.setComments(homeContent.getComments(), a.getApplicationContext(), a.authManager, a.repository);
        a.commentsAdapter.notifyDataSetChanged();
        // The empty view depends on the adapter's item count after the update, not on the raw
        // list.
        if (a.commentsAdapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // For example, three comments produce "3 " followed by the comments_size string.
        String count = homeContent.getComments().size() + " " + a.getString(R.string.comments_size);
        countView.setText(count);
        // Variant 0 of ActionClickListener is the comment-send action for this screen.
        sendButton.setOnClickListener(new ActionClickListener(this, commentInput, movieId, commentsList, 0));


    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
