/*
 * A LiveData observer shared by seven screens, choosing its work by kind and casting both target
 * and value to the types that kind expects. Kind 0 replaces the DiscoverFragment search adapter's
 * data with the search results and redraws it. Kinds 1, 2, 3 and 5 pass the value to static
 * methods of PayPal views and fragments. Kind 4 submits a non-null list to a genre listener's
 * adapter, and any other kind sets up the player's horizontal media row. A value of the wrong type
 * throws ClassCastException on the cast.
 */
package com.calmenix.makkitvseries.ui.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.GenreSpinnerObserver;
import com.paypal.pyplcheckout.ui.feature.addcard.view.fragment.PYPLAddCardFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardAlertViewState;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardNavigation;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment;

import app.browse.MovieGenreSelectListener;
import app.model.HomeContent;
import playback.PlaybackEventData;
import settings.SettingsRepository;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

import java.util.List;

/**
 * kind is fixed at construction, so one instance always takes the same branch on every emission.
 */
public final class SearchChangeObserver implements Observer {
    public final int kind;
    public final Object target;

    public SearchChangeObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                HomeContent homeContent = (HomeContent) obj;
                DiscoverFragment discoverFragment = (DiscoverFragment) target;
                SearchAdapter searchAdapter = discoverFragment.searchAdapter;
                List<Media> searchResults = homeContent.getSearchResults();
                FragmentActivity requireActivity = discoverFragment.requireActivity();
                SettingsRepository settings = discoverFragment.settings;
                // The adapter's fields are assigned directly, so notifyDataSetChanged must follow
                // or the list keeps drawing the old rows; a null result list is stored as is.
                searchAdapter.media = searchResults;
                searchAdapter.context = requireActivity;
                searchAdapter.settings = settings;
                searchAdapter.notifyDataSetChanged();
                return;
            case 1:
                PayPalContinueButton.d((PayPalContinueButton) target, (Boolean) obj);
                return;
            case 2:
                PayPalPoliciesAndRightsLinkView.s((PayPalPoliciesAndRightsLinkView) target, (Boolean) obj);
                return;
            case 3:
                HomeFragment.p((HomeFragment) target, (AddCardNavigation) obj);
                return;
            case 4:
                MovieGenreSelectListener movieGenreSelectListener = (MovieGenreSelectListener) target;
                PlaybackEventData playbackEventData = (PlaybackEventData) obj;
                // A null list is skipped, leaving whatever the adapter already shows.
                if (playbackEventData != null) {
                    movieGenreSelectListener.fragment.adapter.submitList(playbackEventData);
                    return;
                } else {
                    movieGenreSelectListener.getClass();
                    return;
                }
            case 5:
                PYPLAddCardFragment.o((PYPLAddCardFragment) target, (AddCardAlertViewState) obj);
                return;
            default:
                GenreSpinnerObserver genreSpinnerObserver = (GenreSpinnerObserver) target;
                PlaybackEventData playbackEventData2 = (PlaybackEventData) obj;
                GenreSpinnerObserver observer = genreSpinnerObserver.owner;
                // Layout manager and spacing decoration are set only when a list arrives, and each
                // non-null emission runs both calls again on the same RecyclerView.
                if (playbackEventData2 != null) {
                    EasyPlexMainPlayer easyPlexMainPlayer = observer.listener.binding.player;
                    // Orientation 0 is LinearLayoutManager.HORIZONTAL with no reversal, giving a
                    // single sideways-scrolling row.
                    easyPlexMainPlayer.binding.mediaRecyclerView.setLayoutManager(new LinearLayoutManager(easyPlexMainPlayer, 0, false));
                    EasyPlexMainPlayer easyPlexMainPlayer2 = observer.listener.binding.player;
                    easyPlexMainPlayer2.binding.mediaRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(easyPlexMainPlayer2, 0)));
                    observer.listener.binding.player.mediaAdapter.submitList(playbackEventData2);
                }
                // The adapter is attached even when no list arrived.
                observer.listener.binding.player.binding.mediaRecyclerView.setAdapter(observer.listener.binding.player.mediaAdapter);
                return;
        }
    }
}
