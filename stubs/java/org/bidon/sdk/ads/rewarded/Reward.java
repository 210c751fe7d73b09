// Stand-in for Bidon Reward (named by the app only as a type).
package org.bidon.sdk.ads.rewarded;

public class Reward {
}
