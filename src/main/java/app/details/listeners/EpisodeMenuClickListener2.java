/*
 * Turns a tap in an episode's popup menu into one of three dialogs: a mini play dialog, a problem
 * report dialog, or a comments sheet. All of them use the presenter reached through the
 * CastSessionHandler. Each dialog hands the same holder, episode and index on to other listeners,
 * which carry on with playback, download, reporting or comment loading. The play dialog shows
 * resume progress from LiveData kept by the repository's resume DAO. The comments sheet fetches
 * comments on an IO thread and delivers them on the main thread. Every path returns true,
 * including unmatched ids.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.applovin.impl.z20;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import comments.CommentAdapter;
import app.core.ConversionUtils;
import app.dialogs2.DialogDismissClickListener;
import app.dialogs2.SettingsDialogCloseListener;
import episodes.Episode;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.appcompat.widget.PopupMenu;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.GlideRequests;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

/**
 * Handles clicks on the episode overflow (three-dot) menu in the anime
 * details screen. Dispatches on the selected {@link MenuItem} to one of
 * three actions:
 * <ul>
 *   <li>{@code play_menu} — show a mini "now playing" dialog with resume
 *       progress, rating, cover art, and a download button.</li>
 *   <li>{@code report_menu} — show a dialog letting the user write a
 *       problem report for this episode.</li>
 *   <li>{@code episode_comments} — load and display comments for this
 *       episode; requires a logged-in user.</li>
 * </ul>
 */
public final class EpisodeMenuClickListener2 implements PopupMenu.OnMenuItemClickListener {

    /**
     * Gives every branch its presenter, which supplies the context, repository, settings, token
     * manager and comment adapter.
     */
    public final AnimeDetailsPresenter.CastSessionHandler holder;
    /**
     * Passed unchanged to the stream, report and comment listeners; its id keys both the resume
     * lookup and the comment fetch.
     */
    public final Episode episode;
    /**
     * Used only by the play branch's download and play buttons, to pick this episode's entry.
     */
    public final int episodeIndex;

    /**
     * @param holder       the {@link AnimeDetailsPresenter.CastSessionHandler}
     * @param episode      the episode whose menu was opened
     * @param episodeIndex its index within the display list
     */
    public EpisodeMenuClickListener2(AnimeDetailsPresenter.CastSessionHandler holder, Episode episode, int episodeIndex) {
        this.holder = holder;
        this.episode = episode;
        this.episodeIndex = episodeIndex;
    }

    /**
     * Dispatches on the menu item's ID to the appropriate action.
     * Always returns {@code true} to consume the event.
     *
     * @param item the tapped menu item
     * @return {@code true}
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Read once. Every dialog below is created on this presenter's context, so they are tied
        // to that context.
        AnimeDetailsPresenter presenter = holder.presenter;
        // Dispatch is by item id. An id that matches no branch falls through to the final return,
        // which still consumes the event.
        if (item.getItemId() == R.id.play_menu) {
            // configureDialog inflates dialog_mini_play into this dialog. The layout params it
            // yields are adjusted below and applied to the window only after show().
            Dialog dia_mini_play = new Dialog(presenter.context);
            WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dia_mini_play, 1,
                    R.layout.dialog_mini_play, false), 0);
            com.facebook.appevents.h_2.h(dia_mini_play, layoutParams);
            // Width and height of -1 equal MATCH_PARENT, so the dialog fills the screen and is
            // anchored to the bottom.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = -1;
            layoutParams.height = -1;
            TextView releaseDate = dia_mini_play.findViewById(R.id.text_view_video_next_release_date);
            TextView overviewLabel = dia_mini_play.findViewById(R.id.text_overview_label);
            RatingBar ratingBar = (AppCompatRatingBar) dia_mini_play.findViewById(R.id.rating_bar);
            TextView ratingTxt = dia_mini_play.findViewById(R.id.view_movie_rating);
            ImageView imageView = dia_mini_play.findViewById(R.id.next_cover_media);
            ProgressBar progressBar = dia_mini_play.findViewById(R.id.resume_progress_bar);
            TextView EpTitle = dia_mini_play.findViewById(R.id.epResumeTitle);
            TextView timeRemaining = dia_mini_play.findViewById(R.id.timeRemaning);
            LinearLayout set_progress = dia_mini_play.findViewById(R.id.resumePlayProgress);
            LinearLayout resumeLinear = dia_mini_play.findViewById(R.id.resumeLinear);
            Button playIcon = dia_mini_play.findViewById(R.id.PlayButtonIcon);
            ImageView dia_download = dia_mini_play.findViewById(R.id.episodeDownload);
            // The download icon and the play button both get the same holder, episode and index,
            // so each one acts on this exact episode.
            dia_download.setOnClickListener(new StreamSelectClickListener(holder, episode, episodeIndex));
            playIcon.setOnClickListener(new StreamAvailabilityClickListener(episodeIndex, dia_mini_play, holder, episode));
            // The observer is tied to the activity's lifecycle. The cast requires
            // presenter.context to be an AnimeDetailsActivity, or it throws ClassCastException.
            // It is removed when the dialog is dismissed, so reopening the menu does not add more.
            final LiveData<Resume> resumeData = presenter.repository.resumeDao.getResumeById(episode.getId());
            final ResumeProgressBinder resumeBinder = new ResumeProgressBinder(holder, episode, progressBar, set_progress, timeRemaining, resumeLinear);
            resumeData.observe((AnimeDetailsActivity) presenter.context, resumeBinder);
            dia_mini_play.setOnDismissListener(d -> resumeData.removeObserver(resumeBinder));
            releaseDate.setText(episode.getName());
            // A null or non-numeric vote average leaves the bar at zero. The bar gets half the
            // score, so "7.4" is set as 3.7, while the text beside it shows "7.4" unchanged.
            try {
                ratingBar.setRating(Float.parseFloat(episode.getVoteAverage()) / 2);
            } catch (NumberFormatException | NullPointerException e) {
                ratingBar.setRating(0);
            }
            // String.valueOf renders a null vote average as the text "null", while the bar above
            // falls back to zero.
            ratingTxt.setText(String.valueOf(episode.getVoteAverage()));
            EpTitle.setText(episode.getName());
            releaseDate.setText(episode.getName());
            overviewLabel.setText(episode.getOverview());
            ((GlideRequests) com.bumptech.glide.Glide.with(presenter.context)).load(episode.getStillPath()).centerCrop().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(imageView);
            dia_mini_play.findViewById(R.id.bt_close).setOnClickListener(new SettingsDialogCloseListener(dia_mini_play, 2));
            dia_mini_play.show();
            // The prepared params reach the window only here, once show() has run.
            dia_mini_play.getWindow().setAttributes(layoutParams);
            return true;
        } else if (item.getItemId() == R.id.report_menu) {
            // The report dialog is set up the same way as the play dialog, but with the
            // dialog_report layout.
            Dialog dia_report = new Dialog(presenter.context);
            WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dia_report, 1,
                    R.layout.dialog_report, false), 0);
            com.facebook.appevents.h_2.h(dia_report, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = -1;
            layoutParams.height = -1;
            EditText messageBox = dia_report.findViewById(R.id.et_post);
            TextView titleView = dia_report.findViewById(R.id.movietitle);
            ImageView episodeTn = dia_report.findViewById(R.id.image_movie_poster);
            // With a title of "Show", season 2, episode 5 and the name "Pilot", this yields "Show
            // : S02E5 : Pilot". The "S0" is literal, so season 12 gives "S012", and the episode
            // number is never padded.
            String slug = presenter.mediaTitle + " : S0" + presenter.seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
            titleView.setText(slug);
            String thumbnail = episode.getStillPath();
            // MediaUtils.loadImage fills the poster view with the episode still.
            MediaUtils.loadImage(presenter.context, thumbnail, episodeTn);
            // DialogDismissClickListener3 dismisses the dialog whatever its action value.
            dia_report.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener3(dia_report, 0));
            // The slug becomes the second argument of sendEpisodeReport, and the message box text
            // becomes the body. ReportObserver receives the reply along with this dialog.
            dia_report.findViewById(R.id.view_report).setOnClickListener(new CommentSendClickListener2(holder, messageBox, slug, dia_report));
            dia_report.show();
            dia_report.getWindow().setAttributes(layoutParams);
            // A view keeps a single click listener, so this DismissClickListener3 replaces the one
            // assigned above.
            dia_report.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener3(dia_report, 0));
            dia_report.show();
            dia_report.getWindow().setAttributes(layoutParams);
            return true;
        } else if (item.getItemId() == R.id.episode_comments) {
            // The only login check is that the session token is non-null. Without one, no sheet is
            // built and only a toast appears.
            boolean validToken = presenter.tokenManager.getSession().getToken() != null;
            if (validToken) {
                Integer episodeid = episode.getId();
                // Each time comments are opened, a fresh adapter is stored on the presenter and
                // replaces any earlier one.
                presenter.commentAdapter = new CommentAdapter();
                // z20.b builds the sheet from dialog_comments. Its window params are then sized to
                // match the other dialogs.
                Dialog bottomSheetDialog = z20.b(presenter.context, 1, R.layout.dialog_comments, false);
                WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(bottomSheetDialog.getWindow(), 0);
                com.facebook.appevents.h_2.h(bottomSheetDialog, layoutParams);
                layoutParams.width = -1;
                layoutParams.height = -1;
                layoutParams.gravity = Gravity.BOTTOM;
                // The adapter's callback is set before any comments arrive. It carries the episode
                // id and the holder.
                presenter.commentAdapter.commentCallback = new SubtitleDownloadCallback(episodeid, holder);
                RecyclerView rv_comments = bottomSheetDialog.findViewById(R.id.rv_comments);
                // Fixed size and disabled nested scrolling let the list lay out on its own inside
                // the sheet.
                rv_comments.setHasFixedSize(true);
                rv_comments.setNestedScrollingEnabled(false);
                rv_comments.setLayoutManager(new LinearLayoutManager(presenter.context, LinearLayoutManager.VERTICAL, false));
                // MediaUtils.dpToPx with 0 gives a zero-pixel spacing for the decoration.
                rv_comments.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(presenter.context, 0)));
                TextView commenttotal = bottomSheetDialog.findViewById(R.id.comment_total);
                FloatingActionButton addcommentBtn = bottomSheetDialog.findViewById(R.id.add_comment_btn);
                EditText messageBox = bottomSheetDialog.findViewById(R.id.comment_message);
                LinearLayout noContent = bottomSheetDialog.findViewById(R.id.no_comment_found);
                // The user id from settings is sent along with the episode id.
                String userid = presenter.settingsManager.getSettings().id;
                // The request runs on Schedulers.io() and delivers on the main thread.
                // CommentsLoadObserver gets the list, the empty view, the total label, the add
                // button, the message box and the episode id, so it can fill or hide them.
                presenter.repository.api.getAllComments(episodeid, userid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                        new CommentsLoadObserver(holder, rv_comments, noContent, commenttotal, addcommentBtn, messageBox, episodeid));
                bottomSheetDialog.show();
                bottomSheetDialog.getWindow().setAttributes(layoutParams);
                // The close button goes to DialogDismissClickListener with action 2.
                bottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(bottomSheetDialog, 2));
                bottomSheetDialog.show();
                bottomSheetDialog.getWindow().setAttributes(layoutParams);
                return true;
            } else {
                Context context = presenter.context;
                // The message comes from the login_to_comment string resource in the presenter's
                // context.
                Toast.makeText(context, context.getString(R.string.login_to_comment), Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        // Reached only for an unmatched item id. It returns true, so the event is still consumed.
        return true;
    }
}
