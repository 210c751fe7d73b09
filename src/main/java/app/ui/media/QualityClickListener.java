/*
 * Click handler for a player option inside a quality dialog. It is built either for a Media with a
 * QualityPickerCallback or for a latest episode with a QualitySelectionCallback. The constructor
 * used sets kind, and onClick casts callback and item back to the matching types, so each
 * constructor's pairing must be kept. Both branches start playback and then hide the dialog.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import app.ui.listeners.DownloadHelper;
import app.bundles.CastHelper;
import settings.SettingsRepository;
import app.version.Version;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.episode.LatestEpisodes;

import java.util.ArrayList;

public final class QualityClickListener implements View.OnClickListener {
    /**
     * The episode constructor sets 0 and the media constructor sets 1; any value other than 0
     * takes the media branch.
     */
    public final int kind;
    public final CastHelper.CastCallback callback;
    public final Parcelable item;
    public final ArrayList qualities;
    public final int index;
    public final Dialog dialog;

    public QualityClickListener(int index, Dialog dialog, Media item, ArrayList qualities, QualityPickerCallback callback) {
        this.kind = 1;
        this.callback = callback;
        this.item = item;
        this.qualities = qualities;
        this.index = index;
        this.dialog = dialog;
    }

    public QualityClickListener(int index, Dialog dialog, LatestEpisodes episode, ArrayList qualities, QualitySelectionCallback callback) {
        this.kind = 0;
        this.callback = callback;
        this.qualities = qualities;
        this.index = index;
        this.item = episode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
            {
                EpisodeFragment.EpisodeActions actions = ((QualitySelectionCallback) this.callback).owner;
                Context context = actions.outer.context;
                // Episode branch: the label at index is resolved and passed, with the episode, to
                // local playback through the owning episode actions.
                String label = ((Version) this.qualities.get(this.index)).label;
                SettingsRepository settingsManager = actions.outer.settingsManager;
                EpisodeFragment.AdHost.playEpisodeLocally(actions, (LatestEpisodes) this.item, label);
                this.dialog.hide();
                break;
            }
            default:
            {
                QualityPickerCallback pickerCallback = (QualityPickerCallback) this.callback;
                pickerCallback.getClass();
                LoginFormContainer.ClickListener clickListener = pickerCallback.handler;
                Media mAlertMovie = (Media) this.item;
                ArrayList<Version> streams = this.qualities;
                int i = this.index;
                // Media branch: the label and value come from the first stream, not from index,
                // and index is passed separately to playStream. An empty list throws here.
                String label = streams.get(0).label;
                String value = streams.get(0).value;
                LoginFormContainer.ClickListener.playStream(clickListener, mAlertMovie, label, value, i);
                this.dialog.hide();
                return;
            }
        }
    }
}
