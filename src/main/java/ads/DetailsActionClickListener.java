/*
 * Handles a click on the detail screens in one of two modes chosen by actionType. With 0, the host
 * must be MovieDetailsActivity and the item Media; it opens a full-screen dialog built from
 * dialog_report that shows the title and poster, with view_report handled by
 * DialogActionClickListener. Any other value needs EpisodeDetailsActivity and LatestEpisodes. In
 * that case the episode's link, its premium value, AdStatus.getPremiumStatus and the
 * watchAdsToUnlock setting decide whether to play, offer a watch-to-unlock dialog, or show a
 * no-stream or premium dialog.
 */
package ads;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

import app.dialogs2.DialogDismissClickListener;
import app.dialogs2.MovieDialogCloseListener;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;
import app.ui.media.AdWatchClick;


import listeners.GoProClickListener;
import app.ads.AdStatus;

@SuppressWarnings({"FieldCanBeLocal", "Convert2Lambda", "RedundantSuppression", "DuplicatedCode", "UnusedReturnValue", "unused"})
public final class DetailsActionClickListener implements View.OnClickListener {
    // Selects the branch in onClick; it must match the runtime types of hostActivity and item, or
    // the casts throw ClassCastException.
    public final int actionType;
    public final AppCompatActivity hostActivity;
    public final Parcelable item;

    public DetailsActionClickListener(AppCompatActivity hostActivity, Parcelable item, int actionType) {
        this.actionType = actionType;
        this.hostActivity = hostActivity;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0 -> {
                MovieDetailsActivity activity = (MovieDetailsActivity) hostActivity;
                final Media finalItem = (Media) item;
                final String movietitle = finalItem.getTitle();
                final String moviebannerposter = finalItem.getPosterPath();
                final Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_report);
                // Not cancelable, so a back press or an outside touch does not dismiss it; that is
                // left to the dialog's own buttons.
                dialog.setCancelable(false);

                WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                com.facebook.appevents.h_2.h(dialog, layoutParams);
                // The window is pinned to the bottom edge and stretched to fill both width and
                // height.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                EditText postText = dialog.findViewById(R.id.et_post);
                TextView movieTitle = dialog.findViewById(R.id.movietitle);
                ImageView bannerPoster = dialog.findViewById(R.id.image_movie_poster);

                movieTitle.setText(movietitle);
                MediaUtils.loadImage(activity, moviebannerposter, bannerPoster);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new MovieDialogCloseListener(dialog, 5));
                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionClickListener(activity, postText, movietitle, dialog, 0));

                // Window attributes are applied after show(), once the dialog's window is on
                // screen.
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 3));

                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);
            }
            default -> {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) hostActivity;
                LatestEpisodes episodes2 = (LatestEpisodes) item;
                // A missing or empty link stops here with the no-stream dialog, before any premium
                // or ad rule is checked.
                if (episodes2.getLink() == null || episodes2.getLink().isEmpty()) {
                    DialogFactory.showNoStreamDialog(activity);
                } else if (episodes2.getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                    activity.authManager.getSession();
                    activity.playEpisode(episodes2);
                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && episodes2.getPremium() != 1 && AdStatus.getPremiumStatus(activity.authManager) == 0) {
                    final Dialog watchtounlock = new Dialog(activity);
                    watchtounlock.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    watchtounlock.setContentView(R.layout.watch_to_unlock);
                    // Not cancelable, so a back press or an outside touch leaves it open.
                    watchtounlock.setCancelable(false);

                    WindowManager.LayoutParams lWindowParams2 = com.criteo.publisher.advancednative.q_2.e(watchtounlock.getWindow(), 0);
                    com.facebook.appevents.h_2.h(watchtounlock, lWindowParams2);
                    // Unlike the report dialog, this one wraps its content instead of filling the
                    // screen.
                    lWindowParams2.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    lWindowParams2.height = WindowManager.LayoutParams.WRAP_CONTENT;

                    watchtounlock.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdWatchClick(
                            activity,
                            episodes2,
                            watchtounlock,
                            1));

                    watchtounlock.findViewById(R.id.text_view_go_pro).setOnClickListener(new GoProClickListener(
                            activity,
                            watchtounlock,
                            1));

                    watchtounlock.findViewById(R.id.bt_close).setOnClickListener(new com.calmenix.makkitvseries.ui.streaming.CloseDialogClickListener(watchtounlock, 2));

                    watchtounlock.show();
                    watchtounlock.getWindow().setAttributes(lWindowParams2);
                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && episodes2.getPremium() == 0) {
                    activity.playEpisode(episodes2);
                } else if (AdStatus.getPremiumStatus(activity.authManager) == 1 && episodes2.getPremium() == 0) {
                    activity.playEpisode(episodes2);
                } else {
                    DialogFactory.showPremiumDialog(activity);
                }
            }
        }
    }
}
