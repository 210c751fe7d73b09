/*
 * Serves several callbacks from one stored object, named title, cast per method; the largest part
 * handles taps in the navigation drawer of an AdController2 fragment. Each drawer item loads the
 * favourites list, opens the about, suggestions or privacy dialog, or starts the settings screen,
 * and the drawer is closed afterwards whatever was tapped. In every dialog the size is set on a
 * params object that is applied to the window after show().
 */
package app.callbacks;

import app.listeners.DialogDismissListener2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.streaming.DismissDialogClickListener;
import com.calmenix.makkitvseries.ui.viewmodels.NetworksViewModel;
import com.google.android.material.navigation.NavigationView;
import com.mobilefuse.sdk.vast.VastAdRenderer;
import com.mobilefuse.videoplayer.controller.ExternalFullscreenControlBridge;

import app.dialogs2.CloseDialogListener;
import app.dialogs2.DialogDismissListener;
import app.ui.listeners.SimpleDismissListener;
import app.ui.listeners.SimpleDismissListener;
import app.ui.listeners.MediaUtils;
import app.core.ConversionUtils;
import app.home.AdController2;
import app.home.RenameProfileClickListener;
import app.home.ProfileNameClickListener;
import app.handlers.FragmentClickListener;
import app.favourites.FavouritesFragment;
import playback.PlaybackEventData;
import timber.log.Timber;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.regex.Pattern;

import kotlin.jvm.functions.Function0;

/**
 * Each instance serves one role: title must be the type its firing callback casts to, such as an
 * AdController2 for drawer taps or an EasyPlexMainPlayer for run().
 */
public final class NavigationMenuHandler implements Consumer, com.criteo.publisher.s_2.a_2,
        ExternalFullscreenControlBridge, NavigationView.OnNavigationItemSelectedListener, Action {
    public final Object title;

    public NavigationMenuHandler(Object obj) {
        this.title = obj;
    }

    @Override
    public Object a_6() {
        return com.criteo.publisher.s_2.a((com.criteo.publisher.s_2) this.title);
    }

    @Override
    public void accept(Object obj) {
        // Fails with ClassCastException unless the target is a NetworksViewModel; otherwise only
        // the error message is logged.
        Throwable th = (Throwable) obj;
        ((NetworksViewModel) this.title).getClass();
        Object[] objArr = {th.getMessage()};
        Timber.e("In onError()%s", objArr);
    }

    @Override
    public void onFullscreenChangeStarted(boolean fullscreen, Function0 function0) {
        VastAdRenderer.d((VastAdRenderer) this.title, fullscreen, function0);
    }

    /**
     * Reloads the media the player already holds in playerMedia.
     */
    @Override
    public void run() {
        EasyPlexMainPlayer player = (EasyPlexMainPlayer) this.title;
        player.loadMedia(player.playerMedia);
    }

    /**
     * Handles drawer item taps; every branch ends by closing the drawers, and true is returned so
     * the item shows as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        PlaybackEventData.Config eventKey = AdController2.DEFAULT_FLAG;
        AdController2 fragment = (AdController2) this.title;
        int itemId = menuItem.getItemId();
        // For My list the host activity must be a BaseActivity, as the favourites fragment is
        // loaded through its loadFragment.
        if (itemId == R.id.nav_mylist) {
            ((BaseActivity) fragment.requireActivity()).loadFragment(new FavouritesFragment(), FavouritesFragment.class.getSimpleName());
        } else if (itemId == R.id.nav_aboutus) {
            Dialog dialog = new Dialog(fragment.requireActivity());
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_about, true).setBackgroundDrawable(new ColorDrawable(0));
            // Logo and version views are looked up in the inflated about layout; the logo is
            // filled later by MediaUtils.loadAppLogo.
            ImageView logo = (ImageView) dialog.findViewById(R.id.logo_aboutus);
            TextView versionView = (TextView) dialog.findViewById(R.id.app_version);
            // Prefers a non-empty version from the settings, e.g. 2.1 shown after the app_versions
            // label; a null or empty value falls back to the package version.
            if (fragment.settingsRepository.getSettings().getAppVersion() != null && !fragment.settingsRepository.getSettings().getAppVersion().isEmpty()) {
                versionView.setText(fragment.getString(R.string.app_versions) + fragment.settingsRepository.getSettings().getAppVersion());
            } else {
                // Falls back to the installed package's version name
                Context context = fragment.requireActivity();
                Pattern pattern = ConversionUtils.PATTERN;
                String versionName = null;
                // A NameNotFoundException is ignored, leaving versionName null.
                try {
                    versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {}
                versionView.setText(fragment.getString(R.string.app_versions) + versionName);
            }
            MediaUtils.loadAppLogo(fragment.requireActivity(), logo);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            com.facebook.appevents.h_2.h(dialog, params);
            // -2 is WRAP_CONTENT for both sides, so the dialog sizes to its content.
            params.width = -2;
            params.height = -2;
            dialog.findViewById(R.id.bt_getcode).setOnClickListener(new FragmentClickListener(fragment, 1));
            dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 2));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (itemId == R.id.nav_suggestions) {
            // With login required (flag 1), the session token decides: present opens the
            // suggestion form, null opens a warning dialog; with any other flag the form opens
            // without a token check.
            if (fragment.settingsRepository.getSettings().getSuggestionsLoginRequired() == 1) {
                if (fragment.authSession.getSession().getToken() != null) {
                    Dialog dialog = new Dialog(fragment.requireActivity());
                    WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1,
                            R.layout.dialog_suggest, false), 0);
                    com.facebook.appevents.h_2.h(dialog, params);
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the form fills the
                    // screen from the bottom edge.
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    EditText text = (EditText) dialog.findViewById(R.id.et_post);
                    // The send view gets a RenameProfileClickListener here, while the no-login
                    // branch uses ProfileNameClickListener, both built from the fragment, text
                    // field and dialog.
                    dialog.findViewById(R.id.view_report).setOnClickListener(new RenameProfileClickListener(fragment, text, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 2));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else {
                    // Without a token, a warning dialog is shown instead of the form.
                    FragmentActivity activity = fragment.requireActivity();
                    Dialog dialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_suggest_warning);
                    // Not cancelable, so back presses and outside taps leave it open.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                    com.facebook.appevents.h_2.h(dialog, params);
                    params.width = -2;
                    params.height = -2;
                    dialog.findViewById(R.id.bt_getcode).setOnClickListener(new DialogDismissListener(dialog, 1));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                }
            } else {
                Dialog dialog = new Dialog(fragment.requireActivity());
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1,
                        R.layout.dialog_suggest, false), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                dialog.show();
                dialog.getWindow().setAttributes(params);
                EditText text = (EditText) dialog.findViewById(R.id.et_post);
                dialog.findViewById(R.id.view_report).setOnClickListener(new ProfileNameClickListener(fragment, text, dialog));
                dialog.findViewById(R.id.bt_close)
                        .setOnClickListener(new DismissDialogClickListener(dialog, 2));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            }
        } else if (itemId == R.id.nav_privacy) {
            Dialog dialog = new Dialog(fragment.requireActivity());
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_gdpr_basic);
            // Cancelable, so back or an outside tap closes it; width fills the screen and height
            // wraps the content.
            dialog.setCancelable(true);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            com.facebook.appevents.h_2.h(dialog, params);
            params.width = -1;
            params.height = -2;
            ((TextView) dialog.findViewById(R.id.tv_content)).setText(fragment.settingsRepository.getSettings().getPrivacyPolicy());
            dialog.findViewById(R.id.bt_accept).setOnClickListener(new androidx.mediarouter.app.b_2(dialog, 1));
            dialog.findViewById(R.id.bt_decline).setOnClickListener(new DialogDismissListener2(dialog, 1));
            dialog.show();
            dialog.getWindow().setAttributes(params);
        } else if (itemId == R.id.nav_settings) {
            // Settings opens as its own activity rather than as a fragment.
            fragment.requireActivity().startActivity(new Intent(fragment.requireActivity(), SettingsActivity.class));
        }
        // Runs for every id, including ones no branch matches.
        fragment.binding.drawer.closeDrawers();
        return true;
    }
}
