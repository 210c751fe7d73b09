/*
 * Shared click listener whose action code decides what a click does. Action 0 runs a background
 * task for an AdController2, reloads it and closes a dialog. Actions 1 and 3 open SettingsActivity
 * from an episodes adapter's context and close a dialog. Action 2 fetches comments for a Featured
 * item with the session token. Any other code opens a details screen for a Media item, chosen by
 * its type. Callers must pair each code with the matching target and payload types, or the casts
 * throw ClassCastException.
 */
package app.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.f1_2;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.applovin.impl.y30;
import com.criteo.publisher.l0_2;

import app.browse.MediaAdapter;
import app.ads.bridge.LogHelper;
import app.ui.media.EpisodesAdapter;
import app.ui.media.LoginFormContainer;
import app.ui.media.MediaPlaybackObserver;
import playback.PlaybackEventData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * The object the action works on: AdController2 for 0, EpisodeActions for 1,
     * LoginFormContainer.ClickListener for 2, EpisodeViewHolder for 3, MediaAdapter otherwise.
     */
    public final Object target;

    /**
     * The second object: a Dialog to dismiss for 0, 1 and 3, a Featured for 2, and a Media for any
     * other code.
     */
    public final Object payload;

    public final int action;

    public MultiActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        final Object payload = this.payload;

        final Object target = this.target;

        // The action selects how target and payload are interpreted
        switch (this.action) {
            case 0:
                PlaybackEventData.Config flag = AdController2.DEFAULT_FLAG;

                AdController2 owner = (AdController2) target;

                CompositeDisposable disposables = owner.disposables;

                // The task built with code 5 runs on the io scheduler and its callbacks on the
                // main thread. The error consumer comes first in the observer and the completion
                // action second.
                Completable completable = new CompletableObserveOn(
                        new CompletableFromAction(new f1_2(owner, 5)).subscribeOn(Schedulers.io()),
                        AndroidSchedulers.mainThread());
                CallbackCompletableObserver observer = new CallbackCompletableObserver(new y30(), new l0_2(owner, 4));
                completable.subscribe(observer);
                disposables.add(observer);

                // reload is called as soon as the task is subscribed, without waiting for its
                // completion callback.
                owner.reload();

                Dialog dialog = (Dialog) payload;

                dialog.dismiss();

                return;
            case 1:
                // Cases 1 and 3 both end with an EpisodesAdapter context. Here it is reached
                // through the EpisodeActions' fragment field, in case 3 through the view holder's
                // adapter field.
                EpisodesAdapter.EpisodeActions episodeActions = (EpisodesAdapter.EpisodeActions) target;

                EpisodesAdapter fragment = episodeActions.fragment;

                fragment.context.startActivity(new Intent(
                        fragment.context, SettingsActivity.class));

                dialog = (Dialog) payload;

                dialog.dismiss();

                return;
            case 2:
                LoginFormContainer.ClickListener clickListener = (LoginFormContainer.ClickListener) target;

                LoginFormContainer container = clickListener.container;

                // The Featured id is sent as a string with the current session's token. The
                // io-scheduled request goes through LogHelper.buildResult, then
                // MediaPlaybackObserver subscribes with the original click listener. No dialog is
                // dismissed for this action.
                LogHelper.buildResult(container.commentRepository.api.fetchComments(
                        String.valueOf(((Featured) payload).getId()),
                        container.authSession.getSession().getToken()
                ).subscribeOn(Schedulers.io()))
                        .subscribe(new MediaPlaybackObserver(clickListener));
                return;
            case 3:
                EpisodesAdapter.EpisodeViewHolder episodeViewHolder = (EpisodesAdapter.EpisodeViewHolder) target;

                EpisodesAdapter adapter = episodeViewHolder.adapter;

                adapter.context.startActivity(new Intent(
                        adapter.context, SettingsActivity.class));

                dialog = (Dialog) payload;

                dialog.dismiss();

                return;
            default:
                MediaAdapter mediaAdapter = (MediaAdapter) target;

                Media media = (Media) payload;

                // The literal is on the left, so a null type matches no branch. A null type, like
                // any type other than these three, makes the click do nothing.
                if ("anime".equals(media.getType())) {
                    Intent intent = new Intent(mediaAdapter.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", media);
                    // FLAG_ACTIVITY_NEW_TASK lets the adapter's context start the screen even when
                    // that context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mediaAdapter.context.startActivity(intent);
                } else if ("serie".equals(media.getType())) {
                    Intent intent = new Intent(mediaAdapter.context, ValleVoActivity.class);
                    // Every branch passes the same Media object under the "movie" key, whichever
                    // screen opens.
                    intent.putExtra("movie", media);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mediaAdapter.context.startActivity(intent);
                } else if ("movie".equals(media.getType())) {
                    Intent intent = new Intent(mediaAdapter.context, MovieDetailsActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("movie", media);
                    mediaAdapter.context.startActivity(intent);
                }
        }
    }
}
