/*
 * Plays a Media item of the kind named by type after a Unity rewarded ad. When the ad loads, it is
 * shown on the container's context, which must be a BaseActivity, using the reward placement from
 * settings. When the show completes or fails, and also when loading fails, type picks
 * playStreaming, playAnime, playSerie or playMovie on the ClickListener. An unknown type throws
 * IllegalStateException on each of these paths.
 */
package app.ui.media;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import app.ui.media.LoginFormContainer.ClickListener;

public final class UnityShowListener implements IUnityAdsLoadListener {
    public final ClickListener parent;
    public final String type;
    public final Media media;
    public UnityShowListener(Media media,String type, ClickListener parent) {
        this.parent = parent;
        this.type = type;
        this.media = media;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // The placement shown comes from settings, not from the placementId this callback
        // received.
        UnityAds.show((BaseActivity) this.parent.parent.context, this.parent.parent.settings.getSettings().getUnityRewardPlacementId(), new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                // A failed show is handled as a finished one with a null state, so the media still
                // plays.
                onUnityAdsShowComplete(placementId, null);

            }

            @Override
            public void onUnityAdsShowStart(String placementId) {

            }

            @Override
            public void onUnityAdsShowClick(String placementId) {

            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                // The completion state is never read, so playback follows whatever the state is;
                // for example, type movie calls playMovie.
                switch (UnityShowListener.this.type) {
                    case "streaming": {
                        ClickListener clickListener = (UnityShowListener.this).parent;
                        Media media = UnityShowListener.this.media;
                        int requestCode = ClickListener.requestCode;
                        clickListener.playStreaming(media);

                    }
                    break;
                    case "anime": {
                        ClickListener clickListener = (UnityShowListener.this).parent;
                        Media media = UnityShowListener.this.media;
                        int requestCode = ClickListener.requestCode;
                        clickListener.playAnime(media);

                    }
                    break;
                    case "serie": {
                        ClickListener clickListener = (UnityShowListener.this).parent;
                        Media media = UnityShowListener.this.media;
                        int requestCode = ClickListener.requestCode;
                        clickListener.playSerie(media);

                    }
                    break;
                    case "movie": {
                        ClickListener clickListener = (UnityShowListener.this).parent;
                        Media media = UnityShowListener.this.media;
                        int requestCode = ClickListener.requestCode;
                        clickListener.playMovie(media);

                    }
                    break;
                    default:
                        // Only the four exact lowercase strings are accepted; any other type, such
                        // as Movie, throws here inside the ad callback.
                        throw new IllegalStateException("Unexpected value: " + (UnityShowListener.this).type);
                }
            }
        });
    }

    /**
     * If the ad fails to load, the media plays at once, as after the ad.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        // A null type makes the string switch throw NullPointerException before any case runs.
        switch (type) {
            case "streaming":
                parent.playStreaming(media);
                break;
            case "anime":
                parent.playAnime(media);
                break;
            case "serie":
                parent.playSerie(media);
                break;
            case "movie":
                parent.playMovie(media);
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }

    }
}
