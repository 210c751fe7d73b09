/*
 * Receives resolved stream versions for a series item and either lists them for the user or plays
 * the first one. With the multi-version flag it shows a quality dialog whose rows map to the
 * versions by index and are handled by SerieQualityPickListener. Without the flag it starts the
 * activity's player with the first version. The owning MediaResolveObserver supplies the activity,
 * history and media, and short toasts report null input or errors.
 */
package app.vallevo.dialogs;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.model.HomeContent;
import app.bundles.CastHelper;
import app.ui.listeners.MediaUtils;
import app.version.Version;

import java.util.ArrayList;

public final class SerieStreamsCallback implements CastHelper.CastCallback {

    /**
     * Observer that requested the streams; its activity, history and media feed every path below.
     */
    public final MediaResolveObserver owner;
    public final HomeContent source;
    // The observer under the name the player-sheet listeners use.
    public final MediaResolveObserver parent;

    public SerieStreamsCallback(MediaResolveObserver owner, HomeContent source) {
        this.owner = owner;
        this.parent = owner;
        this.source = source;
    }

    @Override
    public final void onResult(final ArrayList<Version> versions, final boolean b) {
        final SerieStreamsCallback cast = this;
        final MediaResolveObserver e = cast.owner;
        // b is the multi-version flag; when set, the user picks from a list.
        if (b) {
            if (versions != null) {
                final CharSequence[] qualities = new CharSequence[versions.size()];
                for (int i = 0; i < versions.size(); ++i) {
                    // Rows show each Version's value, while playback uses its label; both arrays
                    // share indices.
                    qualities[i] = versions.get(i).value;
                }
                final androidx.appcompat.app.AlertDialog.Builder builder =
                        new androidx.appcompat.app.AlertDialog.Builder(e.activity, R.style.MyAlertDialogTheme);
                builder.setTitle(e.activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The picker gets the same versions list, so a tapped row index maps straight back
                // to a Version.
                builder.setItems(qualities, new SerieQualityPickListener(cast, cast.source, versions, e.history, e.media));
                builder.show();
            } else {
                MediaUtils.showToast(e.activity.getApplicationContext(), "NULL");
            }
        } else {
            // A null or empty list only gives the same toast as above.
            if (versions == null || versions.isEmpty()) {
                MediaUtils.showToast(e.activity.getApplicationContext(), "NULL");
                return;
            }
            // The first version is played; e.g. with versions [a, b], a's label is used.
            ValleVoActivity.startPlayerWithSource(e.activity, versions.get(0).label, e.history, cast.source, e.media);
        }
    }

    @Override
    public final void onError() {
        // A failed resolve only shows a toast through the application context.
        MediaUtils.showToast(
                this.owner.activity.getApplicationContext(),
                "Error"
        );
    }
}
