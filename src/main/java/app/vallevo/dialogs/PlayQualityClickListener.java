/*
 * Plays one chosen video of an episode from a quality dialog. The click passes that video's link,
 * the episode and the adapter's settings to MediaLauncher.webCast, then hides the dialog.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;

import episodes.Episode;
import app.ui.listeners.MediaLauncher;

public final class PlayQualityClickListener implements View.OnClickListener {

    public final AdController2.AdResultHandler holder;
    public final Episode item;
    /**
     * Position in the episode's video list; it must be in range or the click throws.
     */
    public final int index;
    public final Dialog dialog;

    public PlayQualityClickListener(int index, Dialog dialog, Episode item, AdController2.AdResultHandler holder) {
        this.holder = holder;
        this.item = item;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AdController2 adapter = this.holder.adapter;
        MediaLauncher.webCast(adapter.context, this.item.getVideos().get(index).getLink(), this.item, adapter.settings);

        this.dialog.hide();
    }
}
