/*
 * Builds a new MediaPageDataSource each time a() is called, passing the same type and
 * SettingsRepository. Every source made by one factory therefore queries the same list type and
 * reads the API key from settings per request.
 */
package app.media.paging;

import androidx.annotation.NonNull;

import com.calmenix.makkitvseries.data.local.entity.Media;

import settings.SettingsRepository;

public final class MediaDataSourceFactory extends b6.e_2.b_2<Integer, Media> {
    public final SettingsRepository session;
    public final String type;

    public MediaDataSourceFactory(String type, SettingsRepository session) {
        this.session = session;
        this.type = type;
    }

    @NonNull
    @Override
    public final b6.e_2<Integer, Media> a() {
        return new MediaPageDataSource(type, session);
    }
}
