// Stand-in for Stripe's ChallengeAction (only passed on by the app).
package com.stripe.android.stripe3ds2.transaction;

public class ChallengeAction {
}
