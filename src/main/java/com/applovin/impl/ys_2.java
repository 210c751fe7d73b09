/*
 * Popup menu listener whose kind picks the action. Kind 3 builds a QueueMenuItemClickListener from
 * the episode view holder in b, the media info and the remote media client, then hands it the
 * clicked item. Other kinds return false, which reports the click unhandled.
 */
package com.applovin.impl;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.ui.media.EpisodesAdapter;
import app.ui.media.QueueMenuItemClickListener;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * Runs the Cast queue menu action chosen by kind for target.
 */
public final class ys_2 implements PopupMenu.OnMenuItemClickListener {
    public final int a;
    public final Object b;
    public final MediaInfo c;
    public final RemoteMediaClient d;

    public ys_2(Object target, MediaInfo info, RemoteMediaClient client, int kind) {
        this.a = kind;
        this.b = target;
        this.c = info;
        this.d = client;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (a) {
            case 3:
                // A latest episode's stream, queued on the receiver as its card's menu does.
                return new QueueMenuItemClickListener((EpisodesAdapter.EpisodeViewHolder) b, c, d).onMenuItemClick(item);
        }
        return false;
    }
}
