/*
 * Handles a pick from a stream-choice list, where `which` is the tapped row. Action 0 belongs to
 * AnimeDetailsPresenter. A disabled source shows a notice, an embed opens with an external
 * ACTION_VIEW intent, and a source needing resolution goes through a new CastHelper whose callback
 * is a PlaySourceListener or a LoadSourceListener. Anything else is played or loaded directly,
 * with the player type setting choosing between play and load. Any other action belongs to
 * SeriesListPresenter: a connected cast session casts the chosen version, otherwise a bottom
 * player chooser or openEasyPlexPlayer follows. `owner`, `items` and `selected` are cast per
 * branch.
 */
package app.details.listeners;

import app.core.ConversionUtils;
import dialogs.PlayerDialogFactory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;
import java.util.List;

import app.bundles.CastHelper;
import app.listeners.AdWatchClickListener;
import app.dialogs2.MultiActionClickListener2;
import app.dialogs2.PlayerLaunchListener;
import app.dialogs2.WebCastLaunchListener;
import app.ui.listeners.AppConfig;
import app.ui.listeners.SimpleDismissListener;
import app.ui.listeners.DialogFactory;
import app.ui.media.EpisodesAdapter;
import app.ui.media.SeriesListPresenter;
import app.version.Version;
import settings.SettingsRepository;
import app.sources.MediaSourceItem;
import episodes.Episode;

public final class StreamChoiceListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object owner;
    public final Object items;
    public final Object selected;

    public StreamChoiceListener(Object owner, Object items, Object selected, int action) {
        this.action = action;
        this.owner = owner;
        this.items = items;
        this.selected = selected;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                AnimeDetailsPresenter presenter = (AnimeDetailsPresenter) owner;

                List<MediaSourceItem> items = (List<MediaSourceItem>) this.items;
                // Only a value of 1 blocks the row; any other value lets playback continue.
                int type = items.get(which).getStreamDisabled();
                Context context = presenter.context;

                if (type == 1)
                    DialogFactory.showNoDownloadDialog(context, context.getString(R.string.about_no_stream_download));

                else {
                    // A player type of 1 routes direct and resolved sources to playSource or
                    // PlaySourceListener, and every other value routes them to loadSource or
                    // LoadSourceListener. The embed and resolve checks are the same in both arms.
                    int playerType = presenter.settings.getSettings().getPlayerType();
                    Episode media = (Episode) selected;

                    if (playerType == 1) {
                        // Embed is checked first, so a source with both embed and needsResolve set
                        // to 1 is opened externally and never resolved.
                        if (items.get(which).getEmbed() == 1)
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(which).getLink())));

                        else if (items.get(which).getNeedsResolve() == 1) {
                            // Every resolve pick stores a new CastHelper on the presenter,
                            // replacing the previous reference.
                            presenter.castHelper = new CastHelper(context);
                            SettingsRepository container = presenter.settings;

                            // resolverKey and baseUrl are static on CastHelper and so shared by
                            // all instances. resolverKey is replaced only when settings hold a key
                            // and d0_2.f on the settings returns false; otherwise the earlier
                            // static value stays.
                            if (container.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(container))
                                CastHelper.resolverKey = PlayerDialogFactory.create(container, presenter.castHelper);

                            CastHelper.baseUrl = AppConfig.baseUrl;
                            // The callback is assigned before resolve() starts, so a result
                            // reported during or after that call finds the presenter, episode,
                            // list and index already in place.
                            presenter.castHelper.callback = new AnimeDetailsPresenter.PlaySourceListener(presenter, media, items, which);
                            presenter.castHelper.resolve(items.get(which).getLink());

                        } else
                            presenter.playSource(media, items.get(which).getLink(), items.get(which));

                    } else if (items.get(which).getEmbed() == 1)
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(which).getLink())));

                    else if (items.get(which).getNeedsResolve() == 1) {
                        presenter.castHelper = new CastHelper(context);
                        SettingsRepository container = presenter.settings;

                        if (container.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(container))
                            CastHelper.resolverKey = PlayerDialogFactory.create(container, presenter.castHelper);

                        CastHelper.baseUrl = AppConfig.baseUrl;
                        // Same resolve setup as the player type 1 arm, except the result goes to
                        // LoadSourceListener.
                        presenter.castHelper.callback = new AnimeDetailsPresenter.LoadSourceListener(presenter, media, items, which);
                        presenter.castHelper.resolve(items.get(which).getLink());

                    } else
                        presenter.loadSource(media, items.get(which).getLink(), items.get(which));
                }
                break;

            default:
                SeriesListPresenter seriesPresenter = (SeriesListPresenter) owner;
                // The shared cast context is read on every pick. A null session, or one that is
                // not connected, takes the non-cast path.
                CastSession session = CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();
                // In this branch items carries one LatestEpisodes and selected carries the version
                // list; which indexes that list to get the label.
                LatestEpisodes episode = (LatestEpisodes) this.items;
                ArrayList<Version> list = (ArrayList<Version>) selected;

                EpisodesAdapter.EpisodeViewHolder viewHolder = seriesPresenter.holder;

                if (session != null && session.isConnected())
                    EpisodesAdapter.EpisodeViewHolder.castEpisode(viewHolder, episode, session, list.get(which).label);

                else {
                    // Only a value of 1 shows the chooser; any other value calls
                    // openEasyPlexPlayer with 0 as its first argument and the chosen label.
                    if (viewHolder.adapter.settings.getSettings().getEnablePlayerChooser() == 1) {
                        // let the user pick the player for this stream
                        Dialog streamDialog = new Dialog(viewHolder.adapter.context);
                        // The params come from q_2.e applied to configureDialog's result with the
                        // bottom-stream layout. They are then set to bottom gravity and -1
                        // (MATCH_PARENT) in both directions.
                        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(
                                ConversionUtils.configureDialog(streamDialog, 1, R.layout.dialog_bottom_stream, false), 0);
                        com.facebook.appevents.h_2.h(streamDialog, params);
                        params.gravity = Gravity.BOTTOM;
                        params.width = -1;
                        params.height = -1;

                        LinearLayout vlc = streamDialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = streamDialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayer = streamDialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = streamDialog.findViewById(R.id.webCast);

                        // Each of the four player rows gets its own listener carrying the tapped
                        // index, the presenter, the dialog, the episode and the version list, so
                        // the pick is kept until a player is chosen.
                        vlc.setOnClickListener(new MultiActionClickListener2(which, 2, seriesPresenter, streamDialog, episode, list));
                        mxPlayer.setOnClickListener(new PlayerLaunchListener(which, 3, seriesPresenter, streamDialog, episode, list));
                        webCast.setOnClickListener(new WebCastLaunchListener(which, 2, seriesPresenter, streamDialog, episode, list));
                        easyplexPlayer.setOnClickListener(new AdWatchClickListener(which, 2, streamDialog, seriesPresenter, episode, list));

                        streamDialog.show();
                        streamDialog.getWindow().setAttributes(params);
                        streamDialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(streamDialog, 2));
                        streamDialog.show();
                        streamDialog.getWindow().setAttributes(params);
                    }

                    else
                        viewHolder.openEasyPlexPlayer(0, episode, list.get(which).label);
                }
                break;
        }
    }
}
