/*
 * Holds direct references to the views of one upcoming-title card, so an adapter can fill the
 * poster, label, title and date without repeated lookups. The constructor finds each view once by
 * id in the given root, and the card itself is the root. A flags object can be attached for the
 * item's observers. inflate creates the layout and this binding in one step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.util.GridItemImageView;

import app.ui.listeners.ObservableFlags;

/**
 * Binding of layout/item_upcoming.xml: upcoming title card.
 */
public class ItemUpcomingBinding extends ViewBindingBase {
    public static final int DEFAULT_FLAGS = 0;

    @NonNull
    public final CardView itemCard;

    @NonNull
    public final GridItemImageView itemPoster;

    @NonNull
    public final TextView itemLabel;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final TextView itemDate;

    @Nullable

    public ObservableFlags mFlags;

    public ItemUpcomingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The root is cast, not looked up, so the layout's top element must be a CardView or
        // construction throws ClassCastException.
        itemCard = (CardView) root;
        // Each lookup returns null when the id is absent from the inflated tree, despite the
        // NonNull annotation, so the layout must keep these ids.
        itemPoster = root.findViewById(R.id.itemPoster);
        itemLabel = root.findViewById(R.id.itemLabel);
        itemTitle = root.findViewById(R.id.itemTitle);
        itemDate = root.findViewById(R.id.itemDate);
    }

    @NonNull
    public static ItemUpcomingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_upcoming, parent, attachToParent);
    }

    /**
     * setFlags only stores the reference; nothing is redrawn by this call.
     */
    public void setFlags(@Nullable ObservableFlags flags) {
        mFlags = flags;
    }
}
