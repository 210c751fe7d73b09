/*
 * Room DAO for browser bookmarks. The abstract methods are Room's blocking queries, and the public
 * methods wrap them in Rx types so the caller picks the thread.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.storage.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.RoomDatabase;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.BrowserBookmark;
import com.calmenix.makkitvseries.ui.downloadmanager.core.storage.AppDatabase;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

@Dao
public abstract class BrowserBookmarkDao {

    private final RoomDatabase db;

    public BrowserBookmarkDao(RoomDatabase db) {
        this.db = db;
    }

    /**
     * REPLACE means that adding a bookmark whose key already exists overwrites that row instead of
     * failing; the result is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long addSync(BrowserBookmark bookmark);

    @Delete
    abstract int deleteSync(List<BrowserBookmark> bookmarks);

    @Query("SELECT * FROM BrowserBookmark")
    abstract List<BrowserBookmark> getAllSync();

    public Single<Long> add(BrowserBookmark bookmark) {
        // fromCallable defers the insert until subscription, so it runs on whatever scheduler
        // subscribeOn names.
        return Single.fromCallable(() -> addSync(bookmark));
    }

    public Single<Integer> delete(List<BrowserBookmark> bookmarks) {
        // Yields the number of rows deleted; bookmarks not in the table add nothing to it.
        return Single.fromCallable(() -> deleteSync(bookmarks));
    }

    public Flowable<List<BrowserBookmark>> observeBookmarks() {
        return AppDatabase.observe(db, this::getAllSync, "BrowserBookmark");
    }
}
