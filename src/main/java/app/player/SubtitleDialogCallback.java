/*
 * Observer that turns a list of SubtitleItem results into a selection dialog. onNext keeps only
 * qualifying items and builds the dialog labels from their names. It hands the same list to a
 * SubtitleSelectListener, so a tapped index maps back to its entry. onError shows a short toast,
 * and the other signals do nothing.
 */
package app.player;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.jetbrains.annotations.NotNull;
import subtitles.SubtitleItem;

public final class SubtitleDialogCallback implements Observer {
    public final EasyPlexMainPlayer player;

    public SubtitleDialogCallback(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override public final void onSubscribe(@NotNull Disposable d) {}

    @Override
    public final void onNext(Object o) {
        List<SubtitleItem> subtitles = (List<SubtitleItem>) o;
        ArrayList subtitlesList = new ArrayList();

        for (SubtitleItem subtitle : subtitles) {
            // An item qualifies only with a zip URL, an id, a type of exactly srt (case-sensitive)
            // and a part count of exactly 1.
            if (subtitle.getZipUrl() != null && subtitle.getType() != null && !subtitle.getType().isEmpty()
                    && subtitle.getType().equals("srt") && subtitle.getPartCount() != null
                    && subtitle.getPartCount().equals("1") && subtitle.getId() != null) {
                // Each match adds two entries, a new item built from its file name, language, name
                // and zip URL, then the original, so the list and the dialog hold two rows per
                // match.
                SubtitleItem subtitleItem = new SubtitleItem(subtitle.getFileName(), subtitle.getLang(), subtitle.getName(), subtitle.getZipUrl());
                subtitlesList.add(subtitleItem);
                subtitlesList.add(subtitle);
            }
        }

        // Labels are taken index for index, so dialog position i is list index i, which the select
        // listener relies on.
        String[] subtitlesArray = new String[subtitlesList.size()];
        for (int i = 0; i < subtitlesList.size(); ++i)
            subtitlesArray[i] = ((SubtitleItem) subtitlesList.get(i)).getName();

        EasyPlexMainPlayer player = this.player;
        androidx.appcompat.app.AlertDialog.Builder builder
                = new androidx.appcompat.app.AlertDialog.Builder(player, R.style.MyAlertDialogTheme);
        builder.setTitle(R.string.select_subs);
        builder.setCancelable(true);
        builder.setItems(subtitlesArray, new SubtitleSelectListener(this, subtitlesList));
        builder.show();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable err) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(player, R.string.substitles_empty, 0).show();
    }

    @Override
    public final void onComplete() {}
}
