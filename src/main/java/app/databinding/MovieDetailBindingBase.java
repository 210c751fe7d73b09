/*
 * Abstract binding for the series details screen, holding more than fifty view references. Most
 * views arrive through the protected constructor from a subclass. After storing them, the
 * constructor finds eight more by id in the root, several under names unlike their ids, and it
 * adds two aliases of existing views. The view model sits in mViewModel and is set through the
 * abstract setViewModel, whose subclass decides how a change reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.util.GridItemImageView;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.handlers.ObservableUiState;

/**
 * Series details (layout/serie_details.xml). Fields carry the names the screen and its listeners use;
 * views beyond the generated set are looked up by id.
 */
public abstract class MovieDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayout seriesButton;

    @NonNull
    public final LinearLayout certificationLayout;

    @NonNull
    public final FrameLayout vungleBannerContainerIron;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final BannerView appodealBannerView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout bannerLayout;

    @NonNull
    public final FrameLayout bannerContainerIron;

    @NonNull
    public final TextView commentsize;

    @NonNull
    public final LinearLayout commentsizeLinear;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final LinearLayout episodesFiltre;

    @NonNull
    public final ImageView episodesFiltreIcon;

    // The episode sort button and its icon, under the names the sort click (SearchClickHandler kind 3) uses.
    @NonNull
    public final LinearLayout sortLayout;

    /**
     * sortIcon is the same ImageView as episodesFiltreIcon, so changing the drawable through
     * either name changes the one filter icon.
     */
    @NonNull
    public final ImageView sortIcon;

    @NonNull
    public final LinearLayout listActionButton;

    @NonNull
    public final ImageView favoriteImage;

    @NonNull
    public final FrameLayout adSpacer;

    /**
     * Unlike the Button of the same name in MovieDetailsBinding, this actionButton is a
     * FloatingActionButton. Code shared by the movie and series screens cannot treat the two as
     * one type.
     */
    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final GridItemImageView posterImage;

    @NonNull
    public final ImageView backdropImage;

    @NonNull
    public final LinearLayout linearResumeProgressBar;

    @NonNull
    public final TextView maturityRating;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final FrameLayout nativeAdLayout;

    @NonNull
    public final TextView genresText;

    @NonNull
    public final TextView premiumBadge;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView seasonsCount;

    @NonNull
    public final SmartMaterialSpinner seasonSpinner;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    @NonNull
    public final RecyclerView castRecyclerView;

    @NonNull
    public final RecyclerView episodesRecyclerView;

    /**
     * A LinearLayout here, while MovieDetailsBinding's noRelatedText is a TextView. Show or hide
     * it as a container; it cannot take text directly.
     */
    @NonNull
    public final LinearLayout noRelatedText;

    @NonNull
    public final LinearLayout dialogButton;

    @NonNull
    public final LinearLayout resumePlayButton;

    @NonNull
    public final TextView historyTitle;

    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final LinearLayout handlerButton;

    @NonNull
    public final RecyclerView relatedRecyclerView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView toolbarTitle;

    /**
     * A ReadMoreTextView, not a plain TextView, so code that sets the overview must go through
     * that widget's type.
     */
    @NonNull
    public final ReadMoreTextView overviewText;

    @NonNull
    public final TextView serieTitle;

    @NonNull
    public final LinearLayout moreActionButton;

    @NonNull
    public final TextView timeRemaining;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final LinearLayout resumeLayout;

    @NonNull
    public final RelativeLayout unityBannerViewContainer;

    @NonNull
    public final TextView ratingValue;

    @NonNull
    public final TextView certificationText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView headerImage;

    @NonNull
    public final FrameLayout headerLayout;

    @NonNull
    public final LinearLayout detailsSection;

    @NonNull
    public final TextView extraSectionTitle;

    @NonNull
    public final RecyclerView extraSectionList;

    @NonNull
    public final LinearLayout popupAnchor;

    /**
     * Declared as a plain View, so whatever view type the layout uses for this id can be assigned
     * without a cast.
     */
    @NonNull
    public final View certificationSeparator;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass or caller sets it.
     * Readers must allow for null.
     */
    @Nullable
    public ObservableUiState mViewModel;

    /**
     * Subclasses decide whether setting also stores into mViewModel and schedules a rebind; this
     * class gives no default.
     */
    public abstract void setViewModel(@Nullable ObservableUiState viewModel);

    /**
     * Receives 53 views in a fixed order matching the field list, leaving out the two aliases and
     * the eight views found by id below. Many parameters share a type, for example over a dozen
     * LinearLayouts and TextViews. A misordered argument therefore compiles but silently wires the
     * wrong view.
     */
    protected MovieDetailBindingBase(DataBindingComponent bindingComponent, View root,
            LinearLayout seriesButton,
            LinearLayout certificationLayout,
            FrameLayout vungleBannerContainerIron,
            FrameLayout adViewContainer,
            AppBarLayout appbar,
            BannerView appodealBannerView,
            ImageView backButton,
            LinearLayout bannerLayout,
            FrameLayout bannerContainerIron,
            TextView commentsize,
            LinearLayout commentsizeLinear,
            ConstraintLayout rootLayout,
            LinearLayout episodesFiltre,
            ImageView episodesFiltreIcon,
            LinearLayout listActionButton,
            ImageView favoriteImage,
            FrameLayout adSpacer,
            FloatingActionButton actionButton,
            GridItemImageView posterImage,
            ImageView backdropImage,
            LinearLayout linearResumeProgressBar,
            TextView maturityRating,
            FrameLayout adContainer,
            FrameLayout nativeAdLayout,
            TextView genresText,
            TextView premiumBadge,
            TextView yearText,
            TextView seasonsCount,
            SmartMaterialSpinner seasonSpinner,
            ProgressBar progressBar,
            AppCompatRatingBar ratingBar,
            RecyclerView castRecyclerView,
            RecyclerView episodesRecyclerView,
            LinearLayout noRelatedText,
            LinearLayout dialogButton,
            LinearLayout resumePlayButton,
            TextView historyTitle,
            ProgressBar resumeProgressBar,
            LinearLayout handlerButton,
            RecyclerView relatedRecyclerView,
            NestedScrollView scrollView,
            TextView toolbarTitle,
            ReadMoreTextView overviewText,
            TextView serieTitle,
            LinearLayout moreActionButton,
            TextView timeRemaining,
            Toolbar toolbar,
            LinearLayout resumeLayout,
            RelativeLayout unityBannerViewContainer,
            TextView ratingValue,
            TextView certificationText,
            TextView ratingText,
            TextView viewsText) {
        // Unlike the other bindings here, which pass 0, this passes 2. ViewDataBinding then
        // reserves two observable local field slots that the subclass can register for change
        // tracking.
        super(bindingComponent, root, 2);
        this.seriesButton = seriesButton;
        this.certificationLayout = certificationLayout;
        this.vungleBannerContainerIron = vungleBannerContainerIron;
        this.adViewContainer = adViewContainer;
        this.appbar = appbar;
        this.appodealBannerView = appodealBannerView;
        this.backButton = backButton;
        this.bannerLayout = bannerLayout;
        this.bannerContainerIron = bannerContainerIron;
        this.commentsize = commentsize;
        this.commentsizeLinear = commentsizeLinear;
        this.rootLayout = rootLayout;
        this.episodesFiltre = episodesFiltre;
        this.episodesFiltreIcon = episodesFiltreIcon;
        // Aliases, not copies: sortLayout and episodesFiltre are one LinearLayout, so a click
        // listener set through one name replaces one set through the other. These lines must come
        // after episodesFiltre and episodesFiltreIcon are assigned, since a final field cannot be
        // read first.
        this.sortLayout = episodesFiltre;
        this.sortIcon = episodesFiltreIcon;
        this.listActionButton = listActionButton;
        this.favoriteImage = favoriteImage;
        this.adSpacer = adSpacer;
        this.actionButton = actionButton;
        this.posterImage = posterImage;
        this.backdropImage = backdropImage;
        this.linearResumeProgressBar = linearResumeProgressBar;
        this.maturityRating = maturityRating;
        this.adContainer = adContainer;
        this.nativeAdLayout = nativeAdLayout;
        this.genresText = genresText;
        this.premiumBadge = premiumBadge;
        this.yearText = yearText;
        this.seasonsCount = seasonsCount;
        this.seasonSpinner = seasonSpinner;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.castRecyclerView = castRecyclerView;
        this.episodesRecyclerView = episodesRecyclerView;
        this.noRelatedText = noRelatedText;
        this.dialogButton = dialogButton;
        this.resumePlayButton = resumePlayButton;
        this.historyTitle = historyTitle;
        this.resumeProgressBar = resumeProgressBar;
        this.handlerButton = handlerButton;
        this.relatedRecyclerView = relatedRecyclerView;
        this.scrollView = scrollView;
        this.toolbarTitle = toolbarTitle;
        this.overviewText = overviewText;
        this.serieTitle = serieTitle;
        this.moreActionButton = moreActionButton;
        this.timeRemaining = timeRemaining;
        this.toolbar = toolbar;
        this.resumeLayout = resumeLayout;
        this.unityBannerViewContainer = unityBannerViewContainer;
        this.ratingValue = ratingValue;
        this.certificationText = certificationText;
        this.ratingText = ratingText;
        this.viewsText = viewsText;
        // These lookups run after every constructor argument is stored and search the whole root
        // tree. An id absent from the layout leaves the field null in spite of NonNull.
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.headerImage = root.findViewById(R.id.headerImage);
        this.headerLayout = root.findViewById(R.id.headerLayout);
        // The field name does not match the id: detailsSection is the view with id
        // RecycleViewTrailerLayout, so search the layout for that id when changing this view.
        this.detailsSection = root.findViewById(R.id.RecycleViewTrailerLayout);
        this.extraSectionTitle = root.findViewById(R.id.extraSectionTitle);
        this.extraSectionList = root.findViewById(R.id.extraSectionList);
        // popupAnchor is the view with id MoreOptionsLinear, not an id named after the field.
        this.popupAnchor = root.findViewById(R.id.MoreOptionsLinear);
        // certificationSeparator is the view with id dot_genre.
        this.certificationSeparator = root.findViewById(R.id.dot_genre);
    }
}
