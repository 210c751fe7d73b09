/*
 * Loads a GenresByID result into the player's genres spinner, reapplies player.selectedPosition,
 * and attaches a GenreSpinnerListener that receives this observer. When the list is empty it only
 * shows the unable_to_get_genres toast. Subscription, completion and errors do nothing.
 */
package app.player;

import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.GenreSpinnerListener;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

public final class GenresObserver implements Observer {

    public final EasyPlexMainPlayer player;

    public GenresObserver(EasyPlexMainPlayer activity) {

        player = activity;

    }

    @Override
    public void onNext(@NotNull Object o) {

        GenresByID genresListVOD = (GenresByID) o;

        // A null list would throw on the isEmpty check, so the result must carry a list even when
        // it has no genres.
        List<Genre> genres = genresListVOD.getGenres();

        if (!genres.isEmpty()) {

            player.binding.genresSpinner.setItem(genres);
            // Uses the position the season spinner listeners last wrote to the player.
            player.binding.genresSpinner.setSelection(player.selectedPosition);
            player.binding.genresSpinner.setOnItemSelectedListener(new GenreSpinnerListener(this));

        }
        else {

            Toast.makeText(player, R.string.unable_to_get_genres, Toast.LENGTH_SHORT).show();

        }

    }

    @Override
    public void onSubscribe(@NotNull Disposable disposable) {}

    @Override
    public void onComplete() {}

    @Override
    public void onError(@NotNull Throwable th) {}

}
