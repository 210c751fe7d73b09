/*
 * Click handler for a home-screen genre row: it opens the streaming details activity for that
 * row's media, using the home adapter's context to build and start the intent.
 */
package com.calmenix.makkitvseries.ui.streaming;

import android.content.Intent;
import android.view.View;

import com.calmenix.makkitvseries.data.local.entity.Media;

public final class GenresHomeItemClickListener implements View.OnClickListener
{
	public final StreamingGenresHomeAdapter.ItemViewHolder holder;
	public final Media media;
	
	public GenresHomeItemClickListener(final StreamingGenresHomeAdapter.ItemViewHolder holder, final Media media) {
		this.holder = holder;
		this.media = media;
	}
	
	@Override
	public final void onClick(final View view) {
		final int d = StreamingGenresHomeAdapter.ItemViewHolder.ZERO;
		final StreamingGenresHomeAdapter.ItemViewHolder holder = this.holder;
		holder.getClass();
		final Intent intent = new Intent(holder.adapter.context, StreamingetailsActivity.class);
		// The media goes under the "movie" key, the same key used by the plain genre list, so both
		// rows open the details screen the same way.
		intent.putExtra("movie", this.media);
		holder.adapter.context.startActivity(intent);
	}
}
