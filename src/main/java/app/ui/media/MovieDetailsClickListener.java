/*
 * Click handler for a grid item that starts the movie details activity from the grid adapter's
 * context, with the Media object as the only extra.
 */
package app.ui.media;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;

/**
 * Opens the details screen of the selected movie.
 */
public final class MovieDetailsClickListener implements View.OnClickListener {
    public final MediaGridAdapter host;
    public final Media media;

    public MovieDetailsClickListener(MediaGridAdapter host, Media media) {
        this.host = host;
        this.media = media;
    }

    @Override
    public void onClick(View view) {
        MediaGridAdapter adapter = this.host;
        Context context = adapter.context;
        Intent intent = new Intent(context, MovieDetailsActivity.class);
        // The key "movie" is the same one the player launches in this package use for the Media
        // extra.
        intent.putExtra("movie", this.media);
        context.startActivity(intent);
    }
}
