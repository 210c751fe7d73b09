/*
 * Plays one stream of a media item when the dialog row it is attached to is clicked, then hides
 * the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;
import episodes.Episode;
import app.sources.MediaSourceItem;

public final class StreamChoiceClickListener3 implements View.OnClickListener {
   public final MediaDetailFragment.MediaActionHandler.StreamOptionsHolder holder;
   public final ArrayList items;
   public final int index;
   public final Media media;
   public final int optionIndex;
   public final Dialog dialog;

   public StreamChoiceClickListener3(MediaDetailFragment.MediaActionHandler.StreamOptionsHolder holder, ArrayList items, int index, Media media, int optionIndex, Dialog dialog) {
      this.holder = holder;
      this.items = items;
      this.index = index;
      this.media = media;
      this.optionIndex = optionIndex;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View v) {
      // index picks the Version whose label names the stream and optionIndex picks the video in
      // the first episode of the first season; CastOptionClickListener passes its clicked position
      // and stored video position for these.
      MediaDetailFragment.MediaActionHandler.playWithLink(this.holder.handler, ((Version)this.items.get(this.index)).label, (Episode)this.media.getSeasons().get(0).getEpisodes().get(0), this.media, (MediaSourceItem)((Episode)this.media.getSeasons().get(0).getEpisodes().get(0)).getVideos().get(this.optionIndex));
      this.dialog.hide();
   }
}
