// Stand-in for Vungle LoadAdCallback, under its public names; b0_2 is the same callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback extends b0_2 {
    void onAdLoad(String placementId);

    void onError(VungleException exception, String placementId);

    @Override
    default void a(VungleException exception, String placementId) {
        onError(exception, placementId);
    }

    @Override
    default void c(String placementId) {
        onAdLoad(placementId);
    }
}
