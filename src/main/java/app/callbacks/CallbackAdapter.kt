/*
 * Gathers several unrelated callbacks into one object whose work depends on the runtime type of
 * list and, for accept, on index. Each override casts list to its own type, so a mismatched list
 * compiles but throws ClassCastException only when that callback fires. The fetch branch of accept
 * reports back through an UpcomingResultHandler.
 */
package app.callbacks

import androidx.credentials.playservices.HiddenActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnFailureListener
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.StripeEditText
import consent.ConsentScreen
import credentials.CredentialErrorCodes
import app.home.AdController2
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.misc.ViewModelHelpers
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.operators.single.SingleMap
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn

/**
 * The index value decides what accept does. Index 0 logs a Throwable, index 2 loads items for a
 * ConsentScreen, and any other value stores a List in an AdController2. Each other method casts
 * list to its own expected type.
 */
class CallbackAdapter(
    @JvmField val list : Any,
    @JvmField val index : Int
) : Consumer<Any>, ListenerSet.Event<AnalyticsListener>, OnFailureListener, StripeEditText.a_2 {

    override fun a(text: String) {
        list as CardInputWidget
        // text is never read; d is called on m only while m is enabled.
        if (list.m.isEnabled) {
            list.m.d()
        }
    }

    override fun accept(result: Any) {
        if (index == 0) {
            result as Throwable
            Timber.d("In onError()%s", result.message)
        } else if (index == 2) {
            list as ConsentScreen
            // Loads in the background, maps the result and hands it to the list receiver on the main thread
            val single = SingleObserveOn(
                SingleMap(
                    list.repository.remote.client.api().fetchItems().subscribeOn(Schedulers.io()),
                    com.appodeal.consent.b_2(list)
                ),
                AndroidSchedulers.mainThread()
            )
            // The success consumer is an UpcomingResultHandler with index 2, which takes its List
            // branch and passes the mapped result to listReceiver; errors go to ViewModelHelpers.
            val observer = ConsumerSingleObserver(
                UpcomingResultHandler(list.listReceiver, 2),
                ViewModelHelpers())
            single.subscribe(observer)
            // The observer is itself the Disposable for this request, and it is added to
            // disposables after subscribe has already started the fetch.
            list.disposables.add(observer)
        } else {
            result as List<*>
            val listState = (list as AdController2).listState
            // selection is cleared on every replacement, including when the new list is empty.
            listState.items = result
            listState.selection = null
        }
    }

    override fun invoke(listener: AnalyticsListener) {
        listener.onPlayerReleased(list as AnalyticsListener.EventTime)
    }

    override fun onFailure(p0: java.lang.Exception) {
        // Only an ApiException whose statusCode is in retryableCodes maps to CREATE_INTERRUPTED;
        // any other exception, including an ApiException with another code, maps to
        // CREATE_UNKNOWN.
        val errorCode =
            if ((p0 is ApiException) && CredentialErrorCodes.retryableCodes.contains(p0.statusCode)) "CREATE_INTERRUPTED"
            else "CREATE_UNKNOWN"
        list as HiddenActivity
        // b is asserted with !!, so a null b throws NullPointerException before anything is
        // reported; a null exception message is appended as the text null.
        list.a(
            list.b!!,
            errorCode,
            "During create public key credential, fido registration failure: " + p0.message,
        )
    }
}
