/*
 * Puts the media back into the player when needed, restores the saved position once and plays. In
 * this state, MAKE_AD_CALL picks the next ad into manager.adRequest and a later SHOW_ADS moves to
 * an ad state for it. Choosing the ad and showing it are separate events, so the ad is picked
 * before its show cue arrives.
 */
package adtypes;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import adcues.AdScheduler;
import adflow.AdFlowManager;
import adplayer.AdEvent2;
import app.bundles.CastHelper;
import playback.PlaybackSession;

/** The content plays; a scheduled ad interrupts it when the cue for it comes. */
public class ContentState extends AdState {

    @Override
    public void enter(AdFlowManager manager) {
        PlaybackSession session = manager.getSession();
        ExoPlayer player = session.player;
        MediaItem current = player.getCurrentMediaItem();
        // After an ad clip the player holds the ad, so the content goes back in.
        if (current == null || !current.mediaId.equals(String.valueOf(manager.media.getId()))) {
            // resetPosition false keeps the player's current position; the seek below then places
            // the content where it stopped.
            player.setMediaSource(manager.media.getMediaSource(), false);
            player.prepare();
        }
        // The saved position is used once and then cleared, so a later entry without an ad in
        // between does not jump back.
        if (session.resumePosition != C.TIME_UNSET) {
            player.seekTo(session.resumePosition);
            session.resumePosition = C.TIME_UNSET;
        }
        player.setPlayWhenReady(true);
    }

    @Override
    public void resume(AdFlowManager manager) {
        manager.getSession().player.setPlayWhenReady(true);
    }

    @Override
    public AdState handleEvent(AdFlowManager manager, AdEvent2 event) {
        if (event == AdEvent2.MAKE_AD_CALL) {
            AdScheduler scheduler = manager.listeners == null || manager.listeners.adSchedulerRef == null ? null
                    : manager.listeners.adSchedulerRef.get();
            // A new ad call replaces any earlier pick; a null pick means no ad is configured, and
            // SHOW_ADS then stays in the content.
            manager.adRequest = scheduler == null ? null : scheduler.nextAd();
        } else if (event == AdEvent2.SHOW_ADS && manager.adRequest != null) {
            return adState(manager.adRequest);
        }
        return null;
    }

    /** A media link plays as a clip in the player; anything else is a page for the web view. */
    public static AdState adState(String ad) {
        // Only the state's kind is decided here; both ad states read the address from
        // manager.adRequest when they enter, so it must be set first.
        return CastHelper.isMediaLink(ad) ? new PlayingAdState() : new WebAdState();
    }
}
