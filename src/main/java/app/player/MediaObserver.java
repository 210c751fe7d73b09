/*
 * Puts a Media's seasons into the player's sources spinner, selects the first, and attaches a
 * MediaSelectionListener sharing this Media, so picking a season fills the episode list. Errors
 * show a short toast and are logged through Timber.
 */
package app.player;

import android.widget.Toast;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import timber.log.Timber;
import io.reactivex.rxjava3.core.Observer;

public final class MediaObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public MediaObserver(EasyPlexMainPlayer activity) {

        player = activity;

    }

    @Override
    public void onNext(@NotNull Object o) {

        Media mediaInfo = (Media) o;
        EasyPlexMainPlayer activity = player;
        activity.binding.sourcesSpinner.setItem(mediaInfo.getSeasons());
        activity.binding.sourcesSpinner.setSelection(0);
        activity.binding.sourcesSpinner.setOnItemSelectedListener(new MediaSelectionListener(this, mediaInfo));

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {}

    @Override
    public void onComplete() {}

    @Override
    public void onError(@NotNull Throwable th) {

        // Concatenating with an empty string shows the throwable's toString, its class name
        // followed by any message.
        Toast.makeText(player, "" + th, Toast.LENGTH_SHORT).show();
        Timber.d(th);

    }
}
