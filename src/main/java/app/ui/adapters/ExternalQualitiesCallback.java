/*
 * Receives the qualities resolved for a source item and leads to the download options dialog. With
 * several qualities it shows a picker of each Version's value and passes the tap to
 * DialogChoiceListener. With a single quality it opens DownloadViewHolder.showOptionsDialog with
 * the first entry's label. A null list, or an empty one in the single case, shows a "NULL" toast,
 * and a resolver failure shows an "Error" toast.
 */
package app.ui.adapters;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import app.listeners.DialogChoiceListener;
import app.version.Version;

import com.calmenix.makkitvseries.R;

import app.sources.MediaSourceItem;

import java.util.ArrayList;

public final class ExternalQualitiesCallback implements CastHelper.CastCallback {
    public final DownloadAdapter.DownloadViewHolder holder;
    public final MediaSourceItem item;

    public ExternalQualitiesCallback(DownloadAdapter.DownloadViewHolder downloadViewHolder, MediaSourceItem mediaSourceItem) {
        holder = downloadViewHolder;
        item = mediaSourceItem;
    }

    @Override
    public final void onResult(ArrayList<Version> arrayList, boolean multipleQualities) {
        MediaSourceItem mediaSourceItem = item;
        DownloadAdapter.DownloadViewHolder downloadViewHolder = holder;
        // The flag, not the list size, chooses the path, so a multiple-quality result with an
        // empty list shows a picker with no rows.
        if (multipleQualities) {
            if (arrayList != null) {
                // Entries keep list order, so picker index i corresponds to element i of the list.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).value;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(downloadViewHolder.outer().context, R.style.MyAlertDialogTheme);
                builder.setTitle(downloadViewHolder.outer().context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // DialogChoiceListener receives the same list so the tapped index maps back to its
                // Version.
                builder.setItems(charSequenceArr, new DialogChoiceListener(this, mediaSourceItem, arrayList));
                builder.show();
                return;
            }
            // A null list on the multiple path shows the same toast as the empty single case
            // below.
            Toast.makeText(downloadViewHolder.outer().context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // A null or empty list shows the same toast as above.
        if (arrayList == null || arrayList.isEmpty()) {
            Toast.makeText(downloadViewHolder.outer().context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // The single-quality case needs a non-empty list, which the check above ensures. The
        // label, not the value, is passed on as the URL.
        String str = arrayList.get(0).label;
        DownloadAdapter.DownloadViewHolder.showOptionsDialog(downloadViewHolder, mediaSourceItem, str);
    }

    @Override
    public final void onError() {
        // A resolver failure only shows a toast; no dialog opens and no download starts.
        Toast.makeText(holder.outer().context, "Error", Toast.LENGTH_SHORT).show();
    }
}
