/*
 * Groups the player, its views and the content's resume position for one playback. C.TIME_UNSET in
 * resumePosition means no position has been saved.
 */
package playback;

import android.view.View;
import android.webkit.WebView;

import com.calmenix.makkitvseries.ui.player.views.EasyPlexPlayerView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;

/** What one playback runs on: the player, its views, and where the content stands while an ad plays. */
public class PlaybackSession {

    public ExoPlayer player;
    public EasyPlexPlayerView playerView;
    public WebView webView;
    public View overlay;
    public long resumePosition = C.TIME_UNSET;
}
