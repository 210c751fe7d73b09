package app.player;

import android.net.Uri;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import mediamodels.MediaModel;
import settings.PlayerSettings;
import subtitles.SubtitleItem;
import app.ui.listeners.MediaUtils;

/**
 * Posted 5000 ms after a dialog selection; it assumes the extracted file already exists by then,
 * since nothing waits on the download.
 */
public final class VttLoadTask implements Runnable {
    public final SubtitleDialogCallback owner;
    public final List subtitles;
    public final int position;

    public VttLoadTask(SubtitleDialogCallback owner, ArrayList subtitles, int position) {
        this.owner = owner;
        this.subtitles = subtitles;
        this.position = position;
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer player = owner.player;
        // Hard-coded to primary external storage; this matches the getExternalFilesDir(...)/data
        // folder used for extraction only on that volume.
        String fileUrl = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.vtt";
        String name = ((SubtitleItem) subtitles.get(position)).getName();
        String mediaId = ((PlayerSettings) player.getPlayerBase()).getMediaId();
        String mediaType = ((PlayerSettings) player.getPlayerBase()).getMediaType();
        String mediaName = ((PlayerSettings) player.getPlayerBase()).getMediaName();
        String episodeId = String.valueOf(((PlayerSettings) player.getPlayerBase()).getEpisodeId());
        // Episode fields and the next-episode name are sent as null and the resume position as
        // 0.0f, unlike the fetch path, which copies them from settings.
        MediaModel request = MediaModel.create(
                mediaId, name, mediaName, mediaType, ((PlayerSettings) player.getPlayerBase()).getMediaUrl(),
                String.valueOf(((PlayerSettings) player.getPlayerBase()).getSeasonId()), episodeId,
                String.valueOf(MediaUtils.resolveUri(player, Uri.parse(fileUrl))),
                null, null, null, null, null, null, null, null, null,
                ((PlayerSettings) player.getPlayerBase()).premium.b,
                ((PlayerSettings) player.getPlayerBase()).getBackdropPath(), ((PlayerSettings) player.getPlayerBase()).getExternalId(),
                ((PlayerSettings) player.getPlayerBase()).skipIntro.b, ((PlayerSettings) player.getPlayerBase()).skipRecap.b,
                ((PlayerSettings) player.getPlayerBase()).getMediaGenre(), null, 0.0f, ((PlayerSettings) player.getPlayerBase()).getSpeed(),
                ((PlayerSettings) player.getPlayerBase()).getAspectRatio(), ((PlayerSettings) player.getPlayerBase()).startFrom.b
        );
        player.playbackRequest = request;
        player.playMedia(request);
        ((PlayerSettings) player.getPlayerBase()).refreshPlayback();
        ((PlayerSettings) player.getPlayerBase()).setSubtitleName(name);
    }
}
