package app.vallevo.dialogs;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.vungle.warren.error.VungleException;

/**
 * Of this interface's callbacks, only g and a act. g reloads episodes for the history and media
 * captured at construction and ignores its string and both flags.
 */
public final class RewardedAdCallback implements com.vungle.warren.h0_2 {
    public final History history;
    public final Media media;
    public final ValleVoActivity activity;
    // A play error (a) can be followed by the ad's end (g); episodes are fetched once.
    private boolean fetched;

    @Override
    public final void a(VungleException exception, String str) {
        g(str, false, false);
    }

    @Override
    public final void b(String str) {
    }

    @Override
    public final void c(String str) {
    }

    @Override
    public final void d(String str) {
    }

    @Override
    public final void e(String str) {
    }

    @Override
    public final void f(String str) {
    }

    @Override
    public final void h(String str) {
    }

    @Override
    public final void i(String str) {
    }

    @Override
    public final void g(String str, boolean z, boolean z2) {
        if (fetched) {
            return;
        }
        fetched = true;
        int flags = ValleVoActivity.NO_FLAGS;

        History history = this.history;
        Media media = this.media;
        ValleVoActivity activity = this.activity;
        activity.fetchEpisodes(history, media);
    }

    public RewardedAdCallback(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }
}
