/*
 * Holds the anime details screen's data as LiveData that the screen observes. Each load runs its
 * repository call on the io scheduler and writes the answer to its LiveData on the main thread.
 * Each load also registers itself in compositeDisposable, which is cleared when the view model is
 * cleared. Failed loads are only logged, so a LiveData keeps its last value.
 */
package com.calmenix.makkitvseries.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.report.Report;

import app.model.HomeContent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import playback.PlaybackEventData;
import repositories.CommentRepository;
import settings.SettingsRepository;
import showdata.ShowCredits;
import timber.log.Timber;

/**
 * The anime details screen's data: the title, its comments, related titles, credits, the report
 * answer, and the season whose episodes are paged.
 */
public class AnimeViewModel extends ViewModel {

    public final CommentRepository repository;
    public final SettingsRepository settingsManager;

    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public final MutableLiveData<Media> animeDetail = new MutableLiveData<>();
    // The anime's comments, reloaded after a comment is posted or deleted.
    public final MutableLiveData<HomeContent> animeDetails = new MutableLiveData<>();
    public final MutableLiveData<HomeContent> relatedLiveData = new MutableLiveData<>();
    public final MutableLiveData<ShowCredits> castsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Report> reportLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> selectedItemId = new MutableLiveData<>();

    /**
     * Episode pages hold 12 items each.
     */
    public final PlaybackEventData.Config config = new PlaybackEventData.Config.Builder().setPageSize(12).build();

    public AnimeViewModel(CommentRepository repository, SettingsRepository settingsManager) {
        this.repository = repository;
        this.settingsManager = settingsManager;
    }

    /**
     * Takes a string id, while the comments load below takes an int id.
     */
    public void loadAnimeDetail(String id) {
        compositeDisposable.add(repository.getAnimeDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(animeDetail::setValue, this::onError));
    }

    public void loadAnimeDetails(int id) {
        // The API key is read from settings on each call, so a changed key applies to the next
        // load.
        compositeDisposable.add(repository.api.getAnimeComments(id, settingsManager.getSettings().getApiKey())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(animeDetails::setValue, this::onError));
    }

    private void onError(Throwable error) {
        // Logged at debug level only; observers receive no error signal.
        Timber.d("In onError()%s", error.getMessage());
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Clearing stops pending requests from setting LiveData after the screen is gone.
        compositeDisposable.clear();
    }
}
