/*
 * Runs one stored job, chosen by kind, when invoked as an Rx Action; only kind 5 does anything.
 */
package com.criteo.publisher;

import app.ui.adapters.DownloadAdapter;
import io.reactivex.rxjava3.functions.Action;

/**
 * Project code (R8 merged it here): kind 5 saves the Download record a download source's holder
 * built, off the main thread.
 */
public final class QueuedAction implements Action {
    public final Object a;
    public final int b;

    public QueuedAction(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void run() {
        switch (b) {
            case 5:
                DownloadAdapter adapter = ((DownloadAdapter.DownloadViewHolder) a).outer;
                // adapter.download is read when run() executes, not when the action is built, so
                // the saved record is whatever the adapter holds then; other kinds return
                // silently.
                adapter.downloadHelper.downloadDao.insert(adapter.download);
                return;
        }
    }
}
