/*
 * Opens the chosen stream version in MX Player from an episode's player sheet: a tap reads the
 * Version at position in qualities, passes its label, the episode and the adapter's settings to
 * MediaLauncher.mxPlayer, and then hides the dialog.
 */
package dialogs;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

import app.ui.listeners.MediaLauncher;
import app.vallevo.dialogs.AdController2;
import app.vallevo.dialogs.CastStreamsCallback;
import app.version.Version;
import episodes.Episode;

/**
 * MX Player button of an episode's player sheet: opens the version picked in the quality list, then
 * hides the sheet.
 */
public final class MxPlayerClickListener implements View.OnClickListener {
    public final int position;
    public final CastStreamsCallback owner;
    public final Dialog dialog;
    public final Episode episode;
    /**
     * A raw list whose item is cast to Version on each tap, so a non-Version item throws
     * ClassCastException.
     */
    public final ArrayList qualities;

    public MxPlayerClickListener(int position, int mode, CastStreamsCallback owner, Dialog dialog, Episode episode,
                                 ArrayList qualities) {
        this.position = position;
        this.owner = owner;
        this.dialog = dialog;
        this.episode = episode;
        this.qualities = qualities;
    }

    @Override
    public void onClick(View v) {
        AdController2 adapter = owner.owner.adapter;
        MediaLauncher.mxPlayer(adapter.context, ((Version) qualities.get(position)).label, episode, adapter.settings);
        // hide keeps the dialog object so it can be shown again, unlike dismiss.
        dialog.hide();
    }
}
