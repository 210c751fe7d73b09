/*
 * Routes each LiveData update to one of eight handlers picked by the index given at construction,
 * casting the stored target to the type that handler expects. Indexes 0 and 1 pass the value
 * straight to static methods of two policy views, and index 2 toggles the resume-progress row of a
 * media list item. Index 3 fills the whole anime details screen from a Media and starts its
 * related, cast, comment, favorite and history loads. Indexes 4 to 6 hand a PlaybackEventData list
 * to an owner's adapter, and any other index refreshes a player's subtitle list. Both fields are
 * final, so one instance always runs the same branch.
 */
package com.paypal.pyplcheckout.ui.feature.home.customviews;

import app.listeners.ActionClickListener;
import app.listeners.SubtitleManager;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import app.ads.bridge.LogHelper;

import app.browse.SectionSpinnerListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.callbacks.CompleteAdapter;
import app.callbacks.CallbackDispatcher;
import app.callbacks.DetailsAdapter;
import app.callbacks.AnalyticsCallback;
import app.callbacks.CookieClearListener;

import app.browse.NetworksItemSelectedListener;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Animes;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.certifications.Certification;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.media.Resume;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.search.SearchLiveDataObserver;
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel;
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.paypal.pyplcheckout.domain.userprofile.model.UserState;
import com.paypal.pyplcheckout.ui.feature.userprofile.view.customviews.PayPalPoliciesView;

import showdata.ShowCredits;
import app.databinding.AnimeDetailsBinding;
import databinding.ItemMediaBinding;

import app.browse.TabItemSelectListener;
import app.details.listeners.ViewClickDispatcher;
import details.CastObserver;
import details.CertificationClickListener;
import details.DownloadClickListener;
import app.details.listeners.EmptyAdListener;
import app.details.listeners.DetailObserver;
import app.details.listeners.HistoryObserver;
import app.details.listeners.AnimeNativeAdListener;
import app.details.listeners.MultiActionClickListener;
import app.details.listeners.MultiActionClickListener2;
import app.details.listeners.ReviewDialogClickListener;
import app.details.listeners.AnimeScrollListener;
import app.details.listeners.ServerItemSelectedListener;
import app.details.listeners.ItemClickListener;
import details.TrailerClickListener;

import jp.wasabeef.glide.transformations.BlurTransformation;

import app.handlers.SwitchingListener;

import app.bundles.MediaHelpers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import listing.MediaListAdapter;

import timber.log.Timber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.internal.observers.LambdaObserver;

import com.bumptech.glide.request.RequestOptions;

import playback.PlaybackEventData;

import io.reactivex.rxjava3.core.Observable;

import repositories.CommentRepository;
import app.model.HomeContent;

import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.schedulers.Schedulers;

import seasons.Season;

import status.StatusResponse;

import subtitles.Subtitle;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import util.GlideRequest;
import util.GlideRequests;
import app.ui.listeners.MediaUtils;
import util.PlayClickListener;
import app.ads.AdStatus;
import io.reactivex.rxjava3.internal.functions.Functions;

/**
 * Pairs a branch index with the object that branch casts and acts on. The caller must pass a
 * target whose runtime type matches the index, or onChanged throws ClassCastException on the first
 * update.
 */
public final class h0_2 implements Observer {
    /**
     * Branch selector read by onChanged; any value outside 0 to 6 falls to the subtitle branch.
     */
    public final int b;
    /**
     * Receiver of the update, typed Object because each branch casts it to a different class.
     */
    public final Object c;

    /**
     * Takes the target before the index, the reverse of the field order.
     */
    public h0_2(Object target, int index) {
        b = index;
        c = target;
    }

    @Override
    public final void onChanged(Object value) {
        Object target = c;
        // Every case returns, so no branch falls through into the next.
        switch (b) {
            case 0:
                PayPalPoliciesAndRightsLinkView.g((PayPalPoliciesAndRightsLinkView) target, (Boolean) value);
                return;
            case 1:
                PayPalPoliciesView.a((PayPalPoliciesView) target, (UserState) value);
                return;
            case 2:
                {
                    // A null Resume, or one with no position, skips straight to the hide step
                    // below.
                    Resume resume = (Resume) value;
                    MediaListAdapter.ItemViewHolder holder = (MediaListAdapter.ItemViewHolder) target;
                    ItemMediaBinding binding = holder.binding;
                    if (resume != null && resume.getPosition() != null) {
                        MediaListAdapter adapter = holder.outer;
                        // The progress row is shown only when a user is signed in, the resume
                        // belongs to that user's id and it was recorded on this device; any failed
                        // check falls through to the hide step.
                        if (adapter.authManager.getSession().getId() != null
                                && adapter.authManager.getSession().getId().intValue() == resume.getUserId()
                                && resume.getDeviceId().equals(MediaUtils.getDeviceId(adapter.context))) {
                            // Percentage watched: a position of 1500 and a duration of 6000 give
                            // 1500 * 100.0 / 6000 = 25.0, shown as 25 on the bar. The 100.0 makes
                            // the division floating point, so a small position is not truncated to
                            // zero before scaling.
                            double progress = resume.getPosition().intValue() * 100.0
                                    / resume.getDuration().intValue();
                            // 0 is View.VISIBLE.
                            binding.resumeLayout.setVisibility(0);
                            binding.resumeProgressBar.setProgress((int) progress);
                            String remaining = MediaUtils.formatDuration(
                                    MediaHelpers.remainingTime(resume, resume.getDuration()), true);
                            binding.timeRemaining.setText(remaining);
                            binding.timeRemaining.setVisibility(0);
                            // Returning here skips the hide below, so the remaining-time text
                            // stays visible.
                            return;
                        }
                    }
                    // 8 is View.GONE. Both the resume layout and the text are hidden, so a
                    // recycled holder does not carry them over from an earlier item.
                    binding.resumeLayout.setVisibility(8);
                    binding.timeRemaining.setVisibility(8);
                    return;
                }
            case 3:
                {
                    // Binds a Media to the details activity. It builds the Animes record the
                    // activity keeps, loads the poster images, fills the text fields and wires the
                    // listeners. It also starts network and database loads whose results arrive
                    // through observers registered with the activity as lifecycle owner.
                    Media media = (Media) value;
                    int code = AnimeDetailsActivity.REQUEST_CODE;
                    AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                    // The media id is passed as both of the first two Animes arguments.
                    activity.anime = new Animes(media.getId(), media.getId(), media.getPosterPath(), media.getName());
                    String posterPath = media.getPosterPath();
                    // The poster is centre-cropped, shows a colour placeholder while loading, is
                    // cached on disk at every stage and cross-fades in.
                    GlideRequest posterRequest = ((GlideRequest) ((GlideRequests) Glide.with(activity.getApplicationContext()))
                            .asDrawable().load(posterPath))
                            .centerCrop().placeholder(R.color.fragment_content_detail_overlay_end);
                    DiskCacheStrategy cacheStrategy = DiskCacheStrategy.ALL;
                    posterRequest.diskCacheStrategy(cacheStrategy).transition(DrawableTransitionOptions.withCrossFade()).into(activity.binding.posterImage);
                    // With blur enabled (the setting equals 1), a blurred copy is also requested
                    // into posterImage and an unblurred copy goes to backgroundImage. Glide clears
                    // the earlier request on a view when a new one targets it, so the blurred load
                    // takes over the poster view.
                    if (activity.settingsProvider.getSettings().getEnableBlur() == 1) {
                        RequestBuilder<Drawable> blurRequest = Glide.with(activity).load(posterPath);
                        // Blur radius 5, with the image downsampled by 2 before blurring.
                        BlurTransformation blur = new BlurTransformation(5, 2);
                        blurRequest.apply((RequestOptions) new RequestOptions().transform(blur))
                                .into(activity.binding.posterImage);
                        ((GlideRequest) ((GlideRequests) Glide.with(activity.getApplicationContext())).asDrawable().load(posterPath))
                                .centerCrop().placeholder(R.color.fragment_content_detail_overlay_end).diskCacheStrategy(cacheStrategy)
                                .transition(DrawableTransitionOptions.withCrossFade()).into(activity.binding.backgroundImage);
                    }
                    String name = media.getName();
                    activity.binding.titleText.setText(name);
                    if (media.getSeasons() != null && !media.getSeasons().isEmpty()) {
                        // The count is taken before the Specials entries are removed below, so it
                        // includes them.
                        activity.binding.seasonsText.setText("Seasons: " + media.getSeasons().size());
                        // Removing through the iterator lets entries be dropped mid-walk without
                        // ConcurrentModificationException. The name match is exact and
                        // case-sensitive.
                        Iterator<Season> iterator = media.getSeasons().iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getName().equals("Specials")) {
                                iterator.remove();
                            }
                        }
                        activity.binding.seasonsSpinner.setItem(media.getSeasons());
                        activity.binding.seasonsSpinner.setSelection(0);
                        // The listener is attached only after the first season has been selected.
                        activity.binding.seasonsSpinner.setOnItemSelectedListener(new ServerItemSelectedListener(activity, media));
                    }
                    String firstAirDate = media.getFirstAirDate();
                    TextView releaseDateView = activity.binding.releaseDateText;
                    MutableLiveData<String> liveText = MediaUtils.textLiveData;
                    // A missing or blank date clears the field. A date such as 2019-04-12 is
                    // parsed with the yyyy-MM-dd pattern and shown again as 2019.
                    if (firstAirDate != null && !firstAirDate.trim().isEmpty()) {
                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        DateFormat yearFormat = new SimpleDateFormat("yyyy");
                        try {
                            releaseDateView.setText(yearFormat.format(inputFormat.parse(firstAirDate)));
                        } catch (ParseException e) {
                            Object[] args = {Arrays.toString(e.getStackTrace())};
                            Timber.e("%s", args);
                        }
                    } else {
                        releaseDateView.setText("");
                    }
                    String overview = media.getOverview();
                    activity.binding.overviewText.setText(overview);
                    float rating = media.getVoteAverage();
                    activity.binding.ratingText.setText(String.valueOf(rating));
                    // The average is halved for the rating bar, so 7.6 shows as 3.8.
                    activity.binding.ratingBar.setRating(rating / 2.0F);
                    // Each genre overwrites the one before it, so the text and currentGenre end up
                    // holding the last genre's name. An empty list leaves both unchanged.
                    for (Genre genre : media.getGenres()) {
                        activity.binding.genreText.setText(genre.getName());
                        activity.currentGenre = genre.getName();
                    }
                    List<Certification> certifications = media.getCertifications();
                    // Only the first certification is shown, as the country code and the rating
                    // joined with no separator, for example US and TV-14 give USTV-14.
                    if (certifications != null && !certifications.isEmpty()) {
                        StringBuilder builder = new StringBuilder();
                        Certification certification = certifications.get(0);
                        StringBuilder certificationText = builder.append(certification.getCountryCode())
                                .append(certification.getCertification());
                        activity.binding.certificationText.setText(certificationText);
                        activity.binding.certificationText.setVisibility(0);
                        activity.binding.certificationLayout.setVisibility(0);
                        activity.binding.certificationText.setOnClickListener(
                                new CertificationClickListener(activity, certification));
                    } else {
                        // The divider is hidden only in this branch; the branch above does not
                        // make it visible again.
                        activity.binding.certificationLayout.setVisibility(8);
                        activity.binding.certificationDivider.setVisibility(8);
                        activity.binding.certificationText.setVisibility(8);
                    }
                    activity.binding.backButton.setOnClickListener(new ViewClickDispatcher(activity, 0));
                    String views = media.getViews();
                    // views must be a decimal integer string, since Integer.parseInt throws
                    // NumberFormatException otherwise. The same holds for each parse of
                    // media.getId below.
                    activity.binding.viewsText.setText(activity.getString(R.string.views)
                            + MediaUtils.formatCount(Integer.valueOf(Integer.parseInt(views))));
                    int animeId = Integer.parseInt(media.getId());
                    AnimeViewModel viewModel = activity.animeViewModel;
                    String apiToken = viewModel.settingsManager.getSettings().getApiKey();
                    // Related-anime request: the call is subscribed on the io scheduler and
                    // wrapped by LogHelper.buildResult. Values go to relatedLiveData through
                    // CookieClearListener and errors go to the view model through
                    // SwitchingListener.
                    Observable<HomeContent> relatedTask = viewModel.repository.api
                            .getRelatedAnimes(animeId, apiToken);
                    Scheduler ioScheduler = Schedulers.io();
                    Observable relatedOnMain = LogHelper.buildResult(relatedTask.subscribeOn(ioScheduler));
                    MutableLiveData<HomeContent> relatedLiveData = viewModel.relatedLiveData;
                    CookieClearListener valueConsumer = new CookieClearListener(relatedLiveData);
                    SwitchingListener errorConsumer = new SwitchingListener(viewModel, 1);
                    LambdaObserver relatedObserver = new LambdaObserver<>(valueConsumer, errorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    relatedOnMain.subscribe(relatedObserver);
                    // LambdaObserver is itself a Disposable, so adding it ties cancelling this
                    // request to the view model's composite container.
                    viewModel.compositeDisposable.add(relatedObserver);
                    // With the activity as lifecycle owner, the observer gets results only while
                    // the activity is started and is removed when it is destroyed.
                    activity.animeViewModel.relatedLiveData.observe(activity, new SearchLiveDataObserver(activity, 3));
                    // When the cast source is exactly "IMDB" and the media has a TMDB id, the cast
                    // comes from a TMDB credits request. Any other source sets the Media's own
                    // cast list directly. With IMDB selected and no TMDB id, no cast is set at
                    // all.
                    if (activity.settingsProvider.getSettings().getCastSource().equals("IMDB")) {
                        if (media.getTmdbId() != null) {
                            AnimeViewModel castViewModel = activity.animeViewModel;
                            int tmdbId = Integer.parseInt(media.getTmdbId());
                            CommentRepository mediaRepository = castViewModel.repository;
                            Observable castsTask = LogHelper.buildResult(mediaRepository.tmdbApi
                                    .getCredits(tmdbId, mediaRepository.settingsManager.getSettings().getTmdbApiKey())
                                    .subscribeOn(ioScheduler));
                            MutableLiveData<ShowCredits> castsLiveData = castViewModel.castsLiveData;
                            CompleteAdapter dataConsumer = new CompleteAdapter(castsLiveData, 0);
                            SwitchingListener castErrorConsumer = new SwitchingListener(castViewModel, 1);
                            LambdaObserver castsObserver = new LambdaObserver<>(dataConsumer, castErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                            castsTask.subscribe(castsObserver);
                            castViewModel.compositeDisposable.add(castsObserver);
                            activity.animeViewModel.castsLiveData.observe(activity, new CastObserver(activity, 0));
                        }
                    } else {
                        activity.adapter.setCasts(media.getCasts());
                    }
                    float voteAverage = media.getVoteAverage();
                    activity.binding.voteAverageText.setText(String.valueOf(voteAverage));
                    int premium = media.getPremium();
                    // The badge shows only when premium equals 1; 0 and 8 are View.VISIBLE and
                    // View.GONE.
                    activity.binding.premiumBadge.setVisibility(premium == 1 ? 0 : 8);
                    activity.binding.trailerButton.setOnClickListener(new TrailerClickListener(activity, media, 0));
                    activity.binding.shareButton.setOnClickListener(new ItemClickListener(activity, media, 0));
                    // The comment request runs only when comments are enabled (equal to 1). Its
                    // result is delivered on the Android main thread to CommentCountObserver.
                    if (activity.settingsProvider.getSettings().getEnableComments() == 1) {
                        CommentRepository commentsRepository = activity.repository;
                        int commentsId = Integer.parseInt(media.getId());
                        String commentsToken = activity.settingsProvider.getSettings().getApiKey();
                        commentsRepository.api.getAnimeComments(commentsId, commentsToken)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AnimeDetailsActivity.CommentCountObserver(activity));
                    } else {
                        activity.binding.commentsLayout.setVisibility(8);
                    }
                    // finishAffinity closes this activity and those below it in the same task.
                    // There is no return after it, so the rest of the method still runs.
                    if (!activity.isVerified) {
                        activity.finishAffinity();
                    }
                    // Ads are set up unless the premium check returns 1; in that case every ad
                    // container is hidden instead.
                    if (AdStatus.getPremiumStatus(activity.vpnChecker) != 1) {
                        MediaUtils.initializeAds(activity.settingsProvider, activity, activity.vpnChecker);
                        MediaUtils.loadBannerAds(activity.settingsProvider, activity, null, null, activity.binding, null, null);
                        // The AppLovin native loader needs both the enabled flag and a non-null
                        // unit id, while the AdMob path below checks only its flag.
                        if (activity.settingsProvider.getSettings().getApplovinNativeEnabled() == 1
                                && activity.settingsProvider.getSettings().getApplovinNativeUnitId() != null) {
                            activity.nativeAdLoader = new MaxNativeAdLoader(
                                    activity.settingsProvider.getSettings().getApplovinNativeUnitId(), activity);
                            activity.nativeAdLoader.setNativeAdListener(new AnimeNativeAdListener(activity));
                            activity.nativeAdLoader.loadAd();
                        }
                        if (activity.settingsProvider.getSettings().getAdmobNativeEnabled() == 1) {
                            AdLoader.Builder adBuilder = new AdLoader.Builder(activity,
                                    activity.settingsProvider.getSettings().getAdmobNativeUnitId());
                            adBuilder.forNativeAd(new DetailsAdapter(activity));
                            // Default video options are attached to the native ad request.
                            VideoOptions videoOptions = new VideoOptions.Builder().build();
                            adBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
                            adBuilder.withAdListener(new EmptyAdListener()).build().loadAd(new AdRequest.Builder().build());
                        }
                    } else {
                        activity.binding.bannerContainer.setVisibility(8);
                        activity.binding.adsLayout.setVisibility(8);
                        activity.binding.maxNativeAdLayout.setVisibility(8);
                        activity.binding.admobNativeAdLayout.setVisibility(8);
                    }
                    activity.binding.reportButton.setOnClickListener(new MultiActionClickListener2(activity, media, 0));
                    activity.binding.reviewButton.setOnClickListener(new ReviewDialogClickListener(activity, media, 0));
                    activity.binding.commentsIcon.setOnClickListener(new MultiActionClickListener(0, activity, media));
                    // When online favorites are enabled and the session has a token, favorite
                    // state is asked of the server and applied by DetailObserver. Otherwise it is
                    // read from the local animes table and the icon is set here.
                    if (activity.settingsProvider.getSettings().getFavoritesOnline() == 1
                            && activity.networkState.getSession().getToken() != null) {
                        LoginViewModel loginViewModel = activity.loginViewModel;
                        String id = media.getId();
                        Observable favoriteTask = LogHelper.buildResult(
                                loginViewModel.authRepository.api.isAnimeFavorite(id).subscribeOn(ioScheduler));
                        MutableLiveData<StatusResponse> favoriteStatus = loginViewModel.favoriteStatusLiveData;
                        AnalyticsCallback resultConsumer = new AnalyticsCallback(favoriteStatus, 0);
                        CallbackDispatcher loginErrorConsumer = new CallbackDispatcher(loginViewModel, 0);
                        LambdaObserver favoriteObserver = new LambdaObserver<>(resultConsumer, loginErrorConsumer, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                        favoriteTask.subscribe(favoriteObserver);
                        loginViewModel.disposables.add(favoriteObserver);
                        activity.loginViewModel.favoriteStatusLiveData.observe(activity, new DetailObserver(activity, 0));
                    } else {
                        CommentRepository localRepository = activity.repository;
                        int favoriteId = Integer.parseInt(media.getId());
                        // This lookup runs on the calling thread, which is the main thread because
                        // LiveData delivers onChanged there.
                        if (localRepository.animesDao.exists(favoriteId)) {
                            activity.binding.favoriteImage.setImageResource(R.drawable.ic_in_favorite);
                        } else {
                            activity.binding.favoriteImage.setImageResource(R.drawable.add_from_queue);
                        }
                    }
                    CommentRepository animeRepository = activity.repository;
                    int historyId = Integer.parseInt(media.getId());
                    // History for this id under the type "anime" is observed with the activity
                    // lifecycle, and HistoryObserver also receives the Media.
                    animeRepository.historyDao.getHistory(historyId, "anime").observe(activity, new HistoryObserver(activity, media));
                    // Scroll changes on the details scroll view go through its view tree observer
                    // to AnimeScrollListener, which also gets the Media.
                    activity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new AnimeScrollListener(activity, media));
                    AnimeDetailsBinding detailsBinding = activity.binding;
                    MediaUtils.setupToolbar(activity, detailsBinding.toolbar);
                    activity.binding.downloadButton.setOnClickListener(new DownloadClickListener(activity, media, 0));
                    activity.binding.playButton.setOnClickListener(new PlayClickListener(1, activity, media));
                    activity.binding.favoriteButton.setOnClickListener(new ActionClickListener(1, activity, media));
                    return;
                }
            case 4:
                {
                    // Cases 4 to 6 differ only in the listener type that is cast. Each passes the
                    // list, null included, to its owner's adapter without a check.
                    PlaybackEventData events = (PlaybackEventData) value;
                    ((TabItemSelectListener) target).owner.adapter.submitList(events);
                    return;
                }
            case 5:
                {
                    PlaybackEventData events = (PlaybackEventData) value;
                    ((SectionSpinnerListener) target).owner.adapter.submitList(events);
                    return;
                }
            case 6:
                {
                    PlaybackEventData events = (PlaybackEventData) value;
                    ((NetworksItemSelectedListener) target).owner.adapter.submitList(events);
                    return;
                }
            default:
                {
                    // Replaces the subtitle manager's list with the Media's subtitles and notifies
                    // it of the change.
                    Media sourceItem = (Media) value;
                    int code = EasyPlexMainPlayer.DEFAULT_STATE;
                    EasyPlexMainPlayer player = (EasyPlexMainPlayer) target;
                    List<Subtitle> subtitles = sourceItem.getSubtitles();
                    SubtitleManager adapter = player.subtitleManager;
                    EasyPlexMainPlayer instance = player.playerActivity;
                    adapter.subtitles = subtitles;
                    adapter.notifyDataSetChanged();
                    adapter.context = instance;
                    // context is assigned twice in a row, so the player itself is the value that
                    // remains.
                    adapter.context = player;
                    return;
                }
        }
    }
}
