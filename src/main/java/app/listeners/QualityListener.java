/*
 * Handles the resolver result for an episode source whose link needs resolving. With one result,
 * it plays the first version's label as the URL against the video at the stored item index. With
 * several, it opens a quality dialog labelled with each version's value and hands the pick to
 * SourceSelectDialogListener, which gets the same episode, versions, source id and item index.
 * Play requests go to the view holder's playAndRecordHistory, and a resolver error shows a short
 * toast.
 */
package app.listeners;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;

import java.util.ArrayList;

import app.bundles.CastHelper;
import episodes.Episode;
import app.sources.MediaSourceItem;
import app.version.Version;

public final class QualityListener implements CastHelper.CastCallback {
    public final EpisodeAdapter2.EpisodeViewHolder resolveCallback;
    public final Context context;
    public final Episode source;
    public final int sourceId;
    /**
     * Index of the tapped source within episode.getVideos(); used in the single-result case and
     * passed on to the dialog listener.
     */
    public final int itemIndex;

    public QualityListener(EpisodeAdapter2.EpisodeViewHolder episodeViewHolder, Context context, Episode season, int sourceId, int itemIndex) {
        this.resolveCallback = episodeViewHolder;
        this.context = context;
        this.source = season;
        this.sourceId = sourceId;
        this.itemIndex = itemIndex;
    }

    @Override
    public final void onResult(ArrayList<Version> versions, boolean multipleFound) {
        MediaSourceItem sourceItem;
        if (multipleFound) {
            // Several qualities were found: let the user pick one
            Context ctx = this.context;
            if (versions != null) {
                CharSequence[] labels = new CharSequence[versions.size()];
                for (int i = 0; i < versions.size(); i++) {
                    // The dialog shows each version's value, while the URL is later taken from its
                    // label field.
                    labels[i] = versions.get(i).value;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogTheme);
                builder.setTitle(ctx.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new SourceSelectDialogListener(this, this.source, versions, this.sourceId, this.itemIndex));
                builder.show();
            } else {
                Toast.makeText(ctx, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else if (versions == null || versions.isEmpty()) {
            // A null or empty list shows the same toast as above.
            Toast.makeText(this.context, "NULL", Toast.LENGTH_SHORT).show();
        } else {
            // Reached when the multiple flag is false and the list has entries; only the first
            // version is used, even if more are present.
            String url = versions.get(0).label;
            Episode episode = this.source;
            sourceItem = (MediaSourceItem) episode.getVideos().get(this.itemIndex);
            this.resolveCallback.playAndRecordHistory(this.sourceId, url, episode, sourceItem);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
