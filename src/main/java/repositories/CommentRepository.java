/*
 * Built once from the network services, settings, session and database, it keeps them and the
 * database's DAOs in public fields that callers use directly. Many fields and methods are second
 * names for the same object or call: commentPostApi is api, movieDao is seriesDao, queue is dao,
 * and several methods only forward. Server calls that need the api key read it from the current
 * settings on every call, so a changed key applies to the next request. Local deletes either run
 * on the caller's thread or are wrapped in a Completable on the IO scheduler.
 */
package repositories;

import account.AccountService;

import android.content.SharedPreferences;

import app.model.HomeContent;
import app.network.ApiService;
import app.network.CreditsApi;
import app.network.SubtitleApi;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;

import dao.AnimesDao;
import dao.FavoriteDao;
import dao.HistoryDao;
import dao.SeenDao;
import dao.StreamDao;
import dao.WatchlistDao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import prefs.AuthSession;

import settings.SettingsRepository;

/**
 * The media repository: the app's server, the subtitle and credits services, and the local tables
 * for favourites, the watchlist, history and resume points.
 */
public class CommentRepository {

    public final ApiService api;
    // The name the episode comments sheet posts through.
    public final ApiService commentPostApi;
    public final SubtitleApi subtitleApi;
    public final CreditsApi tmdbApi;
    public final AccountService accountService;
    /**
     * Starts empty, and nothing in this class adds to it.
     */
    public final Map<String, String> accountParams = new HashMap<>();
    public final SettingsRepository settingsManager;
    public final AuthSession session;
    public final SharedPreferences preferences;
    public final HistoryDao historyDao;
    public final SeenDao resumeDao;
    public final WatchlistDao seriesDao;
    // The name the series watchlist button (app.handlers.ActionClickListener) uses for seriesDao.
    public final WatchlistDao movieDao;
    public final FavoriteDao favoriteDao;
    public final AnimesDao animesDao;
    public final StreamDao streamDao;
    public final dao.DownloadDao downloadDao;
    // The notifications already shown, under the names the new-episode lookup (app.home.EpisodeLoader)
    // and the notification service's store (app.listeners.SubtitleDownloadHandler) use.
    public final dao.NotificationDao dao;
    public final dao.NotificationDao queue;

    public CommentRepository(ApiService api, SubtitleApi subtitleApi, CreditsApi tmdbApi, AccountService accountService,
            SettingsRepository settingsManager, AuthSession session, EasyPlexDatabase database) {
        this.api = api;
        this.commentPostApi = api;
        this.subtitleApi = subtitleApi;
        this.tmdbApi = tmdbApi;
        this.accountService = accountService;
        this.settingsManager = settingsManager;
        this.session = session;
        // Read once here, so this field keeps the preferences the settings held at construction,
        // even if settingsManager later holds another.
        this.preferences = settingsManager.preferences;
        // Each DAO is fetched from the database once; the aliases assigned below share those same
        // objects.
        this.historyDao = database.getHistoryDao();
        this.resumeDao = database.getSeenDao();
        this.seriesDao = database.getWatchlistDao();
        this.movieDao = seriesDao;
        this.favoriteDao = database.getFavoriteDao();
        this.animesDao = database.getAnimesDao();
        this.streamDao = database.getStreamDao();
        this.downloadDao = database.getDownloadDao();
        this.dao = database.getNotificationDao();
        this.queue = dao;
    }

    /**
     * The titles of one network, page after page. Both flags are passed false by every caller and
     * change nothing.
     */
    public b6.e_2.b_2<Integer, Media> search(String networkId, boolean first, boolean second) {
        return new b6.e_2.b_2<Integer, Media>() {
            @Override
            public b6.e_2<Integer, Media> a() {
                // The settings are read inside the lambda, so every page load uses the api key
                // current at that moment, not the one from when search was called.
                return new app.media.paging.ApiPageSource(page -> api.getNetworkMedia(networkId, settingsManager.getSettings().getApiKey(), page));
            }
        };
    }

    public void deleteResumes() {
        // Runs synchronously on the caller's thread, unlike clearHistory and clearFavorites.
        resumeDao.deleteAll();
    }

    public void removeFavorite(Media media) {
        // Synchronous, on the caller's thread; saveMedia below is the matching insert.
        favoriteDao.delete(media);
    }

    public Observable<Media> getMedia(String id) {
        // No scheduler is chosen here, so whoever subscribes decides which threads the request and
        // its result use.
        return api.getMedia(id);
    }

    public Observable<HomeContent> getStreamingMedia(String id) {
        return api.getStreamingMedia(id);
    }

    /**
     * The genre lists the player offers beside the playing title.
     */
    public Observable<GenresByID> loadPlayerLists() {
        // The api key is read from the current settings at the moment of the call.
        return api.getGenres(settingsManager.getSettings().getApiKey());
    }

    /** A live channel, as the player's live TV panel asks for it. */
    public Observable<Media> getStream(String id) {
        return api.getStreamingById(id, settingsManager.getSettings().getApiKey());
    }

    public void saveMedia(Media media) {
        favoriteDao.insert(media);
    }

    public void removeFromWatchlist(Media media) {
        // Deletes through favoriteDao, just as removeFavorite does; the Series overload below uses
        // seriesDao instead.
        favoriteDao.delete(media);
    }

    public void saveSeries(Series series) {
        // Synchronous insert on the caller's thread; addSeries reaches the same DAO call.
        seriesDao.insertSeries(series);
    }

    // The name the featured card's My List add (app.callbacks.TabTitleConfigurator) uses.
    public void addSeries(Series series) {
        saveSeries(series);
    }

    public void removeFromWatchlist(Series series) {
        seriesDao.delete(series);
    }

    /** Saves a watched title's history row; callers run it off the main thread. */
    public void processHistory(History history) {
        historyDao.insert(history);
    }

    /** Empties the local watch history, off the main thread as Room requires. */
    // The name the drawer's sign-out (app.handlers.MenuClickListener) uses for clearHistory.
    public void deleteHistory() {
        clearHistory();
    }

    // The name the drawer's sign-out uses for clearFavorites.
    public void deleteFavorites() {
        clearFavorites();
    }

    public void clearHistory() {
        // The delete runs on an IO thread and the method returns at once. The returned Disposable
        // is dropped, so the work can't be cancelled and the caller isn't told when it ends. With
        // no error consumer, a failure goes to RxJavaPlugins' error handler.
        Completable.fromAction(historyDao::deleteAll).subscribeOn(Schedulers.io()).subscribe();
    }

    /** Empties the local My List: movies, series, anime and channels. */
    public void clearFavorites() {
        // All four deletes share one IO task and run in this order; if one throws, the ones after
        // it are skipped.
        Completable.fromAction(() -> {
            favoriteDao.deleteAll();
            seriesDao.deleteAll();
            animesDao.deleteAll();
            streamDao.deleteAll();
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    // Callers sign out on the main thread; Room refuses queries there.

    // The name the latest-episodes card's click (app.handlers.MultiClickListener) loads a series by.
    public Observable<Media> getValleVo(String id) {
        return getMedia(id);
    }

    public Observable<Media> getAnimeDetails(String id) {
        // Unlike getMedia, this passes the settings' api key along with the id.
        return api.getAnimeDetails(id, settingsManager.getSettings().getApiKey());
    }

}
