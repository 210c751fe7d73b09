/*
 * Gate for an episode row's play button. It checks in order that playing is not disabled, that the
 * login rule is met, that streaming is enabled and that the episode has videos. It then plays at
 * once, offers a watch-to-unlock dialog, or shows the premium dialog. That choice combines the
 * adapter's watch-ads-to-unlock setting, the player's ad unlock state and the user's premium
 * status.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.ads.AdStatus;
import app.core.ConversionUtils;
import episodes.Episode;
import settings.PlayerSettings;
import prefs.AuthSession;
import app.ui.listeners.DialogFactory;

public final class WatchAdClickListener implements View.OnClickListener {
    public final Episode media;
    public final EpisodeAdapter.ViewHolder owner;
    public final int position;

    public WatchAdClickListener(EpisodeAdapter.ViewHolder viewHolder, Episode episode, int position) {
        this.owner = viewHolder;
        this.media = episode;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter.ViewHolder viewHolder = this.owner;
        EpisodeAdapter episodeAdapter = viewHolder.adapter;
        // When play is disabled (value 1) the click does nothing, not even a message.
        if (episodeAdapter.adConfig.getSettings().getPlayDisabled() != 1) {
            EpisodeAdapter episodeAdapter2 = viewHolder.adapter;
            boolean loginRequired = episodeAdapter2.adConfig.getSettings().getLoginRequired() == 1;
            Context context = viewHolder.adapter.context;
            AuthSession authSession = episodeAdapter2.remoteConfig;
            // Login is enforced only when the setting is 1, and a null session id then counts as
            // not logged in.
            if (loginRequired && authSession.getSession().getId() == null) {
                Toast.makeText(context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                return;
            }
            Episode episode = this.media;
            if (episode.getEnableStream() != 1) {
                Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
                return;
            }
            if (episode.getVideos().isEmpty()) {
                DialogFactory.showNoStreamDialog(context);
                return;
            }
            // The adapter's context must be the EasyPlexMainPlayer activity, whose controller
            // supplies the ad unlock state.
            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) context;
            final int position = this.position;
            AuthSession appConfig = viewHolder.adapter.authSession;
            // Branches, in order: state 1 and premium 1 plays; unlock 1, state not 1 and premium 0
            // opens the unlock dialog; unlock 0 and state 0 plays; premium 1 and state 0 plays;
            // anything else shows the premium dialog. For example, unlock 1, state 0 and premium 0
            // opens the dialog.
            if (((PlayerSettings) easyPlexMainPlayer.controller()).getAdUnlockState().intValue() == 1 && AdStatus.getPremiumStatus(appConfig) == 1) {
                authSession.getUser();
                viewHolder.onItemClick(episode, position, context);
            } else if (episodeAdapter2.adConfig.getSettings().getWatchAdsToUnlock() == 1 && ((PlayerSettings) easyPlexMainPlayer.controller()).getAdUnlockState().intValue() != 1 && AdStatus.getPremiumStatus(appConfig) == 0) {
                // Offer to unlock the stream by watching an ad
                final Dialog dialog = new Dialog(context);
                // The watch_to_unlock layout is used; width and height are set to -2
                // (WRAP_CONTENT) and applied only after show().
                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.watch_to_unlock, false), 0);
                com.facebook.appevents.h_2.h(dialog, params);
                params.width = -2;
                params.height = -2;
                final Context context2 = context;
                // Type 0 makes AdWatchClickListener run the rewarded-ad flow for this episode and
                // position and then dismiss this dialog.
                dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new AdWatchClickListener(position, 0, dialog, viewHolder, context, episode));
                dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiActionClickListener(0, context2, dialog));
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.show();
                dialog.getWindow().setAttributes(params);
            } else if (episodeAdapter2.adConfig.getSettings().getWatchAdsToUnlock() == 0 && ((PlayerSettings) easyPlexMainPlayer.controller()).getAdUnlockState().intValue() == 0) {
                viewHolder.onItemClick(episode, position, context);
            } else if (AdStatus.getPremiumStatus(appConfig) == 1 && ((PlayerSettings) easyPlexMainPlayer.controller()).getAdUnlockState().intValue() == 0) {
                viewHolder.onItemClick(episode, position, context);
            } else {
                DialogFactory.showPremiumDialog(context);
            }
        }
    }
}
