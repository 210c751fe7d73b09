/*
 * Runs the home tab. onViewCreated builds the view models and adapters from injected fields,
 * attaches the refresh, see-all, drawer, notification and retry listeners, sets up the profile
 * panel and the native ad, and observes the watch history and the load flag. Only then does it
 * call reload, whose feed reply fills the rows through HomeDataObserver on the main thread. Many
 * objects sit under several field names because listener classes read them by those names, so each
 * alias is assigned together with its source. The carousel steps on a main-looper timer, and
 * onDestroyView stops it, clears the subscriptions and drops the binding.
 */
package app.home;

import android.app.Dialog;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import app.ui.listeners.DialogFactory;

import com.calmenix.makkitvseries.data.model.settings.Settings;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import payments.PaymentManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiClient;

import app.browse.MediaAdapter;
import app.databinding.ContainerBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.HomeProfileBinding;
import app.dialogs2.MediaHomePresenter;
import app.model.HomeContent;
import app.repository.AuthRepository;
import app.ui.collections.CollectionsAdapter;
import app.ui.languages.LanguagesAdapter;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.ObservableFlags;
import app.ui.media.CastAdapter;
import app.ui.media.EpisodesAdapter;
import app.ui.media.LoginFormContainer;
import app.ui.media.MediaGridAdapter;
import app.ui.networks.NetworksAdapter;
import app.ui.upcoming.UpcomingAdapter;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.streaming.LatestStreamingAdapter;
import com.calmenix.makkitvseries.ui.viewmodels.HomeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingGenresViewModel;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import playback.PlaybackEventData;
import prefs.AuthSession;
import app.ads.AdStatus;
import repositories.CommentRepository;
import settings.SettingsRepository;
import timber.log.Timber;

/**
 * The home tab: featured carousel, the rows the settings switch on, continue watching, the
 * notifications bell, the drawer and the profile panel.
 */
public class AdController2 extends Fragment implements Injectable {

    // How the "see all" grids load their pages.
    public static final PlaybackEventData.Config DEFAULT_FLAG = new PlaybackEventData.Config.Builder().setPageSize(12).build();
    // The name the licence-response observer (customviews.i_2 kind 2) reads it under.
    public static final PlaybackEventData.Config EVENT_FLAG = DEFAULT_FLAG;

    // The name the drawer's close listeners read the same configuration under.
    public static final PlaybackEventData.Config playbackState = DEFAULT_FLAG;
    // The names some listeners read DEFAULT_FLAG under.
    public static final PlaybackEventData.Config playbackFlag = DEFAULT_FLAG;
    /**
     * All these constants are the one Config object built once with a page size of 12, so every
     * alias changes along with DEFAULT_FLAG.
     */
    public static final PlaybackEventData.Config defaultFlag = DEFAULT_FLAG;
    public static final PlaybackEventData.Config eventFlag = DEFAULT_FLAG;
    public static final PlaybackEventData.Config PLAYBACK_EVENT_KEY = DEFAULT_FLAG;
    // The names the discover and streaming listeners read the flag by.
    public static final PlaybackEventData.Config playbackEventFlag = DEFAULT_FLAG;
    public static final PlaybackEventData.Config DEFAULT_KIND = DEFAULT_FLAG;

    /**
     * The delay in milliseconds, five seconds, before the first carousel step after
     * startAutoScroll and between each step after that.
     */
    private static final long AUTO_SCROLL_DELAY = 5000;

    /**
     * viewModelFactory, settingsRepository, authSession, mediaRepository, authRepository and
     * itemListener are used in onViewCreated without null checks, so they must be filled before
     * the view is created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public SettingsRepository settingsRepository;
    // The names the drawer's and the profile panel's listeners read the settings under.
    public SettingsRepository settings;
    /**
     * settings and userState are pointed at settingsRepository in onViewCreated.
     */
    public SettingsRepository userState;
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public AuthSession authSession;
    public AuthSession sessionManager;
    public AuthSession tokenManager;
    public CommentRepository mediaRepository;
    public CommentRepository mediaCache;
    /**
     * Its login reply fills the rest of the profile panel for a signed-in user.
     */
    public AuthRepository authRepository;
    public ApiClient apiClient;
    public FirebaseAuth firebaseAuth;
    /**
     * Shared by the episode, upcoming, grid and collections adapters, so all their clicks go to
     * the same listener.
     */
    public ObservableFlags itemListener;
    // The names the drawer's sign-out (app.handlers.MenuClickListener) and profile (UserInfoObserver)
    // use for the session, settings and preferences above; the object graph sets them together.
    public AuthSession authManager;
    public AuthSession userManager;
    public AuthSession profileManager;
    public SettingsRepository settingsManager;
    public SharedPreferences prefs;
    public javax.inject.Provider<Settings> settingsProvider;
    /**
     * Built in onViewCreated from the activity with the default sign-in options.
     */
    public GoogleSignInClient googleSignInClient;
    /**
     * Created anew for each view, from the activity and the settings repository.
     */
    public PaymentManager paymentManager;
    // The purchase-code check's answer is compared with these (see SearchDataObserver).
    public String itemId;
    public String statusKey;
    public String validValue;
    public String invalidValue;

    /**
     * Non-null only between onCreateView and onDestroyView; scrollFeatured checks it before
     * touching views.
     */
    public FragmentHomeBinding binding;
    /**
     * Wraps the navigation view's first header and is rebuilt by setupProfile each time the view
     * is created.
     */
    public HomeProfileBinding profileBinding;
    /**
     * Scoped to the fragment, not its view, so it survives a view rebuild; viewModel and
     * authViewModel point at the same object.
     */
    public HomeViewModel profileStore;
    // The name the subscribe and notifications listeners (ClickActionListener, PlaybackActionTask)
    // use for profileStore.
    public HomeViewModel viewModel;
    // The name the profile panel's user observer (UserInfoObserver) uses for viewModel.
    public HomeViewModel authViewModel;
    /**
     * Fragment-scoped like profileStore, and built from the same factory.
     */
    public StreamingGenresViewModel streamingGenresViewModel;
    // The history list's view model, which the clear-history dialog clears.
    public com.calmenix.makkitvseries.ui.viewmodels.MoviesListViewModel moviesListViewModel;
    /**
     * Takes the retry request's subscription from LoadDataObserver.onSubscribe, so it goes when
     * the view does.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    // The name the notifications' item listener (app.callbacks.MultiListenerDelegate) uses for it.
    public final CompositeDisposable compositeDisposable = disposables;
    /**
     * Holds the category of the last full-screen grid opened by observeRequest.
     */
    public final MutableLiveData<String> requestLiveData = new MutableLiveData<>();
    public AdController2 homeFragment;
    // The list and selection that app.callbacks.CallbackAdapter's default case replaces.
    public final ListState listState = new ListState();
    // The notifications bell's list (SwitchClickListener case 3), filled by MultiCaseObserver case 3.
    public final app.adapters.ItemDialogAdapter notificationsAdapter = new app.adapters.ItemDialogAdapter();
    /**
     * While this is false, a false dataLoaded swaps the loading view for the error view; once it
     * is true, later load failures leave the tab as it is.
     */
    public boolean homeLoaded;

    /**
     * The carousel's adapter; scrollFeatured uses its item count to wrap around.
     */
    public LoginFormContainer featuredAdapter;
    // The featured list's adapter and whether the page indicator observes it, under the names the
    // pull-to-refresh (app.callbacks.SwitchingCallback) uses.
    public LoginFormContainer adapter;
    public boolean observerRegistered;
    /**
     * The continue-watching adapter; the history observer replaces its whole list on every change.
     */
    public MediaHomePresenter historyAdapter;
    public CollectionsAdapter collectionsAdapter;
    public NetworksAdapter networksAdapter;
    public LanguagesAdapter languagesAdapter;
    public CastAdapter castAdapter;
    public EpisodesAdapter latestEpisodesAdapter;
    public EpisodesAdapter recentEpisodesAdapter;
    public UpcomingAdapter upcomingAdapter;
    public LatestStreamingAdapter latestStreamingAdapter;
    /**
     * One MediaGridAdapter per row, each made with the activity, the shared item listener and the
     * settings.
     */
    public MediaGridAdapter bannersAdapter;
    public MediaGridAdapter trendingAdapter;
    public MediaGridAdapter recommendedAdapter;
    public MediaGridAdapter topRatedAdapter;
    public MediaGridAdapter latestMoviesAdapter;
    public MediaGridAdapter popularAdapter;
    public MediaGridAdapter recentlyAddedAdapter;
    public MediaGridAdapter topTenAdapter;
    public MediaGridAdapter animeAdapter;
    public MediaGridAdapter airingTodayAdapter;
    public MediaGridAdapter popularTodayAdapter;
    public MediaGridAdapter newReleasesAdapter;
    /**
     * These maps are made with the fragment and are not cleared in onDestroyView, so their entries
     * outlive a view rebuild.
     */
    public final HashMap<String, app.ui.media.MediaAdapter> mediaAdapters = new HashMap<>();
    public final HashMap<String, app.ui.media.MediaAdapter> mediaRowAdapters = new HashMap<>();
    public final HashMap<String, app.ui.media.MediaAdapter> mediaShelfAdapters = new HashMap<>();
    public final HashMap<String, ContainerBinding> bindingsByTitle = new HashMap<>();
    public RecyclerView mediaRecyclerView;
    public RecyclerView mediaRowRecyclerView;
    public RecyclerView mediaShelfRecyclerView;
    // The "see all" grids.
    public MediaAdapter mediaAdapter;
    public MediaAdapter gridAdapter;
    public MediaAdapter pagedMediaAdapter;

    /**
     * Bound to the main looper, so carousel steps always run on the UI thread.
     */
    public final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    /**
     * A single Runnable instance, so removeCallbacks in startAutoScroll and onDestroyView removes
     * exactly the pending step.
     */
    public final Runnable autoScrollRunnable = this::scrollFeatured;
    /**
     * Created only when the native ad is switched on and has a unit id; null otherwise.
     */
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd nativeAd;
    /**
     * The action LocalNotificationReceiver listens for; it is registered only with
     * LocalBroadcastManager, so only broadcasts from within the app reach it.
     */
    public static final String ACTION_NEW_EPISODE = "com.example.makkitvseries.ACTION_NEW_EPISODE";
    /**
     * Replaced by a new receiver on every onStart and unregistered in onStop.
     */
    public LocalNotificationReceiver notificationReceiver;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the fragment machinery attaches the returned root.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        homeFragment = this;
        // The aliases are set before any listener is built, because those listeners read the
        // objects by these names.
        settings = settingsRepository;
        userState = settingsRepository;
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), GoogleSignInOptions.DEFAULT_SIGN_IN);
        paymentManager = new PaymentManager(requireActivity(), settingsRepository);
        // The same owner and factory give the same HomeViewModel back when the view is rebuilt.
        profileStore = new ViewModelProvider(this, viewModelFactory).get(HomeViewModel.class);
        viewModel = profileStore;
        authViewModel = viewModel;
        streamingGenresViewModel = new ViewModelProvider(this, viewModelFactory).get(StreamingGenresViewModel.class);
        moviesListViewModel = new ViewModelProvider(this, viewModelFactory).get(com.calmenix.makkitvseries.ui.viewmodels.MoviesListViewModel.class);
        // adapter must be the very object in featuredAdapter, because the pull-to-refresh reads it
        // under that name.
        featuredAdapter = new LoginFormContainer();
        adapter = featuredAdapter;
        collectionsAdapter = new CollectionsAdapter();
        networksAdapter = new NetworksAdapter();
        // The languages adapter needs the activity, repository and settings, while the other row
        // adapters take only the item listener or nothing.
        languagesAdapter = new LanguagesAdapter(requireActivity(), mediaRepository, settingsRepository);
        castAdapter = new CastAdapter();
        latestEpisodesAdapter = new EpisodesAdapter(itemListener);
        recentEpisodesAdapter = new EpisodesAdapter(itemListener);
        upcomingAdapter = new UpcomingAdapter(itemListener);
        latestStreamingAdapter = new LatestStreamingAdapter();
        bannersAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        trendingAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        recommendedAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        topRatedAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        latestMoviesAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        popularAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        recentlyAddedAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        topTenAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        animeAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        airingTodayAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        popularTodayAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        newReleasesAdapter = new MediaGridAdapter(requireActivity(), itemListener, settingsRepository);
        mediaAdapter = new MediaAdapter(requireActivity(), settingsRepository);
        gridAdapter = new MediaAdapter(requireActivity(), settingsRepository);
        pagedMediaAdapter = new MediaAdapter(requireActivity(), settingsRepository);

        // scrollFeatured casts this layout manager back to LinearLayoutManager, so it must stay
        // one.
        binding.featuredRecyclerView.setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false));
        // The collections adapter takes its dependencies through fields after it is built rather
        // than through its constructor.
        collectionsAdapter.repository = mediaRepository;
        collectionsAdapter.itemListener = itemListener;
        collectionsAdapter.settingsRepository = settingsRepository;

        // Pull-to-refresh reloads the feed; onRefresh reads no kind.
        binding.swipeRefreshLayout.setOnRefreshListener(new app.callbacks.SwitchingCallback(this, 2));

        // "See all" of the fixed rows, the promo link and the drawer.
        binding.latestMoviesMore.setOnClickListener(new LatestMoviesClickListener(this, 0));
        binding.recommendedMore.setOnClickListener(new RecommendedClickListener(this, 0));
        binding.newReleasesMore.setOnClickListener(new LatestClickListener(this, 0));
        binding.recentlyAddedMore.setOnClickListener(new NewReleasesClickListener(this, 0));
        binding.latestEpisodesMore.setOnClickListener(new NewReleasesClickListener(this, 1));
        binding.recentEpisodesMore.setOnClickListener(new GenresDialogClickListener(this, 0));
        binding.promoButton.setOnClickListener(new LatestClickListener(this, 1));
        // The drawer opens on the navigation view, whose header holds the profile panel from
        // setupProfile.
        binding.toolbarBinding.menuButton.setOnClickListener(v -> binding.drawer.openDrawer(binding.navigationView));
        // A tap opens the bell's list, while a long press goes to ItemLongClickListener.
        binding.toolbarBinding.notificationsButton.setOnClickListener(new app.handlers.SwitchClickListener(this, 3));
        binding.toolbarBinding.notificationsButton.setOnLongClickListener(new ItemLongClickListener(this));
        // The notifications list feeds MultiCaseObserver case 3 for as long as the view lives.
        viewModel.notifications.list.observe(getViewLifecycleOwner(), new app.ui.observers.MultiCaseObserver(this, 3));
        binding.navigationView.setNavigationItemSelectedListener(new app.callbacks.NavigationMenuHandler(this));
        // The retry listener gets the same button, error layout and icon that LoadDataObserver
        // disables, hides and re-enables.
        binding.errorRetry.setOnClickListener(new LoadDataClickListener(this, binding.errorRetry, binding.errorLayout, binding.errorIcon));

        // setupProfile needs only authSession, the settings and the header view, so it can run
        // before the history adapter exists.
        setupProfile();
        loadNativeAd();

        // The presenter is given this fragment, so its rows can reach back to the home tab.
        historyAdapter = new MediaHomePresenter(requireActivity(), settingsRepository, authSession, mediaRepository, this);
        MediaUtils.setupRecyclerView(binding.historyRecyclerView, requireActivity(), historyAdapter);
        // The new history replaces the adapter's list whole; a null or empty history hides the
        // whole section.
        profileStore.getHistory().observe(getViewLifecycleOwner(), history -> {
            historyAdapter.history = history;
            historyAdapter.notifyDataSetChanged();
            binding.historyLayout.setVisibility(history == null || history.isEmpty() ? View.GONE : View.VISIBLE);
        });
        // dataLoaded comes from profileStore, and only false is acted on here.
        profileStore.dataLoaded.observe(getViewLifecycleOwner(), loaded -> {
            // A failed load leaves the loading view for the retry button.
            if (!loaded && !homeLoaded) {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.errorLayout.setVisibility(View.VISIBLE);
            }
        });
        // The first load runs last, after every adapter and observer is in place, so
        // HomeDataObserver finds them ready.
        reload();
    }

    // The home's native ad (AppLovin MAX) as the details screens load theirs; premium users get none.
    private void loadNativeAd() {
        // A premium status of exactly 1 hides the slot and loads nothing.
        if (AdStatus.getPremiumStatus(authSession) == 1) {
            binding.nativeAdContainer.setVisibility(View.GONE);
            return;
        }
        // Both conditions must hold; otherwise no loader is made and nativeAdLoader stays null.
        if (settingsRepository.getSettings().getApplovinNativeEnabled() == 1
                && settingsRepository.getSettings().getApplovinNativeUnitId() != null) {
            nativeAdLoader = new MaxNativeAdLoader(settingsRepository.getSettings().getApplovinNativeUnitId(), requireActivity());
            nativeAdLoader.setNativeAdListener(new NativeAdListener(this));
            nativeAdLoader.loadAd();
        }
    }

    // Signed in, the panel shows the account and its log out; signed out, the sign-in button.
    private void setupProfile() {
        // Wraps header 0 of the navigation view, with a new binding on each call.
        profileBinding = new HomeProfileBinding(binding.navigationView.getHeaderView(0));
        UserAuthInfo user = authSession.getUser();
        // Signed in means a stored user with a non-null token, so a user without a token is
        // treated as a guest.
        boolean signedIn = user != null && user.getToken() != null;
        profileBinding.guestLayout.setVisibility(signedIn ? View.GONE : View.VISIBLE);
        profileBinding.userInfoGroup.setVisibility(signedIn ? View.VISIBLE : View.GONE);
        profileBinding.loginButton.setOnClickListener(new LoginClickListener(this, 0));
        // The account's avatar opens its profile (or the profiles, where the settings turn them on).
        profileBinding.avatarLayout.setOnClickListener(new app.details.listeners.ViewClickDispatcher(this, 1));
        // Kind 1 when profiles are on and 0 otherwise; this is read once here, so a settings
        // change applies only after the view is rebuilt.
        profileBinding.logoutButton.setOnClickListener(new LogoutClickListener(this,
                settingsRepository.getSettings().getProfilesEnabled() == 1 ? 1 : 0));
        if (signedIn) {
            profileBinding.userNameView.setText(user.getName());
            profileBinding.userEmailView.setText(user.getEmail());
            // The same avatar goes to both the panel and the toolbar.
            MediaUtils.loadImage(requireActivity(), user.getAvatar(), profileBinding.avatarImage);
            MediaUtils.loadImage(requireActivity(), user.getAvatar(), binding.toolbarBinding.toolbarAvatar);
            // The account's record on the server fills the rest of the panel: plan, subscribe, verified.
            authRepository.login().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoObserver(this));
        }
    }

    /**
     * Fetches the feed again and fills every section.
     */
    /** A feed that came in: the rows of the tab fill from it. */
    public static void handleHomeContent(AdController2 controller, HomeContent content) {
        // Wraps the content in a fresh HomeDataObserver and calls onNext directly, on the caller's
        // thread, with no subscription.
        new HomeDataObserver(controller).onNext(content);
    }

    // An account without a plan, where the app runs without ads, is offered the plans.
    public void promptSubscribe() {
        // Only shows the dialog; the plans on offer come from DialogFactory.
        DialogFactory.showPremiumDialog(requireActivity());
    }

    // The name the pull-to-refresh uses for a reload.
    public void loadContent() {
        // Makes the same request as reload, with no state reset first.
        reload();
    }

    public void reload() {
        // The request runs on io and the reply is observed on the main thread, and each call
        // starts a new request.
        mediaRepository.api.loadData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HomeDataObserver(this));
    }

    /**
     * Shows the titles of the row named category in a full-screen grid.
     */
    public void observeRequest(String category, LiveData liveData) {
        Dialog dialog = new Dialog(requireActivity());
        // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires before setContentView.
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_movies_by_genres);
        // Back and outside taps do nothing, so the close button is the only way out.
        dialog.setCancelable(false);
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        // Gravity 80 is Gravity.BOTTOM, and -1 for width and height is MATCH_PARENT, so the grid
        // fills the screen.
        params.gravity = 80;
        params.width = -1;
        params.height = -1;
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
        ((TextView) dialog.findViewById(R.id.movietitle)).setText(category);
        // The category is recorded before the grid's observer is attached.
        requestLiveData.setValue(category);
        // FeaturedGridObserver is given the dialog's recycler view to fill.
        liveData.observe(getViewLifecycleOwner(), new FeaturedGridObserver(this, recyclerView));
        // Each call passes a new LiveData, so its observer is removed again when the dialog is dismissed.
        final androidx.lifecycle.LifecycleOwner viewOwner = getViewLifecycleOwner();
        dialog.setOnDismissListener(d -> liveData.removeObservers(viewOwner));
        dialog.findViewById(R.id.bt_close).setOnClickListener(new ConfirmDismissClickListener(dialog, 0));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    // The name the subscribe listener (app.handlers.ClickActionListener) uses for authSession.
    public AuthSession getAuthManager() {
        return authSession;
    }

    public void startAutoScroll() {
        // Removing first keeps at most one step pending, so repeated calls restart the five-second
        // wait instead of stacking timers.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    // Moves the carousel one item on, back to the first after the last.
    private void scrollFeatured() {
        // When the view is gone or the carousel is empty the cycle stops, since no new step is
        // posted.
        if (binding == null || featuredAdapter.getItemCount() == 0) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.featuredRecyclerView.getLayoutManager();
        // Example: with 4 items and item 3 first visible, next is 4, which is not below 4, so the
        // carousel goes back to 0; with nothing visible the position is -1, so next is 0.
        int next = layoutManager.findFirstVisibleItemPosition() + 1;
        binding.featuredRecyclerView.smoothScrollToPosition(next < featuredAdapter.getItemCount() ? next : 0);
        // Each step posts the next one, so the cycle runs until the early return above or a
        // removeCallbacks.
        autoScrollHandler.postDelayed(autoScrollRunnable, AUTO_SCROLL_DELAY);
    }

    // While the tab shows, a new-episode broadcast (extra "tmdb") goes to LocalNotificationReceiver.
    @Override
    public void onStart() {
        super.onStart();
        // A new receiver on every start, paired with the unregister in onStop.
        notificationReceiver = new LocalNotificationReceiver(this);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(notificationReceiver, new IntentFilter(ACTION_NEW_EPISODE));
    }

    @Override
    public void onStop() {
        // Unregisters the instance made in the matching onStart.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(notificationReceiver);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        // Stopping the timer first means no pending carousel step runs after the binding is
        // dropped.
        autoScrollHandler.removeCallbacks(autoScrollRunnable);
        // The composite is cleared rather than disposed, so it can take new subscriptions when the
        // view comes back.
        disposables.clear();
        // Later callbacks see null and return early, as scrollFeatured does.
        binding = null;
        super.onDestroyView();
    }

    // The notifications dialog's pick is recorded in the background (e_2); the home itself has
    // nothing more to do for it.
    public void onSelectionHandled() {
    }

    public static final class ListState {
        public List<?> items;
        public Object selection;
    }

    /**
     * The answer to the error view's retry: the feed when it comes, the retry button again when not.
     */
    public final class LoadDataObserver implements Observer<HomeContent> {
        public final Button button;
        public final LinearLayout container;
        public final ImageButton imageButton;

        public LoadDataObserver(Button button, LinearLayout container, ImageButton imageButton) {
            this.button = button;
            this.container = container;
            this.imageButton = imageButton;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            // Added to disposables so that onDestroyView drops the retry request along with the
            // view.
            disposables.add(d);
            // Both retry controls stay disabled while the request runs, so a second tap can't
            // start another.
            button.setEnabled(false);
            imageButton.setEnabled(false);
        }

        @Override
        public void onNext(@NonNull HomeContent content) {
            // The error layout is hidden and the loading view shown before the rows fill, as on
            // the first load.
            container.setVisibility(View.GONE);
            binding.loadingLayout.setVisibility(View.VISIBLE);
            // The rows fill through a fresh HomeDataObserver's onNext, as handleHomeContent does.
            new HomeDataObserver(AdController2.this).onNext(content);
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // The controls are only re-enabled; the error layout stays visible for another try.
            button.setEnabled(true);
            imageButton.setEnabled(true);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * The server's answer to a log out; the app has already left the signed-in screens.
     */
    public static final class LogoutObserver implements Observer<UserAuthInfo> {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onNext(@NonNull UserAuthInfo userAuthInfo) {
        }

        @Override
        public void onError(@NonNull Throwable e) {
            // An error is the only outcome that leaves a trace, and only in the debug log.
            Timber.d("In onError()%s", e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    // The grids' page config under the names the dialogs' dismiss listeners read it by.
    public static final PlaybackEventData.Config eventData = DEFAULT_FLAG;
}
