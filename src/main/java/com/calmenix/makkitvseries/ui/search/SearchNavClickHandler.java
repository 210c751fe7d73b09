/*
 * Click listener branching on kind. Kind 0 passes the click to the DiscoverFragment search field,
 * kind 1 starts SplashActivity from an AdController2 fragment, kind 2 launches Google sign-in for
 * LoginActivity, and any other kind goes back from ValleVoActivity with a split animation.
 */
package com.calmenix.makkitvseries.ui.search;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.splash.SplashActivity;

import app.home.AdController2;
import playback.PlaybackEventData;

public final class SearchNavClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchNavClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((DiscoverFragment) target).binding.searchView.performClick();
                return;
            case 1:
                PlaybackEventData.Config playbackEventFlag = AdController2.playbackEventFlag;
                Fragment fragment = (AdController2) target;
                fragment.getClass();
                // requireActivity throws IllegalStateException if the fragment is not attached, so
                // this click must only arrive while the fragment is added.
                fragment.startActivity(new Intent(fragment.requireActivity(), (Class<?>) SplashActivity.class));
                return;
            case 2:
                int loginFlags = LoginActivity.LOGIN_FLAGS;
                LoginActivity loginActivity = (LoginActivity) target;
                // 9002 is the request code the activity's result handling has to match to
                // recognise the sign-in result.
                loginActivity.startActivityForResult(loginActivity.googleSignInClient.getSignInIntent(), 9002);
                return;
            default:
                int flags = ValleVoActivity.NO_FLAGS;
                ValleVoActivity valleVoActivity = (ValleVoActivity) target;
                valleVoActivity.onBackPressed();
                // overridePendingTransition must follow the back navigation directly, or the
                // default transition plays instead.
                valleVoActivity.overridePendingTransition(R.anim.animate_split_enter, R.anim.animate_split_exit);
                return;
        }
    }
}
