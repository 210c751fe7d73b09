/*
 * Clears by reflection the static singletons that the download manager and AndroidX keep for the
 * whole process, so the next Robolectric test builds them again against its own Application. The
 * download tests call reset from their @Before methods, before anything in the test touches those
 * singletons.
 */
package app.ui3;

import androidx.lifecycle.ViewModelProvider;
import androidx.room.RoomDatabase;

import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.AppDatabase;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.DataRepository;

import java.lang.reflect.Field;

import engine.DownloadEngine;
import notifications.DownloadNotifier;
import storage.StorageHelper;
import system.SystemFacades;

/**
 * The download manager keeps one engine, database and settings per process (and AndroidX one
 * factory of application view models); each Robolectric test has an Application of its own, so a
 * test starts them afresh.
 */
final class DownloadSingletons {

    static void reset() throws Exception {
        clear(DownloadEngine.class, "INSTANCE");
        clear(DownloadNotifier.class, "INSTANCE");
        clear(DataRepository.class, "INSTANCE");
        clear(AppDatabase.class, "INSTANCE");
        clear(StorageHelper.class, "settings");
        clear(SystemFacades.class, "systemFacade");
        clear(SystemFacades.class, "fileSystem");
        // The factory of application view models, kept with the first test's Application
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
    }

    /**
     * getDeclaredField and setAccessible reach private static fields; a renamed field throws
     * NoSuchFieldException, which reset passes on and which fails the test's setup.
     */
    private static void clear(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A Room database is closed before its field is dropped, so its connection does not stay
        // open into the next test; any other value is simply set to null.
        if (field.get(null) instanceof RoomDatabase) {
            ((RoomDatabase) field.get(null)).close();
        }
        // A null target is used because the fields are static; whatever was there is rebuilt on
        // its next getInstance-style call.
        field.set(null, null);
    }
}
