/*
 * Exposes only the watchlist icon and label of a featured slider item, looked up once by id from
 * an inflated item_featured root. The item's other views have no field here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.calmenix.makkitvseries.R;

/**
 * Binding of layout/item_featured.xml: featured slider item.
 */
public class ItemFeaturedBinding extends ViewBindingBase {

    @NonNull
    public final ImageView watchlistIcon;

    @NonNull
    public final TextView watchlistLabel;

    public ItemFeaturedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        watchlistIcon = root.findViewById(R.id.watchlistIcon);
        watchlistLabel = root.findViewById(R.id.watchlistLabel);
    }

    /**
     * Inflates item_featured through DataBindingUtil. Parent receives the view only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemFeaturedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_featured, parent, attachToParent);
    }
}
