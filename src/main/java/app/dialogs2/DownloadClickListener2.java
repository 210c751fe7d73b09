/*
 * On click, starts a download through DownloadHelper.startDownload and then hides the dialog. The
 * URL-side arguments are the label of the Version at index plus the media's server, header and
 * user agent. The context and settings repository are reached through the holder's owner.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.version.Version;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.DownloadHelper;

/**
 * Listener for handling download quality selection.
 */
public final class DownloadClickListener2 implements View.OnClickListener {

    public final QualitySelectListener holder;
    /**
     * List of Version objects. index must fall inside it, or get throws before the download
     * starts.
     */
    public final ArrayList itmes;
    public final int index;
    public final Media media;
    public final Dialog dlg;

    public DownloadClickListener2(QualitySelectListener qualityHolder, ArrayList itmes, int index, Media media, Dialog dlg) {
        this.holder = qualityHolder;
        this.itmes = itmes;
        this.index = index;
        this.media = media;
        this.dlg = dlg;
    }



    public void onClick( View view )
    {
        DownloadHelper.startDownload( holder.owner.listener.presenter.context, (( Version ) itmes.get( index )).label, media.getServer(), media.getHeader(), holder.owner.listener.presenter.settingsRepository, media.getUserAgent() );
        // This hides the dialog rather than dismissing it, and only after startDownload returns.
        dlg.hide();
    }


}
