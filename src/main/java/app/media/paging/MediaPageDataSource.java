/*
 * Loads pages of Media for one list type through ApiService.getPage, reading the API key from
 * settings on every request. Method e requests page 1 and reports through MediaListCallback.
 * Methods c and d request the page number carried in params.a and report through
 * PreviousPageCallback and NextPageCallback, which work out the key passed back with the list. All
 * three calls are asynchronous through enqueue.
 */
package app.media.paging;

import app.network.ApiService;
import app.network.NetworkModule;

import androidx.annotation.NonNull;

import b6.v_2;
import b6.w_2;
import b6.x_2;

import com.calmenix.makkitvseries.data.local.entity.Media;

import settings.SettingsRepository;

public final class MediaPageDataSource extends v_2<Integer, Media> {
    public final SettingsRepository session;
    public final String type;

    public MediaPageDataSource(String type, SettingsRepository session) {
        this.session = session;
        this.type = type;
    }

    @Override
    public final void c(@NonNull v_2.d_2 params, @NonNull w_2 callback) {
        ((ApiService) NetworkModule.getApi())
                .getPage(type, session.getSettings().getApiKey(), (Integer) params.a)
                .enqueue(new PreviousPageCallback(params, callback));
    }

    @Override
    public final void d(@NonNull v_2.d_2 params, @NonNull w_2 callback) {
        ((ApiService) NetworkModule.getApi())
                .getPage(type, session.getSettings().getApiKey(), (Integer) params.a)
                .enqueue(new NextPageCallback(params, callback));
    }

    @Override
    public final void e(@NonNull v_2.c_2 params, @NonNull x_2 callback) {
        ((ApiService) NetworkModule.getApi())
                .getPage(type, session.getSettings().getApiKey(), 1)
                .enqueue(new MediaListCallback(callback));
    }
}
