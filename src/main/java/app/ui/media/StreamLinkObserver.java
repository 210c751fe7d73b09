/*
 * Handles the episode details loaded for a tapped episode row and decides how to play that row.
 * The stream flag of the response's first episode gates everything. After that, settings choose
 * between an embed link, a server picker dialog, and a direct path driven by the row's own
 * LatestEpisodes data. The direct path may update the static AppConfig values and always sets the
 * media key on the holder's outer object. It then opens an embed, calls showDownloadOptions,
 * offers a Cast queue popup when a session is connected, or falls back to the player chooser.
 * Completion and errors are ignored.
 */
package app.ui.media;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.ui.listeners.AppConfig;
import app.model.HomeContent;
import episodes.Episode;
import app.sources.MediaSourceItem;
import queue.QueueDataProvider;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;
import androidx.appcompat.widget.PopupMenu;
import io.reactivex.rxjava3.core.Observer;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.applovin.impl.qu_2;
import com.applovin.impl.ys_2;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class StreamLinkObserver implements Observer {
    public final EpisodesAdapter.EpisodeViewHolder holder;
    public final LatestEpisodes episode;
    public final int index;

    public StreamLinkObserver(EpisodesAdapter.EpisodeViewHolder holder, LatestEpisodes episode, int index) {
        this.holder = holder;
        this.episode = episode;
        this.index = index;
    }

    @Override
    public final void onNext(@NotNull Object response) {
        HomeContent response2 = (HomeContent) response;
        // The response must carry at least one episode; only an enable-stream value of exactly 1
        // goes further, and anything else shows a short toast.
        int streams_value = ((Episode) response2.getEpisodes().get(0)).getEnableStream();
        EpisodesAdapter.EpisodeViewHolder viewHolder = this.holder;
        if (streams_value != 1) {
            Toast.makeText(viewHolder.outer.context, viewHolder.outer.context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
            return;
        }
        if (viewHolder.outer.settingsManager.getSettings().getVidsrcEmbed() == 1) {
            LatestEpisodes it = this.episode;
            // The embed link mixes sources: the IMDb id and season number come from the row, but
            // the episode number comes from the response. It is logged and then opened in
            // EmbedActivity.
            String linkBuilder = com.google.android.exoplayer2.analytics.u_2.d("https://vidsrc.xyz/embed/", "tv?imdb=" + it.getImdbExternalId() + "&season=" + it.getSeasonNumber() + "&episode=" + ((Episode) response2.getEpisodes().get(0)).getEpisodeNumber());
            Timber.d(linkBuilder, new Object[0]);
            Intent intent = new Intent(viewHolder.outer.context, EmbedActivity.class);
            intent.putExtra("link", linkBuilder);
            viewHolder.outer.context.startActivity(intent);
        } else if (viewHolder.outer.settingsManager.getSettings().getEnableQualitySelection() == 1) {
            // The dialog lists each video's server name; the response, the row episode and its
            // index go to SourceQualityClickListener, which receives the tapped position.
            String[] arrayOfEpisodes = new String[((Episode) response2.getEpisodes().get(0)).getVideos().size()];
            int length = ((Episode) response2.getEpisodes().get(0)).getVideos().size();
            for (int i = 0; i < length; i++) {
                arrayOfEpisodes[i] = String.valueOf(((MediaSourceItem) ((Episode) response2.getEpisodes().get(0)).getVideos().get(i)).getServer());
            }
            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(viewHolder.outer.context, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            DialogInterface.OnClickListener onClickListener = new SourceQualityClickListener(this, response2, this.episode, this.index);
            builder.setItems(arrayOfEpisodes, onClickListener);
            builder.show();
        } else {
            LatestEpisodes episode2 = this.episode;
            // The session token and player name overwrite the static AppConfig values only when
            // they are non-null and non-empty, so an empty value leaves whatever an earlier
            // episode set.
            if (episode2.getSessionToken() != null && !episode2.getSessionToken().isEmpty()) {
                AppConfig.sessionToken = episode2.getSessionToken();
            }
            if (episode2.getPlayerName() != null && !episode2.getPlayerName().isEmpty()) {
                AppConfig.playerName = episode2.getPlayerName();
            }
            // The media key is overwritten on every direct-path tap, even with null.
            viewHolder.outer.mediaKey = episode2.getMediaKey();
            // The embed flag is compared with the string "1"; a null from getEmbed() would throw
            // here.
            if (episode2.getEmbed().equals("1")) {
                String link = episode2.getLink();
                Intent intent2 = new Intent(viewHolder.outer.context, EmbedActivity.class);
                intent2.putExtra("link", link);
                viewHolder.outer.context.startActivity(intent2);
            } else if (episode2.getSupportedHosts() == 1) {
                EpisodesAdapter.EpisodeViewHolder.showDownloadOptions(viewHolder, episode2, episode2.getLink());
            } else {
                Session session = qu_2.c(viewHolder.outer.context);
                // The Cast path runs only with a connected session; otherwise the player chooser
                // gets the first video's link from the response.
                if (session != null && session.isConnected()) {
                    CastSession currentCastSession = qu_2.c(viewHolder.outer.context);
                    // Example: season 2, episode 5 named Pilot gives "S02E5 : Pilot". The "0" is
                    // always prepended, so season 12 gives "S012".
                    String title = "S0" + episode2.getSeasonNumber() + "E" + episode2.getEpisodeNumber() + " : " + episode2.getEpisodeName();
                    // Type 1 is MediaMetadata.MEDIA_TYPE_MOVIE and stream type 1 below is
                    // MediaInfo.STREAM_TYPE_BUFFERED; no media tracks are attached.
                    MediaMetadata mediaMetadata = new MediaMetadata(1);
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", episode2.getName());
                    mediaMetadata.addImage(new WebImage(Uri.parse(episode2.getImageUrl())));
                    ArrayList<MediaTrack> arrayList = new ArrayList<>();
                    MediaInfo mediaInfo = new MediaInfo.Builder(episode2.getLink()).setStreamType(1).setMetadata(mediaMetadata).setMediaTracks(arrayList).build();
                    RemoteMediaClient remoteMediaClient = currentCastSession.getRemoteMediaClient();
                    // Without a remote media client the request is only logged and dropped; no
                    // popup appears.
                    if (remoteMediaClient == null) {
                        Timber.tag("TAG").i("showQueuePopup(): null RemoteMediaClient");
                        return;
                    }
                    QueueDataProvider queue = QueueDataProvider.getInstance(viewHolder.outer.context);
                    PopupMenu popupMenu = new PopupMenu(viewHolder.outer.context, viewHolder.binding.anchorView);
                    // A detached queue or an empty one loads the detached menu, otherwise the
                    // regular add-to-queue menu; the popup is anchored on the row's anchor view.
                    int menuRes = (queue.detached || queue.items.size() == 0) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue;
                    popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new ys_2(viewHolder, mediaInfo, remoteMediaClient, 3));
                    popupMenu.show();
                } else {
                    EpisodesAdapter.EpisodeViewHolder.showPlayerChooser(viewHolder, episode2, this.index, ((MediaSourceItem) ((Episode) response2.getEpisodes().get(0)).getVideos().get(0)).getLink());
                }
            }
        }
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {
    }

    @Override
    public final void onError(@NotNull Throwable e) {
    }
}
