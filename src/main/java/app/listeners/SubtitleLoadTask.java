/*
 * Points the player at a local subtitle file and restarts playback with it. The extension selects
 * a fixed file name under the app's external files data folder. That file URI is stored on the
 * SubtitleManager, resolved through MediaUtils, and placed in the subtitle slot of a new
 * MediaModel, whose other values are copied from the player's PlayerSettings. For media type "0",
 * the episode slots stay null; otherwise episode details are copied too. Both branches then reset
 * subtitle state, reload the player and record the language, in that order.
 */
package app.listeners;

import android.net.Uri;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.ui.listeners.MediaUtils;
import settings.PlayerSettings;
import mediamodels.MediaModel;

public final class SubtitleLoadTask implements Runnable {

    /**
     * Source of the SubtitleManager whose context and playerActivity are used throughout run().
     */
    public final SubtitleManager.SubtitleCallback owner;
    /**
     * "ass" and "vtt" select those file names, and any other value, including null or empty, falls
     * back to 1.srt.
     */
    public final String extension;
    /**
     * Recorded on the settings after the reload. Only the media type "0" branch also puts it into
     * the new request; the other branch keeps the previous language there.
     */
    public final String language;

    public SubtitleLoadTask(SubtitleManager.SubtitleCallback owner, String extension, String language) {
        this.owner = owner;
        this.extension = extension;
        this.language = language;
    }

    /**
     * In both branches, resetSubtitleState() runs before reloadWithSubtitle(), and
     * setSubtitleLanguage(language) runs only after the reload. So anything reading the settings'
     * language during the reload still sees the previous value.
     */
    @Override
    public final void run() {
        // Both context and playerActivity are cast to EasyPlexMainPlayer. context supplies
        // controller() and setPlaybackRequest, and playerActivity receives reloadWithSubtitle, so
        // each must be that activity or the cast throws.
        SubtitleManager subtitleManager = owner.manager;
        // ext decides both the file name and, through its null check, the branch below. Media type
        // "0" with a non-null ext copies only the media-level fields. A null ext, or any other
        // type, takes the episode branch. That branch parses getEpisodeId() with Integer.parseInt,
        // which throws NumberFormatException if the id is null or not numeric.
        String ext = extension;

        // ── 1. Determina URI local del sottotitolo ───────────────────────────
        if (ext != null && !ext.isEmpty() && ext.equals("ass")) {
            subtitleManager.subtitleUri = "file:///storage/emulated/0/Android/data/"
                    + subtitleManager.context.getPackageName() + "/files/data/1.ass";
        } else if (ext != null && !ext.isEmpty() && ext.equals("vtt")) {
            subtitleManager.subtitleUri = "file:///storage/emulated/0/Android/data/"
                    + subtitleManager.context.getPackageName() + "/files/data/1.vtt";
        } else {
            // A null, empty or unrecognised extension such as "ttml" lands here and uses 1.srt.
            // The URI stays on subtitleManager.subtitleUri, where the request-building code below
            // parses it with Uri.parse.
            subtitleManager.subtitleUri = "file:///storage/emulated/0/Android/data/"
                    + subtitleManager.context.getPackageName() + "/files/data/1.srt";
        }

        // ── 2. Ricostruisce la richiesta con il sottotitolo e ricarica ───────
        if (((PlayerSettings) ((EasyPlexMainPlayer)
                subtitleManager.context).controller()).getMediaType().equals("0") && ext != null) {

            ((EasyPlexMainPlayer) subtitleManager.context).setPlaybackRequest(
                    MediaModel.create(
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getMediaId(),
                            language,
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getSerieId(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getMediaType(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getMediaName(),
                            String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getStreamUrl()),
                            String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getArtwork()),
                            String.valueOf(MediaUtils.resolveUri(subtitleManager.context, Uri.parse(subtitleManager.subtitleUri))),
                            null, null, null, null, null, null, null, null,
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getBackdrop(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).streamFlag.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getSerieName(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getRating(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).skipIntroEnabled.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).skipIntroSeconds.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getTrailerUrl(),
                            null,
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).voteAverage.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getDrmUuid(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getDrmLicenseUri(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).licenseFlag.get()
                    )
            );

            ((PlayerSettings) ((EasyPlexMainPlayer)
                    subtitleManager.context).controller()).resetSubtitleState();
            ((EasyPlexMainPlayer) subtitleManager.playerActivity).reloadWithSubtitle();
            ((PlayerSettings) ((EasyPlexMainPlayer)
                    subtitleManager.context).controller()).setSubtitleLanguage(language);

        } else {

            ((EasyPlexMainPlayer) subtitleManager.context).setPlaybackRequest(
                    MediaModel.create(
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getMediaId(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getSubtitleLanguage(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getSerieId(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getMediaType(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getMediaName(),
                            String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getStreamUrl()),
                            String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getArtwork()),
                            String.valueOf(MediaUtils.resolveUri(subtitleManager.context, Uri.parse(subtitleManager.subtitleUri))),
                            Integer.parseInt(((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getEpisodeId()),
                            null,
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getSeasonId(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getEpisodeName(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getEpisodeNumber(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getEpisodeName(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).episodePosition.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getSeasonId(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getBackdrop(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).streamFlag.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getSerieName(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getRating(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).skipIntroEnabled.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).skipIntroSeconds.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getTrailerUrl(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getEpisodeOverview(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).voteAverage.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getDrmUuid(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).getDrmLicenseUri(),
                            ((PlayerSettings) ((EasyPlexMainPlayer)
                                    subtitleManager.context).controller()).licenseFlag.get()
                    )
            );

            ((PlayerSettings) ((EasyPlexMainPlayer)
                    subtitleManager.context).controller()).resetSubtitleState();
            ((EasyPlexMainPlayer) subtitleManager.playerActivity
            ).reloadWithSubtitle();
            ((PlayerSettings) ((EasyPlexMainPlayer)
                    subtitleManager.context).controller()).setSubtitleLanguage(language);
        }
    }
}
