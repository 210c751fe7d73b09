/*
 * Binds a detail screen layout whose 63 view slots are collected in one pass and passed to the
 * base binding. A single expression shows or hides contentLayout from the view model's checked
 * field. setViewModel and the observed-field callbacks each OR a bit into mDirtyFlags and lead to
 * a rebind. executeBindings then takes and clears those bits and, when any of 0x2, 0x4 or 0x8 is
 * set, re-reads checked, registers it as observed slot 1 and applies the visibility.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.handlers.ObservableUiState;
import app.ui.listeners.ObservableFlags;

public final class MovieDetailBinding2 extends MovieDetailBindingBase {

	@Nullable
	public static final android.util.SparseIntArray sViewsWithIds;
	static {
		// Maps each layout id to its slot in the bindings array filled by mapBindings. Slots 2 to
		// 62 come from here; slot 0 (the root) and slot 1 (contentLayout) are absent and are
		// filled from the layout's binding tags instead.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.appbar, 2);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.toolbar, 3);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.MoreOptionsLinear, 4);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.backbutton, 5);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.serie_name, 6);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.serieCoordinator, 7);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.image_movie_poster, 8);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.floating_comment_icon, 9);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.scrollView, 10);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.cardView, 11);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.imagePosterSecondry, 12);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.topResume, 13);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.resumePlay, 14);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.resumePlayTitle, 15);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.timeRemaning, 16);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.linear_resume_progress_bar, 17);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.resume_progress_bar, 18);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.movie_premuim, 19);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.serieTitle, 20);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.userReview, 21);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.rating_bar, 22);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.view_movie_views, 23);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.view_movie_rating, 24);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.mrelease, 25);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.dot_genre, 26);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.mgenres, 27);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.maturity_rating, 28);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.MovieCertification, 29);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.viewMovieCertification, 30);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.commentsizeLinear, 31);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.commentsize, 32);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.mseason, 33);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.serieOverview, 34);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.RecycleViewTrailerLayout, 35);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.ButtonPlayTrailer, 36);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.maxNativeAds, 37);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.fl_adplaceholder, 38);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.NavigationTabLayout, 39);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.favoriteIcon, 40);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.favoriteImage, 41);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.report, 42);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.reportImage, 43);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.review, 44);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.reviewImage, 45);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.shareIcon, 46);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.recycler_view_cast_movie_detail, 47);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.planets_spinner, 48);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.episodesFiltre, 49);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.episodesFiltreIcon, 50);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.recycler_view_episodes, 51);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.rv_mylike, 52);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.related_not_found, 53);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.progress_bar, 54);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.zenvovelBanner, 55);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.ad_view_container, 56);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.maxAdView, 57);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.banner_container, 58);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.VungleBannerContainerIron, 59);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.unity_banner_view_container, 60);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.appodealBannerView, 61);
		sViewsWithIds.put(com.calmenix.makkitvseries.R.id.bannerContainerIron, 62);
	}
	/**
	 * The view at slot 1; its visibility is the only value this binding computes.
	 */
	@NonNull
	public final android.widget.LinearLayout contentLayout;

	public MovieDetailBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The count of 63 covers slots 0 through 62, so a newly mapped slot would need it raised.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 63, null, sViewsWithIds));
	}
	private MovieDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each cast must match the real view class at that slot, or it throws ClassCastException
		// here. The slot numbers must stay in step with sViewsWithIds.
		super(bindingComponent, root
			, (android.widget.LinearLayout) bindings[36]
			, (android.widget.LinearLayout) bindings[29]
			, (android.widget.FrameLayout) bindings[59]
			, (android.widget.FrameLayout) bindings[56]
			, (com.google.android.material.appbar.AppBarLayout) bindings[2]
			, (com.appodeal.ads.BannerView) bindings[61]
			, (android.widget.ImageView) bindings[5]
			, (android.widget.LinearLayout) bindings[58]
			, (android.widget.FrameLayout) bindings[62]
			, (android.widget.TextView) bindings[32]
			, (android.widget.LinearLayout) bindings[31]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.LinearLayout) bindings[49]
			, (android.widget.ImageView) bindings[50]
			, (android.widget.LinearLayout) bindings[40]
			, (android.widget.ImageView) bindings[41]
			, (android.widget.FrameLayout) bindings[38]
			, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
			, (com.calmenix.makkitvseries.util.GridItemImageView) bindings[8]
			, (android.widget.ImageView) bindings[12]
			, (android.widget.LinearLayout) bindings[17]
			, (android.widget.TextView) bindings[28]
			, (android.widget.FrameLayout) bindings[57]
			, (android.widget.FrameLayout) bindings[37]
			, (android.widget.TextView) bindings[27]
			, (android.widget.TextView) bindings[19]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[33]
			, (com.chivorn.smartmaterialspinner.SmartMaterialSpinner) bindings[48]
			, (android.widget.ProgressBar) bindings[54]
			, (androidx.appcompat.widget.AppCompatRatingBar) bindings[22]
			, (androidx.recyclerview.widget.RecyclerView) bindings[47]
			, (androidx.recyclerview.widget.RecyclerView) bindings[51]
			, (android.widget.LinearLayout) bindings[53]
			, (android.widget.LinearLayout) bindings[42]
			, (android.widget.LinearLayout) bindings[14]
			, (android.widget.TextView) bindings[15]
			, (android.widget.ProgressBar) bindings[18]
			, (android.widget.LinearLayout) bindings[44]
			, (androidx.recyclerview.widget.RecyclerView) bindings[52]
			, (androidx.core.widget.NestedScrollView) bindings[10]
			, (android.widget.TextView) bindings[6]
			, (com.borjabravo.readmoretextview.ReadMoreTextView) bindings[34]
			, (android.widget.TextView) bindings[20]
			, (android.widget.LinearLayout) bindings[46]
			, (android.widget.TextView) bindings[16]
			, (androidx.appcompat.widget.Toolbar) bindings[3]
			, (android.widget.LinearLayout) bindings[13]
			, (android.widget.RelativeLayout) bindings[60]
			, (android.widget.TextView) bindings[21]
			, (android.widget.TextView) bindings[30]
			, (android.widget.TextView) bindings[24]
			, (android.widget.TextView) bindings[23]
			);
		this.contentLayout = (android.widget.LinearLayout) bindings[1];
		// Both views were located through their layout tags; those tags are cleared once the views
		// are held in fields.
		this.contentLayout.setTag(null);
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Replaces the all-ones initial flags with 0x8, so the first executeBindings takes the
		// full path even with no view model yet: checked reads as false, giving GONE.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigns instead of ORing, dropping bits pending from earlier changes. 0x8 alone
				// still falls inside the 0xe mask, so the next pass recomputes everything.
				mDirtyFlags = 0x8L;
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
		// Id 17 stores the view model through setViewModel. Id 3 is only checked by the cast, so a
		// value that is not an ObservableFlags throws, and any other id returns false.
		if (17 == variableId) {
			setViewModel((ObservableUiState) variable);
		}
		else if (3 == variableId) {
			ObservableFlags flags = (ObservableFlags) variable;
		}
		else {
			variableSet = false;
		}
			return variableSet;
	}

	@Override
	public final void setViewModel(@Nullable ObservableUiState ViewModel) {
		// Only the reference is stored here; the checked field inside it is registered for change
		// callbacks later, during executeBindings.
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		// Reports property 17, the same id that setVariable routes here, to anyone observing this
		// binding.
		notifyPropertyChanged(17);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot an observed object was registered under: 0 for the flags object
		// and 1 for the checked field registered in executeBindings. Returning true tells the
		// caller a rebind is needed.
		switch (localFieldId) {
			case 0 :
				{
					ObservableFlags flags = (ObservableFlags) object;
					return onDataChanged(fieldId);
				}
			case 1 :
				{
					return onSplashOptChecked(((androidx.databinding.ObservableField) object), fieldId );
				}
		}
		return false;
	}
	public final boolean onDataChanged(int fieldId) {
		// Only field id 0 counts as a change. Its bit 0x1 lies outside the 0xe mask in
		// executeBindings, so on its own it leaves contentLayout unchanged.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onSplashOptChecked(androidx.databinding.ObservableField ObservableSplashOptChecked, int fieldId) {
		// Field id 0 sets 0x2, which lies inside the 0xe mask, so a change in checked reruns the
		// visibility expression.
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Copying and zeroing under the lock means a change that arrives while views are being
			// updated sets fresh bits for a later pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableUiState viewModel = mViewModel;
		int viewModelSplashOptVISIBLEViewVISIBLEViewGONE = 0;
		androidx.databinding.ObservableField viewModelSplashOptChecked = null;
		boolean viewModelSplashOptCheckedBBoxed = false;

		// 0xe is 0x2 | 0x4 | 0x8. Example: after setViewModel only 0x4 is set, and 0x4 & 0xe =
		// 0x4, so the block runs; after only a flags change, 0x1 & 0xe = 0 and nothing is
		// recomputed.
		if ((dirtyFlags & 0xeL) != 0) {
				viewModelSplashOptChecked = ((viewModel != null) ? viewModel.checked : null);
				// Registering under slot 1 routes future changes of this field to
				// onSplashOptChecked through onFieldChange.
				updateRegistration(1, viewModelSplashOptChecked);
				// Unboxing turns a null Boolean into false, so a missing view model, a missing
				// field or an unset value all give GONE; only true gives VISIBLE.
				viewModelSplashOptCheckedBBoxed = androidx.databinding.ViewDataBinding.safeUnbox((viewModelSplashOptChecked != null) ? ((Boolean) viewModelSplashOptChecked.get()) : null);
			if((dirtyFlags & 0xeL) != 0) {
				if(viewModelSplashOptCheckedBBoxed) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}
				viewModelSplashOptVISIBLEViewVISIBLEViewGONE = ((viewModelSplashOptCheckedBBoxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
		}
		if ((dirtyFlags & 0xeL) != 0) {
			this.contentLayout.setVisibility(viewModelSplashOptVISIBLEViewVISIBLEViewGONE);
		}
	}
	// dirty flag: 0x1 flags object, 0x2 view model's checked field, 0x4 view model, 0x8 full rebind
	public long mDirtyFlags = 0xffffffffffffffffL;
}
