/*
 * Adapts one target object to several completion and failure callbacks. onComplete picks a branch
 * by tag, while the other callbacks ignore tag and cast target to their own type, so an instance
 * only suits the callbacks that match the object it holds. A successful OTP task on
 * PhoneAuthActivity triggers a phone login. A finished task on SplashActivity applies its config
 * helper and stores the API URL.
 */
package app.handlers

import android.widget.Toast

import androidx.credentials.playservices.HiddenActivity

import com.calmenix.makkitvseries.ui.splash.SplashActivity
import com.calmenix.makkitvseries.ui.users.PhoneAuthActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.mobilefuse.sdk.MobileFuseOmniAd
import com.mobilefuse.sdk.internal.Callback
import com.paypal.pyplcheckout.data.repositories.featureflag.OnSdkFeaturesQueryComplete
import com.paypal.pyplcheckout.ui.feature.home.viewmodel.MainPaysheetViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import timber.log.Timber

/**
 * tag is read only by onComplete: 0 selects PhoneAuthActivity and any other value selects
 * SplashActivity.
 */
class TaskCompletionHandler(val target: Any, val tag: Int) :
    OnCompleteListener<Any?>,
    com.criteo.publisher.s_2.a_2,
    Callback<Any?>,
    OnSdkFeaturesQueryComplete,
    OnFailureListener {

    override fun onComplete(task: Task<Any?>) {
        when (tag) {
            0 -> {
                val activity = target as PhoneAuthActivity
                // An incomplete or failed task is reported as an invalid OTP, and no login request
                // is made.
                if (!task.isComplete || !task.isSuccessful) {
                    Toast.makeText(activity, "Invalid OTP", Toast.LENGTH_SHORT).show()
                } else {
                    // The login request subscribes on a new thread, and PhoneAuthObserver gets the
                    // result on the main thread.
                    activity.authRepository.api.phoneLogin()
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(PhoneAuthObserver(activity))
                }
            }
            else -> {
                val activity = target as SplashActivity
                if (task.isSuccessful) {
                    timber.log.Timber.tag("TAG").i("onActivate: %s", task.result)
                    activity.configHelper.applyConfig()
                    val apiUrl = activity.configHelper.apiUrl
                    // The URL is staged on the editor, then applied below. It is stored once that editor is
                    // applied or committed.
                    activity.prefsEditor.putString("apiUrl", apiUrl)
                    activity.prefsEditor.apply()
                } else {
                    // On failure only the exception is logged, and any apiUrl stored earlier stays
                    // as it was.
                    timber.log.Timber.tag("TAG").e(task.exception)
                }
            }
        }
    }

    override fun call(arg: Any?) {
        // The argument must be a String or the cast throws.
        MobileFuseOmniAd.i(target as MobileFuseOmniAd, arg as String)
    }

    override fun complete() {
        (target as MainPaysheetViewModel).proceedToLogin()
    }

    override fun a_6(): Any? =
        com.criteo.publisher.s_2.x1(target as com.criteo.publisher.s_2)

    override fun onFailure(e: Exception) {
        val activity = target as HiddenActivity
        // Only an ApiException whose status code is in p4.a_2.a counts as interrupted; every other
        // failure, non-ApiException ones included, is reported as no credentials.
        val errorType = if (e is ApiException && p4.a_2.a.contains(e.statusCode))
            "GET_INTERRUPTED" else "GET_NO_CREDENTIALS"
        val receiver = activity.b
        // b must be set or !! throws, and a null exception message is appended as the text null.
        activity.a(receiver!!, errorType, "During begin sign in, failure response from one tap: " + e.message)
    }
}
