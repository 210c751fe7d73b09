/*
 * Handles a pick from a list of resolved StreamOption entries for a Media item. It takes a
 * CastSession from qu_2.c with the fragment's activity, and when that session is connected it
 * casts the chosen option's url. Otherwise the player-chooser setting decides. A value of 1 opens
 * a bottom chooser whose rows each get a listener holding the index, media and options. Any other
 * value plays the url and its label through playWithQuality.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.applovin.impl.qu_2;
import com.google.android.gms.cast.framework.CastSession;

import app.core.ConversionUtils;

import app.dialogs2.SourceActionClickListener;

import app.sources.MediaSourceItem;

import app.streams.StreamOption;

import app.ui.listeners.DialogDismissListener;

import java.util.ArrayList;

public final class StreamSourceClickListener implements DialogInterface.OnClickListener {
    public final QualityPickerCallback callback;
    public final Media media;
    /**
     * A raw list whose elements are cast to StreamOption; which must be a valid index into it.
     */
    public final ArrayList sources;
    public final MediaSourceItem source;
    /**
     * Passed unchanged to two chooser-row listeners and to playWithQuality; it is separate from
     * the selected option index, which.
     */
    public final int position;

    public StreamSourceClickListener(QualityPickerCallback qualityPickerCallback,
                                     Media media, ArrayList sources, MediaSourceItem source, int position) {
        this.callback = qualityPickerCallback;
        this.media = media;
        this.sources = sources;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        QualityPickerCallback callback = this.callback;
        MediaDetailFragment.MediaActionHandler handler = callback.handler;
        // The session is fetched on each click rather than passed in at construction as
        // StreamChoiceClickListener does.
        CastSession session = qu_2.c(handler.fragment.activity);
        Media media = this.media;
        ArrayList sources = this.sources;
        if (session != null && session.isConnected()) {
            handler.castMedia(media, session, ((StreamOption) sources.get(which)).url);
        } else {
            MediaDetailFragment fragment = handler.fragment;
            int playerChooser = fragment.appSettings.getSettings().getEnablePlayerChooser();
            int position = this.position;
            // Only exactly 1 shows the chooser, and any other value plays directly.
            if (playerChooser == 1) {
                Dialog playerDialog = new Dialog(fragment.activity);
                WindowManager.LayoutParams attributes = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(playerDialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(playerDialog, attributes);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet spans the window from
                // the bottom.
                attributes.gravity = 80;
                attributes.width = -1;
                attributes.height = -1;

                LinearLayout vlcLayout = (LinearLayout) playerDialog.findViewById(R.id.vlc);
                LinearLayout mxplayerLayout = (LinearLayout) playerDialog.findViewById(R.id.mxPlayer);
                LinearLayout easyplexLayout = (LinearLayout) playerDialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webcastLayout = (LinearLayout) playerDialog.findViewById(R.id.webCast);

                // Every row gets the selected index. The mxPlayer and easyplex rows also get the
                // position, and this.source goes only to the vlc listener.
                vlcLayout.setOnClickListener(new VlcSourceClickListener(callback, sources, which, media, this.source, playerDialog));
                mxplayerLayout.setOnClickListener(new MxPlayerSourceClickListener(which, position, playerDialog, media, sources, callback));
                webcastLayout.setOnClickListener(new SourceActionClickListener(which, 1, callback, playerDialog, media, sources));
                easyplexLayout.setOnClickListener(new EasyplexSourceClickListener(which, position, playerDialog, media, sources, callback));

                playerDialog.show();
                playerDialog.getWindow().setAttributes(attributes);

                playerDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(playerDialog, 1));

                playerDialog.show();
                playerDialog.getWindow().setAttributes(attributes);
            } else {
                // The chosen option's url and label travel together; for example, which 1 over
                // options [a, b] plays b's url under b's label.
                MediaDetailFragment.MediaActionHandler.playWithQuality(handler, media, ((StreamOption) sources.get(which)).url, ((StreamOption) sources.get(which)).label, position);
            }
        }
    }

}
