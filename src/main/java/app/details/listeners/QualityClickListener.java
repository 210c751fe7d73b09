package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

import java.util.ArrayList;

/**
 * Click listener for individual quality rows inside the quality selection
 * dialog. Resolves the selected {@link Version} and matching
 * {@link SourceItem}, then delegates back to the outer
 * {@link QualitySelectionListener} to start playback and hides the dialog.
 */
public final class QualityClickListener implements View.OnClickListener {

    public final QualitySelectionListener owner;
    public final Episode episode;
    public final int position;
    public final ArrayList qualityOptions;
    public final int qualityIndex;
    public final Dialog hide_dialog;

    /**
     * @param owner          the parent {@link QualitySelectionListener}
     * @param episode        the episode being played
     * @param position       index of the selected source
     * @param qualityOptions the list of available {@link Version} entries
     * @param qualityIndex   index of the tapped quality row
     * @param hide_dialog    the dialog to hide after selection
     */
    public QualityClickListener(QualitySelectionListener owner, Episode episode, int position, ArrayList qualityOptions, int qualityIndex, Dialog hide_dialog) {
        this.owner = owner;
        this.episode = episode;
        this.position = position;
        this.qualityOptions = qualityOptions;
        this.qualityIndex = qualityIndex;
        this.hide_dialog = hide_dialog;
    }

    /**
     * Extracts quality label and source item, starts playback via
     * {@link AnimeDetailsPresenter.CastSessionHandler#startPlayer}, and hides the dialog.
     *
     * @param v the tapped quality row
     */
    @Override
    public final void onClick(View v) {
        QualitySelectionListener castSessionHolder = this.owner;
        // The list is raw, so a non-Version element throws ClassCastException. qualityIndex must
        // be a valid index into qualityOptions.
        String qualitySize = ((Version) this.qualityOptions.get(this.qualityIndex)).label;
        Episode episodeDetails = this.episode;
        // position indexes the episode's sources, not the quality list, and the same position is
        // passed on to startPlayer.
        MediaSourceItem sourceList = episodeDetails.getVideos().get(this.position);
        castSessionHolder.holder.startPlayer(this.position, qualitySize, episodeDetails, sourceList);
        // hide() keeps the dialog instance alive, unlike dismiss().
        this.hide_dialog.hide();
    }
}
