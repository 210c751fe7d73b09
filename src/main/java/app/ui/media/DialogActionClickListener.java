/*
 * Handles a click on a dialog button in one of two ways, chosen by the int passed at construction.
 * For 0 it starts the episode through the episode screen's actions, passing the episode's own
 * type, and hides the dialog. For any other value it runs a DeferredAction for the series on an
 * IO-scheduler thread and dismisses the dialog. target and item are cast according to that mode,
 * so the caller must pair them correctly or a ClassCastException follows on click.
 */
package app.ui.media;

import android.app.Dialog;
import android.os.Parcelable;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import actions.DeferredAction;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.favourites.SeriesAdapter;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DialogActionClickListener implements View.OnClickListener {
    // 0 handles an episode item, any other value a series item
    public final int owner;
    /**
     * An EpisodeStreamObserver for mode 0, a SeriesAdapter.SeriesViewHolder for any other mode.
     */
    public final Object target;
    public final Parcelable item;
    public final Dialog dialog;

    public DialogActionClickListener(Object obj, Parcelable p, Dialog dialog, int i) {
        this.owner = i;
        this.target = obj;
        this.item = p;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.owner;
        Parcelable parcelable = this.item;
        switch (i) {
            case 0:
                EpisodeStreamObserver observer = (EpisodeStreamObserver) this.target;
                LatestEpisodes episode = (LatestEpisodes) parcelable;
                String type = episode.getType();
                EpisodeFragment.EpisodeActions.startEpisode(observer.controller, episode, type);
                // hide only hides the window and keeps the dialog, while the series branch
                // dismisses it.
                this.dialog.hide();
                return;
            default:
                SeriesAdapter.SeriesViewHolder viewHolder = (SeriesAdapter.SeriesViewHolder) this.target;
                CompositeDisposable disposables = viewHolder.adapter.disposables;
                DeferredAction action = new DeferredAction(3, viewHolder, (Series) parcelable);
                // The subscription joins the adapter's CompositeDisposable, so clearing or
                // disposing that container ends it; completion and errors are not observed here.
                disposables.add(new CompletableFromAction(action).subscribeOn(Schedulers.io()).subscribe());
                this.dialog.dismiss();
                return;
        }
    }
}
