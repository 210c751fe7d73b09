package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.model.HomeContent;
import app.ui.media.EpisodesAdapter;
import app.ui.media.QualityPickerCallback;
import app.ui.media.SeriesListPresenter;
import app.version.Version;
import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

/**
 * Multi-purpose {@link View.OnClickListener} used by several episode and media dialogs that
 * need to respond with slightly different actions when the user selects an item.
 *
 * <p>All variants share a simple contract: execute a domain-specific callback then hide the
 * hosting dialog. The branch is selected via {@link #type}.</p>
 */
public final class EpisodeActionClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final Object data;

    public final ArrayList list;

    /**
     * Declared as CastCallback, but each branch casts it down to SeriesListPresenter,
     * QualityPickerCallback or DialogHolder to match its type.
     */
    public final CastHelper.CastCallback holder;

    public final int type;

    /**
     * Creates the listener for the branch chosen by {@code type}.
     */
    public EpisodeActionClickListener(CastHelper.CastCallback holder, ArrayList list, Object data, Dialog dialog, int type) {
        this.type = type;
        this.holder = holder;
        this.list = list;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Type 0 plays the first home-content episode, type 1 plays a media, and any other type
        // plays a latest episode.
        switch (this.type) {
            default: {
                EpisodesAdapter.EpisodeViewHolder presenterBranch = ((SeriesListPresenter)this.holder).viewHolder;
                Context context = presenterBranch.adapter.context;
                // Only the first Version label is used; an empty list throws.
                String version = ((Version)this.list.get(0)).label;
                SettingsRepository settings = presenterBranch.adapter.settingsRepository;
                MediaLauncher.mxPlayer(context, version, (LatestEpisodes)this.data);
                this.dialog.hide();
                break;
            }
            case 1:
                // Type 1 expects data to be a Media and the holder a QualityPickerCallback.
                MediaLauncher.webCast(((QualityPickerCallback)this.holder).holder.owner.context, ((Version)this.list.get(0)).label, (Media)this.data);
                this.dialog.hide();
                break;
            case 0: {
                MediaHomeListenerHolder listenerHolder = ((DialogHolder)this.holder).owner;
                Context context = listenerHolder.outer.presenter.context;
                String providerName = ((Version)this.list.get(0)).label;
                // Always the first episode; an empty episode list throws.
                Episode episode = (Episode)((HomeContent)this.data).getEpisodes().get(0);
                SettingsRepository settings = listenerHolder.outer.presenter.settingsRepository;
                MediaLauncher.mxPlayer(context, providerName, episode);
                this.dialog.hide();
            }
        }
    }
}
