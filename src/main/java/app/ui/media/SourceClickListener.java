/*
 * Plays one entry of a source list in MX Player when clicked, then hides the chooser dialog. The
 * stream address is the label of the Version at index. The episode is the first episode of the
 * media's first season.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import episodes.Episode;
import settings.SettingsRepository;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

@SuppressWarnings("ALL")
public final class SourceClickListener implements View.OnClickListener {
    public final LoginFormContainer.ClickListener.StreamOptionsHolder owner;
    public final ArrayList sources;
    public final int index;
    public final Media media;
    public final Dialog dialog;

    public SourceClickListener(int index, Dialog dialog, Media media, ArrayList sources, LoginFormContainer.ClickListener.StreamOptionsHolder owner) {
        this.owner = owner;
        this.sources = sources;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LoginFormContainer.ClickListener.StreamOptionsHolder h = owner;
        LoginFormContainer.ClickListener d = h.clickListener;
        Context b = d.container.context;
        // The label is used as the address, so sources must hold a Version at index, or the cast
        // or the index lookup throws.
        String l = ((Version) sources.get(index)).label;
        // An empty season or episode list throws IndexOutOfBoundsException here.
        Episode s = media.getSeasons().get(0).getEpisodes().get(0);
        SettingsRepository settingsRepository = d.container.settingsRepository;
        MediaLauncher.mxPlayer(b, l, s);
        // hide keeps the dialog object so the chooser can be shown again.
        dialog.hide();
    }
}
