/*
 * Click dispatcher keyed by an int type. The single stored object is the screen, fragment or
 * dialog the action works on. It is typed as View.OnCreateContextMenuListener, which activities,
 * fragments and dialogs all implement, and each branch casts it. Type 0 toggles profile edit mode,
 * 1 forwards to SplitLoginFragment.p, 2 signs the user out fully, 3 dismisses a dialog and 4
 * starts an episode countdown. Any other value loads the device list in settings.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;
import com.calmenix.makkitvseries.ui.users.ProfilesAdapter;
import com.calmenix.makkitvseries.ui.users.UserProfiles;
import com.applovin.impl.y30;
import com.facebook.login.LoginManager;
import com.paypal.android.platform.authsdk.splitlogin.ui.SplitLoginFragment;

import androidx.databinding.ObservableField;

import app.home.AdController2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.settings.listeners.DeviceManagementObserver;

public final class MenuClickListener implements View.OnClickListener {
    public final View.OnCreateContextMenuListener listener;
    public final int type;
    public MenuClickListener(View.OnCreateContextMenuListener menuInfo, int i) {
        this.type = i;
        this.listener = menuInfo;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        View.OnCreateContextMenuListener obj = this.listener;

        switch (kind) {
            case 0:
            {
                UserProfiles userProfiles = (UserProfiles) obj;
                ObservableField<Boolean> editMode = userProfiles.profilesViewModel.profileEditMode;
                // The flag is flipped through Boolean.FALSE.equals, so a null value counts as
                // true. The results are: null becomes false, false becomes true, and true becomes
                // false.
                editMode.set((Boolean.FALSE.equals(editMode.get())));
                ProfilesAdapter profilesAdapter = userProfiles.profilesAdapter;
                boolean equals = Boolean.TRUE.equals(userProfiles.profilesViewModel.profileEditMode.get());
                // The adapter's listener keeps its own copy of the flag, so the new value is
                // copied here and both agree.
                profilesAdapter.listener.profileEditMode.set(equals);
                ObservableUiState profilesViewModel = userProfiles.profilesViewModel;
                // The title follows the new mode: editmod_profiles while editing and
                // manage_profiles otherwise. Setting the ObservableField updates any views bound
                // to it.
                profilesViewModel.title.set((userProfiles.getString((Boolean.TRUE.equals(profilesViewModel.profileEditMode.get())) ? R.string.editmod_profiles : R.string.manage_profiles)));
            }
            return;
            case 1:
                SplitLoginFragment.p((SplitLoginFragment) obj, view);
            return;
            case 2:
            {
                AdController2 homeController2 = (AdController2) obj;
                // The Google sign-out task is asynchronous and its completion listener is tied to
                // the activity. The code below does not wait for it, so local state is cleared at
                // once.
                homeController2.googleSignInClient.signOut().addOnCompleteListener(homeController2.requireActivity(), new y30());
                LoginManager.getInstance().logOut();

                // The auth, token, settings and profile stores are cleared, along with watch
                // history and favorites, before the splash screen starts. None of the old
                // account's data is left in these stores.
                homeController2.authManager.clear();
                homeController2.tokenManager.clear();
                homeController2.settingsManager.clear();
                homeController2.profileManager.clear();
                homeController2.mediaRepository.deleteHistory();
                homeController2.mediaRepository.deleteFavorites();
                homeController2.startActivity(new Intent(homeController2.requireActivity(), SplashActivity.class));
                homeController2.requireActivity().finish();
            }
            return;
            case 3:
                ((Dialog) obj).dismiss();
            return;
            case 4:
            {
                EpisodeDetailsActivity e = (EpisodeDetailsActivity) obj;
                // Whatever start() returns is stored on the activity's countDownTimer field.
                e.countDownTimer = new EpisodeDetailsActivity.Countdown(e).start();
            }
            return;
            default:
            {
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                // A null session token means the user is not logged in, so no request is sent.
                // Otherwise getDevices runs on the io scheduler, and DeviceManagementObserver
                // receives the reply on the main thread. getSession() must not return null.
                if (settingsActivity.authManager.getSession().getToken() == null)
                    Toast.makeText(settingsActivity, R.string.you_must_login_before_manage_devices, Toast.LENGTH_SHORT).show();
                else
                settingsActivity.apiClient.service.getDevices().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceManagementObserver(settingsActivity));
            }
            return;
        }
    }
}
