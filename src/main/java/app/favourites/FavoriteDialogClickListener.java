/*
 * Handles a click in an item's dialog either by running a SeriesCacheTask built with code 2 on the
 * IO scheduler, or by calling the API service's removeFavorite with the media id. The API route is
 * taken only when the favourites-online setting is 1 and the session has a token. Every branch
 * dismisses the dialog. The background subscriptions go into the adapter's shared
 * CompositeDisposable.
 */
package app.favourites;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ads.bridge.LogHelper;
import app.callbacks.SeriesCacheTask;

import com.calmenix.makkitvseries.data.local.entity.Media;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public final class FavoriteDialogClickListener implements View.OnClickListener {

    public final FavoriteMovieAdapter.FavoriteMovieViewHolder holder;

    public final com.calmenix.makkitvseries.data.local.entity.Media media;

    public final Dialog dialog;

    public FavoriteDialogClickListener(FavoriteMovieAdapter.FavoriteMovieViewHolder holder, com.calmenix.makkitvseries.data.local.entity.Media media, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Mode 1 with a signed-in user goes through the API, anything else runs the local task
        boolean equals = holder.adapter.favoriteRepository.getSettings().getFavoritesOnline() == 1;
        com.calmenix.makkitvseries.data.local.entity.Media media = this.media;
        Dialog dialog = this.dialog;
        if (!equals) {
            SeriesCacheTask task2 = new SeriesCacheTask(2, holder, media);
            // CompletableFromAction runs the task once for each subscription. subscribeOn moves
            // that work onto the IO scheduler, so the click handler returns at once and the dialog
            // can close without waiting.
            Disposable disposable = new CompletableFromAction(task2).subscribeOn(Schedulers.io()).subscribe();
            // Kept in the adapter's CompositeDisposable so this work can be disposed of together
            // with the adapter's other subscriptions.
            holder.adapter.disposables.add(disposable);
            dialog.dismiss();
        } else if (holder.adapter.settings.getSession().getToken() == null) {
            SeriesCacheTask task = new SeriesCacheTask(2, holder, media);
            Disposable disposable = new CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe();
            holder.adapter.disposables.add(disposable);
            dialog.dismiss();
        } else {
            String id = media.getId();
            // The request runs on the IO scheduler, wrapped by LogHelper.buildResult.
            // FavoriteToastObserver shows a "Success" toast for each value the request emits.
            LogHelper.buildResult(holder.adapter.seriesRepository.service.removeFavorite(id).subscribeOn(Schedulers.io())).subscribe(new FavoriteToastObserver(holder));
            dialog.dismiss();
            // Posts a runnable built from the holder and the number 6 to the main thread, 300 ms
            // after the dialog is dismissed.
            new Handler(Looper.getMainLooper()).postDelayed(new com.appodeal.ads.adapters.iab.utils.e_2(holder, 6), 300);
        }
    }
}
