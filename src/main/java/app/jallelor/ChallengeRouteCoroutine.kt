package app.jallelor

import com.paypal.android.platform.authsdk.authcommon.Challenge
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult
import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext
import com.paypal.android.platform.authsdk.authinterface.AuthenticationState

internal class ChallengeRouteCoroutine
internal constructor(
    private val router: JalleLorChallengeRouter,
    private val jalleLor: b_2,
    private val mClientID: String,
    private val authContext: AuthenticationContext,
) {

    // Sends one challenge through router.a and hands the result to router.c. Both branches pass
    // the same jalleLor.c, client ID and flow name. Only the challenge type depends on the auth
    // state.
    suspend fun route() {
        val sender = router.a
        val flowName = authContext.getFlowName()

        // Logged-in users get a split login challenge, others the partner auth one
        val result: ChallengeResult = if (jalleLor.a.getAuthState() == AuthenticationState.LoggedIn) {
                sender.a(
                    Challenge.SplitLogin(
                         jalleLor.c,
                        mClientID,
                        flowName
                    )
                )
        } else {
            sender.a(
                Challenge.JalleLorLLS(
                     jalleLor.c,
                    mClientID,
                    flowName
                )
            )
        }


        router.c(result)
    }
}
