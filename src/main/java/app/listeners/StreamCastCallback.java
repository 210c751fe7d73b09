/*
 * Sends a resolved source's versions to a quality picker or straight to playback. Both paths go
 * through a StreamChoiceListener holding this callback, the versions and the source. So a single
 * version plays through exactly the code a picker tap would run.
 */
package app.listeners;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;

import java.util.ArrayList;

import adapters.DownloadController;
import app.bundles.CastHelper;
import app.sources.MediaSourceItem;
import app.version.Version;

/**
 * The links resolved for a source picked in the player's sources sheet: several are offered by
 * their quality, a single one plays at once.
 */
public final class StreamCastCallback implements CastHelper.CastCallback {
    public final DownloadController.StreamClickHandler holder;
    public final MediaSourceItem source;

    public StreamCastCallback(DownloadController.StreamClickHandler holder, MediaSourceItem source) {
        this.holder = holder;
        this.source = source;
    }

    @Override
    public void onResult(ArrayList<Version> versions, boolean multiple) {
        if (versions == null) {
            Toast.makeText(holder.outer.context, "NULL", Toast.LENGTH_SHORT).show();
        } else if (multiple) {
            // Rows show each version's value in list order, so a tapped index maps straight back
            // into versions.
            CharSequence[] names = new CharSequence[versions.size()];
            for (int i = 0; i < versions.size(); i++) {
                names[i] = versions.get(i).value;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(holder.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(holder.outer.context.getString(R.string.select_qualities));
            builder.setCancelable(true);
            builder.setItems(names, new StreamChoiceListener(this, versions, source));
            builder.show();
        } else {
            // Acts as a tap on row 0 with no dialog; the list must hold at least one version.
            new StreamChoiceListener(this, versions, source).onClick(null, 0);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(holder.outer.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
