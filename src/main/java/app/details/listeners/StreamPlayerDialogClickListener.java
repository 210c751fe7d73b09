/*
 * Handles a pick from a list of anime stream sources. When the settings enable the player chooser,
 * it opens a bottom dialog with four buttons that send the picked source to web casting, the vlc
 * button's player, the mxPlayer button's player or the app's own player. Otherwise it starts the
 * app's own player at once. Every button listener receives the same position, items and history,
 * so each acts on the row that was tapped.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;
import app.dialogs2.VideoPlayerClickListener;
import app.dialogs2.MxPlayerClickListener;
import app.dialogs2.DialogDismissClickListener;
import app.version.Version;
import app.model.HomeContent;

import java.util.ArrayList;

public final class StreamPlayerDialogClickListener implements DialogInterface.OnClickListener {

    public final AnimeDetailsCallback holder;
    public final ArrayList items;
    public final History history;
    public final HomeContent download;
    public final Media media;

    public StreamPlayerDialogClickListener(AnimeDetailsCallback holder, ArrayList items, History history, HomeContent download, Media media) {
        this.holder = holder;
        this.items = items;
        this.history = history;
        this.download = download;
        this.media = media;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        AnimeDetailsActivity activity = holder.observer.this$0;
        // Only the value 1 shows the chooser. Any other value goes straight to
        // launchPlayerWithSource.
        if (activity.settingsProvider.getSettings().getEnablePlayerChooser() == 1) {
            Dialog dialog = new Dialog(activity);
            // Feature 1, no title, is requested before setContentView, as the platform requires.
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            dialog.setCancelable(false);
            WindowManager.LayoutParams lp = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
            com.facebook.appevents.h_2.h(dialog, lp);
            // Bottom gravity (80) with width and height of -1 (MATCH_PARENT).
            lp.gravity = 80;
            lp.width = -1;
            lp.height = -1;
            LinearLayout vlcPlayBtn = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayBtn = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout embededPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastBtn = (LinearLayout) dialog.findViewById(R.id.webCast);
            webCastBtn.setOnClickListener(new WebCastClickListener(holder, items, position, history));
            vlcPlayBtn.setOnClickListener(new VideoPlayerClickListener(position, 1, holder, dialog, history, items));
            mxPlayBtn.setOnClickListener(new MxPlayerClickListener(position, 1, holder, dialog, history, items));
            // The embedded player button reuses EpisodeOptionClickListener, which hides this
            // dialog after launching.
            embededPlayer.setOnClickListener(new EpisodeOptionClickListener(holder, items, position, history, download, media, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(lp);
            // bt_close is wired only after the first show. The second show and setAttributes
            // repeat the first pair.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(lp);

        } else {
            // position is the tapped row, so it indexes items directly; an out-of-range row throws
            // here.
            AnimeDetailsActivity.launchPlayerWithSource(activity, ((Version) items.get(position)).label, history, download, media);
        }
    }
}
