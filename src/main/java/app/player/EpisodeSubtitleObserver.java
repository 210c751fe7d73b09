/*
 * Receives a Media from an RxJava stream and looks for the subtitle named subtitleName. A match
 * with zip flag 1 is downloaded to subs.zip with a SubtitleDownloadTask, the user is told by
 * toast, and activePlayer is notified. A match without the flag is passed on through a task posted
 * 200 ms later, and with no match the whole list is passed on after 2000 ms. Subscription,
 * completion and errors are ignored.
 */
package app.player;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.applovin.impl.ow_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import com.calmenix.makkitvseries.data.local.entity.Media;
import io.reactivex.rxjava3.core.Observer;
import subtitles.Subtitle;
import app.ui.listeners.SubtitleDownloadTask;

public final class EpisodeSubtitleObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public final String subtitleName;

    public EpisodeSubtitleObserver(EasyPlexMainPlayer activity, String subName) {

        this.player = activity;
        this.subtitleName = subName;

    }

    /**
     * Required because the lookup uses java.util.stream, available from API 24.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)

    @Override
    public void onNext(@NotNull Object o) {

        Media sourceItem = (Media) o;

        List<Subtitle> subtitleList = sourceItem.getSubtitles();

        // A null or empty list ends processing without any message.
        if (subtitleList != null && !subtitleList.isEmpty()) {

            // If several subtitles share the name, findFirst keeps the first in list order.
            Subtitle selectedSub = (Subtitle) com.adjust.sdk.e_2.b(subtitleList.stream().filter(new EpisodeNameMatchPredicate(subtitleName)).findFirst());

            EasyPlexMainPlayer player = this.player;

            if (selectedSub != null) {

                // Type 1 subtitles come zipped and are unpacked after the download
                if (selectedSub.getZip() == 1) {

                    // Same directory the unzip consumers extract into.
                    String filesDir = player.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath()) + "/subs.zip";

                    String subName = selectedSub.getUrl();

                    SubtitleDownloadTask download = new SubtitleDownloadTask(filesDir, new io.sentry.u0_2(this, selectedSub));
                    download.execute(subName);

                    Toast.makeText(player, "The " + selectedSub.getName() + player.getString(R.string.ready_5sec), Toast.LENGTH_LONG).show();

                    // Notified as soon as the download starts, before the zip is fetched or
                    // unpacked; skipped when there is no active player.
                    if (player.activePlayer != null) {

                        player.activePlayer.onSubtitleSelected();

                    }

                    // Runs on the main thread once the download is unpacked.
                    download.then(new com.applovin.impl.mediation.z_2(6, this, selectedSub));

                } else {

                    // Non-zip subtitles are applied after a short 200 ms delay on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new ow_2(9, this, selectedSub), 200);

                }

            } else {

                new Handler(Looper.getMainLooper()).postDelayed(new com.paypal.pyplcheckout.data.api.callbacks.a_2(2, this, subtitleList), 2000);

            }

        }

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {}

    @Override
    public void onComplete() {}

    /**
     * Errors from the source are dropped without a message to the user.
     */
    @Override
    public void onError(@NotNull Throwable th) {}

}
