/*
 * Handles the play button on an episode row through a chain of gates. A global play switch, a
 * login requirement, the per-episode stream flag and an empty video list each stop the flow with a
 * message or dialog. Past those gates, premium status, the ad web view setting and the
 * watch-ads-to-unlock setting choose the next step. That step loads links at once through the view
 * holder, opens a timed web view dialog, opens a subscribe dialog with reward-ad and go-pro
 * buttons, or shows a premium prompt. The first matching branch wins, so the order of the checks
 * is part of the behavior.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import app.ads.AdStatus;
import app.core.ConversionUtils;
import app.listeners.DialogDismissListener2;
import app.home.MultiActionClickListener;
import app.ui.listeners.DialogFactory;
import app.ui.media.EpisodesAdapter.EpisodeViewHolder;

public final class EpisodePlayClickListener implements View.OnClickListener {
    public final EpisodeViewHolder handler;
    public final LatestEpisodes episode;
    public final int index;
    public EpisodePlayClickListener(EpisodeViewHolder episodeViewHolder, LatestEpisodes latestEpisodes, int i) {
        this.handler = episodeViewHolder;
        this.episode = latestEpisodes;
        this.index = i;
    }
    @Override
    public final void onClick(View view) {
        EpisodeViewHolder episodeViewHolder = this.handler;
        EpisodesAdapter episodesAdapter = episodeViewHolder.owner;

        // When this is 1, the click does nothing at all and shows no message.
        final int versionStatus = episodesAdapter.settings.getSettings().getPlayDisabled();
        if (versionStatus != 1) {


            // Login is checked only when settings require it. A null getUser result then blocks
            // playback with a short toast.
            if (episodesAdapter.settings.getSettings().getLoginRequired() == 1 && episodesAdapter.remoteConfig.getUser() == null) {
                Toast.makeText(episodesAdapter.context, R.string.you_must_be_logged_in_to_watch_the_stream, 0).show();
            } else {
                LatestEpisodes latestEpisodes = this.episode;
                // Any value other than 1 counts as disabled, not just 0.
                if (latestEpisodes.getEnableStream() != 1) {
                    Context context = episodesAdapter.context;
                    Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
                } else {
                    // With no videos there is nothing to pick from, so the no-stream dialog ends
                    // the flow here.
                    if (latestEpisodes.getVideos().isEmpty()) {
                       DialogFactory.showNoStreamDialog(episodesAdapter.context);
                    } else {
                        int premium = latestEpisodes.getPremium();
                        int i = this.index;
                        // Premium episodes load links directly only when AdStatus reports 1 for
                        // the session store. The getSession() result on the next line is not used.
                        if (premium == 1 && AdStatus.getPremiumStatus(episodesAdapter.sessionStore) == 1) {
                            episodesAdapter.remoteConfig.getSession();
                            episodeViewHolder.loadEpisodeLinks(latestEpisodes, i);
                        } else if (episodesAdapter.settings.getSettings().getAdWebViewEnabled() == 1) {
                            final Dialog dialog = new Dialog(episodesAdapter.context);
                            WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.episode_webview, false), 0);


                            com.facebook.appevents.h_2.h(dialog, layoutParams);
                            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                            // window and is anchored at the bottom.
                            layoutParams.gravity = 80;
                            layoutParams.width = -1;
                            layoutParams.height = -1;



                            // The started timer is kept on the adapter, so it stays reachable
                            // after onClick returns. It carries the index, dialog, episode and
                            // view holder.
                            episodesAdapter.countDownTimer = new WebViewCountdownTimer(i, dialog, latestEpisodes, episodeViewHolder).start();
                            dialog.show();
                            dialog.getWindow().setAttributes(layoutParams);
                        } else if (episodesAdapter.settings.getSettings().getWatchAdsToUnlock() == 1 && latestEpisodes.getPremium().intValue() != 1 && AdStatus.getPremiumStatus(episodesAdapter.sessionStore) == 0) {
                            // Reached for a non-premium episode when watchAdsToUnlock is 1 and the
                            // premium status is 0; for example settings 1, premium 0, status 0.
                            final Dialog dialog2 = new Dialog(episodesAdapter.context);
                            WindowManager.LayoutParams layoutParams2 = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog2, 1, R.layout.dialog_subscribe, false), 0);


                            com.facebook.appevents.h_2.h(dialog2, layoutParams2);
                            layoutParams2.gravity = 80;
                            layoutParams2.width = -1;
                            layoutParams2.height = -1;


                            // All three buttons share this dialog. The reward button starts the
                            // configured network's ad, go-pro uses MultiActionClickListener with
                            // code 3, and close uses DialogDismissListener2 with code 3.
                            dialog2.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdNetworkRewardClickListener(i, dialog2, latestEpisodes, episodeViewHolder));
                            dialog2.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(3, episodeViewHolder, dialog2));
                            dialog2.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener2(dialog2, 3));
                            dialog2.show();
                            dialog2.getWindow().setAttributes(layoutParams2);
                        } else if (episodesAdapter.settings.getSettings().getWatchAdsToUnlock() == 0 && latestEpisodes.getPremium().intValue() == 0) {
                            // A free episode with ads-to-unlock switched off loads links directly.
                            episodeViewHolder.loadEpisodeLinks(latestEpisodes, i);
                        } else if (AdStatus.getPremiumStatus(episodesAdapter.sessionStore) == 1 && latestEpisodes.getPremium().intValue() == 0) {
                            // Example: watchAdsToUnlock 1, premium 0, status 1 skips the subscribe
                            // branch because the status is not 0, skips the previous branch
                            // because the setting is not 0, and lands here.
                            episodeViewHolder.loadEpisodeLinks(latestEpisodes, i);
                        } else {
                            // Everything left ends here. Examples are a premium episode without
                            // status 1 while the web view is off, or a free episode whose status
                            // is neither 0 nor 1 while watchAdsToUnlock is 1.
                            DialogFactory.showPremiumDialog(episodesAdapter.context);
                        }
                    }
                }
            }
        }
    }
}
