/*
 * Shows the details screen for one anime: it reads the Media passed in the launching intent, asks
 * AnimeViewModel to load its detail, and keeps a progress bar up until both the dataLoaded and
 * uiReady flags are set. onCreate wires injection, the binding, the ad SDKs (skipped when
 * AdStatus.getPremiumStatus returns 1), the cast context and three view models. onResume and
 * onPause add and remove the same cast listeners as a pair, and onDestroy releases subscriptions,
 * ad objects and the binding. Playback starts in resolveAndPlay, which fetches an episode stream
 * and, based on settings and the first video's flags, shows a source dialog, opens EmbedActivity,
 * resolves the link through CastHelper, or starts EasyPlexMainPlayer through launchPlayer. The
 * nested observers update the resume bar, the comment count and the watchlist toasts through the
 * activity's binding.
 */
package com.calmenix.makkitvseries.ui.animes

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.CastAdapter
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Animes
import com.calmenix.makkitvseries.data.local.entity.History
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.data.model.media.Resume
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel
import com.calmenix.makkitvseries.ui.viewmodels.LoginViewModel
import com.calmenix.makkitvseries.ui.viewmodels.MovieDetailViewModel
import com.applovin.impl.c50
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.appodeal.ads.Appodeal
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManagerListener
import com.ironsource.mediationsdk.IronSource
import com.vungle.warren.Vungle
import comments.CommentAdapter
import app.databinding.AnimeDetailsBinding
import app.dispatch.ActionDispatcher
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.bundles.CastHelper
import app.bundles.MediaHelpers
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.details.listeners.InitializationListener
import app.details.listeners.MediaIntentHelper
import app.details.listeners.StreamChoiceClickListener
import app.details.listeners.VungleAdListener
import timber.log.Timber
import prefs.AuthSession
import app.ui.listeners.DownloadHelper
import settings.SettingsRepository
import app.model.HomeContent
import mediamodels.MediaModel
import status.StatusResponse
import io.reactivex.rxjava3.core.Observer
import app.ui.media.RelatedMediaAdapter
import repositories.CommentRepository
import io.reactivex.rxjava3.schedulers.Schedulers
import app.handlers.ObservableUiState
import episodes.Episode
import app.sources.MediaSourceItem
import app.ads.bridge.LogHelper
import app.ui.listeners.ItemSpacingDecoration
import app.ui.listeners.MediaUtils
import app.ads.AdStatus
import app.details.listeners.AnimeDetailsPresenter
import com.paypal.pyplcheckout.ui.feature.home.customviews.h0_2

class AnimeDetailsActivity : AppCompatActivity() {

    /**
     * Set as the adapter of castRecyclerView in onCreate.
     */
    @Inject
    lateinit var adapter: CastAdapter


    /**
     * Read once in onCreate, only to test whether the "brx" key holds a string.
     */
    @Inject
    lateinit var preferences: SharedPreferences


    /**
     * Builds all three view models in onCreate, each scoped to this activity.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Its animeDetail LiveData is observed twice in onCreate: once by the h0_2 observer and once
     * inside loadInitialData.
     */
    lateinit var animeViewModel: AnimeViewModel


    /**
     * Created from the same factory in onCreate, alongside animeViewModel.
     */
    lateinit var movieDetailViewModel: MovieDetailViewModel
    lateinit var loginViewModel: LoginViewModel
    /**
     * Nullable because onDestroy sets it to null. Every access in this class goes through ?., so a
     * callback that arrives after destroy leaves the views alone instead of throwing.
     */
    @JvmField
    var binding: AnimeDetailsBinding? = null


    /**
     * Bound to the layout through setState. Its checked flag starts from settings.defaultChecked.
     */
    @Inject
    lateinit var detailState: ObservableUiState

    /**
     * Supplies the settings read on this screen: ad keys, sourceDialog, vpnCheck, screenSecurity,
     * enableComments and the API key used for stream requests.
     */
    @Inject
    lateinit var settingsProvider: SettingsRepository

    /**
     * Null when no session is known. CastSessionListener sets it on start or resume and clears it
     * on end. onResume fills it from the session manager if it is still null.
     */
    var castSession: CastSession? = null
    /**
     * Fetched in onCreate. dispatchKeyEvent, onPause and onResume all use it, so none of them may
     * run before it is set.
     */
    lateinit var castContext: CastContext
    /**
     * When non-null at resume time, onResume shows a message and finishes the task's activities.
     */
    var snifferInfo: ApplicationInfo? = null

    lateinit var anime: Animes

    @Inject
    lateinit var adConfig: CommentAdapter

    @Inject
    lateinit var mediaRepository: CommentRepository

    @Inject
    lateinit var detailsHelper: SettingsRepository

    @Inject
    lateinit var watchHelper: RelatedMediaAdapter

    @Inject
    lateinit var downloadHelper: DownloadHelper

    @Inject
    lateinit var vpnChecker: AuthSession


    @Inject
    lateinit var repository: CommentRepository

    @Inject
    lateinit var networkState: AuthSession

    /**
     * Used in onDestroy only to destroy maxAd when both are set.
     */
    @JvmField
    var nativeAdLoader: MaxNativeAdLoader? = null
    @JvmField
    var maxAd: MaxAd? = null
    /**
     * Created and loaded in onCreate only when the AppLovin interstitial is enabled and its unit
     * id is non-null and non-empty.
     */
    var interstitialAd: MaxInterstitialAd? = null
    @JvmField
    var rewardedAd: RewardedAd? = null
    @JvmField
    var nativeAd: NativeAd? = null
    /**
     * Copied into the MediaModel built by launchPlayer and launchPlayerWithSource, and passed as
     * null if it was never set.
     */
    @JvmField
    var mediaKey: String? = null
    /**
     * Added to castContext in onResume and removed in onPause.
     */
    lateinit var castStateListener: ActionDispatcher

    /**
     * A single instance, so the remove call in onPause matches the add call in onResume.
     */
    val castSessionListener = CastSessionListener()

    /**
     * Read in onResume only when settings.vpnCheck is 1.
     */
    var vpnDetected = false

    var isReady = false
    @JvmField
    var initialized = false

    lateinit var media: Media

    /**
     * showWhenReady reveals the content only once both this flag and uiReady are true. onCreate
     * resets both to false before it calls loadInitialData.
     */
    var dataLoaded = false
    @JvmField
    var uiReady = false

    // Set from the licence check's stored result; h0_2 closes the task while it is false.
    @JvmField
    var isVerified = false
    @JvmField
    var currentGenre: String? = null
    @JvmField
    var historyHelper: AnimeDetailsPresenter? = null

    /**
     * Holds the stream subscriptions opened by resolveAndPlay. onDestroy clears it, which disposes
     * them together with the screen.
     */
    private val streamDisposables = CompositeDisposable()

    /** The stream request's observer: the dialogs and the link resolver it opens reach the screen through it. */
    abstract class StreamHandler(@JvmField val activity: AnimeDetailsActivity) : Observer<Any> {
        // The screen under the name the player-sheet listeners use.
        @JvmField val `this$0`: AnimeDetailsActivity = activity
    }

    // Shows the content once both the data and the UI are ready
    fun showWhenReady() {
        // Each call checks both flags, so whichever flag is set last triggers the reveal. Repeated
        // calls post repeated runnables, and each one only sets the same two visibilities again.
        if (dataLoaded && uiReady) {
            // Small delay to ensure UI is fully rendered before showing
            Handler(Looper.getMainLooper()).postDelayed({
                // Runs 300 ms later on the main looper. It goes through binding?., so if the
                // screen was destroyed in the meantime it does nothing.
                binding?.progressBar?.visibility = View.GONE
                binding?.contentLayout?.visibility = View.VISIBLE
            }, 300)
        }
    }

    /**
     * Requires media to be set, which onCreate does first. dataLoaded is set straight after the
     * load request, so the reveal waits only for the first emission of animeDetail.
     */
    fun loadInitialData() {
        animeViewModel.loadAnimeDetail(media.id)

        // The emitted value is ignored. The first emission and every later one mark the UI ready
        // and call showWhenReady again.
        animeViewModel.animeDetail.observe(this) { _ ->
            uiReady = true
            showWhenReady()
        }

        dataLoaded = true
        showWhenReady()
    }

    /**
     * Requests the stream for history.episodeId with the configured API key on the IO scheduler,
     * wrapped by LogHelper.buildResult. It then routes playback using only the first episode of
     * the response and its videos.
     */
    fun resolveAndPlay(history: History, media: Media) {
        LogHelper.buildResult(
            repository.api.getEpisodeStream(
                history.episodeId,
                settingsProvider.settings.apiKey
            )
                .subscribeOn(Schedulers.io())
        )
            .subscribe(object : StreamHandler(this@AnimeDetailsActivity) {
                override fun onSubscribe(d: Disposable) {
                    // Stored so that the clear in onDestroy disposes the pending request.
                    streamDisposables.add(d)
                }
                override fun onNext(t: Any) {
                    // Assumes the response is a HomeContent holding at least one episode. A
                    // different type or an empty list throws here or at the index below.
                    val HomeContent: HomeContent = t as HomeContent
                    // When sourceDialog is exactly 1, the user picks from all videos of the first
                    // episode. Any other value goes straight to the first video.
                    if (settingsProvider.settings.sourceDialog == 1) {
                        // One label per video, taken from its server and kept in list order. For
                        // example, three videos give a three-entry dialog, and entry i stands for
                        // videos[i].
                        val valueItem =
                            arrayOfNulls<String>((HomeContent.episodes[0] as Episode).videos.size)

                        for (i in 0 until (HomeContent.episodes[0] as Episode).videos.size) {
                            valueItem[i] =
                                ((HomeContent.episodes[0] as Episode).videos[i] as MediaSourceItem).server.toString()
                        }
                        val builder = AlertDialog.Builder(
                            this@AnimeDetailsActivity,
                            R.style.MyAlertDialogTheme
                        )
                        builder.setTitle(R.string.source_quality)
                        builder.setCancelable(true)
                        // The click listener receives the history, media, this observer and the
                        // response, so it has everything needed for whichever entry is chosen.
                        builder.setItems(
                            valueItem,
                            StreamChoiceClickListener(history, media, this, HomeContent)
                        )
                        builder.show()
                    } else {
                        // Without the dialog, the first video decides the route: embed == 1 opens
                        // EmbedActivity, otherwise supportedHosts == 1 sends the link through
                        // CastHelper, and any other combination starts the player directly.
                        if (((HomeContent.episodes[0] as Episode).videos[0]
                                        as MediaSourceItem).embed == 1
                        ) {
                            // EmbedActivity receives only the first video's raw link, under the
                            // "link" extra.
                            val i = Intent(
                                this@AnimeDetailsActivity,
                                EmbedActivity::class.java
                            )
                            i.putExtra(
                                "link",
                                ((HomeContent.episodes[0] as Episode).videos[0]
                                        as MediaSourceItem).link
                            )
                            startActivity(
                                i
                            )
                        } else if (((HomeContent.episodes[0] as Episode).videos[0]
                                        as MediaSourceItem).supportedHosts == 1
                        ) {
                            val helper = CastHelper(this@AnimeDetailsActivity)
                            // The callback is assigned before resolve is called, so it is already
                            // in place when the helper reports its result. It receives the same
                            // context as the dialog's click listener.
                            helper.callback = AnimeDetailsCallback(history, media,
                                this,
                                HomeContent
                            )
                            helper.resolve((((HomeContent.episodes[0] as Episode).videos[0]
                                    as MediaSourceItem).link))
                        } else {
                            launchPlayer(this@AnimeDetailsActivity, history, HomeContent, media)
                        }
                    }

                }

                // A failed request is dropped silently: no message is shown and the screen stays
                // as it was.
                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }

    /**
     * The cast context gets the first chance at every key event. Normal dispatch runs only when
     * the cast context does not consume the event.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return castContext.onDispatchVolumeKeyEventBeforeJellyBean(event)
                || super.dispatchKeyEvent(event)
    }


    /**
     * Keeps castSession in step with the cast framework and refreshes the options menu on start,
     * resume and end. A failed start shows a toast, and the remaining callbacks do nothing.
     */
    inner class CastSessionListener : SessionManagerListener<CastSession> {

        override fun onSessionEnded(session: CastSession, error: Int) {
            // Checks identity, so the end of a different session does not clear the one held here.
            if (session === castSession) {
                castSession = null
            }
            invalidateOptionsMenu()
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            castSession = session
            invalidateOptionsMenu()

        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {

        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            castSession = session
            invalidateOptionsMenu()

        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            Toast.makeText(
                this@AnimeDetailsActivity,
                this@AnimeDetailsActivity.getString(R.string.unable_cast),
                Toast.LENGTH_SHORT
            ).show()

        }

        override fun onSessionStarting(session: CastSession) {

        }

        override fun onSessionEnding(session: CastSession) {

        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {

        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {

        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate and before any injected field below is read.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.item_anime_detail
        )
        binding?.setState(detailState)
        // checked starts true only when defaultChecked is exactly 1; any other value, including 0
        // or 2, leaves it false.
        detailState.checked.set(settingsProvider.settings.defaultChecked == 1)

        // The ad SDKs are set up only when AdStatus.getPremiumStatus does not return 1.
        if (AdStatus.getPremiumStatus(vpnChecker) != 1) {

            // Appodeal Init
            Appodeal.initialize(
                this,
                settingsProvider.settings.appodealAppKey,
                135,
                InitializationListener()
            )


            // IronSource init
            IronSource.init(
                this, settingsProvider.settings.ironsourceAppKey,
                IronSource.AD_UNIT.REWARDED_VIDEO,
                IronSource.AD_UNIT.INTERSTITIAL,
                IronSource.AD_UNIT.BANNER
            )


            // The interstitial requires three things: the enable flag equal to 1, a non-null unit
            // id and a non-empty unit id. Once created it is loaded at once.
            if (settingsProvider.settings.enableApplovinInterstitial == 1) {
                if (settingsProvider.settings.applovinInterstitialUnitId != null) {
                    if (settingsProvider.settings.applovinInterstitialUnitId.isNotEmpty()) {
                        interstitialAd =
                            MaxInterstitialAd(settingsProvider.settings.applovinInterstitialUnitId, this)
                        interstitialAd!!.loadAd()
                    }
                }
            }

            // The Vungle load is gated on the app id being non-null, not on the reward placement
            // id that the load actually uses.
            if (settingsProvider.settings.vungleAppId != null) {
                // Vungle Init
                Vungle.loadAd(settingsProvider.settings.vungleRewardPlacementId, VungleAdListener())
            }

        }

        castStateListener = ActionDispatcher(this)
        castContext = CastContext.getSharedInstance(this)


        // On API 33 and above the extra is read through MediaIntentHelper, and older versions read
        // the "movie" parcelable directly. The cast to Media throws if the extra is absent, so the
        // launching intent must carry it.
        media = (if (Build.VERSION.SDK_INT >= 33) MediaIntentHelper.getMovie(intent)
        else intent.getParcelableExtra<Media>("movie")) as Media

        // Reset here so the loader stays visible until this launch's detail arrives.
        dataLoaded = false
        uiReady = false

        // Show loader initially
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.contentLayout?.visibility = View.GONE

        MediaUtils.applyFullScreen(this)

        // All three view models come from the same injected factory and are scoped to this
        // activity, so they survive configuration changes.
        animeViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[AnimeViewModel::class.java]

        movieDetailViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[MovieDetailViewModel::class.java]

        loginViewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[LoginViewModel::class.java]


        // Only whether some "brx" string is stored matters; its content is not read here.
        isVerified = preferences.getString("brx", null) != null
        // Attached before loadInitialData starts the load, so it is registered before the detail
        // request goes out.
        animeViewModel.animeDetail.observe(this, h0_2(this, 3))
        loadInitialData()


        // The episodes list uses vertical layout and keeps up to four off-screen item views cached
        // for reuse.
        binding?.episodesRecyclerView?.layoutManager = LinearLayoutManager(this)
        binding?.episodesRecyclerView?.setItemViewCacheSize(4)

        // The cast row scrolls horizontally, has a fixed size, and does not take part in nested
        // scrolling with its parent.
        binding?.castRecyclerView?.setAdapter(adapter)
        binding?.castRecyclerView?.setHasFixedSize(true)
        binding?.castRecyclerView?.setNestedScrollingEnabled(false)
        binding?.castRecyclerView?.setLayoutManager(
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        )

        // Add item decoration for spacing
        binding?.castRecyclerView?.addItemDecoration(
            ItemSpacingDecoration(
                1, MediaUtils.dpToPx(this, 0)
            )
        )


        // The comment icon and count stay visible only when enableComments is exactly 1.
        if (settingsProvider.settings.enableComments != 1) {
            binding?.commentsIcon?.setVisibility(View.GONE)
            binding?.commentsCount?.setVisibility(View.GONE)
        }
    }

    /**
     * Disposes stream subscriptions first, then releases the native ad objects, the ad views and
     * the Appodeal units. The binding is nulled just before super.onDestroy, so later ?. accesses
     * find nothing.
     */
    override fun onDestroy() {
        streamDisposables.clear()
        maxAd?.let { nativeAdLoader?.destroy(it) }
        maxAd = null
        nativeAd?.destroy()
        nativeAd = null
        binding?.adContainer?.removeAllViews()
        binding?.adContainer?.removeAllViewsInLayout()
        // Clean up
        rewardedAd?.let {
            // Only drops the reference; no other call is made on the rewarded ad.
            rewardedAd = null
        }
        // End Of Appodeal
        Appodeal.destroy(Appodeal.BANNER)
        Appodeal.destroy(Appodeal.INTERSTITIAL)
        Appodeal.destroy(Appodeal.REWARDED_VIDEO)

        // Destroy Glide
        Glide.get(this).clearMemory()
        binding = null
        super.onDestroy()
    }

    override fun onPause() {
        // Removes exactly the two listeners that onResume adds, so each resume and pause cycle
        // leaves no extra registration behind.
        this.castContext.removeCastStateListener(this.castStateListener)
        this.castContext.sessionManager.removeSessionManagerListener(
            this.castSessionListener,
            CastSession::class.java
        )

        super.onPause()
        IronSource.onPause(this)

    }

    override fun onResume() {
        // The secure-window setting is applied again on every resume.
        MediaUtils.applySecureFlag(
            settingsProvider.settings.screenSecurity,
            this
        )
        castContext.addCastStateListener(castStateListener)
        castContext.sessionManager.addSessionManagerListener(
            castSessionListener,
            CastSession::class.java
        )
        // Picks up a session that is already running, for example one started while the listener
        // was removed during pause.
        if (castSession == null) {
            castSession = CastContext.getSharedInstance(this).sessionManager.currentCastSession
        }
        // With vpnCheck equal to 1 and vpnDetected true, this block clicks the back button and
        // shows the message. The block further down then finishes the task's activities under the
        // same condition.
        if (settingsProvider.settings.vpnCheck == 1) {
            if (vpnDetected) {
                binding?.backButton?.performClick()
                Toast.makeText(
                    this,
                    R.string.vpn_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }


        // finishAffinity closes this activity and the activities below it in the task that share
        // its affinity.
        if (snifferInfo != null) {
            Toast.makeText(
                this,
                R.string.sniffer_message,
                Toast.LENGTH_SHORT
            ).show()
            finishAffinity()
        }

        if (settingsProvider.settings.vpnCheck == 1) {
            if (vpnDetected) {
                finishAffinity()
                Toast.makeText(
                    this,
                    R.string.vpn_message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        super.onResume()
        IronSource.onResume(this)

    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the system bars again each time the window regains focus, for example after a
        // dialog closes.
        if (hasFocus) MediaUtils.hideSystemUi(
            this,
            true,
            DEFAULT_FLAG
        )
    }


    /**
     * Fills or hides the resume block for one history entry, based on a Resume record emitted by
     * the stream it subscribes to.
     */
    @SuppressLint("TimberArgCount")
    class ResumeProgressObserver(
        private val activity: AnimeDetailsActivity,
        private val history: History
    ) :
        Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: Any) {
            // Check Watch State
            val resume = t as Resume
            // Progress is shown only when the resume is this history entry's episode and
            // the resume record came from this device. Otherwise the whole resume block is hidden.
            if (resume.mediaId != null && resume.position != null && resume.mediaId
                    .equals(history.episodeId) && MediaUtils.getDeviceId(
                    activity
                ).equals(resume.deviceId)
            ) {
                // Both values are converted to Int before the division. For example, position 300
                // and duration 1200 give 25.0, which is shown as progress 25. duration must be
                // non-null here, or the !! throws.
                val watchedPercentage =
                    ((resume.position!!.toInt() * 100.0) / resume.duration!!
                        .toInt())
                activity.binding?.resumeLayout?.visibility = View.VISIBLE
                activity.binding?.resumeProgressBar?.visibility = View.VISIBLE
                activity.binding?.resumeProgressBar?.progress = watchedPercentage.toInt()

                // The remaining time comes from MediaHelpers.remainingTime for the same duration
                // and is formatted by MediaUtils.formatDuration.
                activity.binding?.timeRemaining?.text = MediaUtils.formatDuration(
                    MediaHelpers.remainingTime(
                        resume,
                        resume.duration!!.toInt()
                    ), true
                )

            } else {
                // The progress is reset to 0 as well as hidden, so a stale value does not show
                // when the bar becomes visible again.
                activity.binding?.resumeProgressBar?.progress = 0
                activity.binding?.resumeProgressBar?.setVisibility(View.GONE)
                activity.binding?.timeRemaining?.visibility = View.GONE
                activity.binding?.resumeLayout?.visibility = View.GONE
            }

        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onError(e: Throwable) {
        }

        override fun onComplete() {}

    }

    /**
     * For a non-empty comment list, the count text is the label string followed by
     * MediaUtils.formatCount of the list size. For an empty list, the whole comments layout is
     * hidden instead.
     */
    class CommentCountObserver(private val activity: AnimeDetailsActivity) :
        Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        @SuppressLint("NotifyDataSetChanged")
        override fun onNext(values: Any) {
            val HomeContent = values as HomeContent
            if (HomeContent.comments.isEmpty()
                .not()
            ) {
                activity.binding?.commentsCount?.text = activity.getString(R.string.comment_size_views) + MediaUtils.formatCount(
                    HomeContent.comments.size
                )
            } else activity.binding?.commentsLayout?.setVisibility(View.GONE)
        }

        override fun onError(e: Throwable) {

        }

        override fun onComplete() {}

    }


    class WatchlistAddedObserver(private val activity: AnimeDetailsActivity) :
        Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(values: Any) {
            // Any emitted value that is a StatusResponse shows the fixed toast. A value of another
            // type throws on this cast.
            val result: StatusResponse = values as StatusResponse
            Toast.makeText(
                activity,
                "Added To Watchlist",
                Toast.LENGTH_SHORT
            ).show()
            // Logged with an empty argument array, so the message carries no format arguments.
            Timber.i("Added To Watchlist", *arrayOfNulls<Any>(0))
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {}

    }

    class WatchlistRemovedObserver(private val activity: AnimeDetailsActivity) :
        Observer<Any> {
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(values: Any) {
            // Like the added case, a StatusResponse shows a fixed toast, and the response's fields
            // are not read.
            val result: StatusResponse = values as StatusResponse
            Toast.makeText(
                activity,
                "Removed From Watchlist",
                Toast.LENGTH_SHORT
            ).show()
        }

        override fun onError(e: Throwable) {
        }

        override fun onComplete() {}

    }

    companion object {
        /**
         * Passed as the flag argument to MediaUtils.hideSystemUi in onWindowFocusChanged.
         */
        const val DEFAULT_FLAG = 0
        const val REQUEST_CODE = 0


        /**
         * Builds a MediaModel from the history entry, the first video of the first episode and the
         * screen's media, with the type fixed as "anime". It starts EasyPlexMainPlayer with the
         * model under "easyplex_media_key" and the media under "movie". The response must hold at
         * least one episode with at least one video.
         */
        @JvmStatic
        fun launchPlayer(
            activity: AnimeDetailsActivity,
            history: History,
            HomeContent: HomeContent,
            media: Media
        ) {
            val i =
                Intent(
                    activity,
                    EasyPlexMainPlayer::class.java
                )
            val items = MediaModel.create(
                history.id,
                null,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).server,
                "anime",
                history.title,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).link,
                (HomeContent.episodes[0] as Episode).name,
                null,
                c50.b(
                    HomeContent.episodes[0] as Episode
                ),
                history.genres,
                ((HomeContent.episodes[0]) as Episode).id.toString(),
                history.localPath,
                (HomeContent.episodes[0] as Episode).episodeNumber,
                history.duration,
                history.voteAverage,
                (HomeContent.episodes[0] as Episode).id.toString(),
                media.premium,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).hls,
                history.mediaType,
                media.posterPath,
                (HomeContent.episodes[0] as Episode).hasRecap,
                (HomeContent.episodes[0] as Episode).recapStart,
                activity.mediaKey,
                media.name,
                (HomeContent.episodes[0] as Episode).voteAverage.toFloat(),
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).drmUuid,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).drmLicenceUri,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).drm
            )
            i.putExtra(
                "easyplex_media_key",
                items
            )
            i.putExtra(
                "movie",
                media
            )

            activity.startActivity(
                i
            )

        }

        /**
         * Works like launchPlayer, except that the stream link comes from source instead of the
         * first video's link. Server, hls and DRM fields are still read from the first video of
         * the first episode.
         */
        @JvmStatic
        fun launchPlayerWithSource(
            activity: AnimeDetailsActivity,
            source: String,
            history: History,
            HomeContent: HomeContent,
            media: Media
        ) {
            val i =
                Intent(
                    activity,
                    EasyPlexMainPlayer::class.java
                )
            val items = MediaModel.create(
                history.id,
                null,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).server,
                "anime",
                history.title,
                source,
                (HomeContent.episodes[0] as Episode).name,
                null,
                c50.b(
                    HomeContent.episodes[0] as Episode
                ),
                history.genres,
                ((HomeContent.episodes[0]) as Episode).id.toString(),
                history.localPath,
                (HomeContent.episodes[0] as Episode).episodeNumber,
                history.duration,
                history.voteAverage,
                (HomeContent.episodes[0] as Episode).id.toString(),
                media.premium,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).hls,
                history.mediaType,
                media.posterPath,
                (HomeContent.episodes[0] as Episode).hasRecap,
                (HomeContent.episodes[0] as Episode).recapStart,
                activity.mediaKey,
                media.name,
                (HomeContent.episodes[0] as Episode).voteAverage.toFloat(),
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).drmUuid,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).drmLicenceUri,
                ((HomeContent.episodes[0] as Episode).videos[0]
                        as MediaSourceItem).drm
            )
            i.putExtra(
                "easyplex_media_key",
                items
            )
            i.putExtra(
                "movie",
                media
            )

            activity.startActivity(
                i
            )

        }
    }

}
