/*
 * Shows the detail screen for the series passed in the launching Intent, loads it through
 * SerieDetailViewModel and starts the ad SDKs for users who are not premium. onCreate must run
 * first: it injects the fields, creates the binding, the cast context and both ViewModels, then
 * calls loadValleVo. tryLaunch acts only once both dataReady and episodesReady are true, and
 * onResume refreshes the episode list under the same condition. The resume bar, the year text and
 * the cast row are drawn into the serie_details binding. The companion builds a MediaModel from
 * the first episode to open EasyPlexMainPlayer, and CastSessionListener keeps castSession current
 * while the screen is resumed.
 */
package com.calmenix.makkitvseries.ui.vallevo

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.databinding.MovieDetailBindingBase

import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.History
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.data.local.entity.Series
import com.calmenix.makkitvseries.data.model.media.Resume
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel
import com.calmenix.makkitvseries.ui.viewmodels.SerieDetailViewModel
import com.applovin.impl.c50
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.appodeal.ads.Appodeal
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.ironsource.ew_2
import com.ironsource.mediationsdk.IronSource
import com.vungle.warren.Vungle

import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.ObservableFlags
import app.ui.listeners.MediaUtils

import java.text.ParseException
import java.text.SimpleDateFormat

import javax.inject.Inject

import app.ui.media.RelatedMediaAdapter

import app.details.listeners.MediaIntentHelper
import app.details.listeners.DetailObserver

import settings.SettingsRepository
import prefs.AuthSession

import app.vallevo.dialogs.AdErrorCallback
import app.vallevo.dialogs.RewardedLoadCallback
import app.vallevo.dialogs.AppodealInitCallback2
import data.AppRepository
import app.vallevo.dialogs.MediaResolveObserver
import app.vallevo.dialogs.AdController2

import episodes.Episode
import dagger.android.AndroidInjection
import app.bundles.MediaHelpers
import mediamodels.MediaModel
import app.repository.AuthRepository
import repositories.CommentRepository
import app.model.HomeContent
import app.ads.bridge.LogHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import app.ui.adapters.CastAdapter
import comments.CommentAdapter
import app.handlers.ObservableUiState
import app.ads.AdStatus

open class ValleVoActivity : AppCompatActivity() {
    companion object {
        /**
         * Passed as the flags argument to MediaUtils.hideSystemUi.
         */
        const val NO_FLAGS = 0

        /**
         * Always plays episodes[0] and its videos[0], so an empty episode or video list throws
         * IndexOutOfBoundsException, and an element that is not an Episode fails the cast.
         */
        @JvmStatic
        fun startPlayer(
            activity: ValleVoActivity,
            series: History,
            serieEpisodes: HomeContent,
            media: Media
        ) {
            var episode = 0
            val episode2 = (serieEpisodes.episodes[episode] as Episode).voteAverage.toFloat()
            val title = series.title
            val path = series.localPath
            val number = c50.b(serieEpisodes.episodes[episode] as Episode)
            val location = (serieEpisodes.episodes[episode] as Episode).name
            val video360 = (serieEpisodes.episodes[episode] as Episode).episodeNumber.toString()
            val genres = series.genres
            val duration = series.duration
            val available = (serieEpisodes.episodes[episode] as Episode).id.toString()
            val availableType = (serieEpisodes.episodes[episode] as Episode).stillPath
            val server = (serieEpisodes.episodes[episode] as Episode).videos[0].server
            val url = (serieEpisodes.episodes[episode] as Episode).videos[0].link
            val language = (serieEpisodes.episodes[episode] as Episode).videos[0].hls
            val isM3u = (serieEpisodes.episodes[episode] as Episode).videos[0].embed
            val isM3u2 = (serieEpisodes.episodes[episode] as Episode).videos[0].userAgent
            val isFromBackup = (serieEpisodes.episodes[episode] as Episode).videos[0].header
            // The player gets the MediaModel under "easyplex_media_key" and the Media itself under
            // "movie".
            val intent = Intent(activity, EasyPlexMainPlayer::class.java)
            intent.putExtra(
                "easyplex_media_key",
                MediaModel.create(
                    series.id,
                    null,
                    server,
                    "1",
                    title,
                    url,
                    availableType,
                    null,
                    number,
                    genres,
                    available,
                    path,
                    location,
                    duration,
                    series.position,
                    video360,
                    series.position,
                    language,
                    series.imdbExternalId,
                    media.posterPath,
                    (serieEpisodes.episodes[episode] as Episode).seasonId.toInt(),
                    (serieEpisodes.episodes[episode] as Episode).recapStart,
                    activity.sourceKey,
                    media.getName(),
                    episode2,
                    isM3u2,
                    isFromBackup,
                    isM3u
                )
            )
            intent.putExtra(
                "movie",
                media
            )
            activity.startActivity(intent)
        }

        /**
         * Has the same preconditions as startPlayer: both the episode list and the first episode's
         * video list must be non-empty.
         */
        @JvmStatic
        fun startPlayerWithSource(
            activity: ValleVoActivity,
            source: String,
            series: History,
            serieEpisodes: HomeContent,
            media: Media
        ) {
            // Same as startPlayer, but the caller's source replaces videos[0].url. The slot
            // startPlayer fills with the episode number gets the episode id here instead.
            var episode = 0
            val title = series.title
            val path = series.localPath
            val episode2 =
                c50.b(serieEpisodes.episodes[episode] as Episode)
            val location = (serieEpisodes.episodes[episode] as Episode).name
            val available =
                (serieEpisodes.episodes[episode] as Episode).id.toString()
            val genres = series.genres
            val duration = series.duration
            val video360 =
                (serieEpisodes.episodes[episode] as Episode).id.toString()
            val availableType = (serieEpisodes.episodes[episode] as Episode).stillPath
            val episode3 = (serieEpisodes.episodes[episode] as Episode).voteAverage.toFloat()
            val playlist = (serieEpisodes.episodes[episode] as Episode).videos[0].server
            val language = (serieEpisodes.episodes[episode] as Episode).videos[0].hls
            val isM3u = (serieEpisodes.episodes[episode] as Episode).videos[0].embed
            val isM3u2 = (serieEpisodes.episodes[episode] as Episode).videos[0].userAgent
            val isFromBackup = (serieEpisodes.episodes[episode] as Episode).videos[0].header
            val intent = Intent(activity, EasyPlexMainPlayer::class.java)
            intent.putExtra(
                "easyplex_media_key",
                MediaModel.create(
                    series.id,
                    null,
                    playlist,
                    "1",
                    title,
                    source,
                    availableType,
                    null,
                    episode2,
                    genres,
                    video360,
                    path,
                    location,
                    duration,
                    series.position,
                    available,
                    series.position,
                    language,
                    series.imdbExternalId,
                    media.posterPath,
                    (serieEpisodes.episodes[episode] as Episode).seasonId.toInt(),
                    (serieEpisodes.episodes[episode] as Episode).recapStart,
                    activity.sourceKey,
                    media.getName(),
                    episode3,
                    isM3u2,
                    isFromBackup,
                    isM3u
                )
            )
            intent.putExtra("movie", media)
            activity.startActivity(intent)
        }
    }
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Three AuthSession fields are injected: userState decides premium status in onCreate, and
     * adsConfig is exposed as authManager.
     */
    @Inject
    lateinit var sharedState: AuthSession

    @Inject
    lateinit var settings: SettingsRepository

    @Inject
    lateinit var userState: AuthSession

    /**
     * Read by showYear, which compares the stored prefKey value with prefDefault.
     */
    @Inject

    lateinit var prefs: SharedPreferences
    @Inject

    lateinit var adsConfig: AuthSession

    @Inject
    lateinit var appState: ObservableFlags

    @Inject
    lateinit var detailsBinder: ObservableUiState

    @Inject
    lateinit var navigator: AppRepository

    @Inject
    lateinit var dataRepository: CommentRepository

    /**
     * Assigned in onCreate just before loadValleVo; any earlier read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serieViewModel: SerieDetailViewModel

    // The names the favourite button (app.handlers.ActionClickListener) uses for the fields above.
    val settingsManager: SettingsRepository get() = settings
    val authManager: AuthSession get() = adsConfig
    val mediaDetailsRepository: CommentRepository get() = dataRepository
    val mediaRepository: CommentRepository get() = dataRepository
    val serieDetailViewModel: SerieDetailViewModel get() = serieViewModel
    /** Whether the series is in the signed-in user's favourites (set by the favourite lookup and customviews.j0_2 kind 2). */
    @JvmField
    var isFavorite = false
    // The favourite button's name for isFavorite.
    var statusImage: Boolean
        get() = isFavorite
        set(value) {
            isFavorite = value
        }
    lateinit var loginViewModel: LoginViewModel
    @Inject
    lateinit var episodeAdapter: CastAdapter
    /**
     * One instance for the screen's lifetime, so onPause removes the same object that onResume
     * added.
     */
    val castListener = CastSessionListener()
    /**
     * Set in onCreate; dispatchKeyEvent, onPause and onResume all dereference it with !!.
     */
    var castContext: CastContext? = null


    /**
     * Passed into every MediaModel the companion helpers build.
     */
    @JvmField
    var sourceKey: String? = null
    @JvmField
    var castSession: CastSession? = null

    /**
     * Nulled in onDestroy, after which every binding!! in this class throws.
     */
    @JvmField
    var binding: MovieDetailBindingBase? = null
    @JvmField
    var toolbarBinding: RelatedMediaAdapter? = null
    @JvmField
    var prefKey: String? = null
    @JvmField
    var prefDefault: String? = null
    @JvmField
    var resumeKey: String? = null
    /**
     * Registered as the cast-state listener in onResume and removed in onPause.
     */
    lateinit var amazonAdLoader: com.amazon.aps.ads.a_2
    /**
     * loadRewardedAd requests a new ad only while this is null; onDestroy clears it.
     */
    @JvmField
    var googleRewardedAd: RewardedAd? = null
    @JvmField
    var media: Media? = null
    @JvmField
    var series: Series? = null
    var initialized = false
    @JvmField
    var adHelper: CommentAdapter? = null
    @JvmField
    var rewardedAd: MaxRewardedAd? = null
    var interstitialAd: MaxInterstitialAd? = null
    var authRepository: AuthRepository? = null

    @JvmField
    var vpnWarningShown: Boolean = false
    // The licence check's answer (the anime screen's isVerified); vpnWarningShown is whether a VPN is up.
    @JvmField
    var isVerified = false
    var detailsLoaded = false
    var dataReady = false

    /**
     * Posts ew_2(this, 5) to the main looper after 300 ms, only when both flags are true. A call
     * made while either flag is false posts nothing, so a later call is needed once the other flag
     * turns true.
     */
    fun tryLaunch() {
        if (dataReady && episodesReady) {
            Handler(Looper.getMainLooper()).postDelayed(ew_2(this, 5), 300L)
        }
    }


    @JvmField
    var episodesReady = false

    // The episode list of the season picked last, the genre shown last, and this screen as the
    // context the ad setup takes.
    @JvmField
    var adapter: AdController2? = null

    @JvmField
    var genreName: String? = null

    /**
     * Captured at construction and refers to this same activity.
     */
    @JvmField
    val context: Context = this



    /**
     * Each call registers a new DetailObserver on the ViewModel's media LiveData, tied to this
     * activity's lifecycle. dataReady turns true as soon as the load is requested, before any data
     * arrives.
     */
    fun loadValleVo() {
        serieViewModel.loadMedia(media!!.id)
        serieViewModel.media.observe(this, DetailObserver(this,3))
        dataReady = true
        tryLaunch()
    }
    /**
     * The result comes back asynchronously to RewardedLoadCallback; while a previous ad is still
     * held, nothing is requested.
     */
    fun loadRewardedAd() {
        if (googleRewardedAd ==null) {
            val adRequest = AdRequest.Builder().build()
            RewardedAd.load(
                this,
                settings.getSettings().getAdmobRewardUnitId(),
                adRequest,
                RewardedLoadCallback(this)
            )
        }
    }

    @SuppressLint("SetTextI18n")
    @Throws(ParseException::class)
    fun showYear(year: String?) {
        // The trim drops spaces and control characters, so a blank string like "   " takes the
        // else branch and clears the text.
        if (year != null && year.trim { it <= ' ' }.isNotEmpty() ) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd")
            val outputFormat = SimpleDateFormat("yyyy")
            // If the stored value equals the default, finishAffinity is called but the method
            // still goes on to set the year.
            if (prefs.getString(prefKey, prefDefault) == prefDefault) {
                finishAffinity()
            }

            // For example, "2019-05-21" parses and is shown as "2019"; text not matching
            // yyyy-MM-dd throws ParseException to the caller.
            val date = inputFormat.parse(year)
            val year =  outputFormat.format(date)
            binding!!.yearText.text = year
        } else {
            binding!!.yearText.text = ""
        }

    }
    fun updateResumeProgress(seriesTv: History, localResume: Resume?) {

        if (localResume != null ) {
            // A rewarded ad is requested whenever any resume record exists, whether or not the bar
            // is shown.
            loadRewardedAd()
                // Resume progress shows only when both ids are set, the resume is the history's
                // episode's, and it was recorded on this device.
                if (localResume.mediaId != null && localResume.position != null && localResume.mediaId == seriesTv.episodeId && MediaUtils
                        .getDeviceId(this) == localResume.deviceId
                ) {
                    // This is a percentage of the duration: position 1800 of duration 3600 gives
                    // 50.0, so the bar shows 50. duration!! throws if it is null.
                    val duration: Double =
                        localResume.position!!.toInt() * 100.0 / localResume.duration!!.toInt()
                    binding!!.resumeLayout.visibility =  View.VISIBLE
                    binding!!.resumeProgressBar.visibility =  View.VISIBLE
                    binding!!.resumeProgressBar.progress = duration.toInt()
                    // The remaining time comes from MediaHelpers.remainingTime and is formatted by
                    // MediaUtils.formatDuration.
                    binding!!.timeRemaining.text = MediaUtils.formatDuration(
                        MediaHelpers.remainingTime(
                            localResume,
                            localResume.duration!!.toInt()
                        ), true
                    )
                } else {
                    // Reset the bar to 0 and hide all four resume views.
                    binding!!.resumeProgressBar.progress = 0
                    binding!!.resumeProgressBar.visibility = View.GONE
                    binding!!.timeRemaining.visibility = View.GONE
                    binding!!.resumeLayout.visibility =  View.GONE
                }

        } else {

            binding!!.resumeProgressBar.progress = 0
            binding!!.resumeProgressBar.visibility = View.GONE
            binding!!.timeRemaining.visibility = View.GONE
            binding!!.resumeLayout.visibility =  View.GONE
        }
    }

    fun fetchEpisodes(seriesTv: History, viewSerie: Media) {

        // The request runs on the IO scheduler and is keyed by the history's episodeId.
        // LogHelper.buildResult wraps it, and MediaResolveObserver receives the result together
        // with the history and the media.
        LogHelper.buildResult(
            dataRepository.api.getSerieEpisodes(seriesTv.episodeId, settings.getSettings().apiKey)
                .subscribeOn(Schedulers.io())
        ).subscribe(
            MediaResolveObserver(
                this,
                seriesTv,
                viewSerie
            )
        )
    }

    final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // The cast context gets the first chance at volume keys; if it consumes the event, normal
        // dispatch is skipped.
        return castContext!!.onDispatchVolumeKeyEventBeforeJellyBean(event) || super.dispatchKeyEvent(
            event
        )
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger Android requires injection before super.onCreate, so injected fields are set
        // before anything in the base class runs.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MovieDetailBindingBase>(this, R.layout.serie_details) as MovieDetailBindingBase
        binding!!.setViewModel(detailsBinder)
        // The details toggle is checked only when the details option setting is 1.
        detailsBinder.checked.set(settings.getSettings().getDetailsOption() == 1)

        // Initialize Ads
        if (AdStatus.getPremiumStatus(userState) != 1) {
            // Only users whose premium status is not 1 reach these SDK initialisations.
            Appodeal.initialize(this, settings.getSettings().getAppodealAppKey(), 135, AppodealInitCallback2())
            IronSource.init(this, settings.getSettings().getIronsourceAppKey(), IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER)

            if (!(settings.getSettings().getApplovinInterstitialUnitId().isNullOrEmpty())) {
                // An interstitial is created and starts loading only when its unit id is
                // non-empty.
                interstitialAd =
                    MaxInterstitialAd(settings.getSettings().getApplovinInterstitialUnitId(), this).apply { loadAd() }
            }
            // A rewarded ad is created and starts loading only when the configured rewarded
            // network equals the R.string.applovin text.
            val appLovin =
                settings.getSettings()
                    .getRewardedNetwork() == getString(R.string.applovin)
            if (appLovin) {
                rewardedAd =
                    MaxRewardedAd.getInstance(settings.getSettings().getApplovinRewardUnitId(), this).apply { loadAd() }
            }

            if (settings.getSettings().getVungleAppId() != null) {
                Vungle.loadAd(settings.getSettings().getVungleRewardPlacementId(), AdErrorCallback(1))
            }
        }
        val intent = intent
        // API 33 and later read the extra through MediaIntentHelper; older versions read the
        // "movie" parcelable directly. A missing extra leaves media null, and loadValleVo
        // then throws on media!!.
        media = if (Build.VERSION.SDK_INT >= 33) {
            MediaIntentHelper.getMovie(intent) as Media?
        } else {
            intent.getParcelableExtra<Media>("movie")
        }

        // With the VPN check on and the flag set, the back button is clicked and a toast is shown;
        // onResume repeats this check.
        if (settings.getSettings().getVpnCheck() == 1 && vpnWarningShown) {
            binding!!.backButton.performClick()
            MediaUtils.showToast(applicationContext, getString(R.string.vpn_message))
        }
        // Must exist before onResume registers it with castContext.
        amazonAdLoader = com.amazon.aps.ads.a_2(this)
        castContext = CastContext.getSharedInstance(this)
        // Reset before loadValleVo, which sets it back to true; episodesReady must also turn
        // true before tryLaunch proceeds.
        dataReady = false
        // The spinner shows and the content stays hidden until the load result is handled.
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.contentLayout.visibility = View.GONE
        // Both ViewModels must exist before loadValleVo, which uses serieViewModel.
        serieViewModel = ViewModelProvider(this, viewModelFactory)[SerieDetailViewModel::class.java]
        loginViewModel = ViewModelProvider(this, viewModelFactory)[LoginViewModel::class.java]
        loadValleVo()


        // The cast row scrolls horizontally, and its decoration adds 0 dp of spacing.
        binding!!.castRecyclerView.setHasFixedSize(true)
        binding!!.castRecyclerView.isNestedScrollingEnabled = false
        binding!!.castRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding!!.castRecyclerView.addItemDecoration(ItemSpacingDecoration(1,MediaUtils.dpToPx(this, 0)))
        binding!!.castRecyclerView.adapter = episodeAdapter
        MediaUtils.applyFullScreen(this)
        // The extra section stays visible only when the setting equals 1.
        if (settings.getSettings().getShowExtraSection() != 1) {
            binding!!.extraSectionTitle.visibility = View.GONE
            binding!!.extraSectionList.visibility = View.GONE

        }
    }

    /**
     * Lifecycle override
     */
    final override fun onDestroy() {
        // Ad views are cleared and the Appodeal ad types destroyed before binding is nulled,
        // because binding is still needed to reach adContainer.
        binding!!.adContainer.removeAllViews()
        binding!!.adContainer.removeAllViewsInLayout()
        if (googleRewardedAd != null) {
            googleRewardedAd = null
        }
        Appodeal.destroy(4)
        Appodeal.destroy(3)
        Appodeal.destroy(128)
        // Drops Glide's memory cache as the screen goes away.
        com.bumptech.glide.Glide.get(this).clearMemory()
        binding = null
        super.onDestroy()
    }

    /**
     * Lifecycle override
     */
    final override fun onPause() {
        // Undoes both registrations made in onResume, using the same listener objects.
        castContext!!.removeCastStateListener(amazonAdLoader)
        castContext!!.sessionManager.removeSessionManagerListener(castListener, CastSession::class.java)
        super.onPause()
        IronSource.onPause(this)
    }

    /**
     * Lifecycle override
     */
    final override fun onResume() {
        // Re-applied on every resume, so a change to the screen-security setting takes effect the
        // next time the screen comes back.
        MediaUtils.applySecureFlag(settings.getSettings().getScreenSecurity(), this)
        castContext!!.addCastStateListener(amazonAdLoader)
        castContext!!.sessionManager.addSessionManagerListener(castListener,
            CastSession::class.java)
        // Only adopts the current session when none is recorded, so a session already set by the
        // listener is kept.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this)
                .sessionManager.currentCastSession
        }
        if (settings.getSettings().getVpnCheck() == 1 && vpnWarningShown) {
            binding!!.backButton.performClick()
            MediaUtils.showToast(applicationContext, getString(R.string.vpn_message))
        }

        // adapter may still be null even when both flags are set, hence the safe call.
        if (dataReady &&  episodesReady) {
            adapter?.notifyDataSetChanged()
        }
        super.onResume()
        IronSource.onResume(this)
    }
    final override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Re-hides the system UI each time the window regains focus, since dialogs or other
        // windows can bring the bars back.
        if (hasFocus) {
            MediaUtils.hideSystemUi(this,true, NO_FLAGS)

        }
    }
    /**
     * Only the ended, resumed and started callbacks change state; the rest are empty.
     */
    inner class CastSessionListener : SessionManagerListener<CastSession> {
        override fun onSessionEnded(castSession: CastSession, error: Int) {
            // Clears the field only when the session that ended is the one held; the options menu
            // is rebuilt in either case.
            if (castSession === this@ValleVoActivity.castSession) {
                this@ValleVoActivity.castSession = null
            }
            invalidateOptionsMenu()
        }

        override fun onSessionEnding(p0: CastSession) {

        }

        override fun onSessionResumeFailed(p0: CastSession, p1: Int) {

        }

        /**
         * Adopts the resumed session and rebuilds the options menu.
         */
        override fun onSessionResumed(castSession: CastSession, wasSuspended: Boolean) {
            this@ValleVoActivity.castSession = castSession
            invalidateOptionsMenu()
        }

        override fun onSessionResuming(p0: CastSession, p1: String) {

        }


        override fun onSessionStartFailed(p0: CastSession, p1: Int) {

        }

        /**
         * Adopts the new session and rebuilds the options menu.
         */
        override fun onSessionStarted(castSession: CastSession, sessionId: String) {
            this@ValleVoActivity.castSession =
                castSession
            invalidateOptionsMenu()
        }

        override fun onSessionStarting(p0: CastSession) {
        }

        override fun onSessionSuspended(p0: CastSession, p1: Int) {

        }


    }
}
