// Stand-in for the PayPal auth SDK's challenge result.
package com.paypal.android.platform.authsdk.authcommon;

public class ChallengeResult {
}
