/*
 * Handles a pick in a quality list, where the tapped position selects one of the links for a home
 * item. When the player-chooser setting is 1, it opens a bottom sheet and gives each player button
 * a listener carrying the parent, links, position, item and dialog. Otherwise it starts streaming
 * the picked link right away. The parent's observer supplies the context and the settings.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;

import java.util.ArrayList;
import java.util.Objects;

import app.core.ConversionUtils;
import app.model.HomeContent;
import app.version.Version;

/**@noinspection ClassCanBeRecord*/
public final class StreamChoiceDialogListener implements DialogInterface.OnClickListener {
    public final ObserverHolder parent;
    public final ArrayList links;
    public final HomeContent media;
    public final History history;

    public StreamChoiceDialogListener(ObserverHolder parent, ArrayList links, HomeContent media, History history) {
        this.parent = parent;
        this.links = links;
        this.media = media;
        this.history = history;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int position) {
        var owner = parent.observer;
        if (owner.listener.presenter.settings.getSettings().getEnablePlayerChooser() == 1) {
            Dialog dialog = new Dialog(owner.listener.presenter.context);

            // The params come from the configured dialog and are applied to its window only after
            // show, once the window exists.
            final WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
            com.facebook.appevents.h_2.h(dialog, layoutParams);

            // Bottom gravity and match-parent size make the sheet fill the window from the bottom.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

            LinearLayout vlc = dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyPlex = dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webPlayer = dialog.findViewById(R.id.webCast);

            // Each player-button listener is given the same tapped position.
            vlc.setOnClickListener(new LatestEpisodeClickListener(parent, links, position, media, dialog));
            mxPlayer.setOnClickListener(new SourceClickListener(parent, links, position, media, dialog));
            webPlayer.setOnClickListener(new EpisodeActionClickListener2(position, 0, parent, dialog, media, links));
            easyPlex.setOnClickListener(new HistorySourceClickListener(parent, media, history, links, position, dialog));
            dialog.show();
            Objects.requireNonNull(dialog.getWindow()).setAttributes(layoutParams);

            // The close button uses DialogDismissClickListener, all of whose branches dismiss this
            // dialog.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissClickListener(dialog, 0));
            dialog.show();
            Objects.requireNonNull(dialog.getWindow()).setAttributes(layoutParams);

        } else {
            // The fourth argument is always 0 here, while the address is the tapped link's label;
            // tapping row 2 streams the label of links.get(2).
            MediaHomePresenter.MediaHomeListener.startStreaming(owner.listener, media, history, 0,   ((Version) links.get(position)).label);
        }
    }
}
