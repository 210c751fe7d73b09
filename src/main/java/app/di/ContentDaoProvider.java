/*
 * Supplies the AnimesDao of an EasyPlexDatabase. get() fetches the database from the injected
 * provider each time and passes it to the static providesAnimeDao, which returns that DAO after a
 * null check.
 */
package app.di;

import dagger.internal.Preconditions;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import dao.AnimesDao;

public final class ContentDaoProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;

    public ContentDaoProvider(AppModule module, javax.inject.Provider<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return providesAnimeDao(module, databaseProvider.get());
    }

    public static AnimesDao providesAnimeDao(AppModule instance, EasyPlexDatabase database) {
        AnimesDao dao = database.getAnimesDao();
        // A null DAO fails here with an exception and never reaches injection sites.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
