/*
 * Wraps a payment option row whose root is a MaterialRippleLayout holding one ImageView, and
 * passes both to PaymentItemBaseBinding. It binds no data and keeps only a dirty flag, which
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;
import com.balysv.materialripple.MaterialRippleLayout;

public final class PaymentItemBinding extends PaymentItemBaseBinding  {
    @Nullable
    public static final SparseIntArray sViewsWithIds = 
                        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.lyt_parent, 1);
        sViewsWithIds.put(R.id.cardview_payment, 2);
        sViewsWithIds.put(R.id.image, 3);
    }
    
    public long mDirtyFlags;

    public PaymentItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // If the image id is absent under root, the base receives null; if root is not a
        // MaterialRippleLayout, the cast throws.
        this(bindingComponent, root, (ImageView) root.findViewById(R.id.image), (MaterialRippleLayout) root);
        setRootTag(root);
    }

    PaymentItemBinding(Object bindingComponent, View root, ImageView image, MaterialRippleLayout lytParent) {
        super(bindingComponent, root, image, lytParent);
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
            // True from an invalidateAll until the next executeBindings.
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
          // Reports success for any id without keeping the value.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
