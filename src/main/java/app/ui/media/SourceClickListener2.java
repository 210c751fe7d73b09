/*
 * Opens the chosen video of a media item through web cast when a dialog row is clicked, then hides
 * the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ui.listeners.MediaLauncher;

public final class SourceClickListener2 implements View.OnClickListener {
   public final MediaDetailFragment.MediaActionHandler holder;
   public final Media media;
   public final int index;
   public final Dialog dialog;

   public SourceClickListener2( MediaDetailFragment.MediaActionHandler holder, Media media, int index, Dialog dialog ) {
      this.holder = holder;
      this.media = media;
      this.index = index;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // Passes the link of the video at index in the first episode of the first season, that
      // episode and the settings manager; index must be inside that video list.
      MediaLauncher.webCast(
         this.holder.fragment.context,
              this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.index).getLink(),
              this.media.getSeasons().get(0).getEpisodes().get(0),
              this.holder.fragment.settingsManager
      );
      this.dialog.hide();
   }
}
