/*
 * Guards the play button of one episode. If login is required and there is no session id, or
 * streaming is not enabled for the episode, it shows a toast. Otherwise the handler starts
 * streaming the episode at its index.
 */
package app.details.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import app.details.listeners.AnimeDetailsPresenter.CastSessionHandler;
import com.calmenix.makkitvseries.R;
import episodes.Episode;

public final class StreamPlayClickListener implements View.OnClickListener {

    public final CastSessionHandler holder;
    public final Episode media;
    public final int index;

    public StreamPlayClickListener(CastSessionHandler holder, Episode media, int index) {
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
        if (subscriptionCheck == 1 && presenter.authManager.getSession().getId() == null) {
            Toast.makeText(ctx, R.string.you_must_be_logged_in_to_watch_the_stream, 0).show();
        } else {
            Episode streamData = this.media;
            // Any value other than 1 blocks streaming, so 0 and 2 both show the toast; the
            // download check in DownloadClickListener blocks only on 0.
            if (streamData.getEnableStream() != 1) {
                Toast.makeText(ctx, ctx.getString(R.string.stream_is_currently_not_available_for_this_media), 0).show();
            } else {
                currentHolder.startStreaming(streamData, index);
            }
        }
    }
}
