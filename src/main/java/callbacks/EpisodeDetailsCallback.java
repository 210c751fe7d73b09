package callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/** Puts the episode details the server sent into the view model's live data. */
public class EpisodeDetailsCallback implements Consumer<Object> {

    private final MutableLiveData<Object> liveData;

    @SuppressWarnings("unchecked")
    public EpisodeDetailsCallback(MutableLiveData<?> liveData) {
        // The unchecked cast lets one class serve live data of any type; a value of the wrong type
        // only fails where it is read.
        this.liveData = (MutableLiveData<Object>) liveData;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
