/*
 * Hands the views of an episode card to EpisodeItemBaseBinding, finding each one with findViewById
 * and using the root itself as the CardView. It binds no data: setVariable keeps nothing and
 * executeBindings only clears mDirtyFlags. That flag is the only state; invalidateAll sets it to
 * 1, and hasPendingBindings reports it until the next executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

public final class EpisodeItemBinding2 extends EpisodeItemBaseBinding  {
    /**
     * Maps each layout id to a slot from 1 to 11; the constructor below looks views up directly
     * and does not read this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = 
                        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imageBackground, 1);
        sViewsWithIds.put(R.id.itemMovieImage, 2);
        sViewsWithIds.put(R.id.substitle, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.eptitle, 5);
        sViewsWithIds.put(R.id.viewMovieViews, 6);
        sViewsWithIds.put(R.id.mgenres, 7);
        sViewsWithIds.put(R.id.linearrating, 8);
        sViewsWithIds.put(R.id.view_movie_rating, 9);
        sViewsWithIds.put(R.id.rating_bar, 10);
        sViewsWithIds.put(R.id.epoverview, 11);
    }
    
    /**
     * Starts at 0, so a new binding reports no pending work until invalidateAll runs.
     */
    public long mDirtyFlags;

    public EpisodeItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Any id missing from the inflated layout yields null for that view, and a root that is
        // not a CardView makes the cast throw ClassCastException.
        this(bindingComponent, root, (TextView) root.findViewById(R.id.epoverview), (TextView) root.findViewById(R.id.eptitle),
                (ImageView) root.findViewById(R.id.imageBackground), (ImageView) root.findViewById(R.id.itemMovieImage),
                (LinearLayout) root.findViewById(R.id.linearrating), (TextView) root.findViewById(R.id.mgenres),
                (AppCompatRatingBar) root.findViewById(R.id.rating_bar), (CardView) root,
                (TextView) root.findViewById(R.id.substitle), (TextView) root.findViewById(R.id.view_movie_rating),
                (TextView) root.findViewById(R.id.viewMovieViews));
        // Tags the root so DataBindingUtil.getBinding(root) can return this instance.
        setRootTag(root);
    }

    EpisodeItemBinding2(Object bindingComponent, View root, TextView epoverview, TextView eptitle,
            ImageView imageBackground, ImageView itemMovieImage, LinearLayout linearrating, TextView mgenres,
            AppCompatRatingBar ratingBar, CardView cardView, TextView substitle, TextView viewMovieRating,
            TextView viewMovieViews) {
        super(bindingComponent, root, epoverview, eptitle, imageBackground, itemMovieImage, linearrating, mgenres,
                ratingBar, cardView, substitle, viewMovieRating, viewMovieViews);
    }


    @Override
    public final void executeBindings() {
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
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
          // Returns true for every id, so callers see each variable as accepted although nothing
          // is kept.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever marks this binding dirty.
        return false;
    }
}
