/*
 * Provides the WatchlistDao of an EasyPlexDatabase. get() takes the database from the injected
 * provider on every call and delegates to the static providesHistoryDao, which returns the DAO
 * once it has passed a null check.
 */
package app.di;

import dagger.internal.Preconditions;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import dao.WatchlistDao;

public final class HistoryDaoProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;

    public HistoryDaoProvider(AppModule module, javax.inject.Provider<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return providesHistoryDao(module, databaseProvider.get());
    }

    public static WatchlistDao providesHistoryDao(AppModule instance, EasyPlexDatabase database) {
        WatchlistDao dao = database.getWatchlistDao();
        // A null DAO throws here and is never returned.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
