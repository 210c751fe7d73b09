/*
 * Handles the pick of a stream for anime media, where which indexes the sources list of Version
 * entries and index picks a video in the first episode of the first season. A connected cast
 * session casts the chosen source. Otherwise, when the player-chooser setting is 1, a bottom
 * dialog offers VLC, MX, web-cast and EasyPlex options, each given the same sources and pick. If
 * neither applies, a MediaModel playback request is built and stored on the LoginFormContainer,
 * and EasyPlexMainPlayer starts with the request and the media as extras.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.impl.rz;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.version.Version;
import app.core.ConversionUtils;
import app.dialogs2.VideoPlayerClickListener;
import app.ui.media.LoginFormContainer.ClickListener;
import episodes.Episode;
import mediamodels.MediaModel;

public final class StreamPickListener implements DialogInterface.OnClickListener {
    public final CastSession castSession;
    public final Media media;
    public final SourceDialogContext parent;
    public final ArrayList sources;
    /**
     * Fixed media type sent with every playback request built here.
     */
    public final String mediaType = "anime";
    public final String title;
    public final String quality ;
    public final Integer seasonNumber ;
    public final String serverName ;
    public final String host ;
    public final String imageUrl ;
    public final String subtitle ;
    public final String referer ;
    public final String episodeTitle ;
    public final String userAgent ;
    public final Integer startPosition ;
    public final Integer duration ;
    public final float speed ;
    /**
     * Index of the video within the first episode's list, separate from the position picked in the
     * dialog.
     */
    public final int index;

    public StreamPickListener(
            SourceDialogContext parent,
            CastSession castSession,
            Media media,
            ArrayList sources,
            int index, String title, String quality, Integer seasonNumber, String serverName, String host, String imageUrl, String subtitle, String referer, String episodeTitle, String userAgent, Integer startPosition, Integer duration, float speed) {
        this.parent = parent;
        this.castSession = castSession;
        this.media = media;
        this.sources = sources;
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
    public final void onClick(DialogInterface d, int which) {
        ClickListener handler = this.parent.clickListener;
        if (this.castSession != null && this.castSession.isConnected()) {
            // The label of the chosen Version is the stream id that is cast along with the first
            // episode of the first season.
            String sid = ((Version) sources.get(which)).label;
            Episode playStreamGroup = this.media.getSeasons().get(0).getEpisodes().get(0);
            handler.castStream(playStreamGroup, this.castSession, sid, media);
        } else if (handler.parent.settings.getSettings().getEnablePlayerChooser() == 1) {
            Dialog dialog = new Dialog(handler.parent.context);
            final WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(
                    ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
            com.facebook.appevents.h_2.h(dialog, layoutParams);
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;

            LinearLayout vlcPlayer = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyPlexvPlayer = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout castPlayer = dialog.findViewById(R.id.webCast);

            // The VLC, MX and web-cast options get only the dialog position; the EasyPlex option
            // also gets index and the stream details held by this listener.
            vlcPlayer.setOnClickListener(new VideoPlayerClickListener(which,5,this.parent,dialog,media,sources));

            mxPlayer.setOnClickListener(new MediaPlayerClickListener(this.parent,sources,which,media,dialog,1));

            castPlayer.setOnClickListener(new VlcClickListener(this.parent,sources,which,media,dialog,1));

            easyPlexvPlayer.setOnClickListener(new PlayerLaunchClickListener(this.parent,media,index,title,sources,which,quality,seasonNumber,serverName,host,imageUrl,subtitle,referer,episodeTitle,userAgent,startPosition,duration,speed,dialog));

            // The dialog is shown and its attributes are applied, the close button is bound, and
            // then both steps run again.
            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
            dialog.findViewById(R.id.bt_close).setOnClickListener(new rz(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);

        } else {
            LoginFormContainer parent = handler.parent;
            String id = this.media.getId();
            // Despite its name, this local holds the link of the video at index and goes into
            // MediaModel.create as the third argument; the quality field is passed separately.
            String quality = this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.index).getLink();
            String server = ((Version) sources.get(which)).label;
            // The season id comes from the media itself, while seasonNumber comes from the
            // constructor.
            Integer seasonId = this.media.getSeasonId();
            int durationSeconds = this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.index).getDurationSeconds();

            // Unboxing startPosition and duration throws NullPointerException if either field is
            // null, so this branch needs both set.
            int startPosition = this.startPosition;
            int duration = this.duration;

            String serverHost = parent.serverHost;
            String itemTitle = this.media.getName();
            // subtitleUrl holds the video's DRM UUID. The local referer is the video's own referer
            // and is passed near the end, while the referer field is passed earlier.
            String subtitleUrl = this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.index).getDrmUuid();
            String referer = this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.index).getReferer();

            int priority = this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.index).getPriority();

            // The request is kept on the container before the player starts, and the same object
            // becomes the easyplex_media_key extra.
            parent.playbackRequest = MediaModel.create(id, null, quality, mediaType, title, server, this.quality, null, seasonNumber, this.serverName, this.host, this.imageUrl, subtitle, this.referer, null, this.episodeTitle, seasonId, durationSeconds, null, this.userAgent, startPosition, duration, serverHost, itemTitle, this.speed, subtitleUrl, referer, priority);

            Intent player = new Intent(parent.context, EasyPlexMainPlayer.class);
            player.putExtra("easyplex_media_key", parent.playbackRequest);
            player.putExtra("movie", this.media);
            parent.context.startActivity(player);
        }
    }
}
