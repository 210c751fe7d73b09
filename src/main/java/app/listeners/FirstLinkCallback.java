/*
 * Handles CastHelper's answer for an episode's first source and plays one resolved version through
 * the row holder's startPlayer. When the flag is set, the user chooses from a dialog handled by
 * QualityDialogClickListener3; otherwise the first version plays at once. A null list, or an empty
 * list without the flag, only shows a toast.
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

public final class FirstLinkCallback implements CastHelper.CastCallback {
    public final EpisodeAdapter.ViewHolder holder;
    public final Context context;
    public final Episode episode;
    /**
     * Row position passed on to startPlayer.
     */
    public final int value;

    public FirstLinkCallback(int i, EpisodeAdapter.ViewHolder viewHolder, Context context2, Episode episode2) {
        this.holder = viewHolder;
        this.context = context2;
        this.episode = episode2;
        this.value = i;
    }

    @Override
    public final void onResult(ArrayList<Version> arrayList, boolean z) {
        int i2 = this.value;
        Episode episode2 = this.episode;
        int i = 0;
        if (z) {
            Context context = this.context;
            if (arrayList != null) {
                // Dialog rows show each version's value, while its label is what gets played. Item
                // positions index the same list.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                while (i < arrayList.size()) {
                    charSequenceArr[i] = arrayList.get(i).value;
                    i++;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                builder.setTitle(context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(charSequenceArr, new QualityDialogClickListener3(this, episode2, arrayList, i2));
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
        // The first version's label is played as the link, with metadata from the first source,
        // which is the one that was resolved.
        String label = arrayList.get(0).label;
        MediaSourceItem sourceItem = (MediaSourceItem) episode2.getVideos().get(0);
        this.holder.startPlayer(i2, label, episode2, sourceItem);
    }

    @Override
    public final void onError() {
        // A resolution failure ends here with a toast, and nothing plays.
        Toast.makeText(this.context, "Error", 0).show();
    }
}
