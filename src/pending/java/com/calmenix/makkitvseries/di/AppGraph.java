package com.calmenix.makkitvseries.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import api.ApiClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.AccountService;


import app.bundles.CastHelper;
import app.di.AdHelperProvider;
import app.di.AppModule;
import app.di.DatabaseProvider;
import app.di.ContextWrapperProvider;
import app.di.NetworkReceiverProvider;
import app.di.PreferencesEditorProvider;
import app.di.RemoteConfigProvider;
import app.di.RootAppProvider;
import app.di.ServiceFactory;
import app.di.UsersViewModelProvider;
import app.di.VpnStatusProvider;
import app.handlers.ObservableUiState;
import app.network.ApiService;
import app.network.CreditsApi;
import app.network.NetworkModule;
import app.repository.AuthRepository;
import app.network.SubtitleApi;
import app.prefs.DevicePreferences;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.devices.DevicesAdapter;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.login.PasswordForget;
import com.calmenix.makkitvseries.ui.payment.Payment;
import com.calmenix.makkitvseries.ui.payment.PaymentPaypal;
import com.calmenix.makkitvseries.ui.payment.PaymentStripe;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;
import com.calmenix.makkitvseries.ui.register.RegisterActivity;
import com.calmenix.makkitvseries.ui.register.RegistrationSucess;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;
import com.calmenix.makkitvseries.ui.users.UserProfiles;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.RegisterViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SettingsViewModel;
import com.google.firebase.auth.FirebaseAuth;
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

import payments.PaymentManager;

import prefs.AuthSession;

import repositories.CommentRepository;
import repositories.SettingsApi;

import settings.SettingsRepository;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import api.ApiClient;
import account.AccountService;
import app.network.CreditsApi;
import app.network.SubtitleApi;
import app.repository.AuthRepository;
import app.ui.adapters.CastAdapter;
import app.ui.listeners.ObservableFlags;
import app.ui.media.RelatedMediaAdapter;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SerieDetailViewModel;

import prefs.AuthSession;
import repositories.CommentRepository;

/**
 * The object graph, completed by hand on the in-tree providers: app-wide singletons, and one injector
 * per injectable screen.
 */
final class AppGraph {

    final Application application;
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
        this.application = application;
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
        bind(injectors, LoginActivity.class, this::inject);
        bind(injectors, PasswordForget.class, this::inject);
        bind(injectors, RegisterActivity.class, this::inject);
        bind(injectors, RegistrationSucess.class, this::inject);
        bind(injectors, PhoneAuthActivity.class, this::inject);
        bind(injectors, UserProfiles.class, this::inject);
        bind(injectors, EditProfileActivity.class, this::inject);
        bind(injectors, UserDevicesManagement.class, this::inject);
        bind(injectors, SettingsActivity.class, this::inject);
        bind(injectors, ValleVoActivity.class, this::inject);
        bind(injectors, EpisodeDetailsActivity.class, this::inject);
        bind(injectors, Payment.class, this::inject);
        bind(injectors, PaymentPaypal.class, this::inject);
        bind(injectors, PaymentStripe.class, this::inject);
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

    // Account screens: the signed-in session, the user's calls on the server and the local tables.
    private AuthSession authSession;
    private ApiClient apiClient;
    private CommentRepository mediaRepository;

    private AuthSession authSession() {
        if (authSession == null) {
            authSession = new AuthSession(0);
            authSession.preferences = preferences;
            authSession.editor = editor;
        }
        return authSession;
    }

    // The server's calls with the session's token, as every account screen makes them.
    private ApiClient apiClient() {
        if (apiClient == null) {
            ApiService api = (ApiService) new ServiceFactory(module, this::authSession, 1).get();
            apiClient = new ApiClient(api, new AuthRepository(api));
        }
        return apiClient;
    }

    private CommentRepository mediaRepository() {
        if (mediaRepository == null) {
            mediaRepository = new CommentRepository(apiClient().service, NetworkModule.offlineRetrofit.create(SubtitleApi.class),
                    NetworkModule.cacheRetrofit.create(CreditsApi.class), NetworkModule.baseRetrofit.create(AccountService.class),
                    settings, authSession(), (EasyPlexDatabase) new DatabaseProvider(module, applicationProvider).get());
        }
        return mediaRepository;
    }

    /** The view models of the account screens, each built on the user's calls. */
    private ViewModelProvider.Factory accountViewModels() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                if (type == SettingsViewModel.class) {
                    return (T) new SettingsViewModel(new SettingsApi(apiClient().service, authSession()), mediaRepository());
                }
                if (type == RegisterViewModel.class) {
                    return (T) new RegisterViewModel();
                }
                return (T) new LoginViewModel(apiClient());
            }
        };
    }

    void inject(LoginActivity activity) {
        activity.settingsRepository = settings;
        activity.preferences = preferences;
        activity.sessionManager = authSession();
        activity.authRepository = apiClient().authRepository;
    }

    void inject(PasswordForget activity) {
        activity.injector = androidInjector;
        activity.viewModelFactory = accountViewModels();
        activity.authSession = authSession();
        activity.settingsRepository = settings;
    }

    void inject(RegisterActivity activity) {
        activity.viewModelFactory = accountViewModels();
        activity.settings = settings;
        activity.repository = apiClient();
        activity.viewModel = authSession();
    }

    void inject(RegistrationSucess activity) {
        activity.settings = settings;
    }

    void inject(PhoneAuthActivity activity) {
        activity.authRepository = apiClient().authRepository;
        activity.apiClient = apiClient();
        activity.authManager = authSession();
        activity.firebaseAuth = FirebaseAuth.getInstance();
    }

    void inject(UserProfiles activity) {
        activity.apiRepository = apiClient();
        activity.sessionStore = authSession();
        activity.prefsEditor = editor;
        activity.profilesAdapter = UsersViewModelProvider.providesUsersAdapter(module);
    }

    void inject(EditProfileActivity activity) {
        activity.setViewModelFactory(accountViewModels());
        activity.setPreferences(settings);
        activity.setRepository(apiClient());
        activity.setSession(authSession());
    }

    void inject(UserDevicesManagement activity) {
        activity.viewModel = new ObservableUiState();
        activity.deviceLimiter = new DevicePreferences(editor);
        activity.toolbarViewModel = apiClient();
        activity.adapter = new DevicesAdapter();
        activity.deviceRepository = settings;
    }

    void inject(SettingsActivity activity) {
        activity.settingsManager = settings;
        activity.preferences = preferences;
        activity.editor = editor;
        activity.authManager = authSession();
        activity.apiClient = apiClient();
        activity.repository = mediaRepository();
        activity.viewModelFactory = accountViewModels();
    }

    // The series details and the latest-episode screens

    private AuthSession seriesSession;
    private CommentRepository seriesRepository;

    // The signed-in user's session, kept in the same "Preferences" file as the settings.
    private AuthSession seriesSession() {
        if (seriesSession == null) {
            seriesSession = new AuthSession();
            seriesSession.preferences = preferences;
            seriesSession.editor = editor;
        return seriesSession;

    // Built on first use, like apiService(); its calls carry the signed-in user's token.
    private CommentRepository seriesRepository() {
        if (seriesRepository == null) {
            EasyPlexDatabase database = Room.databaseBuilder(applicationProvider.get(), EasyPlexDatabase.class, "easyplex.db")
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();
            seriesRepository = new CommentRepository((ApiService) NetworkModule.getApiWithInterceptor(seriesSession()),
                    NetworkModule.apiRetrofit.create(SubtitleApi.class), NetworkModule.apiRetrofit.create(CreditsApi.class),
                    NetworkModule.apiRetrofit.create(AccountService.class), settings, seriesSession(), database);
        return seriesRepository;

    private ViewModelProvider.Factory seriesViewModels() {
                if (type == SerieDetailViewModel.class) {
                    return (T) new SerieDetailViewModel(seriesRepository(), settings);
                return (T) new LoginViewModel(new ApiClient(seriesRepository().api, new AuthRepository(seriesRepository().api)));

    void inject(ValleVoActivity activity) {
        activity.viewModelFactory = seriesViewModels();
        activity.sharedState = seriesSession();
        activity.userState = seriesSession();
        activity.prefs = preferences;
        activity.adsConfig = seriesSession();
        activity.appState = new ObservableFlags();
        activity.detailsBinder = AdHelperProvider.providesInstallObservableUiState(module);
        activity.navigator = new AppRepository(seriesRepository().api, settings);
        activity.dataRepository = seriesRepository();
        activity.episodeAdapter = new CastAdapter(settings, activity);
        // The related row's adapter: the screen fills it, nothing else makes it.
        activity.toolbarBinding = new RelatedMediaAdapter(new ObservableFlags(), settings);

    void inject(EpisodeDetailsActivity activity) {
        activity.authManager = seriesSession();
        activity.mediaRepository = seriesRepository();

    // The payment screens: the settings that name the providers, and the checkouts set up from them.

    void inject(Payment activity) {
        activity.settingsManager = settings;
        activity.paymentManager = new PaymentManager(application, settings);
    }

    void inject(PaymentStripe activity) {
        activity.paymentManager = new PaymentManager(application, settings);
    }
}
