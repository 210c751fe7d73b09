/*
 * Plays the first Version in the list in VLC for the episode and hides the dialog. Unlike
 * ServerSelectClickListener, it takes its context from the handler's presenter and has no index.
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

public final class SourceSelectClickListener2 implements View.OnClickListener {

    public final QualitySelectionListener holder;
    public final ArrayList list;
    public final Episode media;
    public final Dialog dialog;

    public SourceSelectClickListener2(QualitySelectionListener holder, ArrayList list, Episode media, Dialog dialog) {
        this.holder = holder;
        this.list = list;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CastSessionHandler innerHolder = holder.holder;
        Context ctx = innerHolder.presenter.context;
        // Always element 0, so an empty list throws IndexOutOfBoundsException.
        String label = ((Version) list.get(0)).label;
        SettingsRepository repository = innerHolder.presenter.settingsRepository;
        MediaLauncher.vlc(ctx, label, media);
        dialog.hide();
    }
}
