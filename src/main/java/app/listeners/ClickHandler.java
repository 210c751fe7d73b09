/*
 * Routes a view click to one of five handlers, chosen by kind, and passes each the stored data and
 * target objects. Kind 0 plays or resolves a stream source, 1 hands an offer card to its view
 * holder, 2 opens a history entry or shows an ad or subscription gate, 3 opens a download item's
 * popup menu, and any other kind confirms a subscription cancel. Each handler casts data and
 * target to the types it expects, so the objects passed to the constructor must match kind.
 */
package app.listeners;

import adapters.DownloadController;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.ads.AdStatus;
import app.bundles.CastHelper;
import app.ui.listeners.DialogFactory;
import prefs.AuthSession;
import settings.SettingsRepository;
import app.dialogs2.AdCountdownTimer;
import app.dialogs2.DialogDismissListener;
import listeners.GoProClickListener;
import app.dialogs2.MediaHomePresenter;
import app.dialogs2.WatchAdsClickListener;
import app.home.PayoutOrStreamClickListener;
import app.home.AdController2;
import app.sources.MediaSourceItem;
import settings.PlayerSettings;
import mediamodels.MediaModel;
import app.ui.listeners.AppConfig;
import app.ui3.DownloadListAdapter;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.model.auth.UserAuthInfo;
import com.calmenix.makkitvseries.ui.downloadmanager.ui.main.DownloadItem;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.streaming.DismissDialogClickListener2;
import com.calmenix.makkitvseries.ui.streaming.MenuItemClickListener;
import com.applovin.impl.z20;
import com.paypal.pyplcheckout.ui.feature.home.adapters.OfferViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;

import popup.AnchoredPopupMenu;
import app.core.ConversionUtils;

public final class ClickHandler implements View.OnClickListener {

    /**
     * 0 is stream, 1 is offer, 2 is history and 3 is download item; any other value, negatives
     * included, reaches the cancel-subscription handler through default.
     */
    public final int kind;
    /**
     * The owner of the clicked item: a stream handler, offer view holder, history listener,
     * download view holder or fragment, depending on kind.
     */
    public final Object target;
    /**
     * The clicked item itself, such as a MediaSourceItem, offer card model, History, DownloadItem
     * or UserAuthInfo, depending on kind.
     */
    public final Object data;

    public ClickHandler(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        Object captured0 = this.data;
        Object captured1 = this.target;
        switch (kind) {
            case 0:
                this.onStreamClick(v, captured0, captured1);
                return;
            case 1:
                this.onOfferClick(v, captured0, captured1);
                return;
            case 2:
                this.onHistoryClick(v, captured0, captured1);
                return;
            case 3:
                this.onDownloadItemClick(v, captured0, captured1);
                return;
            default:
                this.onCancelSubscriptionClick(v, captured0, captured1);
                return;
        }
    }

    /**
     * data is the chosen MediaSourceItem and target its StreamClickHandler, whose adapter supplies
     * the context and settings. An embed flag of 1 opens the link in EmbedActivity. Otherwise a
     * supported-hosts flag of 1 resolves the link through CastHelper first, and anything else
     * plays the link as given.
     */
    private void onStreamClick(View v, Object captured0, Object captured1) {
        DownloadController.StreamClickHandler handler = (DownloadController.StreamClickHandler) captured1;
        MediaSourceItem source = (MediaSourceItem) captured0;
        // The embed check comes first, so a source flagged both as embed and as supported host
        // opens in EmbedActivity and is never resolved.
        int embed = source.getEmbed();
        DownloadController adapter = handler.outer;
        if (embed == 1) {
            Intent intent = new Intent(adapter.context, EmbedActivity.class);
            intent.putExtra("link", source.getLink());
            adapter.context.startActivity(intent);
        } else if (source.getSupportedHosts() == 1) {
            CastHelper extractor = new CastHelper(adapter.context);
            // The custom user agent is applied only when it is set and the check returns false.
            // userAgent and apiUrl are static on CastHelper, so they stay set for later
            // extractions as well.
            if (adapter.settingsRepository.getSettings().getResolverKey() != null
                    && !com.applovin.impl.adview.d0_2.f(adapter.settingsRepository)) {
                CastHelper.resolverKey = adapter.settingsRepository.getSettings().getResolverKey();
            }
            // baseUrl is static too and is set again from AppConfig before every resolve, whatever
            // the resolver key check returned.
            CastHelper.baseUrl = AppConfig.baseUrl;
            // StreamCastCallback keeps this handler and source; StreamChoiceListener later reads
            // the handler back through its holder field when a quality is picked.
            extractor.callback = new StreamCastCallback(handler, source);
            // Nothing else happens in this branch; any playback follows from the callback rather
            // than from this method.
            extractor.resolve(source.getLink());
        } else {
            // Every metadata field is read from the player's current settings, and only the link
            // and provider come from source; adapter.context must be an EasyPlexMainPlayer, or
            // these casts throw.
            String title = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getTitle();
            String showName = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getShowName();
            String seasonName = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getSeasonName();
            String episodeName = ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getEpisodeName();
            String duration = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getDuration());
            // The request is kept on the adapter as playbackRequest before it is passed to
            // startPlayback. The poster path fills two argument slots, and the slots passed as
            // null are left unset in the request.
            MediaModel request = adapter.playbackRequest = MediaModel.create(title, showName, episodeName, seasonName,
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getMediaType(),
                    source.getLink(), duration, null, null, null,
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getPosterPath(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getBackdropPath(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getOverview(), null,
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).episodePosition.get(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getPosterPath(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getPremium(), source.getProvider(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getMediaId(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getDownloadPath(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).skipIntroEnabled.get(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).skipIntroSeconds.get(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getSubtitleUrl(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getVoteAverage(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).voteAverage.get(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getEpisodeId(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).getSeasonId(),
                    ((PlayerSettings) ((EasyPlexMainPlayer) adapter.context).controller()).licenseFlag.get());
            ((EasyPlexMainPlayer) adapter.context).startPlayback(request);
            ((EasyPlexMainPlayer) adapter.playerActivity).onStreamSelected();
        }
    }

    /**
     * All work is delegated to OfferViewHolder.b; this method only casts target and data.
     */
    private void onOfferClick(View v, Object captured0, Object captured1) {
        OfferViewHolder.b((OfferViewHolder) captured1, (CardUiModel.OfferCardUiModel) captured0, v);
    }

    private void onHistoryClick(View v, Object captured0, Object captured1) {
        MediaHomePresenter.MediaHomeListener holder = (MediaHomePresenter.MediaHomeListener) captured1;
        MediaHomePresenter historyAdapter = holder.presenter;
        // When downloads are disabled (value 1), the click does nothing at all; any other value,
        // including 0, continues to the checks below.
        if (historyAdapter.settingsRepository.getSettings().getDisableDownload() != 1) {
            SettingsRepository settingsRepository = historyAdapter.settingsRepository;
            int loginRequired = settingsRepository.getSettings().getDownloadRequiresLogin();
            AuthSession authSession = historyAdapter.authSession;
            Context context = historyAdapter.context;
            // Login is enforced only when the flag is exactly 1; a session without a token then
            // gets a short toast and nothing opens.
            if (loginRequired == 1 && authSession.getSession().getToken() == null) {
                Toast.makeText(context, R.string.you_must_be_logged_in_to_download_the_stream, 0).show();
            } else {
                History history = (History) captured0;
                int premium = history.getPremium();
                AuthSession statusRepository = historyAdapter.statusRepository;
                // A premium entry opens at once for a user whose premium status is 1, and it skips
                // every ad gate below.
                if (premium == 1 && AdStatus.getPremiumStatus(statusRepository) == 1) {
                    authSession.getSession();
                    holder.openHistory(history);
                } else if (settingsRepository.getSettings().getAdWebViewEnabled() == 1) {
                    Dialog dialog = z20.b(context, 1, R.layout.episode_webview, false);
                    WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                    com.facebook.appevents.h_2.h(dialog, params);
                    // Gravity 80 is bottom, and width and height of -1 are MATCH_PARENT; the
                    // params are applied with setAttributes only after dialog.show().
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    // The timer is stored on the presenter in countdownTimer, and it receives the
                    // dialog, entry and holder.
                    historyAdapter.countdownTimer = new AdCountdownTimer(dialog, history, holder).start();
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 1 && history.getPremium() != 1
                        && AdStatus.getPremiumStatus(statusRepository) == 0) {
                    // This branch covers a free entry for a user whose premium status is 0 while
                    // watch-to-unlock is on; the fragment's auto-scroll callback is removed before
                    // the subscribe dialog opens.
                    AdController2 fragment = historyAdapter.fragment;
                    fragment.autoScrollHandler.removeCallbacks(fragment.autoScrollRunnable);
                    Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_subscribe);
                    // With the dialog not cancelable, back presses and outside taps do not close
                    // it, so it can only be left through the buttons wired below.
                    dialog.setCancelable(false);
                    WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                    com.facebook.appevents.h_2.h(dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    dialog.findViewById(R.id.view_watch_ads_to_play)
                            .setOnClickListener(new WatchAdsClickListener(dialog, history, holder));
                    dialog.findViewById(R.id.text_view_go_pro)
                            .setOnClickListener(new GoProClickListener(0, holder, dialog));
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                } else if (settingsRepository.getSettings().getWatchAdsToUnlock() == 0 && history.getPremium() == 0) {
                    // A free entry opens directly when watch-to-unlock is off.
                    holder.openHistory(history);
                } else if (AdStatus.getPremiumStatus(statusRepository) == 1 && history.getPremium() == 0) {
                    // With watch-to-unlock on, a free entry opens for a user with premium status
                    // 1. For example, watch-to-unlock 1, premium 0 and status 1 fails the earlier
                    // branch, which needs status 0, and lands here.
                    holder.openHistory(history);
                } else {
                    // Every other case lands here. For example, a premium entry (1) for a user
                    // with status 0 and the ad web view off passes none of the branches above.
                    DialogFactory.showPremiumDialog(context);
                }
            }
        }
    }

    /**
     * The popup is anchored to the clicked view, and menu picks go to a MenuItemClickListener that
     * holds the view holder and the download item.
     */
    private void onDownloadItemClick(View v, Object captured0, Object captured1) {
        AnchoredPopupMenu popupMenu = new AnchoredPopupMenu(v.getContext(), v);
        popupMenu.inflate(R.menu.download_item_popup);
        popupMenu.menuItemClickListener = new MenuItemClickListener((DownloadListAdapter.ViewHolder) captured1,
                (DownloadItem) captured0);
        popupMenu.show();
    }

    private void onCancelSubscriptionClick(View v, Object captured0, Object captured1) {
        // The dialog is built on the fragment's activity, so requireActivity throws if the
        // fragment is not attached.
        AdController2 fragment = (AdController2) captured1;
        Dialog dialog = new Dialog(fragment.requireActivity());
        WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1,
                R.layout.dialog_confirm_cancel_subscription, true), 0);
        com.facebook.appevents.h_2.h(dialog, params);
        // -2 is WRAP_CONTENT, so this confirm dialog sizes to its content, unlike the full-screen
        // dialogs above.
        params.width = -2;
        params.height = -2;
        // bt_getcode is given the fragment, the user info and the dialog, and bt_close gets a
        // DismissDialogClickListener2 for the same dialog.
        dialog.findViewById(R.id.bt_getcode)
                .setOnClickListener(new PayoutOrStreamClickListener(fragment, (UserAuthInfo) captured0, dialog, 0));
        dialog.findViewById(R.id.bt_close)
                .setOnClickListener(new DismissDialogClickListener2(dialog, 1));
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }
}
