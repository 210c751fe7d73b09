/*
 * Builds the app's dependencies by hand and hands them out by assigning each screen's fields. The
 * constructor creates the eager objects (settings, preferences and editor, remote config,
 * CastHelper) and registers one injector per screen class in a DispatchingAndroidInjector, which
 * inject(EasyPlexApp) gives to the application so screens are injected by their class. The API
 * service, session, API client and media repository are built on the first call to their getters
 * and then cached, so every screen gets the same instance of each. View models come from a factory
 * that maps the requested class to a constructor call on those shared objects.
 */
package com.calmenix.makkitvseries.di;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.AccountService;

import adapters.LoadMoreAdapter;

import api.ApiClient;

import app.browse.BrowseFragment;
import app.browse.GenresBrowseFragment;
import app.browse.GenresGridFragment;
import app.browse.GenresListFragment;
import app.browse.GenresSortFragment;
import app.browse.MediaAdapter;
import app.browse.NetworksFragment;
import app.browse.NetworksLoadingFragment;
import app.bundles.CastHelper;
import app.di.AdHelperProvider;
import app.di.AltDecodedStringProvider;
import app.di.AppModule;
import app.di.ClientProvider;
import app.di.ConstantProvider;
import app.di.ContextWrapperProvider;
import app.di.DatabaseProvider;
import app.di.EncodedValueProvider;
import app.di.NetworkReceiverProvider;
import app.di.PlayerGraph;
import app.di.PreferenceFlagProvider;
import app.di.PreferencesEditorProvider;
import app.di.RemoteConfigProvider;
import app.di.RootAppProvider;
import app.di.ServiceFactory;
import app.di.UsersViewModelProvider;
import app.di.VpnStatusProvider;
import app.favourites.FavouriteMoviesFragment;
import app.favourites.FavouriteMoviesFragment2;
import app.favourites.FavouriteMoviesListFragment;
import app.favourites.FavouriteMoviesLoginFragment;
import app.favourites.FavouritesFragment;
import app.handlers.ObservableUiState;
import app.home.AdController2;
import app.livetv.LiveTvFragment;
import app.network.ApiService;
import app.network.CreditsApi;
import app.network.NetworkModule;
import app.network.SubtitleApi;
import app.prefs.DevicePreferences;
import app.repository.AuthRepository;
import app.ui.adapters.CastAdapter;
import app.ui.listeners.DownloadHelper;
import app.ui.listeners.ObservableFlags;
import app.ui.media.MediaListAdapter;
import app.ui.media.RelatedMediaAdapter;
import app.ui.upcoming.UpcomingFragment;

import com.calmenix.makkitvseries.EasyPlexApp;
import com.calmenix.makkitvseries.data.local.EasyPlexDatabase;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.casts.CastDetailsActivity;
import com.calmenix.makkitvseries.ui.devices.DevicesAdapter;
import com.calmenix.makkitvseries.ui.devices.UserDevicesManagement;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.login.PasswordForget;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.notifications.NotificationHandlerService;
import com.calmenix.makkitvseries.ui.payment.Payment;
import com.calmenix.makkitvseries.ui.payment.PaymentPaypal;
import com.calmenix.makkitvseries.ui.payment.PaymentStripe;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;
import com.calmenix.makkitvseries.ui.receiver.NetworkChangeReceiver;
import com.calmenix.makkitvseries.ui.register.RegisterActivity;
import com.calmenix.makkitvseries.ui.register.RegistrationSucess;
import com.calmenix.makkitvseries.ui.search.DiscoverFragment;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.splash.ConfiigurationFirstLaunch;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingFragment;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;
import com.calmenix.makkitvseries.ui.trailer.TrailerPreviewActivity;
import com.calmenix.makkitvseries.ui.upcoming.UpcomingTitlesActivity;
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity;
import com.calmenix.makkitvseries.ui.users.UserProfiles;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.CastersViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.GenresViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.HomeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.MoviesListViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.RegisterViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SearchViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SerieDetailViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SettingsViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel_Factory;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.UpcomingViewModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import comments.CommentAdapter;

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

import util.SearchStateHolder;

/**
 * The object graph, completed by hand on the in-tree providers: app-wide singletons, and one injector
 * per injectable screen.
 */
final class AppGraph {

    /**
     * The Context for the adapters and PaymentManager objects built per injection below.
     */
    final Application application;
    /**
     * One module instance is passed to every provider below, so they all read the same module.
     */
    private final AppModule module = new AppModule();
    /**
     * Wraps the fixed application in the Provider form that several module providers take as an
     * argument.
     */
    private final Provider<Application> applicationProvider;
    /**
     * The same object fills fields of many names (navigator, adsHelper, sessionRepository,
     * apiService and more), so SettingsRepository must stay assignable to each of those field
     * types.
     */
    private final SettingsRepository settings;
    private final SharedPreferences preferences;
    private final SharedPreferences.Editor editor;
    private final FirebaseRemoteConfig remoteConfig;
    private final CastHelper castHelper;
    /**
     * Set last in the constructor from the injector map; handed to the app and to the screens that
     * keep their own injector field.
     */
    private final DispatchingAndroidInjector<Object> androidInjector;
    /**
     * The four fields below are null until their getter first runs, then reused for the graph's
     * lifetime.
     */
    private ApiService apiService;
    private AuthSession session;
    private ApiClient apiClient;
    private CommentRepository mediaRepository;

    AppGraph(Application application) {
        this.application = application;
        applicationProvider = () -> application;
        // Built first because preferences is read from it on the next line and session() later
        // reuses that same preferences object.
        settings = AppModule.createPreferences(application);
        preferences = settings.preferences;
        // Each provider is asked only once here, so the editor, remote config and CastHelper are
        // single objects for the whole graph even if a provider would build a new one per get().
        editor = (SharedPreferences.Editor) new PreferencesEditorProvider(module, applicationProvider).get();
        remoteConfig = (FirebaseRemoteConfig) new RemoteConfigProvider(module).get();
        castHelper = (CastHelper) new ContextWrapperProvider(module, applicationProvider).get();
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors = new HashMap<>();
        // Each this::inject resolves to the overload for the bound class, so adding a screen needs
        // both an inject overload and a bind line here.
        bind(injectors, SplashActivity.class, this::inject);
        bind(injectors, ConfiigurationFirstLaunch.class, this::inject);
        bind(injectors, BaseActivity.class, this::inject);
        bind(injectors, AdController2.class, this::inject);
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
        bind(injectors, TrailerPreviewActivity.class, this::inject);
        bind(injectors, MovieDetailsActivity.class, this::inject);
        bind(injectors, ValleVoActivity.class, this::inject);
        bind(injectors, EpisodeDetailsActivity.class, this::inject);
        bind(injectors, AnimeDetailsActivity.class, this::inject);
        bind(injectors, StreamingFragment.class, this::inject);
        bind(injectors, LiveTvFragment.class, this::inject);
        bind(injectors, StreamingetailsActivity.class, this::inject);
        bind(injectors, EasyPlexMainPlayer.class, this::inject);
        bind(injectors, LoginActivity.class, this::inject);
        bind(injectors, PasswordForget.class, this::inject);
        bind(injectors, RegisterActivity.class, this::inject);
        bind(injectors, RegistrationSucess.class, this::inject);
        bind(injectors, PhoneAuthActivity.class, this::inject);
        bind(injectors, UserProfiles.class, this::inject);
        bind(injectors, EditProfileActivity.class, this::inject);
        bind(injectors, UserDevicesManagement.class, this::inject);
        bind(injectors, SettingsActivity.class, this::inject);
        bind(injectors, Payment.class, this::inject);
        bind(injectors, PaymentPaypal.class, this::inject);
        bind(injectors, PaymentStripe.class, this::inject);
        bind(injectors, NotificationHandlerService.class, this::inject);
        // The string-keyed map is empty, so the dispatcher finds injectors by class only.
        androidInjector = DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /**
     * Adapts an inject method to Dagger's factory shape: the factory ignores the instance it is
     * given and always returns the same injector, and the Provider always returns the same
     * factory, so nothing is kept per injected object.
     */
    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors, Class<T> type, AndroidInjector<T> injector) {
        AndroidInjector.Factory<T> factory = instance -> injector;
        injectors.put(type, () -> factory);
    }

    // Built on first use: NetworkModule reads the application context that EasyPlexApp sets up.
    private ApiService apiService() {
        // The null check makes the first call create the service and every later call reuse it.
        if (apiService == null) {
            apiService = (ApiService) NetworkModule.getApi();
        }
        return apiService;
    }

    // The signed-in user's session, kept in the same "Preferences" file as the settings.
    private AuthSession session() {
        // The preferences and editor are assigned before the session is cached, so every caller of
        // session() sees both already set.
        if (session == null) {
            session = new AuthSession(0);
            session.preferences = preferences;
            session.editor = editor;
        }
        return session;
    }

    // The server's calls with the session's bearer token.
    private ApiClient apiClient() {
        if (apiClient == null) {
            // A method reference is passed, so session() runs only when ServiceFactory calls it
            // rather than here.
            ApiService api = (ApiService) new ServiceFactory(module, this::session, 1).get();
            // The AuthRepository is built on the same ApiService instance the client holds.
            apiClient = new ApiClient(api, new AuthRepository(api));
        }
        return apiClient;
    }

    // The media repository: the user's calls, the subtitle and credits services and the local tables.
    private CommentRepository mediaRepository() {
        if (mediaRepository == null) {
            // Calls apiClient() and session() first, building them if needed; the subtitle,
            // credits and account services each come from a different Retrofit instance on
            // NetworkModule, and the database is requested once since the repository is cached.
            mediaRepository = new CommentRepository(apiClient().service, NetworkModule.offlineRetrofit.create(SubtitleApi.class),
                    NetworkModule.cacheRetrofit.create(CreditsApi.class), NetworkModule.baseRetrofit.create(AccountService.class),
                    settings, session(), (EasyPlexDatabase) new DatabaseProvider(module, applicationProvider).get());
        }
        return mediaRepository;
    }

    /** The screens' view models, each built on the repositories above. */
    private ViewModelProvider.Factory viewModels() {
        // A new stateless factory on each call, so any two calls give equivalent factories;
        // ViewModelProvider keeps view models per owner, so create runs only when that owner has
        // none of the type yet.
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                // type.cast throws ClassCastException if viewModel returns another class; for
                // every class matched below it returns exactly the requested type.
                return type.cast(viewModel(type));
            }
        };
    }

    /**
     * Matches classes by identity, so a subclass of a listed view model is not matched and reaches
     * the exception. Each call makes a new view model, while the repositories passed in are the
     * graph's shared ones.
     */
    private ViewModel viewModel(Class<?> type) {
        if (type == HomeViewModel.class) {
            return new HomeViewModel(mediaRepository());
        } else if (type == SearchViewModel.class) {
            return new SearchViewModel(mediaRepository());
        } else if (type == GenresViewModel.class) {
            return new GenresViewModel(mediaRepository());
        } else if (type == NetworksViewModel.class) {
            return new NetworksViewModel(mediaRepository());
        } else if (type == UpcomingViewModel.class) {
            return new UpcomingViewModel(mediaRepository(), settings);
        } else if (type == MoviesListViewModel.class) {
            return new MoviesListViewModel(mediaRepository(), session());
        } else if (type == CastersViewModel.class) {
            return new CastersViewModel(mediaRepository());
        } else if (type == MovieDetailViewModel.class) {
            return new MovieDetailViewModel(mediaRepository(), settings);
        } else if (type == SerieDetailViewModel.class) {
            return new SerieDetailViewModel(mediaRepository(), settings);
        } else if (type == AnimeViewModel.class) {
            return new AnimeViewModel(mediaRepository(), settings);
        } else if (type == StreamingGenresViewModel.class) {
            return new StreamingGenresViewModel(mediaRepository());
        } else if (type == StreamingDetailViewModel.class) {
            // Built through its generated factory; the lambdas let the factory fetch the
            // repository and settings when get() runs.
            return (ViewModel) new StreamingDetailViewModel_Factory(this::mediaRepository, () -> settings).get();
        } else if (type == SettingsViewModel.class) {
            // A new SettingsApi wraps the client's service and the session each time this view
            // model is made.
            return new SettingsViewModel(new SettingsApi(apiClient().service, session()), mediaRepository());
        } else if (type == RegisterViewModel.class) {
            // Takes nothing from the graph.
            return new RegisterViewModel();
        } else if (type == LoginViewModel.class) {
            return new LoginViewModel(apiClient());
        }
        // Reached for any class not listed above, for example ViewModel.class itself; the message
        // names the class in full.
        throw new IllegalArgumentException("The graph builds no " + type.getName());
    }

    /**
     * EasyPlexApp has no bind entry, so this overload is reached only by a direct call; it is what
     * gives the app the dispatching injector the screens are injected through.
     */
    void inject(EasyPlexApp app) {
        app.sharedPreferencesEditor = editor;
        app.dispatchingAndroidInjector = androidInjector;
        app.appConfig = settings;
        app.remoteConfig = remoteConfig;
        app.configHelper = castHelper;
    }

    /**
     * The settings object fills three fields here.
     */
    void inject(SplashActivity activity) {
        activity.settingsRepository = settings;
        activity.navigator = settings;
        activity.adsHelper = settings;
        activity.prefs = preferences;
        activity.prefsEditor = editor;
        // The binding listener comes from a static provider method taking the module, as it does
        // for ValleVoActivity and AnimeDetailsActivity.
        activity.bindingListener = AdHelperProvider.providesInstallObservableUiState(module);
        activity.applicationInfo = (ApplicationInfo) RootAppProvider.provideRootDetector(module, applicationProvider.get());
        activity.firebaseRemoteConfig = remoteConfig;
        activity.configHelper = castHelper;
        // Both objects are built on apiService() from NetworkModule, not on the shared apiClient()
        // that ServiceFactory builds with the session.
        activity.binding = new AppRepository(apiService(), settings);
        activity.apiClient = new ApiClient(apiService(), new AuthRepository(apiService()));
        activity.vpnAllowed = (Boolean) new VpnStatusProvider(module).get();
    }

    void inject(ConfiigurationFirstLaunch activity) {
        activity.settings = settings;
        // A new LanguageAdapter each time, not shared with any other screen.
        activity.languageAdapter = new LanguageAdapter();
        activity.prefsEditor = editor;
    }

    void inject(BaseActivity activity) {
        activity.settingsManager = settings;
        // The provider is asked again on every BaseActivity injection, so whether activities share
        // one receiver depends on NetworkReceiverProvider.
        activity.networkChangeReceiver = (NetworkChangeReceiver) new NetworkReceiverProvider(module).get();
    }

    // Home

    void inject(AdController2 fragment) {
        // A new factory object, but the view models it builds rest on the same cached repositories
        // as every other screen.
        fragment.viewModelFactory = viewModels();
        fragment.settingsRepository = settings;
        fragment.preferences = preferences;
        fragment.editor = editor;
        // session() fills six fields of different names and mediaRepository() two, so each of
        // those field types must stay assignable from AuthSession or CommentRepository.
        fragment.authSession = session();
        fragment.sessionManager = session();
        fragment.tokenManager = session();
        fragment.mediaRepository = mediaRepository();
        fragment.mediaCache = mediaRepository();
        // Taken from the shared client, so it uses the same ApiService as the apiClient field.
        fragment.authRepository = apiClient().authRepository;
        fragment.apiClient = apiClient();
        // getInstance() returns the default app's single instance, so PhoneAuthActivity gets the
        // same FirebaseAuth.
        fragment.firebaseAuth = FirebaseAuth.getInstance();
        fragment.itemListener = (ObservableFlags) new ClientProvider(module, 0).get();
        fragment.itemId = (String) new EncodedValueProvider(module).get();
        // The same preference key that ValleVoActivity receives as prefKey.
        fragment.statusKey = ApiClient.getPreferenceKey();
        fragment.validValue = (String) new AltDecodedStringProvider(module).get();
        fragment.invalidValue = (String) new ConstantProvider(module).get();
        fragment.authManager = session();
        fragment.userManager = session();
        fragment.profileManager = session();
        fragment.settingsManager = settings;
        fragment.prefs = preferences;
        // A method reference, so getSettings runs each time the fragment asks, not once at
        // injection.
        fragment.settingsProvider = settings::getSettings;
    }

    // Search, browse, upcoming, My List and the actor page

    void inject(DiscoverFragment fragment) {
        // A new holder per injection, so the graph keeps no search state from one fragment
        // instance to the next.
        fragment.stateHolder = new SearchStateHolder();
        fragment.viewModelFactory = viewModels();
        fragment.styleData = mediaRepository();
        // imageLoader is filled with a MediaListAdapter on the application context.
        fragment.imageLoader = new MediaListAdapter(application);
        fragment.settings = settings;
    }

    void inject(BrowseFragment fragment) {
        fragment.settingsManager = settings;
    }

    void inject(GenresBrowseFragment fragment) {
        fragment.viewModelFactory = viewModels();
        // Each genres fragment gets its own MediaAdapter on the application context; adapters are
        // never shared between screens.
        fragment.adapter = new MediaAdapter(application, settings);
    }

    void inject(GenresGridFragment fragment) {
        fragment.viewModelFactory = viewModels();
        fragment.adapter = new MediaAdapter(application, settings);
    }

    void inject(GenresListFragment fragment) {
        fragment.viewModelFactory = viewModels();
        fragment.adapter = new MediaAdapter(application, settings);
    }

    void inject(GenresSortFragment fragment) {
        fragment.viewModelFactory = viewModels();
        fragment.adapter = new MediaAdapter(application, settings);
    }

    void inject(NetworksFragment fragment) {
        fragment.viewModelFactory = viewModels();
        // The paging list and its load-more footer are separate adapters, both created anew per
        // injection.
        fragment.pagingAdapter = new MediaListAdapter(application);
        fragment.footerAdapter = new LoadMoreAdapter();
    }

    void inject(NetworksLoadingFragment fragment) {
        fragment.viewModelFactory = viewModels();
        fragment.adapter = new MediaAdapter(application, settings);
    }

    void inject(UpcomingFragment fragment) {
        fragment.viewModelFactory = viewModels();
        // preferences here is the SettingsRepository, not SharedPreferences.
        fragment.preferences = settings;
        // imageLoader receives a new ObservableFlags object.
        fragment.imageLoader = new ObservableFlags();
    }

    void inject(UpcomingTitlesActivity activity) {
        // sessionRepository receives the settings object.
        activity.sessionRepository = settings;
    }

    void inject(FavouritesFragment fragment) {
        fragment.settingsManager = settings;
    }

    void inject(FavouriteMoviesFragment fragment) {
        fragment.viewModelFactory = viewModels();
        // In the favourites fragments the names and types differ: preferences is the session,
        // apiService is the settings repository and the favourites repository is the ApiClient.
        fragment.preferences = session();
        fragment.movieRepository = mediaRepository();
        fragment.favouritesRepository = apiClient();
        fragment.apiService = settings;
    }

    void inject(FavouriteMoviesFragment2 fragment) {
        fragment.viewModelFactory = viewModels();
        fragment.userSession = session();
        fragment.favouritesFetcher = apiClient();
        fragment.preferences = settings;
        // The same fields as the other favourites fragments, under different names.
        fragment.favouritesSource = mediaRepository();
    }

    void inject(FavouriteMoviesListFragment fragment) {
        fragment.viewModelFactory = viewModels();
        fragment.preferences = session();
        fragment.loginRepository = mediaRepository();
        fragment.favouritesRepository = apiClient();
        fragment.apiService = settings;
    }

    void inject(FavouriteMoviesLoginFragment fragment) {
        fragment.viewModelFactory = viewModels();
        fragment.preferences = session();
        fragment.favouritesRepository = apiClient();
        fragment.loginRepository = mediaRepository();
        fragment.apiService = settings;
    }

    void inject(CastDetailsActivity activity) {
        activity.viewModelFactory = viewModels();
        // Uses the activity itself as the context, unlike the fragments above, which use the
        // application.
        activity.mediaAdapter = new MediaAdapter(activity, settings);
    }

    void inject(TrailerPreviewActivity activity) {
        // Like PasswordForget, this screen holds the dispatching injector itself.
        activity.androidInjector = androidInjector;
        activity.viewModelFactory = viewModels();
        activity.userSession = settings;
    }

    // Details screens

    void inject(MovieDetailsActivity activity) {
        activity.settings = settings;
        activity.authManager = session();
        activity.repository = mediaRepository();
        activity.sharedPreferences = preferences;
        activity.viewModelFactory = viewModels();
    }

    void inject(ValleVoActivity activity) {
        activity.viewModelFactory = viewModels();
        activity.sharedState = session();
        activity.settings = settings;
        activity.userState = session();
        activity.prefs = preferences;
        // The licence check's key and its unverified value, as the player gets them; the season
        // picker and the related row read the check's answer, the VPN check whether a tunnel is up.
        activity.prefKey = ApiClient.getPreferenceKey();
        // Must be set before the next line, which uses it both as the fallback and as the value
        // compared against.
        activity.prefDefault = (String) new ConstantProvider(module).get();
        // True only when the stored value differs from prefDefault: with nothing stored, getString
        // returns prefDefault, equals gives true and isVerified is false; any other stored string
        // makes it true. It is read once, at injection.
        activity.isVerified = !activity.prefDefault.equals(preferences.getString(activity.prefKey, activity.prefDefault));
        activity.vpnWarningShown = (Boolean) new VpnStatusProvider(module).get();
        activity.adsConfig = session();
        activity.appState = new ObservableFlags();
        activity.detailsBinder = AdHelperProvider.providesInstallObservableUiState(module);
        // Built on the media repository's api field rather than apiService().
        activity.navigator = new AppRepository(mediaRepository().api, settings);
        activity.dataRepository = mediaRepository();
        // CastAdapter gets the activity as its second argument.
        activity.episodeAdapter = new CastAdapter(settings, activity);
        // The related row's adapter: the screen fills it, nothing else makes it.
        activity.toolbarBinding = new RelatedMediaAdapter(new ObservableFlags(), settings);
    }

    void inject(EpisodeDetailsActivity activity) {
        activity.settingsManager = settings;
        activity.authManager = session();
        activity.mediaRepository = mediaRepository();
    }

    void inject(AnimeDetailsActivity activity) {
        // As on CastDetailsActivity, the adapter is tied to the activity rather than the
        // application.
        activity.adapter = new CastAdapter(settings, activity);
        activity.preferences = preferences;
        activity.viewModelFactory = viewModels();
        activity.detailState = AdHelperProvider.providesInstallObservableUiState(module);
        activity.settingsProvider = settings;
        // adConfig and downloadHelper are new objects per activity, while session() fills
        // vpnChecker and networkState and mediaRepository() fills two fields.
        activity.adConfig = new CommentAdapter();
        activity.mediaRepository = mediaRepository();
        activity.detailsHelper = settings;
        activity.watchHelper = new RelatedMediaAdapter(new ObservableFlags(), settings);
        activity.downloadHelper = new DownloadHelper();
        activity.vpnChecker = session();
        activity.repository = mediaRepository();
        activity.networkState = session();
    }

    // Live TV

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
        activity.analyticsHelper = apiClient();
        activity.rewardTracker = session();
        activity.subscriptionState = session();
        // A single Boolean read when the activity is injected; later changes are not seen through
        // this field.
        activity.hasPendingPlay = (Boolean) new PreferenceFlagProvider(module, applicationProvider).get();
    }

    // The player

    void inject(EasyPlexMainPlayer activity) {
        // PlayerGraph assigns the player's fields from this graph's module and shared objects, so
        // the player sees the same settings, editor, session and repository as every other screen.
        PlayerGraph.inject(activity, module, settings, editor, session(), mediaRepository());
    }

    // Account

    void inject(LoginActivity activity) {
        activity.settingsRepository = settings;
        activity.preferences = preferences;
        activity.sessionManager = session();
        // Using the shared client's AuthRepository builds apiClient(), and so the session, if no
        // screen has yet.
        activity.authRepository = apiClient().authRepository;
    }

    void inject(PasswordForget activity) {
        // Receives the dispatching injector directly.
        activity.injector = androidInjector;
        activity.viewModelFactory = viewModels();
        activity.authSession = session();
        activity.settingsRepository = settings;
    }

    void inject(RegisterActivity activity) {
        activity.viewModelFactory = viewModels();
        activity.settings = settings;
        activity.repository = apiClient();
        // A field named viewModel receives the session, not a view model.
        activity.viewModel = session();
    }

    void inject(RegistrationSucess activity) {
        activity.settings = settings;
    }

    void inject(PhoneAuthActivity activity) {
        activity.authRepository = apiClient().authRepository;
        activity.apiClient = apiClient();
        activity.authManager = session();
        activity.firebaseAuth = FirebaseAuth.getInstance();
    }

    void inject(UserProfiles activity) {
        activity.apiRepository = apiClient();
        activity.sessionStore = session();
        activity.prefsEditor = editor;
        // The adapter comes from a static provider method taking the module.
        activity.profilesAdapter = UsersViewModelProvider.providesUsersAdapter(module);
    }

    void inject(EditProfileActivity activity) {
        // Injected through setters rather than by field assignment.
        activity.setViewModelFactory(viewModels());
        activity.setPreferences(settings);
        activity.setRepository(apiClient());
        activity.setSession(session());
    }

    void inject(UserDevicesManagement activity) {
        // The UI state, device limiter and adapter are new per activity; DevicePreferences is
        // built on the shared editor.
        activity.viewModel = new ObservableUiState();
        activity.deviceLimiter = new DevicePreferences(editor);
        activity.toolbarViewModel = apiClient();
        activity.adapter = new DevicesAdapter();
        // deviceRepository receives the settings object.
        activity.deviceRepository = settings;
    }

    void inject(SettingsActivity activity) {
        activity.settingsManager = settings;
        activity.preferences = preferences;
        activity.editor = editor;
        activity.authManager = session();
        activity.apiClient = apiClient();
        activity.repository = mediaRepository();
        // The settings screen gets the whole set of shared objects: settings, preferences, editor,
        // session, client and repository.
        activity.viewModelFactory = viewModels();
    }

    // Plans and payments

    void inject(Payment activity) {
        activity.settingsManager = settings;
        // A new PaymentManager per activity on the application context, so Payment and
        // PaymentStripe never share one.
        activity.paymentManager = new PaymentManager(application, settings);
    }

    void inject(PaymentStripe activity) {
        activity.paymentManager = new PaymentManager(application, settings);
    }

    // Background work

    void inject(NotificationHandlerService service) {
        // Shares the cached media repository with the screens, building it first if no screen has
        // done so yet.
        service.helper = mediaRepository();
    }
}
