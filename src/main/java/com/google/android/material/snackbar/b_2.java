/*
 * Dispatches a click by kind, with c and d cast to the types that kind needs. Kind 3 confirms a
 * cache wipe: it empties the activity's cache directory recursively, shows a size of zero, shows a
 * toast and closes dialog d. Kind 2 opens a confirmation dialog for a saved series, whose delete
 * button removes the series on the IO scheduler through the adapter's disposables.
 */
package com.google.android.material.snackbar;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import java.io.File;
import android.view.Window;
import android.widget.TextView;
import app.favourites.SeriesAdapter;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.ui.search.DismissDialogClickListener;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Click listener shared by several screens: b picks the branch and the types of c and d.
 */
public final class b_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    public b_2(int i, Object o, Object o2) {
        b = i;
        c = o;
        d = o2;
    }

    @Override
    public final void onClick(View view) {
        switch (b) {
            case 3: {
                // Confirms clearing the cache: the app's cache directory is emptied.
                SettingsActivity activity = (SettingsActivity) c;
                delete(activity.getCacheDir());
                // Zero is shown without measuring again, so files that failed to delete are not
                // counted.
                activity.binding.cacheSize.setText(MediaUtils.formatSize(0));
                Toast.makeText(activity, R.string.cache_cleared, Toast.LENGTH_SHORT).show();
                ((Dialog) d).dismiss();
                return;
            }

            case 2: {
                // Asks before removing a saved series from the device's list; the list on screen
                // follows the table.
                SeriesAdapter.SeriesViewHolder holder = (SeriesAdapter.SeriesViewHolder) this.c;
                Series series = (Series) this.d;
                SeriesAdapter adapter = holder.adapter;
                Dialog dialog = new Dialog(adapter.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_remove_movie_from_history);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(series.getName());
                ((TextView) dialog.findViewById(R.id.text_overview_label)).setText(adapter.context.getString(
                        R.string.are_you_sure_to_delete_from_your_watching_history) + " " + series.getName()
                        + adapter.context.getString(R.string.from_your_lists));
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(v -> {
                    // The dialog closes right away, and the removal finishes later on IO with no
                    // callback.
                    adapter.disposables.add(new CompletableFromAction(() -> adapter.repository.removeFromWatchlist(series))
                            .subscribeOn(Schedulers.io()).subscribe());
                    dialog.dismiss();
                });
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissDialogClickListener(dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog));
                dialog.show();
                return;
            }
        }
    }

    /**
     * Empties a directory bottom-up, leaving the directory itself in place.
     */
    private static void delete(File directory) {
        File[] children = directory.listFiles();
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion there.
        if (children == null) {
            return;
        }
        for (File child : children) {
            delete(child);
            // Children are emptied first because File.delete fails on a non-empty directory; the
            // result of delete is not checked.
            child.delete();
        }
    }
}
