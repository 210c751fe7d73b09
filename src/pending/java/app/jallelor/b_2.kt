package app.jallelor

import com.paypal.android.platform.authsdk.authinterface.AuthenticationContext

// What ChallengeRouteCoroutine reads of a sign-in: its context (a) and public credential (c).
internal class b_2(val a: AuthenticationContext, val c: String)
