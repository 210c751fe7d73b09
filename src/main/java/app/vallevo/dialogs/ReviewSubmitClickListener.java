/*
 * Submits a series rating from the review dialog. The four seek bars are combined by
 * MediaUtils.averageRating into one score. That score is rounded and, when the media already has a
 * vote average, averaged with it before sending. Sending needs a session token. The request is
 * addRating with type "serie", subscribed on a new thread and observed on the main thread, and
 * ReviewObserver handles the result. Without a token, only a login-required toast is shown.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.MediaUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ReviewSubmitClickListener implements View.OnClickListener {
    public final ValleVoActivity activity;
    public final Media media;
    public final BubbleSeekBar qualityBar;
    public final BubbleSeekBar dubbingBar;
    public final BubbleSeekBar storyBar;
    public final BubbleSeekBar overallBar;
    public final Dialog dialog;

    public ReviewSubmitClickListener(ValleVoActivity activity, Media media, BubbleSeekBar qualityBar, BubbleSeekBar dubbingBar, BubbleSeekBar storyBar, BubbleSeekBar overallBar,
            Dialog dialog) {
        this.activity = activity;
        this.media = media;
        this.qualityBar = qualityBar;
        this.dubbingBar = dubbingBar;
        this.storyBar = storyBar;
        this.overallBar = overallBar;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = ValleVoActivity.NO_FLAGS;
        ValleVoActivity valleVoActivity = this.activity;
        valleVoActivity.getClass();
        // A vote average of exactly 0.0 is treated as having no previous rating.
        if (this.media.getVoteAverage() != 0.0f) {
            // Average of the previous rating and the new one: their rounded sum, halved
            double round = Math.round(MediaUtils.averageRating(this.qualityBar.getProgressFloat(), this.dubbingBar.getProgressFloat(), this.storyBar.getProgressFloat(), this.overallBar.getProgressFloat(), false) + ((double) this.media.getVoteAverage())) / 2.0;
            // The token check runs after the score is computed. A missing token sends nothing and
            // leaves the dialog open.
            if (valleVoActivity.adsConfig.getSession().getToken() != null) {
                valleVoActivity.navigator.apiService.addRating(this.media.getId(), round, "serie").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReviewObserver(valleVoActivity, this.dialog, this.media));
            } else {
                MediaUtils.showToast(valleVoActivity, valleVoActivity.getString(R.string.review_require_login));
            }
        } else {
            // The new score is rounded to a whole number: a score of 7.4 is sent as
            // 7.0.
            double round2 = Math.round(MediaUtils.averageRating(this.qualityBar.getProgressFloat(), this.dubbingBar.getProgressFloat(), this.storyBar.getProgressFloat(), this.overallBar.getProgressFloat(), false));
            if (valleVoActivity.adsConfig.getSession().getToken() != null) {
                valleVoActivity.navigator.apiService.addRating(this.media.getId(), round2, "serie").subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ReviewObserver(valleVoActivity, this.dialog, this.media));
            } else {
                MediaUtils.showToast(valleVoActivity, valleVoActivity.getString(R.string.review_require_login));
            }
        }
    }
}
