/*
 * Shared LiveData observer whose type code picks the target and what a new value does. Type 0
 * fills the streaming details screen from a loaded media: poster, text, genre, ads, premium and
 * favorite state, and click handlers. It also starts the request for the media's links. Types 1
 * and 2 forward the value to static helpers of other views, and any other code submits a result
 * list to the genre browser's adapter.
 */
package com.calmenix.makkitvseries.ui.streaming;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressSearchView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance.AvailablePpBalanceView;

import java.util.Objects;

import app.browse.TvGenreSelectListener;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callbacks.AnalyticsCallback;
import app.callbacks.CallbackDispatcher;
import app.callbacks.CookieClearListener;
import app.callbacks.ForwardingCallback;
import app.model.HomeContent;
import app.listeners.ActionClickListener3;
import observers.ActionObserver;
import playback.PlaybackEventData;
import io.reactivex.rxjava3.core.Observable;
import repositories.CommentRepository;
import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import status.StatusResponse;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import util.GlideRequest;
import util.GlideRequests;
import app.ui.listeners.MediaUtils;
import app.ads.AdStatus;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class StreamingDetailsObserver implements Observer<Object>
{
	public final int type;
	public final Object target;
	
	public StreamingDetailsObserver(final Object target, final int type) {
		this.type = type;
		this.target = target;
	}
	
	@Override
	public final void onChanged(final Object obj) {
		final Object target = this.target;
		switch (this.type) {
			// Default branch: the value must be playback list data, which is passed to the adapter
			// of the genre select listener's host.
			default: {
				final TvGenreSelectListener tvGenreSelectListener = (TvGenreSelectListener)target;
				tvGenreSelectListener.host.adapter.submitList((PlaybackEventData)obj);
				return;
			}
			case 2: {
				AvailablePpBalanceView.g((AvailablePpBalanceView)target, (Boolean)obj);
				return;
			}
			case 1: {
				PayPalNewShippingAddressSearchView.e((PayPalNewShippingAddressSearchView)target, (String)obj);
				return;
			}
			case 0: {
				// Type 0: the value must be a Media. Its id is parsed as an int several times
				// below, so a non-numeric id throws NumberFormatException.
				final Media media = (Media)obj;
				final int default_VALUE = StreamingetailsActivity.DEFAULT_VALUE;
				final StreamingetailsActivity activity = (StreamingetailsActivity)target;
				activity.getClass();
				// The activity's stream record uses the media id in both id slots and an empty
				// string as its last field.
				activity.stream = new Stream(media.getId(), media.getId(), media.getPosterPath(), media.getName(), media.getLink(), "");
				// The poster loads through Glide with center crop, a color placeholder until it
				// arrives, automatic disk caching, and a cross-fade into the poster view.
				final String posterPath = media.getPosterPath();
				((GlideRequest)((GlideRequests)com.bumptech.glide.Glide.with(activity.getApplicationContext())).asDrawable().load(posterPath)).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).transition(DrawableTransitionOptions.withCrossFade()).into(activity.binding.posterImage);
				final String name = media.getName();
				activity.binding.titleText.setText(name);
				final String overview = media.getOverview();
				activity.binding.overviewText.setText(overview);
				// Each genre overwrites the text and the subtitle, so the last one wins: genres
				// Action, Drama leave Drama. An empty list leaves both unchanged.
				for (final Genre genre : media.getGenres()) {
					activity.binding.genreText.setText(genre.getName());
					activity.subtitle = genre.getName();
				}
				// Without a pending play, finishAffinity closes this activity together with the
				// activities below it that share its affinity. The same check runs again after the
				// views label is set.
				if (!activity.hasPendingPlay) {
					activity.finishAffinity();
				}
				activity.binding.backButton.setOnClickListener(new DispatchClickListener(activity, 0));
				final int mediaId = Integer.parseInt(media.getId());
				final StreamingDetailViewModel detailViewModel = activity.detailViewModel;
				// The links request uses the repository session's token and subscribes on the io
				// scheduler. Values reach detailViewModel.links through CookieClearListener, and
				// errors go to ForwardingCallback.
				final String token = detailViewModel.repository.session.getSession().getToken();
				final Observable<HomeContent> linksRequest = detailViewModel.repository.api.fetchLinks(mediaId, token);
				final Observable request = LogHelper.buildResult(linksRequest.subscribeOn(Schedulers.io()));
				final MutableLiveData<HomeContent> links = detailViewModel.links;
				Objects.requireNonNull(links);
				final LambdaObserver subscriber = new LambdaObserver(new CookieClearListener(links), new ForwardingCallback(detailViewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer());
				request.subscribe(subscriber);
				// Adding the subscriber to the view model's disposables lets it be disposed
				// together with the other subscriptions held there.
				detailViewModel.disposables.add(subscriber);
				activity.detailViewModel.links.observe(activity, new ActionObserver(activity, 1));
				final String views = media.getViews();
				// The views string must parse as an int. For "1500", the label is the views string
				// resource followed by MediaUtils.formatCount(1500).
				activity.binding.viewsText.setText(String.valueOf(activity.getString(R.string.views)) + MediaUtils.formatCount(Integer.parseInt(views)));
				if (!activity.hasPendingPlay) {
					activity.finishAffinity();
				}
				activity.binding.moreButton.setOnClickListener(new ActionClickListener3(1, activity, media));
				// Premium status 1 hides the banner, the ad layout and the ad container. Any other
				// status initializes ads and loads banners.
				if (AdStatus.getPremiumStatus(activity.subscriptionState) != 1) {
					MediaUtils.initAds(activity.appConfig, activity, activity.adsManager);
					MediaUtils.loadBanners(activity.appConfig, activity, null, null, null, activity.binding, null);
				}
				else {
					activity.binding.bannerLayout.setVisibility(8);
					activity.binding.adLayout.setVisibility(8);
					activity.binding.adContainer.setVisibility(8);
				}
				if (media.getPremium() == 1) {
					activity.binding.premiumBadge.setVisibility(0);
				}
				else {
					activity.binding.premiumBadge.setVisibility(8);
				}
				activity.binding.shareButton.setOnClickListener(new StreamingActionClickListener2(0, activity, media));
				activity.binding.favoriteButton.setOnClickListener(new WatchlistClickListener(activity, media));
				// Favorite state comes from the server when online favorites are set to 1 and a
				// session token exists; the answer lands in loginViewModel.favoriteData, which is
				// observed by LiveDataObserver. Otherwise the local stream DAO is asked whether
				// the id is stored, and that picks the in-favorite icon or the add icon.
				if (activity.appConfig.getSettings().getFavoritesOnline() == 1 && activity.rewardTracker.getSession().getToken() != null) {
					final LoginViewModel loginViewModel = activity.loginViewModel;
					final String id = media.getId();
					final Observable favoriteRequest = LogHelper.buildResult(loginViewModel.authRepository.api.checkFavorite(id).subscribeOn(Schedulers.io()));
					final MutableLiveData<StatusResponse> liveData = loginViewModel.favoriteData;
					Objects.requireNonNull(liveData);
					final LambdaObserver favoriteSubscriber = new LambdaObserver(new AnalyticsCallback(liveData, 0), new CallbackDispatcher(loginViewModel, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
					favoriteRequest.subscribe(favoriteSubscriber);
					loginViewModel.disposables.add(favoriteSubscriber);
					activity.loginViewModel.favoriteData.observe(activity, new LiveDataObserver(activity, 0));
				}
				else {
					final CommentRepository castMediaHelper = activity.castMediaHelper;
					final int favoriteId = Integer.parseInt(media.getId());
					if (castMediaHelper.streamDao.contains(favoriteId)) {
						activity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
					}
					else {
						activity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
					}
				}
				// The content and play button appear, and the loader hides, only after every
				// handler above has been attached.
				activity.binding.playButton.setOnClickListener(new PlayEpisodeClickListener(activity, media));
				activity.binding.loader.setVisibility(8);
				activity.binding.contentLayout.setVisibility(0);
				activity.binding.playButton.setVisibility(0);
				return;
			}
		}
	}
}
