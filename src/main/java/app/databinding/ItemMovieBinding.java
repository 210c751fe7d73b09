/*
 * Declares the views of a poster grid item for the data-binding runtime. A concrete subclass
 * passes in the two outer layouts, and this constructor finds the card, poster, texts, badges,
 * overlay and ribbon by id. The item's ObservableFlags is handed on through setFlags to
 * ViewDataBinding's variable mechanism rather than stored here.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calmenix.makkitvseries.R;

import app.ui.listeners.ObservableFlags;

/**
 * Poster grid item (layout/item_movie.xml).
 */
public abstract class ItemMovieBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout cardView;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CardView container;

    @NonNull
    public final FrameLayout itemContainer;

    @NonNull
    public final ImageView poster;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView yearText;

    @NonNull
    public final TextView premiumBadge;

    @NonNull
    public final TextView badge;

    @NonNull
    public final TextView featuredBadge;

    @NonNull
    public final TextView overlay;

    @NonNull
    public final View ribbon;

    /**
     * Not assigned anywhere in this class, setFlags included.
     */
    @Nullable
    public ObservableFlags mFlags;

    /**
     * The item hides its overlay images while the flags' flagOne is set.
     */
    public void setFlags(@Nullable ObservableFlags flags) {
        // The boolean that setVariable returns is dropped, so callers cannot tell whether the id
        // was accepted.
        setVariable(3, flags);
    }

    protected ItemMovieBinding(DataBindingComponent bindingComponent, View root,
            FrameLayout cardView,
            ConstraintLayout rootLayout) {
        // The 2 is ViewDataBinding's count of local observable fields. The lookups below use ids
        // such as itemMovieImage, movietitle, substitle and movie_premuim, whose names differ from
        // the fields they fill.
        super(bindingComponent, root, 2);
        this.cardView = cardView;
        this.rootLayout = rootLayout;
        this.container = root.findViewById(R.id.container);
        this.itemContainer = root.findViewById(R.id.itemContainer);
        this.poster = root.findViewById(R.id.itemMovieImage);
        this.title = root.findViewById(R.id.movietitle);
        this.subtitle = root.findViewById(R.id.substitle);
        this.labelText = root.findViewById(R.id.labelText);
        this.yearText = root.findViewById(R.id.yearText);
        this.premiumBadge = root.findViewById(R.id.movie_premuim);
        this.badge = root.findViewById(R.id.badge);
        this.featuredBadge = root.findViewById(R.id.featuredBadge);
        this.overlay = root.findViewById(R.id.overlay);
        this.ribbon = root.findViewById(R.id.ribbon);
    }
}
