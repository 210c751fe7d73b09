/*
 * Toggles whether the shown media is a favorite, either on the server or in the local database.
 * Online mode applies when favorites are online and the session has a token; it flips the
 * activity's isPlaybackStarted flag, which LiveDataObserver also sets from the server status.
 * Offline mode looks the id up in the stream table and runs the change as a Completable on the io
 * scheduler. In both modes the icon changes immediately, before the request or write finishes.
 */
package com.calmenix.makkitvseries.ui.streaming;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import app.listeners.SubtitleDownloadHandler;
import timber.log.Timber;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import api.ApiClient;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.callbacks.BookmarkDeleteTask;

import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;

public final class WatchlistClickListener implements View.OnClickListener {

    public final StreamingetailsActivity activity;
    public final Media media;

    public WatchlistClickListener(StreamingetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onClick(View v) {
        final StreamingetailsActivity activity = this.activity;

        // A null token, such as for a signed-out session, sends the click to the local watchlist
        // even when online favorites are on.
        if (activity.appConfig.getSettings().getFavoritesOnline() == 1
                && activity.rewardTracker.getSession().getToken() != null) {
            // True means the media is currently a favorite, so this click removes it.
            if (activity.isPlaybackStarted) {
                ApiClient apiClient = activity.analyticsHelper;
                String mediaId = media.getId();
                // The remove request runs on io and reports on the main thread to a
                // WatchlistRemovedObserver, while the flag and icon switch without waiting.
                apiClient.service.removeFromFavorites(mediaId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WatchlistRemovedObserver(activity));
                activity.isPlaybackStarted = false;
                activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
            } else {
                ApiClient apiClient = activity.analyticsHelper;
                String mediaId = media.getId();
                // The add request's observer also receives the media, and the flag and icon flip
                // right away.
                apiClient.service.addToFavorites(mediaId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WatchlistAddedObserver(activity, media));
                activity.isPlaybackStarted = true;
                activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
            }
        } else {
            Stream stream = activity.stream;

            // The id must parse as an integer, e.g. "123" looks up 123; a non-numeric id throws
            // NumberFormatException.
            if (activity.castMediaHelper.streamDao.contains(Integer.parseInt(media.getId()))) {
                // Already in the watchlist - remove it
                Timber.d("Removed From Watchlist", new Object[0]);

                StreamingDetailViewModel vm = activity.detailViewModel;
                vm.getClass();

                Timber.d("Serie Removed From Watchlist");

                // The local change is built from the activity's stream, not from the media passed
                // in.
                SubtitleDownloadHandler deleteTask = new SubtitleDownloadHandler(1, vm, stream);
                CompletableFromAction completable = new CompletableFromAction(deleteTask);
                Disposable disposable = completable
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                // Keeping the Disposable in the view model's disposables ties the write to that
                // collection.
                vm.disposables.add(disposable);

                activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity, "Removed From Watchlist", 0).show();
            } else {
                // Not in the watchlist - add it
                Timber.d("Added To Watchlist", new Object[0]);

                StreamingDetailViewModel vm = activity.detailViewModel;
                vm.getClass();

                Timber.d("Serie Added To Watchlist");

                // Follows the same pattern as the removal: it runs on io with no completion
                // callback, and the icon and toast follow at once.
                BookmarkDeleteTask addTask = new BookmarkDeleteTask(vm, stream);
                CompletableFromAction completable = new CompletableFromAction(addTask);
                Disposable disposable = completable
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                vm.disposables.add(disposable);

                activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(activity, "Added To Watchlist", 0).show();
            }
        }
    }
}
