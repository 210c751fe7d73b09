// Stand-in for the PayPal auth SDK's challenge router (R8 moved it here): a sends a challenge and
// answers its result, c takes that result.
package app.jallelor;

import com.paypal.android.platform.authsdk.authcommon.Challenge;
import com.paypal.android.platform.authsdk.authcommon.ChallengeResult;

public class JalleLorChallengeRouter {
    public final Sender a;
    public ChallengeResult result;

    public JalleLorChallengeRouter(Sender sender) {
        this.a = sender;
    }

    public void c(ChallengeResult result) {
        this.result = result;
    }

    public interface Sender {
        ChallengeResult a(Challenge challenge);
    }
}
