/*
 * Handles three taps selected by `action`, casting `owner` and `data` inside each branch. Action 0
 * opens a bottom review sheet for a Media item when a session id exists. That sheet wires a
 * progress listener to each of the four rating bars and a submit listener to the report view.
 * Action 1 loads series details for a LatestEpisodes entry by its serie id, and any other action
 * loads details for a favourite Animes entry by its id. Both loads hand the owner to their
 * observer.
 */
package app.details.listeners;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.xw.repo.BubbleSeekBar;

import app.ui.listeners.SimpleDismissListener;
import app.dialogs2.CloseDialogListener;
import app.favourites.FavouritesLoader;
import app.favourites.FavouriteObserver;
import app.ui.media.AnimeDetailsObserver;
import app.ui.media.EpisodeFragment;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ReviewDialogClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;
    public final Parcelable data;

    public ReviewDialogClickListener(Object owner, Parcelable data, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                Dialog detailsDialog;
                WindowManager.LayoutParams params;

                AnimeDetailsActivity activity = (AnimeDetailsActivity) owner;

                // A null session id stops here with a short toast, and no dialog is built.
                if (activity.networkState.getSession().getId() == null)
                    Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();

                else {
                    (detailsDialog = new Dialog(activity)).requestWindowFeature(1);
                    // requestWindowFeature has to run before setContentView, which is why the
                    // feature request comes first when the dialog is built.
                    detailsDialog.setContentView(R.layout.dialog_review);
                    detailsDialog.setCancelable(true);
                    params = com.criteo.publisher.advancednative.q_2.e(detailsDialog.getWindow(), 0);
                    com.facebook.appevents.h_2.h(detailsDialog, params);
                    // After q_2.e and h_2.h have the window and params, the sheet is pinned to the
                    // bottom, and -1 (MATCH_PARENT) for width and height makes it fill the window.
                    params.gravity = Gravity.BOTTOM;
                    params.width = -1;
                    params.height = -1;

                    TextView userRating = detailsDialog.findViewById(R.id.userRating);
                    BubbleSeekBar storyBar = detailsDialog.findViewById(R.id.storySeekbar);
                    BubbleSeekBar characterBar = detailsDialog.findViewById(R.id.caractersSeekbar);

                    BubbleSeekBar motionBar = detailsDialog.findViewById(R.id.mottionsdesginSeekbar);
                    BubbleSeekBar musicBar = detailsDialog.findViewById(R.id.musicSeekbar);

                    TextView movieTitleText = detailsDialog.findViewById(R.id.movietitle);
                    View viewReport = detailsDialog.findViewById(R.id.view_report);

                    Media media = (Media) data;
                    movieTitleText.setText(media.getName());

                    // Each bar gets its own listener class, but all four receive the same label
                    // and the same four bars, so any bar change sees every current value.
                    storyBar.setOnProgressChangedListener(new SeekBarProgressLabelUpdater(userRating, storyBar, characterBar, motionBar, musicBar));
                    characterBar.setOnProgressChangedListener(new SeekBarProgressLabelUpdaterCopy(userRating, storyBar, characterBar, motionBar, musicBar));
                    motionBar.setOnProgressChangedListener(new RatingProgressListener(userRating, storyBar, characterBar, motionBar, musicBar));
                    musicBar.setOnProgressChangedListener(new SeekBarTextUpdater(userRating, storyBar, characterBar, motionBar, musicBar));

                    detailsDialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(detailsDialog, 2));
                    // The submit listener holds the activity, the media, all four bars and the
                    // dialog, so it reads the final bar values at the moment the report view is
                    // tapped.
                    viewReport.setOnClickListener(new RatingSubmitClickListener(activity, media, storyBar, characterBar, motionBar, musicBar, detailsDialog));
                    detailsDialog.show();

                    // The layout params are applied after show(), onto the window being displayed.
                    detailsDialog.getWindow().setAttributes(params);
                    detailsDialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(detailsDialog, 1));
                    detailsDialog.show();
                    detailsDialog.getWindow().setAttributes(params);
                }
                break;

            case 1:
                EpisodeFragment.EpisodeActions s = (EpisodeFragment.EpisodeActions) owner;

                // getSerieId is turned into a String for getAnimeDetails. subscribeOn(io) keeps
                // the repository call off the main thread, and observeOn(mainThread) lets
                // AnimeDetailsObserver update views.
                s.owner
                        .repository
                        .getAnimeDetails(String.valueOf(((LatestEpisodes) data).getSerieId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AnimeDetailsObserver(s));
                break;

            default:
                FavouritesLoader.FavouriteActions s1 = (FavouritesLoader.FavouriteActions) owner;

                // The favourites path passes the Animes id unchanged and uses the same
                // io/main-thread scheduler pairing, delivering to FavouriteObserver.
                s1.this$0.repository
                        .getAnimeDetails(((Animes) data).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FavouriteObserver(s1));
                break;
        }
    }
}
