package com.calmenix.makkitvseries.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.AccountService;

import api.ApiClient;

import app.bundles.CastHelper;
import app.di.AdHelperProvider;
import app.di.AppModule;
import app.di.ContextWrapperProvider;
import app.di.DatabaseProvider;
import app.di.NetworkReceiverProvider;
import app.di.PreferenceFlagProvider;
import app.di.PreferencesEditorProvider;
import app.di.RemoteConfigProvider;
import app.di.RootAppProvider;
import app.di.VpnStatusProvider;
import app.livetv.LiveTvFragment;
import app.network.ApiService;
import app.network.CreditsApi;
import app.network.NetworkModule;
import app.network.SubtitleApi;
import app.repository.AuthRepository;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.receiver.NetworkChangeReceiver;
import com.calmenix.makkitvseries.ui.splash.ConfiigurationFirstLaunch;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingFragment;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel_Factory;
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
        bind(injectors, StreamingFragment.class, this::inject);
        bind(injectors, LiveTvFragment.class, this::inject);
        bind(injectors, StreamingetailsActivity.class, this::inject);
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

    // The signed-in user, kept in the shared preferences file.
    private AuthSession session() {
        if (session == null) {
            session = new AuthSession(0);
            session.preferences = preferences;
            session.editor = editor;
        }
        return session;
    }

    // The media repository: the app's server with the user's token, the other services and the local tables.
    private CommentRepository mediaRepository() {
        if (mediaRepository == null) {
            mediaRepository = new CommentRepository((ApiService) NetworkModule.getApiWithInterceptor(session()),
                    NetworkModule.apiRetrofit.create(SubtitleApi.class), NetworkModule.apiRetrofit.create(CreditsApi.class),
                    NetworkModule.apiRetrofit.create(AccountService.class), settings, session(),
                    (EasyPlexDatabase) new DatabaseProvider(module, applicationProvider).get());
        }
        return mediaRepository;
    }

    // The screens' view models, each from its factory.
    private ViewModelProvider.Factory viewModels() {
        Map<Class<?>, Provider<?>> models = new HashMap<>();
        models.put(StreamingGenresViewModel.class, new StreamingGenresViewModel_Factory(this::mediaRepository));
        models.put(StreamingDetailViewModel.class, new StreamingDetailViewModel_Factory(this::mediaRepository, () -> settings));
        models.put(LoginViewModel.class, () -> new LoginViewModel(new AuthRepository(mediaRepository().api)));
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> type) {
                return (T) models.get(type).get();
            }
        };
    }

    void inject(StreamingFragment fragment) {
        fragment.viewModelFactory = viewModels();
    }

    void inject(LiveTvFragment fragment) {
        fragment.repository = mediaRepository();
    }

    void inject(StreamingetailsActivity activity) {
        activity.viewModelFactory = viewModels();
        activity.appConfig = settings;
        activity.adsManager = settings;
        activity.sharedPreferences = preferences;
        activity.castMediaHelper = mediaRepository();
        activity.analyticsHelper = new ApiClient(mediaRepository().api, new AuthRepository(mediaRepository().api));
        activity.rewardTracker = session();
        activity.subscriptionState = session();
        activity.hasPendingPlay = (Boolean) new PreferenceFlagProvider(module, applicationProvider).get();
    }
}
