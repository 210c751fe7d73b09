package app.di;

import android.app.Application;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;

import app.database.DatabaseSetup;

public final class DatabaseProvider implements dagger.internal.Factory {
    public final AppModule module;
    public final javax.inject.Provider<Application> applicationProvider;

    public DatabaseProvider(AppModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public final Object get() {
        Application providerApplication = applicationProvider.get();
        module.getClass();
        // "easyplex.db" names the database file on disk, so renaming it opens a different, empty
        // database.
        androidx.room.p_2.a_2 builder = androidx.room.o_2.a(providerApplication, EasyPlexDatabase.class, "easyplex.db");
        builder.j = true;
        builder.a(DatabaseSetup.INSTANCE);
        builder.l = false;
        builder.m = true;
        // Each call builds a new database instance.
        return (EasyPlexDatabase) builder.b();
    }
}
