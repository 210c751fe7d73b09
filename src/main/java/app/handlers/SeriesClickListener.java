/*
 * Click dispatcher keyed by an int type that holds a host and a payload. The delete branch sends
 * the profile id to the API on the io scheduler and passes the reply to ProfileDeleteObserver on
 * the main thread. The trailer branch checks the Wi-Fi preference before playing anything.
 */
package app.handlers;

import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.users.ProfileDeleteObserver;
import com.calmenix.makkitvseries.ui.users.ProfilesAdapter;

import api.ApiClient;
import profile.Profile;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.ui.listeners.DialogFactory;
import app.ui.listeners.MediaUtils;

/**
 * Type 0 deletes a profile. Any other type plays a trailer and expects a ValleVoActivity and
 * a Media.
 */
public final class SeriesClickListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int type;
    public SeriesClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.type;
        Object obj = this.data;
        // Here the host is the second constructor argument (target) and the payload is the third
        // (data).
        Object obj2 = this.target;

        switch (kind) {
            case 0:
            {
                ProfilesAdapter.ProfileViewHolder holder = (ProfilesAdapter.ProfileViewHolder) obj2;
                ApiClient client = holder.outer.session;
                client.service.deleteProfile(String.valueOf(((Profile) obj).getId())).subscribeOn((Schedulers.io())).observeOn((AndroidSchedulers.mainThread())).subscribe(new ProfileDeleteObserver(holder));
                return;
            }
            default:
            {
                ValleVoActivity activity = (ValleVoActivity) obj2;
                Media m = (Media) obj;
                String trailerUrl = m.getTrailerUrl();
                String name = m.getName();
                String backdropPath = m.getBackdropPath();
                String tmdbId = m.getTmdbId();
                // With wifi_check on (its default is false) and the device on mobile data, a
                // dialog appears instead of the trailer. If either condition fails, the trailer
                // plays.
                if (activity.prefs.getBoolean("wifi_check", false) && MediaUtils.isMobileData(activity)) {
                    DialogFactory.showWifiDialog(activity);
                } else {
                    // The trailer URL and name are passed together with a null argument, the
                    // activity's settings and the backdrop path.
                    MediaUtils.playTrailer(activity, trailerUrl, name, null, activity.settings, backdropPath);
                }
            }
            return;
        }
    }
}
