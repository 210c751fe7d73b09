// Stand-in for androidx.core's continuation-backed OutcomeReceiver, under its obfuscated name.
package b4

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Every callback resumes the continuation; androidx.core's receiver resumes only on the first one.
 */
class g_2<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
	override fun onResult(result: R) {
		continuation.resume(result)
	}

	override fun onError(error: E) {
		continuation.resumeWithException(error)
	}
}
