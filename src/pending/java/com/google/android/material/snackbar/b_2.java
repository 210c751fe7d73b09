package com.google.android.material.snackbar;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.favourites.SeriesAdapter;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Series;
import com.calmenix.makkitvseries.ui.search.DismissDialogClickListener;

import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Shared click listener: b picks the handler that gets the item holder c and the item d. */
public final class b_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    public b_2(int i, Object holder, Object item) {
        this.b = i;
        this.c = holder;
        this.d = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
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
}
