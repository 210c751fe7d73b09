/*
 * Abstract holder for a category tile's two views, an image and the ripple container around it. A
 * subclass passes them in, this class keeps them as final fields, and no observable local fields
 * are registered.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;

/**
 * A tile with an image (layout/row_item_category.xml), used for network categories.
 */
public abstract class PaymentItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView categoryImage;

    @NonNull
    public final MaterialRippleLayout itemContainer;

    /**
     * Both arguments are stored as given; a null from the subclass would be kept in spite of
     * NonNull.
     */
    protected PaymentItemBaseBinding(Object bindingComponent, View root,
            ImageView categoryImage,
            MaterialRippleLayout itemContainer) {
        super(bindingComponent, root, 0);
        this.categoryImage = categoryImage;
        this.itemContainer = itemContainer;
    }
}
