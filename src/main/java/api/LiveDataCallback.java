package api;

import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the answer of an enqueued call into a LiveData: the body, or null when the server refused
 * or could not be reached, which the screens' observers read as a failure. Posted, because off a
 * device Retrofit answers on OkHttp's threads and the observers touch views.
 */
public class LiveDataCallback<T> implements Callback<T> {

    public final MutableLiveData<? super T> liveData;

    public LiveDataCallback(MutableLiveData<? super T> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        liveData.postValue(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        liveData.postValue(null);
    }
}
