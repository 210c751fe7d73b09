/*
 * Provides the DownloadDao of an EasyPlexDatabase. get() pulls the database from the injected
 * provider on each call and passes it to the static providesMovieDao.
 */
package app.di;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;

import dagger.internal.Preconditions;
import dao.DownloadDao;

public final class ObjectDaoProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;

    public ObjectDaoProvider(AppModule module, javax.inject.Provider<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // The provider is asked again on every call, so the DAO comes from whatever database
        // instance it returns at that moment.
        return providesMovieDao(module, databaseProvider.get());
    }

    /**
     * Returns database.getDownloadDao(). The instance argument is not read.
     */
    public static DownloadDao providesMovieDao(AppModule instance, EasyPlexDatabase database) {
        DownloadDao dao = database.getDownloadDao();
        // Throws on a null DAO, so get() never returns null.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
