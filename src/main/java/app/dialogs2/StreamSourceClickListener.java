/*
 * Handles a tap on a movie quality in the picker list shown by QualitySelectionCallback, where the
 * row index i picks the version. A connected cast session sends that version to castMovie.
 * Otherwise the player-chooser setting either builds a bottom sheet whose player rows all carry i,
 * the media and the version list, or opens the movie player directly. The host QualityPickerHelper
 * supplies the observer through which the context and settings are reached.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

import app.core.ConversionUtils;
import app.ui.holders.Observer;
import app.version.Version;

public final class StreamSourceClickListener implements android.content.DialogInterface.OnClickListener
{
    public final ArrayList options;
    /**
     * Captured when the list was shown and checked again on each tap, so a session that has
     * disconnected since then falls through to local playback.
     */
    public final CastSession castSession;
    public final Media media;
    public final History history;
    public final QualityPickerHelper parent;

    public StreamSourceClickListener(QualityPickerHelper parent, CastSession castSession0, ArrayList videoVersions, Media media0, History rowData)
    {
        this.parent = parent;
        this.castSession = castSession0;
        this.options = videoVersions;
        this.media = media0;
        this.history = rowData;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i)
    {
        QualityPickerHelper qualityHost = parent;
        Observer dialogFlow = qualityHost.observer;
        CastSession csSession = castSession;
        ArrayList versions = options;
        Media media0 = media;
        if(csSession != null && csSession.isConnected()) {
            MediaHomePresenter.MediaHomeListener.castMovie(dialogFlow.this$1, csSession, ((Version)versions.get(i)).label, media0);
        }
        else {
            // Only the value 1 shows the sheet; any other value skips it.
            int playerMode = dialogFlow.this$1.this$0.settingsRepository.getSettings().getEnablePlayerChooser();
            History historyEntity = history;
            MediaHomePresenter.MediaHomeListener outer = dialogFlow.this$1;
            if(playerMode == 1) {
                Context ctx = outer.this$0.context;
                Dialog vlcDialog = new Dialog(ctx);
                WindowManager.LayoutParams vlcLp = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(vlcDialog, 1, R.layout.dialog_bottom_stream, false), 0);
                com.facebook.appevents.h_2.h(vlcDialog, vlcLp);
                vlcLp.gravity = 80;
                vlcLp.width = -1;
                // Gravity.BOTTOM (80) with MATCH_PARENT (-1) width and height.
                vlcLp.height = -1;
                View vlc = (LinearLayout)vlcDialog.findViewById(R.id.vlc);
                View mxPlayerBtn = (LinearLayout)vlcDialog.findViewById(R.id.mxPlayer);
                View easyPlex = (LinearLayout)vlcDialog.findViewById(R.id.easyplexPlayer);
                View downloadBtn = (LinearLayout)vlcDialog.findViewById(R.id.webCast);

                // The VLC and MX Player rows share i, kind 4, this picker as host and the same
                // media and versions, so they play the version tapped here.
                vlc.setOnClickListener(new VideoPlayerClickListener(i, 4, qualityHost, vlcDialog, media0, versions));
                mxPlayerBtn.setOnClickListener(new MxPlayerClickListener(i, 4, qualityHost, vlcDialog, media0, versions));
                downloadBtn.setOnClickListener(new DownloadClickListener2(qualityHost, versions, i, media0, vlcDialog));
                easyPlex.setOnClickListener(new MediaSourceClickListener3(qualityHost, media0, historyEntity, versions, i, vlcDialog));

                vlcDialog.show();
                vlcDialog.getWindow().setAttributes(vlcLp);
                // Close uses SettingsDialogCloseListener, which dismisses for any kind.
                vlcDialog.findViewById(R.id.bt_close).setOnClickListener(new SettingsDialogCloseListener(vlcDialog, 0));
                vlcDialog.show();
                vlcDialog.getWindow().setAttributes(vlcLp);
            }
            else {
                String summary = ((Version)versions.get(i)).label;
                // The direct path passes 0 as the position argument; for example, tapping row 1
                // opens versions.get(1).label at position 0.
                MediaHomePresenter.MediaHomeListener.openMoviePlayer(outer, media0, 0, historyEntity, summary);
            }
        }
    }
}
