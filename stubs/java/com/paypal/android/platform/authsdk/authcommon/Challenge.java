// Stand-in for the PayPal auth SDK's login challenges.
package com.paypal.android.platform.authsdk.authcommon;

public abstract class Challenge {
    public final String publicCredential;
    public final String clientId;
    public final String flowName;

    Challenge(String publicCredential, String clientId, String flowName) {
        this.publicCredential = publicCredential;
        this.clientId = clientId;
        this.flowName = flowName;
    }

    public static class SplitLogin extends Challenge {
        public SplitLogin(String publicCredential, String clientId, String flowName) {
            super(publicCredential, clientId, flowName);
        }
    }

    public static class JalleLorLLS extends Challenge {
        public JalleLorLLS(String publicCredential, String clientId, String flowName) {
            super(publicCredential, clientId, flowName);
        }
    }
}
