/*
 * Click listener for kind 1 that reaches the download adapter through the row holder given as
 * target. It then starts an external download of the link of the source item given as data.
 */
package adapters;

import android.view.View;

import app.sources.MediaSourceItem;
import app.ui.adapters.DownloadAdapter;
import app.ui.listeners.MediaUtils;

/**
 * Held by the player screen, which drops it when it closes. Kind 1 is the with1DM option of an
 * episode source's download dialog (app.handlers.MultiClickListener): the source's link goes to 1DM.
 */
public class MediaPlaybackHost implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object data;

    public MediaPlaybackHost(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // Any other kind ignores the click; kind 1 needs a DownloadViewHolder target and a
        // MediaSourceItem data, or the casts throw.
        switch (kind) {
            case 1:
                DownloadAdapter adapter = ((DownloadAdapter.DownloadViewHolder) target).outer;
                // The adapter supplies the context and the auth and settings managers; null and
                // true go to startAdmDownload as its last two arguments.
                MediaUtils.startAdmDownload(adapter.context, ((MediaSourceItem) data).getLink(), adapter.authManager, adapter.settingsManager, null, true);
                return;
        }
    }
}
