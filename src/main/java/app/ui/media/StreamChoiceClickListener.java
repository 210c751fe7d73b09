/*
 * Handles a choice in the stream-source dialog for a Media item. The chosen index selects an entry
 * of media.getVideos(), and that entry's non-empty session token and player name are first copied
 * into AppConfig statics. The entry is then opened in EmbedActivity, resolved through the
 * fragment's CastHelper, cast to a connected session, or played directly or via a bottom
 * player-chooser dialog. The source dialog is dismissed at the end of every path.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import app.bundles.CastHelper;

import app.core.ConversionUtils;

import app.dialogs2.MediaSourceClickListener;
import app.dialogs2.RewardActionClickListener;
import app.dialogs2.StreamActionClickListener;

import app.details.listeners.ActionClickListener;
import app.details.listeners.DismissClickListener2;

import app.sources.MediaSourceItem;

import app.ui.listeners.AppConfig;

public final class StreamChoiceClickListener implements DialogInterface.OnClickListener {
    public final MediaDetailFragment.MediaActionHandler handler;
    public final Media media;
    public final CastSession castSession;

    public StreamChoiceClickListener(MediaDetailFragment.MediaActionHandler mediaActionHandler, Media media, CastSession castSession) {
        this.handler = mediaActionHandler;
        this.media = media;
        this.castSession = castSession;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int selectedIndex) {
        MediaDetailFragment.MediaActionHandler handler = this.handler;
        handler.getClass();
        Media selectedMedia = this.media;

        // Null or empty values leave the previous AppConfig.sessionToken in place, so a token from
        // an earlier choice can carry over.
        if (((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getSessionToken() != null && !((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getSessionToken().isEmpty()) {
            AppConfig.sessionToken = ((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getSessionToken();
        }

        if (((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getPlayerName() != null && !((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getPlayerName().isEmpty()) {
            AppConfig.playerName = ((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getPlayerName();
        }
        
        // Embed is tested before needs-resolve, so an entry with both flags set to 1 opens
        // EmbedActivity and is never resolved.
        if (((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getEmbed() == 1) {
            Intent embedIntent = new Intent(handler.fragment.activity, (Class<?>) EmbedActivity.class);
            embedIntent.putExtra("link", ((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getLink());
            handler.fragment.activity.startActivity(embedIntent);
            dialogInterface.dismiss();
        } else if (((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getNeedsResolve() == 1) {
            MediaSourceItem item = (MediaSourceItem) selectedMedia.getVideos().get(selectedIndex);
            CastHelper castHelper = handler.fragment.castHelper;
            // The callback is assigned before resolve is called, so the result reaches a
            // QualityPickerCallback that knows this media and index.
            castHelper.callback = new QualityPickerCallback(handler, selectedMedia, item, selectedIndex);
            castHelper.resolve(((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getLink());
        } else {
            CastSession session = this.castSession;
            // A null or disconnected session falls back to local playback, and only a connected
            // session casts.
            if (session == null || !session.isConnected()) {
                MediaDetailFragment fragment = handler.fragment;
                // Any value other than 1 starts playback at once with the entry's link, while 1
                // shows the player chooser.
                if (fragment.appSettings.getSettings().getEnablePlayerChooser() != 1) {
                    handler.startPlayback(selectedIndex, selectedMedia, ((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getLink());
                } else {
                    Dialog playerDialog = new Dialog(fragment.activity);
                    WindowManager.LayoutParams attributes = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(playerDialog, 1, R.layout.dialog_bottom_stream, false), 0);
                    com.facebook.appevents.h_2.h(playerDialog, attributes);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the chooser fills the window
                    // from the bottom.
                    attributes.gravity = 80;
                    attributes.width = -1;
                    attributes.height = -1;

                    LinearLayout vlcLayout = (LinearLayout) playerDialog.findViewById(R.id.vlc);
                    LinearLayout mxplayerLayout = (LinearLayout) playerDialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyplexLayout = (LinearLayout) playerDialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webcastLayout = (LinearLayout) playerDialog.findViewById(R.id.webCast);

                    // Each row gets its own listener with the handler, media, index and chooser
                    // dialog. Three rows pass 1 as the last argument and the easyplex row passes
                    // 2.
                    vlcLayout.setOnClickListener(new ActionClickListener(handler, selectedMedia, selectedIndex, playerDialog, 1));
                    mxplayerLayout.setOnClickListener(new MediaSourceClickListener(handler, selectedMedia, selectedIndex, playerDialog, 1));
                    webcastLayout.setOnClickListener(new StreamActionClickListener(handler, selectedMedia, selectedIndex, playerDialog, 1));
                    easyplexLayout.setOnClickListener(new RewardActionClickListener(handler, selectedMedia, selectedIndex, playerDialog, 2));

                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(attributes);

                    // The close button dismisses the chooser through DismissClickListener2.
                    playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(playerDialog, 1));

                    playerDialog.show();
                    playerDialog.getWindow().setAttributes(attributes);
                }
            } else {
                handler.castMedia(selectedMedia, session, ((MediaSourceItem) selectedMedia.getVideos().get(selectedIndex)).getLink());
            }
        }
        // This closes the source dialog in every branch, even while a resolve or the chooser is
        // still pending.
        dialogInterface.dismiss();
    }

}
