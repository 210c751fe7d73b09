/*
 * Reacts to a pick in a quality dialog for one of two episode types; the constructor that ran sets
 * the mode. For an Episode it takes the video source at index and passes it, with a label, to the
 * selection holder's onSourceSelected. For a LatestEpisodes it passes the label at index to
 * EpisodeListPresenter.AdHost.onQualitySelected. Either way the dialog is hidden afterwards.
 */
package app.details.listeners;

import android.app.Dialog;
import android.view.View;

import app.bundles.CastHelper;
import app.ui.media.EpisodeListPresenter;
import app.ui.media.QualityChoiceListener;
import app.version.Version;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import java.util.ArrayList;
import java.util.List;
import episodes.Episode;
import app.sources.MediaSourceItem;

public final class DialogActionClickListener3 implements View.OnClickListener {

    /**
     * 1 from the LatestEpisodes constructor, 0 from the Episode constructor; onClick casts holder
     * and item according to it.
     */
    public final int mode;
    public final CastHelper.CastCallback holder;
    public final Object item;
    public final ArrayList list;
    public final int index;
    public final Dialog dialog;

    public DialogActionClickListener3(int index, Dialog dialog, LatestEpisodes item, ArrayList list, QualityChoiceListener holder) {
        this.mode = 1;
        this.holder = holder;
        this.item = item;
        this.list = list;
        this.index = index;
        this.dialog = dialog;
    }

    public DialogActionClickListener3(int index, Dialog dialog, QualitySelectionListener holder, ArrayList list, Episode item) {
        this.mode = 0;
        this.holder = holder;
        this.item = item;
        this.index = index;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                QualitySelectionListener selection = (QualitySelectionListener) holder;
                selection.getClass();
                // The label always comes from the first Version, while index picks the video:
                // index 2 sends the third source with the first label. An empty list throws
                // IndexOutOfBoundsException.
                String label = ((Version) list.get(0)).label;
                List<MediaSourceItem> sources = ((Episode) item).getVideos();
                int index = this.index;
                MediaSourceItem selectedSource = sources.get(index);
                selection.holder.onSourceSelected(index, label, ((Episode) item), selectedSource);
                dialog.hide();
                break;
            default:
                QualityChoiceListener choice = (QualityChoiceListener) holder;
                choice.getClass();
                // Here index selects the label itself from the Version list.
                String quality = ((Version) list.get(this.index)).label;
                EpisodeListPresenter.AdHost.onQualitySelected(choice.owner,
                        (LatestEpisodes) item, quality);
                dialog.hide();
        }
    }
}
