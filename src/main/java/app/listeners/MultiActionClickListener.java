/*
 * Serves three kinds of click with one class. The action code picks a branch and decides how the
 * untyped target and payload are cast, so a caller that pairs a code with the wrong objects gets a
 * ClassCastException on click. For a stream source, the embed flag and the needs-resolve flag
 * choose between EmbedActivity, a link resolve through CastHelper that reports to
 * QualityListener2, and direct playback built from the player's current title data.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import app.bundles.CastHelper;
import settings.SettingsRepository;
import mediamodels.MediaModel;
import settings.PlayerSettings;
import app.sources.MediaSourceItem;
import app.ui.listeners.AppConfig;
import app.ui3.DownloadListAdapter;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and any other value is treated
     * as a download click.
     */
    public final int action;
    /**
     * A Context for action 0, a SubtitleAdapter.ViewHolder for action 1, and a
     * DownloadListAdapter.ClickListener otherwise.
     */
    public final Object target;
    /**
     * A Dialog for action 0, a MediaSourceItem for action 1, and a DownloadItem otherwise.
     */
    public final Object payload;

    public MultiActionClickListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // 0: open the settings, 1: play the chosen source, otherwise: hand a download item to its listener
        switch (action) {
            case 0:
                Context ctx = (Context) target;
                ctx.startActivity(new Intent(ctx, SettingsActivity.class));
                ((Dialog) payload).dismiss();
                break;
            case 1:
                SubtitleAdapter.ViewHolder holder = (SubtitleAdapter.ViewHolder) target;
                // getClass() throws NullPointerException right here when the holder is null,
                // before the payload is read.
                holder.getClass();
                MediaSourceItem sourceItem = (MediaSourceItem) payload;
                int type = sourceItem.getEmbed();
                SubtitleAdapter adapter = holder.adapter;
                // Embed flag 1 skips resolving and playback: the raw link goes to EmbedActivity
                // under the extra key "link".
                if (type == 1) {
                    String link = sourceItem.getLink();
                    Intent intent = new Intent(adapter.context, EmbedActivity.class);
                    intent.putExtra("link", link);
                    adapter.context.startActivity(intent);
                } else if (sourceItem.getNeedsResolve() == 1) {
                    CastHelper castHelper = new CastHelper(adapter.context);
                    // The resolver key is copied into CastHelper's static field only when settings
                    // hold one and the check on the repository returns false; otherwise the static
                    // keeps its earlier value.
                    if (adapter.mediaSession.getSettings().getResolverKey() != null) {
                        SettingsRepository mediaSession = adapter.mediaSession;
                        if (!com.applovin.impl.adview.d0_2.f(mediaSession)) {
                            String castAppId = mediaSession.getSettings().getResolverKey();
                            CastHelper.resolverKey = castAppId;
                        }
                    }
                    // Both static fields are shared by every CastHelper instance and are set here
                    // before resolve is called.
                    String baseUrl = AppConfig.baseUrl;
                    CastHelper.baseUrl = baseUrl;
                    castHelper.callback = new QualityListener2(holder, sourceItem);
                    String url = sourceItem.getLink();
                    castHelper.resolve(url);
                } else {
                    // Direct links read the title id, type, name, season and position from the
                    // player activity's controller, so adapter.context must be that activity or
                    // the cast fails.
                    String currentId = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getCurrentId();
                    String currentType = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getCurrentType();
                    String currentName = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getCurrentName();
                    String currentSeason = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getCurrentSeason());
                    String url2 = sourceItem.getLink();
                    // getHls and getDrm fill the episodeId and seasonDetails positions of
                    // MediaModel.create, and the long positional argument list must keep this
                    // order.
                    int episodeId = sourceItem.getHls();
                    String quality = sourceItem.getQuality();
                    String movieKey = sourceItem.getMovieKey();
                    int seasonDetails = sourceItem.getDrm();
                    MediaModel media = MediaModel.create(
                            currentId,
                            null,
                            currentName,
                            currentType,
                            ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getCurrentPosition(),
                            url2,
                            currentSeason,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            null,
                            episodeId,
                            null,
                            null,
                            0,
                            0,
                            null,
                            null,
                            0.0f,
                            quality,
                            movieKey,
                            seasonDetails
                    );
                    // Stored on the adapter before the player loads it, so the adapter holds the
                    // model just sent to the player.
                    adapter.currentMedia = media;
                    ((EasyPlexMainPlayer) adapter.context).loadMedia(media);
                    EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) adapter.player;
                    easyPlexMainPlayer.resumePlayback();
                }
                break;
            default:
                // Default action: target is a DownloadListAdapter.ClickListener and may be null, in which
                // case the click is ignored.
                DownloadListAdapter.ClickListener listener = (DownloadListAdapter.ClickListener) target;
                if (listener != null) {
                    listener.onItemClicked((DownloadItem) payload);
                    break;
                }
                break;
        }
    }
}
