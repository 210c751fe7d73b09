/*
 * Declares the operations an ad player exposes: whether it is active, attaching, loading and
 * seeking ads, pausing and resuming, companion, loading, control and error overlays, muting,
 * fullscreen, and skipping, finishing, replaying and releasing playback.
 */
package app.ads.player;

import androidx.annotation.Nullable;

import mediamodels.MediaModel;

/**
 * Controls exposed by ad players.
 */
public interface AdPlayerControls {

    boolean isActive();

    void attachAd(@Nullable MediaModel ad);

    void loadUrl(String url);

    void pause();
    void resume();

    /**
     * Takes the ad together with the target position in milliseconds, and the ad may be null.
     */
    void seekAdTo(@Nullable MediaModel ad, long positionMs);

    void showCompanion(@Nullable MediaModel ad);
    void hideCompanion();

    void showLoading();
    void hideLoading();

    void showControls();
    void hideControls();

    void mute();
    void unmute();

    void setFullscreen(boolean fullscreen);

    void skipAd();
    void finishAd();
    void release();

    void replay();

    void onRetry();
    void showError(String message);
}
