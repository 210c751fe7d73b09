/*
 * Observes the result of sending a review for a media item. On a successful emission it dismisses
 * the review dialog, shows a review-sent toast, marks the media as reviewed in the activity's view
 * model and reloads the activity's content through loadValleVo. An error shows the throwable's
 * message in a toast and leaves the dialog open. Completion and subscription do nothing.
 */
package app.vallevo.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import app.model.HomeContent;
import io.reactivex.rxjava3.core.Observer;

public final class ReviewObserver implements Observer {
    public final ValleVoActivity activity;
    public final Dialog dialog;
    public final Media media;

    public ReviewObserver(ValleVoActivity activity, Dialog dialog, Media media) {
        this.activity = activity;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NotNull Throwable e) {

        String errorMsg = e.getMessage();
        Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show();

    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onNext(@NotNull Object data) {

        // The cast throws ClassCastException for any other emission type; the response is not read
        // further.
        HomeContent response = (HomeContent) data;

        dialog.dismiss();

        final ValleVoActivity activity = this.activity;
        Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show();

                                                                                                activity.serieViewModel.markReviewed(this.media.getId());

                                                activity.loadValleVo();
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }
}
