/*
 * Plays the server picked from a list dialog in VLC and then hides the dialog. The Version at
 * index supplies the link, and the owner of the nested CastSessionHandler supplies the context.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.details.listeners.AnimeDetailsPresenter.CastSessionHandler;
import app.version.Version;
import java.util.ArrayList;
import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

public final class ServerSelectClickListener implements View.OnClickListener {

    public final QualitySelectionListener holder;
    public final ArrayList list;
    public final int index;
    public final Episode media;
    public final Dialog dialog;

    public ServerSelectClickListener(int index, Dialog dialog, QualitySelectionListener holder, ArrayList list, Episode media) {
        this.holder = holder;
        this.list = list;
        this.index = index;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CastSessionHandler innerHolder = holder.holder;
        Context ctx = innerHolder.owner.context;
        // index must lie within list, or IndexOutOfBoundsException is thrown; e.g. index 1 plays
        // the second Version's label.
        String label = ((Version) list.get(index)).label;
        SettingsRepository repository = innerHolder.owner.settingsRepository;
        MediaLauncher.vlc(ctx, label, media);
        // Hidden rather than dismissed, so the same dialog object can be shown again.
        dialog.hide();
    }
}
