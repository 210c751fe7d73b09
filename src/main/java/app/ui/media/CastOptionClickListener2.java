/*
 * Handles the web-cast option in the player chooser dialog. It reads the label of the Version at
 * the chosen index and passes it to MediaLauncher.webCast, together with the episode and the
 * presenter's context. It then hides the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import settings.SettingsRepository;
import app.version.Version;
import app.ui.media.EpisodeFragment.AdHost;
import app.ui.listeners.MediaLauncher;

public final class CastOptionClickListener2 implements View.OnClickListener {
    public final QualityChoiceListener handler;
    public final ArrayList sources;
    public final int index;
    public final LatestEpisodes episode;
    public final Dialog dialog;

    public CastOptionClickListener2(int i, Dialog dialog, LatestEpisodes latestEpisodes, ArrayList arrayList, QualityChoiceListener qualityChoiceListener) {
        this.handler = qualityChoiceListener;
        this.sources = arrayList;
        this.index = i;
        this.episode = latestEpisodes;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        QualityChoiceListener qualityChoiceListener = this.handler;
        AdHost episodeAdapter = qualityChoiceListener.owner;
        Context context = episodeAdapter.presenter.context;
        // The selected Version's label is what gets cast. The index must lie inside sources, or
        // get throws IndexOutOfBoundsException.
        String str2 = ((Version) this.sources.get(this.index)).label;
        SettingsRepository settingsRepository = episodeAdapter.presenter.settingsRepository;
        LatestEpisodes episode = this.episode;
        MediaLauncher.webCast(context, str2, episode);
        this.dialog.hide();
    }
}
