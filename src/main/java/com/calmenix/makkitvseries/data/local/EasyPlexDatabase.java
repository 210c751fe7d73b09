/*
 * Room database declaration: nine entity classes become tables at schema version 1 with schema
 * export turned off, and Room generates the subclass that implements the ten DAO getters through
 * which callers reach the tables.
 */
package com.calmenix.makkitvseries.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.notifications.PendingNotification;

import com.calmenix.makkitvseries.data.local.entity.AddedSearch;
import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Download;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.data.model.media.Resume;

import dao.AddedSearchDao;
import dao.AnimesDao;
import dao.CacheDao;
import dao.DownloadDao;
import dao.FavoriteDao;
import dao.HistoryDao;
import dao.NotificationDao;
import dao.SeenDao;
import dao.StreamDao;
import dao.WatchlistDao;

/**
 * Any column change in these entities changes the schema Room checks when it opens the database,
 * so the version has to rise with it or opening fails.
 */
@Database(entities = {Media.class, History.class, Download.class, AddedSearch.class, Animes.class, Series.class,
        Stream.class, Resume.class, PendingNotification.class}, version = 1, exportSchema = false)
public abstract class EasyPlexDatabase extends RoomDatabase {
    // Room's generated class supplies each getter's DAO, bound to this database.
    public abstract HistoryDao getHistoryDao();
    public abstract DownloadDao getDownloadDao();
    public abstract SeenDao getSeenDao();
    public abstract AddedSearchDao getAddedSearchDao();
    public abstract WatchlistDao getWatchlistDao();
    public abstract AnimesDao getAnimesDao();
    public abstract FavoriteDao getFavoriteDao();
    public abstract NotificationDao getNotificationDao();
    public abstract CacheDao getCacheDao();
    public abstract StreamDao getStreamDao();
}
