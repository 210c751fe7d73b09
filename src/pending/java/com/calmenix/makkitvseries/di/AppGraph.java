package com.calmenix.makkitvseries.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import api.ApiClient;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.AccountService;





import account.AccountService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import account.AccountService;

import adapters.LoadMoreAdapter;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import api.ApiClient;

import app.browse.BrowseFragment;
import app.browse.GenresBrowseFragment;
import app.browse.GenresGridFragment;
import app.browse.GenresListFragment;
import app.browse.GenresSortFragment;
import app.browse.MediaAdapter;
import app.browse.NetworksFragment;
import app.browse.NetworksLoadingFragment;
import app.favourites.FavouriteMoviesFragment;
import app.favourites.FavouriteMoviesFragment2;
import app.favourites.FavouriteMoviesListFragment;
import app.favourites.FavouriteMoviesLoginFragment;
import app.favourites.FavouritesFragment;
import app.network.CreditsApi;
import app.network.SubtitleApi;
import app.repository.AuthRepository;
import app.ui.listeners.ObservableFlags;
import app.ui.media.MediaListAdapter;
import app.ui.upcoming.UpcomingFragment;

import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;
import com.calmenix.makkitvseries.ui.search.DiscoverFragment;
import com.calmenix.makkitvseries.ui.upcoming.UpcomingTitlesActivity;
import com.calmenix.makkitvseries.ui.viewmodels.CastersViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.MoviesListViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SearchViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.UpcomingViewModel;

import prefs.AuthSession;

import repositories.CommentRepository;

import util.SearchStateHolder;
import app.bundles.CastHelper;
import app.di.AdHelperProvider;
import app.di.AppModule;
import app.di.DatabaseProvider;
import app.di.ClientProvider;
import app.di.ContextWrapperProvider;
import app.di.DatabaseProvider;
import app.di.NetworkReceiverProvider;
import app.di.PreferenceFlagProvider;
import app.di.PreferencesEditorProvider;
import app.di.RemoteConfigProvider;
import app.di.RootAppProvider;
import app.di.ServiceFactory;
import app.di.UsersViewModelProvider;
import app.di.AltDecodedStringProvider;
import app.di.ConstantProvider;
import app.di.EncodedValueProvider;
import app.di.VpnStatusProvider;
import app.handlers.ObservableUiState;
import app.livetv.LiveTvFragment;
import app.home.AdController2;
import app.network.CreditsApi;
import account.AccountService;
import app.di.PlayerGraph;
import account.AccountService;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.room.Room;

import app.network.ApiService;
import app.network.CreditsApi;
import app.network.CreditsApi;
import app.network.SubtitleApi;
import app.network.CreditsApi;
import app.network.NetworkModule;
import app.network.SubtitleApi;
import app.repository.AuthRepository;
import app.network.SubtitleApi;
import app.prefs.DevicePreferences;
import app.ui.listeners.ObservableFlags;

import androidx.room.Room;
import app.network.SubtitleApi;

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
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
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
import com.calmenix.makkitvseries.ui.viewmodels.HomeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel;
import com.google.firebase.auth.FirebaseAuth;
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

import payments.PaymentManager;

import prefs.AuthSession;

import repositories.CommentRepository;
import repositories.SettingsApi;



import prefs.AuthSession;

import repositories.CommentRepository;

import prefs.AuthSession;

import repositories.CommentRepository;

import prefs.AuthSession;

import repositories.CommentRepository;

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
    private AuthSession session;
    private CommentRepository mediaRepository;
    private AuthSession session;
    private CommentRepository repository;
    private AuthSession movieSession;
    private EasyPlexDatabase movieDatabase;
    private CommentRepository movieRepository;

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
        bind(injectors, StreamingFragment.class, this::inject);
        bind(injectors, LiveTvFragment.class, this::inject);
        bind(injectors, StreamingetailsActivity.class, this::inject);
        bind(injectors, AdController2.class, this::inject);
        bind(injectors, AnimeDetailsActivity.class, this::inject);
        // Search, browse, upcoming, My List and the actor page
        bind(injectors, DiscoverFragment.class, this::inject);
        bind(injectors, BrowseFragment.class, this::inject);
        bind(injectors, GenresBrowseFragment.class, this::inject);
        bind(injectors, GenresGridFragment.class, this::inject);
        bind(injectors, GenresListFragment.class, this::inject);
        bind(injectors, GenresSortFragment.class, this::inject);
        bind(injectors, NetworksFragment.class, this::inject);
        bind(injectors, NetworksLoadingFragment.class, this::inject);
        bind(injectors, UpcomingFragment.class, this::inject);
        bind(injectors, UpcomingTitlesActivity.class, this::inject);
        bind(injectors, FavouritesFragment.class, this::inject);
        bind(injectors, FavouriteMoviesFragment.class, this::inject);
        bind(injectors, FavouriteMoviesFragment2.class, this::inject);
        bind(injectors, FavouriteMoviesListFragment.class, this::inject);
        bind(injectors, FavouriteMoviesLoginFragment.class, this::inject);
        bind(injectors, CastDetailsActivity.class, this::inject);
        bind(injectors, EasyPlexMainPlayer.class, this::inject);
        bind(injectors, Payment.class, this::inject);
        bind(injectors, PaymentPaypal.class, this::inject);
        bind(injectors, PaymentStripe.class, this::inject);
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

    // The signed-in user, kept in the shared preferences file.
    private AuthSession session() {
        if (session == null) {
            session = new AuthSession(0);
            session.preferences = preferences;
            session.editor = editor;
        return session;

    // The media repository: the app's server with the user's token, the other services and the local tables.
            mediaRepository = new CommentRepository((ApiService) NetworkModule.getApiWithInterceptor(session()),
                    NetworkModule.apiRetrofit.create(AccountService.class), settings, session(),
                    (EasyPlexDatabase) new DatabaseProvider(module, applicationProvider).get());

    // The screens' view models, each from its factory.
    private ViewModelProvider.Factory viewModels() {
        Map<Class<?>, Provider<?>> models = new HashMap<>();
        models.put(StreamingGenresViewModel.class, new StreamingGenresViewModel_Factory(this::mediaRepository));
        models.put(StreamingDetailViewModel.class, new StreamingDetailViewModel_Factory(this::mediaRepository, () -> settings));
        models.put(LoginViewModel.class, () -> new LoginViewModel(new AuthRepository(mediaRepository().api)));
            public <T extends ViewModel> T create(Class<T> type) {
                return (T) models.get(type).get();

    void inject(StreamingFragment fragment) {
        fragment.viewModelFactory = viewModels();

    void inject(LiveTvFragment fragment) {
        fragment.repository = mediaRepository();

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

    // Search, browse, upcoming, My List and the actor page

    private AuthSession authSession;
    private CommentRepository mediaRepository;
    private ApiClient apiClient;
    private ViewModelProvider.Factory browseViewModels() {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> type) {
                return type.cast(browseViewModel(type));
            }
        };
    }

    private ViewModel browseViewModel(Class<?> type) {
        if (type == SearchViewModel.class) {
            return new SearchViewModel(mediaRepository());
        } else if (type == GenresViewModel.class) {
            return new GenresViewModel(mediaRepository());
        } else if (type == NetworksViewModel.class) {
            return new NetworksViewModel(mediaRepository());
        } else if (type == UpcomingViewModel.class) {
            return new UpcomingViewModel(mediaRepository(), settings);
        } else if (type == MoviesListViewModel.class) {
            return new MoviesListViewModel(mediaRepository(), authSession());
        } else if (type == CastersViewModel.class) {
            return new CastersViewModel(mediaRepository());
        }
        throw new IllegalArgumentException("The graph builds no " + type.getName());
    }

    // The signed-in user's session, kept in the same "Preferences" file as the settings.
    private AuthSession authSession() {
        if (authSession == null) {
            authSession = new AuthSession();
            authSession.preferences = preferences;
            authSession.editor = editor;
        }
        return authSession;
    }

    // Built on first use, like apiService(); its calls carry the signed-in user's token.
    private CommentRepository mediaRepository() {
        if (mediaRepository == null) {
            EasyPlexDatabase database = Room.databaseBuilder(applicationProvider.get(), EasyPlexDatabase.class, "easyplex.db")
                    .fallbackToDestructiveMigration().build();
            mediaRepository = new CommentRepository((app.network.ApiService) NetworkModule.getApiWithInterceptor(authSession()),
                    NetworkModule.apiRetrofit.create(SubtitleApi.class), NetworkModule.apiRetrofit.create(CreditsApi.class),
                    NetworkModule.apiRetrofit.create(AccountService.class), settings, authSession(), database);
        }
        return mediaRepository;
    }

    private ApiClient apiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient(mediaRepository().api, new AuthRepository(mediaRepository().api));
        }
        return apiClient;
    }

    void inject(DiscoverFragment fragment) {
        fragment.stateHolder = new SearchStateHolder();
        fragment.viewModelFactory = browseViewModels();
        fragment.styleData = mediaRepository();
        fragment.imageLoader = new MediaListAdapter(applicationProvider.get());
        fragment.settings = settings;
    }

    void inject(BrowseFragment fragment) {
        fragment.settingsManager = settings;
    }

    void inject(GenresBrowseFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.adapter = new MediaAdapter(applicationProvider.get(), settings);
    }

    void inject(GenresGridFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.adapter = new MediaAdapter(applicationProvider.get(), settings);
    }

    void inject(GenresListFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.adapter = new MediaAdapter(applicationProvider.get(), settings);
    }

    void inject(GenresSortFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.adapter = new MediaAdapter(applicationProvider.get(), settings);
    }

    void inject(NetworksFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.pagingAdapter = new MediaListAdapter(applicationProvider.get());
        fragment.footerAdapter = new LoadMoreAdapter();
    }

    void inject(NetworksLoadingFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.adapter = new MediaAdapter(applicationProvider.get(), settings);
    }

    void inject(UpcomingFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.preferences = settings;
        fragment.imageLoader = new ObservableFlags();
    }

    void inject(UpcomingTitlesActivity activity) {
        activity.sessionRepository = settings;
    }

    void inject(FavouritesFragment fragment) {
        fragment.settingsManager = settings;
    }

    void inject(FavouriteMoviesFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.preferences = authSession();
        fragment.movieRepository = mediaRepository();
        fragment.favouritesRepository = apiClient();
        fragment.apiService = settings;
    }

    void inject(FavouriteMoviesFragment2 fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.userSession = authSession();
        fragment.favouritesFetcher = apiClient();
        fragment.preferences = settings;
        fragment.favouritesSource = mediaRepository();
    }

    void inject(FavouriteMoviesListFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.preferences = authSession();
        fragment.loginRepository = mediaRepository();
        fragment.favouritesRepository = apiClient();
        fragment.apiService = settings;
    }

    void inject(FavouriteMoviesLoginFragment fragment) {
        fragment.viewModelFactory = browseViewModels();
        fragment.preferences = authSession();
        fragment.favouritesRepository = apiClient();
        fragment.loginRepository = mediaRepository();
        fragment.apiService = settings;
    }

    void inject(CastDetailsActivity activity) {
        activity.viewModelFactory = browseViewModels();
        activity.mediaAdapter = new MediaAdapter(activity, settings);
    }

    void inject(EasyPlexMainPlayer activity) {
        PlayerGraph.inject(activity, module, settings, editor, session(), repository());
    }

    private AuthSession session() {
        if (session == null) {
            session = new AuthSession();
            session.preferences = preferences;
            session.editor = editor;
        }
        return session;
    }

    // Built on first use, like the API service it wraps.
    private CommentRepository repository() {
        if (repository == null) {
            repository = new CommentRepository(apiService(), NetworkModule.offlineRetrofit.create(SubtitleApi.class),
                    NetworkModule.cacheRetrofit.create(CreditsApi.class), NetworkModule.baseRetrofit.create(AccountService.class),
                    settings, session(), Room.databaseBuilder(applicationProvider.get(), EasyPlexDatabase.class, "easyplex.db").build());
        }
        return repository;
    }

    // The payment screens: the settings that name the providers, and the checkouts set up from them.

    void inject(Payment activity) {
        activity.settingsManager = settings;
        activity.paymentManager = new PaymentManager(application, settings);
    }

    void inject(PaymentStripe activity) {
        activity.paymentManager = new PaymentManager(application, settings);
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
