/*
 * Handles the resolver result for an episode source. When the resolver reports several versions,
 * it shows a quality dialog labelled with each version's value and hands the pick to
 * QualityDialogClickListener. Otherwise it uses the first version's label as the URL. Either way
 * the episode's video list supplies the matching MediaSourceItem, and the view holder's
 * playAndRecordHistory receives the request with the stored source id.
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

public final class QualityListenerB implements CastHelper.CastCallback {
    public final EpisodeAdapter2.EpisodeViewHolder resolveCallback;
    public final Context context;
    public final Episode source;
    public final int sourceId;

    public QualityListenerB(int sourceId, EpisodeAdapter2.EpisodeViewHolder episodeViewHolder, Context context, Episode season) {
        this.resolveCallback = episodeViewHolder;
        this.context = context;
        this.source = season;
        this.sourceId = sourceId;
    }

    @Override
    public final void onResult(ArrayList<Version> versions, boolean multipleFound) {
        int sourceId = this.sourceId;
        Episode episode = this.source;
        MediaSourceItem sourceItem;
        if (multipleFound) {
            // Several qualities were found: let the user pick one
            Context ctx = this.context;
            if (versions != null) {
                CharSequence[] labels = new CharSequence[versions.size()];
                for (int i = 0; i < versions.size(); i++) {
                    labels[i] = versions.get(i).value;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(ctx, R.style.MyAlertDialogTheme);
                builder.setTitle(ctx.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(labels, new QualityDialogClickListener(this, episode, versions, sourceId));
                builder.show();
            } else {
                Toast.makeText(ctx, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without the multiple flag, versions must be non-null and non-empty, since get(0)
            // runs with no check.
            String url = versions.get(0).label;
            // The direct path pairs the resolved URL with the episode's first video, while
            // QualityListener uses its stored item index instead.
            sourceItem = (MediaSourceItem) episode.getVideos().get(0);
            this.resolveCallback.playAndRecordHistory(sourceId, url, episode, sourceItem);
        }
    }

    @Override
    public final void onError() {
        Toast.makeText(this.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
