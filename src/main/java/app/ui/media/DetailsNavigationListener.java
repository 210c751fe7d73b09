/*
 * Opens the details screen that fits a grid item's type when the item is tapped, passing the media
 * under the "movie" extra for every type.
 */
package app.ui.media;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;

public final class DetailsNavigationListener implements View.OnClickListener {
    public final MediaGridAdapter.MediaViewHolder owner;
    public final String type;
    public final Media media;

    public DetailsNavigationListener(MediaGridAdapter.MediaViewHolder owner, String type, Media media) {
        this.owner = owner;
        this.type = type;
        this.media = media;
    }

    @Override
    public final void onClick(View view) {
        MediaGridAdapter.MediaViewHolder holder = this.owner;
        String type = this.type;
        MediaGridAdapter adapter = holder.owner;
        Intent intent;
        // Only "anime", "movie" and "serie" navigate, and any other type makes the tap do nothing.
        // A null type throws NullPointerException, because a switch on a null String does.
        switch (type) {
            case "anime":
                intent = new Intent(adapter.context, AnimeDetailsActivity.class);
                // The extra key stays "movie" for all three screens.
                intent.putExtra("movie", this.media);
                adapter.context.startActivity(intent);
                break;
            case "movie":
                intent = new Intent(adapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", this.media);
                adapter.context.startActivity(intent);
                break;
            case "serie":
                intent = new Intent(adapter.context, ValleVoActivity.class);
                intent.putExtra("movie", this.media);
                adapter.context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
