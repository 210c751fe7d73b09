/*
 * Handles a tap on the web-cast row of a player-choice sheet. It takes the first video version's
 * label and gets the context and episode from the host callback it was built with. It passes them
 * to MediaLauncher.webCast and then hides the sheet. The constructor arguments must match kind:
 * kind 0 expects an EpisodeListHolder and a HomeContent, and any other kind expects a
 * QualitySelectionListener and an Episode.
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

public final class ActionClickListener implements android.view.View.OnClickListener
{
    public final Object payload;
    public final CastHelper.CastCallback options;
    public final Dialog dialog;
    /**
     * Read in onClick: 0 takes the home-list branch and every other value takes the details
     * branch.
     */
    public final int kind;
    /**
     * Only element 0 is read, so an empty list makes onClick throw IndexOutOfBoundsException.
     */
    public final ArrayList versions;

    public ActionClickListener(CastHelper.CastCallback callback, ArrayList videoVersions, Object episode, Dialog bottomDialog, int i)
    {
        this.kind = i;
        this.options = callback;
        this.versions = videoVersions;
        this.payload = episode;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view)
    {

        switch(this.kind) {
            case 0: {
                // The callback is cast to EpisodeListHolder; a callback of another type throws
                // ClassCastException here.
                Observer streamQueueHandler = ((EpisodeListHolder)options).observer;
                MediaHomePresenter.MediaHomeListener mediaListener = streamQueueHandler.this$1;
                Context ctx = mediaListener.this$0.context;
                HomeContent content;
                Episode showRow;
                String serverData = ((Version)versions.get(0)).label;
                content = (HomeContent)payload;
                // The content's first episode is the one cast, so content with no episodes throws.
                showRow = (Episode)content.getEpisodes().get(0);
                SettingsRepository prefStore;
                prefStore = streamQueueHandler.this$1.this$0.settingsRepository;
                MediaLauncher.webCast(ctx, serverData, showRow);
                // hide keeps the dialog object alive rather than dismissing it.
                dialog.hide();
                break;
            }
            default: {
                // The default branch casts the payload straight to an Episode and also passes the
                // settings repository to webCast.
                QualitySelectionListener qualityHost = (QualitySelectionListener)options;
                AnimeDetailsPresenter.Holder dialogHost = qualityHost.holder;
                Context animeCtx = dialogHost.owner.context;
                ArrayList optionList = versions;
                String opt = ((Version)optionList.get(0)).label;
                SettingsRepository sr = dialogHost.this$0.settingsRepository;
                Episode season = (Episode)payload;
                Context ctxAnime = animeCtx;
                MediaLauncher.webCast(ctxAnime, opt, season, sr);
                dialog.hide();
                break;
            }

        }

    }
}
