/*
 * Handles a tap on one entry of the media's source list, where which indexes media.getVideos(). It
 * first copies a non-empty session token and player name from that source into AppConfig's static
 * fields. It then picks one route. Embed sources open EmbedActivity with the link. Sources that
 * need no resolution are cast on a connected session, offered in the player chooser when that
 * setting is 1, or started directly. Sources that need resolution get a new CastHelper whose
 * result goes to a QualitySelectionCallback.
 */
package app.dialogs2;

import app.ui.holders.Observer;
import app.dialogs2.MediaHomePresenter.MediaHomeListener;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import dialogs.PlayerDialogFactory;
import app.sources.MediaSourceItem;
import app.ui.listeners.AppConfig;

/**
 * Handles the choice of a stream source from the media's source list.
 */
public final class StreamChoiceListener2 implements DialogInterface.OnClickListener {
    public final Observer owner;
    public final Media media;
    public final CastSession castSession;
    /**
     * Forwarded to the direct player, to the chooser's easyplex button and to the resolution
     * callback.
     */
    public final History history;

    public StreamChoiceListener2(Observer observer, Media media, CastSession castSession, History history) {
        this.owner = observer;
        this.media = media;
        this.castSession = castSession;
        this.history = history;
    }

    /**
     * Handles the click event when a stream option is selected.
     *
     * @param dialog The dialog that triggered the click event.
     * @param which The index of the selected option.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Observer observer = this.owner;
        Media mediaObject = this.media;

        // Set session token if available
        if (mediaObject.getVideos().get(which).getSessionToken() != null && !mediaObject.getVideos().get(which).getSessionToken().isEmpty())
        {
            // AppConfig's fields are static and shared. A source with a null or empty token leaves
            // the value from an earlier choice in place.
            AppConfig.sessionToken = mediaObject.getVideos().get(which).getSessionToken();
        }
        // Set player name if available
        if (mediaObject.getVideos().get(which).getPlayerName() != null && !mediaObject.getVideos().get(which).getPlayerName().isEmpty())
        {
            // Same rule: a null or empty player name keeps the previous value.
            AppConfig.playerName = mediaObject.getVideos().get(which).getPlayerName();
        }

        // which must be a valid index into getVideos(), and every later lookup uses it.
        MediaSourceItem source = mediaObject.getVideos().get(which);
        History history = this.history;
        MediaHomeListener listener = observer.listener;

        // Handle embed type
        if (source.getEmbed() == 1)
        {
            // Only an embed value of exactly 1 takes this route. The link is stored under the
            // extra key "link".
            Intent intent = new Intent( listener.presenter.context, EmbedActivity.class);
            intent.putExtra("link", mediaObject.getVideos().get(which).getLink());
            listener.presenter.context.startActivity(intent);
        }
        else
        {
            // Cast session or player selection
            if (source.getNeedsResolve() != 1)
            {
                // A null or disconnected session falls through to the chooser setting.
                CastSession castSession = this.castSession;
                if (castSession != null && castSession.isConnected())
                {
                    MediaHomeListener.startCast(listener, castSession, source.getLink(), mediaObject);
                }
                // Handle local player selection
                else if (listener.presenter.settings.getSettings().getEnablePlayerChooser() == 1)
                {
                    // The chooser uses the same bottom layout as in QualitySelectListener. Here
                    // each button gets which and the Observer instead of a Version list.
                    Dialog dialog2 = new Dialog(listener.presenter.context);
                    Window window = ConversionUtils.configureDialog(dialog2, 1, R.layout.dialog_bottom_stream, false);
                    WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(window, 0);
                    com.facebook.appevents.h_2.h(dialog2, layoutParams);
                    // 80 is Gravity.BOTTOM, and -1 is MATCH_PARENT for both dimensions.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;

                    View vlcOption = dialog2.findViewById(R.id.vlc);
                    View mxOption = dialog2.findViewById(R.id.mxPlayer);
                    View easyplexOption = dialog2.findViewById(R.id.easyplexPlayer);
                    View webcastOption = dialog2.findViewById(R.id.webCast);

                    vlcOption.setOnClickListener(new MediaLinkClickListener(observer, mediaObject, which, dialog2));
                    mxOption.setOnClickListener(new MxPlayerClickListener(observer, mediaObject, which, dialog2));
                    webcastOption.setOnClickListener(new StreamActionClickListener(observer, mediaObject, which, dialog2, 1));
                    // In mode 0, ReportSubmitClickListener starts the player with the first
                    // video's link rather than the one at which.
                    easyplexOption.setOnClickListener(new ReportSubmitClickListener(observer, mediaObject, history, dialog2, 0));

                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);

                    dialog2.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog2, 0));
                    dialog2.show();
                    dialog2.getWindow().setAttributes(layoutParams);
                }
                else
                {
                    // Default local play mode
                    MediaHomeListener.startPlayer(listener, mediaObject, which, history, source.getLink());
                }
            }
            else
            {
                // Resolve the link before playing
                MediaHomePresenter presenter = listener.presenter;
                // A new CastHelper replaces any earlier one on the presenter each time a source
                // needs resolution.
                presenter.castHelper = new CastHelper(presenter.context);

                // The resolver key is set only when one exists and the d0_2.f check on the
                // settings returns false. Otherwise any earlier static value is left as it was.
                if (presenter.settings.getSettings().getResolverKey() != null && !com.applovin.impl.adview.d0_2.f(presenter.settings))
                {
                    CastHelper.resolverKey = PlayerDialogFactory.create(presenter.settings, presenter.castHelper);
                }

                String baseUrl = AppConfig.baseUrl;
                CastHelper.baseUrl = baseUrl;

                // The callback is built with which and the history and is assigned before resolve
                // runs.
                QualitySelectionCallback callback = new QualitySelectionCallback(observer, this.castSession, mediaObject, which, history);
                presenter.castHelper.callback = callback;

                // Only the link of the chosen source is resolved; the callback receives the media
                // and position separately.
                presenter.castHelper.resolve(mediaObject.getVideos().get(which).getLink());
            }
        }
        // Runs on every route, so the source list closes even while the chooser dialog or another
        // activity is opening.
        dialog.dismiss();
    }
}
