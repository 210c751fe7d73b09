/*
 * Sends clicks to one of five actions picked by the selector. They are a PayPalContinueButton
 * method, opening profile editing from an ad fragment, passing a click on to a filter toggle,
 * leaving the login screen for the main screen, or hiding the player's movie list.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.profile.EditProfileActivity;

import app.browse.GenresBrowseFragment;
import app.home.AdController2;

public final class n_2 implements View.OnClickListener {
    // Selects which of the handlers in onClick runs.
    public final int b;
    /**
     * Cast per case to PayPalContinueButton, AdController2, GenresBrowseFragment, LoginActivity or
     * EasyPlexMainPlayer.
     */
    public final Object c;

    public n_2(Object o, int i) {
        b = i;
        c = o;
    }

    @Override
    public final void onClick(View view) {
        Object c = this.c;
        switch (b) {
            case 0:
                PayPalContinueButton$initEvents$4.a((PayPalContinueButton) c, view);
                return;
            case 1:
                {
                    // The fragment must be attached, because requireActivity throws
                    // IllegalStateException otherwise.
                    Fragment fragment = (AdController2) c;
                    fragment.startActivity(new Intent(fragment.requireActivity(), EditProfileActivity.class));
                    return;
                }
            case 2:
                {
                    ((GenresBrowseFragment) c).binding.filterToggle.performClick();
                    return;
                }
            case 3:
                {
                    LoginActivity activity = (LoginActivity) c;
                    activity.startActivity(new Intent(activity, BaseActivity.class));
                    // Finishing after starting BaseActivity takes the login screen off the back
                    // stack.
                    activity.finish();
                    return;
                }
            default:
                {
                    ((EasyPlexMainPlayer) c).binding.moviesLayout.setVisibility(8);
                    return;
                }
        }
    }
}
