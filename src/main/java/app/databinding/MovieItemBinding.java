/*
 * Binds a list item layout in which two image views, at slots 1 and 2, are shown or hidden
 * together from the flagOne field of an ObservableFlags. setVariable registers the flags object as
 * observed slot 1, and executeBindings registers flagOne as slot 0. A replaced flags object or a
 * changed flagOne therefore reaches onFieldChange, sets a dirty bit and leads to a rebind that
 * recomputes both visibilities.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.listeners.ObservableFlags;

public final class MovieItemBinding extends ItemMovieBinding {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Slots 3 to 10 are found by id; slots 0 to 2 (the root and both image views) are absent
		// here and come from the layout's binding tags.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.cardView, 3);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.itemMovieImage, 4);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.movie_premuim, 5);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.substitle, 6);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.hasNewEpisodes, 7);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.movietitle, 8);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.rating_bar, 9);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.view_movie_rating, 10);
	}
	@NonNull
	public final com.calmenix.makkitvseries.util.GridItemImageView mboundView1;
	@NonNull
	public final com.calmenix.makkitvseries.util.GridItemImageView mboundView2;

	public MovieItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Allocates 11 slots for indexes 0 through 10.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
	}
	private MovieItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Only the card view at slot 3 and the root at slot 0 go to the base binding; the two
		// image views are kept in this class's own fields.
		super(bindingComponent, root
			, (android.widget.FrameLayout) bindings[3]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			);
		this.mboundView1 = (com.calmenix.makkitvseries.util.GridItemImageView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (com.calmenix.makkitvseries.util.GridItemImageView) bindings[2];
		this.mboundView2.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Replaces the all-ones initial flags with 0x4, so the first pass makes both images
		// visible even before any flags object is supplied, because a null flagOne unboxes to
		// false.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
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
			ObservableFlags Flags = (ObservableFlags) variable;
			// Registers the object under slot 1, so its later changes are routed to onFlags. A
			// value of another type has already thrown ClassCastException at the cast above.
			updateRegistration(1, Flags);
			this.mFlags = Flags;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(3);
			super.requestRebind();
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot 0 is the flagOne field registered in executeBindings and slot 1 is the flags object
		// registered in setVariable. Returning true asks for a rebind.
		switch (localFieldId) {
			case 0 :
				{
					androidx.databinding.ObservableField flagOne = (androidx.databinding.ObservableField) object;
					return onFlagOneChecked(fieldId);
				}
			case 1 :
				{
					return onFlags(((ObservableFlags) object), fieldId );
				}
		}
		return false;
	}
	public final boolean onFlagOneChecked(int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onFlags(ObservableFlags Flags, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableFlags flags = mFlags;
		int flagsFlagOneVisibility = 0;
		androidx.databinding.ObservableField flagsFlagOneChecked = null;
		boolean flagsFlagOneCheckedBBoxed = false;

		// 0x7 covers 0x1 (flagOne), 0x2 (flags object) and 0x4 (full rebind), so every dirty cause
		// reaches the visibility code. For example, a flagOne change sets 0x1, 0x1 & 0x7 = 1, so
		// flagOne is re-read and both images update.
		if ((dirtyFlags & 0x7L) != 0) {
				flagsFlagOneChecked = ((flags != null) ? flags.flagOne : null);
				// Registering again on every pass keeps slot 0 pointing at the current flags
				// object's flagOne rather than one from an earlier object.
				updateRegistration(0, flagsFlagOneChecked);
				flagsFlagOneCheckedBBoxed = androidx.databinding.ViewDataBinding.safeUnbox((flagsFlagOneChecked != null) ? ((Boolean) flagsFlagOneChecked.get()) : null);
			if((dirtyFlags & 0x7L) != 0) {
				if(flagsFlagOneCheckedBBoxed) {
						dirtyFlags |= 0x10L;
				}
				else {
						dirtyFlags |= 0x8L;
				}
			}
				// both images are hidden while the flag is set
				flagsFlagOneVisibility = ((flagsFlagOneCheckedBBoxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.mboundView1.setVisibility(flagsFlagOneVisibility);
			this.mboundView2.setVisibility(flagsFlagOneVisibility);
		}
	}
	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
