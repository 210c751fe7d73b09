/*
 * Builds the whole settings screen in onCreate: view models and a UI state bound to the layout,
 * switches and current values read from preferences, and a click handler for each row. Most rows
 * hand their work to listener classes or simple dialogs, and choose builds the pick lists for
 * aspect ratio and subtitle background. The account part logs in again when a token exists and,
 * for premium users, watches the subscription state. logout ends the session locally once the
 * server call returns, and showPremiumDetails is called from outside with this activity.
 */
package com.calmenix.makkitvseries.ui.settings;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import api.ApiClient;

import app.databinding.SettingsBinding;
import app.handlers.MenuClickListener;
import app.handlers.ObservableUiState;
import app.plans.PlansDialog;
import app.listeners.MediaChoiceListener;
import app.settings.listeners.AspectRatioClickListener;
import app.settings.listeners.AutoplayCheckListener;
import app.settings.listeners.ClearCacheClickListener;
import app.settings.listeners.CouponClickListener;
import app.settings.listeners.ExtensionsCheckListener;
import app.settings.listeners.PushNotificationCheckListener;
import app.settings.listeners.SoftwareExtensionsCheckListener;
import app.settings.listeners.SubsBackgroundClickListener;
import app.settings.listeners.UserInfoObserver;
import app.settings.listeners.WifiCheckListener;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.di.Injectable;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.calmenix.makkitvseries.ui.streaming.DispatchClickListener;
import com.calmenix.makkitvseries.ui.streaming.MultiTargetClickListener;
import com.calmenix.makkitvseries.ui.users.UserProfiles;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SettingsViewModel;
import com.google.firebase.auth.FirebaseAuth;
import com.paypal.pyplcheckout.ui.feature.home.customviews.i0_2;
import com.paypal.pyplcheckout.ui.feature.home.customviews.j0_2;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import prefs.AuthSession;

import repositories.CommentRepository;

import settings.SettingsRepository;

/**
 * Settings: the account card and its plan, player and subtitle preferences, notifications, My List,
 * history and cache, a coupon, devices, and signing out.
 */
public class SettingsActivity extends AppCompatActivity implements Injectable {

    public static final int DEFAULT_FLAG = 0;
    public static final int FLAGS = 0;
    public static final int REQUEST_CODE = 0;
    public static final int SETTINGS_CODE = 0;
    public static final int SETTINGS_FLAGS = 0;
    public static final int initFlag = 0;
    public static final int mode = 0;

    /**
     * These are read in onCreate and its handlers, so all must be set before onCreate runs.
     */
    public SettingsRepository settingsManager;
    public SharedPreferences preferences;
    /**
     * Used here only by signOutHere, to remove the profile keys.
     */
    public SharedPreferences.Editor editor;
    public AuthSession authManager;
    public ApiClient apiClient;
    public CommentRepository repository;
    public ViewModelProvider.Factory viewModelFactory;
    public LoginViewModel loginViewModel;
    public SettingsViewModel settingsViewModel;
    public ObservableUiState viewModel;
    public SettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.settings);
        // Both come from this activity's ViewModelProvider, so they outlive a rotation; the UI
        // state below is new on each onCreate.
        loginViewModel = new ViewModelProvider(this, viewModelFactory).get(LoginViewModel.class);
        settingsViewModel = new ViewModelProvider(this, viewModelFactory).get(SettingsViewModel.class);
        viewModel = new ObservableUiState();
        // All three flags are set before setItem, so the first binding pass already shows the
        // section and both cards.
        viewModel.sectionVisible.set(true);
        viewModel.cardVisible.set(true);
        viewModel.accountCardVisible.set(true);
        binding.setItem(viewModel);
        MediaUtils.setupToolbar(this, binding.mainToolbar.toolbar);

        // Defaults when nothing is saved: autoplay and notifications on, wifi-only and both
        // extension switches off.
        binding.autoplaySwitch.setChecked(preferences.getBoolean("autoplay_check", true));
        binding.wifiSwitch.setChecked(preferences.getBoolean("wifi_check", false));
        binding.extensionsSwitch.setChecked(preferences.getBoolean("enable_extentions", false));
        binding.codecSoftwareSwitch.setChecked(preferences.getBoolean("enable_software_extentions", false));
        binding.notificationSwitch.setChecked(preferences.getBoolean("switch_push_notification", true));
        // Listeners are attached only after the saved states are set, so setting those states
        // fires no listener.
        binding.autoplaySwitch.setOnCheckedChangeListener(new AutoplayCheckListener(this));
        binding.wifiSwitch.setOnCheckedChangeListener(new WifiCheckListener(this));
        binding.extensionsSwitch.setOnCheckedChangeListener(new ExtensionsCheckListener(this));
        binding.codecSoftwareSwitch.setOnCheckedChangeListener(new SoftwareExtensionsCheckListener(this));
        binding.notificationSwitch.setOnCheckedChangeListener(new PushNotificationCheckListener(this));

        // Each row shows the saved value or its default, e.g. with no size saved the subtitle row
        // formats "16f"; these texts are set once, here.
        binding.currentAspectRatio.setText(getString(R.string.current_aspect_ratio, preferences.getString("player_aspect_ratio", "default")));
        binding.currentSubsBackground.setText(getString(R.string.current_color, preferences.getString("subs_background", "Transparent")));
        binding.currentSubtitle.setText(getString(R.string.current_subtitle, preferences.getString("subs_size", "16f")));
        binding.currentDefaultLang.setText(getString(R.string.current_default_lang2, preferences.getString("subs_default_lang", "English")));
        binding.aspectRatio.setOnClickListener(v -> choose(R.string.aspect_ratio_title, R.array.aspect_ratios, false));
        binding.subtitlesBackground.setOnClickListener(v -> choose(R.string.subtitle_background_title, R.array.subtitle_backgrounds, true));
        binding.subtitleSize.setOnClickListener(new MultiTargetClickListener(this, 4));
        // Same pattern as choose: the list shown is the list the listener gets, so a picked
        // position maps to its language.
        binding.subsDefaultLangLayout.setOnClickListener(v -> {
            ArrayList<String> languages = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.subtitle_languages)));
            new AlertDialog.Builder(this).setTitle(R.string.subtitle_language_title)
                    .setItems(languages.toArray(new String[0]), new MediaChoiceListener(1, new LanguageListener(this), languages))
                    .show();
        });

        binding.clearMyList.setOnClickListener(v -> {
            repository.clearFavorites();
            Toast.makeText(this, R.string.my_list_cleared, Toast.LENGTH_SHORT).show();
        });
        binding.clearWatchHistory.setOnClickListener(new DispatchClickListener(this, 3));
        // Measured once, when the screen opens, over all files under the cache directory.
        binding.cacheSize.setText(MediaUtils.formatSize(size(getCacheDir())));
        binding.clearCache.setOnClickListener(new ClearCacheClickListener(this));
        binding.searchHistory.setOnClickListener(v -> {
            // Removes one key from the search-history preferences file; apply writes in the
            // background, but the change is visible at once.
            getSharedPreferences("PREF_RECENT_SEARCH", MODE_PRIVATE).edit().remove("_SEARCH_HISTORY_KEY").apply();
            Toast.makeText(this, R.string.search_history_cleared, Toast.LENGTH_SHORT).show();
        });
        binding.downloadsOptions.setOnClickListener(new com.paypal.android.platform.authsdk.splitlogin.ui.a_2(this, 2));
        binding.privacyPolicy.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.bind_privacy_policy)
                .setMessage(settingsManager.getSettings().getPrivacyPolicy()).setPositiveButton(R.string.close, null).show());
        binding.aboutUs.setOnClickListener(v -> new AlertDialog.Builder(this).setTitle(R.string.app_name)
                .setMessage(getString(R.string.about_version, versionName())).setPositiveButton(R.string.close, null).show());

        binding.loginButton.setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
        binding.profileButton.setOnClickListener(v -> startActivity(new Intent(this, EditProfileActivity.class)));
        binding.accountButton.setOnClickListener(v -> startActivity(new Intent(this, UserProfiles.class)));
        binding.deviceManagement.setOnClickListener(new MenuClickListener(this, 5));
        binding.redeemCoupon.setOnClickListener(v -> showCouponDialog());
        binding.logout.setOnClickListener(v -> logout());

        // Each tap asks for the plans; the observer below opens the plans dialog with whatever
        // content arrives.
        binding.upgradeLayout.setOnClickListener(v -> settingsViewModel.loadSubscription());
        settingsViewModel.subscription.observe(this, content -> PlansDialog.show(this, settingsManager, content.getPlans()));

        // The login call runs only when a token is stored; its answer reaches UserInfoObserver on
        // the main thread.
        if (authManager.getSession().getToken() != null) {
            apiClient.authRepository.login().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new UserInfoObserver(this));
        }
        // A subscription whose end has passed, or that has no days left, signs the user out.
        UserAuthInfo user = authManager.getUser();
        // Observers are attached before loadSubscriptionState, so its answers have a receiver;
        // users who aren't premium skip all of this.
        if (user != null && user.getPremium() == 1) {
            settingsViewModel.subscriptionStatus.observe(this, new i0_2(this, 1));
            settingsViewModel.accountInfo.observe(this, new j0_2(this, 3));
            settingsViewModel.loadSubscriptionState();
        }
    }

    /** A list of choices for one preference; the listeners of the code save the pick. */
    private void choose(int title, int options, boolean background) {
        // values backs both the items and the listener, so the picked position indexes the value
        // shown; background picks the subtitle-background listener, otherwise the aspect-ratio
        // one.
        ArrayList<String> values = new ArrayList<>(Arrays.asList(getResources().getStringArray(options)));
        new AlertDialog.Builder(this).setTitle(title).setItems(values.toArray(new String[0]),
                background ? new SubsBackgroundClickListener(this, values) : new AspectRatioClickListener(this, values)).show();
    }

    private void showCouponDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_coupon);
        // The views are looked up after setContentView, so the redeem button and code field exist;
        // the listener gets both along with the dialog.
        dialog.findViewById(R.id.coupon_redeem).setOnClickListener(
                new CouponClickListener(this, dialog, dialog.findViewById(R.id.coupon_code)));
        dialog.show();
    }

    /** Signs out on the server and here: the session, the profile chosen, My List and history. */
    private void logout() {
        // Firebase signs out at once. The server logout follows, and both its success and its
        // error lead to signOutHere, so the local sign-out happens either way.
        FirebaseAuth.getInstance().signOut();
        apiClient.service.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> signOutHere(), error -> signOutHere());
    }

    /** Once the server has answered: the logout call reads its token from the session. */
    private void signOutHere() {
        authManager.clear();
        // Forgets the chosen profile; apply writes in the background.
        editor.remove("profile_id").remove("profile_name").remove("profile_avatar").remove("main_account").apply();
        repository.clearFavorites();
        repository.clearHistory();
        // Going through the splash screen and finishing here leaves no settings screen to return
        // to.
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }

    /** Shows the plan of a premium user; asked for from the subscription info, it says how long it runs. */
    public static void showPremiumDetails(SettingsActivity activity, UserAuthInfo userAuthInfo, boolean show) {
        // Reads binding, so the activity must already be past onCreate.
        activity.binding.accountType.setText(userAuthInfo.getPlanName());
        activity.binding.cancelSubscriptionButton.setVisibility(View.VISIBLE);
        if (show) {
            new AlertDialog.Builder(activity).setTitle(userAuthInfo.getPlanName())
                    .setMessage(activity.getString(R.string.plan_valid_until, userAuthInfo.getExpiredAt()))
                    .setPositiveButton(R.string.close, null).show();
        }
    }

    private String versionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    static long size(File file) {
        // listFiles gives null for a plain file, whose length is then the result, so a directory's
        // own length never counts.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        // An empty directory sums to 0; e.g. a cache holding a.bin of 100 bytes and sub/b.bin of
        // 50 gives 150.
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }

    /** Saves the subtitle language the user picks. */
    public static final class LanguageListener {
        public final SettingsActivity activity;

        public LanguageListener(SettingsActivity activity) {
            this.activity = activity;
        }
    }
}
