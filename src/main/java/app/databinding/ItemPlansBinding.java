/*
 * Holds one subscription plan card: the root CardView plus the name, price and validity texts
 * found by id. inflate builds it from item_plans.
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

/**
 * Binding of layout/item_plans.xml: one subscription plan.
 */
public class ItemPlansBinding extends ViewBindingBase {

    @NonNull
    public final CardView itemContainer;

    @NonNull
    public final TextView planName;

    @NonNull
    public final TextView planPrice;

    @NonNull
    public final TextView planValidity;

    public ItemPlansBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // item_plans must have a CardView as its top view, or this cast throws ClassCastException.
        itemContainer = (CardView) root;
        planName = root.findViewById(R.id.planName);
        planPrice = root.findViewById(R.id.planPrice);
        planValidity = root.findViewById(R.id.planValidity);
    }

    /**
     * Uses DataBindingUtil with item_plans. The view joins parent only when attachToParent is
     * true.
     */
    @NonNull
    public static ItemPlansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_plans, parent, attachToParent);
    }
}
