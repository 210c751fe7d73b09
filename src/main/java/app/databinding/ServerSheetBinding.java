/*
 * Binds a bottom sheet whose five option views are mapped by id but neither stored nor bound, so
 * the binding only tracks a dirty flag. The constructor replaces the all-ones initial flags with
 * 0x2 through invalidateAll. executeBindings just clears them without touching any view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import settings.PlayerSettings;

public final class ServerSheetBinding extends ViewBindingBase {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.bottom_servers, 1);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.bottom_audio, 2);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.bottom_refresh, 3);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.bottom_playbackspeed, 4);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.bottom_external_players, 5);
	}

	public ServerSheetBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots hold the root at 0 plus the five mapped views at 1 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}
	private ServerSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			);
		// Only the root is read from the array; clearing its tag removes the binding tag
		// mapBindings used to find it.
		android.widget.LinearLayout rootLayout = (android.widget.LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
		boolean variableSet = true;
		if (3 == variableId) {
			// Id 3 is accepted after casting to PlayerSettings, which throws for another type;
			// every other id returns false.
			PlayerSettings playerPlaybackSetting = (PlayerSettings) variable;
		}
		else {
			variableSet = false;
		}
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
	public long mDirtyFlags = 0xffffffffffffffffL;
}
