/*
 * Starts the in-app player for a picked stream. On click it gathers the media's own fields, the
 * stream details captured at construction and the fragment's genre into a MediaModel. It stores
 * that model on the detail fragment, sends it along with the media to EasyPlexMainPlayer, and
 * hides the dialog. The model is a shared fragment field, so each later click replaces it.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

import mediamodels.MediaModel;
import app.version.Version;

public final class MediaPlayClickListener implements View.OnClickListener {
    public final MediaDetailFragment.MediaActionHandler.OwnerRef holder;
    public final Media media;
    public final String id;
    public final String quality;
    public final String sourceName;
    public final ArrayList sources;
    public final String url;
    public final Integer season;
    public final String episodeName;
    public final String seasonName;
    public final String episodeId;
    public final String seasonId;
    public final String imagePath;
    public final String mediaType;
    public final int episodeNumber;
    public final String currentSeason;
    public final Integer startPosition;
    public final Integer endPosition;
    public final float voteAverage;
    public final String subtitleUrl;
    public final String drmLicense;
    public final int drmEnabled;
    public final Dialog dialog;

    public MediaPlayClickListener(MediaDetailFragment.MediaActionHandler.OwnerRef holder, Media media, String id, String sourceName, ArrayList sources,
                           String url, Integer season, String episodeName, String seasonName,
                           String episodeId, String seasonId, String imagePath, String mediaType,
                           int episodeNumber, String currentSeason, Integer startPosition, Integer endPosition, float voteAverage,
                           String subtitleUrl, String drmLicense, int drmEnabled, Dialog dialog) {
        this.holder = holder;
        this.media = media;
        this.id = id;
        // quality is fixed at "1"; the constructor takes no quality argument.
        this.quality = "1";
        this.sourceName = sourceName;
        this.sources = sources;
        this.url = url;
        this.season = season;
        this.episodeName = episodeName;
        this.seasonName = seasonName;
        this.episodeId = episodeId;
        this.seasonId = seasonId;
        this.imagePath = imagePath;
        this.mediaType = mediaType;
        this.episodeNumber = episodeNumber;
        this.currentSeason = currentSeason;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.voteAverage = voteAverage;
        this.subtitleUrl = subtitleUrl;
        this.drmLicense = drmLicense;
        this.drmEnabled = drmEnabled;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MediaDetailFragment.MediaActionHandler handler = this.holder.owner;
        MediaDetailFragment fragment = handler.owner;
        Media it = media;
        String mediaId = it.getId();
        // The label comes from the first source only, so sources must be non-empty and start with
        // a Version.
        String label = ((Version) this.sources.get(0)).label;
        Integer premium = it.getPremium();
        String backdrop = it.getBackdropPath();
        // startPosition and endPosition are unboxed here, so a null in either throws
        // NullPointerException before anything launches.
        int start = this.startPosition;
        int end = this.endPosition;
        // handler.owner is read twice, so fragment and owner are the same object. The model
        // written through one is read back through the other for the intent.
        MediaDetailFragment owner = handler.owner;
        String genre = owner.mediaGenre;
        String name = it.getName();
        String license = this.drmLicense;
        int drm = this.drmEnabled;

        // The three null arguments are passed empty on every launch from this listener.
        fragment.mediaModel = MediaModel.create(mediaId, null, id, quality, sourceName, label,
                url, null, season, episodeName, seasonName, episodeId, seasonId, imagePath,
                null, mediaType, premium, episodeNumber, backdrop, currentSeason, start, end, genre, name, voteAverage, subtitleUrl, license, drm);
        Intent intent = new Intent(owner.context, EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", owner.mediaModel);
        intent.putExtra("movie", it);
        owner.context.startActivity(intent);

        dialog.hide();
    }
}
