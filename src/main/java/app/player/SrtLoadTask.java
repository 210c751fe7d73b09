/*
 * Restarts playback with the subtitle extracted as 1.srt attached. SubtitleSelectListener chains
 * it onto the download of an srt entry. run reads the chosen SubtitleItem by position from the
 * shared list and copies the current media fields from the player's PlayerSettings controller into
 * a new MediaModel. It stores that model as the player's playbackRequest, plays it, then marks the
 * subtitle label as shown with the item's name.
 */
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
 * Run for a dialog selection once its download is unpacked, so the extracted file exists.
 */
public final class SrtLoadTask implements Runnable {
    public final SubtitleDialogCallback owner;
    public final List subtitles;
    public final int position;

    public SrtLoadTask(SubtitleDialogCallback owner, ArrayList subtitles, int position) {
        this.owner = owner;
        this.subtitles = subtitles;
        this.position = position;
    }

    @Override
    public final void run() {
        EasyPlexMainPlayer player = owner.player;
        // The path is spelled out by hand and must equal the folder SubtitleUnzipCallback extracts
        // into, getExternalFilesDir with the data-directory path, which holds only where external
        // storage sits at /storage/emulated/0.
        String fileUrl = "file:///storage/emulated/0/Android/data/" + player.getPackageName() + "/files/data/1.srt";
        String name = ((SubtitleItem) subtitles.get(position)).getName();
        String mediaId = ((PlayerSettings) player.controller()).getMediaId();
        String mediaType = ((PlayerSettings) player.controller()).getMediaType();
        String mediaName = ((PlayerSettings) player.controller()).getServerName();
        String episodeId = String.valueOf(((PlayerSettings) player.controller()).getArtwork());
        // The item's display name fills the subtitle-name slot. The nine arguments after the
        // subtitle URI, the backdrop path and the vote average are left as null and 0.0f, unlike
        // the full request built in SubtitleFetchCallback.
        MediaModel request = MediaModel.create(
                mediaId, name, mediaName, mediaType, ((PlayerSettings) player.controller()).getMediaName(),
                String.valueOf(((PlayerSettings) player.controller()).getVideoUrl()), episodeId,
                String.valueOf(MediaUtils.resolveUri(player, Uri.parse(fileUrl))),
                null, null, null, null, null, null, null, null, null,
                ((PlayerSettings) player.controller()).streamFlag.get(),
                ((PlayerSettings) player.controller()).getExternalId(), ((PlayerSettings) player.controller()).getPosterPath(),
                ((PlayerSettings) player.controller()).skipIntroEnabled.get(), ((PlayerSettings) player.controller()).skipIntroSeconds.get(),
                ((PlayerSettings) player.controller()).getGenre(), null, 0.0f, ((PlayerSettings) player.controller()).getLicenseType(),
                ((PlayerSettings) player.controller()).getLicenseUrl(), ((PlayerSettings) player.controller()).licenseFlag.get()
        );
        // The request is stored on the player before playMedia runs, and the label flag and text
        // are set only after playback has been started.
        player.playbackRequest = request;
        player.playMedia(request);
        ((PlayerSettings) player.controller()).hasSubtitleLabel.set(true);
        ((PlayerSettings) player.controller()).setSubtitleLabel(name);
    }
}
