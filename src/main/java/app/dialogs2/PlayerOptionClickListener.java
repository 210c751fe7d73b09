/*
 * Handles an external-player row for two kinds of caller. Kind 0 takes an EpisodeListHolder and a
 * HomeContent and launches the content's first episode in VLC. Any other kind takes a
 * QualitySelectionListener and an Episode and launches it through mxPlayer. Both branches read the
 * label of the version at index from the list stored in the field named position, then hide the
 * dialog, and the casts in onClick require the callback and payload to match kind.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import app.bundles.CastHelper;
import episodes.Episode;
import app.model.HomeContent;
import app.details.listeners.AnimeDetailsPresenter;
import app.details.listeners.QualitySelectionListener;
import app.ui.holders.Observer;
import settings.SettingsRepository;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class PlayerOptionClickListener implements android.view.View.OnClickListener
{
    public final int index;
    public final Object payload;
    public final Dialog dialog;
    /**
     * The host callback, cast to EpisodeListHolder or QualitySelectionListener depending on kind.
     */
    public final CastHelper.CastCallback options;
    /**
     * Despite its name, this field holds the video version list; index selects the entry.
     */
    public final ArrayList position;
    public final int kind;

    public PlayerOptionClickListener(int i, int variant, CastHelper.CastCallback callback, Dialog bottomDialog, Object episodeData, ArrayList videoVersions)
    {
        this.kind = variant;
        this.options = callback;
        this.position = videoVersions;
        this.index = i;
        this.payload = episodeData;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view)
    {

        switch(this.kind) {
            case 0: {
                Observer playerHost = ((EpisodeListHolder)options).observer;
                MediaHomePresenter.MediaHomeListener mediaListener = playerHost.this$1;
                Context ctx = mediaListener.this$0.context;
                // Index 1 picks the second version's label; the list must hold more than index
                // entries.
                String serverData = ((Version)position.get(index)).label;
                HomeContent content = (HomeContent)payload;
                Episode row = (Episode)content.getEpisodes().get(0);
                SettingsRepository prefStore = mediaListener.this$0.settingsRepository;
                MediaLauncher.vlc(ctx, serverData, row);
                dialog.hide();
                break;
            }
            default: {
                QualitySelectionListener qualityHost = (QualitySelectionListener)options;
                AnimeDetailsPresenter.Holder presenterHost = qualityHost.holder;
                Context animeCtx = presenterHost.owner.context;
                ArrayList versions = position;
                String optionData = ((Version)versions.get(index)).label;
                SettingsRepository prefAnime = presenterHost.owner.settingsRepository;
                Episode animeRow = (Episode)payload;
                // The default branch launches through mxPlayer instead of vlc, and its context
                // comes from the holder's owner.
                MediaLauncher.mxPlayer(animeCtx, optionData, animeRow);
                dialog.hide();
                break;
            }

        }

    }
}
