/*
 * Handles two unrelated clicks, chosen by kind. For kind 0 it gates playback of a Media on the
 * details screen: it plays directly, offers a bottom sheet to subscribe or watch a rewarded ad, or
 * shows the premium dialog. The choice depends on the media's premium flag, the user's premium
 * status and the watch-ads-to-unlock setting. Any other kind opens an episode link in MX Player
 * and hides the dialog that offered it. The meaning of target, parcel and extra changes with kind,
 * so each caller must pass matching types.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.view.WindowManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import app.dialogs2.DismissDialogClickListener;
import app.ui.listeners.DialogFactory;
import app.ui.media.EpisodeFragment;
import app.ui.media.EpisodeStreamObserver;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;
import app.ads.AdStatus;

public final class DetailsClickListener implements View.OnClickListener {

    /**
     * 0 selects the playback gate (target AnimeDetailsActivity, parcel Media, extra History). Any
     * other value selects the MX Player launch (target EpisodeStreamObserver, parcel
     * LatestEpisodes, extra Dialog).
     */
    public final int kind;
    public final Object target;
    public final Parcelable parcel;
    public final Object extra;

    public DetailsClickListener(Object target, Parcelable parcel, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.parcel = parcel;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object data = extra;
        Parcelable input = parcel;
        Object currentTarget = target;
        switch (kind) {
            case 0:
                AnimeDetailsActivity activity = (AnimeDetailsActivity) currentTarget;
                int flag = AnimeDetailsActivity.DEFAULT_FLAG;
                activity.getClass();
                Media media = (Media) input;
                History history = (History) data;
                // Branches are tried in order and the first match wins; premium media plays
                // directly only for premium status 1. Example: free media with watch-ads 1 and
                // status 1 fails the ad branch and the watch-ads-0 branch, then plays through the
                // status-1 branch. Premium media with status 0 reaches the premium dialog.
                if (media.getPremium() == 1 && AdStatus.getPremiumStatus(activity.vpnChecker) == 1) {
                    activity.networkState.getSession();
                    activity.resolveAndPlay(history, media);
                } else if (activity.settingsProvider.getSettings().getWatchAdsToUnlock() == 1 &&
                        media.getPremium() != 1 &&
                        AdStatus.getPremiumStatus(activity.vpnChecker) == 0) {
                    // Offer a subscription or a rewarded ad before playing
                    final Dialog dialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    // Not cancelable, so back presses and outside taps do nothing; only the three
                    // buttons below leave the sheet.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2
                            .e(dialog.getWindow(), 0);
                    com.facebook.appevents.h_2.h(dialog, layoutParams);
                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the
                    // window from the bottom.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    dialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new SettingsNavigationListener(activity, dialog));
                    // The same history and media go to RewardAdClickListener in mode 0, which
                    // picks the rewarded network from settings and dismisses this dialog.
                    dialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new RewardAdClickListener(activity, history, media, dialog, 0));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogClickListener(dialog, 2));
                    dialog.show();
                    // The adjusted layout params reach the window only after show.
                    dialog.getWindow()
                            .setAttributes(layoutParams);
                } else if (activity.settingsProvider.getSettings().getWatchAdsToUnlock() == 0 &&
                        media.getPremium() == 0) {
                    activity.resolveAndPlay(history, media);
                } else if (AdStatus.getPremiumStatus(activity.vpnChecker) == 1 &&
                        media.getPremium() == 0) {
                    activity.resolveAndPlay(history, media);
                } else {
                    DialogFactory.showPremiumDialog(activity);
                }
                break;
            default:
                // The observer's controller supplies the context; the parcel must be a
                // LatestEpisodes, whose link is opened.
                EpisodeFragment.EpisodeActions episodeActions = ((EpisodeStreamObserver) currentTarget).controller;
                Context ctx = episodeActions.owner.context;
                LatestEpisodes episode = (LatestEpisodes) input;
                String link = episode.getLink();
                SettingsRepository repository = episodeActions.owner.settingsRepository;
                // Once the player is launched, the offering dialog is hidden, not dismissed.
                MediaLauncher.mxPlayer(ctx, link, episode);
                ((Dialog) data).hide();
        }
    }
}
