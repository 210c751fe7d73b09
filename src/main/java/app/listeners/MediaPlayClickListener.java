/*
 * Decides what a click on a live TV row's play control does. It takes the player type, settings,
 * session and context from the holder's adapter. If the media has videos, it runs a cascade that
 * compares the item's premium flag, the global premium status and an ad mode. The result is
 * playback through the adapter, the holder's unlock dialog, or a no-stream or premium dialog. Both
 * player modes run the same cascade and differ only in which ad-mode setting they read.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

import app.ui.listeners.DialogFactory;
import prefs.AuthSession;
import settings.SettingsRepository;
import app.ads.AdStatus;

public final class MediaPlayClickListener implements View.OnClickListener {

    public final LiveTvAdapter.LiveTvViewHolder holder;
    public final Media media;

    public MediaPlayClickListener(LiveTvAdapter.LiveTvViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override
    public final void onClick(View v) {
        LiveTvAdapter adapter = holder.adapter;
        int playerModel = adapter.preferences.getSettings().getPlayerType();
        Media item = media;
        AuthSession userManager = adapter.configs;
        Context context = adapter.context;
        SettingsRepository preferenceManager = adapter.preferences;
        // Premium status is read from this second repository, while both ad modes come from
        // preferences.
        SettingsRepository remoteConfigCache = adapter.settingsProvider;

        // Player mode 1 checks the media's links; any other mode checks its servers.
        if (playerModel == 1) {

            // A null video list and an empty one are both treated as having no stream.
            if (item.getVideos() == null || item.getVideos().isEmpty()) {
                DialogFactory.showNoStreamDialog(context);
            } else {

                // Branches are tried in order and the first match wins. A premium item (1) with
                // premium status 0 fails every test and reaches the premium dialog. Ad mode 1 with
                // status 0 and a non-premium item gets the unlock dialog.
                if (item.getPremium() == 1 && AdStatus.getPremiumStatus(remoteConfigCache) == 1) {

                    userManager.getSession();
                    LiveTvAdapter.startPlayback(adapter, item);

                } else if (preferenceManager.getSettings().getStreamAdMode() == 1 && item.getPremium() != 1 && AdStatus.getPremiumStatus(remoteConfigCache) == 0) {

                    holder.showUnlockDialog(item);
                } else if (preferenceManager.getSettings().getStreamAdMode() == 0 && item.getPremium() == 0) {
                    LiveTvAdapter.startPlayback(adapter, item);
                } else if (AdStatus.getPremiumStatus(remoteConfigCache) == 1 && item.getPremium() == 0) {
                    LiveTvAdapter.startPlayback(adapter, item);
                } else {
                    DialogFactory.showPremiumDialog(context);
                }
            }
        } else {
            if (item.getVideos().isEmpty()) {
                DialogFactory.showNoStreamDialog(context);
            } else {

                // Same cascade as the branch above, except the ad gate reads the episode ad mode
                // instead of the stream ad mode.
                if (item.getPremium() == 1 && AdStatus.getPremiumStatus(remoteConfigCache) == 1) {

                    userManager.getSession();
                    LiveTvAdapter.startPlayback(adapter, item);

                } else if (preferenceManager.getSettings().getEpisodeAdMode() == 1 && item.getPremium() != 1 && AdStatus.getPremiumStatus(remoteConfigCache) == 0) {

                    holder.showUnlockDialog(item);

                } else if (preferenceManager.getSettings().getEpisodeAdMode() == 0 && item.getPremium() == 0) {

                    LiveTvAdapter.startPlayback(adapter, item);

                } else if (AdStatus.getPremiumStatus(remoteConfigCache) == 1 && item.getPremium() == 0) {
                    LiveTvAdapter.startPlayback(adapter, item);
                } else {
                    DialogFactory.showPremiumDialog(context);
                }
            }
        }
    }
}
