/*
 * Acts on a choice from the source quality list built by SourceListSubscriber, where the clicked
 * position indexes the first episode's video list of the loaded content. The presenter's
 * episodeName is set first. The chosen video is then opened as an embed, sent down the resolve
 * path, or played directly by its link.
 */
package app.ui.media;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import app.model.HomeContent;

public final class QualityOptionClickListener implements DialogInterface.OnClickListener {
   public final SourceListSubscriber listener;
   public final LatestEpisodes episode;
   public final HomeContent sourceInfo;

   public QualityOptionClickListener(SourceListSubscriber listener, LatestEpisodes episode, HomeContent sourceInfo) {
      this.listener = listener;
      this.episode = episode;
      this.sourceInfo = sourceInfo;
   }

   @Override
   public void onClick(DialogInterface dialogInterface, int i) {
      this.listener.holder.presenter.episodeName = this.episode.getEpisodeName();
      // Embed takes precedence over needsResolve; only direct play uses the chosen video's link,
      // while playResolved receives just the episode.
      if (this.sourceInfo.getEpisodes().get(0).getVideos().get(i).getEmbed() == 1) {
         Intent intent = new Intent(this.listener.holder.presenter.context, EmbedActivity.class);
         intent.putExtra("link", this.sourceInfo.getEpisodes().get(0).getVideos().get(i).getLink());
         this.listener.holder.presenter.context.startActivity(intent);
      } else if (this.sourceInfo.getEpisodes().get(0).getVideos().get(i).getNeedsResolve() == 1) {
         EpisodeListPresenter.AdHost.playResolved(this.listener.holder, this.episode);
      } else {
         EpisodeListPresenter.AdHost.playDirect(this.listener.holder, this.episode, this.sourceInfo.getEpisodes().get(0).getVideos().get(i).getLink());
      }

   }
}
