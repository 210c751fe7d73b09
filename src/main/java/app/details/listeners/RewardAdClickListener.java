/*
 * Handles three clicks chosen by mode, each tied to a dialog. Mode 0 shows a rewarded ad from the
 * network named in settings and passes the History and Media on to that network's listener. It
 * then dismisses the subscribe dialog. Mode 1 opens a String link for a Media in VLC, and any
 * other mode opens the first Version label of a list for an Episode in VLC; both hide their
 * dialog. The Object fields are cast differently in each mode, so callers must match them.
 */
package app.details.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.appodeal.ads.Appodeal;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.ads.UnityAds;

import app.vallevo.dialogs.CastStreamsCallback;
import app.ui.media.LoginFormContainer;
import app.version.Version;
import java.util.ArrayList;
import episodes.Episode;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;

public final class RewardAdClickListener implements View.OnClickListener {

    /**
     * 0 expects an AnimeDetailsActivity, a History and a Media. 1 expects a
     * LoginFormContainer.ClickListener, a String link and a Media. Any other value expects a
     * CastStreamsCallback, an ArrayList of Version and an Episode.
     */
    public final int mode;
    public final Object activity;
    public final Object history;
    public final Object media;
    public final Dialog dialog;

    public RewardAdClickListener(Object activity, Object history, Object media, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.history = history;
        this.media = media;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AnimeDetailsActivity context = (AnimeDetailsActivity) activity;
                Object data = history;
                String adNetwork = context.settingsProvider.getSettings().getRewardedNetwork();
                // Names are matched exactly with the literal first, so a null or unknown network
                // shows no ad, though the dialog is still dismissed below.
                if ("UnityAds".equals(adNetwork)) {
                    UnityAds.show(context, context.settingsProvider.getSettings().getUnityRewardPlacementId(), new UnityAdsShowListener(context, (History) data, (Media) media));
                } else if ("Admob".equals(adNetwork)) {
                    RewardedAd rewardedAd = context.rewardedAd;
                    // RewardedAdLoadListener fills rewardedAd and sets it back to null on a failed
                    // load; without an ad only a toast appears.
                    if (rewardedAd == null) {
                        Toast.makeText(context, "The rewarded ad wasn't ready yet", Toast.LENGTH_SHORT).show();
                    } else {
                        // The full-screen callback is attached before show so that it covers this
                        // showing.
                        rewardedAd.setFullScreenContentCallback(new RewardedAdCallback2(context));
                        context.rewardedAd.show(context, new RewardEarnedListener2(context, (History) data, (Media) media));
                    }
                } else if ("Facebook".equals(adNetwork)) {
                    // A new interstitial is created on each click and is only loaded here; the
                    // listener receives the load result.
                    InterstitialAd ad = new InterstitialAd(context, context.settingsProvider.getSettings().getFacebookInterstitialUnitId());
                    AnimeInterstitialListener listener = new AnimeInterstitialListener(context, ad, (History) data, (Media) media);
                    ad.loadAd(ad.buildLoadAdConfig().withAdListener(listener).build());
                } else if ("Appodeal".equals(adNetwork)) {
                    Appodeal.show(context, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new RewardedVideoRewardListener(context, (History) data, (Media) media));
                }
                // The dialog closes straight after the network call, without waiting for the ad.
                dialog.dismiss();
                break;
            case 1:
                String streamLink = (String) history;
                LoginFormContainer.ClickListener listener2 = (LoginFormContainer.ClickListener) activity;
                MediaLauncher.vlc(listener2.owner.context, streamLink, (Media) media);
                dialog.hide();
                break;
            default:
                CastStreamsCallback castCallback = (CastStreamsCallback) activity;
                Context ctx = castCallback.owner.owner.context;
                // Only the first Version's label is used as the link, so an empty list throws
                // IndexOutOfBoundsException.
                String label = ((Version) ((ArrayList) history).get(0)).label;
                SettingsRepository repository = castCallback.owner.owner.settingsRepository;
                MediaLauncher.vlc(ctx, label, (Episode) media);
                dialog.hide();
        }
    }
}
