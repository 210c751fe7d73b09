/*
 * Handles the response to a review submission from the movie details screen. Success closes the
 * review dialog, shows a confirmation toast and reloads the movie through both the view model and
 * the activity. An error shows only the exception message in a toast and keeps the dialog showing.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class ReviewSubmitObserver implements Observer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public ReviewSubmitObserver(MovieDetailsActivity activity, Dialog dialog, Media media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {
        //do nothing
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object O) {
        dialog.dismiss();
        Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
        // This reload reads the id from the media given to the constructor, while the next line
        // reads it from activity.media.
        activity.movieDetailViewModel.loadMovieDetails(media.getId());
        activity.loadMovie(activity.media.getId());

    }

    @Override
    public void onError(@NotNull Throwable e) {
        final String error = e.getMessage();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {
        //do nothing
    }
}
