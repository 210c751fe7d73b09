/*
 * Plays the source a user picks from a quality list dialog. The tapped row index i selects a
 * Version whose label is the URL. The position stored at construction selects the MediaSourceItem
 * from sources. Both go, together with the episode, to playResolvedSource on holder.val$d.
 */
package app.details.listeners;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import app.version.Version;
import app.sources.MediaSourceItem;
import episodes.Episode;

public final class SourceSelectClickListener implements DialogInterface.OnClickListener {

    public final DetailsAdapter.SourceHost holder;
    public final Episode adapter;
    public final ArrayList items;
    public final List sources;
    public final int position;

    public SourceSelectClickListener(DetailsAdapter.SourceHost holder, Episode adapter, ArrayList items, List songs, int position) {
        this.holder = holder;
        this.adapter = adapter;
        this.items = items;
        this.sources = songs;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String url = ((Version) items.get(i)).label;
        MediaSourceItem source = (MediaSourceItem) sources.get(position);
        holder.val$d.playResolvedSource(adapter, url, source);
    }
}
