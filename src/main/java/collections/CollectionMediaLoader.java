/*
 * Maps a collection id to a LiveData of that collection's titles. apply starts an API request on
 * the io scheduler and returns the LiveData at once, still empty. The page's data, wrapped in
 * PlaybackEventData, is set on the main thread only if the request succeeds.
 */
package collections;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ui.collections.CollectionsAdapter;

import com.calmenix.makkitvseries.data.local.entity.Media;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import playback.PlaybackEventData;
import timber.log.Timber;

/**
 * Loads the titles of the collection whose id it is given.
 */
public final class CollectionMediaLoader implements Function<String, LiveData<PlaybackEventData<Media>>> {
    public final CollectionsAdapter adapter;

    public CollectionMediaLoader(CollectionsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final LiveData<PlaybackEventData<Media>> apply(String id) {
        // Each call makes a new LiveData, so each id gets its own stream, and observers see
        // nothing until the page arrives.
        MutableLiveData<PlaybackEventData<Media>> titles = new MutableLiveData<>();
        adapter.repository.api.getCollectionMedia(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> titles.setValue(new PlaybackEventData<>(page.getData())),
                        error -> Timber.d("In onError()%s", error.getMessage()));
        return titles;
    }
}
