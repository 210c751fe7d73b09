/*
 * Click listener that branches on kind across several screens. Kind 0 resets DiscoverFragment to
 * its browse state and starts a new search whose results reach a fresh SearchLiveDataObserver.
 * Kind 1 clicks a login form's action button, and kind 2 opens the website URL from settings
 * through a VIEW intent. Kind 3 reverses the episode list of the ValleVoActivity adapter and
 * restyles its sort button. Any other kind calls MediaUtils.handleSettingsAction for
 * SettingsActivity.
 */
package com.calmenix.makkitvseries.ui.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import app.ui.media.LoginFormContainer;
import app.vallevo.dialogs.AdController2;
import app.vallevo.dialogs.SeasonSelectListener;
import app.ui.listeners.MediaUtils;

import java.util.Collections;

public final class SearchClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DiscoverFragment discoverFragment = (DiscoverFragment) target;
                // Visibility 0 is View.VISIBLE and 8 is View.GONE; the filter panel is hidden only
                // if it is showing, and the steps below clear the search field and show the genre
                // browse layout in place of results, no-results and the loader.
                if (discoverFragment.binding.filterLayout.getVisibility() == 0) {
                    discoverFragment.binding.filterLayout.setVisibility(8);
                }
                discoverFragment.binding.clearButton.setVisibility(8);
                discoverFragment.binding.searchView.setText("");
                discoverFragment.binding.discoverLayout.setVisibility(0);
                discoverFragment.binding.searchRecyclerView.setVisibility(8);
                discoverFragment.binding.genresRecyclerView.setVisibility(0);
                discoverFragment.binding.noResultsLayout.setVisibility(8);
                discoverFragment.binding.loadingIndicator.setVisibility(8);
                // search() runs before observing results; the observer is bound to the view
                // lifecycle owner, so it is removed when the fragment's view is destroyed.
                discoverFragment.searchViewModel.search();
                discoverFragment.searchViewModel.results.observe(discoverFragment.getViewLifecycleOwner(), new SearchLiveDataObserver(discoverFragment, 0));
                return;
            case 1:
                ((LoginFormContainer.ClickListener) target).binding.actionButton.performClick();
                return;
            case 2:
                int flags = LoginActivity.LOGIN_FLAGS;
                LoginActivity loginActivity = (LoginActivity) target;
                loginActivity.getClass();
                // The URL is taken straight from settings; Uri.parse does not check it, and
                // startActivity throws ActivityNotFoundException if no app can handle the VIEW
                // intent.
                loginActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(loginActivity.settingsRepository.getSettings().getWebsiteUrl())));
                return;
            case 3:
                SeasonSelectListener seasonSelectListener = (SeasonSelectListener) target;
                ValleVoActivity valleVoActivity = seasonSelectListener.activity;
                AdController2 episodeAdapter = valleVoActivity.adapter;
                // With no adapter set, the click does nothing.
                if (episodeAdapter != null) {
                    // Flips the episode order and the sort button's look.
                    Collections.reverse(episodeAdapter.episodes);
                    // reversed tracks the list's current order, so two clicks restore both the
                    // original order and a false flag. The styling reads the flag after the flip:
                    // true gets the gradient background with a black icon, false the plain
                    // background with a white icon.
                    episodeAdapter.reversed = !episodeAdapter.reversed;
                    seasonSelectListener.activity.adapter.notifyDataSetChanged();
                    if (seasonSelectListener.activity.adapter.reversed) {
                        Drawable drawable = ContextCompat.getDrawable(seasonSelectListener.activity.getApplicationContext(), com.calmenix.makkitvseries.R.drawable.btn_gradient_white_login);
                        seasonSelectListener.activity.binding.sortLayout.setBackground(drawable);
                        DrawableCompat.setTint(seasonSelectListener.activity.binding.sortIcon.getDrawable(), ContextCompat.getColor(seasonSelectListener.activity.getApplicationContext(), com.calmenix.makkitvseries.R.color.black));
                        return;
                    }
                    Drawable drawable2 = ContextCompat.getDrawable(valleVoActivity.getApplicationContext(), com.calmenix.makkitvseries.R.drawable.selected_white_login);
                    seasonSelectListener.activity.binding.sortLayout.setBackground(drawable2);
                    DrawableCompat.setTint(seasonSelectListener.activity.binding.sortIcon.getDrawable(), ContextCompat.getColor(seasonSelectListener.activity.getApplicationContext(), com.calmenix.makkitvseries.R.color.white));
                    return;
                }
                return;
            default:
                int settingsFlags = SettingsActivity.SETTINGS_FLAGS;
                SettingsActivity settingsActivity = (SettingsActivity) target;
                // The application context, settings manager and auth manager are passed with false
                // as the last argument.
                MediaUtils.handleSettingsAction(settingsActivity.getApplicationContext(), settingsActivity.settingsManager, settingsActivity.authManager, false);
                return;
        }
    }
}
