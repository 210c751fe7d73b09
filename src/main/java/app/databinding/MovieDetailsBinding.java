/*
 * Binds the movie details layout by looking up every view by id in the constructor: backdrop and
 * poster, the title and metadata texts, certification, comments, overview, resume progress, the
 * row of action buttons, the cast and related lists, ad frames, toolbar and loading spinner.
 * Unlike the abstract bindings of the series and cast screens, it does its own lookups instead of
 * receiving views. It offers no inflate method of its own, so a caller must build it from a ready
 * root view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/item_movie_detail.xml: movie details.
 */
public class MovieDetailsBinding extends ViewBindingBase {

    /**
     * The root view typed as ConstraintLayout, so layout-specific calls need no cast. It is the
     * same object passed to the base constructor, only with a narrower type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView backdropImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView premiumBadge;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView viewsText;

    @NonNull
    public final TextView releaseDateText;

    @NonNull
    public final TextView runtimeText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final LinearLayout certificationLayout;

    @NonNull
    public final TextView certificationText;

    @NonNull
    public final LinearLayout commentsView;

    @NonNull
    public final TextView commentsCount;

    @NonNull
    public final TextView overviewText;

    @NonNull
    public final LinearLayout resumeLayout;

    /**
     * Typed as a plain View, so any view type the layout places under this id is accepted.
     */
    @NonNull
    public final View resumeIndicator;

    @NonNull
    public final TextView mediaTitle;

    @NonNull
    public final ProgressBar resumeProgressBar;

    @NonNull
    public final TextView timeRemaining;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final Button trailerButton;

    @NonNull
    public final Button downloadButton;

    /**
     * Unlike the other action controls, which are Buttons, the favourite control is an ImageView.
     * Its state can only be shown through its image, not through text.
     */
    @NonNull
    public final ImageView favoriteButton;

    @NonNull
    public final Button commentsButton;

    @NonNull
    public final Button reviewButton;

    @NonNull
    public final Button shareButton;

    @NonNull
    public final Button reportButton;

    @NonNull
    public final RecyclerView castRecyclerView;

    @NonNull
    public final RecyclerView relatedRecyclerView;

    /**
     * A TextView here, while the series binding's noRelatedText is a LinearLayout, so shared code
     * cannot set one the same way as the other.
     */
    @NonNull
    public final TextView noRelatedText;

    @NonNull
    public final FrameLayout bannerContainer;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final ProgressBar progressBar;

    public MovieDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // this.root is the field and the bare root is the parameter. The cast throws
        // ClassCastException if the layout's top element is not a ConstraintLayout, before any
        // lookup runs.
        this.root = (ConstraintLayout) root;
        // Every lookup searches the whole tree under the root parameter. A missing id yields null
        // despite NonNull, and an id used twice yields the first match found.
        scrollView = root.findViewById(R.id.scrollView);
        contentLayout = root.findViewById(R.id.contentLayout);
        backdropImage = root.findViewById(R.id.backdropImage);
        posterImage = root.findViewById(R.id.posterImage);
        titleText = root.findViewById(R.id.titleText);
        premiumBadge = root.findViewById(R.id.premiumBadge);
        ratingText = root.findViewById(R.id.ratingText);
        viewsText = root.findViewById(R.id.viewsText);
        releaseDateText = root.findViewById(R.id.releaseDateText);
        runtimeText = root.findViewById(R.id.runtimeText);
        genreText = root.findViewById(R.id.genreText);
        certificationLayout = root.findViewById(R.id.certificationLayout);
        certificationText = root.findViewById(R.id.certificationText);
        commentsView = root.findViewById(R.id.commentsView);
        commentsCount = root.findViewById(R.id.commentsCount);
        overviewText = root.findViewById(R.id.overviewText);
        resumeLayout = root.findViewById(R.id.resumeLayout);
        resumeIndicator = root.findViewById(R.id.resumeIndicator);
        mediaTitle = root.findViewById(R.id.mediaTitle);
        resumeProgressBar = root.findViewById(R.id.resumeProgressBar);
        timeRemaining = root.findViewById(R.id.timeRemaining);
        // actionButton, trailerButton and the other action buttons must be Buttons in the layout;
        // the generic findViewById casts them implicitly on assignment and throws otherwise.
        actionButton = root.findViewById(R.id.actionButton);
        trailerButton = root.findViewById(R.id.trailerButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        favoriteButton = root.findViewById(R.id.favoriteButton);
        commentsButton = root.findViewById(R.id.commentsButton);
        reviewButton = root.findViewById(R.id.reviewButton);
        shareButton = root.findViewById(R.id.shareButton);
        reportButton = root.findViewById(R.id.reportButton);
        castRecyclerView = root.findViewById(R.id.castRecyclerView);
        relatedRecyclerView = root.findViewById(R.id.relatedRecyclerView);
        noRelatedText = root.findViewById(R.id.noRelatedText);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        adContainer = root.findViewById(R.id.adContainer);
        toolbar = root.findViewById(R.id.toolbar);
        backButton = root.findViewById(R.id.backButton);
        toolbarTitle = root.findViewById(R.id.toolbarTitle);
        progressBar = root.findViewById(R.id.progressBar);
    }
}
