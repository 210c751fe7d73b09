/*
 * Rx consumer given the downloads chosen in a DownloadListFragment. It asks the fragment's
 * download engine to delete each one, and removes the file too when withFile was true at
 * construction.
 */
package com.applovin.impl;

import java.util.List;

import app.ui3.DownloadListFragment;
import com.calmenix.makkitvseries.ui.downloadmanager.core.model.data.entity.DownloadInfo;
import io.reactivex.rxjava3.functions.Consumer;

/** Deletes the downloads picked in a downloads list, with their files when asked. */
public final class p00 implements Consumer<List<Object>> {
    public final DownloadListFragment fragment;
    public final boolean withFile;

    public p00(DownloadListFragment fragment, boolean withFile) {
        this.fragment = fragment;
        this.withFile = withFile;
    }

    @Override
    public void accept(List<Object> infos) {
        for (Object info : infos) {
            // Each element must be a DownloadInfo or the cast throws, which stops the loop after
            // earlier items were already deleted. An empty list deletes nothing.
            fragment.downloadsViewModel.engine.deleteDownload((DownloadInfo) info, withFile);
        }
    }
}
