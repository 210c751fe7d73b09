/*
 * Handles the play button of a source dialog in one of two ways, fixed by the constructor that
 * built it. Kind 0 hands the episode, URL and source item back to AnimeStreamAds. Kind 1 sends a
 * downloaded item's URL to an external cast app by intent and falls back to that app's market
 * listing. Both paths then close the dialog: kind 0 dismisses it, kind 1 hides it.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import intents.IntentHelper;
import episodes.Episode;
import app.sources.MediaSourceItem;
import app.intents.IntentUtils;
import app.ui3.VideoPlayerLauncher;
import com.calmenix.makkitvseries.data.local.entity.Download;
import com.applovin.impl.qu_2;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;
    public final String url;
    /**
     * Holds a MediaSourceItem when kind is 0 and a Context when kind is 1, and onClick casts it to
     * match.
     */
    public final Object context;
    public final Dialog dialog;

    public ExternalPlayerClickListener(VideoPlayerLauncher controller, String url, Download download, Context ctx, Dialog dialog) {
        this.kind = 1;
        this.owner = controller;
        this.url = url;
        this.item = download;
        this.context = ctx;
        this.dialog = dialog;
    }

    public ExternalPlayerClickListener(AnimeStreamAds ads, Episode item, String url, MediaSourceItem sourceItem, Dialog dialog) {
        this.kind = 0;
        this.owner = ads;
        this.item = item;
        this.url = url;
        this.context = sourceItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AnimeStreamAds) owner).onSourceSelected((Episode) item, url, (MediaSourceItem) context);
                dialog.dismiss();
                break;
            default:
                Context ctx = (Context) context;
                VideoPlayerLauncher controller = (VideoPlayerLauncher) owner;
                String castPackage = "com.instantbits.cast.webvideo";
                Intent castIntent = new Intent("android.intent.action.VIEW");
                IntentUtils.setDataAndPackage(url, castIntent, "video/*", castPackage);
                Download download = (Download) item;
                String title = download.getTitle();
                castIntent.putExtra("title", title);
                String backdropPath = download.getBackdropPath();
                castIntent.putExtra("poster", backdropPath);
                Bundle headers = new Bundle();
                qu_2.f(controller.parent.outer.settingsRepository, headers, "User-Agent");
                // The same header bundle is attached under two keys: the platform's HTTP headers
                // extra and a plain "headers" key.
                castIntent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
                castIntent.putExtra("headers", headers);
                castIntent.putExtra("secure_uri", true);
                // If the target app is not installed, startActivity throws
                // ActivityNotFoundException, and the user is sent to the market listing for the
                // same package instead.
                try {
                    ctx.startActivity(castIntent);
                } catch (ActivityNotFoundException err) {
                    Intent marketIntent = new Intent("android.intent.action.VIEW");
                    IntentHelper.launchUri("market://details?id=com.instantbits.cast.webvideo", marketIntent, ctx, marketIntent);
                }
                // Runs after either outcome, whether the cast intent or the market intent was
                // started.
                dialog.hide();
                break;
        }
    }
}
