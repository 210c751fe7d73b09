/*
 * Receives the result of a comments request for the movie details screen and updates its comment
 * counter. A non-empty list shows a label followed by the formatted count, while an empty list or
 * an error hides the whole comments view.
 */
package ads;

import android.annotation.SuppressLint;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.model.HomeContent;
import app.ui.listeners.MediaUtils;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class CommentCountObserver implements Observer {
    public final MovieDetailsActivity activity;

    public CommentCountObserver(MovieDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        //do nothing
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object O) {
        // Each emitted item is cast to HomeContent, so an item of any other type fails here with a
        // ClassCastException.
        if (!((HomeContent) O).getComments().isEmpty()) {
            int commentNumberAnime = ((HomeContent) O).getComments().size();
            // The comment_size_views text is joined directly to the formatted count, with no
            // separator added in code.
            activity.binding.commentsCount.setText(activity.getString(R.string.comment_size_views) + MediaUtils.formatCount(commentNumberAnime));
        } else {
            activity.binding.commentsView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(@NotNull Throwable e) {
        activity.binding.commentsView.setVisibility(View.GONE);
    }

    @Override
    public void onComplete() {
        //do nothing
    }
}
