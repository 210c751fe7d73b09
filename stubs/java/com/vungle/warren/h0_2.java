// Stand-in for Vungle's play callback under its obfuscated name (PlayAdCallback), as app classes
// implement it.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface h0_2 {
    /** onError */
    void a(VungleException exception, String placementId);

    /** onAdStart */
    void b(String placementId);

    /** creativeId */
    void c(String creativeId);

    /** onAdViewed */
    void d(String placementId);

    /** onAdClick */
    void e(String placementId);

    /** onAdRewarded */
    void f(String placementId);

    /** onAdEnd(placementId, completed, isCTAClicked) */
    void g(String placementId, boolean completed, boolean isCTAClicked);

    /** onAdLeftApplication */
    void h(String placementId);

    /** onAdEnd */
    void i(String placementId);
}
