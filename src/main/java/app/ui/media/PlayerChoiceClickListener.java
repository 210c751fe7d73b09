/*
 * Handles a tap on the VLC option of a player-choice dialog. It reads the chosen version's label
 * as the stream URL, passes it with the episode payload to MediaLauncher.vlc, then hides the
 * dialog. The mode decides which callback type owns the dialog, and so which payload type is
 * expected.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.vallevo.dialogs.AdController2;
import app.vallevo.dialogs.CastStreamsCallback;
import app.bundles.CastHelper;
import app.version.Version;
import settings.SettingsRepository;
import episodes.Episode;

import java.util.ArrayList;
import app.ui.listeners.MediaLauncher;

public final class PlayerChoiceClickListener implements View.OnClickListener {
    /**
     * Mode 0 expects a QualitySelectionCallback listener and a LatestEpisodes payload; any other
     * value expects a CastStreamsCallback and an Episode, and a mismatch fails with
     * ClassCastException.
     */
    public final int mode;
    public final CastHelper.CastCallback listener;
    public final ArrayList items;
    /**
     * Position in items of the chosen version; an out-of-range value throws
     * IndexOutOfBoundsException on click.
     */
    public final int index;
    public final Object payload;
    public final Dialog dialog;

    public PlayerChoiceClickListener(int i, int i2, CastHelper.CastCallback castCallback, Dialog dialog, Object obj, ArrayList arrayList) {
        this.mode = i2;
        this.listener = castCallback;
        this.items = arrayList;
        this.index = i;
        this.payload = obj;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                EpisodeFragment.EpisodeActions actions = ((QualitySelectionCallback) this.listener).owner;
                Context context = actions.fragment.context;
                // The version's label field, not its value field, is what is passed as the URL.
                String url = ((Version) this.items.get(this.index)).label;
                SettingsRepository settings = actions.fragment.settings;
                MediaLauncher.vlc(context, url, (LatestEpisodes) this.payload);
                this.dialog.hide();
                return;
            }
            default: {
                AdController2.AdResultHandler handler = ((CastStreamsCallback) this.listener).parent;
                Context context = handler.controller.context;
                String url = ((Version) this.items.get(this.index)).label;
                SettingsRepository settings = handler.controller.settings;
                MediaLauncher.vlc(context, url, (Episode) this.payload);
                this.dialog.hide();
                return;
            }
        }
    }
}
