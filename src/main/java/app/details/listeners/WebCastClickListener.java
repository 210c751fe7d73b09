/*
 * Sends the selected stream to an external cast app. It builds a VIEW intent for the URL held in
 * the chosen Version's label and adds a title and poster from the History entry plus HTTP headers
 * from settings. When that app is not installed, it opens the app's market listing instead.
 */
package app.details.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.intents.IntentUtils;
import app.version.Version;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsCallback;
import com.applovin.impl.qu_2;

import java.util.ArrayList;

public final class WebCastClickListener implements View.OnClickListener {
    public final AnimeDetailsCallback holder;

    public final ArrayList episodes;

    public final History history;
    /**
     * Position in episodes of the Version to cast, fixed when the listener is built.
     */
    public final int index;

    public WebCastClickListener(AnimeDetailsCallback holder, ArrayList episodes, int index, History history) {
        this.holder = holder;
        this.episodes = episodes;
        this.index = index;
        this.history = history;
    }

    @Override
    public final void onClick(View view) {
        AnimeDetailsCallback holder = this.holder;

        ArrayList episodesList = this.episodes;
        int idx = this.index;
        String videoType = "video/*";
        String castExtra = "com.instantbits.cast.webvideo";
        Intent shareIntent = new Intent("android.intent.action.VIEW");
        IntentUtils.setDataAndPackage(((Version) episodesList.get(idx)).label, shareIntent, videoType, castExtra);

        History history = this.history;
        String titleExtra = history.getTitle();
        shareIntent.putExtra("title", titleExtra);
        String posterExtra = history.getPosterPath();
        shareIntent.putExtra("poster", posterExtra);

        Bundle headers = new Bundle();
        AnimeDetailsActivity.StreamHandler observer = holder.observer;
        String refererKey = "Referer";
        qu_2.f(observer.activity.settingsProvider, headers, refererKey);
        AnimeDetailsActivity activity = observer.activity;
        String ua = activity.settingsProvider.getSettings().getUserAgent();
        // putString replaces any value already stored under a key, so the User-Agent from settings
        // is the one that ends up in headers.
        headers.putString("User-Agent", ua);

        String headerExtra = "android.media.intent.extra.HTTP_HEADERS";
        shareIntent.putExtra(headerExtra, headers);
        // The bundle is attached under two keys, the platform's HTTP headers extra and a plain
        // "headers" key, so a receiver that reads either one finds it.
        shareIntent.putExtra("headers", headers);
        shareIntent.putExtra("secure_uri", true);
        try {
            // If no activity handles the intent, the catch sends the user to the market URI for
            // the same package instead.
            activity.startActivity(shareIntent);
        } catch (ActivityNotFoundException ignored) {
            Intent marketIntent = new Intent("android.intent.action.VIEW");
            marketIntent.setData(Uri.parse("market://details?id=com.instantbits.cast.webvideo"));
            activity.startActivity(marketIntent);
        }
    }
}
