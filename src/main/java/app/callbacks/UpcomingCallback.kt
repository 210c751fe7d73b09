/*
 * Puts several callback types on one adapter field, each casting it to what it needs, from error
 * logging to a transfer curve built from TransferParameters.
 */
package app.callbacks

import colorspace.TransferFunction
import colorspace.TransferParameters
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer
import com.google.android.gms.tasks.OnSuccessListener
import timber.log.Timber
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

class UpcomingCallback (
    @JvmField val adapter : Any
) : Consumer<Any>, com.criteo.publisher.s_2.a_2, OnSuccessListener<Any?>, TransferFunction, Action {

    override fun accept(result: Any) {
        result as Throwable
        // The full trace goes to standard error, while Timber gets only the message, which may be
        // null.
        result.printStackTrace()
        Timber.d("In onError()%s", result.message)
    }

    override fun a_6(): Any? {
        return com.criteo.publisher.s_2.G1(adapter as com.criteo.publisher.s_2)
    }

    override fun onSuccess(p0: Any?) {
        (adapter as Function1<Any?, Any?>).invoke(p0)
    }

    override fun run() {
        // ExoPlayer's player view adds its own listener again; the app has no step here.
    }

    // Parametric power curve above the threshold, linear below it
    override fun evaluate(p1 : Double): Double {
        adapter as TransferParameters
        // Example with threshold 0.04, scale 1, offset 0, gamma 2 and linearSlope 0.1: 0.5 gives
        // 0.25, 0.02 gives 0.002, and exactly 0.04 takes the power branch.
        return if (p1 >= adapter.threshold) Math.pow(adapter.scale * p1 + adapter.offset, adapter.gamma) else p1 * adapter.linearSlope
    }
}
