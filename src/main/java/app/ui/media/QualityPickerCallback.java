/*
 * Receives the quality list resolved for a movie source and turns it into playback through the
 * card click listener it holds. With force set, the user picks a quality from a dialog. Without
 * force, when the player chooser setting is 1, a full-screen bottom dialog offers four player
 * options, each wired to this callback, the list, the media and that dialog; otherwise the first
 * quality plays at once. The dialog pick and the direct path both call playStream on the same
 * listener with the stored index.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.core.ConversionUtils;
import app.ui.listeners.SimpleDismissListener;
import app.dialogs2.EpisodeActionClickListener;
import app.sources.MediaSourceItem;
import app.bundles.CastHelper;
import app.version.Version;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

public final class QualityPickerCallback implements CastHelper.CastCallback {
    public final LoginFormContainer.ClickListener handler;
    public final Media media;
    public final MediaSourceItem sourceInfo;
    public final int index;
    // The card under the name the player-choice listeners use.
    public final LoginFormContainer.ClickListener holder;

    public QualityPickerCallback(LoginFormContainer.ClickListener handler, Media media, MediaSourceItem sourceInfo, int index) {
        this.handler = handler;
        // Both constructors leave handler and holder referring to the same object.
        this.holder = handler;
        this.media = media;
        this.sourceInfo = sourceInfo;
        this.index = index;
    }

    // The card's source chooser passes itself under its holder type.
    public QualityPickerCallback(MediaDetailFragment.MediaActionHandler handler, Media media, MediaSourceItem sourceInfo, int index) {
        // The cast succeeds only if the passed handler really is a
        // LoginFormContainer.ClickListener; otherwise it throws ClassCastException.
        this((LoginFormContainer.ClickListener) handler, media, sourceInfo, index);
    }

    @Override
    public final void onResult(ArrayList<Version> list, boolean force) {
        LoginFormContainer.ClickListener clickListener = this.handler;
        if (force) {
            if (list != null) {
                String[] alertQualities = new String[list.size()];
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    // Items show each Version's value as text, and the tapped position selects the
                    // label and value at the same index of list.
                    alertQualities[i] = String.valueOf(((Version) list.get(i)).value);
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(clickListener.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(clickListener.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                MediaSourceItem linkItem = this.sourceInfo;
                int selectedIndex = this.index;
                Media mAlertMovie = this.media;
                // The lambda captures the media and index, so a later tap plays that choice
                // through playStream.
                DialogInterface.OnClickListener onClickListener = (dialog, which) -> LoginFormContainer.ClickListener.playStream(clickListener, mAlertMovie, list.get(which).label, list.get(which).value, selectedIndex);
                builder.setItems(alertQualities, onClickListener);
                builder.show();
            } else {
                // A null list under force only shows a short "NULL" toast and plays nothing.
                Toast.makeText(clickListener.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (clickListener.outer.settingsManager.getSettings().getEnablePlayerChooser() == 1) {
            Context context = clickListener.outer.context;
            Dialog mBottomSheetDialog = new Dialog(context);
            WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(mBottomSheetDialog, 1, R.layout.dialog_bottom_stream, false), 0);
            com.facebook.appevents.h_2.h(mBottomSheetDialog, params);
            // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the screen
            // from the bottom.
            params.gravity = 80;
            params.width = -1;
            params.height = -1;
            LinearLayout vlcLayout = (LinearLayout) mBottomSheetDialog.findViewById(R.id.vlc);
            LinearLayout mxPlayerLayout = (LinearLayout) mBottomSheetDialog.findViewById(R.id.mxPlayer);
            LinearLayout easyplexLayout = (LinearLayout) mBottomSheetDialog.findViewById(R.id.easyplexPlayer);
            LinearLayout webCastLayout = (LinearLayout) mBottomSheetDialog.findViewById(R.id.webCast);
            // All four options share the list, media and bottom dialog. Two of them also receive
            // the source item or the number 1, the other two the stored index, and the
            // easyplexPlayer view's QualityClickListener plays through playStream.
            vlcLayout.setOnClickListener(new MediaActionClickListener(this, list, media, sourceInfo, mBottomSheetDialog));
            mxPlayerLayout.setOnClickListener(new MediaOptionClickListener(index, mBottomSheetDialog, media, list, this));
            webCastLayout.setOnClickListener(new EpisodeActionClickListener(this, list, media, mBottomSheetDialog, 1));
            easyplexLayout.setOnClickListener(new QualityClickListener(index, mBottomSheetDialog, media, list, this));
            mBottomSheetDialog.show();
            mBottomSheetDialog.getWindow().setAttributes(params);
            mBottomSheetDialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(mBottomSheetDialog, 3));
            mBottomSheetDialog.show();
            mBottomSheetDialog.getWindow().setAttributes(params);
        } else {
            // Direct path: the first quality's label and value play at once, so an empty or null
            // list throws here.
            LoginFormContainer.ClickListener.playStream(clickListener, this.media, ((Version) list.get(0)).label, ((Version) list.get(0)).value, this.index);
        }
    }

    @Override
    public final void onError() {
        // Any error reported through the callback shows a short "Error" toast and plays nothing.
        LoginFormContainer.ClickListener clickListener = this.handler;
        Toast.makeText(clickListener.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
