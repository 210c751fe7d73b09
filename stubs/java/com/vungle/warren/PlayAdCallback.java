// Stand-in for Vungle PlayAdCallback, under its public names; h0_2 is the same callback.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface PlayAdCallback extends h0_2 {
    void creativeId(String creativeId);

    void onAdStart(String placementId);

    void onAdEnd(String placementId, boolean completed, boolean isCTAClicked);

    void onAdEnd(String placementId);

    void onAdClick(String placementId);

    void onAdRewarded(String placementId);

    void onAdLeftApplication(String placementId);

    void onError(VungleException exception, String placementId);

    void onAdViewed(String placementId);

    @Override
    default void a(VungleException exception, String placementId) {
        onError(exception, placementId);
    }

    @Override
    default void b(String placementId) {
        onAdStart(placementId);
    }

    @Override
    default void c(String creativeId) {
        creativeId(creativeId);
    }

    @Override
    default void d(String placementId) {
        onAdViewed(placementId);
    }

    @Override
    default void e(String placementId) {
        onAdClick(placementId);
    }

    @Override
    default void f(String placementId) {
        onAdRewarded(placementId);
    }

    @Override
    default void g(String placementId, boolean completed, boolean isCTAClicked) {
        onAdEnd(placementId, completed, isCTAClicked);
    }

    @Override
    default void h(String placementId) {
        onAdLeftApplication(placementId);
    }

    @Override
    default void i(String placementId) {
        onAdEnd(placementId);
    }
}
