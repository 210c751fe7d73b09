/*
 * Decides what happens when a Media item arrives, based on remote settings, the user's premium
 * status and the item's own premium flag. With preview mode 1 it opens the trailer, or shows a
 * Wi-Fi dialog when the user allows only Wi-Fi and the device is on mobile data. Otherwise it runs
 * a fixed order of checks that ends in streaming, a rewarded ad or a dialog. Only onNext acts; the
 * other observer callbacks are empty.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ads.AdStatus;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;

public final class MediaPlaybackObserver implements Observer {

    public final MediaDetailFragment.MediaActionHandler host;

    public MediaPlaybackObserver(MediaDetailFragment.MediaActionHandler host) {
        this.host = host;
    }

    @Override
    public void onNext(Object o) {
        Media media = (Media) o;
        MediaDetailFragment.MediaActionHandler handler = this.host;
        MediaDetailFragment fragment = handler.fragment;
        int playPriority = fragment.remoteConfig.getSettings().getPreviewMode();
        MediaDetailFragment fragment1 = fragment;
        // Preview mode returns before any stream check, so a preview-mode setting of 1 never
        // streams from here even when videos exist.
        if (playPriority == 1) {
            boolean isWifiRestricted = fragment1.sharedPreferences.getBoolean("wifi_check", false);
            String title = media.getPreviewPath();
            String thumbnail = media.getTrailerUrl();
            String description = media.getBackdropPath();
            String screenshot = media.getTrailerId();
            // The wifi_check preference defaults to false, so a user who never set it gets the
            // trailer on mobile data too.
            boolean blockedByWifi = isWifiRestricted && MediaUtils.isMobileData(fragment.context);

            if (blockedByWifi) {
                DialogFactory.showWifiDialog(fragment.context);
            } else {
                MediaUtils.openTrailer(fragment.context, title, thumbnail, description, fragment1.remoteConfig, screenshot);
            }
            return;
        }
        // This branch and the code after it run the same checks in the same order, so the
        // alternate-links setting does not change the outcome here.
        if (fragment.remoteConfig.getSettings().getUseAlternateLinks() == 1) {
            if (media.getVideos() == null || media.getVideos().isEmpty()) {
                DialogFactory.showNoStreamDialog(fragment.context);
                return;
            }

            // A premium item for a premium user (status 1) checks the session first, then streams;
            // premium items for any other user fall through to the premium dialog at the end.
            if (media.getPremium() == 1 && AdStatus.getPremiumStatus(fragment.settings) == 1) {
                fragment.sessionManager.checkSession();
                handler.startStreaming(media);
                return;
            }
            if (fragment.remoteConfig.getSettings().getRewardedBeforeStream() == 1 && media.getPremium() != 1
                    && AdStatus.getPremiumStatus(fragment.settings) == 0) {
                MediaDetailFragment.MediaActionHandler.showRewardedAds(media, "streaming", handler);
                return;
            }
            if (fragment.remoteConfig.getSettings().getRewardedBeforeStream() == 0 && media.getPremium() == 0) {
                handler.startStreaming(media);
                return;
            } else if (AdStatus.getPremiumStatus(fragment.settings) == 1 && media.getPremium() == 0) {
                handler.startStreaming(media);
                return;
            } else {
                // Reached by any premium item for a non-premium user, and by a free item when
                // rewarded ads are on and the user's status is neither 0 nor 1.
                DialogFactory.showPremiumDialog(fragment.context);
                return;
            }
        }

        if (media.getVideos() == null || media.getVideos().isEmpty()) {
            DialogFactory.showNoStreamDialog(fragment.context);
            return;
        }

        if (media.getPremium() == 1 && AdStatus.getPremiumStatus(fragment.settings) == 1) {
            fragment.sessionManager.checkSession();
            handler.startStreaming(media);
            return;
        }
        if (fragment.remoteConfig.getSettings().getRewardedBeforeStream() == 1 && media.getPremium() != 1
                && AdStatus.getPremiumStatus(fragment.settings) == 0) {
            MediaDetailFragment.MediaActionHandler.showRewardedAds(media, "streaming", handler);
            return;
        }
        if (fragment.remoteConfig.getSettings().getRewardedBeforeStream() == 0 && media.getPremium() == 0) {
            handler.startStreaming(media);
            return;
        } else if (AdStatus.getPremiumStatus(fragment.settings) == 1 && media.getPremium() == 0) {
            handler.startStreaming(media);
            return;
        } else {
            DialogFactory.showPremiumDialog(fragment.context);
            return;
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }
}
