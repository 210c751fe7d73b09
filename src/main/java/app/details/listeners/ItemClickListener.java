/*
 * Handles clicks on list items in two modes set by kind. Mode 0 shares a Media from the details
 * activity. Any other value requests streaming details for a Featured item once the user passes
 * the login gate, and shows a toast if they do not.
 */
package app.details.listeners;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import repositories.CommentRepository;
import settings.SettingsRepository;
import app.ui.listeners.MediaLauncher;
import app.ui.media.LoginFormContainer;
import app.ui.media.StreamingDetailsSubscriber;
import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.data.model.featureds.Featured;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ads.bridge.LogHelper;

/**
 * Listener para manejar clicks en items de listas
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Must be a Media when kind is 0 and a Featured otherwise, or the cast in onClick throws
     * ClassCastException.
     */
    public final Parcelable item;

    public ItemClickListener(Object target, Parcelable item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                SettingsRepository settings = activity.settingsProvider;
                MediaLauncher.shareMedia(activity, (Media) item, settings, "anime");
                break;
            }
            default: {
                LoginFormContainer.ClickListener listener = (LoginFormContainer.ClickListener) target;
                LoginFormContainer form = listener.outer;
                int menuValue = form.settingsRepository.getSettings().getForceLogin();
                // The login gate applies only when forceLogin is 1, and any other value lets the
                // user through without a session. Example: forceLogin 1 with a null session token
                // leaves userLogged false, so the toast is shown.
                boolean userLogged = menuValue != 1;
                if (!userLogged) {
                    Object authData = form.authSession.getSession().getToken();
                    userLogged = authData != null;
                }
                if (userLogged) {
                    CommentRepository repository = form.commentRepository;
                    String mediaId = String.valueOf(((Featured) item).getFeaturedId());
                    String token = form.settingsRepository.getSettings().getApiKey();
                    // The request is subscribed on the IO scheduler and passed through
                    // LogHelper.buildResult. Its result goes to a StreamingDetailsSubscriber built
                    // on the same listener.
                    LogHelper.buildResult(repository.api.getStreamingDetails(mediaId, token).subscribeOn(Schedulers.io())).subscribe(new StreamingDetailsSubscriber(listener));
                } else {
                    Context ctx = form.context;
                    String msg = form.context.getString(R.string.you_must_be_logged_in_to_watch_the_stream);
                    Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
