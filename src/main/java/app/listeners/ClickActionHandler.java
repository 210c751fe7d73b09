/*
 * Sends a click by kind either to a stream request or to the settings screen, casting target and
 * item to the types each branch needs. Each stream request fetches the stream for a string id,
 * using the API key from settings, on the io scheduler. The result then goes to an observer bound
 * to the clicked holder.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.settings.SettingsActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;

import app.ads.bridge.LogHelper;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.media.MediaPlayObserver;
import app.ui.media.LoginFormContainer;

/**
 * Click listener whose action is picked by {@code kind}:
 *   0: requests the stream of a media item (login may be required first)
 *   1: opens the settings screen and dismisses the dialog
 *   any other value: requests the stream of a featured item
 */
public final class ClickActionHandler implements View.OnClickListener {

    /**
     * target and item must match kind: MoviesViewHolder and Media for 0, StreamingetailsActivity
     * and Dialog for 1, LoginFormContainer.ClickListener and Featured for any other value.
     */
    public final int kind; public final Object target; public final Object item;

    public ClickActionHandler(int kind, Object target, Object item) {
        this.kind = kind; this.target = target; this.item = item;
    }

    @Override
    public void onClick(View v) {
        Object p = item;
        Object p2 = target;
        switch (kind) {
            case 0:
                MoviesAdapter.MoviesViewHolder holder = (MoviesAdapter.MoviesViewHolder) p2;
                MoviesAdapter adapter = holder.parent;
                // Login is enforced only when streamLogin is 1 and there is no token; with any
                // other setting the request is sent even without a session.
                if (adapter.settings.getSettings().getStreamLogin() == 1 && adapter.adSettings.getSession().getToken() == null) {
                    Toast.makeText(adapter.context, R.string.you_must_be_logged_in_to_watch_the_stream, Toast.LENGTH_SHORT).show();
                } else {
                    // The id is sent as a string together with the API key read from settings at
                    // click time.
                    String mediaId = String.valueOf(((Media) p).getId());
                    String apiKey = adapter.settings.getSettings().getApiKey();
                    LogHelper.buildResult(adapter.resolver.api.getMediaStream(mediaId, apiKey).subscribeOn(Schedulers.io())).subscribe(new MediaDetailsObserver(holder));
                }
                break;
            case 1:
                StreamingetailsActivity activity = (StreamingetailsActivity) p2;
                Dialog dialog = (Dialog) p;
                int i = StreamingetailsActivity.mode;
                // The settings activity is started before the dialog is dismissed.
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
                break;
            default:
                LoginFormContainer.ClickListener clickListener = (LoginFormContainer.ClickListener) p2;
                LoginFormContainer container = clickListener.container;
                // Unlike case 0, this path has no login check and goes through commentRepository's
                // api.
                String featuredId = String.valueOf(((Featured) p).getFeaturedId());
                String key = container.settingsRepository.getSettings().getApiKey();
                LogHelper.buildResult(container.commentRepository.api.getMediaStream(featuredId, key).subscribeOn(Schedulers.io())).subscribe(new MediaPlayObserver(clickListener));
                break;
        }
    }
}
