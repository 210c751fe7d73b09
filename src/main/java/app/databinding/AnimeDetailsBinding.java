/*
 * Wraps one inflated anime-details view tree: the constructor resolves every child by id once and
 * keeps it in a final public field, so callers reach views directly rather than searching the tree
 * again. The static inflate creates the tree and its binding together through DataBindingUtil and
 * returns the result as this type. An optional ObservableUiState is kept in mState by setState,
 * which only stores it and requests no rebinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;

import app.handlers.ObservableUiState;

/**
 * Binding of layout/item_anime_detail.xml: anime details.
 */
public class AnimeDetailsBinding extends ViewBindingBase {

    /**
     * Not looked up but cast from the root passed to the constructor, so the layout's top element
     * must be a CoordinatorLayout or construction fails with ClassCastException.
     */
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView premiumBadge;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView voteAverageText;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView releaseDateText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView seasonsText;

    @NonNull
    public final LinearLayout certificationLayout;

    @NonNull
    public final View certificationDivider;

    @NonNull
    public final TextView certificationText;

    @NonNull
    public final LinearLayout commentsLayout;

    @NonNull
    public final ImageView commentsIcon;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final TextView overviewText;

    /**
     * resumeLayout and its title, progress bar, remaining-time text and button are independent
     * lookups; the bar's range and value come from whoever fills it, not from this binding.
     */
    @NonNull
    public final LinearLayout resumeLayout;

    @NonNull
    public final TextView resumeTitle;

    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final TextView timeRemaining;

    @NonNull
    public final Button resumeButton;

    @NonNull
    public final Button playButton;

    @NonNull
    public final Button trailerButton;

    @NonNull
    public final Button downloadButton;

    @NonNull
    public final ImageView favoriteButton;

    /**
     * favoriteButton, favoriteIcon and favoriteImage are three distinct ids, each resolved on its
     * own, so every one of them must exist in the layout.
     */
    @NonNull
    public final ImageView favoriteIcon;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final ImageView reportButton;

    @NonNull
    public final ImageView reviewButton;

    @NonNull
    public final SmartMaterialSpinner seasonsSpinner;

    /**
     * The three RecyclerViews are only located here; a RecyclerView shows nothing until a caller
     * attaches a layout manager and an adapter.
     */
    @NonNull
    public final RecyclerView episodesRecyclerView;


    @NonNull
    public final RecyclerView castRecyclerView;

    @NonNull
    public final RecyclerView relatedRecyclerView;

    @NonNull
    public final TextView noRelatedText;

    /**
     * Four ad holders are kept apart: adsLayout plus the FrameLayouts adContainer,
     * bannerContainer, maxNativeAdLayout and admobNativeAdLayout. This binding fills none of them.
     */
    @NonNull
    public final LinearLayout adsLayout;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout maxNativeAdLayout;

    @NonNull
    public final FrameLayout admobNativeAdLayout;

    /**
     * Resolved from R.id.progressBar, a different id from resumeProgressBar, so the two bars are
     * separate views.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Public and not final, so besides setState any holder of the binding can replace it directly;
     * null is allowed.
     */
    @Nullable

    public ObservableUiState mState;

    /**
     * Every lookup searches the tree under root by id. findViewById returns null when an id is
     * absent, and the implicit cast throws ClassCastException when the view found has another
     * class, so the layout must keep each id with the declared widget type.
     */
    public AnimeDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        rootLayout = (CoordinatorLayout) root;
        appBar = root.findViewById(R.id.appBar);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        scrollView = root.findViewById(R.id.scrollView);
        contentLayout = root.findViewById(R.id.contentLayout);
        backgroundImage = root.findViewById(R.id.backgroundImage);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        ratingBar = root.findViewById(R.id.ratingBar);
        ratingText = root.findViewById(R.id.ratingText);
        voteAverageText = root.findViewById(R.id.voteAverageText);
        viewsText = root.findViewById(R.id.viewsText);
        releaseDateText = root.findViewById(R.id.releaseDateText);
        genreText = root.findViewById(R.id.genreText);
        seasonsText = root.findViewById(R.id.seasonsText);
        certificationLayout = root.findViewById(R.id.certificationLayout);
        certificationDivider = root.findViewById(R.id.certificationDivider);
        certificationText = root.findViewById(R.id.certificationText);
        commentsLayout = root.findViewById(R.id.commentsLayout);
        commentsIcon = root.findViewById(R.id.commentsIcon);
        commentsCount = root.findViewById(R.id.commentsCount);
        overviewText = root.findViewById(R.id.overviewText);
        resumeLayout = root.findViewById(R.id.resumeLayout);
        resumeTitle = root.findViewById(R.id.resumeTitle);
        resumeProgressBar = root.findViewById(R.id.resumeProgressBar);
        timeRemaining = root.findViewById(R.id.timeRemaining);
        resumeButton = root.findViewById(R.id.resumeButton);
        playButton = root.findViewById(R.id.playButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        favoriteIcon = root.findViewById(R.id.favoriteIcon);
        favoriteImage = root.findViewById(R.id.favoriteImage);
        shareButton = root.findViewById(R.id.shareButton);
        reportButton = root.findViewById(R.id.reportButton);
        reviewButton = root.findViewById(R.id.reviewButton);
        seasonsSpinner = root.findViewById(R.id.seasonsSpinner);
        episodesRecyclerView = root.findViewById(R.id.episodesRecyclerView);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
        relatedRecyclerView = root.findViewById(R.id.relatedRecyclerView);
        noRelatedText = root.findViewById(R.id.noRelatedText);
        adsLayout = root.findViewById(R.id.adsLayout);
        adContainer = root.findViewById(R.id.adContainer);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        maxNativeAdLayout = root.findViewById(R.id.maxNativeAdLayout);
        admobNativeAdLayout = root.findViewById(R.id.admobNativeAdLayout);
        progressBar = root.findViewById(R.id.progressBar);
    }

    @NonNull
    public static AnimeDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates to DataBindingUtil, which picks the binding class registered for
        // R.layout.item_anime_detail. With attachToParent false, parent only supplies layout
        // params and the caller must add the returned root itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_anime_detail, parent, attachToParent);
    }

    public void setState(@Nullable ObservableUiState state) {
        // Only assigns the reference. It neither notifies observers nor requests a rebind, so
        // bound views are not refreshed by this call.
        mState = state;
    }
}
