/*
 * Binds a device list row: six child views are found by id and handed to the base binding, with no
 * observed data and no bound expressions. Its dirty state lives in mDirtyFlags, which starts at
 * zero. invalidateAll sets it, hasPendingBindings reports it, and executeBindings only clears it
 * without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import app.handlers.ObservableUiState;

public final class DeviceItemBinding extends DeviceItemBindingBase {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.info, 1);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.deviceName, 2);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.deviceModel, 3);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.macadress, 4);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.created, 5);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.deleteDevice, 6);
	}

	public DeviceItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Each cast assumes the id resolves to a view of the listed type; a mismatched type throws
		// ClassCastException here. The argument order, not the lookup order, decides which base
		// field gets which view: created goes in as textView and macadress as fourthTextView.
		this(bindingComponent, root, (TextView) root.findViewById(com.calmenix.makkitvseries.R.id.created),
				(LinearLayout) root.findViewById(com.calmenix.makkitvseries.R.id.info),
				(TextView) root.findViewById(com.calmenix.makkitvseries.R.id.deviceName),
				(TextView) root.findViewById(com.calmenix.makkitvseries.R.id.deviceModel),
				(CardView) root.findViewById(com.calmenix.makkitvseries.R.id.deleteDevice),
				(TextView) root.findViewById(com.calmenix.makkitvseries.R.id.macadress));
		setRootTag(root);
	}

	public DeviceItemBinding(Object bindingComponent, View root, TextView textView, LinearLayout linearLayout,
			TextView secondTextView, TextView thirdTextView, CardView cardView, TextView fourthTextView) {
		super(bindingComponent, root, textView, linearLayout, secondTextView, thirdTextView, cardView, fourthTextView);
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, so any other pending bits are replaced by 0x2.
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
		// Only variable id 3 is accepted. Its value is cast to ObservableUiState, so another type
		// throws, and any other id returns false.
		if (3 == variableId) {
			ObservableUiState viewModel = (ObservableUiState) variable;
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
	public long mDirtyFlags;
}
