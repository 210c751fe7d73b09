/*
 * Handles the web-cast button for a home-list episode. It walks from the EpisodeListHolder through
 * its observer's this$1 and this$0 to reach the context and settings. It then takes the first
 * version's label and the content's first episode, calls MediaLauncher.webCast and hides the
 * sheet.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

import episodes.Episode;
import app.model.HomeContent;
import settings.SettingsRepository;
import app.version.Version;
import app.ui.listeners.MediaLauncher;

public final class DownloadClickListener implements android.view.View.OnClickListener
{
    public final ArrayList options;
    public final HomeContent linkSource;
    public final EpisodeListHolder parent;
    public final Dialog dialog;

    public DownloadClickListener(EpisodeListHolder parent, ArrayList videoVersions, HomeContent content, Dialog bottomDialog)
    {
        this.parent = parent;
        this.options = videoVersions;
        this.linkSource = content;
        this.dialog = bottomDialog;
    }

    @Override
    public final void onClick(View view)
    {
        Context ctx = parent.observer.this$1.this$0.context;
        ArrayList versions = options;
        // Only version 0 is used, so an empty list throws here; content with no episodes throws on
        // the next line.
        String serverData = ((Version)versions.get(0)).label;
        Episode showRow = (Episode)linkSource.getEpisodes().get(0);
        SettingsRepository prefStore = parent.observer.this$1.this$0.settingsRepository;
        MediaLauncher.webCast(ctx, serverData, showRow, prefStore);
        dialog.hide();
    }
}
