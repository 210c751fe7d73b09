/*
 * Handles the pick of a video server for a Media, where which indexes the media's video list. It
 * saves that video's session token and player name in AppConfig when they are non-empty, then
 * takes the first route that matches. Embedded videos play directly through the ClickListener, and
 * a connected cast session casts the link. If the player-chooser setting is on, the chooser opens
 * with the link, quality and video; otherwise the link opens in VLC through MediaLauncher.
 */
package app.ui.media;

import android.content.Context;
import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import app.ui.listeners.AppConfig;
import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.listeners.MediaLauncher;

public final class ServerPickClick implements DialogInterface.OnClickListener {
    public final ClickListener parent;
    public final Media media;
    public final CastSession castSession;

    public ServerPickClick(
            ClickListener parent, Media media, CastSession castSession) {
        this.parent = parent;
        this.media = media;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface d, int which){
        ClickListener self = this.parent;
        Media media = this.media;
        // A null or empty value leaves the AppConfig value from an earlier pick in place.
        if (media.getVideos().get(which).getSessionToken() != null && !media.getVideos().get(which).getSessionToken().isEmpty()){
            AppConfig.sessionToken = media.getVideos().get(which).getSessionToken();
        }
        if (media.getVideos().get(which).getPlayerName() != null && !media.getVideos().get(which).getPlayerName().isEmpty()){
            AppConfig.playerName = media.getVideos().get(which).getPlayerName();
        }

        // Embed is checked before casting, so an embedded video plays directly even while a cast
        // session is connected.
        if (media.getVideos().get(which).getEmbed() == 1){
            self.playDirect(media.getVideos().get(which).getLink());
            return;
        }
        // castSession is the one captured when this listener was built; a null session skips
        // casting.
        if (this.castSession != null && this.castSession.isConnected()){
            self.castMediaLink(media, media.getVideos().get(which).getLink());
            return;
        }
        if (self.parent.settings.getSettings().getEnablePlayerChooser() == 1){
            self.openPlayerChooser(media, media.getVideos().get(which).getLink(), media.getVideos().get(which).getQuality(),media.getVideos().get(which));
            return;
        }else {
            Context context = self.parent.context;
            String link = media.getVideos().get(which).getLink();
            MediaLauncher.vlc(context, link, media, media.getVideos().get(which));
            return;
        }
    }
}
