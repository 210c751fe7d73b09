/*
 * Adapts a MutableLiveData into an RxJava consumer by passing each value to setValue. setValue
 * must run on the main thread, so the stream has to deliver on it. Observers of the live data then
 * see each new value.
 */
package viewmodel;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Hands each answer of a request to a view model's live data (on the main thread).
 */
public final class LiveDataValueSetter<T> implements Consumer<T> {

    public final MutableLiveData<T> liveData;

    public LiveDataValueSetter(MutableLiveData<T> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void accept(T value) {
        liveData.setValue(value);
    }
}
