/*
 * One listener class serves two dialog buttons. Its fields are held as Object and cast inside
 * onClick according to type. Both branches launch playback and then close the dialog, so
 * mismatched constructor arguments surface as ClassCastException only when the button is tapped.
 */
package app.ui.media;

import android.app.Dialog;
import android.view.View;

import app.vallevo.dialogs.AdController2;
import app.ui.listeners.DownloadHelper;
import app.version.Version;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.media.LoginFormContainer.ClickListener;
import app.ui.listeners.MediaLauncher;
import seasons.Season;
import episodes.Episode;

/**
 * Two-way click handler. Type 0 expects a ClickOwnerRef target, an ArrayList of Version as
 * extra and a Media. Any other type expects an AdController2 target, a String extra and a
 * StreamGroup as media.
 */
public final class MediaActionClickListener4 implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Serializable extra;
    public final Object media;
    public final Dialog dialog;

    public MediaActionClickListener4(Object target, Serializable extra, Object media, Dialog dialog, int type) {
        this.type = type;
        this.target = target;
        this.extra = extra;
        this.media = media;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ClickListener clickListener = ((ClickOwnerRef) this.target).clickListener;
                // Uses the first Version's label and the first episode of the first season. An
                // empty list at any of these levels throws IndexOutOfBoundsException before the
                // dialog is hidden.
                MediaLauncher.mxPlayer(clickListener.container.context, ((Version) ((ArrayList) this.extra).get(0)).label, (Episode) ((Season) ((Media) this.media).getSeasons().get(0)).getEpisodes().get(0));
                this.dialog.hide();
                return;
            default:
                AdController2 adController2 = (AdController2) this.target;
                // The AdController2 supplies the context, media and settings, extra is cast to the
                // stream String, and this.media is cast to Episode.
                DownloadHelper.openMediaStreamInAlternateApp(adController2.context, (String) this.extra, adController2.media, adController2.settings, (Episode) this.media, true);
                // Unlike the type 0 branch, this one dismisses the dialog rather than hiding it.
                this.dialog.dismiss();
                return;
        }
    }
}
