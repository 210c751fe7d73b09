package app.dialogs2;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

/**
 * Of all the callbacks, only g and a (the ad error) have a body; the rest do nothing.
 */
public final class VungleRewardListener implements com.vungle.warren.h0_2
{
    public final History history;
    public final MediaHomePresenter.MediaHomeListener session;
    // A play error (a) can be followed by the ad's end (g); the reward is granted once.
    private boolean rewarded;

    public VungleRewardListener(MediaHomePresenter.MediaHomeListener listener, History watchHistory)
    {
        this.session = listener;
        this.history = watchHistory;
    }

    @Override
    public final void a(VungleException exception, String placement) {
        if (!rewarded) {
            rewarded = true;
            session.onRewarded(history);
        }
    }

    @Override
    public final void b(String placement) {}

    @Override
    public final void c(String placement) {}

    @Override
    public final void d(String placement) {}

    @Override
    public final void e(String placement) {}

    @Override
    public final void f(String placement) {}

    @Override
    public final void g(String placement, boolean firstFlag, boolean secondFlag)
    {
        if (rewarded) {
            // a already granted it; only the next ad is loaded.
            Vungle.loadAd(session.this$0.settingsRepository.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
            return;
        }
        rewarded = true;
        // Grants the reward for the stored entry, then loads the next ad for the placement read
        // from settings.
        History entry = history;
        MediaHomePresenter.MediaHomeListener mediaListener = session;
        mediaListener.onRewarded(entry);
        // The load callback has empty bodies, so a failed reload is not reported.
        Vungle.loadAd(mediaListener.this$0.settingsRepository.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
    }

    @Override
    public final void h(String placement) {}

    @Override
    public final void i(String placement) {}
}
