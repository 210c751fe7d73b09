package app.di;

import app.filters.NullChecks;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import dao.FavoriteDao;

/**
 * Supplies the FavoriteDao, reading the database from databaseProvider on every get().
 */
public final class FeedDaoProvider implements jp.e_2 {
    public final AppModule module;

    public final hr.a_2<EasyPlexDatabase> databaseProvider;

    public FeedDaoProvider(AppModule module, hr.a_2<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return providesFeedDao(module, databaseProvider.get());
    }

    /**
     * Returns database.getFavoriteDao(). The instance argument is not read.
     */
    public static FavoriteDao providesFeedDao(AppModule instance, EasyPlexDatabase database) {
        FavoriteDao dao = database.getFavoriteDao();
        NullChecks.checkNotNullFromProvides(dao);
        return dao;
    }
}
