/*
 * One click listener class that branches on kind across unrelated screens. Kind 0 toggles the
 * search suggestions of a DiscoverFragment, kind 1 passes the target and clicked view to z2_2.b,
 * kind 2 closes every activity in the task from an AdController2 fragment, and any other kind
 * clicks the login screen's Google button. The target must be the type its kind expects, or the
 * cast throws ClassCastException.
 */
package com.calmenix.makkitvseries.ui.search;

import android.view.View;

import com.calmenix.makkitvseries.ui.login.LoginActivity;
import com.zenvovel.ads.z2_2;

import app.home.AdController2;
import playback.PlaybackEventData;
import app.ui.listeners.AnimationUtils;

public final class SearchActionClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchActionClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DiscoverFragment discoverFragment = (DiscoverFragment) target;
                // Suggestions toggle only when the search history setting equals 1; with any other
                // value the panel is simply hidden. Visibility 8 is View.GONE, so a hidden panel
                // is shown and a visible one is collapsed with an animation.
                if (discoverFragment.settings.getSettings().getSearchHistory() == 1) {
                    if (discoverFragment.binding.suggestionsLayout.getVisibility() == 8) {
                        discoverFragment.showSearchSuggestions();
                        return;
                    } else {
                        AnimationUtils.collapse(discoverFragment.binding.suggestionsLayout);
                        return;
                    }
                }
                discoverFragment.binding.suggestionsLayout.setVisibility(8);
                return;
            case 1:
                z2_2.b((z2_2) target, view);
                return;
            case 2:
                PlaybackEventData.Config playbackEventFlag = AdController2.playbackEventFlag;
                ((AdController2) target).requireActivity().finishAffinity();
                return;
            default:
                ((LoginActivity) target).binding.googleButton.performClick();
                return;
        }
    }
}
