/*
 * RxJava Observer for the result of a review submission from the anime details screen. On success
 * it dismisses the review dialog, confirms with a toast, reloads the anime detail for the captured
 * media id through the view model and refreshes the activity with loadInitialData. On error the
 * exception message is shown as a toast and the dialog stays open so the user can retry.
 */
package app.details.listeners;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.model.HomeContent;
import io.reactivex.rxjava3.core.Observer;

public final class ReviewSubmitObserver implements Observer {
    public final Dialog dialog;
    public final AnimeDetailsActivity activity;
    public final Media media;

    public ReviewSubmitObserver(final AnimeDetailsActivity activity, final Dialog d, final Media m) {
        dialog = d;
        this.activity = activity;
        media = m;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object o) {
        // addRating emits a HomeContent, the type this cast expects.
        HomeContent response = (HomeContent) o;
        dialog.dismiss();
        Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();
        // Reloading after the toast makes the new review appear in the refreshed details.
        activity.animeViewModel.loadAnimeDetail(media.getId());
        activity.loadInitialData();
    }

    @Override
    public void onError(@NotNull Throwable e) {
        String error = e.getMessage();
        Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onComplete() {

    }
}
