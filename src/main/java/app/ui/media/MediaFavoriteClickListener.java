/*
 * Click handler fixed to one choice in a dialog. On click it calls MediaLauncher.vlc with the
 * stored string, media and source item, takes the context from the fragment reached through its
 * owner handler, and then hides the dialog; all five values are set once in the constructor.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.sources.MediaSourceItem;
import app.ui.listeners.MediaLauncher;
import com.calmenix.makkitvseries.data.local.entity.Media;

/**
 * Passes the link, the media and its source item to MediaLauncher.vlc, then hides the dialog that
 * offered the option.
 */
public final class MediaFavoriteClickListener implements View.OnClickListener {
    public final MediaDetailFragment.MediaActionHandler owner;
    public final MediaSourceItem callback;
    public final String mediaType;
    public final Media media;
    public final Dialog dialog;

    public MediaFavoriteClickListener(MediaDetailFragment.MediaActionHandler owner, String str, Media media, MediaSourceItem mediaSourceItem, Dialog dialog) {
        this.owner = owner;
        this.mediaType = str;
        this.media = media;
        this.callback = mediaSourceItem;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Context context = owner.fragment.context;
        MediaLauncher.vlc(context, mediaType, media, callback);
        // hide() only makes the dialog invisible; the Dialog object stays alive, unlike with
        // dismiss().
        dialog.hide();
    }
}
