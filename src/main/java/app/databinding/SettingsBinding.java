/*
 * Binds the visibility of the settings screen's views to an ObservableUiState. Signed-in state
 * chooses between the login view and the account views. One flag shows a single card. A section
 * shows when either its visible flag or its forced flag is true. An account card needs both
 * signed-in state and its own flag. Field changes and setItem become dirty bits, and requestRebind
 * leads to executeBindings, which snapshots the bits, re-reads only the affected fields, registers
 * for their later changes and sets visibility on the matching views. The included toolbar binding
 * is invalidated, rebound and given the lifecycle owner along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calmenix.makkitvseries.R;
import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.handlers.ObservableUiState;

public final class SettingsBinding extends BaseSettingsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 53 binding slots. setIncludes says the view in slot 1 contains one include,
        // main_toolbar_others, whose binding lands in slot 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(
            1, new String[]{"main_toolbar_others"}, new int[]{14}, new int[]{R.layout.main_toolbar_others});
        // Slots 15 to 52 are views found by id. Slots 0 to 13 are not listed here; mapBindings
        // fills them from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 15);
        sViewsWithIds.put(R.id.profilePicture, 16);
        sViewsWithIds.put(R.id.auth_name, 17);
        sViewsWithIds.put(R.id.auth_email, 18);
        sViewsWithIds.put(R.id.logout, 19);
        sViewsWithIds.put(R.id.authType, 20);
        sViewsWithIds.put(R.id.membership_expire_in, 21);
        sViewsWithIds.put(R.id.cancel_subcription_button, 22);
        sViewsWithIds.put(R.id.loginCode, 23);
        sViewsWithIds.put(R.id.Searchhistory, 24);
        sViewsWithIds.put(R.id.btnDeviceManagement, 25);
        sViewsWithIds.put(R.id.AppLans, 26);
        sViewsWithIds.put(R.id.downloadsOptions, 27);
        sViewsWithIds.put(R.id.switch_push_extentions, 28);
        sViewsWithIds.put(R.id.switch_codec_software, 29);
        sViewsWithIds.put(R.id.switch_push_notification, 30);
        sViewsWithIds.put(R.id.wifi_switch, 31);
        sViewsWithIds.put(R.id.autoplay_switch, 32);
        sViewsWithIds.put(R.id.player_aspect_ratio, 33);
        sViewsWithIds.put(R.id.current_player_aspect_ratio, 34);
        sViewsWithIds.put(R.id.current_subs_default_linear, 35);
        sViewsWithIds.put(R.id.current_subs_default_lang, 36);
        sViewsWithIds.put(R.id.substitles_background, 37);
        sViewsWithIds.put(R.id.current_background_color, 38);
        sViewsWithIds.put(R.id.substitle_size, 39);
        sViewsWithIds.put(R.id.current_size, 40);
        sViewsWithIds.put(R.id.ClearMyList, 41);
        sViewsWithIds.put(R.id.clearMyWatchHistory, 42);
        sViewsWithIds.put(R.id.linearLayoutCleaCache, 43);
        sViewsWithIds.put(R.id.cacehSize, 44);
        sViewsWithIds.put(R.id.privacy_policy, 45);
        sViewsWithIds.put(R.id.aboutus, 46);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_top, 47);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_left, 48);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_right, 49);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_bottom, 50);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_left, 51);
        sViewsWithIds.put(R.id.tubi_tv_controller_guideline_seek_right, 52);
    }

    @NonNull
    public final LinearLayout headerLayout;

    // Views that the account observer shows and hides itself, outside the bound expressions.
    @NonNull
    public final TextView accountPlan;

    @NonNull
    public final LinearLayout loginLayout;

    @NonNull
    public final LinearLayout subscriptionInfo;

    @NonNull
    public final LinearLayout upgradeLayout;

    @NonNull
    public final LinearLayout redeemCoupon;

    /**
     * These card views are named by their slot in the bindings array and are kept so
     * executeBindings can set their visibility.
     */
    @NonNull
    public final CardView mboundView10;

    @NonNull
    public final CardView mboundView12;

    @NonNull
    public final CardView mboundView13;

    @NonNull
    public final CardView mboundView7;

    @NonNull
    public final CardView mboundView8;

    /**
     * Bits in use: 0x1 account card field, 0x2 card field, 0x4 section field, 0x8 signed-in field,
     * 0x10 included toolbar, 0x20 forced-section field, 0x40 item replaced, 0x80 invalidate all.
     * Higher bits are added during executeBindings to record which branch was taken.
     */
    public long mDirtyFlags = -1L;

    public SettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 53 slots, indexed as sIncludes and
        // sViewsWithIds declare.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the mapped views to BaseSettingsBinding in its parameter order. Slot 0 is the root
        // ConstraintLayout, and slot 14 is the included toolbar's binding object, not a view.
        super(bindingComponent, root, (LinearLayout) bindings[26], (LinearLayout) bindings[41], (LinearLayout) bindings[24]
            , (LinearLayout) bindings[46], (AppBarLayout) bindings[1]
            , (Button) bindings[6], (TextView) bindings[18], (TextView) bindings[17]
            , (Button) bindings[20], (SwitchCompat) bindings[32], (LinearLayout) bindings[25]
            , (Button) bindings[4], (Button) bindings[3], (TextView) bindings[44]
            , (Button) bindings[22], (LinearLayout) bindings[42], (ConstraintLayout) bindings[0]
            , (TextView) bindings[38], (TextView) bindings[34], (TextView) bindings[40]
            , (TextView) bindings[36], (LinearLayout) bindings[35], (LinearLayout) bindings[27]
            , (LinearLayout) bindings[11], (LinearLayout) bindings[9], (LinearLayout) bindings[43]
            , (TextView) bindings[23], (LinearLayout) bindings[19], (TextView) bindings[21]
            , (LinearLayout) bindings[33], (LinearLayout) bindings[45], (CircularImageView) bindings[16]
            , (NestedScrollView) bindings[15], (Button) bindings[5], (LinearLayout) bindings[39]
            , (LinearLayout) bindings[37], (SwitchCompat) bindings[29], (SwitchCompat) bindings[28]
            , (SwitchCompat) bindings[30], (MainToolbarOthersBinding) bindings[14], (SwitchCompat) bindings[31]);
        // Clears the layout's tags on bound views, which mapBindings has already consumed.
        appBar.setTag(null);
        accountButton.setTag(null);
        profileButton.setTag(null);
        loginButton.setTag(null);
        rootLayout.setTag(null);
        secondOptionsLayout.setTag(null);
        firstOptionsLayout.setTag(null);
        mboundView10 = (CardView) bindings[10];
        mboundView10.setTag(null);
        mboundView12 = (CardView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (CardView) bindings[13];
        mboundView13.setTag(null);
        headerLayout = (LinearLayout) bindings[2];
        headerLayout.setTag(null);
        mboundView7 = (CardView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (CardView) bindings[8];
        mboundView8.setTag(null);
        membershipButton.setTag(null);
        // Links the toolbar binding to this one, so the toolbar's rebind requests go through this
        // binding.
        setContainedBinding(mainToolbar);
        setRootTag(root);
        // These ids are absent from sViewsWithIds, so the views are fetched directly from the root
        // after mapping.
        accountPlan = root.findViewById(R.id.accountPlan);
        loginLayout = root.findViewById(R.id.loginLayout);
        subscriptionInfo = root.findViewById(R.id.subscriptionInfo);
        upgradeLayout = root.findViewById(R.id.upgradeLayout);
        redeemCoupon = root.findViewById(R.id.redeemCoupon);
        // Replaces the all-ones initial value with 0x80, so the first pass recomputes every
        // visibility.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The bits are read and cleared under the lock, so a change arriving during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // With a null item every field reference stays null and safeUnbox turns each into false.
        // That gives the signed-out result: login button shown; signed-in views, card, section and
        // account card gone.
        ObservableUiState item = mItem;
        int sectionVisibility = 0;
        int cardVisibility;
        boolean itemSectionVisible;
        boolean itemSignedIn;
        int signedOutVisibility;
        int signedInVisibility;
        // 0xef covers every input bit except the toolbar's 0x10, so a toolbar-only change skips
        // straight to rebinding the toolbar at the end.
        if ((dirtyFlags & 0xefL) != 0L) {
            // 0xc2 is invalidate, item replaced or cardVisible changed.
            long cardFlags = dirtyFlags & 0xc2L;
            if (cardFlags != 0L) {
                androidx.databinding.ObservableField<Boolean> itemCardVisible = null;
                if (item != null) {
                    itemCardVisible = item.cardVisible;
                }
                // Registers slot 1 on the current field, replacing any earlier registration, so
                // later changes to it reach onFieldChange with localFieldId 1.
                updateRegistration(1, itemCardVisible);
                boolean itemCardVisibleGet = ViewDataBinding.safeUnbox(itemCardVisible != null ? itemCardVisible.get() : null);
                if (cardFlags != 0L) {
                    // These are branch marker bits; nothing later in this method tests them.
                    dirtyFlags |= itemCardVisibleGet ? 32768L : 16384L;
                }
                cardVisibility = itemCardVisibleGet ? View.VISIBLE : View.GONE;
            } else {
                cardVisibility = 0;
            }
            // 0xe4 is invalidate, item, sectionVisible or sectionForced. A change to the forced
            // field re-reads sectionVisible too, because the result combines both.
            long sectionFlags = dirtyFlags & 0xe4L;
            if (sectionFlags != 0L) {
                androidx.databinding.ObservableField<Boolean> itemSection = null;
                if (item != null) {
                    itemSection = item.sectionVisible;
                }
                updateRegistration(2, itemSection);
                itemSectionVisible = ViewDataBinding.safeUnbox(itemSection != null ? itemSection.get() : null);
                if (sectionFlags != 0L) {
                    // 0x100000 records that sectionVisible is false, the only case in which
                    // sectionForced is read below.
                    dirtyFlags |= itemSectionVisible ? 0x200000L : 0x100000L;
                }
            } else {
                itemSectionVisible = false;
            }
            // 0xc9 is invalidate, item, signedIn or accountCardVisible. A change to the account
            // card field re-reads signedIn, because the card depends on both.
            if ((dirtyFlags & 0xc9L) != 0L) {
                androidx.databinding.ObservableField<Boolean> itemSignedInField = null;
                if (item != null) {
                    itemSignedInField = item.signedIn;
                }
                updateRegistration(3, itemSignedInField);
                itemSignedIn = ViewDataBinding.safeUnbox(itemSignedInField != null ? itemSignedInField.get() : null);
                // 0xc8 leaves out the account card bit. An account-card-only change therefore
                // leaves both visibilities at 0, and the apply step, which also tests 0xc8, leaves
                // those views untouched.
                if ((dirtyFlags & 0xc8L) != 0L) {
                    dirtyFlags |= itemSignedIn ? 526336L : 263168L;
                }
                if ((dirtyFlags & 0xc9L) != 0L) {
                    // 0x20000 means signed in and gates the read of accountCardVisible below.
                    dirtyFlags |= itemSignedIn ? 131072L : 65536L;
                }
                if ((dirtyFlags & 0xc8L) != 0L) {
                    // Signed in gives the login button GONE and the account button, profile
                    // button, header, one card and membership button VISIBLE. Signed out gives the
                    // reverse.
                    signedOutVisibility = itemSignedIn ? View.GONE : View.VISIBLE;
                    signedInVisibility = itemSignedIn ? View.VISIBLE : View.GONE;
                } else {
                    signedOutVisibility = 0;
                    signedInVisibility = 0;
                }
            } else {
                itemSignedIn = false;
                signedOutVisibility = 0;
                signedInVisibility = 0;
            }
        } else {
            cardVisibility = 0;
            itemSignedIn = false;
            itemSectionVisible = false;
            signedOutVisibility = 0;
            signedInVisibility = 0;
        }
        // the account card flag is only read while signed in
        boolean showAccountCard;
        if ((dirtyFlags & 0x20000L) != 0L) {
            androidx.databinding.ObservableField<Boolean> itemAccountCard = null;
            if (item != null) {
                itemAccountCard = item.accountCardVisible;
            }
            // Slot 0 tracks accountCardVisible; onFieldChange case 0 turns its changes into bit
            // 0x1.
            updateRegistration(0, itemAccountCard);
            showAccountCard = ViewDataBinding.safeUnbox(itemAccountCard != null ? itemAccountCard.get() : null);
        } else {
            showAccountCard = false;
        }
        // the forced flag is only read while the section flag is off
        boolean showSection;
        if ((dirtyFlags & 0x100000L) != 0L) {
            androidx.databinding.ObservableField<Boolean> itemSectionForced = null;
            if (item != null) {
                itemSectionForced = item.sectionForced;
            }
            // Slot 5 has no helper method; onFieldChange handles it inline by setting 0x20.
            updateRegistration(5, itemSectionForced);
            showSection = ViewDataBinding.safeUnbox(itemSectionForced != null ? itemSectionForced.get() : null);
        } else {
            showSection = false;
        }
        // Signed in with the field true gives VISIBLE. Signed out gives GONE whatever the field
        // holds, because the signed-in check below overrides the read value.
        long accountCardFlags = dirtyFlags & 0xc9L;
        int accountCardVisibility;
        if (accountCardFlags != 0L) {
            if (!itemSignedIn) {
                showAccountCard = false;
            }
            if (accountCardFlags != 0L) {
                dirtyFlags |= showAccountCard ? 8192L : 4096L;
            }
            accountCardVisibility = showAccountCard ? View.VISIBLE : View.GONE;
        } else {
            accountCardVisibility = 0;
        }
        // The section is shown when sectionVisible or sectionForced is true. False and true gives
        // VISIBLE; false and false gives GONE. When sectionVisible is true, the forced field is
        // never read.
        long sectionVisibilityFlags = dirtyFlags & 0xe4L;
        if (sectionVisibilityFlags != 0L) {
            if (itemSectionVisible) {
                showSection = true;
            }
            if (sectionVisibilityFlags != 0L) {
                dirtyFlags |= showSection ? 512L : 256L;
            }
            sectionVisibility = showSection ? View.VISIBLE : View.GONE;
        }

        // Each group of views is touched only when its own inputs were dirty, so an unrelated
        // field change causes no setVisibility calls on it.
        if ((dirtyFlags & 0xc8L) != 0L) {
            this.accountButton.setVisibility(signedInVisibility);
            this.profileButton.setVisibility(signedInVisibility);
            this.loginButton.setVisibility(signedOutVisibility);
            this.headerLayout.setVisibility(signedInVisibility);
            this.mboundView7.setVisibility(signedInVisibility);
            this.membershipButton.setVisibility(signedInVisibility);
        }
        if ((dirtyFlags & 0xe4L) != 0L) {
            this.secondOptionsLayout.setVisibility(sectionVisibility);
            this.firstOptionsLayout.setVisibility(sectionVisibility);
            this.mboundView10.setVisibility(sectionVisibility);
            this.mboundView8.setVisibility(sectionVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            this.mboundView12.setVisibility(cardVisibility);
        }
        if ((dirtyFlags & 0xc9L) != 0L) {
            this.mboundView13.setVisibility(accountCardVisibility);
        }
        // Runs after this binding's own views, so the included toolbar's pending changes,
        // including toolbar-only 0x10 changes, are applied in the same pass.
        ViewDataBinding.executeBindingsOn(mainToolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending when only the included toolbar has unapplied changes.
        if (mainToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x80 alone already passes every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        // Invalidates the included toolbar as well, so its own state is recomputed.
        mainToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. fieldId 0, the whole-value id, is
        // the only value that marks bits, and returning true tells the framework a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAccountCardVisible(fieldId);
            case 1 :
                return onChangeItemCardVisible(fieldId);
            case 2 :
                return onChangeItemSectionVisible(fieldId);
            case 3 :
                return onChangeItemSignedIn(fieldId);
            case 4 :
                return onChangeMainToolbar(fieldId);
            case 5 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as this
        // binding.
        mainToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 3 is the item's variable id, the same id setItem passes to notifyPropertyChanged. Any
        // other id returns false.
        if (3 == variableId) {
            setItem((ObservableUiState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(@Nullable ObservableUiState Item) {
        // The field is written before the bit is set, so the next pass reads the new item. The
        // 0x40 bit passes every item-derived mask, so each field is re-read and re-registered
        // against the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies observers of this binding that the item property changed, then schedules a
        // rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Slot 0 maps to bit 0x1, which is part of the 0xc9 mask.
     */
    public final boolean onChangeItemAccountCardVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1 maps to bit 0x2, which is part of the 0xc2 mask.
     */
    public final boolean onChangeItemCardVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2 maps to bit 0x4, which is part of the 0xe4 mask.
     */
    public final boolean onChangeItemSectionVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3 maps to bit 0x8, which is part of both 0xc8 and 0xc9.
     */
    public final boolean onChangeItemSignedIn(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 4 maps to bit 0x10, which no mask in executeBindings includes; the toolbar is rebound
     * at the end of every pass anyway.
     */
    public final boolean onChangeMainToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

}
