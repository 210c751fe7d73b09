/*
 * Receives the result of a CastHelper lookup for a source picked in the source list. A manifest
 * result lists the returned versions in a dialog, and the choice goes to SourceSelectListener. A
 * non-manifest result builds a MediaModel from the player's current video details and the source's
 * HLS and DRM fields. It stores the model on the adapter as the current media and starts casting
 * it. That path requires the adapter's context to be the EasyPlexMainPlayer activity, because it
 * casts the context.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import mediamodels.MediaModel;
import app.sources.MediaSourceItem;
import settings.PlayerSettings;
import app.version.Version;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class QualityListener2 implements CastHelper.CastCallback {
    public final SubtitleAdapter.ViewHolder listener;
    public final MediaSourceItem subtitleSource;

    public QualityListener2(final SubtitleAdapter.ViewHolder listener,
                            final MediaSourceItem subtitleSource) {
        this.listener = listener;
        this.subtitleSource = subtitleSource;
    }


    @Override
    public void onResult(ArrayList<Version> versionss, boolean is_manifest) {
        final var subtitleSource = this.subtitleSource;
        final var listener = this.listener;
        if (is_manifest) {
            if (versionss != null) {
                // The rows show each Version's value, and the select listener gets the whole list,
                // so a row index maps back to the same Version.
                CharSequence[] qualities = new CharSequence[versionss.size()];

                for (int i = 0; i < versionss.size(); i++)
                    qualities[i] = versionss.get(i).value;
                AlertDialog.Builder myAlert = new AlertDialog.Builder(listener.adapter.context, R.style.MyAlertDialogTheme);
                myAlert.setTitle(listener.adapter.context.getString(R.string.select_qualities));

                // The dialog can be dismissed without choosing, and then nothing is cast.
                myAlert.setCancelable(true);
                myAlert
                        .setItems(qualities, new SourceSelectListener(
                                this, versionss, subtitleSource));

                myAlert.show();
            } else {
                // A manifest result with a null list only shows a short toast.
                Toast.makeText(listener.adapter.context, "NULL", Toast.LENGTH_SHORT).show();


            }
        } else {

            // Title, poster, ids and media name all come from the player's controller, so the cast
            // describes what is playing now.
            String video_url = ((PlayerSettings) ((EasyPlexMainPlayer) listener.adapter.context).controller()).getVideoUrl();
            String video_title = ((PlayerSettings) ((EasyPlexMainPlayer) listener.adapter.context).controller()).getVideoTitle();
            String poster_url = ((PlayerSettings) ((EasyPlexMainPlayer) listener.adapter.context).controller()).getPosterUrl();
            String videoId = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) listener.adapter.context).controller()).getVideoId());
            // The model is both stored on the adapter and kept locally. Its stream URL is the
            // first version's label, so versionss must be non-null and non-empty here or this
            // throws.
            MediaModel currentstreamingcast = listener.adapter.currentMedia = MediaModel.create(((PlayerSettings) ((EasyPlexMainPlayer) listener.adapter.context).controller()).getMediaId(), null,
                    poster_url, video_title,
                    ((PlayerSettings) ((EasyPlexMainPlayer) listener.adapter.context).controller()).getMediaName(),
                    versionss.get(0).label, videoId, null, null, null, null, null, null, null, null,
                    null, null, subtitleSource.getHls(),
                    null,
                    null,
                    0, 0, null, null, 0.0F, subtitleSource.getDrmUuid(), subtitleSource.getDrmLicenceUri(), subtitleSource.getDrm());
            ((EasyPlexMainPlayer) listener.adapter.context).startCasting(currentstreamingcast);
            ((EasyPlexMainPlayer)listener.adapter.player).onCastStarted();


        }
    }
    @Override
    public void onError() {
        // A failed lookup only shows a short toast; no other state changes.
        Toast.makeText(listener.adapter.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
