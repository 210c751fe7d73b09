/*
 * Keeps the zipped srt entries whose language equals the user's saved default and starts
 * downloading the first match's archive. The default comes from the prefs key subs_default_lang
 * and is "English" when that key is unset. Each match adds a new SubtitleItem copy followed by the
 * original. When any match exists, three things happen: the download starts, the activity's
 * subtitle-selected hook runs if present and a completion action is attached. onError shows a
 * short no-subtitles toast, and the other callbacks are empty.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.annotation.RequiresApi;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.details.listeners.SubtitleDownloadCallback;
import app.ui.listeners.SubtitleDownloadTask;
import subtitles.SubtitleItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SubtitleLoadSubscriber implements Observer {

    public final EasyPlexMainPlayer player;

    public SubtitleLoadSubscriber(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public final void onNext(Object t) {

        List<SubtitleItem> subtitleLists = (List<SubtitleItem>) t;

        // The preference is read on every onNext call, so a changed default applies to the next
        // list received.
        String subs_lang = player.prefs.getString("subs_default_lang", "English");

        ArrayList<SubtitleItem> subtitles = new ArrayList<>();

        // There is no duplicate check here, so equal entries each add their own pair.
        for (SubtitleItem sb : subtitleLists) {

            if (sb.getZipUrl() != null) {

                // equals("srt") on a non-null type already rules out an empty type, so the isEmpty
                // test only ends the check early.
                if (sb.getType() != null && !sb.getType().isEmpty() && sb.getType().equals("srt")) {

                    if (sb.getZipStatus() != null && sb.getZipStatus().equals("1")) {

                        // An entry with a link but a null language throws NullPointerException
                        // here.
                        if (sb.getLink() != null && sb.getLang().equals(subs_lang)) {

                            SubtitleItem forced = new SubtitleItem(
                                    sb.getName(),
                                    sb.getLabel(),
                                    sb.getLang(),
                                    sb.getZipUrl()
                            );
                            subtitles.add(forced);
                            subtitles.add(sb);
                        }
                    }
                }
            }
        }

        if (!subtitles.isEmpty()) {

            // The archive path is the external-files subdirectory plus /subs.zip, and
            // SubtitleDownloadCallback gets the whole matched list.
            SubtitleDownloadTask subs = new SubtitleDownloadTask(player
                    .getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                    + "/subs.zip", new SubtitleDownloadCallback(subtitles, player));
            // Example: matches A then B produce copy of A, A, copy of B, B, and only the zip URL
            // of the copy of A is fetched.
            subs.execute(subtitles.get(0).getZipUrl());

            EasyPlexMainPlayer playerInstance = player.playerActivity;
            // The hook runs only when the activity reference is set.
            if (playerInstance != null) { playerInstance.onSubtitleSelected(); }

            // Runs on the main thread once the archive is downloaded and unpacked.
            subs.then(new com.amazon.aps.shared.util.b_2(5, this, subtitles));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable e) {
        Toast.makeText(player, "No Substitles Found for this media", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete() {

    }
}
