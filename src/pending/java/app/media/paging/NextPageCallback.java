package app.media.paging;

import b6.v_2;
import b6.w_2;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.applovin.impl.nv_2;

import java.util.List;

import mz.b_2;
import mz.d_2;
import mz.y_2;

import org.jetbrains.annotations.NotNull;

import app.model.page.MediaPage;

/**
 * Hands a loaded page to the callback together with an adjacent page key.
 */
public final class NextPageCallback implements d_2<MediaPage> {
    public final v_2.d_2 params;
    public final v_2.a_2 callback;

    public NextPageCallback(v_2.d_2 params, w_2 callback) {
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void a(@NotNull b_2<MediaPage> call, @NotNull Throwable t) {

    }

    @Override
    public final void b(@NotNull b_2<MediaPage> call, @NotNull y_2<MediaPage> response) {
        if (response.a.q) {
            Integer nextPage;

            // A request for page 1 or below passes a null key. Higher pages get the key computed
            // by nv_2.b.
            if ((int) params.a > 1)
                nextPage = nv_2.b((int) params.a, 1);

            else
                nextPage = null;

            List<Media> list = response.b.getData();
            callback.a(nextPage, list);
        }
    }
}
