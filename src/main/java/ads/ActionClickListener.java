/*
 * Handles clicks for two unrelated actions, chosen by the type code given at construction. Code 0
 * posts the text of a comment field through the details screen's API. Any other code launches an
 * episode with the first entry of a version list and then hides a dialog. The three Object slots
 * and the view slot are untyped, and each branch casts them to the classes it expects. A caller
 * must therefore pass arguments in the order the chosen branch reads them; a mismatch surfaces as
 * a ClassCastException on click, not at construction.
 */
package ads;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

import app.vallevo.dialogs.EpisodePlayerCallback;
import app.ui.listeners.MediaUtils;
import app.version.Version;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import settings.SettingsRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import app.ui.listeners.MediaLauncher;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 is the comment branch, and every other value falls to the
     * episode branch.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Cast to a RecyclerView in the comment branch and to a Dialog in the episode branch.
     */
    public final KeyEvent.Callback view;

    public ActionClickListener(Object first, Object second, Object third, KeyEvent.Callback view, int type) {

        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.view = view;
    }

    @Override
    public void onClick(View v) {

        switch (type) {

            case 0:
                // Posts the typed comment
                CommentsListObserver commentsListObserver = (CommentsListObserver) first;

                final EditText commentBody = (EditText) second;

                String comment_detail = commentBody.getText().toString();

                // TextUtils.isEmpty is true only for null or a zero-length string, so an empty
                // field shows the type_comment toast instead of making a request; a field holding
                // only spaces is still posted.
                if (!TextUtils.isEmpty(comment_detail)) {

                    String userId = (String) third;

                    MovieDetailsActivity activity =
                            commentsListObserver.activity;

                    // The request runs on the IO scheduler and its result arrives on the main
                    // thread, where CommentSubmitObserver receives the comments observer, the
                    // field, the user id and the list to update.
                    activity.repository
                            .api
                            .addComment(commentBody.getText().toString(),
                                    userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    new CommentSubmitObserver(commentsListObserver
                                            , commentBody, userId, (RecyclerView) view));

                } else {

                    MediaUtils.showToast(commentsListObserver
                            .activity.getApplicationContext()
                            , commentsListObserver
                                    .activity.getString(R.string.type_comment));
                }

                break;

            default:
                // Plays the episode with the first available version
                EpisodePlayerCallback playerCallback =
                        (EpisodePlayerCallback) first;

                ArrayList<Version> playerEngines =
                        (ArrayList<Version>) second;

                // Throws IndexOutOfBoundsException on an empty list, so callers must pass at least
                // one version.
                Version playerEngine = playerEngines.get(0);

                // This local shadows the type field; the label of the first version, not the
                // switch code, is what is handed to the launcher.
                String type = playerEngine.label;

                EpisodeDetailsActivity episodeDetailsActivity =
                        playerCallback.activity;

                SettingsRepository settings = episodeDetailsActivity.settingsManager;

                LatestEpisodes latestEpisodes = (LatestEpisodes) third;

                // The episode is launched with the first version's label, and after the call
                // returns the dialog held in view is hidden.
                MediaLauncher.vlc(episodeDetailsActivity,
                        type, latestEpisodes);

                ((Dialog) view).hide();

                break;
        }
    }
}
