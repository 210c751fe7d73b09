/*
 * Maps a language id to a LiveData that later holds the titles in that language. Each call starts
 * a fresh request on the I/O scheduler and at once returns a new, empty LiveData. The page's data
 * arrives through postValue, because the answer comes off the main thread. A failed request is
 * only logged, and the LiveData then never gets a value.
 */
package app.ui.genres;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.languages.LanguagesAdapter;

import com.calmenix.makkitvseries.data.local.entity.Media;

import io.reactivex.rxjava3.schedulers.Schedulers;

import playback.PlaybackEventData;
import timber.log.Timber;

/**
 * Turns a language's id (the home's languages chip) into the titles in that language.
 */
public final class GenresMapper implements Function<String, LiveData<PlaybackEventData<Media>>> {
    public final LanguagesAdapter fragment;

    public GenresMapper(LanguagesAdapter fragment) {
        this.fragment = fragment;
    }

    @Override
    public final LiveData<PlaybackEventData<Media>> apply(String id) {
        MutableLiveData<PlaybackEventData<Media>> titles = new MutableLiveData<>();
        fragment.repository.api.getMediaByLanguage(id).subscribeOn(Schedulers.io())
                .subscribe(page -> titles.postValue(new PlaybackEventData<>(page.getData())),
                        error -> Timber.d("In onError()%s", error.getMessage()));
        return titles;
    }
}
