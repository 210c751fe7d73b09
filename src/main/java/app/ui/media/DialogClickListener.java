/*
 * Routes a tap on a player-choice dialog row to MediaLauncher.vlc, then hides the dialog. kind
 * decides how the untyped source, payload and item are cast. For kind 0, the source is a
 * LoginFormContainer.ClickListener, the payload is the link String and the item is a Media; the
 * fragment supplies the context and settings. For any other kind, the context comes through a
 * CastStreamsCallback, its parent handler and its adapter. If kind does not match the objects
 * passed, the cast fails with ClassCastException when the row is tapped, not when the listener is
 * built.
 */
package app.ui.media;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.version.Version;

import com.calmenix.makkitvseries.data.local.entity.Media;


import java.io.Serializable;
import java.util.ArrayList;

import episodes.Episode;
import settings.SettingsRepository;
import seasons.Season;
import app.vallevo.dialogs.CastStreamsCallback;
import app.vallevo.dialogs.AdController2;
import app.ui.listeners.MediaLauncher;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and read only in onClick: 0 selects the Media branch, and every other
     * value selects the episode branch.
     */
    public final int kind;
    public final Object source;
    public final Serializable payload;
    public final Object item;
    public final Dialog dialog;

    public DialogClickListener(Object source, Serializable payload, Object item,
                               Dialog dialog, int kind) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginFormContainer.ClickListener click = (LoginFormContainer.ClickListener) source;
                LoginFormContainer fragment = click.owner;
                Context context = fragment.context;
                String link = (String) payload;
                // Only the first season's first episode is launched, so a Media with no seasons,
                // or whose first season has no episodes, throws here.
                Episode episode = (Episode) ((Season) ((Media) item).getSeasons().get(0)).getEpisodes().get(0);
                SettingsRepository settings = fragment.settings;
                MediaLauncher.vlc(context, link, episode, settings);
                break;
            }

            // Any kind other than 0 means source is a QualityCallback2 and item an Episode. The
            // value of the first Version in the payload list is passed on.
            default: {
                CastStreamsCallback callback = (CastStreamsCallback) source;
                AdController2.AdResultHandler handler = callback.parent;
                AdController2 owner = handler.adapter;
                Context context = owner.context;
                String quality = ((Version) ((ArrayList) payload).get(0)).value;
                SettingsRepository settings = handler.adapter.settings;
                MediaLauncher.vlc(context, quality, (Episode) item);
                break;
            }
        }
        // Runs after either branch. hide() leaves the dialog attached, so it can be shown again
        // rather than rebuilt.
        dialog.hide();
    }
}
