/*
 * Receives resolved stream versions for one source of a movie and either lets the user pick a
 * quality or plays the first version. With fromPlaylist true, it lists each version's value in a
 * dialog and hands the choice to a QualityChoiceListener. Otherwise it builds a MediaModel from
 * the movie, the source at index and the first version's label, and passes it to the player
 * activity that owner.context must be. An error, or a null list in playlist mode, only shows a
 * toast.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import app.sources.MediaSourceItem;
import mediamodels.MediaModel;
import app.version.Version;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;

public final class QualityPickCallback implements CastHelper.CastCallback {
    public final Media media;
    public final MoviesAdapter owner;
    /**
     * Position in media.getVideos() of the source being resolved. The quality, HLS and DRM values
     * are read from that entry.
     */
    public final int index;

    public QualityPickCallback(MoviesAdapter owner, Media media, int index) {
        this.owner = owner;
        this.media = media;
        this.index = index;
    }


    @Override
    public void onResult(ArrayList<Version> sources, boolean fromPlaylist) {
        Media media = this.media;
        int index = this.index;
        MoviesAdapter owner = this.owner;
        if (fromPlaylist) {
            if (sources != null) {
                // Entries follow the list order, and the listener receives the same list, so a
                // tapped position indexes sources directly; tapping the third entry picks
                // sources.get(2).
                CharSequence[] qualities_name = new CharSequence[sources.size()];
                for (int i = 0; i < sources.size(); i++) {
                    qualities_name[i] = sources.get(i).value;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(owner.context, R.style.MyAlertDialogTheme);
                builder.setTitle(owner.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(qualities_name, new QualityChoiceListener(this, media, index, sources));
                builder.show();
            } else {
                // With fromPlaylist true but no list, only a short toast appears and nothing
                // plays.
                Toast.makeText(owner.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {


            // sources must be non-null and non-empty here, or get(0) throws. The first version's
            // label goes where the live TV model passes the stream link, and "0" goes where the
            // episode model passes "1".
            MediaModel item = MediaModel.create(
                    media.getId(),
                    null,
                    ((MediaSourceItem) media.getVideos().get(index)).getQuality(),
                    "0",
                    media.getTitle(),
                    sources.get(0).label,
                    media.getPosterPath(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    media.getPremium(),
                    ((MediaSourceItem) media.getVideos().get(index)).getHls(),
                    media.getImdbExternalId(),
                    media.getBackdropPath(),
                    media.getHasRecap(),
                    media.getRecapStart(),
                    owner.selectedGenre,
                    null,
                    media.getVoteAverage(),
                    ((MediaSourceItem) media.getVideos().get(index)).getDrmUuid(),
                    ((MediaSourceItem) media.getVideos().get(index)).getDrmLicenceUri(),
                    ((MediaSourceItem) media.getVideos().get(index)).getDrm()
            );
            owner.getClass();
            ((EasyPlexMainPlayer) owner.context).playMedia(item);
        }
    }

    @Override
    public void onError() {
        // Any resolve error only shows a toast. Nothing is retried or played.
        Toast.makeText(owner.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
