/*
 * Observer shared by eight screens, choosing its work by kind. Kind 0 loads search results into
 * the DiscoverFragment search adapter and is the observer SearchClickHandler attaches after a
 * reset. Kinds 1 and 2 pass the value to WebViewFragment.o and SingleLiveEvent.a. Kinds 3 and 6
 * fill a horizontal related-titles row and toggle a no-related label, kind 4 submits a list to a
 * section listener's adapter, and kind 5 loads favourite series. Any other kind reacts to an
 * expired subscription in SettingsActivity.
 */
package com.calmenix.makkitvseries.ui.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.WebViewFragment;
import com.paypal.pyplcheckout.ui.utils.SingleLiveEvent;

import app.browse.SectionSpinnerListener;
import app.databinding.FragmentFavouriteMoviesBinding;
import app.favourites.FavouriteMoviesListFragment;
import app.favourites.SeriesAdapter;
import keys.PreferenceKeys;
import app.ui.media.RelatedMediaAdapter;
import app.model.HomeContent;
import playback.PlaybackEventData;
import settings.SettingsRepository;
import subscription.SubscriptionStatus;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

import java.util.List;

public final class SearchLiveDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public SearchLiveDataObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                // Same steps as kind 0 of SearchChangeObserver: assign the fields first, then
                // redraw once.
                HomeContent searchContent = (HomeContent) obj;
                DiscoverFragment discoverFragment = (DiscoverFragment) target;
                SearchAdapter searchAdapter = discoverFragment.searchAdapter;
                List<Media> searchResults = searchContent.getSearchResults();
                FragmentActivity fragmentActivity = discoverFragment.requireActivity();
                SettingsRepository settings = discoverFragment.settings;
                searchAdapter.media = searchResults;
                searchAdapter.context = fragmentActivity;
                searchAdapter.settings = settings;
                searchAdapter.notifyDataSetChanged();
                return;
            case 1:
                WebViewFragment.o((WebViewFragment) target, (Boolean) obj);
                return;
            case 2:
                SingleLiveEvent.a((SingleLiveEvent) target, obj);
                return;
            case 3:
                AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) target;
                HomeContent homeContent = (HomeContent) obj;
                RelatedMediaAdapter relatedMediaAdapter = animeDetailsActivity.watchHelper;
                // Items are set and notified before the adapter is attached, so the first layout
                // already sees the full list; fixed size and disabled nested scrolling suit a row
                // placed inside an outer scrolling view.
                relatedMediaAdapter.items = homeContent.getRelateds();
                relatedMediaAdapter.notifyDataSetChanged();
                animeDetailsActivity.binding.relatedRecyclerView.setAdapter(animeDetailsActivity.watchHelper);
                animeDetailsActivity.binding.relatedRecyclerView.setHasFixedSize(true);
                animeDetailsActivity.binding.relatedRecyclerView.setNestedScrollingEnabled(false);
                // Orientation 0 is HORIZONTAL, so related titles scroll sideways.
                animeDetailsActivity.binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(animeDetailsActivity, 0, false));
                animeDetailsActivity.binding.relatedRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(animeDetailsActivity, 0)));
                // The label is chosen from the count after the new items are set: zero shows
                // noRelatedText (0 is VISIBLE), any other count hides it (8 is GONE).
                if (animeDetailsActivity.watchHelper.getItemCount() == 0) {
                    animeDetailsActivity.binding.noRelatedText.setVisibility(0);
                    return;
                } else {
                    animeDetailsActivity.binding.noRelatedText.setVisibility(8);
                    return;
                }
            case 4:
                ((SectionSpinnerListener) target).owner.adapter.submitList((PlaybackEventData) obj);
                return;
            case 5:
                FavouriteMoviesListFragment favouriteMoviesListFragment = (FavouriteMoviesListFragment) target;
                List list = (List) obj;
                SeriesAdapter seriesAdapter = favouriteMoviesListFragment.presenter;
                FragmentActivity requireActivity = favouriteMoviesListFragment.requireActivity();
                // Unlike the movies branch of SearchDataObserver, the series adapter gets only the
                // list and the context, with no listener.
                seriesAdapter.series = list;
                seriesAdapter.context = requireActivity;
                seriesAdapter.notifyDataSetChanged();
                favouriteMoviesListFragment.binding.recyclerView.setAdapter(favouriteMoviesListFragment.presenter);
                FragmentFavouriteMoviesBinding listBinding = favouriteMoviesListFragment.binding;
                listBinding.recyclerView.setEmptyView(listBinding.emptyView);
                return;
            case 6:
                ValleVoActivity valleVoActivity = (ValleVoActivity) target;
                HomeContent homeContent2 = (HomeContent) obj;
                RelatedMediaAdapter relatedMediaAdapter2 = valleVoActivity.toolbarBinding;
                relatedMediaAdapter2.items = homeContent2.getRelateds();
                relatedMediaAdapter2.notifyDataSetChanged();
                // finishAffinity does not return from this method; the row setup below still runs
                // on the finishing activity.
                if (!valleVoActivity.isVerified) {
                    valleVoActivity.finishAffinity();
                }
                valleVoActivity.binding.relatedRecyclerView.setAdapter(relatedMediaAdapter2);
                valleVoActivity.binding.relatedRecyclerView.setHasFixedSize(true);
                valleVoActivity.binding.relatedRecyclerView.setNestedScrollingEnabled(false);
                valleVoActivity.binding.relatedRecyclerView.setLayoutManager(new LinearLayoutManager(valleVoActivity, 0, false));
                valleVoActivity.binding.relatedRecyclerView.addItemDecoration(new ItemSpacingDecoration(1, MediaUtils.dpToPx(valleVoActivity, 0)));
                // Closes the app while the stored value is still the default one.
                String string = valleVoActivity.prefs.getString(PreferenceKeys.key(), PreferenceKeys.defaultValue());
                // The null check covers a null from getString; a stored value equal to the default
                // closes the task just as the isVerified check does.
                if (string != null && string.equals(PreferenceKeys.defaultValue())) {
                    valleVoActivity.finishAffinity();
                }
                if (relatedMediaAdapter2.getItemCount() == 0) {
                    valleVoActivity.binding.noRelatedText.setVisibility(0);
                    return;
                } else {
                    valleVoActivity.binding.noRelatedText.setVisibility(8);
                    return;
                }
            default:
                SubscriptionStatus subscriptionStatus = (SubscriptionStatus) obj;
                int flags = SettingsActivity.SETTINGS_FLAGS;
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.getClass();
                // Only the exact lowercase status "expired" reloads the auth details; that
                // observer is bound to the activity, each expired emission adds another one, and a
                // null status throws NullPointerException here.
                if (subscriptionStatus.getStatus().equals("expired")) {
                    settingsActivity.loginViewModel.getAuthDetails();
                    settingsActivity.loginViewModel.authDetails.observe(settingsActivity,
                            new com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.h_2(settingsActivity, 2));
                    return;
                }
                return;
        }
    }
}
