/*
 * Receives the quality list resolved for a latest episode and starts its stream through the AdHost
 * it holds. When force is true, the user picks from a dialog listing each Version's value;
 * otherwise the first entry plays at once. Both routes call playEpisodeStream with 0 as the first
 * argument and the chosen Version's label.
 */
package app.ui.media;

import android.content.DialogInterface;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.version.Version;
import timber.log.Timber;

public final class QualityChoiceCallback implements CastHelper.CastCallback {
    public final EpisodeListPresenter.AdHost holder;
    public final LatestEpisodes episode;

    public QualityChoiceCallback(EpisodeListPresenter.AdHost holder, LatestEpisodes episode) {
        this.holder = holder;
        this.episode = episode;
    }

    @Override
    public final void onResult(ArrayList<Version> list, boolean force) {
        LatestEpisodes mKEpisodes = this.episode;
        EpisodeListPresenter.AdHost adHost = this.holder;
        if (force) {
            if (list != null) {
                CharSequence[] alertQualities = new CharSequence[list.size()];
                int length = list.size();
                for (int i = 0; i < length; i++) {
                    // The items show each Version's value, but the tapped index maps back to the
                    // label at the same position, so the list order must not change while the
                    // dialog is open.
                    alertQualities[i] = ((Version) list.get(i)).value;
                }
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(adHost.outer.context, R.style.MyAlertDialogTheme);
                builder.setTitle(adHost.outer.context.getString(R.string.select_qualities));
                builder.setCancelable(true);
                DialogInterface.OnClickListener onClickListener = (dialog, which) -> adHost.playEpisodeStream(0, mKEpisodes, list.get(which).label);
                builder.setItems(alertQualities, onClickListener);
                builder.show();
            } else {
                // A null list under force only shows a short "NULL" toast and plays nothing.
                Toast.makeText(adHost.outer.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without force, the list must hold at least one entry; an empty or null list throws
            // here.
            adHost.playEpisodeStream(0, mKEpisodes, ((Version) list.get(0)).label);
            Timber.d("URL IS :%s", new Object[]{((Version) list.get(0)).label});
        }
    }

    @Override
    public final void onError() {
        // Any error reported through the callback shows a short "Error" toast and plays nothing.
        EpisodeListPresenter.AdHost adHost = this.holder;
        Toast.makeText(adHost.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }

}
