/*
 * Carries out the actions of an episode's popup menu. "Play" opens a bottom dialog with the
 * episode details and its saved resume progress. "Report" opens a dialog whose send button
 * receives a title string of the form series : SxEy : name. "Comments" opens a dialog backed by a
 * new CommentAdapter and loads the episode's comments with a CommentsObserver, but only when the
 * session has a token. Each dialog is shown full screen at the bottom.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemResumeBinding;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.streaming.CloseDialogClickListener;
import com.calmenix.makkitvseries.ui.streaming.DismissDialogListener;
import com.applovin.impl.z20;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import comments.CommentAdapter;
import app.bookmarks.BookmarkMenuHandler;
import app.core.ConversionUtils;
import util.GlideRequests;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import app.ui.media.DialogDismissClickListener2;
import app.dialogs2.DialogDismissListener;
import downloads.EpisodeDownloadClickListener;
import episodes.Episode;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import androidx.appcompat.widget.PopupMenu;
import repositories.CommentRepository;
import io.reactivex.rxjava3.schedulers.Schedulers;
import prefs.AuthSession;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * Holds the episode, its row position and the AdController2.AdResultHandler, through which the
 * controller's settings, repositories and context are reached.
 */
public final class EpisodeMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final Episode media;
    public final int position;
    public final AdController2.AdResultHandler parent;

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        AdController2.AdResultHandler handler = parent;

        int itemId = item.getItemId();
        AdController2 controller = handler.adapter;

        if (itemId == R.id.play_menu) {
            Dialog dialog = new Dialog(controller.context);
            // The window returned by configureDialog is the one whose layout params are set below.
            Window window = ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_mini_play, false);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(window, 0);

            com.facebook.appevents.h_2.h(dialog, params);
            // Gravity 80 is BOTTOM and -1 is MATCH_PARENT, as in the other dialogs.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;

            TextView text1 = (TextView) dialog.findViewById(R.id.text_view_video_next_release_date);
            TextView text2 = (TextView) dialog.findViewById(R.id.text_overview_label);
            RatingBar rating = (AppCompatRatingBar) dialog.findViewById(R.id.rating_bar);
            TextView view1 = (TextView) dialog.findViewById(R.id.view_movie_rating);
            ImageView poster = (ImageView) dialog.findViewById(R.id.next_cover_media);
            ProgressBar progressBar = (ProgressBar) dialog.findViewById(R.id.resume_progress_bar);
            TextView view3 = (TextView) dialog.findViewById(R.id.epResumeTitle);
            TextView seasons = (TextView) dialog.findViewById(R.id.mseason);
            TextView time = (TextView) dialog.findViewById(R.id.timeRemaning);
            LinearLayout lin = (LinearLayout) dialog.findViewById(R.id.resumePlayProgress);

            LinearLayout info = (LinearLayout) dialog.findViewById(R.id.resumeLinear);
            View vlc = (Button) dialog.findViewById(R.id.PlayButtonIcon);
            View dl = (ImageView) dialog.findViewById(R.id.episodeDownload);

            // The download icon gets its own listener built from the handler with mode 5. The play
            // button gets a StreamClickListener with the row position, this dialog and the
            // episode.
            dl.setOnClickListener(new EpisodeDownloadClickListener(handler, 5));
            vlc.setOnClickListener(new StreamClickListener(position, dialog, media, handler));

            // With the saved-account setting at 1, no resume lookup happens. Instead, the resume
            // views in the handler's item binding are hidden, not the views in this dialog.
            int useAccount = controller.settings.getSettings().getUseSavedAccount();
            Context context = controller.context;

            if (useAccount == 1) {
                ItemResumeBinding binding = handler.itemBinding;
                binding.resumeContainer.setVisibility(View.GONE);

                binding.playProgress.setVisibility(View.GONE);
            } else {
                // The main_account preference defaults to false, so the profile-based lookup runs
                // unless the flag was stored as true.
                boolean mainAccount = controller.prefs.getBoolean("main_account", false);
                CommentRepository repository = controller.commentRepository;

                if (mainAccount) {
                    int id0 = media.getId();

                    // The context must be a ValleVoActivity, or the cast throws
                    // ClassCastException.
                    repository.resumeDao.getResume(id0).observe((ValleVoActivity) context, new ResumeProgressObserver2(handler, media, progressBar, lin, time, info));
                } else {
                    Integer id;

                    // A source type of 1 takes the id from the session; any other value takes it
                    // from the profile. For example, with source type 0 the profile id is passed
                    // to getResumeForProfile.
                    int sourceType = controller.settings.getSettings().getSourceType();
                    AuthSession userRepository = controller.userRepository;

                    if (sourceType == 1) {
                        id = userRepository.getSession().getId();
                    } else {
                        id = userRepository.getProfile().getId();
                    }

                    int id1 = media.getId();

                    // Resume data is looked up by episode id and user id, and the activity is the
                    // owner passed to observe. As above, the cast throws if the context is not a
                    // ValleVoActivity.
                    repository.resumeDao.getResumeForProfile(id1, id).observe((ValleVoActivity) context, new ResumeProgressObserver2(handler, media, progressBar, lin, time, info));
                }
            }

            String title = media.getName();
            text1.setText(title);

            // A null or non-numeric rating gives 0. The bar shows half the value,
            // so "8.4" becomes 4.2 stars.
            float rating0 = MediaUtils.parseRating(media.getVoteAverage());
            rating.setRating(rating0 / 2.0f);

            String rating1 = String.valueOf(media.getVoteAverage());
            view1.setText(rating1);

            String title2 = media.getName();
            view3.setText(title2);

            // The controller's season number is appended as is, so season 3 shows "Seasons: 3".
            seasons.setText("Seasons: " + controller.seasonNumber);

            String title3 = media.getName();
            text1.setText(title3);

            String overview = media.getOverview();
            text2.setText(overview);

            GlideRequests requests = (GlideRequests) com.bumptech.glide.Glide.with(context);
            String posterUrl0 = media.getStillPath();
            // The still image is loaded without an animation and center-cropped into the poster
            // view.
            requests.load(posterUrl0).dontAnimate().transform(new CenterCrop()).into(poster);

            View button = dialog.findViewById(R.id.bt_close);
            button.setOnClickListener(new DialogDismissListener(dialog, 3));

            // The window attributes are applied after show so that the full-screen bottom layout
            // takes effect.
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (itemId == R.id.report_menu) {
            Dialog dialog = new Dialog(controller.context);
            Window window = ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_report, false);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(window, 0);

            com.facebook.appevents.h_2.h(dialog, params);
            params.gravity = 80;
            params.width = -1;
            params.height = -1;

            // The report text field is handed to the submit listener below, which reads the user's
            // message from it.
            EditText field = (EditText) dialog.findViewById(R.id.et_post);

            TextView text = (TextView) dialog.findViewById(R.id.movietitle);
            ImageView poster = dialog.findViewById(R.id.image_movie_poster);

            String title4 = controller.seriesTitle;
            String episodeNumber = media.getEpisodeNumber();
            String title5 = media.getName();
            // A fixed "S0" comes before the season number. For example, series "Show", season 2,
            // episode "5" and name "Pilot" give "Show : S02E5 : Pilot", and season 12 would give
            // "S012".
            String concat = title4 + " : S0" + controller.seasonNumber + "E" + episodeNumber + " : " + title5;

            text.setText(concat);

            String posterUrl0 = media.getStillPath();
            Context context0 = controller.context;
            // The report dialog loads the still image through MediaUtils, not through the Glide
            // chain used in the play dialog.
            MediaUtils.loadImage(context0, posterUrl0, poster);

            View close = dialog.findViewById(R.id.bt_close);
            close.setOnClickListener(new CloseDialogClickListener(dialog, 1));

            View report = dialog.findViewById(R.id.view_report);
            // The same title string shown in the dialog is passed to the submit listener, together
            // with the text field and the dialog.
            report.setOnClickListener(new CommentSubmitClickListener(handler, field, concat, dialog));

            dialog.show();
            dialog.getWindow().setAttributes(params);

            View button0 = dialog.findViewById(R.id.bt_close);
            // A view keeps only one click listener, so this replaces the CloseDialogClickListener
            // set on the close button earlier.
            button0.setOnClickListener(new DismissDialogListener(dialog, 3));

            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (itemId == R.id.episode_comments) {
            AuthSession authSession = controller.authSession;
            // The session must not be null; only its token decides below whether comments may be
            // opened.
            String token = authSession.getSession().getToken();

            Context context = controller.context;
            // A null token stops here with a toast, and no dialog is built.
            if (token != null) {
                Integer id = media.getId();

                CommentAdapter adapter = new CommentAdapter();
                // The new adapter is stored on the controller, and the code below reads it back
                // from there, so the callback and the loaders all use this one instance.
                controller.commentAdapter = adapter;

                Dialog dialog = z20.b(context, 1, R.layout.dialog_comments, false);

                Window window = dialog.getWindow();
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(window, 0);

                com.facebook.appevents.h_2.h(dialog, params);
                params.width = -1;
                params.height = -1;
                params.gravity = 80;

                TextView field = (TextView) dialog.findViewById(R.id.comment_total);
                FloatingActionButton button = (FloatingActionButton) dialog.findViewById(R.id.add_comment_btn);
                EditText msg = (EditText) dialog.findViewById(R.id.comment_message);
                LinearLayout ln = (LinearLayout) dialog.findViewById(R.id.no_comment_found);
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_comments);

                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                // A vertical, non-reversed linear layout lists the comments top to bottom.
                RecyclerView.LayoutManager manager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(manager);

                // The spacing decoration is built from a margin of 0 dp, converted to pixels for
                // this context.
                int margin = MediaUtils.dpToPx(context, 0);
                ItemSpacingDecoration spacing = new ItemSpacingDecoration(RecyclerView.VERTICAL, margin);
                recyclerView.addItemDecoration(spacing);

                CommentAdapter adapter1 = controller.commentAdapter;
                // Actions on a comment are given to a BookmarkMenuHandler built with this
                // episode's id and the controller.
                adapter1.commentCallback = new BookmarkMenuHandler(id, controller);

                // The boxed id is unboxed here for the API call; the boxed form goes to the
                // CommentsObserver.
                int episodeId = id;
                CommentRepository commentRepository = controller.commentRepository;
                String token1 = controller.settings.getSettings().getApiKey();

                // As in the other comment fetches, the list is requested with the API key from
                // settings on the io scheduler. It is observed on the main thread by a
                // CommentsObserver, which receives the list, the empty-state view, the total
                // label, the add button, the message field and the id.
                commentRepository.api.getAllComments(episodeId, token1).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CommentsObserver(controller, recyclerView, ln, field, button, msg, id));

                dialog.show();
                dialog.getWindow().setAttributes(params);

                View close = dialog.findViewById(R.id.bt_close);
                close.setOnClickListener(new DialogDismissClickListener2(dialog, 1));

                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else
                Toast.makeText(context, "You need to login to able to add a comment !", Toast.LENGTH_SHORT).show();
        }

        return true;
    }

    public EpisodeMenuItemListener(AdController2.AdResultHandler parent, Episode media, int position) {
        this.parent = parent;
        this.media = media;
        this.position = position;
    }

}
