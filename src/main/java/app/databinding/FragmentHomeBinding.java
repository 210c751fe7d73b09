package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import me.relex.circleindicator.CircleIndicator2;

/**
 * Binding of layout/fragment_home.xml: home feed with one row per section.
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
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home, parent, attachToParent);
    }
}
