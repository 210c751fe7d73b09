package app.ads;

import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;

import prefs.AuthSession;

/** The premium status that gates playback and ads: 1 while the signed-in user subscribes, else 0. */
public final class AdStatus {
    private AdStatus() {
    }

    public static int getPremiumStatus(AuthSession session) {
        UserAuthInfo user = session.getUser();
        return user != null && user.getPremium() == 1 ? 1 : 0;
    }
}
