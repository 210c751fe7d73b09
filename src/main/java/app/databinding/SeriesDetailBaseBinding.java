/*
 * Declares the typed view handles of the details screen and the one view model variable that a
 * concrete binding fills in. The concrete subclass finds the views and hands them to the protected
 * constructor, which stores each one in its final field. How a new view model is kept and rebound
 * is left to that subclass. Screen code then reads the fields to wire clicks, ads and lists, since
 * the binding itself attaches no listeners.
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
import com.calmenix.makkitvseries.util.GridItemImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.handlers.ObservableUiState;

/**
 * Movie details (layout/series_detail.xml); the fields are named after the view ids.
 */
public abstract class SeriesDetailBaseBinding extends ViewDataBinding {

    /**
     * Every view field is final and set once by the constructor, so a binding keeps the same
     * widgets for its whole life. A field holds null if the subclass passed null, despite the
     * NonNull marker.
     */
    @NonNull
    public final LinearLayout buttonPlayTrailer;

    @NonNull
    public final LinearLayout movieCertification;

    @NonNull
    public final LinearLayout playButtonIcon;

    @NonNull
    public final FrameLayout vungleBannerContainerIron;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final AppBarLayout appbar;

    /**
     * Typed as the Appodeal BannerView itself, whereas the other ad holders are FrameLayout,
     * LinearLayout or RelativeLayout containers.
     */
    @NonNull
    public final BannerView appodealBannerView;

    @NonNull
    public final ImageView backbutton;

    @NonNull
    public final LinearLayout bannerContainer;

    @NonNull
    public final FrameLayout bannerContainerIron;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final TextView commentsize;

    @NonNull
    public final LinearLayout commentsizeLinear;

    @NonNull
    public final ConstraintLayout containerParent;

    /**
     * Action entries like this one, favoriteIcon, shareIcon, report and review are LinearLayout
     * groups. Nothing here attaches click listeners to them, so screen code must set those on the
     * group.
     */
    @NonNull
    public final LinearLayout downloadMovie;

    /**
     * The download, favourite and two poster images all share the GridItemImageView type. Their
     * position in the constructor call is all that tells them apart.
     */
    @NonNull
    public final GridItemImageView downloadMovieImage;

    @NonNull
    public final TextView epResumeTitle;

    @NonNull
    public final LinearLayout favoriteIcon;

    @NonNull
    public final GridItemImageView favoriteImage;

    @NonNull
    public final FrameLayout flAdplaceholder;

    @NonNull
    public final FloatingActionButton floatingCommentIcon;

    @NonNull
    public final GridItemImageView imageMoviePoster;

    @NonNull
    public final GridItemImageView imagePosterSecondry;

    @NonNull
    public final NestedScrollView itemDetailContainer;

    @NonNull
    public final TextView maturityRating;

    @NonNull
    public final FrameLayout maxAdView;

    @NonNull
    public final FrameLayout maxNativeAds;

    @NonNull
    public final TextView mgenres;

    @NonNull
    public final TextView moviePremuim;

    /**
     * Three separate ProgressBar fields (progressBar, resumeProgressBar and resumeProgressCheck)
     * each get their own constructor argument. In the player episode row, by contrast, the resume
     * name aliases the general bar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * Neither this RecyclerView nor rvMylike gets an adapter from the binding; screen code must
     * set one before any rows appear.
     */
    @NonNull
    public final RecyclerView recyclerViewCastMovieDetail;

    @NonNull
    public final LinearLayout relatedNotFound;

    @NonNull
    public final LinearLayout report;

    @NonNull
    public final LinearLayout resumeLinear;

    @NonNull
    public final LinearLayout resumePlay;

    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final ProgressBar resumeProgressCheck;

    @NonNull
    public final LinearLayout review;

    @NonNull
    public final RecyclerView rvMylike;

    @NonNull
    public final TextView serieName;

    @NonNull
    public final LinearLayout shareIcon;

    @NonNull
    public final TextView textMovieRelease;

    @NonNull
    public final TextView textMovieTitle;

    /**
     * This is a ReadMoreTextView rather than a plain TextView, so code that sets the overview
     * works against that library's class.
     */
    @NonNull
    public final ReadMoreTextView textOverviewLabel;

    @NonNull
    public final TextView timeRemaning;

    /**
     * This is the androidx appcompat Toolbar, not the platform android.widget.Toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final RelativeLayout unityBannerViewContainer;

    @NonNull
    public final TextView userReview;

    @NonNull
    public final TextView viewMovieCertification;

    @NonNull
    public final TextView viewMovieViews;

    /**
     * Null until setViewModel stores one. It is public and not final, so readers must check it
     * before use.
     */
    @Nullable
    public ObservableUiState mViewModel;

    /**
     * Abstract, so the concrete binding decides how the given view model reaches mViewModel and
     * which views it refreshes.
     */
    public abstract void setViewModel(@Nullable ObservableUiState viewModel);

    /**
     * Parameters follow the field order. Because most share a type with their neighbours, two
     * swapped arguments still compile and wire the wrong views; for example, passing commentsize
     * where epResumeTitle belongs goes unnoticed until run time.
     */
    protected SeriesDetailBaseBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout buttonPlayTrailer,
            LinearLayout movieCertification,
            LinearLayout playButtonIcon,
            FrameLayout vungleBannerContainerIron,
            FrameLayout adViewContainer,
            AppBarLayout appbar,
            BannerView appodealBannerView,
            ImageView backbutton,
            LinearLayout bannerContainer,
            FrameLayout bannerContainerIron,
            FrameLayout bottomSheet,
            TextView commentsize,
            LinearLayout commentsizeLinear,
            ConstraintLayout containerParent,
            LinearLayout downloadMovie,
            GridItemImageView downloadMovieImage,
            TextView epResumeTitle,
            LinearLayout favoriteIcon,
            GridItemImageView favoriteImage,
            FrameLayout flAdplaceholder,
            FloatingActionButton floatingCommentIcon,
            GridItemImageView imageMoviePoster,
            GridItemImageView imagePosterSecondry,
            NestedScrollView itemDetailContainer,
            TextView maturityRating,
            FrameLayout maxAdView,
            FrameLayout maxNativeAds,
            TextView mgenres,
            TextView moviePremuim,
            ProgressBar progressBar,
            AppCompatRatingBar ratingBar,
            RecyclerView recyclerViewCastMovieDetail,
            LinearLayout relatedNotFound,
            LinearLayout report,
            LinearLayout resumeLinear,
            LinearLayout resumePlay,
            ProgressBar resumeProgressBar,
            ProgressBar resumeProgressCheck,
            LinearLayout review,
            RecyclerView rvMylike,
            TextView serieName,
            LinearLayout shareIcon,
            TextView textMovieRelease,
            TextView textMovieTitle,
            ReadMoreTextView textOverviewLabel,
            TextView timeRemaning,
            Toolbar toolbar,
            RelativeLayout unityBannerViewContainer,
            TextView userReview,
            TextView viewMovieCertification,
            TextView viewMovieViews) {
        // One local field slot is reserved for an observed value, whereas ViewBindingBase reserves
        // none.
        super(bindingComponent, root, 1);
        // References are stored exactly as passed and no lookup happens here, so the subclass must
        // find every view before calling this constructor.
        this.buttonPlayTrailer = buttonPlayTrailer;
        this.movieCertification = movieCertification;
        this.playButtonIcon = playButtonIcon;
        this.vungleBannerContainerIron = vungleBannerContainerIron;
        this.adViewContainer = adViewContainer;
        this.appbar = appbar;
        this.appodealBannerView = appodealBannerView;
        this.backbutton = backbutton;
        this.bannerContainer = bannerContainer;
        this.bannerContainerIron = bannerContainerIron;
        this.bottomSheet = bottomSheet;
        this.commentsize = commentsize;
        this.commentsizeLinear = commentsizeLinear;
        this.containerParent = containerParent;
        this.downloadMovie = downloadMovie;
        this.downloadMovieImage = downloadMovieImage;
        this.epResumeTitle = epResumeTitle;
        this.favoriteIcon = favoriteIcon;
        this.favoriteImage = favoriteImage;
        this.flAdplaceholder = flAdplaceholder;
        this.floatingCommentIcon = floatingCommentIcon;
        this.imageMoviePoster = imageMoviePoster;
        this.imagePosterSecondry = imagePosterSecondry;
        this.itemDetailContainer = itemDetailContainer;
        this.maturityRating = maturityRating;
        this.maxAdView = maxAdView;
        this.maxNativeAds = maxNativeAds;
        this.mgenres = mgenres;
        this.moviePremuim = moviePremuim;
        this.progressBar = progressBar;
        this.ratingBar = ratingBar;
        this.recyclerViewCastMovieDetail = recyclerViewCastMovieDetail;
        this.relatedNotFound = relatedNotFound;
        this.report = report;
        this.resumeLinear = resumeLinear;
        this.resumePlay = resumePlay;
        this.resumeProgressBar = resumeProgressBar;
        this.resumeProgressCheck = resumeProgressCheck;
        this.review = review;
        this.rvMylike = rvMylike;
        this.serieName = serieName;
        this.shareIcon = shareIcon;
        this.textMovieRelease = textMovieRelease;
        this.textMovieTitle = textMovieTitle;
        this.textOverviewLabel = textOverviewLabel;
        this.timeRemaning = timeRemaning;
        this.toolbar = toolbar;
        this.unityBannerViewContainer = unityBannerViewContainer;
        this.userReview = userReview;
        this.viewMovieCertification = viewMovieCertification;
        this.viewMovieViews = viewMovieViews;
    }
}
