package app.media.paging;

import b6.v_2;
import b6.x_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.List;

import mz.b_2;
import mz.d_2;
import mz.y_2;

import org.jetbrains.annotations.NotNull;

import app.model.page.MediaPage;

/**
 * Passes the first page of media to the initial-load callback. Failures are ignored, so the
 * callback is never invoked for them.
 */
public final class MediaListCallback implements d_2<MediaPage> {
    public final v_2.b_2 callback;

    public MediaListCallback(x_2 callback) {
        this.callback = callback;
    }

    @Override
    public final void a(@NotNull b_2<MediaPage> call, @NotNull Throwable t) {

    }

    @Override
    public final void b(@NotNull b_2<MediaPage> call, @NotNull y_2<MediaPage> response) {
        // Only a response whose q flag is set passes its data on.
        if (response.a.q) {
            List<Media> list = response.b.getData();
            callback.a(list);
        }
    }
}
