/*
 * Fills the player activity's fields by hand. The settings, session, editor and comment repository
 * passed in are stored as given, and some values are read through providers built on the AppModule
 * and cast. The ad flow, link handling, listeners and helpers are created new on each call. Two
 * steps depend on order: the link handler must exist before the redirect handler that wraps it,
 * and the ad flow manager before the ad cue tracker that takes it. Until inject has run, every one
 * of these activity fields is unset.
 */
package app.di;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.viewmodels.PlayerViewModel_Factory;

import adcues.AdCueTracker;
import adcues.AdScheduler;
import adflow.AdFlowManager;
import app.ads.AdStatus;
import app.bundles.CastHelper;
import app.ui.listeners.MediaUtils;
import links.LinkHandler;
import links.RedirectHandler;
import playback.PlaybackListeners;
import playback.PlaybackSession;
import playerhelpers.EpisodeSwitchHelper;
import playersettings.PlaybackSpeedSettings;
import prefs.AuthSession;
import prefs.PreferencesStore;
import repositories.CommentRepository;
import repository.CacheRepository;
import settings.SettingsRepository;

/**
 * The player screen's part of the object graph: the app-wide pieces it is given, and its own ad flow,
 * listeners and helpers, new for each screen.
 */
public final class PlayerGraph {

    /**
     * Only the static inject is used, so no instance is ever made.
     */
    private PlayerGraph() {
    }

    /**
     * The same AuthSession object goes into both authManager and accountManager, so the two fields
     * always name one session.
     */
    public static void inject(EasyPlexMainPlayer activity, AppModule module, SettingsRepository settings,
            SharedPreferences.Editor editor, AuthSession session, CommentRepository repository) {
        activity.settingsManager = settings;
        activity.authManager = session;
        activity.accountManager = session;
        // The factory ignores modelClass and always builds the player view model, so asking it for
        // any other class fails with a ClassCastException where the result is used. The repository
        // and a PreferencesStore over settings.preferences are supplied as lambdas, so a new
        // PreferencesStore is made each time that supplier is asked.
        activity.viewModelFactory = new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) new PlayerViewModel_Factory(() -> repository, () -> new PreferencesStore(settings.preferences)).get();
            }
        };
        // The licence check: the value stored under this key, against the value it has while unverified.
        activity.verificationKey = (String) new DefaultValueProvider(module, 1).get();
        // Both provider results are cast to String here, so a provider that returns another type
        // throws at inject time rather than later.
        activity.verificationDefault = (String) new ConstantProvider(module).get();
        // The premium status is turned into text once, at inject time, so a later change in the
        // session is not reflected in statusFlag.
        activity.statusFlag = String.valueOf(AdStatus.getPremiumStatus(session));
        // The application is passed as a method reference, so it is only fetched when the provider
        // asks for it.
        activity.featureEnabled = (Boolean) new FlagProvider(module, activity::getApplication).get();
        activity.prefsEditor = editor;
        activity.mediaRepository = repository;
        activity.cacheRepository = new CacheRepository();
        activity.linkResolver = new CastHelper(activity);
        activity.linkHandler = new LinkHandler(activity);
        // Wraps the handler made on the line above, which is why that line has to come first.
        activity.redirectHandler = new RedirectHandler(activity.linkHandler);
        // The lambda keeps a reference to the activity and calls MediaUtils.hideSystemUi with
        // these fixed arguments each time the listener fires.
        activity.adDialogListener = () -> MediaUtils.hideSystemUi(activity, true, 5000);
        activity.episodeSwitchHelper = new EpisodeSwitchHelper(activity);
        activity.adFlowManager = new AdFlowManager();
        activity.playbackSession = new PlaybackSession();
        activity.adScheduler = new AdScheduler(activity);
        // The tracker gets the same AdFlowManager instance stored two lines up, so both fields act
        // on one ad flow.
        activity.adCueTracker = new AdCueTracker(activity.adFlowManager);
        activity.playbackListeners = new PlaybackListeners();
        activity.speedSettings = new PlaybackSpeedSettings();
    }
}
