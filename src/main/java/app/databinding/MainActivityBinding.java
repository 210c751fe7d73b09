/*
 * Binds the main screen layout with no variables and no observed fields, so its methods only track
 * a dirty flag. mDirtyFlags starts at zero and the constructor never invalidates, so
 * hasPendingBindings stays false until invalidateAll sets 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MainActivityBinding extends ViewBindingBase {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.appbar, 1);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.toolbar, 2);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.logo_image_top, 3);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.tab_layout, 4);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.view_pager, 5);
	}

	public MainActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Passes zero local fields, which is why onFieldChange has nothing to handle and always
		// returns false.
		this(bindingComponent, root, 0);
	}

	public MainActivityBinding(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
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
	public final boolean setVariable(int variableId, @Nullable Object variable)  {
		// Returns true for any variable id without reading the value.
		boolean variableSet = true;
			return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
	// dirty flag
	public long mDirtyFlags;
}
