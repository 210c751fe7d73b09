/*
 * Decides what happens once CastHelper resolves stream options for a LatestEpisodes item. In
 * download mode it lists each option's value in a cancelable quality dialog, and picks go to
 * EpisodeChoiceDialogListener. For playback with the chooser enabled in settings, it builds a
 * non-cancelable bottom-stream dialog and wires four player buttons and a close button to
 * listeners that share the options, episode and dialog. With the chooser disabled it plays the
 * first option's label directly through the activity. onError shows an "Error" toast.
 */
package app.vallevo.dialogs;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;
import com.calmenix.makkitvseries.ui.vallevo.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.bundles.CastHelper;
import app.ui.media.DismissDialogListener;
import app.version.Version;
import ads.PlayerLauncher;
import launchers.PlayerLauncher2;

public final class EpisodePlayerCallback implements CastHelper.CastCallback {
    public final EpisodeDetailsActivity activity;
    public final LatestEpisodes episode;

    public EpisodePlayerCallback(EpisodeDetailsActivity activity, LatestEpisodes episode) {
        this.activity = activity;
        this.episode = episode;
    }

    @Override
    public final void onResult(ArrayList<Version> options, boolean isDownload) {
        LatestEpisodes episode = this.episode;
        EpisodeDetailsActivity activity = this.activity;

        // The download branch returns after showing its dialog, so the chooser and direct play
        // below run only for playback.
        if (isDownload) {
            if (options == null) {
                Toast.makeText(activity, "NULL", 0).show();
                return;
            }
            // Array index q matches the options index, so the index the dialog reports maps back
            // to the same Version; options [A, B] give items {A.value, B.value}.
            CharSequence[] qualities = new CharSequence[options.size()];
                int q = 0;
                while (q < options.size()) {
                    Version selectQuality = options.get(q);
                    qualities[q] = selectQuality.value;
                    q++;
                }

                // Creating and Building the Dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
                builder.setTitle(activity.getString(R.string.select_qualities));
                builder.setCancelable(true);
                EpisodeChoiceDialogListener playListener = new EpisodeChoiceDialogListener(this, options, episode);
                builder.setItems(qualities, playListener);
                builder.show();
                return;
        }
        // Only the value 1 turns the chooser on; any other value goes straight to direct play.
        if (activity.settingsManager.getSettings().getEnablePlayerChooser() == 1) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(1);
            dialog.setContentView(R.layout.dialog_bottom_stream);
            // Because the dialog is not cancelable, it closes only through its button listeners or
            // bt_close, not by a back press or an outside touch.
            dialog.setCancelable(false);
            WindowManager.LayoutParams layoutParams = com.criteo.publisher.advancednative.q_2.e(dialog.getWindow(), 0);
            com.facebook.appevents.h_2.h(dialog, layoutParams);

            // These are set on the same params object that is applied to the window after show().
            layoutParams.gravity = 80;
            layoutParams.width = -1;
            layoutParams.height = -1;

            View vlc = dialog.findViewById(R.id.vlc);
            View mxPlayer = dialog.findViewById(R.id.mxPlayer);
            View easyplexPlayer = dialog.findViewById(R.id.easyplexPlayer);
            View webCast = dialog.findViewById(R.id.webCast);

            // Each button listener receives the dialog so it can close it after its action.
            vlc.setOnClickListener(new DismissDialogClickListener(this, options, episode, dialog));

            mxPlayer.setOnClickListener(new PlayerLauncher(this, options, episode, dialog, 1));

            webCast.setOnClickListener(new WebCastClickListener(this, options, episode, dialog));

            easyplexPlayer.setOnClickListener(new PlayerLauncher2(this, episode, options, dialog, 1));
            dialog.show();
            Window window = dialog.getWindow();
            window.setAttributes(layoutParams);

            dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog, 2));
            dialog.show();
            Window window2 = dialog.getWindow();
            window2.setAttributes(layoutParams);
        } else {
            // Direct play uses only the first option. A null or empty list shows an error instead.
            if (options == null || options.isEmpty()) {
                onError();
                return;
            }
            Version first = options.get(0);
            String quality = first.label;
            // The first Version's label, not its value, is passed to playStream as the quality.
            activity.playStream(episode, quality);
        }
    }

    @Override
    public final void onError() {
            EpisodeDetailsActivity activity = this.activity;
            Toast.makeText(activity, "Error", 0).show();

    }
}
