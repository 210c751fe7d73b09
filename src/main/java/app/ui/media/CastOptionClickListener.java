/*
 * Handles a pick from a stream-version list for a media item's first episode of its first season.
 * With a connected cast session the chosen stream is cast. Otherwise, if the player chooser
 * setting equals 1, a bottom dialog offers four player rows. Each row gets its own click listener,
 * built from the same stream list, clicked position and media. In every other case the stream
 * plays directly through the handler, using the video at the stored index.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.dialogs2.SourceActionClickListener;
import app.ui.listeners.OptionDismissListener;
import app.version.Version;
import app.core.ConversionUtils;

public final class CastOptionClickListener implements DialogInterface.OnClickListener {
   public final MediaDetailFragment.MediaActionHandler.StreamOptionsHolder holder;
   public final CastSession castSession;
   public final Media media;
   /**
    * Holds Version objects; the entry at the clicked position is cast to Version and its label
    * names the stream.
    */
   public final ArrayList streams;
   /**
    * Video position inside the first episode's video list; unlike the click position, it selects
    * the MediaSourceItem for direct play and is handed to the internal-player row.
    */
   public final int index;

   public CastOptionClickListener(MediaDetailFragment.MediaActionHandler.StreamOptionsHolder holder, CastSession session, Media media, ArrayList streams, int index) {
      this.holder = holder;
      this.castSession = session;
      this.media = media;
      this.streams = streams;
      this.index = index;
   }

   /**
    * The click position picks the Version label from streams, while the field index picks the
    * episode video, so the two positions can differ.
    */
   @Override
   public void onClick(DialogInterface dialogInterface, int index) {
      CastSession session = this.castSession;
      MediaDetailFragment.MediaActionHandler handler = this.holder.handler;
      // A null session and a disconnected one both fall through to the local-player branches.
      if (session != null && this.castSession.isConnected()) {
         handler.castStream(
            this.media.getSeasons().get(0).getEpisodes().get(0),
            this.castSession,
            ((Version) this.streams.get(index)).label,
            this.media
         );
      } else if (handler.fragment.settingsManager.getSettings().getEnablePlayerChooser() == 1) {
         // Full-size bottom dialog listing the available players
         Dialog dialog = new Dialog(handler.fragment.context);
         // The layout params come from the configured dialog and are then stretched to fill the
         // screen; they are applied to the dialog's window after show().
         WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1,
                 R.layout.dialog_bottom_stream, false), 0);
         com.facebook.appevents.h_2.h(dialog, layoutParams);
         layoutParams.gravity = 80;
         // -1 is MATCH_PARENT, so the dialog spans the full width and height.
         layoutParams.width = -1;
         layoutParams.height = -1;
         LinearLayout lnrVlc = (LinearLayout)dialog.findViewById(R.id.vlc);
         LinearLayout lnrmxplayer = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
         LinearLayout lnrEasyPlexPlayer = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
         LinearLayout lnrWebCast = (LinearLayout)dialog.findViewById(R.id.webCast);
         lnrVlc.setOnClickListener(new ProviderClickListener(index, dialog, this.media, this.streams, this.holder));
         lnrmxplayer.setOnClickListener(new SourceClickListener(index, dialog, this.media, this.streams, this.holder));
         lnrWebCast.setOnClickListener(new SourceActionClickListener(this.holder, this.streams, index, this.media, dialog, 1));
         // This row also receives the stored video index, which StreamChoiceClickListener3 uses to
         // pick the video before hiding the dialog.
         lnrEasyPlexPlayer.setOnClickListener(new StreamChoiceClickListener3(this.holder, this.streams, index, this.media, this.index, dialog));
         dialog.show();
         dialog.getWindow().setAttributes(layoutParams);
         View btnClose = dialog.findViewById(R.id.bt_close);
         btnClose.setOnClickListener(new OptionDismissListener(dialog,1));
         dialog.show();
         dialog.getWindow().setAttributes(layoutParams);
      } else {
         // Plays without a chooser: the Version label names the stream and the video at the stored
         // index is the source, so both positions must exist in their lists.
         MediaDetailFragment.MediaActionHandler.playWithLink(
            handler,
            ((Version) this.streams.get(index)).label,
            this.media.getSeasons().get(0).getEpisodes().get(0),
            this.media,
            this.media.getSeasons().get(0).getEpisodes().get(0).getVideos().get(this.index)
         );
      }
   }
}
