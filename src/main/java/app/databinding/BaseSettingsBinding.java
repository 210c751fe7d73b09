/*
 * Declares the settings screen's view references as final public fields and takes every one of
 * them ready-made through a single protected constructor. A concrete subclass therefore decides
 * how views are found, and this class never searches the tree. The included toolbar arrives as its
 * own binding rather than as a view. Besides views it holds one nullable ObservableUiState in
 * mItem, and storing it and any rebinding are left to the abstract setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;

import app.handlers.ObservableUiState;

/**
 * Settings (layout/settings.xml): account header and cards, player and subtitle options, clean-up
 * actions; the toolbar is an included binding.
 */
public abstract class BaseSettingsBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout appLans;

    @NonNull
    public final LinearLayout clearMyList;

    @NonNull
    public final LinearLayout searchHistory;

    @NonNull
    public final LinearLayout aboutUs;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button accountButton;

    @NonNull
    public final TextView userEmail;

    @NonNull
    public final TextView userName;

    @NonNull
    public final Button accountType;

    /**
     * This is one of five SwitchCompat fields (autoplaySwitch, codecSoftwareSwitch,
     * extensionsSwitch, notificationSwitch, wifiSwitch). The binding stores no checked state; that
     * lives in the widgets themselves.
     */
    @NonNull
    public final SwitchCompat autoplaySwitch;

    @NonNull
    public final LinearLayout deviceManagement;

    @NonNull
    public final Button profileButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final TextView cacheSize;

    @NonNull
    public final Button cancelSubscriptionButton;

    @NonNull
    public final LinearLayout clearWatchHistory;

    /**
     * Passed separately from root and never compared with it, so nothing here guarantees that
     * rootLayout is the tree's top element.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView currentSubsBackground;

    @NonNull
    public final TextView currentAspectRatio;

    @NonNull
    public final TextView currentSubtitle;

    @NonNull
    public final TextView currentDefaultLang;

    @NonNull
    public final LinearLayout subsDefaultLangLayout;

    @NonNull
    public final LinearLayout downloadsOptions;

    @NonNull
    public final LinearLayout secondOptionsLayout;

    @NonNull
    public final LinearLayout firstOptionsLayout;

    @NonNull
    public final LinearLayout clearCache;

    @NonNull
    public final TextView loginCode;

    @NonNull
    public final LinearLayout logout;

    @NonNull
    public final TextView validUntil;

    @NonNull
    public final LinearLayout aspectRatio;

    @NonNull
    public final LinearLayout privacyPolicy;

    @NonNull
    public final CircularImageView userAvatar;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final Button membershipButton;

    @NonNull
    public final LinearLayout subtitleSize;

    @NonNull
    public final LinearLayout subtitlesBackground;

    @NonNull
    public final SwitchCompat codecSoftwareSwitch;

    @NonNull
    public final SwitchCompat extensionsSwitch;

    @NonNull
    public final SwitchCompat notificationSwitch;

    /**
     * A nested binding, not a View: its own views are reached through it, and it has its own
     * pending bindings, which a subclass runs with executeBindingsOn, as DownloadsBindingImpl does
     * for its toolbar.
     */
    @NonNull
    public final MainToolbarOthersBinding mainToolbar;

    @NonNull
    public final SwitchCompat wifiSwitch;

    /**
     * Nullable and not final. This class never reads or writes it, so its value depends on the
     * subclass's setItem and on anyone assigning the public field directly.
     */
    @Nullable
    public ObservableUiState mItem;

    /**
     * Abstract: each subclass decides whether setting an item only stores it in mItem or also
     * requests a rebind. Nothing in this class calls it.
     */
    public abstract void setItem(@Nullable ObservableUiState item);

    /**
     * Receives forty views and one toolbar binding by position. Many neighbours share a type
     * (LinearLayout, TextView, Button, SwitchCompat), so two swapped arguments of the same type
     * still compile, and the subclass must pass them in exactly this order.
     */
    protected BaseSettingsBinding(DataBindingComponent bindingComponent, View root,
            LinearLayout appLans,
            LinearLayout clearMyList,
            LinearLayout searchHistory,
            LinearLayout aboutUs,
            AppBarLayout appBar,
            Button accountButton,
            TextView userEmail,
            TextView userName,
            Button accountType,
            SwitchCompat autoplaySwitch,
            LinearLayout deviceManagement,
            Button profileButton,
            Button loginButton,
            TextView cacheSize,
            Button cancelSubscriptionButton,
            LinearLayout clearWatchHistory,
            ConstraintLayout rootLayout,
            TextView currentSubsBackground,
            TextView currentAspectRatio,
            TextView currentSubtitle,
            TextView currentDefaultLang,
            LinearLayout subsDefaultLangLayout,
            LinearLayout downloadsOptions,
            LinearLayout secondOptionsLayout,
            LinearLayout firstOptionsLayout,
            LinearLayout clearCache,
            TextView loginCode,
            LinearLayout logout,
            TextView validUntil,
            LinearLayout aspectRatio,
            LinearLayout privacyPolicy,
            CircularImageView userAvatar,
            NestedScrollView scrollView,
            Button membershipButton,
            LinearLayout subtitleSize,
            LinearLayout subtitlesBackground,
            SwitchCompat codecSoftwareSwitch,
            SwitchCompat extensionsSwitch,
            SwitchCompat notificationSwitch,
            MainToolbarOthersBinding mainToolbar,
            SwitchCompat wifiSwitch) {
        // ViewDataBinding's third argument is the number of local observable field slots. Six are
        // reserved here, and the localFieldId values handed to a subclass's onFieldChange index
        // these slots, 0 through 5.
        super(bindingComponent, root, 6);
        // Each argument is stored once, with no checks; the @NonNull annotations are not enforced
        // here, so the subclass is responsible for passing real views.
        this.appLans = appLans;
        this.clearMyList = clearMyList;
        this.searchHistory = searchHistory;
        this.aboutUs = aboutUs;
        this.appBar = appBar;
        this.accountButton = accountButton;
        this.userEmail = userEmail;
        this.userName = userName;
        this.accountType = accountType;
        this.autoplaySwitch = autoplaySwitch;
        this.deviceManagement = deviceManagement;
        this.profileButton = profileButton;
        this.loginButton = loginButton;
        this.cacheSize = cacheSize;
        this.cancelSubscriptionButton = cancelSubscriptionButton;
        this.clearWatchHistory = clearWatchHistory;
        this.rootLayout = rootLayout;
        this.currentSubsBackground = currentSubsBackground;
        this.currentAspectRatio = currentAspectRatio;
        this.currentSubtitle = currentSubtitle;
        this.currentDefaultLang = currentDefaultLang;
        this.subsDefaultLangLayout = subsDefaultLangLayout;
        this.downloadsOptions = downloadsOptions;
        this.secondOptionsLayout = secondOptionsLayout;
        this.firstOptionsLayout = firstOptionsLayout;
        this.clearCache = clearCache;
        this.loginCode = loginCode;
        this.logout = logout;
        this.validUntil = validUntil;
        this.aspectRatio = aspectRatio;
        this.privacyPolicy = privacyPolicy;
        this.userAvatar = userAvatar;
        this.scrollView = scrollView;
        this.membershipButton = membershipButton;
        this.subtitleSize = subtitleSize;
        this.subtitlesBackground = subtitlesBackground;
        this.codecSoftwareSwitch = codecSoftwareSwitch;
        this.extensionsSwitch = extensionsSwitch;
        this.notificationSwitch = notificationSwitch;
        this.mainToolbar = mainToolbar;
        this.wifiSwitch = wifiSwitch;
    }
}
