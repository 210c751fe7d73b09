/*
 * Implements several library callback interfaces in one class, each reaching its own target.
 * accept either logs an error or reacts to a download task ending, invoke reports a DRM session
 * release to an analytics listener, and the remaining methods hand off to ad, address-book and
 * card-widget code. On the download path the task's slot is freed and one queued download is
 * started if there is room. The task's final state then decides the next step: a finished task's
 * stored info is loaded off the main thread, and a paused or stopped task either gets its pending
 * parameters applied or, when nothing else is active, lets listeners know the engine is idle.
 */
package app.handlers

import androidx.lifecycle.k1_2
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.ChangeableParams
import com.calmenix.makkitvseries.ui.users.ProfilesAdapter
import com.calmenix.makkitvseries.ui.viewmodels.AnimeViewModel
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.util.ListenerSet
import com.mobilefuse.sdk.MobileFuseRewardedAd
import com.mobilefuse.sdk.internal.Callback
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView
import com.paypal.pyplcheckout.ui.utils.DialogMaker
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText
import engine.DownloadEngine
import engine.TaskCallback
import io.sentry.u0_2
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFilterSingle
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn
import download.DownloadTask
import download.DownloadTask.DownloadState
import java.util.ArrayDeque
import java.util.NoSuchElementException
import java.util.UUID
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions

/**
 * `kind` selects the behaviour of accept. Kind 1 logs errors for an AnimeViewModel target. Every
 * other kind expects p0 as a DownloadTask and target as a DownloadEngine.
 */
class SwitchingListener : ProfilesAdapter.ProfileSelectionListener, Consumer<Any>, ListenerSet.Event<Any?>
    , Callback<Any?>, DialogMaker.NegativeClickListener, StripeEditText.a_2 {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    /**
     * Sets up the DRM-release event: kind 2, with the event time as target, which invoke reads.
     */
    constructor(eventTime: AnalyticsListener.EventTime, decoderCounters: DecoderCounters) : super() {
        kind = 2
        target = eventTime
    }

    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    override fun accept(p0: Any) {
        when (kind) {
            1 -> {
                val episodeViewModel = target as AnimeViewModel
                val throwable = p0 as Throwable
                // Only the message is logged, at debug level; the stack trace is not.
                Timber.d("In onError()%s", throwable.message)
            }
            else -> {
                val info = p0 as DownloadTask?
                val ps = target as DownloadEngine
                // A null task leaves the engine unchanged.
                if (info != null) {
                    val activeTasks = ps.activeTasks
                    val id = info.taskId
                    // The task leaves the active map before the capacity check below, so its slot
                    // can be reused right away.
                    activeTasks.remove(id)
                    val settings = ps.settings
                    // The maximum defaults to 3. Example: with a maximum of 3 and one of three
                    // tasks done, size 2 < 3, so one queued id is started.
                    val maxActive = settings.preferences.getInt(
                        settings.context.getString(R.string.pref_key_max_active_downloads), 3)
                    if (ps.activeTasks.size < maxActive) {
                        var next: UUID? = null
                        try {
                            // pop throws NoSuchElementException on an empty queue; the catch
                            // leaves next null, so nothing starts. At most one queued id is
                            // started for each task that ends.
                            next = (ps.queue.items as ArrayDeque<UUID>).pop()
                        } catch (e: NoSuchElementException) {
                        }
                        if (next != null) {
                            ps.runDownload(next)
                        }
                    }

                    when (info.state) {
                        DownloadState.FINISHED -> {
                            // The stored info is read on the io scheduler, delivered on the main
                            // thread and then filtered; in MaybeCallbackObserver the first
                            // callback gets a value that passes the filter, TaskCallback gets any
                            // error, and an empty result ends with no action.
                            val single = ps.repository.database.downloadDao().getInfoById(id)
                                .subscribeOn(Schedulers.io())
                            val observed = SingleObserveOn(single, AndroidSchedulers.mainThread())
                            val filtered = MaybeFilterSingle(observed, k1_2(11))
                            val observer = MaybeCallbackObserver(u0_2(ps, id), TaskCallback(ps, id), Functions.EMPTY_ACTION)
                            filtered.subscribe(observer)
                            // Adding the observer to the engine's disposables lets the pending
                            // load be disposed along with the engine's other subscriptions.
                            ps.disposables.add(observer)
                        }
                        DownloadState.PAUSED, DownloadState.STOPPED -> {
                            val params: ChangeableParams? = ps.pendingParams[id]
                            // Pending parameters for this id take priority: they are applied, and
                            // listeners are not told the engine is idle.
                            if (params == null) {
                                // This runs after a queued download may have been started above,
                                // so onIdle goes out only if the map is still empty at this point;
                                // null listeners are skipped.
                                if (activeTasks.isEmpty()) {
                                    for (vh in ps.listeners) {
                                        vh?.onIdle()
                                    }
                                }
                            } else {
                                ps.applyParams(id, params, true)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }

    }

    override fun invoke(p0: Any) {
        // ListenerSet calls this once for each registered listener; target must be the EventTime
        // from the first constructor.
        val listener = p0 as AnalyticsListener
        listener.onDrmSessionReleased(target as AnalyticsListener.EventTime)
    }

    override fun call(p0: Any?) {
        // p0 must be a String; it is passed on together with the ad.
        MobileFuseRewardedAd.c(target as MobileFuseRewardedAd, p0 as String)
    }

    override fun onNegativeClick(dialog: DialogMaker) {
        val target = target as PayPalAddressBookInfoView
        PayPalAddressBookInfoView.c(target, dialog)
    }

    override fun a(p0: String) {
        val view = target as CardMultilineWidget
        if ((view.t || view.usZipCodeRequired) && view.b) {
            view.h.d()
        }
    }

}
