package app.di;

import app.filters.NullChecks;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import dao.AnimesDao;

/**
 * Supplies the AnimeDao, reading the database from databaseProvider on every get().
 */
public final class ContentDaoProvider implements jp.e_2 {
    public final AppModule module;

    public final hr.a_2<EasyPlexDatabase> databaseProvider;

    public ContentDaoProvider(AppModule module, hr.a_2<EasyPlexDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        return providesAnimeDao(module, databaseProvider.get());
    }

    /**
     * Returns database.getAnimesDao(). The instance argument is not read.
     */
    public static AnimesDao providesAnimeDao(AppModule instance, EasyPlexDatabase database) {
        AnimesDao dao = database.getAnimesDao();
        NullChecks.checkNotNullFromProvides(dao);
        return dao;
    }
}
