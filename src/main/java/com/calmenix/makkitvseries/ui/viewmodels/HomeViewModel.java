/*
 * Holds home-tab state fed from three places: one-off network calls (a suggestion, a section's
 * titles) run on Schedulers.io, and the history and notification tables are exposed as LiveData
 * from the repository's daos. Network results are published with postValue because no observeOn is
 * applied, so the callbacks arrive on the IO thread. Subscriptions gather in disposables and are
 * cleared with the model.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.suggestions.Suggest;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import playback.PlaybackEventData;

import repositories.CommentRepository;
import timber.log.Timber;

/**
 * The home tab's state: whether the feed loaded, the answer to a title suggestion, the local watch
 * history and the titles of a row's "see more".
 */
public class HomeViewModel extends ViewModel {

    public final CommentRepository repository;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();
    public final MutableLiveData<Suggest> result = new MutableLiveData<>();
    // Whether the signed-in user's profile has loaded (set by app.home.UserInfoObserver).
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    // The plans the home's subscribe button shows (app.handlers.ClickActionListener kind 2).
    public final MutableLiveData<Object> plans = new MutableLiveData<>();
    // The notifications of the home toolbar's bell.
    public final Notifications notifications;

    public HomeViewModel(CommentRepository repository) {
        this.repository = repository;
        // notifications is created once from repository.dao, and its list LiveData is taken at
        // that moment and reused.
        this.notifications = new Notifications(repository.dao);
    }

    /**
     * Sends a title suggestion under the sender's name; the server's answer lands in result.
     */
    public final void save(String title, String message) {
        // Errors are only logged, with message and cause joined by " - ", so result keeps its last
        // answer when a request fails.
        disposables.add(repository.api.suggest(title, message).subscribeOn(Schedulers.io())
                .subscribe(result::postValue, error -> Timber.d("In onError()%s", error.getMessage() + " - " + error.getCause())));
    }

    public final LiveData<List<History>> getHistory() {
        // Returned straight from the dao, with nothing here filtering or caching it.
        return repository.historyDao.getAll();
    }

    /**
     * The titles of one home row (a genre, network or language name) for its "see more" grid.
     */
    public final LiveData<PlaybackEventData<Media>> loadSection(String name) {
        // Each call makes its own LiveData, so two rows asking for the same name fetch twice and
        // share nothing.
        MutableLiveData<PlaybackEventData<Media>> section = new MutableLiveData<>();
        // The response page's data list is wrapped in a PlaybackEventData, and a failure only
        // logs, leaving section without a value.
        disposables.add(repository.api.getSectionMedia(name).subscribeOn(Schedulers.io())
                .subscribe(page -> section.postValue(new PlaybackEventData<>(page.getData())),
                        error -> Timber.d("In onError()%s", error.getMessage())));
        return section;
    }

    /** The notifications already shown; refresh() (run off the main thread) deletes them all. */
    public static final class Notifications {
        public final dao.NotificationDao dao;
        public final LiveData<List<app.notifications.PendingNotification>> list;

        Notifications(dao.NotificationDao dao) {
            this.dao = dao;
            this.list = dao.getAll();
        }

        public void refresh() {
            // deleteAll takes no filter, so it removes every stored notification.
            dao.deleteAll();
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        disposables.clear();
    }
}
