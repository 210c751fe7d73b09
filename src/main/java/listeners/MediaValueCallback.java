package listeners;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/** Puts the media the server sent into the view model's live data. */
public class MediaValueCallback implements Consumer<Object> {

    private final MutableLiveData<Object> liveData;
    public final int kind;

    @SuppressWarnings("unchecked")
    public MediaValueCallback(MutableLiveData<?> liveData, int kind) {
        this.liveData = (MutableLiveData<Object>) liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
