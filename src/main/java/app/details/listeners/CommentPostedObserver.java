package app.details.listeners;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import org.jetbrains.annotations.NotNull;
import app.comments.Comment;

/**
 * Called after a comment is successfully POSTed.
 * On success: clears the input message, reloads the anime details, then
 * observes the reloaded details so the comment list can be refreshed and
 * scrolled.
 */
public final class CommentPostedObserver implements Observer {

    public final AnimeDetailsActivity activity;
    public final EditText input;
    public final String animeId;
    public final RecyclerView list;

    public CommentPostedObserver(AnimeDetailsActivity activity, EditText input, String animeId, RecyclerView list) {
        this.activity = activity;
        this.input = input;
        this.animeId = animeId;
        this.list = list;
    }

    /**
     * Fired when the comment POST succeeds. Shows a toast, clears the
     * input, reloads the anime details, and observes them to refresh the
     * comment list.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onNext(@NotNull Object o) {
        // A successful post is the only trigger for the reload below.
        Comment reportResponse = (Comment) o;
        AnimeDetailsActivity detailsActivity = this.activity;
        Toast.makeText(detailsActivity, "Comment added successfully", Toast.LENGTH_SHORT).show();
        this.input.setText("");

        // parseInt throws NumberFormatException unless animeId is a decimal integer.
        detailsActivity.animeViewModel.loadAnimeDetails(Integer.parseInt(this.animeId));
        // Every successful post adds another observer. kind 0 uses this instance to reach the
        // activity and passes the list for re-rendering.
        detailsActivity.animeViewModel.animeDetails.observe(detailsActivity, new ScopedObserver(0, this, this.list));
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onComplete() {
    }

    /**
     * Errors are ignored: no toast is shown and the input keeps its text.
     */
    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
