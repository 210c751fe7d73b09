/*
 * Starts playback of one chosen video when a row in a source dialog is tapped. The `action` field
 * picks one of three paths, and `activity` and `data` are plain Objects cast inside each branch,
 * so the caller must pair each action with the matching owner and item types or the cast throws
 * ClassCastException. `index` selects the video in the relevant list. Paths 1 and the default
 * always hide `dialog`; path 0 hides it only when the external player actually starts.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.applovin.impl.qu_2;

import app.ui.media.LoginFormContainer;
import app.model.HomeContent;
import app.vallevo.dialogs.AdController2;
import app.ui.listeners.MediaUtils;
import app.ui.listeners.MediaLauncher;
import app.sources.MediaSourceItem;
import episodes.Episode;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object activity;
    public final Object data;
    public final int index;
    public final Dialog dialog;

    public ActionClickListener(Object activity, Object data, int index, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.data = data;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 sends the link to an external player app by package, 1 goes through
        // MediaUtils.openMediaStream, and every other value goes through MediaLauncher.
        switch (action) {
            case 0: {
                Dialog dialog = this.dialog;
                AnimeDetailsActivity.StreamHandler s = (AnimeDetailsActivity.StreamHandler) this.activity;

                Intent intent = new Intent(Intent.ACTION_VIEW);
                HomeContent video = (HomeContent) data;
                // Always reads episode 0 of the content and uses index within that episode's
                // videos, so an empty episode list or an index past the end throws
                // IndexOutOfBoundsException.
                Uri data = Uri.parse(video.getEpisodes().get(0).getVideos().get(index).getLink());

                intent.setDataAndType(data, "video/*");
                intent.setPackage("com.mxtech.videoplayer.ad");
                intent.putExtra("title", video.getEpisodes().get(0).getName());
                intent.putExtra("poster", video.getEpisodes().get(0).getStillPath());

                Bundle bundle = new Bundle();
                AnimeDetailsActivity activity = s.activity;
                // The one bundle filled here is attached under both header extra keys below, so
                // the player sees the same headers under either name.
                qu_2.f(activity.settingsProvider, bundle, "User-Agent");

                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);

                // If no app with that package is installed, startActivity throws
                // ActivityNotFoundException and a market: URI for the same package is opened
                // instead; the dialog is not hidden on that path.
                try {
                    activity.startActivity(intent);
                    dialog.hide();
                } catch (ActivityNotFoundException e) {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    activity.startActivity(intent);
                }
                break;
            }

            case 1: {
                LoginFormContainer.ClickListener s1 = (LoginFormContainer.ClickListener) activity;
                Context context = s1.container.context;
                Media anime = (Media) data;

                MediaUtils
                        .openMediaStream(context, anime.getVideos().get(index).getLink(), anime,
                                anime.getVideos().get(index));
                dialog.hide();
                break;
            }

            // Any action other than 0 or 1 lands here, so an unexpected value is treated as the
            // episode case.
            default: {
                AdController2.AdResultHandler s2 = (AdController2.AdResultHandler) activity;

                Context context1 = s2.adapter.context;
                Episode episode = (Episode) data;
                MediaSourceItem source = episode.getVideos().get(index);

                MediaLauncher.vlc(context1, source.getLink(), episode);
                dialog.hide();
                break;
            }
        }
    }
}
