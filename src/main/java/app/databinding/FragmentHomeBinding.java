/*
 * Holds typed references to the home screen's views, each looked up once by id in the constructor
 * from an already inflated fragment_home root, so callers read fields instead of searching the
 * tree again. Most feed sections come as a LinearLayout wrapper paired with its RecyclerView,
 * alongside the loading, content, error, history and ad areas and the "more" links. The toolbar
 * gets its own HomeToolbarBinding built over the homeToolbar subtree. Several fields are second
 * names for objects already held in other fields. inflate is the usual entry point.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calmenix.makkitvseries.R;
import com.google.android.material.navigation.NavigationView;
import me.relex.circleindicator.CircleIndicator2;

/**
 * Binding of layout/fragment_home.xml: home feed with one row per section, its toolbar and drawer.
 */
public class FragmentHomeBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout loadingLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView featuredRecyclerView;

    @NonNull
    public final CircleIndicator2 featuredIndicator;

    @NonNull
    public final LinearLayout mediaGroupsContainer;

    @NonNull
    public final LinearLayout mediaRowsContainer;

    @NonNull
    public final LinearLayout mediaShelvesContainer;

    @NonNull
    public final RecyclerView topTenRecyclerView;

    @NonNull
    public final RecyclerView trendingRecyclerView;

    @NonNull
    public final RecyclerView recommendedRecyclerView;

    @NonNull
    public final RecyclerView topRatedRecyclerView;

    @NonNull
    public final RecyclerView latestMoviesRecyclerView;

    @NonNull
    public final RecyclerView popularRecyclerView;

    @NonNull
    public final RecyclerView recentlyAddedRecyclerView;

    @NonNull
    public final RecyclerView popularTodayRecyclerView;

    @NonNull
    public final RecyclerView newReleasesRecyclerView;

    @NonNull
    public final LinearLayout recentEpisodesLayout;

    @NonNull
    public final RecyclerView recentEpisodesRecyclerView;

    @NonNull
    public final LinearLayout latestEpisodesLayout;

    @NonNull
    public final RecyclerView latestEpisodesRecyclerView;

    @NonNull
    public final LinearLayout streamingLayout;

    @NonNull
    public final RecyclerView streamingRecyclerView;

    @NonNull
    public final LinearLayout animeLayout;

    @NonNull
    public final RecyclerView animeRecyclerView;

    @NonNull
    public final LinearLayout airingTodayLayout;

    @NonNull
    public final RecyclerView airingTodayRecyclerView;

    @NonNull
    public final LinearLayout upcomingLayout;

    @NonNull
    public final RecyclerView upcomingRecyclerView;

    @NonNull
    public final LinearLayout bannersLayout;

    @NonNull
    public final RecyclerView bannersRecyclerView;

    @NonNull
    public final LinearLayout collectionsLayout;

    @NonNull
    public final RecyclerView collectionsRecyclerView;

    @NonNull
    public final LinearLayout networksLayout;

    @NonNull
    public final RecyclerView networksRecyclerView;

    @NonNull
    public final LinearLayout languagesLayout;

    @NonNull
    public final RecyclerView languagesRecyclerView;

    @NonNull
    public final LinearLayout castLayout;

    @NonNull
    public final RecyclerView castRecyclerView;

    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final NavigationView navigationView;

    /**
     * Built over the homeToolbar view rather than the whole root, so its own lookups see only the
     * toolbar's descendants.
     */
    @NonNull
    public final HomeToolbarBinding toolbarBinding;
    // The name app.ui.observers.MultiCaseObserver reads the toolbar by.
    @NonNull
    public final HomeToolbarBinding toolbar;

    @NonNull
    public final LinearLayout errorLayout;

    @NonNull
    public final ImageButton errorIcon;

    @NonNull
    public final Button errorRetry;

    @NonNull
    public final Button promoButton;

    @NonNull
    public final LinearLayout historyLayout;

    @NonNull
    public final RecyclerView historyRecyclerView;

    @NonNull
    public final FrameLayout nativeAdContainer;

    @NonNull
    public final TextView latestMoviesMore;

    @NonNull
    public final TextView recommendedMore;

    @NonNull
    public final TextView newReleasesMore;

    @NonNull
    public final TextView recentlyAddedMore;

    @NonNull
    public final TextView latestEpisodesMore;

    @NonNull
    public final TextView recentEpisodesMore;

    // Pull-to-refresh of the feed, and the loading panel, featured list and its indicator under the
    // names the refresh (app.callbacks.SwitchingCallback) uses.
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Typed as View because it holds the loadingLayout LinearLayout, not a progress widget, so
     * only View-level calls such as visibility are available through this name.
     */
    public final View progressBar;
    public final RecyclerView recyclerView;
    public final CircleIndicator2 indicator;

    /**
     * Each lookup searches the whole root tree, so an id used twice in fragment_home resolves to
     * whichever match the traversal reaches first. The lookups are independent of one another, and
     * their order matters only for the aliases assigned at the end.
     */
    public FragmentHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        loadingLayout = root.findViewById(R.id.loadingLayout);
        contentLayout = root.findViewById(R.id.contentLayout);
        featuredRecyclerView = root.findViewById(R.id.featuredRecyclerView);
        featuredIndicator = root.findViewById(R.id.featuredIndicator);
        mediaGroupsContainer = root.findViewById(R.id.mediaGroupsContainer);
        mediaRowsContainer = root.findViewById(R.id.mediaRowsContainer);
        mediaShelvesContainer = root.findViewById(R.id.mediaShelvesContainer);
        topTenRecyclerView = root.findViewById(R.id.topTenRecyclerView);
        trendingRecyclerView = root.findViewById(R.id.trendingRecyclerView);
        recommendedRecyclerView = root.findViewById(R.id.recommendedRecyclerView);
        topRatedRecyclerView = root.findViewById(R.id.topRatedRecyclerView);
        latestMoviesRecyclerView = root.findViewById(R.id.latestMoviesRecyclerView);
        popularRecyclerView = root.findViewById(R.id.popularRecyclerView);
        recentlyAddedRecyclerView = root.findViewById(R.id.recentlyAddedRecyclerView);
        popularTodayRecyclerView = root.findViewById(R.id.popularTodayRecyclerView);
        newReleasesRecyclerView = root.findViewById(R.id.newReleasesRecyclerView);
        recentEpisodesLayout = root.findViewById(R.id.recentEpisodesLayout);
        recentEpisodesRecyclerView = root.findViewById(R.id.recentEpisodesRecyclerView);
        latestEpisodesLayout = root.findViewById(R.id.latestEpisodesLayout);
        latestEpisodesRecyclerView = root.findViewById(R.id.latestEpisodesRecyclerView);
        streamingLayout = root.findViewById(R.id.streamingLayout);
        streamingRecyclerView = root.findViewById(R.id.streamingRecyclerView);
        animeLayout = root.findViewById(R.id.animeLayout);
        animeRecyclerView = root.findViewById(R.id.animeRecyclerView);
        airingTodayLayout = root.findViewById(R.id.airingTodayLayout);
        airingTodayRecyclerView = root.findViewById(R.id.airingTodayRecyclerView);
        upcomingLayout = root.findViewById(R.id.upcomingLayout);
        upcomingRecyclerView = root.findViewById(R.id.upcomingRecyclerView);
        bannersLayout = root.findViewById(R.id.bannersLayout);
        bannersRecyclerView = root.findViewById(R.id.bannersRecyclerView);
        collectionsLayout = root.findViewById(R.id.collectionsLayout);
        collectionsRecyclerView = root.findViewById(R.id.collectionsRecyclerView);
        networksLayout = root.findViewById(R.id.networksLayout);
        networksRecyclerView = root.findViewById(R.id.networksRecyclerView);
        languagesLayout = root.findViewById(R.id.languagesLayout);
        languagesRecyclerView = root.findViewById(R.id.languagesRecyclerView);
        castLayout = root.findViewById(R.id.castLayout);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
        drawer = root.findViewById(R.id.drawer);
        navigationView = root.findViewById(R.id.navigationView);
        errorLayout = root.findViewById(R.id.errorLayout);
        errorIcon = root.findViewById(R.id.errorIcon);
        errorRetry = root.findViewById(R.id.errorRetry);
        promoButton = root.findViewById(R.id.promoButton);
        historyLayout = root.findViewById(R.id.historyLayout);
        historyRecyclerView = root.findViewById(R.id.historyRecyclerView);
        nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
        latestMoviesMore = root.findViewById(R.id.latestMoviesMore);
        recommendedMore = root.findViewById(R.id.recommendedMore);
        newReleasesMore = root.findViewById(R.id.newReleasesMore);
        recentlyAddedMore = root.findViewById(R.id.recentlyAddedMore);
        latestEpisodesMore = root.findViewById(R.id.latestEpisodesMore);
        recentEpisodesMore = root.findViewById(R.id.recentEpisodesMore);
        // homeToolbar must exist: HomeToolbarBinding calls findViewById on the view it receives
        // straight away, so a null here throws NullPointerException during construction.
        toolbarBinding = new HomeToolbarBinding(root.findViewById(R.id.homeToolbar));
        // Same instance as toolbarBinding, not a copy, so both names reach the same views.
        toolbar = toolbarBinding;
        // Unlike most fields this one carries no @NonNull, so a null result from a layout without
        // swipeRefreshLayout stays within its declared contract.
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // These three aliases must follow the fields they read, because Java rejects reading a
        // blank final before the constructor assigns it. They refer to the very same view objects,
        // so a visibility change made through progressBar also shows on loadingLayout.
        progressBar = loadingLayout;
        recyclerView = featuredRecyclerView;
        indicator = featuredIndicator;
    }

    /**
     * Inflates fragment_home through DataBindingUtil, which returns the binding for that layout.
     * When attachToParent is true the view is added to parent; otherwise parent only supplies
     * layout params.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attachToParent);
    }
}
