/*
 * Handles a click in an episode's quality list, where the clicked row index selects a Version from
 * sources. When the player chooser setting is 1, it opens a bottom dialog. Each of the dialog's
 * vlc, mxPlayer, webCast and easyplexPlayer views gets a listener carrying the same list, index,
 * episode and dialog. Otherwise it plays the chosen label at once through AdHost.playEpisode.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

import app.core.ConversionUtils;
import app.details.listeners.DialogActionClickListener3;
import app.details.listeners.MxPlayerClickListener;
import app.ui.listeners.SimpleDismissListener;
import app.details.listeners.VlcPlayerClickListener;
import settings.SettingsRepository;
import app.version.Version;
import app.ui.media.EpisodeFragment.AdHost;

public final class QualityPickerClickListener2 implements DialogInterface.OnClickListener {
    public final QualityChoiceListener handler;
    public final ArrayList sources;
    public final LatestEpisodes episode;

    public QualityPickerClickListener2(QualityChoiceListener qualityChoiceListener, ArrayList arrayList, LatestEpisodes latestEpisodes) {
        this.handler = qualityChoiceListener;
        this.sources = arrayList;
        this.episode = latestEpisodes;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        QualityChoiceListener qualityChoiceListener = this.handler;
        AdHost movieDetailsPresenter = qualityChoiceListener.owner;
        SettingsRepository sharedPreferences = movieDetailsPresenter.presenter.settingsRepository;

        // Only the value 1 opens the chooser. 0 or any other value skips straight to playback with
        // the selected label.
        final int appUsageMode = sharedPreferences.getSettings().getEnablePlayerChooser();
        ArrayList arrayList = this.sources;
        LatestEpisodes latestEpisodes = this.episode;
        if (appUsageMode == 1) {
            final Dialog dialog = new Dialog(movieDetailsPresenter.presenter.context);
            WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(ConversionUtils.configureDialog(dialog, 1, R.layout.dialog_bottom_stream, false), 0);


            com.facebook.appevents.h_2.h(dialog, layoutParams);
            // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the chooser fills the window and is
            // anchored at the bottom.
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;



            LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
            LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
            LinearLayout easyPlex = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
            LinearLayout cast = (LinearLayout) dialog.findViewById(R.id.webCast);

            // All four option listeners get the same sources list, index i, episode and dialog, so
            // the chosen quality carries through whichever player is tapped.
            vlc.setOnClickListener(new VlcPlayerClickListener(qualityChoiceListener, arrayList, i, latestEpisodes, dialog, 1));
            mxPlayer.setOnClickListener(new MxPlayerClickListener(qualityChoiceListener, arrayList, i, latestEpisodes, dialog, 1));
            cast.setOnClickListener(new CastOptionClickListener2(i, dialog, latestEpisodes, arrayList, qualityChoiceListener));
            easyPlex.setOnClickListener(new DialogActionClickListener3(i, dialog, latestEpisodes, arrayList, qualityChoiceListener));

            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
            // The close button is wired with SimpleDismissListener and code 1 on this same dialog.
            dialog.findViewById(R.id.bt_close).setOnClickListener(new SimpleDismissListener(dialog, 1));
            dialog.show();

            dialog.getWindow().setAttributes(layoutParams);
            return;
        }

        // Example: tapping row 2 with the chooser off plays the label of sources.get(2) right
        // away. An index outside the list throws IndexOutOfBoundsException.
        AdHost.playEpisode(movieDetailsPresenter, latestEpisodes, ((Version) arrayList.get(i)).label);
    }
}
