/*
 * Load callback that starts playback: when c is called, it plays the reward placement read from
 * the settings repository with a default AdConfig and a new VungleAdCallback, while a does
 * nothing.
 */
package app.ui.listeners;

import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;
import com.vungle.warren.error.VungleException;

import settings.SettingsRepository;

/** Plays the Vungle ad once it has loaded. */
public final class VunglePlayCallback implements com.vungle.warren.b0_2 {
    public final SettingsRepository host;

    public VunglePlayCallback(SettingsRepository host) {
        this.host = host;
    }

    @Override
    public void c(String placementId) {
        // The placement to play comes from the current settings, not from the placementId argument
        // of c.
        Vungle.playAd(
                host
                        .getSettings()
                        .getVungleRewardPlacementId(),
                new AdConfig(),
                new VungleAdCallback());
    }

    @Override
    public void a(VungleException exception, String placementId) {
    }
}
