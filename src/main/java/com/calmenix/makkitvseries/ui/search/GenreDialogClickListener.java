/*
 * Opens a full-screen dialog with a four-column grid of titles for one genre when a genre row is
 * clicked. The click writes the genre id into the adapter's shared selectedGenre LiveData. A
 * switchMap over that value, built with PagingSourceFactory from the holder, yields the list that
 * MediaListObserver passes to the adapter's navigator. The observer is bound to the activity and
 * removed on dismiss, so each dialog's observer lasts only as long as that dialog. Every dialog
 * opened from the same DiscoverStyleAdapter shares one selectedGenre value and one navigator
 * adapter.
 */
package com.calmenix.makkitvseries.ui.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.ui.base.BaseActivity;
import com.criteo.publisher.advancednative.q_2;

import app.core.ConversionUtils;
import app.ui.media.MediaListAdapter;
import app.ui.listeners.ItemSpacingDecoration;
import app.ui.listeners.MediaUtils;

import java.util.Objects;

/**
 * Holds the row's view holder and its genre; both are read only when the row is clicked.
 */
public final class GenreDialogClickListener implements View.OnClickListener {
    public final DiscoverStyleAdapter.MainViewHolder holder;
    public final Genre genre;

    public GenreDialogClickListener(DiscoverStyleAdapter.MainViewHolder mainViewHolder, Genre genre) {
        this.holder = mainViewHolder;
        this.genre = genre;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int flags = DiscoverStyleAdapter.MainViewHolder.DEFAULT_SPACING;
        DiscoverStyleAdapter.MainViewHolder mainViewHolder = this.holder;
        mainViewHolder.getClass();
        DiscoverStyleAdapter adapter;
        // Bottom-anchored, full-size dialog listing the movies of the genre.
        Dialog dialog = new Dialog((adapter = mainViewHolder.adapter).context);
        // The params object built here is changed below and then applied after show(); the content
        // layout is set on the dialog before any findViewById call, so the lookups below find the
        // inflated views.
        WindowManager.LayoutParams params = q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT for both sides, so the window fills
        // the screen from the bottom edge.
        params.gravity = 80;
        params.width = -1;
        params.height = -1;
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
        TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
        Genre selectedGenre = this.genre;
        titleView.setText(selectedGenre.getName());
        MutableLiveData<String> genreIdLiveData = adapter.selectedGenre;
        // Setting the id triggers the switchMap below; because selectedGenre lives on the adapter,
        // opening another genre overwrites the value the earlier dialog was built on.
        genreIdLiveData.setValue(String.valueOf(selectedGenre.getId()));
        // switchMap calls PagingSourceFactory again on each new id and stops forwarding results
        // from the previous source.
        LiveData moviesLiveData = Transformations.switchMap(genreIdLiveData, new PagingSourceFactory(mainViewHolder));
        BaseActivity activity = (BaseActivity) adapter.context;
        MediaListAdapter moviesAdapter = adapter.navigator;
        Objects.requireNonNull(moviesAdapter);
        // The activity is the lifecycle owner, not the dialog, so this observer is removed when
        // the dialog is dismissed.
        final MediaListObserver moviesObserver = new MediaListObserver(moviesAdapter, 0);
        moviesLiveData.observe(activity, moviesObserver);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                moviesLiveData.removeObserver(moviesObserver);
            }
        });
        // Four columns per row, on the RecyclerView inflated fresh with this dialog.
        recyclerView.setLayoutManager(new GridLayoutManager(adapter.context, 4));
        recyclerView.addItemDecoration(new ItemSpacingDecoration(3, MediaUtils.dpToPx(adapter.context, 0)));
        // The same navigator adapter receives every genre's list, so its rows follow whatever
        // selectedGenre currently holds.
        recyclerView.setAdapter(moviesAdapter);
        dialog.show();
        // Window attributes are applied after show(), once the dialog's window has its layout; the
        // close button then dismisses the dialog, which also detaches the observer.
        dialog.getWindow().setAttributes(params);
        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
