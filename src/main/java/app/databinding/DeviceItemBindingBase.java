/*
 * Stores the six views of one device row, passed ready-made by a subclass, in final public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One signed-in device (layout/item_device.xml).
 */
public abstract class DeviceItemBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView createdAt;

    @NonNull
    public final LinearLayout info;

    @NonNull
    public final TextView deviceName;

    @NonNull
    public final TextView model;

    /**
     * Typed CardView, not Button; any click handling goes through the card's View listener.
     */
    @NonNull
    public final CardView deleteButton;

    @NonNull
    public final TextView serialNumber;

    /**
     * Four of the six view arguments are TextViews, so swapping any two of them still compiles;
     * the subclass must follow this parameter order.
     */
    protected DeviceItemBindingBase(Object bindingComponent, View root,
            TextView createdAt,
            LinearLayout info,
            TextView deviceName,
            TextView model,
            CardView deleteButton,
            TextView serialNumber) {
        // Zero observable slots; every argument is stored as given, without null checks.
        super(bindingComponent, root, 0);
        this.createdAt = createdAt;
        this.info = info;
        this.deviceName = deviceName;
        this.model = model;
        this.deleteButton = deleteButton;
        this.serialNumber = serialNumber;
    }
}
