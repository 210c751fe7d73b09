/*
 * Adapts one target object to several callback interfaces, and every callback casts target to the
 * type it expects before forwarding to it. An instance therefore works only for callbacks whose
 * type matches the object it was built with, and any other callback throws ClassCastException.
 * Each callback casts its argument, combines it with fields read from target, and either hands it
 * to a method on target or, for apply, b and create, builds a result from it. No state is kept
 * apart from target.
 */
package app.dispatch

import androidx.fragment.app.g0_2

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.internal.functions.ObjectHelper
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFlattenIterable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableFromIterable
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap
import io.reactivex.rxjava3.internal.operators.flowable.FlowableToListSingle

import com.calmenix.makkitvseries.R
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity
import com.calmenix.makkitvseries.ui.downloadmanager.service.DownloadService
import com.calmenix.makkitvseries.ui.payment.Payment
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.tasks.OnSuccessListener
import com.mobilefuse.sdk.MobileFuseInterstitialAd
import com.mobilefuse.sdk.internal.Callback
import com.paypal.checkout.createorder.CreateOrder
import com.paypal.checkout.createorder.CreateOrderActions
import com.paypal.checkout.createorder.CurrencyCode
import com.paypal.checkout.createorder.OrderIntent
import com.paypal.checkout.createorder.UserAction
import com.paypal.checkout.order.Amount
import com.paypal.checkout.order.AppContext
import com.paypal.checkout.order.OrderRequest
import com.paypal.checkout.order.PurchaseUnit
import com.paypal.pyplcheckout.ui.feature.home.interfaces.UpdateClientConfigListener
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel

import app.listeners.FileManagerCallback

import r1.i_2
import r1.p_2

import shared.ListQueryModel

import java.util.Objects

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.functions.Functions

class ActionDispatcher(val target: Any) :
    Consumer<Any>,
    ImageRequest.Callback,
    Callback<Any?>,
    UpdateClientConfigListener,
    CastStateListener,
    Function<Any, Any>,
    OnSuccessListener<Any?>,
    i_2,
    CreateOrder {

    // ---- Consumer ----
    override fun accept(arg: Any) {
        // The argument is a preference key, so a non-String throws ClassCastException here, and
        // any key other than the CPU do-not-sleep key is ignored.
        val key = arg as String
        val service = target as DownloadService
        if (key == service.getString(R.string.pref_key_cpu_do_not_sleep)) {
            val settings = service.settingsStore
            val prefKey = settings.context.getString(R.string.pref_key_cpu_do_not_sleep)
            // Reads the current boolean for that key, with false when it is unset, and passes it
            // to setCpuWakeLock, so each change of that preference reaches the service.
            service.setCpuWakeLock(settings.preferences.getBoolean(prefKey, false))
        }
    }

    // ---- ImageRequest.Callback ----
    override fun onCompleted(response: ImageResponse?) {
        ProfilePictureView.a(target as ProfilePictureView, response)
    }

    // ---- Function ----
    // Filters and maps the list, then sorts it into a new stream
    override fun apply(arg: Any): Any {
        val list = arg as List<*>
        val model = target as ListQueryModel
        Objects.requireNonNull(list, "source is null")
        // Nothing runs here: the method only assembles operators and returns a Single that emits
        // the final list once something subscribes to it.
        val source = FlowableFromIterable<Any?>(list)
        val filter = model.filter
        // A null filter or sort function fails with NullPointerException carrying the given
        // message while the chain is being built, not when it runs.
        Objects.requireNonNull(filter, "predicate is null")
        val filtered = FlowableFilter<Any?>(source, filter)
        val query = model.query
        val queryFilter = FileManagerCallback(query)
        // A FileManagerCallback built from the model's query serves as the second predicate, so an
        // item must pass both filters in turn.
        val queryFiltered = FlowableFilter<Any?>(filtered, queryFilter)
        val mapped = FlowableMap<Any?, Any?>(queryFiltered, g0_2())
        val sortFunction = model.query.sortFunction
        Objects.requireNonNull(sortFunction, "sortFunction")
        // Sorting needs every item at once, so the mapped items are first gathered into one list,
        // and an empty input gives an empty list.
        val collected = FlowableToListSingle<Any?, MutableList<Any?>>(mapped).toFlowable()
        val sorter = Functions.listSorter<Any?>(sortFunction)
        val sorted = FlowableMap<MutableList<Any?>, List<Any?>>(collected, sorter)
        val bufferSize = Flowable.bufferSize()
        ObjectHelper.verifyPositive(bufferSize, "bufferSize")
        // The sorted list is flattened back into items and collected again, so the Single emits a
        // new list in sort order; for example, mapped items 3, 1, 2 under an ascending comparator
        // come out as [1, 2, 3].
        val flattened = FlowableFlattenIterable<List<Any?>, Any?>(sorted, Functions.identity(), bufferSize)
        return FlowableToListSingle<Any?, MutableList<Any?>>(flattened)
    }

    // ---- Callback ----
    override fun call(arg: Any?) {
        MobileFuseInterstitialAd.e(target as MobileFuseInterstitialAd, arg as String)
    }

    // ---- UpdateClientConfigListener ----
    override fun onUpdateClientConfig() {
        MainPaysheetViewModel.q(target as MainPaysheetViewModel)
    }

    // ---- CastStateListener ----
    override fun onCastStateChanged(newState: Int) {
        // Only the target type is checked; no cast state is handled
        target as AnimeDetailsActivity
    }

    // ---- i_2 ----
    // Inverse of the piecewise transfer function
    override fun b(arg: Double): Double {
        // Below the threshold e*d the result is arg/d, and at or above it the result is (arg^(1/a)
        // - c)/b. With a=2, b=1, c=0, d=4 and e=0.5 the threshold is 2, so 9 gives 3.0 and 1 gives
        // 0.25.
        val params = target as p_2
        val b = params.b
        val e = params.e
        val d = params.d
        return if (arg >= e * d) (Math.pow(arg, 1.0 / params.a) - params.c) / b else arg / d
    }

    // ---- OnSuccessListener ----
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        (target as (Any?) -> Any?).invoke(result)
    }

    // ---- CreateOrder ----
    override fun create(actions: CreateOrderActions) {
        val payment = target as Payment
        // The currency string from settings must name a CurrencyCode constant or valueOf throws
        // IllegalArgumentException, and the price and description come from the payment's plan.
        val purchaseUnits = ArrayList<PurchaseUnit>()
        purchaseUnits.add(
            PurchaseUnit.Builder()
                .amount(
                    Amount.Builder()
                        .currencyCode(CurrencyCode.valueOf(payment.settingsManager.settings.currency))
                        .value(payment.plan.price)
                        .build()
                )
                .description(payment.plan.description)
                .build()
        )
        // The order uses the CAPTURE intent and the PAY_NOW user action with a single purchase
        // unit, and no OnOrderCreated callback is passed, so nothing here observes the created
        // order.
        actions.create(
            OrderRequest(
                OrderIntent.CAPTURE,
                AppContext.Builder().userAction(UserAction.PAY_NOW).build(),
                purchaseUnits
            ),
            null as CreateOrderActions.OnOrderCreated?
        )
    }
}
