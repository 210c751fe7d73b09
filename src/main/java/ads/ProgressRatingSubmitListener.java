/*
 * Turns the four seek bar values from the rating dialog into one score and sends it as a movie
 * rating, but only when the session has a user id; otherwise it shows a login toast. The score
 * depends on the media's existing vote average. A non-zero average is blended with the new score
 * and handled by ReviewSubmitObserver. A zero average sends the rounded new score alone and is
 * handled by RatingSubmitObserver. Both requests run on the IO scheduler and report on the main
 * thread.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ProgressRatingSubmitListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final BubbleSeekBar seekBarOne;
    public final BubbleSeekBar seekBarTwo;
    public final BubbleSeekBar seekBarThree;
    public final BubbleSeekBar seekBarFour;
    public final Dialog dialog;

    public ProgressRatingSubmitListener(MovieDetailsActivity activity, Media media, BubbleSeekBar seekBarOne, BubbleSeekBar seekBarTwo, BubbleSeekBar seekBarThree, BubbleSeekBar seekBarFour, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.seekBarOne = seekBarOne;
        this.seekBarTwo = seekBarTwo;
        this.seekBarThree = seekBarThree;
        this.seekBarFour = seekBarFour;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        // Exact float comparison: only an average of exactly 0.0 takes the rounded branch. The
        // test reads the listener's media, while the blended branch reads the average and id from
        // activity.media.
        if (media.getVoteAverage() != 0.0f) {

            // Combine the existing rating with the user's rating
            double IMDBRating = activity.media.getVoteAverage();

            double userRating = MediaUtils.averageRating(
                    seekBarOne.getProgressFloat(),
                    seekBarTwo.getProgressFloat(),
                    seekBarThree.getProgressFloat(),
                    seekBarFour.getProgressFloat(), true);

            // The two ratings are averaged: 7.0 + 6.4 = 13.4 halves to 6.7.
            double finalRating = (IMDBRating + userRating) / 2;

            // Only the session id is checked; getSession() itself must be non-null here, and a
            // session with a null id gets the login toast.
            if (activity.authManager.getSession().getId() != null) {

                activity.repository
                        .api
                        .addRating(activity.media.getId(), finalRating, "movie")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ReviewSubmitObserver(activity, dialog, media));

            } else {

                MediaUtils.showToast(activity, activity.getString(R.string.review_require_login));
            }

        } else {

            // The new score alone is sent, rounded: a score of 9.6 gives 10.
            double finalRating = Math.round(MediaUtils.averageRating(
                    seekBarOne.getProgressFloat(),
                    seekBarTwo.getProgressFloat(),
                    seekBarThree.getProgressFloat(),
                    seekBarFour.getProgressFloat(), true));

            if (activity.authManager.getSession().getId() != null) {

                // This branch sends the id of the listener's own media field rather than
                // activity.media.
                activity.repository
                        .api
                        .addRating(media.getId(), finalRating, "movie")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RatingSubmitObserver(activity, dialog, media));
            } else {

                MediaUtils.showToast(activity, activity.getString(R.string.review_require_login));
            }
        }
    }
}
