/*
 * Routes callbacks from several libraries to a stored target, with kind choosing what accept does.
 * Kind 1 publishes a Media value, kind 5 reports a failed bookmark add, and kind 6 brings the
 * download notifications in line with the latest list of downloads. Every other kind reacts to a
 * changed download preference by updating the engine and scheduling a reschedule job. Most
 * remaining methods pass their arguments, together with the target, on to the matching component,
 * while the CVC callback adjusts the card widget directly.
 */
package app.handlers

import actions.DeferredAction
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.util.ArrayMap
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.work.OneTimeWorkRequest
import com.stripe.android.model.CardBrand as CardNetwork
import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.data.local.entity.Media
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.InfoAndPieces
import com.calmenix.makkitvseries.ui.downloadmanager.service.RescheduleAllWorker
import com.calmenix.makkitvseries.ui.downloadmanager.ui.browser.BrowserActivity
import com.calmenix.makkitvseries.ui.users.ProfilesAdapter
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.google.android.material.snackbar.Snackbar
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView
import com.paypal.pyplcheckout.ui.utils.DialogMaker
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.StripeEditText
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import engine.DownloadEngine
import events.Dispatcher
import events.Subscription
import notifications.DownloadNotifier
import io.reactivex.rxjava3.internal.observers.EmptyCompletableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.work.WorkManager as WorkScheduler
import java.util.HashSet
import java.util.UUID
import io.reactivex.rxjava3.functions.Consumer

class MultiActionListener : ProfilesAdapter.ProfileClickListener, Consumer<Any>,
    com.criteo.publisher.s_2.a_2, WebDialog.OnCompleteListener, DialogMaker.PositiveClickListener, StripeEditText.a_2, Dispatcher.Listener {
    @JvmField
    val kind: Int
    @JvmField
    val target: Any

    constructor(target: Any, kind: Int) : super() {
        this.kind = kind
        this.target = target
    }

    constructor(target: Subscription, listener: Dispatcher) : super() {
        kind = 9
        this.target = target
    }

    override fun a_6(): Any? {
        return com.criteo.publisher.s_2.O1(target as com.criteo.publisher.s_2)
    }

    /**
     * p0 and target are cast unchecked to the types each kind needs, so a mismatch throws a
     * ClassCastException.
     */
    override fun accept(p0: Any) {
        when (kind) {
            // postValue may be called from any thread; observers receive the value later on the
            // main thread.
            1 -> {
                (target as MutableLiveData<Media>).postValue(p0 as Media)
            }
            5 -> {
                val t = p0 as Throwable
                val activity = target as BrowserActivity
                Log.e("BrowserActivity", Log.getStackTraceString(t))
                // Duration -1 is Snackbar.LENGTH_SHORT.
                Snackbar.make(activity.coordinatorLayout, R.string.browser_bookmark_add_failed, -1).show()
            }
            6 -> {
                val dm = target as DownloadNotifier
                val total = p0 as List<*>
                // The whole pass, including the sweep after the loop, holds the lock on the
                // active-notification map, so it cannot interleave with other code that locks the
                // same map.
                synchronized(dm.activeNotifications) {
                    // Collects the ids whose notification should stay; any id that is in the map
                    // but not in this set is cancelled in the sweep after the loop.
                    val vis: MutableSet<UUID> = HashSet()
                    for (download in total) {
                        val state = download as InfoAndPieces
                        val downloadInfo: DownloadInfo = state.info
                        // Downloads with status 198 are skipped before being added to the set, so
                        // any notification they still have is cancelled in the sweep.
                        if (downloadInfo.statusCode == 198) {
                            continue
                        }
                        vis.add(downloadInfo.id)
                        // A null tag skips the rest of the loop, but the id is already in the set,
                        // so an existing notification is left as it is.
                        val pref = DownloadNotifier.makeTag(state.info)
                            ?: continue
                        // The tag starts with the notification state, followed by ':'
                        val prefState =
                            pref.substring(0, pref.indexOf(':')).toInt()
                        val settings = dm.settings
                        // State 1 checks the progress preference, 2 the pending one and 3 the
                        // finish one, each defaulting to true; any other state counts as disabled.
                        // Example: a tag starting "3:" is shown only while the finish preference
                        // is on.
                        val enabled = when (prefState) {
                            1 -> settings.preferences.getBoolean(
                                settings.context.getString(R.string.pref_key_progress_notify), true)
                            2 -> settings.preferences.getBoolean(
                                settings.context.getString(R.string.pref_key_pending_notify), true)
                            3 -> settings.preferences.getBoolean(
                                settings.context.getString(R.string.pref_key_finish_notify), true)
                            else -> false
                        }
                        if (enabled) {
                            val info = dm.activeNotifications[state.info.id]
                            // A missing old tag counts as state -1, which matches none of the
                            // states that reach this point.
                            val sameState = if (info != null) {
                                val oldTag = info.tag
                                prefState == (if (oldTag == null) -1 else oldTag.substring(0, oldTag.indexOf(':')).toInt())
                            } else {
                                false
                            }
                            if (sameState) {
                                // Throttle updates of a notification that keeps its state
                                val current = dm.activeNotifications[state.info.id]
                                // When no more than 500 ms have passed since lastUpdateTime, the
                                // download is skipped entirely; this continue also skips the
                                // finished-state handling below for this pass.
                                if (current != null && SystemClock.elapsedRealtime() - current.lastUpdateTime <= 500L) {
                                    continue
                                }
                            }
                            dm.showNotification(state, info, pref, prefState)
                        } else {
                            // Removing the id makes the sweep cancel any notification still shown
                            // for a state whose notifications are turned off.
                            vis.remove(state.info.id)
                        }
                        // Runs for finished downloads even when their notification is disabled.
                        if (prefState == 3) {
                            val finished = state.info
                            // Setting notificationState to 2 before scheduling stops later passes
                            // that see this same object from queuing the action again.
                            if (finished.notificationState != 2) {
                                finished.notificationState = 2
                                val action = DeferredAction(1, dm, finished)
                                // The action runs on the io scheduler, and the observer is added
                                // to the notifier's disposables so it can be disposed together
                                // with them.
                                val completable = CompletableFromAction(action).subscribeOn(Schedulers.io())
                                val observer = EmptyCompletableObserver()
                                completable.subscribe(observer)
                                dm.disposables.add(observer)
                            }
                        }
                    }

                    val downloadNotifications: ArrayMap<UUID, DownloadNotifier.NotificationInfo> =
                        dm.activeNotifications
                    var idx = 0
                    while (idx < downloadNotifications.size) {
                        val uuid = downloadNotifications.keyAt(idx)
                        if (!vis.contains(uuid)) {
                            val removal: DownloadNotifier.NotificationInfo? =
                                downloadNotifications.remove(uuid)
                            // The notification is cancelled by its stored tag with id 0.
                            removal?.let { dm.notificationManager.cancel(it.tag, 0) }
                            // The following entry has moved to this index
                            continue
                        }
                        idx++
                    }
                }
            }
            else -> {
                // p0 is the key of the changed preference; keys are compared with their resource
                // strings, and a key that matches none of the branches is ignored.
                val key: String = p0 as String
                val ps = target as DownloadEngine

                // The unmetered-only and roaming settings change the connection limits: the engine
                // updates, a one-time RescheduleAllWorker job tagged "reschedule" is enqueued, and
                // downloads are refreshed.
                if (key.equals(ps.context.getString(R.string.pref_key_umnetered_connections_only)) || key.equals(
                        ps.context.getString(R.string.pref_key_enable_roaming))) {
                    ps.handleConnectionPreferenceChange()
                    val context: Context = ps.context
                    val workManager: WorkScheduler = WorkScheduler.getInstance(context)
                    val task: OneTimeWorkRequest = OneTimeWorkRequest.Builder(RescheduleAllWorker::class.java)
                        .addTag("reschedule").build()
                    workManager.enqueue(task)
                    ps.refreshDownloads()
                } else if (key.equals(ps.context.getString(R.string.pref_key_download_only_when_charging)) || key.equals(
                        ps.context.getString(R.string.pref_key_battery_control))) {
                    // Charging-only and battery control follow the same steps for the battery
                    // limits.
                    ps.handleBatteryPreferenceChange()
                    val context: Context = ps.context
                    val workManager: WorkScheduler = WorkScheduler.getInstance(context)
                    val task: OneTimeWorkRequest = OneTimeWorkRequest.Builder(RescheduleAllWorker::class.java)
                        .addTag("reschedule").build()
                    workManager.enqueue(task)
                    ps.refreshDownloads()
                } else if (key.equals(ps.context.getString(R.string.pref_key_custom_battery_control))) {
                    ps.handleBatteryPreferenceChange()
                }
            }
        }
    }

    override fun onComplete(arguments: Bundle?, error: FacebookException?) {
        val fragment = target as FacebookDialogFragment
        // Passes the dialog result or error, together with the fragment, to the fragment class's
        // static handler.
        FacebookDialogFragment.n(fragment, arguments, error)
    }

    override fun onPositiveClick(dialog: DialogMaker) {
        PayPalAddressBookInfoView.g(target as PayPalAddressBookInfoView, dialog)
    }

    override
    /**
     * After the CVC text changes, the brand is the implicit one unless it is Unknown, in which
     * case the widget's card brand is used; a CVC at that brand's maximum length takes the first
     * branch. The show-error flag on g is cleared on every call, whichever branch ran.
     */
    fun a(p0: String) {
        val view = target as CardMultilineWidget
        val possibleCardBrand = view.c.`getImplicitCardBrandForCbc$payments_core_release`()
            .takeIf { it != CardNetwork.Unknown } ?: view.c.cardBrand
        if (possibleCardBrand.isMaxCvc(p0)) {
            view.b()
            if (view.b) {
                view.h.requestFocus()
            }
        } else if (!view.y && !view.brand.isMaxCvc(view.g.`getFieldText$payments_core_release`())) {
            view.d.setShouldShowErrorIcon(view.w)
        }
        view.g.setShouldShowError(false)

    }

}
