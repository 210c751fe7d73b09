/*
 * Holds every view of the player screen, each looked up by id once in the constructor. Several
 * fields are extra names for a single view: overlay and overlayLayout are episodeOverlay,
 * itemsRecyclerView and mediaRecyclerView are genresRecyclerView, and playlistLayout, moviesPanel
 * and loader are episodesLayout. A change made through any of these names therefore shows on that
 * one view. The layout's root must be a CoordinatorLayout, and an id missing from the layout
 * leaves its field null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.views.EasyPlexPlayerView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;

/**
 * Binding of layout/activity_easyplex_player.xml: the player, its ad web views and its panels.
 */
public class ActivityEasyplexPlayerBinding extends ViewBindingBase {

    @NonNull
    public final CoordinatorLayout playerRoot;

    @NonNull
    public final EasyPlexPlayerView playerView;

    @NonNull
    public final WebView webView;

    @NonNull
    public final WebView embedWebView;

    @NonNull
    public final LinearLayout mediaBanner;

    @NonNull
    public final TextView titleText;

    /**
     * overlay and overlayLayout both point to this view, so hiding it through one name hides it
     * for all three.
     */
    @NonNull
    public final FrameLayout episodeOverlay;

    // The name the player's click listeners read episodeOverlay under.
    @NonNull
    public final FrameLayout overlay;

    // The name the streaming listener hides the overlay by.
    @NonNull
    public final FrameLayout overlayLayout;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TextView detailsCloseButton;

    @NonNull
    public final TextView detailsText;

    /**
     * The movies panel. SwitchObserver kind 1 fills moviesRecyclerView with a horizontal list of
     * titles each time a new page arrives.
     */
    @NonNull
    public final LinearLayout moviesLayout;

    @NonNull
    public final TextView moviesCloseButton;

    @NonNull
    public final TextView moviesButton;

    @NonNull
    public final RecyclerView moviesRecyclerView;

    @NonNull
    public final LinearLayout episodesLayout;

    @NonNull
    public final TextView episodesCloseButton;

    @NonNull
    public final TextView episodesButton;

    /**
     * Declared without a type argument, so items read from the spinner come back untyped and
     * callers must cast them; genresSpinner is declared the same way.
     */
    @NonNull
    @SuppressWarnings("rawtypes")
    public final SmartMaterialSpinner sourcesSpinner;

    @NonNull
    public final TextView selectedItemName;

    @NonNull
    public final RecyclerView episodesRecyclerView;

    @NonNull
    public final LinearLayout streamingLayout;

    @NonNull
    public final TextView streamingCloseButton;

    @NonNull
    public final TextView streamingButton;

    @NonNull
    public final RecyclerView liveTvPanel;

    @NonNull
    public final LinearLayout genresLayout;

    @NonNull
    public final TextView genresCloseButton;

    @NonNull
    public final TextView genresButton;

    @NonNull
    @SuppressWarnings("rawtypes")
    public final SmartMaterialSpinner genresSpinner;

    @NonNull
    public final TextView genreLabel;

    @NonNull
    public final EditText searchInput;

    /**
     * This is the one list behind genresRecyclerView, itemsRecyclerView and mediaRecyclerView.
     * Setting an adapter through any of the names replaces the previous one, so the last observer
     * to set its adapter decides what the list shows.
     */
    @NonNull
    public final RecyclerView genresRecyclerView;

    // The genre panel's list, under the name its page observer (customviews.i_2 kind 4) uses.
    @NonNull
    public final RecyclerView itemsRecyclerView;

    // The genre panel's list, under the name the genre observer (SearchChangeObserver's last kind) uses.
    @NonNull
    public final RecyclerView mediaRecyclerView;

    @NonNull
    public final LinearLayout subtitlesLayout;

    @NonNull
    public final TextView subtitlesCloseButton;

    @NonNull
    public final RecyclerView subtitlesRecycler;

    @NonNull
    public final LinearLayout optionsLayout;

    @NonNull
    public final TextView optionsBackButton;

    @NonNull
    public final TextView optionsPrimaryButton;

    @NonNull
    public final TextView optionsSecondaryButton;

    @NonNull
    public final TextView optionsExtraButton;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final RecyclerView downloadsRecycler;

    @NonNull
    public final LinearLayout resizeControlLayout;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView controlButton;

    @NonNull
    public final TextView secondaryButton;

    // The names the series and anime panels' adapters hide the episodes panel by.
    @NonNull
    public final LinearLayout playlistLayout;

    /**
     * moviesPanel is episodesLayout, not moviesLayout, so showing or hiding moviesPanel acts on
     * the episodes panel.
     */
    @NonNull
    public final LinearLayout moviesPanel;

    /**
     * loader is also episodesLayout, so showing or hiding loader does the same to the episodes
     * panel.
     */
    @NonNull
    public final LinearLayout loader;

    public ActivityEasyplexPlayerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The cast requires the layout's root to be a CoordinatorLayout.
        playerRoot = (CoordinatorLayout) root;
        playerView = root.findViewById(R.id.playerView);
        webView = root.findViewById(R.id.webView);
        embedWebView = root.findViewById(R.id.embedWebView);
        mediaBanner = root.findViewById(R.id.mediaBanner);
        titleText = root.findViewById(R.id.titleText);
        episodeOverlay = root.findViewById(R.id.episodeOverlay);
        // Each extra name is assigned after the view it copies has been found. Java's
        // definite-assignment rule rejects reading a final field before it is set, so the compiler
        // enforces this order.
        overlay = episodeOverlay;
        overlayLayout = episodeOverlay;
        detailsLayout = root.findViewById(R.id.detailsLayout);
        detailsCloseButton = root.findViewById(R.id.detailsCloseButton);
        detailsText = root.findViewById(R.id.detailsText);
        moviesLayout = root.findViewById(R.id.moviesLayout);
        moviesCloseButton = root.findViewById(R.id.moviesCloseButton);
        moviesButton = root.findViewById(R.id.moviesButton);
        moviesRecyclerView = root.findViewById(R.id.moviesRecyclerView);
        episodesLayout = root.findViewById(R.id.episodesLayout);
        episodesCloseButton = root.findViewById(R.id.episodesCloseButton);
        episodesButton = root.findViewById(R.id.episodesButton);
        sourcesSpinner = root.findViewById(R.id.sourcesSpinner);
        selectedItemName = root.findViewById(R.id.selectedItemName);
        episodesRecyclerView = root.findViewById(R.id.episodesRecyclerView);
        streamingLayout = root.findViewById(R.id.streamingLayout);
        streamingCloseButton = root.findViewById(R.id.streamingCloseButton);
        streamingButton = root.findViewById(R.id.streamingButton);
        liveTvPanel = root.findViewById(R.id.liveTvPanel);
        genresLayout = root.findViewById(R.id.genresLayout);
        genresCloseButton = root.findViewById(R.id.genresCloseButton);
        genresButton = root.findViewById(R.id.genresButton);
        genresSpinner = root.findViewById(R.id.genresSpinner);
        genreLabel = root.findViewById(R.id.genreLabel);
        searchInput = root.findViewById(R.id.searchInput);
        genresRecyclerView = root.findViewById(R.id.genresRecyclerView);
        itemsRecyclerView = genresRecyclerView;
        mediaRecyclerView = genresRecyclerView;
        subtitlesLayout = root.findViewById(R.id.subtitlesLayout);
        subtitlesCloseButton = root.findViewById(R.id.subtitlesCloseButton);
        subtitlesRecycler = root.findViewById(R.id.subtitlesRecycler);
        optionsLayout = root.findViewById(R.id.optionsLayout);
        optionsBackButton = root.findViewById(R.id.optionsBackButton);
        optionsPrimaryButton = root.findViewById(R.id.optionsPrimaryButton);
        optionsSecondaryButton = root.findViewById(R.id.optionsSecondaryButton);
        optionsExtraButton = root.findViewById(R.id.optionsExtraButton);
        bottomSheet = root.findViewById(R.id.bottomSheet);
        downloadsRecycler = root.findViewById(R.id.downloadsRecycler);
        resizeControlLayout = root.findViewById(R.id.resizeControlLayout);
        actionButton = root.findViewById(R.id.actionButton);
        controlButton = root.findViewById(R.id.controlButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
        // The three episodes-panel names are set last, once episodesLayout is known, and share its
        // visibility and children.
        playlistLayout = episodesLayout;
        moviesPanel = episodesLayout;
        loader = episodesLayout;
    }

    @NonNull
    public static ActivityEasyplexPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a container, and the caller
        // must attach it itself, for example with setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_easyplex_player, null, false);
    }
}
