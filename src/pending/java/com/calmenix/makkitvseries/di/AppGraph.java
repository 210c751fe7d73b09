package com.calmenix.makkitvseries.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import app.bundles.CastHelper;
import app.di.AdHelperProvider;
import app.di.AppModule;
import app.di.ContextWrapperProvider;
import app.di.NetworkReceiverProvider;
import app.di.PreferencesEditorProvider;
import app.di.RemoteConfigProvider;
import app.di.RootAppProvider;
import app.di.VpnStatusProvider;
import app.network.ApiService;
import app.network.NetworkModule;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.receiver.NetworkChangeReceiver;
import com.calmenix.makkitvseries.ui.splash.ConfiigurationFirstLaunch;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import account.AccountService;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;
import api.ApiClient;
import app.network.CreditsApi;
import app.repository.AuthRepository;
import app.network.SubtitleApi;
import app.ui.adapters.CastAdapter;
import app.ui.listeners.DownloadHelper;
import app.ui.listeners.ObservableFlags;
import app.ui.media.RelatedMediaAdapter;
import comments.CommentAdapter;
import prefs.AuthSession;
import repositories.CommentRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import data.AppRepository;

import languages.LanguageAdapter;

import settings.SettingsRepository;

/**
 * The object graph, completed by hand on the in-tree providers: app-wide singletons, and one injector
 * per injectable screen.
 */
final class AppGraph {

    private final AppModule module = new AppModule();
    private final Provider<Application> applicationProvider;
    private final SettingsRepository settings;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;
    private final FirebaseRemoteConfig remoteConfig;
    private final CastHelper castHelper;
    private final DispatchingAndroidInjector<Object> androidInjector;
    private ApiService apiService;

    AppGraph(Application application) {
        applicationProvider = () -> application;
        settings = AppModule.createPreferences(application);
        preferences = settings.preferences;
        editor = (SharedPreferences.Editor) new PreferencesEditorProvider(module, applicationProvider).get();
        remoteConfig = (FirebaseRemoteConfig) new RemoteConfigProvider(module).get();
        castHelper = (CastHelper) new ContextWrapperProvider(module, applicationProvider).get();
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        bind(injectors, SplashActivity.class, this::inject);
        bind(injectors, ConfiigurationFirstLaunch.class, this::inject);
        bind(injectors, BaseActivity.class, this::inject);
        bind(injectors, AnimeDetailsActivity.class, this::inject);
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors, Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        injectors.put(type, () -> factory);
    }

    // Built on first use: NetworkModule reads the application context that EasyPlexApp sets up.
    private ApiService apiService() {
        if (apiService == null) {
            apiService = (ApiService) NetworkModule.getApi();
        }
        return apiService;
    }

    void inject(EasyPlexApp app) {
        app.sharedPreferencesEditor = editor;
        app.dispatchingAndroidInjector = androidInjector;
        app.appConfig = settings;
        app.remoteConfig = remoteConfig;
        app.configHelper = castHelper;
    }

    void inject(SplashActivity activity) {
        activity.settingsRepository = settings;
        activity.navigator = settings;
        activity.adsHelper = settings;
        activity.prefs = preferences;
        activity.prefsEditor = editor;
        activity.bindingListener = AdHelperProvider.providesInstallObservableUiState(module);
        activity.applicationInfo = (ApplicationInfo) RootAppProvider.provideRootDetector(module, applicationProvider.get());
        activity.firebaseRemoteConfig = remoteConfig;
        activity.configHelper = castHelper;
        activity.binding = new AppRepository(apiService(), settings);
        activity.vpnAllowed = (Boolean) new VpnStatusProvider(module).get();
    }

    void inject(ConfiigurationFirstLaunch activity) {
        activity.settings = settings;
        activity.languageAdapter = new LanguageAdapter();
        activity.prefsEditor = editor;
    }

    void inject(BaseActivity activity) {
        activity.settingsManager = settings;
        activity.networkChangeReceiver = (NetworkChangeReceiver) new NetworkReceiverProvider(module).get();
    }

    // The anime details screen

    private AuthSession animeSession;
    private CommentRepository animeRepository;

    // The signed-in user's session, kept in the same "Preferences" file as the settings.
    private AuthSession animeSession() {
        if (animeSession == null) {
            animeSession = new AuthSession();
            animeSession.preferences = preferences;
            animeSession.editor = editor;
        }
        return animeSession;
    }

    // Built on first use, like apiService(); its calls carry the signed-in user's token. The screen
    // reads My List's table on the main thread.
    private CommentRepository animeRepository() {
        if (animeRepository == null) {
            EasyPlexDatabase database = Room.databaseBuilder(applicationProvider.get(), EasyPlexDatabase.class, "easyplex.db")
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
            animeRepository = new CommentRepository((app.network.ApiService) NetworkModule.getApiWithInterceptor(animeSession()),
                    NetworkModule.apiRetrofit.create(SubtitleApi.class), NetworkModule.apiRetrofit.create(CreditsApi.class),
                    NetworkModule.apiRetrofit.create(AccountService.class), settings, animeSession(), database);
        }
        return animeRepository;
    }

    private ViewModelProvider.Factory animeViewModels() {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> type) {
                if (type == AnimeViewModel.class) {
                    return (T) new AnimeViewModel(animeRepository(), settings);
                }
                if (type == MovieDetailViewModel.class) {
                    return (T) new MovieDetailViewModel(animeRepository(), settings);
                }
                return (T) new LoginViewModel(new ApiClient(animeRepository().api, new AuthRepository(animeRepository().api)));
            }
        };
    }

    void inject(AnimeDetailsActivity activity) {
        activity.adapter = new CastAdapter(settings, activity);
        activity.preferences = preferences;
        activity.viewModelFactory = animeViewModels();
        activity.detailState = AdHelperProvider.providesInstallObservableUiState(module);
        activity.settingsProvider = settings;
        activity.adConfig = new CommentAdapter();
        activity.mediaRepository = animeRepository();
        activity.detailsHelper = settings;
        activity.watchHelper = new RelatedMediaAdapter(new ObservableFlags(), settings);
        activity.downloadHelper = new DownloadHelper();
        activity.vpnChecker = animeSession();
        activity.repository = animeRepository();
        activity.networkState = animeSession();
    }
}
