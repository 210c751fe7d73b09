/*
 * Opens one chosen video URL, the label of the Version at index, in an external player. In mode 0,
 * for anime details, it sends a VIEW intent aimed at the org.videolan.vlc package with title,
 * poster and header extras. If that package is missing, it opens its market page instead. Any
 * other mode delegates to MediaLauncher.vlc with a LatestEpisodes item.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;
import com.applovin.impl.qu_2;
import app.bundles.CastHelper.CastCallback;
import app.intents.IntentUtils;
import app.version.Version;
import app.ui.media.QualityChoiceListener;

import java.util.ArrayList;
import app.ui.listeners.MediaLauncher;

public final class VlcPlayerClickListener implements View.OnClickListener {

    /**
     * An AnimeDetailsCallback in mode 0 and a QualityChoiceListener otherwise; the caller must
     * match it to the mode.
     */
    public final CastCallback callback;
    public final ArrayList items;
    public final int index;
    /**
     * Holds a History in mode 0 and a LatestEpisodes otherwise.
     */
    public final Parcelable item;
    public final Dialog dialog;
    public final int mode;

    public VlcPlayerClickListener(CastCallback callback, ArrayList linkList, int index, Parcelable history, Dialog dialog, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.items = linkList;
        this.index = index;
        this.item = history;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0: {
                Dialog dialog = this.dialog;
                AnimeDetailsCallback holder = (AnimeDetailsCallback) callback;
                Intent intent = new Intent("android.intent.action.VIEW");
                IntentUtils.setDataAndPackage(((Version) items.get(index)).label, intent, "video/*", "org.videolan.vlc");
                History history = (History) item;
                // Title and poster path come from the History entry, not from the Version.
                intent.putExtra("title", history.getTitle());
                intent.putExtra("poster", history.getPosterPath());
                Bundle headers = new Bundle();
                AnimeDetailsActivity activity = holder.observer.activity;
                // The Bundle is passed to qu_2.f with the settings provider and the "User-Agent"
                // key, then sent under both header extras below.
                qu_2.f(activity.settingsProvider, headers, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                intent.putExtra("headers", headers);
                intent.putExtra("secure_uri", true);
                try {
                    // If startActivity throws, the hide call is skipped, so the dialog stays shown
                    // while the store page opens.
                    activity.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    // the player is not installed, open its store page instead
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    marketIntent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
                    activity.startActivity(marketIntent);
                }
            }
            break;
            default: {
                // The Context comes from holder.owner.owner. The dialog is hidden here once
                // MediaLauncher.vlc returns.
                QualityChoiceListener holder = (QualityChoiceListener) callback;
                MediaLauncher.vlc(holder.owner.owner.context, ((Version) items.get(index)).label, (LatestEpisodes) item);
                dialog.hide();
            }
            break;
        }
    }
}
