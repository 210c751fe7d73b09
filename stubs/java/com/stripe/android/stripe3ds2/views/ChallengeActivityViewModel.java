// Stand-in for Stripe 3DS2's ChallengeActivityViewModel: the SDK's challenge screens are never shown here.
package com.stripe.android.stripe3ds2.views;

import androidx.lifecycle.MutableLiveData;
import com.stripe.android.stripe3ds2.transaction.ChallengeAction;

public class ChallengeActivityViewModel {
    public final MutableLiveData<ChallengeAction> i = new MutableLiveData<>();
}
