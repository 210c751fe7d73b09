/*
 * Routes a click by an integer kind to an action on an untyped target. Kind 5 casts the target to
 * AdController2.AdResultHandler and clicks its itemBinding's episodeDownload view.
 */
package downloads;

import android.view.View;

import app.vallevo.dialogs.AdController2;

/** Runs one of several download buttons' actions on {@link #target}, chosen by {@link #kind}. */
public final class EpisodeDownloadClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public EpisodeDownloadClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any other kind falls through, so the click does nothing; a target of another type throws
        // ClassCastException here.
        switch (kind) {
            case 5:
                // The mini-play dialog's download: the same checks as its episode row's button.
                ((AdController2.AdResultHandler) target).itemBinding.episodeDownload.performClick();
                return;
        }
    }
}
