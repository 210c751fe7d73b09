/*
 * Reacts to a pick in a stream list dialog, where i is the chosen link's position in links. When
 * the settings' player-chooser flag equals 1, it opens a full-size bottom dialog offering four
 * player rows, each wired with i and the same data. With any other flag value it plays links[i]
 * straight away through the home listener.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;

import java.util.ArrayList;

import app.core.ConversionUtils;
import app.listeners.AdWatchClickListener;
import app.model.HomeContent;
import app.version.Version;

public final class PlayerPickerDialogListener implements DialogInterface.OnClickListener {
    public final StreamChooserListener holder;
    public final ArrayList links;
    public final HomeContent response;
    public final History history;
    /**
     * index is kept apart from i: index goes to playLink and NextEpisodeClickListener, while i
     * picks the link.
     */
    public final int index;

    public PlayerPickerDialogListener(final StreamChooserListener holder, final ArrayList links, final HomeContent response, final History history, final int index) {
        this.holder = holder;
        this.links = links;
        this.response = response;
        this.history = history;
        this.index = index;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int i) {
        final MediaHomePresenter.MediaHomeListener.SessionHolder sessionHolder = this.holder.owner;
        if (sessionHolder.listener.presenter.settings.getSettings().getEnablePlayerChooser() == 1) {
            final Dialog dialog = new Dialog(sessionHolder.listener.presenter.context);
            final WindowManager.LayoutParams window = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
            com.facebook.appevents.h_2.h(dialog, window);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for width and height, so the dialog
            // fills the window from the bottom.
            window.gravity = 80;
            window.width = -1;
            window.height = -1;
            final LinearLayout linearLayout = (LinearLayout)dialog.findViewById(R.id.vlc);
            final LinearLayout linearLayout2 = (LinearLayout)dialog.findViewById(R.id.mxPlayer);
            final LinearLayout linearLayout3 = (LinearLayout)dialog.findViewById(R.id.easyplexPlayer);
            final LinearLayout linearLayout4 = (LinearLayout)dialog.findViewById(R.id.webCast);
            // The vlc row uses StreamChoiceListener in mode 1, which reads the holder as this
            // StreamChooserListener and the media as this HomeContent.
            linearLayout.setOnClickListener(new StreamChoiceListener(i, 1,  this.holder, dialog, this.response, this.links));
            linearLayout2.setOnClickListener(new MxPlayerClickListener(i, 0, this.holder, dialog, this.response, this.links));
            linearLayout4.setOnClickListener(new AdWatchClickListener(this.holder, this.links, i, this.response, dialog));
            linearLayout3.setOnClickListener(new NextEpisodeClickListener(this.holder, this.response, this.history, this.index, this.links, i, dialog));
            dialog.show();
            dialog.getWindow().setAttributes(window);
            // The close button uses CloseDialogListener in mode 0, which only dismisses.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener(dialog, 0));
            dialog.show();
            dialog.getWindow().setAttributes(window);
            return;
        }
        // Direct path when the chooser is off. For example, with i equal to 1 the second Version's
        // label is played, and index is passed unchanged.
        MediaHomePresenter.MediaHomeListener.playLink(sessionHolder.listener,this.response, this.history, this.index, ((Version) this.links.get(i)).label);
    }
}
