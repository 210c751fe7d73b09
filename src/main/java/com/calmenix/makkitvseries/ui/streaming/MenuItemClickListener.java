/*
 * Forwards a choice from one download row's popup menu. The clicked item's id and the download
 * captured when the popup was built go to the menu listener that the row's holder has at click
 * time.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem;

import app.ui3.DownloadListAdapter;

/**
 * A download row's popup: the picked item goes to the list's menu listener with the row's download.
 */
public final class MenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final DownloadListAdapter.ViewHolder holder;
    public final DownloadItem download;

    public MenuItemClickListener(DownloadListAdapter.ViewHolder holder, DownloadItem download) {
        this.holder = holder;
        this.download = download;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (holder.getMenuListener() != null) {
            holder.getMenuListener().onItemMenuClicked(item.getItemId(), download);
        }
        // Returns true even when no listener is set, so the click always counts as handled.
        return true;
    }
}
