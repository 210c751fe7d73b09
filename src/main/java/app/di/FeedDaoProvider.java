/*
 * Provides the FavoriteDao of an EasyPlexDatabase. Each get() takes the current database from the
 * injected provider and hands it to the static providesFeedDao, which null-checks the DAO before
 * returning it.
 */
package app.di;

import dagger.internal.Preconditions;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import dao.FavoriteDao;

public final class FeedDaoProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;

    public FeedDaoProvider(AppModule module, javax.inject.Provider<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return providesFeedDao(module, databaseProvider.get());
    }

    public static FavoriteDao providesFeedDao(AppModule instance, EasyPlexDatabase database) {
        FavoriteDao dao = database.getFavoriteDao();
        // Throws if getFavoriteDao returns null, so injection sites never receive null.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
