package app.jallelor

import com.paypal.android.platform.authsdk.authcommon.Challenge
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult

// The challenge router of ChallengeRouteCoroutine: a sends a challenge, c takes its result.
internal class JalleLorChallengeRouter(
    val a: Sender,
    private val onResult: (ChallengeResult) -> Unit,
) {
    fun interface Sender {
        suspend fun a(challenge: Challenge): ChallengeResult
    }

    fun c(result: ChallengeResult) = onResult(result)
}
