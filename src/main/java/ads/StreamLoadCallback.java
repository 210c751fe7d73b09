/*
 * Receives the versions that CastHelper resolved for one video source and plays them. When z is
 * true, it shows a dialog of version labels and QualityChoiceListener handles the pick. When z is
 * false, it uses the first version directly: it casts if a session is connected, and otherwise
 * opens the version through the browser path or the player, depending on settings. A null or empty
 * result shows a "NULL" toast, and a failed resolution shows "Error".
 */
package ads;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

import androidx.appcompat.app.AlertDialog;

import app.bundles.CastHelper;
import app.sources.MediaSourceItem;
import app.ui.listeners.MediaUtils;
import app.version.Version;

import java.util.ArrayList;

public final class StreamLoadCallback implements CastHelper.CastCallback {
    public final MovieDetailsActivity activity;
    public final Media media;
    public final int index;
    public final MediaSourceItem stream;

    public StreamLoadCallback(MovieDetailsActivity movieDetailsActivity, Media media, int i, MediaSourceItem mediaSourceItem) {
        this.activity = movieDetailsActivity;
        this.media = media;
        this.index = i;
        this.stream = mediaSourceItem;
    }

    @Override
    public void onResult(ArrayList<Version> arrayList, boolean z) {
        MovieDetailsActivity activity = this.activity;
        if (z) {
            if (arrayList == null || arrayList.isEmpty()) {
                MediaUtils.showToast(activity.getApplicationContext(), "NULL");
            } else {
                // The label array follows the list's order, so the dialog's which index maps back
                // to the same Version in QualityChoiceListener.
                CharSequence[] charSequenceArr = new CharSequence[arrayList.size()];
                for (int i = 0; i < arrayList.size(); i++) {
                    charSequenceArr[i] = arrayList.get(i).label;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                // The media, the source index and the source are passed on so the chosen quality
                // is played with the same source details.
                builder.setItems(charSequenceArr, new QualityChoiceListener(this, this.media, arrayList, this.index, this.stream));
                builder.show();
            }
        } else if (arrayList == null || arrayList.isEmpty()) {
            MediaUtils.showToast(activity.getApplicationContext(), "NULL");
        } else if (activity.castSession == null || !activity.castSession.isConnected()) {
            Media media = this.media;
            if (activity.settings.getSettings().getEnablePlayerChooser() == 1) {
                // The browser path looks the source up again by index in media.getVideos(), while
                // the player path uses the stored MediaSourceItem.
                activity.playInBrowser(media, arrayList.get(0).label, media.getVideos().get(this.index));
            } else {
                activity.playInPlayer(media, arrayList.get(0).label, this.stream);
            }
        } else {
            activity.castMedia(this.media, arrayList.get(0).label);
        }




    }

    @Override
    public void onError() {
       // Any resolution error gives the same toast; no details are shown.
       MediaUtils.showToast(activity.getApplicationContext(), "Error");
    }
}
