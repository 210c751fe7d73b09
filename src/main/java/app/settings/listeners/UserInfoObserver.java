/*
 * Fills the account section of the settings screen from a user-info response. On success it may
 * first run a device check when the server settings enable it. It then marks the view model signed
 * in, shows the name, email and avatar from either the active profile or the main account, and
 * switches between premium details and the upgrade prompt. It also stores a premium flag in
 * preferences. On error it marks the user signed out and shows the login layout.
 */
package app.settings.listeners;

import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.streaming.MultiCallbackListener;

import actions.ValidityClickListener;

import app.ui.listeners.MediaUtils;
import checks.DeviceCheck;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class UserInfoObserver implements Observer<UserAuthInfo>
{
    public final SettingsActivity activity;
    public UserInfoObserver(SettingsActivity activity)
    {
        this.activity = activity;
    }


    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public final void onNext(UserAuthInfo userAuthInfo) {
        activity.binding.accountType.setText(userAuthInfo.getAccountType());

        // Only a status of 1 turns the check on. The early return below leaves just the account
        // type updated, and the signed-in flag is not set.
        if (activity.settingsManager.getSettings().getDeviceCheckStatus() == 1) {
            MediaUtils.getDeviceId(activity);
            // without a usable device id the rest of the screen is left untouched
            if (MediaUtils.getDeviceId(activity).equals("null")) {
                return;
            }
            // The check result goes to a MultiCallbackListener that holds this observer; the code
            // here does not wait for it and carries on filling the screen.
            new DeviceCheck.Builder(activity.getApplicationContext())
                    .check(new MultiCallbackListener(this, 6));
        }

        activity.viewModel.signedIn.set(true);
        activity.binding.accountPlan.setVisibility(View.VISIBLE);
        // A premium value of 1 shows the plan name and premium details; any other value is treated
        // as free.
        if (userAuthInfo.getPremium() == 1) {
            activity.binding.accountPlan.setText(userAuthInfo.getPlanName());
            SettingsActivity.showPremiumDetails(activity,userAuthInfo,false);
        }
        else
            activity.binding.accountPlan.setText(activity.getString(R.string.free));

        activity.binding.userName.setVisibility(View.VISIBLE);
        activity.binding.userEmail.setVisibility(View.VISIBLE);
        activity.binding.userAvatar.setVisibility(View.VISIBLE);
        // The active profile's name and image are shown only when the account has profiles and
        // "main_account" is false, its default. With no profiles, or with main_account true, the
        // account's own name and avatar are used.
        if(!userAuthInfo.getProfiles().isEmpty() && !activity.preferences.getBoolean("main_account",false)) {
            activity.binding.userName.setText(activity.authManager.getProfile().getName());
            MediaUtils.loadImage(activity.getApplicationContext(), activity.authManager.getProfile().getImage(), activity.binding.userAvatar);
        }
        else
        {
            activity.binding.userName.setText(userAuthInfo.getName());
            MediaUtils.loadImage(activity.getApplicationContext(), userAuthInfo.getAvatar(), activity.binding.userAvatar);
        }
        activity.binding.userEmail.setText(userAuthInfo.getEmail());

        activity.binding.loginLayout.setVisibility(View.GONE);
        if (userAuthInfo.getPremium() == 1) {
            // The flag is 1 for premium and 0 otherwise, stored under the key exactly as spelled
            // here, so readers must use the same spelling.
            activity.editor.putInt("premuim", 1).apply();
            activity.binding.validUntil.setVisibility(View.VISIBLE);
            if (userAuthInfo.getExpiredAt() != null && !userAuthInfo.getExpiredAt().trim().isEmpty()) {
                // The same yyyy-MM-dd pattern parses and formats. parse reads only the leading
                // part of the string, so trailing text such as a time after the date is dropped
                // from the label.
                SimpleDateFormat oldFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date d = oldFormat.parse(userAuthInfo.getExpiredAt());
                    activity.binding.validUntil.setText("Valid until : " + oldFormat.format(d));
                } catch (ParseException parseException) {
                    // On a parse failure the label keeps whatever text it had, and only the stack
                    // trace is logged at debug level.
                    Timber.d("%s", new Object[]{Arrays.toString(parseException.getStackTrace())});
                }
            } else
                activity.binding.validUntil.setText("");
            activity.binding.upgradeLayout.setVisibility(View.GONE);
            activity.binding.subscriptionInfo.setVisibility(View.VISIBLE);
            activity.binding.subscriptionInfo.setOnClickListener(new ValidityClickListener(3,this,userAuthInfo));

        } else {
            activity.editor.putInt("premuim", 0).apply();
            // For free accounts only the upgrade layout is shown; the visibility of validUntil and
            // subscriptionInfo is not changed here.
            activity.binding.upgradeLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Any error counts as signed out. The account type, plan and upgrade views are left as they
     * were.
     */
    @Override
    public final void onError(@NotNull Throwable e) {
        activity.viewModel.signedIn.set(false);
        activity.binding.userName.setVisibility(View.GONE);
        activity.binding.userEmail.setVisibility(View.GONE);
        activity.binding.userAvatar.setVisibility(View.GONE);
        activity.binding.loginLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onComplete() {

    }
}
