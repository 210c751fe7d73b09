/*
 * Receives the content loaded for an episode and picks how to play it. With quality selection on,
 * it lists each video's server in an alert dialog and leaves the choice to
 * QualityOptionClickListener. Otherwise the episode's own embed and resolve flags choose between
 * the embed activity, the resolve path and direct play. Missing or empty videos show the no-stream
 * dialog, and errors are ignored.
 */
package app.ui.media;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;

import org.jetbrains.annotations.NotNull;

import app.model.HomeContent;
import app.ui.listeners.DialogFactory;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class SourceListSubscriber implements Observer {
   public final EpisodeListPresenter.AdHost holder;
   public final LatestEpisodes episode;
   /**
    * Link opened in the embed activity when the episode is an embed.
    */
   public final String url;

   public SourceListSubscriber(EpisodeListPresenter.AdHost holder, LatestEpisodes episode, String url) {
      this.holder = holder;
      this.episode = episode;
      this.url = url;
   }

   @Override
   public void onComplete() {
   }

   @Override
   public void onError(@NotNull Throwable throwable) {
   }

   @Override
   public void onNext(@NotNull Object item) {
      HomeContent homeContent = (HomeContent) item;
      // Only the first episode's videos count, so getEpisodes() must be non-empty or get(0)
      // throws.
      if (homeContent.getEpisodes().get(0).getVideos() != null &&
              !homeContent.getEpisodes().get(0).getVideos().isEmpty()) {
         if (this.holder.presenter.settingsManager.getSettings().getEnableQualitySelection() == 1) {
            // One entry per video in list order, so a dialog position maps straight back to the
            // same video index; a null server shows as the text "null" through String.valueOf.
            String[] quality = new String[homeContent.getEpisodes().get(0).getVideos().size()];

            for (int i = 0; i < homeContent.getEpisodes().get(0).getVideos().size(); i++) {
               quality[i] = String.valueOf(homeContent.getEpisodes().get(0).getVideos().get(i).getServer());
            }

            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.holder.presenter.context, R.style.MyAlertDialogTheme);
            alertDialog.setTitle(R.string.source_quality);
            alertDialog.setCancelable(true);
               alertDialog.setItems(quality, new QualityOptionClickListener(this, this.episode, homeContent));
            alertDialog.show();
         } else if (this.episode.getEmbed().equals("1")) {
            Intent intent = new Intent(this.holder.presenter.context, EmbedActivity.class);
            intent.putExtra("link", this.url);
            this.holder.presenter.context.startActivity(intent);
         } else if (this.episode.getNeedsResolve() == 1) {
            EpisodeListPresenter.AdHost.playResolved(this.holder, this.episode);
         } else {
            // Direct play uses the episode's own link rather than any loaded video's link.
            EpisodeListPresenter.AdHost.playDirect(this.holder, this.episode, this.episode.getLink());
         }
      } else {
         DialogFactory.showNoStreamDialog(this.holder.presenter.context);
      }
   }

   @Override
   public void onSubscribe(@NotNull Disposable disposable) {
   }
}
