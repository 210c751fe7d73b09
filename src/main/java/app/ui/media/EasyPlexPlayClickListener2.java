/*
 * Starts the in-app player for one video of a media item when a dialog row is clicked. The
 * constructor's metadata is combined with the chosen video's server, link, HLS value, header, user
 * agent and DRM, taken from the first episode of the first season. The result is built into a
 * MediaModel, stored on the fragment as playerMedia and sent to the player activity along with the
 * Media itself. The dialog is hidden afterwards.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import mediamodels.MediaModel;

public final class EasyPlexPlayClickListener2 implements View.OnClickListener {
   public final MediaDetailFragment.MediaActionHandler holder;
   public final Media media;
   /**
    * Position in the first episode's video list; every per-video value is read at this position,
    * so it must be below that list's size or get() throws IndexOutOfBoundsException.
    */
   public final int index;
   public final String title;
   public final String plot;
   public final Integer releaseDate;
   public final String posterImage;
   public final String thumbnail;
   public final String backgroundImage;
   public final String trailerUrl;
   public final String gener;
   public final String imdbRating;
   public final String director;
   public final Integer totalSeasons;
   public final Integer season;
   /**
    * Episode number carried as a float and passed straight into the model.
    */
   public final float episode;
   public final Dialog dialog;

   public EasyPlexPlayClickListener2(
      MediaDetailFragment.MediaActionHandler handler,
      Media media,
      int index,
      String title,
      String plot,
      Integer releaseDate,
      String posterImage,
      String thumbnail,
      String backgroundImage,
      String trailerUrl,
      String gener,
      String imdbRating,
      String director,
      Integer totalSeasons,
      Integer season,
      float episode,
      Dialog dialog
   ) {
      this.holder = handler;
      this.media = media;
      this.index = index;
      this.title = title;
      this.plot = plot;
      this.releaseDate = releaseDate;
      this.posterImage = posterImage;
      this.thumbnail = thumbnail;
      this.backgroundImage = backgroundImage;
      this.trailerUrl = trailerUrl;
      this.gener = gener;
      this.imdbRating = imdbRating;
      this.director = director;
      this.totalSeasons = totalSeasons;
      this.season = season;
      this.episode = episode;
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      MediaDetailFragment.MediaActionHandler handler = this.holder;
      Media media = this.media;
      int linkIndex = this.index;
      MediaDetailFragment fragment = handler.fragment;
      // Assigned to the fragment field before the intent is built, so the fragment keeps the last
      // model it launched; the nulls and the fixed "anime" type fill slots this path does not
      // supply.
      fragment.playerMedia = MediaModel.create(
         media.getId(),
         null,
              media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(linkIndex).getServer(),
         "anime",
         this.title,
              media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(linkIndex).getLink(),
         this.plot,
         null,
         this.releaseDate,
         this.posterImage,
         this.thumbnail,
         this.backgroundImage,
         this.trailerUrl,
         this.gener,
         null,
         this.imdbRating,
         media.getPremium(),
              media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(linkIndex).getHls(),
         null,
         this.director,
         this.totalSeasons,
         this.season,
         fragment.mediaExtra,
         media.getName(),
         this.episode,
              media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(linkIndex).getHeader(),
              media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(linkIndex).getUserAgent(),
              media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(linkIndex).getDrm()
            );
      // The player receives the model under "easyplex_media_key" and the full Media under "movie";
      // these keys must match what the player activity looks up.
      Intent intent = new Intent(fragment.context, EasyPlexMainPlayer.class);
      intent.putExtra("easyplex_media_key", fragment.playerMedia);
      intent.putExtra("movie", media);
      fragment.context.startActivity(intent);
      // hide() keeps the dialog without dismissing it, so the same dialog object can be shown
      // again.
      this.dialog.hide();
   }
}
