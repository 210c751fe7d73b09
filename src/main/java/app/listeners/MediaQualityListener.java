/*
 * Turns the resolver's list of versions into a play request for the player screen. Each version
 * supplies two strings: value is what the picker shows, and label is the link that gets played.
 * The fields hold the request's other parts, captured when the resolve started, so a later pick
 * builds the same request around whichever link was chosen.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import app.version.Version;
import mediamodels.MediaModel;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

/**
 * The resolver's answer for an anime of the player's movie list: the user picks among several
 * versions, else the first plays. The request is the one MediaStreamObserver builds for a link
 * that needs no resolving, with the resolved link in its place.
 */
public final class MediaQualityListener implements CastHelper.CastCallback {
    /**
     * The observer that started the resolve; its host adapter and its media are read at play time.
     */
    public final MediaStreamObserver observer;
    public final String quality;
    public final String title;
    public final String poster;
    public final Integer episodeNumber;
    public final String seasonNumber;
    public final String seasonId;
    public final String sourceBundleId;
    public final String episodeTitle;
    public final String seriesName;
    public final String episodeId;
    public final int streamType;
    public final String year;
    public final Integer hasRecap;
    public final Integer recapStart;
    public final float voteAverage;
    public final String drmUuid;
    public final String drmLicenceUri;
    public final int drm;

    public MediaQualityListener(MediaStreamObserver observer, String quality, String title, String poster, Integer episodeNumber,
            String seasonNumber, String seasonId, String sourceBundleId, String episodeTitle, String seriesName, String episodeId,
            int streamType, String year, Integer hasRecap, Integer recapStart, float voteAverage, String drmUuid,
            String drmLicenceUri, int drm) {
        this.observer = observer;
        this.quality = quality;
        this.title = title;
        this.poster = poster;
        this.episodeNumber = episodeNumber;
        this.seasonNumber = seasonNumber;
        this.seasonId = seasonId;
        this.sourceBundleId = sourceBundleId;
        this.episodeTitle = episodeTitle;
        this.seriesName = seriesName;
        this.episodeId = episodeId;
        this.streamType = streamType;
        this.year = year;
        this.hasRecap = hasRecap;
        this.recapStart = recapStart;
        this.voteAverage = voteAverage;
        this.drmUuid = drmUuid;
        this.drmLicenceUri = drmLicenceUri;
        this.drm = drm;
    }

    @Override
    public void onResult(ArrayList<Version> versions, boolean isShow) {
        MovieListAdapter adapter = observer.host.adapter;
        // Without the picker the first version plays, so a non-null list here must hold at least
        // one entry. Example: two versions with isShow false play the first one's label; with
        // isShow true the user sees both values.
        if (!isShow && versions != null) {
            play(versions.get(0).label);
        } else if (versions != null) {
            CharSequence[] names = new CharSequence[versions.size()];
            for (int i = 0; i < versions.size(); i++) {
                names[i] = versions.get(i).value;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context, R.style.MyAlertDialogTheme);
            builder.setTitle(adapter.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            // which is the tapped row's index and the same index into versions, so the label
            // paired with the picked value is played.
            builder.setItems(names, (dialog, which) -> play(versions.get(which).label));
            builder.show();
        } else {
            Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the request for one chosen link and hands it to the player screen, whose context must
     * be the player activity for the cast to succeed.
     */
    private void play(String link) {
        MovieListAdapter adapter = observer.host.adapter;
        Media media = observer.media;
        // The type is fixed to anime, and the premium flag and name come from the media.
        // adapter.currentLink rides along beside the resolved link, and slots this path has no
        // value for are null. The request is also kept in adapter.playerItem.
        adapter.playerItem = MediaModel.create(media.getId(), null, quality, "anime", title, link, poster, null, episodeNumber,
                seasonNumber, seasonId, sourceBundleId, episodeTitle, seriesName, null, episodeId, media.getPremium(), streamType,
                null, year, hasRecap, recapStart, adapter.currentLink, media.getName(), voteAverage, drmUuid, drmLicenceUri, drm);
        ((EasyPlexMainPlayer) adapter.context).playRequest(adapter.playerItem);
    }

    @Override
    public void onError() {
        // A resolver failure only toasts; nothing plays and the row stays as it is.
        Toast.makeText(observer.host.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
