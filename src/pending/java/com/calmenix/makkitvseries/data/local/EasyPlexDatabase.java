package com.calmenix.makkitvseries.data.local;

import androidx.room.RoomDatabase;

import dao.AddedSearchDao;
import dao.AnimesDao;
import dao.CacheDao;
import dao.DownloadDao;
import dao.FavoriteDao;
import dao.HistoryDao;
import dao.NotificationDao;
import dao.SeenDao;
import dao.WatchlistDao;

/**
 * Abstract so that Room can generate the concrete subclass and an implementation for each DAO
 * getter below.
 */
public abstract class EasyPlexDatabase extends RoomDatabase {
    public abstract HistoryDao getHistoryDao();
    public abstract DownloadDao getDownloadDao();
    public abstract SeenDao getSeenDao();
    public abstract AddedSearchDao getAddedSearchDao();
    public abstract WatchlistDao getWatchlistDao();
    public abstract AnimesDao getAnimesDao();
    public abstract FavoriteDao getFavoriteDao();
    public abstract NotificationDao getNotificationDao();
    public abstract CacheDao getCacheDao();
}
