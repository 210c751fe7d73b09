/*
 * Fills the player's genres spinner from a GenresByID result, restores the selection from
 * player.selectedPosition, and attaches a ServerSpinnerListener built from this observer. An empty
 * list shows a short toast and leaves the spinner as it was. Subscription, completion and errors
 * are ignored.
 */
package app.player;

import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.ServerSpinnerListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class GenresListObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public GenresListObserver(EasyPlexMainPlayer activity) {

        player = activity;

    }

    @Override
    public void onNext(@NotNull Object o) {

        GenresByID genresListVOD = (GenresByID) o;

        // getGenres must not return null, since isEmpty is called on it directly.
        List<Genre> genres = genresListVOD.getGenres();

        if (!genres.isEmpty()) {

            player.binding.genresSpinner.setItem(genres);
            // selectedPosition is the index last stored by EpisodeSelectionListener or
            // MediaSelectionListener.
            player.binding.genresSpinner.setSelection(player.selectedPosition);
            player.binding.genresSpinner.setOnItemSelectedListener(new ServerSpinnerListener(this));

        }
        else {

            Toast.makeText(player, R.string.genres_lists_empty, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {}

    @Override
    public void onComplete() {}

    @Override
    public void onError(@NotNull Throwable th) {}

}
