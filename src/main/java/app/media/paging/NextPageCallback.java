/*
 * Completes one page load started by MediaPageDataSource.d. On success it hands the page's data to
 * the stored callback together with a key derived from params.a.
 */
package app.media.paging;

import b6.v_2;
import b6.w_2;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.applovin.impl.nv_2;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import app.model.page.MediaPage;

public final class NextPageCallback implements Callback<MediaPage> {
    public final v_2.d_2 params;
    public final v_2.a_2 callback;

    public NextPageCallback(v_2.d_2 params, w_2 callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {
        // No data: the list asks for the same page again at its next scroll.
        callback.a(params.a, null);
    }

    @Override
    public final void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
        // A non-2xx status returns without calling back, unlike a transport failure, which reports
        // the same key with a null list.
        if (response.isSuccessful()) {
            Integer nextPage;

            // For a key above 1 the result is nv_2.b(key, 1); for key 1 or lower it is null, so
            // page 1 gets a null key back.
            if ((int) params.a > 1)
                nextPage = nv_2.b((int) params.a, 1);

            else
                nextPage = null;

            List<Media> list = response.body().getData();
            callback.a(nextPage, list);
        }
    }
}
