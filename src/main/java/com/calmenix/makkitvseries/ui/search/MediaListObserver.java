package com.calmenix.makkitvseries.ui.search;

import androidx.lifecycle.Observer;

import app.ui.media.MediaListAdapter;

import playback.PlaybackEventData;

/**
 * Shows a paged list of titles in a grid adapter as each page arrives; kind 0 is the discover
 * screen's genre pop-up.
 */
public final class MediaListObserver implements Observer {
    public final MediaListAdapter adapter;
    public final int kind;

    public MediaListObserver(MediaListAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                adapter.submitList((PlaybackEventData) obj);
                return;
        }
    }
}
