/*
 * Starts the built-in EasyPlexMainPlayer for one chosen stream source when its button is clicked.
 * It collects the media's id, name and poster, the stream type and index, and the source's DRM
 * fields. These go into a MediaModel under "easyplex_media_key", and the Media itself goes in as
 * "movie". The player is started from the container's context, and then the dialog that offered
 * the source is hidden.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import mediamodels.MediaModel;
import app.sources.MediaSourceItem;

@SuppressWarnings("ALL")
public final class EasyPlexPlayClickListener implements View.OnClickListener {
    public final LoginFormContainer.ClickListener owner;
    public final Media media;
    public final String streamType;
    public final int index;
    public final MediaSourceItem linkInfo;
    public final Dialog dialog;

    /**
     * Every value is fixed at construction, so a click uses the media and source that were current
     * when the dialog was built.
     */
    public EasyPlexPlayClickListener(LoginFormContainer.ClickListener owner, Media media, String streamType, int index, MediaSourceItem linkInfo, Dialog dialog) {
        this.owner = owner;
        this.media = media;
        this.streamType = streamType;
        this.index = index;
        this.linkInfo = linkInfo;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LoginFormContainer.ClickListener c = owner;
        Media media = this.media;
        String posterPath = media.getPosterPath();
        String mediaTitle = media.getName();
        LoginFormContainer lc = c.container;
        Intent intent = new Intent(lc.context, EasyPlexMainPlayer.class);
        String mediaId = media.getId();
        MediaSourceItem streams = linkInfo;
        String linkName = streams.getDrmUuid();
        String slug = streams.getDrmLicenceUri();
        int preview_image = streams.getDrm();
        // MediaModel.create is positional. The source's DRM uuid, licence URI and flag fill the last
        // three slots. Reordering them shifts values without any compile error.
        intent.putExtra("easyplex_media_key", MediaModel.create(mediaId, null, null, "streaming", mediaTitle, streamType, posterPath, null, null, null, null, null, null, null, null, null, null, index, null, null, 0, 0, null, null, 0.0f, linkName, slug, preview_image));
        intent.putExtra("movie", media);
        lc.context.startActivity(intent);
        // hide keeps the dialog object alive rather than dismissing it, so it can be shown again.
        dialog.hide();
    }
}
