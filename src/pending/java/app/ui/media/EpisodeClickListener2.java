/*
 * Click handler fixed to one source choice in a dialog. On click it takes the first episode of the
 * stored home content, picks the video at the stored position, and passes that video's link and
 * the LatestEpisodes list to MediaLauncher.vlc, using the adapter context reached through the
 * controller's view holder; then it hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import settings.SettingsRepository;
import app.model.HomeContent;
import episodes.Episode;
import app.sources.MediaSourceItem;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import app.ui.listeners.MediaLauncher;

public final class EpisodeClickListener2 implements View.OnClickListener {
    public final ExoPlaybackController controller;
    public final HomeContent episode;
    public final LatestEpisodes mediaList;
    public final int position;

    public EpisodeClickListener2(
            int position,
            Dialog dialog,
            LatestEpisodes mediaList,
            HomeContent episode,
            ExoPlaybackController controller) {
        this.controller = controller;
        this.episode = episode;
        this.mediaList = mediaList;
        this.position = position;
        this.dialog = dialog;
    }

    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        EpisodeAdapter.EpisodeViewHolder holder = controller.holder;
        Context context = holder.adapter.context;
        // Source at the chosen position of the first episode
        String url = ((MediaSourceItem) ((Episode) episode.getEpisodes().get(0)).getVideos().get(position)).getLink();
        SettingsRepository settingsRepository = holder.adapter.settingsRepository;
        MediaLauncher.vlc(context, url, mediaList);
        // hide() leaves the Dialog object alive, unlike dismiss(), and runs only after the launch
        // call returns.
        dialog.hide();
    }
    
}
