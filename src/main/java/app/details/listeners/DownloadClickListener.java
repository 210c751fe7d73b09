/*
 * Guards the download button for one episode before asking the CastSessionHandler to start the
 * download. The checks run in order, and the first failure stops with a message. They test for
 * login required without a session id, downloads switched off in settings, and downloads switched
 * off for this media.
 */
package app.details.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.details.listeners.AnimeDetailsPresenter.CastSessionHandler;
import app.ui.listeners.DialogFactory;
import com.calmenix.makkitvseries.R;
import episodes.Episode;

public final class DownloadClickListener implements View.OnClickListener {

    public final CastSessionHandler holder;
    public final Episode media;
    public final int index;

    public DownloadClickListener(CastSessionHandler holder, Episode media, int index) {
        this.holder = holder;
        this.media = media;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        CastSessionHandler currentHolder = this.holder;
        AnimeDetailsPresenter presenter = currentHolder.presenter;
        int subscriptionCheck = presenter.settingsRepository.getSettings().getLoginRequired();
        Context ctx = presenter.context;
        // Login matters only when the setting is 1, and a session with a null id counts as logged
        // out. Toast duration 0 is LENGTH_SHORT.
        if (subscriptionCheck == 1 && presenter.authManager.getSession().getId() == null) {
            Toast.makeText(ctx, R.string.you_must_be_logged_in_to_download_the_stream, 0).show();
        } else if (presenter.settingsRepository.getSettings().getEnableDownload() == 0) {
            DialogFactory.showNoDownloadDialog(ctx, ctx.getString(R.string.download_disabled));
        } else {
            Episode streamData = this.media;
            // Only 0 blocks here; any other value lets startDownload run with this episode and its
            // list index.
            if (streamData.getEnableMediaDownload() == 0) {
                Toast.makeText(ctx, R.string.download_is_currently_not_available_for_this_media, 0).show();
            } else {
                currentHolder.startDownload(streamData, index);
            }
        }
    }
}
