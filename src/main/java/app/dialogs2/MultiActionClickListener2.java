/*
 * Handles the VLC row of a player-choice sheet for three kinds of caller. Kind 0 is a home-list
 * DialogHolder with HomeContent, kind 1 a QualityPickerCallback with a Media, and any other kind a
 * SeriesListPresenter with a LatestEpisodes item. Each branch gets a Context from its host, takes
 * the label of the version at position, passes both with the item to MediaLauncher.vlc and hides
 * the dialog. Constructor arguments must agree with kind, because holder and payload are cast
 * without checks.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.bundles.CastHelper;
import episodes.Episode;
import app.model.HomeContent;
import app.ui.holders.Observer;
import app.ui.media.EpisodesAdapter;
import app.ui.media.QualityPickerCallback;
import app.ui.media.SeriesListPresenter;
import settings.SettingsRepository;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class MultiActionClickListener2 implements android.view.View.OnClickListener
{

    public final ArrayList options;
    /**
     * Index into options; it must be below options.size() or get throws. For example, position 2
     * with three versions picks the third label.
     */
    public final int position;
    public final Dialog dialog;
    public final Object payload;
    public final CastHelper.CastCallback holder;
    public final int kind;

    /**
     * Parameter order differs from field order: i becomes position and variant becomes kind.
     */
    public MultiActionClickListener2(int i, int variant, CastHelper.CastCallback callback, Dialog bottomDialog, Object episodeData, ArrayList videoVersions)
    {
        this.kind = variant;
        this.holder = callback;
        this.options = videoVersions;
        this.position = i;
        this.payload = episodeData;
        this.dialog = bottomDialog;
    }
    @Override
    public final void onClick(View v) {
        switch(kind) {
            case 0: {
                Observer dialogFlow = ((DialogHolder)holder).observer;
                MediaHomePresenter.MediaHomeListener mediaListener = dialogFlow.this$1;
                Context ctx = mediaListener.this$0.context;

                String serverData = ((Version)options.get(position)).label;
                HomeContent content = (HomeContent)payload;
                // Only the home content's first episode is launched; position chooses only the
                // version.
                Episode showRow = (Episode)content.getEpisodes().get(0);
                SettingsRepository prefStore = mediaListener.this$0.settingsRepository;
                MediaLauncher.vlc(ctx, serverData, showRow);
                dialog.hide();
                return;
            }
            case 1: {
                // Kind 1 reaches the context through the callback's holder and its this$0.
                QualityPickerCallback qualityHost = (QualityPickerCallback)holder;

                int idx = position;
                ArrayList versions = options;
                String opt;
                Media m;
                Context ctx;
                ctx = qualityHost.holder.this$0.context;
                opt = ((Version)versions.get(idx)).label;
                m = (Media)payload;
                MediaLauncher.vlc(ctx, opt, m);
                dialog.hide();
                return;
            }
            default: {
                // In the default branch the context comes from the EpisodesAdapter that owns the
                // view holder.
                SeriesListPresenter presenterHost = (SeriesListPresenter)holder;
                EpisodesAdapter.EpisodeViewHolder viewHolder = presenterHost.viewHolder;
                EpisodesAdapter adapter = viewHolder.this$0;

                LatestEpisodes latestShow = (LatestEpisodes)payload;
                Context ctxAnime = adapter.context;
                ArrayList versions = options;
                String optionUrl = ((Version)versions.get(position)).label;
                SettingsRepository prefAnime = adapter.settingsRepository;
                MediaLauncher.vlc(ctxAnime, optionUrl, latestShow);
                dialog.hide();
                return;
            }
        }
    }
}
