/*
 * Holds a saved channel card with the same shape as ItemFavBinding: the root is the card, and the
 * image, action button and title are looked up by id. inflate builds it from
 * item_show_streaming_home.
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
 * Binding of layout/item_show_streaming_home.xml: saved channel card.
 */
public class ItemShowStreamingHomeBinding extends ViewBindingBase {
    public static final int initMarker = 0;

    @NonNull
    public final CardView card;

    @NonNull
    public final GridItemImageView image;

    @NonNull
    public final ImageView button;

    @NonNull
    public final TextView title;

    public ItemShowStreamingHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is the card, so the layout's top view must be a CardView or ClassCastException
        // is thrown here.
        card = (CardView) root;
        image = root.findViewById(R.id.image);
        button = root.findViewById(R.id.button);
        title = root.findViewById(R.id.title);
    }

    /**
     * DataBindingUtil inflates item_show_streaming_home. attachToParent decides whether parent
     * receives the view.
     */
    @NonNull
    public static ItemShowStreamingHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_show_streaming_home, parent, attachToParent);
    }
}
