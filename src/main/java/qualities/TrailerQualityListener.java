/*
 * Click listener for the trailer quality dialog. The clicked row's index, which, picks the version
 * from versions, so the rows must follow that list's order. It wraps the title, that version's
 * label and the poster in a MediaModel under easyplex_media_key and starts EasyPlexMainPlayer. It
 * then ends the preview, which is the one difference from DirectTrailerQualityListener.
 */
package qualities;

import android.content.DialogInterface;
import android.content.Intent;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.trailer.TrailerPreviewActivity;

import java.util.List;

import app.version.Version;
import mediamodels.MediaModel;

/**
 * Plays the trailer version picked from the quality list, then closes the preview so that back from
 * the player skips it.
 */
public final class TrailerQualityListener implements DialogInterface.OnClickListener {
    public final TrailerPreviewActivity activity;
    public final String name;
    public final List<Version> versions;
    public final String poster;

    public TrailerQualityListener(TrailerPreviewActivity activity, String name, List<Version> versions, String poster) {
        this.activity = activity;
        this.name = name;
        this.versions = versions;
        this.poster = poster;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        // Only name, the label and poster change between clicks; the other arguments are fixed
        // literals, nulls and zeros.
        intent.putExtra("easyplex_media_key", MediaModel.create("4", null, null, "trailer", name, versions.get(which).label,
                poster, null, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, null, null, 0f,
                null, null, 0));
        activity.startActivity(intent);
        // Runs after startActivity, so the player has already been requested when the preview
        // ends.
        activity.finish();
    }
}
