package com.calmenix.makkitvseries.ui.streaming;

import completables.ActionCompletable;
import app.listeners.SubtitleDownloadHandler;
import logging.Logger;
import mainthread.MainThreadScheduler;
import reactive.DisposableHandle;
import repositories.ApiClient;
import schedulers.SchedulerProvider;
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

        if (activity.appConfig.getSettings().getFavoritesOnline() == 1
                && activity.rewardTracker.getUserData().getToken() != null) {
            if (activity.isPlaybackStarted) {
                ApiClient apiClient = activity.analyticsHelper;
                String mediaId = media.getId();
                apiClient.service.removeFromFavorites(mediaId)
                        .subscribeOn(SchedulerProvider.io)
                        .observeOn(MainThreadScheduler.get())
                        .subscribe(new StreamingetailsActivity$2(activity));
                activity.isPlaybackStarted = false;
                activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
            } else {
                ApiClient apiClient = activity.analyticsHelper;
                String mediaId = media.getId();
                apiClient.service.addToFavorites(mediaId)
                        .subscribeOn(SchedulerProvider.io)
                        .observeOn(MainThreadScheduler.get())
                        .subscribe(new StreamingetailsActivity$3(activity, media));
                activity.isPlaybackStarted = true;
                activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
            }
        } else {
            Stream stream = activity.stream;

            if (activity.castMediaHelper.dao.contains(Integer.parseInt(media.getId()))) {
                // Already in the watchlist - remove it
                Logger.dispatcher.log("Removed From Watchlist", new Object[0]);

                StreamingDetailViewModel vm = activity.detailViewModel;
                vm.getClass();

                Logger.dispatcher.log("Serie Removed From Watchlist");

                SubtitleDownloadHandler deleteTask = new SubtitleDownloadHandler(1, vm, stream);
                ActionCompletable completable = new ActionCompletable(deleteTask);
                DisposableHandle disposable = completable
                        .subscribeOn(SchedulerProvider.io)
                        .subscribe();
                vm.disposables.add(disposable);

                activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                Toast.makeText(activity, "Removed From Watchlist", 0).show();
            } else {
                // Not in the watchlist - add it
                Logger.dispatcher.log("Added To Watchlist", new Object[0]);

                StreamingDetailViewModel vm = activity.detailViewModel;
                vm.getClass();

                Logger.dispatcher.log("Serie Added To Watchlist");

                BookmarkDeleteTask addTask = new BookmarkDeleteTask(vm, stream);
                ActionCompletable completable = new ActionCompletable(addTask);
                DisposableHandle disposable = completable
                        .subscribeOn(SchedulerProvider.io)
                        .subscribe();
                vm.disposables.add(disposable);

                activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(activity, "Added To Watchlist", 0).show();
            }
        }
    }
}
