/*
 * Runs an item action on a background thread from a dialog button, then dismisses the dialog
 * without waiting for the action. Mode 0 treats the holder as a MediaHomeListener and the media as
 * a History. Any other mode treats them as a FavouritesLoader.Callback and an Animes. Each mode
 * wraps its action in a Completable on the io scheduler and stores the subscription in the owner's
 * disposables.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;

import app.favourites.FavouritesLoader;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.ViewHolder holder;
    public final Media media;
    public final Dialog dialog;

    public ItemActionClickListener(final RecyclerView.ViewHolder holder, final Media media, final Dialog dialog, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final MediaHomePresenter.MediaHomeListener holder = (MediaHomePresenter.MediaHomeListener)this.holder;
                // For this mode the media passed in must be a History, or the cast throws before
                // anything is scheduled.
                holder.presenter.disposables.add(new CompletableFromAction(new SourceOptionClickListener(holder, (History)this.media)).subscribeOn(Schedulers.io()).subscribe());
                this.dialog.dismiss();
                return;
            default:
                final FavouritesLoader.Callback callback = (FavouritesLoader.Callback)this.holder;
                callback.loader.disposables.add(new CompletableFromAction(new com.google.android.exoplayer2.analytics.i_2(callback, (Animes)this.media)).subscribeOn(Schedulers.io()).subscribe());
                this.dialog.dismiss();
        }
    }
}
