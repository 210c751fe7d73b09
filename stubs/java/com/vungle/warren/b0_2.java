// Stand-in for Vungle's load callback under its obfuscated name (LoadAdCallback), as app classes
// implement it.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface b0_2 {
    /** onError */
    void a(VungleException exception, String placementId);

    /** onAdLoad */
    void c(String placementId);
}
