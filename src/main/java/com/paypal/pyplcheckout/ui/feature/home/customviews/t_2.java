/*
 * Sends clicks to one of six actions picked by the selector. They are a
 * PayPalCryptoCurrencyConversionView method, opening a user agent input dialog, passing a click on
 * to a login form's action button, going from password reset back to login, going from
 * registration success to the main screen, or starting to observe settings state. Each case casts
 * the stored target to the type it needs.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.login.PasswordForget;
import com.calmenix.makkitvseries.ui.register.RegistrationSucess;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import app.dialogs.TextInputDialogFragment;
import download.AddDownloadDialog;
import app.ui.media.LoginFormContainer;

public final class t_2 implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int b;
    /**
     * Must match the case: PayPalCryptoCurrencyConversionView, AddDownloadDialog,
     * LoginFormContainer.ClickListener, PasswordForget, RegistrationSucess or SettingsActivity.
     */
    public final Object c;

    public t_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onClick(View view) {
        Object c = this.c;
        switch (b) {
            case 0:
                PayPalCryptoCurrencyConversionView.h((PayPalCryptoCurrencyConversionView) c, view);
                return;
            case 1:
                {
                    AddDownloadDialog addDownloadDialog = (AddDownloadDialog) c;
                    // getChildFragmentManager throws while the fragment is not added, so in that
                    // state the click does nothing.
                    if (addDownloadDialog.isAdded()) {
                        FragmentManager childFragmentManager = addDownloadDialog.getChildFragmentManager();
                        // The tag lookup stops repeated taps from stacking a second input dialog.
                        // The new dialog is stored in userAgentDialog before it is shown under the
                        // same tag.
                        if (childFragmentManager.findFragmentByTag("add_user_agent_dialog") == null) {
                            (addDownloadDialog.userAgentDialog = TextInputDialogFragment.newInstance(
                                    addDownloadDialog.getString(R.string.dialog_add_user_agent_title), null,
                                    addDownloadDialog.getString(R.string.ok), addDownloadDialog.getString(R.string.cancel),
                                    R.layout.dialog_text_input, false))
                                    .show(childFragmentManager, "add_user_agent_dialog");
                        }
                    }
                    return;
                }
            case 2:
                {
                    ((LoginFormContainer.ClickListener) c).binding.actionButton.performClick();
                    return;
                }
            case 3:
                {
                    PasswordForget passwordForget = (PasswordForget) c;
                    passwordForget.startActivity(new Intent(passwordForget, LoginActivity.class));
                    // Finishing takes the password reset screen off the back stack, so back does
                    // not return to it.
                    passwordForget.finish();
                    return;
                }
            case 4:
                {
                    RegistrationSucess registrationSucess = (RegistrationSucess) c;
                    registrationSucess.startActivity(new Intent(registrationSucess, BaseActivity.class));
                    // The registration success screen is finished once BaseActivity is started, so
                    // it is not kept behind the main screen.
                    registrationSucess.finish();
                    return;
                }
            default:
                {
                    SettingsActivity activity = (SettingsActivity) c;
                    // Each click adds a new observer bound to the activity's lifecycle, and
                    // earlier ones stay registered. After two clicks, every settings emission is
                    // handled twice.
                    activity.settingsViewModel.settingsState.observe(activity,
                            new com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.m_2(activity, 2));
                    return;
                }
        }
    }
}
