/*
 * Gives one shared repository over the download manager's database and turns the query for all
 * downloads with their pieces into a flowable.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.storage;

import android.content.Context;

import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * The download manager's stored downloads and bookmarks.
 */
public final class DataRepository {

    private static volatile DataRepository INSTANCE;

    public final AppDatabase database;

    public DataRepository(AppDatabase database) {
        this.database = database;
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * building two. Only the first caller's context is used.
     */
    public static DataRepository getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (DataRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DataRepository(AppDatabase.getInstance(context));
                }
            }
        }
        return INSTANCE;
    }

    public Flowable<List<InfoAndPieces>> observeAllInfoAndPieces() {
        // The query sits inside the lambda and does not run here; the two table names are passed
        // to AppDatabase.observe along with it.
        return AppDatabase.observe(database, () -> database.downloadDao().getAllInfoAndPiecesSync(),
                "DownloadInfo", "DownloadPiece");
    }
}
