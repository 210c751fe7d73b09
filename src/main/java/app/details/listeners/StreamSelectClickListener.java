/*
 * Unlike the play button, this leaves the sheet open. The tap only forwards the captured episode
 * and position to the row's startDownload.
 */
package app.details.listeners;

import android.view.View;

import episodes.Episode;

/** Download in an anime episode's mini-play sheet: the row's download, behind its gates. */
public final class StreamSelectClickListener implements View.OnClickListener {
    public final AnimeDetailsPresenter.CastSessionHandler holder;
    public final Episode episode;
    public final int position;

    public StreamSelectClickListener(AnimeDetailsPresenter.CastSessionHandler holder, Episode episode, int position) {
        this.holder = holder;
        this.episode = episode;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The position is the one captured when the sheet was built, not the row's current adapter
        // position.
        holder.startDownload(episode, position);
    }
}
