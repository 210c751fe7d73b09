/*
 * A single shared callback instance. It overrides nothing, so Room's create and open hooks do
 * nothing beyond Room's own work.
 */
package app.database;

import androidx.room.RoomDatabase;

/**
 * The local database's open and create callback; the tables need nothing beyond what Room creates.
 */
public final class DatabaseSetup extends RoomDatabase.Callback {

    public static final DatabaseSetup INSTANCE = new DatabaseSetup();

    private DatabaseSetup() {
    }
}
