/*
 * Carries everything known about one anime source episode while the resolver runs, then acts on
 * its answer. On success it opens the handler's quality picker over the returned versions, with a
 * StreamPickListener built from this object and every stored field, so the pick continues with the
 * same episode values. On failure it shows a toast. Player click listeners also take this object
 * as owner and reach the context through handler.container.
 */
package app.ui.media;

import android.widget.Toast;

import app.bundles.CastHelper;
import app.version.Version;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

/** The resolver's answer for an anime source, with the episode's values its pickers pass on. */
public class SourceDialogContext implements CastHelper.CastCallback {
    public final MediaDetailFragment.MediaActionHandler handler;
    public final LoginFormContainer.ClickListener clickListener;
    public final CastSession castSession;
    public final Media media;
    public final int index;
    public final String title;
    public final String quality;
    public final Integer seasonNumber;
    public final String serverName;
    public final String host;
    public final String imageUrl;
    public final String subtitle;
    public final String referer;
    public final String episodeTitle;
    public final String userAgent;
    /**
     * startPosition and duration are boxed Integers with no null check here; they pass unchanged
     * to StreamPickListener.
     */
    public final Integer startPosition;
    public final Integer duration;
    public final float speed;

    public SourceDialogContext(MediaDetailFragment.MediaActionHandler handler, CastSession castSession, Media media, int index, String title,
            String quality, Integer seasonNumber, String serverName, String host, String imageUrl, String subtitle,
            String referer, String episodeTitle, String userAgent, Integer startPosition, Integer duration, float speed) {
        this.handler = handler;
        // The same handler object seen as LoginFormContainer.ClickListener. The cast runs at
        // construction, so a handler that is not also that type fails here, not at click time.
        this.clickListener = (LoginFormContainer.ClickListener) handler;
        this.castSession = castSession;
        this.media = media;
        this.index = index;
        this.title = title;
        this.quality = quality;
        this.seasonNumber = seasonNumber;
        this.serverName = serverName;
        this.host = host;
        this.imageUrl = imageUrl;
        this.subtitle = subtitle;
        this.referer = referer;
        this.episodeTitle = episodeTitle;
        this.userAgent = userAgent;
        this.startPosition = startPosition;
        this.duration = duration;
        this.speed = speed;
    }

    @Override
    public void onResult(ArrayList<Version> versions, boolean multiple) {
        // The multiple flag is not read, so the quality list is shown even when only one version
        // came back.
        MediaDetailFragment.MediaActionHandler.showQualities(handler.container.context, versions, new StreamPickListener(this, castSession, media, versions, index, title,
                quality, seasonNumber, serverName, host, imageUrl, subtitle, referer, episodeTitle, userAgent, startPosition,
                duration, speed));
    }

    @Override
    public void onError() {
        Toast.makeText(handler.container.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
