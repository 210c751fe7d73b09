/*
 * Opens the chosen video of the first episode in VLC through an explicit ACTION_VIEW intent, then
 * hides the player-choice dialog. The episode name and still image go along as extras, and the
 * User-Agent from settings is placed in a header bundle so the external player can send it. If no
 * VLC activity can be started, its store page is opened instead.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;

import app.model.HomeContent;

public final class VlcPlayerClickListener2 implements View.OnClickListener {
    public final HomeContent stream;
    public final int index;
    public final Dialog dialog;
    public final AnimeDetailsActivity.StreamHandler listener;

    public VlcPlayerClickListener2(final AnimeDetailsActivity.StreamHandler listener, final HomeContent stream, final int index, final Dialog d) {
        this.listener = listener;
        this.stream = stream;
        this.index = index;
        dialog = d;
    }

    @Override
    public void onClick(View v) {
        Intent vlc = new Intent(Intent.ACTION_VIEW);
        vlc.setDataAndType(Uri.parse(stream.getEpisodes().get(0).getVideos().get(index).getLink()), "video/*");
        // Setting the package limits the intent to VLC, which is what makes a missing install
        // throw ActivityNotFoundException.
        vlc.setPackage("org.videolan.vlc");
        vlc.putExtra("title", (stream.getEpisodes().get(0)).getName());
        vlc.putExtra("poster", (stream.getEpisodes().get(0)).getStillPath());
        Bundle bundle = new Bundle();
        AnimeDetailsActivity activity = listener.activity;
        bundle.putString("User-Agent", activity.settingsProvider.getSettings().getUserAgent());
        // The same bundle is attached under the Android HTTP headers extra and under a plain
        // headers key, so a player reading either one finds the User-Agent.
        vlc.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        vlc.putExtra("headers", bundle);
        vlc.putExtra("secure_uri", true);
        try {
            activity.startActivity(vlc);
            // Hiding runs only when startActivity returned normally; on failure the dialog stays.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            // VLC is not installed: open its store page instead.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=org.videolan.vlc"));
            activity.startActivity(intent);
        }
    }
}
