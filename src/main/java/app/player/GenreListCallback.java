/*
 * Observer that fills the player's genre spinner from a GenresByID result. Each onNext item is
 * cast to GenresByID. A non-empty genre list becomes the spinner items, the player's
 * selectedGenrePosition is restored as the selection, and a QualitySpinnerListener wrapping this
 * observer handles later picks. An empty list shows a short toast instead, and the subscribe,
 * error and completion signals do nothing.
 */
package app.player;

import android.widget.Toast;

import com.calmenix.makkitvseries.R;
import com.calmenix.makkitvseries.data.model.genres.Genre;
import com.calmenix.makkitvseries.data.model.genres.GenresByID;
import com.calmenix.makkitvseries.ui.player.activities.EasyPlexMainPlayer;
import com.calmenix.makkitvseries.ui.player.activities.QualitySpinnerListener;

import java.util.List;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import org.jetbrains.annotations.NotNull;

public final class GenreListCallback implements Observer
{
    public final EasyPlexMainPlayer player;

    public GenreListCallback(EasyPlexMainPlayer player)
    {
        this.player = player;
    }

    @Override
    public final void onSubscribe(@NotNull Disposable d) {}

    @Override
    public final void onNext(@NotNull Object o)
    {
        final List<Genre> genresList = ((GenresByID) o).getGenres();
        if (!genresList.isEmpty())
        {
            player.binding.genresSpinner.setItem(genresList);
            player.binding.genresSpinner.setSelection(player.selectedGenrePosition);
            // The listener receives this observer, so it reaches the player through the public
            // player field.
            player.binding.genresSpinner.setOnItemSelectedListener(new QualitySpinnerListener(this));
        }
        else
            Toast.makeText(player, player.getString(R.string.genres_list_is_empty), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onError(@NotNull Throwable e) {}

    @Override
    public final void onComplete() {}
}
