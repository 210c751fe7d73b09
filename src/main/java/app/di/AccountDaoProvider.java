/*
 * Supplies the AddedSearchDao of an EasyPlexDatabase. get() asks the injected provider for the
 * database on each call and passes it to the static providesAccountDao, which can also be called
 * without a factory instance.
 */
package app.di;

import dagger.internal.Preconditions;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import dao.AddedSearchDao;

public final class AccountDaoProvider implements dagger.internal.Factory {
    public final AppModule module;

    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;

    public AccountDaoProvider(AppModule module, javax.inject.Provider<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return providesAccountDao(module, databaseProvider.get());
    }

    public static AddedSearchDao providesAccountDao(AppModule instance, EasyPlexDatabase database) {
        AddedSearchDao dao = database.getAddedSearchDao();
        // Dagger's check throws on a null DAO, so get() never hands out null.
        Preconditions.checkNotNullFromProvides(dao);
        return dao;
    }
}
