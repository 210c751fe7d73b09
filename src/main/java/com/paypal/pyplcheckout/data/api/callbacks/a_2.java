package com.paypal.pyplcheckout.data.api.callbacks;

import android.os.Environment;

import java.util.List;

import app.player.EpisodeSubtitleObserver;
import app.ui.listeners.SubtitleDownloadTask;
import subtitles.Subtitle;

/** Runnable with one handler picked by b; c and d must be the types the chosen case casts them to. */
public final class a_2 implements Runnable {
    public final int b;
    public final Object c;
    public final Object d;

    public a_2(int i, Object o, Object p) {
        b = i;
        c = o;
        d = p;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        switch (b) {
            case 2:
                // No subtitle bears the asked name: the first one plays with the episode, as a picked one would.
                EpisodeSubtitleObserver observer = (EpisodeSubtitleObserver) c;
                Subtitle first = ((List<Subtitle>) d).get(0);
                if (first.getZip() == 1) {
                    String zipPath = observer.player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";
                    SubtitleDownloadTask download = new SubtitleDownloadTask(zipPath, new io.sentry.u0_2(observer, first));
                    download.execute(first.getUrl());
                    download.then(new com.applovin.impl.mediation.z_2(6, observer, first));
                } else {
                    observer.player.playWithSubtitle(first.getName(), first.getUrl());
                }
                return;
        }
    }
}
