/*
 * Serves as one LiveData Observer class for several screens, choosing its behaviour by the kind
 * number given at construction. It casts the stored target and each incoming value to the types
 * that kind expects. Kind 0 mirrors a favourite status onto the anime details screen, and kinds 1
 * and 2 hand the value to a home controller or a section adapter. Kind 3 binds a loaded Media to
 * the ValleVo details screen and starts its follow-up requests, and any other kind reacts to an
 * expired session in settings. A target or value of the wrong type for the kind fails with a
 * ClassCastException.
 */
package app.details.listeners;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.Observer;

import app.home.AdController2;
import app.model.HomeContent;
import app.session.SessionState;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.data.model.certifications.Certification;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.search.SearchLiveDataObserver;
import com.calmenix.makkitvseries.ui.search.SearchNavClickHandler;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.SerieDetailViewModel;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import app.ads.AdStatus;
import app.browse.SectionSpinnerListener;
import playback.PlaybackEventData;
import app.listeners.ActionClickListener2;
import app.listeners.ActionClickListener3;
import app.handlers.ActionClickListener;
import app.handlers.DialogClickListener2;
import app.handlers.SeriesClickListener;
import app.callbacks.AnalyticsCallback;
import app.callbacks.CompleteAdapter;
import app.callbacks.CallbackDispatcher;
import app.callbacks.DiscoverResultHandler;
import app.callbacks.CookieClearListener;
import app.ui.observers.MultiCaseObserver;
import util.GlideRequest;
import util.GlideRequests;
import app.ui.listeners.MediaUtils;
import app.ads.bridge.LogHelper;
import app.vallevo.dialogs.HistoryObserver;
import details.CertificationClickListener;
import app.vallevo.dialogs.SeasonSelectListener;
import app.vallevo.dialogs.ScrollToolbarListener;
import app.vallevo.dialogs.SectionResultObserver;
import filemanager.ClickHandler;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.observers.LambdaObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

public final class DetailObserver implements Observer {
    /**
     * Selects the branch in onChanged: values 0 to 3 have their own case, and anything else goes
     * to the default case.
     */
    public final int kind;
    /**
     * The screen or controller the chosen branch acts on; its runtime type must match the kind.
     */
    public final Object target;

    public DetailObserver(Object motive, int i) {
        this.kind = i;
        this.target = motive;
    }

    @Override
    public final void onChanged(Object o) {
        SessionState state;
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                state = (SessionState) o;
                int flag = AnimeDetailsActivity.DEFAULT_FLAG;
                // Status 1 means the item is a favourite, so the initialized flag is set and the
                // in-favourite icon is shown; every other status clears the flag and shows the add
                // icon.
                if (state.getStatus() == 1) {
                    ((AnimeDetailsActivity) obj).initialized = true;
                    ((AnimeDetailsActivity) obj).binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                    return;
                } else {
                    ((AnimeDetailsActivity) obj).initialized = false;
                    ((AnimeDetailsActivity) obj).binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                    return;
                }
            case 1:
                // Both the controller and the HomeContent are passed straight to the static
                // handler.
                AdController2.handleHomeContent((AdController2) obj, (HomeContent) o);
                return;
            case 2:
                PlaybackEventData eventData = (PlaybackEventData) o;
                ((SectionSpinnerListener) obj).owner.adapter.submitList(eventData);
                return;
            case 3:
                // Binds a loaded Media to ValleVoActivity: it stores the series, media and
                // resume key, fills every view, then starts the status, details, section and
                // favorite requests.
                Media media = (Media) o;
                // The Series is built with the media id in both id positions, plus the backdrop
                // path and name; the same id also becomes the resume key.
                int flags = ValleVoActivity.NO_FLAGS;
                ((ValleVoActivity) obj).series = new Series(media.getId(), media.getId(), media.getBackdropPath(), media.getName());
                ((ValleVoActivity) obj).media = media;
                ((ValleVoActivity) obj).resumeKey = media.getId();
                // The backdrop path feeds up to three Glide loads: a centre-cropped, cross-fading
                // load into the backdrop that caches source and decoded data on disk, and, with
                // blur enabled, a blurred load into the same view plus a plain load into the
                // poster.
                String backdrop = media.getBackdropPath();
                ((GlideRequest) ((GlideRequests) com.bumptech.glide.Glide.with(((ValleVoActivity) obj).getApplicationContext())).asDrawable().load(backdrop)).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(((ValleVoActivity) obj).binding.backdropImage);
                // Glide clears a view's earlier request when a new one targets it, so with blur
                // set to 1 the blurred image replaces the plain backdrop; the poster image is
                // loaded only in this branch.
                if (((ValleVoActivity) obj).settings.getSettings().getEnableBlur() == 1) {
                    com.bumptech.glide.RequestBuilder<Drawable> blurRequest = com.bumptech.glide.Glide.with(((ValleVoActivity) obj)).load(backdrop);
                    // With radius 5 and sampling 2, the image is downscaled by a factor of 2
                    // before a blur of radius 5 is applied.
                    jp.wasabeef.glide.transformations.BlurTransformation blur = new jp.wasabeef.glide.transformations.BlurTransformation(5, 2);
                    com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions();
                    blurRequest.apply((com.bumptech.glide.request.RequestOptions) options.transform(blur)).into(((ValleVoActivity) obj).binding.backdropImage);
                    ((GlideRequest) ((GlideRequests) com.bumptech.glide.Glide.with(((ValleVoActivity) obj).getApplicationContext())).asDrawable().load(backdrop)).centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(((ValleVoActivity) obj).binding.posterImage);
                }
                String name = media.getName();
                ((ValleVoActivity) obj).binding.serieTitle.setText(name);
                // Season views are filled only for a non-empty list; otherwise the count text, the
                // spinner and its listener keep whatever they held before.
                if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
                    ((ValleVoActivity) obj).binding.seasonsCount.setText("Seasons: " + media.getSeasons().size());
                    ((ValleVoActivity) obj).binding.seasonSpinner.setItem(media.getSeasons());
                    ((ValleVoActivity) obj).binding.seasonSpinner.setSelection(0);
                    ((ValleVoActivity) obj).binding.seasonSpinner.setOnItemSelectedListener(new SeasonSelectListener(((ValleVoActivity) obj), media));
                }

                // A release date that cannot be parsed only prints the stack trace, so the rest of
                // the binding still runs.
                try {
                    ((ValleVoActivity) obj).showYear(media.getReleaseDate());
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                String overview = media.getOverview();
                ((ValleVoActivity) obj).binding.overviewText.setText(overview);
                List<Genre> genres = media.getGenres();
                // Each pass overwrites the genres text, so it ends with the last genre's name, for
                // example "Drama" for [Action, Drama]; an empty list leaves the text as it was.
                Iterator<Genre> iterator = genres.iterator();
                while (iterator.hasNext()) {
                    Genre genre = iterator.next();
                    ((ValleVoActivity) obj).binding.genresText.setText(genre.getName());
                }

                // A second pass leaves genreName holding that same last name.
                iterator = genres.iterator();
                while (iterator.hasNext()) {
                    ((ValleVoActivity) obj).genreName = iterator.next().getName();
                }

                ((ValleVoActivity) obj).binding.backButton.setOnClickListener(new SearchNavClickHandler(((ValleVoActivity) obj), 3));


                // The vote average is shown as text and halved for the rating bar, so 7.4 becomes
                // 3.7.
                float rating = media.getVoteAverage();
                ((ValleVoActivity) obj).binding.ratingText.setText(String.valueOf(rating));
                ((ValleVoActivity) obj).binding.ratingBar.setRating(rating / (float) 2);
                List<Certification> certifications = media.getCertifications();
                // Only the first certification is used, and its country code and rating are joined
                // without a separator, so "US" and "PG-13" show as "USPG-13". Visibility 0 is
                // VISIBLE and 8 is GONE.
                if (certifications != null && !certifications.isEmpty()) {
                    StringBuilder builder = new StringBuilder();
                    Certification certification = certifications.get(0);
                    ((ValleVoActivity) obj).binding.certificationText.setText(builder.append(certification.getCountryCode()).append(certification.getRating()));
                    ((ValleVoActivity) obj).binding.certificationText.setVisibility(0);
                    ((ValleVoActivity) obj).binding.certificationLayout.setVisibility(0);
                    ((ValleVoActivity) obj).binding.certificationText.setOnClickListener(new CertificationClickListener(((ValleVoActivity) obj), certification));
                } else {
                    ((ValleVoActivity) obj).binding.certificationLayout.setVisibility(8);
                    ((ValleVoActivity) obj).binding.certificationSeparator.setVisibility(8);
                    ((ValleVoActivity) obj).binding.certificationText.setVisibility(8);
                }
                ((ValleVoActivity) obj).binding.viewsText.setText(((ValleVoActivity) obj).getString(R.string.views) + MediaUtils.formatCount(Integer.valueOf(Integer.parseInt(media.getViews()))));
                // The media id must be a decimal integer string, because it is parsed here and
                // again for the section, favourite and history lookups; a non-numeric id throws
                // NumberFormatException.
                int serieId = Integer.parseInt(media.getId());
                SerieDetailViewModel viewModel = ((ValleVoActivity) obj).serieViewModel;
                String token = viewModel.session.getSettings().getApiKey();
                // The status call runs on the io scheduler and is wrapped by
                // LogHelper.buildResult; its results go to CookieClearListener with the watchlist
                // state, and its errors go to DiscoverResultHandler.
                Observable statusRequest = LogHelper.buildResult(viewModel.repository.api.getSerieStatus(serieId, token).subscribeOn(Schedulers.io()));
                LambdaObserver statusObserver = new LambdaObserver<>(new CookieClearListener(viewModel.watchlistState), new DiscoverResultHandler(viewModel, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                statusRequest.subscribe(statusObserver);
                // The subscription is kept in the view model's disposables so it can be disposed
                // together with the view model's other requests.
                viewModel.disposables.add(statusObserver);
                ((ValleVoActivity) obj).serieViewModel.watchlistState.observe(((ValleVoActivity) obj), new SearchLiveDataObserver(((ValleVoActivity) obj), 6));
                ValleVoActivity detailsActivity = ((ValleVoActivity) obj);
                // When the cast source is "IMDB", cast data comes from a second request keyed by
                // the parsed IMDb external id and the IMDb API key, and nothing is fetched if that
                // id is null; any other source takes the casts already in the Media.
                if (detailsActivity.settings.getSettings().getCastSource().equals("IMDB")) {
                    if (media.getImdbExternalId() != null) {
                        SerieDetailViewModel detailsModel = ((ValleVoActivity) obj).serieViewModel;
                        int externalId = Integer.parseInt(media.getImdbExternalId());
                        Observable detailsRequest = LogHelper.buildResult(detailsModel.repository.tmdbApi.getValleVo(externalId, detailsModel.repository.settingsManager.getSettings().getImdbApiKey()).subscribeOn(Schedulers.io()));
                        // Results land in the details LiveData through CompleteAdapter, and the
                        // activity then observes that LiveData.
                        LambdaObserver detailsObserver = new LambdaObserver<>(new CompleteAdapter(detailsModel.details, 0), new DiscoverResultHandler(detailsModel, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        detailsRequest.subscribe(detailsObserver);
                        detailsModel.disposables.add(detailsObserver);
                        ((ValleVoActivity) obj).serieViewModel.details.observe(((ValleVoActivity) obj), new com.paypal.pyplcheckout.ui.feature.home.customviews.u_2(((ValleVoActivity) obj), 3));
                    }
                } else {
                    ((ValleVoActivity) obj).episodeAdapter.setCasts(media.getCasts());
                }
                // The same vote average also fills the separate rating value text.
                float voteAverage = media.getVoteAverage();
                ((ValleVoActivity) obj).binding.ratingValue.setText(String.valueOf(voteAverage));
                // A premium value of 1 shows the badge; any other value hides it.
                if (media.getPremium() == 1) {
                    ((ValleVoActivity) obj).binding.premiumBadge.setVisibility(0);
                } else {
                    ((ValleVoActivity) obj).binding.premiumBadge.setVisibility(8);
                }

                ((ValleVoActivity) obj).binding.handlerButton.setOnClickListener(new ClickHandler(1, ((ValleVoActivity) obj), media));
                ((ValleVoActivity) obj).binding.actionButton.setOnClickListener(new ActionClickListener3(2, ((ValleVoActivity) obj), media));
                // The extra section is fetched only when the setting is 1, on a new thread, with
                // delivery on the main thread to SectionResultObserver; otherwise the section is
                // hidden.
                if (((ValleVoActivity) obj).settings.getSettings().getShowExtraSection() == 1) {
                    ((ValleVoActivity) obj).dataRepository.api.getSectionItems(Integer.parseInt(media.getId()), ((ValleVoActivity) obj).settings.getSettings().getApiKey()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SectionResultObserver(((ValleVoActivity) obj)));
                } else {
                    ((ValleVoActivity) obj).binding.detailsSection.setVisibility(8);
                }
                // Any premium status other than 1 sets up ads; status 1 hides all four ad
                // containers.
                if (AdStatus.getPremiumStatus(((ValleVoActivity) obj).userState) != 1) {
                    MediaUtils.setupAds(((ValleVoActivity) obj).settings, ((ValleVoActivity) obj), ((ValleVoActivity) obj).context);
                    MediaUtils.setupViews(((ValleVoActivity) obj).settings, ((ValleVoActivity) obj), null, ((ValleVoActivity) obj).binding, null, null, null);
                } else {
                    ((ValleVoActivity) obj).binding.adViewContainer.setVisibility(8);
                    ((ValleVoActivity) obj).binding.bannerLayout.setVisibility(8);
                    ((ValleVoActivity) obj).binding.nativeAdLayout.setVisibility(8);
                    ((ValleVoActivity) obj).binding.adSpacer.setVisibility(8);
                }

                ((ValleVoActivity) obj).binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollToolbarListener(((ValleVoActivity) obj), media));
                MediaUtils.loadAppLogo(((ValleVoActivity) obj), ((ValleVoActivity) obj).binding.headerImage);
                ((ValleVoActivity) obj).binding.dialogButton.setOnClickListener(new DialogClickListener2(2, ((ValleVoActivity) obj), media));
                ((ValleVoActivity) obj).binding.listActionButton.setOnClickListener(new ActionClickListener(((ValleVoActivity) obj), media, 2));
                // Favourites are checked on the server only when online favourites are enabled and
                // a session token exists; otherwise the local favourite table decides the icon
                // right away.
                if (((ValleVoActivity) obj).settings.getSettings().getFavoritesOnline() == 1 && ((ValleVoActivity) obj).adsConfig.getSession().getToken() != null) {
                    LoginViewModel loginViewModel = ((ValleVoActivity) obj).loginViewModel;
                    String serieKey = media.getId();
                    Observable favoriteRequest = LogHelper.buildResult(loginViewModel.authRepository.api.isSerieFavorite(serieKey).subscribeOn(Schedulers.io()));
                    // This follows the status call's pattern: results go to the favourite state
                    // through AnalyticsCallback, errors go to CallbackDispatcher, and the
                    // subscription is kept in the login view model's disposables.
                    LambdaObserver favoriteObserver = new LambdaObserver<>(new AnalyticsCallback(loginViewModel.favoriteState, 0), new CallbackDispatcher(loginViewModel, 0), Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    favoriteRequest.subscribe(favoriteObserver);
                    loginViewModel.disposables.add(favoriteObserver);
                    ((ValleVoActivity) obj).loginViewModel.favoriteState.observe(((ValleVoActivity) obj), new com.paypal.pyplcheckout.ui.feature.home.customviews.j0_2(((ValleVoActivity) obj), 2));
                } else if (((ValleVoActivity) obj).dataRepository.favoriteDao.isFavorite(Integer.parseInt(media.getId()))) {
                    ((ValleVoActivity) obj).binding.favoriteImage.setImageResource(R.drawable.ic_in_favorite);
                } else {
                    ((ValleVoActivity) obj).binding.favoriteImage.setImageResource(R.drawable.add_from_queue);
                }

                ((ValleVoActivity) obj).dataRepository.historyDao.getHistory(Integer.parseInt(media.getId()), "1").observe(((ValleVoActivity) obj), new HistoryObserver(((ValleVoActivity) obj), media));
                ((ValleVoActivity) obj).binding.seriesButton.setOnClickListener(new SeriesClickListener(1, ((ValleVoActivity) obj), media));
                ((ValleVoActivity) obj).binding.moreActionButton.setOnClickListener(new ActionClickListener2(3, ((ValleVoActivity) obj), media));
                return;
            default:
                state = (SessionState) o;
                int settingsFlag = SettingsActivity.DEFAULT_FLAG;
                // Only the message "expired" triggers a token refresh, whose result
                // MultiCaseObserver kind 5 watches through tokenState; other messages are ignored.
                if (state.getMessage().equals("expired")) {


                    ((SettingsActivity) obj).loginViewModel.refreshToken();
                    ((SettingsActivity) obj).loginViewModel.tokenState.observe(((SettingsActivity) obj), new MultiCaseObserver(((SettingsActivity) obj), 5));
                    return;
                }
        }
    }
}
