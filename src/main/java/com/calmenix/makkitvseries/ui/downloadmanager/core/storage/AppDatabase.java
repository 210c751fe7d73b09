/*
 * Provides one Room database file for downloads, pieces and bookmarks, plus a helper that turns
 * any query into a stream. getInstance builds the database lazily with double-checked locking.
 * observe pairs a query with Room's invalidation tracker, so subscribers get a fresh result
 * whenever one of the named tables changes.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.storage;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadPiece;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.dao.BrowserBookmarkDao;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.dao.DownloadDao;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

/**
 * The download manager's own database, apart from the catalogue's.
 */
@Database(entities = {DownloadInfo.class, DownloadPiece.class, BrowserBookmark.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class AppDatabase extends RoomDatabase {

    // Volatile, so a thread that sees the instance without taking the lock also sees it fully
    // built.
    private static volatile AppDatabase INSTANCE;

    public abstract DownloadDao downloadDao();

    public abstract BrowserBookmarkDao bookmarkDao();

    public static AppDatabase getInstance(@NonNull Context context) {
        if (INSTANCE == null) {
            synchronized (AppDatabase.class) {
                if (INSTANCE == null) {
                    // Built from the application context, so the process-wide instance holds no
                    // reference to an activity.
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                            "downloads.db").build();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Emits the query's result now and again after each change to the tables.
     */
    public static <T> Flowable<T> observe(RoomDatabase db, Callable<T> query, String... tables) {
        // With LATEST, a slow subscriber skips stale results and receives only the newest one.
        return Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tables) {
                @Override
                public void onInvalidated(@NonNull Set<String> changed) {
                    if (!emitter.isCancelled()) {
                        try {
                            emitter.onNext(query.call());
                        } catch (Exception e) {
                            // A failing query ends the stream with its error; tryOnError drops the
                            // error if the stream has already ended.
                            emitter.tryOnError(e);
                        }
                    }
                }
            };
            // The observer is registered before the first query runs, so a change made in between
            // still triggers a later emission.
            db.getInvalidationTracker().addObserver(observer);
            // Cancelling the subscription removes the observer, so no further queries run for it.
            emitter.setCancellable(() -> db.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(query.call());
        }, BackpressureStrategy.LATEST);
    }
}
