/*
 * Exposes the HistoryDao of the injected EasyPlexDatabase, taking the database from its provider
 * on each call and asking it for the DAO.
 */
package app.di;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;

import dao.HistoryDao;

public final class DaoProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<EasyPlexDatabase> databaseProvider;

    /**
     * A raw dagger.internal.Provider is stored as a typed javax Provider, so the caller must pass
     * one that yields EasyPlexDatabase.
     */
    public DaoProvider(AppModule appModule, dagger.internal.Provider databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        EasyPlexDatabase easyPlexDatabase = databaseProvider.get();
        this.module.getClass();
        HistoryDao historyDao = easyPlexDatabase.getHistoryDao();
        // Fails fast if the database returns no DAO.
        dagger.internal.Preconditions.checkNotNullFromProvides(historyDao);
        return historyDao;
    }
}
