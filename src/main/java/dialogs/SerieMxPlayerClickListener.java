/*
 * Sends the chosen stream of a series episode to MX Player through an intent. The Version at
 * position supplies the link, the history row supplies the title and poster extras, and a bundle
 * filled from the activity's settings goes along as request headers. If no app takes the intent,
 * the store listing for MX Player opens instead.
 */
package dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.applovin.impl.qu_2;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import java.util.ArrayList;

import app.intents.IntentUtils;
import app.ui.listeners.MediaLauncher;
import app.vallevo.dialogs.SerieStreamsCallback;
import app.version.Version;

/**
 * MX Player button of a series episode's player sheet, as VlcLaunchListener is for VLC: the version
 * picked in the quality list, with the history row's title and poster and the user agent header.
 */
public final class SerieMxPlayerClickListener implements View.OnClickListener {
    public final SerieStreamsCallback owner;
    public final ArrayList qualities;
    public final int position;
    public final History history;
    public final Dialog dialog;

    public SerieMxPlayerClickListener(SerieStreamsCallback owner, ArrayList qualities, int position, History history,
                                      Dialog dialog) {
        this.owner = owner;
        this.qualities = qualities;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        IntentUtils.setDataAndPackage(((Version) qualities.get(position)).label, intent, "video/*", MediaLauncher.MX_PLAYER);
        intent.putExtra("title", history.getTitle());
        intent.putExtra("poster", history.getPosterPath());
        Bundle bundle = new Bundle();
        ValleVoActivity activity = owner.owner.activity;
        qu_2.f(activity.settings, bundle, "User-Agent");
        // The same bundle goes under both the Android header extra and a plain "headers" key, so
        // the player finds it under either name.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        intent.putExtra("headers", bundle);
        intent.putExtra("secure_uri", true);
        try {
            activity.startActivity(intent);
            // The sheet hides only after a successful launch; on the store path it stays open.
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            Intent market = new Intent(Intent.ACTION_VIEW);
            // Opens the store page for the same package the first intent named.
            market.setData(Uri.parse("market://details?id=" + MediaLauncher.MX_PLAYER));
            activity.startActivity(market);
        }
    }
}
