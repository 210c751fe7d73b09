/*
 * Opens the chosen stream in VLC through an ACTION_VIEW intent carrying the title, poster and
 * request headers, and hides the sheet once the activity starts. If no activity handles the
 * intent, it opens the VLC store page instead and leaves the sheet open.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.applovin.impl.qu_2;

import app.intents.IntentUtils;
import app.version.Version;

import java.util.ArrayList;

public final class VlcLaunchListener implements View.OnClickListener {

    public final SerieStreamsCallback owner;
    public final ArrayList qualities;
    public final int position;
    public final History history;
    public final Dialog dialog;

    public VlcLaunchListener(SerieStreamsCallback owner, ArrayList qualities, int position, History history,
                             Dialog dialog) {
        this.owner = owner;
        this.qualities = qualities;
        this.position = position;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        SerieStreamsCallback c = this.owner;
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        IntentUtils.setDataAndPackage(
                ((Version) this.qualities.get(this.position)).label,
                intent,
                "video/*",
                "org.videolan.vlc"
        );
        // Title and poster come from the history entry, so history must not be null here.
        History history = this.history;
        intent.putExtra(
                "title",
                history.getTitle()
        );
        intent.putExtra(
                "poster",
                history.getPosterPath()
        );
        // Header bundle filled from the activity's settings under the User-Agent key.
        final Bundle bundle = new Bundle();
        ValleVoActivity activity = c.owner.activity;
        qu_2.f(activity.settings, bundle, "User-Agent");
        // The same bundle is put under both the platform HTTP headers key and a plain headers key.
        intent.putExtra(
                "android.media.intent.extra.HTTP_HEADERS",
                bundle
        );
        intent.putExtra(
                "headers",
                bundle
        );
        intent.putExtra(
                "secure_uri",
                true
        );
        // The sheet is hidden only when the launch succeeds.
        try {
            activity.startActivity(intent);
            dialog.hide();
        } catch (final ActivityNotFoundException cause2) {
            // ActivityNotFoundException means no installed app accepted the intent; the market URI
            // opens the VLC listing in the store app instead.
            final Intent intent2;
            (intent2 = new Intent(Intent.ACTION_VIEW)).setData(Uri.parse(
                    "market://details?id=org.videolan.vlc"));
            activity.startActivity(intent2);
        }
    }
}
