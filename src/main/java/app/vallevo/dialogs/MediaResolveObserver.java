/*
 * Receives the resolved content for a chosen title and decides how playback starts. When quality
 * selection is enabled, onNext lists every video of the first episode in a dialog handled by
 * MediaSelectListener. Otherwise it uses the first video and, in this order of precedence, opens
 * an embed page, hands the link to CastHelper for resolving, shows a cast queue popup, or starts
 * the local player. showQueuePopup2 builds a Cast MediaInfo from the link and attaches a
 * QueueMenuItemClickListener to a popup whose menu depends on the shared queue state.
 */
package app.vallevo.dialogs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EmbedActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import org.jetbrains.annotations.NotNull;

import app.bundles.CastHelper;
import app.model.HomeContent;
import app.ui.listeners.MediaSelectListener;
import queue.QueueDataProvider;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;

public final class MediaResolveObserver implements Observer {

    public final ValleVoActivity activity;
    public final History history;
    public final Media media;

    public MediaResolveObserver(ValleVoActivity activity, History history, Media media) {
        this.activity = activity;
        this.history = history;
        this.media = media;
    }

    @Override
    public void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onNext(@NotNull Object o) {
        // Every branch indexes episode 0, and outside the quality dialog also video 0, so an empty
        // episode or video list throws IndexOutOfBoundsException.
        HomeContent mediaInfo = (HomeContent) o;
        ValleVoActivity a = activity;
        // Only a setting value of exactly 1 opens the dialog; any other value falls through to the
        // first video.
        if (a.settings.getSettings().getEnableQualitySelection() == 1) {

            // There is one label per video, in list order, so the index the dialog reports is the
            // same index in getVideos(). For example, qualities 720 and 1080 give the labels "720"
            // and "1080".
            final String[] srcs = new String[mediaInfo.getEpisodes().get(0).getVideos().size()];
            for (int i = 0; i < mediaInfo.getEpisodes().get(0).getVideos().size(); i++) {
                srcs[i] = String.valueOf(mediaInfo.getEpisodes().get(0).getVideos().get(i).getQuality());
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(a, R.style.MyAlertDialogTheme);
            builder.setTitle(R.string.source_quality);
            builder.setCancelable(true);
            builder.setItems(srcs, new MediaSelectListener(this, mediaInfo, this.history, this.media));
            builder.show();

        } else {
            // Embed takes precedence over resolving and casting. A first video with embed 1 opens
            // EmbedActivity with its link, even while a cast session is connected.
            if (mediaInfo.getEpisodes().get(0).getVideos().get(0).getEmbed() == 1) {
                Intent intent = new Intent(a, EmbedActivity.class);
                intent.putExtra("link", mediaInfo.getEpisodes().get(0).getVideos().get(0).getLink());
                a.startActivity(intent);
            } else if (mediaInfo.getEpisodes().get(0).getVideos().get(0).getNeedsResolve() == 1) {

                // The resolved streams come back through SerieStreamsCallback, which holds this
                // observer and the content.
                CastHelper qualityDialog = new CastHelper(a);
                qualityDialog.callback = new SerieStreamsCallback(this, mediaInfo);

                qualityDialog.resolve(mediaInfo.getEpisodes().get(0).getVideos().get(0).getLink());

            } else if (a.castSession != null && a.castSession.isConnected()) {
                // The activity's cached castSession decides this branch. showQueuePopup2 then
                // re-reads the current session from CastContext and returns with only a log line
                // if that session is gone.
                showQueuePopup2(mediaInfo, mediaInfo.getEpisodes().get(0).getVideos().get(0).getLink());
            } else {
                // With no connected session, the title plays locally with the history and media
                // this observer was built with.
                ValleVoActivity.startPlayer(a, this.history, mediaInfo, this.media);
            }

        }
    }

    @Override
    public void onError(@NotNull Throwable e) {

    }

    @Override
    public void onComplete() {

    }

    public void showQueuePopup2(@NotNull final HomeContent mediaInfo, String link) {
        // The stream link also serves as the image URL in the metadata, and the episode name fills
        // both the title and the subtitle.
        MediaMetadata movieMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        movieMetadata.putString(MediaMetadata.KEY_TITLE, mediaInfo.getEpisodes().get(0).getName());
        movieMetadata.putString(MediaMetadata.KEY_SUBTITLE, mediaInfo.getEpisodes().get(0).getName());
        movieMetadata.addImage(new WebImage(Uri.parse(link)));
        final MediaInfo media = new MediaInfo.Builder(link)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setMetadata(movieMetadata)
                .build();
        final ValleVoActivity a = activity;
        CastSession castSession = CastContext.getSharedInstance(a).getSessionManager().getCurrentCastSession();

        // The session is checked again because it can drop between the activity's check and this
        // call. Returning here leaves no popup shown.
        if ((castSession == null) || !castSession.isConnected()) {
            Timber.tag("ValleVoActivity").i("showQueuePopup(): not connected to a cast device");
            return;
        }

        RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
        if (remoteMediaClient == null) {
            Timber.tag("ValleVoActivity").i("showQueuePopup(): null RemoteMediaClient");
            return;
        }

        QueueDataProvider queue = QueueDataProvider.getInstance(a);
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(a, a.binding.popupAnchor);
        // A detached provider or an empty queue selects the detached menu layout; otherwise the
        // full add-to-queue menu is inflated.
        popup.getMenuInflater().inflate((queue.detached || (queue.items.size() == 0)) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popup.getMenu());
        popup.setOnMenuItemClickListener(new QueueMenuItemClickListener(this, media, remoteMediaClient));
        popup.show();
    }
}
