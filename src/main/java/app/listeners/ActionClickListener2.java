/*
 * Handles a click by switching on a fixed integer action code and casting the generic target and
 * data objects to the types that branch expects. Action 0 plays a chosen stream source. An embed
 * source opens EmbedActivity, a supported-hosts source is resolved through CastHelper, and any
 * other source rebuilds the player's MediaModel request from its PlayerSettings and reloads the
 * stream. Action 1 opens settings and dismisses a dialog, action 2 decides whether a download may
 * start, and every other code shares a series. A mismatched code and object pair fails with
 * ClassCastException.
 */
package app.listeners;

import adapters.DownloadController;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import app.bundles.CastHelper;
import app.ui.listeners.AppConfig;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaLauncher;
import app.ui.media.EpisodeListPresenter;
import ads.AdCountdownTimer2;
import settings.PlayerSettings;
import app.ads.AdStatus;
import mediamodels.MediaModel;
import app.sources.MediaSourceItem;

public final class ActionClickListener2 implements View.OnClickListener {

    /**
     * Picks the onClick branch: 0, 1 and 2 have their own cases, and any other value, including
     * negatives, shares a series.
     */
    public final int action;
    /**
     * Its required type depends on action: a StreamClickHandler for 0, an
     * EpisodeListPresenter.AdHost for 1, a MovieDetailsActivity for 2, and a ValleVoActivity
     * otherwise.
     */
    public final Object target;
    /**
     * A MediaSourceItem for action 0, a Dialog for 1, and a Media for 2 and the default branch.
     */
    public final Object data;

    public ActionClickListener2(int action, Object target, Object data) {
        this.action = action;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        Object targetObject = target;
        Object dataObject = data;
        switch (this.action) {
            case 0:
                DownloadController.StreamClickHandler handler = (DownloadController.StreamClickHandler) targetObject;
                MediaSourceItem item = (MediaSourceItem) dataObject;
                // The embed flag is tested before the supported-hosts flag, so an item with both
                // set to 1 opens in EmbedActivity and is never resolved.
                int isEmbed = item.getEmbed();
                DownloadController controller = handler.downloadController;

                if (isEmbed == 1) {
                    String link = item.getLink();
                    // The raw link travels under the "link" extra key, so the receiving activity
                    // must read that key.
                    Intent movieIntent = new Intent(controller.activity, EmbedActivity.class);
                    movieIntent.putExtra("link", link);
                    controller.activity.startActivity(movieIntent);

                } else if (item.getSupportedHosts() == 1) {
                    // The callback is attached before resolve() is called, so a result for this
                    // link reaches StreamCastCallback together with this handler and item.
                    CastHelper castHelper = new CastHelper(controller.activity);
                    // The key is copied only when it is non-null and the extra test on the
                    // settings returns false. Otherwise the static resolverKey keeps its earlier
                    // value, which every CastHelper shares, as it also shares baseUrl.
                    if (controller.settings.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(controller.settings)) {
                        CastHelper.resolverKey = controller.settings.getSettings().getResolverKey();
                    }
                    CastHelper.baseUrl = AppConfig.baseUrl;
                    castHelper.callback = new StreamCastCallback(handler, item);
                    castHelper.resolve(item.getLink());

                } else {
                    // Each value is read by casting controller.activity to EasyPlexMainPlayer and
                    // its controller() to PlayerSettings, so this branch requires the player
                    // activity.
                    String newPos = ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getMediaId();
                    String contentType = ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getSubtitleLanguage();
                    String cantPlay = ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getMediaType();
                    String poster = ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getSerieId();
                    String idplayerstatus = String.valueOf(((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getArtwork());
                    String lstWatched = ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getMediaName();

                    // The request copies the current media's details but takes its link and HLS
                    // flag from this item. The nine nulls fill the slots that SubtitleLoadTask
                    // uses for the subtitle and episode fields. The request is stored as
                    // lastRequest and installed on the activity, and only then is reloadStream()
                    // called on controller.player.
                    controller.lastRequest = MediaModel.create(
                            newPos,
                            contentType,
                            poster,
                            cantPlay,
                            lstWatched,
                            item.getLink(),
                            idplayerstatus,
                            null, null, null, null, null, null, null, null, null,
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getBackdrop(),
                            item.getHls(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getSerieName(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getRating(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).skipIntroEnabled.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).skipIntroSeconds.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getTrailerUrl(),
                            null,
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).voteAverage.get(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getDrmUuid(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).getDrmLicenseUri(),
                            ((PlayerSettings) ((EasyPlexMainPlayer) controller.activity).controller()).licenseFlag.get()
                    );

                    ((EasyPlexMainPlayer) controller.activity).setPlaybackRequest(controller.lastRequest);
                    ((EasyPlexMainPlayer) controller.player).reloadStream();
                }
                break;

            case 1:
                EpisodeListPresenter presenter = ((EpisodeListPresenter.AdHost) targetObject).presenter;
                // Settings is launched before the dialog is dismissed, so a data object that is
                // not a Dialog fails only after the activity has started.
                presenter.context.startActivity(new Intent(presenter.context, SettingsActivity.class));
                ((Dialog) dataObject).dismiss();
                break;

            case 2:
                MovieDetailsActivity activity = (MovieDetailsActivity) targetObject;
                // A global download switch of 0 stops here, before the media itself is examined.
                if (activity.settings.getSettings().getEnableDownload() == 0) {
                    String title = activity.getString(R.string.download_disabled);
                    DialogFactory.showNoDownloadDialog(activity, title);
                } else {
                    Media m = (Media) dataObject;
                    if (m.getEnableMediaDownload() == 0) {
                        Toast.makeText(activity, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                    } else if (activity.settings.getSettings().getSeparateDownload() == 1) {
                        if (m.getDownloads() == null || m.getDownloads().isEmpty()) {
                            String title = activity.getString(R.string.about_no_stream_download);
                            DialogFactory.showNoDownloadDialog(activity, title);
                        } else {
                            // "Free" opens the downloads dialog at once. "PremuimOnly" needs
                            // premium status, and "WithAdsUnlock" needs premium or else offers an
                            // ad. A null or any other value matches no test, so nothing happens.
                            String value = activity.settings.getSettings().getAccessType();
                            if ("Free".equals(value)) {
                                activity.showDownloadsDialog(m);
                            } else if ("PremuimOnly".equals(value)) {
                                // Both tests need premium status 1 and differ only in the media
                                // flag. So a premium user gets the dialog for flag 0 or 1, while a
                                // non-premium user, or a flag such as 2, gets the premium dialog.
                                if (m.getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                    activity.authManager.getSession();
                                    activity.showDownloadsDialog(m);
                                } else if (m.getPremium() == 0 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                    activity.authManager.getSession();
                                    activity.showDownloadsDialog(m);
                                } else {
                                    DialogFactory.showPremiumDialog(activity);
                                }
                            } else if ("WithAdsUnlock".equals(value)) {
                                if (m.getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                    activity.authManager.getSession();
                                    activity.showDownloadsDialog(m);
                                    return;
                                } else if (m.getPremium() == 0 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                    activity.authManager.getSession();
                                    activity.showDownloadsDialog(m);
                                    return;
                                } else if (activity.settings.getSettings().getAdWebViewEnabled() == 1) {
                                    Dialog dialog = new Dialog(activity);
                                    // Feature 1 is Window.FEATURE_NO_TITLE, which Android requires
                                    // to be requested before setContentView.
                                    dialog.requestWindowFeature(1);
                                    dialog.setContentView(R.layout.episode_webview);
                                    dialog.setCancelable(false);
                                    WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
                                    com.facebook.appevents.h_2.h(dialog, params);
                                    // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the
                                    // dialog fills the window. The params are applied after
                                    // show(), and since the dialog is not cancelable, it closes
                                    // only through code.
                                    params.gravity = 80;
                                    params.width = -1;
                                    params.height = -1;
                                    activity.countDownTimer = new AdCountdownTimer2(activity, dialog, m).start();
                                    dialog.show();
                                    dialog.getWindow().setAttributes(params);
                                } else {
                                    activity.showSubscribeDialog(m, false);
                                }
                            }
                        }
                    } else if (m.getVideos() == null || m.getVideos().isEmpty()) {
                        String title = activity.getString(R.string.about_no_stream_download);
                        DialogFactory.showNoDownloadDialog(activity, title);
                    } else {
                        // This videos-list path applies the same access rules, except that
                        // "WithAdsUnlock" without premium always goes to the subscribe dialog and
                        // never to the ad web view.
                        String value = activity.settings.getSettings().getAccessType();
                        if ("Free".equals(value)) {
                            activity.showDownloadsDialog(m);
                        } else if ("PremuimOnly".equals(value)) {
                            if (m.getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                activity.authManager.getSession();
                                activity.showDownloadsDialog(m);
                            } else if (m.getPremium() == 0 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                activity.authManager.getSession();
                                activity.showDownloadsDialog(m);
                            } else {
                                DialogFactory.showPremiumDialog(activity);
                            }
                        } else if ("WithAdsUnlock".equals(value)) {
                            if (m.getPremium() == 1 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                activity.authManager.getSession();
                                activity.showDownloadsDialog(m);
                                return;
                            } else if (m.getPremium() == 0 && AdStatus.getPremiumStatus(activity.authManager) == 1) {
                                activity.authManager.getSession();
                                activity.showDownloadsDialog(m);
                                return;
                            } else {
                                activity.showSubscribeDialog(m, false);
                            }
                        }
                    }
                }
                break;

            default:
                // Any code other than 0, 1 or 2 lands here, passing the activity's settings and
                // the fixed type "serie" to shareMedia.
                ValleVoActivity serieActivity = (ValleVoActivity) targetObject;
                MediaLauncher.shareMedia(serieActivity, (Media) dataObject, serieActivity.settings, "serie");
                break;
        }
    }
}
