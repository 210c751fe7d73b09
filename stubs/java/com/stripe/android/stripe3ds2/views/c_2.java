// Stand-in for Stripe 3DS2's challenge fragment (c_2): the SDK's challenge screens are never shown here.
package com.stripe.android.stripe3ds2.views;

import com.stripe.android.stripe3ds2.transaction.ChallengeAction;

public class c_2 {
    private final ChallengeActivityViewModel viewModel = new ChallengeActivityViewModel();
    private final ChallengeAction action = new ChallengeAction();

    public ChallengeActivityViewModel r() {
        return viewModel;
    }

    public ChallengeAction n() {
        return action;
    }
}
