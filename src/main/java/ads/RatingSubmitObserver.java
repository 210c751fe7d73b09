/*
 * Handles the response to a rating submission from the movie details screen. Success closes the
 * rating dialog, shows a confirmation toast and reloads the movie both through the view model and
 * through the activity. An error only shows its message in a toast and leaves the dialog open.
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
public final class RatingSubmitObserver implements Observer {
    public final MovieDetailsActivity activity;
    public final Dialog dialog;
    public final Media media;

    public RatingSubmitObserver(MovieDetailsActivity activity, Dialog dialog, Media media) {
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
        Toast.makeText(activity, R.string.rating_sent, Toast.LENGTH_SHORT).show();
        // The view model reload uses the id of the media passed in at construction, while
        // loadMovie uses the id of the activity's current media field.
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
