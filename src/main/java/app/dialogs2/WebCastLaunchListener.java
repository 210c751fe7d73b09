/*
 * For one row of the quality list, the click takes the Version at index from links and passes its
 * label and the episode payload to MediaLauncher.webCast with the card's context. It then hides
 * the sheet.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.ui.listeners.MediaLauncher;
import app.ui.media.SeriesListPresenter;
import app.version.Version;

/**
 * Web Video Caster in a latest episode's player sheet: the quality picked from the resolver's list (kind 2:
 * the host is the card's SeriesListPresenter, the payload its LatestEpisodes).
 */
public final class WebCastLaunchListener implements View.OnClickListener {
    /**
     * Position in links of the quality this row stands for; it must be in range when the row is
     * tapped.
     */
    public final int index;
    public final int kind;
    public final CastHelper.CastCallback callback;
    public final Dialog dialog;
    public final Object payload;
    /**
     * Raw list; the element at index must be a Version, or the cast in onClick throws.
     */
    public final ArrayList links;

    public WebCastLaunchListener(int index, int kind, CastHelper.CastCallback callback, Dialog dialog, Object payload, ArrayList links) {
        this.index = index;
        this.kind = kind;
        this.callback = callback;
        this.dialog = dialog;
        this.payload = payload;
        this.links = links;
    }

    @Override
    public void onClick(View view) {
        // callback must be the card's SeriesListPresenter, whose bound item view supplies the
        // context.
        SeriesListPresenter host = (SeriesListPresenter) callback;
        MediaLauncher.webCast(host.viewHolder.itemView.getContext(), ((Version) links.get(index)).label, (LatestEpisodes) payload);
        // hide only takes the sheet off the screen; the Dialog object is not dismissed.
        dialog.hide();
    }
}
