/*
 * Observer shared by five screens, branching on kind. Kind 0 loads a GenresByID result into the
 * DiscoverFragment genre adapter, and kind 1 passes a Boolean to HomeFragment.s. Kind 2 compares a
 * LicenseResponse with the controller's item id and writes the outcome to shared preferences. Kind
 * 3 submits a list to a networks listener's adapter, and kind 4 fills the favourite movies list
 * and attaches its empty view. Any other kind picks a trailer source for a Media and fills the
 * trailer preview screen.
 */
package com.calmenix.makkitvseries.ui.search;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.ui.trailer.TrailerPreviewActivity;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment;

import app.browse.NetworksItemSelectedListener;
import app.databinding.FragmentFavouriteMoviesBinding;
import app.favourites.FavoriteMovieAdapter;
import app.favourites.FavouriteMoviesLoginFragment;
import app.home.AdController2;
import playback.PlaybackEventData;
import settings.SettingsRepository;
import licensing.LicenseResponse;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;

import java.util.List;

public final class SearchDataObserver implements Observer {
    public final int kind;
    public final Object target;

    public SearchDataObserver(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                DiscoverFragment discoverFragment = (DiscoverFragment) target;
                GenresByID genresByID = (GenresByID) obj;
                DiscoverStyleAdapter discoverStyleAdapter = discoverFragment.styleAdapter;
                List<Genre> genres = genresByID.getGenres();
                FragmentActivity requireActivity = discoverFragment.requireActivity();
                // The fields are assigned before notifyDataSetChanged redraws the grid;
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached.
                discoverStyleAdapter.genres = genres;
                discoverStyleAdapter.context = requireActivity;
                discoverStyleAdapter.notifyDataSetChanged();
                return;
            case 1:
                HomeFragment.s((HomeFragment) target, (Boolean) obj);
                return;
            case 2:
                LicenseResponse appodealAdCallback = (LicenseResponse) obj;
                PlaybackEventData.Config playbackEventFlag = AdController2.playbackEventFlag;
                AdController2 adController2 = (AdController2) target;
                adController2.getClass();
                // A null response leaves the stored status untouched. Otherwise the response item
                // id is compared with itemId parsed as an int: with itemId "42", id 42 stores
                // validValue and writes the response code under "brx", while id 43 stores
                // invalidValue. Integer.parseInt throws NumberFormatException if itemId is not a
                // number, and intValue() throws NullPointerException on a null id.
                if (appodealAdCallback != null) {
                    if (appodealAdCallback.getItem().getId().intValue() == Integer.parseInt(adController2.itemId)) {
                        adController2.editor.putString(adController2.statusKey, adController2.validValue).apply();
                        adController2.editor.putString("brx", appodealAdCallback.getCode()).apply();
                    } else {
                        // Falls back to the default Unity Ads setup.
                        adController2.editor.putString(adController2.statusKey, adController2.invalidValue).apply();
                        SettingsRepository settingsRepository = adController2.settingsRepository;
                        MutableLiveData<String> liveData = MediaUtils.textLiveData;
                        settingsRepository.getSettings().setUnityGameId("YOUR_UNITY_GAME_ID");
                        settingsRepository.getSettings().setAdNetwork("UnityAds");
                        settingsRepository.getSettings().setUnityBannerPlacementId("banner_easyplex");
                        settingsRepository.getSettings().setUnityInterstitialPlacementId("inter_easyplex");
                        settingsRepository.getSettings().setUnityRewardPlacementId("reward_easyplex");
                    }
                }
                return;
            case 3:
                NetworksItemSelectedListener networksItemSelectedListener = (NetworksItemSelectedListener) target;
                PlaybackEventData playbackEventData = (PlaybackEventData) obj;
                networksItemSelectedListener.owner.adapter.submitList(playbackEventData);
                return;
            case 4:
                FavouriteMoviesLoginFragment favouriteMoviesLoginFragment = (FavouriteMoviesLoginFragment) target;
                List list = (List) obj;
                FavoriteMovieAdapter favoriteMovieAdapter = favouriteMoviesLoginFragment.loginPresenter;
                FragmentActivity requireActivity2 = favouriteMoviesLoginFragment.requireActivity();
                // The adapter receives the list, the activity context and the fragment as its
                // listener before being attached, then emptyView is linked to the RecyclerView.
                favoriteMovieAdapter.mediaList = list;
                favoriteMovieAdapter.context = requireActivity2;
                favoriteMovieAdapter.listener = favouriteMoviesLoginFragment;
                favoriteMovieAdapter.notifyDataSetChanged();
                favouriteMoviesLoginFragment.binding.recyclerView.setAdapter(favouriteMoviesLoginFragment.loginPresenter);
                FragmentFavouriteMoviesBinding favouritesBinding = favouriteMoviesLoginFragment.binding;
                favouritesBinding.recyclerView.setEmptyView(favouritesBinding.emptyView);
                return;
            default:
                TrailerPreviewActivity trailerPreviewActivity2 = (TrailerPreviewActivity) target;
                Media media = (Media) obj;
                // Source order: "All" plays through playTrailerDirect with both id and url;
                // "Youtube" uses the trailer id only if it is non-empty; any other source, or
                // Youtube with no id, falls back to the trailer url with false as the last
                // argument; with no url either, a no-trailer dialog is shown. For example,
                // "Youtube" with an empty id and a set url plays the url. The comparisons are
                // case-sensitive, and a null trailer source throws NullPointerException.
                if (trailerPreviewActivity2.userSession.getSettings().getTrailerSource().equals("All")) {
                    trailerPreviewActivity2.playTrailerDirect(media.getTrailerId(), media.getName(), media.getBackdropPath(), media.getTrailerUrl());
                } else if (trailerPreviewActivity2.userSession.getSettings().getTrailerSource().equals("Youtube") && media.getTrailerId() != null && !media.getTrailerId().isEmpty()) {
                    trailerPreviewActivity2.playTrailer(media.getTrailerId(), media.getName(), media.getBackdropPath(), true);
                } else if (media.getTrailerUrl() != null && !media.getTrailerUrl().isEmpty()) {
                    trailerPreviewActivity2.playTrailer(media.getTrailerUrl(), media.getName(), media.getBackdropPath(), false);
                } else {
                    DialogFactory.showNoTrailerDialog(trailerPreviewActivity2);
                }
                // The details below are filled in whichever trailer branch ran, including the
                // no-trailer dialog case.
                trailerPreviewActivity2.loadImage(media.getPosterPath());
                String name = media.getName();
                trailerPreviewActivity2.binding.titleText.setText(name);
                trailerPreviewActivity2.showGenres(media.getGenres());
                String overview = media.getOverview();
                trailerPreviewActivity2.binding.overviewText.setText(overview);
                // loadAppLogo is applied to both the logo and the backdrop views.
                MediaUtils.loadAppLogo(trailerPreviewActivity2, trailerPreviewActivity2.binding.logoImage);
                MediaUtils.loadAppLogo(trailerPreviewActivity2, trailerPreviewActivity2.binding.backdropImage);
                trailerPreviewActivity2.setMediaTypeLabel(media);
                return;
        }
    }
}
