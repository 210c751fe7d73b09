// Stand-in for a Unity Ads SDK internal, called from a merged lambda: no work here.
package com.unity3d.ads.core.domain;

/**
 * Does nothing when called, so the step this method stands for never runs here.
 */
public class CommonInitAwaitingGetHeaderBiddingToken {
    public static void b(CommonInitAwaitingGetHeaderBiddingToken source) {
    }
}
