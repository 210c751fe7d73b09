/*
 * Delivers results to the object held in list, whose type each callback assumes. accept either
 * posts an Upcoming to LiveData or passes a List to a ListReceiver, while the other callbacks
 * report a failure, capture an order or compute an inverse curve.
 */
package app.callbacks

import androidx.credentials.playservices.HiddenActivity
import androidx.lifecycle.MutableLiveData
import colorspace.TransferFunction
import colorspace.TransferParameters
import com.calmenix.makkitvseries.data.model.upcoming.Upcoming
import com.calmenix.makkitvseries.ui.payment.Payment
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.paypal.checkout.approve.Approval
import com.paypal.checkout.approve.OnApprove
import consent.ListReceiver
import credentials.CredentialErrorCodes
import io.reactivex.rxjava3.functions.Consumer

class UpcomingResultHandler(
    @JvmField val list : Any, @JvmField val index : Int
) : Consumer<Any>, com.criteo.publisher.s_2.a_2, OnFailureListener, TransferFunction, OnApprove {

    override fun accept(result: Any) {
        if (index == 0) {
                // postValue may be called from a background thread; observers get the value later
                // on the main thread, and if several posts come before then, only the last is
                // seen.
                result as Upcoming
                (list as MutableLiveData<Upcoming>).postValue(result)
        } else {
            // Every non-zero index takes this branch, including the 2 that CallbackAdapter uses.
            result as List<*>
            (list as ListReceiver).update(result)
        }
    }

    override fun onFailure(p0: java.lang.Exception) {
        // The code mapping is the same as in CallbackAdapter.onFailure; only the reported message
        // differs.
        val errorCode =
            if ((p0 is ApiException) && CredentialErrorCodes.retryableCodes.contains(p0.statusCode)) "CREATE_INTERRUPTED"
            else "CREATE_UNKNOWN"
        list as HiddenActivity
        list.a(
            list.b!!,
            errorCode,
            "During save password, found password failure response from one tap " + p0.message,
        )
    }

    override fun onApprove(p0: Approval) {
        list as Payment
        p0.getOrderActions().capture(com.appodeal.consent.b_2(list))
    }

    override fun a_6(): Any? {
        return com.criteo.publisher.s_2.C1(list as com.criteo.publisher.s_2)
    }

    // Inverse of the parametric transfer function, with a linear segment below the threshold
    override fun evaluate(rt: Double): Double {
        list as TransferParameters
        // With threshold 0.04, linearSlope 0.1, scale 1, offset 0, gamma 2 and both extra offsets
        // 0, rt 0.25 gives 0.5, and rt 0.002, below 0.04 × 0.1 = 0.004, gives 0.02.
        return if (rt >= list.threshold * list.linearSlope) (Math.pow(rt - list.powerOffset, 1.0 / list.gamma) - list.offset) / list.scale
        else (rt - list.linearOffset) / list.linearSlope
    }
}
