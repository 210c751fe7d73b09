package com.calmenix.makkitvseries.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import api.ApiClient;

import account.AccountService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import app.bundles.CastHelper;
import app.di.AdHelperProvider;
import app.di.AppModule;
import app.di.ClientProvider;
import app.di.ContextWrapperProvider;
import app.di.NetworkReceiverProvider;
import app.di.PreferencesEditorProvider;
import app.di.RemoteConfigProvider;
import app.di.RootAppProvider;
import app.di.AltDecodedStringProvider;
import app.di.ConstantProvider;
import app.di.EncodedValueProvider;
import app.di.VpnStatusProvider;
import app.home.AdController2;
import app.network.CreditsApi;
import app.network.ApiService;
import app.network.NetworkModule;
import app.network.SubtitleApi;
import app.repository.AuthRepository;
import app.ui.listeners.ObservableFlags;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.receiver.NetworkChangeReceiver;
import com.calmenix.makkitvseries.ui.splash.ConfiigurationFirstLaunch;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.calmenix.makkitvseries.ui.viewmodels.HomeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel;
import com.google.firebase.auth.FirebaseAuth;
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
    private AuthSession session;
    private CommentRepository mediaRepository;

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
        bind(injectors, AdController2.class, this::inject);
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

    // The signed-in user's session, kept in the same "Preferences" file as the settings.
    private AuthSession session() {
        if (session == null) {
            session = new AuthSession();
            session.preferences = preferences;
            session.editor = editor;
        }
        return session;
    }

    // The media repository over the app's server and the local database, built on first use.
    private CommentRepository mediaRepository() {
        if (mediaRepository == null) {
            EasyPlexDatabase database = Room.databaseBuilder(applicationProvider.get(), EasyPlexDatabase.class, "easyplex.db").build();
            mediaRepository = new CommentRepository(apiService(), NetworkModule.apiRetrofit.create(SubtitleApi.class),
                    NetworkModule.apiRetrofit.create(CreditsApi.class), NetworkModule.apiRetrofit.create(AccountService.class),
                    settings, session(), database);
        }
        return mediaRepository;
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
        activity.apiClient = new ApiClient(apiService(), new AuthRepository(apiService()));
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

    void inject(AdController2 fragment) {
        CommentRepository repository = mediaRepository();
        fragment.viewModelFactory = new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> type) {
                return type.cast(type == HomeViewModel.class ? new HomeViewModel(repository) : new StreamingGenresViewModel(repository));
            }
        };
        fragment.settingsRepository = settings;
        fragment.preferences = preferences;
        fragment.editor = editor;
        fragment.authSession = session();
        fragment.sessionManager = session();
        fragment.tokenManager = session();
        fragment.mediaRepository = repository;
        fragment.mediaCache = repository;
        // Log out and the other user calls carry the session's bearer token.
        fragment.authRepository = new AuthRepository((ApiService) NetworkModule.getApiWithInterceptor(session()));
        fragment.apiClient = new ApiClient(apiService(), fragment.authRepository);
        fragment.firebaseAuth = FirebaseAuth.getInstance();
        fragment.itemListener = (ObservableFlags) new ClientProvider(module, 0).get();
        fragment.itemId = (String) new EncodedValueProvider(module).get();
        fragment.statusKey = ApiClient.getPreferenceKey();
        fragment.validValue = (String) new AltDecodedStringProvider(module).get();
        fragment.invalidValue = (String) new ConstantProvider(module).get();
    }
}
