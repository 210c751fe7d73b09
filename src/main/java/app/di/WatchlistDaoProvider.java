/*
 * Provides the NotificationDao of an EasyPlexDatabase. get() fetches the database from the
 * injected provider on every call and passes it to the static providesWatchListDao, which checks
 * for null before returning.
 */
package app.di;

import dagger.internal.Preconditions;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import dao.NotificationDao;

public final class WatchlistDaoProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;

    public WatchlistDaoProvider(AppModule module, javax.inject.Provider<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return providesWatchListDao(module, databaseProvider.get());
    }

    public static NotificationDao providesWatchListDao(AppModule instance, EasyPlexDatabase database) {
        NotificationDao dao = database.getNotificationDao();
        // Throws on a null DAO, so no null is injected.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
