package app.di;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;

import dao.HistoryDao;

public final class DaoProvider implements jp.e_2 {
    public final AppModule module;
    public final hr.a_2<EasyPlexDatabase> databaseProvider;

    public DaoProvider(AppModule appModule, jp.i_2 databaseProvider) {
        this.module = appModule;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public final Object get() {
        // Each call asks databaseProvider for the database before reading its HistoryDao.
        EasyPlexDatabase easyPlexDatabase = databaseProvider.get();
        this.module.getClass();
        HistoryDao historyDao = easyPlexDatabase.getHistoryDao();
        j2.u2_2.d(historyDao);
        return historyDao;
    }
}
