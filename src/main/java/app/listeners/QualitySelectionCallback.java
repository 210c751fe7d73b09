/*
 * Does the same job as the episode callback, but for the movie list. When hasMultiple is false it
 * opens the player at once. Otherwise it shows a chooser built from the version values and hands
 * the taps to SourceChoiceListener with the media and the list.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.version.Version;

public final class QualitySelectionCallback implements CastHelper.CastCallback {
    public final MoviesAdapter adapter;
    public final Media media;
    // The adapter under the name the source chooser's listener uses.
    public final MoviesAdapter host;
    

    public QualitySelectionCallback(
            final MoviesAdapter pAdapter, 
            final Media pMedia) {
        this.adapter = pAdapter;
        this.host = pAdapter;
        this.media = pMedia;
    }

    @Override
    public final void onResult(ArrayList<Version> qualities, boolean hasMultiple) {
        // When hasMultiple is false the chooser is skipped. The list is checked for null only on
        // the chooser path, where a null list gives a toast.
        if (hasMultiple == false) playDirect(media, qualities);
        else if (qualities != null) {
            final CharSequence[] items = new CharSequence[qualities.size()];
            int i = 0;
            while (i < qualities.size()) {
                items[i] = qualities.get(i).value;
                i++;
            }
            final AlertDialog.Builder builder = new AlertDialog.Builder(this.adapter.context, R.style.MyAlertDialogTheme);
            builder.setTitle(this.adapter.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(items, new SourceChoiceListener(this, this.media, qualities));
            builder.show();
        }
        else {
            Toast.makeText(adapter.context, "NULL", Toast.LENGTH_SHORT).show();
        }
    }

    private void playDirect(final Media m, ArrayList<Version> qualities) {
        // Opens the player with the first entry's label, so the list must hold at least one entry.
        String defaultQuality = qualities.get(0).label;
        adapter.openPlayer(m, defaultQuality);
    }

    @Override
    public final void onError() {
        Toast.makeText(this.adapter.context, "Error", Toast.LENGTH_SHORT).show() ;
    }
}
