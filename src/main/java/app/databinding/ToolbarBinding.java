/*
 * Gives MainToolbarOthersBinding a toolbar whose root is the Toolbar itself, along with a
 * more-options LinearLayout, a back button and a top logo found by id. Nothing is bound. The only
 * state is mDirtyFlags, which invalidateAll sets to 1 and executeBindings clears, and
 * hasPendingBindings reports it in between.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

public final class ToolbarBinding extends MainToolbarOthersBinding  {
    /**
     * Ids with slots 1 to 3; the constructor finds the same three views with findViewById rather
     * than through this table.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = 
                        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.MoreOptionsLinear, 1);
        sViewsWithIds.put(R.id.backbutton, 2);
        sViewsWithIds.put(R.id.logo_image_top, 3);
    }
    
    public long mDirtyFlags;

    public ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A missing id leaves that argument null, and a root that is not a Toolbar makes the cast
        // throw.
        this(bindingComponent, root, (LinearLayout) root.findViewById(R.id.MoreOptionsLinear),
                (ImageView) root.findViewById(R.id.backbutton), (ImageView) root.findViewById(R.id.logo_image_top), (Toolbar) root);
        setRootTag(root);
    }

    /**
     * The base constructor receives these arguments unchanged, so their order must match its
     * parameters.
     */
    ToolbarBinding(Object bindingComponent, View root, LinearLayout MoreOptionsLinear, ImageView backbutton,
            ImageView logoImageTop, Toolbar toolbar) {
        super(bindingComponent, root, MoreOptionsLinear, backbutton, logoImageTop, toolbar);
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
        // The rebind only clears the flag, since executeBindings updates no view.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
          // Reports any variable as set without storing it.
          return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never requests a rebind.
        return false;
    }
}
