/*
 * Runs the full-screen player activity for movies, series episodes, anime episodes and streaming
 * items. It builds media sources, drives the ad flow from play progress, saves and restores resume
 * positions, writes watch history, and opens the in-player panels for episodes, genres, subtitles,
 * tracks, speed and options. A MediaModel reaches the player through playMedia or replayMedia.
 * Each rebuilds the source factory, resets the ad flow manager, re-prepares the session's player,
 * fetches a resume point for the media type and writes history. Almost every method reads the
 * PlayerSettings returned by controller(): the media type ("0", "1", "anime", "streaming"), ids
 * and flags. initPlayerComponents links the collaborators with weak references, and onBackPressed
 * cuts those links again.
 */
package com.calmenix.makkitvseries.ui.player.activities

import adapters.DownloadActionHost
import adapters.DownloadController
import app.listeners.EpisodeAdapter
import app.listeners.EpisodeAdapter2
import app.listeners.LiveTvAdapter
import com.calmenix.makkitvseries.data.local.entity.Media
import adapters.InterstitialAdsManager
import adapters.MediaPlaybackHost
import adapters.MediaPlayerHost
import app.listeners.PlayerActivity
import adapters.PlayerAdsController
import adapters.RewardedAdManager
import app.listeners.SubtitleManager
import adcues.AdCueTracker
import adcues.AdScheduler
import addialogs.AdDialogListener
import adflow.AdFlowManager
import adplayer.AdEvent2
import adtypes.PlayingAdState
import adtypes.WebAdState
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.webkit.WebBackForwardList
import android.webkit.WebHistoryItem
import android.webkit.WebView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import animeui.AnimeEpisodesClickListener
import audioui.AudioClickListener
import callbacks.EpisodeDetailsCallback
import callbacks.EpisodeHistoryTask
import callbacks.GenresValueCallback
import callbacks.IndexedHistoryTask
import callbacks.MovieHistoryTask
import callbacks.MovieResumeTask
import callbacks.SharedCallback
import callbacks.TrackSelectionApplier
import callbacks.ViewModelErrorCallback
import com.calmenix.makkitvseries.EasyPlexApp
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.History
import com.calmenix.makkitvseries.data.model.media.Resume
import com.calmenix.makkitvseries.ui.streaming.StreamingOptionClickListener
import com.calmenix.makkitvseries.ui.streaming.StreamingTask
import com.calmenix.makkitvseries.ui.viewmodels.PlayerViewModel
import com.applovin.impl.adview.d0_2
import com.applovin.impl.c50
import com.applovin.impl.rz
import com.applovin.mediation.ads.MaxInterstitialAd
import com.appodeal.ads.Appodeal
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.ext.ima.ImaAdsLoader
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.common.collect.ImmutableList
import com.paypal.pyplcheckout.ui.feature.home.customviews.h0_2
import androidx.core.content.ContextCompat
import app.ui.listeners.MediaUtils
import app.ui.listeners.DialogFactory
import app.bundles.CastHelper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.model.HomeContent
import helpers.ExternalPlayersClickListener
import layoutspec.GridSpec
import links.LinkHandler
import links.RedirectHandler
import listeners.GoProClickListener
import listeners.MediaValueCallback
import listeners.OptionsBackClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import mediamodels.MediaModel
import navigation.MoviesClickListener
import navigation.StreamingClickListener
import observers.ResumeObserver
import platform.PlatformChecks
import dialogs.PlayerDialogFactory
import playback.PlaybackListeners
import playback.PlaybackSession
import playerclicks.AnimeCloseClickListener
import playerclicks.ServersClickListener
import playerclicks.SubtitlesCloseClickListener
import playercontract.PlayerStateCallback
import playercontract.PlayerUiListener
import playerhelpers.EpisodeSwitchHelper
import playeroptions.PlaybackSpeed
import playeroptions.SubtitleMode
import playersettings.PlaybackSpeedSettings
import playersettings.SpeedChoiceListener
import playersettings.TrackSelectionDialog
import settings.PlayerSettings
import app.player.GenresListObserver
import app.browse.MediaAdapter
import app.player.AnimeServerClickListener
import app.player.SubtitleFetchCallback
import app.player.EmptySubtitleSubscriber
import playerui.BasePlayerActivity
import playerui.BottomSheetDismissListener
import app.player.SrtSubtitleSubscriber
import app.player.SubtitleLoadSubscriber
import app.player.QualitySelectionListener
import app.player.EpisodeSubtitleObserver
import app.player.MediaSubtitleObserver
import app.player.SubtitleDialogCallback
import app.player.GenreListCallback
import app.player.GenresObserver
import playerui.StreamingListObserver
import app.player.AdProviderClickListener
import controller.NoOpAnimationListener
import controller.PlayerControlsView
import playlists.MediaPlaylist
import repository.CacheRepository
import repositories.CommentRepository
import app.ui.listeners.AppConfig
import app.version.Version
import app.ads.bridge.LogHelper
import io.reactivex.rxjava3.schedulers.Schedulers
import seriesui.EpisodesClickListener
import shortcuts.OptionsClickListener
import speedui.PlaybackSpeedClickListener
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import trackui.TrackSelectionCallback
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.time.Duration
import app.ads.AdStatus
import playback.PlaybackEventData
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * Implements PlayerUiListener and PlayerActivity so panels, adapters and listeners can call back
 * into it, and DialogInterface.OnDismissListener so that the track selection dialog built in
 * onShowTracks reports its dismissal to onDismiss. The class stays open, but each overridden hook
 * is final.
 */
open class EasyPlexMainPlayer : BasePlayerActivity(), PlayerUiListener, PlayerActivity,
    DialogInterface.OnDismissListener {

    /**
     * Both constants are 0. requestCode repeats REQUEST_CODE as a Java-visible field, so Java
     * callers read the same value without the Companion qualifier.
     */
    companion object {
        const val DEFAULT_STATE: Int = 0
        const val REQUEST_CODE: Int = 0

        // The name loginui.ViewClickListener reads.
        @JvmField
        val requestCode: Int = REQUEST_CODE
    }

    // A dialog shown over the options; DispatchingClickListener hides it once the options close.
    @JvmField
    var optionsDialog: Dialog? = null

    /**
     * Hides only the options layout. The button listeners that onShowOptions attached stay on the
     * buttons, and the next onShowOptions replaces them with fresh ones.
     */
    fun onOptionsClosed() {
        binding.optionsLayout.visibility = View.GONE
    }

    /** The resolver's answer for an anime episode; the quality picker plays in its player. */
    abstract class StreamLinksCallback(@JvmField val player: EasyPlexMainPlayer) : CastHelper.CastCallback

    /** The resolver's answer for a series episode; the quality picker plays in its player. */
    abstract class PlayerClickContext(@JvmField val player: EasyPlexMainPlayer) : CastHelper.CastCallback

    @JvmField
    var currentLink: String? = null
    /**
     * Created and loaded in onCreate only when the settings carry a non-null, non-empty
     * interstitial unit id. Without one it stays null.
     */
    @JvmField
    var maxInterstitialAd: MaxInterstitialAd? = null
    /**
     * The last episode request built by playAnimeEpisode or playSeriesEpisode. The resolver
     * callbacks write it before passing it to playMedia with !!, so it is non-null whenever that
     * call is made.
     */
    @JvmField
    var episodeMedia: MediaModel? = null
    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Dereferenced with !! when an episode's first video needs resolving. It must be set before
     * such an episode plays. onBackPressed sets it to null.
     */
    @JvmField
    var linkResolver: CastHelper? = null
    /**
     * Its currentState tells saveProgress and onProgress whether an ad or web ad is showing, and
     * handleEvent receives INITIALIZE, MAKE_AD_CALL and SHOW_ADS. initPlayerComponents, playMedia
     * and replayMedia read it with !!, so it must be set before any of them runs.
     */
    @JvmField
    var adFlowManager: AdFlowManager? = null
    /**
     * Holds the player, the player view, the web view and resumePosition. saveProgress writes the
     * current position here. onNewIntent, playMedia and resetPlayer set that position to
     * TIME_UNSET.
     */
    @JvmField
    var playbackSession: PlaybackSession? = null
    /**
     * Optional. When it is null, initPlayerComponents hands playbackListeners a null reference
     * instead of a WeakReference to null.
     */
    @JvmField
    var adScheduler: AdScheduler? = null
    /**
     * onProgress reads it with !!, so it must be set before the first progress callback, even
     * though initPlayerComponents accepts a null value.
     */
    @JvmField
    var adCueTracker: AdCueTracker? = null
    /**
     * The two handlers and the dialog listener below are lateinit. initPlayerComponents hands them
     * to the flow manager, so they must be assigned before it runs, or the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linkHandler: LinkHandler
    lateinit var redirectHandler: RedirectHandler
    lateinit var adDialogListener: AdDialogListener
    /**
     * Receives weak references to the scheduler, this activity, the cue tracker and the state
     * callback in initPlayerComponents, and is itself handed strongly to the flow manager.
     * onBackPressed clears those references and drops it.
     */
    @JvmField
    var playbackListeners: PlaybackListeners? = null
    @JvmField
    var stateCallback: PlayerStateCallback? = null
    /**
     * Holds weak references to the player and this activity, plus the open speed dialog.
     * onShowPlaybackSpeed reads it with !!, and onBackPressed dismisses its dialog and nulls it.
     */
    @JvmField
    var speedSettings: PlaybackSpeedSettings? = null
    /**
     * Its prepare() runs only in onNextEpisode, just before a premium next episode plays for a
     * premium user.
     */
    lateinit var episodeSwitchHelper: EpisodeSwitchHelper
    /**
     * Used with !! in onAutoplayChanged, so it must be set before the autoplay toggle fires.
     */
    @JvmField
    var prefsEditor: SharedPreferences.Editor? = null
    /**
     * The source of api, resumeDao, subtitleApi, loadPlayerLists and getStreamingMedia, used by
     * the resume, subtitle, next-episode and panel methods.
     */
    lateinit var mediaRepository: CommentRepository
    lateinit var cacheRepository: CacheRepository
    @JvmField
    var episodeAdapter: EpisodeAdapter? = null
    @JvmField
    var rewardedAdManager: RewardedAdManager? = null
    @JvmField
    var mediaPlayerHost: MediaPlayerHost? = null
    @JvmField
    var mediaPlaybackHost: MediaPlaybackHost? = null
    @JvmField
    var playerAdsController: PlayerAdsController? = null
    @JvmField
    var interstitialAdsManager: InterstitialAdsManager? = null
    /**
     * Created in onCreate and set as the adapter of the subtitles list. onBackPressed drops the
     * reference, but the list keeps the adapter.
     */
    @JvmField
    var subtitleManager: SubtitleManager? = null
    /**
     * Created in onCreate as the downloads list's adapter. episodeAdapter2 and downloadActionHost
     * are created there too, and all of them are nulled on Back.
     */
    @JvmField
    var downloadController: DownloadController? = null
    @JvmField
    var episodeAdapter2: EpisodeAdapter2? = null
    @JvmField
    var downloadActionHost: DownloadActionHost? = null
    /**
     * Taken from the layout's bottom sheet in onCreate. onShowBottomActions reads it with !!, so
     * it must be non-null when the bottom actions open.
     */
    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    /**
     * Each onShowBottomActions builds a new dialog here. onStreamSelected dismisses it, and
     * onBackPressed cancels it and sets it to null.
     */
    @JvmField
    var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Each history method builds a new record here from PlayerSettings and then starts a
     * background task with this activity. The record is overwritten by every call, whichever
     * method makes it.
     */
    @JvmField
    var history: History? = null
    /**
     * Filled only on the offline resume path of saveProgress, where a background task then
     * receives this activity.
     */
    @JvmField
    var resume: Resume? = null
    /**
     * Read from the "from_download" intent extra in onCreate. saveProgress calls
     * updateWatchHistory only when this value is non-null, non-empty and not "yes".
     */
    @JvmField
    var fromDownload: String? = null
    /** The page size of the media and genre lists that the player's browser pages through. */
    @JvmField
    val mediaPagingConfig: PlaybackEventData.Config = PlaybackEventData.Config.Builder().setPageSize(12).build()
    /** The genre lists page as the media lists do (GenresSearchFactory's name for it). */
    @JvmField
    val genresPagingConfig: PlaybackEventData.Config = mediaPagingConfig

    /**
     * Holds the background resume tasks. onBackPressed clears it, and the player's release after
     * it adds the resume save. The watch-history writes of updateWatchHistory are not held here.
     */
    @JvmField
    val disposables = CompositeDisposable()
    /**
     * Set by createControlsView to true for any statusFlag other than "1", including null.
     * onCreate sets isPremiumUser to the opposite of whatever value this has when onCreate reaches
     * that line.
     */
    @JvmField
    var showAds: Boolean = false
    @JvmField
    var counter: Int = 0
    /**
     * Points to this instance until onBackPressed sets it to null.
     */
    @JvmField
    var playerActivity: EasyPlexMainPlayer? = this
    @JvmField
    val statusLiveData = MutableLiveData<String>()
    // The genre pane's list: ServerSpinnerObserver makes it for each genre picked, customviews.i_2 kind 4 fills it.
    @JvmField
    var movieListAdapter: app.listeners.MovieListAdapter? = null
    /** The genre whose titles the genres panel lists, as a string id; the panel's pages follow it. */
    @JvmField
    val genreIdLiveData = MutableLiveData<String>()
    // The names GenreSelectionListener reads the genre id, the repository and the stores under.
    val genreLiveData get() = genreIdLiveData
    val commentRepository get() = mediaRepository
    val session get() = settingsManager
    val settings get() = settingsManager.settings
    val preferences get() = prefs
    val configs get() = authManager
    /** The titles of the genre picked in the player's panels. */
    lateinit var mediaAdapter: MediaAdapter
    /** The pages of the genre panels' lists (DataSourceProvider, MovieDataSourceProvider). */
    @JvmField
    val pagedListConfig: playback.PlaybackEventData.Config = playback.PlaybackEventData.Config.Builder().setPageSize(12).build()
    // The name those providers reach the player's repositories through.
    val dependencies get() = this
    /** The lists the genre pickers of the player's panels rebuild on each pick. */
    @JvmField
    var moviesAdapter: app.listeners.MoviesAdapter? = null
    @JvmField
    var episodesAdapter: app.listeners.EpisodesAdapter? = null
    // The name those pickers hand the player to the lists under, as their PlayerActivity.
    val clickListener get() = this
    // The names a prepare callback reads the player and the current media's source under.
    val controller get() = player
    /**
     * Uses a safe call, so it yields null while playerMedia is null instead of throwing.
     */
    val mediaSource get() = playerMedia?.mediaSource
    /**
     * Grid options with item, row and column spacing all set to 6, built once in init.
     */
    @JvmField
    val largeSpacing: GridSpec.Options
    /**
     * The same as largeSpacing, with every spacing set to 4.
     */
    @JvmField
    val smallSpacing: GridSpec.Options

    /**
     * Runs during construction, before onCreate, so both spacing options exist before any panel
     * lays out a grid.
     */
    init {
        MutableLiveData<String>()
        val builder = GridSpec.Options.Builder()
        builder.enabled = true
        builder.setItemSpacing(6)
        builder.rowSpacing = 6
        builder.columnSpacing = 6
        largeSpacing = builder.build()
        val builder1 = GridSpec.Options.Builder()
        builder1.enabled = true
        builder1.setItemSpacing(4)
        builder1.rowSpacing = 4
        builder1.columnSpacing = 4
        smallSpacing = builder1.build()
    }

    // The app is closed when the stored verification value still equals its default
    final override fun createControlsView(): PlayerControlsView? {
        // getString returns verificationDefault when the key is absent, so a missing value counts
        // the same as a value still at its default.
        val equals = prefs.getString(verificationKey, verificationDefault) == verificationDefault
        var controlsView: PlayerControlsView? = null
        if (equals) {
            finishAffinity()
            return null
        }
        // For example, statusFlag "0" or null gives showAds = true, and only "1" turns ads off.
        showAds = statusFlag != "1"
        val view = PlayerControlsView(baseContext)
        // When controller() returns null, no settings are attached and the method returns null,
        // the same result as the closing path above.
        val controller = controller() as PlayerSettings?
        if (controller != null) {
            view.viewModel = controller
            val controlsBinding = view.binding
            if (controlsBinding != null) {
                controlsBinding.setController(controller)
                // Comparing true to the flag treats a null flag as off.
                if (true == controller.fadeControls.get()) {
                    // Fades the controls layout from alpha 1 to 0 over 500 ms. The listener is
                    // attached only after the animation has started.
                    val animation: Animation = AlphaAnimation(1.0f, 0.0f)
                    animation.duration = 500L
                    view.binding.controlsLayout.startAnimation(animation)
                    animation.setAnimationListener(NoOpAnimationListener())
                }
            }
            controlsView = view
        }
        return controlsView
    }

    /**
     * Lets the base class prepare first. It then replaces the current item's source with one from
     * createMediaSource and sets the skip-intro button from the item's flag.
     */
    final override fun preparePlayer() {
        super.preparePlayer()
        val media = this.playerMedia
        media.mediaSource = createMediaSource(media)
        val model = controller()
        // Only a stored value of exactly 1 shows the button. For example, 0 or 2 hides it.
        val enabled = (controller() as PlayerSettings).skipIntroEnabled.get() == 1
        val uiController = model as PlayerSettings
        uiController.showSkipIntro.set(enabled)
    }

    /**
     * Links the session, the ad flow manager, the playback listeners and the speed settings to
     * this activity, the player and the views. Most collaborators get WeakReferences, which do not
     * keep the activity alive. playbackSession, adFlowManager, playbackListeners and speedSettings
     * are read with !!, so all four must be set first. The method ends by resuming or starting the
     * ad flow and by fetching the resume point and subtitles.
     */
    final override fun initPlayerComponents() {
        val session = playbackSession!!
        session.player = this.player
        val context: Context? = null
        session.overlay = null
        val viewBinding = this.binding
        session.playerView = viewBinding.playerView
        session.webView = viewBinding.webView
        val flowManager = adFlowManager!!
        // The manager reaches the session only through this weak reference. onBackPressed reads it
        // back with get()!! before cutting the session's links.
        flowManager.sessionRef = WeakReference(session)
        val flowManager1 = adFlowManager!!
        flowManager1.media = playerMedia
        flowManager1.linkHandler = linkHandler
        flowManager1.redirectHandler = redirectHandler
        val dialogListener = adDialogListener
        flowManager1.dialogListenerRef = WeakReference(dialogListener)
        this.binding.titleText.setText(playerMedia.title)
        val listeners = playbackListeners!!
        val scheduler = adScheduler
        // This and the two similar blocks below turn a null collaborator into a null reference.
        // The listeners then see null rather than a reference whose get() returns null.
        val schedulerRef: WeakReference<AdScheduler>? = if (scheduler != null) {
            WeakReference(scheduler)
        } else {
            null
        }
        listeners.adSchedulerRef = schedulerRef
        val listeners1 = playbackListeners!!
        listeners1.activityRef = WeakReference(this)
        val listeners2 = playbackListeners!!
        listeners2.listenerRef = WeakReference(this)
        val listeners3 = playbackListeners!!
        val cueTracker = adCueTracker
        val cueTrackerRef: WeakReference<AdCueTracker>? = if (cueTracker != null) {
            WeakReference(cueTracker)
        } else {
            null
        }
        listeners3.adCueTrackerRef = cueTrackerRef
        val listeners4 = playbackListeners!!
        val callback = stateCallback
        val callbackRef: WeakReference<PlayerStateCallback>? = if (callback != null) {
            WeakReference(callback)
        } else {
            null
        }
        listeners4.stateCallbackRef = callbackRef
        val flowManager2 = adFlowManager!!
        // The manager holds the listeners strongly, unlike the weak references above.
        // onBackPressed sets this link to null.
        flowManager2.listeners = playbackListeners
        val lifecycle: Lifecycle = lifecycle
        flowManager2.lifecycleRef = WeakReference(lifecycle)
        val settings = speedSettings!!
        val exoPlayer: ExoPlayer = this.player
        // The speed dialog later reads the player and the activity back through these references.
        // If either one has been cleared, onShowPlaybackSpeed shows nothing.
        settings.playerRef = WeakReference(exoPlayer)
        val settings1 = speedSettings!!
        settings1.activityRef = WeakReference(this)
        val settings2 = speedSettings!!
        val options = ArrayList<Any>()
        val activityRef = settings2.activityRef
        (if (activityRef != null) activityRef.get() as BasePlayerActivity? else context)!!
            .getString(R.string.playback_setting_speed_title)
        options.add(PlaybackSpeedSettings.SpeedOption())
        val flowManager3 = adFlowManager!!
        // A flow that was initialized earlier resumes from its current state, if it has one, and
        // the system UI is hidden again. A flow that was never initialized, or was reset by
        // onBackPressed, is sent INITIALIZE instead.
        if (flowManager3.isInitialized) {
            val state = flowManager3.currentState
            if (state != null) {
                state.resume(flowManager3)
            }
            MediaUtils.hideSystemUi(this, true, 5000)
        } else {
            flowManager3.handleEvent(AdEvent2.INITIALIZE)
        }
        // Runs last, after the ad flow has been started or resumed, and only its resume lookup can
        // move the playback position.
        loadResumeAndSubtitles()
    }

    /**
     * After the base release, it blanks the web view and clears its history unless PlatformChecks
     * reports a restricted platform, then saves progress. As the disposables note says, the resume
     * save started here comes after Back has already cleared the group.
     */
    final override fun onPlayerRelease() {
        super.onPlayerRelease()
        if (!PlatformChecks.isRestricted()) {
            // Loading about:blank replaces the page the web view was showing. onBackPressed later
            // looks for about:blank as the previous history entry.
            binding.webView.loadUrl("about:blank")
            binding.webView.clearHistory()
        }
        saveProgress()
    }

    /**
     * Unless skipResumeSave is set, it stores the position in playbackSession.resumePosition and
     * then writes a resume record. That record goes through a local background task when offline
     * resume is 1, or through the api's saveResume otherwise. Movies are keyed by media id and
     * other types by episode id. The fromDownload check at the end runs even when skipResumeSave
     * is set.
     */
    final override fun saveProgress() {
        if (!(controller() as PlayerSettings).skipResumeSave.get()) {
            val currentPlayer: Player? = this.player
            val unsetTime = C.TIME_UNSET
            if (currentPlayer != null && playbackSession != null && currentPlayer.playbackState != Player.STATE_IDLE) {
                this.player.currentMediaItemIndex
                // A non-seekable item stores TIME_UNSET. A seekable one clamps negative positions
                // to 0, so -200 becomes 0 and 95000 stays 95000.
                val position = if ((this.player as BasePlayer).isCurrentMediaItemSeekable) Math.max(0L, this.player.currentPosition) else C.TIME_UNSET
                playbackSession!!.resumePosition = position
            }
            val isAdPlaying = adFlowManager!!.currentState is PlayingAdState
            // A resume record needs a non-empty media id and media type, an episode id for any
            // type but a movie (a live channel or a trailer has none, and gets no record), and a
            // player that is neither idle nor ended. After playback ends, nothing is written, so
            // the last position saved before the end stays in place.
            if ((controller() as PlayerSettings).getMediaId().isNotEmpty() && (controller() as PlayerSettings).getMediaType().isNotEmpty() && ((controller() as PlayerSettings).getMediaType() == "0" || (controller() as PlayerSettings).getEpisodeId() != null)) {
                val currentPlayer2: Player? = this.player
                if (currentPlayer2 != null && playbackSession != null && currentPlayer2.playbackState != Player.STATE_IDLE && this.player.playbackState != Player.STATE_ENDED) {
                    val windowIndex = this.player.currentMediaItemIndex
                    // Duration and position are cut to Int. TIME_UNSET is Long.MIN_VALUE + 1, and
                    // toInt keeps its low 32 bits, so an unknown duration or a non-seekable
                    // position is written as 1.
                    val duration = this.player.duration.toInt()
                    val position = (if ((this.player as BasePlayer).isCurrentMediaItemSeekable) Math.max(0L, this.player.currentPosition) else unsetTime).toInt()
                    val isMovie = (controller() as PlayerSettings).getMediaType() == "0"
                    val group = disposables
                    if (isMovie) {
                        // Offline resume for a movie: a Resume keyed by the media id is filled on
                        // the main thread, and MovieResumeTask receives this activity and runs on
                        // the io scheduler. The task is added to disposables, so a Back that
                        // clears the group before it runs disposes it.
                        if (settingsManager.getSettings().getResumeOffline() == 1) {
                            resume = Resume((controller() as PlayerSettings).getMediaId())
                            resume!!.setMediaId((controller() as PlayerSettings).getMediaId())
                            resume!!.setDeviceId(MediaUtils.getDeviceId(baseContext))
                            resume!!.setDuration(duration)
                            resume!!.setPosition(position)
                            resume!!.setUserId(authManager.getSession().getId())
                            resume!!.setWindowIndex(windowIndex)
                            // With profiles on (1), the profile id is stored; otherwise the
                            // account id is stored. String.valueOf on a null id gives the text
                            // "null".
                            val profileId = if (settingsManager.getSettings().getProfilesEnabled() == 1) authManager.getProfile().getId() else authManager.getSession().getId()
                            resume!!.profileId = java.lang.String.valueOf(profileId as Any?)
                            val task = MovieResumeTask(this)
                            group.add(CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe())
                        } else {
                            val repository = mediaRepository
                            // Online save: the observer ignores the result and any error, and the
                            // subscription is not added to disposables, so Back does not dispose
                            // it.
                            val apiKey = settingsManager.getSettings().apiKey
                            // Signed out, or with no profile chosen, the server gets 0 for the missing id.
                            val userId: Int = authManager.getSession().getId() ?: 0
                            val mediaId = (controller() as PlayerSettings).getMediaId()
                            val deviceId = MediaUtils.getDeviceId(baseContext)
                            val profileId: Int = authManager.getProfile().getId() ?: 0
                            repository.api.saveResume(apiKey, userId, mediaId, windowIndex, position, duration, deviceId, profileId)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Observer<Any> {
                                    override fun onSubscribe(disposable: Disposable) {}

                                    override fun onNext(value: Any) {}

                                    override fun onError(error: Throwable) {}

                                    override fun onComplete() {}
                                })
                        }
                    } else if (settingsManager.getSettings().getResumeOffline() == 1) {
                        resume = Resume((controller() as PlayerSettings).getEpisodeId())
                        resume!!.setMediaId((controller() as PlayerSettings).getEpisodeId())
                        resume!!.setDeviceId(MediaUtils.getDeviceId(baseContext))
                        resume!!.setDuration(duration)
                        resume!!.setPosition(position)
                        resume!!.setUserId(authManager.getSession().getId())
                        resume!!.setWindowIndex(windowIndex)
                        val profileId = if (settingsManager.getSettings().getProfilesEnabled() == 1) authManager.getProfile().getId() else authManager.getSession().getId()
                        resume!!.profileId = java.lang.String.valueOf(profileId as Any?)
                        val task = com.applovin.impl.sdk.ad.n_2(this)
                        // Like the movie task, it runs on the io scheduler and sits in
                        // disposables.
                        group.add(CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe())
                    } else {
                        val repository = mediaRepository
                        val apiKey = settingsManager.getSettings().apiKey
                        val userId: Int = authManager.getSession().getId() ?: 0
                        val episodeId = (controller() as PlayerSettings).getEpisodeId()
                        val deviceId = MediaUtils.getDeviceId(baseContext)
                        val profileId: Int = authManager.getProfile().getId() ?: 0
                        // The episode id takes the media id's place in the same saveResume call
                        // used for movies.
                        repository.api.saveResume(apiKey, userId, episodeId, windowIndex, position, duration, deviceId, profileId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(object : Observer<Any> {
                                override fun onSubscribe(disposable: Disposable) {}

                                override fun onNext(value: Any) {}

                                override fun onError(error: Throwable) {}

                                override fun onComplete() {}
                            })
                    }
                }
            }
        }
        val fromDownload = this.fromDownload
        // For example, "library" triggers a history update, while "yes", "" or null do not.
        if (fromDownload != null && fromDownload.isNotEmpty() && this.fromDownload != "yes") {
            updateWatchHistory()
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun playAnimeEpisode(episodes: HomeContent, position: Int) {
        saveProgress()
        if (binding.episodeOverlay.visibility == View.VISIBLE) {
            binding.episodeOverlay.visibility = View.GONE
        }
        // Every field below comes from the episode's first video, index 0, so an episode with an
        // empty video list throws IndexOutOfBoundsException here.
        val stillPath = episodes.getEpisodes()[position].getStillPath()
        val server = episodes.getEpisodes()[position].getVideos()[0].getServer()
        // The title is "S0" + season + "E" + episode + " : " + name. For example, season 2,
        // episode 5 named "Pilot" gives "S02E5 : Pilot", and season 12 gives "S012E5 : Pilot".
        val title = "S0" + (controller() as PlayerSettings).getSeasonNumber() + "E" + episodes.getEpisodes()[position].getEpisodeNumber() + " : " + episodes.getEpisodes()[position].getName()
        val link = episodes.getEpisodes()[position].getVideos()[0].getLink()
        val streamFlag = episodes.getEpisodes()[position].getVideos()[0].getHls()
        val episodeKey = c50.b(episodes.getEpisodes()[position])
        val skipIntroEnabled = episodes.getEpisodes()[position].getHasRecap()
        val skipIntroSeconds = episodes.getEpisodes()[position].getRecapStart()
        val licenseFlag = episodes.getEpisodes()[position].getVideos()[0].getDrm()
        val licenseType = episodes.getEpisodes()[position].getVideos()[0].getDrmUuid()
        val licenseUrl = episodes.getEpisodes()[position].getVideos()[0].getDrmLicenceUri()
        // Only exactly 1 sends the link to the resolver. Any other value is played as a direct
        // link.
        if (episodes.getEpisodes()[position].getVideos()[0].getNeedsResolve() == 1) {
            // The shared resolverKey on CastHelper is replaced only when the settings carry a
            // resolver key and the second check returns false. Otherwise the key set last stays in
            // place.
            if (settingsManager.getSettings().getResolverKey() != null && !d0_2.f(settingsManager)) {
                val resolver = linkResolver
                CastHelper.resolverKey = PlayerDialogFactory.create(settingsManager, resolver)
            }
            val apiKey = AppConfig.baseUrl
            // The address is set on CastHelper itself, so every resolver instance shares it.
            CastHelper.baseUrl = apiKey
            val resolver1 = linkResolver!!
            resolver1.callback = object : StreamLinksCallback(this) {
                // With multiple set and a non-null list, each link's value becomes one entry of a
                // picker, and AnimeServerClickListener plays the chosen one. With multiple false,
                // links[0].label is played directly, so a null or empty list throws there.
                override fun onResult(links: ArrayList<Version>?, multiple: Boolean) {
                    var index = 0
                    val activity = this@EasyPlexMainPlayer
                    if (multiple) {
                        if (links != null) {
                            // The entries keep the list's order, so entry i of the dialog stands
                            // for links[i].
                            val qualities = arrayOfNulls<CharSequence>(links.size)
                            while (index < links.size) {
                                qualities[index] = links[index].value
                                index++
                            }
                            val builder = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                            builder.setTitle(activity.getString(R.string.select_qualities))
                            builder.setCancelable(true)
                            builder.setItems(
                                qualities,
                                AnimeServerClickListener(
                                    this, server, title, links, stillPath, episodeKey, episodes, position,
                                    streamFlag, skipIntroEnabled, skipIntroSeconds, licenseType, licenseUrl, licenseFlag
                                )
                            )
                            builder.show()
                        } else {
                            // A multi-link answer with a null list only shows a "NULL" toast, and
                            // nothing plays.
                            Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val mediaId = (activity.controller() as PlayerSettings).getMediaId()
                        val url = links!![0].label
                        val seasonNumber = (activity.controller() as PlayerSettings).getSeasonNumber()
                        val episodeList = episodes.getEpisodes()
                        // The episode id text fills both episode id slots, and the season number
                        // fills both season slots.
                        val episodeIdText = java.lang.String.valueOf(episodeList[position].getId())
                        val name = episodes.getEpisodes()[position].getName()
                        val seasonNumber1 = (activity.controller() as PlayerSettings).getSeasonNumber()
                        val episodeIdText1 = java.lang.String.valueOf(episodes.getEpisodes()[position].getId())
                        val premium = (activity.controller() as PlayerSettings).getPremium()
                        val externalId = (activity.controller() as PlayerSettings).getExternalId()
                        val posterPath = (activity.controller() as PlayerSettings).getPosterPath()
                        val genre = (activity.controller() as PlayerSettings).getGenre()
                        val backdropPath = (activity.controller() as PlayerSettings).getBackdropPath()
                        val voteAverage = episodes.getEpisodes()[position].getVoteAverage().toFloat()
                        // Stored on the activity before playMedia, so any later read of
                        // episodeMedia sees the request built from the resolved url.
                        activity.episodeMedia = MediaModel.create(
                            mediaId, null, server, "anime", title, url, stillPath, null, episodeKey,
                            seasonNumber, episodeIdText, (activity.controller() as PlayerSettings).getSeasonId(), name, seasonNumber1, position, episodeIdText1,
                            premium, streamFlag, externalId, posterPath, skipIntroEnabled, skipIntroSeconds,
                            genre, backdropPath, voteAverage, licenseType, licenseUrl, licenseFlag
                        )
                        activity.playMedia(activity.episodeMedia!!)
                    }
                }

                // A resolver failure only shows an "Error" toast. The item that was playing before
                // stays loaded.
                override fun onError() {
                    Toast.makeText(this@EasyPlexMainPlayer, "Error", Toast.LENGTH_SHORT).show()
                }
            }
            // Starts resolving the link. Playback begins only when the callback above fires.
            resolver1.resolve(link)
        } else {
            // Direct link: the same fields as the resolved path, but the url is the video's own
            // link and no dialog is involved.
            episodeMedia = MediaModel.create(
                (controller() as PlayerSettings).getMediaId(),
                null,
                server,
                "anime",
                title,
                link,
                stillPath,
                null,
                episodeKey,
                (controller() as PlayerSettings).getSeasonNumber(),
                java.lang.String.valueOf(episodes.getEpisodes()[position].getId()),
                (controller() as PlayerSettings).getSeasonId(),
                episodes.getEpisodes()[position].getName(),
                (controller() as PlayerSettings).getSeasonNumber(),
                position,
                java.lang.String.valueOf(episodes.getEpisodes()[position].getId()),
                (controller() as PlayerSettings).getPremium(),
                streamFlag,
                (controller() as PlayerSettings).getExternalId(),
                (controller() as PlayerSettings).getPosterPath(),
                skipIntroEnabled,
                skipIntroSeconds,
                (controller() as PlayerSettings).getGenre(),
                (controller() as PlayerSettings).getBackdropPath(),
                episodes.getEpisodes()[position].getVoteAverage().toFloat(),
                licenseType,
                licenseUrl,
                licenseFlag
            )
            playMedia(episodeMedia!!)
        }
    }

    @SuppressLint("StaticFieldLeak")
    fun playSeriesEpisode(episodes: HomeContent, position: Int) {
        saveProgress()
        if (binding.episodeOverlay.visibility == View.VISIBLE) {
            binding.episodeOverlay.visibility = View.GONE
        }
        if (episodes.getEpisodes()[position].getStillPath() != null && episodes.getEpisodes()[position].getStillPath().isNotEmpty()) {
            episodes.getEpisodes()[position].setStillPath(settingsManager.getSettings().getDefaultPlaceholder())
        }
        if (episodes.getEpisodes()[position].getVoteAverage() == null && episodes.getEpisodes()[position].getVoteAverage().isEmpty()) {
            episodes.getEpisodes()[position].setVoteAverage(0.toString())
        }
        val overview = episodes.getEpisodes()[position].getOverview()
        val server = episodes.getEpisodes()[position].getVideos()[0].getServer()
        // The same "S0<season>E<episode> : <name>" title as the anime path.
        val title = "S0" + (controller() as PlayerSettings).getSeasonNumber() + "E" + episodes.getEpisodes()[position].getEpisodeNumber() + " : " + episodes.getEpisodes()[position].getName()
        val link = episodes.getEpisodes()[position].getVideos()[0].getLink()
        val episodeIdText = java.lang.String.valueOf(episodes.getEpisodes()[position].getId())
        val streamFlag = episodes.getEpisodes()[position].getVideos()[0].getHls()
        val episodeKey = c50.b(episodes.getEpisodes()[position])
        val skipIntroEnabled = episodes.getEpisodes()[position].getHasRecap()
        val skipIntroSeconds = episodes.getEpisodes()[position].getRecapStart()
        val licenseFlag = episodes.getEpisodes()[0].getVideos()[0].getDrm()
        val licenseType = episodes.getEpisodes()[0].getVideos()[0].getDrmUuid()
        val licenseUrl = episodes.getEpisodes()[0].getVideos()[0].getDrmLicenceUri()
        if (episodes.getEpisodes()[position].getVideos()[0].getNeedsResolve() == 1) {
            if (settingsManager.getSettings().getResolverKey() != null && !d0_2.f(settingsManager)) {
                val resolver = linkResolver
                CastHelper.resolverKey = PlayerDialogFactory.create(settingsManager, resolver)
            }
            val apiKey = AppConfig.baseUrl
            CastHelper.baseUrl = apiKey
            val resolver1 = linkResolver!!
            resolver1.callback = object : PlayerClickContext(this) {
                override fun onResult(links: ArrayList<Version>?, multiple: Boolean) {
                    var index = 0
                    val activity = this@EasyPlexMainPlayer
                    if (multiple) {
                        if (links != null) {
                            val qualities = arrayOfNulls<CharSequence>(links.size)
                            while (index < links.size) {
                                qualities[index] = links[index].value
                                index++
                            }
                            // A resolver answer that arrives while the activity is finishing shows
                            // no dialog, and nothing plays.
                            if (!activity.isFinishing) {
                                val builder = androidx.appcompat.app.AlertDialog.Builder(activity, R.style.MyAlertDialogTheme)
                                builder.setTitle(activity.getString(R.string.select_qualities))
                                builder.setCancelable(true)
                                builder.setItems(
                                    qualities,
                                    QualitySelectionListener(
                                        this, server, title, links, episodes, position, overview, streamFlag,
                                        skipIntroEnabled, skipIntroSeconds, licenseType, licenseUrl, licenseFlag
                                    )
                                )
                                builder.show()
                            }
                        } else {
                            Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        val mediaId = (activity.controller() as PlayerSettings).getMediaId()
                        val url = links!![0].label
                        val episodeList = episodes.getEpisodes()
                        val stillPath = episodeList[position].getStillPath()
                        val episodeId = episodes.getEpisodes()[position].getId()
                        val seasonNumber = (activity.controller() as PlayerSettings).getSeasonNumber()
                        val episodeIdText1 = java.lang.String.valueOf(episodes.getEpisodes()[position].getId())
                        val name = episodes.getEpisodes()[position].getName()
                        val seasonNumber1 = (activity.controller() as PlayerSettings).getSeasonNumber()
                        val episodeIdText2 = java.lang.String.valueOf(episodes.getEpisodes()[position].getId())
                        val premium = (activity.controller() as PlayerSettings).getPremium()
                        val externalId = (activity.controller() as PlayerSettings).getExternalId()
                        val posterPath = (activity.controller() as PlayerSettings).getPosterPath()
                        val genre = (activity.controller() as PlayerSettings).getGenre()
                        val backdropPath = (activity.controller() as PlayerSettings).getBackdropPath()
                        val voteAverage = episodes.getEpisodes()[position].getVoteAverage().toFloat()
                        activity.episodeMedia = MediaModel.create(
                            mediaId, null, server, "1", title, url, stillPath, null, episodeId, seasonNumber,
                            episodeIdText1, (activity.controller() as PlayerSettings).getSeasonId(), name, seasonNumber1, position, episodeIdText2, premium,
                            streamFlag, externalId, posterPath, skipIntroEnabled, skipIntroSeconds, genre,
                            backdropPath, voteAverage, licenseType, licenseUrl, licenseFlag
                        )
                        // Plays the request stored just above. Unlike the direct-link path, this
                        // branch writes no history record.
                        activity.playMedia(activity.episodeMedia!!)
                    }
                }

                override fun onError() {
                    Toast.makeText(this@EasyPlexMainPlayer, "Error", Toast.LENGTH_SHORT).show()
                }
            }
            resolver1.resolve(link)
        } else {
            episodeMedia = MediaModel.create(
                (controller() as PlayerSettings).getMediaId(),
                null,
                server,
                "1",
                title,
                link,
                episodes.getEpisodes()[position].getStillPath(),
                null,
                episodeKey,
                (controller() as PlayerSettings).getSeasonNumber(),
                java.lang.String.valueOf(episodes.getEpisodes()[position].getId()),
                (controller() as PlayerSettings).getSeasonId(),
                episodes.getEpisodes()[position].getName(),
                (controller() as PlayerSettings).getSeasonNumber(),
                position,
                java.lang.String.valueOf(episodes.getEpisodes()[position].getId()),
                (controller() as PlayerSettings).getPremium(),
                streamFlag,
                (controller() as PlayerSettings).getExternalId(),
                (controller() as PlayerSettings).getPosterPath(),
                skipIntroEnabled,
                skipIntroSeconds,
                (controller() as PlayerSettings).getGenre(),
                (controller() as PlayerSettings).getBackdropPath(),
                episodes.getEpisodes()[position].getVoteAverage().toFloat(),
                licenseType,
                licenseUrl,
                licenseFlag
            )
            playMedia(episodeMedia!!)
            // Built only on the direct-link path and only after playMedia has started. The media
            // id fills both of the first two constructor fields.
            history = History(
                (controller() as PlayerSettings).getMediaId(),
                (controller() as PlayerSettings).getMediaId(),
                episodes.getEpisodes()[position].getStillPath(),
                title,
                "",
                ""
            )
            history!!.setVoteAverage(episodes.getEpisodes()[position].getVoteAverage().toFloat())
            history!!.backdropPath = (controller() as PlayerSettings).getBackdropPath()
            history!!.setPosterPath((controller() as PlayerSettings).getPosterPath())
            history!!.setTitle(title)
            history!!.setStillPath(episodes.getEpisodes()[position].getStillPath())
            history!!.serieId = java.lang.String.valueOf(episodeKey)
            val current = history!!
            current.episodeOverview = overview
            current.type = "1"
            current.setTmdbId((controller() as PlayerSettings).getMediaId())
            val current1 = history!!
            // Keeps the list position, so a later panel can point back at this episode.
            current1.position = position
            current1.episodeId = episodeIdText
            current1.episodeName = episodes.getEpisodes()[position].getName()
            val current2 = history!!
            current2.currentEpisodeId = episodeIdText
            current2.serieTmdbId = (controller() as PlayerSettings).getMediaId()
            history!!.seasonName = (controller() as PlayerSettings).seasonName.get()
            history!!.seasonNumber = (controller() as PlayerSettings).getSeasonNumber()
            history!!.setImdbExternalId((controller() as PlayerSettings).getExternalId())
            history!!.setPremium((controller() as PlayerSettings).getPremium())
            // The task receives this activity and runs on the io scheduler. Because it sits in
            // disposables, a Back that clears the group before it runs disposes it.
            val task = StreamingTask(this, 7)
            val subscription = CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe()
            disposables.add(subscription)
        }
    }

    /**
     * Builds a history record for the current item from PlayerSettings and writes it in the
     * background, choosing the task by media type: "0", "1" or "anime". Any other type, such as
     * "streaming", writes nothing. Each task is added to disposables, unlike the writes made by
     * updateWatchHistory.
     */
    fun saveWatchHistory() {
        val type = (controller() as PlayerSettings).getMediaType()
        val equals = "0" == type
        val group = disposables
        if (equals) {
            // For a movie, the poster path and the artwork text fill the third and fifth
            // constructor fields, and the last one is null.
            val entry = History(
                (controller() as PlayerSettings).getMediaId(),
                (controller() as PlayerSettings).getMediaId(),
                (controller() as PlayerSettings).getPosterPath(),
                (controller() as PlayerSettings).getMediaName(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                null
            )
            history = entry
            entry.type = "0"
            entry.setPosterPath((controller() as PlayerSettings).getPosterPath())
            history!!.imdbExternalId = (controller() as PlayerSettings).getExternalId()
            history!!.setPremium((controller() as PlayerSettings).getPremium())
            history!!.setUserId(authManager.getSession().getId())
            // With profiles on (1), the profile id is stored; otherwise the account id.
            history!!.setProfileId(if (settingsManager.getSettings().getProfilesEnabled() == 1) authManager.getProfile().getId() else authManager.getSession().getId())
            history!!.email = accountManager.getSession().getEmail()
            val task = MovieHistoryTask(this)
            group.add(CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe())
        } else if ("1" == type) {
            // Series and anime put the artwork text in both image fields and the video url, as
            // text, in the last field.
            history = History(
                (controller() as PlayerSettings).getMediaId(),
                (controller() as PlayerSettings).getMediaId(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                (controller() as PlayerSettings).getMediaName(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                java.lang.String.valueOf((controller() as PlayerSettings).getVideoUrl())
            )
            history!!.serieId = (controller() as PlayerSettings).getSerieId()
            history!!.episodeOverview = (controller() as PlayerSettings).getSeasonNumber()
            history!!.position = (controller() as PlayerSettings).episodePosition.get()
            val current = history!!
            current.type = "1"
            current.setPosterPath((controller() as PlayerSettings).getPosterPath())
            history!!.episodeId = (controller() as PlayerSettings).getSerieId()
            history!!.episodeName = (controller() as PlayerSettings).getEpisodeName()
            history!!.currentEpisodeId = (controller() as PlayerSettings).getEpisodeId()
            history!!.serieTmdbId = (controller() as PlayerSettings).getMediaId()
            history!!.seasonName = (controller() as PlayerSettings).seasonName.get()
            history!!.episodeOverview = (controller() as PlayerSettings).getSeasonNumber()
            history!!.seasonNumber = (controller() as PlayerSettings).getSeasonNumber()
            history!!.setImdbExternalId((controller() as PlayerSettings).getExternalId())
            history!!.backdropPath = (controller() as PlayerSettings).getBackdropPath()
            history!!.setPremium((controller() as PlayerSettings).getPremium())
            history!!.setUserId(authManager.getSession().getId())
            history!!.setProfileId(if (settingsManager.getSettings().getProfilesEnabled() == 1) authManager.getProfile().getId() else authManager.getSession().getId())
            history!!.email = accountManager.getSession().getEmail()
            val task = com.applovin.impl.sdk.ad.i_2(this)
            // Runs on the io scheduler like the other branches' tasks and is added to disposables.
            group.add(CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe())
        } else if ("anime" == type) {
            history = History(
                (controller() as PlayerSettings).getMediaId(),
                (controller() as PlayerSettings).getMediaId(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                (controller() as PlayerSettings).getMediaName(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                java.lang.String.valueOf((controller() as PlayerSettings).getVideoUrl())
            )
            history!!.serieId = (controller() as PlayerSettings).getSerieId()
            history!!.episodeOverview = (controller() as PlayerSettings).getSeasonNumber()
            history!!.position = (controller() as PlayerSettings).episodePosition.get()
            val current = history!!
            current.type = "anime"
            current.setPosterPath((controller() as PlayerSettings).getPosterPath())
            // The anime record stores episodeId and currentEpisodeId through String.valueOf, so a
            // null id becomes the text "null".
            history!!.episodeId = java.lang.String.valueOf((controller() as PlayerSettings).getSerieId())
            history!!.episodeName = (controller() as PlayerSettings).getEpisodeName()
            history!!.currentEpisodeId = java.lang.String.valueOf((controller() as PlayerSettings).getEpisodeId())
            history!!.serieTmdbId = (controller() as PlayerSettings).getMediaId()
            history!!.seasonName = (controller() as PlayerSettings).seasonName.get()
            history!!.episodeOverview = (controller() as PlayerSettings).getSeasonNumber()
            history!!.backdropPath = (controller() as PlayerSettings).getBackdropPath()
            history!!.seasonNumber = (controller() as PlayerSettings).getSeasonNumber()
            history!!.setImdbExternalId((controller() as PlayerSettings).getExternalId())
            history!!.setPremium((controller() as PlayerSettings).getPremium())
            history!!.setUserId(authManager.getSession().getId())
            history!!.setProfileId(if (settingsManager.getSettings().getProfilesEnabled() == 1) authManager.getProfile().getId() else authManager.getSession().getId())
            history!!.email = accountManager.getSession().getEmail()
            val task = SharedCallback(this)
            group.add(CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe())
        }
    }

    /**
     * Finds the saved position for the current anime episode in one of three places. It uses the
     * local resume table when offline resume is 1, the profile's server resume when profiles are
     * on and a profile id exists, and the plain server resume otherwise. A server answer seeks to
     * its position only if it was saved on this device; another device's record or an error starts
     * from 0.
     */
    fun resumeAnimeEpisode() {
        if (settingsManager.getSettings().getResumeOffline() == 1) {
            val repository = mediaRepository
            // parseInt throws NumberFormatException for a null or non-numeric episode id.
            val episodeId = Integer.parseInt((controller() as PlayerSettings).getEpisodeId())
            // Observed with this activity as lifecycle owner, so results arrive only while the
            // activity is started.
            repository.resumeDao.findResume(episodeId).observe(this, ResumeObserver(this, 6))
        } else if (settingsManager.getSettings().getProfilesEnabled() == 1 && authManager.getProfile().getId() != null) {
            val repository = mediaRepository
            val episodeId = (controller() as PlayerSettings).getEpisodeId()
            // Read as a non-null Int only after the check above found a profile id.
            val profileId: Int = authManager.getProfile().getId()
            val apiKey = settingsManager.getSettings().apiKey
            repository.api.getProfileResume(episodeId, profileId, apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onNext(value: Any) {
                        val savedResume = value as Resume
                        val activity = this@EasyPlexMainPlayer
                        // For example, a record saved at 125000 ms on this device seeks to 125000,
                        // while one saved on another device seeks to 0.
                        if (MediaUtils.getDeviceId(activity.baseContext) == savedResume.getDeviceId()) {
                            val currentPlayer = activity.player
                            val position = savedResume.getPosition().toLong()
                            (currentPlayer as BasePlayer).seekTo(position)
                        } else {
                            (activity.player as BasePlayer).seekTo(0L)
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {}

                    // Any failure of the request starts playback from 0.
                    @SuppressLint("ClickableViewAccessibility")
                    override fun onError(error: Throwable) {
                        (this@EasyPlexMainPlayer.player as BasePlayer).seekTo(0L)
                    }

                    override fun onComplete() {}
                })
        } else {
            val repository = mediaRepository
            val episodeId = (controller() as PlayerSettings).getEpisodeId()
            val apiKey = settingsManager.getSettings().apiKey
            repository.api.getResume(episodeId, apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onNext(value: Any) {
                        val savedResume = value as Resume
                        val activity = this@EasyPlexMainPlayer
                        if (MediaUtils.getDeviceId(activity.baseContext) == savedResume.getDeviceId()) {
                            val currentPlayer = activity.player
                            val position = savedResume.getPosition().toLong()
                            (currentPlayer as BasePlayer).seekTo(position)
                        } else {
                            (activity.player as BasePlayer).seekTo(0L)
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {}

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onError(error: Throwable) {
                        (this@EasyPlexMainPlayer.player as BasePlayer).seekTo(0L)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Writes a fuller record than saveWatchHistory. For movies it adds the skip-intro fields,
     * genre and vote average. Series and anime share one branch that stores the type string as it
     * is. playMedia, replayMedia, onBackPressed and saveProgress all call it, so one session can
     * write a record for the same item several times.
     */
    fun updateWatchHistory() {
        val type = (controller() as PlayerSettings).getMediaType()
        val equals = "0" == type
        if (equals) {
            history = History(
                (controller() as PlayerSettings).getMediaId(),
                (controller() as PlayerSettings).getMediaId(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                (controller() as PlayerSettings).getMediaName(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                ""
            )
            // profileLabel is set only when a profile id exists. Otherwise it stays as the
            // constructor left it.
            if (authManager.getProfile().getId() != null) {
                history!!.profileLabel = java.lang.String.valueOf(authManager.getProfile().getId())
            }
            history!!.setUserId(authManager.getSession().getId())
            history!!.setProfileId(if (settingsManager.getSettings().getProfilesEnabled() == 1) authManager.getProfile().getId() else authManager.getSession().getId())
            history!!.email = accountManager.getSession().getEmail()
            history!!.setTmdbId((controller() as PlayerSettings).getMediaId())
            val current = history!!
            current.type = "0"
            current.setPosterPath(java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()))
            history!!.imdbExternalId = (controller() as PlayerSettings).getExternalId()
            history!!.setPremium((controller() as PlayerSettings).getPremium())
            history!!.setSkipIntroEnabled((controller() as PlayerSettings).skipIntroEnabled.get())
            history!!.setSkipIntroSeconds((controller() as PlayerSettings).skipIntroSeconds.get())
            history!!.genre = (controller() as PlayerSettings).getGenre()
            history!!.setVoteAverage((controller() as PlayerSettings).voteAverage.get())
            history!!.genre = (controller() as PlayerSettings).getGenre()
            val task = IndexedHistoryTask(this, 7)
            // The write is kept out of disposables, so the clear on Back does not cancel it.
            CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe()
        } else if ("1" == type || "anime" == type) {
            history = History(
                (controller() as PlayerSettings).getMediaId(),
                (controller() as PlayerSettings).getMediaId(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                (controller() as PlayerSettings).getMediaName(),
                java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()),
                java.lang.String.valueOf((controller() as PlayerSettings).getVideoUrl())
            )
            if (authManager.getProfile().getId() != null) {
                history!!.profileLabel = java.lang.String.valueOf(authManager.getProfile().getId())
            }
            history!!.setUserId(authManager.getSession().getId())
            history!!.setProfileId(if (settingsManager.getSettings().getProfilesEnabled() == 1) authManager.getProfile().getId() else authManager.getSession().getId())
            history!!.email = accountManager.getSession().getEmail()
            history!!.setVoteAverage((controller() as PlayerSettings).voteAverage.get())
            history!!.backdropPath = (controller() as PlayerSettings).getBackdropPath()
            history!!.setPosterPath(java.lang.String.valueOf((controller() as PlayerSettings).getArtwork()))
            history!!.setTitle((controller() as PlayerSettings).getMediaName())
            history!!.serieId = (controller() as PlayerSettings).getSerieId()
            history!!.episodeOverview = (controller() as PlayerSettings).getSeasonNumber()
            val current = history!!
            // The type string is copied unchanged, so a series record gets "1" and an anime record
            // gets "anime".
            current.type = type
            current.setTmdbId((controller() as PlayerSettings).getMediaId())
            history!!.episodeId = (controller() as PlayerSettings).getSerieId()
            history!!.episodeName = (controller() as PlayerSettings).getEpisodeName()
            history!!.currentEpisodeId = (controller() as PlayerSettings).getSerieId()
            history!!.serieTmdbId = (controller() as PlayerSettings).getMediaId()
            history!!.seasonName = (controller() as PlayerSettings).seasonName.get()
            history!!.seasonNumber = (controller() as PlayerSettings).getSeasonNumber()
            history!!.setImdbExternalId((controller() as PlayerSettings).getExternalId())
            history!!.setPremium((controller() as PlayerSettings).getPremium())
            val task = EpisodeHistoryTask(this)
            CompletableFromAction(task).subscribeOn(Schedulers.io()).subscribe()
        }
    }

    /**
     * The movie version of the resume lookup. It uses the local table keyed by the parsed media id
     * when offline resume is 1, and the server's resume for the media id otherwise. Unlike the
     * anime lookup, it has no profile-specific request.
     */
    fun resumeMovie() {
        if (settingsManager.getSettings().getResumeOffline() == 1) {
            val repository = mediaRepository
            // parseInt throws for a null or non-numeric media id.
            val mediaId = Integer.parseInt((controller() as PlayerSettings).getMediaId())
            repository.resumeDao.findResume(mediaId)
                .observe(this, com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.d_2(this, 3))
        } else {
            val repository = mediaRepository
            val mediaId = (controller() as PlayerSettings).getMediaId()
            val apiKey = settingsManager.getSettings().apiKey
            repository.api.getResume(mediaId, apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onNext(value: Any) {
                        val savedResume = value as Resume
                        val activity = this@EasyPlexMainPlayer
                        // Only a record saved on this device restores its position. Any other
                        // record, or an error, starts from 0.
                        if (MediaUtils.getDeviceId(activity.baseContext) == savedResume.getDeviceId()) {
                            val currentPlayer = activity.player
                            val position = savedResume.getPosition().toLong()
                            (currentPlayer as BasePlayer).seekTo(position)
                        } else {
                            (activity.player as BasePlayer).seekTo(0L)
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {}

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onError(error: Throwable) {
                        (this@EasyPlexMainPlayer.player as BasePlayer).seekTo(0L)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Opens the details panel and loads details for the current type. Movies go through
     * loadMovieDetails, series and anime episodes through the api into episodeDetailsLiveData, and
     * a streaming item only when streaming is enabled in settings. Each call adds another LiveData
     * observer with this activity as owner.
     */
    fun showMediaDetails() {
        binding.detailsLayout.visibility = View.VISIBLE
        binding.detailsCloseButton.setOnClickListener(
            com.applovin.impl.mediation.debugger.ui.testmode.c_2(this, 7)
        )
        if ("0" == (controller() as PlayerSettings).getMediaType()) {
            playerViewModel.loadMovieDetails((controller() as PlayerSettings).getMediaId(), settingsManager.getSettings().apiKey)
            playerViewModel.mediaLiveData.observe(
                this,
                com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.j_2(this, 5)
            )
        } else if ("1" == (controller() as PlayerSettings).getMediaType()) {
            val viewModel = playerViewModel
            val episodeId = (controller() as PlayerSettings).getEpisodeId()
            val apiKey = settingsManager.getSettings().apiKey
            // LogHelper.buildResult wraps the io-scheduled request. The LambdaObserver posts
            // values into episodeDetailsLiveData and sends errors to the view model. It is held in
            // the view model's disposables, not this activity's group.
            val stream = LogHelper.buildResult(
                viewModel.repository.api.getEpisodeDetails(episodeId, apiKey).subscribeOn(Schedulers.io())
            )
            val liveData = viewModel.episodeDetailsLiveData
            val valueCallback = EpisodeDetailsCallback(liveData)
            val errorCallback = ViewModelErrorCallback(viewModel)
            val subscriber = LambdaObserver(valueCallback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            stream.subscribe(subscriber)
            viewModel.disposables.add(subscriber)
            playerViewModel.episodeDetailsLiveData.observe(
                this,
                com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.a_2(this, 3)
            )
        } else if ("anime" == (controller() as PlayerSettings).getMediaType()) {
            val viewModel = playerViewModel
            val episodeId = (controller() as PlayerSettings).getEpisodeId()
            val apiKey = settingsManager.getSettings().apiKey
            val stream = LogHelper.buildResult(
                viewModel.repository.api.getAnimeEpisodeDetails(episodeId, apiKey).subscribeOn(Schedulers.io())
            )
            val liveData = viewModel.episodeDetailsLiveData
            val valueCallback = EpisodeDetailsCallback(liveData)
            val errorCallback = ViewModelErrorCallback(viewModel)
            val subscriber = LambdaObserver(valueCallback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            stream.subscribe(subscriber)
            viewModel.disposables.add(subscriber)
            playerViewModel.episodeDetailsLiveData.observe(
                this,
                com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.b_2(this, 4)
            )
        } else if ("streaming" == (controller() as PlayerSettings).getMediaType() && settingsManager.getSettings().getStreamingEnabled() == 1) {
            val viewModel = playerViewModel
            val mediaId = (controller() as PlayerSettings).getMediaId()
            val apiKey = settingsManager.getSettings().apiKey
            val stream = LogHelper.buildResult(
                viewModel.repository.api.getStreamingById(mediaId, apiKey).subscribeOn(Schedulers.io())
            )
            val liveData = viewModel.mediaLiveData
            // Streaming details go to mediaLiveData, the same LiveData the movie branch observes.
            val valueCallback = MediaValueCallback(liveData, 1)
            val errorCallback = ViewModelErrorCallback(viewModel)
            val subscriber = LambdaObserver(valueCallback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            stream.subscribe(subscriber)
            viewModel.disposables.add(subscriber)
            playerViewModel.mediaLiveData.observe(
                this,
                com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.c_2(this, 4)
            )
        }
    }

    /**
     * The same lookup as resumeMovie, keyed by the episode id: the local table when offline resume
     * is 1, otherwise the server's record, restored only when it was saved on this device.
     */
    fun resumeSeriesEpisode() {
        if (settingsManager.getSettings().getResumeOffline() == 1) {
            val repository = mediaRepository
            // parseInt throws for a null or non-numeric episode id.
            val episodeId = Integer.parseInt((controller() as PlayerSettings).getEpisodeId())
            repository.resumeDao.findResume(episodeId)
                .observe(this, com.paypal.android.platform.authsdk.stepup.ui.a_2(this, 3))
        } else {
            val repository = mediaRepository
            val episodeId = (controller() as PlayerSettings).getEpisodeId()
            val apiKey = settingsManager.getSettings().apiKey
            repository.api.getResume(episodeId, apiKey)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Any> {
                    override fun onNext(value: Any) {
                        val savedResume = value as Resume
                        val activity = this@EasyPlexMainPlayer
                        if (MediaUtils.getDeviceId(activity.baseContext) == savedResume.getDeviceId()) {
                            val currentPlayer = activity.player
                            val position = savedResume.getPosition().toLong()
                            (currentPlayer as BasePlayer).seekTo(position)
                        } else {
                            (activity.player as BasePlayer).seekTo(0L)
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {}

                    @SuppressLint("ClickableViewAccessibility")
                    override fun onError(error: Throwable) {
                        (this@EasyPlexMainPlayer.player as BasePlayer).seekTo(0L)
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Offers a way to unlock the episode at position. It first initializes Appodeal with the
     * configured key, then, unless the activity is finishing, shows a dialog that cannot be
     * cancelled. The dialog offers watching an ad for that episode, going pro, or closing.
     */
    fun showWatchToUnlockDialog(episodes: HomeContent, position: Int) {
        Appodeal.initialize(this, settingsManager.getSettings().getAppodealAppKey(), 3)
        if (!isFinishing) {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(1)
            dialog.setContentView(R.layout.watch_to_unlock)
            // Not cancelable, so only the three buttons below can close it.
            dialog.setCancelable(false)
            val params: WindowManager.LayoutParams = com.criteo.publisher.advancednative.q_2.e(dialog.window, 0)
            com.facebook.appevents.h_2.h(dialog, params)
            params.gravity = 80
            params.width = -2
            params.height = -2
            dialog.findViewById<View>(R.id.view_watch_ads_to_play)
                .setOnClickListener(AdProviderClickListener(this, episodes, position, dialog))
            dialog.findViewById<View>(R.id.text_view_go_pro)
                .setOnClickListener(GoProClickListener(4, this, dialog))
            dialog.findViewById<View>(R.id.bt_close)
                .setOnClickListener(com.paypal.android.platform.authsdk.otplogin.ui.phone.a_2(dialog, 3))
            dialog.show()
            // The layout params are assigned after show(). While finishing, nothing is shown, but
            // Appodeal has already been initialized.
            dialog.window!!.attributes = params
        }
    }

    /** Hides the player view's controls (the episode picker and the options panel call it). */
    fun hideControls() {
        binding.playerView.hideController()
    }

    // The name ViewClickDispatcher hides the controls under.
    @JvmField
    val controls = Controls()

    /**
     * An inner class, so hide() reaches this activity's hideControls.
     */
    inner class Controls {
        fun hide() = hideControls()
    }

    fun hideMoviesLayout() {
        binding.moviesLayout.visibility = View.GONE
    }

    fun hideDetailsLayout() {
        binding.detailsLayout.visibility = View.GONE
    }

    /**
     * Shows the genres panel, wires its close and genres buttons, and requests the genre list
     * using the repository's own api key. Results land in genresLiveData, observed with this
     * activity as owner, and each call adds another observer.
     */
    final override fun onOpenGenres() {
        binding.genresLayout.visibility = View.VISIBLE
        binding.genresCloseButton.setOnClickListener(
            com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.e_2(this, 3)
        )
        binding.genresButton.setOnClickListener(
            com.paypal.android.platform.authsdk.otplogin.ui.login.b_2(this, 3)
        )
        val viewModel = playerViewModel
        val repository = viewModel.repository
        val apiKey = repository.settingsManager.getSettings().apiKey
        val stream = LogHelper.buildResult(repository.api.getGenres(apiKey).subscribeOn(Schedulers.io()))
        val liveData = viewModel.genresLiveData
        val valueCallback = GenresValueCallback(liveData, 0)
        val errorCallback = ViewModelErrorCallback(viewModel)
        val subscriber = LambdaObserver(valueCallback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        stream.subscribe(subscriber)
        // Held in the view model's disposables, not in this activity's group.
        viewModel.disposables.add(subscriber)
        playerViewModel.genresLiveData.observe(this, com.paypal.pyplcheckout.ui.feature.home.customviews.m0_2(this, 1))
    }

    fun hideSubtitlesLayout() {
        binding.subtitlesLayout.visibility = View.GONE
        Dialog(this).dismiss()
    }

    final override fun onAdPlaybackStateChanged(state: AdPlaybackState) {}

    /**
     * Loads media as a new item from its beginning. It builds a new data source factory and a
     * media source factory that uses the player view for ads, then a fresh media source. When the
     * flow manager's session has a player, it stops that player, clears the ad state and resume
     * position, and re-prepares it. It then resets the speed and subtitle labels, fetches the
     * resume point by type, updates skip-intro and writes watch history.
     */
    fun playMedia(media: MediaModel) {
        dataSourceFactory = buildDataSourceFactory()
        val factory: DefaultDataSource.Factory = dataSourceFactory
        val mediaFactory = DefaultMediaSourceFactory(factory)
        mediaFactory.setAdsLoaderProvider(com.appsflyer.internal.b_2(this))
        mediaFactory.setAdViewProvider(binding.playerView)
        mediaSourceFactory = mediaFactory
        media.mediaSource = createMediaSource(media)
        val flowManager = adFlowManager!!
        flowManager.media = media
        val session = flowManager.getSession()
        val enabledDefault = false
        // With no session or no session player, only the media and the settings are updated, and
        // nothing is re-prepared.
        if (session != null) {
            val sessionPlayer = session.player
            if (sessionPlayer != null) {
                sessionPlayer.stop()
                sessionPlayer.playWhenReady = false
                flowManager.currentState = null
                session.resumePosition = C.TIME_UNSET
                // resetPosition true drops the old item's position, unlike replayMedia, which
                // passes false.
                sessionPlayer.setMediaSource(flowManager.media.mediaSource, true)
                sessionPlayer.prepare()
                // The ad flow starts over for the new item, because currentState was cleared just
                // above.
                flowManager.handleEvent(AdEvent2.INITIALIZE)
            }
        }
        val uiController = controller() as PlayerSettings
        val isTrue = java.lang.Boolean.TRUE
        uiController.isMediaReady.set(isTrue)
        val model = controller()
        val speedLabel = EasyPlexApp.appContext.getString(R.string.speed_normal)
        (model as PlayerSettings).speedLabel.set(speedLabel)
        // When hasSubtitleLabel is true, the generic subtitles label is put back. When it is false
        // or null, the current label stays.
        if (isTrue == (controller() as PlayerSettings).hasSubtitleLabel.get()) {
            val model1 = controller()
            val subtitlesLabel = getString(R.string.player_substitles)
            (model1 as PlayerSettings).setSubtitleLabel(subtitlesLabel)
        }
        // The lookup answers asynchronously and then seeks. Types other than "0", "1" and "anime",
        // such as "streaming", get no lookup.
        val type = (controller() as PlayerSettings).getMediaType()
        if ("0" == type) {
            resumeMovie()
        } else if ("1" == type) {
            resumeSeriesEpisode()
        } else if ("anime" == type) {
            resumeAnimeEpisode()
        }
        val model2 = controller()
        // Any skipIntroEnabled value other than 1 hides the button.
        val showSkip = if ((controller() as PlayerSettings).skipIntroEnabled.get() == 1) true else enabledDefault
        (model2 as PlayerSettings).showSkipIntro.set(showSkip)
        updateWatchHistory()
    }

    /**
     * Only rejects a null media with an AssertionError. A non-null one is accepted without further
     * work.
     */
    final override fun onMediaSelected(media: MediaModel?) {
        if (media == null) {
            throw AssertionError()
        }
    }

    /**
     * The same steps as playMedia, with two differences: it keeps playbackSession's
     * resumePosition, and it calls setMediaSource with resetPosition false, so the player keeps
     * its current position. Subtitle and stream reloads use it to play the same item again from
     * where it stands. The resume lookup still runs and may then seek.
     */
    fun replayMedia(media: MediaModel) {
        dataSourceFactory = buildDataSourceFactory()
        val factory: DefaultDataSource.Factory = dataSourceFactory
        val mediaFactory = DefaultMediaSourceFactory(factory)
        mediaFactory.setAdsLoaderProvider(com.appsflyer.internal.b_2(this))
        mediaFactory.setAdViewProvider(binding.playerView)
        mediaSourceFactory = mediaFactory
        media.mediaSource = createMediaSource(media)
        val flowManager = adFlowManager!!
        flowManager.media = media
        val session = flowManager.getSession()
        val enabledDefault = false
        if (session != null) {
            val sessionPlayer = session.player
            if (sessionPlayer != null) {
                sessionPlayer.stop()
                sessionPlayer.playWhenReady = false
                flowManager.currentState = null
                sessionPlayer.setMediaSource(flowManager.media.mediaSource, false)
                sessionPlayer.prepare()
                flowManager.handleEvent(AdEvent2.INITIALIZE)
            }
        }
        val uiController = controller() as PlayerSettings
        val isTrue = java.lang.Boolean.TRUE
        uiController.isMediaReady.set(isTrue)
        val model = controller()
        val speedLabel = EasyPlexApp.appContext.getString(R.string.speed_normal)
        (model as PlayerSettings).speedLabel.set(speedLabel)
        if (isTrue == (controller() as PlayerSettings).hasSubtitleLabel.get()) {
            val model1 = controller()
            val subtitlesLabel = getString(R.string.player_substitles)
            (model1 as PlayerSettings).setSubtitleLabel(subtitlesLabel)
        }
        val type = (controller() as PlayerSettings).getMediaType()
        if ("0" == type) {
            resumeMovie()
        } else if ("1" == type) {
            resumeSeriesEpisode()
        } else if ("anime" == type) {
            resumeAnimeEpisode()
        }
        val model2 = controller()
        val showSkip = if ((controller() as PlayerSettings).skipIntroEnabled.get() == 1) true else enabledDefault
        (model2 as PlayerSettings).showSkipIntro.set(showSkip)
        updateWatchHistory()
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onPlaylistLoaded(playlist: MediaPlaylist?) {
        for (media in playlist!!.items as List<MediaModel>) {
            media.mediaSource = createMediaSource(media)
        }
    }

    /**
     * Moves to the next episode of the current season for series ("1") and anime. An unverified
     * install closes the task instead, and other types do nothing. It fetches the season's
     * episodes and plays position + 1, or gates it, when the current episode is not the last. A
     * last episode or a failed request goes through this activity's onBackPressed.
     */
    final override fun onNextEpisode() {
        if (prefs.getString(verificationKey, verificationDefault) == verificationDefault) {
            finishAffinity()
        } else if ((controller() as PlayerSettings).getMediaType() == "1") {
            val repository = mediaRepository
            val seasonId = (controller() as PlayerSettings).getSeasonId()
            val apiKey = settingsManager.getSettings().apiKey
            LogHelper.buildResult(repository.api.getSeasonEpisodes(seasonId, apiKey).subscribeOn(Schedulers.io()))
                .subscribe(object : Observer<Any> {
                    override fun onNext(value: Any) {
                        val response = value as HomeContent
                        val activity = this@EasyPlexMainPlayer
                        // For example, with 10 episodes, position 9 equals size - 1, so Back is
                        // pressed. At position 3, with a name matching entry 3, episode 4 is next.
                        // A name that does not match entry 3 also leads to Back.
                        if ((activity.controller() as PlayerSettings).episodePosition.get() != response.getEpisodes().size - 1
                            && (activity.controller() as PlayerSettings).getEpisodeName() == response.getEpisodes()[(activity.controller() as PlayerSettings).episodePosition.get()].getName()
                        ) {
                            val next = (activity.controller() as PlayerSettings).episodePosition.get() + 1
                            // A next episode with null or empty videos shows the no-stream dialog
                            // instead of playing.
                            if (response.getEpisodes()[next].getVideos() != null && response.getEpisodes()[next].getVideos().isNotEmpty()) {
                                // The gates are checked in order. A premium episode for a premium
                                // user plays after episodeSwitchHelper.prepare(). With
                                // unlock-by-ads on (1), a non-premium episode for a free user
                                // shows the unlock dialog. With it off, a free episode plays. A
                                // premium user plays a free episode. Anything else, such as a
                                // premium episode for a free user, shows the premium dialog.
                                if ((activity.controller() as PlayerSettings).getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                    activity.episodeSwitchHelper.prepare()
                                    activity.playSeriesEpisode(response, next)
                                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && (activity.controller() as PlayerSettings).getPremium() != 1
                                    && AdStatus.getPremiumStatus(activity.authManager) == 0
                                ) {
                                    activity.showWatchToUnlockDialog(response, next)
                                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && (activity.controller() as PlayerSettings).getPremium() == 0) {
                                    activity.playSeriesEpisode(response, next)
                                } else if (AdStatus.getPremiumStatus(activity.authManager) == 1 && (activity.controller() as PlayerSettings).getPremium() == 0) {
                                    activity.playSeriesEpisode(response, next)
                                } else if (!activity.isFinishing) {
                                    DialogFactory.showPremiumDialog(activity)
                                }
                            } else if (!activity.isFinishing) {
                                DialogFactory.showNoStreamDialog(activity)
                            }
                        } else {
                            // Reaching the end runs this activity's own onBackPressed, so history
                            // is written and the collaborators are released.
                            activity.onBackPressed()
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {}

                    // A failed season request also leaves the player through onBackPressed.
                    override fun onError(error: Throwable) {
                        this@EasyPlexMainPlayer.onBackPressed()
                    }

                    override fun onComplete() {}
                })
        } else if ((controller() as PlayerSettings).getMediaType() == "anime") {
            // The same position check and gating as the series branch, using anime season episodes
            // and playAnimeEpisode.
            val repository = mediaRepository
            val seasonId = (controller() as PlayerSettings).getSeasonId()
            val apiKey = settingsManager.getSettings().apiKey
            LogHelper.buildResult(repository.api.getAnimeSeasonEpisodes(seasonId, apiKey).subscribeOn(Schedulers.io()))
                .subscribe(object : Observer<Any> {
                    override fun onNext(value: Any) {
                        val response = value as HomeContent
                        val activity = this@EasyPlexMainPlayer
                        if ((activity.controller() as PlayerSettings).episodePosition.get() != response.getEpisodes().size - 1
                            && (activity.controller() as PlayerSettings).getEpisodeName() == response.getEpisodes()[(activity.controller() as PlayerSettings).episodePosition.get()].getName()
                        ) {
                            val next = (activity.controller() as PlayerSettings).episodePosition.get() + 1
                            if (response.getEpisodes()[next].getVideos() != null && response.getEpisodes()[next].getVideos().isNotEmpty()) {
                                if ((activity.controller() as PlayerSettings).getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                    activity.episodeSwitchHelper.prepare()
                                    activity.playAnimeEpisode(response, next)
                                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 1 && (activity.controller() as PlayerSettings).getPremium() != 1
                                    && AdStatus.getPremiumStatus(activity.authManager) == 0
                                ) {
                                    activity.showWatchToUnlockDialog(response, next)
                                } else if (activity.settingsManager.getSettings().getWatchAdsToUnlock() == 0 && (activity.controller() as PlayerSettings).getPremium() == 0) {
                                    activity.playAnimeEpisode(response, next)
                                } else if (AdStatus.getPremiumStatus(activity.authManager) == 1 && (activity.controller() as PlayerSettings).getPremium() == 0) {
                                    activity.playAnimeEpisode(response, next)
                                } else if (!activity.isFinishing) {
                                    DialogFactory.showPremiumDialog(activity)
                                }
                            } else if (!activity.isFinishing) {
                                DialogFactory.showNoStreamDialog(activity)
                            }
                        } else {
                            activity.onBackPressed()
                        }
                    }

                    override fun onSubscribe(disposable: Disposable) {}

                    override fun onError(error: Throwable) {
                        this@EasyPlexMainPlayer.onBackPressed()
                    }

                    override fun onComplete() {}
                })
        }
    }

    /**
     * Shows the media banner for "0", for "1" and for non-streaming "anime". Any other type, such
     * as "streaming", and anime flagged as streaming hide it. A "0" or "1" item stays visible even
     * when it is flagged as streaming.
     */
    final override fun onMediaTypeResolved(type: String) {
        if (type != "0" && type != "1" && (type != "anime" || (controller() as PlayerSettings).isStreaming())) {
            binding.mediaBanner.visibility = View.GONE
        } else {
            binding.mediaBanner.visibility = View.VISIBLE
        }
    }

    @SuppressLint("NonConstantResourceId", "ObsoleteSdkInt", "TimberArgCount")
    final override fun onShowBottomActions() {
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        val heightPixels = metrics.heightPixels
        // An expanded in-layout sheet is collapsed before the dialog opens.
        if (bottomSheetBehavior!!.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior!!.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        val view = layoutInflater.inflate(R.layout.bottom_actions_player, null)
        view.setBackgroundColor(ContextCompat.getColor(this, R.color.grey_1200))
        if (settingsManager.getSettings().getExternalPlayersEnabled() == 0) {
            view.findViewById<View>(R.id.bottom_external_players).visibility = View.GONE
        } else {
            view.findViewById<View>(R.id.bottom_external_players).visibility = View.VISIBLE
        }
        view.findViewById<View>(R.id.bottom_servers).setOnClickListener(ServersClickListener(this, 3))
        view.findViewById<View>(R.id.bottom_audio).setOnClickListener(AudioClickListener(this))
        view.findViewById<View>(R.id.bottom_external_players).setOnClickListener(ExternalPlayersClickListener(this, 3))
        view.findViewById<View>(R.id.bottom_refresh)
            .setOnClickListener(com.paypal.pyplcheckout.ui.feature.auth.b_2(this, 3))
        view.findViewById<View>(R.id.bottom_playbackspeed).setOnClickListener(PlaybackSpeedClickListener(this))
        bottomSheetDialog = BottomSheetDialog(this, R.style.MyBottomSheetDialogTheme)
        val params = WindowManager.LayoutParams()
        params.copyFrom(bottomSheetDialog!!.window!!.attributes)
        // WRAP_CONTENT lets the sheet take only the height its content needs, with fit-to-contents
        // set below.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        bottomSheetDialog!!.setContentView(view, params)
        bottomSheetDialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val dialog = bottomSheetDialog!!
        dialog.behavior.setPeekHeight(heightPixels, true)
        val dialog1 = bottomSheetDialog!!
        dialog1.behavior.isFitToContents = true
        // show() is skipped while the activity is finishing, but the dismiss listener is still
        // attached to the dialog that was never shown.
        if (!isFinishing) {
            bottomSheetDialog!!.show()
        }
        bottomSheetDialog!!.setOnDismissListener(BottomSheetDismissListener(this))
    }

    /**
     * Returning from the stopped state restarts the current item at 0.
     */
    final override fun onRestart() {
        super.onRestart()
        (player as BasePlayer).seekTo(0L)
    }

    /**
     * Saves history and progress, then opens the panel for the type: the movies panel for "0", and
     * the episodes panel for "1" and "anime". Each panel is filled from loadPlayerLists through
     * its own observer on the main thread. Other types only save.
     */
    final override fun onShowEpisodes() {
        saveWatchHistory()
        saveProgress()
        val type = (controller() as PlayerSettings).getMediaType()
        if ("0" == type) {
            // The listeners are replaced on every open, so each button has one listener at a time.
            binding.moviesButton.setOnClickListener(MoviesClickListener(this, 3))
            binding.moviesLayout.visibility = View.VISIBLE
            binding.moviesCloseButton.setOnClickListener(
                com.paypal.pyplcheckout.ui.feature.home.customviews.n_2(this, 4)
            )
            mediaRepository.loadPlayerLists().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(GenreListCallback(this))
        } else if ("1" == type) {
            saveWatchHistory()
            saveProgress()
            binding.episodesButton.setOnClickListener(EpisodesClickListener(this, 3))
            binding.episodesLayout.visibility = View.VISIBLE
            binding.episodesCloseButton.setOnClickListener(AnimeCloseClickListener(this))
            mediaRepository.loadPlayerLists().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(GenresObserver(this))
        } else if ("anime" == type) {
            saveWatchHistory()
            saveProgress()
            // Anime uses its own episodes button listener but the same close listener as series.
            binding.episodesButton.setOnClickListener(AnimeEpisodesClickListener(this, 2))
            binding.episodesLayout.visibility = View.VISIBLE
            binding.episodesCloseButton.setOnClickListener(AnimeCloseClickListener(this))
            mediaRepository.loadPlayerLists().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(GenresListObserver(this))
        }
    }

    final override fun onClearInput() {
        binding.searchInput.setText(null)
    }

    /**
     * Saves history and progress, opens the streaming panel and loads it. For series ("1") it uses
     * the repository's streaming media for the current id; for every other type it uses the view
     * model's streaming repository, whose results go to mediaLiveData.
     */
    final override fun onShowStreaming() {
        saveWatchHistory()
        saveProgress()
        binding.streamingButton.setOnClickListener(StreamingClickListener(this, 1))
        binding.streamingLayout.visibility = View.VISIBLE
        binding.streamingCloseButton.setOnClickListener(rz(this, 5))
        if ((controller() as PlayerSettings).getMediaType() == "1") {
            mediaRepository.getStreamingMedia((controller() as PlayerSettings).getMediaId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(StreamingListObserver(this))
        } else {
            val viewModel = playerViewModel
            val mediaId = (controller() as PlayerSettings).getMediaId()
            val stream = LogHelper.buildResult(viewModel.streamingRepository.getStream(mediaId).subscribeOn(Schedulers.io()))
            val liveData = viewModel.mediaLiveData
            val valueCallback = MediaValueCallback(liveData, 1)
            val errorCallback = ViewModelErrorCallback(viewModel)
            val subscriber = LambdaObserver(valueCallback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
            stream.subscribe(subscriber)
            // Held in the view model's disposables, and each call adds another observer on
            // mediaLiveData.
            viewModel.disposables.add(subscriber)
            playerViewModel.mediaLiveData.observe(this, com.paypal.android.platform.authsdk.stepup.analytics.a_2(this, 4))
        }
    }

    /**
     * Chooses how to offer subtitles. With the "Opensubs" provider it searches by external id for
     * a movie, or by series, external id and season otherwise, and shows the results in a dialog.
     * With auto-search on (1), it searches by external id only. Otherwise it opens the in-app
     * panel and loads the item's own subtitles by type. An unverified install closes the task
     * instead.
     */
    final override fun onShowSubtitles() {
        if (prefs.getString(this.verificationKey, verificationDefault) == verificationDefault) {
            finishAffinity()
        } else if (settingsManager.getSettings().getSubtitleProvider() == "Opensubs") {
            if ((controller() as PlayerSettings).getMediaType() == "0") {
                val repository = mediaRepository
                val externalId = (controller() as PlayerSettings).getExternalId()
                repository.subtitleApi.searchSubtitles(externalId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubtitleDialogCallback(this))
            } else {
                val repository = mediaRepository
                val serieId = (controller() as PlayerSettings).getSerieId()
                val externalId = (controller() as PlayerSettings).getExternalId()
                val seasonNumber = (controller() as PlayerSettings).getSeasonNumber()
                repository.subtitleApi.searchEpisodeSubtitles(serieId, externalId, seasonNumber)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SubtitleDialogCallback(this))
            }
        } else if (settingsManager.getSettings().getSubtitleAutoSearch() == 1) {
            val repository = mediaRepository
            val externalId = (controller() as PlayerSettings).getExternalId()
            repository.subtitleApi.searchSubtitles(externalId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmptySubtitleSubscriber(this))
        } else {
            binding.subtitlesLayout.visibility = View.VISIBLE
            binding.subtitlesCloseButton.setOnClickListener(SubtitlesCloseClickListener(this))
            val type = (controller() as PlayerSettings).getMediaType()
            if ("0" == type) {
                playerViewModel.loadMovieDetails((controller() as PlayerSettings).getMediaId(), settingsManager.getSettings().apiKey)
                playerViewModel.mediaLiveData.observe(
                    this,
                    com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.m_2(this, 3)
                )
            } else if ("1" == type) {
                val viewModel = playerViewModel
                val episodeId = (controller() as PlayerSettings).getEpisodeId()
                val apiKey = settingsManager.getSettings().apiKey
                val stream = LogHelper.buildResult(
                    viewModel.repository.api.getEpisodeSubtitles(episodeId, apiKey).subscribeOn(Schedulers.io())
                )
                // Episode subtitles go to episodeVideoLiveData, which both episode branches share.
                val liveData = viewModel.episodeVideoLiveData
                val valueCallback = SharedCallback(liveData)
                val errorCallback = ViewModelErrorCallback(viewModel)
                val subscriber = LambdaObserver(valueCallback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                stream.subscribe(subscriber)
                viewModel.disposables.add(subscriber)
                playerViewModel.episodeVideoLiveData.observe(this, h0_2(this, 7))
            } else if ("anime" == type) {
                val viewModel = playerViewModel
                val episodeId = (controller() as PlayerSettings).getEpisodeId()
                val apiKey = settingsManager.getSettings().apiKey
                val stream = LogHelper.buildResult(
                    viewModel.repository.api.getAnimeEpisodeSubtitles(episodeId, apiKey).subscribeOn(Schedulers.io())
                )
                val liveData = viewModel.episodeVideoLiveData
                val valueCallback = SharedCallback(liveData)
                val errorCallback = ViewModelErrorCallback(viewModel)
                val subscriber = LambdaObserver(valueCallback, errorCallback, Functions.EMPTY_ACTION, Functions.emptyConsumer())
                stream.subscribe(subscriber)
                viewModel.disposables.add(subscriber)
                playerViewModel.episodeVideoLiveData.observe(
                    this,
                    com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.o_2(this, 4)
                )
            }
        }
    }

    /**
     * Stores the "autoplay_check" flag with apply(), which writes to disk asynchronously, then
     * confirms the new state with a toast.
     */
    final override fun onAutoplayChanged(enabled: Boolean) {
        if (enabled) {
            prefsEditor!!.putBoolean("autoplay_check", true).apply()
            Toast.makeText(
                this,
                getString(R.string.autoplay_on),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            prefsEditor!!.putBoolean("autoplay_check", false).apply()
            Toast.makeText(
                this,
                getString(R.string.autoplay_off),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Runs the base Back first, then writes watch history and cuts the links: the resolver, the
     * speed dialog and its references, the flow manager's session, views and references, the panel
     * adapters and hosts, the bottom sheet, the tasks in disposables, the interstitial and the IMA
     * loader. It ends with the listeners' references and Appodeal.destroy. A web ad whose previous
     * page is about:blank cuts the teardown short.
     */
    final override fun onBackPressed() {
        super.onBackPressed()
        updateWatchHistory()
        linkResolver = null
        val settings = speedSettings
        if (settings != null) {
            val dialog = settings.dialog
            if (dialog != null) {
                dialog.dismiss()
                settings.dialog = null
            }
            settings.playerRef = null
            settings.activityRef = null
            speedSettings = null
        }
        val flowManager = adFlowManager
        if (flowManager != null) {
            // Requires sessionRef to be set and its session still reachable, because get()!!
            // throws otherwise. The session's views, player and overlay are cut before the
            // manager's own references.
            val session = flowManager.sessionRef.get()!!
            session.playerView = null
            session.webView = null
            session.player = null
            session.overlay = null
            flowManager.listeners = null
            flowManager.sessionRef = null
            flowManager.dialogListenerRef = null
            flowManager.lifecycleRef = null
            flowManager.linkHandler = null
            flowManager.redirectHandler = null
            flowManager.media = null
            flowManager.adRequest = null
            flowManager.currentState = null
            // With isInitialized false, the next initPlayerComponents sends INITIALIZE instead of
            // resuming a state.
            flowManager.isInitialized = false
        }
        playbackListeners = null
        rewardedAdManager = null
        episodeAdapter = null
        mediaPlayerHost = null
        mediaPlaybackHost = null
        playerAdsController = null
        interstitialAdsManager = null
        subtitleManager = null
        downloadController = null
        episodeAdapter2 = null
        playerActivity = null
        activePlayer = null
        bottomSheetBehavior = null
        val sheetDialog = this.bottomSheetDialog
        if (sheetDialog != null) {
            sheetDialog.cancel()
            this.bottomSheetDialog = null
        }
        // Background resume tasks that were added to the group are disposed here. The watch-history
        // write above is not in the group, so it runs on.
        disposables.clear()
        if (interstitialAd != null) {
            interstitialAd = null
        }
        binding.embedWebView.clearHistory()
        val adsLoader: ImaAdsLoader? = this.imaAdsLoader
        if (adsLoader != null) {
            adsLoader.release()
            this.imaAdsLoader = null
        }
        val adsLoader1: ImaAdsLoader? = this.imaAdsLoader
        if (adsLoader1 != null) {
            adsLoader1.release()
            this.imaAdsLoader = null
        }
        val flowManager1 = adFlowManager
        // This runs only while a web ad state is current and the web view can go back. If the
        // previous history entry is about:blank, the dispatcher's Back runs and the rest of this
        // method is skipped. Otherwise the web view goes back one page and the teardown continues.
        if (flowManager1 != null && flowManager1.currentState is WebAdState && binding.webView.canGoBack()) {
            val view: WebView? = binding.webView
            if (view != null) {
                val list: WebBackForwardList? = view.copyBackForwardList()
                if (list != null) {
                    val itemAtIndex: WebHistoryItem? = list.getItemAtIndex(list.currentIndex - 1)
                    if (itemAtIndex != null) {
                        val url = itemAtIndex.url
                        if (url != null && url.equals("about:blank", ignoreCase = true)) {
                            onBackPressedDispatcher.onBackPressed()
                            return
                        }
                    }
                }
            }
            binding.webView.goBack()
        }
        binding.playerView.removeAllViews()
        binding.playerView.removeAllViewsInLayout()
        val adsLoader2: ImaAdsLoader? = this.imaAdsLoader
        if (adsLoader2 != null) {
            adsLoader2.release()
        }
        // At this point playbackListeners was already set to null earlier in this method, so this
        // block finds it null.
        val listeners = playbackListeners
        if (listeners != null) {
            listeners.adSchedulerRef = null
            listeners.activityRef = null
            listeners.listenerRef = null
            listeners.adCueTrackerRef = null
            listeners.stateCallbackRef = null
            playbackListeners = null
        }
        Appodeal.destroy(3)
    }

    @SuppressLint("ClickableViewAccessibility")
    final override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        val model = controller()
        // Only a setting of exactly 1 turns subtitles on by default.
        val subtitlesEnabled = settingsManager.getSettings().getDefaultSubtitlesEnabled() == 1
        (model as PlayerSettings).subtitlesEnabled.set(subtitlesEnabled)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        val model1 = controller()
        val premiumUser = !showAds
        (model1 as PlayerSettings).isPremiumUser.set(premiumUser)
        val model2 = controller()
        val enabled = featureEnabled
        (model2 as PlayerSettings).optionEnabled.set(enabled)
        // finishAffinity does not return early, so the rest of onCreate still runs for an activity
        // that is closing.
        if (prefs.getString(verificationKey, verificationDefault) == verificationDefault) {
            finishAffinity()
        }
        playerViewModel = ViewModelProvider(this, viewModelFactory)[PlayerViewModel::class.java]
        mediaAdapter = MediaAdapter(this, settingsManager)
        fromDownload = intent.getStringExtra("from_download")
        if (settingsManager.getSettings().getApplovinInterstitialUnitId() != null && settingsManager.getSettings().getApplovinInterstitialUnitId().isNotEmpty()) {
            maxInterstitialAd = MaxInterstitialAd(settingsManager.getSettings().getApplovinInterstitialUnitId(), this)
            maxInterstitialAd!!.loadAd()
        }
        subtitleManager = SubtitleManager()
        binding.subtitlesRecycler.layoutManager = LinearLayoutManager(this)
        binding.subtitlesRecycler.setHasFixedSize(true)
        binding.subtitlesRecycler.adapter = subtitleManager
        downloadController = DownloadController()
        episodeAdapter2 = EpisodeAdapter2()
        downloadActionHost = DownloadActionHost()
        binding.downloadsRecycler.layoutManager = LinearLayoutManager(applicationContext)
        binding.downloadsRecycler.setHasFixedSize(true)
        binding.downloadsRecycler.adapter = downloadController
    }

    /**
     * Dismisses whichever dialog reported its dismissal, including the track dialog from
     * onShowTracks, which has this activity as its dismiss listener.
     */
    final override fun onDismiss(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * A new intent reaching this running activity clears the saved resume position. playerMedia
     * itself is left as it was.
     */
    final override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val session = playbackSession
        if (session != null) {
            session.resumePosition = C.TIME_UNSET
        }
    }

    /**
     * When reloadOnResume is true, it rebuilds playerMedia from PlayerSettings and replays it in
     * place. Movies get the subtitle name and no episode fields; series and anime get the series
     * id, episode, season and position. Any other type, or a false or null flag, leaves the player
     * as it is.
     */
    final override fun onResume() {
        super.onResume()
        val uiController = controller() as PlayerSettings
        if (true == uiController.reloadOnResume.get()) {
            if ((controller() as PlayerSettings).getMediaType() == "0") {
                val mediaId = (controller() as PlayerSettings).getMediaId()
                val sourceLabel = (controller() as PlayerSettings).getSubtitleName()
                val type = (controller() as PlayerSettings).getMediaType()
                val serverName = (controller() as PlayerSettings).getServerName()
                // The artwork is passed as text, so a null artwork becomes "null".
                val mediaNumber = java.lang.String.valueOf((controller() as PlayerSettings).getArtwork())
                playerMedia = MediaModel.create(
                    mediaId, sourceLabel, serverName, type,
                    (controller() as PlayerSettings).getMediaName(),
                    java.lang.String.valueOf((controller() as PlayerSettings).getVideoUrl()),
                    mediaNumber,
                    java.lang.String.valueOf((controller() as PlayerSettings).getSubtitleUrl()),
                    null, null, null, null, null, null, null, null,
                    (controller() as PlayerSettings).getPremium(),
                    (controller() as PlayerSettings).streamFlag.get(),
                    (controller() as PlayerSettings).getExternalId(),
                    (controller() as PlayerSettings).getPosterPath(),
                    (controller() as PlayerSettings).skipIntroEnabled.get(),
                    (controller() as PlayerSettings).skipIntroSeconds.get(),
                    (controller() as PlayerSettings).getGenre(),
                    null,
                    (controller() as PlayerSettings).voteAverage.get(),
                    (controller() as PlayerSettings).getLicenseType(),
                    (controller() as PlayerSettings).getLicenseUrl(),
                    (controller() as PlayerSettings).licenseFlag.get()
                )
                replayMedia(playerMedia)
            } else if ((controller() as PlayerSettings).getMediaType() == "1" || (controller() as PlayerSettings).getMediaType() == "anime") {
                val mediaId = (controller() as PlayerSettings).getMediaId()
                val externalId = (controller() as PlayerSettings).getExternalId()
                val type = (controller() as PlayerSettings).getMediaType()
                val serverName = (controller() as PlayerSettings).getServerName()
                val mediaNumber = java.lang.String.valueOf((controller() as PlayerSettings).getArtwork())
                // Integer.parseInt on the series id throws for a null or non-numeric id, so series
                // and anime reloads need a numeric one.
                playerMedia = MediaModel.create(
                    mediaId, externalId, serverName, type,
                    (controller() as PlayerSettings).getMediaName(),
                    java.lang.String.valueOf((controller() as PlayerSettings).getVideoUrl()),
                    mediaNumber,
                    java.lang.String.valueOf((controller() as PlayerSettings).getSubtitleUrl()),
                    Integer.parseInt((controller() as PlayerSettings).getSerieId()),
                    null,
                    (controller() as PlayerSettings).getEpisodeId(),
                    (controller() as PlayerSettings).getSeasonNumber(),
                    (controller() as PlayerSettings).getEpisodeName(),
                    (controller() as PlayerSettings).getSeasonNumber(),
                    (controller() as PlayerSettings).episodePosition.get(),
                    (controller() as PlayerSettings).getEpisodeId(),
                    (controller() as PlayerSettings).getPremium(),
                    (controller() as PlayerSettings).streamFlag.get(),
                    (controller() as PlayerSettings).getExternalId(),
                    (controller() as PlayerSettings).getPosterPath(),
                    (controller() as PlayerSettings).skipIntroEnabled.get(),
                    (controller() as PlayerSettings).skipIntroSeconds.get(),
                    (controller() as PlayerSettings).getGenre(),
                    (controller() as PlayerSettings).getBackdropPath(),
                    (controller() as PlayerSettings).voteAverage.get(),
                    (controller() as PlayerSettings).getLicenseType(),
                    (controller() as PlayerSettings).getLicenseUrl(),
                    (controller() as PlayerSettings).licenseFlag.get()
                )
                replayMedia(playerMedia)
            }
        }
    }

    final override fun onRetry() {
        val mediaId = (controller() as PlayerSettings).getMediaId()
        val type = (controller() as PlayerSettings).getMediaType()
        val serverName = (controller() as PlayerSettings).getServerName()
        val mediaNumber = java.lang.String.valueOf((controller() as PlayerSettings).getArtwork())
        episodeMedia = MediaModel.create(
            mediaId, null, serverName, type,
            (controller() as PlayerSettings).getMediaName(),
            java.lang.String.valueOf((controller() as PlayerSettings).getVideoUrl()),
            mediaNumber, null, null, null, null, null, null, null, null, null,
            (controller() as PlayerSettings).getPremium(),
            (controller() as PlayerSettings).streamFlag.get(),
            null, null, 0, 0, null, null, 0.0f,
            (controller() as PlayerSettings).getLicenseType(),
            (controller() as PlayerSettings).getLicenseUrl(),
            (controller() as PlayerSettings).licenseFlag.get()
        )
        playMedia(playerMedia)
    }

    final override fun onTitleChanged(title: String) {
        binding.titleText.setText(title)
    }

    final override fun onMediaCompleted(media: MediaModel?) {
        if (media == null) {
            throw AssertionError()
        }
    }

    /**
     * Seeks to the recap end, skipIntroSeconds in milliseconds, and hides the button. Both
     * branches give the same number; for example, 90 seconds becomes 90000 ms.
     */
    @RequiresApi(api = 26)
    final override fun onSkipIntro() {
        // Only null ids block the skip. Empty strings pass this check.
        if ((controller() as PlayerSettings).getMediaType() != null && (controller() as PlayerSettings).getMediaId() != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                val currentPlayer = this.player
                val toMillis = Duration.ofSeconds((controller() as PlayerSettings).skipIntroSeconds.get().toLong()).toMillis()
                (currentPlayer as BasePlayer).seekTo(toMillis)
            } else {
                val currentPlayer = this.player
                val millis = (controller() as PlayerSettings).skipIntroSeconds.get() * 1000L
                (currentPlayer as BasePlayer).seekTo(millis)
            }
            val uiController = controller() as PlayerSettings
            uiController.showSkipIntro.set(java.lang.Boolean.FALSE)
        }
    }

    final override fun onAdLoadError(error: AdsMediaSource.AdLoadException, dataSpec: DataSpec) {}

    /**
     * Receives the play position in milliseconds. While no ad or web ad is showing, it fires
     * MAKE_AD_CALL once on entering a call cue and SHOW_ADS once on entering a show cue. Each
     * trigger is armed again when the position leaves its cues. The method also hides skip-intro
     * after the recap end, fades the banner after 6.5 seconds and checks verification on every
     * tick.
     */
    final override fun onProgress(media: MediaModel?, position: Long) {
        if (media == null) {
            throw AssertionError()
        }
        val tracker = adCueTracker!!
        val manager = tracker.manager
        val state = manager.currentState
        if (state !is PlayingAdState && state !is WebAdState) {
            // The pending flag drops on the first tick near a call cue, so later ticks near the
            // same cue send nothing. A tick away from every call cue sets it again. For example,
            // two consecutive ticks near one cue produce one call. The event is sent only when
            // cueIndex is 0 or more.
            if (tracker.isNear(tracker.adCallCues, position) && tracker.adCallPending) {
                tracker.adCallPending = false
                val cueIndex = tracker.cueIndex
                if (cueIndex >= 0) {
                    val cue = tracker.showCues[cueIndex]
                    manager.handleEvent(AdEvent2.MAKE_AD_CALL)
                }
            } else if (!tracker.isNear(tracker.adCallCues, position)) {
                tracker.adCallPending = true
            }
            // Works the same way as the call cue, with showPending and SHOW_ADS.
            if (tracker.isNear(tracker.showCues, position) && tracker.showPending) {
                tracker.showPending = false
                manager.handleEvent(AdEvent2.SHOW_ADS)
            } else if (!tracker.isNear(tracker.showCues, position)) {
                tracker.showPending = true
            }
        }
        if ((controller() as PlayerSettings).getMediaId().isNotEmpty() && (controller() as PlayerSettings).getMediaType().isNotEmpty()
            && (controller() as PlayerSettings).skipIntroSeconds.get() * 1000L < position
        ) {
            val uiController = controller() as PlayerSettings
            uiController.showSkipIntro.set(java.lang.Boolean.FALSE)
        }
        // From 6500 ms on, the banner animates to alpha 0 and to a translationZ equal to its
        // height over 500 ms, and the same request is issued again on every later tick.
        if (6500L < position) {
            binding.mediaBanner.animate().translationZ(binding.mediaBanner.height.toFloat()).alpha(0.0f).setDuration(500L)
        }
        val model = controller()
        val verified = prefs.getString(verificationKey, verificationDefault) != verificationDefault
        (model as PlayerSettings).isVerified.set(verified)
        // Re-checked on every tick, so an install whose stored value returns to the default closes
        // during playback.
        if (prefs.getString(verificationKey, verificationDefault) == verificationDefault) {
            finishAffinity()
        }
    }

    /**
     * Opens a track selection dialog once, when the current tracks hold at least one group of a
     * supported type. The dialog gets one tab per supported type that has groups, each marked
     * disabled when the parameters disable that type. Choices are applied through
     * TrackSelectionApplier. With no supported group, nothing is shown.
     */
    final override fun onShowTracks() {
        var index = 0
        val currentPlayer: Player = this.player
        val trackTypes: ImmutableList<Int> = TrackSelectionDialog.SUPPORTED_TRACK_TYPES
        // This outer loop only looks for the first supported group. The return after show() ends
        // it, so the dialog is built and shown at most once.
        for (group in currentPlayer.currentTracks.groups) {
            if (TrackSelectionDialog.SUPPORTED_TRACK_TYPES.contains(group.mediaTrackGroup.type)) {
                val trackPlayer: Player = this.player
                val tracks: Tracks = trackPlayer.currentTracks
                val parameters: TrackSelectionParameters = trackPlayer.trackSelectionParameters
                val applier = TrackSelectionApplier(trackPlayer)
                val dialog = TrackSelectionDialog()
                val selectionCallback = TrackSelectionCallback(parameters, dialog, applier)
                dialog.titleId = R.string.track_selection_title
                dialog.onClickListener = selectionCallback
                dialog.onDismissListener = this
                // Walks SUPPORTED_TRACK_TYPES in order, so the tabs appear in that list's order.
                // Types with no groups get no tab.
                while (true) {
                    val types = TrackSelectionDialog.SUPPORTED_TRACK_TYPES
                    if (index >= types.size) {
                        break
                    }
                    val type = types[index]
                    val trackType: Int = type
                    val typeGroups = ArrayList<Tracks.Group>()
                    for (trackGroup in tracks.groups) {
                        if (trackGroup.type == trackType) {
                            typeGroups.add(trackGroup)
                        }
                    }
                    if (typeGroups.isNotEmpty()) {
                        val tab = TrackSelectionDialog.TrackTab()
                        // A type listed in disabledTrackTypes opens with its tab switched off,
                        // while the tab still shows the current overrides.
                        val disabled = parameters.disabledTrackTypes.contains(type)
                        tab.init(typeGroups, parameters.overrides, disabled)
                        dialog.tabFragments.put(trackType, tab)
                        dialog.tabTrackTypes.add(type)
                    }
                    index++
                }
                dialog.show(supportFragmentManager, null)
                return
            }
        }
    }

    /**
     * Shows the options panel and attaches new listeners to its back button and its three action
     * buttons each time it opens.
     */
    final override fun onShowOptions() {
        binding.optionsLayout.visibility = View.VISIBLE
        binding.optionsBackButton.setOnClickListener(OptionsBackClickListener(this))
        binding.optionsPrimaryButton.setOnClickListener(OptionsClickListener(this, 7))
        binding.optionsSecondaryButton.setOnClickListener(StreamingOptionClickListener(this, 5))
        binding.optionsExtraButton.setOnClickListener(com.applovin.mediation.nativeAds.a_2(this, 4))
    }

    /**
     * Builds a single-choice list of every PlaybackSpeed, preselects the player's current speed
     * and stores the dialog on speedSettings, where onBackPressed finds it. Nothing happens when
     * the stored activity or player reference is gone, or when the activity is finishing.
     * speedSettings is read with !!, so this must run before Back sets it to null.
     */
    final override fun onShowPlaybackSpeed() {
        val settings = speedSettings!!
        val activityRef: Reference<*>? = settings.activityRef
        var ownerActivity: Activity? = null
        val hostActivity: Activity? = if (activityRef != null) {
            activityRef.get() as BasePlayerActivity?
        } else {
            null
        }
        val playerRef: Reference<*>? = settings.playerRef
        val currentPlayer: Player? = if (playerRef != null) {
            playerRef.get() as ExoPlayer?
        } else {
            null
        }
        if (hostActivity != null && currentPlayer != null && !hostActivity.isFinishing) {
            val speedTexts = ArrayList<String>()
            val speedValues = ArrayList<Float>()
            // speedTexts and speedValues are filled in the same order, so the listener maps choice
            // i to speedValues[i].
            for (speed in PlaybackSpeed.getAllPlaybackSpeedEnums()) {
                speedTexts.add(speed.getText(hostActivity))
                speedValues.add(java.lang.Float.valueOf(speed.getSpeedValue()))
            }
            val items = speedTexts.toTypedArray()
            // The preselected row is looked up from the player's current speed, for example the
            // row for 1.0 at normal speed.
            val selectedPosition = PlaybackSpeed.getPlaybackSpeedPositionBySpeedValue(currentPlayer.playbackParameters.speed)
            val builder = androidx.appcompat.app.AlertDialog.Builder(hostActivity)
            builder.setSingleChoiceItems(items, selectedPosition, SpeedChoiceListener(settings, speedValues, speedTexts))
            val speedDialog = builder.create()
            settings.dialog = speedDialog
            if (speedDialog != null && speedDialog.window != null) {
                speedDialog.requestWindowFeature(1)
                val attributes = speedDialog.window!!.attributes
                if (attributes != null) {
                    attributes.gravity = 81
                    speedDialog.window!!.attributes = attributes
                }
            }
            val shownDialog: Dialog? = settings.dialog
            if (shownDialog != null && shownDialog.window != null) {
                val activityRef1: Reference<*>? = settings.activityRef
                if (activityRef1 != null) {
                    ownerActivity = activityRef1.get() as BasePlayerActivity?
                }
                if (ownerActivity != null && !ownerActivity.isFinishing) {
                    // The dialog window is shown while not focusable and takes the activity's
                    // systemUiVisibility. Focus is allowed again only afterwards, so the dialog
                    // keeps the activity's system UI state.
                    shownDialog.window!!.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    )
                    shownDialog.show()
                    shownDialog.window!!.decorView.systemUiVisibility =
                        ownerActivity.window.decorView.systemUiVisibility
                    shownDialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                }
            }
        }
    }

    /**
     * For items not flagged as streaming, it fetches the resume point by type, resets the subtitle
     * mode to default and, when default subtitles are on (1), searches for subtitles. The Opensubs
     * search is used for the "Opensubs" provider, and the app's api per type otherwise. Streaming
     * items get neither step.
     */
    final override fun loadResumeAndSubtitles() {
        val type = (controller() as PlayerSettings).getMediaType()
        if ("0" == type && !(controller() as PlayerSettings).isStreaming()) {
            resumeMovie()
        } else if ("1" == type && !(controller() as PlayerSettings).isStreaming()) {
            resumeSeriesEpisode()
        } else if ("anime" == type && !(controller() as PlayerSettings).isStreaming()) {
            resumeAnimeEpisode()
        }
        if (!(controller() as PlayerSettings).isStreaming()) {
            (controller() as PlayerSettings).subtitleMode.setMode(SubtitleMode.MODE_DEFAULT)
            if (settingsManager.getSettings().getDefaultSubtitlesEnabled() == 1) {
                // The preferred language comes from "subs_default_lang" and falls back to
                // "English" when that key is absent.
                val language = prefs.getString("subs_default_lang", "English")
                if (settingsManager.getSettings().getSubtitleProvider() == "Opensubs") {
                    if ("0" == (controller() as PlayerSettings).getMediaType()) {
                        val repository = mediaRepository
                        val externalId = (controller() as PlayerSettings).getExternalId()
                        // The movie search's subscriber is not given the language, while the
                        // episode search's subscriber is.
                        repository.subtitleApi.searchSubtitles(externalId)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SubtitleLoadSubscriber(this))
                    } else {
                        val repository = mediaRepository
                        val serieId = (controller() as PlayerSettings).getSerieId()
                        val externalId = (controller() as PlayerSettings).getExternalId()
                        val seasonNumber = (controller() as PlayerSettings).getSeasonNumber()
                        repository.subtitleApi.searchEpisodeSubtitles(serieId, externalId, seasonNumber)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SrtSubtitleSubscriber(this, language))
                    }
                } else {
                    // Types other than "0", "1" and "anime" load no subtitles on this path.
                    val mediaType = (controller() as PlayerSettings).getMediaType()
                    if ("0" == mediaType) {
                        val repository = mediaRepository
                        val mediaId = (controller() as PlayerSettings).getMediaId()
                        val apiKey = settingsManager.getSettings().apiKey
                        repository.api.getMovieSubtitles(mediaId, apiKey)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(MediaSubtitleObserver(this, language))
                    } else if ("1" == mediaType) {
                        val repository = mediaRepository
                        val episodeId = (controller() as PlayerSettings).getEpisodeId()
                        val apiKey = settingsManager.getSettings().apiKey
                        repository.api.getEpisodeSubtitles(episodeId, apiKey)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(EpisodeSubtitleObserver(this, language))
                    } else if ("anime" == mediaType) {
                        val repository = mediaRepository
                        val episodeId = (controller() as PlayerSettings).getEpisodeId()
                        val apiKey = settingsManager.getSettings().apiKey
                        repository.api.getAnimeEpisodeSubtitles(episodeId, apiKey)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(SubtitleFetchCallback(this, language))
                    }
                }
            }
        }
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {}

    /** The screen as the panels' adapters and the subtitle observers know it; gone once it closes. */
    @JvmField
    var activePlayer: PlayerActivity? = this

    /** The request the subtitle and quality pickers build before they play it. */
    @JvmField
    var playbackRequest: MediaModel? = null

    /** The positions the panels' spinners come back to: the source's and the genre's. */
    @JvmField
    var selectedPosition: Int = 0

    @JvmField
    var selectedGenrePosition: Int = 0

    /** The live TV panel lists these channels. */
    fun showChannels(channels: List<Media>?) {
        // Every call sets a new layout manager and a new adapter on the live TV list.
        binding.liveTvPanel.layoutManager = LinearLayoutManager(this)
        val adapter = LiveTvAdapter(this, this, settingsManager, settingsManager, authManager)
        adapter.submitList(channels)
        binding.liveTvPanel.adapter = adapter
    }

    /** A resume point kept on the device: playback goes there when it was saved on this device. */
    fun seekToResume(savedResume: Resume?) {
        // A null record, or one saved on another device, starts from 0. For example, a 300000 ms
        // record saved on this device seeks to the five-minute mark.
        if (savedResume != null && MediaUtils.getDeviceId(baseContext) == savedResume.getDeviceId()) {
            (player as BasePlayer).seekTo(savedResume.getPosition().toLong())
        } else {
            (player as BasePlayer).seekTo(0L)
        }
    }

    /** A subtitle was picked: its panel closes. */
    override fun onSubtitleSelected() {
        binding.subtitlesLayout.visibility = View.GONE
    }

    /** Plays the current item again where it stands, with the subtitle at url shown as name. */
    fun playWithSubtitle(name: String?, url: String?) {
        // Rebuilds the request from PlayerSettings with name and url in the subtitle slots and
        // replays it where it stands. Only then does it set the subtitle label to name.
        val state = controller() as PlayerSettings
        // A null series id gives a null key, and a non-numeric one makes Integer.valueOf throw.
        val serieKey = if (state.getSerieId() == null) null else Integer.valueOf(state.getSerieId())
        playerMedia = MediaModel.create(
            state.getMediaId(), name, state.getServerName(), state.getMediaType(), state.getMediaName(),
            state.getVideoUrl(), state.getArtwork(), url, serieKey, state.getSeasonNumber(), state.getEpisodeId(),
            state.getSeasonId(), state.getEpisodeName(), state.seasonName.get(), state.episodePosition.get(),
            state.getEpisodeId(), state.getPremium(), state.streamFlag.get(), state.getExternalId(),
            state.getPosterPath(), state.skipIntroEnabled.get(), state.skipIntroSeconds.get(), state.getGenre(),
            state.getBackdropPath(), state.voteAverage.get(), state.getLicenseType(), state.getLicenseUrl(),
            state.licenseFlag.get()
        )
        replayMedia(playerMedia)
        state.hasSubtitleLabel.set(true)
        state.setSubtitleLabel(name)
    }

    /** A zipped subtitle is unpacked as 1.<its type> beside the archive; that file plays. */
    fun playDownloadedSubtitle(name: String?, type: String?) {
        // The subpath under the app's external files directory is named after the data directory's
        // path. For example, type "srt" gives a file named 1.srt.
        val file = java.io.File(getExternalFilesDir(android.os.Environment.getDataDirectory().absolutePath), "1.$type")
        playWithSubtitle(name, Uri.fromFile(file).toString())
    }

    // The names the panels' listeners call the player by.

    /** Plays a request a panel built. */
    fun startPlayback(media: MediaModel) {
        playMedia(media)
    }

    /**
     * Another name leading to playMedia. startPlayback, loadMedia and startCasting do the same.
     */
    fun playRequest(media: MediaModel) {
        playMedia(media)
    }

    fun loadMedia(media: MediaModel) {
        playMedia(media)
    }

    /** No cast session is open here, so a stream picked for casting plays on this screen. */
    fun startCasting(media: MediaModel) {
        playMedia(media)
    }

    fun setPlaybackRequest(request: MediaModel?) {
        playbackRequest = request
    }

    /** Plays the request a picker stored, where the current item stands. */
    fun reloadWithSubtitle() {
        // playbackRequest must have been set through setPlaybackRequest first, because !! throws
        // on null. replayMedia keeps the current position.
        replayMedia(playbackRequest!!)
    }

    fun reloadStream() {
        replayMedia(playbackRequest!!)
    }

    /** An ad is about to show over the player. */
    fun pauseForAd() {
        // Does nothing while player is null. pausePlayer and prepareForAd do the same.
        player?.pause()
    }

    fun pausePlayer() {
        player?.pause()
    }

    fun prepareForAd() {
        player?.pause()
    }

    fun resumePlayback() {
        player?.play()
    }

    fun stopPlayer() {
        player?.stop()
    }

    /** The next item starts from its own beginning, not where this one was left. */
    fun resetPlayer() {
        // Does nothing while playbackSession is null. clearPlayerState calls it under another
        // name.
        playbackSession?.resumePosition = C.TIME_UNSET
    }

    fun clearPlayerState() {
        resetPlayer()
    }

    /** A panel's list is about to start another movie or channel. */
    fun prepareForMovie() {
        // Stops the player and clears the stored resume position. prepareForLiveTv does the same.
        stopPlayer()
        resetPlayer()
    }

    fun prepareForLiveTv() {
        stopPlayer()
        resetPlayer()
    }

    fun hidePlaylist() {
        hideMoviesLayout()
    }

    /**
     * Closes the movies, details and episodes panels and hides the controls. The genres, subtitles
     * and options panels stay as they are.
     */
    fun resetPlayerViews() {
        hideMoviesLayout()
        hideDetailsLayout()
        binding.episodesLayout.visibility = View.GONE
        hideControls()
    }

    /** A source was picked in the bottom sheet: the sheet closes. */
    fun onStreamSelected() {
        // Does nothing while no sheet exists. reloadPlayer and onCastStarted close the sheet the
        // same way.
        bottomSheetDialog?.dismiss()
    }

    fun reloadPlayer() {
        onStreamSelected()
    }

    fun onCastStarted() {
        onStreamSelected()
    }
}
