/*
 * Shows or hides the resume panel of ValleVoActivity when the observed History value changes. A
 * non-null entry makes the panel visible, sets its title and starts loading the saved position.
 * That position comes either from the API or from the local resume table, queried by episode alone
 * or by episode and profile. The resume button is wired to MediaActionClickListener, and the
 * observers handed the query results fill in the rest. A null entry hides the panel.
 */
package app.vallevo.dialogs;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

import app.listeners.MediaActionClickListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class HistoryObserver implements Observer {
    public final ValleVoActivity activity;
    public final Media media;

    public HistoryObserver(ValleVoActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value arrives untyped and is cast, so anything other than a History or null
        // throws ClassCastException.
        History history = (History) obj;
        ValleVoActivity valleVoActivity = this.activity;
        if (history != null) {
            valleVoActivity.binding.resumeLayout.setVisibility(0);
            valleVoActivity.binding.historyTitle.setText(history.getTitle());
            // Resume data is read locally only when the resume source is 1 and the episode id is
            // set. Every other case fetches it from the server. The local paths need the id to be
            // numeric, or parseInt throws.
            if (valleVoActivity.settings.getSettings().getResumeOffline() != 1 || history.episodeId == null) {
                // If episodeId is null, String.valueOf yields the text "null", and that is what
                // the request carries as the id.
                String valueOf = String.valueOf(history.episodeId);
                String str = valleVoActivity.settings.getSettings().getApiKey();
                valleVoActivity.dataRepository.api.getResume(valueOf, str).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoteResumeObserver(valleVoActivity, history));
            } else if (valleVoActivity.prefs.getBoolean("main_account", false)) {
                // observe ties the query to the activity's lifecycle, so results stop arriving
                // once the activity is destroyed.
                valleVoActivity.dataRepository.resumeDao.getResume(Integer.parseInt(history.episodeId)).observe(valleVoActivity, new ResumeObserver(valleVoActivity, history));
            } else {
                Integer profileId;
                // With profiles enabled (setting 1), the active profile's id is used; otherwise
                // the session's id is used.
                if (valleVoActivity.settings.getSettings().getProfilesEnabled() == 1) {
                    profileId = valleVoActivity.userState.getProfile().getId();
                } else {
                    profileId = valleVoActivity.userState.getSession().getId();
                }
                valleVoActivity.dataRepository.resumeDao.getResumeForProfile(Integer.parseInt(history.episodeId), profileId).observe(valleVoActivity, new HistoryResumeObserver(valleVoActivity, history));
            }
            // Action code 1 is passed to MediaActionClickListener together with the same media and
            // history.
            valleVoActivity.binding.resumePlayButton.setOnClickListener(new MediaActionClickListener(valleVoActivity, this.media, history, 1));
            return;
        }
        valleVoActivity.binding.resumeLayout.setVisibility(8);
    }
}
