/*
 * Fills the comments section of AnimeDetailsActivity each time an observed HomeContent arrives.
 * Each emission reloads the activity's shared adapter (its adConfig field) with the new comment
 * list and reattaches it to the recycler. It then shows or hides the empty layout, rewrites the
 * count label and puts a fresh send listener on the fab. All views and the post id are fixed at
 * construction, so one observer serves one comments panel.
 */
package app.details.listeners;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.callbacks.CommentSendClickListener;
import comments.CommentAdapter;
import app.model.HomeContent;

public final class CommentsObserver implements Observer {

    public final AnimeDetailsActivity activity;
    public final RecyclerView recycler;
    public final LinearLayout emptyView;
    public final TextView countView;
    public final FloatingActionButton fab;
    public final EditText input;
    public final String postId;

    public CommentsObserver(AnimeDetailsActivity activity, RecyclerView recycler, LinearLayout emptyView,
                            TextView countView, FloatingActionButton fab, EditText input, String postId) {
        this.activity = activity;
        this.recycler = recycler;
        this.emptyView = emptyView;
        this.countView = countView;
        this.fab = fab;
        this.input = input;
        this.postId = postId;
    }

    @Override
    public final void onChanged(Object data) {
        // The value must be a HomeContent; anything else throws ClassCastException here.
        HomeContent homeContent = (HomeContent) data;
        AnimeDetailsActivity detailActivity = activity;
        // The comments go into the activity's own adapter instance, so the recycler shares that
        // instance with the activity instead of getting a new adapter.
        detailActivity.adConfig.setComments(homeContent.getComments(),
                detailActivity, detailActivity.vpnChecker, detailActivity.repository);
        CommentAdapter adapter = detailActivity.adConfig;
        RecyclerView recyclerView = recycler;
        recyclerView.setAdapter(adapter);
        int itemCount = detailActivity.adConfig.getItemCount();
        View emptyLayout = this.emptyView;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE. The choice follows the adapter's item
        // count, not the list size used for the label below.
        if (itemCount == 0) {
            emptyLayout.setVisibility(0);
        } else {
            emptyLayout.setVisibility(8);
        }
        // For a list of 3 comments the label reads "3 " followed by the comments_size string.
        String countText = homeContent.getComments().size() + " " +
                detailActivity.getString(R.string.comments_size);
        countView.setText(countText);
        // This listener is replaced on every emission, so the fab always sends with this
        // observer's input, post id and recycler; the trailing 1 is passed through unchanged.
        CommentSendClickListener sendListener = new CommentSendClickListener(
                detailActivity, input, postId, recyclerView, 1);
        fab.setOnClickListener(sendListener);
    }
}
