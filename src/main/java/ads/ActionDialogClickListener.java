/*
 * Click handler for a dialog button that starts playback on the movie details screen and then
 * closes the dialog. Every value it needs is captured at construction and passed unchanged to
 * playInPlayer.
 */
package ads;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import app.sources.MediaSourceItem;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class ActionDialogClickListener implements View.OnClickListener {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final String finalIsVideoAd;
    public final MediaSourceItem callback;
    public final Dialog dialog;

    public ActionDialogClickListener(Dialog dialog, Media media, MovieDetailsActivity activity, String finalIsVideoAd, MediaSourceItem callback) {
        this.activity = activity;
        this.media = media;
        this.finalIsVideoAd = finalIsVideoAd;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Playback is started before the dialog is cancelled, so the dialog stays up until
        // playInPlayer returns.
        activity.playInPlayer(media, finalIsVideoAd, callback);
        dialog.cancel();
    }
}
