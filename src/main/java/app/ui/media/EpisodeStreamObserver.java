/*
 * Decides how to play a latest-episode entry once its details arrive on an RxJava stream. onNext
 * casts the emission to HomeContent and checks the stream flag of its first episode. It then takes
 * one route. Player type 1 opens an embed page. If quality selection is on, a quality chooser
 * opens. Otherwise the entry's own link is used: an embed flag of "1" opens it in EmbedActivity,
 * HLS goes through CastHelper, a connected cast session gets it, enabled web cast shows a player
 * dialog, and otherwise it plays locally. Along the way it writes the global AppConfig token and
 * player name and the fragment's streamUrl.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.qu_2;
import com.google.android.exoplayer2.analytics.u_2;
import com.google.android.gms.cast.framework.Session;

import org.jetbrains.annotations.NotNull;

import app.bundles.CastHelper;
import app.core.ConversionUtils;
import app.details.listeners.DetailsClickListener;
import app.model.HomeContent;
import app.ui.listeners.AppConfig;
import app.ui.listeners.ConfirmDismissListener;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

@SuppressWarnings("ALL")
public final class EpisodeStreamObserver implements Observer {
    public final EpisodeFragment.EpisodeActions controller;
    public final LatestEpisodes episode;

    public EpisodeStreamObserver(EpisodeFragment.EpisodeActions controller, LatestEpisodes episode) {
        this.controller = controller;
        this.episode = episode;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {}

    @Override
    public void onNext(@NotNull Object o) {
        // The emission must be a HomeContent with a non-empty episode list. Only the first episode
        // is read.
        HomeContent media = (HomeContent) o;

        int status = (media.getEpisodes().get(0).getEnableStream());
        EpisodeFragment.EpisodeActions c = controller;
        EpisodeFragment f = c.fragment;
        LatestEpisodes ep = episode;
        // Any status other than exactly 1 falls through to the not-available toast.
        if (status == 1) {
            // Settings are read again on every emission, so a change to the player type applies at
            // the next play request.
            final int playerIndex = f.settingsRepository.getSettings().getPlayerType();
            if (playerIndex == 1) {
                // The query mixes the entry's IMDb id and season number with the episode number of
                // the fetched first episode. For season 2 and episode 5, the query part reads
                // "tv?imdb=<id>&season=2&episode=5".
                String embedEpisodeLink = u_2.d("https://vidsrc.xyz/embed/", "tv?imdb=" + ep.getImdbExternalId() + "&season=" + ep.getSeasonNumber() + "&episode=" + media.getEpisodes().get(0).getEpisodeNumber());

                Timber.d(embedEpisodeLink);
                Intent playerIntent = new Intent(f.context, EmbedActivity.class);
                playerIntent.putExtra("link", embedEpisodeLink);
                f.context.startActivity(playerIntent);
            } else if (f.settingsRepository.getSettings().getEnableQualitySelection() == 1) {
                // Let the user pick one of the episode's sources by its quality
                final String[] sourceItems = new String[media.getEpisodes().get(0).getVideos().size()];
                for (int i = 0; i < media.getEpisodes().get(0).getVideos().size(); i++) {
                    // String.valueOf turns a null quality into the text "null" instead of failing.
                    sourceItems[i] = String.valueOf(media.getEpisodes().get(0).getVideos().get(i).getQuality());
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(f.context, R.style.MyAlertDialogTheme);
                builder.setTitle(R.string.source_quality);
                builder.setCancelable(true);
                builder.setItems(sourceItems, new EpisodeSourceClick(this, media, ep));

                builder.show();
            } else {
                final String token = ep.getSessionToken();
                // A null or empty token or player name leaves the earlier global value in place,
                // so a value from an earlier episode can carry over.
                if (token != null && !token.isEmpty()) AppConfig.sessionToken = token;
                final String playerName = ep.getPlayerName();
                if (playerName != null && !playerName.isEmpty()) AppConfig.playerName = playerName;
                String episodeLink = ep.getLink();
                // The fragment records the link before any player is chosen, whichever route
                // follows.
                f.streamUrl = ep.getLink();
                // getEmbed must not return null, because equals is called on it. Only the exact
                // string "1" counts as embed.
                final boolean openInIntent = ep.getEmbed().equals("1");
                if (openInIntent) {
                    Intent playerIntent = new Intent(f.context, EmbedActivity.class);
                    playerIntent.putExtra("link", episodeLink);
                    f.context.startActivity(playerIntent);
                } else {
                    final int episodeType = ep.getHls();
                    if (episodeType == 1) {
                        // HLS playback resolves the fetched first video's link, not the entry's
                        // own link. The resolved result goes to QualitySelectionCallback.
                        String sourceUrl = media.getEpisodes().get(0).getVideos().get(0).getLink();
                        CastHelper castHelper = new CastHelper(f.context);
                        // The callback is set before resolve so that the result has a receiver.
                        castHelper.callback = new QualitySelectionCallback(c, ep);
                        castHelper.resolve(sourceUrl);
                    } else {
                        Session castContext = qu_2.c(f.context);
                        // A Session that exists and is connected takes priority over the web-cast
                        // dialog and local playback.
                        if (castContext != null && castContext.isConnected()) {
                            EpisodeFragment.EpisodeActions.castEpisode(c, ep, ep.getLink());
                        } else {
                            if (f.settingsRepository.getSettings().getWebCastEnabled() == 1) {

                                // Bottom dialog to choose the player for the stream
                                final Dialog dialog = new Dialog(f.context);
                                WindowManager.LayoutParams params = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog,1, R.layout.dialog_bottom_stream, false), 0);
                                com.facebook.appevents.h_2.h(dialog, params);
                                // The dialog is pinned to the bottom of the screen and fills the
                                // width and height.
                                params.gravity = Gravity.BOTTOM;
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = ViewGroup.LayoutParams.MATCH_PARENT;

                                final LinearLayout vlcButton, mxPlayerButton, easyplexButton, webCastButton;
                                vlcButton = dialog.findViewById(R.id.vlc);
                                mxPlayerButton = dialog.findViewById(R.id.mxPlayer);
                                easyplexButton = dialog.findViewById(R.id.easyplexPlayer);
                                webCastButton = dialog.findViewById(R.id.webCast);

                                // Each button gets its own listener holding the entry and the
                                // dialog, so the chosen player can close the dialog.
                                vlcButton.setOnClickListener(new EpisodeSaveClick(this, ep, dialog));

                                mxPlayerButton.setOnClickListener(new DetailsClickListener(this, ep, dialog, 1));

                                webCastButton.setOnClickListener(new EpisodeDialogClickListener(this, ep, dialog));

                                easyplexButton.setOnClickListener(new DialogActionClickListener(this,ep, dialog, 0));
                                dialog.show();
                                dialog.getWindow().setAttributes(params);
                                ConfirmDismissListener dismissListener = new ConfirmDismissListener(dialog, 1);
                                dialog.findViewById(R.id.bt_close).setOnClickListener(dismissListener);
                                dialog.show();
                                dialog.getWindow().setAttributes(params);
                            } else {
                                // This route runs only when no cast session is connected and web
                                // cast is switched off.
                                EpisodeFragment.EpisodeActions.playEpisodeLocally(c, ep, ep.getLink());
                            }


                        }

                    }
                }

            }

        } else {
            // The message comes from string resources, so it follows the app's language.
            Toast.makeText(f.context, f.context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(@NotNull Throwable e) {}

    @Override
    public void onComplete() {}
}
