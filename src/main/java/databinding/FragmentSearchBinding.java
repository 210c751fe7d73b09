/*
 * Caches the discover and search screen's views for the fragment that drives it: the search box,
 * suggestions, recent and popular sections, filters, the results list with its header and footer,
 * the genres grid and a media list. The constructor passes the root to ViewBindingBase and
 * resolves each id once. It then assigns several extra fields to views it has already found, so
 * callers using different names reach the same view. setStateHolder stores a SearchStateHolder in
 * mStateHolder without touching any view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import util.SearchStateHolder;

import app.databinding.ViewBindingBase;

/**
 * Binding of layout/fragment_search.xml: discover and search screen. The code names some views
 * under several names (the search box, its clear button, the loader, the results list, the genres
 * grid, the no-results text): those fields hold the one view.
 */
public class FragmentSearchBinding extends ViewBindingBase {

    @NonNull
    public final LinearLayout hideOnScrollView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout searchContainer;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final EditText searchInput;

    /**
     * Same EditText object as searchInput, so text or listeners set through either name affect
     * both.
     */
    @NonNull
    public final EditText etSearch;

    /**
     * A third name for the searchInput view.
     */
    @NonNull
    public final EditText searchView;

    @NonNull
    public final ImageView clearSearch;

    /**
     * Same ImageView as clearSearch.
     */
    @NonNull
    public final ImageView clearButton;

    @NonNull
    public final LinearLayout suggestionsLayout;

    @NonNull
    public final RecyclerView suggestionsRecycler;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView searchPlaceholder;

    @NonNull
    public final ProgressBar loader;

    /**
     * loadingIndicator and progressBar are both the view found under R.id.loader, so showing or
     * hiding it through any of the three names affects the same progress bar.
     */
    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView noResults;

    /**
     * Despite its name, noResultsLayout is the noResults TextView itself.
     */
    @NonNull
    public final TextView noResultsLayout;

    @NonNull
    public final LinearLayout recentSearchesLayout;

    @NonNull
    public final LinearLayout popularLayout;

    @NonNull
    public final LinearLayout filtersLayout;

    /**
     * filtersLayout and filterLayout come from two different ids, so they are separate views, not
     * aliases.
     */
    @NonNull
    public final LinearLayout filterLayout;

    @NonNull
    public final LinearLayout resultsContainer;

    @NonNull
    public final LinearLayout resultsHeader;

    @NonNull
    public final TextView resultsTitle;

    @NonNull
    public final RecyclerView resultsRecycler;

    /**
     * Same RecyclerView as resultsRecycler, and searchRecyclerView is a third name for it.
     */
    @NonNull
    public final RecyclerView resultsRecyclerView;

    @NonNull
    public final LinearLayout resultsFooter;

    @NonNull
    public final LinearLayout discoverLayout;

    @NonNull
    public final LinearLayout genresHeader;

    @NonNull
    public final RecyclerView genresRecycler;

    /**
     * Same RecyclerView as genresRecycler.
     */
    @NonNull
    public final RecyclerView genresRecyclerView;

    @NonNull
    public final TextView mediaListTitle;

    @NonNull
    public final RecyclerView mediaRecycler;

    /**
     * Set to resultsRecycler, not mediaRecycler, so it shares its adapter and scroll state with
     * the results list.
     */
    @NonNull
    public final RecyclerView searchRecyclerView;

    /**
     * Set only by setStateHolder; it is null until then and again after null is passed.
     */
    @Nullable

    public SearchStateHolder mStateHolder;

    public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        hideOnScrollView = root.findViewById(R.id.hideOnScrollView);
        toolbar = root.findViewById(R.id.toolbar);
        searchContainer = root.findViewById(R.id.searchContainer);
        backButton = root.findViewById(R.id.backButton);
        searchInput = root.findViewById(R.id.searchInput);
        // Each alias is copied from a field that was already resolved, with no second lookup, so
        // it is always the same object as its source.
        etSearch = searchInput;
        searchView = searchInput;
        clearSearch = root.findViewById(R.id.clearSearch);
        clearButton = clearSearch;
        suggestionsLayout = root.findViewById(R.id.suggestionsLayout);
        suggestionsRecycler = root.findViewById(R.id.suggestionsRecycler);
        scrollView = root.findViewById(R.id.scrollView);
        searchPlaceholder = root.findViewById(R.id.searchPlaceholder);
        loader = root.findViewById(R.id.loader);
        loadingIndicator = loader;
        progressBar = loader;
        noResults = root.findViewById(R.id.noResults);
        noResultsLayout = noResults;
        recentSearchesLayout = root.findViewById(R.id.recentSearchesLayout);
        popularLayout = root.findViewById(R.id.popularLayout);
        filtersLayout = root.findViewById(R.id.filtersLayout);
        filterLayout = root.findViewById(R.id.filterLayout);
        resultsContainer = root.findViewById(R.id.resultsContainer);
        resultsHeader = root.findViewById(R.id.resultsHeader);
        resultsTitle = root.findViewById(R.id.resultsTitle);
        resultsRecycler = root.findViewById(R.id.resultsRecycler);
        resultsRecyclerView = resultsRecycler;
        resultsFooter = root.findViewById(R.id.resultsFooter);
        discoverLayout = root.findViewById(R.id.discoverLayout);
        genresHeader = root.findViewById(R.id.genresHeader);
        genresRecycler = root.findViewById(R.id.genresRecycler);
        genresRecyclerView = genresRecycler;
        mediaListTitle = root.findViewById(R.id.mediaListTitle);
        mediaRecycler = root.findViewById(R.id.mediaRecycler);
        searchRecyclerView = resultsRecycler;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_search, parent, attachToParent);
    }

    public void setStateHolder(@Nullable SearchStateHolder stateHolder) {
        mStateHolder = stateHolder;
    }
}
