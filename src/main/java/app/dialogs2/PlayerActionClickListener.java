/*
 * Dispatches a click in player-related dialogs on type: type 0 casts the first home-content
 * episode with the first link label, type 1 opens a downloaded file in VLC, and any other type,
 * including the 2 set by the second constructor, loads a latest episode's stream through the
 * series view holder. The three Object fields are cast per branch, so their runtime classes must
 * match the chosen type.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Download;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.applovin.impl.qu_2;

import java.util.ArrayList;

import app.model.HomeContent;
import app.ui.media.SeriesListPresenter;
import app.ui3.VideoPlayerLauncher;
import app.version.Version;
import episodes.Episode;
import intents.IntentHelper;
import app.ui.listeners.MediaLauncher;

public final class PlayerActionClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final Object holder;

    public final Object list;

    public final Object data;
    public final int type;

    /**
     * Creates a listener reused by several dialogs attached to the player.
     */
    public PlayerActionClickListener(Object holder, Object list, Object data, Dialog dialog, int type) {
        this.type = type;
        this.holder = holder;
        this.list = list;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            default: {
                SeriesListPresenter presenter = (SeriesListPresenter)this.holder;
                // Only the first entry of the list is read, so a single-element list is enough.
                String str = ((Version)((ArrayList)this.list).get(0)).label;
                presenter.viewHolder.loadLatestEpisodeStream(0, (LatestEpisodes)this.data, str);
                this.dialog.hide();
                break;
            }
            case 1: {
                // In this branch data carries the Context and list carries the Download.
                Context context = (Context)this.data;
                Dialog dialog = this.dialog;
                VideoPlayerLauncher player = (VideoPlayerLauncher)this.holder;
                Intent actionView = new Intent("android.intent.action.VIEW");
                Download download = (Download)this.list;
                actionView.setDataAndType(Uri.parse(download.filePath), "video/*");
                // Pinning the package to org.videolan.vlc makes startActivity throw
                // ActivityNotFoundException when that app is missing, which routes to the store
                // fallback below.
                actionView.setPackage("org.videolan.vlc");
                actionView.putExtra("title", download.getTitle());
                actionView.putExtra("poster", download.getBackdropPath());
                Bundle result = new Bundle();
                qu_2.f(player.holder.owner.userAgent, result, "User-Agent");
                // The same header bundle is sent under both the standard HTTP headers extra and a
                // plain headers key.
                actionView.putExtra("android.media.intent.extra.HTTP_HEADERS", result);
                actionView.putExtra("headers", result);
                actionView.putExtra("secure_uri", true);
                try {
                    context.startActivity(actionView);
                    // The dialog is hidden only on a successful launch; the fallback leaves it
                    // open.
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    actionView = new Intent("android.intent.action.VIEW");
                    // Hands a market details link for VLC to the helper together with a fresh VIEW
                    // intent.
                    IntentHelper.launchUri("market://details?id=org.videolan.vlc", actionView, context, actionView);
                }
                break;
            }
            case 0: {
                MediaHomeListenerHolder listenerHolder = ((DialogHolder)this.holder).owner;
                MediaLauncher.webCast(listenerHolder.outer.presenter.context, ((Version)((ArrayList)this.list).get(0)).label, (Episode)((HomeContent)this.data).getEpisodes().get(0), listenerHolder.outer.presenter.settingsRepository);
                this.dialog.hide();
                break;
            }
        }
    }

    /**
     * Fixes type to 2, which has no case of its own and so runs the default latest-episode branch;
     * data and list come in the opposite order to the general constructor.
     */
    public PlayerActionClickListener(SeriesListPresenter holder, LatestEpisodes data, ArrayList list, Dialog dialog) {
        this.type = 2;
        this.holder = holder;
        this.data = data;
        this.list = list;
        this.dialog = dialog;
    }
}
