/*
 * An Rx consumer that writes each value with setValue. LiveData allows setValue only on the main
 * thread, so the source stream must be observed there.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands each value of a request, on the main thread, to a LiveData.
 */
public final class LiveDataConsumer implements Consumer<Object> {
    public final MutableLiveData liveData;

    public LiveDataConsumer(MutableLiveData liveData) {
        this.liveData = liveData;
    }

    @Override
    public void accept(Object value) {
        liveData.setValue(value);
    }
}
