/*
 * Routes picker-dialog clicks for three owners by type. Type 0 downloads the chosen string for the
 * details activity's media, and type 1 plays the first video of a HomeContent's first episode
 * through MediaLauncher.vlc. Other types open a full-screen bottom dialog listing a collection's
 * media. That path drives a LiveData chain: setting the adapter's collectionId triggers the loader
 * through switchMap, and the result fills the dialog's RecyclerView while the dialog is shown.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.EpisodeAdapter;
import adapters.EpisodeAdapter$ViewHolder$PlayClickListener;
import app.dialogs2.OpenLinkClickListener;
import collections.CollectionMediaLoader;
import collections.CollectionMediaObserver;
import app.ui.collections.CollectionsAdapter;
import app.model.HomeContent;
import app.ui.listeners.MediaUtils;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.collections.MediaCollection;
import com.calmenix.makkitvseries.ui.base.BaseActivity;

import episodes.Episode;
import app.ui.listeners.MediaLauncher;
import app.core.ConversionUtils;
import app.sources.MediaSourceItem;

public final class PickerDialogClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    /**
     * Holds a String for type 0 and the default branch, but a HomeContent for type 1.
     */
    public final Object text;
    /**
     * Holds a Dialog to hide for types 0 and 1, and a MediaCollection for the default branch.
     */
    public final Object payload;

    public PickerDialogClickListener(Object owner, Object text, Object payload, int type) {
        this.type = type;
        this.owner = owner;
        this.text = text;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                StreamingetailsActivity activity = (StreamingetailsActivity) owner;
                Media media = activity.media;
                // The final argument is passed as null.
                MediaUtils.launchDownload(activity, (String) text, media, null);
                Dialog dialog = (Dialog) payload;
                dialog.hide();
                break;
            }

            case 1: {
                EpisodeAdapter.ViewHolder holder = ((EpisodeAdapter$ViewHolder$PlayClickListener) owner).this$1;
                Context ctx = holder.this$0.context;
                final HomeContent homeContent = (HomeContent) text;

                // Both lists are read at index 0, so an empty episode list or an episode with no
                // videos throws IndexOutOfBoundsException. Later entries are ignored.
                Episode episode = (Episode) homeContent.getEpisodes().get(0);
                MediaSourceItem firstServer = (MediaSourceItem) episode.getVideos().get(0);
                String url = firstServer.getLink();

                Episode targetEpisode = (Episode) homeContent.getEpisodes().get(0);
                String mediaName = holder.this$0.mediaName;
                MediaLauncher.vlc(ctx, url, targetEpisode);

                ((Dialog) payload).hide();
                break;
            }

            default: {
                CollectionsAdapter.ViewHolder listener = (CollectionsAdapter.ViewHolder) owner;
                listener.getClass();
                CollectionsAdapter vm;

                // The dialog uses the adapter's context, which must be a BaseActivity for the
                // lifecycle casts below.
                Dialog dialog = new Dialog((vm = listener.this$0).context);

                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(
                        ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_movies_by_genres, false), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                // Bottom gravity with width and height -1 (MATCH_PARENT) makes the sheet fill the
                // screen.
                params.gravity = Gravity.BOTTOM;
                params.width = -1;
                params.height = -1;

                RecyclerView rv = dialog.findViewById(R.id.rv_movies_genres);
                TextView titleTv = dialog.findViewById(R.id.movietitle);
                titleTv.setText((String) text);

                // setValue must run on the main thread. Each new id makes switchMap drop the
                // previous load and start one for this collection.
                MutableLiveData<String> slugLive = vm.collectionId;
                // A collection id of 7, for example, is stored as "7".
                String slug = String.valueOf(((MediaCollection) payload).getCollectionId());
                slugLive.setValue(slug);

                // The observer is removed again when the dialog is dismissed.
                MediaUtils.whileShown(dialog, (BaseActivity) vm.context, Transformations.switchMap(slugLive, new CollectionMediaLoader(vm)))
                        .observe((BaseActivity) vm.context, new CollectionMediaObserver(listener, rv));

                // Window attributes are applied after show(), once the window exists, so the
                // layout params take effect.
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button is wired to an OpenLinkClickListener of type 1 for this dialog.
                dialog.findViewById(R.id.bt_close).setOnClickListener(
                        new OpenLinkClickListener(dialog, 1));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
        }
    }
}
