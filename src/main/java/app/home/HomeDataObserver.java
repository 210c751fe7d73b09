/*
 * Fills the home screen's sections from one HomeContent result delivered by an RxJava stream.
 * onNext first marks the profile store's data as loaded. For each section it then sets up the
 * RecyclerView, copies lists and shared dependencies into the fragment's long-lived adapters,
 * notifies them, and shows or hides the section by a settings flag, an empty list or the adapter's
 * item count. Three maps of media groups become title rows inflated at runtime, each followed by a
 * new horizontal list with its own adapter. The featured carousel gets a snap helper, a page
 * indicator and optional auto-scroll, and the content layout replaces the loading layout. onError
 * only marks the data as not loaded.
 */
package app.home;

import app.databinding.ContainerBinding;
import app.databinding.FragmentHomeBinding;
import app.model.HomeContent;
import prefs.AuthSession;
import settings.SettingsRepository;
import api.ApiClient;
import app.repository.AuthRepository;
import repositories.CommentRepository;
import app.listeners.ActionClickListener;
import app.ui.collections.CollectionsAdapter;
import app.ui.languages.LanguagesAdapter;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;
import app.ui.media.CastAdapter;
import app.ui.media.EpisodesAdapter;
import app.ui.media.MediaAdapter;
import app.ui.media.LoginFormContainer;
import app.ui.media.MediaGridAdapter;
import app.ui.networks.NetworksAdapter;
import app.ui.upcoming.UpcomingAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.streaming.LatestStreamingAdapter;

import me.relex.circleindicator.CircleIndicator2;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Keeps the fragment whose binding, adapters, repositories and settings it reads and writes; all
 * screen work happens inside onNext.
 */
public final class HomeDataObserver implements Observer {
    public final AdController2 fragment;

    public HomeDataObserver(AdController2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNext(@NotNull Object obj) {
        // The cast assumes the stream emits HomeContent; any other type throws ClassCastException
        // before anything on screen changes.
        HomeContent data = (HomeContent) obj;

        // This is set before any UI work, so dataLoaded is already true even if a later step
        // throws.
        fragment.profileStore.dataLoaded.setValue(true);

        // setupRecyclerView runs before the flag check, so it runs even when the section ends up
        // hidden.
        MediaUtils.setupRecyclerView(fragment.binding.collectionsRecyclerView, fragment.requireActivity(), fragment.collectionsAdapter);

        // collections

        if (fragment.settingsRepository.getSettings().getEnableCollections() == 1 && !data.getCollections().isEmpty()) {
            // Reached only when enableCollections equals 1 and the list is non-empty; a flag of 0
            // or any other value hides both views. getCollections must not return null here, since
            // isEmpty is called on it.
            CollectionsAdapter adapter = fragment.collectionsAdapter;
            java.util.List<com.calmenix.makkitvseries.data.model.collections.MediaCollection> items = data.getCollections();
            androidx.fragment.app.FragmentActivity context = fragment.requireActivity();

            // Assigning the fields replaces the adapter's data; the notifyDataSetChanged call
            // below is what makes the list redraw with it.
            adapter.items = items;
            adapter.context = context;

            adapter.notifyDataSetChanged();
            // The header layout and the list are always shown or hidden together, so a title never
            // appears above an empty strip.
            fragment.binding.collectionsLayout.setVisibility(View.VISIBLE);
            fragment.binding.collectionsRecyclerView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.collectionsLayout.setVisibility(View.GONE);
            fragment.binding.collectionsRecyclerView.setVisibility(View.GONE);
        }

        // networks

        MediaUtils.setupRecyclerView(fragment.binding.networksRecyclerView, fragment.requireActivity(), fragment.networksAdapter);

        if (fragment.settingsRepository.getSettings().getEnableNetworks() == 1 && !data.getNetworks().isEmpty()) {
            // Networks follow the collections pattern: flag 1 plus a non-empty list shows the
            // section, anything else hides it.
            NetworksAdapter adapter = fragment.networksAdapter;
            java.util.List<com.calmenix.makkitvseries.data.model.networks.Network> items = data.getNetworks();
            androidx.fragment.app.FragmentActivity context = fragment.requireActivity();

            adapter.items = items;
            adapter.context = context;

            adapter.notifyDataSetChanged();
            fragment.binding.networksLayout.setVisibility(View.VISIBLE);
            fragment.binding.networksRecyclerView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.networksLayout.setVisibility(View.GONE);
            fragment.binding.networksRecyclerView.setVisibility(View.GONE);
        }

        // languages

        MediaUtils.setupRecyclerView(fragment.binding.languagesRecyclerView, fragment.requireActivity(), fragment.languagesAdapter);

        if (fragment.settingsRepository.getSettings().getEnableLanguages() == 1 && !data.getLanguages().isEmpty()) {
            // Languages are gated the same way, by enableLanguages and a non-empty list.
            LanguagesAdapter adapter = fragment.languagesAdapter;
            java.util.List<com.calmenix.makkitvseries.data.model.languages.Languages> items = data.getLanguages();
            androidx.fragment.app.FragmentActivity context = fragment.requireActivity();

            adapter.items = items;
            adapter.context = context;

            adapter.notifyDataSetChanged();

            fragment.binding.languagesLayout.setVisibility(View.VISIBLE);
            fragment.binding.languagesRecyclerView.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.languagesLayout.setVisibility(View.GONE);
            fragment.binding.languagesRecyclerView.setVisibility(View.GONE);
        }

        // cast

        MediaUtils.setupRecyclerView(fragment.binding.castRecyclerView, fragment.requireActivity(), fragment.castAdapter);

        if (fragment.settingsRepository.getSettings().getCastSource() != null && !fragment.settingsRepository.getSettings().getCastSource().equals("IMDB")) {
            // Cast is governed by the cast source instead of an enable flag. It is filled only
            // when the source is set and is not exactly "IMDB"; a null source or "IMDB" hides it.
            CastAdapter adapter = fragment.castAdapter;
            java.util.List<com.calmenix.makkitvseries.data.model.credits.Cast> items = data.getPopularCasters();
            androidx.fragment.app.FragmentActivity context = fragment.requireActivity();

            adapter.casts = items;
            adapter.context = context;

            adapter.notifyDataSetChanged();
            // Emptiness is judged by the adapter after the new list is set, so an empty
            // popular-casters list still hides the section.
            if (fragment.castAdapter.getItemCount() == 0) {
                fragment.binding.castLayout.setVisibility(View.GONE);
                fragment.binding.castRecyclerView.setVisibility(View.GONE);
            } else {
                fragment.binding.castLayout.setVisibility(View.VISIBLE);
                fragment.binding.castRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.binding.castLayout.setVisibility(View.GONE);
            fragment.binding.castRecyclerView.setVisibility(View.GONE);
        }

        // latest episodes

        MediaUtils.setupRecyclerView(fragment.binding.latestEpisodesRecyclerView, fragment.requireActivity(), fragment.latestEpisodesAdapter);

        if (fragment.settingsRepository.getSettings().getEnableEpisodes() == 1) {
            // Latest episodes check only the flag. Whether the section is empty is decided by
            // getItemCount after assignment, not by an isEmpty call on the list.
            EpisodesAdapter adapter2 = fragment.latestEpisodesAdapter;
            androidx.fragment.app.FragmentActivity context = fragment.requireActivity();
            java.util.List<com.calmenix.makkitvseries.data.model.episode.LatestEpisodes> items2 = data.getLatestEpisodes();
            SettingsRepository value = fragment.settingsRepository;
            CommentRepository commentRepository = fragment.mediaRepository;
            AuthSession sessionStore = fragment.sessionManager;
            AuthSession authSession = fragment.authSession;
            ApiClient apiClient = fragment.apiClient;

            // The adapter gets the settings, comment repository, both session stores and the API
            // client along with the items. All of them are set before notifyDataSetChanged, so
            // every rebind sees the complete set.
            adapter2.items = items2;
            adapter2.context = context;
            adapter2.settingsRepository = value;
            adapter2.commentRepository = commentRepository;
            adapter2.sessionManager = sessionStore;
            adapter2.authSession = authSession;
            adapter2.apiClient = apiClient;

            adapter2.notifyDataSetChanged();
            // Example: with the flag at 1 and zero latest episodes, the count is 0 and both views
            // are hidden. With three episodes, both views are shown.
            if (fragment.latestEpisodesAdapter.getItemCount() == 0) {
                fragment.binding.latestEpisodesLayout.setVisibility(View.GONE);
                fragment.binding.latestEpisodesRecyclerView.setVisibility(View.GONE);
            } else {
                fragment.binding.latestEpisodesLayout.setVisibility(View.VISIBLE);
                fragment.binding.latestEpisodesRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.binding.latestEpisodesLayout.setVisibility(View.GONE);
            fragment.binding.latestEpisodesRecyclerView.setVisibility(View.GONE);
        }

        // upcoming

        MediaUtils.setupRecyclerView(fragment.binding.upcomingRecyclerView, fragment.requireActivity(), fragment.upcomingAdapter);

        if (fragment.settingsRepository.getSettings().getEnableUpcoming() == 1 && !data.getUpcoming().isEmpty()) {
            // The upcoming section needs enableUpcoming at 1 and a non-empty list. Its adapter
            // takes the settings repository instead of a context.
            UpcomingAdapter adapter = fragment.upcomingAdapter;
            java.util.List<com.calmenix.makkitvseries.data.model.upcoming.Upcoming> items = data.getUpcoming();
            SettingsRepository af = fragment.settingsRepository;

            adapter.items = items;
            adapter.settings = af;

            adapter.notifyDataSetChanged();

            // Here the list is made visible before its header layout. The end result is the same
            // as in the other sections.
            fragment.binding.upcomingRecyclerView.setVisibility(View.VISIBLE);
            fragment.binding.upcomingLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.upcomingRecyclerView.setVisibility(View.GONE);
            fragment.binding.upcomingLayout.setVisibility(View.GONE);
        }

        // Banners use a MediaGridAdapter and fill section1Items. The grid sections further down
        // write other numbered section fields of the same adapter type.
        MediaUtils.setupRecyclerView(fragment.binding.bannersRecyclerView, fragment.requireActivity(), fragment.bannersAdapter);

        if (fragment.settingsRepository.getSettings().getEnableBanners() == 1 && !data.getPinned().isEmpty()) {
            MediaGridAdapter adapter = fragment.bannersAdapter;
            adapter.section1Items = data.getPinned();
            adapter.notifyDataSetChanged();
            fragment.binding.bannersRecyclerView.setVisibility(View.VISIBLE);
            fragment.binding.bannersLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.bannersRecyclerView.setVisibility(View.GONE);
            fragment.binding.bannersLayout.setVisibility(View.GONE);
        }

        // When media groups are enabled, three containers are rebuilt from their maps on each
        // emission. When the flag is anything but 1, all three containers are hidden.
        if (fragment.settingsRepository.getSettings().getEnableMediaGroups() == 1) {
            java.util.Map<java.lang.String, java.util.List<Media>> categories = data.getRvContent();
            java.util.HashMap<java.lang.String, ContainerBinding> bindings = fragment.bindingsByTitle;
            // A null map hides the groups container. An empty map clears the container and adds
            // nothing to it.
            if (categories != null) {
                java.util.HashMap<java.lang.String, MediaAdapter> adapters = fragment.mediaAdapters;
                // Clear existing adapters and views
                adapters.clear();
                // bindingsByTitle is shared by all three containers and is cleared again before
                // each one is rebuilt.
                bindings.clear();
                // Removing the old children first keeps rows from piling up when the stream emits
                // more than once.
                fragment.binding.mediaGroupsContainer.removeAllViews();

                // Iterate through each category
                for (java.util.Map.Entry<java.lang.String, java.util.List<Media>> entry : data.getRvContent().entrySet()) {
                    // Each entry adds two children in order, a title row and then a horizontal
                    // list. For N categories the container therefore holds 2N views, ordered by
                    // the map's iteration order.
                    java.lang.String categoryName = entry.getKey();
                    java.util.List<Media> items = entry.getValue();

                    // Inflate the row layout
                    android.view.LayoutInflater inflater = android.view.LayoutInflater.from(fragment.requireContext());
                    // Inflated against the container so its layout params resolve, but with
                    // attachToRoot false; it is added explicitly a few lines below.
                    android.view.View rowView = inflater.inflate(com.calmenix.makkitvseries.R.layout.row_homecontent_title, fragment.binding.mediaGroupsContainer, false);

                    // Find the title and see more buttons in the inflated layout
                    android.widget.TextView title = (android.widget.TextView) rowView.findViewById(com.calmenix.makkitvseries.R.id.row_title);
                    android.widget.TextView seemore = (android.widget.TextView) rowView.findViewById(com.calmenix.makkitvseries.R.id.contentall);
                    // The see-more listener gets the fragment and this category's name, so each
                    // row's button refers to its own category.
                    seemore.setOnClickListener(new com.paypal.pyplcheckout.ui.utils.g_2(1, fragment, categoryName));
                    title.setText(categoryName);
                    fragment.binding.mediaGroupsContainer.addView(rowView);

                    // Create a RecyclerView for the category items
                    fragment.mediaRecyclerView = new androidx.recyclerview.widget.RecyclerView(fragment.requireContext());
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the list takes the full width
                    // and only the height its items need.
                    fragment.mediaRecyclerView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -2));
                    fragment.mediaRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.requireActivity(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
                    // A span count of 1 with 0 dp spacing suits this single-row horizontal list.
                    fragment.mediaRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.binding.mediaGroupsContainer.addView(fragment.mediaRecyclerView);

                    // Initialize the MediaAdapter for this category
                    MediaAdapter adapter = adapters.get(categoryName);
                    if (adapter == null) {
                        // New adapters are built with the fragment's shared item listener and
                        // settings, so item taps in every row go to the same handler.
                        adapter = new MediaAdapter(fragment.itemListener, fragment.settingsRepository);
                        adapters.put(categoryName, adapter);
                        fragment.mediaRecyclerView.setAdapter(adapter);
                        ContainerBinding containerBinding = bindings.get(categoryName);
                    }

                    // Items and context are assigned after setAdapter. The notify call then makes
                    // the list render its items.
                    adapter.items = items;
                    adapter.context = fragment.requireActivity();
                    adapter.notifyDataSetChanged();
                }
            } else {
                fragment.binding.mediaGroupsContainer.setVisibility(View.GONE);
            }
            // Network rows repeat the same rebuild in mediaRowsContainer, with mediaRowAdapters
            // and a HomeClickListener of kind 0 for the see-more button.
            if (data.getRvContentNetwork() != null) {
                java.util.HashMap<java.lang.String, MediaAdapter> adapters = fragment.mediaRowAdapters;
                // Clear existing adapters and views
                adapters.clear();
                bindings.clear();
                fragment.binding.mediaRowsContainer.removeAllViews();

                // Iterate through each category
                for (java.util.Map.Entry<java.lang.String, java.util.List<Media>> entry : data.getRvContentNetwork().entrySet()) {
                    java.lang.String categoryName = entry.getKey();
                    java.util.List<Media> items = entry.getValue();

                    // Inflate the row layout
                    android.view.LayoutInflater inflater = android.view.LayoutInflater.from(fragment.requireContext());
                    android.view.View rowView = inflater.inflate(com.calmenix.makkitvseries.R.layout.row_homecontent_title, fragment.binding.mediaRowsContainer, false);

                    // Find the title and see more buttons in the inflated layout
                    android.widget.TextView title = (android.widget.TextView) rowView.findViewById(com.calmenix.makkitvseries.R.id.row_title);
                    android.widget.TextView seeMore = (android.widget.TextView) rowView.findViewById(com.calmenix.makkitvseries.R.id.contentall);
                    seeMore.setOnClickListener(new HomeClickListener(0, fragment, categoryName));
                    title.setText(categoryName);
                    fragment.binding.mediaRowsContainer.addView(rowView);

                    // Create a RecyclerView for the category items
                    fragment.mediaRowRecyclerView = new androidx.recyclerview.widget.RecyclerView(fragment.requireContext());
                    fragment.mediaRowRecyclerView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -2));
                    fragment.mediaRowRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.requireActivity(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
                    fragment.mediaRowRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.binding.mediaRowsContainer.addView(fragment.mediaRowRecyclerView);

                    // Initialize the adapter for this category
                    MediaAdapter adapter2 = adapters.get(categoryName);
                    if (adapter2 == null) {
                        adapter2 = new MediaAdapter(fragment.itemListener, fragment.settingsRepository);
                        adapters.put(categoryName, adapter2);
                        fragment.mediaRowRecyclerView.setAdapter(adapter2);
                        ContainerBinding containerBinding = bindings.get(categoryName);
                    }

                    adapter2.items = items;
                    adapter2.context = fragment.requireActivity();
                    adapter2.notifyDataSetChanged();
                }
            } else {
                fragment.binding.mediaRowsContainer.setVisibility(View.GONE);
            }
            // Language shelves repeat the rebuild once more in mediaShelvesContainer, with
            // mediaShelfAdapters and an ActionClickListener of kind 2.
            if (data.getRvContentLangs() != null) {
                java.util.HashMap<java.lang.String, MediaAdapter> adapters = fragment.mediaShelfAdapters;
                // Clear existing adapters and views
                adapters.clear();
                bindings.clear();
                fragment.binding.mediaShelvesContainer.removeAllViews();

                // Iterate through each category
                for (java.util.Map.Entry<java.lang.String, java.util.List<Media>> entry : data.getRvContentLangs().entrySet()) {
                    java.lang.String categoryName = entry.getKey();
                    java.util.List<Media> items = entry.getValue();

                    // Inflate the row layout
                    android.view.LayoutInflater inflater = android.view.LayoutInflater.from(fragment.requireContext());
                    android.view.View rowView = inflater.inflate(com.calmenix.makkitvseries.R.layout.row_homecontent_title, fragment.binding.mediaShelvesContainer, false);

                    // Find the title and see more buttons in the inflated layout
                    android.widget.TextView title = (android.widget.TextView) rowView.findViewById(com.calmenix.makkitvseries.R.id.row_title);
                    android.widget.TextView seeMore = (android.widget.TextView) rowView.findViewById(com.calmenix.makkitvseries.R.id.contentall);
                    seeMore.setOnClickListener(new ActionClickListener(2, fragment, categoryName));
                    title.setText(categoryName);
                    fragment.binding.mediaShelvesContainer.addView(rowView);

                    // Create a RecyclerView for the category items
                    fragment.mediaShelfRecyclerView = new androidx.recyclerview.widget.RecyclerView(fragment.requireContext());
                    fragment.mediaShelfRecyclerView.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -2));
                    fragment.mediaShelfRecyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.requireActivity(), androidx.recyclerview.widget.RecyclerView.HORIZONTAL, false));
                    fragment.mediaShelfRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(fragment.requireActivity(), 0)));
                    fragment.binding.mediaShelvesContainer.addView(fragment.mediaShelfRecyclerView);

                    // Initialize the adapter for this category
                    MediaAdapter adapter3 = adapters.get(categoryName);
                    if (adapter3 == null) {
                        adapter3 = new MediaAdapter(fragment.itemListener, fragment.settingsRepository);
                        adapters.put(categoryName, adapter3);
                        fragment.mediaShelfRecyclerView.setAdapter(adapter3);
                        ContainerBinding containerBinding = bindings.get(categoryName);
                    }

                    adapter3.items = items;
                    adapter3.context = fragment.requireActivity();
                    adapter3.notifyDataSetChanged();
                }
            } else {
                fragment.binding.mediaShelvesContainer.setVisibility(View.GONE);
            }
        } else {
            fragment.binding.mediaGroupsContainer.setVisibility(View.GONE);
            fragment.binding.mediaRowsContainer.setVisibility(View.GONE);
            fragment.binding.mediaShelvesContainer.setVisibility(View.GONE);
        }

        // Top ten has no flag or emptiness check, and this code never changes its visibility.
        MediaUtils.setupRecyclerView(fragment.binding.topTenRecyclerView, fragment.requireActivity(), fragment.topTenAdapter);

        MediaGridAdapter adapter = fragment.topTenAdapter;
        // Top ten fills section8Items, so this adapter reads its items from that field.
        adapter.section8Items = data.getTop10();
        adapter.notifyDataSetChanged();

        // Recent episodes
        MediaUtils.setupRecyclerView(fragment.binding.recentEpisodesRecyclerView, fragment.requireActivity(), fragment.recentEpisodesAdapter);

        // Recent episodes take the anime episode list and the same dependencies as latest
        // episodes, except that no API client is assigned here. No settings flag is checked.
        EpisodesAdapter adapter4 = fragment.recentEpisodesAdapter;
        androidx.fragment.app.FragmentActivity context = fragment.requireActivity();
        java.util.List<com.calmenix.makkitvseries.data.model.episode.LatestEpisodes> items3 = data.getLatestEpisodesAnimes();
        SettingsRepository dataEva = fragment.settingsRepository;
        CommentRepository commentRepository = fragment.mediaRepository;
        AuthSession sessionManager = fragment.sessionManager;
        AuthSession authSession = fragment.authSession;

        adapter4.items = items3;
        adapter4.context = context;
        adapter4.settingsRepository = dataEva;
        adapter4.commentRepository = commentRepository;
        adapter4.sessionManager = sessionManager;
        adapter4.authSession = authSession;
        adapter4.notifyDataSetChanged();
        // Visibility follows the item count after assignment, so an empty anime-episode list hides
        // both views.
        if (fragment.recentEpisodesAdapter.getItemCount() == 0) {
            fragment.binding.recentEpisodesLayout.setVisibility(View.GONE);
            fragment.binding.recentEpisodesRecyclerView.setVisibility(View.GONE);
        } else {
            fragment.binding.recentEpisodesLayout.setVisibility(View.VISIBLE);
            fragment.binding.recentEpisodesRecyclerView.setVisibility(View.VISIBLE);
        }

        MediaUtils.setupRecyclerView(fragment.binding.trendingRecyclerView, fragment.requireActivity(), fragment.trendingAdapter);

        MediaGridAdapter adapter2 = fragment.trendingAdapter;
        // Trending fills section2Items without any visibility change.
        adapter2.section2Items = data.getTrending();
        adapter2.notifyDataSetChanged();

        // Featured
        androidx.recyclerview.widget.PagerSnapHelper snapHelper = new androidx.recyclerview.widget.PagerSnapHelper();
        fragment.binding.featuredRecyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(fragment.binding.featuredRecyclerView);
        // Attach the page indicator to the featured list and its snap helper
        FragmentHomeBinding homeBinding = fragment.binding;
        CircleIndicator2 indicator = homeBinding.featuredIndicator;
        RecyclerView featuredView = homeBinding.featuredRecyclerView;
        // The indicator follows the list through this snap helper and updates as pages snap.
        indicator.attachToRecyclerView(featuredView, snapHelper);
        RecyclerView.Adapter featuredViewAdapter = featuredView.getAdapter();
        int itemCount = featuredViewAdapter == null ? 0 : featuredViewAdapter.getItemCount();
        // Stays -1 when there is no layout manager or no view to snap to, as on a first load
        // before any item is laid out.
        int snapPosition = -1;
        RecyclerView.LayoutManager layoutManager = featuredView.getLayoutManager();
        if (layoutManager != null) {
            View snapView = snapHelper.findSnapView(layoutManager);
            if (snapView != null) {
                snapPosition = layoutManager.getPosition(snapView);
            }
        }
        // The featured adapter is attached only after the snap position is read, so that position
        // comes from whatever the list was showing before.
        fragment.binding.featuredRecyclerView.setAdapter(fragment.featuredAdapter);
        LoginFormContainer featureFragment = fragment.featuredAdapter;
        java.util.List<Featured> follows = data.getFeatured();
        androidx.fragment.app.FragmentActivity context2 = fragment.requireActivity();
        android.content.SharedPreferences band = fragment.preferences;
        CommentRepository remoteDataSource = fragment.mediaRepository;
        AuthSession sessionManager2 = fragment.sessionManager;
        SettingsRepository settingsRepository = fragment.settingsRepository;
        AuthSession apiClient = fragment.authSession;
        AuthRepository coroutineDispatcher = fragment.authRepository;
        ApiClient adController = fragment.apiClient;
        AdController2 homeFragment = fragment.homeFragment;
        CommentRepository mediaCache = fragment.mediaCache;

        // When hideStreamingFeatured is 1, entries whose type is exactly "Streaming" are removed
        // in place from the list that getFeatured returned. Example: Movie, Streaming, Serie
        // becomes Movie, Serie, and the carousel shows two pages. With the flag at 0, every entry
        // stays. Iterator.remove avoids ConcurrentModificationException, and each entry's getType
        // must be non-null.
        java.util.Iterator<Featured> iterator = follows.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getType().equals("Streaming") && settingsRepository.getSettings().getHideStreamingFeatured() == 1) {
                iterator.remove();
            }
        }
        // The filtered list and every dependency go into the adapter before the notify call, so
        // the first bind has everything it reads.
        featureFragment.items = follows;
        featureFragment.context = context2;
        featureFragment.preferences = band;
        featureFragment.commentRepository = remoteDataSource;
        featureFragment.sessionManager = sessionManager2;
        featureFragment.settingsRepository = settingsRepository;
        featureFragment.authSession = apiClient;
        featureFragment.apiClient = adController;
        featureFragment.authRepository = coroutineDispatcher;
        featureFragment.homeFragment = homeFragment;
        featureFragment.mediaCache = mediaCache;
        featureFragment.notifyDataSetChanged();
        // Indicators are created twice: first with the snap position found above, then again with
        // selection 0. The second call sets the final state.
        indicator.createIndicators(featureFragment.getItemCount(), snapPosition);
        fragment.binding.featuredIndicator.createIndicators(fragment.featuredAdapter.getItemCount(), 0);
        // homeLoaded is set and the content shown only after the featured carousel is filled; the
        // loading layout is hidden at the same time.
        fragment.homeLoaded = true;
        fragment.binding.contentLayout.setVisibility(View.VISIBLE);
        fragment.binding.loadingLayout.setVisibility(View.GONE);

        // Auto-scroll needs enableAutoScroll at 1 and at least two featured items, since a single
        // page has nowhere to move.
        if (fragment.settingsRepository.getSettings().getEnableAutoScroll() == 1 && fragment.featuredAdapter.getItemCount() > 1) {
            fragment.startAutoScroll();
            FadeItemAnimator itemAnimator = new FadeItemAnimator();
            fragment.binding.featuredRecyclerView.setItemAnimator(itemAnimator);

            // This listener pauses auto-scroll while the user drags or the list settles, and
            // restarts it once the list is idle.
            fragment.binding.featuredRecyclerView.addOnScrollListener(new HomeScrollListener(fragment));

        }

        // Latest Streaming

        if (fragment.settingsRepository.getSettings().getDisableStreaming() == 1) {
            fragment.binding.streamingLayout.setVisibility(View.GONE);
            fragment.binding.streamingRecyclerView.setVisibility(View.GONE);
        } else {
            // Streaming shows only when disableStreaming is not 1, enableLatestStreaming is 1 and
            // the live TV list yields at least one item. Every other combination hides both views.
            MediaUtils.setupRecyclerView(fragment.binding.streamingRecyclerView, fragment.requireActivity(), fragment.latestStreamingAdapter);
            if (fragment.settingsRepository.getSettings().getEnableLatestStreaming() == 1) {
                LatestStreamingAdapter adapter3 = fragment.latestStreamingAdapter;
                androidx.fragment.app.FragmentActivity context3 = fragment.requireActivity();

                adapter3.items = data.getLiveTv();
                adapter3.context = context3;

                adapter3.notifyDataSetChanged();
                if (fragment.latestStreamingAdapter.getItemCount() == 0) {
                    fragment.binding.streamingLayout.setVisibility(View.GONE);
                    fragment.binding.streamingRecyclerView.setVisibility(View.GONE);
                } else {
                    fragment.binding.streamingLayout.setVisibility(View.VISIBLE);
                    fragment.binding.streamingRecyclerView.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.binding.streamingLayout.setVisibility(View.GONE);
                fragment.binding.streamingRecyclerView.setVisibility(View.GONE);
            }
        }

        MediaUtils.setupRecyclerView(fragment.binding.recommendedRecyclerView, fragment.requireActivity(), fragment.recommendedAdapter);

        MediaGridAdapter adapter5 = fragment.recommendedAdapter;
        // Recommended, top rated, latest movies, popular and recently added fill section3 to
        // section7 of their grid adapters with no visibility check.
        adapter5.section3Items = data.getRecommended();
        adapter5.notifyDataSetChanged();

        MediaUtils.setupRecyclerView(fragment.binding.topRatedRecyclerView, fragment.requireActivity(), fragment.topRatedAdapter);

        MediaGridAdapter adapter6 = fragment.topRatedAdapter;
        adapter6.section4Items = data.getChoosed();
        adapter6.notifyDataSetChanged();

        MediaUtils.setupRecyclerView(fragment.binding.latestMoviesRecyclerView, fragment.requireActivity(), fragment.latestMoviesAdapter);

        MediaGridAdapter adapter7 = fragment.latestMoviesAdapter;
        adapter7.section5Items = data.getLatestMovies();
        adapter7.notifyDataSetChanged();

        MediaUtils.setupRecyclerView(fragment.binding.popularRecyclerView, fragment.requireActivity(), fragment.popularAdapter);

        MediaGridAdapter adapter8 = fragment.popularAdapter;
        adapter8.section6Items = data.getPopular();
        adapter8.notifyDataSetChanged();

        MediaUtils.setupRecyclerView(fragment.binding.recentlyAddedRecyclerView, fragment.requireActivity(), fragment.recentlyAddedAdapter);

        MediaGridAdapter adapter9 = fragment.recentlyAddedAdapter;
        adapter9.section7Items = data.getRecents();
        adapter9.notifyDataSetChanged();

        MediaUtils.setupRecyclerView(fragment.binding.animeRecyclerView, fragment.requireActivity(), fragment.animeAdapter);

        // The anime grid reuses the episodes flag. A value of 0 hides it; any other value fills
        // section9Items without touching visibility.
        if (fragment.settingsRepository.getSettings().getEnableEpisodes() == 0) {
            fragment.binding.animeRecyclerView.setVisibility(View.GONE);
            fragment.binding.animeLayout.setVisibility(View.GONE);
        } else {
            MediaGridAdapter adapter11 = fragment.animeAdapter;
            adapter11.section9Items = data.getAnime();
            adapter11.notifyDataSetChanged();
        }

        MediaUtils.setupRecyclerView(fragment.binding.airingTodayRecyclerView, fragment.requireActivity(), fragment.airingTodayAdapter);

        MediaGridAdapter airingAdapter = fragment.airingTodayAdapter;
        airingAdapter.section10Items = data.getThisWeek();
        airingAdapter.notifyDataSetChanged();
        // An empty airing list hides the section, but nothing here shows it again, so once hidden
        // it stays hidden on later emissions.
        if (fragment.airingTodayAdapter.getItemCount() == 0) {
            fragment.binding.airingTodayRecyclerView.setVisibility(View.GONE);
            fragment.binding.airingTodayLayout.setVisibility(View.GONE);
        }

        MediaUtils.setupRecyclerView(fragment.binding.popularTodayRecyclerView, fragment.requireActivity(), fragment.popularTodayAdapter);

        MediaGridAdapter adapter12 = fragment.popularTodayAdapter;
        // Popular series fill section11Items, and the visibility is left as it is.
        adapter12.section11Items = data.getPopularSeries();
        adapter12.notifyDataSetChanged();

        MediaUtils.setupRecyclerView(fragment.binding.newReleasesRecyclerView, fragment.requireActivity(), fragment.newReleasesAdapter);
        MediaGridAdapter adapter13 = fragment.newReleasesAdapter;
        // New releases fill section12Items, the last grid section updated on each emission.
        adapter13.section12Items = data.getLatest();


        adapter13.notifyDataSetChanged();
    }

    /**
     * The Disposable is not stored, so this observer cannot cancel its own subscription.
     */
    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
        // An error only sets dataLoaded to false. The loading and content layouts stay as they
        // were.
        fragment.profileStore.dataLoaded.setValue(false);
    }

    @Override
    public final void onComplete() {}
}
