/*
 * Plays the ad address as its own media item in place of the content; ContentState later sees the
 * changed media id and loads the content back.
 */
package adtypes;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import adflow.AdFlowManager;
import adplayer.AdEvent2;
import playback.PlaybackSession;

/** An ad clip plays in the player in place of the content, which waits at its position. */
public class PlayingAdState extends AdState {

    @Override
    public void enter(AdFlowManager manager) {
        PlaybackSession session = manager.getSession();
        ExoPlayer player = session.player;
        // The position is saved only when none is pending, so a second ad before the content
        // returns keeps the content's position, not the first ad's.
        if (session.resumePosition == C.TIME_UNSET && player.getCurrentMediaItem() != null) {
            session.resumePosition = player.getCurrentPosition();
        }
        player.setMediaItem(MediaItem.fromUri(manager.adRequest));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    @Override
    public void resume(AdFlowManager manager) {
        manager.getSession().player.setPlayWhenReady(true);
    }

    @Override
    public AdState handleEvent(AdFlowManager manager, AdEvent2 event) {
        switch (event) {
            // A click opens the click-through and leaves the ad playing.
            case AD_CLICK:
                manager.openClickThrough();
                return null;
            // End, error and the back action all clear adRequest before returning to the content,
            // so SHOW_ADS cannot replay the same ad without a new ad call.
            case AD_FINISH:
            case ERROR:
            case BACK_TO_PLAYER_FROM_VAST_AD:
                manager.adRequest = null;
                return new ContentState();
            default:
                return null;
        }
    }
}
