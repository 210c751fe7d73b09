/*
 * Builds the Room database file "easyplex.db" for the application, with a setup callback
 * registered before build. Each get() creates a new builder and a new database instance, so
 * whether one instance is shared depends on how the binding is scoped.
 */
package app.di;

import android.app.Application;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;

import androidx.room.Room;
import androidx.room.RoomDatabase;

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
        RoomDatabase.Builder<EasyPlexDatabase> builder = Room.databaseBuilder(providerApplication, EasyPlexDatabase.class, "easyplex.db");
        // Permits queries on the main thread, which Room otherwise rejects with an exception.
        builder.allowMainThreadQueries();
        // DatabaseSetup.INSTANCE receives Room's create and open callbacks for this database.
        builder.addCallback(DatabaseSetup.INSTANCE);
        // On a schema version change with no migration, Room drops and recreates the tables, and
        // the stored data is lost.
        builder.fallbackToDestructiveMigration();
        return (EasyPlexDatabase) builder.build();
    }
}
