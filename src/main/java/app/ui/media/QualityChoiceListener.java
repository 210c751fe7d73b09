/*
 * Receives a list of Version sources for an episode and either lets the user pick one or streams
 * the first. When isQualitySelection is true it builds a cancelable dialog of source values whose
 * clicks go to QualityPickerClickListener2. Otherwise it passes the first source's label to
 * AdHost.startStream. Errors, and a null list in selection mode, only show a short toast.
 */
package app.ui.media;

import android.widget.Toast;

import app.bundles.CastHelper;
import app.version.Version;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.ui.media.EpisodeFragment.AdHost;

public final class QualityChoiceListener implements CastHelper.CastCallback {
    public final AdHost owner;
    public final LatestEpisodes episode;

    public QualityChoiceListener(AdHost adhost, LatestEpisodes episode) {
        this.owner = adhost;
        this.episode = episode;
    }

    @Override
    public final void onResult(ArrayList<Version> sourceList, boolean isQualitySelection) {
        LatestEpisodes latestEpisodes = this.episode;
        AdHost adhost = this.owner;
        if (isQualitySelection) {
            if (sourceList != null) {
                // One row per source, showing its value. The picker listener gets the same list,
                // so a clicked row index maps back to its Version.
                CharSequence[] items = new CharSequence[sourceList.size()];
                for (int i = 0; i < sourceList.size(); i++) {
                    items[i] = sourceList.get(i).value;
                }
                // The dialog uses the presenter's context and the app's alert theme. Being
                // cancelable, it can be closed with back without choosing a row.
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adhost.presenter.context, R.style.MyAlertDialogTheme);
                builder.setTitle(adhost.presenter.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                builder.setItems(items, new QualityPickerClickListener2(this, sourceList, latestEpisodes));
                builder.show();
                return;
            }
            Toast.makeText(adhost.presenter.context, "NULL", Toast.LENGTH_SHORT).show();
            return;
        }
        // On this path sourceList must be non-null and non-empty, or it throws
        // NullPointerException or IndexOutOfBoundsException. With three sources, only the first
        // label is used.
        AdHost.startStream(adhost, latestEpisodes, sourceList.get(0).label);
    }

    @Override
    public final void onError() {
        Toast.makeText(this.owner.presenter.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
