/*
 * Starts playback of a chosen stream from a picker dialog; the mode decides how the Object fields
 * are cast and which player path runs. Mode 0 plays a video of a home item's first episode. Mode 1
 * opens an episode through its view holder. Every other mode sends a view intent to an external
 * player package with title, poster and headers, and falls back to that package's store page. The
 * dialog is hidden once playback starts.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.applovin.impl.qu_2;

import java.util.ArrayList;

import app.intents.IntentUtils;
import app.model.HomeContent;
import app.vallevo.dialogs.SerieStreamsCallback;
import app.ui.media.EpisodesAdapter;
import app.version.Version;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    public final int mode;

    /**
     * target, data and payload are typed Object so one class serves all modes; a value of the
     * wrong type for the chosen mode throws ClassCastException in onClick.
     */
    public final Object target;
    public final Object data;
    public final Object payload;
    public final int index;
    public final Dialog dialog;

    public ExternalPlayerClickListener(int index, int mode, Dialog dialog, Object target, Object data, Object payload) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.payload = payload;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.mode) {
            case 0:
                final MediaHomePresenter.MediaHomeListener.HomeHeaderHolder homeHeaderHolder = (MediaHomePresenter.MediaHomeListener.HomeHeaderHolder)this.target;
                final HomeContent homeContent = (HomeContent)this.data;
                // index is passed to playLink and also picks the video: index 2 takes the third
                // video of the first episode.
                MediaHomePresenter.MediaHomeListener.playLink(homeHeaderHolder.listener, homeContent, (History)this.payload, this.index, homeContent.getEpisodes().get(0).getVideos().get(this.index).getLink());
                this.dialog.hide();
                return;
            case 1:
                EpisodesAdapter.EpisodeViewHolder episodeViewHolder = (EpisodesAdapter.EpisodeViewHolder)this.target;
                episodeViewHolder.openEasyPlexPlayer(this.index, (LatestEpisodes)this.data, (String)this.payload);
                this.dialog.hide();
                return;
            default:
                final Dialog dialog = this.dialog;
                final SerieStreamsCallback serieStreamsCallback = (SerieStreamsCallback)this.target;
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                IntentUtils.setDataAndPackage(((Version) ((ArrayList) this.data).get(this.index)).label, intent, "video/*", "com.mxtech.videoplayer.ad");
                final History movieNoSeassion = (History)this.payload;
                intent.putExtra("title", movieNoSeassion.getTitle());
                intent.putExtra("poster", movieNoSeassion.getPosterPath());
                final Bundle bundle = new Bundle();
                qu_2.f(serieStreamsCallback.owner.activity.settings, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                // The same header bundle is attached under two extra keys.
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    serieStreamsCallback.owner.activity.startActivity(intent);
                    dialog.hide();
                }
                catch (ActivityNotFoundException ex) {
                    final Intent intent2 = new Intent(Intent.ACTION_VIEW);
                    intent2.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
                    serieStreamsCallback.owner.activity.startActivity(intent2);
                }
        }
    }

    /**
     * Shortcut for the external-player path: mode is fixed at 2.
     */
    public ExternalPlayerClickListener(SerieStreamsCallback target, ArrayList data, int index, History payload, Dialog dialog) {
        this.mode = 2;
        this.target = target;
        this.data = data;
        this.index = index;
        this.payload = payload;
        this.dialog = dialog;
    }
}
