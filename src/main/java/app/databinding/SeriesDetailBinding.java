/*
 * Binds the series detail screen: mapBindings scans the inflated tree once into a 63-slot array,
 * and the private constructor hands those views to SeriesDetailBaseBinding by slot index. Its one
 * live binding shows or hides mboundView1 according to the Boolean in the view model's checked
 * field. Three bits of mDirtyFlags drive it: 0x1 when checked changes, 0x2 when setViewModel runs
 * and 0x4 from invalidateAll. executeBindings takes and clears those bits, re-registers the
 * listener on checked and sets the visibility, so a rebind follows any of those three events.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ObservableUiState;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.util.GridItemImageView;
import com.appodeal.ads.BannerView;
import com.borjabravo.readmoretextview.ReadMoreTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class SeriesDetailBinding extends SeriesDetailBaseBinding  {
    /**
     * Gives each layout id the slot mapBindings fills for it, from 2 to 62; slot 0 is the root,
     * and slot 1, mboundView1, has no id here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = 
                        new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.MoreOptionsLinear, 4);
        sViewsWithIds.put(R.id.backbutton, 5);
        sViewsWithIds.put(R.id.serie_name, 6);
        sViewsWithIds.put(R.id.myCoordinatorLayout, 7);
        sViewsWithIds.put(R.id.image_movie_poster, 8);
        sViewsWithIds.put(R.id.floating_comment_icon, 9);
        sViewsWithIds.put(R.id.item_detail_container, 10);
        sViewsWithIds.put(R.id.cardView, 11);
        sViewsWithIds.put(R.id.imagePosterSecondry, 12);
        sViewsWithIds.put(R.id.resumeProgressCheck, 13);
        sViewsWithIds.put(R.id.resumeLinear, 14);
        sViewsWithIds.put(R.id.epResumeTitle, 15);
        sViewsWithIds.put(R.id.timeRemaning, 16);
        sViewsWithIds.put(R.id.resumePlayProgress, 17);
        sViewsWithIds.put(R.id.resume_progress_bar, 18);
        sViewsWithIds.put(R.id.movie_premuim, 19);
        sViewsWithIds.put(R.id.text_movie_title, 20);
        sViewsWithIds.put(R.id.userReview, 21);
        sViewsWithIds.put(R.id.rating_bar, 22);
        sViewsWithIds.put(R.id.view_movie_views, 23);
        sViewsWithIds.put(R.id.maturity_rating, 24);
        sViewsWithIds.put(R.id.MovieCertification, 25);
        sViewsWithIds.put(R.id.viewMovieCertification, 26);
        sViewsWithIds.put(R.id.textMovieRelease, 27);
        sViewsWithIds.put(R.id.dot_genre, 28);
        sViewsWithIds.put(R.id.mgenres, 29);
        sViewsWithIds.put(R.id.commentsizeLinear, 30);
        sViewsWithIds.put(R.id.commentsize, 31);
        sViewsWithIds.put(R.id.text_overview_label, 32);
        sViewsWithIds.put(R.id.RecycleViewTrailerLayout, 33);
        sViewsWithIds.put(R.id.PlayButtonIcon, 34);
        sViewsWithIds.put(R.id.resumePlay, 35);
        sViewsWithIds.put(R.id.ButtonPlayTrailer, 36);
        sViewsWithIds.put(R.id.maxNativeAds, 37);
        sViewsWithIds.put(R.id.fl_adplaceholder, 38);
        sViewsWithIds.put(R.id.NavigationTabLayout, 39);
        sViewsWithIds.put(R.id.favoriteIcon, 40);
        sViewsWithIds.put(R.id.favoriteImage, 41);
        sViewsWithIds.put(R.id.report, 42);
        sViewsWithIds.put(R.id.reportImage, 43);
        sViewsWithIds.put(R.id.review, 44);
        sViewsWithIds.put(R.id.reviewImage, 45);
        sViewsWithIds.put(R.id.shareIcon, 46);
        sViewsWithIds.put(R.id.downloadMovie, 47);
        sViewsWithIds.put(R.id.downloadMovieImage, 48);
        sViewsWithIds.put(R.id.recycler_view_cast_movie_detail, 49);
        sViewsWithIds.put(R.id.rv_mylike, 50);
        sViewsWithIds.put(R.id.related_not_found, 51);
        sViewsWithIds.put(R.id.progress_bar, 52);
        sViewsWithIds.put(R.id.zenvovelBanner, 53);
        sViewsWithIds.put(R.id.maxAdView, 54);
        sViewsWithIds.put(R.id.ad_view_container, 55);
        sViewsWithIds.put(R.id.adcolony_ad_container, 56);
        sViewsWithIds.put(R.id.VungleBannerContainerIron, 57);
        sViewsWithIds.put(R.id.bannerContainerIron, 58);
        sViewsWithIds.put(R.id.banner_container, 59);
        sViewsWithIds.put(R.id.unity_banner_view_container, 60);
        sViewsWithIds.put(R.id.appodealBannerView, 61);
        sViewsWithIds.put(R.id.bottom_sheet, 62);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public SeriesDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is one more than the highest slot (62, bottom_sheet), so every index in the table
        // fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, null, sViewsWithIds));
    }

    private SeriesDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast uses the slot from sViewsWithIds; for example slot 36 is ButtonPlayTrailer and
        // slot 0 is the root. An index that does not match the layout passes the wrong view or
        // throws ClassCastException.
        super(bindingComponent, root,
                (LinearLayout) bindings[36],
                (LinearLayout) bindings[25],
                (LinearLayout) bindings[34],
                (FrameLayout) bindings[57],
                (FrameLayout) bindings[55],
                (AppBarLayout) bindings[2],
                (BannerView) bindings[61],
                (ImageView) bindings[5],
                (LinearLayout) bindings[59],
                (FrameLayout) bindings[58],
                (FrameLayout) bindings[62],
                (TextView) bindings[31],
                (LinearLayout) bindings[30],
                (ConstraintLayout) bindings[0],
                (LinearLayout) bindings[47],
                (GridItemImageView) bindings[48],
                (TextView) bindings[15],
                (LinearLayout) bindings[40],
                (GridItemImageView) bindings[41],
                (FrameLayout) bindings[38],
                (FloatingActionButton) bindings[9],
                (GridItemImageView) bindings[8],
                (GridItemImageView) bindings[12],
                (NestedScrollView) bindings[10],
                (TextView) bindings[24],
                (FrameLayout) bindings[54],
                (FrameLayout) bindings[37],
                (TextView) bindings[29],
                (TextView) bindings[19],
                (ProgressBar) bindings[52],
                (AppCompatRatingBar) bindings[22],
                (RecyclerView) bindings[49],
                (LinearLayout) bindings[51],
                (LinearLayout) bindings[42],
                (LinearLayout) bindings[14],
                (LinearLayout) bindings[35],
                (ProgressBar) bindings[18],
                (ProgressBar) bindings[13],
                (LinearLayout) bindings[44],
                (RecyclerView) bindings[50],
                (TextView) bindings[6],
                (LinearLayout) bindings[46],
                (TextView) bindings[27],
                (TextView) bindings[20],
                (ReadMoreTextView) bindings[32],
                (TextView) bindings[16],
                (Toolbar) bindings[3],
                (RelativeLayout) bindings[60],
                (TextView) bindings[21],
                (TextView) bindings[26],
                (TextView) bindings[23]);
        // Clears the tags that mapBindings used to locate the root and mboundView1, leaving those
        // tags free for other code.
        this.containerParent.setTag(null);
        // Slot 1 is this class's own LinearLayout, kept outside the base class because its
        // visibility is bound to viewModel.checked.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // DataBindingUtil.getBinding(root) can then find this instance.
        setRootTag(root);
        // Sets 0x4 so the first executeBindings applies visibility before any view model exists:
        // 0x4 & 0x7 is nonzero, viewModel is null, safeUnbox(null) gives false, and mboundView1
        // becomes GONE.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4 rather than OR-ing, which is enough because the 0x7
                // check in executeBindings treats the three bits alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero after construction, after a view model change or after a checked change,
            // until executeBindings copies and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 is the view model id this class also passes to notifyPropertyChanged; a value that is
        // not an ObservableUiState makes the cast throw, and any other id leaves state untouched
        // and returns false.
        if (17 == variableId) {
            setViewModel((ObservableUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ObservableUiState ViewModel) {
        // May be null; executeBindings then treats checked as false and hides mboundView1.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps any 0x1 or 0x4 bit still waiting, so one executeBindings serves all pending
            // causes.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 17 changed before the rebind is scheduled.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the ObservableField that executeBindings registers with
        // updateRegistration(0, ...).
        switch (localFieldId) {
            case 0 :
                // viewModel.checked changed as a whole
                if (fieldId == 0) {
                    // fieldId 0 is what an ObservableField reports for a whole-value change such
                    // as set(); other ids fall through and return false.
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    // Returning true tells the base class to request a rebind.
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means that a change arriving while the views
            // are being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelChecked1 = null;
        ObservableUiState viewModel = mViewModel;
        int viewModelCheckedViewVISIBLEViewGONE = 0;
        boolean viewModelCheckedGet = false;
        java.lang.Boolean viewModelCheckedGet1 = null;

        // Any of bits 0x1, 0x2 or 0x4 reruns the whole computation; for example, 0x2 from
        // setViewModel gives 0x2 & 0x7 = 0x2.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.checked
                    viewModelChecked1 = viewModel.checked;
                }
                // Moves listener slot 0 onto the current checked field, or drops it when the view
                // model or its field is null, so a replaced view model stops triggering
                // onFieldChange.
                updateRegistration(0, viewModelChecked1);


                if (viewModelChecked1 != null) {
                    // read viewModel.checked.get()
                    viewModelCheckedGet1 = viewModelChecked1.get();
                }


                // A null Boolean unboxes to false, so a missing view model, a missing field or a
                // missing value all hide mboundView1.
                viewModelCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCheckedGet1);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCheckedGet) {
                        // These bits go only into the local copy and leave mDirtyFlags unchanged.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // mboundView1 is shown only while viewModel.checked is true
                viewModelCheckedViewVISIBLEViewGONE = ((viewModelCheckedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Uses the same mask, so the view is touched only when an input changed; GONE rather
            // than INVISIBLE means the hidden view also gives up its layout space.
            this.mboundView1.setVisibility(viewModelCheckedViewVISIBLEViewGONE);
        }
    }
    /**
     * The initializer sets every bit, but the constructor's invalidateAll replaces this with 0x4
     * before any binding runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
