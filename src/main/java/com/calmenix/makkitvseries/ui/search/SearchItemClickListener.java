/*
 * Opens a details screen for a search result when its row is clicked. The screen is chosen from
 * the media's type string, and the media itself is passed along in the launch intent. The holder's
 * adapter supplies the context used to build the intent and start the activity.
 */
package com.calmenix.makkitvseries.ui.search;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;
import com.calmenix.makkitvseries.ui.animes.AnimeDetailsActivity;
import com.calmenix.makkitvseries.ui.moviedetails.MovieDetailsActivity;
import com.calmenix.makkitvseries.ui.vallevo.ValleVoActivity;
import com.calmenix.makkitvseries.ui.streaming.StreamingetailsActivity;

public final class SearchItemClickListener implements View.OnClickListener {
    /**
     * Gives access to the owning adapter, whose context starts the activity.
     */
    public final SearchAdapter.SearchViewHolder holder;

    public final Media media;

    public SearchItemClickListener(SearchAdapter.SearchViewHolder holder, Media media) {
        this.holder = holder;
        this.media = media;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = SearchAdapter.SearchViewHolder.DEFAULT_SPACING;
        SearchAdapter.SearchViewHolder holder = this.holder;
        Media media = this.media;
        // The type checks are exact and case-sensitive. Only "anime", "Streaming", "movie" and
        // "serie" match. Any other value, or a null type, leaves the click doing nothing.
        boolean equals = "anime".equals(media.getType());
        SearchAdapter searchAdapter = holder.adapter;
        if (equals) {
            Intent intent = new Intent(searchAdapter.context, (Class<?>) AnimeDetailsActivity.class);
            // Every branch stores the media under the same extra key "movie", whatever the target
            // screen is.
            intent.putExtra("movie", media);
            searchAdapter.context.startActivity(intent);
        } else if ("Streaming".equals(media.getType())) {
            Intent intent2 = new Intent(searchAdapter.context, (Class<?>) StreamingetailsActivity.class);
            intent2.putExtra("movie", media);
            searchAdapter.context.startActivity(intent2);
        } else if ("movie".equals(media.getType())) {
            Intent intent3 = new Intent(searchAdapter.context, (Class<?>) MovieDetailsActivity.class);
            intent3.putExtra("movie", media);
            searchAdapter.context.startActivity(intent3);
        } else if ("serie".equals(media.getType())) {
            // Series results open ValleVoActivity.
            Intent intent4 = new Intent(searchAdapter.context, (Class<?>) ValleVoActivity.class);
            intent4.putExtra("movie", media);
            searchAdapter.context.startActivity(intent4);
        }
    }
}
