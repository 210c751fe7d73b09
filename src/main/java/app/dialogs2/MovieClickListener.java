/*
 * Handles a click by switching on kind. Only kind 2 acts; any other kind returns with no effect.
 * For kind 2 the owner must be a MediaGridAdapter, whose context starts the movie details screen
 * with the item under the "movie" extra.
 */
package app.dialogs2;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import app.ui.media.MediaGridAdapter;

import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

/**
 * Click dispatcher on kind. Kind 2 opens a movie card of the top ten in the movie details.
 */
public final class MovieClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Parcelable item;

    public MovieClickListener(int kind, Object owner, Parcelable item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The cast throws ClassCastException if kind 2 is paired with an owner of another
                // type.
                Context context = ((MediaGridAdapter) owner).context;
                Intent intent = new Intent(context, MovieDetailsActivity.class);
                intent.putExtra("movie", item);
                context.startActivity(intent);
                return;
        }
    }
}
