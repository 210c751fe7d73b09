/*
 * Reads the premium flag of the user held by a session: only a premium value of exactly 1 counts,
 * and with no signed-in user the result is 0.
 */
package app.ads;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import prefs.AuthSession;
import settings.SettingsRepository;

/** The premium status that gates playback and ads: 1 while the signed-in user subscribes, else 0. */
public final class AdStatus {
    private AdStatus() {
    }

    public static int getPremiumStatus(AuthSession session) {
        UserAuthInfo user = session.getUser();
        return user != null && user.getPremium() == 1 ? 1 : 0;
    }

    // Callers that hold the settings holder: it keeps the same "Preferences" file as the session.
    public static int getPremiumStatus(SettingsRepository settings) {
        // A new session is built on every call, and only its preferences are set before the read.
        AuthSession session = new AuthSession();
        session.preferences = settings.preferences;
        return getPremiumStatus(session);
    }
}
