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
import account.AccountService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import app.network.ApiService;
import app.network.CreditsApi;
import app.network.NetworkModule;
import app.network.SubtitleApi;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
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

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;

import data.AppRepository;

import languages.LanguageAdapter;

import prefs.AuthSession;

import repositories.CommentRepository;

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
    private AuthSession movieSession;
    private EasyPlexDatabase movieDatabase;
    private CommentRepository movieRepository;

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
        bind(injectors, MovieDetailsActivity.class, this::inject);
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

    private AuthSession movieSession() {
        if (movieSession == null) {
            movieSession = new AuthSession();
            movieSession.preferences = preferences;
            movieSession.editor = editor;
        }
        return movieSession;
    }

    // Screens read some tables on the main thread, as the favourite check on a tap does.
    private EasyPlexDatabase movieDatabase() {
        if (movieDatabase == null) {
            movieDatabase = Room.databaseBuilder(applicationProvider.get(), EasyPlexDatabase.class, "easyplex.db")
                    .allowMainThreadQueries().build();
        }
        return movieDatabase;
    }

    // The media repository talks to the server with the signed-in user's token.
    private CommentRepository movieRepository() {
        if (movieRepository == null) {
            movieRepository = new CommentRepository((ApiService) NetworkModule.getApiWithInterceptor(movieSession()),
                    NetworkModule.offlineRetrofit.create(SubtitleApi.class),
                    NetworkModule.cacheRetrofit.create(CreditsApi.class),
                    NetworkModule.baseRetrofit.create(AccountService.class),
                    settings, movieSession(), movieDatabase());
        }
        return movieRepository;
    }

    private static ViewModelProvider.Factory movieViewModels(Provider<? extends ViewModel> provider) {
        return new ViewModelProvider.Factory() {
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) provider.get();
            }
        };
    }

    void inject(MovieDetailsActivity activity) {
        activity.settings = settings;
        activity.authManager = movieSession();
        activity.repository = movieRepository();
        activity.sharedPreferences = preferences;
        activity.viewModelFactory = movieViewModels(() -> new MovieDetailViewModel(movieRepository(), settings));
    }
}
