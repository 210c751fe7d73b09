/*
 * Receives the result of a stream-link lookup and turns it into a playback choice for one home
 * item. With several links it shows a list dialog of their values, and a pick goes to a
 * PlayerPickerDialogListener wrapping a StreamChooserListener. Otherwise it either opens a bottom
 * sheet of player buttons, when the player-chooser setting is 1, or starts streaming the first
 * link's label directly. The owner, item, history entry and position are fixed at construction and
 * passed on to each listener it builds.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.model.HomeContent;
import app.version.Version;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.holders.Observer;

public class DialogHolder implements CastHelper.CastCallback {
public final MediaHomePresenter.MediaHomeListener.Owner owner;
    // The name the player sheet's listeners read the owner under.
    public final Observer observer;
public final HomeContent media;
public final History history;
    public final int position;

    /**
     * The owner is stored under two names, owner and observer, and both refer to the same object.
     */
    public DialogHolder(MediaHomePresenter.MediaHomeListener.Owner owner, HomeContent media, History history, int position) {
        this.owner = owner;
        this.observer = owner;
        this.media = media;
        this.history = history;
        this.position = position;
    }

    @Override
    public void onResult(ArrayList<Version> links, boolean isMulti) {
        // isMulti chooses the quality list. In the other case links.get(0) is read when the
        // chooser is off, so links must then hold at least one entry.
        if (isMulti) {
            if (links != null) {
                // Row labels come from each Version's value in list order, so row i maps to
                // links.get(i); three links give three rows, and tapping the second passes index
                // 1.
                CharSequence[] qualities = new CharSequence[links.size()];
                for (int i = 0; i < links.size(); i++)
                    qualities[i] = links.get(i).value;


                var alertDialog = new AlertDialog.Builder(owner.listener.presenter.context, R.style.MyAlertDialogTheme);

                alertDialog.setTitle(owner.listener.presenter.context.getString(R.string.select_qualities));
                alertDialog.setCancelable(true);
                alertDialog.setItems(qualities, new PlayerPickerDialogListener(new StreamChooserListener(owner, media, history, position), links, media, history, position));
                alertDialog.show();

            } else {
                // A null list in the multi case only shows a short toast, and no dialog opens.
                Toast.makeText( owner.listener.presenter.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (owner.listener.presenter.settings.getSettings().getEnablePlayerChooser() == 1) {
                Dialog dialog = new Dialog(owner.listener.presenter.context);

                // The params are taken from the configured dialog before it is shown; the gravity
                // and size set below take effect only once they are applied to the window after
                // show.
                final WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(dialog, layoutParams);

                // Bottom gravity with match-parent width and height pins the sheet to the bottom
                // and lets it fill the window.
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

                LinearLayout vlc = dialog.findViewById(R.id.vlc);
                LinearLayout mx = dialog.findViewById(R.id.mxPlayer);
                LinearLayout easyPlex = dialog.findViewById(R.id.easyplexPlayer);
                LinearLayout webPlayer = dialog.findViewById(R.id.webCast);

                // Each player button gets its own listener holding this holder, the links, the
                // item and the dialog, so it can reach the owner and close the sheet.
                vlc.setOnClickListener(new MultiActionClickListener(this, links, media, dialog, 0));
                mx.setOnClickListener(new EpisodeActionClickListener(this, links, media, dialog, 0));
                webPlayer.setOnClickListener(new PlayerActionClickListener(this, links, media, dialog, 0));
                easyPlex.setOnClickListener(new ServerChoiceClickListener(this, media, history, position, links, dialog));
                dialog.show();
                // Attributes are applied after show, once the dialog has a window; requireNonNull
                // turns a missing window into an exception here.
                Objects.requireNonNull(dialog.getWindow()).setAttributes(layoutParams);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogListener2(dialog, 0));
                dialog.show();
                Objects.requireNonNull(dialog.getWindow()).setAttributes(layoutParams);

            } else {
                // With the chooser off, streaming starts at once on the first link's label.
                MediaHomePresenter.MediaHomeListener.startStreaming(owner.listener, media, history, position, links.get(0).label);
            }

        }
    }


    @Override
    public void onError() {
        // A lookup failure only shows a short toast, and no dialog is opened.
        Toast.makeText(owner.listener.presenter.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
