package app.player;

import android.annotation.SuppressLint;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import java.util.ArrayList;
import java.util.List;

import lq.j_2;
import mq.b_2;
import org.jetbrains.annotations.NotNull;
import subtitles.SubtitleItem;

/**
 * Shows a picker of downloadable subtitles; a failed lookup shows a toast instead.
 */
public final class SubtitleDialogCallback implements j_2 {
    public final EasyPlexMainPlayer player;

    public SubtitleDialogCallback(EasyPlexMainPlayer player) {
        this.player = player;
    }

    @Override public final void b(@NotNull b_2 d) {}

    @Override
    public final void a(Object o) {
        List<SubtitleItem> subtitles = (List<SubtitleItem>) o;
        ArrayList subtitlesList = new ArrayList();

        for (SubtitleItem subtitle : subtitles) {
            // Only single-part srt entries with a zip URL and an id are offered; everything else
            // is dropped.
            if (subtitle.getZipUrl() != null && subtitle.getType() != null && !subtitle.getType().isEmpty()
                    && subtitle.getType().equals("srt") && subtitle.getPartCount() != null
                    && subtitle.getPartCount().equals("1") && subtitle.getId() != null) {
                // Each match is added twice, a rebuilt copy and then the original, so every name
                // appears twice.
                SubtitleItem subtitleItem = new SubtitleItem(subtitle.getFileName(), subtitle.getLang(), subtitle.getName(), subtitle.getZipUrl());
                subtitlesList.add(subtitleItem);
                subtitlesList.add(subtitle);
            }
        }

        // Names follow list order, so the clicked index maps straight back to subtitlesList.
        String[] subtitlesArray = new String[subtitlesList.size()];
        for (int i = 0; i < subtitlesList.size(); ++i)
            subtitlesArray[i] = ((SubtitleItem) subtitlesList.get(i)).getName();

        EasyPlexMainPlayer player = this.player;
        androidx.appcompat.app.e_2.a_2 builder
                = new androidx.appcompat.app.e_2.a_2(player, R.style.MyAlertDialogTheme);
        builder.l(R.string.select_subs);
        builder.a.m = true;
        builder.c(subtitlesArray, new SubtitleSelectListener(this, subtitlesList));
        builder.m();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onError(@NotNull Throwable err) {
        Toast.makeText(player, R.string.substitles_empty, 0).show();
    }

    @Override
    public final void onComplete() {}
}
