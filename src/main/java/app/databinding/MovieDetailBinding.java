/*
 * Collects the views of a detail screen (title, poster, social icons, cast list, progress bar and
 * ad containers) and passes them to MovieDetailBaseBinding, with the root itself serving as the
 * ConstraintLayout parent. No data is bound: setVariable keeps nothing and executeBindings only
 * resets mDirtyFlags to 0. invalidateAll sets the flag to 1 and requests a rebind, and
 * hasPendingBindings reports true in that window.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;

public final class MovieDetailBinding extends MovieDetailBaseBinding  {
    /**
     * Holds 24 id-to-slot pairs numbered 1 to 24; the constructor below calls findViewById for
     * each view instead of reading this table, and several listed ids, such as resumeLinear and
     * banner_container, are not looked up there at all.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = 
                        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.myCoordinatorLayout, 1);
        sViewsWithIds.put(R.id.image_movie_poster, 2);
        sViewsWithIds.put(R.id.item_detail_container, 3);
        sViewsWithIds.put(R.id.resumeLinear, 4);
        sViewsWithIds.put(R.id.epResumeTitle, 5);
        sViewsWithIds.put(R.id.timeRemaning, 6);
        sViewsWithIds.put(R.id.movie_premuim, 7);
        sViewsWithIds.put(R.id.text_movie_title, 8);
        sViewsWithIds.put(R.id.view_movie_views, 9);
        sViewsWithIds.put(R.id.actor_type, 10);
        sViewsWithIds.put(R.id.birthday, 11);
        sViewsWithIds.put(R.id.text_overview_label, 12);
        sViewsWithIds.put(R.id.twitter, 13);
        sViewsWithIds.put(R.id.facebook, 14);
        sViewsWithIds.put(R.id.instagram, 15);
        sViewsWithIds.put(R.id.filmographieTotal, 16);
        sViewsWithIds.put(R.id.recyclerViewCastMovieDetail, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
        sViewsWithIds.put(R.id.ad_view_container, 19);
        sViewsWithIds.put(R.id.bannerContainerIron, 20);
        sViewsWithIds.put(R.id.banner_container, 21);
        sViewsWithIds.put(R.id.unity_banner_view_container, 22);
        sViewsWithIds.put(R.id.appodealBannerView, 23);
        sViewsWithIds.put(R.id.bottom_sheet, 24);
    }
    
    /**
     * The default of 0 means nothing is pending right after construction; only invalidateAll
     * raises it.
     */
    public long mDirtyFlags;

    public MovieDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each findViewById searches the whole tree under root and yields null when the id is
        // absent, and the base class then receives that null as the field; the root cast requires
        // a ConstraintLayout at the top of the layout.
        this(bindingComponent, root, (TextView) root.findViewById(R.id.actor_type), (FrameLayout) root.findViewById(R.id.ad_view_container),
                (FrameLayout) root.findViewById(R.id.bannerContainerIron), (TextView) root.findViewById(R.id.birthday),
                (FrameLayout) root.findViewById(R.id.bottom_sheet), (ConstraintLayout) root, (ImageView) root.findViewById(R.id.facebook),
                (TextView) root.findViewById(R.id.filmographieTotal), (ImageView) root.findViewById(R.id.image_movie_poster),
                (ImageView) root.findViewById(R.id.instagram), (NestedScrollView) root.findViewById(R.id.item_detail_container),
                (ProgressBar) root.findViewById(R.id.progress_bar), (RecyclerView) root.findViewById(R.id.recyclerViewCastMovieDetail),
                (TextView) root.findViewById(R.id.text_movie_title), (TextView) root.findViewById(R.id.text_overview_label),
                (ImageView) root.findViewById(R.id.twitter), (TextView) root.findViewById(R.id.view_movie_views));
        // Lets DataBindingUtil.getBinding(root) return this instance.
        setRootTag(root);
    }

    /**
     * Takes views that have already been found, so the argument order must match the base
     * constructor's parameter order exactly.
     */
    MovieDetailBinding(Object bindingComponent, View root, TextView actorType, FrameLayout adViewContainer,
            FrameLayout bannerContainerIron, TextView birthday, FrameLayout bottomSheet,
            ConstraintLayout containerParent, ImageView facebook, TextView filmographieTotal,
            ImageView imageMoviePoster, ImageView instagram, NestedScrollView itemDetailContainer,
            ProgressBar progressBar, RecyclerView recyclerViewCastMovieDetail, TextView textMovieTitle,
            TextView textOverviewLabel, ImageView twitter, TextView viewMovieViews) {
        super(bindingComponent, root, actorType, adViewContainer, bannerContainerIron, birthday, bottomSheet,
                containerParent, facebook, filmographieTotal, imageMoviePoster, instagram, itemDetailContainer,
                progressBar, recyclerViewCastMovieDetail, textMovieTitle, textOverviewLabel, twitter,
                viewMovieViews);
    }


    @Override
    public final void executeBindings() {
        // Writing under the same lock that invalidateAll and hasPendingBindings use matters
        // because a long write is not guaranteed atomic without it.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        return;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1 ;
        }
        // Schedules executeBindings through the base class, which here only clears the flag again.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
          // Accepts any variable id by returning true while storing nothing.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
