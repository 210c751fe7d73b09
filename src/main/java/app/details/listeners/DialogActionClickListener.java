/*
 * Runs one of three playback actions for a dialog button and then closes the dialog. The kind
 * field chooses the branch, and the untyped target, payload and extra fields are cast to whatever
 * that branch expects. Case 0 plays through MediaUtils.playMedia. The other two pass the label of
 * the first Version in extra to MediaLauncher, with a LatestEpisodes payload.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaUtils;
import app.ui.media.EpisodeFragment;
import app.ui.media.EpisodesAdapter;
import app.ui.media.QualitySelectionCallback;
import app.ui.media.SeriesListPresenter;
import app.version.Version;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.io.Serializable;
import java.util.ArrayList;
import app.ui.listeners.MediaLauncher;

/**
 * Listener para manejar clicks en acciones de diálogos
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Dialog dialog;
    public final Serializable extra;

    /**
     * kind picks the branch in onClick. 0 plays an Episode through AnimeStreamAds, 1 web-casts a
     * LatestEpisodes stream, any other value opens one in VLC. target, payload and extra must
     * have the types the chosen branch casts them to, or onClick throws ClassCastException.
     */
    public DialogActionClickListener(Object target, Serializable extra, Object payload, Dialog dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.dialog = dialog;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnimeStreamAds streamAds = (AnimeStreamAds) target;
                SettingsRepository settings = streamAds.settingsRepository;
                Media media = streamAds.media;
                Episode episode = (Episode) payload;
                String url = (String) extra;
                // Here extra is the stream URL rather than a list. The context, media and settings
                // all come from the same AnimeStreamAds instance, and the final argument is always
                // true.
                MediaUtils.playMedia(streamAds.context, url, media, settings, episode, true);
                // Case 0 dismisses the dialog, while the other two branches only hide it.
                dialog.dismiss();
                break;
            }
            case 1: {
                EpisodeFragment.EpisodeActions actions = ((QualitySelectionCallback) target).actions;
                Context ctx = actions.outer.context;
                // Only the first Version is read, so an empty list throws
                // IndexOutOfBoundsException before anything is launched.
                String label = ((ArrayList<Version>) extra).get(0).label;
                SettingsRepository settings = actions.outer.settingsRepository;
                LatestEpisodes episode = (LatestEpisodes) payload;
                MediaLauncher.webCast(ctx, label, episode);
                dialog.hide();
                break;
            }
            default: {
                // Reached for any kind other than 0 and 1, for example 2. target must then be a
                // SeriesListPresenter, whose viewHolder supplies the context.
                EpisodesAdapter.EpisodeViewHolder holder = ((SeriesListPresenter) target).viewHolder;
                Context ctx = holder.outer.context;
                String label = ((ArrayList<Version>) extra).get(0).label;
                SettingsRepository settings = holder.outer.settingsRepository;
                LatestEpisodes episode = (LatestEpisodes) payload;
                MediaLauncher.vlc(ctx, label, episode);
                dialog.hide();
                break;
            }
        }
    }
}
