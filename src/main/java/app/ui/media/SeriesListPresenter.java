/*
 * Receives the resolver's list of Version entries for a latest-episode card and moves on to the
 * card's player chooser through EpisodesAdapter.EpisodeViewHolder.showPlayerChooser. With a single
 * result it goes straight to the first entry. With several it first shows a quality dialog listing
 * each Version's value and plays the picked entry's label. Errors show as a short toast.
 */
package app.ui.media;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.version.Version;

/**
 * What the resolver found for a latest-episode card's link: the quality to play when there are
 * several, then the card's player choice on it.
 */
public final class SeriesListPresenter implements CastHelper.CastCallback {
    public final EpisodesAdapter.EpisodeViewHolder viewHolder;
    public final LatestEpisodes episode;
    // The card under the name the player-choice listeners use.
    public final EpisodesAdapter.EpisodeViewHolder holder;
    /**
     * holder and view refer to the same object as viewHolder, kept under extra names for code that
     * reads those fields.
     */
    public final EpisodesAdapter.EpisodeViewHolder view;

    public SeriesListPresenter(EpisodesAdapter.EpisodeViewHolder viewHolder, LatestEpisodes episode) {
        this.viewHolder = viewHolder;
        this.episode = episode;
        this.holder = viewHolder;
        this.view = viewHolder;
    }

    @Override
    public final void onResult(ArrayList<Version> versions, boolean multiple) {
        // When multiple is false the list must hold at least one entry: index 0 is read directly
        // and position 0 is passed on.
        if (!multiple) {
            EpisodesAdapter.EpisodeViewHolder.showPlayerChooser(viewHolder, episode, 0, versions.get(0).label);
            return;
        }
        // The dialog shows value while label is what gets played. For example, picking the third
        // row (which = 2) passes versions.get(2).label and position 2 to the chooser.
        CharSequence[] qualities = new CharSequence[versions.size()];
        for (int i = 0; i < versions.size(); i++) {
            qualities[i] = versions.get(i).value;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(viewHolder.itemView.getContext(), R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_qualities);
        builder.setCancelable(true);
        builder.setItems(qualities, (dialog, which) ->
                EpisodesAdapter.EpisodeViewHolder.showPlayerChooser(viewHolder, episode, which, versions.get(which).label));
        builder.show();
    }

    @Override
    public final void onError() {
        Toast.makeText(viewHolder.itemView.getContext(), "Error", Toast.LENGTH_SHORT).show();
    }
}
