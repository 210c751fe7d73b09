/*
 * Posts one rating for the title as "anime" once the user has a session token. The score comes
 * from MediaUtils.averageRating over the four slider values. The branches also differ in who
 * receives the result: ReviewSubmitObserver after blending with an existing average,
 * RatingSubmitObserver for a first rating. Both observers get the activity, the dialog and the
 * media.
 */
package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Sends the anime review of the four sliders. A title that has a rating gets the mean of it and
 * the new score; a title with none gets the new score alone.
 */
public final class RatingSubmitClickListener implements View.OnClickListener {
    public final AnimeDetailsActivity activity;
    public final Media media;
    public final BubbleSeekBar storyBar;
    public final BubbleSeekBar characterBar;
    public final BubbleSeekBar motionBar;
    public final BubbleSeekBar musicBar;
    public final Dialog dialog;

    public RatingSubmitClickListener(AnimeDetailsActivity activity, Media media, BubbleSeekBar storyBar, BubbleSeekBar characterBar,
            BubbleSeekBar motionBar, BubbleSeekBar musicBar, Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.storyBar = storyBar;
        this.characterBar = characterBar;
        this.motionBar = motionBar;
        this.musicBar = musicBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A null token means there is no login. A toast shows, nothing is sent, and the dialog is
        // not dismissed here.
        if (activity.networkState.getSession().getToken() == null) {
            MediaUtils.showToast(activity, activity.getString(R.string.review_require_login));
            return;
        }
        float score = MediaUtils.averageRating(storyBar.getProgressFloat(), characterBar.getProgressFloat(),
                motionBar.getProgressFloat(), musicBar.getProgressFloat(), false);
        // The comparison is exact, so any non-zero average, however small, takes the blending
        // branch.
        if (media.getVoteAverage() != 0.0f) {
            // Math.round on a float returns an int, so the sum is rounded before halving, and the
            // result is always a multiple of 0.5. For example, score 7.4 with average 8.3 gives
            // round(15.7) = 16, and 16 / 2.0 = 8.0.
            double rating = Math.round(score + media.getVoteAverage()) / 2.0;
            activity.repository.api.addRating(media.getId(), rating, "anime").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReviewSubmitObserver(activity, dialog, media));
        } else {
            // With no previous average, the score is rounded to a whole number: 7.4 becomes 7.0
            // and 7.5 becomes 8.0.
            double rating = Math.round(score);
            activity.repository.api.addRating(media.getId(), rating, "anime").subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new RatingSubmitObserver(activity, dialog, media));
        }
    }
}
