/*
 * Decides what a download tap does for one episode, using the controller's server settings and the
 * user's premium status. The checks run in this order. First, downloads turned off shows the
 * disabled dialog. Next, an episode without videos shows a toast. Then the access type decides
 * among a direct download, a premium prompt, or an ad request made through the AdResultHandler
 * parent with the same media and position.
 */
package app.vallevo.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;

import app.ui.listeners.DialogFactory;
import episodes.Episode;
import prefs.AuthSession;
import app.ads.AdStatus;

public final class DownloadClickListener implements View.OnClickListener {
    public final AdController2.AdResultHandler parent;
    public final Episode media;
    public final int position;

    @Override
    public final void onClick(View view) {
        AdController2 controller = parent.adapter;

        // A value of 0 blocks every download; any other value lets the later checks run.
        int accessCode = controller.settings.getSettings().getEnableDownload();
        Context context = controller.context;

        if (accessCode == 0) {
            String body = context.getString(R.string.download_disabled);
            DialogFactory.showNoDownloadDialog(context, body);
        } else if (media.getVideos().size() == 0) {
            Toast.makeText(context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        } else {
            // Access types other than "Free", "PremuimOnly" and "WithAdsUnlock" match no branch,
            // so the tap does nothing. The string is compared exactly as spelled here.
            String accessType = controller.settings.getSettings().getAccessType();
            // Calling equals on the literal means a null access type does not throw; it just
            // matches nothing.
            if ("Free".equals(accessType)) {
                AdController2.startDownload(controller, media);
            } else if ("PremuimOnly".equals(accessType)) {
                int accountType = controller.accountType;
                AuthSession userRepository = controller.userRepository;
                AuthSession authSession = controller.authSession;
                // Both branches need premium status 1, once for account type 1 and once for
                // account type 0. For example, account type 1 with status 0, or account type 2
                // with any status, falls through to the premium dialog.
                if (accountType == 1 && AdStatus.getPremiumStatus(userRepository) == 1) {
                    authSession.getUser();
                    AdController2.startDownload(controller, media);
                } else if (accountType == 0 && AdStatus.getPremiumStatus(userRepository) == 1) {
                    authSession.getUser();
                    AdController2.startDownload(controller, media);
                } else {
                    DialogFactory.showPremiumDialog(context);
                }
            } else if ("WithAdsUnlock".equals(accessType)) {
                int accountType = controller.accountType;
                AuthSession userRepository = controller.userRepository;
                AuthSession authSession = controller.authSession;

                // The checks are the same as in the premium-only branch. The difference is in the
                // fallback: a non-premium user gets an ad request instead of the premium dialog.
                if (accountType == 1 && AdStatus.getPremiumStatus(userRepository) == 1) {
                    authSession.getUser();
                    AdController2.startDownload(controller, media);
                } else if (accountType == 0 && AdStatus.getPremiumStatus(userRepository) == 1) {
                    authSession.getUser();
                    AdController2.startDownload(controller, media);
                } else {
                    // The false flag and the original list position are passed on to the handler,
                    // which runs the ad flow for this episode.
                    parent.requestAd(media, position, false);
                }
            }
        }
    }

    public DownloadClickListener(AdController2.AdResultHandler parent, Episode media, int position) {
        this.parent = parent;
        this.media = media;
        this.position = position;
    }
}
