/*
 * Handles clicks on list items, with c as the item's view holder and d as its data. Branch 1 opens
 * a dialog of one network's titles: it writes the network id into the adapter's selectedLabel and
 * maps that through switchMap to a search. The result is observed only while the dialog is shown.
 * Branch 2 fetches a saved stream again by id on the io scheduler and delivers it on the main
 * thread to StreamingDetailsObserver.
 */
package com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview;

import android.view.View;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.recyclerview.widget.RecyclerView;

import app.browse.NetworkCategoryAdapter;
import app.browse.NetworkListChangeObserver;
import app.browse.NetworksSearchFunction;
import app.favourites.StreamAdapter;
import app.favourites.StreamingDetailsObserver;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Stream;
import com.calmenix.makkitvseries.data.model.networks.Network;
import com.calmenix.makkitvseries.ui.search.DismissDialogClickListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/** Shared click listener: b picks the handler that gets the item holder c and the item d. */
public final class d_2 implements View.OnClickListener {
    public final int b;
    public final Object c;
    public final Object d;

    public d_2(int i, Object holder, Object item) {
        this.b = i;
        this.c = holder;
        this.d = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.b) {
            case 1: {
                // A network opens a pop-up grid of that network's titles, page after page.
                NetworkCategoryAdapter.NetworkViewHolder holder = (NetworkCategoryAdapter.NetworkViewHolder) this.c;
                NetworkCategoryAdapter adapter = holder.ownerAdapter();
                Network network = (Network) this.d;
                // The adapter's context is also cast to LifecycleOwner below, so the adapter must
                // be built with an activity or another lifecycle owner.
                Dialog dialog = new Dialog(adapter.context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_movies_by_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(network.getName());
                RecyclerView recyclerView = dialog.findViewById(R.id.rv_movies_genres);
                // The label is set before observing, so the switchMap result starts from this
                // network's id; setValue must run on the main thread, where click handlers run.
                adapter.selectedLabel.setValue(String.valueOf(network.getId()));
                observeWhileShown(dialog, (LifecycleOwner) adapter.context,
                        Transformations.switchMap(adapter.selectedLabel, new NetworksSearchFunction(adapter)),
                        new NetworkListChangeObserver(holder, recyclerView));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog));
                dialog.show();
                return;
            }
            case 2: {
                // A saved channel opens its details screen, as the server has it now.
                StreamAdapter.StreamViewHolder holder = (StreamAdapter.StreamViewHolder) this.c;
                // The request sends the stream's id along with the API key from the stored
                // settings.
                holder.adapter.repository.api.getStreamingById(((Stream) this.d).getId(),
                        holder.adapter.favoriteRepository.getSettings().getApiKey())
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new StreamingDetailsObserver(holder));
                return;
            }
        }
    }

    /**
     * Observes data for the owner's lifecycle and removes the observer when the dialog closes, so
     * an observer from a dismissed dialog does not keep feeding its RecyclerView. This replaces
     * any dismiss listener the dialog already had.
     */
    private static <T> void observeWhileShown(Dialog dialog, LifecycleOwner owner,
                                              final LiveData<T> data, final Observer<? super T> observer) {
        // LiveData delivers its current value to the new observer once the owner is at least
        // started.
        data.observe(owner, observer);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                data.removeObserver(observer);
            }
        });
    }
}
