/*
 * Handles a pick in the latest-episode card's source dialog. It takes the video at the picked row
 * of the first episode in the HomeContent, passes its link and the card's index to
 * showPlayerChooser on the observer's holder, and dismisses the dialog.
 */
package app.ui.media;

import android.content.DialogInterface;

import app.model.HomeContent;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import episodes.Episode;

/** The latest-episode card's source pick: the picked stream link goes to the card's player choice. */
public final class SourceQualityClickListener implements DialogInterface.OnClickListener {
    public final StreamLinkObserver observer;
    public final HomeContent content;
    public final LatestEpisodes episode;
    public final int index;

    public SourceQualityClickListener(StreamLinkObserver observer, HomeContent content, LatestEpisodes episode, int index) {
        this.observer = observer;
        this.content = content;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only the first episode is read, so which indexes its videos; the dialog's rows must
        // follow that list's order or a different link is played.
        String link = ((Episode) content.getEpisodes().get(0)).getVideos().get(which).getLink();
        EpisodesAdapter.EpisodeViewHolder.showPlayerChooser(observer.holder, episode, index, link);
        dialog.dismiss();
    }
}
