/*
 * Handles resolved stream options for one entry in a list of media sources and plays through the
 * controller's playStream. Download mode shows a cancelable quality dialog listing each option's
 * value, and QualityPickListener plays the chosen one; a null list shows a "NULL" toast instead.
 * Playback mode plays the first option's label directly. Both paths pair the label with the
 * MediaSourceItem at position in links, so position must be a valid index into links.
 */
package app.vallevo.dialogs;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;

import java.util.ArrayList;
import java.util.List;

import app.bundles.CastHelper;
import app.version.Version;
import episodes.Episode;
import app.sources.MediaSourceItem;

public final class QualityCallback implements CastHelper.CastCallback {
    public final AdController2 host;
    public final Episode request;
    public final List links;
    public final int position;

    public QualityCallback(AdController2 host, Episode request, List list, int position) {
        this.host = host;
        this.request = request;
        this.links = list;
        this.position = position;
    }

    @Override
    public final void onResult(ArrayList<Version> options, boolean isDownload) {
        AdController2 host = this.host;
        // isDownload chooses between a quality picker and immediate playback of the first option.
        if (isDownload) {
            if (options != null) {

                CharSequence[] qualities = new CharSequence[options.size()];
                // Item indices mirror option indices, so the listener can look up
                // options.get(which) directly.
                for (int q = 0; q < options.size(); q++) {
                    Version selectQuality = options.get(q);
                    qualities[q] = selectQuality.value;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(host.context, R.style.MyAlertDialogTheme);
                builder.setTitle(host.context.getString(R.string.select_qualities));
                builder.setCancelable(true);

                QualityPickListener playListener = new QualityPickListener(this, this.request, options, this.links, this.position);

                builder.setItems(qualities, playListener);
                builder.show();

            } else
                Toast.makeText(host.context, "NULL", 0).show();
        } else {

            // A null or empty list shows the same "NULL" toast as the download path.
            if (options == null || options.isEmpty()) {
                Toast.makeText(host.context, "NULL", 0).show();
                return;
            }
            Version first = options.get(0);
            String link = first.label;
            // links holds untyped elements, so anything other than a MediaSourceItem at this
            // position throws ClassCastException.
            MediaSourceItem stream = (MediaSourceItem) this.links.get(this.position);
            host.playStream(this.request, link, stream);

        }

    }

    @Override
    public final void onError() {
            AdController2 host = this.host;
            Toast.makeText(host.context, "Error", 0).show();

    }
}
