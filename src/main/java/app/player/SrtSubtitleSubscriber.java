/*
 * Keeps the zipped srt entries of one fixed language from a received subtitle list and starts
 * downloading the first match's archive into the app's external files area. Each match adds two
 * items, a new SubtitleItem built from name, label, language and zip URL, followed by the
 * original. When any match exists, three things happen: the download starts, the activity's
 * subtitle-selected hook runs if playerActivity is set, and a completion action is attached. With
 * no match nothing happens, and the remaining callbacks are empty.
 */
package app.player;

import android.annotation.SuppressLint;
import android.os.Environment;

import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import app.details.listeners.SubtitleDownloadCallback;
import app.ui.listeners.SubtitleDownloadTask;
import subtitles.SubtitleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public final class SrtSubtitleSubscriber implements Observer {

    public final EasyPlexMainPlayer player;
    /**
     * Compared by equals against each entry's language. An entry with a link but a null language
     * throws NullPointerException.
     */
    public final String language;

    public SrtSubtitleSubscriber(EasyPlexMainPlayer player, String language) {
        this.player = player;
        this.language = language;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {

    }

    @Override
    public final void onNext(Object t) {

        List<SubtitleItem> subtitleLists = (List<SubtitleItem>) t;

        ArrayList<SubtitleItem> subtitles = new ArrayList<>();

        for (SubtitleItem sb : subtitleLists) {

            // contains relies on SubtitleItem equality, so an entry is skipped only if it equals a
            // copy or an original already kept.
            if (!subtitles.contains(sb)) {

                if (sb.getZipUrl() != null) {

                    // Objects.equals with "srt" already rejects null and empty types, so the first
                    // two tests only end the check early.
                    if (sb.getType() != null && !sb.getType().isEmpty() && Objects.equals(sb.getType(), "srt")) {

                        // The zip status must be exactly "1". Any other value, null included,
                        // drops the entry.
                        if (sb.getZipStatus() != null && sb.getZipStatus().equals("1")) {

                            if (sb.getLink() != null && sb.getLang().equals(language)) {

                                // Example: matches A and B give the list copy of A, A, copy of B,
                                // B.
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
        }

        if (!subtitles.isEmpty()) {

            // The archive is saved as subs.zip under the same external-files path expression the
            // unzip consumers use, and SubtitleDownloadCallback receives the whole matched list.
            SubtitleDownloadTask downloadZipSubtitles = new SubtitleDownloadTask(player
                    .getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath())
                    + "/subs.zip", new SubtitleDownloadCallback(subtitles, player));
            // Only the first element's zip URL is fetched, which is the copy made for the first
            // match.
            downloadZipSubtitles.execute(subtitles.get(0).getZipUrl());

            EasyPlexMainPlayer playerInstance = player.playerActivity;
            // When playerActivity is null the hook is skipped rather than throwing.
            if (playerInstance != null) { playerInstance.onSubtitleSelected(); }

            // Runs on the main thread once the archive is downloaded and unpacked.
            downloadZipSubtitles.then(new com.amazon.aps.shared.util.c_2(2, this, subtitles));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable e) {

    }

    @Override
    public final void onComplete() {

    }
}
