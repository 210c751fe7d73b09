/*
 * Delivers the first page of a media list by passing the data of a successful Retrofit response to
 * the stored callback.
 */
package app.media.paging;

import b6.v_2;
import b6.x_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import app.model.page.MediaPage;

public final class MediaListCallback implements Callback<MediaPage> {
    public final v_2.b_2 callback;

    public MediaListCallback(x_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {

    }

    @Override
    public final void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
        // A non-2xx status also ends without calling back; a successful response with a null body
        // would throw NullPointerException at getData.
        if (response.isSuccessful()) {
            List<Media> list = response.body().getData();
            callback.a(list);
        }
    }
}
