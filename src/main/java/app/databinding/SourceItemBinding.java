/*
 * Binding for a list row with a name, a url and a menu button, which it passes up to
 * BaseSourceItemBinding. It declares no variables. invalidateAll sets one dirty flag and requests
 * a rebind, executeBindings only clears that flag, and hasPendingBindings reports whether it is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.calmenix.makkitvseries.R;

public final class SourceItemBinding extends BaseSourceItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.url, 2);
        sViewsWithIds.put(R.id.menu, 3);
    }

    public long mDirtyFlags;

    public SourceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Arguments go in menu, name, url order to match the second constructor, not the order in
        // sViewsWithIds.
        this(bindingComponent, root, (ImageButton) root.findViewById(R.id.menu), (TextView) root.findViewById(R.id.name),
                (TextView) root.findViewById(R.id.url));
        // Tags the root with this binding so the binding can be found from the view.
        setRootTag(root);
    }

    public SourceItemBinding(Object bindingComponent, View root, ImageButton menu, TextView name, TextView url) {
        super(bindingComponent, root, menu, name, url);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 keeps hasPendingBindings true until the requested rebind
                // runs executeBindings.
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and stores nothing, since no variable exists to set.
        return variableSet;
    }
}
