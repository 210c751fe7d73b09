/*
 * Holds a saved-title card's views. The card is the root itself, and the image, action button and
 * title are found by id beneath it. inflate creates one from item_fav.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.util.GridItemImageView;

/**
 * Binding of layout/item_fav.xml: saved title card.
 */
public class ItemFavBinding extends ViewBindingBase {
    public static final int initMarker = 0;

    @NonNull
    public final CardView card;

    @NonNull
    public final GridItemImageView image;

    @NonNull
    public final ImageView button;

    @NonNull
    public final TextView title;

    public ItemFavBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is used as the card, so item_fav's top view must be a CardView or construction
        // throws ClassCastException.
        card = (CardView) root;
        image = root.findViewById(R.id.image);
        button = root.findViewById(R.id.button);
        title = root.findViewById(R.id.title);
    }

    /**
     * Goes through DataBindingUtil with item_fav. attachToParent controls whether parent receives
     * the view.
     */
    @NonNull
    public static ItemFavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_fav, parent, attachToParent);
    }
}
