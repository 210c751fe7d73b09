/*
 * Keeps the resume card of the details screen in step with the latest History entry. A non-null
 * entry shows the card with its title, loads saved progress and wires the resume button. A null
 * entry hides the card. A setting decides whether progress comes from the local resume DAO or from
 * the remote API.
 */
package app.details.listeners;

import android.view.View;

import androidx.lifecycle.Observer;

import com.calmenix.makkitvseries.data.local.entity.History;
import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity.ResumeProgressObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Observer para manejar cambios en el historial/progreso
 */
public final class HistoryObserver implements Observer<History> {
    public final AnimeDetailsActivity activity;
    public final Media media;

    public HistoryObserver(AnimeDetailsActivity activity, Media media) {
        this.activity = activity;
        this.media = media;
    }

    @Override
    public final void onChanged(History t) {
        if (t != null) {
            // Mostrar la tarjeta de progreso
            activity.binding.resumeLayout.setVisibility(View.VISIBLE);
            activity.binding.resumeTitle.setText(t.getTitle());

            int showRating = activity.settingsProvider.getSettings().getResumeOffline();
            // The setting read into showRating chooses the source. The value 1 observes the local
            // row as LiveData tied to the activity lifecycle, and any other value asks the API.
            if (showRating == 1) {
                // t.episodeId must be a decimal integer string, otherwise NumberFormatException is
                // thrown.
                activity.repository.resumeDao.getResumeById(Integer.parseInt(t.episodeId))
                    .observe(activity, new com.paypal.pyplcheckout.ui.utils.i_2(1, activity, t));
            } else {
                String token = activity.settingsProvider.getSettings().getApiKey();
                // The network call is subscribed on the IO scheduler and observed on the main
                // thread. The API key from settings is passed as the token, and the episode id is
                // sent as a string.
                activity.repository.api.getResume(String.valueOf(t.episodeId), token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResumeProgressObserver(activity, t));
            }

            // Setup click listener para reanudar
            activity.binding.resumeButton.setOnClickListener(new DetailsClickListener(activity, media, t, 0));
        } else {
            // Ocultar la tarjeta de progreso
            activity.binding.resumeLayout.setVisibility(View.GONE);
        }
    }

}
