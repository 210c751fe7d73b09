/*
 * Runs the detail screen of a streamed channel. It loads the channel through
 * StreamingDetailViewModel, and playMedia decides whether the viewer plays at once, is offered a
 * rewarded ad or needs premium. startPlayback then sends the chosen stream to an embed page, a
 * Cast receiver, an external player or EasyPlexMainPlayer, and the reward listener classes call
 * back into startPlayback when an ad ends or fails. Cast state lives in castSession, which
 * MySessionManagerListener keeps current between onResume, which registers the listeners, and
 * onPause, which removes them. onCreate calls AndroidInjection.inject first because appConfig and
 * viewModelFactory are never assigned in this class yet are read with !! right after.
 */
package com.calmenix.makkitvseries.ui.streaming

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.data.local.entity.Stream
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity
import com.calmenix.makkitvseries.ui.player.cast.queue.ui.QueueListViewActivity
import com.calmenix.makkitvseries.ui.player.cast.settings.CastPreference
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel
import com.calmenix.makkitvseries.ui.viewmodels.StreamingDetailViewModel
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.Appodeal
import com.appodeal.ads.initializing.ApdInitializationCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.IntroductoryOverlay
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.images.WebImage
import com.ironsource.mediationsdk.IronSource
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.UnityAds
import databinding.ItemStreamDetailBinding
import prefs.AuthSession
import settings.SettingsRepository
import mediamodels.MediaModel
import queue.QueueDataProvider
import api.ApiClient
import repositories.CommentRepository
import app.ui.listeners.DialogFactory
import app.ui.listeners.MediaLauncher
import app.ui.listeners.MediaUtils
import app.ui.listeners.AppConfig
import util.UtilityFunctions
import videos.QualitiesItem
import app.ads.AdStatus
import timber.log.Timber
import app.sources.MediaSourceItem
import dagger.android.AndroidInjection

class StreamingetailsActivity : AppCompatActivity() {
    @JvmField
    var media: Media? = null
    @JvmField
    var castContext: CastContext? = null
    @JvmField
    var castSession: CastSession? = null
    /**
     * Built in onCreate, added to castContext in onResume and removed in onPause, so cast-state
     * changes reach showCastIntro only while the screen is in the foreground.
     */
    @JvmField
    var castStateListener: CastStateListener? = null
    @JvmField
    var castMediaHelper: CommentRepository? = null
    @JvmField
    var lastStreamUrl: String? = null
    @JvmField
    var lastTitle: String? = null
    @JvmField
    var rewardTracker: AuthSession? = null
    /**
     * One instance for the activity's whole life, so onPause removes exactly the listener object
     * that onResume registered.
     */
    val sessionListener: SessionManagerListener<CastSession> = MySessionManagerListener()

    /**
     * Null until onCreateOptionsMenu runs; while it is null, showCastIntro does nothing.
     */
    @JvmField
    var castButtonItem: MenuItem? = null
    /**
     * Found in onCreateOptionsMenu; onResume checks it for null because the first resume can come
     * before the menu exists.
     */
    @JvmField
    var showQueueMenuItem: MenuItem? = null
    /**
     * At most one overlay is kept: showCastIntro removes the current one before building another,
     * and the overlay's dismiss listener sets this back to null.
     */
    @JvmField
    var introOverlay: IntroductoryOverlay? = null
    @JvmField
    var loginViewModel: LoginViewModel? = null

    /**
     * Non-null only when the configured network is AppLovin and the premium status is not 1;
     * MaxRewardListener reloads it with !! after a completed video, so it has to stay set while
     * that listener is attached.
     */
    @JvmField
    var applovinRewardedAd: MaxRewardedAd? = null
    /**
     * Created and loaded in onCreate whenever the AppLovin interstitial unit id is non-empty,
     * whatever ad network is configured.
     */
    @JvmField
    var applovinInterstitialAd: MaxInterstitialAd? = null
    /**
     * WebViewCountdownTimer cancels it and sets it to null when its countdown finishes.
     */
    @JvmField
    var autoSkipTimer: CountDownTimer? = null
    /**
     * Passed to AdStatus.getPremiumStatus everywhere here; status 1 skips the ad setup in onCreate
     * and is the only status that lets a trial-1 channel play in playMedia.
     */
    @JvmField
    var subscriptionState: AuthSession? = null
    /**
     * Set by WebViewCountdownTimer on its first tick, so the WebView is configured and loaded once
     * per countdown; its onFinish resets it to false for the next one.
     */
    @JvmField
    var webViewLoaded = false
    /**
     * The AdMob rewarded ad currently held; null means none is loaded. loadRewardedAd fills it
     * asynchronously, and AdMobFullScreenCallback clears it after a dismissal or a failed show, so
     * a used ad is not reused.
     */
    @JvmField
    var rewardedAd: RewardedAd? = null
    @JvmField
    var isPlaybackStarted = false
    @JvmField
    var adsLaunched = false
    @JvmField
    var stream: Stream? = null
    /**
     * Valid from setContentView in onCreate until onDestroy sets it to null; every use goes
     * through !!.
     */
    @JvmField
    var binding: ItemStreamDetailBinding? = null
    /**
     * Sent as the Cast SUBTITLE metadata by castMedia; nothing in this class assigns it.
     */
    @JvmField
    var subtitle: String? = null

    @JvmField
    var relatedAdapter: RelatedstreamingAdapter? = null
    @JvmField
    var viewModelFactory: ViewModelProvider.Factory? = null
    @JvmField
    var detailViewModel: StreamingDetailViewModel? = null

    @JvmField
    var sharedPreferences: SharedPreferences? = null
    @JvmField
    var appConfig: SettingsRepository? = null
    @JvmField
    var analyticsHelper: ApiClient? = null
    // The licence flag the object graph reads from the preferences; false closes the app.
    @JvmField
    var hasPendingPlay = false
    @JvmField
    var adsManager: SettingsRepository? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, the order dagger-android asks for, so appConfig and
        // viewModelFactory are expected to be filled before the !! reads below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        UtilityFunctions.applyLanguage(
            appConfig!!.getSettings().getLanguage(),
            this
        )
        binding = DataBindingUtil.setContentView(this, R.layout.item_stream_detail)
        MediaUtils.setupToolbar(this, binding!!.toolbar)
        if (appConfig!!.getSettings().getHideHeader() == 1) {
            binding!!.headerLayout.setVisibility(View.GONE)
        }

        // Ads setup
        if (AdStatus.getPremiumStatus(subscriptionState) != 1) {
            // Ad SDKs are set up only when the premium status is not 1. The network name is
            // compared with string resources, so at most one of Appodeal and IronSource is
            // initialised; the AppLovin interstitial below depends only on its unit id.
            val adsProvider = appConfig!!.getSettings().getAdNetwork()
            if (getString(R.string.appodeal) == adsProvider) {
                Appodeal.initialize(
                    this,
                    appConfig!!.getSettings().getAppodealAppKey(),
                    135,
                    ApdInitializationCallback { }
                )
            } else if (getString(R.string.ironsource) == adsProvider) {
                IronSource.init(
                    this,
                    appConfig!!.getSettings().getIronsourceAppKey(),
                    IronSource.AD_UNIT.REWARDED_VIDEO,
                    IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.BANNER
                )
            }
            if (appConfig!!.getSettings().getApplovinInterstitialUnitId() != null
                && !appConfig!!.getSettings().getApplovinInterstitialUnitId().isEmpty()
            ) {
                applovinInterstitialAd =
                    MaxInterstitialAd(appConfig!!.getSettings().getApplovinInterstitialUnitId(), this)
                applovinInterstitialAd!!.loadAd()
            }
            // The AppLovin rewarded ad exists only for the AppLovin network; showWatchForStream
            // still checks it for null and isReady before showing it.
            if (getString(R.string.applovin) == adsProvider) {
                applovinRewardedAd =
                    MaxRewardedAd.getInstance(appConfig!!.getSettings().getApplovinRewardUnitId(), this)
                applovinRewardedAd!!.loadAd()
            }
        }
        // Any state other than NO_DEVICES_AVAILABLE, meaning a device is around, connecting or
        // connected, re-runs showCastIntro; the listener is only registered later, in onResume.
        castStateListener = CastStateListener { newState ->
            if (newState != CastState.NO_DEVICES_AVAILABLE) {
                showCastIntro()
            }
        }
        // castContext must be set here, because onResume, onPause and dispatchKeyEvent all read it
        // with !!.
        castContext = CastContext.getSharedInstance(this)
        val data: Uri? = intent.data
        // Android 13 (TIRAMISU) and later use the type-safe getParcelableExtra overload; older
        // versions only have the untyped one.
        media = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("movie", Media::class.java)
        } else {
            intent.getParcelableExtra("movie")
        }

        // ViewModel setup
        detailViewModel = ViewModelProvider(
            this,
            viewModelFactory!!
        )[StreamingDetailViewModel::class.java]
        loginViewModel = ViewModelProvider(
            this,
            viewModelFactory!!
        )[LoginViewModel::class.java]
        // A deep-link URI takes precedence over the extra, and its last path segment is the id, so
        // a URI ending in /stream/42 loads "42". Without a URI, media is read with !!, so the
        // intent has to carry a "movie" extra; a media with a null id loads nothing.
        if (data != null) {
            detailViewModel!!.loadStream(data.lastPathSegment)
        } else if (media!!.getId() != null) {
            detailViewModel!!.loadStream(media!!.getId())
        }
        // Loading state: the spinner shows while content and header stay hidden until the report
        // LiveData emits.
        binding!!.progressBar.setVisibility(View.VISIBLE)
        binding!!.contentLayout.setVisibility(View.GONE)
        binding!!.headerLayout.setVisibility(View.GONE)
        if (AdStatus.getPremiumStatus(subscriptionState) != 1) {
            // Only the Unity interstitial placement is loaded here, and its successful load is the
            // cue to show the Unity banner; a failed load is ignored, and the interstitial itself
            // is not shown in this class.
            UnityAds.load(
                appConfig!!.getSettings().getUnityInterstitialPlacementId(),
                object : IUnityAdsLoadListener {
                    override fun onUnityAdsAdLoaded(placementId: String?) {
                        UtilityFunctions.showUnityBanner(
                            this@StreamingetailsActivity,
                            appConfig!!.getSettings().getUnityBannerPlacementId(),
                            appConfig!!.getSettings().getUnityGameId(),
                            appConfig
                        )
                    }

                    override fun onUnityAdsFailedToLoad(
                        placementId: String?,
                        error: UnityAds.UnityAdsLoadError?,
                        message: String?
                    ) {
                    }
                })
        }

        // Any emission of report ends the loading state, whatever its value; the header stays
        // hidden.
        detailViewModel!!.report.observe(this@StreamingetailsActivity) {
            binding!!.progressBar.setVisibility(View.GONE)
            binding!!.contentLayout.setVisibility(View.VISIBLE)
        }
        // Rendering of the loaded channel is handed to StreamingDetailsObserver, which receives
        // this activity.
        detailViewModel!!.media.observe(this, StreamingDetailsObserver(this, 0))
        // The AdMob rewarded ad is preloaded whenever its unit id is set, even for premium status
        // 1, which skips the other networks.
        if (appConfig!!.getSettings().getAdmobRewardUnitId() != null) {
            loadRewardedAd()
        }
        MediaUtils.hideSystemUi(this, true, 0)
        MediaUtils.applyFullScreen(this)
    }

    /**
     * Offers to send url to a connected Cast receiver. It builds movie metadata (title, subtitle,
     * poster) and a live MediaInfo, then shows a popup on the header whose items all load that
     * media with autoplay. Without a connected session or a RemoteMediaClient it only logs and
     * returns, so the user sees nothing.
     */
    fun castMedia(movie: Media, url: String) {
        val movieMetadata = MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE)
        movieMetadata.putString(
            "com.google.android.gms.cast.metadata.TITLE",
            movie.getTitle()
        )
        movieMetadata.putString(
            "com.google.android.gms.cast.metadata.SUBTITLE",
            subtitle
        )
        movieMetadata.addImage(
            WebImage(
                Uri.parse(
                    movie.getPosterPath()
                )
            )
        )

        // STREAM_TYPE_LIVE makes the receiver treat the URL as a live stream rather than a clip of
        // fixed length.
        val mediaInfo = MediaInfo.Builder(url)
            .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
            .setMetadata(movieMetadata)
            .build()

        // The session is read again from CastContext instead of from the castSession field, so a
        // session that dropped after the caller's check ends here with a log line and no popup.
        val castSession = CastContext.getSharedInstance(this).sessionManager
            .currentCastSession
        if (castSession == null || !castSession.isConnected()) {
            Timber.tag("MovieDetailsActivity")
                .i("showQueuePopup(): not connected to a cast device")
            return
        }

        val remoteMediaClient = castSession.remoteMediaClient
        if (remoteMediaClient == null) {
            Timber.tag("MovieDetailsActivity").i("showQueuePopup(): null RemoteMediaClient")
            return
        }

        val queue = QueueDataProvider.getInstance(this)
        val popup = PopupMenu(this, binding!!.headerLayout)
        val inflater = popup.menuInflater
        // The attached-queue menu is used only when the queue is not detached and holds items;
        // otherwise the detached variant is inflated.
        if (!queue.detached && queue.queueItems.size != 0) {
            inflater.inflate(R.menu.popup_add_to_queue, popup.menu)
        } else {
            inflater.inflate(R.menu.detached_popup_add_to_queue, popup.menu)
        }
        // Whichever menu item is tapped, the same request runs: load this MediaInfo on the
        // receiver and start playing.
        popup.setOnMenuItemClickListener {
            remoteMediaClient.load(
                MediaLoadRequestData.Builder()
                    .setMediaInfo(mediaInfo)
                    .setAutoplay(true)
                    .build()
            )
            true
        }
        popup.show()
    }

    /**
     * Requests an AdMob rewarded ad only when none is held, so calls made while one is ready do
     * nothing. The answer comes asynchronously: success stores the ad in rewardedAd, failure
     * leaves it null, and the next call, for instance from AdMobFullScreenCallback after a
     * dismissal, asks again. onCreate calls it only when the AdMob unit id is set.
     */
    fun loadRewardedAd() {
        if (rewardedAd == null) {
            val adRequest: AdRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                appConfig!!.getSettings().getAdmobRewardUnitId(),
                adRequest,
                object : RewardedAdLoadCallback() {
                    override fun onAdFailedToLoad(
                        loadAdError: LoadAdError
                    ) {
                        rewardedAd = null
                    }

                    // The parameter shadows the field, so the field is reached through
                    // this@StreamingetailsActivity.
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        this@StreamingetailsActivity.rewardedAd = rewardedAd
                    }
                })
        }
    }

    override fun onDestroy() {
        // Ad views are removed here because binding is set to null further down and cannot be
        // reached afterwards.
        binding!!.adContainer.removeAllViews()
        binding!!.adContainer.removeAllViewsInLayout()
        if (rewardedAd != null) {
            rewardedAd = null
        }
        // Appodeal.destroy runs for three ad-type values on every destroy, whichever network was
        // configured or initialised.
        Appodeal.destroy(4)
        Appodeal.destroy(3)
        Appodeal.destroy(128)
        // Glide's app-wide in-memory cache is cleared as this screen closes.
        com.bumptech.glide.Glide.get(this).clearMemory()
        binding = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.menu, menu)
        // The Cast button is bound to media_route_menu_item and kept for the intro overlay.
        // showCastIntro is called here because before this point castButtonItem is null and the
        // call would do nothing.
        castButtonItem = CastButtonFactory.setUpMediaRouteButton(
            applicationContext,
            menu,
            R.id.media_route_menu_item
        )
        showQueueMenuItem = menu.findItem(R.id.action_show_queue)
        showCastIntro()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.action_settings) {
            startActivity(Intent(this, CastPreference::class.java))
        } else if (id == R.id.action_show_queue) {
            startActivity(Intent(this, QueueListViewActivity::class.java))
        }
        // Returns true for every item, handled or not.
        return true
    }

    override fun onPause() {
        // Mirrors onResume: the cast-state and session listeners are removed so that no callbacks
        // reach a paused screen.
        castContext!!.removeCastStateListener(castStateListener!!)
        castContext!!.sessionManager
            .removeSessionManagerListener(sessionListener, CastSession::class.java)
        super.onPause()
        // IronSource.onPause, like IronSource.onResume, is forwarded whichever ad network is
        // configured.
        IronSource.onPause(this)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The queue and Cast settings items appear only with a connected session; the session
        // listener calls invalidateOptionsMenu, so this runs again on each change.
        menu.findItem(R.id.action_show_queue).setVisible(
            ((castSession != null && castSession!!.isConnected))
        )
        menu.findItem(R.id.action_settings).setVisible(
            ((castSession != null && castSession!!.isConnected))
        )
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        castContext!!.addCastStateListener(castStateListener!!)
        castContext!!.sessionManager
            .addSessionManagerListener(sessionListener, CastSession::class.java)
        // Session events that happened while the screen was paused were not delivered, so the
        // current session is picked up directly while the field is still null.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        }
        if (showQueueMenuItem != null) {
            showQueueMenuItem!!.setVisible(
                ((castSession != null && castSession!!.isConnected))
            )
        }
        super.onResume()
        IronSource.onResume(this)
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The Cast context gets the key event first and may consume volume keys; normal dispatch
        // runs only when it does not.
        return castContext!!.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event)
    }

    /**
     * Access rule, applied alike in both source modes. Trial 1 plays only for status 1, which also
     * reads rewardTracker.getSession(). A non-trial with watch-ads 1 and status 0 gets the ad offer.
     * Trial 0 with watch-ads 0 plays for anyone. Anything else plays only for status 1 with trial
     * 0, otherwise premium is required. Example: trial 0, watch-ads 1, status 2 ends in premium
     * required.
     */
    fun playMedia(movie: Media) {
        // Both halves apply the same access rule and differ only in the source they require: with
        // multi-server set to 1, a non-empty qualities list; otherwise a non-empty embed_url. A
        // missing source shows the no-stream dialog before any access check, so even status 1 sees
        // it.
        if (appConfig!!.getSettings().getEnableMultiServers() == 1) {
            if (movie.getQualities() != null && !movie.getQualities().isEmpty()) {
                if (movie.getTrial() == 1 && AdStatus.getPremiumStatus(subscriptionState) == 1) {
                    rewardTracker!!.getSession()
                    startPlayback(movie)
                } else if (appConfig!!.getSettings().getWatchAdsToUnlock() == 1
                    && movie.getTrial() != 1
                    && AdStatus.getPremiumStatus(subscriptionState) == 0
                ) {
                    showWatchForStream(movie)
                } else if (appConfig!!.getSettings().getWatchAdsToUnlock() == 0
                    && movie.getTrial() == 0
                ) {
                    startPlayback(movie)
                } else {
                    if (AdStatus.getPremiumStatus(subscriptionState) == 1
                        && movie.getTrial() == 0
                    ) {
                        startPlayback(movie)
                    } else {
                        DialogFactory.showPremiumDialog(this)
                    }
                }
            } else {
                DialogFactory.showNoStreamDialog(this)
            }
        } else {
            if (movie.getEmbed_url() != null && !movie.getEmbed_url().isEmpty()) {
                if (movie.getTrial() == 1 && AdStatus.getPremiumStatus(subscriptionState) == 1) {
                    rewardTracker!!.getSession()
                    startPlayback(movie)
                } else if (appConfig!!.getSettings().getWatchAdsToUnlock() == 1
                    && movie.getTrial() != 1
                    && AdStatus.getPremiumStatus(subscriptionState) == 0
                ) {
                    showWatchForStream(movie)
                } else if (appConfig!!.getSettings().getWatchAdsToUnlock() == 0
                    && movie.getTrial() == 0
                ) {
                    startPlayback(movie)
                } else {
                    if (AdStatus.getPremiumStatus(subscriptionState) == 1
                        && movie.getTrial() == 0
                    ) {
                        startPlayback(movie)
                    } else {
                        DialogFactory.showPremiumDialog(this)
                    }
                }
            } else {
                DialogFactory.showNoStreamDialog(this)
            }
        }
    }

    /**
     * Sends an already permitted play to its destination and makes no access checks of its own;
     * playMedia, showWatchForStream and the reward listeners call it. For the chosen source the
     * order is EmbedActivity when its embed flag is 1, else Cast when a session is connected, else
     * the player chooser when enabled, else EasyPlexMainPlayer. An empty source shows the
     * no-stream dialog here as well.
     */
    @SuppressLint("StaticFieldLeak")
    fun startPlayback(movie: Media) {
        if (appConfig!!.getSettings().getEnableMultiServers() == 1) {
            if (movie.getQualities() != null && !movie.getQualities().isEmpty()) {
                if (appConfig!!.getSettings().getEnableQualitySelection() == 1) {
                    // Labels read "server - lang", so server "S1" with lang "EN" shows as "S1 -
                    // EN". Each element of qualities is cast to QualitiesItem, so the list must
                    // hold only that type.
                    val multiServer = arrayOfNulls<String>(
                        movie.getQualities().size
                    )

                    for (i in movie.getQualities().indices) {
                        multiServer[i] = (movie.getQualities()[i] as QualitiesItem).getServer() + " - " + (movie.getQualities()[i] as QualitiesItem).getLang()
                    }

                    val builder = AlertDialog.Builder(
                        this,
                        R.style.MyAlertDialogTheme
                    )
                    builder.setTitle(getString(R.string.select_qualities))
                    builder.setCancelable(true)
                    // A tapped entry's position in the shown list is its index in qualities;
                    // backing out of the cancelable dialog plays nothing.
                    builder.setItems(multiServer) { _, position ->
                        val quality = movie.getQualities()[position] as QualitiesItem
                        // Header and user agent are written only when non-empty. Otherwise the
                        // values already in AppConfig stay.
                        if (quality.getHeader() != null && !quality.getHeader().isEmpty()) {
                            AppConfig.streamHeader = quality.getHeader()
                        }
                        if (quality.getUseragent() != null && !quality.getUseragent().isEmpty()) {
                            AppConfig.streamUserAgent = quality.getUseragent()
                        }
                        // A quality with embed 1 always opens in EmbedActivity, even while a Cast
                        // session is connected.
                        if (quality.getEmbed() == 1) {
                            val intent = Intent(this, EmbedActivity::class.java)
                            intent.putExtra("link", quality.getUrl())
                            startActivity(intent)
                        } else if (castSession != null && castSession!!.isConnected) {
                            castMedia(movie, quality.getUrl())
                        } else if (appConfig!!.getSettings().getEnablePlayerChooser() == 1) {
                            showPlayerChooser(movie, quality.getUrl(), quality)
                        } else {
                            playInEasyPlex(movie, quality.getUrl(), quality)
                        }
                    }
                    builder.show()
                } else {
                    // With quality selection off, the first quality is always used, with the same
                    // header, user-agent and destination order as the picker.
                    if ((movie.getQualities()[0] as QualitiesItem).getHeader() != null
                        && !(movie.getQualities()[0] as QualitiesItem).getHeader().isEmpty()
                    ) {
                        AppConfig.streamHeader =
                            (movie.getQualities()[0] as QualitiesItem).getHeader()
                    }
                    if ((movie.getQualities()[0] as QualitiesItem).getUseragent() != null
                        && !(movie.getQualities()[0] as QualitiesItem).getUseragent().isEmpty()
                    ) {
                        AppConfig.streamUserAgent =
                            (movie.getQualities()[0] as QualitiesItem).getUseragent()
                    }
                    if ((movie.getQualities()[0] as QualitiesItem).getEmbed() == 1) {
                        val link: String = (movie.getQualities()[0] as QualitiesItem).getUrl()
                        val intent = Intent(
                            this,
                            EmbedActivity::class.java
                        )
                        intent.putExtra("link", link)
                        startActivity(intent)
                    } else {
                        if (castSession != null && castSession!!.isConnected) {
                            castMedia(
                                movie,
                                (movie.getQualities()[0] as QualitiesItem).getUrl()
                            )
                        } else {
                            if (appConfig!!.getSettings().getEnablePlayerChooser() == 1) {
                                showPlayerChooser(
                                    movie, (movie.getQualities()[0] as QualitiesItem).getUrl(),
                                    movie.getQualities()[0] as QualitiesItem
                                )
                            } else {
                                playInEasyPlex(
                                    movie, (movie.getQualities()[0] as QualitiesItem).getUrl(),
                                    movie.getQualities()[0] as QualitiesItem
                                )
                            }
                        }
                    }
                }
            } else {
                DialogFactory.showNoStreamDialog(this)
            }
        } else {
            // Single-link mode: the media's own embed flag and embed_url decide, and no quality
            // list is involved.
            if (movie.getEmbed_url() != null && !movie.getEmbed_url().isEmpty()) {
                if (movie.getEmbed() == 1) {
                    val link: String = movie.getEmbed_url()
                    val intent = Intent(
                        this,
                        EmbedActivity::class.java
                    )
                    intent.putExtra("link", link)
                    startActivity(intent)
                } else {
                    if (castSession != null && castSession!!.isConnected) {
                        castMedia(movie, movie.getEmbed_url())
                    } else {
                        if (appConfig!!.getSettings().getEnablePlayerChooser() == 1) {
                            // Player chooser for a single embed link
                            val link: String = movie.getEmbed_url()
                            // The media's hls value becomes launchPlayer's type argument when
                            // EasyPlex is picked.
                            val type: Int = movie.getHls()
                            val dialog = Dialog(this)
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                            dialog.setContentView(R.layout.dialog_bottom_stream)
                            dialog.setCancelable(false)
                            dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                            val wlp = WindowManager.LayoutParams()
                            wlp.copyFrom(dialog.getWindow()!!.attributes)
                            wlp.gravity = Gravity.BOTTOM
                            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
                            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
                            val vlc: LinearLayout = dialog.findViewById(R.id.vlc)
                            val mx: LinearLayout = dialog.findViewById(R.id.mxPlayer)
                            val easyplex: LinearLayout = dialog.findViewById(R.id.easyplexPlayer)
                            val webCast: LinearLayout = dialog.findViewById(R.id.webCast)
                            vlc.setOnClickListener {
                                val packageName = "org.videolan.vlc"
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setClassName(packageName, "$packageName.gui.video.VideoPlayerActivity")
                                intent.setDataAndType(Uri.parse(link), "video/*")
                                startActivity(intent)
                                dialog.dismiss()
                            }
                            mx.setOnClickListener {
                                val packageName = "com.mxtech.videoplayer.ad"
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(Uri.parse(link), "video/*")
                                // Only the MX Player intent carries FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK
                                )
                                intent.setPackage(packageName)
                                startActivity(intent)
                                dialog.dismiss()
                            }
                            webCast.setOnClickListener {
                                val intent = Intent(Intent.ACTION_VIEW)
                                intent.setDataAndType(Uri.parse(link), "video/*")
                                intent.setPackage("com.instantbits.cast.webvideo")
                                startActivity(intent)
                                dialog.dismiss()
                            }
                            easyplex.setOnClickListener {
                                launchPlayer(type, movie, link)
                                dialog.dismiss()
                            }
                            dialog.show()
                            dialog.getWindow()!!.setAttributes(wlp)
                            dialog.findViewById<View>(R.id.bt_close).setOnClickListener {
                                dialog.dismiss()
                            }
                            dialog.show()
                            dialog.getWindow()!!.setAttributes(wlp)
                        } else {
                            // With the chooser off, EasyPlex starts directly, with the media's hls
                            // value as the type.
                            launchPlayer(movie.getHls(), movie, movie.getEmbed_url())
                        }
                    }
                }
            } else {
                DialogFactory.showNoStreamDialog(this)
            }
        }
    }

    /**
     * Shows the ad-unlock sheet. Its watch button dismisses the sheet and shows one rewarded ad,
     * leaving playback to that network's listener. Networks are tried as AppLovin (only if loaded
     * and ready), then IronSource, then Appodeal, then AdMob when an ad is held; if none applies,
     * playback starts at once. Go pro and close only dismiss, so nothing plays.
     */
    fun showWatchForStream(movie: Media) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_subscribe)
        dialog.setCancelable(false)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(dialog.getWindow()!!.attributes)
        wlp.gravity = Gravity.BOTTOM
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        // Bottom gravity with full width and height is copied into new params, which are applied
        // after show() at the end.
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.findViewById<View>(R.id.text_view_go_pro).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.view_watch_ads_to_play).setOnClickListener {
            dialog.dismiss()
            val adsProvider = appConfig!!.getSettings().getAdNetwork()
            // Worked case: with AppLovin configured but its ad not ready, the checks fall past
            // IronSource and Appodeal to AdMob, and if no AdMob ad is held either, playback starts
            // without any ad.
            if (getString(R.string.applovin) == adsProvider
                && applovinRewardedAd != null
                && applovinRewardedAd!!.isReady
            ) {
                // A new listener is attached for each show, so its callbacks start playback of
                // this movie.
                applovinRewardedAd!!.setListener(MaxRewardListener(this, movie))
                applovinRewardedAd!!.showAd()
            } else if (getString(R.string.ironsource) == adsProvider) {
                // IronSource and Appodeal are shown without a readiness check; their listeners
                // start playback when the SDK reports a show failure, so the tap still leads to
                // playback.
                IronSource.setLevelPlayRewardedVideoListener(IronSourceRewardListener(this, movie))
                IronSource.showRewardedVideo()
            } else if (getString(R.string.appodeal) == adsProvider) {
                Appodeal.setRewardedVideoCallbacks(AppodealRewardListener(this, movie))
                Appodeal.show(this, Appodeal.REWARDED_VIDEO)
            } else if (rewardedAd != null) {
                // The AdMob callback clears and reloads the ad on dismissal, and playback starts
                // only from the earned-reward callback, so closing the ad early plays nothing.
                rewardedAd!!.fullScreenContentCallback = AdMobFullScreenCallback(this)
                rewardedAd!!.show(this) { startPlayback(movie) }
            } else {
                startPlayback(movie)
            }
        }
        dialog.findViewById<View>(R.id.bt_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        dialog.getWindow()!!.setAttributes(wlp)
    }

    /**
     * The offer for a free channel when subscriptions are required: a rewarded ad of the configured
     * network unlocks it.
     */
    fun showSubscribeDialog(movie: Media) {
        // Unlike showWatchForStream, this dialog's window keeps its default background and layout
        // params.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_subscribe)
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.view_watch_ads_to_play).setOnClickListener(RewardedAdClickListener(dialog, movie, this))
        dialog.findViewById<View>(R.id.text_view_go_pro).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.bt_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Writes the server's header and user agent into the stored settings, each only when
     * non-empty. It then packs the channel into a MediaModel of kind "streaming" with the server's
     * hls type and its DRM uuid, licence URI and flag. EasyPlexMainPlayer receives the model under
     * "easyplex_media_key" and the Media itself under "movie".
     */
    fun playInEasyPlex(movie: Media, url: String, serverItem: QualitiesItem) {
        if (serverItem.getHeader() != null && !serverItem.getHeader().isEmpty()) {
            appConfig!!.getSettings().setHeader(serverItem.getHeader())
        }
        if (serverItem.getUseragent() != null && !serverItem.getUseragent().isEmpty()) {
            appConfig!!.getSettings().setUserAgent(serverItem.getUseragent())
        }

        val image: String = movie.getPosterPath()
        val title: String = movie.getName()
        val myIntent = Intent(this, EasyPlexMainPlayer::class.java)
        val mediaModal: MediaModel = MediaModel.create(
            movie.getId(), null, null,
            "streaming", title, url, image, null,
            null, null, null, null, null,
            null, null, null, null, serverItem.getHls(),
            null, null, 0, 0, null, null, 0f,
            serverItem.getDrmuuid(), serverItem.getDrmlicenceuri(), serverItem.getDrm()
        )
        myIntent.putExtra("easyplex_media_key", mediaModal)
        myIntent.putExtra("movie", movie)
        startActivity(myIntent)
    }

    /**
     * The single-link counterpart of playInEasyPlex. There is no server item, so header and user
     * agent stay as they are, the DRM uuid and licence URI are null, the DRM flag is 0, and the
     * stream type comes from the caller, which passes the media's hls value.
     */
    fun launchPlayer(type: Int, movie: Media, url: String) {
        val image: String = movie.getPosterPath()
        val title: String = movie.getName()
        val myIntent = Intent(this, EasyPlexMainPlayer::class.java)
        val mediaModal: MediaModel = MediaModel.create(
            movie.getId(),
            null,
            null,
            "streaming",
            title,
            url,
            image,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            type,
            null,
            null,
            0,
            0,
            null,
            null,
            0f,
            null,
            null,
            0
        )
        myIntent.putExtra("easyplex_media_key", mediaModal)
        myIntent.putExtra("movie", movie)
        startActivity(myIntent)
    }

    /**
     * The request of playInEasyPlex above for a server of the channel's video list.
     */
    fun playInEasyPlex(movie: Media, url: String, source: MediaSourceItem) {
        if (source.getHeader() != null && !source.getHeader().isEmpty()) {
            appConfig!!.getSettings().setHeader(source.getHeader())
        }
        if (source.getUserAgent() != null && !source.getUserAgent().isEmpty()) {
            appConfig!!.getSettings().setUserAgent(source.getUserAgent())
        }
        val mediaModal: MediaModel = MediaModel.create(
            movie.getId(), null, null,
            "streaming", movie.getName(), url, movie.getPosterPath(), null,
            null, null, null, null, null,
            null, null, null, null, source.getHls(),
            null, null, 0, 0, null, null, 0f,
            source.getDrmUuid(), source.getDrmLicenceUri(), source.getDrm()
        )
        val myIntent = Intent(this, EasyPlexMainPlayer::class.java)
        myIntent.putExtra("easyplex_media_key", mediaModal)
        myIntent.putExtra("movie", movie)
        startActivity(myIntent)
    }

    /**
     * The player chooser for a server of the channel's video list.
     */
    fun showPlayerChooser(movie: Media, url: String, source: MediaSourceItem) {
        // Each external player is launched through MediaLauncher; unlike the QualitiesItem
        // overload, this dialog's window keeps its default layout.
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_bottom_stream)
        dialog.setCancelable(false)
        dialog.findViewById<View>(R.id.vlc).setOnClickListener {
            MediaLauncher.vlc(this, url, movie, source)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.mxPlayer).setOnClickListener {
            MediaLauncher.mxPlayer(this, url, movie, source)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.webCast).setOnClickListener {
            MediaLauncher.webCast(this, url, movie)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.easyplexPlayer).setOnClickListener {
            playInEasyPlex(movie, url, source)
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.bt_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Bottom dialog for one quality. setCancelable(false) blocks back presses and outside taps, so
     * the only ways out are a choice or the close button. Each choice launches its player and then
     * dismisses; EasyPlex goes through playInEasyPlex, which also stores the server's header and
     * user agent.
     */
    fun showPlayerChooser(movie: Media, url: String, qualitiesItem: QualitiesItem) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_bottom_stream)
        dialog.setCancelable(false)
        dialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val wlp = WindowManager.LayoutParams()
        wlp.copyFrom(dialog.getWindow()!!.attributes)
        wlp.gravity = Gravity.BOTTOM
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT
        wlp.height = WindowManager.LayoutParams.MATCH_PARENT
        val vlc: LinearLayout = dialog.findViewById(R.id.vlc)
        val mx: LinearLayout = dialog.findViewById(R.id.mxPlayer)
        val easyplex: LinearLayout = dialog.findViewById(R.id.easyplexPlayer)
        val webCast: LinearLayout = dialog.findViewById(R.id.webCast)
        vlc.setOnClickListener {
            val packageName = "org.videolan.vlc"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setClassName(packageName, "$packageName.gui.video.VideoPlayerActivity")
            intent.setDataAndType(Uri.parse(url), "video/*")
            startActivity(intent)
            dialog.dismiss()
        }
        mx.setOnClickListener {
            val packageName = "com.mxtech.videoplayer.ad"
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "video/*")
            intent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            intent.setPackage(packageName)
            startActivity(intent)
            dialog.dismiss()
        }

        webCast.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "video/*")
            intent.setPackage("com.instantbits.cast.webvideo")
            startActivity(intent)
            dialog.dismiss()
        }

        easyplex.setOnClickListener {
            playInEasyPlex(movie, url, qualitiesItem)
            dialog.dismiss()
        }
        dialog.show()
        dialog.getWindow()!!.setAttributes(wlp)
        dialog.findViewById<View>(R.id.bt_close).setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
        dialog.getWindow()!!.setAttributes(wlp)
    }

    /**
     * Removes any overlay still showing. Then, only while the Cast button exists and is visible,
     * it posts the building of a new overlay to the main looper with no delay, so the work runs
     * after the current callback, such as menu creation, returns. Called from onCreateOptionsMenu
     * and from the cast-state listener.
     */
    fun showCastIntro() {
        if (introOverlay != null) {
            introOverlay!!.remove()
        }

        if (castButtonItem != null && castButtonItem!!.isVisible()) {
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    introOverlay = IntroductoryOverlay.Builder(this@StreamingetailsActivity, castButtonItem!!)
                        .setTitleText(R.string.touch_to_start_cast)
                        .setOverlayColor(R.color.colorAccent)
                        .setOnOverlayDismissedListener {
                            introOverlay = null
                        }
                        .build()
                    introOverlay!!.show()
                },
                0
            )
        }
    }

    /**
     * Keeps castSession in step with the Cast framework while registered, from onResume to
     * onPause. Started and resumed sessions become current and rebuild the menu, an ended one is
     * cleared and rebuilds it, and a failed start shows a toast; all other events change nothing.
     */
    inner class MySessionManagerListener : SessionManagerListener<CastSession> {
        override fun onSessionStarting(p0: CastSession) {
        }

        override fun onSessionStarted(p0: CastSession, p1: String) {
            castSession = p0
            invalidateOptionsMenu()
        }

        override fun onSessionStartFailed(p0: CastSession, p1: Int) {
            Toast.makeText(
                this@StreamingetailsActivity,
                getString(R.string.unable_cast),
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onSessionEnding(p0: CastSession) {
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            // Identity check, so an end event for an older session does not clear a newer one
            // already stored.
            if (session === castSession) {
                castSession = null
            }
            invalidateOptionsMenu()
        }

        override fun onSessionResuming(p0: CastSession, p1: String) {
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            castSession = session
            invalidateOptionsMenu()
        }

        override fun onSessionResumeFailed(p0: CastSession, p1: Int) {
        }

        override fun onSessionSuspended(p0: CastSession, p1: Int) {
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        // The name the settings prompt's click reads the same value under.
        const val mode = DEFAULT_VALUE
    }
}
