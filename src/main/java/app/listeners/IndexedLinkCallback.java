/*
 * Follows the same flow as FirstLinkCallback, but for the source at a chosen index of the
 * episode's videos. When the flag is set, resolved versions are offered in a dialog handled by
 * QualityDialogClickListener2; otherwise the first version plays at once through the holder's
 * startPlayer. The server, stream type and DRM fields come from the source at index.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

import com.calmenix.makkitvseries.R;

import java.util.ArrayList;

public final class IndexedLinkCallback implements CastHelper.CastCallback {
    public final EpisodeAdapter.ViewHolder holder;
    public final Context context;
    public final Episode episode;
    public final int value;
    /**
     * Index into episode.getVideos(); it must lie within the list, or the direct path throws.
     */
    public final int index;
    // The row under the name the quality chooser's listener uses.
    public final EpisodeAdapter.ViewHolder callback;

    public IndexedLinkCallback(EpisodeAdapter.ViewHolder viewHolder, Context context2, Episode episode2, int i, int i2) {
        this.holder = viewHolder;
        this.callback = viewHolder;
        this.context = context2;
        this.episode = episode2;
        this.value = i;
        this.index = i2;
    }

    @Override
    public final void onResult(ArrayList<Version> arrayList, boolean z) {
        int i = 0;
        if (z) {
            Context context = this.context;
            if (arrayList != null) {
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                while (i < arrayList.size()) {
                    charSequenceArr[i] = arrayList.get(i).value;
                    i++;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives this callback plus both the row position and the source
                // index.
                builder.setItems(charSequenceArr, new QualityDialogClickListener2(this, this.episode, arrayList, this.value, this.index));
                builder.show();
                return;
            }
            Toast.makeText(context, "NULL", 0).show();
            return;
        }
        // A null or empty list shows the same toast as above.
        if (arrayList == null || arrayList.isEmpty()) {
            Toast.makeText(this.context, "NULL", 0).show();
            return;
        }
        // Example: index 2 plays the first resolved label with the third source's server and DRM
        // fields.
        this.holder.startPlayer(this.value, arrayList.get(0).label, this.episode, (MediaSourceItem) this.episode.getVideos().get(this.index));
    }

    @Override
    public final void onError() {
        // A resolution failure ends here with a toast, and nothing plays.
        Toast.makeText(this.context, "Error", 0).show();
    }
}
