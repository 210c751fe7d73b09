/*
 * Handles a tap in a list dialog, where which is the index of the chosen row, and switches on
 * kind. Kind 0 plays one video of a live TV Media. It first stores that video's session token and
 * player name in AppConfig's static fields, then either opens an embed link or starts playback
 * with a new MediaModel. Every other kind saves the chosen subtitle size to preferences and
 * updates the label in SettingsActivity.
 */
package app.listeners;

import android.content.DialogInterface;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;

import app.ui.listeners.AppConfig;
import mediamodels.MediaModel;

import java.util.ArrayList;

public final class OptionClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;

    public OptionClickListener(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object dataObject = data;
        Object targetObject = target;
        switch (this.kind) {
            case 0:
                LiveTvAdapter adapter = (LiveTvAdapter) targetObject;
                Media media = (Media) dataObject;
                // Since which indexes media.getVideos(), the dialog rows must follow that list's
                // order. A null or empty token or player name leaves the earlier AppConfig value
                // in place.
                if (media.getVideos().get(which).getSessionToken() != null && !media.getVideos().get(which).getSessionToken().isEmpty()) {
                    AppConfig.sessionToken = media.getVideos().get(which).getSessionToken();
                }
                if (media.getVideos().get(which).getPlayerName() != null && !media.getVideos().get(which).getPlayerName().isEmpty()) {
                    AppConfig.playerName = media.getVideos().get(which).getPlayerName();
                }
                if (media.getVideos().get(which).getEmbed() == 1) {
                    adapter.openEmbedLink(media.getVideos().get(which).getLink());
                } else {
                    String pourcentage = media.getPosterPath();
                    String qualit = media.getName();
                    // This is the same argument order that SubtitleLoadTask uses: "streaming"
                    // fills the media-type slot, the channel name fills the name slot and the
                    // poster path fills the artwork slot. The episode, skip-intro and vote slots
                    // are null or zero.
                    MediaModel request = MediaModel.create(media.getId(), null, null, "streaming", qualit, media.getVideos().get(which).getLink(), pourcentage, null, null, null, null, null, null, null, null, null, media.getPremium(), media.getVideos().get(which).getHls(), null, null, 0, 0, null, null, 0.0f, media.getVideos().get(which).getDrmUuid(), media.getVideos().get(which).getDrmLicenceUri(), media.getVideos().get(which).getDrm());
                    ((EasyPlexMainPlayer) adapter.context).startPlayback(request);
                }
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) targetObject;
                ArrayList sizes = (ArrayList) dataObject;
                // The stored size is the string at which in data, so data must list sizes in the
                // dialog's row order.
                settingsActivity.editor.putString("subs_size", (String) sizes.get(which)).apply();
                settingsActivity.preferences.getString("subs_size", "16f");
                // The label falls back to "16f" if the key holds no value.
                settingsActivity.binding.currentSubtitle.setText(String.format(settingsActivity.getString(R.string.current_subtitle), settingsActivity.preferences.getString("subs_size", "16f")));
                // Only this branch dismisses the dialog; kind 0 leaves it to the dialog's own
                // handling.
                dialog.dismiss();
                return;
        }
    }
}
