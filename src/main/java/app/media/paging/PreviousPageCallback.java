/*
 * Completes one page load started by MediaPageDataSource.c, giving the callback the page's data
 * and a key computed from params.a.
 */
package app.media.paging;

import b6.m_2;
import b6.v_2;
import b6.w_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.jetbrains.annotations.NotNull;

import app.model.page.MediaPage;

public final class PreviousPageCallback implements Callback<MediaPage> {
    public final v_2.a_2 callback;
    public final v_2.d_2 params;

    public PreviousPageCallback(v_2.d_2 params, w_2 callback) {
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void onFailure(@NotNull Call<MediaPage> call, @NotNull Throwable t) {
        // No data: the list asks for the same page again at its next scroll.
        callback.a(params.a, null);
    }

    @Override
    public final void onResponse(@NotNull Call<MediaPage> call, @NotNull Response<MediaPage> response) {
        // A non-2xx status ends without calling back, so only a transport failure reports the key
        // again.
        if (response.isSuccessful()){
            List<Media> list = response.body().getData();
            // Unlike NextPageCallback there is no lower-bound check: m_2.d is applied to every
            // key, including 1.
            Integer previousPage = m_2.d((int) params.a, 1);
            callback.a(previousPage, list);
        }
    }
}
