/*
 * Passes player events on to the ad flow and to the player screen. attach binds the flow's session
 * player and shows the flow's media. While the player plays, a main-thread tick reports the
 * position every half second. When playback ends or fails, the event goes to the flow if it is
 * outside its content state, and otherwise to the screen, which may move on to the next episode.
 * Every other party is held weakly and checked for null on each use.
 */
package playback;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.video.VideoSize;

import java.lang.ref.WeakReference;

import adcues.AdCueTracker;
import adcues.AdScheduler;
import adflow.AdFlowManager;
import adplayer.AdEvent2;
import adtypes.ContentState;
import playercontract.PlayerStateCallback;
import playercontract.PlayerUiListener;
import playerui.AspectRatioController;
import playerui.BasePlayerActivity;

/**
 * Listens to the session's player for the ad flow and the screen: progress ticks while it plays,
 * the end of an ad or of the content (then the next episode when autoplay is on), errors, and the
 * video's shape.
 */
public class PlaybackListeners implements Player.Listener {

    /**
     * The interval between progress reports.
     */
    private static final long TICK_MS = 500L;

    public WeakReference<AdScheduler> adSchedulerRef;
    public WeakReference<BasePlayerActivity> activityRef;
    public WeakReference<PlayerUiListener> listenerRef;
    public WeakReference<AdCueTracker> adCueTrackerRef;
    public WeakReference<PlayerStateCallback> stateCallbackRef;

    private AdFlowManager manager;
    private ExoPlayer player;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reschedules itself while playing. attach sets manager before the player can call back, so
     * manager is not null here.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            BasePlayerActivity activity = activityRef == null ? null : activityRef.get();
            // Back takes the flow down (its listeners and media are dropped) before the player stops.
            if (activity == null || manager.listeners != PlaybackListeners.this || player == null || !player.isPlaying()) {
                return;
            }
            activity.onProgress(manager.media, player.getCurrentPosition());
            handler.postDelayed(this, TICK_MS);
        }
    };

    /** Follows the flow's player (once per player) and shows the flow's media as the current one. */
    public void attach(AdFlowManager manager) {
        this.manager = manager;
        ExoPlayer sessionPlayer = manager.getSession().player;
        // Only a new player swaps the listener, so attaching twice to the same session doesn't
        // register it twice.
        if (player != sessionPlayer) {
            if (player != null) {
                player.removeListener(this);
            }
            player = sessionPlayer;
            player.addListener(this);
        }
        BasePlayerActivity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            activity.controller().setMedia(manager.media);
            activity.onMediaSelected(manager.media);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        // Removing the pending tick first keeps a single tick chain even if playback toggles
        // quickly.
        handler.removeCallbacks(tick);
        if (isPlaying) {
            handler.post(tick);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Every state reaches the callback before the end handling below.
        PlayerStateCallback callback = stateCallbackRef == null ? null : stateCallbackRef.get();
        if (callback != null) {
            callback.onPlayerStateChanged(state);
        }
        if (state != Player.STATE_ENDED || manager == null) {
            return;
        }
        // Any flow state other than ContentState is taken as an ad ending, and the flow moves on
        // with AD_FINISH.
        if (!(manager.currentState instanceof ContentState)) {
            manager.handleEvent(AdEvent2.AD_FINISH);
            return;
        }
        BasePlayerActivity activity = activityRef == null ? null : activityRef.get();
        PlayerUiListener listener = listenerRef == null ? null : listenerRef.get();
        if (activity == null) {
            return;
        }
        activity.onMediaCompleted(manager.media);
        SharedPreferences prefs = activity.prefs;
        // Autoplay is on unless the preference was stored as false.
        if (listener != null && prefs != null && prefs.getBoolean("autoplay_check", true)) {
            listener.onNextEpisode();
        }
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        Log.e("PlaybackListeners", "Playback failed", error);
        // Without a manager, or during content, the error marks the media as not ready instead.
        if (manager != null && !(manager.currentState instanceof ContentState)) {
            manager.handleEvent(AdEvent2.ERROR);
            return;
        }
        BasePlayerActivity activity = activityRef == null ? null : activityRef.get();
        if (activity != null) {
            activity.controller().isMediaReady.set(false);
        }
    }

    @Override
    public void onVideoSizeChanged(@NonNull VideoSize videoSize) {
        BasePlayerActivity activity = activityRef == null ? null : activityRef.get();
        // A height of 0 is skipped, so the ratio is never infinite or NaN.
        if (activity != null && videoSize.height > 0) {
            // The display ratio: 1440 × 1080 with a pixel ratio of 4/3 gives 1920/1080 ≈ 1.78.
            activity.controller().videoAspectRatio = videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height;
            // The ratio the settings chose applies once the video's own is known.
            new AspectRatioController(activity, activity.controller());
        }
    }
}
