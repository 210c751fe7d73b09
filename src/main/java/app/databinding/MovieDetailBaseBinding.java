/*
 * Abstract holder for the views of the cast member detail screen: name and role text, birthday,
 * poster, social icons, filmography count and list, two ad frames, the scroll container, a bottom
 * sheet and a loading spinner. A subclass finds these views in the inflated layout and hands them
 * to the protected constructor, which stores each in a public final field. No logic runs here; all
 * behaviour lives in the code that reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Cast member details (layout/movie_detail.xml): biography, social links and filmography.
 */
public abstract class MovieDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView actorType;

    @NonNull
    public final FrameLayout adViewContainer;

    @NonNull
    public final FrameLayout bannerContainerIron;

    @NonNull
    public final TextView birthday;

    @NonNull
    public final FrameLayout bottomSheet;

    @NonNull
    public final ConstraintLayout containerParent;

    @NonNull
    public final ImageView facebook;

    @NonNull
    public final TextView filmographieTotal;

    @NonNull
    public final ImageView imageMoviePoster;

    @NonNull
    public final ImageView instagram;

    @NonNull
    public final NestedScrollView itemDetailContainer;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * The only list on this screen; an adapter must be attached before it shows any rows.
     */
    @NonNull
    public final RecyclerView recyclerViewCastMovieDetail;

    @NonNull
    public final TextView textMovieTitle;

    @NonNull
    public final TextView textOverviewLabel;

    @NonNull
    public final ImageView twitter;

    @NonNull
    public final TextView viewMovieViews;

    /**
     * Arguments follow the field order. Several share a type (six TextViews, three FrameLayouts,
     * four ImageViews), so swapping two of them still compiles but wires the wrong view.
     * Subclasses must keep this order exactly.
     */
    protected MovieDetailBaseBinding(Object bindingComponent, View root,
            TextView actorType,
            FrameLayout adViewContainer,
            FrameLayout bannerContainerIron,
            TextView birthday,
            FrameLayout bottomSheet,
            ConstraintLayout containerParent,
            ImageView facebook,
            TextView filmographieTotal,
            ImageView imageMoviePoster,
            ImageView instagram,
            NestedScrollView itemDetailContainer,
            ProgressBar progressBar,
            RecyclerView recyclerViewCastMovieDetail,
            TextView textMovieTitle,
            TextView textOverviewLabel,
            ImageView twitter,
            TextView viewMovieViews) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked for this layout.
        super(bindingComponent, root, 0);
        this.actorType = actorType;
        this.adViewContainer = adViewContainer;
        this.bannerContainerIron = bannerContainerIron;
        this.birthday = birthday;
        this.bottomSheet = bottomSheet;
        this.containerParent = containerParent;
        this.facebook = facebook;
        this.filmographieTotal = filmographieTotal;
        this.imageMoviePoster = imageMoviePoster;
        this.instagram = instagram;
        this.itemDetailContainer = itemDetailContainer;
        this.progressBar = progressBar;
        this.recyclerViewCastMovieDetail = recyclerViewCastMovieDetail;
        this.textMovieTitle = textMovieTitle;
        this.textOverviewLabel = textOverviewLabel;
        this.twitter = twitter;
        this.viewMovieViews = viewMovieViews;
    }
}
