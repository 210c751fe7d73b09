package com.calmenix.makkitvseries.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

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
import app.di.ContextWrapperProvider;
import app.di.NetworkReceiverProvider;
import app.di.PreferencesEditorProvider;
import app.di.RemoteConfigProvider;
import app.di.RootAppProvider;
import app.di.VpnStatusProvider;
import app.network.ApiService;
import app.network.NetworkModule;

import com.calmenix.makkitvseries.EasyPlexApp;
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
}
