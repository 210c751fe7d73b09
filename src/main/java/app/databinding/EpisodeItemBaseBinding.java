/*
 * Keeps the eleven views of one result card in final public fields, each handed in by a subclass
 * constructor in parameter order. The class itself finds, fills and observes nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One search result (layout/item_suggest2.xml).
 */
public abstract class EpisodeItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView overviewText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView backdropImage;

    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final LinearLayout ratingIcon;

    @NonNull
    public final TextView typeText;

    @NonNull
    public final AppCompatRatingBar ratingBar;

    /**
     * This CardView field is distinct from root; the constructor does not check that they are the
     * same view.
     */
    @NonNull
    public final CardView itemLayout;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final TextView releaseDateText;

    /**
     * Five of the eleven view parameters are TextViews, so transposing two of them compiles and
     * shows text in the wrong place; callers must follow this order exactly.
     */
    protected EpisodeItemBaseBinding(Object bindingComponent, View root,
            TextView overviewText,
            TextView titleText,
            ImageView backdropImage,
            ImageView posterImage,
            LinearLayout ratingIcon,
            TextView typeText,
            AppCompatRatingBar ratingBar,
            CardView itemLayout,
            TextView labelText,
            TextView ratingText,
            TextView releaseDateText) {
        // Zero observable slots: nothing is watched for changes.
        super(bindingComponent, root, 0);
        this.overviewText = overviewText;
        this.titleText = titleText;
        this.backdropImage = backdropImage;
        this.posterImage = posterImage;
        this.ratingIcon = ratingIcon;
        this.typeText = typeText;
        this.ratingBar = ratingBar;
        this.itemLayout = itemLayout;
        this.labelText = labelText;
        this.ratingText = ratingText;
        this.releaseDateText = releaseDateText;
    }
}
