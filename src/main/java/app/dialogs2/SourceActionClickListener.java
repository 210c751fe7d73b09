/*
 * Routes a click in a source or link picker to a playback action and hides the dialog. Type 0
 * casts the whole media with the label at index, type 1 casts the first episode of the first
 * season with the label at index, and type 2 or any other value plays the episode's first source
 * through the parent of a CastStreamsCallback holder.
 */
package app.dialogs2;

import android.app.Dialog;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.vallevo.dialogs.CastStreamsCallback;
import app.ui.media.LoginFormContainer;
import app.ui.media.MediaDetailFragment.MediaActionHandler.StreamOptionsHolder;
import app.version.Version;
import episodes.Episode;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;
import seasons.Season;

public final class SourceActionClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final ArrayList list;

    /**
     * Holds a Media for types 0 and 1 and an Episode for type 2; each branch casts it accordingly.
     */
    public final Object media;

    public final CastHelper.CastCallback holder;

    public final int index;
    public final int type;

    public SourceActionClickListener(CastHelper.CastCallback holder, ArrayList list, int index, Media media, Dialog dialog, int type) {
        this.type = type;
        this.holder = holder;
        this.list = list;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            default:
            case 2: {
                CastStreamsCallback callback = (CastStreamsCallback)this.holder;
                // In this branch the label comes from the first list entry, while index is passed
                // on to playEpisodeSource.
                String version = ((Version)this.list.get(0)).label;
                Episode episode = (Episode)this.media;
                MediaSourceItem sourceItem = (MediaSourceItem)episode.getVideos().get(0);
                callback.parent.playEpisodeSource(this.index, version, episode, sourceItem);
                this.dialog.hide();
                break;
            }
            case 1: {
                LoginFormContainer.ClickListener listener = ((StreamOptionsHolder)this.holder).listener;
                MediaLauncher.webCast(listener.owner.context, ((Version)this.list.get(this.index)).label, (Episode)((Season)((Media)this.media).getSeasons().get(0)).getEpisodes().get(0), listener.owner.settingsRepository);
                this.dialog.hide();
                break;
            }
            case 0:
                MediaLauncher.webCast(((QualitySelectionCallback)this.holder).owner.outer.presenter.context, ((Version)this.list.get(this.index)).label, (Media)this.media);
                this.dialog.hide();
        }
    }

    /**
     * Builds the type-2 listener directly from an episode; its parameters come in a different
     * order from the general constructor.
     */
    public SourceActionClickListener(CastStreamsCallback holder, Episode media, int index, ArrayList list, Dialog dialog) {
        this.type = 2;
        this.holder = holder;
        this.media = media;
        this.index = index;
        this.list = list;
        this.dialog = dialog;
    }
}
