/*
 * Follows the same decision as ExternalQualitiesCallback but skips the downloader choice. With
 * several qualities it shows a picker, and QualityChoiceListener turns the chosen entry into
 * startDownload. With a single quality it starts the in-app download at once with the first
 * entry's label. Null or empty results and resolver errors only show short toasts.
 */
package app.ui.adapters;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import app.version.Version;

import com.calmenix.makkitvseries.R;

import app.sources.MediaSourceItem;

import java.util.ArrayList;

public final class QualitiesCallback implements CastHelper.CastCallback {
    public final DownloadAdapter.DownloadViewHolder holder;
    public final MediaSourceItem item;

    public QualitiesCallback(DownloadAdapter.DownloadViewHolder downloadViewHolder, MediaSourceItem mediaSourceItem) {
        holder = downloadViewHolder;
        item = mediaSourceItem;
    }

    @Override
    public final void onResult(ArrayList<Version> arrayList, boolean multipleQualities) {
        MediaSourceItem mediaSourceItem = item;
        DownloadAdapter.DownloadViewHolder downloadViewHolder = holder;
        // The flag chooses the path; a multiple-quality result with an empty list produces a
        // picker with no rows.
        if (multipleQualities) {
            if (arrayList != null) {
                // The picker shows each Version's value, while the download later uses that
                // Version's label.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).value;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(downloadViewHolder.outer().context, R.style.MyAlertDialogTheme);
                builder.setTitle(downloadViewHolder.outer().context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The listener receives this same list, so the picker index selects the matching
                // Version.
                builder.setItems(charSequenceArr, new QualityChoiceListener(this, mediaSourceItem, arrayList));
                builder.show();
                return;
            }
            Toast.makeText(downloadViewHolder.outer().context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or empty list shows the same toast as above.
        if (arrayList == null || arrayList.isEmpty()) {
            Toast.makeText(downloadViewHolder.outer().context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // Needs at least one entry, which the check above ensures.
        String str = arrayList.get(0).label;
        // Goes straight to the add-download flow without offering external downloaders.
        downloadViewHolder.startDownload(mediaSourceItem, str);
    }

    @Override
    public final void onError() {
        // A resolver failure only shows a toast and starts nothing.
        Toast.makeText(holder.outer().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
